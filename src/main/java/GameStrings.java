/** 
 * UI string tables for the Power Play game. 
 */
public interface GameStrings {

        /** Main-menu labels. */
        String[] mainMenuItems = { "Start Game", "Instructions",
                   "Sound On", "Top Score", "Globle Scorecard", "About", "Exit"};

        /** Game-mode display names. */
        String[] modeNames = {
            "Tournament Mode",
            "High Score Mode"
        };

        /** Tournament length options (5-over, 10-over, 20-over). */
        String[] overOptions = {
            "5 OVERS", "10 OVERS", "20 OVERS"
        };   //game type options

        /** Team codes. */
        String[] teamCodes = {
            "AUS", "ENG", "IND", "NZ",
            "PAK", "SA", "SL", "WI"
        };   //team options

        /** Team abbreviations used elsewhere in UI. */
        String[] teamAbbreviations = {
            "AUS", "ENG", "IND", "NZ",
            "PAK", "SA", "SL", "WI"
        };

        /** Scorecard column labels. */
        String[] scoreLabels = {"", "R", "B", "S/R", "4's", "6's"};

        /** Per-batsman counters, 11 entries each. */
        int[] batsmanRuns = new int[11];
        /**
         * Interface fields are static and final, but the array contents can still change. These
         * counters are therefore one shared set for every class that implements this interface.
         * batsmanNotOut has 12 entries against 11 here. teamCodes and teamAbbreviations hold the
         * same values in the same order. Each text line is one screen line, and a word may be
         * split across two entries.
         */
        int[] batsmanFours = new int[11];
        int[] batsmanSixes = new int[11];
        int[] batsmanBalls = new int[11];

        /** Status flags, all set to 1 initially. */
        int[] batsmanNotOut = {1, 1, 1, 1, 1, 1, 1,1,1,1,1,1};

        /** Pause menu items. */
        String[] pauseMenuItems = {
            "Continue", "New Game", "Main  Menu", "Exit"
        };

        /** Instruction screen text. */
        String[] instructionLines = {
        	"Use your mobile",
        	"Press key LEFT/4",
        		"to play a shot",
        		"on the ON side",
        		"or key RIGHT/6",
        		"to play a shot",
        		"on the OFF side.",
        		"Your judgment ",
        		"of timing and ",
        		"shot selection ",
        		"is critical to",
        		"hit boundaries. "
        };

        /** Scorecard placeholder text. */
        String[] scorecardLines = {
            "Retrieval of  ", "Global Scorecard  ", "depends on ",
            "carrier network", "and handset ", "compatibility"
        };

        /** About text. */
        String[] aboutLines = {
            "pls use the below  ", "text for About ", "Playco loves  ",
            "to entertain you  ", "and publishes  ", "games and apps of  ",
            "highest quality for  ", "your mobile devices. ", "Thanks for enjoying  ",
            "one of our products.  ", "For more infos on  ", "us please go to ",
            "http://www.face-", "book.com/ ", "Playco or write  ",
            "to info@playco ", ".example Game   ", "developed by: ", "Sample Dev Studio"
        };

        /** Submit-score form text. */
        String[] submitLines = {
            "Submit your ", "score to ", "compete with ", "gamers all  ",
            "around the ", "globe.(This ", "feature will ", "depend on ",
            "carrier ", "networks ", "and handset", "compatibility)"
        };
}
