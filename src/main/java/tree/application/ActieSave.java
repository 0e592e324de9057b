/*
 * Turns the whole tree, from the application's root node, into NHX text with NewickFileWriter. It
 * then writes that text to the path in the application's filename field. While no path is known it
 * hands the text to SendTo.exportText instead. The action starts disabled.
 */
package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Schrijft de boom naar het geopende bestand, of exporteert hem
 * als er nog geen bestandsnaam bekend is.
*
*/
public class ActieSave extends AbstractAction {
    private final Applicatie applicatie;

    public ActieSave(Applicatie applicatie) {
        super(ApplicatieConstanten.TEXT_SAVE);
        this.applicatie = applicatie;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_SAVE);
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_SAVE);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }

    public void actionPerformed(ActionEvent event) {
        String s;
        NewickFileWriter writer = new NewickFileWriter();
        s = writer.maakNHXTree(applicatie.getRootNode());
        if (applicatie.filename != null) {
          // FileWriter without an append flag replaces the file's contents; try-with-resources
          // closes it even when the write fails.
          try (FileWriter fw = new FileWriter(applicatie.filename)) {
                fw.write(s);
                }
            catch (IOException ioe) {
                // On failure only an error dialog is shown; the tree in memory is unchanged.
                MessageHandler.showErrorMessage(applicatie,
                        ApplicatieConstanten.ERROR_SAVING,
                        ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
                }
        } else {
            SendTo.exportText(applicatie, s);
        }
      }

}
