/*
 * Steps the game from start-up through the title menu, the name form and the help pages as one
 * session, then checks each screen's soft key labels. The tests run in name order and each one
 * starts where the one before left off, reading and setting the static fields of oapgameshop
 * directly.
 */
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/** Jobs 1 to 3: start, new game, help; and the soft key labels the screens ask for. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleTest extends Game {

	@Test
	public void a_startLoadsImagesAndTextsAndShowsTheTitle() {
		start();
		waitFor("the title", () -> oapgameshop.ModeForm == 17 && current() == g.midpCanvas);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				assertNotNull(oapgameshop.imgHuman[i][j]);
			}
		}
		assertNotNull(oapgameshop.imgTana[9]);
		assertNotNull(oapgameshop.imgTitle2);
		assertEquals("はじめから", oapgameshop.TextFile[47]);
		assertFalse(oapgameshop.TextFile[376].isEmpty());
		// three items: down wraps from the third back to the first
		keys(DOWN, DOWN);
		assertEquals(2, oapgameshop.FormY);
		keys(DOWN);
		assertEquals(0, oapgameshop.FormY);
	}

	@Test
	public void b_newGameRefusesBadNamesThenOpensTheHelpPages() {
		keys(FIRE);
		waitFor("the name form", () -> current() == oapgameshop.form);
		// Both the empty name and the 18-letter one get the length alert, and a comma gets an
		// alert of its own.
		assertEquals("全角9文字以内にして下さい", alert(() -> name("")));
		assertEquals("全角9文字以内にして下さい", alert(() -> name("WWWWWWWWWWWWWWWWWW")));
		assertEquals(",は使えません…", alert(() -> name("a,b")));
		assertEquals(17, oapgameshop.ModeForm);
		name("Akane");
		assertEquals("Akane", oapgameshop.ShopName);
		// A first play goes on to mode 2, the help pages that c_ steps through.
		assertEquals(2, oapgameshop.ModeForm);
		waitFor("the canvas", () -> current() == g.midpCanvas);
	}

	@Test
	public void c_helpHasTenPagesAndClosesToTheMainScreen() {
		assertEquals(10, oapgameshop.ListMax);
		keys(LEFT);
		// Left from page 0 wraps to 9, and two rights from 9 go to 0 and then to 1.
		assertEquals(9, oapgameshop.FormX);
		keys(RIGHT, RIGHT);
		assertEquals(1, oapgameshop.FormX);
		keys(FIRE);
		assertEquals(0, oapgameshop.ModeForm);
		assertEquals("ﾒﾆｭｰ", g.softCommand1.getLabel());
		assertEquals("ｾｰﾌﾞ", g.softCommand2.getLabel());
		calm();
		// This menu choice reopens help at page 0, and soft key 1 closes it again.
		menu(3, 0);
		assertEquals(2, oapgameshop.ModeForm);
		assertEquals(0, oapgameshop.FormX);
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void d_aLaterPlayGoesStraightToTheMainScreen() {
		// With SaikouShisan non-zero and the mode put back to the title, naming skips the help
		// pages and lands on mode 0.
		oapgameshop.SaikouShisan = 1500000;
		oapgameshop.ModeForm = 17;
		keys(FIRE);
		waitFor("the name form", () -> current() == oapgameshop.form);
		name("Second");
		assertEquals(0, oapgameshop.ModeForm);
		assertEquals("ﾒﾆｭｰ", g.softCommand1.getLabel());
	}

	@Test
	public void e_softKeyLabelsFollowTheScreen() {
		// Each row is ModeForm, InfoFormX and the two expected labels, where an empty label means
		// the key shows nothing. The last row leaves ﾒﾆｭｰ in place for the check after the loop.
		String[][] cases = {{"18", "2", "戻る", "切替"}, {"3", "0", "戻る", "接続"}, {"16", "0", "戻る", "送信"},
				{"21", "0", "戻る", ""}, {"17", "0", "", ""}, {"0", "0", "ﾒﾆｭｰ", "ｾｰﾌﾞ"}};
		for (String[] c : cases) {
			oapgameshop.ModeForm = Integer.parseInt(c[0]);
			oapgameshop.InfoFormX = Integer.parseInt(c[1]);
			host(g::SoftKeyChange);
			assertEquals(c[2], g.softCommand1.getLabel());
			assertEquals(c[3], g.softCommand2.getLabel());
		}
		// a screen without labels of its own keeps the ones before it
		oapgameshop.ModeForm = 6;
		host(g::SoftKeyChange);
		assertEquals("ﾒﾆｭｰ", g.softCommand1.getLabel());
	}
}
