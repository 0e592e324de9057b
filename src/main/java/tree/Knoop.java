package tree;

import java.awt.Color;
import java.util.Enumeration;

/**
 * Een knoop van een ingelezen boom.
 * Een artificiele knoop staat tussen een ouder en zijn echte kind
 * en geeft de taklengte weer.
 */
public interface Knoop {
    /**
     * Raw Enumeration; ModelKnoop casts every element to Knoop.
     */
    Enumeration kinderen();
    boolean isBlad();
    String getNaam();
    /**
     * May be null; the label then shows no branch length.
     */
    Double getTaklengte();
    boolean isArtificial();
    boolean isRoot();
    boolean isCollapsed();
    void setCollapsed(boolean collapsed);
    boolean hasExtendedInfo();
    Integer getBootstrap();
    Integer getNCBIID();
    String getSpeciesName();
    Boolean getDuplication();
    /**
     * Null means no own colour, so TekenKnoop inherits the nearest ancestor's.
     */
    Color getKleur();
}
