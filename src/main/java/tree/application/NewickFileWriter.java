package tree.application;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Enumeration;

import tree.Knoop;

/**
* Zet een boom om naar een Newick (NH) of Newick Extended (NHX) string.
*/
public class NewickFileWriter
{

       private DecimalFormat df;

       public NewickFileWriter()
       {
              // This starts from the default locale's number format, then forces '.' as the
              // decimal separator so output matches in locales that use ','. Grouping is off,
              // since a ',' in 1,000.00000 would split the tree.
              df = (DecimalFormat) NumberFormat.getInstance();
              df.setGroupingUsed(false);
              df.setMinimumFractionDigits(5); // Minimaal 5 cijfers na de komma
              // With at least five fraction digits, 0.1 is written as "0.10000" and 0.1234567 as
              // "0.12346".
              DecimalFormatSymbols dfs = new DecimalFormatSymbols();
              dfs.setDecimalSeparator('.');
              df.setDecimalFormatSymbols(dfs);
       }

       /**
       * Geeft Newick weer zonder Extended informatie
       * 
       * @param wortelKnoop Knoop
       * @return String
       */
       public String maakNHTree(Knoop wortelKnoop)
       {
              StringBuffer tree = new StringBuffer();
              // NH and NHX output come from the same walk; only the extended flag differs. ';'
              // closes the tree.
              tree = maakTreeRecursief(tree, wortelKnoop, false);
              tree.append(";");
              return tree.toString();
       }

       /**
       * Genereert de NHX Tree
       * 
       * @param wortelKnoop Knoop
       * @return String
       */
       public String maakNHXTree(Knoop wortelKnoop)
       {
              StringBuffer tree = new StringBuffer();
              tree = maakTreeRecursief(tree, wortelKnoop, true);
              tree.append(";");
              return tree.toString();
       }

       /**
       * Maak de extended info voor een knoop
       * 
       * @param knoop Knoop
       * @return String
       */
       private String maakExtendedInfo(Knoop knoop)
       {
              StringBuffer buff = new StringBuffer("");
              // Co=Y is written only when some other field makes hasExtendedInfo true, so a
              // collapse flag alone adds nothing.
              if (knoop.hasExtendedInfo())
              {
                     buff.append(ApplicatieConstanten.NFW_EXTENDED_OPEN);
                     if (knoop.getBootstrap() != null)
                            buff.append(ApplicatieConstanten.NFW_EXTENDED_BOOTSTRAP).append(knoop.getBootstrap().toString());
                     if (knoop.isCollapsed())
                            buff.append(ApplicatieConstanten.NFW_EXTENDED_COLLAPSED);
                     if (knoop.getNCBIID() != null)
                            buff.append(ApplicatieConstanten.NFW_EXTENDED_NCBI_ID).append(knoop.getNCBIID().toString());
                     if (knoop.getSpeciesName() != null)
                            buff.append(ApplicatieConstanten.NFW_EXTENDED_SPECIES_NAME).append(knoop.getSpeciesName());
                     if (knoop.getDuplication() != null)
                     {
                            if (knoop.getDuplication().booleanValue() == true)
                                   buff.append(ApplicatieConstanten.NFW_EXTENDED_DUPLICATION_YES);
                            else
                                   buff.append(ApplicatieConstanten.NFW_EXTENDED_DUPLICATION_NO);
                     }
                     buff.append("]");
                     if (knoop.getKleur() != null)
                     {
                            buff.append(ApplicatieConstanten.NFR_EXTENDED_KENMERK_EIGEN);
                            // The colour is the packed ARGB int, so opaque red is written as
                            // C=-65536.
                            buff.append(ApplicatieConstanten.NFW_EXTENDED_KLEUR).append(knoop.getKleur().getRGB());
                            buff.append("]");
                     }
              }

              return buff.toString();
       }

       /**
       * Geeft de (sub-)boom weer in NHX-format vanaf een opgegeven Node.
       * 
       * @param buff StringBuffer
       * @param knoop Knoop
       * @param extended boolean
       * @return StringBuffer
       */
       private StringBuffer maakTreeRecursief(StringBuffer buff, Knoop knoop, boolean extended)
       {
              Knoop knoopkind;
              // Run door Root en zet deze om naar Newick
              Enumeration enumeration = knoop.kinderen(); // Knopen uit Hashtable
              // Leaves get no parentheses, only their name and length.
              if (enumeration.hasMoreElements())
              {
                     buff.append('(');
                     do
                     {
                            knoopkind = (Knoop) enumeration.nextElement(); // Knopen uit Hashtable

                            // Ga naar het niet artificiele kind
                            while (knoopkind.isArtificial())
                            {
                                   // Only the first child of an artificial node is followed. The
                                   // skipped nodes' own lengths are not written.
                                   knoopkind = (Knoop) knoopkind.kinderen().nextElement();
                            }
                            // Child order follows the children Hashtable, not insertion order.
                            buff = maakTreeRecursief(buff, knoopkind, extended);
                            if (enumeration.hasMoreElements())
                                   buff.append(',');
                     }
                     while (enumeration.hasMoreElements());
                     buff.append(')'); // Keer terug naar de vorige Node (ouder)
              }

              // De root heeft geen taklengte
              if (knoop.isRoot() == false)
              {
                     // Alle andere knopen krijgen een taklengte en een naam
                     // (geen naam dan is dit "" )

                     buff.append((knoop.getNaam() == null) ? "" : changeString(knoop.getNaam()));
                     buff.append(":");
                     // Spaces in names become '_'. A missing name or length leaves that part
                     // empty, for example ":0.50000" or "A:".
                     buff.append((knoop.getTaklengte() == null) ? "" : df.format(knoop.getTaklengte().doubleValue()));

              }
              if (extended)
                     buff.append(maakExtendedInfo(knoop));
              return buff;
       }

       /**
       * Vervang ' ' door '_'
       * 
       * @param origineelS String
       * @return String
       */
       public String changeString(String origineelS)
       {
              char oudChar, nieuwChar;
              StringBuffer extraInfo = new StringBuffer("");
              // Only spaces are replaced; other Newick delimiters such as ':' or '(' pass through
              // unchanged.
              for (int i = 0; i < origineelS.length(); i++)
              {
                     oudChar = origineelS.charAt(i);
                     if (oudChar == ' ')
                            nieuwChar = '_';
                     else
                            nieuwChar = oudChar;
                     extraInfo.append(nieuwChar);
              }
              return extraInfo.toString();
       }
}
