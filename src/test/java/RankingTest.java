/*
 * Starts a separate Java process running stubs/RankingServer.java on a free loopback port and
 * points the http proxy properties at it, so the game's ranking upload reaches that process. send
 * sets a known cash value, opens the ranking screen and presses 送信, and the tests read back
 * netrank and nettime. b_ kills the process to check the failure alert, which is why the tests run
 * in name order.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static org.junit.Assert.*;

/** Job 15: the online ranking, sent through the proxy setting to the stubs/ stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RankingTest extends Game {
	static Process server;

	@BeforeClass
	public static void startTheStandIn() throws Exception {
		int port;
		// Port 0 makes the system pick a free port; the socket is closed at once so the child
		// process can bind the same port.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/RankingServer.java", String.valueOf(port)).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the child prints a line containing "listening", so the game only starts
		// once the process is taking connections.
		assertTrue(out.readLine().contains("listening"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		newGame("Rank");
	}

	@AfterClass
	public static void stop() {
		server.destroy();
	}

	static void send(int cash) {
		calm();
		set(() -> {
			// SaikouShisan is cleared so the screen itself must copy the cash into it, as the
			// assert below checks.
			oapgameshop.SaikouShisan = 0;
			oapgameshop.K2_H[5] = cash;
		});
		menu(2, 4);
		assertEquals(16, oapgameshop.ModeForm);
		assertEquals(cash, oapgameshop.SaikouShisan);
		assertEquals("送信", g.softCommand2.getLabel());
		soft2();
	}

	@Test
	public void a_theRankComesFromTheScoresTheServerHolds() {
		// 1300000 must rank 1. A later 900000 must rank 2 against the scores the process has kept
		// since then.
		send(1300000);
		assertEquals(2, oapgameshop.nettime);
		assertEquals("1", oapgameshop.netrank);
		soft1();
		send(900000);
		assertEquals("2", oapgameshop.netrank);
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}

	@Test
	public void b_anUnreachableServerShowsTheAlertAndTheGameGoesOn() throws Exception {
		server.destroy();
		server.waitFor();
		String said = alert(() -> send(800000));
		assertTrue(said, said.startsWith("通信を許可し電波状態を確認して下さい。"));
		assertEquals(0, oapgameshop.nettime);
		soft1();
		assertEquals(0, oapgameshop.ModeForm);
	}
}
