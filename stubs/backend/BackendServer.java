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
    /** Complaints in the order posted, with their photos by file name. */
    public final java.util.List<Map<String, Object>> complaints = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private volatile String failure;
    private String baseUrl;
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
        baseUrl = "https://localhost:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** A test's own call, as the city's staff would: moves a complaint to another status. */
    public void setStatus(long complaintId, String status, String secondImage) {
        for (Map<String, Object> complaint : complaints) {
            if (((Number) complaint.get("id")).longValue() == complaintId) {
                complaint.put("status", status);
                if (secondImage != null) {
                    complaint.put("secondImage", secondImage);
                }
            }
        }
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
            if (path.startsWith("/images/")) {
                image(exchange, path.substring("/images/".length()));
            } else if (!X_ST.equals(exchange.getRequestHeaders().getFirst("x-st"))) {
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
            } else if (path.equals("/complain")) {
                postComplaint(exchange);
            } else if (path.equals("/complain/feedback")) {
                feedback(exchange);
            } else if (path.startsWith("/complains/")) {
                complaints(exchange, path.substring("/complains/".length()));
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

    /** Stores an uploaded complaint as pending, under the union council whose boundary holds it. */
    private void postComplaint(HttpExchange exchange) throws IOException {
        Map<String, Object> user = userOf(exchange);
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = Multipart.parse(type, exchange.getRequestBody().readAllBytes());
        byte[] photo = parts.get("image");
        String latitude = text(parts.get("latitude"));
        String longitude = text(parts.get("longitude"));
        if (photo == null || photo.length == 0 || latitude == null || longitude == null) {
            send(exchange, 400, error("A complaint needs its photo and location"));
            return;
        }
        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        JsonObject union = null;
        for (com.google.gson.JsonElement element : data.getAsJsonArray("unions")) {
            if (Polygons.contains(Polygons.decode(element.getAsJsonObject().get("unionPolygon").getAsString()), lat, lng)) {
                union = element.getAsJsonObject();
            }
        }
        if (union == null) {
            send(exchange, 400, error("This location is outside the city's union councils"));
            return;
        }
        JsonObject supervisor = null;
        for (com.google.gson.JsonElement element : data.getAsJsonArray("supervisors")) {
            if (element.getAsJsonObject().get("supervisorId").getAsLong() == union.get("supervisorId").getAsLong()) {
                supervisor = element.getAsJsonObject();
            }
        }
        Map<String, Object> complaint = new LinkedHashMap<>();
        long id = complaints.size() + 1;
        String imageName = "complain_" + id + ".jpg";
        images.put(imageName, photo);
        complaint.put("id", id);
        complaint.put("userId", user.get("userId"));
        complaint.put("latitude", lat);
        complaint.put("longitude", lng);
        complaint.put("landmark", text(parts.get("landmark")));
        complaint.put("address", text(parts.get("address")));
        complaint.put("wasteTypeId", Integer.parseInt(text(parts.get("waste_type"))));
        complaint.put("complainTypeId", Integer.parseInt(text(parts.get("complain_type"))));
        complaint.put("firstImage", baseUrl + "images/" + imageName);
        complaint.put("secondImage", "");
        complaint.put("ucId", union.get("unionId").getAsLong());
        complaint.put("ucName", union.get("unionName").getAsString());
        complaint.put("supervisorId", supervisor == null ? 0 : supervisor.get("supervisorId").getAsLong());
        complaint.put("supervisorName", supervisor == null ? "" : supervisor.get("name").getAsString());
        complaint.put("supervisorPhone", supervisor == null ? "" : supervisor.get("phone").getAsString());
        complaint.put("status", "pending");
        complaint.put("feedback", "");
        complaint.put("feedbackStatus", 0);
        complaint.put("label", "Complain #" + id);
        complaint.put("value", "pending");
        complaints.add(complaint);
        JsonObject answer = success(GSON.toJsonTree(complaint));
        answer.addProperty("msg", "Complain posted");
        send(exchange, 200, answer);
    }

    /** The user's complaints: all of them for "history", else those of that status. */
    private void complaints(HttpExchange exchange, String type) throws IOException {
        Map<String, Object> user = userOf(exchange);
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
            return;
        }
        java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> complaint : complaints) {
            if (complaint.get("userId").equals(user.get("userId")) && (type.equals("history") || type.equals(complaint.get("status")))) {
                found.add(complaint);
            }
        }
        send(exchange, 200, success(GSON.toJsonTree(found)));
    }

    /** Records the user's rating of a clean-up: its type (1 satisfied, 2 unsatisfied, 3 incomplete) and text. */
    private void feedback(HttpExchange exchange) throws IOException {
        Map<String, Object> user = userOf(exchange);
        Map<String, String> form = form(exchange);
        if (user == null) {
            send(exchange, 401, error("Unauthorized"));
            return;
        }
        for (Map<String, Object> complaint : complaints) {
            if (String.valueOf(complaint.get("id")).equals(form.get("complain_id")) && complaint.get("userId").equals(user.get("userId"))) {
                complaint.put("feedback", form.getOrDefault("feedback_text", ""));
                complaint.put("feedbackStatus", Integer.parseInt(form.getOrDefault("feedback_type", "1")));
                JsonObject answer = success(GSON.toJsonTree(complaint));
                answer.addProperty("msg", "Feedback saved");
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 404, error("No such complain"));
    }

    private void image(HttpExchange exchange, String name) throws IOException {
        byte[] photo = images.get(name);
        if (photo == null) {
            send(exchange, 404, error("Not found"));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, photo.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(photo);
        }
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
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
        // Every answer ends its connection, so no client reuses one whose request body was left unread.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
