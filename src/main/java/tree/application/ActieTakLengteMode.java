package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import tree.TreePanel;

/**
*    Actieklasse voor de optie waarmee de lengte van elke tak
* kan worden getoond.
 *
 * Deze Action-klasse zet het tonen van de taklengtes
 * van kinderen naar ouder aan of uit.
*/
public class ActieTakLengteMode extends AbstractAction {
    private final Applicatie app;

/**
 * Constructor van <code>ActieTakLengteMode</code>.
 * <br>
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieTakLengteMode(Applicatie app) {
        super(ApplicatieConstanten.TEXT_TAKLENGTE_MODE);
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_TAKLENGTE_MODE);
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_B));
        // Unlike the other icons, this one is loaded from a file path relative to the working
        // directory, not from the classpath.
        putValue(SMALL_ICON, new ImageIcon(ApplicatieConstanten.ICON_TAKLENGTE_MODE));
        setEnabled(false);
    }

/**
 * Zet het tonen van de taklengtes aan of uit.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        activeer();
    }

    public void activeer() {
        // Flips the static flag, keeps the check mark in step and repaints.
        TreePanel.takMode = !TreePanel.takMode;
        app.setSelected(this, TreePanel.takMode);
        app.getTreePanel().repaint();
    }

}
