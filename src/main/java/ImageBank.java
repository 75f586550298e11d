import javax.microedition.lcdui.Image;

/**
 * Static holder for shared images and image sets.
 */

public final class ImageBank {

    static public int counter;
    static public int index;
    static public Image bitmapC;
    static public Image bitmapD;
    static public Image bitmapE;
    static public Image bitmapF;
    static public Image bitmapG;
    static public Image bitmapH;
    static public Image bitmapI;
    static public Image bitmapJ;
    static public Image bitmapArrayK[];
    static public Image bitmapL;
    static public Image bitmapM;
    static public Image bitmapArrayN[];
    static public Image bitmapO;
    static public Image bitmapP;
    static public Image bitmapArrayQ[];
    static public Image bitmapR;
    static public Image bitmapArrayS[];
    static public Image bitmapArrayT[];
    static public Image bitmapArrayU[];
    static public Image bitmapArrayV[];
    static public Image bitmapArrayW[];
    static public Image bitmapArrayX[];
    static public Image bitmapArrayY[];
    static public Image bitmapArrayZ[];
    static public Image bitmapArrayA[];
    static public Image bitmapArrayB[];
    static public Image bitmapArrayCap[];
    static public Image bitmapArrayD2[];
    static public Image bitmapArrayE2[];
    static public Image bitmapArrayF2[];
    static public Image bitmapArrayG2[];
    static public Image bitmapArrayH2[];
    static public Image bitmapI2;
    static public Image bitmapJ2;
    static public Image bitmapK2;
    static public Image bitmapL2;
    static public Image bitmapM2;
    static public Image bitmapN2;
    static public Image bitmapO2;

}
