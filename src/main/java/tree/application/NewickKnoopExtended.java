package tree.application;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

import tree.Knoop;

/**
 * Artificial nodes are chained between a parent and its real child by voegKindToe.
 * NewickFileWriter skips over them.
 */
public class NewickKnoopExtended implements Knoop
{
       private String name;
       private boolean isArtificial;
       /**
        * Keyed by each child's toString(), which for this class is the identity string from
        * Object. elements() does not follow insertion order.
        */
       private Hashtable children;

       private Double taklengte;
       private boolean isRoot, isCollapsed;
       private Integer bootstrap;

       // NHX Tree Info
       private String speciesName;
       private Boolean duplication;
       private Integer NCBIID;
       private Color kleur;

       private boolean bevatTaklengte = false;

       /*
       * Constructor voor een knoop met taklengte 0.
       * 
       * @param artificieel of de knoop artificieel is; een artificiele knoop krijgt
       * als naam zijn toString()
       */
       public NewickKnoopExtended(boolean artificieel)
       {
              // isRoot stays false here; setRoot must be called on the real root.
              this.isArtificial = artificieel;
              if (artificieel)
              {
                     this.name = toString(); // (=geheugenlocatie van knoop)
              }
              children = new Hashtable();
              // The default length of 0 makes getAantalArtificieleKnopen return 0 for such a node.
              taklengte = new Double(0);
       }


       /*
       * Constructor voor het creeren van een Artificiele Node met <code>taklengte<code>
       */
       public NewickKnoopExtended(Double taklengte)
       {
              // The identity string serves as the name, so every artificial node made here has a
              // distinct, non-null name.
              this.name = toString();
              this.taklengte = taklengte;
              children = new Hashtable();
              isArtificial = true;
              isRoot = false; // Een artificiele knoop is geen root

              bevatTaklengte = true;
       }


       /*
       * Voegt een kind toe, met <code>afstand</code> artificiele tussenknopen
       */
       protected void voegKindToe(int afstand, Knoop knoop)
       {
              NewickKnoopExtended kunstKnoop;
              // For example, afstand 3 gives this -> k1 -> k2 -> k3 -> knoop. Zero or a negative
              // value adds knoop directly.
              if (afstand > 0)
              {
                     kunstKnoop = new NewickKnoopExtended(true);
                     voegKindToe(kunstKnoop);

                     NewickKnoopExtended vorigeKunstKnoop = null;
                     // The first artificial node is created above, so the loop adds afstand - 1
                     // more.
                     for (int i = 1; i < afstand; i++)
                     {
                            vorigeKunstKnoop = kunstKnoop;
                            kunstKnoop = new NewickKnoopExtended(true);
                            vorigeKunstKnoop.voegKindToe(kunstKnoop);
                     }
                     kunstKnoop.voegKindToe(knoop);
              }
              else
              {
                     voegKindToe(knoop);
              }
       }


       /*
       * Private voeg kind toe
       *
       * @param kind een enkele Knoop die moet worden toegevoegd
       */
       private void voegKindToe(Knoop kind)
       {
              // A child whose toString() equals an existing key replaces that entry.
              children.put(kind.toString(), kind);
       }

       /*
       * Geeft een Enumeratie van alle kinderen.
       * 
       * @return een Enumeratie van alle kinderen.
       */
       public Enumeration kinderen()
       {
              return children.elements();
       }

       /*
       * Geeft aan of de knoop een blad is.
       *
       * @return <code>true</code> indien er geen kinderen zijn, anders <code>false</code>
       */
       public boolean isBlad()
       {
              return (children.size() == 0);
       }

       /**
       * Geeft de naam van de Node
       */
       public String getNaam()
       {
              return name;
       }

       /*
       * Geef het Color (waarden 0-255 voor Red en voor Green en voor Blue ) voor een
       * TreeNode.
       * 
       * @return Color (<code>null</code> als deze nog niet is opgegeven)
       */
       public Color getKleur()
       {
              return kleur;
       }


       /*
       * Geeft aan of de Node een artificiele knoop is.
       */
       public boolean isArtificial()
       {
              return isArtificial;
       }

       /*
       * Geef de Taklengte (waarden voor Taklengte ) van een Knoop.
       * 
       * @return Taklengte (<code>null</code> als deze nog niet is opgegeven)
       */
       public Double getTaklengte()
       {
              return taklengte;
       }


       public Integer getBootstrap()
       {
              return bootstrap;
       }

       public String getSpeciesName()
       {
              return speciesName;
       }

       /*
       * Geeft aan of de knoop een duplicatie is.
       * 
       * @return (Boolean) <code>null</code> als dit niet is opgegeven
       */
       public Boolean getDuplication()
       {
              return duplication;
       }

       public Integer getNCBIID()
       {
              return NCBIID;
       }

       /*
       * Geeft aan of er NHX-informatie voor deze knoop is.
       * 
       * @return <code>true</code> indien kleur, bootstrap, soortnaam, NCBI-id of
       * duplicatie is opgegeven
       */
       public boolean hasExtendedInfo()
       {
              // isCollapsed and taklengte are not counted here.
              if (kleur != null || bootstrap != null || speciesName != null || NCBIID != null || duplication != null)
                     return true;
              return false;
       }

       public void setSpeciesName(String speciesName)
       {
              this.speciesName = speciesName;
       }

       public void setDuplication(Boolean duplication)
       {
              this.duplication = duplication;
       }

       public void setNCBIID(Integer taxId)
       {
              NCBIID = taxId;
       }

       public boolean isCollapsed()
       {
              return isCollapsed;
       }

       public void setTaklengte(Double l)
       {
              taklengte = l;
       }

       public void setCollapsed(boolean collapsed)
       {
              isCollapsed = collapsed;
       }

       public void setBootstrap(Integer d)
       {
              bootstrap = d;
       }

       public void setName(String s)
       {
              name = s;
       }

       protected int getAantalArtificieleKnopen()
       {
              // One artificial node per 0.01 of branch length, rounded up and capped at 60: 0.123
              // gives 13 and 0.75 gives 60. taklengte must be non-null here, and a negative length
              // gives zero or less.
              int aantal = (int) Math.ceil(this.taklengte.doubleValue() * 100) * ApplicatieConstanten.NKE_VERMENIGVULDIG_TAKLENGTE_MET;
              // max 60 knopen
              if (aantal > ApplicatieConstanten.NKE_MAX_AANTAL_ARTIFICIEEL)
                     return ApplicatieConstanten.NKE_MAX_AANTAL_ARTIFICIEEL;
              return aantal;
       }


       /*
       * Geeft aan of deze knoop de root is.
       * 
       * @return <code>true</code> indien dat het geval is met deze knoop.
       */
       public boolean isRoot()
       {
              return isRoot;
       }

       /*
       * Markeert deze knoop als root.
       */
       public void setRoot()
       {
              isRoot = true;

       }

       public void setKleur(Color kleur)
       {
              this.kleur = kleur;
       }

}
