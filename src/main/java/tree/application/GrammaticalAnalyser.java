/*
 * Builds a tree of NewickKnoopExtended nodes from Newick text by recursive descent over tokens
 * supplied by a LexicalAnalyser. analyse() reads the first token and calls tree(), which descends
 * through nakomelingen(), subtree() and the label, branch_length and info rules; each rule decides
 * from the current token's type and pulls the next token through controleer() or nextToken(). The
 * tree is built as tokens are accepted: controleer() hands '(', ',' and ')' to helpers that keep
 * the node being filled in huidig and park parents and finished siblings on stapel, with per-level
 * sibling counts on aantallen. Names, lengths and extended info are written into huidig before
 * their token is consumed.
 */
package tree.application;

import java.awt.Color;
import java.io.IOException;
import java.util.Stack;
import java.util.StringTokenizer;

import tree.Knoop;

/*
 * Tokentypes van de LexicalAnalyser:
 * -1 einde van file, 0 label, 1 info, 2 haakje open, 3 haakje dicht,
 * 4 puntkomma, 5 dubbelpunt, 6 komma.
 */
public class GrammaticalAnalyser {
	/**
	 * Source of tokens; each call fills a buffer with the token text and returns its type.
	 */
	private LexicalAnalyser la;
	/**
	 * Together with type, holds the current look-ahead token; the rules choose from type and read
	 * token only when storing it.
	 */
	private String token;
	private int type;
	/**
	 * Commas seen at the current nesting level, which equals the number of finished siblings
	 * pushed on stapel since the matching '('.
	 */
	private int aantal;
	/**
	 * Mixed stack: each '(' pushes the enclosing node and each ',' pushes the finished sibling
	 * above it, so a ')' can pop aantal siblings and then the parent.
	 */
	private Stack stapel;
	/**
	 * Saved aantal of each enclosing level, pushed on '(' and restored on ')'.
	 */
	private Stack aantallen;
	private NewickKnoopExtended huidig;
	private NewickKnoopExtended root;
	
	public GrammaticalAnalyser (LexicalAnalyser la) {
		this.la = la;
		this.stapel = new Stack();
		this.aantallen = new Stack();
		this.aantal = 0;
		// Starting node; the outermost '(' pushes it as the parent, so after the final ')' it is
		// back in huidig and becomes the returned root.
		this.huidig = new NewickKnoopExtended(false);
	}
	
	private void nextToken () throws WrongFormatException, IOException {
		StringBuffer buffer = new StringBuffer();
		this.type = this.la.nextToken(buffer);
		// An unexpected end is turned into a WrongFormatException here, so no grammar rule has to
		// check for it.
		if (this.type == LexicalAnalyser.TOKEN_UNEXPECTED_EOF)
			throw new WrongFormatException("Onverwacht einde van file");
		
		this.token = buffer.toString();
	}
	
	private void verwerkHaakjeOpen() {
		this.stapel.push(this.huidig);
		this.aantallen.push(new Integer(this.aantal));
		// The fresh node is the first child of the node just pushed.
		this.huidig = new NewickKnoopExtended(false);
		this.aantal = 0;
	}
	
	/**
	 * Example for "(A,B,C)": stapel holds R, A, B with aantal 2, and huidig is C; the temporary
	 * stack becomes C, B, A with A on top, R is popped back into huidig, and popping the temporary
	 * stack adds A, B and C to R in source order, each with its own getAantalArtificieleKnopen()
	 * value.
	 */
	private void verwerkHaakjeDicht() {
		Stack stack = new Stack();
		stack.push(this.huidig);
		for (int i=0; i<this.aantal; i++)
			stack.push(this.stapel.pop());
		// This pop only finds the parent because exactly aantal siblings were taken off above it.
		this.huidig = (NewickKnoopExtended) this.stapel.pop();	
		this.aantal = ((Integer) this.aantallen.pop()).intValue();
		NewickKnoopExtended knoop;
		while (!stack.empty()) {
			knoop = (NewickKnoopExtended) stack.pop();
			this.huidig.voegKindToe(knoop.getAantalArtificieleKnopen(), knoop);
		}
	}
	
	private void verwerkKomma() {
		this.aantal++;
		this.stapel.push(huidig);
		this.huidig = new NewickKnoopExtended(false);
	}
	
	private void verwerkNaam() {
		this.huidig.setName(this.token);
	}
	
	private void verwerkInfo() {
		// Example: "&&NHX:B=95:D=Y" loses its first five characters to give ":B=95:D=Y", which the
		// tokenizer returns as ":", "B=95", ":", "D=Y"; the ":" parts match no prefix and are
		// skipped, B=95 sets bootstrap 95, and D=Y sets duplication to true.
		if (this.token.startsWith(ApplicatieConstanten.NFR_EXTENDED_KENMERK)) {
			
			StringTokenizer tk = new StringTokenizer(this.token.substring(ApplicatieConstanten.NFR_EXTENDED_KENMERK.length()),":",true);
			String deel;
			while (tk.hasMoreTokens()) {
				deel = tk.nextToken(":"); // scheidingsteken is :
				if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_BOOTSTRAP)) {
					// A value that is not an integer makes parseInt throw NumberFormatException,
					// which passes out as is, unlike branch length errors.
					this.huidig.setBootstrap(new Integer(Integer.parseInt(deel.substring(deel.indexOf('=')+1))));  // Split op '='
				}
				else if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_SPECIES_NAME)) {
					this.huidig.setSpeciesName(deel.substring(deel.indexOf("=")+1));
				}
				else if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_NCBI_ID)) {
					this.huidig.setNCBIID(new Integer(Integer.parseInt(deel.substring(deel.indexOf("=")+1))));
				}
				else if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_COLLAPSED)) {
					// Only an uppercase 'Y' right after '=' counts as yes; any other character
					// clears the flag, and the same holds for duplication below.
					if (deel.charAt(deel.indexOf("=")+1) == 'Y') {
						this.huidig.setCollapsed(true);						
					}
					else {
						this.huidig.setCollapsed(false);
					}
				}
				else if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_DUPLICATION)) {
					if (deel.charAt(deel.indexOf("=")+1) == 'Y') {
						this.huidig.setDuplication(new Boolean(true));
					}
					else {
						this.huidig.setDuplication(new Boolean(false));
					}
				}
			}
		}
		else if (this.token.startsWith("&&VIS")) {
			
			StringTokenizer tk = new StringTokenizer(this.token.substring(5),":",true);
			String deel;
			while (tk.hasMoreTokens()) {
				deel = tk.nextToken(":"); // scheidingsteken is :
				if (deel.startsWith(ApplicatieConstanten.NKE_EXTENDED_KLEUR)) {
					// Color(int) takes a packed 0xRRGGBB value and is opaque, so "&&VIS:C=255"
					// gives pure blue and C=16711680 gives pure red.
					this.huidig.setKleur(new Color(Integer.parseInt(deel.substring(deel.indexOf('=')+1))));
				}
			}
		}
	}
	
	/**
	 * "0.5" is stored as 0.5, while "abc" ends the parse with a WrongFormatException that quotes
	 * the token.
	 */
	private void verwerkTaklengte() throws WrongFormatException {
		try {
		    this.huidig.setTaklengte(new Double(Double.parseDouble(this.token)));
		}
		catch (NumberFormatException e) {
		    throw new WrongFormatException("Ongeldige taklengte "+this.token);
		}
	}
	
	/**
	 * Accepts the current token only if its type is the expected one; it then runs the structural
	 * step for '(', ')' or ',' and advances, except after the closing token, so nothing is read
	 * past the end of the tree. Any other type, or a null token, raises WrongFormatException with
	 * the given message.
	 */
	private void controleer (int verwachtType, String foutmelding) throws WrongFormatException, IOException {
		if (this.token != null && this.type == verwachtType) {
			switch (this.type) {
				case LexicalAnalyser.TOKEN_HAAKJE_OPEN: // haakje open
					verwerkHaakjeOpen();
				break;
				case LexicalAnalyser.TOKEN_HAAKJE_DICHT: // haakje dicht
					verwerkHaakjeDicht();
				break;
				case LexicalAnalyser.TOKEN_KOMMA: // komma
					verwerkKomma();
				break;
				default:
			}
			// Na de afsluitende puntkomma wordt niet verder gelezen.
			if (this.type != LexicalAnalyser.TOKEN_EOF)
				nextToken();
		}
		else {
			throw new WrongFormatException(foutmelding);
		}
	}
	
	/**
	 * Returns huidig, which after tree() is the starting node from the constructor, now holding
	 * the top-level children.
	 */
	public Knoop analyse () throws WrongFormatException, IOException {
		nextToken();
		tree();
		this.huidig.setRoot();
		return this.huidig;
	}
	
	private void tree () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				tree();
				
			break;
			case LexicalAnalyser.TOKEN_HAAKJE_OPEN:
				nakomelingen();
				// The outer ')' has already restored the root to huidig, so the optional label,
				// length and info that follow belong to the root.
				if (this.type == LexicalAnalyser.TOKEN_ID)
					root_label();
				if (this.type == LexicalAnalyser.TOKEN_DUBBEL_PUNT) {
					controleer(LexicalAnalyser.TOKEN_DUBBEL_PUNT,"Er werd een dubbelpunt verwacht");
					branch_length();
				}
				if (this.type == LexicalAnalyser.TOKEN_COMMENTAAR)
					info();
				controleer(LexicalAnalyser.TOKEN_EOF,"Geen puntkomma gevonden om tree af te sluiten");
			break;
			default: 
				// Geen lege bomen
				throw new WrongFormatException("Openend haakje van de boom werd niet gevonden");  
		}
	}
	
	private void nakomelingen () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				nakomelingen();
			break;
			case LexicalAnalyser.TOKEN_HAAKJE_OPEN:
				controleer(LexicalAnalyser.TOKEN_HAAKJE_OPEN,"Er werd een openend haakje verwacht");
				subtree();
				// Each comma first parks the finished sibling, and subtree() then fills the fresh
				// node.
				while (this.type == LexicalAnalyser.TOKEN_KOMMA) {
					controleer(LexicalAnalyser.TOKEN_KOMMA,"Er werd een komma verwacht");
					subtree();
				}
				controleer(LexicalAnalyser.TOKEN_HAAKJE_DICHT,"Er werd een sluitend haakje verwacht");
			break;
			default: 
				throw new WrongFormatException("Openend haakje van de nakomelingen werd niet gevonden");
		}
	}
	
	private void root_label () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_ID:
				// The name is stored before controleer() advances, because afterwards token
				// already holds the next token.
				verwerkNaam(); // Naam van root
				controleer(LexicalAnalyser.TOKEN_ID,"Er werd een rootlabel verwacht");
			break;
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				root_label();
			break;
			default: 
				throw new WrongFormatException("fout bij rootlabel");
		}
	}
	
	private void interne_knoop_label () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_ID:
				verwerkNaam(); // Naam van interne knoop
				controleer(LexicalAnalyser.TOKEN_ID,"Er werd een interne_knoop_label verwacht");
			break;
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				interne_knoop_label();
			break;
			default: 
				throw new WrongFormatException("fout bij interne_knoop_label");
		}
	}	
	
	private void blad_label () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_ID:
				verwerkNaam(); // Naam van blad.
				controleer(LexicalAnalyser.TOKEN_ID,"Er werd een blad_label verwacht");
			break;
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				blad_label();
			break;
			default: 
				throw new WrongFormatException("fout bij blad_label");
		}
	}
	
	private void branch_length () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_ID:
				verwerkTaklengte(); // Taklengte
				controleer(LexicalAnalyser.TOKEN_ID,"Er werd een taklengte verwacht");
			break;
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				nextToken();
				branch_length();
			break;
			default: 
				throw new WrongFormatException("fout bij branch_length");
		}
	}
	
	private void subtree () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_ID: // Alleen maar een blad dan.
				blad_label();
				if (this.type == LexicalAnalyser.TOKEN_DUBBEL_PUNT) {
					controleer(LexicalAnalyser.TOKEN_DUBBEL_PUNT,"Er werd een dubbelpunt verwacht");
					branch_length();
				}
				if (this.type == LexicalAnalyser.TOKEN_COMMENTAAR) // Doe wat extra info
					info();
			break;
			case LexicalAnalyser.TOKEN_HAAKJE_OPEN: // Begint met een haakje open
				nakomelingen();
				if (this.type == LexicalAnalyser.TOKEN_ID) 
					interne_knoop_label(); // Geheel vrijblijvend
				// As in tree(), nakomelingen() has already returned to this internal node, so the
				// label and length are set on it rather than on a child.
				if (this.type == LexicalAnalyser.TOKEN_DUBBEL_PUNT) {
					controleer(LexicalAnalyser.TOKEN_DUBBEL_PUNT,"Er werd een dubbelpunt verwacht");
					branch_length();
				}
				if (this.type == LexicalAnalyser.TOKEN_COMMENTAAR)
					info();
			break;
			case LexicalAnalyser.TOKEN_COMMENTAAR: // Info wordt hier overgeslagen
				nextToken();
				subtree();
			break;
			default: 
				throw new WrongFormatException("Openend haakje van de boom werd niet gevonden");
		}				
	}
	
	/**
	 * Accepts one or two info tokens in a row, such as an &&NHX block followed by an &&VIS block;
	 * a third is left for the caller, whose next expected-token check then fails.
	 */
	private void info () throws WrongFormatException, IOException {
		switch (this.type) {
			case LexicalAnalyser.TOKEN_COMMENTAAR:
				verwerkInfo();
				controleer(LexicalAnalyser.TOKEN_COMMENTAAR,"Er werd info verwacht");
				if (this.type == LexicalAnalyser.TOKEN_COMMENTAAR) {
					verwerkInfo();
					controleer(LexicalAnalyser.TOKEN_COMMENTAAR,"Er werd info verwacht");
				}
			break;
			default:
				throw new WrongFormatException("Fout bij extended info");
		}
	}
}
