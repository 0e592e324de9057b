package tree.application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tree.TekenKnoop;
import tree.TreePanel;

/**
 * Actieklasse voor het bekijken en wijzigen van de gegevens van een knoop.
  *
 * Deze Action-klasse toont de eigenschappen van de actieve knoop
 * in een dialoog, waarin de naam, het NCBI-id en de groepskleur
 * gewijzigd kunnen worden.
*/
public class ActieInfo extends AbstractAction {
    private final Applicatie app;
    // De gekozen groepskleur, of null zolang er geen gekozen is.
    private Color gekozenKleur;
/**
 * Constructor van <code>ActieInfo</code>.
 * <br>
 *    <p>Parameters: 1 <code>Applicatie</code>-object.
 * @param  app
 *    een <code>Applicatie</code>-object, het hoofdvenster
 */
    public ActieInfo(Applicatie app) {
        this.app = app;
        putValue(SHORT_DESCRIPTION, ApplicatieConstanten.DESCRIPTION_INFO);
        putValue(NAME, ApplicatieConstanten.TEXT_INFO);
        // Starts disabled; ApplicatieEditor.setEnabledView turns it on once a tree is open.
        setEnabled(false);
    }

/**
 * Toont de eigenschappen van de actieve knoop en bewaart de wijzigingen na OK.
 * <br>
 *    <p>Parameters: 1 <code>ActionEvent</code>-object.
 * @param  event
 *    Een <code>ActionEvent</code>-object: door de knop opgewekt.
 * @see    <code>ActionEvent</code>
 */
    public void actionPerformed(ActionEvent event) {
        TekenKnoop tekenKnoop = TreePanel.actieveKnoop;
        // Requires an active node whose Knoop is a NewickKnoopExtended; otherwise the cast throws.
        NewickKnoopExtended knoop = (NewickKnoopExtended) tekenKnoop.getModelKnoop().getKnoop();
        JTextField naam = new JTextField(knoop.getNaam());
        JTextField ncbi = new JTextField(knoop.getNCBIID() == null ? "" : knoop.getNCBIID().toString());
        final JLabel kleurVak = new JLabel();
        kleurVak.setOpaque(true);
        // Starts at the drawn colour, which may be the root or default colour rather than a group
        // colour.
        kleurVak.setBackground(tekenKnoop.getKleur());
        final JButton kies = new JButton(ApplicatieConstanten.INFO_BROWSE);
        // Reset each time, so a colour picked in an earlier cancelled dialog is not applied.
        gekozenKleur = null;
        kies.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color kleur = JColorChooser.showDialog(kies, ApplicatieConstanten.INFO_VRAAG_KLEUR,
                        kleurVak.getBackground());
                // The chooser returns null when cancelled; the previous choice then stays.
                if (kleur != null) {
                    gekozenKleur = kleur;
                    kleurVak.setBackground(kleur);
                    }
                }
            });
        JPanel kleurPaneel = new JPanel(new BorderLayout());
        kleurPaneel.add(kleurVak, BorderLayout.CENTER);
        kleurPaneel.add(kies, BorderLayout.EAST);

        // Three states: unknown, true or false.
        String duplicatie = ApplicatieConstanten.INFO_KEUZE_N_A;
        if (knoop.getDuplication() != null)
            duplicatie = knoop.getDuplication().booleanValue() ? ApplicatieConstanten.INFO_KEUZE_TRUE
                    : ApplicatieConstanten.INFO_KEUZE_FALSE;
        // Zero rows means as many as needed: one label and value pair per row.
        JPanel paneel = new JPanel(new GridLayout(0, 2));
        paneel.add(new JLabel(ApplicatieConstanten.INFO_NODE_NAME));
        paneel.add(naam);
        paneel.add(new JLabel(ApplicatieConstanten.INFO_BOOTSTRAP));
        paneel.add(new JLabel(knoop.getBootstrap() == null ? ApplicatieConstanten.INFO_KEUZE_N_A
                : knoop.getBootstrap().toString()));
        paneel.add(new JLabel(ApplicatieConstanten.INFO_BRANCHLENGTH));
        // Shown times 100 with two decimals. For example 0.12345 gives 12.35.
        paneel.add(new JLabel(String.valueOf(Math.round(knoop.getTaklengte().doubleValue() * 10000) / 100.0)));
        paneel.add(new JLabel(ApplicatieConstanten.INFO_NCBI));
        paneel.add(ncbi);
        paneel.add(new JLabel(ApplicatieConstanten.INFO_DUPLICATION));
        paneel.add(new JLabel(duplicatie));
        paneel.add(new JLabel(ApplicatieConstanten.INFO_KLEUR));
        paneel.add(kleurPaneel);

        Object[] knoppen = {ApplicatieConstanten.BUTTON_OK, ApplicatieConstanten.BUTTON_CANCEL};
        int keuze = JOptionPane.showOptionDialog(app, paneel, ApplicatieConstanten.INFO_TITLE,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, knoppen, knoppen[0]);
        // Cancel, of het sluiten van de dialoog, verandert niets.
        if (keuze != 0)
            return;
        Integer id = null;
        // An empty field clears the id. An invalid number shows an error and discards every edit,
        // including name and colour.
        if (ncbi.getText().trim().length() > 0) {
            try {
                id = Integer.valueOf(ncbi.getText().trim());
                }
            catch (NumberFormatException e) {
                MessageHandler.showErrorMessage(app, ApplicatieConstanten.INFO_INVALID_NCBI,
                        ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
                return;
                }
            }
        knoop.setName(naam.getText());
        knoop.setNCBIID(id);
        // The colour is stored only when one was picked. It then repaints the whole drawn subtree.
        if (gekozenKleur != null) {
            knoop.setKleur(gekozenKleur);
            tekenKnoop.refreshKleur(gekozenKleur);
            }
        app.getTreePanel().repaint();
    }

}
