package tree.application;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;

public class SendTo
{

       /**
       * Toont een Save-file dialog en schrijft de tekst naar een .nhx bestand.
       * 
       * @param mogelijkeApplet de ouder van de dialoog.
       * @param treeInfo String de gegevens die in het bestand worden geschreven.
       */
       public static void exportText(Applicatie mogelijkeApplet, String treeInfo)
       {
              // Open dialoog-box
              JFileChooser chooser = new JFileChooser();
              // The filter only affects what the dialog lists; the name is still fixed up below.
              chooser.setFileFilter(new NewickFileFilter());
              int returnVal = chooser.showSaveDialog(mogelijkeApplet);
              // Cancelling, or an error in the dialog, writes nothing and shows no message.
              if (returnVal == JFileChooser.APPROVE_OPTION)
              {
                     try
                     {
                            // Er wordt een StringRepresentatie van de tree naar een
                            // bestand geschreven.
                            String filename = chooser.getSelectedFile().getAbsolutePath();
                            // The check is case-sensitive: "tree" becomes "tree.nhx", but
                            // "tree.NHX" becomes "tree.NHX.nhx".
                            if (!filename.endsWith(".nhx"))
                                   filename = filename + ".nhx";
                            // FileWriter replaces an existing file without asking and uses the
                            // platform default charset.
                            try (FileWriter f = new FileWriter(filename))
                            {
                                   f.write(treeInfo);
                            }
                            // This is set only after the write and close succeed, so a failed save
                            // keeps the previous name.
                            Applicatie.filename = filename;
                     }
                     catch (IOException ioe)
                     {
                            MessageHandler.showErrorMessage(mogelijkeApplet, ApplicatieConstanten.ERROR_SAVING, ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
                     }
              }
       }


       /**
       * Toont een Save-file dialog en schrijft de JPEG-gegevens naar een .jpg bestand.
       * 
       * @param mogelijkeApplet de ouder van de dialoog.
       * @param jpegInfo byte[] de gegevens die in het bestand worden geschreven.
       */
       public static void exportScreenshot(Applicatie mogelijkeApplet, byte[] jpegInfo)
       {
              // Open dialoog-box
              JFileChooser chooser = new JFileChooser();
              chooser.setFileFilter(new JPEGFileFilter());
              int returnVal = chooser.showSaveDialog(mogelijkeApplet);
              if (returnVal == JFileChooser.APPROVE_OPTION)
              {
                     try
                     {
                            // De JPEG-gegevens worden naar een bestand geschreven.
                            String filename = chooser.getSelectedFile().getAbsolutePath();
                            // Same extension rule as exportText: "shot.JPG" becomes
                            // "shot.JPG.jpg".
                            if (!filename.endsWith(".jpg"))
                                   filename = filename + ".jpg";
                            // Unlike exportText, a successful save here does not update
                            // Applicatie.filename.
                            try (FileOutputStream f = new FileOutputStream(filename))
                            {
                                   f.write(jpegInfo);
                            }
                     }
                     catch (IOException ioe)
                     {
                            MessageHandler.showErrorMessage(mogelijkeApplet, ApplicatieConstanten.ERROR_SAVING, ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
                     }
              }
       }

}
