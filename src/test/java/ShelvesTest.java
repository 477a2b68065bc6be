/*
 * Sets TanaPoint, the shelf type in each of the 14 slots with -1 for an empty slot, then calls
 * CommonCode(0) to recompute capacity and the shelf tables, or CommonCode(5) for popularity, and
 * checks the results. a_ goes through the shelf menu to buy a shelf and remove it again. trim
 * removes the shelf in slot 0 over chosen stock levels to see how stock is cut back to the
 * remaining capacity.
 */
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/** Job 7: shelves; the capacity, popularity and stock rules that rest on them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShelvesTest extends Game {
	static final int[] K = oapgameshop.K2_H, T = oapgameshop.TanaPoint;
	static final int[][] S = oapgameshop.SyohinK_H;

	@BeforeClass
	public static void open() {
		newGame("Shelf");
	}

	static void shelves(int... slotAndType) {
		set(() -> {
			for (int i = 0; i < 14; i++) {
				T[i] = -1;
			}
			for (int i = 0; i < slotAndType.length; i += 2) {
				T[slotAndType[i]] = slotAndType[i + 1];
			}
			// Called inside set, so the recomputed tables are in place before the timer runs
			// again.
			g.CommonCode(0);
		});
	}

	@Test
	public void a_buyAShelfForAnEmptySpotAndRemoveIt() {
		calm();
		menu(1, 0);
		assertEquals(6, oapgameshop.ModeForm);
		assertEquals(0, oapgameshop.TanaIndex);
		assertEquals(-1, T[0]);
		int cash = K[5], room = oapgameshop.TanaSyunouMax;
		keys(FIRE);
		assertEquals(11, oapgameshop.ModeForm);
		assertEquals(0, oapgameshop.List[0]);
		keys(FIRE);
		assertEquals(6, oapgameshop.ModeForm);
		assertEquals(0, T[0]);
		// A type 0 shelf must cost 160000 and add 25 to TanaSyunouMax.
		assertEquals(cash - 160000, K[5]);
		assertEquals(room + 25, oapgameshop.TanaSyunouMax);

		set(() -> K[3] = 12);
		keys(FIRE, FIRE);
		assertEquals(13, oapgameshop.ModeCaption);
		keys(FIRE);
		night();
		keys(FIRE, FIRE);
		assertEquals(11, oapgameshop.ModeCaption);
		keys(FIRE);
		assertEquals(6, oapgameshop.ModeForm);
		assertEquals(-1, T[0]);
		assertEquals(room, oapgameshop.TanaSyunouMax);
		keys(RIGHT);
		assertEquals(1, oapgameshop.TanaIndex);
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void b_storageShelvesMakeTheCapacityAndEveryShelfItsType() {
		shelves(0, 4, 3, 2, 5, 9);
		// Slots 0 and 3 (types 4 and 2) must appear in KauTanaPoint in slot order, with K[25]
		// counting them as 2. TanaSetti[9] must list slot 5, the only type 9 shelf.
		assertEquals(150, oapgameshop.TanaSyunouMax);
		assertEquals(2, K[25]);
		assertEquals(0, oapgameshop.KauTanaPoint[0]);
		assertEquals(3, oapgameshop.KauTanaPoint[1]);
		assertEquals(1, oapgameshop.TanaSettiMax[9]);
		assertEquals(5, oapgameshop.TanaSetti[9][0]);
		assertEquals(0, oapgameshop.TanaSettiMax[5]);
	}

	@Test
	public void c_popularityWeighsShelvesTheirSlotsAndCarriedProducts() {
		shelves(3, 7, 0, 0, 5, 8, 12, 5);
		set(() -> {
			for (int i = 0; i < oapgameshop.SyohinMax; i++) {
				S[9][i] = 0;
			}
			S[9][1] = 1;
			S[15][1] = 8;
			g.CommonCode(5);
		});
		// 7 doubled in slot 3, 2 for a storage shelf, 5 for type 8, 4 for type 5, and 8 / 3
		assertEquals(14 + 2 + 5 + 4 + 2, K[10]);
	}

	@Test
	public void d_removingAShelfTrimsTheStockToWhatStillFits() {
		calm();
		// 300 stock must be cut to 200 over three products: 200 / 3 is 66 with 2 left over, so the
		// first two keep 67 and the last keeps 66.
		assertEquals(200, trim(new int[] {100, 100, 100}, 0, 4, 1, 4, 2, 4));
		assertEquals(67, S[1][oapgameshop.ZaikoPoint[0]]);
		assertEquals(66, S[1][oapgameshop.ZaikoPoint[2]]);
		// the last product holds less than its share: the ones before it give up the rest
		assertEquals(50, trim(new int[] {60, 60, 5}, 0, 4, 1, 0, 2, 0));
	}

	/** Removes the shelf in slot 0 over these stocks and shelves; returns the stock left. */
	static int trim(int[] stock, int... slotAndType) {
		final int[] z = oapgameshop.ZaikoPoint;
		shelves(slotAndType);
		set(() -> {
			for (int i = 0; i < 3; i++) {
				S[1][z[i]] = stock[i];
			}
			oapgameshop.ModeForm = 6;
			oapgameshop.TanaIndex = 0;
		});
		// Two FIRE presses remove the slot 0 shelf; caption 12 must appear when stock has to be
		// cut.
		keys(FIRE, FIRE);
		assertEquals(12, oapgameshop.ModeCaption);
		keys(FIRE);
		assertEquals(-1, T[0]);
		return S[1][z[0]] + S[1][z[1]] + S[1][z[2]];
	}
}
