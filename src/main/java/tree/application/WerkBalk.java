package tree.application;

import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
 * De werkbalk van het hoofdvenster, met knoppen en aan/uit-knoppen.
 */
public class WerkBalk extends JToolBar implements IWerkBalk {
  // De aan/uit-knoppen, per actie.
  private final Hashtable knoppen = new Hashtable();

/**
 * Constructor van <code>WerkBalk</code>.
 * @param  acties
 *    de acties van het hoofdvenster, op naam
 */
  public WerkBalk(Hashtable acties) {
    String[] knopNamen = {ApplicatieConstanten.ACTIE_OPEN, ApplicatieConstanten.ACTIE_SAVE,
        ApplicatieConstanten.ACTIE_SLUIT, ApplicatieConstanten.ACTIE_HERSTEL, ApplicatieConstanten.ACTIE_ZOEKEN,
        ApplicatieConstanten.ACTIE_TOON_SCREENSHOT, ApplicatieConstanten.ACTIE_TL_OMHOOG,
        ApplicatieConstanten.ACTIE_TL_OMLAAG};
    // Plain buttons are not put in knoppen, so setSelected ignores their actions.
    for (int i = 0; i < knopNamen.length; i++)
      add((Action) acties.get(knopNamen[i]));
    addSeparator();
    String[] aanUitNamen = {ApplicatieConstanten.ACTIE_LANGE_NAMEN, ApplicatieConstanten.ACTIE_FAST_MODE,
        ApplicatieConstanten.ACTIE_TAKLENGTE};
    // Keyed by the Action instance, the same key the menu bar uses, so one Action sets both
    // toggles.
    for (int i = 0; i < aanUitNamen.length; i++) {
      Action actie = (Action) acties.get(aanUitNamen[i]);
      JToggleButton knop = new JToggleButton(actie);
      knoppen.put(actie, knop);
      add(knop);
    }
  }

  /**
  * Zet de aan/uit-knop van de actie aan of uit
  **/
  public void setSelected(Action action, boolean selected) {
    // Actions that have no toggle button find nothing and are ignored.
    AbstractButton knop = (AbstractButton) knoppen.get(action);
    if (knop != null)
      knop.setSelected(selected);
  }
}
