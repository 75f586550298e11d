/*
 * Plays a limited-overs run chase on a MIDP canvas, one delivery at a time, with paint acting as
 * the game tick that both draws and advances state. Each play frame runs the bowler's run-up,
 * rolls a random pitch line, moves the ball along tables of screen points, and checks whether the
 * left or right key press came inside the over's timing window, which fixes the runs. A missed
 * ball on two of the pitch pairs is bowled, and a four on two shot paths can be caught. When a
 * delivery ends, paint updates the shared GameStrings scorecard, the strike, the ball and over
 * counts and the wickets, clears the per-delivery fields, and after a wicket or a completed over
 * shows a scoreboard break that keyPressed dismisses. Images sit in static ImageBank caches filled
 * once by the load methods, and showNotify and hideNotify rebuild, stop and pause around the
 * GMIDlet sound players.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Extends GameScreenBase, which supplies the loadImage and drawBackground helpers used here; all
 * match progress lives in the instance fields below, and resetRound returns them to the start of
 * an innings.
 */
public final class CricketCanvas extends GameScreenBase {
    /**
     * Frame counter raised once per unpaused play or break frame and wrapped to 0 after 2000; the
     * modulo tests on it (every 2nd, 8th, 14th, 18th and 20th frame) pace the stance, fielder,
     * fielding and slower stroke animations.
     */
    private int tickCounter = 0;
    public boolean soundOn;
    /**
     * Team total for the chase; paint adds each delivery's runs once, and it is compared with
     * menuCanvas.target to decide the result.
     */
    public int runsScored;
    /**
     * Result of the current delivery: 0 until a timed shot is scored, then 1, 2, 3, 4 or 6 runs
     * from a markShotNormal table, or -8 once paint sees a catch or a bowled wicket. A value above
     * 0 or equal to -8 counts as a played ball for the bat sound and the end-of-delivery timing,
     * while only positive values get a flight path and runs.
     */
    private int ballOutcome;
    public boolean paused;
    /**
     * Completed overs; paint raises it when the sixth ball of an over is counted. Most per-over
     * choices (bowler label, ball speed, timing window, run table, spin flag, stroke speed) switch
     * on its value for the selected match length of 5, 10 or 20 overs.
     */
    private int overCount;
    /**
     * Written by loadFielderImages from the opponent during a quarter-final or semi-final.
     */
    public int teamAIndex;
    public int teamBIndex;
    /**
     * Guards the tournament-stage advance in paint so a win or tie moves the stage forward once
     * while the result panel keeps repainting; resetRound sets it back to 0.
     */
    public int resultShown = 0;
    /**
     * Scorecard rows (0 to 10) of the two batsmen at the crease. After a dismissal paint steps the
     * striker's row forward past rows already out or held by the partner, stopping at 11, which
     * the scoreboard treats as no batsman.
     */
    private int battingSlotA = 0;
    private int battingSlotB = 1;
    /**
     * Rows whose names and runs appear in the on-field score panel; keyPressed copies the batting
     * rows into them only when a break is dismissed, so an incoming batsman is named after the
     * wicket scoreboard rather than during the dismissal.
     */
    private int lastSlotA = 0;
    private int lastSlotB = 1;
    /**
     * Stroke codes chosen by the last left (A) or right (B) press, which keyPressed turns into one
     * stroke flag. They return to 0 for every delivery, so a press on a pitch outside that key's
     * groups falls back to code 0: the hook on the left, the cover drive on the right.
     */
    private int shotSlotA;
    private int shotSlotB;
    /**
     * Re-entry guard for showNotify while it rebuilds the sound players.
     */
    private boolean notifying;
    /**
     * In-game pause toggled by the right soft key and set by hideNotify outside a break; while
     * true paint only draws the pause band.
     */
    public boolean isPaused;
    /**
     * Match results. paint sets one when the last over ends and keyPressed when the tenth wicket's
     * break is dismissed; any of them replaces the field with a result panel and makes the select
     * key return to the menu, and lost also stops the play frames.
     */
    public boolean lost;
    public boolean won;
    public boolean tied;
    private boolean hasHookShot;
    private boolean hookPlayed;
    private boolean hasSquarePullShot;
    private boolean squarePullPlayed;
    private boolean hasMidwicketShot;
    private boolean midwicketPlayed;
    private boolean hasMidwicketPullShot;
    private boolean midwicketPullPlayed;
    private boolean hasMidwicketSixShot;
    private boolean midwicketSixPlayed;
    private boolean hasSweepShot;
    private boolean sweepPlayed;
    private boolean coverDrive;
    private boolean coverDrivePlayed;
    private boolean coverDrive2;
    private boolean coverDrive2Played;
    private boolean squareCut;
    private boolean squareCutPlayed;
    private boolean squareDrive;
    private boolean squareDrivePlayed;
    /**
     * Stance frame (0 to 2) and direction; drawInitAnim bounces between the ends.
     */
    private int idleFrame;
    private boolean idleReverse;
    /**
     * Run-up counter for the delivery. paint holds it at 0 for ten frames, then raises it by one
     * per frame to 24; below 24 the bowler runs in, and at exactly 24 the ball is bowled and all
     * ball, stroke and flight logic in drawBowlerAndShot runs.
     */
    private int deliveryFrame;
    /**
     * Image index (0 to 2) of the four fielders drawn left to right; animA to animD turn on their
     * celebration after a wicket, and stepA to stepD count the advances each has made.
     */
    private int fielderFrameA;
    private int fielderFrameB;
    private int fielderFrameC;
    private int fielderFrameD;
    private boolean animA;
    private boolean animB;
    private boolean animC;
    private boolean animD;
    private int stepA;
    private int stepB;
    private int stepC;
    private int stepD;
    /**
     * Step and on flag of the catching animation, then of the fielding animation; each step
     * indexes a three-image set, so both are capped at 2.
     */
    private int catchAnimStep;
    private boolean catchAnimActive;
    private int fieldingAnimStep;
    private boolean fieldingAnimActive;
    /**
     * Stroke animation counter: every stroke shows one pose per two values and stops advancing on
     * its last pose, while advanceBatAnim sets how often it rises.
     */
    private int batFrame;
    /**
     * Position of the first pose for the stroke or stance being drawn; the later poses use fixed
     * coordinates.
     */
    private int batX;
    private int batY;
    /**
     * Which key was accepted this delivery: strokeA for the left key (hook, pulls, midwicket
     * shots, sweep), strokeB for the right key (drives and cuts); keyPressed clears the other one.
     */
    private boolean strokeA;
    private boolean strokeB;
    /**
     * Screen points for the current pitch: indices 0 to 7 are the ball's path before the bat, 8 to
     * 12 its path past the bat when nothing scores, and 8 to 17 are overwritten with the flight of
     * a scoring shot. ballYs holds the ball's y and ballYsAlt the y of the dark dot drawn under
     * it.
     */
    private int[] ballXs;
    private int[] ballYs;
    private int[] ballYsAlt;
    /**
     * Pitch line rolled once per delivery, 0 to 11. Pairs share a ball table (0/9, 1/10, 2/11,
     * 3/8, 4/7, 5/6), while keyPressed and paint group the values as 0-2 and 9-11 for right-key
     * strokes and 3-5 and 6-8 for left-key strokes.
     */
    private int pitchType;
    /**
     * Ball progress from 0, raised once per frame after the ball is bowled; it selects the ball
     * point to draw, is compared with zoneStart and zoneEnd for timing, and picks the runs in the
     * markShotNormal tables.
     */
    private int deliveryIndex;
    /**
     * 1 once pitchType has been rolled for this delivery, so the roll is not repeated on later
     * frames.
     */
    private int pitchRolled;
    /**
     * True while the stance animation should draw; each stroke method clears it when its first
     * pose takes over.
     */
    private boolean idleBatting;
    /**
     * True once the chosen stroke was checked inside the timing window; it allows the bat sound
     * and the flight of a scoring shot.
     */
    private boolean inShotZone;
    /**
     * Set in the first frame a chosen stroke matches the pitch group; the markShotNormal methods
     * then fix ballOutcome from deliveryIndex at that moment.
     */
    private boolean shotPending;
    /**
     * Must be true, with inputReady, for a stroke key to be accepted.
     */
    private boolean canSelect;
    /**
     * Random 0 to 2, rolled on every run-up frame and therefore fixed once the ball is bowled; it
     * picks among flight paths for a shot and run count and decides whether a four is caught.
     */
    private int shotVariant;
    /**
     * True until a markShotNormal method has made the delivery's single run decision.
     */
    private boolean needsOutcome;
    /**
     * Set when the ball or the shot flight has run its course; paint then counts the ball, shows
     * the result and prepares the next delivery.
     */
    private boolean deliveryDone;
    /**
     * Result display counter 0 to 14, raised every second frame after deliveryDone; a nonzero
     * value with deliveryDone cleared marks the moment for the per-delivery reset.
     */
    private int strokeFrame;
    /**
     * Catch flags for the left and centre fielders: catchLeft and catchCenter end in a wicket,
     * while the Alt forms only play a fielding animation. They are set when a four's flight is at
     * deliveryIndex 24.
     */
    private boolean catchLeft;
    private boolean catchCenter;
    /**
     * True when the striker is out this delivery, bowled or caught; it makes paint mark the
     * striker out, bring in the next batsman and raise a wicket break.
     */
    private boolean outFlag;
    private boolean catchLeftAlt;
    private boolean catchCenterAlt;
    /**
     * Cleared by the first accepted stroke key so only one stroke is taken per delivery; the
     * per-delivery reset sets it again.
     */
    private boolean inputReady;
    /**
     * Set when the ball reaches the stumps on a bowled pitch; it runs the stump animation, counts
     * the wicket and makes paint mark the ball -8.
     */
    private boolean wicketFlag;
    private int wicketAnimStep;
    private int wickets;
    /**
     * Outcome of each ball of the current over, written by drawBallRow for the six result markers.
     */
    private int[] ballHistory;
    /**
     * Balls counted in this over, 0 to 6; it reaches 6 on the last ball and returns to 0 in the
     * next per-delivery reset.
     */
    private int ballsInOver;
    /**
     * Once-per-delivery guards: the wicket and run updates run on every frame of the result, and
     * these keep each from being added more than once.
     */
    private int wicketCounted;
    private int runCounted;
    /**
     * Exclusive deliveryIndex bounds of the current over's timing window, set by updateShotZones;
     * a stroke is in time only when zoneStart < deliveryIndex < zoneEnd.
     */
    private int zoneStart;
    private int zoneEnd;
    /**
     * True when the chosen stroke was checked outside the window; on the two bowled pitch pairs
     * this, or no key at all, lets the ball hit the stumps.
     */
    private boolean missedZone;
    /**
     * Set by any left or right press this delivery, even one ignored because a stroke was already
     * taken.
     */
    private boolean keyUsed;
    private int shotChoice;
    /**
     * Set by the stroke methods at the pose where the bat meets the ball; the scoring flight is
     * drawn and shotStep advances only from then on.
     */
    private boolean shotReached;
    /**
     * Frame counter of the scoring flight, 0 to 20: values 0 to 11 step through ball points 8 to
     * 17, and reaching 20 ends the delivery.
     */
    private int shotStep;
    /**
     * True when the batsman in battingSlotB is on strike; runs, balls and dismissals go to the
     * striker's row, and an odd run count flips it.
     */
    private boolean strikerIsB;
    /**
     * Guard so a dismissal marks the striker's row out only once per delivery.
     */
    private int switchStep;
    /**
     * While either is true paint shows a scoreboard instead of the field; they are raised when the
     * result display ends and cleared by the select key.
     */
    public boolean wicketBreak;
    public boolean overBreak;
    /**
     * True for the overs listed in markSpinOver; such overs move the ball on a fixed two-frame
     * step instead of the speed and swing formula.
     */
    private boolean spinOver;
    int overTimer;
    /**
     * Counts the first ten frames of a delivery before the run-up starts.
     */
    private int frameTimer;
    /**
     * Set when the sixth ball is counted so an over break is raised once the result has been
     * shown.
     */
    private boolean overEnded;
    /**
     * Chooses between the two break layouts: true for the strike-rate summary, false for the full
     * batting card.
     */
    private boolean showScoreboard;
    /**
     * True during the early run-up, when the bottom bar shows the bowler label instead of the ball
     * markers.
     */
    private boolean showBowlerName;
    private String bowlerType;
    private String bowlerName;
    /**
     * 0 until the bat sound has been requested for this delivery, then 1.
     */
    private int soundStarted;

    /**
     * Sets the values a first delivery needs: stance shown, keys accepted, a run decision open,
     * rows 0 and 1 at the crease, and an empty six-ball history. The bowler strings are
     * overwritten by drawBowlerAndShot before the label is first drawn whenever the match length
     * and over are ones it handles.
     */
    public CricketCanvas() {
        this.idleBatting = true;
        this.canSelect = true;
        this.needsOutcome = true;
        this.inputReady = true;
        this.ballHistory = new int[6];
        this.resultShown = 0;
        this.switchStep = 0;
        this.battingSlotA = 0;
        this.battingSlotB = 1;
        this.lastSlotA = 0;
        this.lastSlotB = 1;
        this.overTimer = 0;
        this.bowlerType = "Fast Out-Swing";
        this.bowlerName = "Wahab Riaz";
        this.soundStarted = 0;
    }

    /**
     * Loads the three stump frames into the shared cache on the first call; later calls do nothing
     * because the array is no longer null. drawWicketAnim indexes frames 0 to 2.
     */
    public static void loadWicketImages() {
        if (ImageBank.wicketImages == null) {
            ImageBank.wicketImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                // The file name carries the slot number itself, so slot i reads wicket i.png.
                ImageBank.wicketImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/wicket/wicket").append(i).append(".png").toString());
            }
        }
    }

    /**
     * Records the opponent for the current tournament stage, then fills the bowler cache (four
     * run-up frames) and three fielder caches (three frames each for fielding, celebrating and
     * catching) once. The frame counts must cover the indexes that paint, drawCatchAnim and
     * drawFieldingAnim use.
     */
    public final void loadFielderImages() {
        int i;
        // Only one index is written: teamAIndex in a quarter-final, teamBIndex in a semi-final;
        // any other stage leaves both as they were.
        if (GMIDlet.menuCanvas.quarterFinal) {
            this.teamAIndex = GMIDlet.menuCanvas.opponentTeam;
        } else if (GMIDlet.menuCanvas.semiFinal) {
            this.teamBIndex = GMIDlet.menuCanvas.opponentTeam;
        }
        if (ImageBank.bowlerImages == null) {
            ImageBank.bowlerImages = new Image[4];
            for (i = 0; i < 4; i++) {
                // Files are numbered from 1 while slots start at 0, so slot i reads (i + 1).png.
                ImageBank.bowlerImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/bowler/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.fielderFieldingImages == null) {
            ImageBank.fielderFieldingImages = new Image[3];
            for (i = 0; i < 3; i++) {
                ImageBank.fielderFieldingImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/fielder/fielding/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.fielderHappyImages == null) {
            ImageBank.fielderHappyImages = new Image[3];
            for (i = 0; i < 3; i++) {
                ImageBank.fielderHappyImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/fielder/happy/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.fielderGotBallImages == null) {
            ImageBank.fielderGotBallImages = new Image[3];
            for (i = 0; i < 3; i++) {
                ImageBank.fielderGotBallImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/fielder/gotBall/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Fills the batsman caches once each: the standing figure, three stance frames and the pose
     * frames of ten strokes. Cover drive 2 and square drive get five frames and every other stroke
     * four, matching the highest pose index each draw method reads.
     */
    public static void loadBatsmanImages() {
        int i;
        if (ImageBank.playerImage == null) {
            ImageBank.playerImage = GameScreenBase.loadImage("/India/1.png");
        }
        if (ImageBank.initImages == null) {
            ImageBank.initImages = new Image[3];
            for (i = 0; i < 3; i++) {
                ImageBank.initImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/init/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.coverDriveImages == null) {
            ImageBank.coverDriveImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.coverDriveImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/coverdrive/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.coverDrive2Images == null) {
            ImageBank.coverDrive2Images = new Image[5];
            for (i = 0; i < 5; i++) {
                ImageBank.coverDrive2Images[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/coverdrive2/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.hookImages == null) {
            ImageBank.hookImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.hookImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/Hook/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketImages == null) {
            ImageBank.midwicketImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.midwicketImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/midwicket/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketPullImages == null) {
            ImageBank.midwicketPullImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.midwicketPullImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/midwicketpull/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketSixImages == null) {
            ImageBank.midwicketSixImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.midwicketSixImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/midwicketsix/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squareCutImages == null) {
            ImageBank.squareCutImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.squareCutImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/squarecut/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squareDriveImages == null) {
            ImageBank.squareDriveImages = new Image[5];
            for (i = 0; i < 5; i++) {
                ImageBank.squareDriveImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/squaredrive/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squarePullImages == null) {
            ImageBank.squarePullImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.squarePullImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/squarepull/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.sweepImages == null) {
            ImageBank.sweepImages = new Image[4];
            for (i = 0; i < 4; i++) {
                ImageBank.sweepImages[i] = GameScreenBase.loadImage(new StringBuffer().append("/India/sweep/").append(i + 1).append(".png").toString());
            }
        }
    }

    /**
     * Requests the bat effect at most once per delivery: soundStarted becomes 1 after the first
     * call while sound is on, and the per-delivery reset and resetRound return it to 0. The stroke
     * methods call this on every frame of their first pose, so the guard is what limits the
     * request to one.
     */
    private void playBatSound() {
        if (GMIDlet.gameCanvas.soundOn) {
            if (this.soundStarted == 0) {
                System.out.println("===============play==============");
                GMIDlet.instance.playEffect();
            }
            this.soundStarted = 1;
        }
    }

    /**
     * Draws the over's six ball markers on the bottom bar and records the live outcome of the ball
     * in progress into ballHistory[row], with row equal to ballsInOver. Only slots before row get
     * a result image, so a ball's result appears once ballsInOver moves past it, by which time its
     * slot holds the last outcome written before the count rose.
     */
    private void drawBallRow(Graphics g, int row) {
        // The marker row sits 10 pixels lower on screens 155 pixels or taller.
        int y = getHeight() < 155 ? 132 : 142;
        // A row of 6, a completed over, matches no branch and writes nothing, so all six results
        // stay as recorded.
        if (row == 0) {
            this.ballHistory[0] = this.ballOutcome;
        } else if (row == 1) {
            this.ballHistory[1] = this.ballOutcome;
        } else if (row == 2) {
            this.ballHistory[2] = this.ballOutcome;
        } else if (row == 3) {
            this.ballHistory[3] = this.ballOutcome;
        } else if (row == 4) {
            this.ballHistory[4] = this.ballOutcome;
        } else if (row == 5) {
            this.ballHistory[5] = this.ballOutcome;
        }
        for (int slot = 0; slot < 6; slot++) {
            // Markers overlap by 2 pixels: with a 12-pixel-wide marker, slot n starts at x = 11 +
            // 10n, so the sixth slot starts at 61.
            g.drawImage(ImageBank.ballSlotImage, 11 + (ImageBank.ballSlotImage.getWidth() - 2) * slot, y, 20);
        }
        for (int slot = 0; slot < row; slot++) {
            int ballType = this.ballHistory[slot];
            // Result images sit 3 pixels inside their marker.
            int x = 11 + (ImageBank.ballSlotImage.getWidth() - 2) * slot + 3;
            int imgY = y + 3;
            // Outcomes 0 to 4 index the result images directly, 6 uses image 5 and the out marker
            // -8 uses image 6; any other value leaves the marker empty.
            if (ballType <= -1 || ballType >= 5) {
                if (ballType == 6) {
                    g.drawImage(ImageBank.ballResultImages[5], x, imgY, 20);
                } else if (ballType == -8) {
                    g.drawImage(ImageBank.ballResultImages[6], x, imgY, 20);
                }
            } else {
                g.drawImage(ImageBank.ballResultImages[ballType], x, imgY, 20);
            }
        }
    }

    /**
     * Adds one wicket per delivery although the bowled and catch paths call this on every frame;
     * wicketCounted returns to 0 only in the next per-delivery reset.
     */
    private void countWicket() {
        if (this.wicketCounted == 0) {
            this.wickets++;
            this.wicketCounted = 1;
        }
    }

    /**
     * Draws the stumps and, once wicketFlag is set, plays their break: step 0 shows frame 0, step
     * 1 frame 1, steps 2 and 3 frame 2, and step 4 draws nothing. The step rises once per call
     * after the flag, and during the run-up this runs twice per frame.
     */
    private void drawWicketAnim(Graphics g) {
        if (this.wicketAnimStep == 0) {
            g.drawImage(ImageBank.wicketImages[0], 59, 104, 20);
        } else if (this.wicketAnimStep < 2) {
            g.drawImage(ImageBank.wicketImages[1], 52, 98, 20);
        } else if (this.wicketAnimStep < 4) {
            g.drawImage(ImageBank.wicketImages[2], 39, 93, 20);
        }
        // The wicket is counted here on every flagged call, relying on countWicket's guard.
        if (this.wicketFlag) {
            countWicket();
            if (this.wicketAnimStep < 4) {
                this.wicketAnimStep++;
            }
        }
    }

    /**
     * Draws the batsman's stance while idleBatting is true, moving idleFrame every eighth frame as
     * 0, 1, 2, 1, 0 and round again; idleReverse turns the direction at each end.
     */
    private void drawInitAnim(Graphics g) {
        this.batX = 50;
        this.batY = 82;
        if (this.idleBatting) {
            g.drawImage(ImageBank.shadowImage, 45, 128, 20);
            g.drawImage(ImageBank.initImages[this.idleFrame], this.batX, this.batY, 20);
            // At frame 2 the first test fails and sets idleReverse; at frame 0 the second test
            // fails and clears it, which starts the climb again.
            if (this.idleFrame < 2 && !this.idleReverse) {
                if (this.tickCounter % 8 == 0) {
                    this.idleFrame++;
                }
            } else {
                this.idleReverse = true;
            }
            if (this.idleFrame > 0 && this.idleReverse) {
                if (this.tickCounter % 8 == 0) {
                    this.idleFrame--;
                }
            } else {
                this.idleReverse = false;
            }
        }
    }

    /**
     * Plays the catching fielder's three images: image 0 at the start point, images 1 and 2 at the
     * end point, advancing every frame and holding on image 2. paint draws this in place of that
     * fielder's normal image.
     */
    private void drawCatchAnim(Graphics g, int xStart, int yStart, int xEnd, int yEnd) {
        if (this.catchAnimActive) {
            int x;
            int y;
            if (this.catchAnimStep == 0) {
                x = xStart;
                y = yStart;
            } else if (this.catchAnimStep >= 1) {
                x = xEnd;
                y = yEnd;
            } else {
                x = 0;
                y = 0;
            }
            // catchAnimStep is used directly as the image index, which is why it stops at 2.
            g.drawImage(ImageBank.fielderGotBallImages[this.catchAnimStep], x, y, 20);
            if (this.catchAnimStep < 2) {
                this.catchAnimStep++;
            }
        }
    }

    /**
     * Same three-step pattern for a fielder stopping the ball without a catch, but it advances
     * only on even frames, so each image stays on screen about twice as long.
     */
    private void drawFieldingAnim(Graphics g, int xStart, int yStart, int xEnd, int yEnd) {
        if (this.fieldingAnimActive) {
            int x;
            int y;
            if (this.fieldingAnimStep == 0) {
                x = xStart;
                y = yStart;
            } else if (this.fieldingAnimStep >= 1) {
                x = xEnd;
                y = yEnd;
            } else {
                x = 0;
                y = 0;
            }
            g.drawImage(ImageBank.fielderFieldingImages[this.fieldingAnimStep], x, y, 20);
            if (this.fieldingAnimStep < 2 && this.tickCounter % 2 == 0) {
                this.fieldingAnimStep++;
            }
        }
    }

    /**
     * Raises batFrame every frame in the overs that drawBowlerAndShot bowls with ballSpeed -5
     * (over 0 of a five-over match, 0 and 5 of ten, 0, 2, 17 and 19 of twenty) and every second
     * frame otherwise, so strokes play faster against the quickest balls. For a match length other
     * than 5, 10 or 20 batFrame does not advance.
     */
    private void advanceBatAnim() {
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                if (this.overCount == 0) {
                    this.batFrame++;
                } else if (this.tickCounter % 2 == 0) {
                    this.batFrame++;
                }
                break;
            case 10:
                if (this.overCount == 0 || this.overCount == 5) {
                    this.batFrame++;
                } else if (this.tickCounter % 2 == 0) {
                    this.batFrame++;
                }
                break;
            case 20:
                if (this.overCount == 0 || this.overCount == 2 || this.overCount == 17 || this.overCount == 19) {
                    this.batFrame++;
                } else if (this.tickCounter % 2 == 0) {
                    this.batFrame++;
                }
                break;
        }
    }

    /**
     * Draws the right-key cover drive once chosen. Poses change every two batFrame values; the
     * third pose (batFrame 4 and 5) raises shotReached, which releases the scoring flight, and the
     * counter stops at 7 so the fourth pose stays on screen.
     */
    private void drawCoverDrive(Graphics g) {
        this.batX = 52;
        this.batY = 82;
        if (this.strokeB && this.coverDrive) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                // The bat sound is requested only during the first pose and only if the stroke was
                // in the window and the ball already has an outcome.
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.coverDriveImages[0], this.batX, this.batY, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 49, 126, 20);
                g.drawImage(ImageBank.coverDriveImages[1], 55, 80, 20);
            } else if (this.batFrame < 6) {
                g.drawImage(ImageBank.shadowImage, 47, 127, 20);
                g.drawImage(ImageBank.coverDriveImages[2], 54, 84, 20);
                this.shotReached = true;
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 48, 128, 20);
                g.drawImage(ImageBank.coverDriveImages[3], 54, 75, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Five-pose version of the cover drive: shotReached is raised on the fourth pose (batFrame 6
     * and 7), and the counter stops at 9 so the fifth pose stays.
     */
    private void drawCoverDrive2(Graphics g) {
        this.batX = 53;
        this.batY = 82;
        if (this.strokeB && this.coverDrive2) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.coverDrive2Images[0], this.batX, this.batY, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 50, 124, 20);
                g.drawImage(ImageBank.coverDrive2Images[1], 51, 82, 20);
            } else if (this.batFrame < 6) {
                g.drawImage(ImageBank.shadowImage, 50, 122, 20);
                g.drawImage(ImageBank.coverDrive2Images[2], 54, 83, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 53, 123, 20);
                g.drawImage(ImageBank.coverDrive2Images[3], 54, 74, 20);
                this.shotReached = true;
            } else if (this.batFrame < 10) {
                g.drawImage(ImageBank.shadowImage, 52, 125, 20);
                g.drawImage(ImageBank.coverDrive2Images[4], 55, 82, 20);
            }
            if (this.batFrame < 9) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key hook with four poses; it clears idleBatting only during the first pose, raises
     * shotReached on the third pose and holds the fourth from batFrame 7.
     */
    private void drawHook(Graphics g) {
        this.batX = 53;
        this.batY = 83;
        if (this.strokeA && this.hasHookShot) {
            if (this.batFrame < 2) {
                this.idleBatting = false;
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.hookImages[0], this.batX, this.batY, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.hookImages[1], 54, 80, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 46, 128, 20);
                g.drawImage(ImageBank.hookImages[2], 54, 81, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.hookImages[3], 54, 82, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key midwicket stroke: four poses, contact on the third (batFrame 4 and 5), last pose
     * held from batFrame 7.
     */
    private void drawMidwicket(Graphics g) {
        if (this.strokeA && this.hasMidwicketShot) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.midwicketImages[0], 52, 83, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.midwicketImages[1], 53, 83, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 47, 128, 20);
                g.drawImage(ImageBank.midwicketImages[2], 54, 85, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 50, 128, 20);
                g.drawImage(ImageBank.midwicketImages[3], 57, 78, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key midwicket pull with the same four-pose timing as the midwicket stroke and its own
     * image set and offsets.
     */
    private void drawMidwicketPull(Graphics g) {
        if (this.strokeA && this.hasMidwicketPullShot) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.midwicketPullImages[0], 54, 82, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.midwicketPullImages[1], 50, 80, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 43, 128, 20);
                g.drawImage(ImageBank.midwicketPullImages[2], 50, 80, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 46, 128, 20);
                g.drawImage(ImageBank.midwicketPullImages[3], 52, 80, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key midwicket six: four poses, contact on the third, last pose held from batFrame 7;
     * its flight shares the midwicket branch in drawBowlerAndShot.
     */
    private void drawMidwicketSix(Graphics g) {
        if (this.strokeA && this.hasMidwicketSixShot) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.midwicketSixImages[0], 52, 86, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 42, 128, 20);
                g.drawImage(ImageBank.midwicketSixImages[1], 49, 82, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 40, 128, 20);
                g.drawImage(ImageBank.midwicketSixImages[2], 47, 81, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 43, 128, 20);
                g.drawImage(ImageBank.midwicketSixImages[3], 45, 75, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Right-key square cut: four poses with the second drawn well to the left of the others,
     * contact on the third, last pose held from batFrame 7.
     */
    private void drawSquareCut(Graphics g) {
        if (this.strokeB && this.squareCut) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.squareCutImages[0], 51, 83, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 39, 128, 20);
                g.drawImage(ImageBank.squareCutImages[1], 30, 80, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 42, 128, 20);
                g.drawImage(ImageBank.squareCutImages[2], 44, 81, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 43, 128, 20);
                g.drawImage(ImageBank.squareCutImages[3], 44, 72, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Right-key square drive with five poses; unlike cover drive 2 it reaches contact on the third
     * pose, then shows two follow-through poses and holds the fifth from batFrame 9.
     */
    private void drawSquareDrive(Graphics g) {
        if (this.strokeB && this.squareDrive) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.squareDriveImages[0], 52, 86, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.squareDriveImages[1], 54, 85, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 48, 127, 20);
                g.drawImage(ImageBank.squareDriveImages[2], 56, 85, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 51, 124, 20);
                g.drawImage(ImageBank.squareDriveImages[3], 57, 92, 20);
            } else if (this.batFrame < 10) {
                g.drawImage(ImageBank.shadowImage, 52, 123, 20);
                g.drawImage(ImageBank.squareDriveImages[4], 56, 91, 20);
            }
            if (this.batFrame < 9) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key square pull: four poses, contact on the third, last pose held from batFrame 7; its
     * flight shares the hook and pull branch.
     */
    private void drawSquarePull(Graphics g) {
        if (this.strokeA && this.hasSquarePullShot) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.squarePullImages[0], 52, 82, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 46, 128, 20);
                g.drawImage(ImageBank.squarePullImages[1], 52, 79, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 48, 128, 20);
                g.drawImage(ImageBank.squarePullImages[2], 51, 81, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.squarePullImages[3], 52, 79, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Left-key sweep: four poses, contact on the third, last pose held; its flight is the one used
     * when no other stroke was played in time.
     */
    private void drawSweep(Graphics g) {
        if (this.strokeA && this.hasSweepShot) {
            this.idleBatting = false;
            if (this.batFrame < 2) {
                if (this.inShotZone && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                    playBatSound();
                }
                g.drawImage(ImageBank.shadowImage, 45, 128, 20);
                g.drawImage(ImageBank.sweepImages[0], 53, 82, 20);
            } else if (this.batFrame < 4) {
                g.drawImage(ImageBank.shadowImage, 42, 128, 20);
                g.drawImage(ImageBank.sweepImages[1], 50, 79, 20);
            } else if (this.batFrame < 6) {
                this.shotReached = true;
                g.drawImage(ImageBank.shadowImage, 44, 128, 20);
                g.drawImage(ImageBank.sweepImages[2], 50, 83, 20);
            } else if (this.batFrame < 8) {
                g.drawImage(ImageBank.shadowImage, 46, 128, 20);
                g.drawImage(ImageBank.sweepImages[3], 50, 79, 20);
            }
            if (this.batFrame < 7) {
                advanceBatAnim();
            }
        }
    }

    /**
     * Raises spinOver for the listed overs of each match length and does not clear it, so the flag
     * stays until the per-delivery reset; drawBowlerAndShot calls this on every frame. A match
     * length other than 5, 10 or 20 leaves it false.
     */
    private void markSpinOver() {
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overCount) {
                    case 4:
                    case 5:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            case 10:
                switch (this.overCount) {
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            case 20:
                switch (this.overCount) {
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Sets the bowler label of the first bowling slot for opponents 0 to 7; any other team keeps
     * the previous label. drawBowlerAndShot calls this for the overs bowled with ballSpeed -5.
     */
    private void pickBowlerNameA() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "B.L";
                return;
            case 1:
                this.bowlerName = "T.B";
                return;
            case 2:
                this.bowlerName = "Z.K";
                return;
            case 3:
                this.bowlerName = "J.O";
                return;
            case 4:
                this.bowlerName = "W.R";
                return;
            case 5:
                this.bowlerName = "D.S";
                return;
            case 6:
                this.bowlerName = "N.K";
                return;
            case 7:
                this.bowlerName = "K.R";
                return;
            default:
                return;
        }
    }

    /**
     * Label of the second slot, used for the fast overs bowled with ballSpeed 0; unknown teams
     * keep the previous label.
     */
    private void pickBowlerNameB() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "S.T";
                return;
            case 1:
                this.bowlerName = "C.T";
                return;
            case 2:
                this.bowlerName = "A.N";
                return;
            case 3:
                this.bowlerName = "T.S";
                return;
            case 4:
                this.bowlerName = "U.G";
                return;
            case 5:
                this.bowlerName = "M.M";
                return;
            case 6:
                this.bowlerName = "L.M";
                return;
            case 7:
                this.bowlerName = "A.R";
                return;
            default:
                return;
        }
    }

    /**
     * Label of the medium-pace slot; unknown teams keep the previous label.
     */
    private void pickBowlerNameC() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "M.J";
                return;
            case 1:
                this.bowlerName = "R.B";
                return;
            case 2:
                this.bowlerName = "M.P";
                return;
            case 3:
                this.bowlerName = "S.S";
                return;
            case 4:
                this.bowlerName = "A.R";
                return;
            case 5:
                this.bowlerName = "J.K";
                return;
            case 6:
                this.bowlerName = "A.M";
                return;
            case 7:
                this.bowlerName = "D.S";
                return;
            default:
                return;
        }
    }

    /**
     * Label of the leg-spin slot; unknown teams keep the previous label.
     */
    private void pickBowlerNameD() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "J.K";
                return;
            case 1:
                this.bowlerName = "G.S";
                return;
            case 2:
                this.bowlerName = "H.S";
                return;
            case 3:
                this.bowlerName = "S.S";
                return;
            case 4:
                this.bowlerName = "S.A";
                return;
            case 5:
                this.bowlerName = "R.P";
                return;
            case 6:
                this.bowlerName = "A.M";
                return;
            case 7:
                this.bowlerName = "D.B";
                return;
            default:
                return;
        }
    }

    /**
     * Label of the off-spin slot; unknown teams keep the previous label.
     */
    private void pickBowlerNameE() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "M.C";
                return;
            case 1:
                this.bowlerName = "J.T";
                return;
            case 2:
                this.bowlerName = "Y.P";
                return;
            case 3:
                this.bowlerName = "H.B";
                return;
            case 4:
                this.bowlerName = "M.H";
                return;
            case 5:
                this.bowlerName = "J.B";
                return;
            case 6:
                this.bowlerName = "M.M";
                return;
            case 7:
                this.bowlerName = "S.B";
                return;
            default:
                return;
        }
    }

    /**
     * Drives one frame of the delivery: it picks the bowler and ball timing for the over, draws
     * the stumps during the run-up, and at run-up frame 24 rolls the pitch, rebuilds the ball
     * tables, draws the incoming ball, overwrites the tables with a scoring shot's flight, draws
     * the stroke poses and the stance, then moves the ball past the bat, checks for a bowled
     * wicket and advances deliveryIndex and shotStep until deliveryDone. paint calls it once per
     * play frame after drawing the field.
     */
    private void drawBowlerAndShot(Graphics g) {
        // Ball timing for non-spin overs: the ball moves to its next point every swing + 2 values
        // of deliveryIndex, and ballSpeed shifts the whole schedule earlier. Spin overs leave both
        // at 0 because they use a fixed schedule instead.
        int ballSpeed = 0;
        int swing = 0;
        // Must run before the ball is drawn, since the spin flag chooses which schedule below
        // applies.
        markSpinOver();
        // Each over gets a bowler type, a label and ball timing: fast with ballSpeed -5, fast with
        // ballSpeed 0, medium pace with swing 1, leg spin or off spin. The over groups here match
        // those in updateShotZones and the run-table choice in paint, so a change to one grouping
        // needs the same change in the others.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overCount) {
                    case 0:
                        this.bowlerType = "Fast";
                        pickBowlerNameA();
                        swing = 0;
                        ballSpeed = -5;
                        break;
                    case 1:
                        this.bowlerType = "Fast";
                        pickBowlerNameB();
                        swing = 0;
                        ballSpeed = 0;
                        break;
                    case 2:
                        this.bowlerType = "Medium Pace";
                        pickBowlerNameC();
                        swing = 1;
                        ballSpeed = 0;
                        break;
                    case 3:
                        this.bowlerType = "Leg Spin";
                        pickBowlerNameD();
                        break;
                    case 4:
                        this.bowlerType = "Off Spin";
                        pickBowlerNameE();
                        break;
                }
                break;
            case 10:
                switch (this.overCount) {
                    case 0:
                    case 5:
                        swing = 0;
                        ballSpeed = -5;
                        this.bowlerType = "Fast";
                        pickBowlerNameA();
                        break;
                    case 1:
                    case 6:
                        this.bowlerType = "Fast";
                        pickBowlerNameB();
                        swing = 0;
                        ballSpeed = 0;
                        break;
                    case 2:
                    case 7:
                        this.bowlerType = "Medium Pace";
                        pickBowlerNameC();
                        swing = 1;
                        ballSpeed = 0;
                        break;
                    case 3:
                    case 8:
                        this.bowlerType = "Leg Spin";
                        pickBowlerNameD();
                        break;
                    case 4:
                    case 9:
                        this.bowlerType = "Off Spin";
                        pickBowlerNameE();
                        break;
                }
                break;
            case 20:
                switch (this.overCount) {
                    case 0:
                    case 2:
                    case 17:
                    case 19:
                        swing = 0;
                        ballSpeed = -5;
                        this.bowlerType = "Fast";
                        pickBowlerNameA();
                        break;
                    case 1:
                    case 3:
                    case 16:
                    case 18:
                        swing = 0;
                        ballSpeed = 0;
                        this.bowlerType = "Fast";
                        pickBowlerNameB();
                        break;
                    case 4:
                    case 6:
                    case 13:
                    case 15:
                        this.bowlerType = "Medium Pace";
                        pickBowlerNameC();
                        swing = 1;
                        ballSpeed = 0;
                        break;
                    case 5:
                    case 8:
                    case 10:
                    case 12:
                        this.bowlerType = "Leg Spin";
                        pickBowlerNameD();
                        break;
                    case 7:
                    case 9:
                    case 11:
                    case 14:
                        this.bowlerType = "Off Spin";
                        pickBowlerNameE();
                        break;
                }
                break;
        }
        // During the run-up only the stumps are drawn from here; the ball, strokes and checks wait
        // for frame 24.
        if (this.deliveryFrame < 24) {
            drawWicketAnim(g);
            // Rolled again on every run-up frame, so the value in force for the delivery is the
            // one from the last run-up frame.
            this.shotVariant = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
        } else if (this.deliveryFrame == 24) {
            if (this.pitchRolled == 0) {
                // Math.abs of nextInt() % 12 gives 0 to 11, since the remainder keeps the sign of
                // nextInt and lies between -11 and 11.
                this.pitchType = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 12);
                this.pitchRolled = 1;
            }
            // The tables are built as new arrays on every bowled frame, which also discards the
            // flight overrides written last frame; those overrides are reapplied further down, so
            // they must stay after this switch.
            switch (this.pitchType) {
                case 0:
                case 9:
                    // In the pitch pairs 0/9 and 3/8 every point from index 9 has negative
                    // coordinates, so the ball leaves the screen right after reaching the bat.
                    // These are the two pairs on which a miss is bowled.
                    this.ballXs = new int[]{69, 69, 68, 68, 67, 67, 67, 67, 63, -93, -145, -145, -145, -146, -156, -160, -160, -160};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 116, -160, -229, -236, -247, -250, -243, -240, -240, -240};
                    this.ballYsAlt = new int[]{183, 91, 95, 99, 104, 109, 113, 116, 120, -175, -239, -246, -250, -260, -273, -280, -280, -280};
                    break;
                case 1:
                case 10:
                    // In overs 5, 8, 10 and 12, whatever the match length, the second branch is
                    // used, where points 8 to 12 differ; for this pair the ball stays at x 80
                    // instead of drifting to 84 to 86.
                    if (!(this.overCount == 5 || this.overCount == 8 || this.overCount == 10 || this.overCount == 12)) {
                        this.ballXs = new int[]{72, 73, 74, 75, 76, 77, 78, 79, 84, 84, 86, 86, 86, -145, -147, -150, -154, -157};
                        this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                        this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                        break;
                    }
                    this.ballXs = new int[]{72, 73, 74, 75, 76, 77, 78, 79, 80, 80, 80, 80, 80, -145, -147, -150, -154, -157};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                    this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                    break;
                case 2:
                case 11:
                    if (!(this.overCount == 5 || this.overCount == 8 || this.overCount == 10 || this.overCount == 12)) {
                        this.ballXs = new int[]{75, 76, 77, 78, 79, 80, 81, 82, 87, 87, 87, 87, 87, -145, -147, -150, -154, -157};
                        this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                        this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                        break;
                    }
                    this.ballXs = new int[]{75, 76, 77, 78, 79, 80, 81, 82, 82, 82, 82, 82, 82, -145, -147, -150, -154, -157};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                    this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                    break;
                case 3:
                case 8:
                    this.ballXs = new int[]{66, 66, 67, 67, 67, 67, 67, 67, 67, -93, -145, -145, -145, -146, -156, -160, -160, -160};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 116, -160, -229, -236, -247, -250, -243, -240, -240, -240};
                    this.ballYsAlt = new int[]{183, 91, 95, 99, 104, 109, 113, 116, 120, -175, -239, -246, -250, -260, -273, -280, -280, -280};
                    break;
                case 4:
                case 7:
                    // Outside overs 5, 8, 10 and 12 the ball stops drifting at x 56; in those
                    // overs it keeps moving left from 57 to 47.
                    if (!(this.overCount == 5 || this.overCount == 8 || this.overCount == 10 || this.overCount == 12)) {
                        this.ballXs = new int[]{66, 66, 65, 64, 64, 63, 62, 62, 56, 56, 56, 56, 56, -145, -147, -150, -154, -157};
                        this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                        this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                        break;
                    }
                    this.ballXs = new int[]{66, 66, 65, 64, 64, 63, 62, 62, 57, 54, 52, 47, 47, -145, -147, -150, -154, -157};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                    this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                    break;
                case 5:
                case 6:
                    // Outside overs 5, 8, 10 and 12 the ball settles at x 50; in those overs it
                    // carries on to 44.
                    if (!(this.overCount == 5 || this.overCount == 8 || this.overCount == 10 || this.overCount == 12)) {
                        this.ballXs = new int[]{69, 67, 64, 60, 58, 56, 54, 52, 50, 50, 50, 50, 50, -145, -147, -150, -154, -157};
                        this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                        this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                        break;
                    }
                    this.ballXs = new int[]{69, 67, 64, 60, 58, 56, 54, 52, 50, 48, 48, 44, 44, -145, -147, -150, -154, -157};
                    this.ballYs = new int[]{59, 65, 73, 81, 90, 99, 107, 114, 117, 119, 125, 129, 132, -240, -233, -230, -224, -235};
                    this.ballYsAlt = new int[]{119, 89, 93, 97, 102, 109, 113, 116, 121, 127, 137, 143, 148, -250, -247, -250, -250, -274};
                    break;
            }
            // The incoming ball is drawn only while no outcome exists: once a stroke scores or the
            // ball is marked -8 this part stops.
            if (this.ballOutcome <= 0 && this.ballOutcome != -8) {
                // Spin overs move one point every two frames: deliveryIndex 0 to 1 shows point 0,
                // 2 to 3 point 1, up to 14 to 15 for point 7, with the dot size growing from 2 to
                // 6.
                if (this.spinOver) {
                    if (this.deliveryIndex < 2) {
                        drawBallDot(g, this.ballXs[0], this.ballYs[0], 2);
                    } else if (this.deliveryIndex < 4) {
                        drawFieldDot(g, this.ballXs[1], this.ballYsAlt[1], 2);
                        drawBallDot(g, this.ballXs[1], this.ballYs[1], 2);
                    } else if (this.deliveryIndex < 6) {
                        drawFieldDot(g, this.ballXs[2], this.ballYsAlt[2], 2);
                        drawBallDot(g, this.ballXs[2], this.ballYs[2], 2);
                    } else if (this.deliveryIndex < 8) {
                        drawFieldDot(g, this.ballXs[3], this.ballYsAlt[3], 2);
                        drawBallDot(g, this.ballXs[3], this.ballYs[3], 2);
                    } else if (this.deliveryIndex < 10) {
                        drawFieldDot(g, this.ballXs[4], this.ballYsAlt[4], 3);
                        drawBallDot(g, this.ballXs[4], this.ballYs[4], 3);
                    } else if (this.deliveryIndex < 12) {
                        drawFieldDot(g, this.ballXs[5], this.ballYsAlt[5], 3);
                        drawBallDot(g, this.ballXs[5], this.ballYs[5], 3);
                    } else if (this.deliveryIndex < 14) {
                        drawFieldDot(g, this.ballXs[6], this.ballYsAlt[6], 4);
                        drawBallDot(g, this.ballXs[6], this.ballYs[6], 4);
                    } else if (this.deliveryIndex < 16) {
                        drawFieldDot(g, this.ballXs[7], this.ballYsAlt[7], 6);
                        drawBallDot(g, this.ballXs[7], this.ballYs[7], 6);
                    }
                } else if (this.deliveryIndex < ballSpeed) {
                    drawBallDot(g, this.ballXs[0], this.ballYs[0], 2);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 1)) {
                    drawFieldDot(g, this.ballXs[1], this.ballYsAlt[1], 2);
                    drawBallDot(g, this.ballXs[1], this.ballYs[1], 2);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 2)) {
                    drawFieldDot(g, this.ballXs[2], this.ballYsAlt[2], 3);
                    drawBallDot(g, this.ballXs[2], this.ballYs[2], 3);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 3)) {
                    drawFieldDot(g, this.ballXs[3], this.ballYsAlt[3], 4);
                    drawBallDot(g, this.ballXs[3], this.ballYs[3], 4);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 4)) {
                    drawFieldDot(g, this.ballXs[4], this.ballYsAlt[4], 5);
                    drawBallDot(g, this.ballXs[4], this.ballYs[4], 5);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 5)) {
                    drawFieldDot(g, this.ballXs[5], this.ballYsAlt[5], 5);
                    drawBallDot(g, this.ballXs[5], this.ballYs[5], 5);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 6)) {
                    drawFieldDot(g, this.ballXs[6], this.ballYsAlt[6], 6);
                    drawBallDot(g, this.ballXs[6], this.ballYs[6], 6);
                } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 7)) {
                    drawFieldDot(g, this.ballXs[7], this.ballYsAlt[7], 6);
                    drawBallDot(g, this.ballXs[7], this.ballYs[7], 6);
                }
            }
            // Flight path of the ball after a scoring shot, chosen by shot and runs
            if (this.shotReached && this.ballOutcome > 0 && this.inShotZone) {
                // The tests below look at the Played flags in a fixed order: cover drives first,
                // then square cut and drive, then hook and pulls, then the midwicket strokes, and
                // the sweep when none of those played; only the first matching group writes points
                // 8 to 17. The flight stops once paint turns a caught four into -8, because the
                // enclosing test needs a positive outcome.
                if (!this.coverDrivePlayed && !this.coverDrive2Played) {
                    if (!this.squareCutPlayed && !this.squareDrivePlayed) {
                        if (!this.hookPlayed && !this.midwicketPullPlayed && !this.squarePullPlayed) {
                            if (!this.midwicketPlayed && !this.midwicketSixPlayed) {
                                // Sweep flight, the same for every run count and variant: points 8
                                // to 11 move left and down the screen, and from point 12 every
                                // point has a negative coordinate, so the ball leaves the screen
                                // after four steps.
                                if (this.sweepPlayed && (this.ballOutcome == 6 || this.ballOutcome == 4 || this.ballOutcome == 2 || this.ballOutcome == 3 || this.ballOutcome == 1)) {
                                    switch (this.shotVariant) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            this.ballXs[8] = 30;
                                            this.ballYs[8] = 98;
                                            this.ballYsAlt[8] = 108;
                                            this.ballXs[9] = 20;
                                            this.ballYs[9] = 103;
                                            this.ballYsAlt[9] = 113;
                                            this.ballXs[10] = 10;
                                            this.ballYs[10] = 107;
                                            this.ballYsAlt[10] = 117;
                                            this.ballXs[11] = 0;
                                            this.ballYs[11] = 110;
                                            this.ballYsAlt[11] = 120;
                                            this.ballXs[12] = -5;
                                            this.ballYs[12] = -141;
                                            this.ballYsAlt[12] = -151;
                                            this.ballXs[13] = -24;
                                            this.ballYs[13] = -95;
                                            this.ballYsAlt[13] = -105;
                                            this.ballXs[14] = -12;
                                            this.ballYs[14] = -86;
                                            this.ballYsAlt[14] = -96;
                                            this.ballXs[15] = -4;
                                            this.ballYs[15] = -79;
                                            this.ballYsAlt[15] = -89;
                                            this.ballXs[16] = 0;
                                            this.ballYs[16] = -172;
                                            this.ballYsAlt[16] = -182;
                                            this.ballXs[17] = -3;
                                            this.ballYs[17] = -81;
                                            this.ballYsAlt[17] = -191;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else if (this.ballOutcome == 6) {
                                // Midwicket and midwicket-six strokes scoring six: both paths
                                // climb up and to the left (x from 42 down to 15 or 2, y from 84
                                // to the 30s) before leaving the screen; variant 0 takes one path,
                                // 1 and 2 the other.
                                switch (this.shotVariant) {
                                    case 0:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 84;
                                        this.ballYsAlt[8] = 94;
                                        this.ballXs[9] = 37;
                                        this.ballYs[9] = 75;
                                        this.ballYsAlt[9] = 85;
                                        this.ballXs[10] = 33;
                                        this.ballYs[10] = 69;
                                        this.ballYsAlt[10] = 79;
                                        this.ballXs[11] = 29;
                                        this.ballYs[11] = 60;
                                        this.ballYsAlt[11] = 70;
                                        this.ballXs[12] = 25;
                                        this.ballYs[12] = 52;
                                        this.ballYsAlt[12] = 62;
                                        this.ballXs[13] = 20;
                                        this.ballYs[13] = 42;
                                        this.ballYsAlt[13] = 52;
                                        this.ballXs[14] = 15;
                                        this.ballYs[14] = 32;
                                        this.ballYsAlt[14] = 42;
                                        this.ballXs[15] = -18;
                                        this.ballYs[15] = -48;
                                        this.ballYsAlt[15] = -58;
                                        this.ballXs[16] = -8;
                                        this.ballYs[16] = -56;
                                        this.ballYsAlt[16] = -66;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    case 1:
                                    case 2:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 84;
                                        this.ballYsAlt[8] = 94;
                                        this.ballXs[9] = 35;
                                        this.ballYs[9] = 77;
                                        this.ballYsAlt[9] = 87;
                                        this.ballXs[10] = 29;
                                        this.ballYs[10] = 69;
                                        this.ballYsAlt[10] = 79;
                                        this.ballXs[11] = 23;
                                        this.ballYs[11] = 61;
                                        this.ballYsAlt[11] = 71;
                                        this.ballXs[12] = 17;
                                        this.ballYs[12] = 53;
                                        this.ballYsAlt[12] = 63;
                                        this.ballXs[13] = 11;
                                        this.ballYs[13] = 46;
                                        this.ballYsAlt[13] = 56;
                                        this.ballXs[14] = 2;
                                        this.ballYs[14] = 38;
                                        this.ballYsAlt[14] = 48;
                                        this.ballXs[15] = -1;
                                        this.ballYs[15] = -57;
                                        this.ballYsAlt[15] = -67;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballOutcome == 3) {
                                // A three after a midwicket stroke: the ball moves left and levels
                                // out near y 70 to 78 for all variants.
                                switch (this.shotVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 84;
                                        this.ballYsAlt[8] = 94;
                                        this.ballXs[9] = 35;
                                        this.ballYs[9] = 77;
                                        this.ballYsAlt[9] = 87;
                                        this.ballXs[10] = 28;
                                        this.ballYs[10] = 70;
                                        this.ballYsAlt[10] = 80;
                                        this.ballXs[11] = 18;
                                        this.ballYs[11] = 69;
                                        this.ballYsAlt[11] = 79;
                                        this.ballXs[12] = 13;
                                        this.ballYs[12] = 75;
                                        this.ballYsAlt[12] = 85;
                                        this.ballXs[13] = 13;
                                        this.ballYs[13] = 78;
                                        this.ballYsAlt[13] = 85;
                                        this.ballXs[14] = -8;
                                        this.ballYs[14] = -68;
                                        this.ballYsAlt[14] = -78;
                                        this.ballXs[15] = -1;
                                        this.ballYs[15] = -57;
                                        this.ballYsAlt[15] = -67;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballOutcome == 4) {
                                // A four after a midwicket stroke has three variants: 0 runs low
                                // to the left and ends in a catch by the left fielder, 1 is
                                // stopped by the same fielder without a wicket, and 2 gets
                                // through.
                                switch (this.shotVariant) {
                                    case 0:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 34;
                                        this.ballYs[9] = 84;
                                        this.ballYsAlt[9] = 94;
                                        this.ballXs[10] = 25;
                                        this.ballYs[10] = 76;
                                        this.ballYsAlt[10] = 86;
                                        this.ballXs[11] = 18;
                                        this.ballYs[11] = 68;
                                        this.ballYsAlt[11] = 78;
                                        this.ballXs[12] = 12;
                                        this.ballYs[12] = 63;
                                        this.ballYsAlt[12] = 73;
                                        this.ballXs[13] = 12;
                                        this.ballYs[13] = 65;
                                        this.ballYsAlt[13] = 74;
                                        this.ballXs[14] = -23;
                                        this.ballYs[14] = -82;
                                        this.ballYsAlt[14] = -92;
                                        this.ballXs[15] = -1;
                                        this.ballYs[15] = -57;
                                        this.ballYsAlt[15] = -67;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        // The catch is decided when deliveryIndex is exactly 24;
                                        // spin and non-spin overs make the same test here.
                                        if (this.spinOver) {
                                            if (this.deliveryIndex == 24) {
                                                this.catchLeft = true;
                                                this.outFlag = true;
                                            }
                                            break;
                                        }
                                        if (this.deliveryIndex == 24) {
                                            this.catchLeft = true;
                                            this.outFlag = true;
                                        }
                                        break;
                                    case 1:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 38;
                                        this.ballYs[9] = 83;
                                        this.ballYsAlt[9] = 93;
                                        this.ballXs[10] = 34;
                                        this.ballYs[10] = 76;
                                        this.ballYsAlt[10] = 86;
                                        this.ballXs[11] = 30;
                                        this.ballYs[11] = 69;
                                        this.ballYsAlt[11] = 79;
                                        this.ballXs[12] = 26;
                                        this.ballYs[12] = 62;
                                        this.ballYsAlt[12] = 72;
                                        this.ballXs[13] = 24;
                                        this.ballYs[13] = 56;
                                        this.ballYsAlt[13] = 66;
                                        this.ballXs[14] = 24;
                                        this.ballYs[14] = 59;
                                        this.ballYsAlt[14] = 64;
                                        this.ballXs[15] = -1;
                                        this.ballYs[15] = -57;
                                        this.ballYsAlt[15] = -67;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        // Variant 1 only raises the fielding-stop flag, so the
                                        // four still counts as runs.
                                        if (this.spinOver) {
                                            if (this.deliveryIndex == 24) {
                                                this.catchLeftAlt = true;
                                            }
                                            break;
                                        }
                                        if (this.deliveryIndex == 24) {
                                            this.catchLeftAlt = true;
                                        }
                                        break;
                                    case 2:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 40;
                                        this.ballYs[9] = 83;
                                        this.ballYsAlt[9] = 93;
                                        this.ballXs[10] = 37;
                                        this.ballYs[10] = 76;
                                        this.ballYsAlt[10] = 86;
                                        this.ballXs[11] = 35;
                                        this.ballYs[11] = 69;
                                        this.ballYsAlt[11] = 79;
                                        this.ballXs[12] = 32;
                                        this.ballYs[12] = 62;
                                        this.ballYsAlt[12] = 72;
                                        this.ballXs[13] = 29;
                                        this.ballYs[13] = 56;
                                        this.ballYsAlt[13] = 66;
                                        this.ballXs[14] = 30;
                                        this.ballYs[14] = 59;
                                        this.ballYsAlt[14] = 69;
                                        this.ballXs[15] = -4;
                                        this.ballYs[15] = -79;
                                        this.ballYsAlt[15] = -89;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballOutcome == 1) {
                                // A single after a midwicket stroke: four short steps to the left,
                                // then the remaining points are off screen.
                                switch (this.shotVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 37;
                                        this.ballYs[9] = 87;
                                        this.ballYsAlt[9] = 97;
                                        this.ballXs[10] = 33;
                                        this.ballYs[10] = 84;
                                        this.ballYsAlt[10] = 94;
                                        this.ballXs[11] = 28;
                                        this.ballYs[11] = 82;
                                        this.ballYsAlt[11] = 92;
                                        this.ballXs[12] = -28;
                                        this.ballYs[12] = -100;
                                        this.ballYsAlt[12] = -110;
                                        this.ballXs[13] = -20;
                                        this.ballYs[13] = -93;
                                        this.ballYsAlt[13] = -103;
                                        this.ballXs[14] = -12;
                                        this.ballYs[14] = -86;
                                        this.ballYsAlt[14] = -96;
                                        this.ballXs[15] = -4;
                                        this.ballYs[15] = -79;
                                        this.ballYsAlt[15] = -89;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballOutcome == 2) {
                                // A two after a midwicket stroke; variant 0 runs flatter along y
                                // 80 to 91, variants 1 and 2 rise slightly higher.
                                switch (this.shotVariant) {
                                    case 0:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 37;
                                        this.ballYs[9] = 87;
                                        this.ballYsAlt[9] = 97;
                                        this.ballXs[10] = 31;
                                        this.ballYs[10] = 82;
                                        this.ballYsAlt[10] = 92;
                                        this.ballXs[11] = 25;
                                        this.ballYs[11] = 80;
                                        this.ballYsAlt[11] = 90;
                                        this.ballXs[12] = 17;
                                        this.ballYs[12] = 80;
                                        this.ballYsAlt[12] = 90;
                                        this.ballXs[13] = -24;
                                        this.ballYs[13] = -95;
                                        this.ballYsAlt[13] = -105;
                                        this.ballXs[14] = -12;
                                        this.ballYs[14] = -86;
                                        this.ballYsAlt[14] = -96;
                                        this.ballXs[15] = -4;
                                        this.ballYs[15] = -79;
                                        this.ballYsAlt[15] = -89;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    case 1:
                                    case 2:
                                        this.ballXs[8] = 42;
                                        this.ballYs[8] = 91;
                                        this.ballYsAlt[8] = 101;
                                        this.ballXs[9] = 38;
                                        this.ballYs[9] = 84;
                                        this.ballYsAlt[9] = 94;
                                        this.ballXs[10] = 34;
                                        this.ballYs[10] = 77;
                                        this.ballYsAlt[10] = 87;
                                        this.ballXs[11] = 32;
                                        this.ballYs[11] = 74;
                                        this.ballYsAlt[11] = 84;
                                        this.ballXs[12] = 25;
                                        this.ballYs[12] = 76;
                                        this.ballYsAlt[12] = 86;
                                        this.ballXs[13] = -24;
                                        this.ballYs[13] = -95;
                                        this.ballYsAlt[13] = -105;
                                        this.ballXs[14] = -12;
                                        this.ballYs[14] = -86;
                                        this.ballYsAlt[14] = -96;
                                        this.ballXs[15] = -4;
                                        this.ballYs[15] = -79;
                                        this.ballYsAlt[15] = -89;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (this.ballOutcome == 6) {
                            // Hook or pull scoring six: the ball moves left from x 43 to -3 while
                            // rising gently, then points 14 to 17 are off screen.
                            switch (this.shotVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    this.ballXs[8] = 43;
                                    this.ballYs[8] = 88;
                                    this.ballYsAlt[8] = 98;
                                    this.ballXs[9] = 34;
                                    this.ballYs[9] = 85;
                                    this.ballYsAlt[9] = 95;
                                    this.ballXs[10] = 24;
                                    this.ballYs[10] = 82;
                                    this.ballYsAlt[10] = 92;
                                    this.ballXs[11] = 15;
                                    this.ballYs[11] = 79;
                                    this.ballYsAlt[11] = 89;
                                    this.ballXs[12] = 6;
                                    this.ballYs[12] = 75;
                                    this.ballYsAlt[12] = 85;
                                    this.ballXs[13] = -3;
                                    this.ballYs[13] = 71;
                                    this.ballYsAlt[13] = 81;
                                    this.ballXs[14] = -4;
                                    this.ballYs[14] = -90;
                                    this.ballYsAlt[14] = -100;
                                    this.ballXs[15] = -219;
                                    this.ballYs[15] = -124;
                                    this.ballYsAlt[15] = -134;
                                    this.ballXs[16] = -227;
                                    this.ballYs[16] = -112;
                                    this.ballYsAlt[16] = -122;
                                    this.ballXs[17] = -234;
                                    this.ballYs[17] = -96;
                                    this.ballYsAlt[17] = -106;
                                    break;
                                default:
                                    break;
                            }
                        } else if (this.ballOutcome != 4 && this.ballOutcome != 3) {
                            // Hook or pull for one or two: the ball runs left almost level at y 87
                            // to 90.
                            if (this.ballOutcome == 2 || this.ballOutcome == 1) {
                                switch (this.shotVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.ballXs[8] = 43;
                                        this.ballYs[8] = 88;
                                        this.ballYsAlt[8] = 98;
                                        this.ballXs[9] = 33;
                                        this.ballYs[9] = 87;
                                        this.ballYsAlt[9] = 97;
                                        this.ballXs[10] = 24;
                                        this.ballYs[10] = 88;
                                        this.ballYsAlt[10] = 98;
                                        this.ballXs[11] = 15;
                                        this.ballYs[11] = 88;
                                        this.ballYsAlt[11] = 98;
                                        this.ballXs[12] = 6;
                                        this.ballYs[12] = 89;
                                        this.ballYsAlt[12] = 99;
                                        this.ballXs[13] = -3;
                                        this.ballYs[13] = 90;
                                        this.ballYsAlt[13] = 100;
                                        this.ballXs[14] = -2;
                                        this.ballYs[14] = -124;
                                        this.ballYsAlt[14] = -128;
                                        this.ballXs[15] = -11;
                                        this.ballYs[15] = -176;
                                        this.ballYsAlt[15] = -186;
                                        this.ballXs[16] = 0;
                                        this.ballYs[16] = -172;
                                        this.ballYsAlt[16] = -182;
                                        this.ballXs[17] = -3;
                                        this.ballYs[17] = -81;
                                        this.ballYsAlt[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // Hook or pull for three or four, reached because the outcome is one
                            // of those two: the same leftward line as the six, slightly lower,
                            // with no catch possible.
                            switch (this.shotVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    this.ballXs[8] = 43;
                                    this.ballYs[8] = 88;
                                    this.ballYsAlt[8] = 98;
                                    this.ballXs[9] = 34;
                                    this.ballYs[9] = 85;
                                    this.ballYsAlt[9] = 95;
                                    this.ballXs[10] = 24;
                                    this.ballYs[10] = 83;
                                    this.ballYsAlt[10] = 93;
                                    this.ballXs[11] = 15;
                                    this.ballYs[11] = 81;
                                    this.ballYsAlt[11] = 91;
                                    this.ballXs[12] = 6;
                                    this.ballYs[12] = 79;
                                    this.ballYsAlt[12] = 89;
                                    this.ballXs[13] = -3;
                                    this.ballYs[13] = 76;
                                    this.ballYsAlt[13] = 86;
                                    this.ballXs[14] = -2;
                                    this.ballYs[14] = -101;
                                    this.ballYsAlt[14] = -111;
                                    this.ballXs[15] = -11;
                                    this.ballYs[15] = -176;
                                    this.ballYsAlt[15] = -186;
                                    this.ballXs[16] = 0;
                                    this.ballYs[16] = -172;
                                    this.ballYsAlt[16] = -182;
                                    this.ballXs[17] = -3;
                                    this.ballYs[17] = -81;
                                    this.ballYsAlt[17] = -191;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (this.ballOutcome == 6) {
                        // Square cut or drive scoring six: the ball moves right from x 121 to 167
                        // while rising from y 135 to 92, then leaves the screen.
                        switch (this.shotVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.ballXs[8] = 121;
                                this.ballYs[8] = 135;
                                this.ballYsAlt[8] = 145;
                                this.ballXs[9] = 131;
                                this.ballYs[9] = 126;
                                this.ballYsAlt[9] = 136;
                                this.ballXs[10] = 139;
                                this.ballYs[10] = 118;
                                this.ballYsAlt[10] = 128;
                                this.ballXs[11] = 149;
                                this.ballYs[11] = 110;
                                this.ballYsAlt[11] = 120;
                                this.ballXs[12] = 158;
                                this.ballYs[12] = 102;
                                this.ballYsAlt[12] = 112;
                                this.ballXs[13] = 167;
                                this.ballYs[13] = 92;
                                this.ballYsAlt[13] = 102;
                                this.ballXs[14] = -213;
                                this.ballYs[14] = -134;
                                this.ballYsAlt[14] = -44;
                                this.ballXs[15] = -219;
                                this.ballYs[15] = -124;
                                this.ballYsAlt[15] = -134;
                                this.ballXs[16] = -227;
                                this.ballYs[16] = -112;
                                this.ballYsAlt[16] = -122;
                                this.ballXs[17] = -234;
                                this.ballYs[17] = -96;
                                this.ballYsAlt[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballOutcome == 3) {
                        // Square cut or drive for three: the ball moves right nearly level, from y
                        // 131 to 119.
                        switch (this.shotVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.ballXs[8] = 118;
                                this.ballYs[8] = 131;
                                this.ballYsAlt[8] = 141;
                                this.ballXs[9] = 129;
                                this.ballYs[9] = 128;
                                this.ballYsAlt[9] = 138;
                                this.ballXs[10] = 140;
                                this.ballYs[10] = 126;
                                this.ballYsAlt[10] = 136;
                                this.ballXs[11] = 150;
                                this.ballYs[11] = 123;
                                this.ballYsAlt[11] = 133;
                                this.ballXs[12] = 161;
                                this.ballYs[12] = 121;
                                this.ballYsAlt[12] = 131;
                                this.ballXs[13] = 169;
                                this.ballYs[13] = 119;
                                this.ballYsAlt[13] = 129;
                                this.ballXs[14] = -213;
                                this.ballYs[14] = -134;
                                this.ballYsAlt[14] = -44;
                                this.ballXs[15] = -219;
                                this.ballYs[15] = -124;
                                this.ballYsAlt[15] = -134;
                                this.ballXs[16] = -227;
                                this.ballYs[16] = -112;
                                this.ballYsAlt[16] = -122;
                                this.ballXs[17] = -234;
                                this.ballYs[17] = -96;
                                this.ballYsAlt[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballOutcome == 4) {
                        // Square cut or drive for four: variant 0 rises to the right and stays on
                        // screen through point 14; variants 1 and 2 reuse the flatter three path.
                        switch (this.shotVariant) {
                            case 0:
                                this.ballXs[8] = 118;
                                this.ballYs[8] = 131;
                                this.ballYsAlt[8] = 141;
                                this.ballXs[9] = 126;
                                this.ballYs[9] = 124;
                                this.ballYsAlt[9] = 134;
                                this.ballXs[10] = 135;
                                this.ballYs[10] = 116;
                                this.ballYsAlt[10] = 126;
                                this.ballXs[11] = 144;
                                this.ballYs[11] = 110;
                                this.ballYsAlt[11] = 120;
                                this.ballXs[12] = 153;
                                this.ballYs[12] = 104;
                                this.ballYsAlt[12] = 114;
                                this.ballXs[13] = 162;
                                this.ballYs[13] = 96;
                                this.ballYsAlt[13] = 106;
                                this.ballXs[14] = 169;
                                this.ballYs[14] = 91;
                                this.ballYsAlt[14] = 101;
                                this.ballXs[15] = -219;
                                this.ballYs[15] = -124;
                                this.ballYsAlt[15] = -134;
                                this.ballXs[16] = -227;
                                this.ballYs[16] = -112;
                                this.ballYsAlt[16] = -122;
                                this.ballXs[17] = -234;
                                this.ballYs[17] = -96;
                                this.ballYsAlt[17] = -106;
                                break;
                            case 1:
                            case 2:
                                this.ballXs[8] = 118;
                                this.ballYs[8] = 131;
                                this.ballYsAlt[8] = 141;
                                this.ballXs[9] = 129;
                                this.ballYs[9] = 128;
                                this.ballYsAlt[9] = 138;
                                this.ballXs[10] = 140;
                                this.ballYs[10] = 126;
                                this.ballYsAlt[10] = 136;
                                this.ballXs[11] = 150;
                                this.ballYs[11] = 123;
                                this.ballYsAlt[11] = 133;
                                this.ballXs[12] = 161;
                                this.ballYs[12] = 121;
                                this.ballYsAlt[12] = 131;
                                this.ballXs[13] = 169;
                                this.ballYs[13] = 119;
                                this.ballYsAlt[13] = 129;
                                this.ballXs[14] = -213;
                                this.ballYs[14] = -134;
                                this.ballYsAlt[14] = -44;
                                this.ballXs[15] = -219;
                                this.ballYs[15] = -124;
                                this.ballYsAlt[15] = -134;
                                this.ballXs[16] = -227;
                                this.ballYs[16] = -112;
                                this.ballYsAlt[16] = -122;
                                this.ballXs[17] = -234;
                                this.ballYs[17] = -96;
                                this.ballYsAlt[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballOutcome == 2 || this.ballOutcome == 1) {
                        // Square cut or drive for one or two: a flat run to the right along y 123
                        // to 131.
                        switch (this.shotVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.ballXs[8] = 118;
                                this.ballYs[8] = 131;
                                this.ballYsAlt[8] = 141;
                                this.ballXs[9] = 127;
                                this.ballYs[9] = 130;
                                this.ballYsAlt[9] = 140;
                                this.ballXs[10] = 135;
                                this.ballYs[10] = 129;
                                this.ballYsAlt[10] = 139;
                                this.ballXs[11] = 145;
                                this.ballYs[11] = 126;
                                this.ballYsAlt[11] = 136;
                                this.ballXs[12] = 154;
                                this.ballYs[12] = 126;
                                this.ballYsAlt[12] = 136;
                                this.ballXs[13] = 164;
                                this.ballYs[13] = 123;
                                this.ballYsAlt[13] = 133;
                                this.ballXs[14] = -213;
                                this.ballYs[14] = -134;
                                this.ballYsAlt[14] = -44;
                                this.ballXs[15] = -219;
                                this.ballYs[15] = -124;
                                this.ballYsAlt[15] = -134;
                                this.ballXs[16] = -227;
                                this.ballYs[16] = -112;
                                this.ballYsAlt[16] = -122;
                                this.ballXs[17] = -234;
                                this.ballYs[17] = -96;
                                this.ballYsAlt[17] = -106;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (this.ballOutcome == 6) {
                    // Cover drive scoring six: the ball rises up and to the right from (74, 108);
                    // variant 0 stays on screen through point 16, variants 1 and 2 through point
                    // 15.
                    switch (this.shotVariant) {
                        case 0:
                            this.ballXs[8] = 74;
                            this.ballYs[8] = 108;
                            this.ballYsAlt[8] = 118;
                            this.ballXs[9] = 78;
                            this.ballYs[9] = 100;
                            this.ballYsAlt[9] = 110;
                            this.ballXs[10] = 82;
                            this.ballYs[10] = 91;
                            this.ballYsAlt[10] = 101;
                            this.ballXs[11] = 87;
                            this.ballYs[11] = 82;
                            this.ballYsAlt[11] = 92;
                            this.ballXs[12] = 92;
                            this.ballYs[12] = 73;
                            this.ballYsAlt[12] = 83;
                            this.ballXs[13] = 97;
                            this.ballYs[13] = 64;
                            this.ballYsAlt[13] = 74;
                            this.ballXs[14] = 100;
                            this.ballYs[14] = 55;
                            this.ballYsAlt[14] = 65;
                            this.ballXs[15] = 104;
                            this.ballYs[15] = 45;
                            this.ballYsAlt[15] = 55;
                            this.ballXs[16] = 109;
                            this.ballYs[16] = 36;
                            this.ballYsAlt[16] = 46;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        case 1:
                        case 2:
                            this.ballXs[8] = 74;
                            this.ballYs[8] = 108;
                            this.ballYsAlt[8] = 118;
                            this.ballXs[9] = 81;
                            this.ballYs[9] = 98;
                            this.ballYsAlt[9] = 108;
                            this.ballXs[10] = 87;
                            this.ballYs[10] = 90;
                            this.ballYsAlt[10] = 100;
                            this.ballXs[11] = 94;
                            this.ballYs[11] = 80;
                            this.ballYsAlt[11] = 90;
                            this.ballXs[12] = 100;
                            this.ballYs[12] = 70;
                            this.ballYsAlt[12] = 80;
                            this.ballXs[13] = 108;
                            this.ballYs[13] = 61;
                            this.ballYsAlt[13] = 71;
                            this.ballXs[14] = 113;
                            this.ballYs[14] = 53;
                            this.ballYsAlt[14] = 63;
                            this.ballXs[15] = 120;
                            this.ballYs[15] = 40;
                            this.ballYsAlt[15] = 50;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballOutcome == 3) {
                    // Cover drive for three: the ball rises right to about (111, 73) and then
                    // leaves the screen.
                    switch (this.shotVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.ballXs[8] = 74;
                            this.ballYs[8] = 108;
                            this.ballYsAlt[8] = 118;
                            this.ballXs[9] = 81;
                            this.ballYs[9] = 99;
                            this.ballYsAlt[9] = 108;
                            this.ballXs[10] = 87;
                            this.ballYs[10] = 90;
                            this.ballYsAlt[10] = 100;
                            this.ballXs[11] = 94;
                            this.ballYs[11] = 84;
                            this.ballYsAlt[11] = 94;
                            this.ballXs[12] = 100;
                            this.ballYs[12] = 77;
                            this.ballYsAlt[12] = 87;
                            this.ballXs[13] = 106;
                            this.ballYs[13] = 71;
                            this.ballYsAlt[13] = 80;
                            this.ballXs[14] = 111;
                            this.ballYs[14] = 73;
                            this.ballYsAlt[14] = 83;
                            this.ballXs[15] = -170;
                            this.ballYs[15] = -62;
                            this.ballYsAlt[15] = -72;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballOutcome == 4) {
                    // A four after a cover drive has three variants: 0 rises almost straight up
                    // and ends in a catch by the centre fielder, 1 is stopped by that fielder
                    // without a wicket, and 2 runs further right and gets through.
                    switch (this.shotVariant) {
                        case 0:
                            this.ballXs[8] = 71;
                            this.ballYs[8] = 100;
                            this.ballYsAlt[8] = 110;
                            this.ballXs[9] = 74;
                            this.ballYs[9] = 96;
                            this.ballYsAlt[9] = 106;
                            this.ballXs[10] = 76;
                            this.ballYs[10] = 87;
                            this.ballYsAlt[10] = 97;
                            this.ballXs[11] = 78;
                            this.ballYs[11] = 78;
                            this.ballYsAlt[11] = 88;
                            this.ballXs[12] = 80;
                            this.ballYs[12] = 68;
                            this.ballYsAlt[12] = 78;
                            this.ballXs[13] = 83;
                            this.ballYs[13] = 57;
                            this.ballYsAlt[13] = 67;
                            this.ballXs[14] = -192;
                            this.ballYs[14] = -100;
                            this.ballYsAlt[14] = 89;
                            this.ballXs[15] = -170;
                            this.ballYs[15] = -62;
                            this.ballYsAlt[15] = -72;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            // As with the left fielder, the catch and the wicket flag are raised
                            // when deliveryIndex is exactly 24.
                            if (this.spinOver) {
                                if (this.deliveryIndex == 24) {
                                    this.catchCenter = true;
                                    this.outFlag = true;
                                }
                                break;
                            }
                            if (this.deliveryIndex == 24) {
                                this.catchCenter = true;
                                this.outFlag = true;
                            }
                            break;
                        case 1:
                            this.ballXs[8] = 71;
                            this.ballYs[8] = 101;
                            this.ballYsAlt[8] = 111;
                            this.ballXs[9] = 78;
                            this.ballYs[9] = 97;
                            this.ballYsAlt[9] = 107;
                            this.ballXs[10] = 84;
                            this.ballYs[10] = 87;
                            this.ballYsAlt[10] = 97;
                            this.ballXs[11] = 91;
                            this.ballYs[11] = 79;
                            this.ballYsAlt[11] = 89;
                            this.ballXs[12] = 96;
                            this.ballYs[12] = 70;
                            this.ballYsAlt[12] = 80;
                            this.ballXs[13] = 100;
                            this.ballYs[13] = 62;
                            this.ballYsAlt[13] = 72;
                            this.ballXs[14] = 103;
                            this.ballYs[14] = 57;
                            this.ballYsAlt[14] = 67;
                            this.ballXs[15] = -170;
                            this.ballYs[15] = -62;
                            this.ballYsAlt[15] = -72;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            if (this.spinOver) {
                                if (this.deliveryIndex == 24) {
                                    this.catchCenterAlt = true;
                                }
                                break;
                            }
                            if (this.deliveryIndex == 24) {
                                this.catchCenterAlt = true;
                            }
                            break;
                        case 2:
                            this.ballXs[8] = 71;
                            this.ballYs[8] = 107;
                            this.ballYsAlt[8] = 117;
                            this.ballXs[9] = 81;
                            this.ballYs[9] = 98;
                            this.ballYsAlt[9] = 108;
                            this.ballXs[10] = 90;
                            this.ballYs[10] = 89;
                            this.ballYsAlt[10] = 99;
                            this.ballXs[11] = 100;
                            this.ballYs[11] = 82;
                            this.ballYsAlt[11] = 92;
                            this.ballXs[12] = 108;
                            this.ballYs[12] = 74;
                            this.ballYsAlt[12] = 84;
                            this.ballXs[13] = 117;
                            this.ballYs[13] = 67;
                            this.ballYsAlt[13] = 77;
                            this.ballXs[14] = 123;
                            this.ballYs[14] = 60;
                            this.ballYsAlt[14] = 70;
                            this.ballXs[15] = -167;
                            this.ballYs[15] = -88;
                            this.ballYsAlt[15] = -98;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballOutcome == 1) {
                    // Cover drive single: each of the first two positions repeats, so the ball
                    // seems to pause before moving up-right to about (92, 88).
                    switch (this.shotVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.ballXs[8] = 71;
                            this.ballYs[8] = 107;
                            this.ballYsAlt[8] = 117;
                            this.ballXs[9] = 71;
                            this.ballYs[9] = 107;
                            this.ballYsAlt[9] = 117;
                            this.ballXs[10] = 78;
                            this.ballYs[10] = 98;
                            this.ballYsAlt[10] = 108;
                            this.ballXs[11] = 78;
                            this.ballYs[11] = 98;
                            this.ballYsAlt[11] = 108;
                            this.ballXs[12] = 84;
                            this.ballYs[12] = 90;
                            this.ballYsAlt[12] = 100;
                            this.ballXs[13] = 92;
                            this.ballYs[13] = 87;
                            this.ballYsAlt[13] = 97;
                            this.ballXs[14] = 92;
                            this.ballYs[14] = 88;
                            this.ballYsAlt[14] = 98;
                            this.ballXs[15] = -167;
                            this.ballYs[15] = -88;
                            this.ballYsAlt[15] = -98;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballOutcome == 2) {
                    // Cover drive two: like the single but reaching about (100, 80) before leaving
                    // the screen.
                    switch (this.shotVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.ballXs[8] = 71;
                            this.ballYs[8] = 107;
                            this.ballYsAlt[8] = 117;
                            this.ballXs[9] = 71;
                            this.ballYs[9] = 107;
                            this.ballYsAlt[9] = 117;
                            this.ballXs[10] = 78;
                            this.ballYs[10] = 98;
                            this.ballYsAlt[10] = 108;
                            this.ballXs[11] = 84;
                            this.ballYs[11] = 90;
                            this.ballYsAlt[11] = 100;
                            this.ballXs[12] = 92;
                            this.ballYs[12] = 83;
                            this.ballYsAlt[12] = 93;
                            this.ballXs[13] = 100;
                            this.ballYs[13] = 78;
                            this.ballYsAlt[13] = 88;
                            this.ballXs[14] = 100;
                            this.ballYs[14] = 80;
                            this.ballYsAlt[14] = 90;
                            this.ballXs[15] = -167;
                            this.ballYs[15] = -88;
                            this.ballYsAlt[15] = -98;
                            this.ballXs[16] = -162;
                            this.ballYs[16] = -60;
                            this.ballYsAlt[16] = -70;
                            this.ballXs[17] = -234;
                            this.ballYs[17] = -96;
                            this.ballYsAlt[17] = -106;
                            break;
                        default:
                            break;
                    }
                }
                // One flight point per shotStep: steps 0 to 7 show points 8 to 15, steps 8 to 9
                // point 16 and 10 to 11 point 17; from step 12 nothing is drawn while the counter
                // runs on to 20, which ends the delivery.
                if (this.shotStep < 1) {
                    drawFieldDot(g, this.ballXs[8], this.ballYsAlt[8], 6);
                    drawBallDot(g, this.ballXs[8], this.ballYs[8], 6);
                } else if (this.shotStep < 2) {
                    drawFieldDot(g, this.ballXs[9], this.ballYsAlt[9], 6);
                    drawBallDot(g, this.ballXs[9], this.ballYs[9], 6);
                } else if (this.shotStep < 3) {
                    drawFieldDot(g, this.ballXs[10], this.ballYsAlt[10], 6);
                    drawBallDot(g, this.ballXs[10], this.ballYs[10], 6);
                } else if (this.shotStep < 4) {
                    drawFieldDot(g, this.ballXs[11], this.ballYsAlt[11], 5);
                    drawBallDot(g, this.ballXs[11], this.ballYs[11], 6);
                } else if (this.shotStep < 5) {
                    drawFieldDot(g, this.ballXs[12], this.ballYsAlt[12], 5);
                    drawBallDot(g, this.ballXs[12], this.ballYs[12], 6);
                } else if (this.shotStep < 6) {
                    drawFieldDot(g, this.ballXs[13], this.ballYsAlt[13], 3);
                    drawBallDot(g, this.ballXs[13], this.ballYs[13], 4);
                } else if (this.shotStep < 7) {
                    drawFieldDot(g, this.ballXs[14], this.ballYsAlt[14], 3);
                    drawBallDot(g, this.ballXs[14], this.ballYs[14], 5);
                } else if (this.shotStep < 8) {
                    drawFieldDot(g, this.ballXs[15], this.ballYsAlt[15], 3);
                    drawBallDot(g, this.ballXs[15], this.ballYs[15], 5);
                } else if (this.shotStep < 10) {
                    drawFieldDot(g, this.ballXs[16], this.ballYsAlt[16], 2);
                    drawBallDot(g, this.ballXs[16], this.ballYs[16], 5);
                } else if (this.shotStep < 12) {
                    drawFieldDot(g, this.ballXs[17], this.ballYsAlt[17], 2);
                    drawBallDot(g, this.ballXs[17], this.ballYs[17], 3);
                }
            }
            // Every stroke method is called, but each draws only when its key flag and stroke flag
            // are both set, and one press sets at most one stroke flag.
            drawCoverDrive(g);
            drawCoverDrive2(g);
            drawHook(g);
            drawMidwicket(g);
            drawMidwicketPull(g);
            drawMidwicketSix(g);
            drawSquareCut(g);
            drawSquareDrive(g);
            drawSquarePull(g);
            drawSweep(g);
        }
        // The stance and the stumps are drawn on every frame; the stance method itself skips
        // drawing once a stroke has cleared idleBatting.
        drawInitAnim(g);
        drawWicketAnim(g);
        // Past-the-bat movement, the bowled test and the delivery clock only run once the ball is
        // bowled.
        if (this.deliveryFrame == 24) {
            if (this.spinOver) {
                // Spin overs: after the ball's last incoming point it shows point 8 with a large
                // dot at deliveryIndex 16 and 17, then points 9 to 12 two frames each up to 25.
                if (this.deliveryIndex >= 16 && this.ballOutcome <= 0 && this.ballOutcome != -8) {
                    if (this.deliveryIndex < 18) {
                        drawBallDot(g, this.ballXs[8], this.ballYs[8], 10);
                        // Bowled on pitch 0 or 9 if the stroke was outside the window, no key was
                        // pressed, or the left key was used; on pitch 3 or 8 the same holds for
                        // the right key. Any other pitch lets a missed ball pass with no wicket.
                        if ((this.pitchType == 0 || this.pitchType == 9) && (this.missedZone || !this.keyUsed || this.strokeA)) {
                            this.wicketFlag = true;
                            this.outFlag = true;
                        }
                        if ((this.pitchType == 3 || this.pitchType == 8) && (this.missedZone || !this.keyUsed || this.strokeB)) {
                            this.wicketFlag = true;
                            this.outFlag = true;
                        }
                    } else if (this.deliveryIndex < 20) {
                        drawFieldDot(g, this.ballXs[9], this.ballYsAlt[9], 8);
                        drawBallDot(g, this.ballXs[9], this.ballYs[9], 11);
                    } else if (this.deliveryIndex < 22) {
                        drawFieldDot(g, this.ballXs[10], this.ballYsAlt[10], 8);
                        drawBallDot(g, this.ballXs[10], this.ballYs[10], 11);
                    } else if (this.deliveryIndex < 24) {
                        drawFieldDot(g, this.ballXs[11], this.ballYsAlt[11], 8);
                        drawBallDot(g, this.ballXs[11], this.ballYs[11], 11);
                    } else if (this.deliveryIndex < 26) {
                        drawFieldDot(g, this.ballXs[12], this.ballYsAlt[12], 10);
                        drawBallDot(g, this.ballXs[12], this.ballYs[12], 11);
                    }
                }
                // After a stroke scores or a wicket falls the delivery lasts longer: it ends when
                // the flight has run 20 steps or when deliveryIndex passes 38, whichever comes
                // first.
                if (this.ballOutcome > 0 || this.ballOutcome == -8) {
                    if (this.shotReached && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                        if (this.shotStep < 20) {
                            this.shotStep++;
                        } else {
                            this.deliveryDone = true;
                        }
                    }
                    // A dot ball with nothing played ends when deliveryIndex reaches 34.
                    if (this.deliveryIndex < 38) {
                        this.deliveryIndex++;
                    } else {
                        this.deliveryDone = true;
                    }
                } else if (this.deliveryIndex < 34) {
                    this.deliveryIndex++;
                } else {
                    this.deliveryDone = true;
                }
            } else {
                // Non-spin overs follow the same pattern with the speed formula: for ballSpeed -5
                // and swing 0 the ball is at point 8 for deliveryIndex 9 and 10, point 9 for 11
                // and 12, point 10 for 13 and 14, and point 12 for 15 and 16.
                if (this.deliveryIndex >= ballSpeed + ((swing + 2) * 7) && this.ballOutcome <= 0 && this.ballOutcome != -8) {
                    if (this.deliveryIndex < ballSpeed + ((swing + 2) * 8)) {
                        drawBallDot(g, this.ballXs[8], this.ballYs[8], 10);
                        if ((this.pitchType == 0 || this.pitchType == 9) && (this.missedZone || !this.keyUsed || this.strokeA)) {
                            this.wicketFlag = true;
                            this.outFlag = true;
                        }
                        if ((this.pitchType == 3 || this.pitchType == 8) && (this.missedZone || !this.keyUsed || this.strokeB)) {
                            this.wicketFlag = true;
                            this.outFlag = true;
                        }
                    } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 9)) {
                        drawFieldDot(g, this.ballXs[9], this.ballYsAlt[9], 8);
                        drawBallDot(g, this.ballXs[9], this.ballYs[9], 11);
                    } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 10)) {
                        drawFieldDot(g, this.ballXs[10], this.ballYsAlt[10], 8);
                        drawBallDot(g, this.ballXs[10], this.ballYs[10], 11);
                    } else if (this.deliveryIndex < ballSpeed + ((swing + 2) * 11)) {
                        // This last step draws point 12 and no ground dot.
                        drawBallDot(g, this.ballXs[12], this.ballYs[12], 11);
                    }
                }
                if (this.ballOutcome > 0 || this.ballOutcome == -8) {
                    if (this.shotReached && (this.ballOutcome > 0 || this.ballOutcome == -8)) {
                        if (this.shotStep < 20) {
                            this.shotStep++;
                        } else {
                            this.deliveryDone = true;
                        }
                    }
                    // Delivery length after a scoring stroke or wicket: for ballSpeed -5 and swing
                    // 0 the bound is -5 + 22 + 13 = 30; for medium pace it is 0 + 33 + 13 = 46.
                    if (this.deliveryIndex < (ballSpeed + ((swing + 2) * 11)) + 5 + 8) {
                        this.deliveryIndex++;
                    } else {
                        this.deliveryDone = true;
                    }
                } else if (this.deliveryIndex < ballSpeed + (((swing + 2) * 11) + 8)) {
                    // A dot ball's bound is 8 lower: 25 for the fastest overs, 41 for medium pace.
                    this.deliveryIndex++;
                } else {
                    this.deliveryDone = true;
                }
            }
        }
    }

    /**
     * Fills a white ellipse whose box is radius pixels wide and high, with its top-left corner
     * radius pixels above and to the left of (x, y).
     */
    private static void drawBallDot(Graphics g, int x, int y, int radius) {
        g.setColor(16777215);
        // 0xFFFFFF packed RGB, white.
        g.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    /**
     * Same shape in dark green, drawn at the ballYsAlt height before the white ball so it sits
     * under it.
     */
    private static void drawFieldDot(Graphics g, int x, int y, int radius) {
        g.setColor(33, 55, 12);
        g.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    /**
     * Sets the timing window for the current over, with the same over groups that
     * drawBowlerAndShot uses: fast overs with ballSpeed -5 get 3 to 13, fast overs with ballSpeed
     * 0 get 4 to 20, medium overs 8 to 24 and spin overs 9 to 20. A match length other than 5, 10
     * or 20 keeps the previous bounds.
     */
    private void updateShotZones() {
        // Each window's inside values match its run table exactly: for window 3 to 13,
        // deliveryIndex 4 to 12 is in time and markShotNormalA gives 1, 2, 3, 4, 6, 4, 3, 2, 1
        // runs across it.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overCount) {
                    case 0:
                        this.zoneStart = 3;
                        this.zoneEnd = 13;
                        return;
                    case 1:
                        this.zoneStart = 4;
                        this.zoneEnd = 20;
                        return;
                    case 2:
                        this.zoneStart = 8;
                        this.zoneEnd = 24;
                        return;
                    case 3:
                    case 4:
                        this.zoneStart = 9;
                        this.zoneEnd = 20;
                        return;
                    default:
                        return;
                }
            case 10:
                switch (this.overCount) {
                    case 0:
                    case 5:
                        this.zoneStart = 3;
                        this.zoneEnd = 13;
                        return;
                    case 1:
                    case 6:
                        this.zoneStart = 4;
                        this.zoneEnd = 20;
                        return;
                    case 2:
                    case 7:
                        this.zoneStart = 8;
                        this.zoneEnd = 24;
                        return;
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        this.zoneStart = 9;
                        this.zoneEnd = 20;
                        return;
                    default:
                        return;
                }
            case 20:
                switch (this.overCount) {
                    case 0:
                    case 2:
                    case 17:
                    case 19:
                        this.zoneStart = 3;
                        this.zoneEnd = 13;
                        return;
                    case 1:
                    case 3:
                    case 16:
                    case 18:
                        this.zoneStart = 4;
                        this.zoneEnd = 20;
                        return;
                    case 4:
                    case 6:
                    case 13:
                    case 15:
                        this.zoneStart = 8;
                        this.zoneEnd = 24;
                        return;
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        this.zoneStart = 9;
                        this.zoneEnd = 20;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Fixes the runs for a stroke in the quickest overs from the deliveryIndex at which it was
     * first checked, symmetric around 8: 8 gives six, 7 or 9 four, 6 or 10 three, 5 or 11 two, 4
     * or 12 one, and anything else leaves ballOutcome at 0.
     */
    private void markShotNormalA() {
        if (this.shotPending && this.needsOutcome) {
            switch (this.deliveryIndex) {
                case 4:
                case 12:
                    this.ballOutcome = 1;
                    break;
                case 5:
                case 11:
                    this.ballOutcome = 2;
                    break;
                case 6:
                case 10:
                    this.ballOutcome = 3;
                    break;
                case 7:
                case 9:
                    this.ballOutcome = 4;
                    break;
                case 8:
                    this.ballOutcome = 6;
                    break;
            }
            // Cleared even when no runs were given, so a mistimed stroke cannot be retimed later
            // in the same delivery.
            this.needsOutcome = false;
        }
    }

    /**
     * Run table for the fast overs with ballSpeed 0, centred on 12: 12 gives six, 11 or 13 four,
     * 9, 10, 14 or 15 three, 7, 8, 16 or 17 two, and 5, 6, 18 or 19 one.
     */
    private void markShotNormalB() {
        if (this.shotPending && this.needsOutcome) {
            switch (this.deliveryIndex) {
                case 5:
                case 6:
                case 18:
                case 19:
                    this.ballOutcome = 1;
                    break;
                case 7:
                case 8:
                case 16:
                case 17:
                    this.ballOutcome = 2;
                    break;
                case 9:
                case 10:
                case 14:
                case 15:
                    this.ballOutcome = 3;
                    break;
                case 11:
                case 13:
                    this.ballOutcome = 4;
                    break;
                case 12:
                    this.ballOutcome = 6;
                    break;
            }
            this.needsOutcome = false;
        }
    }

    /**
     * Run table for medium-pace overs, centred on 16: 16 gives six, 15 or 17 four, 13, 14, 18 or
     * 19 three, 11, 12, 20 or 21 two, and 9, 10, 22 or 23 one.
     */
    private void markShotNormalC() {
        if (this.shotPending && this.needsOutcome) {
            switch (this.deliveryIndex) {
                case 9:
                case 10:
                case 22:
                case 23:
                    this.ballOutcome = 1;
                    break;
                case 11:
                case 12:
                case 20:
                case 21:
                    this.ballOutcome = 2;
                    break;
                case 13:
                case 14:
                case 18:
                case 19:
                    this.ballOutcome = 3;
                    break;
                case 15:
                case 17:
                    this.ballOutcome = 4;
                    break;
                case 16:
                    this.ballOutcome = 6;
                    break;
            }
            this.needsOutcome = false;
        }
    }

    /**
     * Run table for spin overs, which rises with lateness instead of peaking in the middle: 10 or
     * 11 give two, 12 or 13 three, 14 or 15 four, 16 or 17 six, and a very late 18 or 19 only one.
     */
    private void markShotNormalD() {
        if (this.shotPending && this.needsOutcome) {
            switch (this.deliveryIndex) {
                case 10:
                case 11:
                    this.ballOutcome = 2;
                    break;
                case 12:
                case 13:
                    this.ballOutcome = 3;
                    break;
                case 14:
                case 15:
                    this.ballOutcome = 4;
                    break;
                case 16:
                case 17:
                    this.ballOutcome = 6;
                    break;
                case 18:
                case 19:
                    this.ballOutcome = 1;
                    break;
            }
            this.needsOutcome = false;
        }
    }

    /**
     * Returns every field to the start of an innings: the per-delivery flags that paint clears
     * between balls, plus the match counters, pause and result flags, the tournament guard, the
     * batting rows and the GameStrings scorecard. It also clears the GMIDlet sound flag and asks
     * for garbage collection.
     */
    public final void resetRound() {
        int i;
        this.soundStarted = 0;
        this.hasHookShot = false;
        this.hookPlayed = false;
        this.hasSquarePullShot = false;
        this.squarePullPlayed = false;
        this.hasMidwicketShot = false;
        this.midwicketPlayed = false;
        this.hasMidwicketPullShot = false;
        this.midwicketPullPlayed = false;
        this.hasMidwicketSixShot = false;
        this.midwicketSixPlayed = false;
        this.hasSweepShot = false;
        this.sweepPlayed = false;
        this.coverDrive = false;
        this.coverDrivePlayed = false;
        this.coverDrive2 = false;
        this.coverDrive2Played = false;
        this.squareCut = false;
        this.squareCutPlayed = false;
        this.squareDrive = false;
        this.squareDrivePlayed = false;
        this.idleFrame = 0;
        this.idleReverse = false;
        this.deliveryFrame = 0;
        this.frameTimer = 0;
        this.fielderFrameA = 0;
        this.fielderFrameB = 0;
        this.fielderFrameC = 0;
        this.fielderFrameD = 0;
        this.animA = false;
        this.animB = false;
        this.animC = false;
        this.animD = false;
        this.stepA = 0;
        this.stepB = 0;
        this.stepC = 0;
        this.stepD = 0;
        this.catchAnimStep = 0;
        this.catchAnimActive = false;
        this.fieldingAnimStep = 0;
        this.fieldingAnimActive = false;
        this.shotSlotA = 0;
        this.shotSlotB = 0;
        this.batFrame = 0;
        this.strokeA = false;
        this.strokeB = false;
        this.pitchType = 0;
        this.deliveryIndex = 0;
        this.pitchRolled = 0;
        this.idleBatting = true;
        this.inShotZone = false;
        this.shotPending = false;
        this.canSelect = true;
        this.needsOutcome = true;
        this.deliveryDone = false;
        this.strokeFrame = 0;
        this.catchLeft = false;
        this.catchCenter = false;
        this.outFlag = false;
        this.shotVariant = 0;
        this.catchLeftAlt = false;
        this.catchCenterAlt = false;
        this.inputReady = true;
        this.wicketFlag = false;
        this.wicketAnimStep = 0;
        this.ballsInOver = 0;
        this.runsScored = 0;
        this.tickCounter = 0;
        this.ballOutcome = 0;
        this.paused = false;
        this.notifying = false;
        this.isPaused = false;
        this.lost = false;
        this.wickets = 0;
        this.wicketCounted = 0;
        this.overCount = 0;
        this.runCounted = 0;
        this.missedZone = false;
        this.keyUsed = false;
        this.shotChoice = 0;
        this.shotReached = false;
        this.shotStep = 0;
        this.won = false;
        this.tied = false;
        this.resultShown = 0;
        this.switchStep = 0;
        this.wicketBreak = false;
        this.overBreak = false;
        this.battingSlotA = 0;
        this.battingSlotB = 1;
        this.lastSlotA = 0;
        this.lastSlotB = 1;
        this.spinOver = false;
        // Runs, fours, sixes and balls are cleared for the 11 batting rows; the not-out array has
        // 12 entries and all start at 1, which the batting card shows as not out.
        for (i = 0; i < 11; i++) {
            GameStrings.batsmanRuns[i] = 0;
            GameStrings.batsmanFours[i] = 0;
            GameStrings.batsmanSixes[i] = 0;
            GameStrings.batsmanBalls[i] = 0;
        }
        for (i = 0; i < 12; i++) {
            GameStrings.batsmanNotOut[i] = 1;
        }
        this.overEnded = false;
        this.showScoreboard = false;
        GMIDlet.instance.soundStarted = 0;
        System.gc();
    }

    /**
     * Serves as the game loop: each repaint draws the pause band, a break scoreboard or one frame
     * of play, and a play frame also advances the delivery. The order inside a play frame matters:
     * the field is drawn, drawBowlerAndShot moves the ball, the result is applied, the score panel
     * is drawn, the timing window is checked, the run table is applied, and the next delivery is
     * prepared, with the result panels drawn last.
     */
    public final void paint(Graphics g) {
        int yOffset;
        // The band is filled in whatever colour the Graphics context already holds.
        if (this.isPaused) {
            g.fillRect(0, (ImageBank.screenHeight / 2) - 8, ImageBank.screenWidth, 17);
            GMIDlet.fontWhite.drawString(g, "Pause", ImageBank.screenWidth / 2, ImageBank.screenHeight / 2, 3);
        }
        // While paused by the menu, paused in game, or lost, nothing below runs, so the match
        // clock stops.
        if (!this.isPaused && !this.paused && !this.lost) {
            GameScreenBase.drawBackground(g);
            if (this.tickCounter < 2000) {
                this.tickCounter++;
            } else {
                this.tickCounter = 0;
            }
            // Breaks replace the field with a scoreboard on black; showScoreboard chooses the
            // strike-rate summary or the full batting card.
            if (this.wicketBreak || this.overBreak) {
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                if (this.showScoreboard) {
                    yOffset = 0;
                    while (yOffset < ((getWidth() / ImageBank.headerImage.getWidth()) / 2) + 3) {
                        g.drawImage(ImageBank.headerImage, (ImageBank.headerImage.getWidth() * yOffset) + 1, 1, 20);
                        yOffset++;
                    }
                    // The two rows at the crease get the highlight tile; a row value of 11 means
                    // nobody, so no highlight is drawn.
                    if (this.battingSlotA < 11) {
                        yOffset = 0;
                        while (yOffset < ((getWidth() / ImageBank.highlightRowImage.getWidth()) / 2) + 2) {
                            g.drawImage(ImageBank.highlightRowImage, (ImageBank.highlightRowImage.getWidth() * yOffset) + 3, (this.battingSlotA * 12) + 14, 20);
                            yOffset++;
                        }
                    }
                    if (this.battingSlotB < 11) {
                        yOffset = 0;
                        while (yOffset < ((getWidth() / ImageBank.highlightRowImage.getWidth()) / 2) + 2) {
                            g.drawImage(ImageBank.highlightRowImage, (ImageBank.highlightRowImage.getWidth() * yOffset) + 3, (this.battingSlotB * 12) + 14, 20);
                            yOffset++;
                        }
                    }
                    for (yOffset = 0; yOffset < 11; yOffset++) {
                        if (!(yOffset == this.battingSlotA || yOffset == this.battingSlotB)) {
                            for (int col = 0; col < ((getWidth() / ImageBank.rowImage.getWidth()) / 2) + 2; col++) {
                                g.drawImage(ImageBank.rowImage, (ImageBank.rowImage.getWidth() * col) + 3, (yOffset * 12) + 14, 20);
                            }
                        }
                    }
                    g.setColor(16777215);
                    for (yOffset = 0; yOffset < 11; yOffset++) {
                        g.drawLine(3, (yOffset * 12) + 14, (getWidth() / 2) + 6, (yOffset * 12) + 14);
                        if (GameStrings.batsmanBalls[yOffset] == 0) {
                            GMIDlet.fontWhite.drawString(g, "0", 8, (yOffset * 12) + 14, 20);
                        } else {
                            // Strike rate as whole runs per hundred balls with integer division: 7
                            // runs off 4 balls shows 175, and rows with no balls show 0 to avoid
                            // dividing by zero.
                            GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanRuns[yOffset] * 100 / GameStrings.batsmanBalls[yOffset]).append("").toString(), 8, (yOffset * 12) + 14, 20);
                        }
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanFours[yOffset]).append("").toString(), 32, (yOffset * 12) + 14, 20);
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanSixes[yOffset]).append("").toString(), 56, (yOffset * 12) + 14, 20);
                    }
                    g.drawRect(3, 14, (getWidth() / 2) + 8, getHeight() - 28);
                    for (yOffset = 0; yOffset < 6; yOffset++) {
                        // Only labels 3 to 5 are drawn here, at x 5, 29 and 53, above the
                        // strike-rate, fours and sixes columns at 8, 32 and 56.
                        if (!(yOffset == 1 || yOffset == 2 || yOffset == 0)) {
                            GMIDlet.fontWhite.drawString(g, GameStrings.scoreLabels[yOffset], ((yOffset - 3) * 24) + 5, 1, 20);
                        }
                    }
                    GMIDlet.fontYellow.drawString(g, "Over", 80, getHeight() - 80, 20);
                    // Shows completed overs and balls; a break raised at the end of an over comes
                    // after the per-delivery reset has set ballsInOver back to 0, so it reads like
                    // 3.0(5).
                    GMIDlet.fontYellow.drawString(g, new StringBuffer().append(this.overCount).append(".").append(this.ballsInOver).append("(").append(GMIDlet.menuCanvas.overs).append(")").toString(), 80, getHeight() - 65, 20);
                    GMIDlet.fontYellow.drawString(g, new StringBuffer().append(this.runsScored).append("/").append(this.wickets).toString(), 85, getHeight() - 50, 20);
                    // The soft-key labels are drawn only on screens taller than 155 pixels.
                    if (getHeight() > 155) {
                        GMIDlet.fontWhite.drawString(g, "Last", 2, getHeight() - 2, 36);
                    }
                } else {
                    // Full batting card: team name, a row per batsman with status, name, runs,
                    // balls, strike rate, fours and sixes.
                    for (yOffset = 0; yOffset < getWidth() / ImageBank.headerImage.getWidth(); yOffset++) {
                        g.drawImage(ImageBank.headerImage, (ImageBank.headerImage.getWidth() * yOffset) + 8, 1, 20);
                    }
                    GMIDlet.fontWhite.drawString(g, GMIDlet.menuCanvas.teamName, 20, 1, 20);
                    if (this.battingSlotA < 11) {
                        yOffset = 0;
                        while (yOffset < getWidth() / ImageBank.highlightRowImage.getWidth()) {
                            g.drawImage(ImageBank.highlightRowImage, (ImageBank.highlightRowImage.getWidth() * yOffset) + 3, (this.battingSlotA * 12) + 14, 20);
                            yOffset++;
                        }
                    }
                    if (this.battingSlotB < 11) {
                        yOffset = 0;
                        while (yOffset < getWidth() / ImageBank.highlightRowImage.getWidth()) {
                            g.drawImage(ImageBank.highlightRowImage, (ImageBank.highlightRowImage.getWidth() * yOffset) + 3, (this.battingSlotB * 12) + 14, 20);
                            yOffset++;
                        }
                    }
                    for (yOffset = 0; yOffset < 11; yOffset++) {
                        if (!(yOffset == this.battingSlotA || yOffset == this.battingSlotB)) {
                            for (int col = 0; col < getWidth() / ImageBank.rowImage.getWidth(); col++) {
                                g.drawImage(ImageBank.rowImage, (ImageBank.rowImage.getWidth() * col) + 3, (yOffset * 12) + 14, 20);
                            }
                        }
                    }
                    g.setColor(16777215);
                    for (yOffset = 0; yOffset < 11; yOffset++) {
                        // Rows at the crease read BAT, rows marked out read OUT, and all other
                        // rows read DNB, including a row that batted before and is not at the
                        // crease.
                        if (yOffset == this.battingSlotA || yOffset == this.battingSlotB) {
                            GMIDlet.fontWhite.drawString(g, "BAT", 100, (yOffset * 12) + 14, 20);
                        } else if (GameStrings.batsmanNotOut[yOffset] == 0) {
                            GMIDlet.fontWhite.drawString(g, "OUT", 100, (yOffset * 12) + 14, 20);
                        } else {
                            GMIDlet.fontWhite.drawString(g, "DNB", 100, (yOffset * 12) + 14, 20);
                        }
                        g.drawLine(3, (yOffset * 12) + 14, getWidth() - 4, (yOffset * 12) + 14);
                        GMIDlet.fontWhite.drawString(g, GMIDlet.menuCanvas.playerNames[yOffset], 5, (yOffset * 12) + 14, 20);
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanRuns[yOffset]).append("").toString(), 137, (yOffset * 12) + 14, 20);
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanBalls[yOffset]).append("").toString(), 159, (yOffset * 12) + 14, 20);
                        if (GameStrings.batsmanBalls[yOffset] == 0) {
                            GMIDlet.fontWhite.drawString(g, "0", 181, (yOffset * 12) + 14, 20);
                        } else {
                            GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanRuns[yOffset] * 100 / GameStrings.batsmanBalls[yOffset]).append("").toString(), 180, (yOffset * 12) + 14, 20);
                        }
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanFours[yOffset]).append("").toString(), 203, (yOffset * 12) + 14, 20);
                        GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanSixes[yOffset]).append("").toString(), 225, (yOffset * 12) + 14, 20);
                    }
                    // The two vertical lines separate the runs and balls columns at x 127 and 176
                    // from the rest of the card.
                    g.drawRect(3, 14, getWidth() - 4, getHeight() - 28);
                    g.drawLine(127, 14, 127, getHeight() - 58);
                    g.drawLine(176, 14, 176, getHeight() - 58);
                    for (yOffset = 0; yOffset < 6; yOffset++) {
                        if (!(yOffset == 1 || yOffset == 2)) {
                            // Labels 0, 3, 4 and 5 sit at x 113, 179, 201 and 223 over the status,
                            // strike-rate, fours and sixes columns; labels 1 and 2 are placed by
                            // hand over runs and balls.
                            GMIDlet.fontWhite.drawString(g, GameStrings.scoreLabels[yOffset], ((yOffset * 22) + 110) + 3, 4, 20);
                        }
                    }
                    GMIDlet.fontWhite.drawString(g, GameStrings.scoreLabels[1], 136, 4, 20);
                    GMIDlet.fontWhite.drawString(g, GameStrings.scoreLabels[2], 158, 4, 20);
                    if (getHeight() > 155) {
                        GMIDlet.fontWhite.drawString(g, "Next", getWidth() - 2, getHeight() - 2, 40);
                    }
                }
                // Continue is drawn for both layouts on tall screens.
                if (getHeight() > 155) {
                    GMIDlet.fontWhite.drawString(g, "Continue", getWidth() / 2, getHeight() - 8, 3);
                }
            } else {
                // A play frame: the field is drawn first and each later element overlays it.
                g.drawImage(ImageBank.backgroundImage, 0, 0, 20);
                // Bowler frames by run-up step: frame 0 with the label shown until 15, frame 0
                // without it at 16 and 17, frames 1 and 2 at 18 to 21, and the delivery frame from
                // 22 on.
                if (this.deliveryFrame < 16) {
                    this.showBowlerName = true;
                    g.drawImage(ImageBank.bowlerImages[0], 71, 63, 20);
                } else if (this.deliveryFrame < 18) {
                    this.showBowlerName = false;
                    g.drawImage(ImageBank.bowlerImages[0], 71, 63, 20);
                } else if (this.deliveryFrame < 20) {
                    g.drawImage(ImageBank.bowlerImages[1], 73, 62, 20);
                } else if (this.deliveryFrame < 22) {
                    g.drawImage(ImageBank.bowlerImages[2], 75, 59, 20);
                } else {
                    g.drawImage(ImageBank.bowlerImages[3], 69, 66, 20);
                }
                if (this.deliveryFrame < 24) {
                    // The first ten frames of each delivery hold the run-up still; after that
                    // deliveryFrame rises by one per frame to 24, so the bowler label stays up for
                    // 26 frames.
                    if (this.frameTimer < 10) {
                        this.frameTimer++;
                    } else {
                        this.deliveryFrame++;
                    }
                }
                // The left fielder is replaced by the catching animation on a catch, which also
                // counts the wicket, or by the fielding animation when the ball is only stopped.
                if (!this.catchLeft && !this.catchLeftAlt) {
                    g.drawImage(ImageBank.fielderHappyImages[this.fielderFrameA], 10, 61, 20);
                } else if (this.catchLeft) {
                    countWicket();
                    this.catchAnimActive = true;
                    drawCatchAnim(g, 9, 59, 11, 59);
                } else if (this.catchLeftAlt) {
                    this.fieldingAnimActive = true;
                    drawFieldingAnim(g, 13, 66, 9, 73);
                }
                g.drawImage(ImageBank.fielderHappyImages[this.fielderFrameB], 33, 52, 20);
                // The centre fielder follows the same rule as the left one for the cover drive
                // catch and stop.
                if (!this.catchCenter && !this.catchCenterAlt) {
                    g.drawImage(ImageBank.fielderHappyImages[this.fielderFrameC], 81, 52, 20);
                } else if (this.catchCenter) {
                    countWicket();
                    this.catchAnimActive = true;
                    drawCatchAnim(g, 80, 55, 83, 52);
                } else if (this.catchCenterAlt) {
                    this.fieldingAnimActive = true;
                    drawFieldingAnim(g, 85, 60, 85, 67);
                }
                g.drawImage(ImageBank.fielderHappyImages[this.fielderFrameD], 105, 60, 20);
                // After a wicket each fielder steps through its celebration images on its own
                // beat, every 8th, 14th, 18th or 20th frame, so the four do not move in unison;
                // the per-delivery reset stops them.
                if (this.animA) {
                    if (this.fielderFrameA < 2) {
                        if (this.stepA <= 2 && this.tickCounter % 8 == 0) {
                            this.stepA++;
                            this.fielderFrameA++;
                        }
                    } else {
                        if (this.stepA == 3) {
                            this.animA = false;
                        }
                        this.fielderFrameA = 0;
                    }
                }
                if (this.animB) {
                    if (this.fielderFrameB < 2) {
                        if (this.stepB <= 2 && this.tickCounter % 14 == 0) {
                            this.stepB++;
                            this.fielderFrameB++;
                        }
                    } else {
                        if (this.stepB == 3) {
                            this.animB = false;
                        }
                        this.fielderFrameB = 0;
                    }
                }
                if (this.animC) {
                    if (this.fielderFrameC < 2) {
                        if (this.stepC <= 2 && this.tickCounter % 18 == 0) {
                            this.stepC++;
                            this.fielderFrameC++;
                        }
                    } else {
                        if (this.stepC == 3) {
                            this.animC = false;
                        }
                        this.fielderFrameC = 0;
                    }
                }
                if (this.animD) {
                    if (this.fielderFrameD < 2) {
                        if (this.stepD <= 2 && this.tickCounter % 20 == 0) {
                            this.stepD++;
                            this.fielderFrameD++;
                        }
                    } else {
                        if (this.stepD == 3) {
                            this.animD = false;
                        }
                        this.fielderFrameD = 0;
                    }
                }
                g.drawImage(ImageBank.playerImage, 47, 67, 20);
                // Called after the field, fielders and batsman are drawn so the ball and stroke
                // poses appear over them.
                drawBowlerAndShot(g);
                // The bottom bar is drawn over the lower field, then either the bowler label or
                // the ball markers on top of it.
                g.drawImage(ImageBank.bottomBarImage, 0, ImageBank.screenHeight - ImageBank.bottomBarImage.getHeight(), 20);
                if (this.showBowlerName) {
                    GMIDlet.fontBlack.drawString(g, new StringBuffer().append(this.bowlerName).append(" (").append(this.bowlerType).append(")").toString(), getWidth() / 2, getHeight() - 10, 3);
                } else {
                    drawBallRow(g, this.ballsInOver);
                }
                // A catch or bowled wicket marks the ball -8 for the markers and turns on every
                // fielder's celebration; because this comes after drawBallRow, the marker picks up
                // -8 on the next frame.
                if (this.catchCenter || this.catchLeft || this.wicketFlag) {
                    this.animA = true;
                    this.animB = true;
                    this.animC = true;
                    this.animD = true;
                    this.ballOutcome = -8;
                }
                // Once the delivery is done, strokeFrame counts 14 steps on even frames; the first
                // step counts the ball and, on the sixth ball, ends the over.
                if (this.deliveryDone) {
                    if (this.tickCounter % 2 == 0) {
                        if (this.strokeFrame < 14) {
                            // Counting at strokeFrame 0 makes the ball count once per delivery;
                            // e.g. the sixth ball of over 0 raises overCount to 1 and sets
                            // overEnded.
                            if (this.strokeFrame == 0 && this.ballsInOver < 6) {
                                this.ballsInOver++;
                                if (this.ballsInOver == 6) {
                                    this.overCount++;
                                    this.overEnded = true;
                                }
                            }
                            this.strokeFrame++;
                        } else {
                            // After the 14 steps the break flags are raised and deliveryDone
                            // cleared, which lets the per-delivery reset below run in this same
                            // frame.
                            if (this.overEnded) {
                                this.overBreak = true;
                            }
                            if (this.outFlag) {
                                this.wicketBreak = true;
                            }
                            this.deliveryDone = false;
                        }
                    }
                    // A dismissal is handled on each frame of the result display: the striker's
                    // row is marked out once, then the striker's slot moves one row per frame
                    // while it is out or equal to the partner's.
                    if (this.outFlag) {
                        if (this.switchStep == 0) {
                            if (!this.strikerIsB) {
                                GameStrings.batsmanNotOut[this.battingSlotA] = 0;
                            } else {
                                GameStrings.batsmanNotOut[this.battingSlotB] = 0;
                            }
                            this.switchStep = 1;
                        }
                        if (!this.strikerIsB) {
                            // Trace: striker in row 0 is out with the partner in row 1, so the
                            // slot moves to 1 (row 0 out), then 2 (equal to partner), then stops
                            // at the unused row 2. It stops at 11 when the rows run out.
                            if ((this.battingSlotA == this.battingSlotB || GameStrings.batsmanNotOut[this.battingSlotA] == 0) && this.battingSlotA < 11) {
                                this.battingSlotA++;
                            }
                        } else if ((this.battingSlotB == this.battingSlotA || GameStrings.batsmanNotOut[this.battingSlotB] == 0) && this.battingSlotB < 11) {
                            this.battingSlotB++;
                        }
                        // The out banner replaces the run image for a dismissal, and no runs are
                        // added.
                        g.drawImage(ImageBank.resultImages[5], 0, 64, 20);
                    } else {
                        // The run image follows the outcome; fours and sixes also play the GMIDlet
                        // sound, once per frame of the display.
                        switch (this.ballOutcome) {
                            case 1:
                                g.drawImage(ImageBank.resultImages[0], 47, 57, 20);
                                break;
                            case 2:
                                g.drawImage(ImageBank.resultImages[1], 47, 54, 20);
                                break;
                            case 3:
                                g.drawImage(ImageBank.resultImages[2], 48, 55, 20);
                                break;
                            case 4:
                                g.drawImage(ImageBank.resultImages[3], 25, 53, 20);
                                GMIDlet.instance.playSound();
                                break;
                            case 6:
                                g.drawImage(ImageBank.resultImages[4], 32, 53, 20);
                                GMIDlet.instance.playSound();
                                break;
                        }
                        // Runs, boundaries and a ball faced go to the striker's row once per
                        // delivery, on balls with a positive outcome.
                        if (this.ballOutcome > 0 && this.runCounted == 0) {
                            if (!this.strikerIsB) {
                                if (this.ballOutcome == 4) {
                                    GameStrings.batsmanFours[this.battingSlotA]++;
                                } else if (this.ballOutcome == 6) {
                                    GameStrings.batsmanSixes[this.battingSlotA]++;
                                }
                                GameStrings.batsmanRuns[this.battingSlotA] += this.ballOutcome;
                                GameStrings.batsmanBalls[this.battingSlotA]++;
                            } else {
                                if (this.ballOutcome == 4) {
                                    GameStrings.batsmanFours[this.battingSlotB]++;
                                } else if (this.ballOutcome == 6) {
                                    GameStrings.batsmanSixes[this.battingSlotB]++;
                                }
                                GameStrings.batsmanBalls[this.battingSlotB]++;
                                GameStrings.batsmanRuns[this.battingSlotB] += this.ballOutcome;
                            }
                            // Odd runs swap the striker
                            if (this.ballOutcome == 3 || this.ballOutcome == 1) {
                                if (this.strikerIsB) {
                                    this.strikerIsB = false;
                                } else {
                                    this.strikerIsB = true;
                                }
                            }
                            // The team total gets the same runs; runCounted blocks a second add on
                            // later frames of the display.
                            this.runsScored += this.ballOutcome;
                            this.runCounted = 1;
                        }
                    }
                }
                // The score panel names the batsmen from the copied rows, which change only when a
                // break is dismissed.
                int slotA = this.lastSlotA;
                int slotB = this.lastSlotB;
                // Top lines show the batting side's total and wickets and the opponent's target.
                GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.teamAbbreviations[GMIDlet.menuCanvas.selectedTeam]).append(" ").append(this.runsScored).append("/").append(this.wickets).toString(), 12, 6, 20);
                GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.teamAbbreviations[GMIDlet.menuCanvas.opponentTeam]).append("  ").append(GMIDlet.menuCanvas.target).toString(), 12, 18, 20);
                // A row above 10 means no batsman is left, so fixed text is shown instead of
                // reading past the 11 names.
                if (slotA > 10) {
                    GMIDlet.fontWhite.drawString(g, "null", 12, 29, 20);
                    GMIDlet.fontWhite.drawString(g, "0", 112, 29, 20);
                } else {
                    GMIDlet.fontWhite.drawString(g, GMIDlet.menuCanvas.playerNames[slotA], 12, 29, 20);
                    GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanRuns[slotA]).append("").toString(), 112, 29, 20);
                }
                if (slotB > 10) {
                    GMIDlet.fontWhite.drawString(g, "null", 12, 41, 20);
                    GMIDlet.fontWhite.drawString(g, "0", 112, 41, 20);
                } else {
                    GMIDlet.fontWhite.drawString(g, GMIDlet.menuCanvas.playerNames[slotB], 12, 41, 20);
                    GMIDlet.fontWhite.drawString(g, new StringBuffer().append(GameStrings.batsmanRuns[slotB]).append("").toString(), 112, 41, 20);
                }
                // The striker marker sits beside the first or second name line.
                if (!this.strikerIsB) {
                    g.drawImage(ImageBank.strikerImage, 89, 32, 20);
                } else {
                    g.drawImage(ImageBank.strikerImage, 89, 44, 20);
                }
                GMIDlet.fontWhite.drawString(g, "OVERS:", 69, 6, 20);
                // When the sixth ball has been counted overCount has already risen, so the over is
                // shown as e.g. 1.0(5) rather than 0.6(5).
                if (this.ballsInOver == 6) {
                    GMIDlet.fontWhite.drawString(g, new StringBuffer().append(this.overCount).append(".0").append("(").append(GMIDlet.menuCanvas.overs).append(")").toString(), 72, 18, 20);
                } else {
                    GMIDlet.fontWhite.drawString(g, new StringBuffer().append(this.overCount).append(".").append(this.ballsInOver).append("(").append(GMIDlet.menuCanvas.overs).append(")").toString(), 72, 18, 20);
                }
                // Timing check for right-key strokes on pitches 0-2 and 9-11; a stroke flag that
                // does not match the pitch group is never marked pending, so it gives no runs.
                updateShotZones();
                switch (this.pitchType) {
                    case 0:
                    case 1:
                    case 2:
                        if (this.squareCut) {
                            this.shotPending = true;
                            // The first frame that sees the stroke sets shotPending; e.g. with
                            // window 3 to 13 a cover drive seen at deliveryIndex 7 is in time,
                            // while one seen at 3 or 13 sets missedZone. A press before the ball
                            // is bowled is checked against deliveryIndex 0, with pitchType still
                            // 0, so it counts as a miss for the square cut or drive.
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.squareCutPlayed = true;
                            break;
                        } else if (this.squareDrive) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.squareDrivePlayed = true;
                            break;
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        if (this.coverDrive) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.coverDrivePlayed = true;
                            break;
                        } else if (this.coverDrive2) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.coverDrive2Played = true;
                            break;
                        }
                        break;
                }
                // Same check for left-key strokes on pitches 3-5 and 6-8; each stroke's test
                // repeats every frame, but only the first pending frame feeds the run table.
                updateShotZones();
                switch (this.pitchType) {
                    case 3:
                    case 4:
                    case 5:
                        if (this.hasHookShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.hookPlayed = true;
                            break;
                        } else if (this.hasSquarePullShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.squarePullPlayed = true;
                            break;
                        } else if (this.hasMidwicketPullShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.midwicketPullPlayed = true;
                            break;
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (this.hasMidwicketShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.midwicketPlayed = true;
                            break;
                        } else if (this.hasMidwicketSixShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.midwicketSixPlayed = true;
                            break;
                        } else if (this.hasSweepShot) {
                            this.shotPending = true;
                            if (this.deliveryIndex <= this.zoneStart || this.deliveryIndex >= this.zoneEnd) {
                                this.missedZone = true;
                                break;
                            }
                            this.inShotZone = true;
                            this.sweepPlayed = true;
                            break;
                        }
                        break;
                }
                // The run table is chosen with the same over groups as the timing window, so the
                // first pending frame turns deliveryIndex into runs; overs outside these groups,
                // such as after the last over, give no runs.
                switch (GMIDlet.menuCanvas.overs) {
                    case 5:
                        switch (this.overCount) {
                            case 0:
                                markShotNormalA();
                                break;
                            case 1:
                                markShotNormalB();
                                break;
                            case 2:
                                markShotNormalC();
                                break;
                            case 3:
                            case 4:
                                markShotNormalD();
                                break;
                        }
                        break;
                    case 10:
                        switch (this.overCount) {
                            case 0:
                            case 5:
                                markShotNormalA();
                                break;
                            case 1:
                            case 6:
                                markShotNormalB();
                                break;
                            case 2:
                            case 7:
                                markShotNormalC();
                                break;
                            case 3:
                            case 4:
                            case 8:
                            case 9:
                                markShotNormalD();
                                break;
                        }
                        break;
                    case 20:
                        switch (this.overCount) {
                            case 0:
                            case 2:
                            case 17:
                            case 19:
                                markShotNormalA();
                                break;
                            case 1:
                            case 3:
                            case 16:
                            case 18:
                                markShotNormalB();
                                break;
                            case 4:
                            case 6:
                            case 13:
                            case 15:
                                markShotNormalC();
                                break;
                            case 5:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                                markShotNormalD();
                                break;
                        }
                        break;
                }
                // Prepare the next delivery once the result has been shown
                if (!this.deliveryDone && this.strokeFrame > 0) {
                    // Runs in the frame where the result display ends: it clears every
                    // per-delivery field so the next frame starts a new run-up, and keeps the
                    // match counters.
                    this.soundStarted = 0;
                    this.hasHookShot = false;
                    this.hookPlayed = false;
                    this.hasSquarePullShot = false;
                    this.squarePullPlayed = false;
                    this.hasMidwicketShot = false;
                    this.midwicketPlayed = false;
                    this.hasMidwicketPullShot = false;
                    this.midwicketPullPlayed = false;
                    this.hasMidwicketSixShot = false;
                    this.midwicketSixPlayed = false;
                    this.hasSweepShot = false;
                    this.sweepPlayed = false;
                    this.coverDrive = false;
                    this.coverDrivePlayed = false;
                    this.coverDrive2 = false;
                    this.coverDrive2Played = false;
                    this.squareCut = false;
                    this.squareCutPlayed = false;
                    this.squareDrive = false;
                    this.squareDrivePlayed = false;
                    this.idleFrame = 0;
                    this.idleReverse = false;
                    this.deliveryFrame = 0;
                    this.frameTimer = 0;
                    this.fielderFrameA = 0;
                    this.fielderFrameB = 0;
                    this.fielderFrameC = 0;
                    this.fielderFrameD = 0;
                    this.animA = false;
                    this.animB = false;
                    this.animC = false;
                    this.animD = false;
                    this.stepA = 0;
                    this.stepB = 0;
                    this.stepC = 0;
                    this.stepD = 0;
                    this.catchAnimStep = 0;
                    this.catchAnimActive = false;
                    this.fieldingAnimStep = 0;
                    this.fieldingAnimActive = false;
                    this.batFrame = 0;
                    this.strokeA = false;
                    this.strokeB = false;
                    this.pitchType = 0;
                    this.deliveryIndex = 0;
                    this.pitchRolled = 0;
                    this.idleBatting = true;
                    this.inShotZone = false;
                    this.shotPending = false;
                    this.canSelect = true;
                    this.needsOutcome = true;
                    this.deliveryDone = false;
                    this.catchLeft = false;
                    this.catchCenter = false;
                    this.outFlag = false;
                    this.shotVariant = 0;
                    this.catchLeftAlt = false;
                    this.catchCenterAlt = false;
                    this.inputReady = true;
                    this.wicketFlag = false;
                    this.wicketCounted = 0;
                    this.wicketAnimStep = 0;
                    // After the last ball of an over the result is decided if that was the final
                    // over: e.g. in a five-over chase with target 40, overCount 5 and 39 runs is
                    // lost, 40 tied and 41 won. The ball count then starts again at 0.
                    if (this.ballsInOver == 6) {
                        if (this.overCount == GMIDlet.menuCanvas.overs) {
                            if (this.runsScored < GMIDlet.menuCanvas.target) {
                                this.lost = true;
                                this.tied = false;
                                this.won = false;
                            } else if (this.runsScored == GMIDlet.menuCanvas.target) {
                                this.tied = true;
                                this.lost = false;
                                this.won = false;
                            } else {
                                this.won = true;
                                this.lost = false;
                                this.tied = false;
                            }
                        }
                        this.ballsInOver = 0;
                    }
                    // The run, wicket, strike-switch and flight guards are cleared last so the
                    // next delivery can score and dismiss again.
                    this.runCounted = 0;
                    this.missedZone = false;
                    this.keyUsed = false;
                    this.shotChoice = 0;
                    this.shotReached = false;
                    this.shotStep = 0;
                    this.switchStep = 0;
                    this.strokeFrame = 0;
                    this.ballOutcome = 0;
                    this.spinOver = false;
                    this.overEnded = false;
                    this.shotSlotA = 0;
                    this.shotSlotB = 0;
                    GMIDlet.instance.soundStarted = 0;
                    // Asks for garbage collection between deliveries, after the frame's ball
                    // tables have been replaced.
                    System.gc();
                }
            }
        }
        // The result panels are loaded on first use and drawn centred on black, over whatever the
        // frame drew before.
        if (this.lost) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.lostImage == null) {
                ImageBank.lostImage = GameScreenBase.loadImage("/panel/lost.png");
            }
            g.drawImage(ImageBank.lostImage, getWidth() / 2, getHeight() / 2, 3);
        } else if (this.won) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.wonImage == null) {
                ImageBank.wonImage = GameScreenBase.loadImage("/panel/won.png");
            }
            g.drawImage(ImageBank.wonImage, getWidth() / 2, getHeight() / 2, 3);
            // In tournament mode a win or a tie moves a quarter-final to the semi-final and a
            // semi-final to the final, once per result thanks to resultShown; a loss leaves the
            // stage as it was.
            if (GMIDlet.menuCanvas.tournamentMode) {
                if (GMIDlet.menuCanvas.quarterFinal) {
                    if (this.resultShown == 0) {
                        GMIDlet.menuCanvas.semiFinal = true;
                        this.resultShown = 1;
                        GMIDlet.menuCanvas.quarterFinal = false;
                    }
                } else if (GMIDlet.menuCanvas.semiFinal && this.resultShown == 0) {
                    GMIDlet.menuCanvas.finalMatch = true;
                    this.resultShown = 1;
                    GMIDlet.menuCanvas.semiFinal = false;
                }
            }
        } else if (this.tied) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.tieImage == null) {
                ImageBank.tieImage = GameScreenBase.loadImage("/panel/tie.png");
            }
            g.drawImage(ImageBank.tieImage, getWidth() / 2, getHeight() / 2, 3);
            if (GMIDlet.menuCanvas.tournamentMode) {
                if (GMIDlet.menuCanvas.quarterFinal) {
                    if (this.resultShown == 0) {
                        GMIDlet.menuCanvas.semiFinal = true;
                        this.resultShown = 1;
                        GMIDlet.menuCanvas.quarterFinal = false;
                    }
                } else if (GMIDlet.menuCanvas.semiFinal && this.resultShown == 0) {
                    GMIDlet.menuCanvas.finalMatch = true;
                    this.resultShown = 1;
                    GMIDlet.menuCanvas.semiFinal = false;
                }
            }
        }
    }

    /**
     * Maps keys to actions: left and right choose a stroke for the current delivery, select leaves
     * a finished match or dismisses a break, the left soft key or star hides the summary or opens
     * the menu, and the right soft key or pound shows the summary or toggles the in-game pause. Up
     * and down do nothing.
     */
    public final void keyPressed(int keyCode) {
        if (keyCode != KeyCodes.ARROW_UP && keyCode != KeyCodes.ALT_ARROW_UP && keyCode != KeyCodes.UP && keyCode != KeyCodes.ARROW_DOWN && keyCode != KeyCodes.ALT_ARROW_DOWN && keyCode != KeyCodes.DOWN) {
            if (keyCode == KeyCodes.ARROW_LEFT || keyCode == KeyCodes.ALT_ARROW_LEFT || keyCode == KeyCodes.LEFT) {
                // keyUsed is set before the gate, so a press ignored because a stroke was already
                // taken still counts as a key used.
                this.keyUsed = true;
                if (this.canSelect && this.inputReady) {
                    this.strokeA = true;
                    if (this.strokeA) {
                        this.strokeB = false;
                        // Left key picks one of three strokes at random for the pitch group: on
                        // pitches 3-5 hook, square pull or midwicket pull, on 6-8 midwicket,
                        // midwicket six or sweep. On other pitches shotSlotA keeps its value, 0
                        // after the per-delivery reset, which selects the hook.
                        this.shotChoice = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
                        switch (this.pitchType) {
                            case 3:
                            case 4:
                            case 5:
                                switch (this.shotChoice) {
                                    case 0:
                                        this.shotSlotA = 0;
                                        break;
                                    case 1:
                                        this.shotSlotA = 1;
                                        break;
                                    case 2:
                                        this.shotSlotA = 3;
                                        break;
                                }
                                break;
                            case 6:
                            case 7:
                            case 8:
                                switch (this.shotChoice) {
                                    case 0:
                                        this.shotSlotA = 2;
                                        break;
                                    case 1:
                                        this.shotSlotA = 4;
                                        break;
                                    case 2:
                                        this.shotSlotA = 5;
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // The code becomes one stroke flag; paint's timing check and the stroke draw
                    // methods read that flag.
                    switch (this.shotSlotA) {
                        case 0:
                            this.hasHookShot = true;
                            break;
                        case 1:
                            this.hasSquarePullShot = true;
                            break;
                        case 2:
                            this.hasMidwicketShot = true;
                            break;
                        case 3:
                            this.hasMidwicketPullShot = true;
                            break;
                        case 4:
                            this.hasMidwicketSixShot = true;
                            break;
                        case 5:
                            this.hasSweepShot = true;
                            break;
                    }
                    // Only the first accepted press of a delivery counts.
                    this.inputReady = false;
                }
                return;
            }
            if (keyCode == KeyCodes.ARROW_RIGHT || keyCode == KeyCodes.ALT_ARROW_RIGHT || keyCode == KeyCodes.RIGHT) {
                this.keyUsed = true;
                if (this.canSelect && this.inputReady) {
                    this.strokeB = true;
                    if (this.strokeB) {
                        this.strokeA = false;
                        // Right key picks one of two strokes for the pitch group: square cut or
                        // square drive on pitches 0-2, cover drive or cover drive 2 on 9-11; other
                        // pitches keep shotSlotB, 0 after the reset, which selects the cover
                        // drive.
                        this.shotChoice = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 2);
                        switch (this.pitchType) {
                            case 0:
                            case 1:
                            case 2:
                                switch (this.shotChoice) {
                                    case 0:
                                        this.shotSlotB = 2;
                                        break;
                                    case 1:
                                        this.shotSlotB = 3;
                                        break;
                                }
                                break;
                            case 9:
                            case 10:
                            case 11:
                                switch (this.shotChoice) {
                                    case 0:
                                        this.shotSlotB = 0;
                                        break;
                                    case 1:
                                        this.shotSlotB = 1;
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    switch (this.shotSlotB) {
                        case 0:
                            this.coverDrive = true;
                            break;
                        case 1:
                            this.coverDrive2 = true;
                            break;
                        case 2:
                            this.squareCut = true;
                            break;
                        case 3:
                            this.squareDrive = true;
                            break;
                    }
                    this.inputReady = false;
                }
                return;
            }
            if (keyCode == KeyCodes.SELECT || keyCode == KeyCodes.ALT_SELECT || keyCode == KeyCodes.FIRE) {
                // A finished match sends select back to the menu canvas with screen state 119.
                if (this.lost || this.won || this.tied) {
                    GMIDlet.menuCanvas.screenState = 119;
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                }
                if (this.wicketBreak || this.overBreak) {
                    // Dismissing a break is where the score panel catches up with the new batting
                    // rows.
                    this.lastSlotA = this.battingSlotA;
                    this.lastSlotB = this.battingSlotB;
                    // After the tenth wicket the innings ends at once, judged against the target
                    // the same way as at the end of the last over.
                    if (this.wickets == 10) {
                        if (this.runsScored < GMIDlet.menuCanvas.target) {
                            this.lost = true;
                        } else if (this.runsScored == GMIDlet.menuCanvas.target) {
                            this.tied = true;
                        } else {
                            this.won = true;
                        }
                    }
                    // Whichever breaks are raised are cleared together, and the next frame resumes
                    // play with the new delivery already prepared.
                    if (this.wicketBreak && !this.overBreak) {
                        this.overTimer = 0;
                        this.wicketBreak = false;
                    } else if (this.overBreak && !this.wicketBreak) {
                        this.overTimer = 0;
                        this.overBreak = false;
                    } else if (this.wicketBreak && this.overBreak) {
                        this.overTimer = 0;
                        this.overBreak = false;
                        this.wicketBreak = false;
                    }
                    this.showScoreboard = false;
                }
                return;
            }
            // Outside a result or pause, the left soft key or star hides the summary during a
            // break, or otherwise leaves for the menu with screen state 114 after loading the menu
            // images; paused stays set so paint keeps the match frozen.
            if (keyCode == KeyCodes.SOFT_LEFT || keyCode == KeyCodes.ALT_SOFT_LEFT || keyCode == KEY_STAR) {
                if (!this.lost && !this.won && !this.isPaused && !this.tied) {
                    if (this.wicketBreak || this.overBreak) {
                        this.showScoreboard = false;
                        repaint();
                        return;
                    }
                    this.paused = true;
                    CricketCanvas2.loadMenuImages();
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                    GMIDlet.menuCanvas.screenState = 114;
                }
                return;
            }
            // The right soft key or pound shows the summary during a break; otherwise it toggles
            // the in-game pause, switching this canvas's sound flag off and back on only when
            // sound is enabled in the menu.
            if (keyCode == KeyCodes.SOFT_RIGHT || keyCode == KeyCodes.ALT_SOFT_RIGHT || keyCode == KEY_POUND) {
                if (this.wicketBreak || this.overBreak) {
                    System.out.println("111111111111111");
                    this.showScoreboard = true;
                    repaint();
                    return;
                }
                if (this.isPaused) {
                    if (GMIDlet.menuCanvas.soundOn) {
                        this.soundOn = true;
                    }
                    this.isPaused = false;
                    return;
                }
                if (GMIDlet.menuCanvas.soundOn) {
                    this.soundOn = false;
                }
                this.isPaused = true;
            }
        }
    }

    /**
     * Builds the music and effect players when the canvas is shown, skipping a player that is
     * realized, unrealized or started. One that is missing, closed or only prefetched, the state
     * these calls leave it in, is closed and rebuilt, so each showNotify normally replaces both
     * unless one is playing at that moment.
     */
    protected final void showNotify() {
        if (!this.notifying) {
            this.notifying = true;
            try {
                // The music player is created from an AMR resource and prefetched so playback can
                // start without delay.
                if (GMIDlet.instance.soundPlayer == null || GMIDlet.instance.soundPlayer.getState() == Player.CLOSED || GMIDlet.instance.soundPlayer.getState() == Player.PREFETCHED) {
                    if (GMIDlet.instance.soundPlayer != null) {
                        GMIDlet.instance.soundPlayer.close();
                    }
                    InputStream inputStream = getClass().getResourceAsStream("/sound/app-5.amr");
                    GMIDlet.instance.soundPlayer = Manager.createPlayer(inputStream, "audio/amr");
                    GMIDlet.instance.soundPlayer.prefetch();
                    GMIDlet.instance.soundPlayer.realize();
                }
                // The effect player is handled the same way from a MIDI resource.
                if (GMIDlet.instance.effectPlayer == null || GMIDlet.instance.effectPlayer.getState() == Player.CLOSED || GMIDlet.instance.effectPlayer.getState() == Player.PREFETCHED) {
                    if (GMIDlet.instance.effectPlayer != null) {
                        GMIDlet.instance.effectPlayer.close();
                    }
                    InputStream inputStream2 = getClass().getResourceAsStream("/sound/bottle_pop_1.mid");
                    GMIDlet.instance.effectPlayer = Manager.createPlayer(inputStream2, "audio/midi");
                    GMIDlet.instance.effectPlayer.prefetch();
                    GMIDlet.instance.effectPlayer.realize();
                }
            } catch (Exception e) {
            }
            // Any exception from the media calls is swallowed, and the guard is cleared afterwards
            // so the next showNotify can run.
            this.notifying = false;
        }
    }

    /**
     * Pauses play when the canvas is hidden, unless a break is showing, and stops the sounds. The
     * music player is dropped so showNotify builds a new one; the effect player is only stopped,
     * which returns a started player to PREFETCHED, a state showNotify also rebuilds.
     */
    protected final void hideNotify() {
        if (!(this.overBreak || this.wicketBreak)) {
            this.isPaused = true;
        }
        if (GMIDlet.instance.soundPlayer != null) {
            try {
                GMIDlet.instance.stopSound();
            } catch (Exception e) {
            }
            // The reference is cleared even if stopping failed.
            GMIDlet.instance.soundPlayer = null;
        }
        if (GMIDlet.instance.effectPlayer != null) {
            try {
                GMIDlet.instance.effectPlayer.stop();
            } catch (Exception e2) {
            }
        }
    }
}
