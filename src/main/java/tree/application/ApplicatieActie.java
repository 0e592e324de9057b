/*
 * Turns mouse events on the tree panel into actions on the drawing model. A left press selects the
 * node under the cursor and projects the start point from screen to Euclidean coordinates.
 * Dragging translates the view from that start point, and releasing ends the translation. Clicks
 * collapse a node or move it to the origin. setTekenModel must be called before any event arrives.
 */
package tree.application;

import java.awt.event.MouseEvent;

import tree.CoordinaatE;
import tree.CoordinaatS;
import tree.IActie;
import tree.TekenKnoop;
import tree.TekenModel;
import tree.TreePanel;

/**
Locale ActieInstantie - TreePanel
**/

public class ApplicatieActie implements IActie {

  /**
   * Set by setTekenModel; every handler except the empty ones dereferences it.
   */
  protected TekenModel tekenen = null;
  protected CoordinaatE startPunt = null, eindPunt = null;
  protected CoordinaatS klikPunt = null;
  /**
   * dragging is true only from a left-button press until the next release; mouseDragged translates
   * only while it is set.
   */
  protected boolean dragging = false, fastmode;
  private final Applicatie app;

  ApplicatieActie(Applicatie app) {
    startPunt = new CoordinaatE();
    eindPunt = new CoordinaatE();
    klikPunt = new CoordinaatS();
    this.app = app;
  }

  public void setTekenModel(TekenModel t) {
    tekenen = t;
  }

  public void mousePressed(MouseEvent e) {
    klikPunt.setX(e.getX());
    klikPunt.setY(e.getY());
    TekenKnoop gevonden = tekenen.zoekKnoop(klikPunt);
    if (gevonden != null)
      TreePanel.actieveKnoop = gevonden;
    if (e.getButton() == MouseEvent.BUTTON1) {
      tekenen.fastMode(TreePanel.fastMode);
      dragging = true;
      startPunt.projecteerSchermNaarEucl(
        e.getX(),
        e.getY(),
        tekenen.getOorsprong(),
        tekenen.getSMax());
    }
    // Runs even when no node was hit, so the menu and popup get the previously active node's
    // collapsed state.
    app.setCollapsed(TreePanel.actieveKnoop.isCollapsed());
  }

  public void mouseReleased(MouseEvent e) {
    if ((e.getButton() == MouseEvent.BUTTON3)
      || e.isPopupTrigger()
      || e.isControlDown()) {
      klikPunt.setX(e.getX());
      klikPunt.setY(e.getY());
      TekenKnoop gevonden = tekenen.zoekKnoop(klikPunt);
      if (gevonden != null) {
        if (!gevonden.getModelKnoop().getKnoop().isArtificial()) {
          app.toonPopup(e.getX(), e.getY());
          tekenen.repaint();
        }
      }
    } else {
      // A release that is not a popup trigger ends the translation and switches off the fast mode
      // enabled at press.
      tekenen.endTranslation();
      tekenen.fastMode(false);
    }
    dragging = false;
  }

  public void mouseMoved(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseClicked(MouseEvent e) {
    klikPunt.setX(e.getX());
    klikPunt.setY(e.getY());
    TekenKnoop gevonden = tekenen.zoekKnoop(klikPunt);
    if (gevonden != null) {
      if (gevonden.getModelKnoop().getKnoop().isArtificial())
        return;
      if (e.getButton() == MouseEvent.BUTTON1) {
        // moetCollapsen judges from the click coordinates whether the label's collapse area was
        // hit; any other hit on the node moves it to the origin.
        if (gevonden.getLabel().moetCollapsen(klikPunt.getX(), klikPunt.getY()))
          {
          gevonden.setCollapsed(!gevonden.isCollapsed());
          tekenen.repaint();
        } else
          tekenen.transleerNaarOorsprong(gevonden);
      }
    }
  }

  public void mouseDragged(MouseEvent e) {
    if (dragging && startPunt.isGeldig()) {
      eindPunt.projecteerSchermNaarEucl(
        e.getX(),
        e.getY(),
        tekenen.getOorsprong(),
        tekenen.getSMax());
      // Translates only when the current point also projects to a valid Euclidean point.
      if (eindPunt.isGeldig())
        tekenen.translate(startPunt, eindPunt);
    }
  }
}
