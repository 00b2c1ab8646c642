// Stand-in for the app's e-commerce backend (the real server can't be had): a small HTTP server on the JDK's
// com.sun.net.httpserver + Gson that answers every FishApiService call from its in-memory state (Store).
// It listens on the host/port named by the app's own setting, ApiConstants.getHost(1), and serves all paths at the root.
package com.callenia.server;

import com.callenia.app.model.http.ApiConstants;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Store.Hide.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    /** What a failed call answers beside code/msg, by the wrapper its callers parse. */
    enum Kind { PLAIN, PAGE, EXPRESS }

    interface Handler {
        JsonObject handle(Req r);
    }

    static final class Route {
        final Kind kind;
        final Handler handler;

        Route(Kind kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    /** A business failure (code 0) or an expired login (code -1), thrown by handlers. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Part {
        String name, fileName, type;
        byte[] data;
    }

    /** One request: query parameters (also on POST), multipart parts, the caller's token. */
    static final class Req {
        final String method, token;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();

        Req(String method, String query, String token) {
            this.method = method;
            this.token = token;
            if (query != null) {
                for (String kv : query.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    } else if (!kv.isEmpty()) {
                        q.put(decode(kv), "");
                    }
                }
            }
        }

        String s(String k) {
            String v = q.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int page() {
            return Math.max(1, i("page", i("pages", 1)));
        }

        int size() {
            return Math.max(1, i("pageSize", 10));
        }

        /** The logged-in member, or code -1. */
        Store.Member me() {
            Store.Member m = opt();
            if (m == null) {
                throw new Fail(-1, "登录已失效，请重新登录");
            }
            return m;
        }

        /** The logged-in member, or null for a guest. */
        Store.Member opt() {
            return token == null ? null : store.tokens.get(token);
        }
    }

    static Store store;
    static String host;
    static final Map<String, Route> ROUTES = new HashMap<>();
    static final Map<String, Part> UPLOADS = new HashMap<>();
    private static HttpServer http;
    private static final byte[] BLANK_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR4nGN4hwMwDC0JAL7TsoHSSKrgAAAAAElFTkSuQmCC");

    private Server() {
    }

    /**
     * Starts the server once per JVM, on the host and port of ApiConstants.getHost(1). Later calls, also from another
     * class loader (Robolectric loads this class once per sandbox), find it answering and return.
     */
    public static synchronized void start() {
        if (http != null) {
            return;
        }
        host = ApiConstants.getHost(1);
        if (backOffice("ping") != null) {
            return;
        }
        try {
            store = new Store();
            Members.routes();
            Orders.routes();
            Shop.routes();
            Community.routes();
            route("backoffice/ping", r -> ok("pong"));
            route("backoffice/smsCode", r -> ok(store.smsCodes.getOrDefault(r.s("phone"), "")));
            route("backoffice/orderState", r -> {
                Store.Order o = store.order(r.s("orderId"));
                if (o == null) {
                    throw fail("no such order");
                }
                Orders.backOffice(o, r.s("state"));
                return ok("done");
            });
            route("backoffice/recharge", r -> {
                Store.Member m = store.memberByPhone(r.s("phone"));
                if (m == null) {
                    throw fail("no such member");
                }
                m.balance = Store.round2(m.balance + r.d("money"));
                store.record(m, "1", "2", r.d("money"));
                return ok("done");
            });
            store.load(Store.expand(catalog(), host), GSON);
            URI uri = URI.create(host);
            http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            http.createContext("/", Server::serve);
            http.start();
            log("listening on " + host);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start on " + host, e);
        }
    }

    public static void main(String[] args) {
        start();
    }

    /** The last SMS code the server issued to this phone (the stand-in keeps it instead of texting it), or "". */
    public static String smsCode(String phone) {
        return backOffice("smsCode?phone=" + phone);
    }

    /** Back office: moves an order to a state ("03" ready, "04" shipped, "06"/"09" exchange decided, "08" done...). */
    public static void setOrderState(String orderId, String state) {
        done(backOffice("orderState?orderId=" + orderId + "&state=" + state));
    }

    /** Back office: credits a member's balance (a recharge at the counter). */
    public static void recharge(String phone, double money) {
        done(backOffice("recharge?phone=" + phone + "&money=" + money));
    }

    private static void done(String answer) {
        if (!"done".equals(answer)) {
            throw new IllegalStateException("back office: " + answer);
        }
    }

    /** Calls a back-office route of the running server (whichever class loader started it); its msg, or null if none runs. */
    private static String backOffice(String call) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiConstants.getHost(1) + "backoffice/" + call).openConnection();
            c.setConnectTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).get("msg").getAsString();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static String catalog() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), StandardCharsets.UTF_8);
    }

    static void log(String s) {
        System.out.println("[server] " + s);
    }

    static void route(String path, Handler h) {
        ROUTES.put(path, new Route(Kind.PLAIN, h));
    }

    static void pageRoute(String path, Handler h) {
        ROUTES.put(path, new Route(Kind.PAGE, h));
    }

    static void expressRoute(String path, Handler h) {
        ROUTES.put(path, new Route(Kind.EXPRESS, h));
    }

    private static void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                Part up = UPLOADS.get(path.substring(4));
                write(x, 200, up != null ? up.type : "image/png", up != null ? up.data : BLANK_PNG);
                return;
            }
            String arg = null;
            Route rt = ROUTES.get(path);
            if (rt == null && path.startsWith("goods/getGoodsShareLink/")) {
                arg = path.substring("goods/getGoodsShareLink/".length());
                rt = ROUTES.get("goods/getGoodsShareLink/{goodsId}");
            }
            if (rt == null) {
                write(x, 404, "application/json", json(obj("code", 0, "msg", "no such path: " + path)));
                return;
            }
            String token = x.getRequestHeaders().getFirst("authorization");
            Req r = new Req(x.getRequestMethod(), x.getRequestURI().getRawQuery(), token);
            if (arg != null) {
                r.q.put("goodsId", arg);
            }
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(r, type, x.getRequestBody().readAllBytes());
            }
            JsonObject body;
            synchronized (Server.class) {
                try {
                    body = rt.handler.handle(r);
                } catch (Fail f) {
                    body = obj("code", f.code, "msg", f.getMessage());
                    if (rt.kind == Kind.PAGE) {
                        body.addProperty("pagenum", 0);
                        body.add("data", new JsonArray());
                    } else if (rt.kind == Kind.EXPRESS) {
                        body.add("showapi_res_body", obj("data", new JsonArray()));
                    }
                }
            }
            write(x, 200, "application/json;charset=utf-8", json(body));
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(x, 500, "application/json", json(obj("code", 0, "msg", "服务器内部错误")));
        }
    }

    private static byte[] json(JsonObject o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void write(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(Req r, String type, byte[] body) {
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = between(head, "name=\"", "\"");
            p.fileName = between(head, "filename=\"", "\"");
            String ct = between(head, "Content-Type: ", "\r\n");
            p.type = ct == null || ct.isEmpty() ? "image/png" : ct.trim();
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            r.parts.put(p.name, p);
            pos = next;
        }
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(b, i + a.length());
        return j < 0 ? s.substring(i + a.length()) : s.substring(i + a.length(), j);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file (served back under img/) and answers its URL. */
    static String upload(Req r, String partName) {
        Part p = r.parts.get(partName);
        if (p == null || p.data.length == 0) {
            throw new Fail(0, "请选择要上传的图片");
        }
        String ext = p.fileName != null && p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : ".png";
        String name = "upload-" + store.nextId() + ext;
        UPLOADS.put(name, p);
        return host + "img/" + name;
    }

    // ---- reply helpers ----

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    /** A JSON object from key/value pairs (null values left out; beans through Gson). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    /** code 1 with the given top-level fields. */
    static JsonObject ok(String msg, Object... kv) {
        JsonObject o = obj("code", 1, "msg", msg);
        JsonObject extra = obj(kv);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** HttpResponseData: code 1 and data. */
    static JsonObject data(Object data, Object... kv) {
        JsonObject o = ok("操作成功", kv);
        o.add("data", data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject tree(Object bean) {
        return GSON.toJsonTree(bean).getAsJsonObject();
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** HttpResponseBean with a page: data.page = {page, totalRows, dataList}. */
    static JsonObject beanPage(List<?> rows, int page, int size) {
        return data(obj("page", obj("page", page, "totalRows", rows.size(), "dataList", slice(rows, page, size))));
    }

    /** HttpResponsePage: pagenum = total pages, data = this page's rows (never null). */
    static JsonObject pages(List<?> rows, int page, int size) {
        return obj("code", 1, "msg", "", "pagenum", (rows.size() + size - 1) / size, "data", slice(rows, page, size));
    }
}
