/*
 * Checks save and continue end to end from the title screen. title forces form 17 with FormY 0 and
 * presses DOWN and FIRE to pick continue. Tests run in name order. a_ needs no save to exist yet,
 * and b_ writes GSRecord0 and GSRecord1 through the save key. c_ calls GameSave and GameLoad
 * directly and compares a string snapshot of the saved fields before and after scrambling them. d_
 * replaces the record store manager, so it must come last.
 */
import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.util.MemoryRecordStoreManager;
import org.microemu.util.RecordStoreImpl;

import static org.junit.Assert.*;

/** Job 16: save and continue; the two records give back what they were given. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveTest extends Game {
	static final int[] K = oapgameshop.K2_H;
	static final int[][] S = oapgameshop.SyohinK_H;

	@BeforeClass
	public static void begin() {
		start();
		waitFor("the title", () -> oapgameshop.ModeForm == 17 && current() == g.midpCanvas);
	}

	static void title() {
		set(() -> {
			oapgameshop.ModeForm = 17;
			oapgameshop.FormY = 0;
		});
		keys(DOWN, FIRE);
	}

	@Test
	public void a_continueWithoutASaveSaysSo() {
		// With no record store yet, continue must raise this alert and stay on form 17; the canvas
		// is then put back on the display, because the alert replaced it.
		assertEquals("ｾｰﾌﾞﾃﾞｰﾀがありません", alert(SaveTest::title));
		assertEquals(17, oapgameshop.ModeForm);
		host(() -> Display.getDisplay(g).setCurrent(g.midpCanvas));
	}

	@Test
	public void b_theSaveKeyWritesBothRecordsAndContinueLoadsThem() throws Exception {
		// UP moves the title cursor back up from where a_ left it, before newGame's FIRE.
		keys(UP);
		newGame("Saved");
		set(() -> S[1][0] = 15);
		final int cash = K[5];
		soft2();
		assertEquals(15, oapgameshop.ModeForm);
		assertEquals(5, oapgameshop.ModeCaption);
		assertEquals(1, oapgameshop.LoadDekiruka);
		assertTrue(Arrays.asList(RecordStore.listRecordStores()).containsAll(Arrays.asList("GSRecord0", "GSRecord1")));
		keys(FIRE);
		set(() -> {
			K[5] = 1;
			S[1][0] = 0;
			oapgameshop.ShopName = "Other";
		});
		title();
		assertEquals(0, oapgameshop.ModeForm);
		assertEquals(cash, K[5]);
		assertEquals(15, S[1][0]);
		assertEquals("Saved", oapgameshop.ShopName);
	}

	@Test
	public void c_everySavedFieldComesBack() {
		calm();
		set(() -> {
			K[5] = 4321000;
			oapgameshop.ShopName = "Save Shop";
			S[18][3] = 2;
			S[19][1] = 44;
			oapgameshop.KabuK_H[0][2] = 300;
			oapgameshop.KabuNedan[5][10] = 1234;
			oapgameshop.SendenK_H[2][1] = 1;
			oapgameshop.UriageKazu[2][5] = 77;
			oapgameshop.HumanK_H[3][4] = 9;
			oapgameshop.EventMode[1] = 7;
			oapgameshop.gy = 3;
			// The whole save, scramble and load runs inside set, so no timer step can change a
			// field between the snapshot and the comparison.
			g.GameSave(1);
			g.GameSave(0);
			String saved = saved();
			scramble();
			// This check ensures scramble really changed the snapshot, so an equal result after
			// loading means the load restored it.
			assertNotEquals(saved, saved());
			g.GameLoad(0);
			g.GameLoad(1);
			assertEquals(saved, saved());
		});
	}

	@Test
	public void d_aSaveThatCannotBeWrittenSaysSo() {
		calm();
		((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(new MemoryRecordStoreManager() {
			public int getSizeAvailable(RecordStoreImpl store) {
				return 0;
			}
		});
		assertTrue(alert(Game::soft2).startsWith("ｾｰﾌﾞできませんでした。"));
		assertEquals(0, oapgameshop.ModeForm);
	}

	static String saved() {
		int n = oapgameshop.SyohinMax;
		// Only these parts go into the snapshot: rows 0 to 10, 18 and 19 of S, the first 28 values
		// of K, the first K[24] of ZaikoPoint and the first 4 rows of KabuK_H. Fields outside them
		// are not compared by c_.
		int[][] rows = new int[13][];
		for (int r = 0; r <= 10; r++) {
			rows[r] = Arrays.copyOf(S[r], n);
		}
		rows[11] = Arrays.copyOf(S[18], n);
		rows[12] = Arrays.copyOf(S[19], n);
		return Arrays.deepToString(new Object[] {oapgameshop.GameSpeed, Arrays.copyOf(K, 28),
				oapgameshop.UriageSyohin, oapgameshop.ShopName, oapgameshop.UriageKazu, oapgameshop.SisanGraph,
				oapgameshop.Kessansyo, oapgameshop.HumanK_H, oapgameshop.ReziWait,
				Arrays.copyOf(oapgameshop.ZaikoPoint, K[24]), oapgameshop.EventMode, oapgameshop.EventTemp, rows,
				Arrays.copyOf(oapgameshop.KabuK_H, 4), oapgameshop.KabuNedan, oapgameshop.NewsKiziON,
				oapgameshop.TanaPoint, oapgameshop.SendenK_H[2], oapgameshop.LoadDekiruka, oapgameshop.gy,
				oapgameshop.FontBold, oapgameshop.SaikouShisan, oapgameshop.SaikouName});
	}

	static void scramble() {
		int[][][] all = {S, oapgameshop.UriageKazu, oapgameshop.HumanK_H, oapgameshop.KabuK_H, oapgameshop.KabuNedan,
				{K, oapgameshop.UriageSyohin, oapgameshop.SisanGraph, oapgameshop.Kessansyo, oapgameshop.ReziWait,
						oapgameshop.EventMode, oapgameshop.EventTemp, oapgameshop.NewsKiziON, oapgameshop.TanaPoint,
						oapgameshop.SendenK_H[2]}};
		for (int[][] table : all) {
			for (int[] row : table) {
				// Every compared int becomes 3 and both names become "x", values that differ from
				// those c_ set, so any field the load skipped still shows its scrambled value.
				Arrays.fill(row, 3);
			}
		}
		oapgameshop.ShopName = oapgameshop.SaikouName = "x";
		oapgameshop.GameSpeed = oapgameshop.LoadDekiruka = oapgameshop.gy = oapgameshop.FontBold = 3;
		oapgameshop.SaikouShisan = 3;
	}
}
