package tree;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.util.ArrayList;

/**
 * De tekening van de boom in een <code>TreePanel</code>.
 * Houdt een <code>TekenKnoop</code> bij voor elke knoop van de layout en
 * verschuift de boom met hyperbolische translaties.
 */
public class TekenModel {
    // De rand tussen de schijf en de rand van het paneel, in pixels.
    private static final int MARGE = 10;
    // Onder deze schaal (1 - |z|^2) wordt een knoop als stip getekend.
    private static final double STIP_SCHAAL = 0.2;
    // Zo veel tekens van een naam worden getoond zonder lange namen.
    private static final int KORTE_NAAM = 10;
    private final Model model;
    private final TreePanel paneel;
    private final TekenKnoop tekenRoot;
    // Alle getekende knopen, ouders voor kinderen.
    private final ArrayList knopen = new ArrayList();
    private final CoordinaatS oorsprong = new CoordinaatS();
    private final CoordinaatS sMax = new CoordinaatS();
    private boolean fastMode = false;
    private int takDetail;

/**
 * Constructor van <code>TekenModel</code>.
 * <br>
 *    <p>Parameters: het model van de boom en het paneel waarin getekend wordt.
 * @param  model
 *    een <code>Model</code>-object: de layout van de boom
 * @param  paneel
 *    een <code>TreePanel</code>-object: het paneel
 */
    public TekenModel(Model model, TreePanel paneel) {
        this.model = model;
        this.paneel = paneel;
        // The drawn tree follows the model's mode at this moment; refresh only resets positions
        // and does not rebuild it.
        tekenRoot = maakKnoop(model.getRoot(), null);
        rebuildTakken();
    }

    private TekenKnoop maakKnoop(ModelKnoop modelKnoop, TekenKnoop ouder) {
        TekenKnoop knoop = new TekenKnoop(modelKnoop, ouder);
        knopen.add(knoop);
        ArrayList kinderen = modelKnoop.getKinderen(model.isEenvoudig());
        for (int i = 0; i < kinderen.size(); i++)
            knoop.getKinderen().add(maakKnoop((ModelKnoop) kinderen.get(i), knoop));
        return knoop;
    }

    public TekenKnoop getTekenRoot() {
        return tekenRoot;
    }

    public CoordinaatS getOorsprong() {
        return oorsprong;
    }

    public CoordinaatS getSMax() {
        return sMax;
    }

    public void repaint() {
        paneel.repaint();
    }

/**
 * Zet de labels aan of uit tijdens het verschuiven.
 */
    public void fastMode(boolean aan) {
        // Repaints only when the mode actually changes.
        if (fastMode != aan) {
            fastMode = aan;
            repaint();
        }
    }

/**
 * Maakt de takken opnieuw voor het huidige detailniveau.
 */
    public void rebuildTakken() {
        // Drawing uses this copy, so a change of TreePanel.detailLevel has no effect until this is
        // called.
        takDetail = TreePanel.detailLevel;
    }

/**
 * Neemt de layout van het model opnieuw over.
 */
    public void refresh() {
        // Picks up the positions of the last Model.layout and drops all translations.
        for (int i = 0; i < knopen.size(); i++)
            ((TekenKnoop) knopen.get(i)).herstel();
    }

/**
 * Zet alle knopen terug op hun plaats in de layout, met de root in het midden.
 */
    public void restore() {
        refresh();
        repaint();
    }

/**
 * Berekent de oorsprong, de straal en de schermplaats van elke knoop.
 */
    public void refreshSchermCoordinaten() {
        oorsprong.setX(paneel.getWidth() / 2);
        oorsprong.setY(paneel.getHeight() / 2);
        // Half the shorter side minus the margin, at least 1, so the disc never has a zero radius.
        // For example 800x600 gives 290.
        int straal = Math.max(1, Math.min(paneel.getWidth(), paneel.getHeight()) / 2 - MARGE);
        sMax.setX(straal);
        sMax.setY(straal);
        for (int i = 0; i < knopen.size(); i++) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            // Uses the current place, not the start place. Rounding puts a node on the nearest
            // pixel.
            knoop.getScherm().setX(oorsprong.getX() + (int) Math.round(knoop.getPositie().getX() * straal));
            knoop.getScherm().setY(oorsprong.getY() + (int) Math.round(knoop.getPositie().getY() * straal));
        }
    }

/**
 * Verschuift de boom met de translatie die <code>start</code> naar <code>eind</code> brengt,
 * vanaf de plaatsen bij het begin van de translatie.
 */
    public void translate(CoordinaatE start, CoordinaatE eind) {
        // De translatie z -> (z + t) / (1 + conj(t) z) met t = (q + p conj(q)) / (1 - |p|^2),
        // p = eind * start en q = eind - start.
        double px = eind.getX() * start.getX() - eind.getY() * start.getY();
        // noemer is positive while start and eind lie inside the disc. With start at the origin, t
        // equals eind.
        double py = eind.getX() * start.getY() + eind.getY() * start.getX();
        double qx = eind.getX() - start.getX();
        double qy = eind.getY() - start.getY();
        double noemer = 1 - (px * px + py * py);
        CoordinaatE t = new CoordinaatE((qx + px * qx + py * qy) / noemer,
                (qy + py * qx - px * qy) / noemer);
        for (int i = 0; i < knopen.size(); i++) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            // Always applied to the start place, so each drag event replaces the last one instead
            // of adding to it. endTranslation must follow when the drag ends.
            knoop.setPositie(knoop.getStartPositie().transleerTerug(t));
        }
        repaint();
    }

/**
 * De huidige plaatsen worden het begin van de volgende translatie.
 */
    public void endTranslation() {
        for (int i = 0; i < knopen.size(); i++)
            ((TekenKnoop) knopen.get(i)).endTranslation();
    }

/**
 * Brengt de knoop naar het midden van de schijf.
 */
    public void transleerNaarOorsprong(TekenKnoop doel) {
        // a is read once, before the loop replaces the position of doel itself; doel lands on the
        // origin.
        CoordinaatE a = doel.getPositie();
        for (int i = 0; i < knopen.size(); i++) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            knoop.setPositie(knoop.getPositie().transleer(a));
        }
        // The new places become the start of the next drag.
        endTranslation();
        repaint();
    }

/**
 * Tekent de takken tussen de getekende knopen.
 */
    public void tekenTakken(Graphics2D g) {
        tekenTakken(g, tekenRoot);
    }

    private void tekenTakken(Graphics2D g, TekenKnoop ouder) {
        // The children of a collapsed node are hidden, but the branch into the node itself is
        // still drawn.
        if (ouder.isCollapsed())
            return;
        for (int i = 0; i < ouder.getKinderen().size(); i++) {
            TekenKnoop kind = (TekenKnoop) ouder.getKinderen().get(i);
            // Low detail always draws straight lines; otherwise a straight line is drawn only when
            // no arc could be drawn.
            if (takDetail == TreePanel.LOW_DETAIL || !tekenBoog(g, ouder.getPositie(), kind.getPositie()))
                g.drawLine(ouder.getScherm().getX(), ouder.getScherm().getY(),
                        kind.getScherm().getX(), kind.getScherm().getY());
            tekenTakken(g, kind);
        }
    }

/**
 * Tekent de geodeet tussen twee punten: de boog van de cirkel door beide punten
 * die de rand loodrecht snijdt.
 * @return false als de punten op een middellijn liggen; dan is de geodeet recht
 */
    private boolean tekenBoog(Graphics2D g, CoordinaatE p, CoordinaatE q) {
        // Het middelpunt c volgt uit 2 c.p = |p|^2 + 1 en 2 c.q = |q|^2 + 1.
        double d = p.getX() * q.getY() - p.getY() * q.getX();
        // d is zero when p, q and the origin are collinear, including either point at the origin;
        // the geodesic is then a straight line.
        if (Math.abs(d) < 1e-9)
            return false;
        double u = (p.kwadraat() + 1) / 2;
        double v = (q.kwadraat() + 1) / 2;
        double cx = (u * q.getY() - v * p.getY()) / d;
        double cy = (v * p.getX() - u * q.getX()) / d;
        // A circle that meets the unit circle at right angles has |c|^2 = r^2 + 1.
        double r = Math.sqrt(cx * cx + cy * cy - 1);
        double s = sMax.getX();
        // A circle over 1e5 pixels wide is drawn as the straight segment instead.
        if (r * s > 1e5)
            return false;
        // Arc2D meet hoeken tegen de wijzers in met de y-as omhoog.
        double hoekP = Math.toDegrees(Math.atan2(cy - p.getY(), p.getX() - cx));
        double hoekQ = Math.toDegrees(Math.atan2(cy - q.getY(), q.getX() - cx));
        // Maps the difference into [-180, 180) so the shorter arc is drawn. For example 170 to
        // -170 gives 20.
        double omvang = ((hoekQ - hoekP) % 360 + 540) % 360 - 180;
        // The bounding box in pixels; the scale comes from sMax.getX() alone, which equals
        // sMax.getY() here.
        g.draw(new Arc2D.Double(oorsprong.getX() + (cx - r) * s, oorsprong.getY() + (cy - r) * s,
                2 * r * s, 2 * r * s, hoekP, omvang, Arc2D.OPEN));
        return true;
    }

/**
 * Tekent de labels van de getekende echte knopen.
 */
    public void tekenKnopen(Graphics g) {
        // Hides every label first, so nodes under a collapsed node or in fast mode keep no stale
        // hit area.
        for (int i = 0; i < knopen.size(); i++)
            ((TekenKnoop) knopen.get(i)).getLabel().verberg();
        if (!fastMode)
            tekenKnopen(g, tekenRoot);
    }

    private void tekenKnopen(Graphics g, TekenKnoop knoop) {
        // A collapsed node keeps its own label; only its descendants are skipped.
        if (!knoop.getModelKnoop().getKnoop().isArtificial())
            tekenLabel(g, knoop);
        if (knoop.isCollapsed())
            return;
        for (int i = 0; i < knoop.getKinderen().size(); i++)
            tekenKnopen(g, (TekenKnoop) knoop.getKinderen().get(i));
    }

    private void tekenLabel(Graphics g, TekenKnoop knoop) {
        int x = knoop.getScherm().getX();
        int y = knoop.getScherm().getY();
        // The scale is 1 at the centre and 0 at the rim. The dot threshold 0.2 means |z| above
        // about 0.894.
        double schaal = 1 - knoop.getPositie().kwadraat();
        g.setColor(knoop.getKleur());
        if (schaal < STIP_SCHAAL) {
            // Bij de rand, waar de knopen dicht op elkaar staan, alleen een stip.
            g.fillOval(x - 2, y - 2, 5, 5);
            // A dot has no collapse box.
            knoop.getLabel().zet(x - 2, y - 2, 5, 5, 0);
            return;
        }
        // The font is 14 points at the centre and 9.2 at the dot threshold.
        g.setFont(g.getFont().deriveFont((float) (8 + 6 * schaal)));
        FontMetrics fm = g.getFontMetrics();
        String tekst = labelTekst(knoop.getModelKnoop().getKnoop());
        int hoogte = fm.getHeight();
        // Only a node with drawn children gets a square collapse box as wide as the text height.
        int vakje = knoop.getKinderen().isEmpty() ? 0 : hoogte;
        int breedte = vakje + fm.stringWidth(tekst) + 4;
        // The label is centred on the node's screen point.
        int lx = x - breedte / 2;
        int ly = y - hoogte / 2;
        g.fillRect(lx, ly, breedte, hoogte);
        g.setColor(Color.black);
        g.drawRect(lx, ly, breedte, hoogte);
        if (vakje > 0) {
            g.drawRect(lx, ly, vakje, hoogte);
            // A minus sign, with a vertical bar added to make a plus when collapsed.
            g.drawLine(lx + 3, ly + hoogte / 2, lx + vakje - 3, ly + hoogte / 2);
            if (knoop.isCollapsed())
                g.drawLine(lx + vakje / 2, ly + 3, lx + vakje / 2, ly + hoogte - 3);
        }
        g.drawString(tekst, lx + vakje + 2, ly + fm.getAscent());
        // Stores the hit area for zoekKnoop and moetCollapsen.
        knoop.getLabel().zet(lx, ly, breedte, hoogte, vakje);
    }

    private String labelTekst(Knoop knoop) {
        String tekst = (knoop.getNaam() == null) ? "" : knoop.getNaam();
        // A name of 10 characters stays whole; 11 or more are cut to 10 followed by "...".
        if (!TreePanel.langeNaamMode && tekst.length() > KORTE_NAAM)
            tekst = tekst.substring(0, KORTE_NAAM) + "...";
        // The branch length is added after cutting, so it is never shortened.
        if (TreePanel.takMode && !knoop.isRoot() && knoop.getTaklengte() != null)
            tekst = tekst + ":" + knoop.getTaklengte();
        return tekst;
    }

/**
 * Zoekt de getekende knoop waarvan het label of de stip het schermpunt bevat.
 * @return de knoop, of null
 */
    public TekenKnoop zoekKnoop(CoordinaatS punt) {
        // Wat later getekend is ligt bovenop.
        for (int i = knopen.size() - 1; i >= 0; i--) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            if (knoop.getLabel().bevat(punt.getX(), punt.getY()))
                return knoop;
        }
        return null;
    }

/**
 * Zoekt de echte knoop waarvan de naam gelijk is aan de tekst.
 * @return de knoop, of null
 */
    public TekenKnoop zoekKnoop(String tekst) {
        for (int i = 0; i < knopen.size(); i++) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            // Exact, case-sensitive match, first in pre-order. tekst must not be null.
            if (!knoop.getModelKnoop().getKnoop().isArtificial() && tekst.equals(knoop.getModelKnoop().getKnoop().getNaam()))
                return knoop;
        }
        return null;
    }

/**
 * Voegt elke echte knoop toe waarvan de naam de tekst bevat.
 */
    public void getZoekStrings(ArrayList data, String tekst) {
        for (int i = 0; i < knopen.size(); i++) {
            TekenKnoop knoop = (TekenKnoop) knopen.get(i);
            String naam = knoop.getModelKnoop().getKnoop().getNaam();
            // Substring match; an empty tekst matches every real node that has a name.
            if (!knoop.getModelKnoop().getKnoop().isArtificial() && naam != null && naam.indexOf(tekst) >= 0)
                data.add(knoop);
        }
    }
}
