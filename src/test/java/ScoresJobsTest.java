/*
 * Drives Top Score, the score submit form and the Global Scorecard against a local HttpServer from
 * ScoreServer, which the game reaches because the JVM's HTTP proxy settings point at it. JUnit
 * runs the tests in name order and they share saved state: a saves one match's score, b submits
 * it, c reads the server's table back, and d saves more scores and reads the record store through
 * a freshly built CricketCanvas2. The static runs carries the first match's score into the later
 * tests.
 */
import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/** Top Score, the submit form and the Global Scorecard, against the score server's stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoresJobsTest
{
	static HttpServer server;
	static CricketCanvas2 menu;
	static int runs;

	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 lets the system choose a free port, read back from the server's address.
		server = ScoreServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		MidletHarness.start();
		MidletHarness.paintByHand();
		MidletHarness.paintMenu(200);
		MidletHarness.toMainMenu(false);
		menu = MidletHarness.menu;
		// Seeded so that the match's opponent and target draws repeat from run to run.
		menu.random = new java.util.Random(5);
	}

	@AfterClass
	public static void stop()
	{
		server.stop(0);
	}

	/**
	 * Reads the reply a byte at a time as chars, which matches only for ASCII text.
	 */
	static String get(String url) throws Exception
	{
		InputStream in = new URL(url).openStream();
		StringBuffer text = new StringBuffer();
		for (int c = in.read(); c != -1; c = in.read())
		{
			text.append((char) c);
		}
		in.close();
		return text.toString();
	}

	@Test
	public void a_submitThenContinueSavesTheScoreThatTopScoreShows() throws Exception
	{
		// 5 overs of 6 balls at 6 runs each cap the score at 180, so the range allows for a wicket
		// cutting it short.
		MidletHarness.playFiveOvers(true);
		assertEquals(107, menu.screenState);
		runs = MidletHarness.game.runsScored;
		assertTrue(runs > 120 && runs < 200);
		menu.keyPressed(KeyCodes.SOFT_LEFT); // Submit(*)
		MidletHarness.paintMenu(1);
		menu.keyPressed(KeyCodes.SOFT_LEFT); // Continue(*)
		assertTrue(MidletHarness.shows(GMIDlet.scoreForm));
		assertEquals(runs, GMIDlet.scoreForm.score);
		// The score becomes the best saved score before the form is answered, with no second score
		// yet.
		assertEquals(runs, menu.bestScores[0]);
		assertEquals(0, menu.bestScores[1]);

		// After Cancel the menu must come back with its refresh timer ticking again.
		MidletHarness.commandOnEventThread(GMIDlet.scoreForm, "cancelCommand");
		assertTrue(MidletHarness.shows(menu));
		assertEquals(104, menu.screenState);
		assertTrue(MidletHarness.menuRefreshes());
		// Three DOWN presses from Start Game reach Top Score, state 113.
		for (int i = 0; i < 3; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(113, menu.screenState);
		MidletHarness.settle();
		menu.keyPressed(35);
		assertEquals(104, menu.screenState);
	}

	@Test
	public void b_submitFormAsksForBothFieldsThenSendsTheScore() throws Exception
	{
		ScoreSubmitForm form = GMIDlet.scoreForm;
		GMIDlet.display.setCurrent(form);
		MidletHarness.fillForm(form, "Ann Lee", "");
		// With the e-mail empty, OK adds a third item asking for both fields and the form stays on
		// screen.
		MidletHarness.command(form, "okCommand");
		assertEquals(3, form.size());
		assertEquals("Please fill in name and e-mail\n", ((javax.microedition.lcdui.StringItem) form.get(2)).getText());
		assertTrue(MidletHarness.shows(form));

		MidletHarness.fillForm(form, "Ann Lee", "ann@example.com");
		MidletHarness.commandOnEventThread(form, "okCommand");
		assertTrue(MidletHarness.shows(menu));
		assertEquals(104, menu.screenState);
		assertTrue(MidletHarness.menuRefreshes());
		// The server's table then holds just this one score, with the name's space stored as an
		// underscore.
		assertEquals("1,Ann_Lee-" + runs + "~~{1", get("http://www.devstudio.example/backend/globalhighscore1.asp"));
	}

	@Test
	public void c_globalScorecardShowsTheServersTableBestFirst() throws Exception
	{
		get("http://www.devstudio.example/backend/scoresubmission.asp?game=PowerPlayCricket&name=Zed&score=300&series=N40_128_160&email=z%40example.com");
		// The menu highlight is still on Top Score from test a.
		menu.keyPressed(KeyCodes.ARROW_DOWN); // from Top Score to Globle Scorecard
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(110, menu.screenState);
		menu.keyPressed(KeyCodes.SOFT_LEFT); // Continue(*)
		assertTrue(MidletHarness.shows(GMIDlet.scoreScreen));
		// The table is fetched in the background, so rowCount is polled for up to 5 seconds.
		for (int i = 0; i < 100 && MidletHarness.intField(GMIDlet.scoreScreen, "rowCount") == 0; i++)
		{
			Thread.sleep(50);
		}
		assertEquals(2, MidletHarness.intField(GMIDlet.scoreScreen, "rowCount"));
		String[] rows = (String[]) MidletHarness.field(GMIDlet.scoreScreen, "rows");
		// The 300 sent just before ranks ahead of the first match's lower score.
		assertEquals("1,Zed-300", rows[0]);
		assertEquals("2,Ann_Lee-" + runs, rows[1]);
		MidletHarness.settle();
		GMIDlet.scoreScreen.keyPressed(35); // Back(#)
		assertTrue(MidletHarness.shows(menu));
		assertEquals(104, menu.screenState);

		// a table whose first row is no table row: the rows after it are drawn, and no more
		java.lang.reflect.Field text = HighScoreScreen.class.getDeclaredField("responseText");
		text.setAccessible(true);
		// A reply starting with a header row; parsing counts 3 rows and painting must still
		// complete.
		text.set(GMIDlet.scoreScreen, "Top 2~~1,Zed-300~~2,Ann_Lee-" + runs + "~~{3");
		java.lang.reflect.Method parse = HighScoreScreen.class.getDeclaredMethod("parseRows", new Class[0]);
		parse.setAccessible(true);
		parse.invoke(GMIDlet.scoreScreen, new Object[0]);
		assertEquals(3, MidletHarness.intField(GMIDlet.scoreScreen, "rowCount"));
		GMIDlet.scoreScreen.paint(MidletHarness.offscreen);
	}

	@Test
	public void d_savedTableAndPlayerAreReadBackByTheNextStart() throws Exception
	{
		int[] scores = {50, 200, 120, 10, 300, 5};
		for (int i = 0; i < scores.length; i++)
		{
			GMIDlet.scoreForm.score = scores[i];
			GMIDlet.scoreForm.saveGame();
		}
		// the first match's score was saved before them
		CricketCanvas2 next = new CricketCanvas2();
		// Five places keep the best scores: 300 and 200 come first, the first match's score,
		// strictly between 120 and 200, comes third, and 10 and 5 drop out.
		int[] best = {300, 200, runs, 120, 50};
		for (int i = 0; i < 5; i++)
		{
			assertEquals(best[i], next.bestScores[i]);
		}
		assertEquals("Ann Lee", next.bestNames[0]);
		// The first match's score was saved before any name was given, so its name is empty.
		assertEquals("", next.bestNames[2]); // no name was saved before the first match's score
		assertEquals("S.Watson", menu.playerNames[0]); // the batting order keeps its names
		assertEquals("Ann Lee", GMIDlet.playerName);
		assertEquals("ann@example.com", GMIDlet.playerEmail);
		// A new form fills both fields from the saved player name and e-mail.
		ScoreSubmitForm form = new ScoreSubmitForm();
		assertEquals("Ann Lee", ((javax.microedition.lcdui.TextField) form.get(0)).getString());
		assertEquals("ann@example.com", ((javax.microedition.lcdui.TextField) form.get(1)).getString());
	}

	@Test
	public void e_urlEncodeEscapesSpacesAndNonAscii()
	{
		assertEquals("Ann%20Lee", ScoreSubmitForm.urlEncode("Ann Lee"));
		assertEquals("a%26b%3Dc", ScoreSubmitForm.urlEncode("a&b=c"));
		assertEquals("Zo%C3%AB%E2%82%AC", ScoreSubmitForm.urlEncode("Zo\u00eb\u20ac"));
		assertEquals("ann@example.com", ScoreSubmitForm.urlEncode("ann@example.com"));
	}
}
