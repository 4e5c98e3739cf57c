// Stand-in for the app's own backend (Url.baseUrl, every "/api/..." path the app calls), the WeChat
// OAuth token endpoint (Url.URL_WECHAT + /sns/oauth2/access_token) and the Volcano TTS host
// (Url.URL_TTS + /api/v1/tts): none of these servers can be had here. A plain JDK HttpServer on
// 127.0.0.1 that keeps accounts and the user's data in memory for its life, reads catalogue and
// settings from stubs/backend/catalog.json, makes speech with Debian's espeak-ng (+ ffmpeg to mp3).
// Envelope {"code":1,"msg":"ok","data":...}: 1 success, 303 not logged in (no valid "token" header),
// 0 other failure. Billing stays in force: orders stay unpaid; only grantVip(...) (a test's own call)
// makes a user VIP.
//
// Start alone: java -cp target/classes:gson-2.11.0.jar backend.BackendServer [port]   (default 8123)
// In-process:  BackendServer s = BackendServer.start(0); s.url(); ... s.stop();
// A person reads an SMS code (like a text message): GET /debug/sms?mobile=...  (= lastSmsCode(mobile))
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiFunction;
import java.util.zip.*;

public final class BackendServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String TF = "yyyy-MM-dd HH:mm:ss";

    /** A request's failure: answered as the envelope with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        String method, path;
        Map<String, String> p = new LinkedHashMap<>();          // query + form + JSON body, alike
        Map<String, List<Up>> files = new LinkedHashMap<>();     // multipart files by field name
        JsonObject json;                                         // JSON body when it was one
        Headers h;
        User user;
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return 0; } }
    }

    record Up(String name, byte[] bytes) {}

    static final class User {
        int id; String mobile = "", nickname, password = "", loginType = "", openid = "", deviceCode = "", oaId = "";
        String joinTime, lastLoginTime = "", vipUntil = "", floatUntil = "", packageUntil = "";
        int advDuration, advFree, audioFree, textFree, advTry;
        final List<JsonObject> voices = new ArrayList<>(), customModes = new ArrayList<>();
        final Map<Integer, Integer> collectVoices = new LinkedHashMap<>();   // package voice id -> collect record id
        final Set<Integer> collectTypes = new LinkedHashSet<>(), collectModes = new LinkedHashSet<>(), floatModes = new LinkedHashSet<>();
    }

    final HttpServer http;
    final String url;
    final JsonObject cat;
    final Path dir;
    final SecureRandom rnd = new SecureRandom();
    final Map<String, BiFunction<Req, User, Object>> routes = new HashMap<>();
    final Set<String> needLogin = new HashSet<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> snsTokens = new HashMap<>();   // access_token -> {openid, unionid}
    final List<User> users = new ArrayList<>();
    final Map<String, List<Map<String, String>>> logs = new ConcurrentHashMap<>();
    final List<Map<String, String>> errors = new CopyOnWriteArrayList<>();
    int nextId = 1000, reviewIndex;
    String servedVersion; int servedCode; Path apk; String apkMd5;

    private BackendServer(int port) throws IOException {
        cat = JsonParser.parseString(readCatalog()).getAsJsonObject();
        dir = Files.createTempDirectory("backend-");
        dir.toFile().deleteOnExit();
        JsonObject v = cat.getAsJsonObject("version");
        servedVersion = v.get("app_version").getAsString();
        servedCode = v.get("version_code").getAsInt();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public String url() { return url; }

    public void stop() { http.stop(0); ((ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("backend stand-in at " + s.url());
    }

    // ---- test / person side -------------------------------------------------------------------

    /** The last SMS code this server "sent" to the mobile, or null. */
    public synchronized String lastSmsCode(String mobile) { return sms.get(mobile); }

    /** Makes the user (by mobile or id) VIP until the date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss"). */
    public synchronized void grantVip(String mobileOrUserId, String untilDateString) {
        User u = users.stream().filter(x -> x.mobile.equals(mobileOrUserId) || String.valueOf(x.id).equals(mobileOrUserId))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no such user: " + mobileOrUserId));
        String until = untilDateString.length() == 10 ? untilDateString + " 23:59:59" : untilDateString;
        u.vipUntil = u.floatUntil = u.packageUntil = until;
    }

    /** Sets the app version /api/index/version serves (an update is offered only when it is newer). */
    public synchronized void setServedVersion(String name, int code) { servedVersion = name; servedCode = code; apk = null; }

    /** Issues an OAuth token as the WeChat token endpoint does for a sign-in code: access_token, openid, unionid. */
    public synchronized Map<String, String> issueSnsToken(String code) {
        String h = hex(md5(("sns:" + code).getBytes(StandardCharsets.UTF_8)));
        String token = token();
        snsTokens.put(token, new String[]{"o" + h.substring(0, 20), "u" + h.substring(12, 32)});
        Map<String, String> m = new LinkedHashMap<>();
        m.put("access_token", token); m.put("openid", "o" + h.substring(0, 20)); m.put("unionid", "u" + h.substring(12, 32));
        return m;
    }

    /** Error messages uploaded by the app (/api/common/uploadError), oldest first. */
    public List<Map<String, String>> errors() { return Collections.unmodifiableList(errors); }

    /** Any other kept log by name: feedback, complaint, report, rating, ad, dailyActive, order, ... */
    public List<Map<String, String>> log(String name) { return logs.getOrDefault(name, List.of()); }

    // ---- HTTP ---------------------------------------------------------------------------------

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = parse(ex);
            String p = r.path;
            if (p.startsWith("/files/") || p.startsWith("/media/")) { media(ex, p); return; }
            if (p.equals("/sns/oauth2/access_token")) { wechatToken(ex, r); return; }
            if (p.equals("/api/v1/tts")) { send(ex, 200, "application/json", G.toJson(tts(r)).getBytes(StandardCharsets.UTF_8)); return; }
            String page = page(r);
            if (page != null) { send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)); return; }
            JsonObject env = new JsonObject();
            try {
                BiFunction<Req, User, Object> f = routes.get(p);
                if (f == null) throw new Fail(0, "接口不存在: " + p);
                Object data;
                boolean heavy = p.endsWith("samiInvoke") || p.endsWith("bytedanceUnidirectional");
                if (heavy) data = call(f, r, p);
                else synchronized (this) { data = call(f, r, p); }
                env.addProperty("code", 1); env.addProperty("msg", "ok"); env.add("data", G.toJsonTree(data));
            } catch (Fail e) {
                env.addProperty("code", e.code); env.addProperty("msg", e.getMessage()); env.add("data", JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json; charset=utf-8", G.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Object call(BiFunction<Req, User, Object> f, Req r, String p) {
        String t = r.h.getFirst("token");
        User u;
        synchronized (this) { u = t == null ? null : tokens.get(t); }
        if (u == null && needLogin.contains(p)) throw new Fail(303, "请先登录");
        return f.apply(r, u);
    }

    Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.h = ex.getRequestHeaders();
        URI uri = ex.getRequestURI();                     // a request line "//api/x" parses as authority "api"
        String path = uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() + uri.getPath() : uri.getPath();
        r.path = path.replaceAll("/+", "/");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(r.h.getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else if (ct.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
        else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    for (var en : r.json.entrySet()) {
                        JsonElement v = en.getValue();
                        r.p.put(en.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (JsonParseException ignored) { }
        }
        return r;
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String ct, Req r) {
        String b = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;                                                                // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String heads = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
            String name = heads.replaceAll("(?is).*[^e]name=\"([^\"]*)\".*", "$1");
            if (heads.toLowerCase(Locale.ROOT).contains("filename=")) {
                String fn = heads.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Up(fn, content));
            } else r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = from; i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    // ---- pages, files, media ------------------------------------------------------------------

    String page(Req r) {
        JsonObject pages = cat.getAsJsonObject("pages");
        String key = switch (r.path) {
            case "/api/policy/view" -> "policy_" + r.s("type");
            case "/help", "/help-use" -> "help";
            case "/wukong-float" -> "float_help";
            case "/index/index/home" -> "customer_service";
            case "/pages/market" -> "market";
            default -> null;
        };
        if (key == null) return null;
        return pages.has(key) ? pages.get(key).getAsString() : "<html><body><p>没有此页面</p></body></html>";
    }

    void media(HttpExchange ex, String p) throws IOException {
        byte[] b = null; String type = "application/octet-stream";
        String name = p.substring(p.lastIndexOf('/') + 1);
        if (p.startsWith("/files/") && !name.contains("..")) {
            Path f = dir.resolve("uploads").resolve(name);
            if (Files.isRegularFile(f)) b = Files.readAllBytes(f);
            if (name.endsWith(".mp3")) type = "audio/mpeg";
        } else if (p.startsWith("/media/voice/") && name.endsWith(".mp3")) {
            JsonObject[] v = packageVoice(parseIntOr0(name.substring(0, name.length() - 4)));
            if (v != null) b = speech(v[1].get("text").getAsString(), str(v[0], "voice", "cmn"), 50, 165, "mp3");
            type = "audio/mpeg";
        } else if (p.startsWith("/media/img/")) {
            b = png(name); type = "image/png";
        } else if (p.startsWith("/media/apk/")) {
            synchronized (this) { makeApk(); b = Files.readAllBytes(apk); }
            type = "application/vnd.android.package-archive";
        }
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, b);
    }

    static byte[] png(String name) throws IOException {
        int c = name.hashCode() | 0xFF404040;
        var img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c : c ^ 0x202020);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** Speech of the text by espeak-ng (voice, pitch 0-99, speed wpm), as "mp3" or "wav"; cached. */
    byte[] speech(String text, String voice, int pitch, int speed, String fmt) {
        try {
            Path out = dir.resolve("tts").resolve(hex(md5((voice + "|" + pitch + "|" + speed + "|" + text).getBytes(StandardCharsets.UTF_8))) + "." + fmt);
            if (Files.exists(out)) return Files.readAllBytes(out);
            Files.createDirectories(out.getParent());
            Path wav = Files.createTempFile(dir, "s", ".wav");
            run(text, "espeak-ng", "-v", voice, "-p", "" + pitch, "-s", "" + speed, "-w", wav.toString(), "--stdin");
            if (fmt.equals("wav")) Files.move(wav, out, StandardCopyOption.REPLACE_EXISTING);
            else { run(null, "ffmpeg", "-y", "-loglevel", "error", "-i", wav.toString(), "-codec:a", "libmp3lame", "-b:a", "64k", out.toString()); Files.delete(wav); }
            return Files.readAllBytes(out);
        } catch (IOException | InterruptedException e) {
            throw new Fail(0, "语音合成失败: " + e.getMessage());
        }
    }

    static void run(String stdin, String... cmd) throws IOException, InterruptedException {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (OutputStream o = pr.getOutputStream()) { if (stdin != null) o.write(stdin.getBytes(StandardCharsets.UTF_8)); }
        String log = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!pr.waitFor(60, TimeUnit.SECONDS) || pr.exitValue() != 0) throw new IOException(cmd[0] + " failed: " + log);
    }

    void makeApk() throws IOException {
        if (apk != null) return;
        apk = dir.resolve("apk").resolve("app-" + servedVersion + ".apk");
        Files.createDirectories(apk.getParent());
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(apk))) {
            z.putNextEntry(new ZipEntry("assets/version.txt"));
            z.write(("versionName=" + servedVersion + "\nversionCode=" + servedCode + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        apkMd5 = hex(md5(Files.readAllBytes(apk)));
    }

    String store(Up f) {
        try {
            String safe = f.name().replaceAll("[^A-Za-z0-9._-]", "_");
            String name = (++nextId) + "-" + (safe.isEmpty() ? "file" : safe);
            Path d = Files.createDirectories(dir.resolve("uploads"));
            Files.write(d.resolve(name), f.bytes());
            return "/files/" + name;
        } catch (IOException e) {
            throw new Fail(0, "保存文件失败");
        }
    }

    // ---- the WeChat token endpoint and the TTS host -------------------------------------------

    void wechatToken(HttpExchange ex, Req r) throws IOException {
        Object o;
        // Any non-empty code and appid get a fresh token here, and secret and grant_type are never
        // read, so a code can be reused. WeChat's endpoint differs: it checks the secret and
        // accepts each code only once.
        if (r.s("code").isEmpty() || r.s("appid").isEmpty()) o = map("errcode", 40029, "errmsg", "invalid code");
        else {
            Map<String, String> t = issueSnsToken(r.s("code"));
            o = map("access_token", t.get("access_token"), "expires_in", 7200, "refresh_token", token(), "openid", t.get("openid"),
                    "scope", "snsapi_userinfo", "unionid", t.get("unionid"));
        }
        send(ex, 200, "application/json", G.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    Map<String, Object> tts(Req r) {
        // Neither the Authorization header nor the request's app section is read, so any caller
        // gets speech. Volcano's TTS API differs: it rejects a request that lacks a valid token.
        JsonObject req = r.json == null ? new JsonObject() : r.json;
        JsonObject rq = req.has("request") ? req.getAsJsonObject("request") : new JsonObject();
        JsonObject au = req.has("audio") ? req.getAsJsonObject("audio") : new JsonObject();
        Map<String, Object> o = map("reqid", str(rq, "reqid", ""), "operation", str(rq, "operation", "query"));
        JsonObject m = modeBy("speak_id", str(au, "voice_type", ""));       // the catalogue is read-only: no lock
        String text = str(rq, "text", "");
        if (m == null || text.isEmpty()) { o.putAll(map("code", m == null ? 3001 : 3010, "message", m == null ? "invalid voice_type" : "empty text")); return o; }
        double ratio = 1;
        try { ratio = Double.parseDouble(str(au, "speed_ratio", "1")); } catch (NumberFormatException ignored) { }
        try {
            byte[] b = modeSpeech(m, text, (int) (165 * ratio), "wav".equals(str(au, "encoding", "mp3")) ? "wav" : "mp3");
            o.putAll(map("code", 3000, "message", "Success", "sequence", -1, "data", Base64.getEncoder().encodeToString(b)));
        } catch (Fail f) { o.putAll(map("code", 3031, "message", f.getMessage())); }
        return o;
    }

    byte[] modeSpeech(JsonObject m, String text, int speed, String fmt) {
        return speech(text, str(m, "espeak", "cmn"), num(m, "pitch", 50), num(m, "speed", speed), fmt);
    }

    // ---- catalogue helpers --------------------------------------------------------------------

    static String str(JsonObject o, String k, String d) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : d; }
    static int num(JsonObject o, String k, int d) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : d; }
    static boolean flag(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    List<JsonObject> arr(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    String abs(String u) { return u != null && u.startsWith("/") ? url + u : u; }

    /** A copy of catalogue JSON whose "/..." strings (urls, images) point at this server. */
    JsonElement absAll(JsonElement e) {
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), absAll(en.getValue()))); return o; }
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); e.getAsJsonArray().forEach(x -> a.add(absAll(x))); return a; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) return new JsonPrimitive(abs(e.getAsString()));
        return e;
    }

    String img(String n) { return url + "/media/img/" + n + ".png"; }

    List<JsonObject> packages() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : arr(cat, "types")) l.addAll(arr(t, "children"));
        return l;
    }

    JsonObject pkg(int id) { return packages().stream().filter(p -> num(p, "id", 0) == id).findFirst().orElse(null); }

    /** {package, voice} of a package voice id, or null. */
    JsonObject[] packageVoice(int id) {
        for (JsonObject p : packages()) for (JsonObject v : arr(p, "voices")) if (num(v, "id", 0) == id) return new JsonObject[]{p, v};
        return null;
    }

    String voiceUrl(int id) { return url + "/media/voice/" + id + ".mp3"; }

    JsonObject modeBy(String key, String val) {
        if (val == null || val.isEmpty()) return null;
        return arr(cat, "modes").stream().filter(m -> val.equals(str(m, key, null))).findFirst().orElse(null);
    }

    /** A voice mode in the shape the app's mode beans read (ListBean, VoiceListBean, FloatVoiceResponse...). */
    JsonObject mode(JsonObject m, int collectType) {
        JsonObject o = new JsonObject();
        int id = num(m, "id", 0);
        o.addProperty("id", id);
        o.addProperty("title", str(m, "title", ""));
        o.addProperty("full_image", img("mode" + id));
        for (String k : List.of("voice_mode_type", "is_recommend", "tts_id")) o.addProperty(k, num(m, k, k.startsWith("v") ? 1 : 0));
        for (String k : List.of("desc", "speak_id", "voice_type")) o.addProperty(k, str(m, k, ""));
        o.addProperty("collect_type", collectType);
        return o;
    }

    List<JsonObject> modes(String flag, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : arr(cat, "modes")) if (flag == null || flag(m, flag)) l.add(mode(m, u != null && u.collectModes.contains(num(m, "id", 0)) ? 1 : 0));
        return l;
    }

    List<JsonObject> collectedModes(User u) {
        List<JsonObject> l = new ArrayList<>();
        if (u != null) for (int id : u.collectModes) { JsonObject m = modeBy("id", "" + id); if (m != null) l.add(mode(m, 1)); }
        return l;
    }

    JsonObject typeJson(JsonObject t, User u, boolean deep) {
        int id = num(t, "id", 0);
        JsonObject o = tree(map("full_image", img("type" + id), "id", id, "title", str(t, "title", ""), "pid", 0, "is_member", num(t, "is_member", 0)));
        if (!deep) return o;
        JsonArray ch = new JsonArray();
        for (JsonObject p : arr(t, "children")) {
            JsonObject c = packageJson(p, id, u);
            JsonArray vl = new JsonArray();
            int rn = 0;
            for (JsonObject v : arr(p, "voices")) {
                JsonObject x = voiceJson(p, v, u);
                x.addProperty("voice_file", "/media/voice/" + num(v, "id", 0) + ".mp3");
                x.addProperty("rn", ++rn);
                vl.add(x);
            }
            c.add("voicePackageList", vl);
            c.add("voice_package_list", vl);
            ch.add(c);
        }
        o.add("children", ch);
        return o;
    }

    JsonObject packageJson(JsonObject p, int pid, User u) {
        int id = num(p, "id", 0), n = arr(p, "voices").size();
        return tree(map("full_image", img("pkg" + id), "id", id, "title", str(p, "title", ""), "pid", pid, "is_member", num(p, "is_member", 0),
                "size_sum", n, "voice_type_count", n, "user_collect_id", u != null && u.collectTypes.contains(id) ? id : 0));
    }

    JsonObject voiceJson(JsonObject p, JsonObject v, User u) {
        int id = num(v, "id", 0);
        return tree(map("id", id, "voice_text", str(v, "text", ""), "voice_type_id", num(p, "id", 0), "full_voice_file", voiceUrl(id),
                "full-voice-file", voiceUrl(id), "user_collect_id", u != null && u.collectVoices.containsKey(id) ? u.collectVoices.get(id) : 0));
    }

    static JsonObject tree(Object o) { return G.toJsonTree(o).getAsJsonObject(); }

    // ---- accounts -----------------------------------------------------------------------------

    String token() { byte[] b = new byte[16]; rnd.nextBytes(b); return hex(b); }
    static String now() { return new SimpleDateFormat(TF).format(new Date()); }

    static boolean future(String t) {
        if (t == null || t.isEmpty()) return false;
        try { return new SimpleDateFormat(TF).parse(t).after(new Date()); } catch (Exception e) { return false; }
    }

    static boolean vip(User u) { return u != null && future(u.vipUntil); }

    User newUser(String loginType) {
        User u = new User();
        u.id = ++nextId;
        u.nickname = "用户" + u.id;
        u.loginType = loginType;
        u.joinTime = now();
        JsonObject f = cat.getAsJsonObject("free");
        u.advTry = num(f, "advance_try", 0); u.audioFree = num(f, "audio_changer", 0); u.textFree = num(f, "text_changer", 0);
        u.advFree = num(f, "advance_changer", 0); u.advDuration = num(f, "advance_duration", 0);
        users.add(u);
        return u;
    }

    JsonObject userJson(User u, String token) {
        JsonObject o = tree(map("full_avatar", img("avatar" + u.id), "id", u.id,
                "username", u.mobile.isEmpty() ? u.nickname : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7),
                "nickname", u.nickname, "mobile", u.mobile, "gender", 0, "last_login_time", u.lastLoginTime, "last_login_ip", "127.0.0.1",
                "join_time", u.joinTime, "login_type", u.loginType, "change_voice_time", u.vipUntil, "float_window_time", u.floatUntil,
                "voice_package_time", u.packageUntil, "advance_changer_duration", u.advDuration, "has_password", u.password.isEmpty() ? 0 : 1,
                "member_level_label", !vip(u) ? "普通用户" : u.vipUntil.startsWith("2099") ? "永久会员" : "会员",
                "advance_changer_free_num", u.advFree, "audio_changer_free_num", u.audioFree, "text_changer_free_num", u.textFree, "is_ad", 0));
        if (token != null) { o.addProperty("token", token); o.addProperty("refresh_token", token()); }
        return o;
    }

    JsonObject login(User u, Req r) {
        u.lastLoginTime = now();
        if (!r.s("device_code").isEmpty()) u.deviceCode = r.s("device_code");
        if (!r.s("oa_id").isEmpty()) u.oaId = r.s("oa_id");
        String t = token();
        tokens.put(t, u);
        return userJson(u, t);
    }

    void checkSms(String mobile, String code) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
        String c = sms.get(mobile);
        if (c == null || !c.equals(code)) throw new Fail(0, "验证码错误");
        sms.remove(mobile);
    }

    void checkPwd(String a, String b) {
        if (a.length() < 6 || a.length() > 20) throw new Fail(0, "密码长度为6-20位");
        if (!a.equals(b)) throw new Fail(0, "两次密码输入不一致");
    }

    User byMobile(String m) { return users.stream().filter(x -> x.mobile.equals(m)).findFirst().orElse(null); }

    void record(String log, Req r, User u) {
        Map<String, String> m = new LinkedHashMap<>(r.p);
        m.put("_time", now());
        if (u != null) m.put("_user", "" + u.id);
        logs.computeIfAbsent(log, k -> new CopyOnWriteArrayList<>()).add(m);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> result(Object v) { return map("result", v); }

    void on(String path, BiFunction<Req, User, Object> f) { routes.put(path, f); }
    void auth(String path, BiFunction<Req, User, Object> f) { routes.put(path, f); needLogin.add(path); }
    void logged(String path, String log, Object answer) { on(path, (r, u) -> { record(log, r, u); return answer; }); }

    // ---- routes -------------------------------------------------------------------------------

    void routes() {
        // debug (a person's or test's side)
        on("/debug/sms", (r, u) -> { String c = lastSmsCode(r.s("mobile")); if (c == null) throw new Fail(0, "没有发往该号码的验证码"); return c; });

        // accounts
        on("/api/oAuthLogin/smsCode", (r, u) -> {
            String m = r.s("mobile");
            if (!m.matches("1\\d{10}")) throw new Fail(0, "手机号格式不正确");
            StringBuilder c = new StringBuilder();
            for (int i = 0; i < 6; i++) c.append(rnd.nextInt(10));
            sms.put(m, c.toString());
            record("sms", r, u);
            return map("mobile", m, "type", r.i("type"), "expire", 300);
        });
        on("/api/oAuthLogin/mobileLogin", (r, u) -> {
            String m = r.s("mobile");
            checkSms(m, r.s("code"));
            User x = byMobile(m);
            if (x == null) { x = newUser("mobile_code"); x.mobile = m; }
            x.loginType = "mobile_code";
            return login(x, r);
        });
        on("/api/oAuthLogin/authAgree", (r, u) -> {
            String[] sns = snsTokens.get(r.s("access_token"));
            if (sns == null || !sns[0].equals(r.s("openid"))) throw new Fail(0, "授权失败，请重新授权");
            String name = r.s("name").isEmpty() ? "wechat_mp" : r.s("name");
            String key = name + ":" + sns[0];
            User x = users.stream().filter(y -> y.openid.equals(key)).findFirst().orElse(null);
            if (x == null) { x = newUser(name); x.openid = key; }
            return login(x, r);
        });
        on("/api/oAuthLogin/deviceCodeLogin", (r, u) -> {
            String d = r.s("device_code");
            User x = d.isEmpty() ? null : users.stream().filter(y -> y.deviceCode.equals(d)).findFirst().orElse(null);
            if (x == null) throw new Fail(0, "该设备没有登录过的账号");
            return login(x, r);
        });
        on("/api/oAuthLogin/oneKeyLogin", (r, u) -> { throw new Fail(0, "一键登录不可用，请使用手机验证码登录"); });
        on("/api/oAuthLogin/alipayAuthInfo", (r, u) -> { throw new Fail(0, "支付宝登录未开通"); });
        on("/api/oAuthLogin/authAgreeCode", (r, u) -> { throw new Fail(0, "支付宝登录未开通"); });
        on("/api/oAuthLogin/oaIdIsMember", (r, u) -> users.stream().anyMatch(x -> !r.s("oa_id").isEmpty() && x.oaId.equals(r.s("oa_id")) && vip(x)));
        on("/api/oAuthLogin/oaIdMemberInfo", (r, u) -> {
            User x = users.stream().filter(y -> !r.s("oa_id").isEmpty() && y.oaId.equals(r.s("oa_id")) && vip(y)).findFirst().orElse(null);
            return map("is_member", x != null, "end_at", x == null ? "" : x.vipUntil);
        });
        auth("/api/oAuthLogin/userInfo", (r, u) -> userJson(u, r.h.getFirst("token")));
        auth("/api/oAuthLogin/logout", (r, u) -> { tokens.values().removeIf(x -> x == u); return null; });
        auth("/api/oAuthLogin/setPassword", (r, u) -> {
            if (!u.password.isEmpty()) throw new Fail(0, "已设置过密码，请使用修改密码");
            checkPwd(r.s("newPassword"), r.s("newPasswordAgain"));
            u.password = r.s("newPassword");
            return result(true);
        });
        auth("/api/oAuthLogin/updatePassword", (r, u) -> {
            if (u.password.isEmpty() || !u.password.equals(r.s("oldPassword"))) throw new Fail(0, "原密码错误");
            checkPwd(r.s("newPassword"), r.s("newPasswordAgain"));
            u.password = r.s("newPassword");
            return result(true);
        });
        on("/api/oAuthLogin/forgotPassword", (r, u) -> {
            User x = byMobile(r.s("mobile"));
            if (x == null) throw new Fail(0, "该手机号未注册");
            checkPwd(r.s("newPassword"), r.s("newPasswordAgain"));
            checkSms(r.s("mobile"), r.s("code"));
            x.password = r.s("newPassword");
            return result(true);
        });
        auth("/api/oAuthLogin/bindMobile", (r, u) -> {
            User x = byMobile(r.s("mobile"));
            if (x != null && x != u) throw new Fail(0, "该手机号已绑定其他账号");
            checkSms(r.s("mobile"), r.s("code"));
            u.mobile = r.s("mobile");
            return userJson(u, null);
        });
        auth("/api/oAuthLogin/deleteUser", (r, u) -> {
            if (!r.s("code").equals(str(cat, "delete_confirm", ""))) throw new Fail(0, "确认内容不正确");
            users.remove(u);
            tokens.values().removeIf(x -> x == u);
            return null;
        });

        // start-up, settings, logs
        on("/api/common/getAdFrequency", (r, u) -> Map.of("frequency", num(cat, "ad_frequency", 60)));
        on("/api/common/getAdCode", (r, u) -> cat.get("ad_code"));
        on("/api/setting/config", (r, u) -> absAll(cat.get("config")));
        on("/api/common/getAdvertiser", (r, u) -> Map.of("ad_id", num(cat, "advertiser_id", 0)));
        on("/api/common/needFeedbackActive", (r, u) -> {
            record("checkUser", r, u);
            return Map.of("need_feedback", 0, "is_new", log("checkUser").size() == 1 ? 1 : 0);
        });
        logged("/api/common/addDailyActive", "dailyActive", null);
        logged("/api/common/withoutLoginActivate", "activate", null);
        logged("/api/common/addUserWatchAd", "ad", null);
        on("/api/common/addUserWatchAdLog", (r, u) -> { record("adLog", r, u); return Map.of("id", log("adLog").size()); });
        logged("/api/common/addUserTrialListeningLog", "trialListening", null);
        logged("/api/index/addFloatData", "floatData", null);
        logged("/api/index/marketSend", "marketSend", null);
        on("/api/common/uploadError", (r, u) -> {
            Map<String, String> m = new LinkedHashMap<>(r.p);
            m.put("_time", now());
            if (u != null) m.put("_user", "" + u.id);
            errors.add(m);
            return null;
        });
        on("/api/index/marketConfig", (r, u) -> absAll(cat.get("market_config")));
        on("/api/index/floatConfig", (r, u) -> absAll(cat.get("float_config")));
        on("/api/index/getGoodReview", (r, u) -> {
            JsonArray a = cat.getAsJsonArray("good_review");
            return Map.of("content", a.get(reviewIndex++ % a.size()).getAsString());
        });
        on("/api/setting/customerService", (r, u) -> abs(str(cat, "customer_service", "")) + (u == null ? "" : "?user_id=" + u.id));
        on("/api/index/isiToken", (r, u) -> token());
        on("/api/index/version", (r, u) -> {
            if (cmpVersion(servedVersion, Optional.ofNullable(r.h.getFirst("version")).orElse("0")) <= 0) return null;
            try { makeApk(); } catch (IOException e) { throw new Fail(0, "安装包生成失败"); }
            JsonObject v = cat.getAsJsonObject("version");
            String dl = url + "/media/apk/" + apk.getFileName();
            int force = num(v, "force_update", 0);
            return map("app_version", servedVersion, "version_code", servedCode, "content", str(v, "content", ""),
                    "force_update", force, "full_down_url", dl, "apk_md5", apkMd5);
        });
        on("/api/setting/createFeedback", (r, u) -> { record("feedback", r, u); return Map.of("id", log("feedback").size()); });
        on("/api/setting/createComplain", (r, u) -> { record("complaint", r, u); return Map.of("id", log("complaint").size(), "result", 1); });

        // uploads
        on("/api/common/upload", (r, u) -> {
            List<Up> f = r.files.getOrDefault("file", List.of());
            if (f.isEmpty()) throw new Fail(0, "没有上传文件");
            return result(fileJson(store(f.get(0))));
        });
        on("/api/common/uploads", (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (List<Up> fs : r.files.values()) for (Up f : fs) l.add(fileJson(store(f)));
            if (l.isEmpty()) throw new Fail(0, "没有上传文件");
            return result(l);
        });

        // home and voice packages
        on("/api/v2/index/voiceList", (r, u) -> {
            JsonObject o = new JsonObject();
            JsonArray sc = new JsonArray(), ty = new JsonArray();
            for (JsonElement e : cat.getAsJsonArray("scroll_voices")) {
                JsonObject[] pv = packageVoice(e.getAsInt());
                if (pv == null) continue;
                JsonObject x = new JsonObject();
                x.addProperty("full_voice_file", voiceUrl(e.getAsInt()));
                x.addProperty("voice_duration", "" + Math.max(1, str(pv[1], "text", "").length() / 3));
                x.addProperty("full_image", img("pkg" + num(pv[0], "id", 0)));
                sc.add(x);
            }
            for (JsonObject t : arr(cat, "types")) ty.add(typeJson(t, u, true));
            o.add("scrollVoiceList", sc);
            o.add("voiceType", ty);
            return o;
        });
        on("/api/v2/index/index", (r, u) -> routes.get("/api/v2/index/voiceList").apply(r, u));
        on("/api/index/recommendVoicePackage", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonObject t : arr(cat, "types")) for (JsonElement c : typeJson(t, u, true).getAsJsonArray("children")) a.add(c);
            return a;
        });
        on("/api/index/voicePackageMore", (r, u) -> {
            JsonObject t = arr(cat, "types").stream().filter(x -> num(x, "id", 0) == r.i("id")).findFirst().orElseThrow(() -> new Fail(0, "分类不存在"));
            return Map.of("list", typeJson(t, u, true).get("children"));
        });
        on("/api/index/voicePackageList", (r, u) -> {
            JsonObject p = pkg(r.i("type_id"));
            if (p == null) throw new Fail(0, "语音包不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : arr(p, "voices")) l.add(voiceJson(p, v, u));
            return l;
        });
        on("/api/index/voicePackageDetail", (r, u) -> {
            JsonObject p = pkg(r.i("type_id"));
            if (p == null) throw new Fail(0, "语音包不存在");
            JsonObject o = new JsonObject();
            o.add("package", packageJson(p, 0, u));
            JsonArray l = new JsonArray();
            for (JsonObject v : arr(p, "voices")) l.add(voiceJson(p, v, u));
            o.add("list", l);
            return o;
        });

        // free tries and quotas
        auth("/api/index/getAdvanceChangeVoiceTryNum", (r, u) -> Map.of("is_try", vip(u) || u.advTry > 0 ? 1 : 2, "num", u.advTry));
        auth("/api/index/consumeAdvanceChangeVoiceTry", (r, u) -> {
            if (vip(u)) return Map.of("is_try", 1, "num", u.advTry);
            if (u.advTry <= 0) return Map.of("is_try", 2, "num", 0);
            u.advTry--;
            return Map.of("is_try", 1, "num", u.advTry);
        });
        auth("/api/myVoice/consumeChangerNum", (r, u) -> {
            int t = r.i("source_type");
            int left = t == 1 ? u.audioFree : t == 3 ? u.textFree : u.advFree;
            if (vip(u)) return left;
            if (left <= 0) throw new Fail(0, "免费次数已用完，开通会员继续使用");
            if (t == 1) u.audioFree--; else if (t == 3) u.textFree--; else u.advFree--;
            return left - 1;
        });
        auth("/api/myVoice/consumeAdvanceChangerDuration", (r, u) -> {
            int left = u.advDuration - Math.max(0, r.i("duration"));
            if (left >= 0) u.advDuration = left;
            return Map.of("advance_changer_duration", left);
        });

        // voice modes
        on("/api/changeVoice/commonConfigList", (r, u) -> {
            return map("list", modes("common", u), "collectList", collectedModes(u));
        });
        on("/api/ChangeVoice/commonConfigListV2", (r, u) -> {
            JsonArray cl = new JsonArray();
            for (JsonObject c : arr(cat, "classes")) {
                int cid = num(c, "class_id", 0);
                JsonArray vl = new JsonArray();
                for (JsonObject m : arr(cat, "modes")) if (flag(m, "advance") && num(m, "class_id", 0) == cid)
                    vl.add(mode(m, u != null && u.collectModes.contains(num(m, "id", 0)) ? 1 : 0));
                cl.add(tree(map("class_id", cid, "class_name", str(c, "class_name", ""), "class_icon", img("class" + cid),
                        "class_icon_checked", img("class" + cid + "on"), "voice_list", vl)));
            }
            return map("collect_list", collectedModes(u), "advance_voice_list", cl);
        });
        on("/api/v2/changeVoice/textConfigList", (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (JsonObject c : arr(cat, "classes")) {
                List<JsonObject> ms = new ArrayList<>();
                for (JsonObject m : arr(cat, "modes")) if (flag(m, "text") && num(m, "class_id", 1) == num(c, "class_id", 0)) ms.add(mode(m, 0));
                l.add(Map.of("id", num(c, "class_id", 0), "title", str(c, "class_name", ""), "voice_modes", ms));
            }
            return l;
        });
        on("/api/changeVoice/feelConfigList", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonObject f : arr(cat, "feel")) {
                JsonObject o = f.deepCopy();
                o.addProperty("full_image", img("feel" + num(f, "id", 0)));
                a.add(o);
            }
            return a;
        });
        on("/api/changeVoice/floatWindowConfigList", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : arr(cat, "modes")) if (flag(m, "float")) l.add(mode(m, u != null && u.floatModes.contains(num(m, "id", 0)) ? 1 : 0));
            return l;
        });
        on("/api/changeVoice/floatWindowVoiceModeList", (r, u) -> {
            int t = r.i("voice_mode_type");
            if (t == 1) { // the float text panel's voices: classes, each with class_name and voice_list
                List<Object> cl = new ArrayList<>();
                for (JsonObject c : arr(cat, "classes")) {
                    JsonArray vl = new JsonArray();
                    for (JsonObject m : arr(cat, "modes")) if (flag(m, "text") && num(m, "class_id", 1) == num(c, "class_id", 0)) vl.add(mode(m, 0));
                    cl.add(tree(map("id", num(c, "class_id", 0), "class_name", str(c, "class_name", ""), "voice_list", vl)));
                }
                return cl;
            }
            List<JsonObject> all = new ArrayList<>(), chosen = new ArrayList<>();
            for (JsonObject m : arr(cat, "modes")) if (flag(m, "float") && num(m, "voice_mode_type", 0) == t) {
                all.add(mode(m, 0));
                if (u != null && u.floatModes.contains(num(m, "id", 0))) chosen.add(mode(m, 1));
            }
            return chosen.isEmpty() ? all : chosen;
        });
        auth("/api/ChangeVoice/getUserCollectVoice", (r, u) -> collectedModes(u));
        auth("/api/changeVoice/createCollectVoiceMode", (r, u) -> {
            if (modeBy("id", r.s("id")) == null) throw new Fail(0, "音效不存在");
            (r.i("collect_type") == 2 ? u.floatModes : u.collectModes).add(r.i("id"));
            return result(true);
        });
        auth("/api/changeVoice/deleteCollectVoiceMode", (r, u) -> {
            (r.i("collect_type") == 2 ? u.floatModes : u.collectModes).remove(r.i("id"));
            return result(true);
        });
        auth("/api/changeVoice/customVoiceModeList", (r, u) -> u.customModes);
        auth("/api/changeVoice/createCustomVoiceMode", (r, u) -> {
            String title = r.s("title").isEmpty() ? r.s("voice_mode_name") : r.s("title");
            String desc = r.s("desc").isEmpty() ? r.s("voice_mode_info") : r.s("desc");
            if (title.isEmpty()) throw new Fail(0, "请输入音效名称");
            int id = ++nextId;
            u.customModes.add(tree(map("full_image", img("custom" + id), "id", "" + id, "title", title, "desc", desc)));
            return "" + id;
        });
        auth("/api/changeVoice/deleteCustomVoiceMode", (r, u) -> {
            if (!u.customModes.removeIf(o -> o.get("id").getAsString().equals(r.s("id")))) throw new Fail(0, "音效不存在");
            return "";
        });
        auth("/api/changeVoice/createTextChangeSatisfy", (r, u) -> { record("rating", r, u); return true; });
        on("/api/ChangeVoice/bytedanceUnidirectional", (r, u) -> {
            JsonObject m = modeBy("voice_type", r.s("voice_type"));
            if (m == null) throw new Fail(0, "音色不存在");
            if (r.s("text").isEmpty()) throw new Fail(0, "文本为空");
            byte[] b = modeSpeech(m, r.s("text"), 165, "mp3");
            return Map.of("audio_base64", Base64.getEncoder().encodeToString(b));
        });
        on("/api/changeVoice/samiInvoke", this::sami);

        // the user's voices and collections
        auth("/api/myVoice/createChangeVoice", (r, u) -> {
            if (r.s("voice_file").isEmpty()) throw new Fail(0, "缺少语音文件");
            int id = ++nextId;
            JsonObject m = modeBy("id", r.s("voice_mode_id"));
            long d = 0;
            try { d = (long) Double.parseDouble(r.s("voice_duration")); } catch (NumberFormatException ignored) { }
            u.voices.add(0, tree(map("id", id, "title", r.s("title").isEmpty() ? "语音" + id : r.s("title"),
                    "voice_mode_title", m == null ? "" : str(m, "title", ""), "voice_mode_id", r.i("voice_mode_id"), "source_type", r.i("source_type"),
                    "full_voice_file", r.s("voice_file"), "voice_duration", d, "satisfy_type", 0, "create_time", now())));
            return result(id);
        });
        auth("/api/myVoice/changeVoiceList", (r, u) -> u.voices);
        auth("/api/myVoice/updateTitleChangeVoice", (r, u) -> {
            if (r.s("title").isEmpty()) throw new Fail(0, "名称不能为空");
            myVoice(u, r.i("id")).addProperty("title", r.s("title"));
            return result(true);
        });
        auth("/api/myVoice/deleteChangeVoice", (r, u) -> { u.voices.remove(myVoice(u, r.i("id"))); return result(true); });
        auth("/api/myVoice/updateSatisfyChangeVoice", (r, u) -> {
            myVoice(u, r.i("id")).addProperty("satisfy_type", r.i("satisfy_type"));
            record("rating", r, u);
            return result(true);
        });
        auth("/api/myVoice/createReportGenerateContent", (r, u) -> { record("report", r, u); return result(true); });
        auth("/api/myVoice/createCollectVoice", (r, u) -> {
            if (packageVoice(r.i("id")) == null) throw new Fail(0, "语音不存在");
            return Map.of("id", u.collectVoices.computeIfAbsent(r.i("id"), k -> ++nextId));
        });
        auth("/api/myVoice/deleteCollectVoice", (r, u) -> {
            Integer k = u.collectVoices.remove(r.i("id"));
            if (k == null) throw new Fail(0, "未收藏该语音");
            return Map.of("id", k);
        });
        auth("/api/myVoice/collectVoiceList", (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (var e : u.collectVoices.entrySet()) {
                JsonObject[] pv = packageVoice(e.getKey());
                if (pv == null) continue;
                l.add(map("id", e.getValue(), "voice_package_id", e.getKey(), "voicePackage", voiceJson(pv[0], pv[1], u)));
            }
            return l;
        });
        auth("/api/myVoice/createCollectVoiceType", (r, u) -> {
            if (pkg(r.i("id")) == null) throw new Fail(0, "语音包不存在");
            u.collectTypes.add(r.i("id"));
            return null;
        });
        auth("/api/myVoice/deleteCollectVoiceType", (r, u) -> { u.collectTypes.remove(r.i("id")); return null; });
        auth("/api/myVoice/collect", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (int id : u.collectTypes) { JsonObject p = pkg(id); if (p != null) l.add(packageJson(p, 0, u)); }
            return map("packageTypeList", l, "collectCount", u.collectVoices.size());
        });
        auth("/api/myVoice/collectVoiceListAndChangeVoiceList", (r, u) -> {
            List<Object> l = new ArrayList<>();
            for (int id : u.collectVoices.keySet()) {
                JsonObject[] pv = packageVoice(id);
                if (pv == null) continue;
                JsonObject x = voiceJson(pv[0], pv[1], u);
                x.addProperty("title", str(pv[1], "text", ""));
                x.addProperty("type", 1);
                l.add(x);
            }
            for (JsonObject v : u.voices) { JsonObject x = v.deepCopy(); x.addProperty("type", 2); l.add(x); }
            return l;
        });

        // VIP centre and orders (orders stay unpaid)
        on("/api/v5/member/index", this::vipIndex);
        on("/api/member/inde", this::vipIndex);
        on("/api/v5/member/indexDialogCoupon", (r, u) -> {
            JsonObject c = cat.getAsJsonObject("coupon"), o = new JsonObject();
            o.add("images", absAll(c.get("images")));
            o.addProperty("endTime", couponEnd());
            o.add("list", products("voice"));
            o.addProperty("index_dialog_show", str(c, "index_dialog_show", "1"));
            return o;
        });
        on("/api/index/lowPriceDialogCoupon", (r, u) -> {
            int pid = num(cat.getAsJsonObject("coupon"), "product_id", 0);
            return map("endTime", couponEnd(), "product_id", pid);
        });
        auth("/api/member/receiveCoupon", (r, u) -> { record("coupon", r, u); return null; });
        auth("/api/member/createOrder", (r, u) -> order(r, u, false));
        auth("/api/v4/member/createAlipayAgreement", (r, u) -> order(r, u, true));
        on("/api/v4/member/addUserMemberTime", (r, u) -> { record("adMemberTime", r, u); throw new Fail(0, "未检测到完整的广告观看"); });
    }

    Map<String, Object> fileJson(String path) {
        return map("url", path, "full_url", url + path, "name", path.substring(path.indexOf('-') + 1));
    }

    Object sami(Req r, User u) {
        JsonObject pl;
        try { pl = JsonParser.parseString(r.s("payload")).getAsJsonObject(); } catch (RuntimeException e) { throw new Fail(0, "payload 格式错误"); }
        JsonObject m = modeBy("desc", str(pl, "speaker", ""));
        if (m == null) throw new Fail(0, "音色不存在");
        String fmt = pl.has("audio_config") ? str(pl.getAsJsonObject("audio_config"), "format", "mp3") : "mp3";
        if (!fmt.equals("wav")) fmt = "mp3";
        byte[] in;
        try { in = Base64.getDecoder().decode(r.s("data").replaceAll("\\s", "")); } catch (IllegalArgumentException e) { throw new Fail(0, "data 不是 base64"); }
        if (in.length == 0) throw new Fail(0, "没有录音数据");
        double f = Math.max(0.6, Math.min(1.8, 1 + (num(m, "pitch", 50) - 50) / 80.0));
        try {
            Path src = Files.createTempFile(dir, "in", ".bin"), out = Files.createTempFile(dir, "out", "." + fmt);
            Files.write(src, in);
            run(null, "ffmpeg", "-y", "-loglevel", "error", "-i", src.toString(), "-af",
                    String.format(Locale.ROOT, "asetrate=44100*%.3f,aresample=44100,atempo=%.3f", f, 1 / f), "-ar", "" + 44100, out.toString());
            byte[] b = Files.readAllBytes(out);
            Files.delete(src); Files.delete(out);
            return map("status_code", 20000000, "status_text", "OK", "task_id", token(), "namespace", "VoiceConversion",
                    "data", Base64.getEncoder().encodeToString(b));
        } catch (IOException | InterruptedException e) {
            throw new Fail(0, "变声失败: 无法解码录音");
        }
    }

    JsonObject myVoice(User u, int id) {
        return u.voices.stream().filter(v -> v.get("id").getAsInt() == id).findFirst().orElseThrow(() -> new Fail(0, "语音不存在"));
    }

    String couponEnd() {
        long h = num(cat.getAsJsonObject("coupon"), "hours", 24);
        long now = System.currentTimeMillis(), w = Math.max(1, h) * 3600_000L;
        return new SimpleDateFormat(TF).format(new Date((now / w + 1) * w));      // end of the current offer window
    }

    JsonArray products(String group) {
        JsonArray a = new JsonArray();
        for (JsonObject p : arr(cat.getAsJsonObject("products"), group)) {
            JsonObject o = p.deepCopy();
            o.remove("days");
            o.addProperty("selector", 0);
            o.addProperty("paymentMethod", 2);
            a.add(o);
        }
        return a;
    }

    Object vipIndex(Req r, User u) {
        JsonObject o = new JsonObject(), g = new JsonObject();
        g.add("voice", products("voice"));
        g.add("package", products("package"));
        o.add("productGroupList", g);
        o.add("productEvaluate", absAll(cat.get("evaluate")));
        o.add("productQuestion", absAll(cat.get("questions")));
        o.add("user", u == null ? JsonNull.INSTANCE : userJson(u, null));
        o.add("buyerTip", absAll(cat.get("buyer_tip")));
        return o;
    }

    Object order(Req r, User u, boolean agreement) {
        List<JsonObject> all = new ArrayList<>();
        for (String g : List.of("voice", "package")) all.addAll(arr(cat.getAsJsonObject("products"), g));
        int total = 0; List<String> names = new ArrayList<>();
        for (String id : r.s("product_id").split(",")) {
            JsonObject p = all.stream().filter(x -> str(x, "id", "").equals(id.trim())).findFirst().orElseThrow(() -> new Fail(0, "商品不存在"));
            boolean wx = r.s("pay_type").equals("1");
            total += num(p, wx ? "wechat_price" : "price", 0);
            names.add(str(p, "name", ""));
        }
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++nextId);
        r.p.put("_order_no", no); r.p.put("_amount", "" + total); r.p.put("_status", "unpaid");
        record("order", r, u);
        String subject = String.join("+", names);
        if (r.s("pay_type").equals("1")) {
            return result(map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no, "package", "Sign=WXPay",
                    "noncestr", token(), "timestamp", "" + System.currentTimeMillis() / 1000, "payUrl", "", "order_no", no,
                    "sign", hex(md5((no + total).getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT)));
        }
        String s = (agreement ? "method=alipay.user.agreement.page.sign" : "method=alipay.trade.app.pay") + "&out_trade_no=" + no
                + "&total_amount=" + String.format(Locale.ROOT, "%.2f", total / 100.0) + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8)
                + "&sign=" + hex(md5((no + total).getBytes(StandardCharsets.UTF_8)));
        return result(s);
    }

    // ---- small things -------------------------------------------------------------------------

    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr0(x[i]) : 0, q = i < y.length ? parseIntOr0(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parseIntOr0(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    static byte[] md5(byte[] b) {
        try { return MessageDigest.getInstance("MD5").digest(b); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String readCatalog() throws IOException {
        String p = System.getProperty("backend.catalog");
        if (p != null) return Files.readString(Path.of(p));
        Path local = Path.of("stubs/backend/catalog.json");
        if (Files.isRegularFile(local)) return Files.readString(local);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json")) {
            if (in == null) throw new FileNotFoundException("catalog.json: set -Dbackend.catalog or run from the project directory");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
