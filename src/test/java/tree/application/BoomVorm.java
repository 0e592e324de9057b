package tree.application;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import tree.Knoop;

/**
 * Hulp voor de tests: leest een boom en geeft zijn vorm als tekst, zonder de
 * artificiele knopen en met de kinderen gesorteerd (hun volgorde volgt een Hashtable).
 */
public class BoomVorm {
  public static Knoop lees(String tekst) throws Exception {
    return new GrammaticalAnalyser(new LexicalAnalyser(new StringReader(tekst))).analyse();
  }

  public static String vorm(Knoop knoop) {
    List<String> kinderen = new ArrayList<>();
    for (Enumeration e = knoop.kinderen(); e.hasMoreElements();) {
      Knoop kind = (Knoop) e.nextElement();
      // Follows a chain of artificial nodes down through each one's first child to the real node,
      // so a chain of any length gives the same text.
      while (kind.isArtificial())
        kind = (Knoop) kind.kinderen().nextElement();
      kinderen.add(vorm(kind));
    }
    // Sorting the children's texts makes equal trees give equal text, whatever order the Hashtable
    // returns.
    Collections.sort(kinderen);
    return kinderen + knoop.getNaam() + ":" + (knoop.isRoot() ? "" : knoop.getTaklengte())
        + "[" + knoop.getBootstrap() + "," + knoop.getSpeciesName() + "," + knoop.getNCBIID() + ","
        + knoop.getDuplication() + "," + knoop.isCollapsed() + "," + knoop.getKleur() + "]";
  }
}
