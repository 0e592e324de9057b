package tree.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tree.TreePanel;

/**
 * Actieklasse die een knoop inklapt of uitklapt
  *
 * Deze Action-klasse wisselt de ingeklapte toestand
 * van de actieve knoop.
*/
public class ActieCollapse extends AbstractAction {
    private final Applicatie app;
/**
 * Constructor van <code>ActieCollapse</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieCollapse(Applicatie app) {
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_COLLAPSE);
        putValue(NAME, ApplicatieConstanten.TEXT_COLLAPSE);
        // Starts disabled, like the other tree actions.
        setEnabled(false);
    }

/**
 * Klapt de actieve knoop in of uit.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TreePanel treePanel = app.getTreePanel();
        if (treePanel != null) {
            // Toggles the static active node, not a node taken from treePanel. The application
            // state is then updated with the new value.
            TreePanel.actieveKnoop.setCollapsed(!TreePanel.actieveKnoop.isCollapsed());
            app.setCollapsed(TreePanel.actieveKnoop.isCollapsed());
            treePanel.repaint();
        }
    }

}
