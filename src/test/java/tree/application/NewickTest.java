/*
 * These tests read Newick/NHX text through BoomVorm.lees and check the names, branch lengths and
 * NHX/VIS extras that arrive on the nodes. They also check which malformed inputs are rejected,
 * and that NewickFileWriter output reads back to the same tree shape. The keten and kind helpers
 * reach a named child by stepping past chains of artificial nodes, always taking the first child
 * of each.
 */
package tree.application;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Enumeration;

import org.junit.jupiter.api.Test;

import tree.Knoop;

/**
 * De regels van het lezen en schrijven van Newick / NHX.
 */
class NewickTest {
  /** Het aantal artificiele knopen tussen de ouder en zijn kind met de gegeven naam, of -1. */
  private static int keten(Knoop ouder, String naam) {
    // Each artificial node skipped adds one to aantal. The first child whose real node has the
    // name wins.
    for (Enumeration e = ouder.kinderen(); e.hasMoreElements();) {
      Knoop kind = (Knoop) e.nextElement();
      int aantal = 0;
      for (; kind.isArtificial(); aantal++)
        kind = (Knoop) kind.kinderen().nextElement();
      if (naam.equals(kind.getNaam()))
        return aantal;
    }
    return -1;
  }

  /**
   * Walks the same way as keten, but returns the real node, or null when no child matches.
   */
  private static Knoop kind(Knoop ouder, String naam) {
    for (Enumeration e = ouder.kinderen(); e.hasMoreElements();) {
      Knoop kind = (Knoop) e.nextElement();
      while (kind.isArtificial())
        kind = (Knoop) kind.kinderen().nextElement();
      if (naam.equals(kind.getNaam()))
        return kind;
    }
    return null;
  }

  @Test
  void leestNamenTaklengtesEnExtraInfo() throws Exception {
    Knoop root = BoomVorm.lees(
        "('it''s':0.5,B:0.123[&&NHX:B=90:S=Homo sapiens:T=9606:D=Y:Co=Y][&&VIS:C=16711680],C)R;");
    assertTrue(root.isRoot());
    assertEquals("R", root.getNaam());
    // The doubled quote inside the quoted label reads as a single apostrophe.
    assertEquals(0.5, kind(root, "it's").getTaklengte());
    assertFalse(kind(root, "it's").hasExtendedInfo());
    Knoop b = kind(root, "B");
    assertEquals(0.123, b.getTaklengte());
    assertEquals(90, b.getBootstrap());
    assertEquals("Homo sapiens", b.getSpeciesName());
    assertEquals(9606, b.getNCBIID());
    assertEquals(Boolean.TRUE, b.getDuplication());
    assertTrue(b.isCollapsed());
    assertEquals(Color.red, b.getKleur());
    // Een artificiele knoop per 0.01 taklengte, naar boven afgerond.
    assertEquals(50, keten(root, "it's"));
    // 0.123 / 0.01 is 12.3, which rounds up to 13; C has no branch length and so gets no chain.
    assertEquals(13, keten(root, "B"));
    assertEquals(0, keten(root, "C"));
  }

  @Test
  void foutieveTekst() {
    WrongFormatException fout = assertThrows(WrongFormatException.class, () -> BoomVorm.lees("(A:0.1,B:1..2);"));
    // The message repeats the rejected length text as written.
    assertEquals("Ongeldige taklengte 1..2", fout.getMessage());
    // The cases are a missing final semicolon, an unclosed parenthesis and a bare leaf without
    // parentheses.
    assertThrows(WrongFormatException.class, () -> BoomVorm.lees("(A:0.1,B:0.2)"));
    assertThrows(WrongFormatException.class, () -> BoomVorm.lees("(A,(B,C);"));
    assertThrows(WrongFormatException.class, () -> BoomVorm.lees("A;"));
  }

  @Test
  void schrijftEnLeestTerug() throws Exception {
    Knoop root = BoomVorm.lees("((A:0.1,B:0.25[&&NHX:B=7:Co=Y][&&VIS:C=16711680])AB:0.1"
        + "[&&NHX:S=Mus:T=10090:D=N],'E F':1000.3);");
    String tekst = new NewickFileWriter().maakNHXTree(root);
    // The writer turns the space into an underscore and writes lengths with five decimals.
    assertTrue(tekst.contains("E_F:1000.30000"), tekst);
    // vorm sorts the children, so a change in child order after writing does not fail the
    // comparison.
    assertEquals(BoomVorm.vorm(root).replace("E F", "E_F"), BoomVorm.vorm(BoomVorm.lees(tekst)));
  }
}
