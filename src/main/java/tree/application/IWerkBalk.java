/*
 * Lets callers set whether a given Action appears selected.
 */
package tree.application;

import javax.swing.Action;

public interface IWerkBalk {
	void setSelected(Action action, boolean selected);
}
