package tree.application;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JColorChooser;

import tree.TreePanel;

/**
 * Actieklasse voor het kleuren van de boom.
  *
 * Deze Action-klasse regelt het gedrag van de diverse
 * opties waarmee de achtergrond- en
 * knooppuntkleur aangepast kunnen worden.
*/
public class ActieKleur extends AbstractAction {
    private final Applicatie app;
    /**
     * kept between calls, so the chooser opens on the last chosen colour. The first time it is
     * null.
     */
    private Color kleur;
    private Color oudKleur;
/**
 * Constructor van <code>ActieKleur</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object, een <code>Color</code>-object
 * en de naam van de actie
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieKleur(Applicatie app, Color oudKleur, String naam) {
        this.app = app;
        this.oudKleur = oudKleur;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_KLEUR);
        putValue(NAME, naam);
    }


/**
 * Zoekt voor het veranderen van de kleuren van de boom.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        kleur = JColorChooser.showDialog(app,
                ApplicatieConstanten.DEFAULT_DIALOG_TITLE,
                kleur);
        // Cancelling the chooser returns null. Nothing changes, but the panel is still repainted.
        if (kleur != null) {
            // The command is the button text (NAME). naam must be "Nodes...", "Root..." or
            // "Background..." to have any effect.
            if (event.getActionCommand().equals(ApplicatieConstanten.TEXT_KLEUR_KNOPEN)) {
                TreePanel.kleurKnopen = kleur;
                app.getTreePanel().getTekenModel().getTekenRoot().refreshKleur(TreePanel.kleurKnopen);
                // Recolouring all nodes also recolours the root, so the root colour is set again
                // afterwards.
                app.getTreePanel().getTekenModel().getTekenRoot().setColor(TreePanel.kleurRoot);
                }
            else if (event.getActionCommand().equals(ApplicatieConstanten.TEXT_KLEUR_ROOT)) {
                TreePanel.kleurRoot = kleur;
                app.getTreePanel().getTekenModel().getTekenRoot().setColor(TreePanel.kleurRoot);
                }
            else if (event.getActionCommand().equals(ApplicatieConstanten.TEXT_KLEUR_BACKGROUND)) {
                TreePanel.kleurBackground = kleur;
                app.refreshBackGround();
                }
            }
        app.getTreePanel().repaint();
        }
}
