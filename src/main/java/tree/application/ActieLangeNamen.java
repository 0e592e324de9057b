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
 *    Actieklasse voor de optie waarmee de lange knoopnamen
 * boven elke knoop kan worden weergegeven.
 *
*/
public class ActieLangeNamen extends AbstractAction {
    private final Applicatie app;

/**
 * Constructor van <code>ActieLangeNamen</code>.
 * <br>
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieLangeNamen(Applicatie app) {
        super(ApplicatieConstanten.TEXT_LANGE_NAMEN);
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_LANGE_NAMEN);
        // Ctrl+L triggers it from the keyboard.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L,
                InputEvent.CTRL_MASK));
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_L));
        URL url = getClass().getResource(ApplicatieConstanten.ICON_LANGE_NAMEN);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }

/**
 * Zoekt voor het veranderen van de getoonde waarde van de knoop.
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
        // Flips the static flag, keeps the check mark in step and repaints so the labels change at
        // once.
        TreePanel.langeNaamMode = !TreePanel.langeNaamMode;
        app.setSelected(this, TreePanel.langeNaamMode);
        app.getTreePanel().repaint();
    }

}
