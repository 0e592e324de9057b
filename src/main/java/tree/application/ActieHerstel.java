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
 * Actieklasse voor het hervatten van de originele boom
  *
 * Deze Action-klasse regelt het gedrag van de optie
 * waarmee alle verschuiving en veranderingen in grootte van de weergave
 * van de bomen weer terugkeren naar de initiële tekening.
 * @see    <code>TreePanel</code>
 * @see    <code>IActie</code>
*/
public class ActieHerstel extends AbstractAction {
    private final Applicatie app;
/**
 * Constructor van <code>ActieHerstel</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieHerstel(Applicatie app) {
        // Named "Refresh", but it restores the tree to its initial position.
        super(ApplicatieConstanten.TEXT_HERSTEL);
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_HERSTEL);
        // Ctrl+R triggers it from the keyboard.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R,
                InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_R));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_HERSTEL);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }

/**
 * Zorgt ervoor dat de boom weer zijn originele waarden terugkrijgt.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TreePanel treePanel = app.getTreePanel();
        if (treePanel != null) {
            // herstelBoom restores the draw model, and its restore repaints the panel.
            treePanel.herstelBoom();
        }
    }

}
