import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The start and the main menu's jobs, run in order on one started MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest
{
	static CricketCanvas2 menu;

	@BeforeClass
	public static void start() throws Exception
	{
		MidletHarness.start();
		menu = MidletHarness.menu;
	}

	@Test
	public void a_startShowsLoadingBarsSoundPromptIntroThenMenu() throws Exception
	{
		assertTrue(menu.screenState == 101 || menu.screenState == 121);
		assertEquals(128, ImageBank.counter);
		assertEquals(160, ImageBank.index);
		MidletHarness.waitForState(121);
		MidletHarness.waitForState(102);
		menu.keyPressed(KeyCodes.SOFT_LEFT); // NO(*)
		assertEquals(103, menu.screenState);
		assertFalse(menu.soundOn);
		assertFalse(GMIDlet.gameCanvas.soundOn);
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(104, menu.screenState);
		MidletHarness.settle();
		assertEquals(7, GameStrings.mainMenuItems.length);
		assertEquals("Sound Off", GameStrings.mainMenuItems[2]);
	}

	@Test
	public void b_menuHighlightWrapsAtBothEnds() throws Exception
	{
		menu.keyPressed(KeyCodes.ARROW_UP); // Start Game -> Exit
		menu.keyPressed(KeyCodes.UP);       // -> About
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(111, menu.screenState);
		menu.keyPressed(KeyCodes.SOFT_RIGHT);
		assertEquals(104, menu.screenState);
		menu.keyPressed(KeyCodes.ARROW_DOWN); // -> Exit
		menu.keyPressed(KeyCodes.DOWN);       // -> Start Game
		menu.keyPressed(KeyCodes.DOWN);       // -> Instructions
		menu.keyPressed(KeyCodes.FIRE);
		assertEquals(109, menu.screenState);
		menu.keyPressed(35); // Back(#)
		assertEquals(104, menu.screenState);
	}

	@Test
	public void c_instructionsAndAboutPageThroughTheirText() throws Exception
	{
		// highlight is on Instructions: 12 lines, 2 pages
		menu.keyPressed(KeyCodes.SELECT);
		MidletHarness.settle();
		assertEquals(1, MidletHarness.intField(menu, "scrollPage"));
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		MidletHarness.settle();
		assertEquals(2, MidletHarness.intField(menu, "scrollPage"));
		menu.keyPressed(KeyCodes.ARROW_UP);
		MidletHarness.settle();
		assertEquals(1, MidletHarness.intField(menu, "scrollPage"));
		menu.keyPressed(KeyCodes.SOFT_RIGHT);
		assertEquals(104, menu.screenState);

		// About: 19 lines, 3 pages
		for (int i = 0; i < 4; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(111, menu.screenState);
		for (int i = 0; i < 4; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
			MidletHarness.settle();
		}
		assertEquals(3, MidletHarness.intField(menu, "scrollPage"));
		menu.keyPressed(35);
		assertEquals(104, menu.screenState);
		for (int i = 0; i < 5; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_UP);
		}
	}

	@Test
	public void d_soundItemTogglesBothCanvasesAndItsLabel() throws Exception
	{
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(104, menu.screenState);
		assertTrue(menu.soundOn);
		assertTrue(GMIDlet.gameCanvas.soundOn);
		MidletHarness.settle();
		assertEquals("Sound On", GameStrings.mainMenuItems[2]);
		menu.keyPressed(KeyCodes.SELECT);
		assertFalse(menu.soundOn);
		assertFalse(GMIDlet.gameCanvas.soundOn);
		MidletHarness.settle();
		assertEquals("Sound Off", GameStrings.mainMenuItems[2]);
	}

	@Test
	public void z_exitLeavesTheMidlet() throws Exception
	{
		assertSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
		for (int i = 0; i < 4; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
		assertNotSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
