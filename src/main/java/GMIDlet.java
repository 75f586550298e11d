import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * This is the main midlet class
 * Handles the start application methods
 */
public class GMIDlet extends MIDlet
{
	//midlet reference
	public static GMIDlet instance;

	//canvas references
	public static CricketCanvas2 menuCanvas;
	public static CricketCanvas gameCanvas;

	//font refference
	public static BitmapFont fontYellow;
	public static BitmapFont fontWhite;
	public static BitmapFont fontBlack;
	public static String playerName = "";
	public static String playerEmail = "";

	//Display refference for switching between the canvases
	public static Display display;

	//highscore
	public static ScoreSubmitForm  scoreForm;
	public static HighScoreScreen scoreScreen ;

	//the repaint timer, cancelled when the midlet is destroyed
	public static Timer refreshTimer;

	//Constructor
	public GMIDlet()
	{
		instance = this;
		// Arrow, select and soft keys take the codes -1 to -7: UP -1, DOWN -2, LEFT -3, RIGHT -4,
		// SELECT -5, SOFT_LEFT -6, SOFT_RIGHT -7. All ALT codes share 10000.
		KeyCodes.ARROW_UP = ((-7) + 6);
		KeyCodes.ARROW_DOWN = ((-7) + 5);
		KeyCodes.ARROW_LEFT = ((-7) + 4);
		KeyCodes.ARROW_RIGHT = ((-7) + 3);
		KeyCodes.SELECT = ((-7) + 2);
		KeyCodes.SOFT_LEFT = ((-7) + 1);
		KeyCodes.SOFT_RIGHT = (-7);
		KeyCodes.ALT_ARROW_UP = 10000;
		KeyCodes.ALT_ARROW_DOWN = 10000;
		KeyCodes.ALT_ARROW_LEFT = 10000;
		KeyCodes.ALT_ARROW_RIGHT = 10000;
		KeyCodes.ALT_SELECT = 10000;
		KeyCodes.ALT_SOFT_LEFT = 10000;
		KeyCodes.ALT_SOFT_RIGHT = 10000;
		// 50, 56, 52, 54 and 53 are the Canvas KEY_NUM2, KEY_NUM8, KEY_NUM4, KEY_NUM6 and KEY_NUM5
		// values.
		KeyCodes.UP = 2 * 25;
		KeyCodes.DOWN = 7 * 8;
		KeyCodes.LEFT = 13 << 2;
		KeyCodes.RIGHT = 54;
		KeyCodes.FIRE = 53;

		// Fonts load before the screens are built. If loading fails, the font fields stay null.
		try // loading font
		{
			GMIDlet.fontYellow = BitmapFont.load("/12_y_Fugu.fnt", 12);
			GMIDlet.fontWhite = BitmapFont.load("/12_w_Fugu.fnt", 12);
			GMIDlet.fontBlack = BitmapFont.load("/12_b_Fugu.fnt", 12);
		}
		catch (Exception e)
		{
			System.out.println("Font is not create!!");
		}

		//creating canvas objects
		menuCanvas = new CricketCanvas2();

		gameCanvas = new CricketCanvas();
				
		// Building this screen starts its fetch thread at once.
		scoreScreen = new HighScoreScreen();

		scoreForm = new ScoreSubmitForm();

		try
		{
			//Creating first screen
			if (display == null)
			{
				display = Display.getDisplay(this);
			}
			GMIDlet.display.setCurrent(menuCanvas);
		}
		catch (Exception e)
		{
			System.out.println("start up exception."+e);
		}

		//creating repaint event
		refreshTimer = new Timer();
		// Repaints every 40 ms, about 25 frames a second, starting immediately.
		refreshTimer.schedule(new RefreshTask(), 0L, 40L);
	}

	//Midlet desktroy method
	public void destroyApp(boolean unconditional)
	{
		refreshTimer.cancel();
	}

     
	//Method called when midlet starts
	public void startApp()
	{

		//when window focus comes to midlet  current canvases notificationmethod will be called
		Canvas c = (Canvas) GMIDlet.display.getCurrent();

		// Only the game canvas is told when focus comes back.
		if (c == gameCanvas)
		{
			gameCanvas.showNotify();
		}
		
	}
	//Method called when midlet paused by phone
   	public void pauseApp()
	{

		//setting pause flag in gamecanvas
		Canvas c = (Canvas) GMIDlet.display.getCurrent();
		if (c == gameCanvas)
		{
			// The pause flag is left alone during an over or wicket break.
			if (!gameCanvas.overBreak && !gameCanvas.wicketBreak)
			{
				gameCanvas.isPaused = true;
			}
			gameCanvas.hideNotify();
		}
	
	}

	//effect through player
	Player soundPlayer;
	Player effectPlayer;
	public int soundStarted;

	public final void playEffect()
	{
		if (gameCanvas.soundOn)
		{
			try
			{
				if (effectPlayer == null)
				{
					return;
				}
				effectPlayer.start();
			}
			catch (Exception e)
			{
				return;
			}
		}
	}

	public final void loadSound()
	{

		try
		{
			// A new player is built only when none exists or the old one is closed or prefetched.
			// The old one is closed first.
			if (soundPlayer == null
					|| (soundPlayer.getState() == Player.CLOSED || soundPlayer.getState() == Player.PREFETCHED))
			{
				if (soundPlayer != null)
				{
					soundPlayer.close();
				}
				soundPlayer = Manager.createPlayer(getClass().getResourceAsStream("/sound/app-55.amr"), "audio/amr");
				soundPlayer.prefetch();
				soundPlayer.realize();

			}

		}
		catch (Exception e)
		{
			return;
		}
	}

	public final void playSound()
	{
		if (gameCanvas.soundOn)
		{
			try
			{
				// Plays only once: stopSound does not reset soundStarted.
				if (soundPlayer == null || soundStarted != 0)
				{
					return;
				}

				soundPlayer.start();
				soundStarted = 1;
			}
			catch (Exception e)
			{
				return;
			}
		}
	}

	public final void stopSound()
	{
		if (soundPlayer != null)
		{
			try
			{
				soundPlayer.stop();
			}
			catch (Exception e)
			{

			}
		}
	}
}
