/*
 * Plays the match flow on one MIDlet started once: a tournament through quarter-final, semi-final
 * and final, High Score Mode, batting timing and wickets, the pause menu, sound effects, a tie and
 * exit. JUnit runs the tests in name order and each goes on from the screen, scores and menu
 * highlight the one before left, so reordering or renaming them changes what they see. paintByHand
 * stops the refresh timer, so frames move only when a test calls paintMenu, paintGame or bowl. The
 * seeded Random makes the opponents and targets repeat from run to run.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** The match's jobs, in the order a player meets them, on one started MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MatchJobsTest
{
	/**
	 * Shared by every test, because the MIDlet and its canvases are started only once per class.
	 */
	static CricketCanvas2 menu;
	static CricketCanvas game;

	/**
	 * Painting 200 menu frames by hand carries the start past its loading bars to the sound prompt
	 * that toMainMenu waits for; true answers it with sound on, which test g expects.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		MidletHarness.start();
		MidletHarness.paintByHand();
		menu = MidletHarness.menu;
		game = MidletHarness.game;
		MidletHarness.paintMenu(200);
		MidletHarness.toMainMenu(true);
		// Seeded after the menu is reached, so each opponent and target draw is the same on every
		// run.
		menu.random = new Random(11);
	}

	/**
	 * The runs of one delivery are the change in the total, e.g. 7 before and 13 after a six gives
	 * 6.
	 */
	static int runsOfBall(int at) throws Exception
	{
		int before = game.runsScored;
		MidletHarness.bowl(at);
		return game.runsScored - before;
	}

	/** From the result through Loading... to Your Score. */
	static void resultToYourScore() throws Exception
	{
		// One game frame is painted before SELECT so the result screen is up when the key arrives;
		// 31 menu frames then carry Loading... through to state 107.
		MidletHarness.paintGame(1);
		game.keyPressed(KeyCodes.SELECT);
		assertTrue(MidletHarness.shows(menu));
		MidletHarness.paintMenu(31);
		assertEquals(107, menu.screenState);
	}

	/**
	 * Balls so far as overs times 6 plus the balls of the current over, e.g. overCount 2 and
	 * ballsInOver 3 give 15.
	 */
	static int ballsBowled() throws Exception
	{
		return MidletHarness.intField(game, "overCount") * 6 + MidletHarness.intField(game, "ballsInOver");
	}

	static void pauseMenu(int option) throws Exception
	{
		// With a batting card up, SELECT first clears it, since SOFT_LEFT there does not open the
		// pause menu.
		if (game.wicketBreak || game.overBreak)
		{
			game.keyPressed(KeyCodes.SELECT); // * only flips the batting card
			MidletHarness.paintGame(1);
		}
		game.keyPressed(KeyCodes.SOFT_LEFT);
		assertTrue(game.paused);
		assertEquals(114, menu.screenState);
		assertTrue(MidletHarness.shows(menu));
		// At most 4 presses move the highlight to the option, whose index runs 0 Continue, 1 New
		// Game, 2 Main Menu, 3 Exit.
		for (int i = 0; i < 4 && MidletHarness.intField(menu, "optionIndex") != option; i++)
		{
			menu.keyPressed(KeyCodes.ARROW_DOWN);
		}
		menu.keyPressed(KeyCodes.SELECT);
	}

	/** What the game prints as it starts the bat's sound effect. */
	static String printedDuringASix() throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// System.out is swapped for a buffer so the game's printing can be read; finally puts it
		// back even when the six's assertion fails.
		System.setOut(new PrintStream(printed, true));
		try
		{
			assertEquals(6, runsOfBall(MidletHarness.sixAt()));
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void a_tournamentStartsAQuarterFinalAgainstAnotherTeam() throws Exception
	{
		// The first SELECT picks Start Game and the second the first mode, the tournament, which
		// opens the team choice at state 106.
		menu.keyPressed(KeyCodes.SELECT);
		menu.keyPressed(KeyCodes.SELECT);
		assertEquals(106, menu.screenState);
		// LEFT on the first team stays at 0, and 9 presses of RIGHT stop at 7, so team choice is
		// clamped at both ends; 5 LEFT presses then go from 7 to 2.
		menu.keyPressed(KeyCodes.ARROW_LEFT);
		assertEquals(0, menu.selectedTeam);
		for (int i = 0; i < 9; i++)
		{
			menu.keyPressed(KeyCodes.RIGHT);
		}
		assertEquals(7, menu.selectedTeam);
		for (int i = 0; i < 5; i++)
		{
			menu.keyPressed(KeyCodes.LEFT);
		}
		menu.keyPressed(KeyCodes.SELECT);
		MidletHarness.paintMenu(1);
		assertEquals(120, menu.screenState);
		assertTrue(menu.quarterFinal);
		assertEquals(2, menu.selectedTeam);
		assertTrue(menu.opponentTeam != 2);
		assertEquals(20, menu.overs);
		// A quarter-final is 20 overs with a target drawn from 210 to 229.
		assertTrue(menu.target >= 210 && menu.target < 230);
		MidletHarness.versusToMatch();
		assertEquals(menu.opponentTeam, game.teamAIndex);
		assertEquals(0, game.runsScored);
	}

	@Test
	public void b_winsLeadToSemiFinalThenFinalAndALossOffersSubmitOrMenu() throws Exception
	{
		// playMatch(true) hits a six off every ball, which wins against this target.
		MidletHarness.playMatch(true);
		assertTrue(game.won);
		resultToYourScore();
		assertTrue(menu.semiFinal);
		assertFalse(menu.quarterFinal);
		// The next round waits on the Your Score screen until Continue is pressed.
		menu.keyPressed(KeyCodes.SOFT_LEFT); // Continue(*)
		MidletHarness.paintMenu(1);
		assertEquals(120, menu.screenState);
		int quarterFinalist = game.teamAIndex;
		assertTrue(menu.opponentTeam != menu.selectedTeam && menu.opponentTeam != quarterFinalist);
		assertTrue(menu.target >= 230 && menu.target < 250);
		MidletHarness.versusToMatch();
		MidletHarness.playMatch(true);
		assertTrue(game.won);
		resultToYourScore();
		assertTrue(menu.finalMatch);
		// 42 is the raw * key code from Canvas.KEY_STAR, here doing the same as SOFT_LEFT.
		menu.keyPressed(42);
		MidletHarness.paintMenu(1);
		assertTrue(menu.opponentTeam != menu.selectedTeam && menu.opponentTeam != quarterFinalist
				&& menu.opponentTeam != game.teamBIndex);
		assertTrue(menu.target >= 250 && menu.target < 270);
		MidletHarness.versusToMatch();
		// Leaving every ball scores nothing, so the final is lost.
		MidletHarness.playMatch(false);
		assertTrue(game.lost);
		resultToYourScore();
		menu.keyPressed(KeyCodes.SOFT_LEFT); // Submit(*)
		assertEquals(108, menu.screenState);
		menu.keyPressed(KeyCodes.SOFT_RIGHT); // Menu(#)
		assertEquals(104, menu.screenState);
	}

	@Test
	public void c_highScoreModePlaysTheChosenOversAgainstTheirTarget() throws Exception
	{
		// High Score Mode with overs index 1, which gives 10 overs, and team 3 chosen by three
		// RIGHT presses.
		MidletHarness.toVersus(false, 1, 3);
		assertEquals(10, menu.overs);
		assertTrue(menu.target >= 240 && menu.target < 260);
		assertTrue(menu.opponentTeam != 3);
		MidletHarness.versusToMatch();
		MidletHarness.playMatch(true);
		// 10 overs of 6 balls, each hit for 6, give 10 × 6 × 6 = 360.
		assertEquals(360, game.runsScored);
		assertTrue(game.won);
		resultToYourScore();
		menu.keyPressed(KeyCodes.SOFT_RIGHT); // Menu(#)
		assertEquals(104, menu.screenState);
	}

	@Test
	public void d_battingTimingGivesRunsMissesAndWicketsAndOddRunsSwapTheStriker() throws Exception
	{
		// Overs index 0 gives 5 overs and a target drawn from 190 to 199.
		MidletHarness.toVersus(false, 0, 0);
		assertEquals(5, menu.overs);
		assertTrue(menu.target >= 190 && menu.target < 200);
		MidletHarness.versusToMatch();
		// first over: the window is indexes 4 to 12, a six in its middle, a single at its edges
		assertEquals(6, runsOfBall(8));
		assertFalse(((Boolean) MidletHarness.field(game, "strikerIsB")).booleanValue());
		// 6 then 1 give the first striker 7; the odd run hands the strike to the other batsman.
		assertEquals(1, runsOfBall(4));
		assertTrue(((Boolean) MidletHarness.field(game, "strikerIsB")).booleanValue());
		assertEquals(7, GameStrings.batsmanRuns[0]); // the single is the striker's, then they cross
		assertEquals(0, GameStrings.batsmanRuns[1]);
		assertEquals(1, GameStrings.batsmanSixes[0]); // the 6's column
		assertEquals(0, runsOfBall(2)); // too early: a miss
		// Deliveries left alone go on, over after over, until one takes a wicket, so the total
		// stays at the 7 already scored.
		while (!game.wicketBreak)
		{
			if (game.overBreak)
			{
				game.keyPressed(KeyCodes.SELECT); // end of the over
			}
			MidletHarness.bowl(0); // a ball left alone on the stumps is bowled
		}
		assertEquals(7, game.runsScored);
	}

	@Test
	public void e_wicketStopsOnTheBattingCardWhoseOtherColumnsShowOnNext() throws Exception
	{
		// Goes on from test d, which stopped on the wicket's batting card.
		assertTrue(game.wicketBreak);
		assertEquals(0, GameStrings.batsmanNotOut[1]); // the striker, second in, is out
		// The next batsman goes into slot 2, the third of the batting order.
		assertEquals(2, MidletHarness.intField(game, "battingSlotB"));
		// 35 is the raw # key code from Canvas.KEY_POUND.
		game.keyPressed(35); // Next(#)
		assertTrue(((Boolean) MidletHarness.field(game, "showScoreboard")).booleanValue());
		MidletHarness.paintGame(1);
		game.keyPressed(42); // Last(*)
		assertFalse(((Boolean) MidletHarness.field(game, "showScoreboard")).booleanValue());
		assertTrue(MidletHarness.shows(game));
		game.keyPressed(KeyCodes.SELECT);
		assertFalse(game.wicketBreak);
		assertEquals(2, MidletHarness.intField(game, "lastSlotB"));
		// The new batsman faces a left ball and the total stays 7.
		MidletHarness.bowl(0);
		assertEquals(7, game.runsScored);
	}

	@Test
	public void f_pauseMenuContinuesTheSameBallRestartsOrLeavesForTheMenu() throws Exception
	{
		// The ball count and the delivery's frame index are taken so that Continue can be shown to
		// resume the same ball.
		int balls = ballsBowled();
		int index = MidletHarness.intField(game, "deliveryIndex");
		pauseMenu(0); // Continue
		assertTrue(MidletHarness.shows(game));
		assertFalse(game.paused);
		assertTrue(game.isPaused); // the Pause banner: leaving the screen paused the match
		// 20 frames painted while the Pause banner is up leave deliveryIndex where it was, so the
		// ball is frozen.
		MidletHarness.paintGame(20);
		assertEquals(index, MidletHarness.intField(game, "deliveryIndex"));
		// Each # toggles the banner off and on; hideNotify pauses the match as well.
		game.keyPressed(35);
		assertFalse(game.isPaused);
		game.keyPressed(35);
		assertTrue(game.isPaused);
		game.keyPressed(35);
		game.hideNotify(); // the phone takes the screen away
		assertTrue(game.isPaused);
		game.keyPressed(35);
		MidletHarness.bowl(0);
		// After the last # resumes play, one bowled ball adds exactly one to the count.
		assertEquals(balls + 1, ballsBowled());

		int opponent = menu.opponentTeam;
		int target = menu.target;
		// New Game returns to the versus screen with the same opponent and target, and clears the
		// runs and the batting card.
		pauseMenu(1); // New Game
		assertEquals(120, menu.screenState);
		MidletHarness.paintMenu(1);
		assertEquals(opponent, menu.opponentTeam);
		assertEquals(target, menu.target);
		assertEquals(0, game.runsScored);
		assertEquals(0, GameStrings.batsmanRuns[0]);
		assertEquals(0, GameStrings.batsmanSixes[0]); // the last match's six is gone from the 6's column
		MidletHarness.versusToMatch();

		pauseMenu(2); // Main Menu
		assertEquals(104, menu.screenState);
		// Overs index 2 gives 20 overs, with a target drawn from 280 to 299, for team 4.
		MidletHarness.toVersus(false, 2, 4);
		assertEquals(20, menu.overs);
		assertTrue(menu.target >= 280 && menu.target < 300);
		assertTrue(menu.opponentTeam != 4);
		MidletHarness.versusToMatch();
	}

	@Test
	public void g_soundEffectsStartOnlyWithSoundOn() throws Exception
	{
		assertTrue(game.soundOn);
		// The marker printed as the bat's sound starts shows the effect was played.
		assertTrue(printedDuringASix().indexOf("===play===") != -1);
		pauseMenu(2);
		// Two DOWN presses from Start Game reach the Sound item at index 2; the two UP presses
		// afterwards return to Start Game for toVersus.
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		menu.keyPressed(KeyCodes.ARROW_DOWN);
		menu.keyPressed(KeyCodes.SELECT); // Sound Off
		assertFalse(game.soundOn);
		menu.keyPressed(KeyCodes.ARROW_UP);
		menu.keyPressed(KeyCodes.ARROW_UP);
		MidletHarness.toVersus(false, 0, 0);
		MidletHarness.versusToMatch();
		assertEquals(-1, printedDuringASix().indexOf("===play==="));
	}

	@Test
	public void h_runsEqualToTheTargetTieTheMatch() throws Exception
	{
		// In the match just started, leaving every ball adds no runs, so the total ends equal to
		// this target and the match is tied, neither won nor lost.
		menu.target = game.runsScored;
		MidletHarness.playMatch(false);
		assertTrue(game.tied);
		assertFalse(game.won || game.lost);
		resultToYourScore();
		menu.keyPressed(KeyCodes.SOFT_LEFT); // High Score Mode: Submit(*)
		assertEquals(108, menu.screenState);
		menu.keyPressed(KeyCodes.SOFT_RIGHT);
		assertEquals(104, menu.screenState);
	}

	@Test
	public void z_exitFromThePauseMenuLeavesTheMidlet() throws Exception
	{
		MidletHarness.toVersus(false, 0, 0);
		MidletHarness.versusToMatch();
		pauseMenu(3);
		// Exit ends the MIDlet, so the emulator's current MIDlet is no longer GMIDlet.instance.
		assertNotSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
