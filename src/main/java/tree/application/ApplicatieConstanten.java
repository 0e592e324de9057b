/*
 * Collects fixed values the application shares: window titles and default geometry, dialog and
 * menu texts, icon file names, action keys, Newick reader and writer markers, HTTP posting
 * parameters, and applet parameter names and values. Every member is a public static final
 * primitive or String set from a constant expression, so Java copies the value into each class
 * that reads it, and a changed value only takes effect once those classes are recompiled. The
 * class has no state and no methods; code reads it statically, as GrammaticalAnalyser does when it
 * matches extended-info prefixes such as NFR_EXTENDED_KENMERK and the NKE_EXTENDED_ entries.
 */
package tree.application;

public class ApplicatieConstanten {
	
	/*
	 * Applicatie Titel.
	 */
	public static final String TITLE_EDITOR = "HyperGeny Editor";
	/**
	 * TITLE_VIEWER, TITLE and DEFAULT_DIALOG_TITLE hold identical text but are separate constants,
	 * so changing one leaves the other two as they are; TITLE_EDITOR differs only by its suffix.
	 */
	public static final String TITLE_VIEWER = "HyperGeny";
	public static final String TITLE = "HyperGeny";
	public static final String DEFAULT_DIALOG_TITLE = "HyperGeny";
	
	/*
	 * Applicatie default Constanten.
	 */
	public static final double DEFAULT_TAKLENGTE = 0.25;
	/**
	 * Default position (50, 50) and size 640 by 480; the four values are independent, so changing
	 * the size does not move the position.
	 */
	public static final int DEFAULT_LOCATION_X = 50;
	public static final int DEFAULT_LOCATION_Y = 50;
	public static final int DEFAULT_WIDTH = 640;
	public static final int DEFAULT_HEIGHT = 480;
	
	/*
	 * Default buttons. 
	 */
	public static final String BUTTON_OK = "Ok";
	public static final String BUTTON_CANCEL = "Cancel";
	
	/**
	 * A relative path with no file extension, so the location it names depends on the base the
	 * reading code resolves it against.
	 */
	public static final String AVAILABLE_TREES_FILE = "./tree/treefiles/files";
	public static final String NO_FILES_AVAILABLE = "No files available";
	/**
	 * Same text as APPLICATIE_ERROR_OPEN_FILE further down, but the two are separate constants, so
	 * editing one message does not change what code using the other shows.
	 */
	public static final String ERROR_OPENING_FILE = "Error while opening file";
	public static final String MAAK_KEUZE = "Make your choice...";
	
	/*
	 * Messages voor screenshot. 
	 */
	public static final String SCREENSHOT_ERROR = "Unable to load screenshot";
	public static final String SCREENSHOT_TITLE = "HyperTree Print Preview";
	/**
	 * This and SCREENSHOT_PATH end with a slash so a file name can be appended directly:
	 * SCREENSHOT_PATH + "tree.jpg" gives "./data/screenshots/tree.jpg".
	 */
	public static final String EXPORT_PATH = "./data/savefiles/";
	/**
	 * Relative URLs of .php scripts rather than local files; together with SENDTO_SAVEFILE_URL,
	 * SENDTO_SESSION_TOKEN_URL and NCBI_URL they share the "./php/" prefix, so moving that
	 * directory means editing all five.
	 */
	public static final String SCREENSHOT_SAVE_FILE = "./php/saveImage.php";
	public static final String EXPORT_SAVE_FILE = "./php/saveFile.php";
	public static final String SCREENSHOT_PATH = "./data/screenshots/";
	public static final String VRAAG_ZOEKSTRING = "Type your search string here: ";
	public static final String ASK_SAVE = "Do you want to save changes?";
	
	/*
	 * Enkele standaard foutmeldingen.
	 */
	public static final String APPLICATIE_ERROR_OPEN_FILE = "Error while opening file";
	public static final String APPLICATIE_ERROR_SEND_FILE = "Unable to send file to database";
	public static final String APPLICATIE_ERROR_OPEN_ATV = "ATV failed to load the tree";
	public static final String APPLICATIE_ERROR_ATV_NOT_LOADED = "ATV is not loaded";
	/**
	 * Ends in ": " so the searched text can be appended: with "Homo" the message becomes "Could
	 * not find string: Homo".
	 */
	public static final String APPLICATIE_STRING_NOT_FOUND = "Could not find string: ";
	public static final String APPLICATIE_URL_NOT_FOUND = "Url not found";
	public static final String SAVE_BEFORE_QUIT = "Save tree before leaving?";
	
	/*
	 * Info Dialoog
	 */
	public static final String INFO_KEUZE_TRUE = "True";
	public static final String INFO_KEUZE_FALSE = "False";
	public static final String INFO_KEUZE_N_A = "N/A";
	public static final String INFO_TITLE = "Node Properties";
	public static final String INFO_NODE_NAME = "Node name: ";
	public static final String INFO_BOOTSTRAP = "Bootstrap value: ";
	public static final String INFO_BRANCHLENGTH = "Distance to parent (%):";
	public static final String INFO_KLEUR = "Group Color: ";
	public static final int INFO_TEXT_SIZE = 200;
	public static final String INFO_BROWSE = "Browse...";
	public static final String INFO_VRAAG_KLEUR = "Choose a color for this group";
	public static final String INFO_NCBI = "NCBI ID: ";
	public static final String INFO_DUPLICATION = "Duplication: ";
	public static final String INFO_PARENT_NODES = "Center node: ";
	public static final String INFO_INVALID_NCBI = "Invalid NCBI ID";
	
	
	/*
	 * JPEG maker
	 */
	public static final String JPEG_ERROR = "Unable to create JPEG from component";
	/**
	 * 1.0f is the top of the 0.0 to 1.0 scale used for JPEG quality in Java's image APIs, meaning
	 * the least compression.
	 */
	public static final float JPEG_QUALITY = 1.0f;
	
	/*
	 * Applicatie menubalk titels
	 */
	public static final String MENU_FILE = "File";
	public static final String MENU_VIEW = "View";
	public static final String MENU_OPTIONS = "Options";
	public static final String MENU_NODE = "Node";
	public static final String MENU_OPTIONS_TREETYPE = "Tree Type";
	public static final String MENU_OPTIONS_BRANCHLENGTH = "Branch Length";
	public static final String MENU_OPTIONS_COLORS = "Colors";
	public static final String MENU_OPTIONS_DETAIL = "Detail Level";
	public static final String MENU_FILE_EXIT = "Exit";
	public static final String MENU_FILE_EXPORT = "Export";

	/*
	 * Message dialoog errors
	 */
	public static final String MESSAGE_URLLOAD_FAILED = "Unable to load URL";
	/**
	 * "_blank" is the standard target name for opening a document in a new unnamed browser window;
	 * it is not a title.
	 */
	public static final String MESSAGE_TARGET_WINDOW = "_blank";
	public static final int MESSAGE_TEXTAREA_ROWS = 10;	
	public static final int MESSAGE_TEXTAREA_COLS = 50;

	/*
	 * NCBI chooser dialoog.
	 */
	public static final String NCBI_TITLE = "NCBI Taxonomy chooser";	
	public static final int NCBI_SCROLL_WIDTH = 200;
	public static final int NCBI_SCROLL_HEIGHT = 300;
	public static final String NCBI_BUTTON_VOLGENDE = ">>";
	public static final String NCBI_BUTTON_VORIGE = "<<";
	/**
	 * Ends in "id=" so a taxonomy id is appended as the query value: NCBI_URL + 42 gives
	 * "./php/taxonomy.php?id=42".
	 */
	public static final String NCBI_URL = "./php/taxonomy.php?id=";
	public static final String NCBI_ERROR_GETTING_NAMES = "Error occured while trying to get taxonomy names";
	public static final String NCBI_ERROR_NOTHING_SELECTED = "Please select a name or press Cancel to abort";
	
	/*
	 * NewickFileReader constantes.
	 */
	public static final String NFR_UNEXPECTED_EOF = "Unexpected end of file detected";
	/**
	 * All three reader messages end in ": " so the text that failed to parse can follow the
	 * message.
	 */
	public static final String NFR_ERROR_READING_NAME = "Error while reading name: ";
	public static final String NFR_ERROR_READING_BRANCHLENGTH = "Error reading branchlength: ";
	public static final String NFR_ERROR_READING_EXTENDED = "Error while reading extended info: ";
	/**
	 * GrammaticalAnalyser tests info tokens against this marker with startsWith and then drops its
	 * length, five characters, before splitting the rest on ':'.
	 */
	public static final String NFR_EXTENDED_KENMERK = "&&NHX"; // Kenmerk tekenreeksen.
	/**
	 * Evaluates to "[&&NHX"; because both parts are constants, the result is still a compile-time
	 * constant and is copied into readers like the others.
	 */
	public static final String NFW_EXTENDED_OPEN = "[" + NFR_EXTENDED_KENMERK;
	/**
	 * Unlike NFR_EXTENDED_KENMERK, this value includes the opening bracket, so it lines up with
	 * NFW_EXTENDED_OPEN rather than with the bracketless marker used for matching.
	 */
	public static final String NFR_EXTENDED_KENMERK_EIGEN = "[&&VIS"; // Enkel voor Visualisatie.

	/**
	 * Each writer fragment starts with ':' so they chain after NFW_EXTENDED_OPEN: "[&&NHX" + ":B="
	 * + 95 + ":D=Y" gives "[&&NHX:B=95:D=Y". After the colon, each fragment equals an
	 * NKE_EXTENDED_ prefix, which is how GrammaticalAnalyser recognises the field again.
	 */
	public static final String NFW_EXTENDED_BOOTSTRAP = ":B=";
	/**
	 * Carries its Y value built in and has no N form, whereas duplication has both a YES and a NO
	 * fragment; the parser treats any character other than Y after "Co=" as not collapsed.
	 */
	public static final String NFW_EXTENDED_COLLAPSED = ":Co=Y";
	public static final String NFW_EXTENDED_NCBI_ID = ":T=";
	public static final String NFW_EXTENDED_SPECIES_NAME = ":S=";
	public static final String NFW_EXTENDED_DUPLICATION_YES = ":D=Y";
	public static final String NFW_EXTENDED_DUPLICATION_NO = ":D=N";
	/**
	 * GrammaticalAnalyser reads C= only inside a token that starts with "&&VIS", not in the &&NHX
	 * block, and builds a Color from its value as one packed RGB int.
	 */
	public static final String NFW_EXTENDED_KLEUR = ":C=";
	
	/*
	 * NewickKnoopExtened Constanten.
	 */
	public static final String NKE_MISSING_BRACKETS = "Missing closing-brackets in level: ";
	public static final String NKE_WRONG_FORMAT = "Wrong Format !";
	/**
	 * Prefixes are matched with startsWith on each ':'-separated part; "Co=" and "C=" cannot be
	 * confused because their second characters differ, so "Co=Y" never matches the color prefix.
	 */
	public static final String NKE_EXTENDED_BOOTSTRAP = "B=";
	public static final String NKE_EXTENDED_COLLAPSED = "Co=";
	public static final String NKE_EXTENDED_NCBI_ID = "T=";
	public static final String NKE_EXTENDED_SPECIES_NAME = "S=";
	public static final String NKE_EXTENDED_DUPLICATION = "D=";
	public static final String NKE_EXTENDED_KLEUR = "C=";
	/**
	 * A multiplier of 1 leaves any branch length it scales unchanged.
	 */
	public static final int NKE_VERMENIGVULDIG_TAKLENGTE_MET = 1; // Multiplier voor taklengte
	public static final int NKE_MAX_AANTAL_ARTIFICIEEL = 60; // Maxiumum aantal artificiele bladeren
	
	/* 
	 * SendTo Constanten
	 */
	public static final String SENDTO_PARAM_PAYLOAD = "payload";
	public static final String SENDTO_PARAM_FILENAME = "filename";
	
	public static final String SENDTO_SAVEFILE_URL = "./php/saveUserFile.php";
	public static final String SENDTO_SESSION_TOKEN_URL = "./php/onClosing.php";
	
	/**
	 * A POST with the application/x-www-form-urlencoded content type carries its body as
	 * URL-encoded name=value pairs joined by '&', for example "filename=a.nwk&payload=...", with
	 * the names taken from the SENDTO_PARAM_ constants.
	 */
	public static final String SENDTO_REQUEST_METHOD = "POST";
	public static final String SENDTO_CONTENTTYPE_NAME = "Content-type";
	public static final String SENDTO_CONTENTTYPE_VALUE = "application/x-www-form-urlencoded";
	public static final String SENDTO_ERROR_BAD_POST = "Bad post !";
	public static final String SENDTO_ERROR_POSTED_OK = "Package delivered !";
	public static final String SENDTO_PARAM_DATA = "data";
	public static final String SENDTO_PARAM_TOKEN = "token";
	public static final String SENDTO_PARAM_SESSION_ID = "sessionid";
	public static final String SENDTO_ERROR_CONNECTION_FAILED = "Connection failed";
	
	/*
	 * Actie constanten voor swing acties.
	 */
	public static final String ACTIE_LOW_DETAIL = "Low Detail";
	public static final String ACTIE_HIGH_DETAIL = "High Detail";
	public static final String ACTIE_HIGHEST_DETAIL = "Highest Detail";
	
	public static final String ACTIE_KLEUR_ROOT = "ACTIE_KLEUR_ROOT";
	public static final String ACTIE_KLEUR_KNOPEN = "ACTIE_KLEUR_KNOPEN";
	public static final String ACTIE_KLEUR_BACKGROUND = "ACTIE_KLEUR_BACKGROUND";
	public static final String ACTIE_OPEN = "ACTIE_OPEN";
	public static final String ACTIE_SLUIT = "ACTIE_SLUIT";
	
	public static final String ACTIE_LANGE_NAMEN = "ACTIE_LANGE_NAMEN";
	public static final String ACTIE_HERSTEL = "ACTIE_HERSTEL";
	public static final String ACTIE_ZOEKEN = "ACTIE_ZOEKEN";
	public static final String ACTIE_TL_OMHOOG = "ACTIE_TL_OMHOOG";
	public static final String ACTIE_TL_OMLAAG = "ACTIE_TL_OMLAAG";
	public static final String ACTIE_FAST_MODE = "ACTIE_FAST_MODE";		
	public static final String ACTIE_TAKLENGTE = "ACTIE_TAKLENGTE";
	public static final String ACTIE_TOON_REGULAR = "ACTIE_TOON_REGULAR";
	public static final String ACTIE_TOON_REALISTIC = "ACTIE_TOON_REALISTIC";
	public static final String ACTIE_TOON_BOOTSTRAPS = "ACTIE_TOON_BOOTSTRAPS";
	public static final String ACTIE_TOON_ATV = "ACTIE_TOON_ATV";
	public static final String ACTIE_INFO = "ACTIE_INFO";
	public static final String ACTIE_COLLAPSE = "ACTIE_COLLAPSE";
	public static final String ACTIE_TOON_TREE = "ACTIE_TOON_TREE";
	public static final String ACTIE_SEND_TREE = "ACTIE_SEND_TREE";  
	public static final String ACTIE_TOON_SCREENSHOT = "ACTIE_TOON_SCREENSHOT";
	public static final String ACTIE_EXPORT_FULLTREE = "ACTIE_EXPORT_FULLTREE";
	public static final String ACTIE_EXPORT_SUBTREE = "ACTIE_EXPORT_SUBTREE";
	public static final String ACTIE_SAVE = "ACTIE_SAVE";
	
	/*
	 * Applicatie Iconen en teksten in menubalk en controle balk
	 */
	public static final String ICON_BOOTSTRAPS = "boot.jpg";
	public static final String ICON_FASTMODE = "fast.jpg";
	public static final String ICON_HERSTEL = "refresh.jpg";
	public static final String ICON_LANGE_NAMEN = "abc.jpg";
	public static final String ICON_OPEN = "open.gif";
	public static final String ICON_CLOSE = "close.jpg";
	public static final String ICON_BRANCHLENGTH_UP = "up.jpg";
	public static final String ICON_BRANCHLENGTH_DOWN = "down.jpg";
	public static final String ICON_TAKLENGTE_MODE = "branch.jpg";
	public static final String ICON_SCREENSHOT = "printpreview.gif";
	public static final String ICON_ZOEKEN = "search.jpg";
	public static final String ICON_COLLAPSE = "collapse.gif";
	public static final String ICON_UNCOLLAPSE = "uncollapse.gif";
	public static final String ICON_SAVE = "save.jpg";
	public static final String IMAGE_LOGO = "tree/images/logo.gif";
	
	/* 
	 * Module Specifieke constanten. 
	 */
	public static final String TEXT_BOOTSTRAPS = "Show Bootstrap values";
	public static final String TEXT_COLLAPSE = "Collapse";
	public static final String TEXT_FASTMODE = "Fast Mode";
	public static final String TEXT_HERSTEL = "Refresh";
	public static final String TEXT_INFO = "Info";
	public static final String TEXT_KLEUR_ROOT = "Root...";
	public static final String TEXT_KLEUR_KNOPEN = "Nodes...";
	public static final String TEXT_KLEUR_BACKGROUND = "Background...";
	public static final String TEXT_LANGE_NAMEN = "Long names";
	public static final String TEXT_OPEN = "Open...";
	public static final String TEXT_SEND_TREE = "Save";
	public static final String TEXT_CLOSE_TREE = "Close";
	public static final String TEXT_REGULAR_TREE = "Regular tree";
	public static final String TEXT_REALISTIC_TREE = "Realistic tree";
	public static final String TEXT_BRANCHLENGTH_UP = "Up";
	public static final String TEXT_BRANCHLENGTH_DOWN = "Down";
	public static final String TEXT_TAKLENGTE_MODE = "Show branch length";
	public static final String TEXT_ATV_TREE = "ATV";
	public static final String TEXT_SCREENSHOT = "Screenshot";
	public static final String TEXT_TOON_TREE = "Show Newick Format...";
	public static final String TEXT_ZOEKEN = "Search...";
	public static final String TEXT_LOGO = "Click to view Tree...";
	public static final String TEXT_EXPORT_SUBTREE = "Export Subtree";
	public static final String TEXT_EXPORT_FULLTREE = "Save As...";
	public static final String TEXT_SAVE = "Save";
	
	// Menubalk description.
	public static final String DESCRIPTION_BOOTSTRAPS = "Show Bootstrap values";
	public static final String DESCRIPTION_COLLAPSE = "Collapse this node";
	public static final String DESCRIPTON_FASTMODE = "Don't show labels while moving tree";
	public static final String DESCRIPTION_HERSTEL = "Center root node";
	public static final String DESCRIPTION_INFO = "View or Change node info";
	public static final String DESCRIPTION_KLEUR = "Change color of this item(s)";
	public static final String DESCRIPTION_LANGE_NAMEN = "Show long names";
	public static final String DESCRIPTION_OPEN = "Open a tree";
	public static final String DESCRIPTION_SEND_TREE = "Send Tree to database";
	public static final String DESCRIPTION_CLOSE_TREE = "Close tree";
	public static final String DESCRIPTION_REGULAR_TREE = "Show tree without visualisation of branch lengths";
	public static final String DESCRIPTION_REALISTIC_TREE = "Show tree with visualisation of branch lengths";
	public static final String DESCRIPTION_BRANCHLENGTH_UP = "Increase Branchlength";
	public static final String DESCRIPTION_BRANCHLENGTH_DOWN = "Decrease Branchlength";
	public static final String DESCRIPTION_TAKLENGTE_MODE = "Show branch length from children to parent";
	public static final String DESCRIPTION_ATV_TREE = "Show this tree with ATV";
	public static final String DESCRIPTION_SCREENSHOT = "Show printable version of the tree in current position";
	public static final String DESCRIPTION_TOON_TREE = "Show the newick format of this tree";
	public static final String DESCRIPTION_ZOEKEN = "Search nodes...";
	public static final String DESCRIPTION_EXPORT_SUBTREE = "Save tree source from current node to file";
	public static final String DESCRIPTION_EXPORT_FULLTREE = "Save tree to file";
	public static final String DESCRIPTION_SAVE = "Save this tree";
	
	/*
	 * Applet Parameters.
	 */
	public static final String PARAM_BRANCHLENGTH = "BRANCHLENGTH";
	public static final String PARAM_SHOWFASTMODE = "SHOWFASTMODE";
	public static final String PARAM_SHOWBOOTSTRAP = "SHOWBOOTSTRAP";
	public static final String PARAM_SHOWLONGNAMES = "SHOWLONGNAMES";
	public static final String PARAM_SHOWBRANCHLENGTH = "SHOWBRANCHLENGTH";
	public static final String PARAM_DETAIL = "DETAIL";
	public static final String PARAM_SESSIONID = "SESSIONID";
	public static final String PARAM_SEARCH = "SEARCH";
	public static final String PARAM_URL = "URL";
	public static final String PARAM_FULLSCREEN = "FULLSCREEN";
	public static final String PARAM_AUTOLOADER = "AUTOLOADER";
	public static final String PARAM_TREETYPE = "TREETYPE";
	public static final String PARAM_TOKEN = "TOKEN";
	
	/*
	 * Applet parameter values.
	 */
	public static final String PARAM_VALUE_YES = "YES";
	public static final String PARAM_VALUE_HIGHEST = "HIGHEST";
	public static final String PARAM_VALUE_HIGH = "HIGH";
	public static final String PARAM_VALUE_LOW = "LOW";
	public static final String PARAM_VALUE_GENE = "GENE";
	public static final String PARAM_VALUE_SPECIES = "SPECIES";
	
	/*
	 * Foutmelding bij opslaan.
	 */
	public static final String ERROR_SAVING = "An Error has occured while saving";
	
}
