/*
 * Builds the main window and every action it offers. Each action goes into the acties table under
 * its own constant key. The popup menu, menu bar and toolbar are then built from that one table,
 * so they share the same Action objects. The window starts with an empty panel in the work area
 * and only Open enabled. resetKnoppen copies the static TreePanel settings into the selection
 * states and needs an active node, so it belongs after a tree is shown.
 */
package tree.application;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import tree.TreePanel;

/**
 * Het hoofdvenster van het programma.
 * Maakt de acties, het menu, de werkbalk en het popupmenu, en
 * toont de boom in het werkvenster.
 */
public class ApplicatieEditor extends Applicatie {

/**
 * Constructor van <code>ApplicatieEditor</code>.
 * Het venster start zonder boom; alleen Open is dan beschikbaar.
 */
  public ApplicatieEditor() {
    super(ApplicatieConstanten.TITLE_EDITOR);
    // A Hashtable keeps one value per key, so a second put under the same constant would silently
    // replace the first action.
    acties = new Hashtable();
    acties.put(ApplicatieConstanten.ACTIE_OPEN, new ActieOpen(this));
    acties.put(ApplicatieConstanten.ACTIE_SAVE, new ActieSave(this));
    // One class serves both exports: true is registered under the full-tree key and false under
    // the subtree key.
    acties.put(ApplicatieConstanten.ACTIE_EXPORT_FULLTREE, new ActieExportTree(this, true));
    acties.put(ApplicatieConstanten.ACTIE_EXPORT_SUBTREE, new ActieExportTree(this, false));
    acties.put(ApplicatieConstanten.ACTIE_SLUIT, new ActieSluit(this));
    acties.put(ApplicatieConstanten.ACTIE_TOON_SCREENSHOT, new ActieToonScreenshot(this));
    acties.put(ApplicatieConstanten.ACTIE_TOON_TREE, new ActieToonTree(this));
    acties.put(ApplicatieConstanten.ACTIE_HERSTEL, new ActieHerstel(this));
    acties.put(ApplicatieConstanten.ACTIE_ZOEKEN, new ActieZoeken(this));
    acties.put(ApplicatieConstanten.ACTIE_LANGE_NAMEN, new ActieLangeNamen(this));
    acties.put(ApplicatieConstanten.ACTIE_FAST_MODE, new ActieFastMode(this));
    acties.put(ApplicatieConstanten.ACTIE_TAKLENGTE, new ActieTakLengteMode(this));
    acties.put(ApplicatieConstanten.ACTIE_TL_OMHOOG, new ActieTakLengte(this, true));
    acties.put(ApplicatieConstanten.ACTIE_TL_OMLAAG, new ActieTakLengte(this, false));
    acties.put(ApplicatieConstanten.ACTIE_TOON_REGULAR, new ActieSwitchEenvoudig(this, true));
    acties.put(ApplicatieConstanten.ACTIE_TOON_REALISTIC, new ActieSwitchEenvoudig(this, false));
    // Each ActieKleur gets the TreePanel color value as it stands when the window is built.
    acties.put(ApplicatieConstanten.ACTIE_KLEUR_ROOT,
        new ActieKleur(this, TreePanel.kleurRoot, ApplicatieConstanten.TEXT_KLEUR_ROOT));
    acties.put(ApplicatieConstanten.ACTIE_KLEUR_KNOPEN,
        new ActieKleur(this, TreePanel.kleurKnopen, ApplicatieConstanten.TEXT_KLEUR_KNOPEN));
    acties.put(ApplicatieConstanten.ACTIE_KLEUR_BACKGROUND,
        new ActieKleur(this, TreePanel.kleurBackground, ApplicatieConstanten.TEXT_KLEUR_BACKGROUND));
    // Each ActieDetail receives its own key, which resetKnoppen later looks up again by detail
    // level.
    acties.put(ApplicatieConstanten.ACTIE_LOW_DETAIL, new ActieDetail(this, ApplicatieConstanten.ACTIE_LOW_DETAIL));
    acties.put(ApplicatieConstanten.ACTIE_HIGH_DETAIL, new ActieDetail(this, ApplicatieConstanten.ACTIE_HIGH_DETAIL));
    acties.put(ApplicatieConstanten.ACTIE_HIGHEST_DETAIL,
        new ActieDetail(this, ApplicatieConstanten.ACTIE_HIGHEST_DETAIL));
    acties.put(ApplicatieConstanten.ACTIE_COLLAPSE, new ActieCollapse(this));
    acties.put(ApplicatieConstanten.ACTIE_INFO, new ActieInfo(this));

    // All three components get the same table, so enabling or disabling an action here reaches
    // every place that offers it.
    popup = new KnoopPopupMenu(acties);
    MenuBalk menuBalk = new MenuBalk(acties);
    menu = menuBalk;
    setJMenuBar(menuBalk);
    WerkBalk werkBalk = new WerkBalk(acties);
    toolbar = werkBalk;
    // De lege panel en de boom wisselen elkaar af in het midden van het werkvenster.
    leegvenster = new JPanel();
    werkvenster = new JPanel(new BorderLayout());
    werkvenster.add(leegvenster, BorderLayout.CENTER);
    getContentPane().add(werkBalk, BorderLayout.NORTH);
    getContentPane().add(werkvenster, BorderLayout.CENTER);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setLocation(ApplicatieConstanten.DEFAULT_LOCATION_X, ApplicatieConstanten.DEFAULT_LOCATION_Y);
    setSize(ApplicatieConstanten.DEFAULT_WIDTH, ApplicatieConstanten.DEFAULT_HEIGHT);
    // Nothing but Open can act before a tree is loaded.
    setEnabledView(false);
  }

  /**
  * Zet alle acties behalve Open aan of uit; elk heeft een geopende boom nodig.
  **/
  public void setEnabledView(boolean enabled) {
    Enumeration e = acties.elements();
    while (e.hasMoreElements()) {
      Action actie = (Action) e.nextElement();
      // Open is kept by its class rather than its key, so any ActieOpen in the table stays
      // enabled.
      if (!(actie instanceof ActieOpen))
        actie.setEnabled(enabled);
    }
  }

  /**
  * Zet de knoppen en menu-items op de instellingen van de geopende boom
  **/
  public void resetKnoppen() {
    setSelected(getActie(ApplicatieConstanten.ACTIE_FAST_MODE), TreePanel.fastMode);
    setSelected(getActie(ApplicatieConstanten.ACTIE_LANGE_NAMEN), TreePanel.langeNaamMode);
    setSelected(getActie(ApplicatieConstanten.ACTIE_TAKLENGTE), TreePanel.takMode);
    String[] detail = {ApplicatieConstanten.ACTIE_LOW_DETAIL, ApplicatieConstanten.ACTIE_HIGH_DETAIL,
        ApplicatieConstanten.ACTIE_HIGHEST_DETAIL};
    // The array order must follow the level order. If detailLevel equals LOW_DETAIL the index is 0
    // and the low-detail action is selected. At LOW_DETAIL + 2 the index is 2, the highest. Any
    // other level throws ArrayIndexOutOfBoundsException.
    setSelected(getActie(detail[TreePanel.detailLevel - TreePanel.LOW_DETAIL]), true);
    // Een nieuw Model toont de regelmatige boom.
    setSelected(getActie(ApplicatieConstanten.ACTIE_TOON_REGULAR), true);
    // TreePanel.actieveKnoop must be set by now; if it is null this line throws
    // NullPointerException.
    setCollapsed(TreePanel.actieveKnoop.isCollapsed());
  }

  public static void main(String[] args) {
    // invokeLater runs the construction and showing of the window on the Swing event dispatch
    // thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        new ApplicatieEditor().setVisible(true);
      }
    });
  }
}
