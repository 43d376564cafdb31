/*
 * Stand-in for the app's back ends, which can't be had here: one small HTTP server on loopback
 * that answers both the middleware paths of Api.kt (used after sign-in with employee id and
 * password) and the CRM REST paths the SDK stand-in sends (used after single sign-on), from the
 * records it keeps per object type, seeded from stubs/backend-data.json. Queries are computed
 * from the stored records (Soql); what the app writes is stored and read back by later queries.
 *
 * Start: java backend.BackendStandIn, with the port from the property qi.backend.port (default
 * 8095, the port res/xml/servers.xml names) and the data file from qi.backend.data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    public static final int DEFAULT_PORT = 8095;
    private static final Pattern SOBJECT = Pattern.compile("/services/data/[^/]+/sobjects/([^/]+)/?([^/]*)/?([^/]*)");
    private static final Pattern QUERY_PAGE = Pattern.compile("/services/data/[^/]+/query/([^/]+)-(\\d+)");

    private final HttpServer server;
    private final Records records;
    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> queryResults = new ConcurrentHashMap<>();
    private final int pageSize;

    private BackendStandIn(int port, JsonObject data) throws IOException {
        this.data = data;
        this.records = new Records(data.getAsJsonObject("objects"), data.getAsJsonObject("childRelationships"));
        this.pageSize = Integer.getInteger("qi.backend.pageSize", 10);
        tokens.addAll(strings(data.getAsJsonArray("crmTokens")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on [port] with the records of [dataFile]. */
    public static BackendStandIn start(int port, Path dataFile) throws IOException {
        return new BackendStandIn(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("qi.backend.port", DEFAULT_PORT);
        Path data = Path.of(System.getProperty("qi.backend.data", "stubs/backend-data.json"));
        start(port, data);
        System.out.println("back-end stand-in listening on 127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    /** What the stand-in now holds of [type], for a test to check what the app sent. */
    public JsonArray records(String type) {
        return records.dump(type);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/services/")) crm(exchange, path);
            else middleware(exchange, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            errors.add(error);
            send(exchange, 400, errors);
        } finally {
            exchange.close();
        }
    }

    // --- the middleware (Api.kt) ---

    private void middleware(HttpExchange exchange, String path) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (path.equals("/generateAuthToken")) {
            JsonObject login = JsonParser.parseString(body).getAsJsonObject();
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                if (user.get("empId").getAsString().equals(text(login, "empUniqueId"))
                        && user.get("password").getAsString().equals(text(login, "password"))) {
                    JsonObject answer = user.deepCopy();
                    answer.remove("password");
                    String token = "tok-" + UUID.randomUUID();
                    tokens.add(token);
                    answer.addProperty("accessToken", token);
                    send(exchange, 200, answer);
                    return;
                }
            }
            send(exchange, 401, message("invalid employee id or password"));
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("x-access-token");
        if (token == null || !tokens.contains(token)) {
            send(exchange, 402, message("token refused"));
            return;
        }
        JsonObject params = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path) {
            case "/api/getquery":
                send(exchange, 200, query(text(params, "query")));
                return;
            case "/api/getSitesByEmpId":
                send(exchange, 200, query("SELECT Site__c, Assigned_Employee__c, Site__r.Id, Site__r.Name, "
                        + "Site__r.TypeofSite__c, Site__r.BillingCountry, Site__r.BrisavikSegment__c, "
                        + "Site__r.CRMUniqueCode__c, Site__r.ILA_Client_Global_code__c FROM SiteEmployee__c "
                        + "WHERE Assigned_Employee__r.EmpUniqueId__c = '" + quote(text(params, "empUniqueId")) + "'"));
                return;
            default:
                send(exchange, 404, message("no such path: " + path));
        }
    }

    // --- the CRM REST API (the SDK stand-in's RestClient) ---

    private void crm(HttpExchange exchange, String path) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
            send(exchange, 401, message("Session expired or invalid"));
            return;
        }
        String method = exchange.getRequestMethod();
        Matcher page = QUERY_PAGE.matcher(path);
        if (method.equals("GET") && page.matches()) {
            sendPage(exchange, page.group(1), Integer.parseInt(page.group(2)));
            return;
        }
        if (method.equals("GET") && path.matches("/services/data/[^/]+/query/?")) {
            String q = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^q=", ""), StandardCharsets.UTF_8);
            String cursor = UUID.randomUUID().toString();
            queryResults.put(cursor, query(q));
            sendPage(exchange, cursor, 0);
            return;
        }
        Matcher sobject = SOBJECT.matcher(path);
        if (!sobject.matches()) {
            send(exchange, 404, message("no such path: " + path));
            return;
        }
        String type = sobject.group(1);
        String id = sobject.group(2);
        String rest = sobject.group(3);
        if (method.equals("POST") && id.isEmpty()) {
            JsonObject fields = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            JsonObject created = new JsonObject();
            created.addProperty("id", records.insert(type, fields));
            created.addProperty("success", true);
            created.add("errors", new JsonArray());
            send(exchange, 201, created);
        } else if (method.equals("PATCH") && !id.isEmpty()) {
            JsonObject fields = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            if (records.update(id, fields)) send(exchange, 204, null);
            else send(exchange, 404, message("no " + type + " " + id));
        } else if (method.equals("GET") && id.equals("describe")) {
            JsonElement describe = data.getAsJsonObject("describe").get(type);
            if (describe == null) send(exchange, 404, message("no describe of " + type));
            else send(exchange, 200, describe);
        } else if (method.equals("GET") && rest.equals("VersionData")) {
            JsonObject version = records.byId(id);
            if (version == null) {
                send(exchange, 404, message("no " + type + " " + id));
                return;
            }
            byte[] bytes = Base64.getDecoder().decode(Soql.text(version.get("VersionData")));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } else {
            send(exchange, 405, message(method + " " + path));
        }
    }

    private void sendPage(HttpExchange exchange, String cursor, int offset) throws IOException {
        JsonArray all = queryResults.get(cursor);
        if (all == null) {
            send(exchange, 404, message("no such query cursor"));
            return;
        }
        JsonArray records = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + pageSize); i++) records.add(all.get(i));
        boolean done = offset + pageSize >= all.size();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalSize", all.size());
        answer.addProperty("done", done);
        answer.add("records", records);
        if (done) queryResults.remove(cursor);
        else answer.addProperty("nextRecordsUrl", "/services/data/v49.0/query/" + cursor + "-" + (offset + pageSize));
        send(exchange, 200, answer);
    }

    private JsonArray query(String soql) {
        return Soql.run(Soql.parse(soql, records), records);
    }

    // --- helpers ---

    private static String text(JsonObject object, String name) {
        return Soql.text(object.get(name));
    }

    /** Escapes a value for a SOQL string literal. */
    private static String quote(String value) {
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> out = ConcurrentHashMap.newKeySet();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
