package tree.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tree.TreePanel;

/**
 * Actieklasse voor het veranderen van het detailniveau
  *
 * Deze Action-klasse regelt het gedrag van de diverse
 * opties waarmee het detailniveaus voor schermtekeningen
 * aangepast kunnen worden.
*/
public class ActieDetail extends AbstractAction {
    private final Applicatie app;
/**
 * Constructor van <code>ActieDetail</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object en een <code>String</code>.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 * @param  naam
 *    de naam van het detailniveau
 */
    public ActieDetail(Applicatie app, String naam) {
        this.app = app;
        // Builds a tooltip such as "Set High Detail" from the level name.
        putValue(SHORT_DESCRIPTION, "Set " + naam);
        putValue(NAME, naam);
        setEnabled(false);
    }

/**
 * Zoekt voor het veranderen van het detailniveaus voor schermtekeningen.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        // The command defaults to the button text (NAME). naam must therefore be one of these
        // three strings, or the click does nothing.
        if (event.getActionCommand().equals(ApplicatieConstanten.ACTIE_LOW_DETAIL)) {
            activeer(TreePanel.LOW_DETAIL);
            }
        else if (event.getActionCommand().equals(ApplicatieConstanten.ACTIE_HIGH_DETAIL)) {
            activeer(TreePanel.HIGH_DETAIL);
            }
        else if (event.getActionCommand().equals(ApplicatieConstanten.ACTIE_HIGHEST_DETAIL)) {
            activeer(TreePanel.HIGHEST_DETAIL);
            }
        }

    public void activeer(int detailLevel) {
        // The level is static and applies to every panel. rebuildTakken rebuilds the branches and
        // repaints so the change shows at once.
        TreePanel.detailLevel = detailLevel; // zet waarde detailniveau
        app.setSelected(this, true);
        app.getTreePanel().rebuildTakken();
        }

}
