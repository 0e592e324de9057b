/*
 * Splits character input into tokens for a Newick-style tree text: brackets, commas, colons, a
 * semicolon end marker, bracketed comments and quoted or unquoted identifiers. Each nextToken call
 * runs a small state machine from BEGIN_STAAT until a token ends, appending the token's text to
 * the caller's buffer and returning its kind. A one-character pushback lets the delimiter or
 * whitespace that ends an identifier be read again on the next call. If the input runs out before
 * a token is complete, the call returns TOKEN_UNEXPECTED_EOF.
 */
package tree.application;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

public class LexicalAnalyser
{

       /**
        * Token kinds returned by nextToken; the parser compares its result against these values.
        */
       public final static int TOKEN_UNEXPECTED_EOF = -1; // Onverwacht einde van de invoer
       public final static int TOKEN_ID = 0; // Identificatie
       public final static int TOKEN_COMMENTAAR = 1; // Commentaar tag
       public final static int TOKEN_HAAKJE_OPEN = 2; // Haakje open
       public final static int TOKEN_HAAKJE_DICHT = 3; // Haakje dicht
       public final static int TOKEN_EOF = 4; // End Of File
       public final static int TOKEN_DUBBEL_PUNT = 5; // Dubbel punt
       public final static int TOKEN_KOMMA = 6; // komma
       public final static int TOKEN_UNKNOWN = 7; // onbekend

       /**
        * Internal scanner states; their values (10 to 22) do not overlap the token kinds (-1 to
        * 7).
        */
       private final int BEGIN_STAAT = 10;
       private final int EINDE_TOKEN = 11;
       private final int EIND_STAAT_HAAKJE_OPEN = 12;
       private final int EIND_STAAT_HAAKJE_DICHT = 13;
       private final int EIND_STAAT_KOMMA = 14;
       private final int EIND_STAAT_PUNT_KOMMA = 15;
       private final int EIND_STAAT_DUBBEL_PUNT = 16;
       private final int BEZIG_MET_COMMENTAAR = 17;
       /**
        * Entered on a quote inside a quoted identifier; the next character decides whether it was
        * an escaped quote or the closing quote.
        */
       private final int BEZIG_MET_ID_DOUBLE_QUOTE = 18;
       private final int EIND_STAAT_COMMENTAAR = 19;
       private final int EINDE_STAAT_ID = 20;
       private final int BEZIG_MET_ID_QUOTED = 21; // Binnen '...' bijv. 'This (is)
                                                   // a terrible: adres'
       private final int BEZIG_MET_ID_UNQUOTED = 22; // Zonder enkele quotes , bijv.
                                                     // This (is) a terrible: adres,

       private PushbackReader invoer;

       /**
       * Constructor voor een LexicalAnalyser
       * 
       * @param invoer Reader
       */
       public LexicalAnalyser(Reader invoer) throws IOException
       {
              // The pushback buffer holds one character, which is enough because each token
              // unreads at most one character.
              this.invoer = new PushbackReader(invoer);
       }

       /**
       * Geeft de volgende token. Hierbij wordt de bijbehorende waarde in
       * <code>waarde</code> opgeslagen. <code>waarde</code> is een StringbBuffer. Dit
       * opbouwen van deze buffer moet in deze methode geschieden.
       * 
       * @return de soort token die wordt teruggeven als resultaat
       * @throws IOException
       */
       public int nextToken(StringBuffer waarde) throws IOException
       {

              // The caller's buffer is only appended to and never cleared here, so it must be
              // empty on entry or earlier text will prefix the token's value.
              int token = TOKEN_UNKNOWN;
              int staat = BEGIN_STAAT;



              // Het einde van de invoer (-1) wordt als char '\uFFFF'
              char huidigTeken = (char) invoer.read();

              while ((huidigTeken != (char) -1) && (staat != EINDE_TOKEN))
              {

                     switch (staat)
                     {

                            // In the start state a single-character token ends at once, '[' starts
                            // a comment, a leading quote starts a quoted identifier, and any other
                            // non-whitespace character starts an unquoted identifier.
                            case BEGIN_STAAT:
                            {

                                   switch (huidigTeken)
                                   {
                                          case '(':
                                          {
                                                 waarde.append(huidigTeken);
                                                 staat = EINDE_TOKEN;
                                                 token = TOKEN_HAAKJE_OPEN;
                                                 break;
                                          }

                                          case ')':
                                          {
                                                 waarde.append(huidigTeken);
                                                 staat = EINDE_TOKEN;
                                                 token = TOKEN_HAAKJE_DICHT;
                                                 break;
                                          }

                                          case ',':
                                          {
                                                 waarde.append(huidigTeken);
                                                 staat = EINDE_TOKEN;
                                                 token = TOKEN_KOMMA;
                                                 break;
                                          }

                                          case ':':
                                          {
                                                 waarde.append(huidigTeken);
                                                 staat = EINDE_TOKEN;
                                                 token = TOKEN_DUBBEL_PUNT;
                                                 break;
                                          }

                                          // ';' is reported as TOKEN_EOF; any characters after it
                                          // are left unread in the stream.
                                          case ';':
                                          {
                                                 waarde.append(huidigTeken);
                                                 staat = EINDE_TOKEN;
                                                 token = TOKEN_EOF;
                                                 break;
                                          }

                                          // The opening bracket is not stored, so only the comment
                                          // text reaches the buffer.
                                          case '[':
                                                 staat = BEZIG_MET_COMMENTAAR;
                                                 break;

                                          default:
                                          {
                                                 // Whitespace between tokens is skipped and nothing
                                                 // is appended, so the loop moves on to read the next
                                                 // character.
                                                 if (Character.isWhitespace(huidigTeken))
                                                 {
                                                 }
                                                 else
                                                 {
                                                        // The opening quote is not stored; an unquoted
                                                        // identifier keeps its first character instead.
                                                        if (huidigTeken == '\'')
                                                               staat = BEZIG_MET_ID_QUOTED;
                                                        else
                                                        // unquoted
                                                        {
                                                               staat = BEZIG_MET_ID_UNQUOTED;
                                                               waarde.append(huidigTeken);
                                                        }
                                                 }
                                                 break;
                                          }

                                   }
                                   break;
                            }


                            // Comments do not nest, because the first ']' ends them: "[a[b]c]"
                            // yields the comment "a[b", and "c]" is left for later calls.
                            case BEZIG_MET_COMMENTAAR:
                            {
                                   if (huidigTeken == ']')
                                   {
                                          staat = EINDE_TOKEN;
                                          token = TOKEN_COMMENTAAR;
                                   }
                                   else
                                          waarde.append(huidigTeken);

                                   break;
                            }

                            // Two quotes in a row stand for one literal quote: 'it''s' gives i and
                            // t, then a quote, then a second quote that is appended, then s, then
                            // the closing quote, so the value is it's.
                            case BEZIG_MET_ID_DOUBLE_QUOTE:
                            {
                                   if (huidigTeken == '\'') // Een dubbele quote
                                   {
                                          staat = BEZIG_MET_ID_QUOTED;
                                          waarde.append(huidigTeken);
                                   }
                                   else
                                   {
                                          // The character after the closing quote belongs to the
                                          // next token, so it goes back into the stream for the
                                          // next call.
                                          invoer.unread(huidigTeken);
                                          staat = EINDE_TOKEN;
                                          token = TOKEN_ID;

                                   }
                                   break;
                            }

                            // Inside quotes every character is kept, including brackets, commas,
                            // colons and whitespace, as in 'This (is) a terrible: adres'.
                            case BEZIG_MET_ID_QUOTED:
                            {
                                   if (huidigTeken == '\'')
                                          staat = BEZIG_MET_ID_DOUBLE_QUOTE;
                                   else
                                          waarde.append(huidigTeken);
                                   break;
                            }

                            // An unquoted identifier ends at a delimiter or whitespace; a quote
                            // inside it is kept as an ordinary character.
                            case BEZIG_MET_ID_UNQUOTED:
                            {
                                   // De volgende tekens mogen niet in als ID wordt
                                   // gelezen.
                                   if (huidigTeken == ','
                                          || huidigTeken == ':'
                                          || huidigTeken == '('
                                          || huidigTeken == ')'
                                          || huidigTeken == '['
                                          || huidigTeken == ']'
                                          || huidigTeken == ';')
                                   {
                                          staat = EINDE_TOKEN;
                                          token = TOKEN_ID;
                                          // The delimiter is pushed back so the next call returns
                                          // it as its own token; without this the delimiter would
                                          // be lost.
                                          invoer.unread(huidigTeken);
                                   }
                                   else if (Character.isWhitespace(huidigTeken))
                                   {
                                          staat = EINDE_TOKEN;
                                          token = TOKEN_ID;
                                          // Pushed-back whitespace is skipped by the next call's
                                          // start state.
                                          invoer.unread(huidigTeken);
                                   }
                                   else
                                          waarde.append(huidigTeken);

                                   break;
                            }
                     }

                     // Nothing more is read once a token has ended, so the character after a
                     // single-character token stays in the stream for the next call.
                     if (staat != EINDE_TOKEN)
                            huidigTeken = (char) invoer.read();
              }

              // Controleer of er wel EOF inkomt
              if (huidigTeken == (char) -1 && token != TOKEN_EOF) // Unexpected EOF
                     token = TOKEN_UNEXPECTED_EOF;

              // An identifier with no delimiter before end of input, such as a final "A", returns
              // TOKEN_UNEXPECTED_EOF even though "A" is already in the buffer.
              return token;

       }
}
