package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 *    Actieklasse voor de optie waarmee een knoop kan worden opgezocht.
*/
public class ActieZoeken extends AbstractAction {
    private final Applicatie applicatie;

/**
 * Constructor van <code>ActieZoeken</code>.
 * <br>
 * @param  applicatie
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieZoeken(Applicatie applicatie) {
        super(ApplicatieConstanten.TEXT_ZOEKEN);
        this.applicatie = applicatie;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_ZOEKEN);
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
        // The mnemonic is S, while the accelerator is Ctrl+F.
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_S));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_ZOEKEN);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }

/**
 * Vraagt een zoektekst en toont de zoekresultaten.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        String zoekTekst = JOptionPane.showInputDialog(applicatie.getTreePanel(),
                ApplicatieConstanten.VRAAG_ZOEKSTRING,
                ApplicatieConstanten.DEFAULT_DIALOG_TITLE,
                JOptionPane.PLAIN_MESSAGE);
        // null means the dialog was cancelled. An empty string is still passed on as a search.
        if (zoekTekst != null) {
            applicatie.toonZoekResultaten(zoekTekst);
            }
        }

}
