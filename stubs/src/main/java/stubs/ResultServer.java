package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's result server, which is not here. It answers
 * GET .../resultappapi2.php?state=XX, on any host, with a JSON array of the results of state XX in
 * results.tsv (keys img, url and name), and serves the files in images/ that those results name.
 * start() runs it on a free port of this machine and points http.proxyHost and http.proxyPort at
 * it, so the apps' HTTP requests to their own Base_Url hosts reach it.
 */
public class ResultServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                String path = uri.getPath();
                try {
                    byte[] body;
                    if (path.endsWith("/resultappapi2.php")) {
                        body = results(uri).getBytes(StandardCharsets.UTF_8);
                    } else {
                        InputStream image = ResultServer.class.getResourceAsStream(
                                "/images/" + path.substring(path.lastIndexOf('/') + 1));
                        if (image == null) {
                            exchange.sendResponseHeaders(404, -1);
                            return;
                        }
                        body = image.readAllBytes();
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } catch (Exception e) {
                    e.printStackTrace();
                    exchange.sendResponseHeaders(500, -1);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** The results of the state that the query names; each image is resolved against the request. */
    static String results(URI uri) throws Exception {
        String state = null;
        for (String parameter : String.valueOf(uri.getQuery()).split("&")) {
            if (parameter.startsWith("state=")) {
                state = parameter.substring("state=".length());
            }
        }
        JSONArray array = new JSONArray();
        BufferedReader data = new BufferedReader(new InputStreamReader(
                ResultServer.class.getResourceAsStream("/results.tsv"), StandardCharsets.UTF_8));
        for (String line; (line = data.readLine()) != null; ) {
            String[] fields = line.split("\t");
            if (fields[0].equals(state)) {
                JSONObject result = new JSONObject();
                result.put("name", fields[1]);
                result.put("url", fields[2]);
                result.put("img", uri.resolve("images/" + fields[3]).toString());
                array.put(result);
            }
        }
        return array.toString();
    }
}
