/*
 * Shared base for every test class. start boots the MIDlet once into the static g, and every
 * helper acts on that one instance, so game state carries over between tests and classes in the
 * same JVM. Input goes through host, which queues work on the display's serial thread and blocks
 * until it has run, so a key's effects are visible as soon as keys returns. Changes made by the
 * timer are awaited by polling with waitFor. set pauses the timer through GameStart so state can
 * be changed without a step racing it. calm and night build on set to give each test the same
 * quiet starting point.
 */
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Test helper: starts the MIDlet once per test JVM the way the host does (MicroEmulator's
 * Headless) and drives it as a player does, through keyPressed and the soft keys.
 */
public class Game {
	static final int UP = Canvas.KEY_NUM2, LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6,
			DOWN = Canvas.KEY_NUM8, FIRE = Canvas.KEY_NUM5;
	static oapgameshop g;

	interface Cond {
		boolean ok();
	}

	/**
	 * Synchronized together with the null check, so classes that each call newGame or start boot
	 * Headless only once and later callers get the same g.
	 */
	static synchronized oapgameshop start() {
		if (g == null) {
			// The arguments ask for in-memory record stores, which SaveTest relies on when it
			// expects no save at its first run.
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "oapgameshop"});
			g = (oapgameshop) MIDletBridge.getCurrentMIDlet();
		}
		return g;
	}

	/** Runs r on the emulator's event thread, where the host delivers keys and commands. */
	static void host(Runnable r) {
		final CountDownLatch done = new CountDownLatch(1);
		// A one-element array lets the lambda hand a RuntimeException from the event thread back
		// here, where it is rethrown on the test thread.
		final RuntimeException[] failed = new RuntimeException[1];
		Display.getDisplay(g).callSerially(() -> {
			try {
				r.run();
			} catch (RuntimeException e) {
				failed[0] = e;
			} finally {
				// The countdown sits in finally, so the waiting test thread is released even when
				// r throws.
				done.countDown();
			}
		});
		try {
			// If r has not finished after 60 seconds, the test fails with this message instead of
			// hanging.
			assertTrue("the event thread is stuck", done.await(60, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (failed[0] != null) {
			throw failed[0];
		}
	}

	static void keys(int... codes) {
		for (int c : codes) {
			// Each code gets its own host call, so every key sees all the effects of the key
			// before it.
			host(() -> g.midpCanvas.keyPressed(c));
		}
	}

	/** The left soft key of the code: ﾒﾆｭｰ or 戻る (KeyFlag 6). */
	static void soft1() {
		host(() -> g.commandAction(g.softCommand1, g.midpCanvas));
	}

	/** The other soft key: ｾｰﾌﾞ, 切替, 接続 or 送信 (KeyFlag 5). */
	static void soft2() {
		host(() -> g.commandAction(g.softCommand2, g.midpCanvas));
	}

	/** The name form's 決定 key with this name typed. */
	static void name(String s) {
		host(() -> {
			oapgameshop.text1.setString(s);
			g.commandAction(g.softCommand4, oapgameshop.form);
		});
	}

	static void waitFor(String what, Cond c) {
		// Polls every 10 ms for up to 60 seconds; the condition runs on the test thread and reads
		// the game's static fields directly.
		long end = System.currentTimeMillis() + 60000;
		while (!c.ok()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static Displayable current() {
		return Display.getDisplay(g).getCurrent();
	}

	/** Runs the action and returns the text of the Alert it puts on the display. */
	static String alert(Runnable action) {
		final Displayable before = current();
		action.run();
		// The wait needs an Alert that differs from the displayable shown before the action, so an
		// alert that was already up does not end it.
		waitFor("an alert", () -> current() instanceof Alert && current() != before);
		return ((Alert) current()).getString();
	}

	/** The lines NewsLine made, joined again. */
	static String news() {
		String s = "";
		// NewsMax is an inclusive bound, so NewsMax + 1 lines are joined.
		for (int i = 0; i <= oapgameshop.NewsMax; i++) {
			s += oapgameshop.NewsText[i];
		}
		return s;
	}

	/** Menu column x (ｼｽﾃﾑ, 行動, 情報, ﾍﾙﾌﾟ), row y, opened from the main screen with the ﾒﾆｭｰ key. */
	static void menu(int x, int y) {
		soft1();
		assertEquals("the menu is open", 1, oapgameshop.ModeMenu);
		// These loops press keys until the cursor matches and have no timeout, so they rely on the
		// menu reaching column x and row y.
		while (oapgameshop.MenuX != x) {
			keys(RIGHT);
		}
		while (oapgameshop.MenuY != y) {
			keys(DOWN);
		}
		keys(FIRE);
	}

	/** From the title screen: new game under this name, through the help pages to the main screen. */
	static void newGame(String name) {
		start();
		waitFor("the title", () -> oapgameshop.ModeForm == 17 && current() == g.midpCanvas);
		keys(FIRE);
		waitFor("the name form", () -> current() == oapgameshop.form);
		name(name);
		// If naming leads to form 2, one FIRE moves on to the main screen; otherwise the game is
		// already there.
		if (oapgameshop.ModeForm == 2) {
			keys(FIRE);
		}
	}

	/**
	 * The main screen in a quiet week in May of year 2 before opening, so that no timed event
	 * interrupts a test, with no order on the way and no auto-order set.
	 */
	static void calm() {
		set(() -> {
			for (int i = 0; i < oapgameshop.SyohinMax; i++) {
				oapgameshop.SyohinK_H[3][i] = 0;
				oapgameshop.SyohinK_H[6][i] = 0;
			}
			oapgameshop.ModeForm = 0;
			oapgameshop.ModeMenu = 0;
			int[] k = oapgameshop.K2_H;
			k[0] = 2;
			k[1] = 5;
			k[2] = 1;
			night();
			k[18] = 99;
			k[20] = 0;
			for (int i = 0; i < oapgameshop.NewsKiziON.length; i++) {
				oapgameshop.NewsKiziON[i] = -1;
			}
		});
	}

	/**
	 * Sets up state while the timer is held (GameStart 0 makes it skip), after letting a step
	 * that is under way finish, so that the step cannot overwrite what the test sets.
	 */
	static void set(Runnable r) {
		// r runs on the test thread, not through host; GameStart goes back to 1 only after r
		// returns.
		oapgameshop.GameStart = 0;
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		r.run();
		oapgameshop.GameStart = 1;
	}

	/** One o'clock: the shop is closed and no customer comes. */
	static void night() {
		oapgameshop.K2_H[3] = 1;
		oapgameshop.K2_H[4] = 0;
	}
}
