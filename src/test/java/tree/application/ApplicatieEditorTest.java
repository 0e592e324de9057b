/*
 * Drives the whole editor window as a user would. The frame is created and changed on the event
 * thread through edt, menu items are clicked by the Action they carry, and mouse events are
 * dispatched straight to the tree panel. Modal dialogs are answered by consumers queued beforehand
 * with dialogen.antwoord. Most tests first load BOOM from a string and paint once so that labels
 * have screen rectangles. TreePanel keeps its modes, detail level and colours in static fields, so
 * start and stop reset them around every test, and files go to a temporary folder.
 */
package tree.application;

import static org.junit.jupiter.api.Assertions.*;
import static tree.application.ApplicatieConstanten.*;
import static tree.application.Dialogen.edt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tree.CoordinaatS;
import tree.TekenKnoop;
import tree.TreePanel;

/**
 * De taken van het hoofdvenster, zoals de gebruiker ze via menu, werkbalk en muis uitvoert.
 */
class ApplicatieEditorTest {
  /**
   * A small tree: AB carries an NHX bootstrap of 100, E hangs 0.3 from the root against 0.1 for
   * AB, and the long leaf name makes long-name mode visible.
   */
  static final String BOOM =
      "((A:0.1,B:0.2)AB:0.1[&&NHX:B=100],(C:0.1,Homo_sapiens_sapiens:0.1)CD:0.2,E:0.3);";
  private ApplicatieEditor app;
  private final Dialogen dialogen = new Dialogen();
  @TempDir
  File map;

  @BeforeEach
  void start() throws Exception {
    // Static modes outlive the test that set them, so each test starts with every mode off and the
    // highest detail; a null filename means no file is open.
    TreePanel.fastMode = TreePanel.langeNaamMode = TreePanel.takMode = false;
    TreePanel.detailLevel = TreePanel.HIGHEST_DETAIL;
    Applicatie.filename = null;
    edt(() -> {
      app = new ApplicatieEditor();
      app.setVisible(true);
    });
  }

  @AfterEach
  void stop() throws Exception {
    dialogen.stop();
    edt(() -> app.dispose());
    // The colour tests change these static colours; writing fixed values back keeps later tests
    // from starting with red, green or blue.
    TreePanel.kleurRoot = new Color(153, 102, 153);
    TreePanel.kleurKnopen = new Color(245, 244, 217);
    TreePanel.kleurBackground = new Color(204, 204, 255);
  }

  private void open() throws Exception {
    // Reads the tree from a string, so no file dialog appears, and then paints so that punt and
    // the hit tests have label rectangles.
    edt(() -> app.openTreeFile(new StringReader(BOOM)));
    teken();
  }

  /** Tekent het paneel, zodat de labels hun plaats hebben. */
  private BufferedImage teken() throws Exception {
    TreePanel view = app.getTreePanel();
    BufferedImage beeld = new BufferedImage(600, 380, BufferedImage.TYPE_INT_RGB);
    edt(() -> {
      app.validate();
      view.paint(beeld.getGraphics());
    });
    return beeld;
  }

  private void klik(String actie) throws Exception {
    // Finds the menu-bar button bound to the action and clicks it with zero press time, so the
    // action runs as it would from the menu.
    edt(() -> Dialogen.knop(app.getJMenuBar(), app.getActie(actie)).doClick(0));
  }

  private TekenKnoop knoop(String naam) {
    return app.getTreePanel().getTekenModel().zoekKnoop(naam);
  }

  private static double afstand(TekenKnoop knoop) {
    return Math.hypot(knoop.getPositie().getX(), knoop.getPositie().getY());
  }

  /** Een punt op het label van de knoop, rechts van het collapse-vakje. */
  private Point punt(String naam) {
    Rectangle vlak = knoop(naam).getLabel().getVlak();
    // Three pixels in from the right edge and vertically centred, so a click selects the node
    // rather than hitting the collapse box at the left.
    return new Point(vlak.x + vlak.width - 3, vlak.y + vlak.height / 2);
  }

  private void muis(int id, Point p, int knop) throws Exception {
    // Press and drag events carry the button's down mask, while a release carries no modifiers
    // because no button is held any more; the click count is 1 and the popup-trigger flag is
    // false.
    int masker = knop == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    edt(() -> app.getTreePanel().dispatchEvent(new MouseEvent(app.getTreePanel(), id,
        System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : masker, p.x, p.y, 1, false, knop)));
  }

  private void klikOp(Point p, int knop) throws Exception {
    muis(MouseEvent.MOUSE_PRESSED, p, knop);
    muis(MouseEvent.MOUSE_RELEASED, p, knop);
    muis(MouseEvent.MOUSE_CLICKED, p, knop);
  }

  private void assertLeeg() {
    // The empty placeholder must fill the centre and only Open may be enabled; an assertion that
    // fails is reported with the action's name.
    assertSame(app.leegvenster, ((BorderLayout) app.werkvenster.getLayout()).getLayoutComponent(BorderLayout.CENTER));
    for (Object naam : app.acties.keySet())
      assertEquals(naam.equals(ACTIE_OPEN), app.getActie((String) naam).isEnabled(), (String) naam);
  }

  @Test
  void startZonderBoom() {
    assertLeeg();
    assertEquals(TITLE_EDITOR, app.getTitle());
  }

  @Test
  void openViaMenu() throws Exception {
    File bestand = new File(map, "boom.nhx");
    Files.writeString(bestand.toPath(), BOOM);
    dialogen.antwoord(Dialogen.bestand(bestand));
    klik(ACTIE_OPEN);
    // Opening from the menu completes after the click returns, so this polls up to 200 times at 25
    // ms, five seconds in all, until Close is enabled; the empty edt call then lets pending
    // event-thread work finish.
    for (int i = 0; i < 200 && !app.getActie(ACTIE_SLUIT).isEnabled(); i++)
      Thread.sleep(25);
    edt(() -> { });
    assertSame(app.getTreePanel(), ((BorderLayout) app.werkvenster.getLayout()).getLayoutComponent(BorderLayout.CENTER));
    assertTrue(app.getActie(ACTIE_COLLAPSE).isEnabled());
    assertEquals(bestand.getAbsolutePath(), Applicatie.filename);
    assertEquals(BoomVorm.vorm(BoomVorm.lees(BOOM)), BoomVorm.vorm(app.getRootNode()));
  }

  @Test
  void foutieveBoomLaatLeegVenster() throws Exception {
    // Answers the error message that the bad branch length x raises.
    dialogen.antwoord(dialogen.ok(null));
    edt(() -> app.openTreeFile(new StringReader("(A,B:x);")));
    assertEquals(Arrays.asList("Ongeldige taklengte x"), dialogen.boodschappen);
    assertLeeg();
  }

  @Test
  void sluiten() throws Exception {
    open();
    klik(ACTIE_SLUIT);
    assertNull(app.getTreePanel());
    assertLeeg();
  }

  @Test
  void opslaanNaarGeopendBestand() throws Exception {
    open();
    File bestand = new File(map, "boom.nhx");
    // With a filename already set, Save writes there, so no file dialog answer is queued.
    Applicatie.filename = bestand.getPath();
    klik(ACTIE_SAVE);
    assertEquals(BoomVorm.vorm(BoomVorm.lees(BOOM)), BoomVorm.vorm(BoomVorm.lees(Files.readString(bestand.toPath()))));
  }

  @Test
  void opslaanAlsEnDeelboomExporteren() throws Exception {
    open();
    dialogen.antwoord(Dialogen.bestand(new File(map, "kopie")));
    // The chosen name has no extension; the file written is kopie.nhx, and it becomes the current
    // filename.
    klik(ACTIE_EXPORT_FULLTREE);
    File kopie = new File(map, "kopie.nhx");
    assertEquals(BoomVorm.vorm(BoomVorm.lees(BOOM)), BoomVorm.vorm(BoomVorm.lees(Files.readString(kopie.toPath()))));
    assertEquals(kopie.getAbsolutePath(), Applicatie.filename);

    TreePanel.actieveKnoop = knoop("AB");
    dialogen.antwoord(Dialogen.bestand(new File(map, "deel.nhx")));
    klik(ACTIE_EXPORT_SUBTREE);
    // Exporting AB writes it as a root, so its own branch length of 0.1 is gone while the
    // bootstrap stays.
    assertEquals(BoomVorm.vorm(BoomVorm.lees("(A:0.1,B:0.2)AB[&&NHX:B=100];")),
        BoomVorm.vorm(BoomVorm.lees(Files.readString(new File(map, "deel.nhx").toPath()))));
  }

  @Test
  void toonNewickFormaat() throws Exception {
    open();
    String[] tekst = new String[1];
    dialogen.antwoord(d -> {
      // Copies the text out of the dialog's text area before closing the dialog with OK.
      tekst[0] = Dialogen.zoek(d, JTextArea.class, t -> true).getText();
      dialogen.ok(null).accept(d);
    });
    klik(ACTIE_TOON_TREE);
    assertEquals(new NewickFileWriter().maakNHXTree(app.getRootNode()), tekst[0]);
  }

  @Test
  void screenshot() throws Exception {
    open();
    dialogen.antwoord(Dialogen.bestand(new File(map, "beeld")));
    klik(ACTIE_TOON_SCREENSHOT);
    BufferedImage beeld = ImageIO.read(new File(map, "beeld.jpg"));
    assertEquals(app.getTreePanel().getWidth(), beeld.getWidth());
    assertEquals(app.getTreePanel().getHeight(), beeld.getHeight());
    Color hoek = new Color(beeld.getRGB(2, 2));
    // JPEG is lossy, so the corner pixel is compared with the background (204, 204, 255) by its
    // summed red and blue error, which must be under 12.
    assertTrue(Math.abs(hoek.getBlue() - 255) + Math.abs(hoek.getRed() - 204) < 12, hoek.toString());
  }

  @Test
  void zoeken() throws Exception {
    open();
    dialogen.antwoord(dialogen.ok("E"));
    klik(ACTIE_ZOEKEN);
    assertSame(knoop("E"), TreePanel.actieveKnoop);
    // A found node becomes the active node and is moved to the centre of the disc.
    assertEquals(0, afstand(knoop("E")), 1e-9);

    // "A" staat in A en AB: de gebruiker kiest uit beide.
    dialogen.antwoord(dialogen.ok("A"), d -> {
      Object[] keuzes = Dialogen.zoek(d, javax.swing.JOptionPane.class, p -> true).getSelectionValues();
      // Both names containing A are offered; sorting makes the check independent of their order.
      assertEquals("[A, AB]", Arrays.toString(Arrays.stream(keuzes).map(String::valueOf).sorted().toArray()));
      dialogen.ok(knoop("AB")).accept(d);
    });
    klik(ACTIE_ZOEKEN);
    assertEquals(0, afstand(knoop("AB")), 1e-9);

    dialogen.antwoord(dialogen.ok("xyz"), dialogen.ok(null));
    klik(ACTIE_ZOEKEN);
    assertEquals(APPLICATIE_STRING_NOT_FOUND + "xyz", dialogen.boodschappen.get(dialogen.boodschappen.size() - 1));
    // A failed search only shows a message, so AB stays at the centre.
    assertEquals(0, afstand(knoop("AB")), 1e-9);
  }

  @Test
  void inklappen() throws Exception {
    open();
    muis(MouseEvent.MOUSE_PRESSED, punt("AB"), MouseEvent.BUTTON3);
    muis(MouseEvent.MOUSE_RELEASED, punt("AB"), MouseEvent.BUTTON3);
    assertTrue(app.popup.isVisible());
    edt(() -> Dialogen.knop(app.popup, app.getActie(ACTIE_COLLAPSE)).doClick(0));
    assertTrue(knoop("AB").isCollapsed());
    // The popup item and the menu-bar check box share the collapse action, so collapsing from the
    // popup must also tick the menu item.
    assertTrue(Dialogen.knop(app.getJMenuBar(), app.getActie(ACTIE_COLLAPSE)).isSelected());
    teken();
    assertEquals(0, knoop("A").getLabel().getVlak().width);

    // Een klik op het collapse-vakje klapt de knoop weer uit.
    Rectangle vlak = knoop("AB").getLabel().getVlak();
    // Two pixels in from the label's left edge lands in the collapse box, so a left click there
    // expands AB again.
    klikOp(new Point(vlak.x + 2, vlak.y + vlak.height / 2), MouseEvent.BUTTON1);
    assertFalse(knoop("AB").isCollapsed());
    teken();
    assertTrue(knoop("A").getLabel().getVlak().width > 0);
  }

  @Test
  void regelmatigEnRealistisch() throws Exception {
    open();
    assertEquals(afstand(knoop("AB")), afstand(knoop("E")), 1e-9);
    klik(ACTIE_TOON_REALISTIC);
    // E hangt met een tak van 0.3 aan de root, AB met een tak van 0.1.
    assertTrue(afstand(knoop("E")) > afstand(knoop("AB")) + 0.1);
    klik(ACTIE_TOON_REGULAR);
    assertEquals(afstand(knoop("AB")), afstand(knoop("E")), 1e-9);
  }

  @Test
  void takLengte() throws Exception {
    open();
    double begin = afstand(knoop("E"));
    klik(ACTIE_TL_OMHOOG);
    assertTrue(afstand(knoop("E")) > begin);
    klik(ACTIE_TL_OMLAAG);
    klik(ACTIE_TL_OMLAAG);
    // One step up and then two down leaves the branch display length below where it began.
    assertTrue(afstand(knoop("E")) < begin);
  }

  /** Zet een optie aan via het menu en geeft de breedte van het label voor en na. */
  private int[] breedteVoorEnNa(String actie, String naam) throws Exception {
    open();
    int voor = knoop(naam).getLabel().getVlak().width;
    klik(actie);
    // The menu click must also select the matching toolbar toggle, because both are registered
    // under the same Action.
    assertTrue(Dialogen.knop((WerkBalk) app.toolbar, app.getActie(actie)).isSelected());
    teken();
    return new int[] {voor, knoop(naam).getLabel().getVlak().width};
  }

  @Test
  void langeNamen() throws Exception {
    int[] breedte = breedteVoorEnNa(ACTIE_LANGE_NAMEN, "Homo_sapiens_sapiens");
    assertTrue(TreePanel.langeNaamMode);
    assertTrue(breedte[1] > breedte[0]);
  }

  @Test
  void toonTakLengte() throws Exception {
    int[] breedte = breedteVoorEnNa(ACTIE_TAKLENGTE, "E");
    assertTrue(TreePanel.takMode);
    assertTrue(breedte[1] > breedte[0]);
  }

  @Test
  void fastMode() throws Exception {
    int[] breedte = breedteVoorEnNa(ACTIE_FAST_MODE, "E");
    assertTrue(TreePanel.fastMode);
    // Fast mode changes nothing while idle, so the label keeps its width.
    assertEquals(breedte[0], breedte[1]);
    // Tijdens het slepen worden de labels weggelaten.
    Point leeg = new Point(5, 5);
    // Pressing on empty space at (5, 5) starts a drag without hitting a node.
    muis(MouseEvent.MOUSE_PRESSED, leeg, MouseEvent.BUTTON1);
    teken();
    assertEquals(0, knoop("E").getLabel().getVlak().width);
    muis(MouseEvent.MOUSE_RELEASED, leeg, MouseEvent.BUTTON1);
    teken();
    assertEquals(breedte[0], knoop("E").getLabel().getVlak().width);
  }

  @Test
  void detailNiveau() throws Exception {
    open();
    // Uit het midden geschoven zijn de takken gebogen.
    edt(() -> app.getTreePanel().getTekenModel().transleerNaarOorsprong(knoop("A")));
    BufferedImage hoog = teken();
    klik(ACTIE_LOW_DETAIL);
    assertEquals(TreePanel.LOW_DETAIL, TreePanel.detailLevel);
    assertTrue(Dialogen.knop(app.getJMenuBar(), app.getActie(ACTIE_LOW_DETAIL)).isSelected());
    BufferedImage laag = teken();
    boolean verschil = false;
    for (int x = 0; x < hoog.getWidth(); x++)
      for (int y = 0; y < hoog.getHeight(); y++)
        verschil |= hoog.getRGB(x, y) != laag.getRGB(x, y);
    // One differing pixel is enough to show that the low detail level draws differently.
    assertTrue(verschil);
  }

  private void kiesKleur(String actie, Color kleur) throws Exception {
    dialogen.antwoord(Dialogen.kleur(kleur));
    klik(actie);
  }

  @Test
  void kleuren() throws Exception {
    open();
    kiesKleur(ACTIE_KLEUR_ROOT, Color.red);
    assertEquals(Color.red, app.getTreePanel().getTekenModel().getTekenRoot().getKleur());
    kiesKleur(ACTIE_KLEUR_KNOPEN, Color.green);
    assertEquals(Color.green, knoop("E").getKleur());
    // Changing the node colour must leave the root's own colour unchanged.
    assertEquals(Color.red, app.getTreePanel().getTekenModel().getTekenRoot().getKleur());
    kiesKleur(ACTIE_KLEUR_BACKGROUND, Color.blue);
    assertEquals(Color.blue, app.getTreePanel().getBackground());
  }

  @Test
  void herstelNaSlepen() throws Exception {
    open();
    double e = afstand(knoop("E"));
    muis(MouseEvent.MOUSE_PRESSED, new Point(250, 100), MouseEvent.BUTTON1);
    muis(MouseEvent.MOUSE_DRAGGED, new Point(300, 150), MouseEvent.BUTTON1);
    muis(MouseEvent.MOUSE_RELEASED, new Point(300, 150), MouseEvent.BUTTON1);
    // A drag of 50 pixels right and down moves the root well away from the centre.
    assertTrue(afstand(app.getTreePanel().getTekenModel().getTekenRoot()) > 0.1);
    klik(ACTIE_HERSTEL);
    assertEquals(0, afstand(app.getTreePanel().getTekenModel().getTekenRoot()), 1e-12);
    // Restore brings E back to the radius it had after opening, within 1e-12.
    assertEquals(e, afstand(knoop("E")), 1e-12);
  }

  @Test
  void klikBrengtKnoopNaarMidden() throws Exception {
    open();
    Point p = punt("E");
    // Checks first that the point really hits E, so that a failure below concerns the click and
    // not punt.
    assertSame(knoop("E"), app.getTreePanel().getTekenModel().zoekKnoop(new CoordinaatS(p.x, p.y)));
    klikOp(p, MouseEvent.BUTTON1);
    assertSame(knoop("E"), TreePanel.actieveKnoop);
    assertEquals(0, afstand(knoop("E")), 1e-9);
  }

  /** Vult de naam en het NCBI-id in de Info-dialoog in; zonder kleur blijft de kleur. */
  private Consumer<JDialog> info(String naam, String ncbi, Color kleur,
      List<String> teksten) {
    // Label texts are collected before any field changes, so they hold the values the dialog
    // opened with; the first text field gets naam and the second gets ncbi.
    return d -> {
      for (JLabel label : alle(d, JLabel.class))
        teksten.add(label.getText());
      List<JTextField> velden = alle(d, JTextField.class);
      velden.get(0).setText(naam);
      velden.get(1).setText(ncbi);
      if (kleur != null) {
        dialogen.antwoord(Dialogen.kleur(kleur));
        // Browse opens a colour chooser, which the colour answer queued just before this click
        // then answers.
        Dialogen.zoek(d, JButton.class, b -> b.getText().equals(INFO_BROWSE)).doClick(0);
      }
      Dialogen.zoek(d, JButton.class, b -> b.getText().equals(BUTTON_OK)).doClick(0);
    };
  }

  private static <T> List<T> alle(Container c, Class<T> soort) {
    List<T> lijst = new ArrayList<>();
    // ArrayList.add returns true here, so the predicate is always false and the search visits
    // every component, collecting each one of the wanted type.
    Dialogen.zoek(c, soort, t -> !lijst.add(t));
    return lijst;
  }

  @Test
  void infoWijzigtNaamNcbiEnKleur() throws Exception {
    open();
    TreePanel.actieveKnoop = knoop("AB");
    List<String> teksten = new ArrayList<>();
    dialogen.antwoord(info("Groep", "42", Color.red, teksten));
    edt(() -> Dialogen.knop(app.popup, app.getActie(ACTIE_INFO)).doClick(0));
    // Bootstrap, afstand tot de ouder in procenten en duplicatie worden getoond.
    assertTrue(teksten.containsAll(Arrays.asList("100", "10.0", INFO_KEUZE_N_A)), teksten.toString());
    assertSame(knoop("Groep"), TreePanel.actieveKnoop);
    // The colour chosen for AB also reaches its child A.
    assertEquals(Color.red, knoop("A").getKleur());
    assertEquals(Color.red, knoop("Groep").getKleur());
    assertTrue(new NewickFileWriter().maakNHXTree(app.getRootNode())
        .contains("Groep:0.10000[&&NHX:B=100:T=42][&&VIS:C=-65536]"));
  }

  @Test
  void infoWeigertOngeldigNcbi() throws Exception {
    open();
    TreePanel.actieveKnoop = knoop("E");
    Color kleur = knoop("E").getKleur();
    // The second answer closes the error message about the invalid id.
    dialogen.antwoord(info("Eend", "12a", null, new ArrayList<>()), dialogen.ok(null));
    klik(ACTIE_INFO);
    assertEquals(Arrays.asList(INFO_INVALID_NCBI), dialogen.boodschappen);
    assertEquals("E", TreePanel.actieveKnoop.toString());
    assertNull(TreePanel.actieveKnoop.getModelKnoop().getKnoop().getNCBIID());
    // A rejected id changes nothing: the name, the NCBI id and the colour all stay as they were.
    assertEquals(kleur, knoop("E").getKleur());
  }
}
