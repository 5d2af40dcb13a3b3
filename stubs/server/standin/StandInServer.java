// Stand-in for the app's servers (news and offer-wall config at 203.0.113.10, statistics at
// api.example, update and pictures at *.appserver.example, the share logo). One local HTTP server
// that the app reaches as its HTTP proxy (http.proxyHost / http.proxyPort), so no address in the
// app changes and nothing leaves this machine. It serves <data>/<host>/<path>, writes "{self}" in
// a served .json or .php file as its own loopback address, pages the news list, records every
// request, answers posts with the file at their address, and prints each request it serves.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private final File data;
    private final HttpServer server;
    private final String self;
    /** Every request served, as "METHOD absolute-url body". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** Answers that take the place of a data file, by "host/path". */
    public final Map<String, String> answers = Collections.synchronizedMap(new HashMap<String, String>());

    public StandInServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        self = "127.0.0.1:" + server.getAddress().getPort();
    }

    private static StandInServer proxy;

    /** Starts a server on the data folder, once, and makes it the JVM's HTTP proxy. */
    public static synchronized StandInServer startAsProxy(File data) throws IOException {
        if (proxy == null) {
            proxy = new StandInServer(data);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(proxy.server.getAddress().getPort()));
        }
        return proxy;
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = uri.getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = exchange.getRequestMethod() + " " + (uri.getHost() != null ? uri : "http://" + self + uri) + (body.isEmpty() ? "" : " " + body);
        requests.add(line);
        Map<String, String> query = parse(uri.getRawQuery());
        byte[] answer;
        String override = answers.get(host + path);
        File file = new File(data, host + path);
        if (override != null) {
            answer = override.getBytes(StandardCharsets.UTF_8);
        } else if (query.containsKey("stype") && query.containsKey("page")) {
            answer = page(new File(data, host + path.replaceAll("\\.json$", "") + "/" + query.get("stype") + ".jsonl"),
                    Integer.parseInt(query.get("page")), Integer.parseInt(query.getOrDefault("ps", "10")));
        } else if (file.isFile()) {
            answer = Files.readAllBytes(file.toPath());
            if (path.endsWith(".json") || path.endsWith(".php")) {
                answer = new String(answer, StandardCharsets.UTF_8).replace("{self}", self).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            answer = null;
        }
        System.out.println("[stand-in server] " + line + " -> " + (answer == null ? 404 : 200));
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        if (answer != null) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        }
        exchange.close();
    }

    /** The items of one category, one a line: page {@code page} of {@code size}, as a JSON array. */
    private static byte[] page(File items, int page, int size) throws IOException {
        List<String> lines = items.isFile() ? Files.readAllLines(items.toPath()) : new ArrayList<String>();
        int from = Math.min(lines.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(lines.size(), from + size);
        return ("[" + String.join(",", lines.subList(from, to)) + "]").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
