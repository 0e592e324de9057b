package tree.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Actieklasse die de boom in Newick-formaat toont
*/
public class ActieToonTree extends AbstractAction {
    private final Applicatie app;
/**
 * Constructor van <code>ActieToonTree</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieToonTree(Applicatie app) {
        super(ApplicatieConstanten.TEXT_TOON_TREE);
        this.app = app;
        // Disabled at construction like the other tree actions.
        putValue(MNEMONIC_KEY, new Integer('E'));
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_TOON_TREE);
        setEnabled(false);
    }

/**
 * Zoekt voor het tonen van de boom.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
       // Displaying the Newick text is left to the application.
       app.toonTree();
       }

}
