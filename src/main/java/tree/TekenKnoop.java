package tree;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Een getekende knoop van de boom: zijn huidige plaats in de schijf,
 * zijn plaats op het scherm, zijn label en zijn kleur.
 */
public class TekenKnoop {
    private final ModelKnoop modelKnoop;
    private final ArrayList kinderen = new ArrayList();
    private final KnoopLabel label = new KnoopLabel();
    private final CoordinaatS scherm = new CoordinaatS();
    // De groepskleur van deze knoop of van zijn dichtstbijzijnde voorouder die er een heeft.
    private final Color groepKleur;
    private Color kleur;
    private CoordinaatE positie;
    // De plaats bij het begin van de translatie.
    private CoordinaatE startPositie;

/**
 * Constructor van <code>TekenKnoop</code>.
 * <br>
 *    <p>Parameters: de knoop van de layout en de getekende ouder.
 * @param  modelKnoop
 *    een <code>ModelKnoop</code>-object
 * @param  ouder
 *    de getekende ouder, of null voor de root
 */
    TekenKnoop(ModelKnoop modelKnoop, TekenKnoop ouder) {
        this.modelKnoop = modelKnoop;
        Color eigen = modelKnoop.getKnoop().getKleur();
        // The own colour wins. A root without one has no group colour; any other node inherits its
        // parent's. The parent must therefore be built first.
        groepKleur = (eigen != null || ouder == null) ? eigen : ouder.groepKleur;
        // The root always uses kleurRoot, even with an own colour.
        if (ouder == null)
            kleur = TreePanel.kleurRoot;
        else
            kleur = (groepKleur != null) ? groepKleur : TreePanel.kleurKnopen;
        // Both refer to the layout's position. Translations replace positie with new objects
        // instead of changing it.
        positie = startPositie = modelKnoop.getPositie();
    }

    public ModelKnoop getModelKnoop() {
        return modelKnoop;
    }

    public KnoopLabel getLabel() {
        return label;
    }

    public CoordinaatE getPositie() {
        return positie;
    }

    public Color getKleur() {
        return kleur;
    }

    ArrayList getKinderen() {
        return kinderen;
    }

    CoordinaatS getScherm() {
        return scherm;
    }

    void setPositie(CoordinaatE positie) {
        this.positie = positie;
    }

    CoordinaatE getStartPositie() {
        return startPositie;
    }

/**
 * De huidige plaats wordt het begin van de volgende translatie.
 */
    void endTranslation() {
        // Without this, the next drag would start again from the old places.
        startPositie = positie;
    }

/**
 * Zet de knoop terug op zijn plaats in de layout.
 */
    void herstel() {
        // Discards every translation and picks up the layout's current position.
        positie = startPositie = modelKnoop.getPositie();
    }

    public boolean isCollapsed() {
        return modelKnoop.getKnoop().isCollapsed();
    }

    public void setCollapsed(boolean collapsed) {
        modelKnoop.getKnoop().setCollapsed(collapsed);
    }

/**
 * Kleurt deze knoop.
 */
    public void setColor(Color kleur) {
        this.kleur = kleur;
    }

/**
 * Kleurt deze knoop en alle knopen eronder.
 */
    public void refreshKleur(Color kleur) {
        // Recolours the whole drawn subtree, overriding the group colours of descendants.
        this.kleur = kleur;
        for (int i = 0; i < kinderen.size(); i++)
            ((TekenKnoop) kinderen.get(i)).refreshKleur(kleur);
    }

/**
 * Geeft de naam van de knoop.
 */
    public String toString() {
        String naam = modelKnoop.getKnoop().getNaam();
        return (naam == null) ? "" : naam;
    }
}
