package tree.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tree.TreePanel;

/**
 * Actieklasse die de weergave van lengte veranderd
  *
 * Deze Action-klasse regelt de wijze waarop de boom
 * wordt weergegeven: in <i>realistische</i> takken of in
 * een regelmatige boom.
*/
public class ActieSwitchEenvoudig extends AbstractAction {
    /**
     * Fixed at construction: true gives the regular tree, false the one with realistic branch
     * lengths.
     */
    private boolean eenvoudig;
    private final Applicatie app;

/**
 * Constructor van <code>ActieSwitchEenvoudig</code>.
 * <br>
 *   <p>Parameters: 1 <code>Applicatie</code>-object en een boolean.
 * @param  app
 *   een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieSwitchEenvoudig(Applicatie app, boolean eenvoudig) {
        this.eenvoudig = eenvoudig;
        this.app = app;
        if (eenvoudig) {
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_REGULAR_TREE);
            putValue(NAME, ApplicatieConstanten.TEXT_REGULAR_TREE);
            putValue(MNEMONIC_KEY, new Integer('G'));
            }
        else {
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_REALISTIC_TREE);
            putValue(NAME, ApplicatieConstanten.TEXT_REALISTIC_TREE);
            putValue(MNEMONIC_KEY, new Integer('A'));
            }
        setEnabled(false);
        }

/**
 * Zoekt voor het veranderen van de weergave van de boom.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TreePanel treePanel = app.getTreePanel();
        if (treePanel != null) {
            // toonEenvoudig builds a new draw model, rewires the mouse listener and repaints.
            treePanel.toonEenvoudig(eenvoudig);
        }
    }
}
