/*
 * Lets a Swing file chooser show directories, so the user can browse folders, and regular files
 * whose names end in ".jpg".
 */
package tree.application;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Een bestands filter dat alleen .jpg bestanden accepteerd.
* 
*/

public class JPEGFileFilter extends FileFilter
{
       public boolean accept(File f)
       {
              // The suffix test is case-sensitive, so "PHOTO.JPG" and ".jpeg" files are not
              // listed.
              if (f.isDirectory() || (f.isFile() && f.getName().endsWith(".jpg")))
              {
                     return true;
              }
              return false;
       }

       public String getDescription()
       {
              return ".jpg (JPEG-file)";

       }
}
