/*
 * A stand-in for the IPTV panel that the app's network code talks to, written from the app's calls
 * (not a real panel): the Xtream Codes player_api.php actions and stream paths, the Stalker (MAC)
 * portal calls (StalkerPortal), and the app's own panel (/api/app/leopro/config and
 * report-categories). It serves on 127.0.0.1 on a port chosen at start, from a JSON data file that
 * is read again on every request; it checks the account's credentials, status and expiry as a
 * panel does.
 *
 * The data file, one JSON object (absent keys are empty):
 *   accounts: [{username, password, status ("Active", "Disabled", "Banned"...; default Active),
 *     exp_date (unix seconds, 0 or null for none; past means Expired), mac (Stalker), and any other
 *     user_info field, e.g. is_trial, max_connections}]; a MAC account's links use its username and
 *     password. An account's password is also its activation code (action getactivecodepass).
 *   live_categories, vod_categories, series_categories: [{category_id, category_name, parent_id...}]
 *   live_streams, vod_streams: [{stream_id, name, category_id, stream_icon, added,
 *     container_extension...}]; series: [{series_id, name, cover, category_id...}]: answered as they are.
 *   vod_info: {"<vod_id>": info object}; series_info: {"<series_id>": {seasons, info,
 *     episodes: {"<season>": [{id, episode_num, title, container_extension, season, info}]}}}
 *   panel_config: {"<type>": {order: [ids], items: {"<id>": {name, hidden, logo}}}}
 *   page_size: Stalker items a page (default 14); fail_status: 500 or more answers every request
 *     with that status.
 */
package stubs.panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PanelStub {

    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final Pattern STREAM = Pattern.compile("/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.(\\w+)");
    // A minute of MPEG-TS that a player opens and plays: a PAT, a PMT with no elementary stream
    // (its PCR on PID 0x100), a PCR at 0 s, a null packet and a PCR at 60 s.
    private static final byte[] PROGRAM = new byte[5 * 188];

    static {
        java.util.Arrays.fill(PROGRAM, (byte) 0xFF);
        section(0, 0x0000, 0x00, 0x00, 0x01, 0xF0, 0x00);
        section(188, 0x1000, 0x02, 0xE1, 0x00, 0xF0, 0x00);
        pcr(376, 0);
        header(564, 0x1FFF, 0x10);
        pcr(752, 60 * 90_000L);
    }

    private static void header(int at, int pid, int flags) {
        PROGRAM[at] = 0x47;
        PROGRAM[at + 1] = (byte) (pid >> 8);
        PROGRAM[at + 2] = (byte) pid;
        PROGRAM[at + 3] = (byte) flags;
    }

    /** A packet starting a PSI section: table id, stream/program number 1, version 0, then body; with its CRC-32. */
    private static void section(int at, int pid, int tableId, int... body) {
        header(at, pid, 0x10);
        PROGRAM[at + 1] |= 0x40;
        PROGRAM[at + 4] = 0;
        int[] bytes = new int[8 + body.length];
        int[] head = {tableId, 0xB0, 5 + body.length + 4, 0x00, 0x01, 0xC1, 0x00, 0x00};
        System.arraycopy(head, 0, bytes, 0, 8);
        System.arraycopy(body, 0, bytes, 8, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < bytes.length; i++) {
            PROGRAM[at + 5 + i] = (byte) bytes[i];
            crc ^= bytes[i] << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) PROGRAM[at + 5 + bytes.length + i] = (byte) (crc >>> (24 - 8 * i));
    }

    /** An adaptation-only packet on PID 0x100 carrying a PCR of base (90 kHz). */
    private static void pcr(int at, long base) {
        header(at, 0x100, 0x20);
        PROGRAM[at + 4] = (byte) 183;
        PROGRAM[at + 5] = 0x10;
        for (int i = 0; i < 4; i++) PROGRAM[at + 6 + i] = (byte) (base >> (25 - 8 * i));
        PROGRAM[at + 10] = (byte) ((base << 7) | 0x7E);
        PROGRAM[at + 11] = 0;
    }

    private final List<JsonObject> reported = new CopyOnWriteArrayList<>();
    private final StalkerPortal stalker = new StalkerPortal();
    private Path dataFile;
    private HttpServer server;
    private ExecutorService executor;

    /** Serves dataFile on 127.0.0.1 at any free port; returns the base URL "http://127.0.0.1:port". */
    public String start(Path dataFile) throws IOException {
        return start(dataFile, 0);
    }

    public String start(Path dataFile, int port) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The bodies of the POSTs to report-categories, in the order received: {"<type>":[{"id","name"}]}. */
    public List<JsonObject> reportedCategories() {
        return new ArrayList<>(reported);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status(), head || reply.body().length == 0 ? -1 : reply.body().length);
        if (!head) ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        int fail = data.has("fail_status") ? data.get("fail_status").getAsInt() : 0;
        if (fail >= 500) return new Reply(fail, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        if (path.endsWith("/player_api.php")) return xtream(data, q, base);
        if (path.endsWith("/portal.php") || path.endsWith("/server/load.php")) {
            return stalker.handle(data, q, ex.getRequestHeaders(), base);
        }
        if (path.equals("/api/app/leopro/config")) {
            JsonObject body = new JsonObject();
            body.addProperty("ok", true);
            body.add("config", data.has("panel_config") ? data.get("panel_config") : new JsonObject());
            return Reply.json(200, body);
        }
        if (path.equals("/api/app/leopro/report-categories") && "POST".equals(ex.getRequestMethod())) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reported.add(JsonParser.parseString(text).getAsJsonObject());
            JsonObject ok = new JsonObject();
            ok.addProperty("ok", true);
            return Reply.json(200, ok);
        }
        Matcher m = STREAM.matcher(path);
        if (m.matches()) return stream(data, m);
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ── Xtream Codes ──────────────────────────────────────────────────────────

    private Reply xtream(JsonObject data, Map<String, String> q, String base) {
        if ("getactivecodepass".equals(q.get("action"))) return activeCode(data, q.get("code"));
        JsonObject account = account(data, q.get("username"), q.get("password"));
        JsonObject body = new JsonObject();
        if (account == null) {
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            body.add("user_info", userInfo);
            return Reply.json(200, body);
        }
        String status = status(account);
        String action = q.getOrDefault("action", "");
        // A panel answers any action of an account that may not watch with the account's state.
        if (action.isEmpty() || !"Active".equals(status)) {
            body.add("user_info", userInfo(account, status));
            body.add("server_info", serverInfo(base));
            return Reply.json(200, body);
        }
        String category = q.get("category_id");
        switch (action) {
            case "get_live_categories": return Reply.json(200, list(data, "live_categories"));
            case "get_live_streams": return Reply.json(200, filter(list(data, "live_streams"), "category_id", category));
            case "get_vod_categories": return Reply.json(200, list(data, "vod_categories"));
            case "get_vod_streams": return Reply.json(200, filter(list(data, "vod_streams"), "category_id", category));
            case "get_vod_latest": return Reply.json(200, latest(list(data, "vod_streams")));
            case "get_vod_info": return Reply.json(200, vodInfo(data, q.get("vod_id")));
            case "get_series_categories": return Reply.json(200, list(data, "series_categories"));
            case "get_series": return Reply.json(200, filter(list(data, "series"), "category_id", category));
            case "get_series_info": return Reply.json(200, seriesInfo(data, q.get("series_id")));
            default: return Reply.json(200, new JsonArray());
        }
    }

    /** The account whose password is the code, by name as {"unique_password"}; an unknown code gets an empty list. */
    private static Reply activeCode(JsonObject data, String code) {
        for (JsonElement e : list(data, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "password").equals(code)) {
                JsonObject body = new JsonObject();
                body.addProperty("unique_password", text(a, "username"));
                return Reply.json(200, body);
            }
        }
        return Reply.json(200, new JsonArray());
    }

    private static JsonObject userInfo(JsonObject account, String status) {
        JsonObject info = account.deepCopy();
        info.remove("mac");
        info.addProperty("auth", 1);
        info.addProperty("status", status);
        long exp = expiry(account);
        info.add("exp_date", exp > 0 ? GSON.toJsonTree(String.valueOf(exp)) : JsonNull.INSTANCE);
        return info;
    }

    private static JsonObject serverInfo(String base) {
        URI uri = URI.create(base);
        Instant now = Instant.now();
        JsonObject info = new JsonObject();
        info.addProperty("url", uri.getHost());
        info.addProperty("port", String.valueOf(uri.getPort()));
        info.addProperty("server_protocol", "http");
        info.addProperty("timezone", ZoneId.systemDefault().getId());
        info.addProperty("timestamp_now", now.getEpochSecond());
        info.addProperty("time_now", TIME.format(now));
        return info;
    }

    private static JsonArray latest(JsonArray vod) {
        List<JsonElement> items = new ArrayList<>(vod.asList());
        items.sort(Comparator.comparingLong((JsonElement e) -> number(text(e.getAsJsonObject(), "added"))).reversed());
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** {info, movie_data}: movie_data is the movie's record, info its entry in vod_info. */
    private static JsonElement vodInfo(JsonObject data, String vodId) {
        JsonObject movie = find(list(data, "vod_streams"), "stream_id", vodId);
        if (movie == null) return new JsonArray();
        JsonObject body = new JsonObject();
        body.add("info", entry(data, "vod_info", vodId));
        body.add("movie_data", movie);
        return body;
    }

    /** {seasons, info, episodes}: info is the series record overlaid with series_info's info. */
    private static JsonElement seriesInfo(JsonObject data, String seriesId) {
        JsonObject series = find(list(data, "series"), "series_id", seriesId);
        if (series == null) return new JsonArray();
        JsonObject extra = entry(data, "series_info", seriesId);
        JsonObject info = series.deepCopy();
        if (extra.has("info")) extra.getAsJsonObject("info").entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        JsonObject body = new JsonObject();
        body.add("seasons", extra.has("seasons") ? extra.get("seasons") : new JsonArray());
        body.add("info", info);
        body.add("episodes", extra.has("episodes") ? extra.get("episodes") : new JsonObject());
        return body;
    }

    /** The series' episodes, season by season in the order of their numbers. */
    static List<JsonObject> episodes(JsonObject data, String seriesId) {
        JsonObject seasons = entry(data, "series_info", seriesId);
        List<JsonObject> out = new ArrayList<>();
        if (!seasons.has("episodes")) return out;
        seasons.getAsJsonObject("episodes").entrySet().stream()
                .sorted(Comparator.comparingLong(e -> number(e.getKey())))
                .forEach(e -> e.getValue().getAsJsonArray().forEach(ep -> out.add(ep.getAsJsonObject())));
        return out;
    }

    // ── Stream paths ──────────────────────────────────────────────────────────

    private static Reply stream(JsonObject data, Matcher m) {
        JsonObject account = account(data, m.group(2), m.group(3));
        if (account == null) return new Reply(401, "text/plain", "wrong username or password".getBytes(StandardCharsets.UTF_8));
        String status = status(account);
        if (!"Active".equals(status)) return new Reply(403, "text/plain", status.getBytes(StandardCharsets.UTF_8));
        String id = m.group(4);
        boolean known;
        switch (m.group(1)) {
            case "live": known = find(list(data, "live_streams"), "stream_id", id) != null; break;
            case "movie": known = find(list(data, "vod_streams"), "stream_id", id) != null; break;
            default:
                known = list(data, "series").asList().stream().anyMatch(s ->
                        episodes(data, text(s.getAsJsonObject(), "series_id")).stream().anyMatch(ep -> id.equals(text(ep, "id"))));
        }
        if (!known) return new Reply(404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "ts".equals(m.group(5)) ? "video/mp2t" : "application/octet-stream", PROGRAM);
    }

    /** The stub's own stream URL of an account. */
    static String streamUrl(String base, JsonObject account, String kind, String id, String ext) {
        return base + "/" + kind + "/" + encode(text(account, "username")) + "/" + encode(text(account, "password")) + "/" + id + "." + ext;
    }

    // ── Accounts ──────────────────────────────────────────────────────────────

    private static JsonObject account(JsonObject data, String username, String password) {
        if (username == null || password == null) return null;
        for (JsonElement e : list(data, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (username.equals(text(a, "username")) && password.equals(text(a, "password"))) return a;
        }
        return null;
    }

    /** The account's status as a panel reports it: "Expired" once exp_date has passed. */
    static String status(JsonObject account) {
        String status = account.has("status") ? text(account, "status") : "Active";
        long exp = expiry(account);
        if ("Active".equalsIgnoreCase(status)) return exp > 0 && exp <= Instant.now().getEpochSecond() ? "Expired" : "Active";
        return status;
    }

    /** exp_date in unix seconds; 0 when the account has none. */
    static long expiry(JsonObject account) {
        return number(text(account, "exp_date"));
    }

    // ── Data file helpers ─────────────────────────────────────────────────────

    static JsonArray list(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    /** The object stored under id in the map data[key], or an empty object. */
    static JsonObject entry(JsonObject data, String key, String id) {
        JsonObject map = data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
        return id != null && map.has(id) ? map.getAsJsonObject(id) : new JsonObject();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (e.getAsJsonObject().has(key) && text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The items whose key equals value; all items when value is null, blank or "*". */
    static JsonArray filter(JsonArray items, String key, String value) {
        if (value == null || value.isBlank() || value.equals("*")) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (value.equals(text(e.getAsJsonObject(), key))) out.add(e);
        return out;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        if (uri.getRawQuery() == null) return q;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** java stubs.panel.PanelStub DATA_FILE [PORT]: serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: PanelStub DATA_FILE [PORT]");
            System.exit(2);
        }
        String base = new PanelStub().start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(base);
    }
}
