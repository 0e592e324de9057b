package tree;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
 * Een paneel voor het tonen van een boom.
 * Hier worden de diverse tekenroutines en de
 * muislistener aangeroepen met als doel het tekenen
 * van de boom in een venster dat op het scherm staat.
*/
public class TreePanel extends JPanel {
// Constanten voor het instellen van de kleur van de tekening:
    public static Color kleurKnopen = new Color(245, 244, 217);
    /**
     * These colours are static, so a change made through ActieKleur applies to every TreePanel and
     * to every later paint.
     */
    public static Color kleurRoot = new Color(153, 102, 153);
    public static Color kleurBackground = new Color(204, 204, 255);    

    private Model model = null;//het gemaakte model
    private TekenModel tekenen = null;//de knooppunten van de boom
    private IActie actie = null;//de muislistener
// Boolean geven aan of de taklengtes getoond moeten worden:
    public static boolean takMode = false;
// Boolean geven aan of de eventuele bootstrapwaarden getoond moeten worden:
    public static boolean bootMode = false;
// Het actieve knooppunt:
    public static TekenKnoop actieveKnoop;
// De standaard taklengte
    public static double defaultTaklengte;
// Boolean geven aan of de labels weggelaten moeten worden:
    public static boolean fastMode = false;
// Boolean geven aan of de lange knoopnamen worden getoond:
    public static boolean langeNaamMode = false;
// Constanten voor het instellen van het boomtypes
    public static final int UNDEFINED_TREE = 0;
    public static final int GENE_TREE = 1;
    public static final int SPECIES_TREE = 2;
    /**
     * The tree type is static and shared by all panels. It starts as UNDEFINED_TREE until
     * something assigns GENE_TREE or SPECIES_TREE.
     */
    public static int treeType = UNDEFINED_TREE;
// Constanten voor het instellen van het detailniveaus
    public static final int LOW_DETAIL = 1;
    public static final int HIGH_DETAIL = 2;
    public static final int HIGHEST_DETAIL = 3;
    /**
     * paintComponent turns antialiasing on only above HIGH_DETAIL, so only HIGHEST_DETAIL draws
     * smoothed branches.
     */
    public static int detailLevel = HIGHEST_DETAIL;

/**
 * Constructor van <code>TreePanel</code>.
 * <br>
 *    <p>Parameters: Het model van de boom and de muislistener
 * @param  model
 *    Een <code>Model</code>-object: het model van de boom: bevat de
 *    informatie van de boom
 * @param actie
 *    Een <code>IActie</code>-object: de muislistener
 */
    public TreePanel(Model model, IActie actie) {
        this.actie = actie;
        this.model = model;
        // The draw model must exist before the listener receives it and before the active node is
        // read from it.
        tekenen = new TekenModel(model, this);
        actie.setTekenModel(tekenen);
        // actieveKnoop is static, so each new panel resets the active node to its own draw root.
        actieveKnoop = tekenen.getTekenRoot();
        startMouseListening();
        // Registering makes Swing call getToolTipText on mouse movement over this panel.
        ToolTipManager.sharedInstance().registerComponent(this);
    }

/**
 * Verandert de weergave van de boom.
 * Bepaalt of de boom eenvoudig of met takverlenging
 * moet worden weergegeven en bouwt de tekening opnieuw op.
 * @param  eenvoudig
 *    of de boom zonder weergave van taklengtes getoond moet worden.
 */
    public void toonEenvoudig(boolean eenvoudig) {
        model.toonEenvoudig(eenvoudig);
        // A new TekenModel replaces the old one, so the listener has to be handed the new model.
        tekenen = new TekenModel(model, this);
        // The listener is removed before being added again, because AWT would otherwise register
        // the same listener twice.
        stopMouseListening();
        actie.setTekenModel(tekenen);
        startMouseListening();
        repaint();
    }
    	
/**
 * Maakt de takken van de boom langer of korter.
 * <br>
 *    <p>Parameters: 1 boolean: of de boom langere takken moet krijgen.
 * @param  omhoog
 *    of de boom langere takken moet krijgen.
 */
    public void langereTakken(boolean omhoog) {
        model.langereTakken(omhoog);
        // The draw model is kept and only refreshed here, unlike toonEenvoudig, which builds a new
        // one.
        tekenen.refresh();
        repaint();
    }
/**
 * Ververst de tekening van de boom.
 * Deze methode roept <code>refresh</code> van het tekenmodel op.
 */
    public void refresh() {
        // No repaint is requested here; the caller must repaint if the change should appear.
        tekenen.refresh();
    }

/**
 * Bouwt de takken opnieuw op en tekent het paneel opnieuw.
 */
    public void rebuildTakken() {
        tekenen.rebuildTakken();
        repaint();
    }

/**
 * Brengt de boom terug naar zijn beginpositie.
 */
    public void herstelBoom() {
        // The draw model's restore repaints the panel.
        tekenen.restore();
    }

/**
 * Zoekt de knoop die onder het aangewezen punt getekend is.
 * <br>
 *    <p>Parameters: 1 MouseEvent-object: het aangewezen punt op het scherm.
 * @param  event
 *    Een <code>MouseEvent</code>-object: het aangewezen punt op het scherm.
 * @return de modelknoop die getekend wordt op de plaats van het punt, of null
 * @see    <code>Knoop</code>
 */
    public Object getNodeUnderTheMouse(MouseEvent event) {
        // Returns the model's Knoop rather than the TekenKnoop, or null when no node lies at the
        // point.
        TekenKnoop knoop = tekenen.zoekKnoop(new CoordinaatS(event.getX(), event.getY()));
        if (knoop != null) {
            return knoop.getModelKnoop().getKnoop();
            }
        else {
            return null;
            }
        }

/**
 * Geeft de tooltiptekst voor het aangewezen punt.
 * <br>
 *    <p>Parameters: 1 MouseEvent-object: het aangewezen punt op het scherm.
 * @param  event
 *    Een <code>MouseEvent</code>-object: het aangewezen punt op het scherm.
 * @return de tooltiptekst die getoond wordt (altijd leeg).
 */
    public String getToolTipText(MouseEvent event) {
        // The lookup runs on every hover, but the returned text is always empty.
        tekenen.zoekKnoop(new CoordinaatS(event.getX(), event.getY()));
        return "";
    }

/**
 * Zoekt een knooppunt op waarvan de waarde en het zoekargument overeen komen,
 * verplaatst het naar de oorsprong en maakt het actief.
 * <br>
 *    <p>Parameters: 1 String: de naam van het te zoeken knooppunt.
 * @param  zoekTekst
 *    Een <code>String</code>-object: de naam van het te zoeken knooppunt.
 * @see    <code>Knoop</code>
 */
    public void zoekKnoop(String zoekTekst) {
        // When no node matches, the view and the active node stay unchanged. No repaint is
        // requested.
        TekenKnoop knoop = tekenen.zoekKnoop(zoekTekst);
        if (knoop != null) {
            tekenen.transleerNaarOorsprong(knoop);
            actieveKnoop = knoop;
            }
        }

/**
 * Vult de lijst met de zoekresultaten voor de gegeven zoektekst.
 */
    public void getZoekStrings(ArrayList data, String zoekTekst) {
        // The draw model fills the caller's list in place.
        tekenen.getZoekStrings(data, zoekTekst);
    }

/**
 * Tekent de boom, en voornamelijk de verschillende componenten daarvan,
 * op het scherm.
 * <br>
 *    <p>Parameters: een meegegeven <code>Graphics</code>-context.
 * @param  context
 *    van <code>Graphics</code>-object op basis waarvan het paneel getekend moeten worden.
 * @see    <code>TekenKnoop</code>
 */
    public void paintComponent(Graphics context) {
        super.paintComponent(context);
        Graphics2D g = (Graphics2D)context;
        Color background = getBackground();
        // Screen coordinates are recomputed first so that branches and nodes are drawn at the same
        // positions.
        tekenen.refreshSchermCoordinaten();
// Tek de takken:
        if (detailLevel > HIGH_DETAIL) {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            }
        // Branch colour is the RGB inverse of the panel background: for example, background (204,
        // 204, 255) gives (51, 51, 0).
        g.setColor(new Color(255 - background.getRed(),
                255 - background.getGreen(), 255 - background.getBlue()));
        tekenen.tekenTakken(g);
        // The hint stays on the shared Graphics object, so it is switched off to draw the nodes
        // without antialiasing.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
// Tek de knopen zelf:
            tekenen.tekenKnopen(context);
        }

/**
 * Stopt het luisteren naar muisbewegingen en -klikken.
 */
    void stopMouseListening() {
        removeMouseListener(actie);
        removeMouseMotionListener(actie);
        }

/**
 * Start het luisteren naar muisbewegingen en -klikken.
 */
    void startMouseListening() {
        addMouseListener(actie);
        addMouseMotionListener(actie);
        }

    /**
     * toonEenvoudig replaces this object, so callers should not keep the returned model.
     */
    public TekenModel getTekenModel() {
        return tekenen;
        }

}
