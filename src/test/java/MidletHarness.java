import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts GMIDlet the way the host does, in MicroEmulator's headless mode
 * (in-memory record store), and presses keys and paints frames on its canvases.
 */
final class MidletHarness
{
	static CricketCanvas2 menu;
	static CricketCanvas game;
	static Graphics offscreen;

	/** Starts the MIDlet on a 128x160 screen and waits for the sound prompt. */
	static void start() throws Exception
	{
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "128", "160", "GMIDlet"});
		menu = GMIDlet.menuCanvas;
		game = GMIDlet.gameCanvas;
	}

	static void waitForState(int state) throws Exception
	{
		for (int i = 0; i < 300 && menu.screenState != state; i++)
		{
			Thread.sleep(50);
		}
		if (menu.screenState != state)
		{
			throw new AssertionError("menu state " + menu.screenState + ", wanted " + state);
		}
	}

	/** From the sound prompt through the intro to the main menu. */
	static void toMainMenu(boolean sound) throws Exception
	{
		waitForState(102);
		menu.keyPressed(sound ? KeyCodes.SOFT_RIGHT : KeyCodes.SOFT_LEFT);
		menu.keyPressed(KeyCodes.SELECT);
		waitForState(104);
	}

	/** Lets one of the emulator's own refreshes paint the current canvas. */
	static void settle() throws Exception
	{
		Thread.sleep(200);
	}

	/**
	 * Stops the 40 ms refresh (a Form on screen ends RefreshTask's timer, as on the phone),
	 * so that the test paints the frames itself.
	 */
	static void paintByHand() throws Exception
	{
		GMIDlet.display.setCurrent(GMIDlet.scoreForm);
		Thread.sleep(300);
		GMIDlet.display.setCurrent(menu);
		Thread.sleep(100);
		offscreen = Image.createImage(128, 160).getGraphics();
	}

	static void paintMenu(int frames)
	{
		for (int i = 0; i < frames; i++)
		{
			menu.paint(offscreen);
		}
	}

	static Object field(Object owner, String name) throws Exception
	{
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static int intField(Object owner, String name) throws Exception
	{
		return ((Integer) field(owner, name)).intValue();
	}
}
