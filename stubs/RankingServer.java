/*
 * Stand-in for the game's ranking server (a game's server that can't be had here).
 * It is not the real server: it answers the one request rank() sends, a POST of
 * "m=xyz3&u=<best assets>&s=<shop name>" to /cgi-bin/appli/gameshop/ranking.cgi, keeps the scores
 * it receives while it runs, and replies with the rank of the score just sent among them.
 *
 * Start: java stubs/RankingServer.java [port]   (default 8099, loopback only)
 * Point the game at it with the JVM's proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class RankingServer {
	static final List<Long> scores = new ArrayList<Long>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/cgi-bin/appli/gameshop/ranking.cgi", RankingServer::rank);
		server.start();
		System.out.println("ranking stand-in listening on 127.0.0.1:" + port);
	}

	static void rank(HttpExchange ex) throws IOException {
		int status = 200;
		String reply;
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				throw new IllegalArgumentException("POST only");
			}
			String u = field(read(ex.getRequestBody()), "u");
			long score = Long.parseLong(u == null ? "" : u.trim());
			int rank = 1;
			synchronized (scores) {
				for (long s : scores) {
					if (s > score) {
						rank++;
					}
				}
				scores.add(score);
			}
			reply = String.valueOf(rank);
		} catch (RuntimeException e) {
			status = 400;
			reply = "bad request: " + e.getMessage();
		}
		byte[] out = reply.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n = in.read(buf); n >= 0; n = in.read(buf)) {
			b.write(buf, 0, n);
		}
		return new String(b.toByteArray(), "UTF-8");
	}

	static String field(String body, String name) {
		for (String pair : body.split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return null;
	}
}
