package tree.application;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import tree.TreePanel;

/**
 * Actieklasse die de takken van de boom verlengt of verkort op verzoek van de gebruiker
 *
 * Deze Action-klasse regelt de wijze waarop de boom
 * kan worden verlengd of verkort op verzoek van de gebruiker.
*/
public class ActieTakLengte extends AbstractAction {
    /**
     * Fixed at construction: true makes the branches longer, false makes them shorter.
     */
    private boolean omhoog;
    private final Applicatie app;

/**
 * Constructor van <code>ActieTakLengte</code>.
 * <br>
 *	<p>Parameters: 1 <code>Applicatie</code>-object en een boolean.
 * @param  app
 *	een <code>Applicatie</code>-object, het hoofdvenster
 * @param  omhoog
 *	of de takken langer of korter gemaakt worden
 */
    public ActieTakLengte(Applicatie app, boolean omhoog) {
        this.omhoog = omhoog;
        this.app = app;
        // Each direction gets its own name, icon, mnemonic and tooltip.
        if (omhoog) {
            putValue(NAME, ApplicatieConstanten.TEXT_BRANCHLENGTH_UP);
            URL url = getClass().getResource(ApplicatieConstanten.ICON_BRANCHLENGTH_UP);
            putValue(SMALL_ICON, new ImageIcon(url));
            putValue(MNEMONIC_KEY, new Integer('U'));
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_BRANCHLENGTH_UP);
            }
        else {
            putValue(NAME, ApplicatieConstanten.TEXT_BRANCHLENGTH_DOWN);
            URL url = getClass().getResource(ApplicatieConstanten.ICON_BRANCHLENGTH_DOWN);
            putValue(SMALL_ICON, new ImageIcon(url));
            putValue(MNEMONIC_KEY, new Integer('D'));
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_BRANCHLENGTH_DOWN);
            }
        setEnabled(false);
        }

/**
 * Zoekt voor het veranderen van de takverlenging/verkorting van de boom.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TreePanel treePanel = app.getTreePanel();
        if (treePanel != null) {
            // The model changes the lengths first, then the panel refreshes the drawing and
            // repaints.
            treePanel.langereTakken(omhoog);
        }
    }

}
