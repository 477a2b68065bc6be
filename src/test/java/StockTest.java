/*
 * Works on the stock list, the second main-screen column, which open() reaches with RIGHT. row()
 * forces MainFormX, ZaikoCamera and ZaikoIndex so that FIRE opens the menu for the chosen
 * ZaikoPoint entry. ZaikoPoint holds products in list order, then 99 for the add row, then -1, and
 * K[24] counts the entries including the 99. Tests run in name order because the product a_ adds
 * is still there in later tests.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/** Jobs 5 and 6: the stock list, its product menu, and adding a product. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StockTest extends Game {
	static final int[] K = oapgameshop.K2_H, Z = oapgameshop.ZaikoPoint;
	static final int[][] S = oapgameshop.SyohinK_H;

	@BeforeClass
	public static void open() {
		newGame("Stock");
		keys(RIGHT);
	}

	static void row(int i) {
		set(() -> {
			oapgameshop.MainFormX = 1;
			oapgameshop.ZaikoCamera = 0;
			oapgameshop.ZaikoIndex = i;
		});
	}

	@Test
	public void a_theLastRowAddsAProductUpToTheStarsLimit() {
		calm();
		assertEquals(1, oapgameshop.MainFormX);
		assertEquals(4, K[24]);
		row(0);
		// UP from row 0 wraps to row 3, the add row holding 99.
		keys(UP);
		assertEquals(99, Z[3]);
		assertEquals(3, oapgameshop.ZaikoIndex);
		keys(FIRE);
		assertEquals(13, oapgameshop.ModeForm);
		int p = oapgameshop.List[0];
		assertEquals(0, S[9][p]);
		// Adding product p puts it where the 99 was, moves the 99 one place on to index 4 and
		// raises K[24] to 5.
		keys(FIRE);
		assertEquals(1, S[9][p]);
		assertEquals(p, Z[3]);
		assertEquals(99, Z[4]);
		assertEquals(5, K[24]);
		assertEquals(8, oapgameshop.ModeCaption);
		keys(FIRE);
		assertEquals(20, oapgameshop.ModeForm);
		soft1();
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
		// one star carries four products
		row(4);
		// Row 4 now holds the add marker, and choosing it with five products must give form 15
		// with caption 26.
		keys(FIRE);
		assertEquals(15, oapgameshop.ModeForm);
		assertEquals(26, oapgameshop.ModeCaption);
		keys(FIRE);
	}

	@Test
	public void b_moveUpOrderCancelAndInfo() {
		calm();
		final int a = Z[0], b = Z[1];
		row(1);
		keys(FIRE);
		assertEquals(12, oapgameshop.ModeForm);
		// Moving row 1 up swaps the first two entries and moves the cursor to row 0.
		keys(FIRE);
		assertEquals(b, Z[0]);
		assertEquals(a, Z[1]);
		assertEquals(0, oapgameshop.ZaikoIndex);

		set(() -> S[18][b] = 2);
		// At level 2 one unit costs S[13] minus twice S[22]; the order form then offers 30 by
		// default, due in 2 days.
		int unit = S[13][b] - 2 * S[22][b], cash = K[5];
		keys(FIRE, DOWN, DOWN, FIRE);
		assertEquals(10, oapgameshop.ModeForm);
		assertEquals(30, oapgameshop.SyohinNyukaTempKazu);
		keys(FIRE);
		assertEquals(1, oapgameshop.ModeCaption);
		assertEquals(cash - 30 * unit, K[5]);
		assertEquals(2, S[3][b]);
		assertEquals(30, S[4][b]);
		keys(FIRE);

		// Cancelling opens caption 6 with YesNoX at 1. LEFT then FIRE confirms, which must refund
		// the full cost and clear S[3].
		keys(FIRE, DOWN, DOWN, FIRE);
		assertEquals(6, oapgameshop.ModeCaption);
		assertEquals(1, oapgameshop.YesNoX);
		keys(LEFT, FIRE);
		assertEquals(cash, K[5]);
		assertEquals(0, S[3][b]);

		set(() -> K[5] = 100);
		// With 100 cash the order must be refused with caption 3, and no order placed.
		keys(FIRE, DOWN, DOWN, FIRE, FIRE);
		assertEquals(3, oapgameshop.ModeCaption);
		assertEquals(0, S[3][b]);
		keys(FIRE);
		assertEquals(10, oapgameshop.ModeForm);
		soft1();
		keys(DOWN, FIRE);
		assertEquals(9, oapgameshop.ModeForm);
		soft1();
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void c_autoOrderIsSetInForm20() {
		calm();
		final int p = Z[0];
		set(() -> {
			S[7][p] = 10;
			S[8][p] = 15;
		});
		row(0);
		keys(FIRE, DOWN, FIRE);
		assertEquals(20, oapgameshop.ModeForm);
		// This key path in form 20 must switch auto-order on (S[6] 1) and change S[7] from 10 to
		// 20 and S[8] from 15 to 5.
		keys(RIGHT, DOWN, FIRE, UP, FIRE, DOWN, FIRE, DOWN, FIRE, DOWN, FIRE);
		assertEquals(9, oapgameshop.ModeCaption);
		assertEquals(1, S[6][p]);
		assertEquals(20, S[7][p]);
		assertEquals(5, S[8][p]);
		keys(FIRE);
	}

	@Test
	public void d_ordersStopAt999InStock() {
		calm();
		final int p = Z[0];
		set(() -> {
			S[1][p] = 990;
			K[5] = 10000000;
		});
		row(0);
		keys(FIRE, DOWN, DOWN, FIRE);
		// 990 in stock leaves room for 9 under the 999 cap, so the quantity starts at 9 and UP
		// cannot raise it.
		assertEquals(9, oapgameshop.SyohinNyukaTempKazu);
		keys(UP);
		assertEquals(9, oapgameshop.SyohinNyukaTempKazu);
		keys(FIRE, FIRE);
		assertEquals(9, S[4][p]);
		set(() -> {
			S[3][p] = 0;
			S[1][p] = 999;
		});
		keys(FIRE, DOWN, DOWN, FIRE);
		// At 999 in stock, trying to order must give caption 14 instead of the order form.
		assertEquals(14, oapgameshop.ModeCaption);
		keys(FIRE);
	}

	@Test
	public void e_aProductIsDroppedOnlyOutsideOpeningHours() {
		calm();
		final int p = Z[0], next = Z[1], n = K[24];
		set(() -> K[3] = 10);
		row(0);
		// At hour 10 the drop must be refused with caption 15. After night() it must show caption
		// 2 and take effect.
		keys(FIRE, UP, FIRE);
		assertEquals(15, oapgameshop.ModeCaption);
		keys(FIRE);
		night();
		keys(FIRE, UP, FIRE);
		assertEquals(2, oapgameshop.ModeCaption);
		keys(FIRE);
		// Dropping must clear S[9] and S[1], shift the later entries up one place, lower K[24] by
		// one and leave 99 at n - 2 and -1 at n - 1.
		assertEquals(0, S[9][p]);
		assertEquals(0, S[1][p]);
		assertEquals(next, Z[0]);
		assertEquals(n - 1, K[24]);
		assertEquals(99, Z[n - 2]);
		assertEquals(-1, Z[n - 1]);
	}
}
