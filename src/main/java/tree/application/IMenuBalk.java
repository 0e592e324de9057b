/*
 * Lets callers set whether an Action is selected, and a collapsed flag.
 */
package tree.application;

import javax.swing.Action;

public interface IMenuBalk {
	void setSelected(Action action, boolean selected); 
	void setCollapsed(boolean collapsed);
	
}
