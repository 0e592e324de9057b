package tree;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * De muislistener van een <code>TreePanel</code>.
 * Krijgt het tekenmodel waarop de muisacties werken.
 */
public interface IActie extends MouseListener, MouseMotionListener {
    /**
     * Hands over the drawing model whose nodes the mouse events act on.
     */
    void setTekenModel(TekenModel tekenModel);
}
