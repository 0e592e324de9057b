package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Actieklasse die de boom sluit.
  *
 * Deze Action-klasse regelt het gedrag van de optie
 * voor het schonen van het scherm en het verlaten van de boom.
*/
public class ActieSluit extends AbstractAction {
    private final Applicatie app;
/**
 * Constructor van <code>ActieSluit</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieSluit(Applicatie app) {
        super(ApplicatieConstanten.TEXT_CLOSE_TREE);
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_CLOSE_TREE);
        // The accelerator is Ctrl+X, while the menu mnemonic is C.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_C));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_CLOSE);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }
/**
 * Voert de sluitactie uit.
 * Roept de methode <code>closeTree</code> in <code>Applicatie</code> op.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 * @see    <code>Applicatie</code>
 */
    public void actionPerformed(ActionEvent event) {
        // All close work is delegated to the application.
        app.closeTree();
    }

}
