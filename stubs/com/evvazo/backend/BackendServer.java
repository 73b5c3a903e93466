/*
 * Backend replacement: the app's own backend service can't be had, so this small HTTP server
 * (JDK com.sun.net.httpserver + Gson, state in memory) stands in for it on 127.0.0.1. It answers
 * every method of the Retrofit interfaces in com.evvazo.evvazo.api, takes the app's Qiniu form
 * uploads and relays the IM messages of the RongCloud replacement (io.rong.*).
 *
 * The scheme (the interfaces and this server agree on it):
 * - Paths: "<service>/<method>" relative to the server URL (AppConfig.HTTP_SERVER_URL, system
 *   property evvazo.server.url). service = addressBook, article, auth, basic, chat, comment,
 *   login, shengka, user, yuan; method = the Java method name.
 * - Verbs: no-argument methods and methods named get* / search* are GET with query parameters;
 *   methods taking a RequestBody are POST with a JSON body (the mode.*Model); all others are
 *   POST application/x-www-form-urlencoded. Parameter names are the interface's; a list is sent
 *   as repeated keys (labels=a&labels=b) and an absent key is an empty list.
 * - Envelope: {"code":200,"message":"ok","data":...}; 200 is success, any other code is a failure
 *   whose message the app shows (400 bad request, 401 not signed in / token invalid, 403 not
 *   yours, 404 not found). Field names and JSON types of data follow the com.evvazo.evvazo.bean
 *   classes (ints as numbers, booleans as booleans, objects never "").
 * - Token: login/phoneLogin, login/fastLogin and user/register answer data.token; the app sends
 *   it back as header "token". A request whose token header is present but unknown gets 401
 *   (login/* and basic/* are open to anyone). Acting user ids in a request must belong to the
 *   token's user; deleting or editing a desire, picture, article or voice card needs the token.
 * - Paging: "page" is 1-based, 20 items a page, newest first.
 * - Uploads: POST / with the Qiniu SDK form (multipart parts file, crc32, key, token; the token
 *   is basic/getConfig's qiNiuToken "ak:sign:<url-safe base64 of {scope, deadline}>") stores the
 *   file under its key and answers 200 application/json {"hash","key"} with an X-Reqid header;
 *   GET /files/<key> serves it back (AppConfig.PIC_SERVER_URL = server URL + "files/"), as it
 *   serves the placeholder files that ship in files/ beside catalogue.json for the catalogue's
 *   "files/..." addresses (solid-colour pictures, silent MP3s).
 * - IM relay: im/* (see ImRelay), authorised by the IM token from chat/getToken.
 * - Catalogue data (avatars, labels, music, images, scripts, emoji, config) is read from
 *   catalogue.json (system property evvazo.catalogue, default
 *   stubs/com/evvazo/backend/catalogue.json relative to the working directory).
 * Start: BackendServer.start(port) (0 = a free port), or main() with -Devvazo.server.port=8080.
 */
package com.evvazo.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    public static final int PAGE_SIZE = 20;
    /** Digits of an SMS code: VerificationCodeView.CODE_LENGTH, the boxes the app's code view has. */
    public static final int SMS_CODE_LENGTH = 4;

    private static final long DAY = 24L * 3600 * 1000;

    /** A failure answer: envelope code ≠ 200 with a message for the user. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A success answer with a message other than "ok". */
    static class Answer {
        final String message;
        final Object data;

        Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    interface Route {
        Object handle(Req r);
    }

    /** One request: query and form parameters, the JSON body, the token header. */
    static class Req {
        final String method;
        final String path;
        final Map<String, List<String>> params = new HashMap<>();
        JsonObject json;
        String token;
        /** the user behind a valid token header, else 0 */
        int tokenUser;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        void addParams(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> list = params.get(k);
                if (list == null) {
                    list = new ArrayList<>();
                    params.put(k, list);
                }
                list.add(v);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A parameter's text, "" when absent. */
        String str(String k) {
            List<String> list = params.get(k);
            return list == null || list.isEmpty() ? "" : list.get(0);
        }

        /** An int parameter, 0 when absent. */
        int i(String k) {
            String v = str(k).trim();
            if (v.isEmpty()) {
                return 0;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数错误：" + k);
            }
        }

        /** A repeated parameter; absent = empty. */
        List<String> list(String k) {
            List<String> list = params.get(k);
            return list == null ? new ArrayList<String>() : list;
        }

        JsonObject body() {
            if (json == null) {
                throw new Fail(400, "参数错误：需要 JSON 请求体");
            }
            return json;
        }

        boolean has(String k) {
            JsonElement e = body().get(k);
            return e != null && !e.isJsonNull();
        }

        int ji(String k) {
            return has(k) ? json.get(k).getAsInt() : 0;
        }

        long jl(String k) {
            return has(k) ? json.get(k).getAsLong() : 0;
        }

        String js(String k) {
            return has(k) ? json.get(k).getAsString() : null;
        }

        List<String> jlist(String k) {
            List<String> list = new ArrayList<>();
            if (has(k)) {
                for (JsonElement e : json.get(k).getAsJsonArray()) {
                    list.add(e.getAsString());
                }
            }
            return list;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final ImRelay im;
    private final Map<String, Route> routes = new HashMap<>();
    /** uploaded files by key, and the catalogue's placeholder files by name */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** phone → last SMS code sent (kept for lastSmsCode) */
    private final Map<String, String> lastSmsCodes = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = new Store(url());
        this.im = new ImRelay(store);
        files.putAll(Store.placeholders());
        registerRoutes();
        im.register(routes);
        http.createContext("/", this::serve);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server URL, ending with "/" (the app's HTTP_SERVER_URL). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone by login/getSmsCode, or null. */
    public String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** The reasons of the reports held on one target (auth/report's type and contentId), oldest first. */
    public List<String> reports(int type, int contentId) {
        List<String> reasons = new ArrayList<>();
        synchronized (store) {
            for (Store.Report rep : store.reports) {
                if (rep.type == type && rep.contentId == contentId) {
                    reasons.add(rep.reason);
                }
            }
        }
        return reasons;
    }

    /** The log of a group's chat (chat/addToGroup), oldest first, one "fromUserId type content mediaUrl" each. */
    public List<String> groupLog(String groupId) {
        List<String> log = new ArrayList<>();
        synchronized (store) {
            for (Store.ChatLog c : store.chats) {
                if (groupId.equals(c.toGroupId)) {
                    log.add(c.fromUserId + " " + c.type + " " + c.content + " " + c.mediaUrl);
                }
            }
        }
        return log;
    }

    public static void main(String[] args) {
        BackendServer server = start(Integer.parseInt(System.getProperty("evvazo.server.port", "8080")));
        System.out.println("Backend replacement listening on " + server.url());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.isEmpty() && "POST".equals(method)) {
                upload(ex, body);
                return;
            }
            if (path.startsWith("files/") && "GET".equals(method)) {
                byte[] file = files.get(path.substring("files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), file);
                }
                return;
            }
            Req r = new Req(method, path);
            r.addParams(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8);
            if (!text.trim().isEmpty() && (type != null && type.startsWith("application/json") || text.trim().startsWith("{"))) {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } else {
                r.addParams(text);
            }
            r.token = ex.getRequestHeaders().getFirst("token");

            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = dispatch(r);
                }
                envelope.put("code", 200);
                if (data instanceof Answer) {
                    envelope.put("message", ((Answer) data).message);
                    data = ((Answer) data).data;
                } else {
                    envelope.put("message", "ok");
                }
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("message", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", 500);
            envelope.put("message", "服务器错误：" + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) {
        if (r.token != null && !r.token.isEmpty()) {
            Integer id = store.tokens.get(r.token);
            if (id != null) {
                r.tokenUser = id;
            } else if (!r.path.startsWith("login/") && !r.path.startsWith("basic/")) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
        }
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            boolean otherVerb = routes.containsKey(("GET".equals(r.method) ? "POST " : "GET ") + r.path);
            throw new Fail(otherVerb ? 405 : 404, (otherVerb ? "请求方式错误：" : "接口不存在：") + r.path);
        }
        return route.handle(r);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------ uploads (Qiniu form)

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        Map<String, byte[]> parts = b < 0 ? new HashMap<String, byte[]>() : multipart(body, type.substring(b + 9).replace("\"", ""));
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String error = null;
        if (key == null || key.isEmpty() || !parts.containsKey("file")) {
            error = "file or key missing";
        } else if (!validUploadToken(token)) {
            error = "bad token";
        }
        String reqId = UUID.randomUUID().toString().replace("-", "");
        ex.getResponseHeaders().set("X-Reqid", reqId);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (error != null) {
            answer.put("error", error);
            send(ex, error.equals("bad token") ? 401 : 400, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = parts.get("file");
        files.put(key, file);
        // Qiniu answers with its etag as the hash. For a file of up to 4 MB, that etag is the
        // URL-safe Base64 of a 0x16 byte followed by the file's SHA-1. Here the hash is the
        // URL-safe Base64 of the bare SHA-1, so it differs from what Qiniu would give for the same
        // bytes.
        answer.put("hash", sha1(file));
        answer.put("key", key);
        send(ex, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** multipart/form-data parts by name */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                parts.put(name, content);
            }
            pos = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A Qiniu-style upload token: accessKey:urlsafe-b64(hmac-sha1(secretKey, policy)):policy. */
    private String uploadToken() {
        Store.Config c = store.cat.config;
        long deadline = System.currentTimeMillis() / 1000 + c.tokenSeconds;
        String policy = "{\"scope\":\"" + c.scope + "\",\"deadline\":" + deadline + "}";
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return c.accessKey + ":" + sign(encoded) + ":" + encoded;
    }

    private boolean validUploadToken(String token) {
        String[] p = token.split(":");
        if (p.length != 3 || !p[0].equals(store.cat.config.accessKey) || !p[1].equals(sign(p[2]))) {
            return false;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(store.cat.config.secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] data) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Page n (1-based) of a newest-first list, 20 a page. */
    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** An existing, not cancelled user. */
    private Store.User existing(int id) {
        Store.User u = store.user(id);
        if (u == null || u.cancelled) {
            throw new Fail(404, "用户不存在");
        }
        return u;
    }

    /** The acting user of a request: existing, and the token's user when a token is sent. */
    private Store.User actor(Req r, int id) {
        if (id == 0) {
            throw new Fail(401, "请先登录");
        }
        Store.User u = existing(id);
        if (r.tokenUser != 0 && r.tokenUser != id) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    /** The user behind the token header (for calls that carry no user id). */
    private Store.User me(Req r) {
        if (r.tokenUser == 0) {
            throw new Fail(401, "请先登录");
        }
        return existing(r.tokenUser);
    }

    private String issueToken(Store.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        return token;
    }

    private static List<String> cleanLabels(List<String> labels, int max) {
        Set<String> set = new LinkedHashSet<>();
        for (String l : labels) {
            if (l != null && !l.trim().isEmpty() && set.size() < max) {
                set.add(l.trim());
            }
        }
        return new ArrayList<>(set);
    }

    private static List<Map<String, Object>> labelList(List<String> labels) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String l : labels) {
            list.add(map("label", l));
        }
        return list;
    }

    private static List<Map<String, Object>> idLabelList(List<String> labels) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            list.add(map("id", i + 1, "label", labels.get(i)));
        }
        return list;
    }

    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        registerLogin();
        registerUser();
        registerAuth();
        registerAddressBook();
        registerArticle();
        registerComment();
        registerShengka();
        registerBasic();
        registerChat();
        registerYuan();
    }

    // ---- login ----

    private Map<String, Object> simpleInfo(Store.User u, String token) {
        Map<String, Object> m = map("id", u.id, "nickName", u.nickName, "photoUrl", store.photoUrl(u), "sex", u.sex);
        if (token != null) {
            m.put("token", token);
            m.put("phone", u.phone);
        }
        return m;
    }

    private void registerLogin() {
        get("login/getSmsCode", r -> {
            String phone = r.str("phone").trim();
            if (!phone.matches("\\d{5,20}")) {
                throw new Fail(400, "请输入正确的手机号");
            }
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < SMS_CODE_LENGTH; i++) {
                code.append(random.nextInt(10));
            }
            store.smsCodes.put(phone, code.toString());
            lastSmsCodes.put(phone, code.toString());
            System.out.println("SMS code for " + phone + ": " + code);
            return new Answer("验证码已发送", null);
        });
        post("login/phoneLogin", r -> {
            String phone = r.str("phone").trim();
            String sent = store.smsCodes.get(phone);
            if (phone.isEmpty() || sent == null) {
                throw new Fail(400, "请先获取验证码");
            }
            if (!sent.equals(r.str("verCode").trim())) {
                throw new Fail(400, "验证码错误");
            }
            store.smsCodes.remove(phone);
            Store.User u = store.userByPhone(phone);
            if (u == null) {
                u = new Store.User();
                u.id = store.newId();
                u.phone = phone;
                store.users.put(u.id, u);
            }
            return simpleInfo(u, issueToken(u));
        });
        // One-key login: the carrier token can't be checked here; only a token this server
        // issued (a returning session) is accepted.
        post("login/fastLogin", r -> {
            Integer id = store.tokens.get(r.str("token"));
            Store.User u = id == null ? null : store.user(id);
            if (u == null || u.cancelled) {
                throw new Fail(400, "一键登录失败，请使用手机号登录");
            }
            return simpleInfo(u, r.str("token"));
        });
    }

    // ---- user ----

    /** Applies the fields present in a UserModel body (0 = unchanged for numbers). */
    private void applyUserModel(Req r, Store.User u) {
        if (r.ji("sex") > 0) {
            u.sex = r.ji("sex");
        }
        if (r.ji("photoId") > 0) {
            if (store.photo(r.ji("photoId")) == null) {
                throw new Fail(404, "头像不存在");
            }
            u.photoId = r.ji("photoId");
        }
        if (r.jl("birth") > 0) {
            u.birth = r.jl("birth");
        }
        if (r.has("nickName")) {
            if (r.js("nickName").trim().isEmpty()) {
                throw new Fail(400, "请输入昵称");
            }
            u.nickName = r.js("nickName").trim();
        }
        if (r.has("introduce")) {
            u.introduce = r.js("introduce");
        }
        if (r.has("labels")) {
            u.labels = cleanLabels(r.jlist("labels"), 5);
        }
        if (r.has("lovedLabelIds")) {
            u.lovedLabelIds = lovedIds(r.jlist("lovedLabelIds"));
        }
    }

    private List<Integer> lovedIds(List<String> ids) {
        List<Integer> list = new ArrayList<>();
        for (String s : ids) {
            int id = Integer.parseInt(s.trim());
            if (store.lovedLabel(id) != null && !list.contains(id)) {
                list.add(id);
            }
        }
        return list;
    }

    private void registerUser() {
        get("user/getUserInfoByIds", r -> {
            Store.User other = existing(r.i("otherId"));
            int viewer = r.i("userId");
            if (viewer != 0) {
                existing(viewer);
            }
            int followCount = 0;
            for (int id : store.followingOf(other.id)) {
                followCount += store.shown(0, id) ? 1 : 0;
            }
            int fansCount = 0;
            for (int id : store.followersOf(other.id)) {
                fansCount += store.shown(0, id) ? 1 : 0;
            }
            Map<String, Object> m = map("id", other.id, "nickName", other.nickName, "photoUrl", store.photoUrl(other),
                    "sex", other.sex, "introduce", other.introduce, "followCount", followCount, "fansCount", fansCount,
                    "voiceUrl", other.voiceUrl, "labels", idLabelList(other.labels),
                    "meFollow", store.follows(viewer, other.id));
            if (other.id == viewer && r.tokenUser == viewer) {
                m.put("token", r.token);
                m.put("phone", other.phone);
            }
            return m;
        });
        get("user/getUserCard", r -> {
            Store.User u = existing(r.i("otherId"));
            List<Map<String, Object>> loved = new ArrayList<>();
            for (int id : u.lovedLabelIds) {
                Store.LovedLabel l = store.lovedLabel(id);
                loved.add(map("id", l.id, "label", l.label, "bgUrl", store.abs(l.bgSelected)));
            }
            List<Map<String, Object>> desires = new ArrayList<>();
            for (Store.Desire d : u.desires) {
                desires.add(map("id", d.id, "desire", d.desire));
            }
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (Store.Picture p : u.pictures) {
                pictures.add(map("id", p.id, "url", p.url));
            }
            return map("nickName", u.nickName, "photoUrl", store.photoUrl(u), "sex", u.sex,
                    "birth", u.birth == 0 ? "" : Store.date(u.birth), "height", u.height, "weight", u.weight,
                    "hometown", u.hometown, "location", u.location, "school", u.school, "occupation", u.occupation,
                    "purpose", u.purpose, "chatState", u.chatState, "faceScore", u.faceScore, "introduce", u.introduce,
                    "voiceUrl", u.voiceUrl, "labels", idLabelList(u.labels), "lovedLabels", loved,
                    "desires", desires, "pictures", pictures);
        });
        get("user/getUserSimpleById", r -> {
            Store.User u = store.user(r.i("otherId"));
            if (u == null) {
                throw new Fail(404, "用户不存在");
            }
            return simpleInfo(u, null);
        });
        get("user/getUserSimpleExtendById", r -> {
            Store.User u = store.user(r.i("otherId"));
            if (u == null) {
                throw new Fail(404, "用户不存在");
            }
            List<Map<String, Object>> words = new ArrayList<>();
            for (Store.Word w : u.words) {
                words.add(map("id", w.id, "word", w.word));
            }
            Map<String, Object> m = simpleInfo(u, null);
            m.put("words", words);
            return m;
        });
        post("user/updateUserInfo", r -> {
            applyUserModel(r, actor(r, r.ji("id")));
            return null;
        });
        post("user/improveUserInfo", r -> {
            Store.User u = actor(r, r.ji("userId"));
            if (r.ji("height") > 0) u.height = String.valueOf(r.ji("height"));
            if (r.ji("weight") > 0) u.weight = String.valueOf(r.ji("weight"));
            if (r.has("school")) u.school = r.js("school");
            if (r.has("occupation")) u.occupation = r.js("occupation");
            if (r.has("hometown")) u.hometown = r.js("hometown");
            if (r.has("location")) u.location = r.js("location");
            if (r.has("purpose")) u.purpose = r.js("purpose");
            if (r.ji("chatState") > 0) u.chatState = r.ji("chatState");
            if (r.ji("faceScore") > 0) u.faceScore = r.ji("faceScore");
            return null;
        });
        // Completes the profile of the user behind the token, else behind the phone signed in with.
        post("user/register", r -> {
            Store.User u;
            String token = r.token;
            if (r.tokenUser != 0) {
                u = existing(r.tokenUser);
            } else {
                u = r.js("phone") == null ? null : store.userByPhone(r.js("phone"));
                if (u == null) {
                    throw new Fail(401, "请先登录");
                }
                token = issueToken(u);
            }
            if (r.js("nickName") == null || r.js("nickName").trim().isEmpty()) {
                throw new Fail(400, "请输入昵称");
            }
            applyUserModel(r, u);
            return simpleInfo(u, token);
        });
        post("user/updateLovedLabels", r -> {
            actor(r, r.i("userId")).lovedLabelIds = lovedIds(r.list("lovedLabelIds"));
            return null;
        });
        post("user/updateUserLabels", r -> {
            actor(r, r.i("userId")).labels = cleanLabels(r.list("labels"), 5);
            return null;
        });
        post("user/addUserDesire", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.Desire d = new Store.Desire();
            d.id = store.newId();
            d.userId = u.id;
            d.desire = nonEmpty(r.str("content"), "请输入心愿");
            u.desires.add(d);
            return map("id", d.id);
        });
        post("user/updateUserDesire", r -> {
            ownDesire(r, r.i("id")).desire = nonEmpty(r.str("content"), "请输入心愿");
            return null;
        });
        post("user/deleteUserDesire", r -> {
            Store.Desire d = ownDesire(r, r.i("desireId"));
            store.user(d.userId).desires.remove(d);
            return null;
        });
        post("user/addUserPicture", r -> {
            Store.User u = actor(r, r.i("userId"));
            List<Map<String, Object>> added = new ArrayList<>();
            for (String url : r.str("pictures").split(";")) {
                if (!url.trim().isEmpty()) {
                    Store.Picture p = new Store.Picture();
                    p.id = store.newId();
                    p.userId = u.id;
                    p.url = url.trim();
                    u.pictures.add(p);
                    added.add(map("id", p.id, "url", p.url));
                }
            }
            if (added.isEmpty()) {
                throw new Fail(400, "请选择照片");
            }
            return added;
        });
        post("user/deleteUserPicture", r -> {
            Store.User me = me(r);
            for (Store.Picture p : me.pictures) {
                if (p.id == r.i("pictureId")) {
                    me.pictures.remove(p);
                    return null;
                }
            }
            throw new Fail(404, "照片不存在");
        });
        post("user/addVoice", r -> {
            actor(r, r.i("userId")).voiceUrl = nonEmpty(r.str("voiceUrl"), "请先录音");
            return null;
        });
        post("user/updateImpressionLabels", r -> impression(r, 1));
        post("user/updateSecondImpressionLabels", r -> impression(r, 2));
        post("user/updateSensitiveWord", r -> {
            Store.User u = actor(r, r.i("userId"));
            String word = nonEmpty(r.str("word"), "请输入敏感词");
            Store.Word found = null;
            for (Store.Word w : u.words) {
                if (w.word.equals(word)) {
                    found = w;
                }
            }
            if (r.i("operate") == 1 && found == null) {
                Store.Word w = new Store.Word();
                w.id = store.newId();
                w.word = word;
                u.words.add(w);
            } else if (r.i("operate") == 0 && found != null) {
                u.words.remove(found);
            }
            return null;
        });
    }

    private static String nonEmpty(String s, String message) {
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(400, message);
        }
        return s.trim();
    }

    private Store.Desire ownDesire(Req r, int id) {
        for (Store.Desire d : me(r).desires) {
            if (d.id == id) {
                return d;
            }
        }
        throw new Fail(404, "心愿不存在");
    }

    /** Impression labels (round 1 = first, 2 = second) the user gives the target; replaces earlier ones. */
    private Object impression(Req r, int round) {
        Store.User u = actor(r, r.i("userId"));
        Store.User target = existing(r.i("targetUserId"));
        Store.Impression imp = new Store.Impression();
        imp.labels = cleanLabels(r.list("labels"), Integer.MAX_VALUE);
        imp.time = System.currentTimeMillis();
        store.impressions.put(u.id + ">" + target.id + ">" + round, imp);
        return null;
    }

    // ---- auth ----

    private void registerAuth() {
        post("auth/report", r -> {
            Store.User u = actor(r, r.i("userId"));
            int type = r.i("type");
            int id = r.i("contentId");
            boolean exists = type == 1 ? store.user(id) != null
                    : type == 2 ? store.article(id) != null
                    : type == 3 ? store.shengka(id) != null
                    : type == 11 && store.comment(id) != null;
            if (!exists) {
                throw new Fail(404, "举报的内容不存在");
            }
            Store.Report rep = new Store.Report();
            rep.type = type;
            rep.userId = u.id;
            rep.contentId = id;
            rep.reason = r.str("reason");
            rep.time = System.currentTimeMillis();
            store.reports.add(rep);
            return new Answer("举报成功，我们会尽快处理", null);
        });
        post("auth/block", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.User target = existing(r.i("targetUserId"));
            if (target.id == u.id) {
                throw new Fail(400, "不能拉黑自己");
            }
            store.blocksOf(u.id).add(target.id);
            return null;
        });
        post("auth/cancel", r -> {
            Store.User u = actor(r, r.i("userId"));
            u.cancelled = true;
            u.cancelReason = r.str("reason");
            store.tokens.values().removeAll(Collections.singleton(u.id));
            store.imTokens.values().removeAll(Collections.singleton(u.id));
            return null;
        });
    }

    // ---- address book ----

    private Map<String, Object> edge(int follower, int followed, Store.User other, boolean meFollow) {
        return map("userId", follower, "userFollowedId", followed, "photoUrl", store.photoUrl(other),
                "nickName", other.nickName, "meFollow", meFollow);
    }

    /** The ids a user follows, latest follow first. */
    private List<Integer> followingNewestFirst(int userId) {
        Map<Integer, Long> m = store.follows.get(userId);
        List<Integer> ids = m == null ? new ArrayList<Integer>() : new ArrayList<>(m.keySet());
        Collections.reverse(ids);
        return ids;
    }

    private void registerAddressBook() {
        post("addressBook/follow", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.User target = existing(r.i("targetUserId"));
            if (target.id == u.id) {
                throw new Fail(400, "不能关注自己");
            }
            Map<Integer, Long> m = store.follows.get(u.id);
            if (m == null) {
                m = new LinkedHashMap<>();
                store.follows.put(u.id, m);
            }
            if (!m.containsKey(target.id)) {
                m.put(target.id, System.currentTimeMillis());
            }
            return null;
        });
        post("addressBook/unFollow", r -> {
            Store.User u = actor(r, r.i("userId"));
            Map<Integer, Long> m = store.follows.get(u.id);
            if (m != null) {
                m.remove(r.i("targetUserId"));
            }
            return null;
        });
        get("addressBook/getMyFollowList", r -> {
            int me = existing(r.i("userId")).id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : followingNewestFirst(me)) {
                if (store.shown(me, id)) {
                    rows.add(edge(me, id, store.user(id), true));
                }
            }
            return page(rows, r.i("page"));
        });
        get("addressBook/getFollowMeList", r -> {
            int me = existing(r.i("userId")).id;
            List<Integer> fans = new ArrayList<>();
            for (int id : store.followersOf(me)) {
                if (store.shown(me, id)) {
                    fans.add(id);
                }
            }
            // newest follow first
            Collections.sort(fans, (a, b) -> Long.compare(store.follows.get(b).get(me), store.follows.get(a).get(me)));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : fans) {
                rows.add(edge(id, me, store.user(id), store.follows(me, id)));
            }
            return page(rows, r.i("page"));
        });
        get("addressBook/getMyFriendsList", r -> {
            int me = existing(r.i("userId")).id;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : followingNewestFirst(me)) {
                if (store.follows(id, me) && store.shown(me, id)) {
                    rows.add(edge(me, id, store.user(id), true));
                }
            }
            return page(rows, r.i("page"));
        });
        // Registered users me doesn't follow yet, most fans first (at most 10).
        get("addressBook/getRecommendFollow", r -> {
            final int me = r.i("userId");
            List<Store.User> candidates = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.id != me && !u.nickName.isEmpty() && store.shown(me, u.id) && !store.follows(me, u.id)) {
                    candidates.add(u);
                }
            }
            Collections.sort(candidates, (a, b) -> a.id == b.id ? 0
                    : store.followersOf(b.id).size() != store.followersOf(a.id).size()
                    ? store.followersOf(b.id).size() - store.followersOf(a.id).size() : b.id - a.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User u : candidates.subList(0, Math.min(10, candidates.size()))) {
                rows.add(map("id", u.id, "photoUrl", store.photoUrl(u), "nickName", u.nickName, "check", false));
            }
            return rows;
        });
    }

    // ---- articles ----

    /** Visibility of an article to a viewer: own always; else range (all/fans/own) and time limit. */
    private boolean visible(Store.Article a, int viewer) {
        if (a.userId == viewer) {
            return true;
        }
        if (!store.shown(viewer, a.userId) || a.visibleOwn) {
            return false;
        }
        if (a.visibleFans && !store.follows(viewer, a.userId)) {
            return false;
        }
        return a.visibleMillis == 0 || System.currentTimeMillis() - a.time <= a.visibleMillis;
    }

    private int commentCount(int articleId) {
        int n = 0;
        for (Store.Comment c : store.comments) {
            n += c.articleId == articleId ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> articleJson(Store.Article a, int viewer) {
        Store.User author = store.user(a.userId);
        return map("id", a.id, "userId", a.userId, "nickName", author.nickName, "photoUrl", store.photoUrl(author),
                "sex", author.sex, "createTime", Store.dateTime(a.time), "content", a.content,
                "labels", labelList(a.labels), "praiseNum", a.praises.size(), "commentNum", commentCount(a.id),
                "repostNum", a.repostNum, "selfPraise", flag(a.praises.contains(viewer)),
                "selfPublish", flag(a.userId == viewer), "meFollow", flag(store.follows(viewer, a.userId)),
                "imageUrls", a.imageUrls, "voiceUrl", a.voiceUrl, "videoUrl", a.videoUrl, "type", a.type);
    }

    interface ArticleFilter {
        boolean accept(Store.Article a);
    }

    private List<Map<String, Object>> articlePage(Req r, int viewer, ArticleFilter filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.articles.size() - 1; i >= 0; i--) {
            Store.Article a = store.articles.get(i);
            if (filter.accept(a) && visible(a, viewer)) {
                rows.add(articleJson(a, viewer));
            }
        }
        return page(rows, r.i("page"));
    }

    private Store.Article existingArticle(int id) {
        Store.Article a = store.article(id);
        if (a == null) {
            throw new Fail(404, "动态不存在或已删除");
        }
        return a;
    }

    private void registerArticle() {
        post("article/publish", r -> {
            Store.User u = actor(r, r.ji("userId"));
            Store.Article a = new Store.Article();
            a.userId = u.id;
            a.content = r.has("content") ? r.js("content").trim() : "";
            List<String> images = new ArrayList<>();
            for (String url : (r.has("imageUrls") ? r.js("imageUrls") : "").split(";")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
            a.imageUrls = String.join(";", images);
            a.videoUrl = r.has("videoUrl") ? r.js("videoUrl") : "";
            a.voiceUrl = r.has("voiceUrl") ? r.js("voiceUrl") : "";
            if (a.content.isEmpty() && images.isEmpty() && a.videoUrl.isEmpty() && a.voiceUrl.isEmpty()) {
                throw new Fail(400, "请输入内容");
            }
            a.type = !a.videoUrl.isEmpty() ? 11 : !a.voiceUrl.isEmpty() ? 21 : images.isEmpty() ? -1 : Math.min(4, images.size());
            a.visibleFans = r.ji("visibleFans") == 1;
            a.visibleOwn = r.ji("visibleOwn") == 1;
            a.visibleMillis = r.ji("timeOneMonth") == 1 ? 30 * DAY : r.ji("timeThreeDays") == 1 ? 3 * DAY : 0;
            a.forbidDownload = r.ji("forbidDownload");
            a.forbidForward = r.ji("forbidForward");
            a.isOrigin = r.has("isOrigin") ? r.ji("isOrigin") : 1;
            a.labels = cleanLabels(r.jlist("labels"), 5);
            a.time = System.currentTimeMillis();
            a.id = store.newId();
            store.articles.add(a);
            return new Answer("发布成功", null);
        });
        post("article/articlePraise", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.Article a = existingArticle(r.i("articleId"));
            if (r.i("praise") == 1) {
                a.praises.add(u.id);
            } else {
                a.praises.remove(u.id);
            }
            return null;
        });
        post("article/articleDelete", r -> {
            Store.User u = me(r);
            Store.Article a = existingArticle(r.i("articleId"));
            if (a.userId != u.id) {
                throw new Fail(403, "只能删除自己的动态");
            }
            store.articles.remove(a);
            for (Iterator<Store.Comment> it = store.comments.iterator(); it.hasNext(); ) {
                if (it.next().articleId == a.id) {
                    it.remove();
                }
            }
            return null;
        });
        get("article/getArticleList", r -> articlePage(r, r.i("userId"), a -> true));
        get("article/getFollowArticleList", r -> {
            final int viewer = r.i("userId");
            return articlePage(r, viewer, a -> store.follows(viewer, a.userId));
        });
        get("article/getMyArticleList", r -> {
            final int viewer = r.i("userId");
            return articlePage(r, viewer, a -> a.userId == viewer);
        });
        get("article/getArticleListByUserId", r -> {
            final int target = r.i("targetUserId");
            return articlePage(r, r.i("userId"), a -> a.userId == target);
        });
    }

    // ---- comments ----

    private void registerComment() {
        post("comment/commentPublish", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.Article a = existingArticle(r.i("contentId"));
            Store.Comment c = new Store.Comment();
            c.articleId = a.id;
            c.userId = u.id;
            c.toUserId = r.i("toUserId") == 0 ? 0 : existing(r.i("toUserId")).id;
            c.content = nonEmpty(r.str("content"), "请输入评论内容");
            c.time = System.currentTimeMillis();
            c.id = store.newId();
            store.comments.add(c);
            return new Answer("评论成功", null);
        });
        get("comment/getCommentList", r -> {
            int viewer = r.i("userId");
            Store.Article a = existingArticle(r.i("contentId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = store.comments.size() - 1; i >= 0; i--) {
                Store.Comment c = store.comments.get(i);
                if (c.articleId != a.id || !store.shown(viewer, c.userId)) {
                    continue;
                }
                Store.User author = store.user(c.userId);
                Store.User target = store.user(c.toUserId);
                rows.add(map("id", c.id, "userId", c.userId, "userName", author.nickName,
                        "userPhotoUrl", store.photoUrl(author), "createTime", Store.dateTime(c.time),
                        "content", c.content, "targetUserId", c.toUserId,
                        "targetUserName", target == null ? "" : target.nickName,
                        "praiseNum", c.praises.size(), "selfPraise", flag(c.praises.contains(viewer))));
            }
            return page(rows, r.i("page"));
        });
        post("comment/commentPraise", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.Comment c = store.comment(r.i("commentId"));
            if (c == null) {
                throw new Fail(404, "评论不存在");
            }
            if (r.i("operateType") == 1) {
                c.praises.add(u.id);
            } else {
                c.praises.remove(u.id);
            }
            return null;
        });
        // An emoji comment on a voice card; each one counts (per card and emoji).
        post("comment/commentShengka", r -> {
            actor(r, r.i("userId"));
            Store.Shengka s = existingShengka(r.i("shengkaId"));
            Store.Bq bq = store.bq(r.i("bqId"));
            if (bq == null) {
                throw new Fail(404, "表情不存在");
            }
            Integer count = s.bqCounts.get(bq.id);
            s.bqCounts.put(bq.id, count == null ? 1 : count + 1);
            return null;
        });
    }

    // ---- voice cards (shengka) ----

    private Store.Shengka existingShengka(int id) {
        Store.Shengka s = store.shengka(id);
        if (s == null) {
            throw new Fail(404, "声卡不存在或已删除");
        }
        return s;
    }

    private Map<String, Object> shengkaJson(Store.Shengka s, int viewer) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : s.bqCounts.entrySet()) {
            comments.add(map("id", e.getKey(), "count", e.getValue(), "url", store.abs(store.bq(e.getKey()).url)));
        }
        List<Map<String, Object>> sentences = new ArrayList<>();
        for (String text : s.sentences) {
            sentences.add(map("content", text));
        }
        return map("id", s.id, "userId", s.userId, "photoUrl", store.photoUrl(store.user(s.userId)),
                "imageUrl", s.imageUrl, "selfPublish", flag(s.userId == viewer),
                "meFollow", flag(store.follows(viewer, s.userId)), "selfPraise", flag(s.praises.contains(viewer)),
                "praiseNum", s.praises.size(), "labels", labelList(s.labels), "comments", comments,
                "sentences", sentences, "times", s.times, "voiceUrl", s.voiceUrl, "musicUrl", s.musicUrl);
    }

    interface ShengkaFilter {
        boolean accept(Store.Shengka s);
    }

    private List<Map<String, Object>> shengkaPage(Req r, int viewer, ShengkaFilter filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = store.shengkas.size() - 1; i >= 0; i--) {
            Store.Shengka s = store.shengkas.get(i);
            if (filter.accept(s) && (s.userId == viewer || store.shown(viewer, s.userId))) {
                rows.add(shengkaJson(s, viewer));
            }
        }
        return page(rows, r.i("page"));
    }

    private void registerShengka() {
        post("shengka/publish", r -> {
            Store.User u = actor(r, r.ji("userId"));
            Store.Shengka s = new Store.Shengka();
            s.userId = u.id;
            s.scriptId = r.ji("scriptId");
            if (s.scriptId != 0) {
                Store.Script script = store.script(s.scriptId);
                if (script == null) {
                    throw new Fail(404, "剧本不存在");
                }
                s.sentences = new ArrayList<>(script.sentences);
            } else {
                s.sentences = cleanLabels(r.jlist("sentences"), Integer.MAX_VALUE);
            }
            if (s.sentences.isEmpty()) {
                throw new Fail(400, "请输入声卡文稿");
            }
            Store.BgImage image = store.image(r.ji("imageId"));
            if (image == null) {
                throw new Fail(404, "背景图片不存在");
            }
            s.imageUrl = store.abs(image.url);
            if (r.ji("musicId") != 0) {
                Store.Music music = store.music(r.ji("musicId"));
                if (music == null) {
                    throw new Fail(404, "背景音乐不存在");
                }
                s.musicUrl = store.abs(music.url);
            }
            s.voiceUrl = nonEmpty(r.js("voiceUrl"), "请先录音");
            s.labels = cleanLabels(r.jlist("labels"), 5);
            s.times = r.has("times") ? r.js("times") : "";
            s.time = System.currentTimeMillis();
            s.id = store.newId();
            store.shengkas.add(s);
            return new Answer("发布成功", null);
        });
        post("shengka/shengkaPraise", r -> {
            Store.User u = actor(r, r.i("userId"));
            Store.Shengka s = existingShengka(r.i("shengkaId"));
            if (r.i("operate") == 1) {
                s.praises.add(u.id);
            } else {
                s.praises.remove(u.id);
            }
            return null;
        });
        post("shengka/deleteShengka", r -> {
            Store.User u = me(r);
            Store.Shengka s = existingShengka(r.i("shengkaId"));
            if (s.userId != u.id) {
                throw new Fail(403, "只能删除自己的声卡");
            }
            store.shengkas.remove(s);
            return null;
        });
        get("shengka/getShengKaList", r -> shengkaPage(r, r.i("userId"), s -> true));
        get("shengka/getMyShengkaList", r -> {
            final int viewer = r.i("userId");
            return shengkaPage(r, viewer, s -> s.userId == viewer);
        });
        get("shengka/getShengkaListByUserId", r -> {
            final int owner = r.i("shengkaUserId");
            return shengkaPage(r, r.i("userId"), s -> s.userId == owner);
        });
        get("shengka/getMyLovedShengkaList", r -> {
            final int viewer = r.i("userId");
            return shengkaPage(r, viewer, s -> s.praises.contains(viewer));
        });
        get("shengka/getShengkaDetail", r -> shengkaJson(existingShengka(r.i("shengkaId")), r.i("userId")));
        // Labels containing the keyword: the catalogue's and every label used on an article or a
        // voice card, with the number of cards and articles carrying it; most used first.
        get("shengka/searchLabels", r -> {
            String keyword = r.str("keyword").trim();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String l : store.cat.searchLabels) {
                counts.put(l, 0);
            }
            for (Store.Shengka s : store.shengkas) {
                for (String l : s.labels) {
                    counts.put(l, counts.containsKey(l) ? counts.get(l) + 1 : 1);
                }
            }
            for (Store.Article a : store.articles) {
                for (String l : a.labels) {
                    counts.put(l, counts.containsKey(l) ? counts.get(l) + 1 : 1);
                }
            }
            List<Map.Entry<String, Integer>> found = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (!keyword.isEmpty() && e.getKey().contains(keyword)) {
                    found.add(e);
                }
            }
            Collections.sort(found, (a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
                rows.add(map("label", e.getKey(), "shengkaCount", e.getValue()));
            }
            return rows;
        });
    }

    // ---- catalogue (basic) ----

    private void registerBasic() {
        get("basic/getConfig", r -> map("qiNiuToken", uploadToken()));
        get("basic/getCommentBq", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Bq b : store.cat.commentBq) {
                rows.add(map("id", b.id, "url", store.abs(b.url)));
            }
            return rows;
        });
        get("basic/getUserLabels", r -> labelList(store.cat.userLabels));
        get("basic/getUserLovedLabels", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.LovedLabel l : store.cat.lovedLabels) {
                rows.add(map("id", l.id, "label", l.label, "bgNormal", store.abs(l.bgNormal),
                        "bgSelected", store.abs(l.bgSelected), "select", false));
            }
            return rows;
        });
        get("basic/getUserPhotos", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Photo p : store.cat.photos) {
                rows.add(map("id", p.id, "url", store.abs(p.url), "check", false));
            }
            return rows;
        });
        // A random batch of 9 impression labels ("换一批" fetches again).
        get("basic/getImpressionLabels", r -> {
            List<String> labels = new ArrayList<>(store.cat.impressionLabels);
            Collections.shuffle(labels, random);
            return labelList(labels.subList(0, Math.min(9, labels.size())));
        });
        // The script after scriptId in catalogue order (cyclic; 0 or unknown → the first).
        get("basic/getRandomScript", r -> {
            List<Store.Script> scripts = store.cat.scripts;
            int index = 0;
            for (int i = 0; i < scripts.size(); i++) {
                if (scripts.get(i).scriptId == r.i("scriptId")) {
                    index = (i + 1) % scripts.size();
                }
            }
            Store.Script s = scripts.get(index);
            Store.Music music = store.music(s.musicId);
            List<Map<String, Object>> sentences = new ArrayList<>();
            for (String text : s.sentences) {
                sentences.add(map("content", text));
            }
            return map("scriptId", s.scriptId, "musicId", s.musicId,
                    "musicUrl", music == null ? "" : store.abs(music.url), "sentences", sentences);
        });
        get("basic/getBgMusics", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Music m : store.cat.musics) {
                rows.add(map("id", m.id, "url", store.abs(m.url), "name", m.name, "time", m.time, "select", false));
            }
            return page(rows, r.i("page"));
        });
        get("basic/getBgImages", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.BgImage i : store.cat.images) {
                rows.add(map("id", i.id, "url", store.abs(i.url), "thumb", store.abs(i.thumb), "select", false));
            }
            return rows;
        });
    }

    // ---- chat ----

    private List<Map<String, Object>> impressionLabels(int from, int to, int round) {
        List<Map<String, Object>> list = new ArrayList<>();
        Store.Impression imp = store.impressions.get(from + ">" + to + ">" + round);
        if (imp != null) {
            for (String l : imp.labels) {
                list.add(map("id", store.labelId(l), "label", l));
            }
        }
        return list;
    }

    /**
     * The relationship steps of chat/getChatInfo's logRelationshipProgress in their order, and the
     * relationship value each is reached at (the flags of ChatRelationshipActivity.updateSeekBar).
     */
    private static final String[] STEPS = {"firstImpression", "exchangePhoto", "secondImpression", "canVoice",
            "canVideo", "doTest", "confirmRelationship"};
    private static final int[] STEP_AT = {3, 15, 20, 24, 36, 48, 60};

    /** The times of the private messages logged between two users (chat/addChat, both directions), oldest first. */
    private List<Long> chatTimes(int a, int b) {
        List<Long> times = new ArrayList<>();
        for (Store.ChatLog c : store.chats) {
            if (c.toGroupId == null && (c.fromUserId == a && c.toUserId == b || c.fromUserId == b && c.toUserId == a)) {
                times.add(c.time);
            }
        }
        return times;
    }

    /** One side's labels of a round, comma separated. */
    private String impressionText(int from, int to, int round) {
        Store.Impression imp = store.impressions.get(from + ">" + to + ">" + round);
        return imp == null ? "" : String.join(",", imp.labels);
    }

    private void registerChat() {
        get("chat/getToken", r -> {
            Store.User u = actor(r, r.i("userId"));
            if (u.imToken == null) {
                u.imToken = "im" + UUID.randomUUID().toString().replace("-", "");
                store.imTokens.put(u.imToken, u.id);
            }
            return map("rongToken", u.imToken);
        });
        // Relationship value = messages logged between the two (both directions); days known
        // count from the first one. A step is reached once the value reaches its flag; its time is
        // that of the message that reached it.
        get("chat/getChatInfo", r -> {
            Store.User me = actor(r, r.i("userId"));
            Store.User ta = existing(r.i("targetUserId"));
            List<Long> times = chatTimes(me.id, ta.id);
            int count = times.size();
            long first = count == 0 ? 0 : times.get(0);
            long now = System.currentTimeMillis();
            Map<String, Object> progress = map("userIdOne", Math.min(me.id, ta.id), "userIdTwo", Math.max(me.id, ta.id));
            for (int i = 0; i < STEPS.length; i++) {
                progress.put(STEPS[i], flag(count >= STEP_AT[i]));
                if (count >= STEP_AT[i]) {
                    progress.put(STEPS[i] + "CreateTime", Store.dateTime(times.get(STEP_AT[i] - 1)));
                }
            }
            return map("relationship", count, "chatCount", count,
                    "knowDays", first == 0 ? 0 : (int) ((now - first) / DAY) + 1,
                    "logRelationshipProgress", progress,
                    "firstSendTime", first == 0 ? "" : Store.dateTime(first), "nowTime", Store.dateTime(now),
                    "firstToTa", impressionLabels(me.id, ta.id, 1), "firstToMe", impressionLabels(ta.id, me.id, 1),
                    "secondToTa", impressionLabels(me.id, ta.id, 2), "secondToMe", impressionLabels(ta.id, me.id, 2));
        });
        post("chat/addChat", r -> {
            Store.ChatLog c = chatLog(r);
            c.toUserId = existing(r.ji("toUserId")).id;
            store.chats.add(c);
            // the first-impression step reached: its card ("toMe" or "toMe;toTa") to both sides
            if (chatTimes(c.fromUserId, c.toUserId).size() == STEP_AT[0]) {
                for (int[] side : new int[][]{{c.fromUserId, c.toUserId}, {c.toUserId, c.fromUserId}}) {
                    String toMe = impressionText(side[1], side[0], 1);
                    String toTa = impressionText(side[0], side[1], 1);
                    im.card(side[0], side[1], toTa.isEmpty() ? toMe : toMe + ";" + toTa, "first_impression");
                }
            }
            return null;
        });
        post("chat/addToGroup", r -> {
            Store.ChatLog c = chatLog(r);
            c.toGroupId = nonEmpty(r.js("toGroupId"), "群组不存在");
            im.group(c.toGroupId).add(c.fromUserId);
            store.chats.add(c);
            return null;
        });
    }

    private Store.ChatLog chatLog(Req r) {
        Store.ChatLog c = new Store.ChatLog();
        c.fromUserId = actor(r, r.ji("fromUserId")).id;
        c.type = r.ji("type");
        c.content = r.js("content");
        c.mediaUrl = r.js("mediaUrl");
        c.time = System.currentTimeMillis();
        return c;
    }

    // ---- yuan (voice match) ----

    /** Matches left today for a user. */
    private int matchesLeft(int userId) {
        long[] used = store.voiceMatches.get(userId);
        long today = LocalDate.now().toEpochDay();
        int perDay = store.cat.config.voiceMatchTimesPerDay;
        return used == null || used[0] != today ? perDay : (int) Math.max(0, perDay - used[1]);
    }

    private void registerYuan() {
        get("yuan/getVoiceMatchTimes", r -> {
            int left = matchesLeft(actor(r, r.i("userId")).id);
            Map<String, Object> data = map("times", left, "canMatch", left > 0);
            return left > 0 ? data : new Answer("今天的匹配次数已用完，明天再来吧", data);
        });
        // A random registered user with chat on, neither side blocking the other; uses one chance.
        post("yuan/voiceMatch", r -> {
            Store.User me = actor(r, r.i("userId"));
            if (matchesLeft(me.id) <= 0) {
                throw new Fail(400, "今天的匹配次数已用完，明天再来吧");
            }
            List<Store.User> candidates = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.id != me.id && !u.nickName.isEmpty() && u.chatState != 2 && store.shown(me.id, u.id)
                        && !store.blocked(u.id, me.id)) {
                    candidates.add(u);
                }
            }
            if (candidates.isEmpty()) {
                throw new Fail(404, "暂时没有匹配到合适的人，请稍后再试");
            }
            long today = LocalDate.now().toEpochDay();
            long[] used = store.voiceMatches.get(me.id);
            if (used == null || used[0] != today) {
                used = new long[]{today, 0};
                store.voiceMatches.put(me.id, used);
            }
            used[1]++;
            return map("toUserId", candidates.get(random.nextInt(candidates.size())).id);
        });
    }
}
