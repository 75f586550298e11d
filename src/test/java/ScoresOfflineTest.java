/*
 * Checks that the Global Scorecard and the score form both return to the main menu when no server
 * can be reached. The HTTP proxy is pointed at a port that was opened and closed again, so every
 * connection is refused; the failed submit must leave only Connection Failed on the form and the
 * menu's refresh timer running.
 */
import static org.junit.Assert.*;

import java.net.ServerSocket;

import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/** Both score screens when the score server can't be reached: back to the menu. */
public class ScoresOfflineTest
{
	static CricketCanvas2 menu;

	@BeforeClass
	public static void start() throws Exception
	{
		// Port 0 picks a free port; closing it leaves nothing listening there.
		ServerSocket closed = new ServerSocket(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		closed.close();
		MidletHarness.start();
		MidletHarness.toMainMenu(false);
		menu = MidletHarness.menu;
	}

	@Test
	public void unreachableServerSendsBothScreensBackToTheMenu() throws Exception
	{
		for (int i = 0; i < 4; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		// Four DOWN presses reach the Global Scorecard and SOFT_LEFT opens it.
		menu.keyPressed(KeyCodes.SELECT);
		menu.keyPressed(KeyCodes.SOFT_LEFT);
		assertTrue(MidletHarness.shows(GMIDlet.scoreScreen));
		assertTrue(MidletHarness.shows(menu));
		assertEquals(104, menu.screenState);

		ScoreSubmitForm form = GMIDlet.scoreForm;
		GMIDlet.display.setCurrent(form);
		assertTrue(MidletHarness.shows(form));
		MidletHarness.fillForm(form, "Ann", "ann@example.com");
		MidletHarness.commandOnEventThread(form, "okCommand");
		for (int i = 0; i < 100 && GMIDlet.display.getCurrent() == form; i++)
		{
			Thread.sleep(20);
		}
		assertTrue(MidletHarness.shows(menu));
		assertEquals(104, menu.screenState);
		assertTrue(MidletHarness.menuRefreshes());
		assertEquals(1, form.size());
		assertEquals("Connection Failed\n", ((StringItem) form.get(0)).getText());
	}
}
