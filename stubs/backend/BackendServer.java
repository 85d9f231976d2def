// Stand-in for the app's backend server (https://backend.example:8890/), which cannot be had here:
// a small HTTPS JSON server on this machine (the JDK's HttpsServer) doing the work in memory. Its
// key pair (backend.p12) holds the certificate the app trusts, src/main/assets/logger.cer, issued
// for localhost. Supervisors and union councils come from data.json beside this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final String X_ST = "YOUR_X_ST_KEY";
    private static final Gson GSON = new Gson();

    private final HttpsServer server;
    private final JsonObject data;
    /** Users by phone. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private volatile String failure;
    private long nextUserId = 100;

    public BackendServer(String folder, int port) throws Exception {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(folder, "data.json")), StandardCharsets.UTF_8), JsonObject.class);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get(folder, "backend.p12").toFile())) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
    }

    /** Starts the server on this machine (port 0: a free one) and returns its base URL. */
    public String start() {
        server.start();
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: every request fails with this message until it is set to null. */
    public void setFailure(String message) {
        failure = message;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!X_ST.equals(exchange.getRequestHeaders().getFirst("x-st"))) {
                send(exchange, 403, error("Forbidden"));
            } else if (failure != null) {
                send(exchange, 500, error(failure));
            } else if (path.equals("/supervisors")) {
                send(exchange, 200, success(data.get("supervisors")));
            } else if (path.equals("/unions")) {
                send(exchange, 200, success(data.get("unions")));
            } else if (path.equals("/user/update")) {
                updateUser(exchange, null);
            } else if (path.equals("/user/save")) {
                updateUser(exchange, "name");
            } else if (path.equals("/user/name")) {
                rename(exchange);
            } else if (path.equals("/user/logout")) {
                logout(exchange);
            } else {
                send(exchange, 404, error("Not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Signs in a phone: the Bearer id token must be the sign-in service's token for it. With a
     * name field, the account takes that name.
     */
    private void updateUser(HttpExchange exchange, String nameField) throws IOException {
        Map<String, String> form = form(exchange);
        String phone = form.get("phone");
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        if (phone == null || bearer == null || !bearer.equals("Bearer " + idTokenFor(phone))) {
            send(exchange, 401, error("Invalid sign-in token"));
            return;
        }
        Map<String, Object> user;
        synchronized (this) {
            user = users.computeIfAbsent(phone, p -> {
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("userId", nextUserId++);
                created.put("phone", p);
                created.put("name", "");
                return created;
            });
            user.put("authToken", UUID.randomUUID().toString());
            user.put("deviceKey", form.get("device_key"));
            if (nameField != null) {
                user.put("name", form.getOrDefault(nameField, ""));
            }
        }
        send(exchange, 200, success(GSON.toJsonTree(user)));
    }

    private void rename(HttpExchange exchange) throws IOException {
        Map<String, Object> user = userOf(exchange);
        String name = form(exchange).get("name");
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
        } else if (name == null || name.trim().length() < 5) {
            send(exchange, 400, error("Name is too short"));
        } else {
            user.put("name", name);
            JsonObject answer = success(GSON.toJsonTree(user));
            answer.addProperty("msg", "Name updated");
            send(exchange, 200, answer);
        }
    }

    private void logout(HttpExchange exchange) throws IOException {
        Map<String, Object> user = userOf(exchange);
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
        } else {
            user.remove("authToken");
            JsonObject answer = success(null);
            answer.addProperty("msg", "Logged out");
            send(exchange, 200, answer);
        }
    }

    /** The id token the sign-in stand-in issues for a phone number. */
    public static String idTokenFor(String phone) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("signin:" + phone).getBytes(StandardCharsets.UTF_8));
    }

    /** The user of a request's Basic user-id:auth-token credentials, or null. */
    Map<String, Object> userOf(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(header.substring(6)), StandardCharsets.UTF_8);
        for (Map<String, Object> user : users.values()) {
            if (credentials.equals(user.get("userId") + ":" + user.get("authToken"))) {
                return user;
            }
        }
        return null;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static JsonObject success(com.google.gson.JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("msg", "OK");
        answer.add("data", value);
        return answer;
    }

    static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", message);
        return answer;
    }

    static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
