/*
 * Builds a node context menu from actions looked up by name in the given table: a collapse check
 * box, then subtree export, then info, with separators between them. setCollapsed later keeps the
 * check box tick in step with the node's state.
 */
package tree.application;

import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/*
* A JPopupMenu that contains the Node manipulation Menu. popupActions is a
* Hashtable containing the actions, looked up by name.
*/
public class KnoopPopupMenu extends JPopupMenu
{
       /**
        * Kept as a field because setCollapsed must change its tick after construction; the other
        * menu items are only needed inside the constructor.
        */
       private JCheckBoxMenuItem mnCollapse;

       public KnoopPopupMenu(Hashtable popupActions)
       {
              super();
              // Each lookup expects the table to hold an Action under that key; the value is cast
              // to Action before it reaches the menu item.
              mnCollapse = new JCheckBoxMenuItem((Action) popupActions.get(ApplicatieConstanten.ACTIE_COLLAPSE));
              JMenuItem mnInfo = new JMenuItem((Action) popupActions.get(ApplicatieConstanten.ACTIE_INFO));
              JMenuItem mnSubTree = new JMenuItem((Action) popupActions.get(ApplicatieConstanten.ACTIE_EXPORT_SUBTREE));
              this.add(mnCollapse);
              this.addSeparator();
              this.add(mnSubTree);
              this.addSeparator();
              this.add(mnInfo);
       }

       public void setCollapsed(boolean isCollapsed)
       {
              mnCollapse.setSelected(isCollapsed);
       }

}
