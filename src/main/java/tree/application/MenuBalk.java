/*
 * Builds the main window's menu bar from a table of Swing actions looked up by name, so each item
 * takes its text and enabled state from the Action it is built on. Check boxes and radio items are
 * also recorded per Action, so a caller that holds only an Action can later set that item through
 * setSelected. setCollapsed reaches the collapse check box directly. All lookups happen in the
 * constructor, so the table must already hold every named action when the bar is created.
 */
package tree.application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * De menubalk van het hoofdvenster.
 * Houdt de items met een aan/uit-toestand bij per actie.
 */
public class MenuBalk extends JMenuBar implements IMenuBalk {
  /**
   * Read only through actie(); it is assigned before any menu is built because every item is
   * looked up here.
   */
  private final Hashtable acties;
  // De items met een aan/uit-toestand, per actie.
  private final Hashtable knoppen = new Hashtable();
  /**
   * Also stored in knoppen by vinkje, but kept here so that setCollapsed needs no Action.
   */
  private JCheckBoxMenuItem mnCollapse;

/**
 * Constructor van <code>MenuBalk</code>.
 * @param  acties
 *    de acties van het hoofdvenster, op naam
 */
  public MenuBalk(Hashtable acties) {
    this.acties = acties;
    JMenu file = new JMenu(ApplicatieConstanten.MENU_FILE);
    file.add(actie(ApplicatieConstanten.ACTIE_OPEN));
    file.add(actie(ApplicatieConstanten.ACTIE_SAVE));
    file.add(actie(ApplicatieConstanten.ACTIE_EXPORT_FULLTREE));
    file.add(actie(ApplicatieConstanten.ACTIE_SLUIT));
    file.addSeparator();
    JMenu export = new JMenu(ApplicatieConstanten.MENU_FILE_EXPORT);
    export.add(actie(ApplicatieConstanten.ACTIE_TOON_SCREENSHOT));
    file.add(export);
    file.addSeparator();
    JMenuItem exit = new JMenuItem(ApplicatieConstanten.MENU_FILE_EXIT);
    exit.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Ends the JVM with status 0 at once; this item has no Action, so it is not in the table
        // and cannot be disabled through it.
        System.exit(0);
      }
    });
    file.add(exit);
    add(file);

    JMenu view = new JMenu(ApplicatieConstanten.MENU_VIEW);
    view.add(actie(ApplicatieConstanten.ACTIE_HERSTEL));
    view.add(actie(ApplicatieConstanten.ACTIE_ZOEKEN));
    view.add(actie(ApplicatieConstanten.ACTIE_TOON_TREE));
    view.addSeparator();
    // Radio items in one group exclude each other, so selecting Realistic deselects Regular; the
    // detail levels use a separate group and stay independent of this choice.
    ButtonGroup boomType = new ButtonGroup();
    view.add(radio(ApplicatieConstanten.ACTIE_TOON_REGULAR, boomType));
    view.add(radio(ApplicatieConstanten.ACTIE_TOON_REALISTIC, boomType));
    view.addSeparator();
    view.add(vinkje(ApplicatieConstanten.ACTIE_LANGE_NAMEN));
    view.add(vinkje(ApplicatieConstanten.ACTIE_TAKLENGTE));
    view.add(vinkje(ApplicatieConstanten.ACTIE_FAST_MODE));
    add(view);

    JMenu options = new JMenu(ApplicatieConstanten.MENU_OPTIONS);
    JMenu takLengte = new JMenu(ApplicatieConstanten.MENU_OPTIONS_BRANCHLENGTH);
    takLengte.add(actie(ApplicatieConstanten.ACTIE_TL_OMHOOG));
    takLengte.add(actie(ApplicatieConstanten.ACTIE_TL_OMLAAG));
    options.add(takLengte);
    JMenu kleuren = new JMenu(ApplicatieConstanten.MENU_OPTIONS_COLORS);
    kleuren.add(actie(ApplicatieConstanten.ACTIE_KLEUR_ROOT));
    kleuren.add(actie(ApplicatieConstanten.ACTIE_KLEUR_KNOPEN));
    kleuren.add(actie(ApplicatieConstanten.ACTIE_KLEUR_BACKGROUND));
    options.add(kleuren);
    JMenu detail = new JMenu(ApplicatieConstanten.MENU_OPTIONS_DETAIL);
    ButtonGroup detailNiveau = new ButtonGroup();
    detail.add(radio(ApplicatieConstanten.ACTIE_LOW_DETAIL, detailNiveau));
    detail.add(radio(ApplicatieConstanten.ACTIE_HIGH_DETAIL, detailNiveau));
    detail.add(radio(ApplicatieConstanten.ACTIE_HIGHEST_DETAIL, detailNiveau));
    options.add(detail);
    add(options);

    JMenu node = new JMenu(ApplicatieConstanten.MENU_NODE);
    mnCollapse = vinkje(ApplicatieConstanten.ACTIE_COLLAPSE);
    node.add(mnCollapse);
    node.add(actie(ApplicatieConstanten.ACTIE_EXPORT_SUBTREE));
    node.add(actie(ApplicatieConstanten.ACTIE_INFO));
    add(node);
  }

  /**
   * Returns null when the name is absent from the table.
   */
  private Action actie(String naam) {
    return (Action) acties.get(naam);
  }

  private JCheckBoxMenuItem vinkje(String naam) {
    JCheckBoxMenuItem item = new JCheckBoxMenuItem(actie(naam));
    // Keyed by the Action itself so that setSelected can find the item; Hashtable refuses null
    // keys, so a toggle whose name is missing from the table makes the constructor throw
    // NullPointerException.
    knoppen.put(actie(naam), item);
    return item;
  }

  private JRadioButtonMenuItem radio(String naam, ButtonGroup groep) {
    JRadioButtonMenuItem item = new JRadioButtonMenuItem(actie(naam));
    groep.add(item);
    knoppen.put(actie(naam), item);
    return item;
  }

  /**
  * Zet het item van de actie aan of uit
  **/
  public void setSelected(Action action, boolean selected) {
    // Actions without a check box or radio item, such as Open, find nothing here, and the call is
    // ignored.
    AbstractButton item = (AbstractButton) knoppen.get(action);
    if (item != null)
      item.setSelected(selected);
  }

  public void setCollapsed(boolean collapsed) {
    mnCollapse.setSelected(collapsed);
  }
}
