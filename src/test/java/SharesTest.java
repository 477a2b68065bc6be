/*
 * Buys and sells share 0 through the '1' key, using price() first to fix price, holding and cash
 * so the totals are exact. The expected sums follow a 5% charge on buying and a 12% cut on
 * selling, both rounded down per share. At 1800, one share costs 1890, so 50 cost 94500. At 2000,
 * one share pays 1760, so 50 pay 88000. d_ instead lets the timer run from hour 8 and waits for
 * any of the first six prices to move.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/** Job 9: shares; the +5% / -12% rates and the 3000-share cap. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SharesTest extends Game {
	static final int[] K = oapgameshop.K2_H;
	static final int[][] HELD = oapgameshop.KabuK_H, PRICE = oapgameshop.KabuNedan;

	@BeforeClass
	public static void open() {
		newGame("Kabu");
	}

	static void price(int p, int held, int cash) {
		set(() -> {
			PRICE[0][0] = p;
			HELD[0][0] = held;
			K[5] = cash;
		});
	}

	@Test
	public void a_buySellAndShowTheAveragePrice() {
		calm();
		price(1800, 0, 1000000);
		keys('1');
		assertEquals(21, oapgameshop.ModeForm);
		keys(FIRE);
		assertEquals(22, oapgameshop.ModeForm);
		// The default quantity offered is 50 shares.
		assertEquals(50, oapgameshop.SyohinNyukaTempKazu);
		keys(FIRE);
		assertEquals(22, oapgameshop.ModeCaption);
		assertEquals(50, HELD[0][0]);
		assertEquals(1000000 - 94500, K[5]);
		keys(FIRE, '1', DOWN, DOWN, FIRE);
		assertEquals(32, oapgameshop.ModeCaption);
		// HELD[1][0] holds the total paid, so dividing it by the shares held gives the average of
		// 1890.
		assertEquals(94500 / 50, HELD[1][0] / HELD[0][0]);
		keys(FIRE);
		assertEquals(21, oapgameshop.ModeForm);
		price(2000, 50, 0);
		keys(UP, FIRE);
		assertEquals(23, oapgameshop.ModeForm);
		keys(FIRE);
		assertEquals(23, oapgameshop.ModeCaption);
		assertEquals(0, HELD[0][0]);
		assertEquals(88000, K[5]);
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void b_ratesAreTakenPerShareAndHoldingsStopAt3000() {
		calm();
		// With 2990 held, only 10 more fit under 3000, so the quantity starts at 10 and UP cannot
		// raise it. At 333 a share costs 349 (333 × 1.05 = 349.65, rounded down).
		price(333, 2990, 1000000);
		keys('1', FIRE);
		assertEquals(10, oapgameshop.SyohinNyukaTempKazu);
		keys(UP);
		assertEquals(10, oapgameshop.SyohinNyukaTempKazu);
		keys(FIRE);
		assertEquals(3000, HELD[0][0]);
		assertEquals(1000000 - 349 * 10, K[5]);
		keys(FIRE, '1', FIRE);
		assertEquals(25, oapgameshop.ModeCaption);
		keys(FIRE, DOWN, FIRE);
		assertEquals(50, oapgameshop.SyohinNyukaTempKazu);
		keys(FIRE);
		// Selling 50 at 333 pays 293 a share (333 × 0.88 = 293.04, rounded down) on top of the
		// 3490 already spent.
		assertEquals(1000000 - 3490 + 293 * 50, K[5]);
		keys(FIRE);
	}

	@Test
	public void c_noCashOrNoSharesIsRefused() {
		calm();
		price(1800, 0, 1000);
		// 1000 cash cannot pay for 50 shares at 1890, so caption 3 appears and nothing is bought.
		// Selling with none held gives caption 24 instead.
		keys('1', FIRE, FIRE);
		assertEquals(3, oapgameshop.ModeCaption);
		assertEquals(0, HELD[0][0]);
		keys(FIRE);
		assertEquals(22, oapgameshop.ModeForm);
		soft1();
		keys(DOWN, FIRE);
		assertEquals(24, oapgameshop.ModeCaption);
		keys(FIRE, '1');
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void d_pricesMoveWithTheMarket() {
		calm();
		final int[] before = new int[6];
		for (int i = 0; i < 6; i++) {
			before[i] = PRICE[i][0];
		}
		set(() -> K[3] = 8);
		waitFor("a price change", () -> {
			for (int i = 0; i < 6; i++) {
				if (PRICE[i][0] != before[i]) {
					return true;
				}
			}
			return false;
		});
		// The first price move must happen between hours 9 and 15.
		assertTrue(K[3] >= 9 && K[3] <= 15);
	}
}
