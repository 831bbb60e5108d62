// Stand-in for the theme content server, which can't be had: a small local HTTP server that serves
// a catalogue made for this project (version info, categories, themes, wallpapers, bubbles) in the
// JSON shape ApiService reads, and its image files, each a plain placeholder drawn on request (one
// solid shape in the theme's colour). Runs and tests start it on a free local port and point
// ApiService's base URL setting at it.
package themeserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ThemeContentServer {
    /** The system property ApiService reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "theme.server.url";

    private static final int LIMIT = 48;
    private static final long UPDATED_AT = 1_700_000_000_000L;

    /** id, name, colour, category id, is new: one row per theme of the catalogue. */
    private static final Object[][] THEMES = {
            {101, "Red", "#E53935", 1, true},
            {102, "Blue", "#1E88E5", 1, false},
            {103, "Green", "#43A047", 2, true},
            {104, "Orange", "#FB8C00", 2, false},
            {105, "Purple", "#8E24AA", 3, true},
            {106, "Teal", "#00897B", 3, false},
    };

    /** id, name: the theme categories. */
    private static final Object[][] CATEGORIES = {{1, "Classic"}, {2, "Bright"}, {3, "Calm"}};

    private final Gson gson = new Gson();
    private HttpServer server;
    private String baseUrl;
    private int requests;

    /** Starts on a free local port and points the base URL setting at it; returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** How many requests the server has answered. */
    public synchronized int getRequests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requests++;
        }
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1);
        Map<String, List<String>> query = parseQuery(uri.getRawQuery());
        try {
            if (path.startsWith("files/")) {
                byte[] png = file(path.substring("files/".length()));
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            Object data;
            boolean paged = true;
            switch (path) {
                case "versions":
                    data = versions();
                    paged = false;
                    break;
                case "categories":
                    data = categories();
                    break;
                case "themes":
                    data = themes(query.get("ids"));
                    break;
                case "wallpapers":
                    data = wallpapers();
                    break;
                case "bubbles":
                    data = bubbles();
                    break;
                case "force-update":
                    data = new LinkedHashMap<String, Object>();
                    paged = false;
                    break;
                default:
                    send(exchange, 404, "application/json", "{\"status\":false}".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            if (paged) {
                data = page((List<Map<String, Object>>) data, query);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", true);
            body.put("data", data);
            body.put("limit", LIMIT);
            send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Items updated at or after "updated_at", LIMIT a page, pages counted from 1. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Map<String, List<String>> query) {
        long updatedAt = first(query, "updated_at", 0L);
        int page = (int) first(query, "page", 1L);
        List<Map<String, Object>> fresh = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (((Number) item.get("updated_at")).longValue() >= updatedAt) {
                fresh.add(item);
            }
        }
        int from = Math.min(fresh.size(), (page - 1) * LIMIT);
        return fresh.subList(from, Math.min(fresh.size(), from + LIMIT));
    }

    private static long first(Map<String, List<String>> query, String key, long fallback) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? fallback : Long.parseLong(values.get(0));
    }

    private static Map<String, Object> versions() {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("themes_version", 1);
        v.put("wallpaper_version", 1);
        v.put("bubble_version", 1);
        v.put("category_version", 1);
        v.put("database_version", 5);
        v.put("created_at", UPDATED_AT);
        v.put("updated_at", UPDATED_AT);
        return v;
    }

    private static List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] c : CATEGORIES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c[0]);
            m.put("name", c[1]);
            m.put("description", c[1] + " themes");
            m.put("type", "THEME");
            m.put("weight", 10 - (int) c[0]);
            m.put("version", 1);
            m.put("is_active", true);
            m.put("updated_at", UPDATED_AT + (int) c[0]);
            list.add(m);
        }
        return list;
    }

    private List<Map<String, Object>> themes(List<String> ids) {
        List<String> wanted = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                wanted.addAll(Arrays.asList(id.split(",")));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : THEMES) {
            int id = (int) t[0];
            if (!wanted.isEmpty() && !wanted.contains(String.valueOf(id))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", t[1]);
            m.put("image_thumb", Arrays.asList(url("thumb_" + id + ".png")));
            m.put("image_thumb_v2", Arrays.asList(url("preview_" + id + "_1.png"), url("preview_" + id + "_2.png"), url("preview_" + id + "_3.png")));
            m.put("wallpaper_id", 200 + id - 100);
            m.put("background_id", 300 + id - 100);
            m.put("bubble_id", 400 + id - 100);
            m.put("category_id", t[3]);
            m.put("color", t[2]);
            m.put("text_conversation_color", t[2]);
            m.put("text_content_color", "#212121");
            m.put("price", 0);
            m.put("weight", 200 - id);
            m.put("version", 1);
            m.put("is_new", t[4]);
            m.put("is_reward", false);
            m.put("rate", 4.5);
            m.put("description", t[1] + " colour theme");
            m.put("entity_type", "FIX");
            m.put("created_at", UPDATED_AT);
            m.put("updated_at", UPDATED_AT + id);
            m.put("category", categories().get((int) t[3] - 1));
            m.put("wallpaper", wallpaper(200 + id - 100, t));
            m.put("background", wallpaper(300 + id - 100, t));
            m.put("bubble", bubble(400 + id - 100, t));
            list.add(m);
        }
        return list;
    }

    private List<Map<String, Object>> wallpapers() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : THEMES) {
            list.add(wallpaper(200 + (int) t[0] - 100, t));
            list.add(wallpaper(300 + (int) t[0] - 100, t));
        }
        return list;
    }

    private List<Map<String, Object>> bubbles() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : THEMES) {
            list.add(bubble(400 + (int) t[0] - 100, t));
        }
        return list;
    }

    private Map<String, Object> wallpaper(int id, Object[] theme) {
        Map<String, Object> m = new LinkedHashMap<>();
        String kind = id < 300 ? "wallpaper" : "background";
        m.put("id", id);
        m.put("name", theme[1] + " " + kind);
        m.put("image_url", url(kind + "_" + id + ".png"));
        m.put("image_thumb", url(kind + "_" + id + ".png"));
        m.put("type", "IMAGE");
        m.put("category_id", theme[3]);
        m.put("price", 0);
        m.put("weight", 500 - id);
        m.put("version", 1);
        m.put("is_new", false);
        m.put("is_reward", false);
        m.put("created_at", UPDATED_AT);
        m.put("updated_at", UPDATED_AT + id);
        m.put("entity_type", "FIX");
        return m;
    }

    private Map<String, Object> bubble(int id, Object[] theme) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", theme[1] + " bubble");
        m.put("bubble_thumb", url("bubble_" + id + "_me.9.png"));
        m.put("bubble_me", url("bubble_" + id + "_me.9.png"));
        m.put("bubble_you", url("bubble_" + id + "_you.9.png"));
        m.put("padding_me", Arrays.asList(8, 6, 8, 6));
        m.put("padding_you", Arrays.asList(8, 6, 8, 6));
        m.put("category_id", theme[3]);
        m.put("price", 0);
        m.put("weight", 500 - id);
        m.put("version", 1);
        m.put("is_new", false);
        m.put("is_reward", false);
        m.put("updated_at", UPDATED_AT + id);
        m.put("entity_type", "FIX");
        return m;
    }

    private String url(String file) {
        return baseUrl + "files/" + file;
    }

    /** The placeholder image named by the path, or null for a name not in the catalogue. */
    private static byte[] file(String name) {
        String[] parts = name.replace(".9.png", "").replace(".png", "").split("_");
        if (parts.length < 2) {
            return null;
        }
        int id;
        try {
            id = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        Object[] theme = null;
        for (Object[] t : THEMES) {
            if ((int) t[0] % 100 == id % 100) {
                theme = t;
            }
        }
        if (theme == null) {
            return null;
        }
        int color = 0xFF000000 | Integer.parseInt(((String) theme[2]).substring(1), 16);
        switch (parts[0]) {
            case "bubble":
                // "you" bubbles are drawn light so the two sides tell apart
                return ninePatch(parts.length > 2 && parts[2].equals("you") ? 0xFFEEEEEE : color);
            case "thumb":
            case "preview":
                return png(90, 160, color, true);
            case "wallpaper":
            case "background":
                return png(90, 160, color, false);
            default:
                return null;
        }
    }

    /** A w x h image: a filled rectangle, or a filled circle on white. */
    private static byte[] png(int w, int h, int color, boolean circle) {
        int[] pixels = new int[w * h];
        int r = Math.min(w, h) / 3;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean in = !circle || (x - w / 2) * (x - w / 2) + (y - h / 2) * (y - h / 2) <= r * r;
                pixels[y * w + x] = in ? color : 0xFFFFFFFF;
            }
        }
        return encode(w, h, pixels);
    }

    /**
     * A raw nine-patch: a filled rectangle inside a one-pixel frame whose black marks give the
     * stretchable middle (top and left) and the content area (bottom and right).
     */
    private static byte[] ninePatch(int color) {
        int s = 32;
        int[] pixels = new int[s * s];
        for (int y = 1; y < s - 1; y++) {
            for (int x = 1; x < s - 1; x++) {
                pixels[y * s + x] = color;
            }
        }
        for (int i = 10; i < s - 10; i++) {
            pixels[i] = 0xFF000000;
            pixels[i * s] = 0xFF000000;
        }
        for (int i = 6; i < s - 6; i++) {
            pixels[(s - 1) * s + i] = 0xFF000000;
            pixels[i * s + s - 1] = 0xFF000000;
        }
        return encode(s, s, pixels);
    }

    /** PNG encoding of ARGB pixels (8-bit RGBA, no filter). */
    private static byte[] encode(int w, int h, int[] argb) {
        byte[] raw = new byte[h * (1 + w * 4)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int p = argb[y * w + x];
                raw[i++] = (byte) (p >> 16);
                raw[i++] = (byte) (p >> 8);
                raw[i++] = (byte) p;
                raw[i++] = (byte) (p >>> 24);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, w);
        putInt(header, 4, h);
        header[8] = 8;
        header[9] = 6;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
