package tree;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import tree.application.BoomVorm;

/**
 * De regels van de layout en de tekening: de plaatsen in de schijf, de translaties,
 * het zoeken van knopen en de takken per detailniveau.
 */
class TekenModelTest {
  static class GeenActie extends MouseAdapter implements IActie {
    public void setTekenModel(TekenModel tekenModel) {
    }
  }

  private TreePanel paneel;

  private TekenModel teken(String boom, double taklengte, boolean eenvoudig) throws Exception {
    Model model = new Model(BoomVorm.lees(boom), taklengte);
    model.toonEenvoudig(eenvoudig);
    paneel = new TreePanel(model, new GeenActie());
    paneel.setSize(400, 400);
    return paneel.getTekenModel();
  }

  private BufferedImage schilder() {
    BufferedImage beeld = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
    paneel.paint(beeld.getGraphics());
    return beeld;
  }

  @AfterEach
  void herstel() {
    TreePanel.detailLevel = TreePanel.HIGHEST_DETAIL;
  }

  /** De hyperbolische afstand tussen twee punten van de schijf. */
  private static double h(CoordinaatE p, CoordinaatE q) {
    CoordinaatE r = q.transleer(p);
    return 2 * atanh(Math.sqrt(r.kwadraat()));
  }

  private static double atanh(double x) {
    return 0.5 * Math.log((1 + x) / (1 - x));
  }

  /** Controleert dat elk kind op de stap van zijn getekende ouder staat, binnen de schijf. */
  private static void stappen(TekenKnoop ouder, double stap) {
    for (Object o : ouder.getKinderen()) {
      TekenKnoop kind = (TekenKnoop) o;
      assertTrue(kind.getPositie().isGeldig());
      assertEquals(2 * atanh(stap), h(ouder.getPositie(), kind.getPositie()), 1e-9);
      stappen(kind, stap);
    }
  }

  @Test
  void regelmatigeLayout() throws Exception {
    TekenModel model = teken("(A,B,(C,D,E,F)G,((H,I)J,K)L);", 0.25, true);
    assertEquals(0, model.getTekenRoot().getPositie().kwadraat(), 1e-24);
    stappen(model.getTekenRoot(), 0.25);
    // De kinderen van de root delen de cirkel naar het aantal bladeren eronder: 1, 1, 4 en 3 van 9.
    ArrayList<TekenKnoop> kinderen = new ArrayList<>(model.getTekenRoot().getKinderen());
    kinderen.sort((a, b) -> Double.compare(a.getPositie().hoek(), b.getPositie().hoek()));
    String bladeren = "A1B1G4L3";
    for (int i = 0; i < 4; i++) {
      TekenKnoop a = kinderen.get(i), b = kinderen.get((i + 1) % 4);
      double verschil = Math.toDegrees(b.getPositie().hoek() - a.getPositie().hoek() + (i == 3 ? 2 * Math.PI : 0));
      int wa = bladeren.charAt(bladeren.indexOf(a.toString()) + 1) - '0';
      int wb = bladeren.charAt(bladeren.indexOf(b.toString()) + 1) - '0';
      assertEquals((wa + wb) * 20, verschil, 1e-6);
    }
  }

  @Test
  void realistischeLayout() throws Exception {
    TekenModel model = teken("(A:0.05,B:0.3,(C:0.1,D:0.02)G:0.1);", 0.25, false);
    stappen(model.getTekenRoot(), 0.025);
    // Elke artificiele knoop is een stap op dezelfde geodeet: 0.05 geeft 5 + 1 stappen, 0.3 geeft 30 + 1.
    CoordinaatE midden = new CoordinaatE();
    double stap = 2 * atanh(0.025);
    assertEquals(6 * stap, h(midden, model.zoekKnoop("A").getPositie()), 1e-9);
    assertEquals(31 * stap, h(midden, model.zoekKnoop("B").getPositie()), 1e-9);
    assertEquals(11 * stap, h(model.zoekKnoop("G").getPositie(), model.zoekKnoop("C").getPositie()), 1e-9);
  }
}
