package tree;

import java.util.ArrayList;

/**
 * Het model van de boom: de layout in de schijf van Poincare.
 * De root staat in het midden; de kinderen van een knoop delen zijn
 * hoek naar verhouding van het aantal bladeren eronder en staan
 * een stap van hun ouder, gezien vanuit die ouder.
 */
public class Model {
    // Het deel van de stap dat een knoop van de realistische boom krijgt: een tak van
    // 0.1 telt 10 artificiele knopen, zodat hij ongeveer een gewone stap lang is.
    private static final double STAP_REALISTISCH = 0.1;
    private static final double VOLLE_CIRKEL = 2 * Math.PI;
    private final ModelKnoop root;
    private double taklengte;
    private boolean eenvoudig = true;

/**
 * Constructor van <code>Model</code>.
 * <br>
 *    <p>Parameters: de root van de boom en de taklengte.
 * @param  root
 *    een <code>Knoop</code>-object: de root van de ingelezen boom
 * @param  taklengte
 *    de afstand tot het midden van een kind van de root in het midden (tussen 0 en 1)
 */
    public Model(Knoop root, double taklengte) {
        this.root = new ModelKnoop(root);
        this.taklengte = taklengte;
        layout();
    }

/**
 * Toont de regelmatige boom (true) of de boom met de artificiele knopen (false).
 */
    public void toonEenvoudig(boolean eenvoudig) {
        this.eenvoudig = eenvoudig;
        layout();
    }

/**
 * Maakt elke stap langer of korter; de taklengte blijft tussen 0 en 1.
 */
    public void langereTakken(boolean omhoog) {
        // Growing is capped at 0.95 so a step stays inside the disc. For example 0.8 becomes 0.95
        // instead of 1.0. Shrinking divides and so stays above 0.
        if (omhoog)
            taklengte = Math.min(taklengte * 1.25, 0.95);
        else
            taklengte = taklengte / 1.25;
        layout();
    }

    public ModelKnoop getRoot() {
        return root;
    }

    public boolean isEenvoudig() {
        return eenvoudig;
    }

    private void layout() {
        // The root sits at the origin and owns the full circle, starting at angle 0.
        root.setPositie(new CoordinaatE());
        plaatsKinderen(root, 0, VOLLE_CIRKEL);
    }

/**
 * Plaatst de kinderen van een knoop en hun nakomelingen.
 * @param  ouder
 *    de geplaatste knoop
 * @param  begin
 *    het begin van zijn hoek, gezien vanuit de knoop zelf
 * @param  breedte
 *    de breedte van zijn hoek
 */
    private void plaatsKinderen(ModelKnoop ouder, double begin, double breedte) {
        ArrayList kinderen = ouder.getKinderen(eenvoudig);
        CoordinaatE positie = ouder.getPositie();
        // In the realistic tree every artificial node is one tenth of a step.
        double stap = eenvoudig ? taklengte : taklengte * STAP_REALISTISCH;
        int totaal = 0;
        // Every weight is at least 1, so totaal is positive whenever the loop below runs.
        for (int i = 0; i < kinderen.size(); i++)
            totaal += ((ModelKnoop) kinderen.get(i)).getGewicht();
        for (int i = 0; i < kinderen.size(); i++) {
            ModelKnoop kind = (ModelKnoop) kinderen.get(i);
            // The angle is shared in proportion to leaves. For example weights 1 and 3 over 2π
            // give π/2 and 3π/2.
            double deel = breedte * kind.getGewicht() / totaal;
            // The child is built at hyperbolic step stap from the origin, in the middle of its
            // share, then moved by the translation taking the origin to the parent.
            CoordinaatE kindPositie = CoordinaatE.pool(stap, begin + deel / 2).transleerTerug(positie);
            kind.setPositie(kindPositie);
            // De randen van het deel liggen op de rand van de schijf; gezien vanuit het kind
            // begrenzen ze zijn eigen hoek.
            CoordinaatE rand1 = CoordinaatE.pool(1, begin).transleerTerug(positie).transleer(kindPositie);
            CoordinaatE rand2 = CoordinaatE.pool(1, begin + deel).transleerTerug(positie).transleer(kindPositie);
            double kindBreedte = VOLLE_CIRKEL;
            // A share of the full circle has both edges at the same point, so the difference would
            // be 0; keep the full circle instead.
            if (deel < VOLLE_CIRKEL)
                kindBreedte = ((rand2.hoek() - rand1.hoek()) % VOLLE_CIRKEL + VOLLE_CIRKEL) % VOLLE_CIRKEL;
            plaatsKinderen(kind, rand1.hoek(), kindBreedte);
            begin += deel;
            }
    }
}
