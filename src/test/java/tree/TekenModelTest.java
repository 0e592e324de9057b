/*
 * Tests the hyperbolic tree drawing by parsing a Newick string into a Model, wrapping it in a 400
 * by 400 TreePanel and checking the TekenModel it builds. Positions are points in the unit disc,
 * and h and atanh turn them into hyperbolic distances, so that layout steps, translations and
 * hit-testing can be checked against exact numbers. Labels get their screen rectangles only after
 * painting into an offscreen image. The detail level is static on TreePanel, so it is put back
 * after each test.
 */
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
  /**
   * A no-op handler: MouseAdapter supplies empty mouse methods and the given model is ignored, so
   * no input changes the drawing.
   */
  static class GeenActie extends MouseAdapter implements IActie {
    public void setTekenModel(TekenModel tekenModel) {
    }
  }

  private TreePanel paneel;

  /**
   * Keeps the panel in a field for schilder; regelmatigeLayout passes eenvoudig true, and
   * realistischeLayout passes false for branch-length layout.
   */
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
    // Tests change this static level; without the reset, a later test would draw with the wrong
    // level.
    TreePanel.detailLevel = TreePanel.HIGHEST_DETAIL;
  }

  /** De hyperbolische afstand tussen twee punten van de schijf. */
  private static double h(CoordinaatE p, CoordinaatE q) {
    CoordinaatE r = q.transleer(p);
    // Taken as 2·atanh of the Euclidean radius of q after transleer(p); a radius of 0.25 gives
    // ln(5/3), about 0.511.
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
      // Each parent–child pair must be exactly one step apart; with step 0.25, a child of a
      // centred parent sits at radius 0.25.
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
    // Sorting by angle makes list neighbours circle neighbours, so the last child is compared with
    // the first across a 2π wrap (i == 3).
    kinderen.sort((a, b) -> Double.compare(a.getPositie().hoek(), b.getPositie().hoek()));
    String bladeren = "A1B1G4L3";
    for (int i = 0; i < 4; i++) {
      TekenKnoop a = kinderen.get(i), b = kinderen.get((i + 1) % 4);
      double verschil = Math.toDegrees(b.getPositie().hoek() - a.getPositie().hoek() + (i == 3 ? 2 * Math.PI : 0));
      int wa = bladeren.charAt(bladeren.indexOf(a.toString()) + 1) - '0';
      int wb = bladeren.charAt(bladeren.indexOf(b.toString()) + 1) - '0';
      // Each of the 9 leaves gets 40°, and a child sits in the middle of its wedge, so neighbours
      // lie (wa + wb)·20° apart: A and B are 40° apart, and G and L 140°.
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

  private static void assertPunt(CoordinaatE verwacht, CoordinaatE punt) {
    assertEquals(verwacht.getX(), punt.getX(), 1e-9);
    assertEquals(verwacht.getY(), punt.getY(), 1e-9);
  }

  @Test
  void translatiesBehoudenAfstanden() throws Exception {
    TekenModel model = teken("((A,B)AB,(C,D)CD,E);", 0.3, true);
    TekenKnoop a = model.zoekKnoop("A"), c = model.zoekKnoop("C"), d = model.zoekKnoop("D");
    double cd = h(c.getPositie(), d.getPositie());
    CoordinaatE start = a.getPositie();
    // Tijdens een sleepbeweging gaat elke translatie uit van de plaatsen bij het begin.
    model.translate(start, new CoordinaatE(0.3, 0.3));
    // Both calls start from the same point, so the second replaces the first instead of adding to
    // it, and A ends exactly at the second target.
    model.translate(start, new CoordinaatE(0.1, -0.2));
    assertPunt(new CoordinaatE(0.1, -0.2), a.getPositie());
    assertEquals(cd, h(c.getPositie(), d.getPositie()), 1e-9);
    // Fixes the dragged positions as the new start; the next translate is measured from them and
    // brings A back to the centre.
    model.endTranslation();
    model.translate(new CoordinaatE(0.1, -0.2), new CoordinaatE());
    assertPunt(new CoordinaatE(), a.getPositie());

    model.transleerNaarOorsprong(c);
    assertPunt(new CoordinaatE(), c.getPositie());
    assertEquals(cd, h(c.getPositie(), d.getPositie()), 1e-9);
    model.translate(new CoordinaatE(), new CoordinaatE(0.2, 0));
    assertPunt(new CoordinaatE(0.2, 0), c.getPositie());

    model.restore();
    assertPunt(new CoordinaatE(), model.getTekenRoot().getPositie());
    assertPunt(a.getModelKnoop().getPositie(), a.getPositie());
  }

  @Test
  void zoekKnoopOpHetScherm() throws Exception {
    TekenModel model = teken("((A,B)AB,(C,D)CD,E);", 0.3, true);
    TekenKnoop ab = model.zoekKnoop("AB"), a = model.zoekKnoop("A"), e = model.zoekKnoop("E");
    schilder();
    Rectangle vlak = ab.getLabel().getVlak();
    assertSame(ab, model.zoekKnoop(new CoordinaatS(vlak.x + vlak.width - 2, vlak.y + 2)));
    // The left end of an internal node's label is its collapse box, and the right end selects the
    // node; a leaf such as E has no box.
    assertTrue(ab.getLabel().moetCollapsen(vlak.x + 2, vlak.y + 2));
    assertFalse(ab.getLabel().moetCollapsen(vlak.x + vlak.width - 2, vlak.y + 2));
    Rectangle blad = e.getLabel().getVlak();
    assertFalse(e.getLabel().moetCollapsen(blad.x + 1, blad.y + 2));
    assertNull(model.zoekKnoop(new CoordinaatS(1, 1)));

    // Onder een ingeklapte knoop wordt niets getekend of gevonden.
    Rectangle vlakA = a.getLabel().getVlak();
    ab.setCollapsed(true);
    assertTrue(ab.getModelKnoop().getKnoop().isCollapsed());
    schilder();
    assertNotSame(a, model.zoekKnoop(new CoordinaatS(vlakA.x + 2, vlakA.y + 2)));
    // A collapsed subtree gets empty label rectangles, so a click where A was no longer finds it.
    assertEquals(0, a.getLabel().getVlak().width);

    // Bij de rand staat een knoop als stip.
    model.translate(new CoordinaatE(), new CoordinaatE(-0.97, 0));
    schilder();
    TekenKnoop rand = null;
    for (TekenKnoop k : new TekenKnoop[] {ab, e, model.zoekKnoop("CD")})
      if (1 - k.getPositie().kwadraat() < 0.2)
        rand = k;
    assertEquals(5, rand.getLabel().getVlak().width);
    assertSame(rand, model.zoekKnoop(new CoordinaatS(rand.getLabel().getVlak().x + 2, rand.getLabel().getVlak().y + 2)));
  }

  @Test
  void takkenPerDetailniveau() throws Exception {
    TekenModel model = teken("(A:0.1);", 0.6, true);
    model.translate(new CoordinaatE(), new CoordinaatE(0, 0.5));
    model.fastMode(true);
    paneel.setBackground(Color.white);
    CoordinaatE root = model.getTekenRoot().getPositie(), a = model.zoekKnoop("A").getPositie();
    // Het midden van de geodeet: halverwege, gezien vanuit de root.
    CoordinaatE r = a.transleer(root);
    // Seen from the root, A is at radius |r|, and half the hyperbolic distance lies at radius
    // tanh(atanh|r|/2); this factor scales r to that length before it is moved back.
    double straal = Math.tanh(atanh(Math.sqrt(r.kwadraat())) / 2) / Math.sqrt(r.kwadraat());
    CoordinaatE boog = new CoordinaatE(r.getX() * straal, r.getY() * straal).transleerTerug(root);
    CoordinaatE koorde = new CoordinaatE((root.getX() + a.getX()) / 2, (root.getY() + a.getY()) / 2);
    // The arc midpoint and the chord midpoint must be clearly apart, or the pixel checks below
    // could not tell an arc from a straight line.
    assertTrue(h(boog, koorde) > 0.05);

    TreePanel.detailLevel = TreePanel.HIGH_DETAIL;
    model.rebuildTakken();
    BufferedImage hoog = schilder();
    TreePanel.detailLevel = TreePanel.LOW_DETAIL;
    model.rebuildTakken();
    BufferedImage laag = schilder();
    // High detail draws the curved geodesic, and low detail the straight chord between the same
    // two ends.
    assertTrue(getekend(hoog, boog, model));
    assertFalse(getekend(hoog, koorde, model));
    assertTrue(getekend(laag, koorde, model));
    assertFalse(getekend(laag, boog, model));
  }

  /** Of er een tak is getekend op of naast het punt. */
  private static boolean getekend(BufferedImage beeld, CoordinaatE punt, TekenModel model) {
    // Maps a disc point to a pixel as the origin plus the coordinate times the per-axis scale,
    // rounded; the 3 by 3 neighbourhood allows one pixel of rounding.
    int x = model.getOorsprong().getX() + (int) Math.round(punt.getX() * model.getSMax().getX());
    int y = model.getOorsprong().getY() + (int) Math.round(punt.getY() * model.getSMax().getY());
    for (int dx = -1; dx <= 1; dx++)
      for (int dy = -1; dy <= 1; dy++)
        if (beeld.getRGB(x + dx, y + dy) != Color.white.getRGB())
          return true;
    return false;
  }
}
