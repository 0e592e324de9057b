package tree.application;

import java.awt.Component;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
* Deze klasse wordt gebruikt om meldingen en berichten te tonen aan de gebruikers.
*/
public class MessageHandler
{


       /**
       * Toon een foutboodschap popup.
       * 
       * @param c de component die de fout oproept.
       * @param bericht de boodschap die in de dialoog-venster verschijnt.
       */
       public static void showErrorMessage(Component c, String bericht, String Titel)
       {
              // The dialog is modal and returns only after the user closes it. c positions the
              // dialog and may be null.
              JOptionPane.showMessageDialog(c, bericht, Titel, JOptionPane.ERROR_MESSAGE);
       }

       /**
       * Toon een informatieboodschap popup.
       * 
       * @param c de component die de melding oproept.
       * @param bericht de boodschap die in de dialoog-venster verschijnt.
       */
       public static void showInfoMessage(Component c, String bericht, String Titel)
       {
              JOptionPane.showMessageDialog(c, bericht, Titel, JOptionPane.INFORMATION_MESSAGE);
       }

       public static void toonStringPopup(String text)
       {
              // Ten rows by fifty columns sets the preferred size. Longer text scrolls vertically
              // and wraps instead of scrolling sideways.
              JTextArea tekstVenster = new JTextArea(text, ApplicatieConstanten.MESSAGE_TEXTAREA_ROWS, ApplicatieConstanten.MESSAGE_TEXTAREA_COLS);
              tekstVenster.setLineWrap(true);
              JComponent information = new JScrollPane(tekstVenster, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
              // A null parent shows the dialog in a default frame, not over any particular window.
              JOptionPane.showMessageDialog(null, information, "", JOptionPane.INFORMATION_MESSAGE);
       }

       /**
       * Opent een URL
       * 
       * @param j JApplet
       * @param url String
       * @param target String
       */
       public static void popupURL(JApplet j, String url, String target)
       {
              try
              {
                     // url is resolved against the applet's code base, so a relative path points
                     // next to the applet's classes. Any failure, including a malformed URL, ends
                     // in the same generic message.
                     URL u = new URL(j.getCodeBase(), url);
                     j.getAppletContext().showDocument(u, target);
              }
              catch (Exception ev)
              {
                     JOptionPane.showMessageDialog(j, ApplicatieConstanten.MESSAGE_URLLOAD_FAILED);
              }
       }
}
