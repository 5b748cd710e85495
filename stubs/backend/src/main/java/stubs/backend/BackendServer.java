package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server (api.bank.example), not the real one. It serves the paths of the app's
 * InvestorApi over HTTPS on this machine, with the key whose certificate the app bundles as
 * R.raw.certificate, and keeps its state in memory. A hosts file (stubs/backend/hosts, given to the JVM as
 * -Djdk.net.hosts.file) points the app's host at it.
 */
public final class BackendServer {

    private static final String VERSION_STATUS = "/investor-app-v5/version-status";

    private final Gson gson = new Gson();
    private final HttpsServer server;
    private volatile String versionStatus = "ACCEPTED";
    private volatile String versionDescription = "";

    public BackendServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** What GET version-status answers: ACCEPTED, WARN or DEPRECATED, with the text the app shows. */
    public void setVersionStatus(String status, String description) {
        versionStatus = status;
        versionDescription = description;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        try (InputStream ignored = exchange.getRequestBody()) {
            if (route.equals("GET " + VERSION_STATUS)) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("status", versionStatus);
                body.put("description", versionDescription);
                reply(exchange, 200, body);
            } else {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", 404);
                body.put("message", "No such path: " + route);
                reply(exchange, 404, body);
            }
        }
    }

    private void reply(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendServer.class.getResourceAsStream("/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Starts the stand-in on port 443 (or the first argument) until the process ends. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        if (args.length > 2) {
            backend.setVersionStatus(args[1], args[2]);
        }
        backend.start();
        System.out.println("BackendServer ready");
    }
}
