/*
 * Opens menu entries with menu(x, y) from a calm main screen and checks the form, caption and game
 * values each one changes. Some tests let the timer run to see weekly or yearly effects. Tests run
 * in name order, and z_quitEndsTheMidlet is last because it ends the shared MIDlet. State left by
 * one test carries into the next, so each starts with calm, and some undo what they changed.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.log.Logger;

import static org.junit.Assert.*;

/** Jobs 8, 10 to 14, 17, 18, 20 and 21: the menus' screens, the info keys, '#', quit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenusTest extends Game {
	static final int[] K = oapgameshop.K2_H;
	static final int[][] S = oapgameshop.SyohinK_H;
	static final String[] TEXT = oapgameshop.TextFile;

	@BeforeClass
	public static void open() {
		newGame("Menus");
	}

	@Test
	public void advertsAreSwitchedAndPaidInTheSecondWeek() {
		calm();
		menu(1, 2);
		assertEquals(19, oapgameshop.ModeForm);
		// ListMax is inclusive, so this screen has three entries.
		assertEquals(2, oapgameshop.ListMax);
		// This key path must leave the first advert on and the second off, as read back from
		// SendenK_H[2].
		keys(UP, RIGHT, DOWN, DOWN, FIRE);
		assertEquals(1, oapgameshop.SendenK_H[2][0]);
		assertEquals(0, oapgameshop.SendenK_H[2][1]);
		final int cash = K[5];
		set(() -> K[3] = 23);
		waitFor("the second week", () -> K[2] == 2);
		assertEquals(cash - 30000, K[5]);
		assertEquals(20 + 12, K[11]);
		set(() -> oapgameshop.SendenK_H[2][0] = 0);
	}

	@Test
	public void rankUpShowsTheConditionsAndPaysForTheNextStar() {
		calm();
		menu(1, 3);
		assertEquals(25, oapgameshop.ModeForm);
		keys(FIRE);
		assertEquals(33, oapgameshop.ModeForm);
		assertTrue(oapgameshop.NewsText[0].length() > 0);
		keys(FIRE, DOWN, FIRE);
		assertEquals(29, oapgameshop.ModeCaption);
		keys(FIRE);
		set(() -> {
			K[7] = 1;
			K[5] = 400000;
		});
		menu(1, 3);
		keys(DOWN, FIRE);
		assertEquals(3, oapgameshop.ModeCaption);
		keys(FIRE);
		set(() -> K[5] = 2000000);
		final int fame = K[12];
		menu(1, 3);
		keys(DOWN, FIRE);
		assertEquals(27, oapgameshop.ModeCaption);
		assertEquals(1500000, K[5]);
		assertEquals(2, K[6]);
		assertEquals(fame + 3, K[12]);
		// FIRE is held back until EventTime reaches 11, so the key is not taken before the
		// approval step.
		waitFor("the approval", () -> oapgameshop.EventTime >= 11);
		keys(FIRE);
		assertEquals(26, oapgameshop.ModeForm);
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void adviceIsPickedFromTheShopsState() {
		calm();
		set(() -> {
			for (int i = 0; i < oapgameshop.SyohinMax; i++) {
				S[1][i] = 0;
			}
		});
		menu(2, 0);
		assertEquals(8, oapgameshop.ModeForm);
		String said = news();
		List<String> empty = new ArrayList<String>();
		empty.add(TEXT[351] + "。");
		empty.add(TEXT[352] + "。");
		empty.add(TEXT[307 + 7] + TEXT[353] + "。");
		assertTrue(said, empty.contains(said));
		keys(FIRE);
	}

	@Test
	public void accountsAreShownAndClearedAtTheYearEnd() {
		calm();
		set(() -> oapgameshop.Kessansyo[9] = -70000);
		menu(2, 1);
		assertEquals(28, oapgameshop.ModeForm);
		// Four DOWN presses leave FormY at 3, so the cursor stops at its last row rather than
		// wrapping.
		keys(DOWN, DOWN, DOWN, DOWN);
		assertEquals(3, oapgameshop.FormY);
		keys(FIRE);
		assertEquals(-70000, oapgameshop.Kessansyo[9]);
		set(() -> {
			// Month 3, week 4, hour 22 is where this test expects the timer to reach the year-end
			// screen, form 15 with caption 19.
			K[1] = 3;
			K[2] = 4;
			K[3] = 22;
		});
		waitFor("the year end", () -> oapgameshop.ModeForm == 15 && oapgameshop.ModeCaption == 19);
		keys(FIRE);
		assertEquals(29, oapgameshop.ModeForm);
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
		assertEquals(0, oapgameshop.Kessansyo[9]);
	}

	@Test
	public void productRankingListsTheMostPopularFirst() {
		calm();
		set(() -> {
			for (int i = 0; i < oapgameshop.SyohinMax; i++) {
				S[0][i] = 0;
			}
			// Only product 13 has a popularity value. S[17][0] is set to -1 so that the wait below
			// sees a ranking written after the menu opened.
			S[0][13] = 1000;
			S[17][0] = -1;
		});
		menu(2, 2);
		assertEquals(31, oapgameshop.ModeForm);
		waitFor("the ranking", () -> S[17][0] == 13);
		Set<Integer> shown = new HashSet<Integer>();
		for (int j = 0; j < 5; j++) {
			// Each of the first five ranked products must be new, must have S[16] no higher than
			// K[6] + 1, and must have S[15] + S[0] no larger than the product before it. So
			// product 13, with 1000 added, heads the list.
			int p = S[17][j];
			assertTrue(shown.add(p));
			assertTrue(S[16][p] <= K[6] + 1);
			assertTrue(j == 0 || S[15][S[17][j - 1]] + S[0][S[17][j - 1]] >= S[15][p] + S[0][p]);
		}
		keys(FIRE);
	}

	@Test
	public void shopInfoHasFivePagesAndSwitchesThePeriodOnPage3() {
		calm();
		// The '7' key opens form 18 straight from the main screen, without the menu.
		keys('7');
		assertEquals(18, oapgameshop.ModeForm);
		set(() -> oapgameshop.InfoFormX = 0);
		// Two RIGHT presses from page 0 reach the page whose second soft key reads 切替. Pressing it
		// steps InfoFormTime from 0 to 1, and three presses return it to 0.
		keys(RIGHT, RIGHT);
		assertEquals("切替", g.softCommand2.getLabel());
		soft2();
		assertEquals(1, oapgameshop.InfoFormTime);
		soft2();
		soft2();
		assertEquals(0, oapgameshop.InfoFormTime);
		// Three LEFT presses from page 2 land on page 4, so the pages wrap around.
		keys(LEFT, LEFT, LEFT);
		assertEquals(4, oapgameshop.InfoFormX);
		assertEquals("", g.softCommand2.getLabel());
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void settingsChangeSpeedTextPositionAndBoldness() {
		calm();
		menu(0, 1);
		assertEquals(5, oapgameshop.ModeForm);
		keys(LEFT, FIRE);
		assertEquals(0, oapgameshop.GameSpeed);
		menu(0, 2);
		assertEquals(4, oapgameshop.ModeForm);
		int bold = oapgameshop.FontBold;
		// UP and RIGHT in form 4 must set gy to -1 and flip FontBold between 0 and 1 before FIRE
		// closes the form.
		keys(UP, RIGHT, FIRE);
		assertEquals(-1, oapgameshop.gy);
		assertEquals(1 - bold, oapgameshop.FontBold);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void aboutAndTheSiteScreenThatHandsTheAddressToThePhone() {
		calm();
		menu(3, 2);
		assertEquals(1, oapgameshop.ModeForm);
		keys(FIRE);
		menu(3, 1);
		assertEquals(3, oapgameshop.ModeForm);
		assertEquals("接続", g.softCommand2.getLabel());
		final List<String> said = new ArrayList<String>();
		// The appender collects logger messages, so the test can see the address the 接続 key passes
		// to the platform.
		Logger.addAppender(e -> said.add(e.getMessage()));
		soft2();
		assertTrue(said.toString(), said.toString().contains("http://shop.example/"));
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void hashFiveTimesAsksToResetProductLevels() {
		calm();
		set(() -> S[18][2] = 3);
		// Four '#' presses followed by DOWN must leave K[35] at 0, so another key breaks the
		// count; five in a row open caption 34.
		keys('#', '#', '#', '#', DOWN);
		assertEquals(0, K[35]);
		keys('#', '#', '#', '#', '#');
		assertEquals(34, oapgameshop.ModeCaption);
		// YesNoX 0 is the choice that must reset S[18][2] from 3 to 0.
		while (oapgameshop.YesNoX != 0) {
			keys(RIGHT);
		}
		keys(FIRE);
		assertEquals(0, S[18][2]);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void z_quitEndsTheMidlet() {
		calm();
		menu(0, 3);
		waitFor("the host to take over", () -> MIDletBridge.getCurrentMIDlet() != g);
	}
}
