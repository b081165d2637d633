// Stand-in for the app's backend: form posts to .../index.php/<path> answered with JSON, state kept in memory.
package com.talrorel.water.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class WaterServer {
    public interface Route {
        Object run(Req q) throws Exception;
    }

    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }

        public Fail(String msg) {
            this(400, msg);
        }
    }

    public static class M extends LinkedHashMap<String, Object> {
        public M with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        public String s(String k) {
            return str(get(k));
        }

        public double d(String k) {
            String v = s(k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        public int i(String k) {
            return (int) d(k);
        }

        @SuppressWarnings("unchecked")
        public List<Map<String, Object>> list(String k) {
            Object v = get(k);
            return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
        }
    }

    public class Req {
        public final Map<String, String> p;
        public String msg = "成功";

        Req(Map<String, String> p) {
            this.p = p;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        public String need(String k, String msg) {
            if (s(k).isEmpty()) throw new Fail(msg);
            return s(k);
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public M user() {
            M u = one("users", "mobile", s("mobile"));
            if (u == null || s("token").isEmpty() || !s("token").equals(u.s("token"))) throw new Fail(800, "登录已失效，请重新登录");
            return u;
        }

        public <T> List<T> page(List<T> l, int limit) {
            if (s("page").isEmpty()) return l;
            int n = i("limit", limit), from = Math.max(0, (i("page", 1) - 1) * n);
            return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + n, l.size())));
        }
    }

    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, List<M>> tables = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public static WaterServer start() throws IOException {
        WaterServer s = new WaterServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    private WaterServer() throws IOException {
        InputStream in = WaterServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/server/seed.json"));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            tables.putAll(GSON.<Map<String, List<M>>>fromJson(r, new TypeToken<Map<String, List<M>>>() { }.getType()));
        }
        new Accounts(this);
        new Reading(this);
        new Cars(this);
        new Shop(this);
        new Bookings(this);
        new Coupons(this);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // the last SMS or e-mail code "sent" to a phone number or address, or null
    public synchronized String code(String to) {
        return lastCodes.get(to);
    }

    // the payment provider's notice: the orders with this number are paid
    public synchronized void paid(String number) {
        Shop.paid(this, number);
    }

    // the staff's report that this booked wash is done
    public synchronized void cleared(String reserveInfoId) {
        Bookings.cleared(this, reserveInfoId);
    }

    // the ids of the washes this user has booked and not yet had done
    public synchronized List<String> booked(String mobile) {
        List<String> l = new ArrayList<>();
        M u = one("users", "mobile", mobile);
        for (M r : u == null ? new ArrayList<M>() : all("reserves", "user_id", u.s("user_id"))) {
            if ("1".equals(r.s("reserve_status"))) l.add(r.s("reserve_info_id"));
        }
        return l;
    }

    public void on(String path, Route r) {
        routes.put(path.toLowerCase(), r);
    }

    public void open(String path, Route r) {
        on(path, r);
        open.add(path.toLowerCase());
    }

    public List<M> t(String table) {
        List<M> l = tables.get(table);
        if (l == null) tables.put(table, l = new ArrayList<>());
        return l;
    }

    public M add(String table, String idKey, M row) {
        int max = 0;
        for (M m : t(table)) max = Math.max(max, m.i(idKey));
        row.put(idKey, "" + (max + 1));
        if (!row.containsKey("created_time")) row.put("created_time", now());
        t(table).add(row);
        return row;
    }

    public M one(String table, String key, Object val) {
        for (M m : t(table)) if (m.s(key).equals(str(val))) return m;
        return null;
    }

    public M need(String table, String key, Object val, String msg) {
        M m = str(val).isEmpty() ? null : one(table, key, val);
        if (m == null) throw new Fail(msg);
        return m;
    }

    public List<M> all(String table, String key, Object val) {
        List<M> l = new ArrayList<>();
        for (M m : t(table)) if (m.s(key).equals(str(val))) l.add(m);
        return l;
    }

    public static M copy(Map<String, Object> m) {
        M c = new M();
        if (m != null) c.putAll(m);
        return c;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return "" + ((Double) v).longValue();
        return v.toString();
    }

    public static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    public synchronized void sendCode(String account, String to, String via) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(account + "|" + to, c);
        lastCodes.put(to, c);
        System.out.println("[water-server] " + via + " to " + to + ": 验证码 " + c);
    }

    public void checkCode(String account, String code, String... tos) {
        for (String to : tos) if (!code.isEmpty() && code.equals(codes.get(account + "|" + to))) {
            codes.remove(account + "|" + to);
            return;
        }
        throw new Fail("验证码错误");
    }

    public String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    synchronized M call(String path, Map<String, String> p) {
        String key = path.toLowerCase();
        Req q = new Req(p);
        M out = new M();
        try {
            if (!q.s("token").isEmpty() && !open.contains(key)) q.user();
            Object result = routes.get(key).run(q);
            out.with("status", 200, "msg", q.msg, "result", result);
        } catch (Fail f) {
            out.with("status", f.status, "msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.with("status", 500, "msg", "服务器错误");
        }
        System.out.println("[water-server] " + path + " -> " + out.get("status") + " " + out.get("msg"));
        return out;
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        int i = path.indexOf("/index.php/");
        path = i < 0 ? "" : path.substring(i + 11).replaceAll("/+$", "");
        byte[] out;
        if (!routes.containsKey(path.toLowerCase())) {
            out = "{\"status\":404,\"msg\":\"no such path\"}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(404, out.length);
        } else {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = x.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            Map<String, String> p = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            form(body.toString("UTF-8"), p);
            out = GSON.toJson(call(path, p)).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(200, out.length);
        }
        x.getResponseBody().write(out);
        x.close();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }
}
