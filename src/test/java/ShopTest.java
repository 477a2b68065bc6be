/*
 * Lets the timer run from chosen hours and checks what each step changes: sales, auto-orders,
 * deliveries and the calendar rollover, plus the money formatting of JG. No method order is fixed,
 * so each test starts with calm. unitCost recomputes a product's cost as S[13] minus S[22] for
 * each S[18] level. stockTotal sums S[1] over the first K[24] - 1 entries of ZaikoPoint, leaving
 * out the last entry, the 99 marker.
 */
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** Job 4: the timer runs the shop. */
public class ShopTest extends Game {
	static final int[] K = oapgameshop.K2_H;
	static final int[][] S = oapgameshop.SyohinK_H;

	@BeforeClass
	public static void open() {
		newGame("Clock");
		oapgameshop.GameSpeed = 0;
	}

	static int unitCost(int p) {
		return S[13][p] - S[22][p] * S[18][p];
	}

	static int stockTotal() {
		int n = 0;
		for (int i = 0; i < K[24] - 1; i++) {
			n += S[1][oapgameshop.ZaikoPoint[i]];
		}
		return n;
	}

	@Test
	public void customersBuyFromTheShelvesAndPayAtTheTill() {
		calm();
		final int cash = K[5], stock = stockTotal();
		set(() -> {
			K[3] = 5;
			// Hour 5 and K[27] = 30 are set so the timer reaches opening time and customers come;
			// the wait ends at the first recorded sale.
			K[27] = 30;
		});
		waitFor("a sale", () -> oapgameshop.UriageSyohin[0] > 0);
		assertTrue(K[5] > cash);
		assertTrue(stockTotal() < stock);
		assertTrue(oapgameshop.UriageKazu[0][0] > 0);
	}

	@Test
	public void autoOrderAt23AndDeliveryAt6() {
		calm();
		final int p = oapgameshop.ZaikoPoint[1], cash = K[5];
		set(() -> {
			S[1][p] = 5;
			S[5][p] = 0;
			S[6][p] = 1;
			S[7][p] = 10;
			S[8][p] = 12;
			K[3] = 22;
		});
		waitFor("23:00", () -> K[3] == 23);
		// With stock 5, S[7] 10 and S[8] 12, the 23:00 step must place an order of 12 due in 2
		// days and charge 12 × unitCost.
		assertEquals(2, S[3][p]);
		assertEquals(12, S[4][p]);
		assertEquals(cash - 12 * unitCost(p), K[5]);
		// a day later the order is one day from arriving
		set(() -> {
			S[3][p] = 1;
			K[3] = 5;
		});
		waitFor("6:00", () -> K[3] == 6);
		assertEquals(0, S[3][p]);
		// The 6:00 step must deliver the 12 ordered onto the 5 in stock, giving 17, and clear the
		// day count.
		assertEquals(17, S[1][p]);
	}

	@Test
	public void deliveryBeyondTheShelvesIsPaidBack() {
		calm();
		final int p = oapgameshop.ZaikoPoint[2], room = oapgameshop.TanaSyunouMax - stockTotal();
		final int stock = S[1][p], cash = K[5];
		set(() -> {
			S[3][p] = 1;
			S[4][p] = room + 8;
			K[3] = 5;
		});
		waitFor("6:00", () -> K[3] == 6);
		// Only room units fit on the shelves. The 8 beyond that must be paid back at unitCost
		// each.
		assertEquals(stock + room, S[1][p]);
		assertEquals(cash + 8 * unitCost(p), K[5]);
	}

	@Test
	public void weeksMonthsAndYearsRollOver() {
		calm();
		int rent = 0;
		for (int i = 0; i < 14; i++) {
			if (oapgameshop.TanaPoint[i] >= 0) {
				rent += oapgameshop.TanaK_H[1][oapgameshop.TanaPoint[i]];
			}
		}
		final int cash = K[5];
		set(() -> {
			K[1] = 12;
			K[2] = 4;
			K[3] = 23;
			oapgameshop.UriageKazu[0][0] = 7;
		});
		// From month 12, week 4, hour 23, midnight must bring year 3, month 1, week 1. It shifts
		// UriageKazu[0][0] into column 1, clears column 0 and charges the TanaK_H[1] cost of every
		// placed shelf.
		waitFor("midnight", () -> K[3] == 0);
		assertEquals(3, K[0]);
		assertEquals(1, K[1]);
		assertEquals(1, K[2]);
		assertEquals(7, oapgameshop.UriageKazu[0][1]);
		assertEquals(0, oapgameshop.UriageKazu[0][0]);
		assertEquals(cash - rent, K[5]);
	}

	@Test
	public void moneyIsShownWithThousandsSeparatorsAndSign() {
		assertEquals("0", g.JG(0));
		assertEquals("999", g.JG(999));
		assertEquals("1,000", g.JG(1000));
		assertEquals("-12,345", g.JG(-12345));
		assertEquals("1,200,000", g.JG(1200000));
		assertEquals("123,456,789", g.JG(123456789));
		// -2147483647 is the lowest value that has a positive counterpart in int.
		assertEquals("-2,147,483,647", g.JG(-2147483647));
	}
}
