import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class of the game's full-screen canvases.
 * Loads the images from the jar and prepares each frame.
 */
public abstract class GameScreenBase extends Canvas
{

	protected GameScreenBase()
	{
		// every screen draws on the size that ImageBank.screenWidth/index hold
		setFullScreenMode(true);
	}

	/**
	 * Loads an image resource, null when it can't be read.
	 * @param path resource path of the image
	 */
	public static Image loadImage(String path)
	{
		try
		{
			return Image.createImage(path);
		}
		catch (IOException e)
		{
			System.out.println("Image is not loaded: " + path);
			// Callers get null for an unreadable image and must check for it before drawing; the
			// failure is only printed.
			return null;
		}
	}

	/**
	 * Opens the whole screen for drawing.
	 */
	public static void prepareGraphics(Graphics g)
	{
		// Resets any smaller clip an earlier draw left, so the black fill below reaches every
		// pixel.
		g.setClip(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
	}

	/**
	 * Clears the whole screen before the frame is drawn.
	 */
	public static void drawBackground(Graphics g)
	{
		prepareGraphics(g);
		g.setColor(0);
		g.fillRect(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
	}
}
