/*
 * Stand-in for the app's backend and for the remote config service: a small HTTP server on
 * loopback, with an HTTPS side for the code's fixed hosts. It serves the remote config (config.json, whose values point the app at this server)
 * and the API answers that the *Api classes beside it compute from the files in stubs/standin.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    public static final int DEFAULT_PORT = 8765;
    private static StandInServer running;

    public interface Handler {
        String handle(Map<String, String> query, String client) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        route("/config", (query, client) -> read("config.json").replace("{base}", base()));
        CatalogApi.register(this);
        PlayerApi.register(this);
        DetailApi.register(this);
    }

    /** Starts the server once per JVM on -Dstandin.port (default 8765). */
    public static synchronized StandInServer startDefault() throws IOException {
        if (running == null) {
            running = new StandInServer(Integer.getInteger("standin.port", DEFAULT_PORT));
            running.http.start();
            running.startHttps();
        }
        return running;
    }

    /**
     * The HTTPS side on 127.0.0.1:443 for the code's fixed hosts (the run's hosts file sends them
     * here), with the key the build makes. When the port is taken, as by another run's server, this
     * run has no HTTPS side and the fixed hosts answer nothing it trusts.
     */
    private void startHttps() {
        char[] password = "standin".toCharArray();
        try (InputStream in = new FileInputStream("target/standin.jks")) {
            KeyStore keys = KeyStore.getInstance("JKS");
            keys.load(in, password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
            keyManagers.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::serve);
            https.start();
        } catch (Exception e) {
            System.out.println("stand-in server: no HTTPS side here (" + e + ")");
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Reads a data file of stubs/standin. */
    public static String read(String name) throws IOException {
        File dir = new File("stubs/standin");
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                answer = "not found";
            } else {
                answer = handler.handle(parse(exchange.getRequestURI().getRawQuery()),
                        exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }
}
