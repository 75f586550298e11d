/*
 * Checks the start and the main menu on a MIDlet whose refresh timer stays running, so tests wait
 * with waitForState and settle rather than painting frames themselves. JUnit runs them in name
 * order, and each begins at the menu highlight the previous test left; c ends by moving back up to
 * Start Game for d, and z counts its presses from d's Sound item. The font tests draw text into a
 * 128x16 image and compare pixels, one of them loading the font class through a loader whose
 * resource streams return at most 100 bytes per read.
 */
import static org.junit.Assert.*;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
		// Either state can be current on arrival, depending on how far the start has gone while
		// the emulator came up.
		assertTrue(menu.screenState == 101 || menu.screenState == 121);
		assertEquals(128, ImageBank.screenWidth);
		assertEquals(160, ImageBank.screenHeight);
		MidletHarness.waitForState(121);
		MidletHarness.waitForState(102);
		// Answering the sound prompt with NO turns sound off on both the menu and the game canvas.
		menu.keyPressed(KeyCodes.SOFT_LEFT); // NO(*)
		assertEquals(103, menu.screenState);
		assertFalse(menu.soundOn);
		assertFalse(GMIDlet.gameCanvas.soundOn);
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(104, menu.screenState);
		MidletHarness.settle();
		// The menu has seven items and its third label follows the sound setting.
		assertEquals(7, GameStrings.mainMenuItems.length);
		assertEquals("Sound Off", GameStrings.mainMenuItems[2]);
	}

	@Test
	public void b_menuHighlightWrapsAtBothEnds() throws Exception
	{
		// UP from Start Game wraps to Exit, the last item, and once more gives About, just before
		// it.
		menu.keyPressed(KeyCodes.ARROW_UP); // Start Game -> Exit
		menu.keyPressed(KeyCodes.UP);       // -> About
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(111, menu.screenState);
		menu.keyPressed(KeyCodes.SOFT_RIGHT);
		assertEquals(104, menu.screenState);
		// DOWN from About passes Exit, wraps to Start Game, then reaches Instructions, which FIRE
		// opens as state 109.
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
		// Two DOWN presses bring the 12 lines to their second and last page; one UP returns to the
		// first.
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
		// Four DOWN presses over 3 pages leave the page at 3, so paging stops at the last page.
		for (int i = 0; i < 4; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
			MidletHarness.settle();
		}
		assertEquals(3, MidletHarness.intField(menu, "scrollPage"));
		menu.keyPressed(35);
		assertEquals(104, menu.screenState);
		// Five UP presses from About return the highlight to Start Game.
		for (int i = 0; i < 5; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_UP);
		}
	}

	@Test
	public void d_soundItemTogglesBothCanvasesAndItsLabel() throws Exception
	{
		// Two DOWN presses from Start Game reach the Sound item at index 2.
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

	/** The pixels of a line of text drawn on black with the pen set to red. */
	static int[] drawn(Object font, String text, int x, int anchor) throws Exception
	{
		// The pen is red on black, so any pixel with red and no green can only come from the pen,
		// never from the font's own glyph images.
		Image image = Image.createImage(128, 16);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 128, 16);
		g.setColor(0xff0000);
		// drawString is called by reflection because the font in test f is defined by another
		// class loader and cannot be cast to the MIDlet's font class.
		font.getClass().getMethod("drawString", new Class[] {Graphics.class, String.class, int.class, int.class, int.class})
				.invoke(font, new Object[] {g, text, new Integer(x), new Integer(0), new Integer(anchor)});
		int[] rgb = new int[128 * 16];
		image.getRGB(rgb, 0, 128, 0, 0, 128, 16);
		return rgb;
	}

	@Test
	public void e_fontDrawsOnlyItsGlyphsWhereTheAnchorPutsThem() throws Exception
	{
		int[] pixels = drawn(GMIDlet.fontWhite, "Ww", 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < pixels.length; i++)
		{
			// Every pixel must be free of pen red, so the font never draws in the current pen
			// colour.
			assertFalse("the pen drew at " + i, (pixels[i] & 0xff0000) != 0 && (pixels[i] & 0xff00) == 0);
		}
		// a typographic apostrophe is drawn as ' and so must be measured as one
		int right = Graphics.TOP | Graphics.RIGHT;
		// Anchored right at x=127, a width measured wrong would shift the text, so equal pixels
		// mean the typographic apostrophe is measured as wide as '.
		assertArrayEquals(drawn(GMIDlet.fontWhite, "Don't", 127, right), drawn(GMIDlet.fontWhite, "Don\u2019t", 127, right));
	}

	@Test
	public void f_fontLoadsWholeFromAStreamThatReadsInShortPieces() throws Exception
	{
		// The loader defines BitmapFont itself from the same class file, so the font's resource
		// reads go through this loader's getResourceAsStream.
		ClassLoader shortReads = new ClassLoader(getClass().getClassLoader())
		{
			protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if (!name.equals("BitmapFont"))
				{
					// Every class other than BitmapFont comes from the parent as usual.
					return super.loadClass(name, resolve);
				}
				try
				{
					byte[] code = Files.readAllBytes(Paths.get(getParent().getResource("BitmapFont.class").toURI()));
					return defineClass(name, code, 0, code.length);
				}
				catch (Exception e)
				{
					throw new ClassNotFoundException(name, e);
				}
			}

			public InputStream getResourceAsStream(String name)
			{
				return new FilterInputStream(getParent().getResourceAsStream(name))
				{
					public int read(byte[] b, int off, int len) throws IOException
					{
						// Each read returns at most 100 bytes, so a loader that trusts one read to
						// fill its buffer would get part of the file.
						return super.read(b, off, Math.min(len, 100));
					}
				};
			}
		};
		Object font = shortReads.loadClass("BitmapFont").getMethod("load", new Class[] {String.class, int.class})
				.invoke(null, new Object[] {"/12_w_Fugu.fnt", new Integer(12)});
		// The font read in pieces must draw exactly as the font the MIDlet loaded.
		assertArrayEquals(drawn(GMIDlet.fontWhite, "Power Play", 0, Graphics.TOP | Graphics.LEFT),
				drawn(font, "Power Play", 0, Graphics.TOP | Graphics.LEFT));
	}

	@Test
	public void z_exitLeavesTheMidlet() throws Exception
	{
		// The MIDlet is still running before Exit is chosen.
		assertSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
		for (int i = 0; i < 4; i++)
		{
			// Four DOWN presses from the Sound item, index 2, reach Exit at index 6.
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
		assertNotSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
