/*
 * Runs the game's menu-side screens on one canvas whose paint and keyPressed methods both switch
 * on screenState: two loading bars, the sound prompt, intro, main menu, mode and overs choice,
 * team selection, match preview, result and submit screens, paged text screens, the best-score
 * table and the pause menu. paint draws the current state and makes the timed moves between states
 * by counting frames, loading and nulling shared ImageBank images around each change. keyPressed
 * only changes indices, flags and screenState, so its effect shows on the next paint. Match
 * settings chosen here (team, opponent, overs, target, round flags) are public fields, and
 * GMIDlet.gameCanvas is reached directly to hand over the display and to share sound, pause and
 * result state.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Extends GameScreenBase for prepareGraphics and loadImage; after the match images load, the
 * Display is switched to GMIDlet.gameCanvas, and the match results are read back from it on the
 * result screen.
 */
public final class CricketCanvas2 extends GameScreenBase {

    /**
     * Progress counter shared by the timed states 101, 121, 105 and 119; each sets it back to 0
     * when it moves on, so the next timed state starts from zero.
     */
    private int frameCounter = 0;
    /**
     * Counts paint calls and wraps at 2000; the loading states advance frameCounter only on even
     * values, so their bars grow once every second paint.
     */
    private int tickCounter = 0;
    /**
     * Runs of the finished match, copied from gameCanvas.runsScored while the result screen 107 is
     * painted and handed to the submit form from state 108.
     */
    private int score;
    /**
     * Current screen id; an id that neither switch lists draws nothing inside paint's switch and
     * ignores every key.
     */
    public int screenState;
    /**
     * Main-menu row, 0 to 6; the up and down keys wrap it at both ends and SELECT maps each value
     * to a screen or action.
     */
    private int menuIndex;
    /**
     * Pause-menu row, 0 to 3, wrapping the same way.
     */
    private int optionIndex;
    /**
     * Mode row: 0 starts the tournament path, 1 the overs path, as mapped by SELECT in state 117.
     */
    private int modeIndex;
    /**
     * Overs row, 0 to 2, turned into 5, 10 or 20 overs by SELECT in state 118.
     */
    private int oversIndex;
    /**
     * Sound setting from the startup prompt and the main menu; each change here is also written to
     * gameCanvas.soundOn, and drawMenuList shows it as the third main-menu label.
     */
    public boolean soundOn;
    /**
     * Player's team, 0 to 7; the same index picks the flag image, the team code and, in state 120,
     * the team name and batting order.
     */
    public int selectedTeam = 0;
    /**
     * Opponent index 0 to 7 drawn in state 120; when the draw loop ends it differs from
     * selectedTeam.
     */
    public int opponentTeam = 0;
    /**
     * True while an opponent still has to be drawn: state 120 draws until it turns false and state
     * 105 waits for false before loading match images. State 119 and the pause menu's menu entry
     * set it true again, so the next preview draws afresh.
     */
    private boolean choosing = true;
    /**
     * Runs target drawn together with the opponent in state 120: a base set by round or overs plus
     * a random spread.
     */
    public int target;
    /**
     * Set together with oversMode in state 117, so after a mode is chosen exactly one of the two
     * is true.
     */
    public boolean tournamentMode;
    private boolean oversMode;
    /**
     * Match length; fixed at 20 for tournament matches, chosen in state 118 otherwise.
     */
    public int overs;
    /**
     * Round flags tested in the order quarter, semi, final, so the first true one decides; the
     * constructor and the pause menu's menu entry reset them to the quarter final.
     */
    public boolean quarterFinal;
    public boolean semiFinal;
    public boolean finalMatch;
    /**
     * Batting order of the player's team; placeholder names until state 120 replaces the array
     * with the chosen team's eleven names.
     */
    String[] playerNames = {"player1", "player2", "player3", "player4", "player5", "player6", "player7", "player8", "player9", "player10", "player11"};
    /**
     * Best-score table of five entries filled from the save string in the constructor; state 113
     * draws only the scores, never the names.
     */
    public String[] bestNames = {"A", "B", "C", "D", "E"};
    public int[] bestScores = new int[5];
    /**
     * Page shown by drawScrollList, counted from 1; keys may push it out of range and
     * drawScrollList clamps it before drawing, so the value 0 set when entering a text screen
     * lands on page 1.
     */
    private int scrollPage = 0;
    /**
     * Layout of the paged text screens; these are static, so paint's height-based updates apply to
     * every instance.
     */
    private static int listY = 53;
    private static int itemsPerPage = 7;
    private static int listSpacing = 12;
    /**
     * Top-left corner of the loading bar, recomputed on each paint from the loading image size.
     */
    private int loadingX;
    private int loadingY;
    private int loadingOffset;
    /**
     * Top and row spacing of menu lists, tightened by paint on short screens.
     */
    private int menuY = 45;
    private int menuRowHeight = 16;
    /**
     * Best-score table geometry, set each time state 113 is painted.
     */
    private int tableHalfWidth;
    private int tableTop;
    private int rankOffset;
    private int tableRowHeight;
    /**
     * Source for the opponent draw in state 120.
     */
    public Random random;
    /**
     * Name of the player's team, set in state 120 from selectedTeam.
     */
    public String teamName;

    /**
     * Reads the screen size, loads and parses the saved data, and starts on the first loading
     * screen.
     */
    public CricketCanvas2() {
        // Full-screen mode comes first so the getWidth and getHeight calls below report the
        // full-screen canvas size.
        setFullScreenMode(true);
        ImageBank.screenWidth =getWidth();
        ImageBank.screenHeight =getHeight();
        // The parse below reads ScoreSubmitForm.saveData after this call.
        ScoreSubmitForm.loadGame();

        // Saved data holds the high-score table followed by the player details
        if (ScoreSubmitForm.saveData != null && !ScoreSubmitForm.saveData.equals("")) {
            try {
                // The string is laid out as
                // name@score/name*score~name^score(name)score!name#score%playerName&email$, each
                // field cut between two delimiters found with indexOf; for example a string
                // starting A@120/ gives bestNames[0] A and bestScores[0] 120. indexOf finds the
                // first match, so a name holding one of these characters shifts every later cut.
                bestNames[0] = ScoreSubmitForm.saveData.substring(0, ScoreSubmitForm.saveData.indexOf('@'));
                bestScores[0] = Integer.parseInt(ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('@')+1, ScoreSubmitForm.saveData.indexOf('/')));
                bestNames[1] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('/')+1, ScoreSubmitForm.saveData.indexOf('*'));
                bestScores[1] = Integer.parseInt(ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('*')+1, ScoreSubmitForm.saveData.indexOf('~')));
                bestNames[2] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('~')+1, ScoreSubmitForm.saveData.indexOf('^'));
                bestScores[2] = Integer.parseInt(ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('^')+1, ScoreSubmitForm.saveData.indexOf('(')));
                bestNames[3] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('(')+1, ScoreSubmitForm.saveData.indexOf(')'));
                bestScores[3] = Integer.parseInt(ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf(')')+1, ScoreSubmitForm.saveData.indexOf('!')));
                bestNames[4] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('!')+1, ScoreSubmitForm.saveData.indexOf('#'));
                bestScores[4] = Integer.parseInt(ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('#')+1, ScoreSubmitForm.saveData.indexOf('%')));
                // Player name and e-mail follow the table and go to static fields on GMIDlet.
                GMIDlet.playerName=ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('%')+1, ScoreSubmitForm.saveData.indexOf('&'));
                GMIDlet.playerEmail=ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('&')+1, ScoreSubmitForm.saveData.indexOf('$'));
            } catch (Exception e) {
            	// A missing delimiter makes indexOf return -1 and substring throw, and a
            	// non-numeric score makes parseInt throw; parsing stops there, fields assigned
            	// before the failure keep their parsed values and the rest keep their defaults.
            	e.printStackTrace();
            }
        }

        // 101 is the first loading screen; paint moves on from it to 121 and then to the sound
        // prompt 102.
        screenState = 101;
        // A new tournament starts at the quarter final.
        quarterFinal = true;
        random = new Random();
        GMIDlet.instance.loadSound();
    }

    /**
     * Loads the button and menu background only when they are missing, so paint can call it on
     * every frame without reloading; releaseMenuImages drops both again.
     */
    public static void loadMenuImages() {
        if (ImageBank.buttonImage == null) {
            ImageBank.buttonImage = GameScreenBase.loadImage("/btn.png");
        }
        if (ImageBank.menuImage == null) {
            ImageBank.menuImage = GameScreenBase.loadImage("/menu.png");
        }
    }

    /**
     * Loads both arrows and the eight flags once each; array order is the team index used by
     * selectedTeam and opponentTeam, so it must stay in step with GameStrings.teamCodes and with
     * the team switch in state 120.
     */
    private static void loadFlagImages() {
        if (ImageBank.leftArrowImage == null) {
            ImageBank.leftArrowImage = GameScreenBase.loadImage("/flags/arr-l.png");
        }
        if (ImageBank.rightArrowImage == null) {
            ImageBank.rightArrowImage = GameScreenBase.loadImage("/flags/arr-r.png");
        }
        if (ImageBank.flagImages == null) {
            // Eight slots, 0 to 7, the same range keyPressed allows for selectedTeam.
            ImageBank.flagImages = new Image[8];
            ImageBank.flagImages[0] = GameScreenBase.loadImage("/flags/Australia.png");
            ImageBank.flagImages[1] = GameScreenBase.loadImage("/flags/England.png");
            ImageBank.flagImages[2] = GameScreenBase.loadImage("/flags/India.png");
            ImageBank.flagImages[3] = GameScreenBase.loadImage("/flags/New-Zealand.png");
            ImageBank.flagImages[4] = GameScreenBase.loadImage("/flags/Pakistan.png");
            ImageBank.flagImages[5] = GameScreenBase.loadImage("/flags/SouthAfrica.png");
            ImageBank.flagImages[6] = GameScreenBase.loadImage("/flags/SriLanka.png");
            ImageBank.flagImages[7] = GameScreenBase.loadImage("/flags/WestIndies.png");
        }
    }

    /**
     * Drops the menu art and requests garbage collection so its memory can be reclaimed before
     * other screens load their images; states 106 and 120 call it on every paint, and
     * loadMenuImages brings the art back for the menus.
     */
    private static void releaseMenuImages() {
        if (ImageBank.menuImage != null) {
            ImageBank.menuImage = null;
        }
        if (ImageBank.buttonImage != null) {
            ImageBank.buttonImage = null;
        }
        System.gc();
    }

    /**
     * Draws the screen for screenState and performs the timed transitions and image loading;
     * states that time out change screenState here, so those moves happen only as repaints arrive.
     */
    public final void paint(Graphics graphics) {
        // Full-screen mode and the cached size are renewed on each paint so layout follows any
        // change in canvas size.
        setFullScreenMode(true);
        ImageBank.screenWidth = getWidth();
        ImageBank.screenHeight= getHeight();

        // Screens under 155 pixels tall get a higher, tighter menu and six rather than seven lines
        // per text page; listY and listSpacing take the same values in both branches.
        if (getHeight() < 155) {
            menuY = 35;
            menuRowHeight = 14;
            listY = 53;
            itemsPerPage = 6;
            listSpacing = 12;
        } else {
            menuY = 45;
            menuRowHeight = 16;
            listY = 53;
            itemsPerPage = 7;
            listSpacing = 12;
        }

        GameScreenBase.prepareGraphics(graphics);

        // Counts up to 2000 and then returns to 0; since 2000 and 0 are both even, frameCounter
        // gets two steps in a row once per wrap.
        if (tickCounter < 2000) {
            tickCounter++;
        } else {
            tickCounter = 0;
        }

        switch (screenState) {
            // First loading screen: the bar grows 5 pixels every second paint while frameCounter
            // is at most 22, then the image is dropped and state 121 begins.
            case 101:
                if (ImageBank.loadingImage == null) {
                    ImageBank.loadingImage = GameScreenBase.loadImage("/loading.png");
                }
                // Places the bar 4 pixels below the loading image.
                loadingOffset = 4;
                // The bar's left edge lines up with the image's left edge and its top is the
                // image's bottom edge, since the image is drawn centred on the screen midpoint.
                loadingX = ImageBank.screenWidth / 2 - ImageBank.loadingImage.getWidth() / 2;
                loadingY =ImageBank.screenHeight / 2 + ImageBank.loadingImage.getHeight() / 2;
                // Anchor 3 combines HCENTER and VCENTER, so the image is centred on the given
                // point.
                graphics.drawImage(ImageBank.loadingImage, ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);
                if (tickCounter % 2 == 0) {
                    frameCounter++;
                }
                // At frameCounter 22 the fill is 110 pixels wide, starting 1 pixel inside the
                // 111-wide outline; at 23 the screen moves on.
                if (frameCounter <= 22) {
                    graphics.setColor(0);
                    graphics.drawRect(loadingX, loadingY + loadingOffset, 111, 8);
                    graphics.setColor(16711680);
                    graphics.fillRect(loadingX + 1, (loadingY + loadingOffset) + 1, frameCounter * 5, 7);
                } else {
                    frameCounter = 0;
                    screenState = 121;
                    if (ImageBank.loadingImage != null) {
                        ImageBank.loadingImage = null;
                    }
                }
                break;

            // Waits for a soft key: the left soft key or * turns sound off, the right soft key or
            // # turns it on, and both go to the intro 103.
            case 102:
                if (ImageBank.soundImage == null) {
                    ImageBank.soundImage = GameScreenBase.loadImage("/sound.png");
                }
                graphics.drawImage(ImageBank.soundImage, ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);
                GMIDlet.fontBlack.drawString(graphics, "YES(#)", ImageBank.screenWidth - 2,ImageBank.screenHeight - 2, 40);
                GMIDlet.fontBlack.drawString(graphics, "NO(*)", 2,ImageBank.screenHeight - 2, 36);
                break;

            // Intro picture drawn from the top-left corner (anchor 20 is TOP|LEFT); SELECT moves
            // to the main menu.
            case 103:
                if (ImageBank.introImage == null) {
                    ImageBank.introImage = GameScreenBase.loadImage("/intro.png");
                }
                graphics.drawImage(ImageBank.introImage, 0, 0, 20);
                break;

            case 104:
                // Frees the intro and sound-prompt art; on later visits both are already null, but
                // garbage collection is still requested on every paint of the menu.
                if (ImageBank.introImage != null) {
                    ImageBank.introImage = null;
                }
                if (ImageBank.soundImage != null) {
                    ImageBank.soundImage = null;
                }
                System.gc();
                loadMenuImages();
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                // menuIndex is the highlighted row; drawMenuList also relabels the sound entry
                // here.
                drawMenuList(graphics, GameStrings.mainMenuItems, menuIndex, ImageBank.screenWidth >>> 1, menuY, menuRowHeight);
                break;

            // Match loading screen: once an opponent has been picked (choosing false) it frees the
            // team-select images, spends paints 1 to 29 loading match images, and at 30 hands the
            // display to gameCanvas.
            case 105:
                graphics.setColor(0);
                graphics.fillRect(0, 0, ImageBank.screenWidth ,ImageBank.screenHeight);
                GMIDlet.fontWhite.drawString(graphics, "Loading...", ImageBank.screenWidth >>> 1,ImageBank.screenHeight >>> 1, 3);
                if (!choosing) {
                    frameCounter++;
                    if (ImageBank.leftArrowImage != null) {
                        ImageBank.leftArrowImage = null;
                    }
                    if (ImageBank.rightArrowImage != null) {
                        ImageBank.rightArrowImage = null;
                    }
                    if (ImageBank.flagImages != null) {
                        ImageBank.flagImages = null;
                    }
                    System.gc();

                    // Each image loads only if missing, so the first pass loads everything and
                    // later passes repeat the null checks and call the three loaders below again.
                    if (frameCounter < 30) {
                        if (ImageBank.selectBackgroundImage != null) {
                            ImageBank.selectBackgroundImage = null;
                        }
                        if (ImageBank.shadowImage == null) {
                            ImageBank.shadowImage = GameScreenBase.loadImage("/panel/shadow.png");
                        }
                        if (ImageBank.backgroundImage == null) {
                            ImageBank.backgroundImage = GameScreenBase.loadImage("/panel/gamebg.png");
                        }
                        if (ImageBank.bottomBarImage == null) {
                            ImageBank.bottomBarImage = GameScreenBase.loadImage("/panel/btm_panel.png");
                        }
                        if (ImageBank.ballSlotImage == null) {
                            ImageBank.ballSlotImage = GameScreenBase.loadImage("/panel/ball_bg.png");
                        }
                        if (ImageBank.ballResultImages == null) {
                            ImageBank.ballResultImages = new Image[7];
                            for (int index = 0; index < 7; index++) {
                                // Seven ball images, ball_0 to ball_6.
                                ImageBank.ballResultImages[index] = GameScreenBase.loadImage("/panel/ball_" + index + ".png");
                            }
                        }
                        if (ImageBank.strikerImage == null) {
                            ImageBank.strikerImage = GameScreenBase.loadImage("/panel/zhishi.png");
                        }
                        if (ImageBank.resultImages == null) {
                            ImageBank.resultImages = new Image[6];
                            for (int index = 0; index < 6; index++) {
                                // Result images are numbered from 1, so slot 0 holds txt_1 and
                                // slot 5 holds txt_6.
                                ImageBank.resultImages[index] = GameScreenBase.loadImage("/panel/txt_" + (index + 1) + ".png");
                            }
                        }
                        if (ImageBank.headerImage == null) {
                            ImageBank.headerImage = GameScreenBase.loadImage("/panel/1rbg.png");
                        }
                        if (ImageBank.highlightRowImage == null) {
                            ImageBank.highlightRowImage = GameScreenBase.loadImage("/panel/1gbg.png");
                        }
                        if (ImageBank.rowImage == null) {
                            ImageBank.rowImage = GameScreenBase.loadImage("/panel/1gbg2.png");
                        }
                                CricketCanvas.loadWicketImages();
                                CricketCanvas.loadBatsmanImages();
                                GMIDlet.gameCanvas.loadFielderImages();
                                // This break leaves the switch, so the hand-over check below is
                                // reached only once frameCounter is 30 or more.
                                break;
                            }
                    if (frameCounter >= 30) {
                        // The Display now shows gameCanvas; frameCounter is cleared for the next
                        // timed state.
                        GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                        frameCounter = 0;
                    }
                }
                break;

            case 106:
                // Team selection, redrawn each paint: menu art is freed, the chosen flag shown, a
                // left arrow unless at index 0 and a right arrow unless at 7, matching the limits
                // in keyPressed; OK goes to the preview 120.
                releaseMenuImages();
                if (ImageBank.selectBackgroundImage == null) {
                    ImageBank.selectBackgroundImage = GameScreenBase.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackgroundImage, 0, 0, 20);
                loadFlagImages();
                GMIDlet.fontWhite.drawString(graphics, "Select Your Team",ImageBank.screenWidth >>> 1, 50, 17);
                graphics.drawImage(ImageBank.flagImages[selectedTeam], getWidth() / 2, 70, 17);
                if (selectedTeam != 0) {
                    // Both arrow positions use flag 0's width for every team; the left arrow sits
                    // 5 pixels left of the flag and the right one 20 pixels right of it.
                    graphics.drawImage(ImageBank.leftArrowImage, (getWidth() / 2 - ImageBank.flagImages[0].getWidth() / 2) - ImageBank.leftArrowImage.getWidth() - 5, 80, 17);
                }
                if (selectedTeam != 7) {
                    graphics.drawImage(ImageBank.rightArrowImage, (getWidth() / 2 + ImageBank.flagImages[0].getWidth() / 2) + 20, 80, 17);
                }
                GMIDlet.fontWhite.drawString(graphics, GameStrings.teamCodes[selectedTeam], getWidth() / 2, 125, 17);
                GMIDlet.fontWhite.drawString(graphics, "Press OK", getWidth() / 2, getHeight() - 7, 3);
                break;

            case 107:
                if (ImageBank.selectBackgroundImage == null) {
                    ImageBank.selectBackgroundImage = GameScreenBase.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackgroundImage, 0, 0, 20);
                // The score is refreshed from gameCanvas on each paint of this screen and kept for
                // the submit step.
                score = GMIDlet.gameCanvas.runsScored;
                GMIDlet.fontWhite.drawString(graphics, "Your Score",ImageBank.screenWidth >>> 1, (ImageBank.screenHeight >>> 1) - 25, 3);
                GMIDlet.fontWhite.drawString(graphics, String.valueOf(score),ImageBank.screenWidth >>> 1,ImageBank.screenHeight >>> 1, 3);
                // In tournament mode a loss offers Submit and a win or tie offers Continue to the
                // next preview, both with Menu; the break skips the overs branch.
                if (tournamentMode) {
                    if (GMIDlet.gameCanvas.lost) {
                        GMIDlet.fontWhite.drawString(graphics, "Submit(*)", 2, ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontWhite.drawString(graphics, "Menu(#)",ImageBank.screenWidth - 2,ImageBank.screenHeight - 2, 40);
                    }

                    if (GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                        GMIDlet.fontWhite.drawString(graphics, "Continue(*)", 2,  ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontWhite.drawString(graphics, "Menu(#)", ImageBank.screenWidth - 2,  ImageBank.screenHeight - 2, 40);
                    }
                    break;

                }
                // In overs mode every finished result offers Submit and Menu.
                if (oversMode) {
                    if (GMIDlet.gameCanvas.lost || GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                        GMIDlet.fontWhite.drawString(graphics, "Submit(*)", 2, ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontWhite.drawString(graphics, "Menu(#)", ImageBank.screenWidth - 2, ImageBank.screenHeight - 2, 40);
                    }
                }
                break;

            case 108:
                loadMenuImages();
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                // Paged submit text; the black 14-pixel strip below keeps the soft-key labels
                // readable over the background.
                drawScrollList(graphics, GameStrings.submitLines,ImageBank.screenWidth / 2, listY, itemsPerPage, listSpacing);
                graphics.setColor(0);
                graphics.fillRect(0, getHeight() - 14, getWidth(), 14);
                GMIDlet.fontWhite.drawString(graphics, "Continue(*)", 1,ImageBank.screenHeight , 36);
                GMIDlet.fontWhite.drawString(graphics, "Menu(#)",ImageBank.screenWidth,ImageBank.screenHeight , 40);
                break;

            case 109:
                // Reached only from the main menu, which has already loaded menuImage.
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                drawScrollList(graphics, GameStrings.instructionLines,ImageBank.screenWidth / 2, listY, itemsPerPage, listSpacing);
                graphics.setColor(0);
                graphics.fillRect(0, getHeight() - 14, getWidth(), 14);
                GMIDlet.fontWhite.drawString(graphics, "Back(#)",ImageBank.screenWidth ,ImageBank.screenHeight , 40);
                break;

            case 110:
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                // Scorecard text; * here opens GMIDlet.scoreScreen from keyPressed.
                drawScrollList(graphics, GameStrings.scorecardLines,ImageBank.screenWidth / 2, listY, itemsPerPage, listSpacing);
                graphics.setColor(0);
                graphics.fillRect(0, getHeight() - 14, getWidth(), 14);
                GMIDlet.fontWhite.drawString(graphics, "Back(#)",ImageBank.screenWidth ,ImageBank.screenHeight , 40);
                GMIDlet.fontWhite.drawString(graphics, "Continue(*)",  1, ImageBank.screenHeight , 36);
                break;

            case 111:
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                drawScrollList(graphics, GameStrings.aboutLines,ImageBank.screenWidth / 2, listY, itemsPerPage, listSpacing);
                graphics.setColor(0);
                graphics.fillRect(0, getHeight() - 14, getWidth(), 14);
                GMIDlet.fontWhite.drawString(graphics, "Back(#)",ImageBank.screenWidth ,ImageBank.screenHeight , 40);
                break;

            case 113:
                // Best-score table: fixed 14-pixel rows, a 116-pixel table centred on the screen,
                // and rank and score columns 35 pixels either side of centre.
                tableRowHeight = 14;
                tableHalfWidth = 58;
                int pad = 0;

                // Short screens start the table higher and lift every text line by 4 pixels.
                if (getHeight() < 155) {
                	pad = 4;
                    tableTop = 50;
                } else {
                    tableTop = 60;
                    pad = 0;
               }
                rankOffset = 35;

                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);

                // Three passes draw six stripes of tableRowHeight in two alternating fills; pass
                // row puts one at offset 2*row*14 and the next at (2*row+1)*14, so with tableTop
                // 60 the stripes run from y 51 to 135.
                for (int row = 0; row < 3; row++) {
                    graphics.setColor(4079166);
                    graphics.fillRect(ImageBank.screenWidth / 2 - tableHalfWidth, (tableTop - 9) + ((row * tableRowHeight) <<1), tableHalfWidth << 1, tableRowHeight);
                    graphics.setColor(2763306);
                    graphics.fillRect(ImageBank.screenWidth / 2 - tableHalfWidth, (tableTop - 9) + (tableRowHeight * (1 + (row << 1))), tableHalfWidth << 1, tableRowHeight);
                }

                graphics.setColor(16777215);
                // One-pixel divider at fixed x 64, 108 pixels tall, starting at the stripe top.
                graphics.fillRect(64, tableTop - 9, 1, 108);
                GMIDlet.fontWhite.drawString(graphics, "Rank", (ImageBank.screenWidth / 2) - rankOffset, tableTop - pad, 3);
                GMIDlet.fontWhite.drawString(graphics, "Score", ImageBank.screenWidth / 2 + 35, tableTop - pad, 3);

                // Row r is drawn at tableTop + 14*(r+1) - pad, one row below the header; on a tall
                // screen row 0 lands at y 74.
                for (int row = 0; row < 5; row++) {
                	String scoreText;
                    // A zero score shows as --- so empty table slots stand out.
                    if (bestScores[row] == 0) {
                    	scoreText = "---";
                    } else {
                    	scoreText = String.valueOf(bestScores[row]);
                    }
                    String rankText = String.valueOf(row + 1);
                    GMIDlet.fontWhite.drawString(graphics, rankText, (ImageBank.screenWidth / 2) - rankOffset, (tableTop + (tableRowHeight * (row + 1))) - pad, 3);
                    GMIDlet.fontWhite.drawString(graphics,scoreText , ImageBank.screenWidth / 2 + 35, tableTop + (tableRowHeight * (row + 1)) - pad, 3);
                }

                graphics.setColor(0);
                graphics.fillRect(0, getHeight() - 14, getWidth(), 14);
                GMIDlet.fontWhite.drawString(graphics, "Back(#)",ImageBank.screenWidth ,ImageBank.screenHeight , 40);
                break;

            case 114:
                loadMenuImages();
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                // Pause menu, reached from the game screen; optionIndex picks resume, replay, menu
                // or exit on SELECT.
                drawMenuList(graphics, GameStrings.pauseMenuItems, optionIndex,ImageBank.screenWidth >>> 1, menuY, menuRowHeight);
                break;

            case 117:
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                // Mode list, drawn 5 pixels below the usual menu top.
                drawMenuList(graphics, GameStrings.modeNames, modeIndex,ImageBank.screenWidth >>> 1 ,menuY + 5, menuRowHeight);
                break;

            case 118:
                graphics.drawImage(ImageBank.menuImage, 0, 0, 20);
                GMIDlet.fontWhite.drawString(graphics, "Select Number Of",ImageBank.screenWidth >>> 1, 50, 17);
                GMIDlet.fontWhite.drawString(graphics, "Overs",ImageBank.screenWidth >>> 1, 62, 17);
                // Overs list starts 35 pixels below menuY to clear the two heading lines, with
                // rows 3 pixels taller.
                drawMenuList(graphics, GameStrings.overOptions, oversIndex,ImageBank.screenWidth >>> 1, menuY + 30 + 5, menuRowHeight + 3);
                break;

            case 119:
                // Return from a match: for paints 1 to 29 it frees every match image and reloads
                // menu art, and at 30 it shows the result screen 107.
                frameCounter++;
                if (frameCounter < 30) {
                    // Prepares the next preview to draw a new opponent and clears
                    // gameCanvas.resultShown.
                    choosing = true;
                    GMIDlet.gameCanvas.resultShown = 0;
                    if (ImageBank.bowlerImages != null) {
                        ImageBank.bowlerImages = null;
                    }
                    if (ImageBank.fielderGotBallImages != null) {
                        ImageBank.fielderGotBallImages = null;
                    }
                    if (ImageBank.fielderFieldingImages != null) {
                        ImageBank.fielderFieldingImages = null;
                    }
                    if (ImageBank.fielderHappyImages != null) {
                        ImageBank.fielderHappyImages = null;
                    }
                    System.gc();
                    // Images are nulled in groups, each followed by a garbage-collection request,
                    // so memory is released before the menu art is loaded below.
                    if (ImageBank.playerImage != null) {
                        ImageBank.playerImage = null;
                    }
                    if (ImageBank.initImages != null) {
                        ImageBank.initImages = null;
                    }
                    if (ImageBank.coverDriveImages != null) {
                        ImageBank.coverDriveImages = null;
                    }
                    if (ImageBank.coverDrive2Images != null) {
                        ImageBank.coverDrive2Images = null;
                    }
                    if (ImageBank.hookImages != null) {
                        ImageBank.hookImages = null;
                    }
                    if (ImageBank.midwicketSixImages != null) {
                        ImageBank.midwicketSixImages = null;
                    }
                    if (ImageBank.midwicketImages != null) {
                        ImageBank.midwicketImages = null;
                    }
                    if (ImageBank.squareCutImages != null) {
                        ImageBank.squareCutImages = null;
                    }
                    if (ImageBank.squarePullImages != null) {
                        ImageBank.squarePullImages = null;
                    }
                    if (ImageBank.sweepImages != null) {
                        ImageBank.sweepImages = null;
                    }
                    if (ImageBank.midwicketPullImages != null) {
                        ImageBank.midwicketPullImages = null;
                    }
                    if (ImageBank.squareDriveImages != null) {
                        ImageBank.squareDriveImages = null;
                    }
                    System.gc();

                    if (ImageBank.shadowImage != null) {
                        ImageBank.shadowImage = null;
                    }
                    if (ImageBank.backgroundImage != null) {
                        ImageBank.backgroundImage = null;
                    }
                    if (ImageBank.bottomBarImage != null) {
                        ImageBank.bottomBarImage = null;
                    }
                    if (ImageBank.ballResultImages != null) {
                        ImageBank.ballResultImages = null;
                    }
                    if (ImageBank.ballSlotImage != null) {
                        ImageBank.ballSlotImage = null;
                    }
                    System.gc();

                    if (ImageBank.wicketImages != null) {
                        ImageBank.wicketImages = null;
                    }
                    System.gc();

                    loadMenuImages();
                } else {
                    screenState = 107;
                    frameCounter = 0;
                }
                graphics.setColor(0);
                graphics.fillRect(0, 0, ImageBank.screenWidth , ImageBank.screenHeight);
                GMIDlet.fontWhite.drawString(graphics, "Loading...",ImageBank.screenWidth >>> 1,ImageBank.screenHeight >>> 1, 3);
                break;

            case 120:
                releaseMenuImages();
                // Runs on every paint while the preview shows, not only once per visit.
                GMIDlet.gameCanvas.resetRound();
                if (ImageBank.selectBackgroundImage == null) {
                    ImageBank.selectBackgroundImage = GameScreenBase.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackgroundImage, 0, 0, 20);

                // Tournament matches are 20 overs; the draw repeats until the opponent is not the
                // player's team and, in later rounds, not gameCanvas.teamAIndex (semi) or
                // teamAIndex and teamBIndex (final). Because choosing stays false afterwards,
                // later paints keep the same opponent and target.
                if (tournamentMode) {
                    overs = 20;
                    while (choosing) {
                        // nextInt can be negative, so % 8 gives -7 to 7 and abs folds it to 0 to
                        // 7; for example -13 % 8 is -5, giving team 5.
                        opponentTeam = Math.abs(random.nextInt() % 8);
                        if (quarterFinal) {
                            // Quarter-final target is 210 to 229; the semi and final use bases 230
                            // and 250 with the same 0 to 19 spread.
                            target = 210 + Math.abs(new Random().nextInt() % 20);
                            System.out.println("isLowFinal=======");
                            if (opponentTeam != selectedTeam) {
                                choosing = false;
                            }
                        } else if (semiFinal) {
                            target = 230 + Math.abs( new Random().nextInt() % 20);
                            System.out.println("isSeriousFinal=======");
                            if ((opponentTeam != selectedTeam) && (opponentTeam != GMIDlet.gameCanvas.teamAIndex)) {
                                choosing = false;
                            }
                        } else if (finalMatch) {
                            target = 250 + Math.abs(new Random().nextInt() % 20);
                            System.out.println("isFinal=======");
                            if ((opponentTeam != selectedTeam) && (opponentTeam != GMIDlet.gameCanvas.teamAIndex) && (opponentTeam != GMIDlet.gameCanvas.teamBIndex)) {
                                choosing = false;
                            }
                        }
                    }
                    
                } else if (oversMode) {
                    while (choosing) {
                        // The target is redrawn on every pass and the last pass stands: 5 overs
                        // gives 190 to 199, 10 gives 240 to 259 and 20 gives 280 to 299.
                        opponentTeam = Math.abs(random.nextInt() % 8);
                        if (opponentTeam != selectedTeam) {
                            choosing = false;
                        }
                        if (overs == 5) {
                            target = 190 + Math.abs(new Random().nextInt() % 10);
                        } else if (overs == 10) {
                            target = 240 + Math.abs(new Random().nextInt() % 20);
                        } else if (overs == 20) {
                            target = 280 + Math.abs(new Random().nextInt() % 20);
                        }
                    }
                }
                if (!choosing) {
                    // Case order matches the flag files in loadFlagImages; each case replaces
                    // playerNames with eleven names.
                    switch (selectedTeam) {
                        case 0:
                            teamName = "Australia";
                            playerNames = new String[]{"S.Watson", "B.Haddin", "R.Ponting", "M.Clarke", "C.White", "M.Hussey", "S.Smith", "M.Johnson", "J.Krejza", "B.Lee", "S.Tait"};
                            break;
                        case 1:
                            teamName = "England";
                            playerNames = new String[]{"A.Strauss", "M.Prior", "J.Trott", "I.Bell", "E.Morgan", "R.Bopara", "L.Wright", "J.Tredwell", "T.Bresnan", "G.Swann", "C.Tremlett"};
                            break;
                        case 2:
                            teamName = "India";
                            playerNames = new String[]{"V.Sehwag", "S.Tendulkar", "G.Gambhir", "Y.Pathan", "Y.Singh", "M.Dhoni", "V.Kohli", "H.Singh", "Z.Khan", "A.Nehra", "M.Patel"};
                            break;
                        case 3:
                            teamName = "New Zealand";
                            playerNames = new String[]{"M.Guptill", "B.McCullum", "J.Ryder", "R.Taylor", "K.Williamson", "S.Styris", "J.Franklin", "N.McCullum", "J.Oram", "T.Southee", "H.Bennett"};
                            break;
                        case 4:
                            teamName = "Pakistan";
                            playerNames = new String[]{"K.Akmal", "M.Hafeez", "A.Shafiq", "Y.Khan", "M.ul-Haq", "U.Akmal", "S.Afridi", "A.Razzaq", "A.Rehman", "U.Gul", "W.Riaz"};
                            break;
                        case 5:
                            teamName = "South Africa";
                            playerNames = new String[]{"H.Amla", "G.Smith", "J.Kallis", "AB.Villiers", "J.Duminy", "M.van Wyk", "J.Botha", "F.d.Plessis", "R.Peterson", "D.Steyn", "M.Morkel"};
                            break;
                        case 6:
                            teamName = "Sri Lanka";
                            playerNames = new String[]{"U.Tharanga", "T.Dilshan", "K.S", "M.J", "A.Mathews", "T.S", "C.Silva", "N.K", "L.Malinga", "M.M", "A.Mendis"};
                            break;
                        case 7:
                            teamName = "West Indies";
                            playerNames = new String[]{"C.Gayle", "D.Smith", "D.Sammy", "D.Bravo", "D.Thomas", "R Sarwan", "K.Pollard", "A.Russell", "S.Benn", "K.Roach", "D.Bishoo"};
                            break;
                    }
                    // Flags are freed in state 105, so after a won tournament match they are
                    // loaded again here.
                    loadFlagImages();
                    // Heading shows the round or the match length, checked in the same order as
                    // the draw above.
                    if (tournamentMode) {
                        if (quarterFinal) {
                            GMIDlet.fontYellow.drawString(graphics, "QUARTER-FINAL", getWidth() / 2, 50, 3);
                        } else if (semiFinal) {
                            GMIDlet.fontYellow.drawString(graphics, "SEMI-FINAL", getWidth() / 2, 50, 3);
                        } else if (finalMatch) {
                            GMIDlet.fontYellow.drawString(graphics, "FINAL", getWidth() / 2, 50, 3);
                        }
                    } else if (oversMode) {
                        if (overs == 5) {
                            GMIDlet.fontYellow.drawString(graphics, "5 OVERS", getWidth() / 2, 50, 3);
                        } else if (overs == 10) {
                            GMIDlet.fontYellow.drawString(graphics, "10 OVERS", getWidth() / 2, 50, 3);
                        } else if (overs == 20) {
                            GMIDlet.fontYellow.drawString(graphics, "20 OVERS", getWidth() / 2, 50, 3);
                        }
                    }
                    // Player's flag on the left and opponent's to the right of centre, each with
                    // its team code below.
                    graphics.drawImage(ImageBank.flagImages[this.selectedTeam], 2, 60, 20);
                    GMIDlet.fontWhite.drawString(graphics, GameStrings.teamCodes[this.selectedTeam], 10, 110, 20);
                    GMIDlet.fontYellow.drawString(graphics, "VS", getWidth() / 2 - 6, 75, 20);
                    graphics.drawImage(ImageBank.flagImages[this.opponentTeam], getWidth() / 2 + 10, 60, 20);
                    GMIDlet.fontWhite.drawString(graphics, GameStrings.teamCodes[this.opponentTeam], (getWidth() / 2) + 28, 110, 20);
                }
                GMIDlet.fontWhite.drawString(graphics, "Press OK", getWidth() / 2, getHeight() - 7, 3);
                break;

            // Second loading screen: the same bar as state 101 but with loading2.png, no offset, a
            // 126-wide outline and 25 steps (fill 125 pixels at the last step), then the sound
            // prompt 102.
            case 121:
                graphics.setColor(0);
                graphics.fillRect(0, 0, ImageBank.screenWidth , ImageBank.screenHeight);
                if (ImageBank.loadingImage == null) {
                    ImageBank.loadingImage = GameScreenBase.loadImage("/loading2.png");
                }
                loadingOffset = 0;
                loadingX = ImageBank.screenWidth / 2 - ImageBank.loadingImage.getWidth() / 2;
                loadingY =ImageBank.screenHeight / 2 + ImageBank.loadingImage.getHeight() / 2;
                graphics.drawImage(ImageBank.loadingImage,ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);
                if (tickCounter % 2 == 0) {
                    frameCounter++;
                }
                if (frameCounter <= 25) {
                    graphics.setColor(0);
                    graphics.drawRect(loadingX, loadingY + loadingOffset, 126, 8);
                    graphics.setColor(16711680);
                    graphics.fillRect(loadingX + 1, (loadingY + loadingOffset) + 1, frameCounter * 5, 7);
                } else {
                    frameCounter = 0;
                    screenState = 102;
                    if (ImageBank.loadingImage != null) {
                        ImageBank.loadingImage = null;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps device keys, each accepted under three codes, onto the current screen: up and down move
     * wrapping selections or pages, left and right change the team, SELECT confirms, and the left
     * and right soft keys (also * and #) answer prompts and leave screens. It only updates fields
     * and screenState and does not call repaint itself.
     */
    public final void keyPressed(int key) {
        if (key == KeyCodes.ARROW_UP || key == KeyCodes.ALT_ARROW_UP || key == KeyCodes.UP) {
            switch (screenState) {
                // Seven main-menu entries, so the row wraps between 0 and 6.
                case 104:
                    if (menuIndex > 0) {
                        menuIndex--;
                    } else {
                        menuIndex = 6;
                    }
                    break;
                // Text pages move one page; drawScrollList clamps any overshoot. The scorecard
                // screen 110 is not paged by these keys.
                case 109:
                case 111:
                    scrollPage--;
                    break;
                case 114:
                    if (optionIndex > 0) {
                        optionIndex--;
                    } else {
                        optionIndex = 3;
                    }
                    break;
                case 117:
                    if (modeIndex > 0) {
                        modeIndex--;
                    } else {
                        modeIndex = 1;
                    }
                    break;
                case 118:
                    // Three overs choices, wrapping between 0 and 2.
                    if (oversIndex > 0) {
                        oversIndex--;
                    } else {
                        oversIndex = 2;
                        break;
                    }
                    break;
            }
        } else if (key == KeyCodes.ARROW_DOWN || key == KeyCodes.ALT_ARROW_DOWN || key == KeyCodes.DOWN) {
            switch (screenState) {
                case 104:
                    if (menuIndex < 6) {
                        menuIndex++;
                    } else {
                        menuIndex = 0;
                    }
                    break;
                case 109:
                case 111:
                    scrollPage++;
                    break;
                case 114:
                    if (optionIndex < 3) {
                        optionIndex++;
                    } else {
                        optionIndex = 0;
                    }
                    break;
                case 117:
                    if (modeIndex < 1) {
                        modeIndex++;
                    } else {
                        modeIndex = 0;
                    }
                    break;
                case 118:
                    if (oversIndex < 2) {
                        oversIndex++;
                    } else {
                        oversIndex = 0;
                        break;
                    }
                    break;
            }
        } else if (key == KeyCodes.ARROW_LEFT || key == KeyCodes.ALT_ARROW_LEFT || key == KeyCodes.LEFT) {
            switch (screenState) {
                // Team choice stops at 0 and 7 without wrapping.
                case 106:
                    if (selectedTeam > 0) {
                        selectedTeam--;
                        break;
                    }
                    break;
            }
        } else if (key == KeyCodes.ARROW_RIGHT || key == KeyCodes.ALT_ARROW_RIGHT || key == KeyCodes.RIGHT) {
            switch (screenState) {
                case 106:
                    if (selectedTeam < 7) {
                        selectedTeam++;
                        break;
                    }
                    break;
            }
        } else if (key == KeyCodes.SELECT || key == KeyCodes.ALT_SELECT || key == KeyCodes.FIRE) {
            switch (screenState) {
                case 103:
                    screenState = 104;
                    break;
                case 104:
                    // Rows lead to mode select, instructions, a sound toggle, best scores,
                    // scorecard, about text and exit, in that order.
                    switch (menuIndex) {
                        case 0:
                            screenState = 117;
                            break;
                        case 1:
                            scrollPage = 0;
                            screenState = 109;
                            break;
                        case 2:
                            // The toggle keeps the main menu open; drawMenuList relabels the entry
                            // on the next paint.
                            if (soundOn) {
                                soundOn = false;
                                GMIDlet.gameCanvas.soundOn = false;
                            } else {
                                soundOn = true;
                                GMIDlet.gameCanvas.soundOn = true;
                                break;
                            }
                            break;
                        case 3:
                            screenState = 113;
                            break;
                        case 4:
                            scrollPage = 0;
                            screenState = 110;
                            break;
                        case 5:
                            scrollPage = 0;
                            screenState = 111;
                            break;
                        case 6:
                            GMIDlet.instance.destroyApp(true);
                            
                            GMIDlet.instance.notifyDestroyed();
                            break;
                    }
                    break;
                case 106:
                    screenState = 120;
                    break;
                case 114:
                    // Pause rows: resume the match, replay against the same opponent and target
                    // (choosing is left false), return to the menu with the tournament reset to
                    // the quarter final, or exit.
                    switch (optionIndex) {
                        case 0:
                            GMIDlet.gameCanvas.paused = false;
                            GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                            break;
                        case 1:
                            screenState = 120;
                            GMIDlet.gameCanvas.paused = false;
                            break;
                        case 2:
                            screenState = 104;
                            GMIDlet.gameCanvas.paused = false;
                            choosing = true;
                            quarterFinal = true;
                            semiFinal = false;
                            finalMatch = false;
                            break;
                        case 3:
                            GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            break;
                    }
                    break;
                case 117:
                    // Tournament mode goes straight to team selection; overs mode asks for the
                    // match length first.
                    switch (modeIndex) {
                        case 0:
                            tournamentMode = true;
                            oversMode = false;
                            screenState = 106;
                            break;
                        case 1:
                            oversMode = true;
                            tournamentMode = false;
                            screenState = 118;
                            break;
                    }
                    break;
                case 118:
                    // Each overs row sets the length and continues to team selection.
                    switch (oversIndex) {
                        case 0:
                            screenState = 106;
                            overs = 5;
                            break;
                        case 1:
                            screenState = 106;
                            overs = 10;
                            break;
                        case 2:
                            screenState = 106;
                            overs = 20;
                            break;
                    }
                    break;
                case 120:
                    // From the preview, OK starts loading the match.
                    screenState = 105;
                    break;
            }
        } else if (key == KeyCodes.SOFT_LEFT || key == KeyCodes.ALT_SOFT_LEFT || key == KEY_STAR) {
            switch (screenState) {
                case 102:
                    screenState = 103;
                    System.out.println("-------------------STOP sound-------------");
                    soundOn = false;
                    GMIDlet.gameCanvas.soundOn = false;
                    break;
                    case 107:
                        // Tournament results: a loss goes to the submit screen, a win or tie
                        // straight to the next preview; any overs result goes to submit.
                        if (tournamentMode) {
                            if (GMIDlet.gameCanvas.lost) {
                                screenState = 108;
                            } else if (GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                                screenState = 120;
                            }
                            } else if (oversMode && (GMIDlet.gameCanvas.lost || GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied)) {
                                screenState = 108;
                            }
                            break;
                    case 108:
                        // The score is handed to the form and saveGame runs before the form is
                        // shown.
                        GMIDlet.scoreForm.score = score;
                        GMIDlet.scoreForm.saveGame();
                        GMIDlet.display.setCurrent(GMIDlet.scoreForm);
                        break;
                    case 110:
                        // Opens the score screen with requestState 1.
                        GMIDlet.scoreScreen.requestState = 1;
                        GMIDlet.display.setCurrent(GMIDlet.scoreScreen);
                        break;
            }
        } else if (key == KeyCodes.SOFT_RIGHT || key == KeyCodes.ALT_SOFT_RIGHT || key == KEY_POUND) {
            switch (screenState) {
                case 102:
                    screenState = 103;
                    System.out.println("-------------------playintro-------------");
                    soundOn = true;
                    GMIDlet.gameCanvas.soundOn = true;
                    break;
                case 108:
                // Leaving the result or submit screen for the menu clears scrollPage so the next
                // text screen opens on page 1.
                case 107:
                    scrollPage = 0;
                    screenState = 104;
                    break;
                case 109:
                case 111:
                case 113:
                    scrollPage = 0;
                    screenState = 104;
                    break;
                case 110:
                    scrollPage = 0;
                    screenState = 104;
                    break;
            }
        }
    }

    /**
     * Draws one page of items, visibleHeight lines from top, and an arrow cue under the last line.
     * Page count is the ceiling of items.length / visibleHeight, so 20 items at 7 per page give 3
     * pages; scrollPage is clamped to 1..pageCount and kept, so the next key press starts from the
     * clamped page.
     */
    private void drawScrollList(Graphics graphics, String[] items, int centerX, int top, int visibleHeight, int lineSpacing) {
        int pageCount = 0;

        if (items.length % visibleHeight == 0) {
            pageCount = items.length / visibleHeight;
        } else {
            pageCount = (items.length / visibleHeight) + 1;
        }
        if (scrollPage < 1) {
            scrollPage = 1;
        }
        if (scrollPage > pageCount) {
            scrollPage = pageCount;
        }

        // Page p covers indices (p-1)*visibleHeight up to p*visibleHeight - 1; page 2 of 7 covers
        // 7 to 13.
        int startIndex = scrollPage * visibleHeight - visibleHeight;
        int endIndex = scrollPage * visibleHeight;

        for (int index = startIndex; index < endIndex; index++) {
            // Null entries are skipped but still leave their line empty.
            if (items[index] != null) {
                // The offset (index - page*visibleHeight + visibleHeight) equals index -
                // startIndex, so line k of the page sits at top + k*lineSpacing; index 8 on page 2
                // draws at top + 12.
                GMIDlet.fontWhite.drawString(graphics, items[index], centerX, top + ((index - (scrollPage * visibleHeight)) + visibleHeight) * lineSpacing, 3);
            }
            // Leave the loop after the last item
            if (index == items.length - 1) {
                // Setting the counter past any endIndex stops a short last page before reading
                // beyond the array, e.g. 20 items on page 3 stop at index 19 though endIndex is
                // 21.
                index = 100;
            }
        }

        graphics.setColor(16777215);

        // Draw down arrow on the first page
        if (scrollPage == 1 && pageCount != 1) {
            // Every cue is placed from a base one row below the last line: with top 53, 7 lines
            // and spacing 12 the base is 53 + 72 + 12 = 137; this downward cue narrows from 7
            // pixels wide to 1 over four rows.
            graphics.drawLine((ImageBank.screenWidth / 2) - 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12, (ImageBank.screenWidth / 2) + 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12);
            graphics.drawLine((ImageBank.screenWidth / 2) - 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 1, (ImageBank.screenWidth / 2) + 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 1);
            graphics.drawLine((ImageBank.screenWidth / 2) - 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2, (ImageBank.screenWidth / 2) + 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2);
            graphics.drawLine(ImageBank.screenWidth / 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 3, ImageBank.screenWidth / 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 3);
        } // Draw up arrow on the last page
        else if (scrollPage == pageCount && pageCount != 1) {
            // The upward cue starts one row above the base and widens from 1 pixel to 7.
            graphics.drawLine(ImageBank.screenWidth / 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 1, ImageBank.screenWidth / 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 1);
            graphics.drawLine((ImageBank.screenWidth / 2) - 1, top + ((visibleHeight - 1) * lineSpacing) + 12, (ImageBank.screenWidth / 2) + 1, top + ((visibleHeight - 1) * lineSpacing) + 12);
            graphics.drawLine((ImageBank.screenWidth / 2) - 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 1, (ImageBank.screenWidth / 2) + 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 1);
            graphics.drawLine((ImageBank.screenWidth / 2) - 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2, (ImageBank.screenWidth / 2) + 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2);

        } // Draw both up and down arrows if middle page
        else if (pageCount != 1) {
            // Middle pages stack an upward cue in rows -3 to 0 and a downward one in rows +2 to
            // +5, leaving one blank row at +1; a single page gets no cue.
            graphics.drawLine((ImageBank.screenWidth / 2), top + ((visibleHeight - 1) * lineSpacing) + 12 - 3, (ImageBank.screenWidth / 2), top + ((visibleHeight - 1) * lineSpacing) + 12 - 3);
            graphics.drawLine((ImageBank.screenWidth / 2) - 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 2, (ImageBank.screenWidth / 2) + 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 2);
            graphics.drawLine((ImageBank.screenWidth / 2) - 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 1, (ImageBank.screenWidth / 2) + 2, (top + ((visibleHeight - 1) * lineSpacing)) + 12 - 1);
            graphics.drawLine((ImageBank.screenWidth / 2) - 3, top + ((visibleHeight - 1) * lineSpacing) + 12, (ImageBank.screenWidth / 2) + 3, top + ((visibleHeight - 1) * lineSpacing) + 12);
            graphics.drawLine((ImageBank.screenWidth / 2) - 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2, (ImageBank.screenWidth / 2) + 3, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 2);
            graphics.drawLine((ImageBank.screenWidth / 2) - 2, top + ((visibleHeight - 1) * lineSpacing) + 12 + 3, (ImageBank.screenWidth / 2) + 2, top + ((visibleHeight - 1) * lineSpacing) + 12 + 3);
            graphics.drawLine((ImageBank.screenWidth / 2) - 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 4, (ImageBank.screenWidth / 2) + 1, (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 4);
            graphics.drawLine((ImageBank.screenWidth / 2), (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 5, (ImageBank.screenWidth / 2), (top + ((visibleHeight - 1) * lineSpacing)) + 12 + 5);
        }
    }

    /**
     * Draws items in a column from top, rowHeight apart and centred on centerX; the selected row
     * gets the button image behind white text, the others yellow text.
     */
    private void drawMenuList(Graphics graphics, String[] items, int selected, int centerX, int top, int rowHeight) {
        for (int index = 0; index < items.length; index++) {
            if (index == selected) {
                // The button's top is chosen so its centre meets the text's centre: row top plus
                // half the font height minus half the button height, plus one pixel.
                graphics.drawImage(ImageBank.buttonImage, centerX, (top + (index * rowHeight)) + (GMIDlet.fontWhite.getHeight() / 2) - (ImageBank.buttonImage.getHeight() / 2) + 1, 17);
                GMIDlet.fontWhite.drawString(graphics, items[index], centerX, top + (index * rowHeight), 17);
            } else {
                GMIDlet.fontYellow.drawString(graphics, items[index], centerX, top + (index * rowHeight), 17);
            }
            // On the main menu the third entry of the passed array is overwritten in place to show
            // the sound setting; the array here is GameStrings.mainMenuItems, so the new label
            // stays in it between paints.
            if (screenState == 104) {
                if (soundOn) {
                    items[2] = "Sound On";
                } else {
                    items[2] = "Sound Off";
                }
            }
        }
    }

    /**
     * Public hook that asks the platform to repaint this canvas, which later runs paint.
     */
    public final void requestRepaint() {
        repaint();
    }
}
