/*
 * Holds screen dimensions and shared Image references as public static fields, with no methods, so
 * any class can read or replace them without an instance. The class assigns none of them, so every
 * image field starts as null and both dimensions start as 0.
 */
import javax.microedition.lcdui.Image;

/**
 * Static holder for shared images and image sets.
 */

public final class ImageBank {

    /**
     * These are plain ints with no range check, and they stay 0 until something assigns them.
     */
    static public int screenWidth;
    static public int screenHeight;
    static public Image loadingImage;
    static public Image soundImage;
    static public Image introImage;
    static public Image menuImage;
    static public Image buttonImage;
    static public Image selectBackgroundImage;
    static public Image leftArrowImage;
    static public Image rightArrowImage;
    /**
     * Each array field is null until an array is assigned, so a reader that indexes it before then
     * gets a NullPointerException; its length is not fixed here.
     */
    static public Image flagImages[];
    static public Image backgroundImage;
    static public Image ballSlotImage;
    static public Image ballResultImages[];
    static public Image bottomBarImage;
    static public Image strikerImage;
    static public Image wicketImages[];
    static public Image playerImage;
    static public Image initImages[];
    static public Image coverDriveImages[];
    static public Image coverDrive2Images[];
    static public Image hookImages[];
    static public Image midwicketImages[];
    static public Image midwicketPullImages[];
    static public Image midwicketSixImages[];
    static public Image squareCutImages[];
    static public Image squareDriveImages[];
    static public Image squarePullImages[];
    static public Image sweepImages[];
    static public Image bowlerImages[];
    static public Image fielderFieldingImages[];
    static public Image fielderHappyImages[];
    static public Image fielderGotBallImages[];
    static public Image resultImages[];
    static public Image headerImage;
    static public Image highlightRowImage;
    static public Image rowImage;
    static public Image wonImage;
    static public Image tieImage;
    static public Image lostImage;
    static public Image shadowImage;

}
