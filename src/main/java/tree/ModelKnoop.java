package tree;

import java.util.ArrayList;
import java.util.Enumeration;

/**
 * Een knoop van de layout van de boom.
 * Bevat de ingelezen knoop, zijn plaats in de schijf en zijn kinderen.
 */
public class ModelKnoop {
    private final Knoop knoop;
    private final ArrayList kinderen = new ArrayList();
    // De dichtstbijzijnde echte nakomelingen, voorbij de artificiele knopen.
    private final ArrayList echteKinderen = new ArrayList();
    // Het aantal bladeren onder deze knoop.
    private int gewicht = 0;
    private CoordinaatE positie = new CoordinaatE();

/**
 * Constructor van <code>ModelKnoop</code>.
 * Maakt ook een <code>ModelKnoop</code> voor elke nakomeling.
 * @param  knoop
 *    een <code>Knoop</code>-object: de ingelezen knoop
 */
    public ModelKnoop(Knoop knoop) {
        this.knoop = knoop;
        Enumeration e = knoop.kinderen();
        // The whole subtree is built recursively here, one call level per tree level.
        while (e.hasMoreElements()) {
            ModelKnoop kind = new ModelKnoop((Knoop) e.nextElement());
            kinderen.add(kind);
            // Only leaves add weight; inner nodes sum their children.
            gewicht += kind.gewicht;
            // Artificial children pass on their real descendants, so runs of artificial nodes are
            // skipped.
            if (kind.knoop.isArtificial())
                echteKinderen.addAll(kind.echteKinderen);
            else
                echteKinderen.add(kind);
            }
        // A node without children counts as one leaf, so every weight is at least 1.
        if (kinderen.isEmpty())
            gewicht = 1;
    }

    public Knoop getKnoop() {
        return knoop;
    }

    public CoordinaatE getPositie() {
        return positie;
    }

    void setPositie(CoordinaatE positie) {
        this.positie = positie;
    }

    int getGewicht() {
        return gewicht;
    }

/**
 * Geeft de kinderen in de layout.
 * @param  eenvoudig
 *    of de artificiele knopen worden overgeslagen
 * @return een lijst van <code>ModelKnoop</code>-objecten
 */
    public ArrayList getKinderen(boolean eenvoudig) {
        // Returns the internal list itself, not a copy.
        return eenvoudig ? echteKinderen : kinderen;
    }
}
