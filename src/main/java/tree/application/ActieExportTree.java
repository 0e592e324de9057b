package tree.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tree.Knoop;
import tree.TreePanel;

/**
 * Actieklasse voor het exporteren van de boom.
  *
 * Deze Action-klasse regelt het gedrag van de diverse
 * opties waarmee de boom geexporteerd kan worden.
*/
public class ActieExportTree extends AbstractAction {
    private final Applicatie app;
    /**
     * Fixed at construction: true exports the whole tree, false the subtree below the active node.
     */
    private boolean full;
/**
 * Constructor van <code>ActieExportTree</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object en een boolean.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 * @param  full
 *    of de hele boom of alleen de deelboom vanaf de actieve knoop geexporteerd wordt
 */
  public ActieExportTree(Applicatie app, boolean full) {
        this.app = app;
        this.full = full;
        if (full) {
            putValue(NAME, ApplicatieConstanten.TEXT_EXPORT_FULLTREE);
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_EXPORT_FULLTREE);
            putValue(MNEMONIC_KEY, new Integer('F'));
        } else {
            putValue(NAME, ApplicatieConstanten.TEXT_EXPORT_SUBTREE);
            putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_EXPORT_SUBTREE);
            putValue(MNEMONIC_KEY, new Integer('S'));
        }
        setEnabled(false);
    }

/**
 * Zoekt voor het exporteren van de boom.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        NewickFileWriter writer = new NewickFileWriter();
        Knoop rootNode;
        String s;
        if (full) {
            rootNode = app.getRootNode();
        } else {
            // The subtree starts at the model node behind the static active node.
            rootNode = TreePanel.actieveKnoop.getModelKnoop().getKnoop();
        }
        // Both cases are written as NHX text by the same writer, and SendTo handles the output.
        s = writer.maakNHXTree(rootNode);
        SendTo.exportText(app, s);
    }

}
