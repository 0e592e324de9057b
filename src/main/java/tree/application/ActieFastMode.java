package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import tree.TreePanel;

/**
 *    Actieklasse voor het veranderen van comfort-instellingen.
 *
 * Deze Action-klasse regelt het gedrag van de optie
 * waarmee het weglaten van labels kan worden
 * aan- of uitgezet tijdens het schuiven met de boom.
*/
public class ActieFastMode extends AbstractAction {
    private final Applicatie app;

/**
 * Constructor van <code>ActieFastMode</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieFastMode(Applicatie app) {
        super(ApplicatieConstanten.TEXT_FASTMODE);
        this.app = app;
        putValue(MNEMONIC_KEY, new Integer(KeyEvent.VK_F));
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTON_FASTMODE);
        // The icon is looked up on the classpath next to this class.
        URL url = getClass().getResource(ApplicatieConstanten.ICON_FASTMODE);
        putValue(SMALL_ICON, new ImageIcon(url));
        setEnabled(false);
    }

/**
 * Zoekt voor het veranderen van de status van de FastMode en
 * zorgt voor de aanpassing ervan op verschillende plaatsen.
 */
    public void activeer() {
        // Flips the static flag, and setSelected keeps the menu check mark in step. No repaint is
        // requested.
        TreePanel.fastMode = !TreePanel.fastMode;
        app.setSelected(this, TreePanel.fastMode);
    }

/**
 * Zoekt voor het veranderen van de status van de FastMode.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        activeer();
    }

}
