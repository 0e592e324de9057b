package tree.application;

import java.awt.BorderLayout;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tree.Knoop;
import tree.Model;
import tree.TekenKnoop;
import tree.TreePanel;

/**
* Basis Applicatie
* Deze algemene applicatie klasse definieert de algemene state,
* en enkele algemene methoden voor deze state
**/

public abstract class Applicatie extends JFrame {
  // Algemene variabelen
  protected String sessionid, token;
  /**
   * Model, view and root are either all set by openTreeFile or all null after closeTree; methods
   * that use view check it for null first.
   */
  protected Model model = null;
  protected TreePanel view = null;
  protected Knoop root = null;
  protected IMenuBalk menu;
  protected JPanel leegvenster, werkvenster;
  protected IWerkBalk toolbar;
  public static String filename = null;
  protected Hashtable acties;
  protected KnoopPopupMenu popup;

  // Zet de bediening van de boomweergave aan of uit
  public abstract void setEnabledView(boolean enabled);

  /** Applicatie contructor, bepaalt de standaard lengte van een tak **/
  public Applicatie(String s) {
    super(s);
    // The shared default branch length is set before any tree is opened, so every Model built in
    // openTreeFile starts with 0.25.
    TreePanel.defaultTaklengte = ApplicatieConstanten.DEFAULT_TAKLENGTE;
  }

  /**
  * Teken de boom met behulp van de reader
  **/
  public void openTreeFile(Reader r) {
    // Any failure while parsing or building the view leaves the frame in the empty state through
    // closeTree, so a half-built tree is never shown.
    try {
      LexicalAnalyser j = new LexicalAnalyser(r);
      GrammaticalAnalyser p = new GrammaticalAnalyser(j);
      root = p.analyse();
      model = new Model(root, TreePanel.defaultTaklengte);
      view = new TreePanel(model, new ApplicatieActie(this));
      view.setBackground(TreePanel.kleurBackground);
      resetKnoppen();
      // The empty panel and the tree view take turns in the CENTER slot of werkvenster;
      // leegvenster has to be removed before view is added.
      werkvenster.remove(leegvenster);
      werkvenster.add(view, BorderLayout.CENTER);
      view.revalidate();
      view.repaint();
      setEnabledView(true);
    } catch (WrongFormatException e) {
        MessageHandler.showErrorMessage(this,e.getMessage(),ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
        closeTree();
    } catch (IOException e) {
        MessageHandler.showErrorMessage(this,e.getMessage(),ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
        closeTree();
    } catch (Exception e) {
        MessageHandler.showErrorMessage(this,e.getMessage(),ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
        closeTree();
    } finally {
      // The reader is closed here on success and on failure alike; an error while closing is
      // ignored so it cannot hide the parse result.
      try {if (r != null) r.close();} catch (IOException ex) {}
    }
  }

  public abstract void resetKnoppen();

  /**
  * Open Tree whilst creating a Thread
  **/
  public void openTree(Reader r) {
    // An open tree is closed first so the new tree never gets added next to the old view.
    if (root != null)
      closeTree();
    new ThreadOpen(this, r).start();
  }

  /**
  * Toon de boom als NHX-string in een popup
  **/
  public void toonTree() {
    if (root != null) {
      NewickFileWriter writer = new NewickFileWriter();
      MessageHandler.toonStringPopup(writer.maakNHXTree(root));
    }
  }

  /**
  * Sluit de boom en bereid specifiek werkvenster voor
  **/
  public void closeTree() {
    // view is null when no tree is open, and the empty panel is already shown then.
    if (view != null)
      werkvenster.remove(view);
    model = null;
    view = null;
    root = null;
    werkvenster.add(leegvenster, BorderLayout.CENTER);
    werkvenster.revalidate();
    werkvenster.repaint();
    setEnabledView(false);
  }

  /**
  * Ververs de achtergrond
  **/
  public void refreshBackGround() {
    if (view != null) {
      view.setBackground(TreePanel.kleurBackground);
      view.revalidate();
      view.repaint();
    }
  }

  /**
  * Zet bepaalde actie op geselecteerd
  **/
  public void setSelected(Action a, boolean value) {
    menu.setSelected(a, value);
    toolbar.setSelected(a, value);
  }

  /**
  * Zet de collapsed-status in popup en menu
  **/
  public void setCollapsed(boolean value) {
    popup.setCollapsed(value);
    menu.setCollapsed(value);
  }

  public TreePanel getTreePanel() {
    return this.view;
  }

  /**
  * Set de grootte van het scherm
  **/
  public void setSize(int b, int h) {
    super.setSize(b, h);
    validate();
  }

  /**
  * Open Popup menu
  **/
  public void toonPopup(int x, int y) {
    if (view != null)
      popup.show(view, x, y);
  }

  /**
  * Zoek naar bepaald string
  * Deze kan voorkomen in meerdere knopen
  **/
  public void toonZoekResultaten(String zoek) {
    ArrayList matches = new ArrayList();
    TekenKnoop zoekMatch = null;
    // view is used without a null check here, so this may only be called while a tree is open.
    view.getZoekStrings(matches, zoek);
    // With more than one match the user picks one; cancelling the dialog returns null, and then
    // nothing is selected.
    if (matches.size() > 1) {
      Object resultaten[] = matches.toArray();
      zoekMatch =
        (TekenKnoop) JOptionPane.showInputDialog(
          this,
          ApplicatieConstanten.MAAK_KEUZE,
          ApplicatieConstanten.DEFAULT_DIALOG_TITLE,
          JOptionPane.PLAIN_MESSAGE,
          new ImageIcon(ApplicatieConstanten.ICON_ZOEKEN),
          resultaten,
          resultaten[0]);
    } else if (matches.size() == 0)
      MessageHandler.showInfoMessage(this,ApplicatieConstanten.APPLICATIE_STRING_NOT_FOUND+zoek,ApplicatieConstanten.DEFAULT_DIALOG_TITLE);
    else
      zoekMatch = (TekenKnoop) matches.get(0);
    if (zoekMatch != null) {
      // The chosen node becomes the active node and is then moved to the origin of the drawing.
      TreePanel.actieveKnoop = zoekMatch;
      view.refresh();
      view.getTekenModel().transleerNaarOorsprong(zoekMatch);
    }
  }

  /**
  * Windows Activatie
  * Zodra het venster actief wordt; doet niets
  **/
  public void windowActivated(WindowEvent e) {
  }

  /**
  * Geeft de actie met de gegeven naam
  **/
  public Action getActie(String actie) {
    // Gives null for an unknown name.
    return (Action) acties.get(actie);
  }

  public Knoop getRootNode() {
    return root;
  }
}
