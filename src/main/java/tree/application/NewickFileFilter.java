/*
 * Lets a Swing file chooser show directories, for browsing, and regular files ending in ".nhx",
 * the suffix used for extended Newick trees.
 */
package tree.application;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
* Een bestands filter dat alleen .nhx bestanden accepteerd.
*/

public class NewickFileFilter extends FileFilter
{
       public boolean accept(File f)
       {
              // The suffix test is case-sensitive, so names ending in ".NHX" are not listed.
              if (f.isDirectory() || (f.isFile() && f.getName().endsWith(".nhx"))) { return true; }
              return false;
       }

       public String getDescription()
       {
              return "Newick Hampshire Extended";

       }
}
