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
		// The system class loader makes the test see the same GMIDlet statics the MIDlet sets.
		Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "128", "160", "GMIDlet"});
		menu = GMIDlet.menuCanvas;
		game = GMIDlet.gameCanvas;
	}

	static void waitForState(int state) throws Exception
	{
		// Waits up to 300 x 50 ms, 15 s.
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
		// The right soft key answers YES, the left one NO.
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
		// The sleeps give the event thread time to switch screens.
		Thread.sleep(300);
		GMIDlet.display.setCurrent(menu);
		Thread.sleep(100);
		// A screen-sized image, so paints by hand draw as the 128x160 display would.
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

	static void paintGame(int frames)
	{
		for (int i = 0; i < frames; i++)
		{
			game.paint(offscreen);
		}
	}

	/**
	 * From the main menu (highlight on Start Game): the mode, the overs in High Score Mode,
	 * the team, then the versus screen; returns on the versus screen.
	 */
	static void toVersus(boolean tournament, int oversIndex, int team) throws Exception
	{
		menu.keyPressed(KeyCodes.SELECT);
		// Mode 0 is Tournament and 1 High Score Mode; the bounds stop the loops if an index never
		// matches.
		for (int i = 0; i < 2 && intField(menu, "modeIndex") != (tournament ? 0 : 1); i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
		if (!tournament)
		{
			for (int i = 0; i < 3 && intField(menu, "oversIndex") != oversIndex; i++)
			{
				menu.keyPressed(KeyCodes.ARROW_DOWN);
			}
			menu.keyPressed(KeyCodes.SELECT);
		}
		for (int i = 0; i < team; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_RIGHT);
		}
		menu.keyPressed(KeyCodes.SELECT);
		paintMenu(1);
	}

	/** OK on the versus screen, then Loading... until the match is on screen. */
	static void versusToMatch() throws Exception
	{
		menu.keyPressed(KeyCodes.SELECT);
		// Loading advances one step per paint; up to 100 paints 2 ms apart.
		for (int i = 0; i < 100 && GMIDlet.display.getCurrent() != game; i++)
		{
			menu.paint(offscreen);
			Thread.sleep(2);
		}
		if (GMIDlet.display.getCurrent() != game)
		{
			throw new AssertionError("the match did not start");
		}
		Thread.sleep(100);
	}

	/** Display.setCurrent takes effect on the emulator's event thread. */
	static boolean shows(Object screen) throws Exception
	{
		for (int i = 0; i < 100 && GMIDlet.display.getCurrent() != screen; i++)
		{
			Thread.sleep(10);
		}
		return GMIDlet.display.getCurrent() == screen;
	}

	static boolean cardOrResult()
	{
		return game.wicketBreak || game.overBreak || game.won || game.lost || game.tied;
	}

	/**
	 * Paints one delivery. When 'at' is above 0 the shot that fits the delivery's line
	 * (LEFT/4 on the leg side, RIGHT/6 on the off side) is pressed so that the bat meets
	 * the ball at index 'at'; 0 leaves the ball. Returns when the ball is over.
	 */
	static void bowl(int at) throws Exception
	{
		boolean inFlight = false;
		for (int i = 0; i < 400; i++)
		{
			game.paint(offscreen);
			int frame = intField(game, "deliveryFrame");
			// Frame 24 means the ball is in flight; a frame below 24 after that means the next
			// delivery has begun.
			if (frame == 24)
			{
				inFlight = true;
				// Pressed one index early so that the bat meets the ball at 'at'.
				if (at > 0 && intField(game, "deliveryIndex") == at - 1)
				{
					int pitch = intField(game, "pitchType");
					// Pitch types 3 to 8 are on the leg side.
					game.keyPressed(pitch >= 3 && pitch <= 8 ? KeyCodes.LEFT : KeyCodes.RIGHT);
				}
			}
			if (cardOrResult() || (inFlight && frame < 24))
			{
				return;
			}
		}
		throw new AssertionError("the delivery did not end");
	}

	/** Where the bat meets the ball for a six in this over (the middle of its timing window). */
	static int sixAt() throws Exception
	{
		game.paint(offscreen);
		int start = intField(game, "zoneStart");
		// zoneStart 3 gives 8, 4 gives 12, any other 16.
		return start == 3 ? 8 : start == 4 ? 12 : 16;
	}

	/** Plays the match to its result, going on from each batting card. */
	static void playMatch(boolean bat) throws Exception
	{
		// 400 steps bound a match that never ends.
		for (int i = 0; i < 400 && !(game.won || game.lost || game.tied); i++)
		{
			if (game.wicketBreak || game.overBreak)
			{
				game.keyPressed(KeyCodes.SELECT);
				paintGame(1);
			}
			else
			{
				bowl(bat ? sixAt() : 0);
			}
		}
	}

	/** A High Score match of 5 overs for team 0, played to Your Score. */
	static void playFiveOvers(boolean bat) throws Exception
	{
		toVersus(false, 0, 0);
		versusToMatch();
		playMatch(bat);
		paintGame(1);
		game.keyPressed(KeyCodes.SELECT);
		shows(menu);
		paintMenu(31);
	}

	/** Presses one of the score form's commands. */
	static void command(ScoreSubmitForm form, String name) throws Exception
	{
		form.commandAction((javax.microedition.lcdui.Command) field(form, name), form);
	}

	/**
	 * Presses one of the score form's commands on the event thread, as the phone does, and keeps
	 * that thread busy until the form's own work is done, so that its setCurrent(menu) still waits.
	 */
	static void commandOnEventThread(final ScoreSubmitForm form, final String name) throws Exception
	{
		// An array so that the Runnable can report back.
		final boolean[] done = new boolean[1];
		GMIDlet.display.callSerially(new Runnable()
		{
			public void run()
			{
				try
				{
					command(form, name);
					((Thread) field(form, "submitThread")).join(5000);
					Thread.sleep(200);
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
				done[0] = true;
			}
		});
		// Waits up to 500 x 10 ms, 5 s.
		for (int i = 0; i < 500 && !done[0]; i++)
		{
			Thread.sleep(10);
		}
	}

	/** Whether the refresh timer still paints the menu: its tick counter moves with no paint by hand. */
	static boolean menuRefreshes() throws Exception
	{
		// The first sleep lets a refresh already under way finish before the count is read.
		Thread.sleep(100);
		int tick = intField(menu, "tickCounter");
		Thread.sleep(300);
		return intField(menu, "tickCounter") != tick;
	}

	static void fillForm(ScoreSubmitForm form, String name, String email) throws Exception
	{
		((javax.microedition.lcdui.TextField) field(form, "nameField")).setString(name);
		((javax.microedition.lcdui.TextField) field(form, "emailField")).setString(email);
	}
}
