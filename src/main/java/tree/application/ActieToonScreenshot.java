package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import tree.TreePanel;

/**
*    Actieklasse voor de optie waarmee een screenshot van de boom
* in de huidige positie genomen en geexporteerd kan worden.
*
*/
public class ActieToonScreenshot extends AbstractAction {
    private final Applicatie app;

/**
 * Constructor van <code>ActieToonScreenshot</code>.
 * <br>
 * @param  app
 *	een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieToonScreenshot(Applicatie app) {
        super(ApplicatieConstanten.TEXT_SCREENSHOT);
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_SCREENSHOT);
        // The mnemonic and the Ctrl+P accelerator both use P.
        putValue(MNEMONIC_KEY, new Integer('P'));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_SCREENSHOT);
        putValue(SMALL_ICON, new ImageIcon(url));
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
        setEnabled(false);
    }


/**
 * Maakt een JPEG-afbeelding van het boompaneel en exporteert die.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TreePanel treePanel = app.getTreePanel();
        if (treePanel != null) {
            try {
                // The whole panel is rendered to JPEG bytes, which SendTo then exports.
                byte[] imageBytes = JPEGCreator.createJPEGByteArrayFromComponent(treePanel);
                SendTo.exportScreenshot(app, imageBytes);
            } catch (Exception e) {
                // Any exception from rendering or exporting ends here with a single message.
                MessageHandler.showErrorMessage(null,
                    ApplicatieConstanten.SCREENSHOT_ERROR,
                    ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
            }
        }
    }

}
