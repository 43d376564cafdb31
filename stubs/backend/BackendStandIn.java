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
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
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
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}(?=T)");
    private static final LocalDate DATA_DAY = LocalDate.of(2026, 12, 17);

    private final HttpServer server;
    private final Records records;
    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonArray> queryResults = new ConcurrentHashMap<>();
    private final int pageSize;

    private BackendStandIn(int port, JsonObject data) throws IOException {
        this.data = data;
        this.records = new Records(data.getAsJsonObject("objects"), data.getAsJsonObject("childRelationships"));
        // Pages hold 10 records unless qi.backend.pageSize says otherwise. The CRM REST API's
        // query batch is 2000 records by default, so here a result spans many more pages and the
        // app follows nextRecordsUrl far more often.
        this.pageSize = Integer.getInteger("qi.backend.pageSize", 10);
        tokens.addAll(strings(data.getAsJsonArray("crmTokens")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in on [port] with the records of [dataFile]. Their dates are written as seen
     * on DATA_DAY and move by the days since then, so that the data's "today" is today.
     */
    public static BackendStandIn start(int port, Path dataFile) throws IOException {
        long shift = ChronoUnit.DAYS.between(DATA_DAY, LocalDate.now());
        Matcher date = DATE.matcher(Files.readString(dataFile));
        StringBuilder text = new StringBuilder();
        while (date.find()) date.appendReplacement(text, LocalDate.parse(date.group()).plusDays(shift).toString());
        date.appendTail(text);
        return new BackendStandIn(port, JsonParser.parseString(text.toString()).getAsJsonObject());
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
            // Any runtime error becomes a 400 holding only a message. On the CRM paths this
            // differs from the CRM REST API, whose error entries also carry an errorCode.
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
        JsonObject params = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        switch (path) {
            case "/api/getquery":
                send(exchange, 200, query(text(params, "query")));
                return;
            case "/api/picklists":
                send(exchange, 200, picklists("Room__c"));
                return;
            case "/api/getRoomInspectionspicklist":
                send(exchange, 200, picklists("RoomInspection__c"));
                return;
            case "/api/getcvfiles":
                JsonArray files = new JsonArray();
                JsonObject version = records.byId(text(params, "cvId"));
                if (version != null) {
                    JsonObject file = new JsonObject();
                    file.add("Version_Data__c", version.get("VersionData"));
                    files.add(file);
                }
                send(exchange, 200, files);
                return;
            default:
        }
        String read = READS.get(path);
        if (read != null) {
            String soql = read;
            for (String key : params.keySet()) soql = soql.replace("{" + key + "}", quote(text(params, key)));
            send(exchange, 200, query(soql.replace("{list:country}", inList(text(params, "country")))
                    .replace("{list:segment}", inList(text(params, "segment")))));
            return;
        }
        String type = WRITES.get(path);
        if (type == null) {
            send(exchange, 404, message("no such path: " + path));
            return;
        }
        JsonObject fields = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        for (String pair : body.startsWith("{") ? new String[0] : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            fields.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject answer = new JsonObject();
        if (fields.has("Id") && !path.startsWith("/api/insert")) {
            if (!records.update(fields.get("Id").getAsString(), fields)) {
                send(exchange, 404, message("no record " + fields.get("Id").getAsString()));
                return;
            }
            answer.addProperty("id", fields.get("Id").getAsString());
        } else {
            answer.addProperty("id", records.insert(type, fields));
        }
        answer.addProperty("success", true);
        send(exchange, 200, answer);
    }

    /** The middleware's read paths: the query each answers, {key} taken from the posted body. */
    private static final Map<String, String> READS = Map.ofEntries(
            Map.entry("/api/getSitesByEmpId", "SELECT Id, Assigned_Site__c, Assigned_Site__r.Id, Assigned_Site__r.Name, "
                    + "Assigned_Site__r.TypeofSite__c, Assigned_Site__r.BillingCountry, Assigned_Site__r.BrisavikSegment__c, "
                    + "Assigned_Site__r.CRMUniqueCode__c, Assigned_Site__r.ILA_Client_Global_code__c FROM SiteEmployee__c "
                    + "WHERE Assigned_Employee__r.EmpUniqueId__c = '{empUniqueId}'"),
            Map.entry("/api/getBuilding", "SELECT Id, Name, Site__c FROM Building__c WHERE Site__c = '{siteId}'"),
            Map.entry("/api/getFunctionalArea", "SELECT Id, Name, Site__c FROM FunctionalArea__c WHERE Site__c = '{siteId}'"),
            Map.entry("/api/getroomdetails", "SELECT Id, Name, RoomType__c, FunctionalArea__c, FunctionalArea__r.Name, "
                    + "BuildingNew__c, FloorType__c, floorPicklist__c, NetUsableFloorArea__c, TECH_Site__c, CreatedById, "
                    + "CurrencyIsoCode, Site__c FROM Room__c WHERE Site__c = '{siteId}'"),
            Map.entry("/api/getDocumentsfolder", "SELECT Id, Name, Folder_Name__c, Site__c FROM DocumentFolder__c "
                    + "WHERE Site__c IN ('{siteId}', '') AND Folder_Name__c = 'Inspection'"),
            Map.entry("/api/getAsset", "SELECT Id, Site__c, Name, Asset_Template__r.Asset_Code__c, "
                    + "Asset_Template__r.Asset_Family__c, Room__c, Building__c, Functional_Area__c, Asset_Type_Description__c "
                    + "FROM Asset__c WHERE Site__c = '{siteId}' AND IsDeleted = false"),
            Map.entry("/api/getAssigenedsubcontractor", "SELECT Id, ProvidedService__r.DeliveredSite__c, "
                    + "ProvidedService__r.ServiceLevel2__c, Subcontractor__r.Name, ProvidedService__r.Id "
                    + "FROM AssignedSubcontractors__c WHERE ProvidedService__r.DeliveredSite__c = '{siteId}' AND IsDeleted = false"),
            Map.entry("/api/getroomtypebyconseg", "SELECT Id, Available_Countries__c, Available_Segments__c, RoomType__c "
                    + "FROM RoomTypeByCountryAndSegment__mdt"),
            Map.entry("/api/getproductivity", "SELECT Id, RoomType__c, Country__c, Segment__c FROM Productivity__c "
                    + "WHERE Country__c IN ({list:country}) AND Segment__c IN ({list:segment})"),
            Map.entry("/api/getcollaboration", "SELECT Id FROM CollaborationGroup WHERE Name = '{Col_name}'"),
            Map.entry("/api/getCAIrectype", "SELECT Id FROM RecordType WHERE DeveloperName = 'CorrectiveActionsInspection'"),
            Map.entry("/api/getcontentversion", "SELECT Id, ContentDocumentId, InspectionQuestion__c, FileType, Task__c, "
                    + "Folder_Name_Value__c, Folder_Name__c, Title, PathOnClient, Origin__c, Site__c, FirstPublishLocationId, "
                    + "InspectionId__c, Inspection_Picture_Order__c FROM ContentVersion WHERE Site__c = '{siteId}'"));

    /** The middleware's write paths and the object each stores into. */
    private static final Map<String, String> WRITES = Map.ofEntries(
            Map.entry("/api/insertroom", "Room__c"),
            Map.entry("/api/insertroominspection", "RoomInspection__c"),
            Map.entry("/api/updateroominspection", "RoomInspection__c"),
            Map.entry("/api/updateroominspectionstatus", "RoomInspection__c"),
            Map.entry("/api/insertinspectionquestion", "InspectionQuestion__c"),
            Map.entry("/api/updateinspectionquestion", "InspectionQuestion__c"),
            Map.entry("/api/insertinspectionanswer", "Inspection_Answer__c"),
            Map.entry("/api/updateinspectionanswer", "Inspection_Answer__c"),
            Map.entry("/api/insertCV", "ContentVersion"),
            Map.entry("/api/insertattachment", "Attachment"),
            Map.entry("/api/insertTask", "Task"),
            Map.entry("/api/updateTask", "Task"));

    /** The picklists of [type]'s describe, as the middleware lists them: name and values. */
    private JsonArray picklists(String type) {
        JsonArray out = new JsonArray();
        JsonElement describe = data.getAsJsonObject("describe").get(type);
        if (describe == null) return out;
        for (JsonElement field : describe.getAsJsonObject().getAsJsonArray("fields")) {
            if (field.getAsJsonObject().has("picklistValues")) out.add(field);
        }
        return out;
    }

    /** A comma-separated value as the items of a SOQL IN list. */
    private static String inList(String values) {
        StringBuilder out = new StringBuilder();
        for (String v : values.split(",")) {
            if (out.length() > 0) out.append(", ");
            out.append('\'').append(quote(v.trim())).append('\'');
        }
        return out.toString();
    }

    // --- the CRM REST API (the SDK stand-in's RestClient) ---

    private void crm(HttpExchange exchange, String path) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
            // A rejected session gets a bare message object here, where the CRM REST API sends an
            // array of errors with an errorCode.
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
            // A GET or DELETE on a record's own path, such as sobjects/Type/id, ends in 405 here,
            // while the CRM REST API reads or deletes that record.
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
