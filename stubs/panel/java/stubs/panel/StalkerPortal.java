/*
 * The Stalker (MAC) portal part of the IPTV panel stand-in (PanelStub), written from the app's
 * calls in StalkerAuthEngine, StalkerStreamResolver and the repositories: handshake, get_profile,
 * account_info, the itv/vod/series categories and ordered lists, and create_link, which answers
 * the stub's own stream path. The account is found by the MAC of the cookie "mac=..." and must
 * present the token that its handshake gave as "Authorization: Bearer <token>".
 */
package stubs.panel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.panel.PanelStub.Reply;

/**
 * Answers each request by finding the account from the cookie MAC and checking auth in a fixed
 * order. Handshake needs only a known MAC and stores a random 32-hex-digit token against that MAC
 * in memory, so any number of tokens can be valid for one MAC and none survive a new instance.
 * account_info is answered before the status check, while every later action gives 403 with the
 * account's status unless it is "Active". Any type other than itv or series is served as vod.
 * Pages hold page_size items, 14 by default, so p=2 covers items 14 to 27. create_link returns an
 * empty cmd for an unknown cmd or episode. Errors come back under "js" with the HTTP status.
 */
final class StalkerPortal {

    private static final Pattern CMD = Pattern.compile("(live|movie|series)/(\\d+)");
    private final Map<String, String> macByToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Reply handle(JsonObject data, Map<String, String> q, Headers headers, String base) {
        String type = q.getOrDefault("type", "");
        String action = q.getOrDefault("action", "");
        String mac = cookieMac(headers.getFirst("Cookie"));
        JsonObject account = mac == null ? null : byMac(data, mac);
        if (type.equals("stb") && action.equals("handshake")) {
            if (account == null) return error(401, "unknown MAC");
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            String token = HexFormat.of().formatHex(bytes);
            macByToken.put(token, mac.toUpperCase());
            return js(object("token", token));
        }
        String auth = headers.getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (account == null || !mac.equalsIgnoreCase(macByToken.get(token))) return error(401, "unauthorized");
        String status = PanelStub.status(account);
        long exp = PanelStub.expiry(account);
        String endDate = exp > 0 ? PanelStub.TIME.format(java.time.Instant.ofEpochSecond(exp)) : "";
        if (type.equals("account_info")) {
            JsonObject info = object("mac", mac);
            info.addProperty("end_date", endDate);
            info.addProperty("expire_billing_date", endDate);
            info.addProperty("status", status);
            return js(info);
        }
        if (!"Active".equals(status)) return error(403, status);
        if (type.equals("stb") && action.equals("get_profile")) {
            JsonObject profile = object("id", PanelStub.text(account, "username"));
            profile.addProperty("mac", mac);
            profile.addProperty("status", 0);
            profile.addProperty("end_date", endDate);
            return js(profile);
        }
        String kind = type.equals("itv") ? "live" : type.equals("series") ? "series" : "vod";
        switch (action) {
            case "get_genres":
            case "get_categories": return js(categories(data, kind));
            case "get_ordered_list": return js(page(data, kind, q));
            case "create_link": return js(object("cmd", link(data, account, base, q.getOrDefault("cmd", ""), q.get("series"))));
            default: return error(400, "unknown action");
        }
    }

    /** "*" (All) first, then the panel's categories of that kind as {id, title}. */
    private static JsonArray categories(JsonObject data, String kind) {
        JsonArray out = new JsonArray();
        JsonObject all = object("id", "*");
        all.addProperty("title", "All");
        out.add(all);
        for (JsonElement e : PanelStub.list(data, kind + "_categories")) {
            JsonObject genre = object("id", PanelStub.text(e.getAsJsonObject(), "category_id"));
            genre.addProperty("title", PanelStub.text(e.getAsJsonObject(), "category_name"));
            out.add(genre);
        }
        return out;
    }

    /** Page p (from 1) of the items in genre/category ("*" for all), page_size items a page. */
    private static JsonObject page(JsonObject data, String kind, Map<String, String> q) {
        String category = q.containsKey("genre") ? q.get("genre") : q.get("category");
        List<JsonElement> items = PanelStub.filter(PanelStub.list(data, kind.equals("vod") ? "vod_streams" : kind.equals("live") ? "live_streams" : "series"),
                "category_id", category).asList();
        int size = data.has("page_size") ? data.get("page_size").getAsInt() : 14;
        int p = Math.max(1, (int) PanelStub.number(q.getOrDefault("p", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(items.size(), p * size); i++) rows.add(item(data, kind, items.get(i).getAsJsonObject()));
        JsonObject js = new JsonObject();
        js.addProperty("total_items", items.size());
        js.addProperty("max_page_items", size);
        js.addProperty("cur_page", p);
        js.add("data", rows);
        return js;
    }

    private static JsonObject item(JsonObject data, String kind, JsonObject record) {
        String id = PanelStub.text(record, kind.equals("series") ? "series_id" : "stream_id");
        JsonObject out = object("id", id);
        out.addProperty("name", PanelStub.text(record, "name"));
        out.addProperty("cmd", "ffrt " + (kind.equals("vod") ? "movie" : kind) + "/" + id);
        if (kind.equals("live")) {
            out.addProperty("logo", PanelStub.text(record, "stream_icon"));
            return out;
        }
        out.addProperty("o_name", PanelStub.text(record, "name"));
        out.addProperty("screenshot_uri", PanelStub.text(record, kind.equals("series") ? "cover" : "stream_icon"));
        if (kind.equals("series")) {
            JsonArray numbers = new JsonArray();
            for (int n = 1; n <= PanelStub.episodes(data, id).size(); n++) numbers.add(n);
            out.add("series", numbers);
        }
        return out;
    }

    /** "ffmpeg <stream URL>" for a cmd from an ordered list (series: its episode n, from 1); "" when unknown. */
    private static String link(JsonObject data, JsonObject account, String base, String cmd, String series) {
        Matcher m = CMD.matcher(cmd);
        if (!m.find()) return "";
        String id = m.group(2);
        switch (m.group(1)) {
            case "live":
                return PanelStub.find(PanelStub.list(data, "live_streams"), "stream_id", id) == null ? ""
                        : "ffmpeg " + PanelStub.streamUrl(base, account, "live", id, "ts");
            case "movie":
                JsonObject movie = PanelStub.find(PanelStub.list(data, "vod_streams"), "stream_id", id);
                return movie == null ? "" : "ffmpeg " + PanelStub.streamUrl(base, account, "movie", id, PanelStub.text(movie, "container_extension"));
            default:
                List<JsonObject> episodes = PanelStub.episodes(data, id);
                int n = series == null ? 1 : (int) PanelStub.number(series);
                if (n < 1 || n > episodes.size()) return "";
                JsonObject ep = episodes.get(n - 1);
                return "ffmpeg " + PanelStub.streamUrl(base, account, "series", PanelStub.text(ep, "id"), PanelStub.text(ep, "container_extension"));
        }
    }

    private static JsonObject byMac(JsonObject data, String mac) {
        for (JsonElement e : PanelStub.list(data, "accounts")) {
            if (mac.equalsIgnoreCase(PanelStub.text(e.getAsJsonObject(), "mac"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String cookieMac(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("mac=")) return URLDecoder.decode(p.substring(4), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static Reply js(JsonElement js) {
        JsonObject body = new JsonObject();
        body.add("js", js);
        return Reply.json(200, body);
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.add("js", object("error", message));
        return Reply.json(status, body);
    }
}
