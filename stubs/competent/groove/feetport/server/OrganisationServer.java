package competent.groove.feetport.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the organisation's server (its API under the base_url that login stores, and the portal's
 * oauth/profile and sign-up API), which can't be had here: a JDK HttpServer on 127.0.0.1 at a free port that answers from one data
 * file, organisation.json beside this class (a sample organisation). "answers" holds one answer per "METHOD /path"
 * ("*" stands for one path segment); the sends named in "sends" get the file's status "envelope". Everything the app
 * sends is kept and logged, and a send named in "lists" adds its item to that list answer, so the app reads back what
 * it sent; a list named in "pages" answers a later page (its "field" other than "first") with none. Any other path
 * answers 404 and is logged. ${host}, ${today} and ${tomorrow} in the file become this server's address and the date
 * of today or tomorrow (yyyy-MM-dd).
 */
public class OrganisationServer {

    private static final String[] SENT_DATES = {"EEE MMM dd HH:mm:ss zzz yyyy", "d MMM yyyy HH:mm:ss 'GMT'"};

    private final HttpServer server;
    private final JsonObject data;
    private final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public OrganisationServer(String json) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String tomorrow = day.format(new Date(System.currentTimeMillis() + 86400000L));
        data = new JsonParser().parse(json.replace("${host}", domain()).replace("${today}", day.format(new Date()))
                .replace("${tomorrow}", tomorrow)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[server] the sample organisation answers at http://" + domain());
    }

    /** Starts the stand-in with the sample organisation of organisation.json. */
    public static OrganisationServer start() throws IOException {
        try (InputStream in = OrganisationServer.class.getResourceAsStream("organisation.json")) {
            return new OrganisationServer(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** host:port, the mobile_domain the portal hands to the app. */
    public String domain() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the app sent, oldest first: "METHOD /path?query body". */
    public List<String> sent() {
        return sent;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String key = method + " " + exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement answer;
        byte[] bytes;
        synchronized (data) {
            answer = find(data.getAsJsonObject("answers"), key);
            if (!method.equals("GET")) {
                String query = exchange.getRequestURI().getQuery();
                sent.add(key + (query == null ? "" : "?" + query) + " " + body);
                System.out.println("[server] kept " + sent.get(sent.size() - 1));
                if (answer == null && find(data.getAsJsonArray("sends"), key) != null) answer = data.get("envelope");
                JsonElement list = find(data.getAsJsonObject("lists"), key);
                if (answer != null && list != null && body.startsWith("{")) {
                    addToList(list.getAsJsonObject(), new JsonParser().parse(body).getAsJsonObject());
                }
                JsonElement paged = find(data.getAsJsonObject("pages"), key);
                if (answer != null && paged != null && laterPage(paged.getAsJsonObject(), body)) {
                    answer = answer.deepCopy(); // a list's later page: the sample's items are all on the first
                    answer.getAsJsonObject().add(paged.getAsJsonObject().get("at").getAsString(), new JsonArray());
                }
            }
            bytes = (answer == null ? "{\"status\":404,\"message\":\"no answer for " + key + "\"}" : answer.toString())
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (answer == null) System.out.println("[server] 404: no answer for " + key);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Whether the body (a JSON object, or one sent as JSON text) asks for a page other than the first. */
    private static boolean laterPage(JsonObject page, String body) {
        try {
            JsonElement sent = new JsonParser().parse(body);
            if (sent.isJsonPrimitive()) sent = new JsonParser().parse(sent.getAsString());
            JsonElement asked = sent.getAsJsonObject().get(page.get("field").getAsString());
            return asked != null && !asked.getAsString().equals(page.get("first").getAsString());
        } catch (RuntimeException notJson) {
            return false;
        }
    }

    /**
     * Adds a sent item (or its field list.item, parsed when the app sends it as JSON text) to the list that list.to
     * names, at the dotted field list.at of that answer: over the defaults list.with (one element of a defaults array
     * stands for each element), with the fields that list.as names, and dates in the list's form.
     */
    private void addToList(JsonObject list, JsonObject body) {
        JsonElement item = list.has("item") ? body.get(list.get("item").getAsString()) : body;
        if (item.isJsonPrimitive()) item = new JsonParser().parse(item.getAsString());
        JsonElement at = data.getAsJsonObject("answers").get(list.get("to").getAsString());
        for (String field : list.get("at").getAsString().split("\\.")) at = at.getAsJsonObject().get(field);
        JsonObject kept = merge(list.get("with"), item).getAsJsonObject();
        if (list.has("as")) { // "a.b.0" names a field inside; "#" a new id
            for (Map.Entry<String, JsonElement> name : list.getAsJsonObject("as").entrySet()) {
                JsonElement value = kept;
                for (String field : name.getValue().getAsString().split("\\.")) {
                    if (field.equals("#")) value = new JsonPrimitive("S" + sent.size());
                    else if (value == null || value.isJsonPrimitive() || value.isJsonNull()) value = null;
                    else if (value.isJsonArray()) value = value.getAsJsonArray().get(Integer.parseInt(field));
                    else value = value.getAsJsonObject().get(field);
                }
                kept.add(name.getKey(), value);
            }
        }
        at.getAsJsonArray().add(kept);
    }

    private static JsonElement merge(JsonElement defaults, JsonElement given) {
        if (given.isJsonObject()) {
            boolean object = defaults != null && defaults.isJsonObject();
            JsonObject merged = object ? defaults.getAsJsonObject().deepCopy() : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : given.getAsJsonObject().entrySet()) {
                JsonElement fallback = object ? defaults.getAsJsonObject().get(entry.getKey()) : null;
                merged.add(entry.getKey(), merge(fallback, entry.getValue()));
            }
            return merged;
        }
        if (given.isJsonArray()) {
            JsonElement each = defaults != null && defaults.isJsonArray() ? defaults.getAsJsonArray().get(0) : null;
            JsonArray merged = new JsonArray();
            for (JsonElement element : given.getAsJsonArray()) merged.add(merge(each, element));
            return merged;
        }
        if (given.isJsonPrimitive() && given.getAsJsonPrimitive().isString()) {
            for (String form : SENT_DATES) { // a date the app sends as Date.toString() or toGMTString()
                SimpleDateFormat format = new SimpleDateFormat(form, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                ParsePosition position = new ParsePosition(0);
                Date date = format.parse(given.getAsString(), position);
                if (date != null && position.getIndex() == given.getAsString().length()) {
                    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    iso.setTimeZone(TimeZone.getTimeZone("GMT"));
                    return new JsonPrimitive(iso.format(date));
                }
            }
        }
        return given;
    }

    /** The entry whose "METHOD /path" pattern matches the key (a "*" segment matches any one segment). */
    private static JsonElement find(JsonElement entries, String key) {
        if (entries == null) return null;
        if (entries.isJsonArray()) {
            for (JsonElement pattern : (JsonArray) entries) if (matches(pattern.getAsString(), key)) return pattern;
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : entries.getAsJsonObject().entrySet()) {
            if (matches(entry.getKey(), key)) return entry.getValue();
        }
        return null;
    }

    private static boolean matches(String pattern, String key) {
        String[] wanted = pattern.split("/", -1), given = key.split("/", -1);
        if (wanted.length != given.length) return false;
        for (int i = 0; i < wanted.length; i++) {
            if (!wanted[i].equals("*") && !wanted[i].equals(given[i])) return false;
        }
        return true;
    }
}
