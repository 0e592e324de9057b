package tree;

import java.awt.Rectangle;

/**
 * Het label van een getekende knoop: waar het getekend is en
 * waar zijn collapse-vakje ligt.
 */
public class KnoopLabel {
    /**
     * Reused on every paint; getVlak returns a copy, so callers cannot move it.
     */
    private final Rectangle vlak = new Rectangle();
    // De breedte van het collapse-vakje links in het label, 0 zonder vakje.
    private int collapseBreedte = 0;

    void zet(int x, int y, int breedte, int hoogte, int collapseBreedte) {
        vlak.setBounds(x, y, breedte, hoogte);
        this.collapseBreedte = collapseBreedte;
    }

/**
 * Het label wordt niet getekend.
 */
    void verberg() {
        // A zero-size rectangle contains no point, so a hidden label is never hit.
        zet(0, 0, 0, 0, 0);
    }

/**
 * Geeft de plaats waar het label of de stip getekend is.
 */
    public Rectangle getVlak() {
        return new Rectangle(vlak);
    }

    boolean bevat(int x, int y) {
        return vlak.contains(x, y);
    }

/**
 * Geeft aan of het punt op het collapse-vakje van het label ligt.
 */
    public boolean moetCollapsen(int x, int y) {
        // The box is the leftmost collapseBreedte pixels. With width 0, as for dots, this is
        // always false.
        return bevat(x, y) && x < vlak.x + collapseBreedte;
    }
}
