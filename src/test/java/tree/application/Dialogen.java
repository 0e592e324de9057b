package tree.application;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Hulp voor de tests: code op de event-thread, componenten zoeken en
 * modale dialogen beantwoorden zoals een gebruiker dat zou doen.
 */
class Dialogen {
  interface Stap {
    void doe() throws Exception;
  }

  private final List<Timer> timers = new ArrayList<>();
  /** De boodschappen van de beantwoorde JOptionPanes. */
  final List<Object> boodschappen = new ArrayList<>();

  /**
   * Runs the step on the event thread and waits; a step's exception is carried out in the array
   * and rethrown on the calling thread.
   */
  static void edt(Stap stap) throws Exception {
    Exception[] fout = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        stap.doe();
      } catch (Exception e) {
        fout[0] = e;
      }
    });
    if (fout[0] != null)
      throw fout[0];
  }

  /** Beantwoordt de volgende zichtbare dialogen (de nieuwste eerst), elk met de volgende handeling. */
  @SafeVarargs
  final void antwoord(Consumer<JDialog>... handelingen) {
    ArrayDeque<Consumer<JDialog>> rij = new ArrayDeque<>(Arrays.asList(handelingen));
    Timer timer = new Timer(20, null);
    timer.addActionListener(e -> {
      JDialog dialoog = null;
      // The last showing dialog that getWindows returns is the one answered.
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          dialoog = (JDialog) w;
      if (dialoog != null) {
        // Ticks without a showing dialog take nothing; with no handlings given, the first dialog
        // makes remove throw.
        Consumer<JDialog> handeling = rij.remove();
        // Stopping before the last handling runs means no later tick can remove from the empty
        // queue.
        if (rij.isEmpty())
          timer.stop();
        handeling.accept(dialoog);
      }
    });
    // Kept so stop() can halt timers whose dialogs never appeared.
    timers.add(timer);
    timer.start();
  }

  /** Sluit een JOptionPane met OK, na de invoer te hebben gegeven. */
  Consumer<JDialog> ok(Object invoer) {
    return d -> {
      JOptionPane pane = zoek(d, JOptionPane.class, p -> true);
      // Recorded before answering so the test can check what was asked.
      boodschappen.add(pane.getMessage());
      pane.setInputValue(invoer);
      // Setting the value is what makes the JOptionPane's dialog close and return OK.
      pane.setValue(JOptionPane.OK_OPTION);
    };
  }

  /** Kiest het bestand in een JFileChooser. */
  static Consumer<JDialog> bestand(File bestand) {
    return d -> {
      JFileChooser chooser = zoek(d, JFileChooser.class, c -> true);
      chooser.setSelectedFile(bestand);
      chooser.approveSelection();
    };
  }

  /** Kiest de kleur in een JColorChooser en sluit met OK. */
  static Consumer<JDialog> kleur(Color kleur) {
    return d -> {
      zoek(d, JColorChooser.class, c -> true).setColor(kleur);
      // The OK button is found by its text from UIManager, so it matches whatever that text is.
      zoek(d, JButton.class, b -> b.getText().equals(UIManager.getString("ColorChooser.okText"))).doClick(0);
    };
  }

  void stop() {
    for (Timer t : timers)
      t.stop();
  }

  /**
   * Depth-first, giving the first match in component order, or null.
   */
  static <T> T zoek(Component c, Class<T> soort, Predicate<T> eis) {
    if (soort.isInstance(c) && eis.test(soort.cast(c)))
      return soort.cast(c);
    // A JMenu's items sit in its popup, not among its own components, so getMenuComponents is
    // needed to reach them.
    Component[] kinderen = (c instanceof JMenu) ? ((JMenu) c).getMenuComponents()
        : (c instanceof Container) ? ((Container) c).getComponents() : new Component[0];
    for (Component kind : kinderen) {
      T t = zoek(kind, soort, eis);
      if (t != null)
        return t;
    }
    return null;
  }

  /** De knop of het menu-item van de actie in de container. */
  static AbstractButton knop(Component c, Action actie) {
    return zoek(c, AbstractButton.class, b -> b.getAction() == actie);
  }
}
