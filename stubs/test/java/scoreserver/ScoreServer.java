// Stand-in for the game's score server (score upload and leaderboard pages), keeping everything in memory.
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	static class Row {
		int id;
		String game, name, email;
		long score = Long.MIN_VALUE;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		start(port);
		System.out.println("Score server stand-in on http://127.0.0.1:" + port + "/sc/");
	}

	public static HttpServer start(int port) throws IOException {
		Map<String, Row> rows = new LinkedHashMap<>();
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.createContext("/sc/score.jsp", x -> {
			Map<String, String> f = form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			synchronized (rows) {
				Row r = rows.computeIfAbsent(f.get("game_id") + "\n" + f.get("mark"), k -> new Row());
				if (r.id == 0) {
					r.id = rows.size();
					r.game = f.get("game_id");
				}
				r.score = Math.max(r.score, Long.parseLong(f.get("score")));
				r.name = f.get("name");
				r.email = f.get("email");
			}
			send(x, "text/plain", "OK");
		});
		s.createContext("/sc/GetDC", x -> {
			Map<String, String> q = form(x.getRequestURI().getRawQuery());
			int p = Integer.parseInt(q.get("page"));
			List<Row> l = new ArrayList<>();
			synchronized (rows) {
				for (Row r : rows.values())
					if (r.game.equals(q.get("game_id")))
						l.add(r);
			}
			l.sort(Comparator.comparingLong((Row r) -> -r.score).thenComparingInt(r -> r.id));
			StringBuilder b = new StringBuilder("<results count=\"" + l.size() + "\">");
			for (int i = (p - 1) * 30; i >= 0 && i < Math.min(l.size(), p * 30); i++) {
				Row r = l.get(i);
				b.append("<items><id>").append(r.id).append("</id><name>").append(esc(r.name))
						.append("</name><score>").append(r.score).append("</score><email>").append(esc(r.email))
						.append("</email></items>");
			}
			send(x, "text/xml", b.append("</results>").toString());
		});
		s.start();
		return s;
	}

	static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		for (String kv : s == null ? new String[0] : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0)
				m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static void send(HttpExchange x, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		x.sendResponseHeaders(200, b.length);
		x.getResponseBody().write(b);
		x.close();
	}
}
