/*
 * Lets the user choose a file in a chooser limited by NewickFileFilter, opens it as a FileReader
 * and passes it to the application's openTree. Only after that call returns is the file's absolute
 * path stored in the application's filename field, which the save action writes back to. An
 * IOException produces an error dialog instead. Unlike most actions here, this one is never
 * disabled in its constructor, so it works before any tree is loaded.
 */
package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;

/**
 * Opent een boom in het programma.
 * Laat de gebruiker een bestand kiezen en laadt de boom daaruit.
*/
public class ActieOpen extends AbstractAction {
    private final Applicatie applicatie;

    public ActieOpen(Applicatie applicatie) {
        super(ApplicatieConstanten.TEXT_OPEN);
        this.applicatie = applicatie;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_OPEN);
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_O));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_OPEN);
        putValue(SMALL_ICON, new ImageIcon(url));
    }

    public void actionPerformed(ActionEvent event) {

        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new NewickFileFilter()); // alleen Newick-bestanden tonen

        // Cancelling the dialog or a dialog error returns something other than APPROVE_OPTION, so
        // nothing is opened and the current tree stays.
        int retval = chooser.showOpenDialog(applicatie);
        if (retval == JFileChooser.APPROVE_OPTION) {
            try {
                FileReader br = new FileReader(chooser.getSelectedFile());
                applicatie.openTree(br);
                // Because this follows openTree, an IOException skips it and the previously stored
                // filename is kept.
                applicatie.filename = chooser.getSelectedFile().getAbsolutePath();
                }
            catch (IOException ioe) {
                MessageHandler.showErrorMessage(applicatie,
                        ApplicatieConstanten.APPLICATIE_ERROR_OPEN_FILE,
                        ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
                }
            }
       }

}
