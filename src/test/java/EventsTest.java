/*
 * Drives the running game with the timer on, forcing calendar values in K and product rows in S
 * through set, then waiting for the screen modes that show the news, the level-up or the ending.
 * Tests run in name order. The opening-news check must come first, while the game is still at its
 * first day. The ending test must come last because it ends the MIDlet every test class shares.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import static org.junit.Assert.*;

/** Job 19: what the timer brings: news, product level-ups and, after ten years, the ending. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EventsTest extends Game {
	static final int[] K = oapgameshop.K2_H;
	static final int[][] S = oapgameshop.SyohinK_H;

	@BeforeClass
	public static void open() {
		newGame("Events");
		oapgameshop.GameSpeed = 0;
	}

	/**
	 * Waits for form 15 with caption 16, then FIRE must lead to form 24 and the left soft key back
	 * to form 0; any other landing fails the calling test.
	 */
	static void newsShown() {
		waitFor("the news", () -> oapgameshop.ModeForm == 15 && oapgameshop.ModeCaption == 16);
		keys(FIRE);
		assertEquals(24, oapgameshop.ModeForm);
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void a_theOpeningIsInTheNewsAtNoonOfTheFirstDay() {
		assertEquals(1, K[0]);
		int extra = K[27];
		newsShown();
		assertTrue(news(), news().contains("Events"));
		// The opening news must raise K[27] by exactly 3 over the value read before it.
		assertEquals(extra + 3, K[27]);
	}

	@Test
	public void b_aHitReleaseMakesItsProductPopular() {
		calm();
		set(() -> {
			K[19] = 4;
			K[20] = 1;
			K[21] = 1;
			K[3] = 8;
		});
		newsShown();
		// After the forced release, S[0][4] must be three times S[15][4]: for S[15][4] = 10 it
		// must read 30, and K[22] must record product 4.
		assertEquals(S[15][4] * 3, S[0][4]);
		assertEquals(4, K[22]);
	}

	@Test
	public void c_aProductLevelsUpAfterEnoughSales() {
		calm();
		set(() -> {
			S[18][0] = 0;
			S[19][0] = S[20][0];
			K[3] = 17;
		});
		waitFor("the level-up", () -> oapgameshop.ModeForm == 35);
		assertEquals(1, S[18][0]);
		assertEquals(0, S[19][0]);
		assertTrue(news().startsWith(oapgameshop.SyohinName[0]));
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void z_afterTenYearsTheEndingClosesTheGame() {
		calm();
		set(() -> {
			K[0] = 10;
			K[1] = 12;
			K[2] = 4;
			K[3] = 23;
		});
		waitFor("the ending", () -> oapgameshop.ModeForm == 32);
		assertEquals(0, oapgameshop.LoadDekiruka);
		assertTrue(news().contains("Events"));
		// FIRE is pressed ListMax + 1 times, and before each press g must still be the current
		// MIDlet; only after the last one does the host take over.
		for (int i = 0; i <= oapgameshop.ListMax; i++) {
			assertSame(g, MIDletBridge.getCurrentMIDlet());
			keys(FIRE);
		}
		waitFor("the host to take over", () -> MIDletBridge.getCurrentMIDlet() != g);
	}
}
