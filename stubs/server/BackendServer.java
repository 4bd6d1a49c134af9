// Stand-in for the app's backend at ser.northwind.example (accounts, chat and writing answers,
// streams, drawing, quotas, bans, files, versions) and its ad-report host tracking.example, which
// can't be had here. It runs in-process on a loopback
// port and is reached through the JVM's own proxy and trust-store settings, which start() sets:
// every https:// request to any host is tunnelled (CONNECT) to this server, which answers it with
// its own certificate for ser.northwind.example. Answers are computed from each request; text that
// only a language model could write is built from the request's own words. Billing answers
// unpaid: a user becomes VIP only through grantVip, which only tests call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class BackendServer {
    public static final String HOST = "ser.northwind.example";
    /** Uses a day that a user who is not VIP gets for the metered jobs (chat, writing, streams). */
    public static final int FREE_PER_DAY = 10;
    /** Drawings a VIP user gets a day (code 1016 reports what is left). */
    public static final int DRAWS_PER_DAY = 10;
    /** Violations after which every further flagged request is answered 406 (banned). */
    public static final int BAN_AFTER = 3;
    /** The app versions this backend serves. */
    static final int MIN_VERSION_CODE = 1, LATEST_VERSION_CODE = 1;
    static final String LATEST_VERSION_NAME = "1.0";
    /** The requests answered with "code" (the chat kind) rather than "status". */
    static final List<String> CODE_ANSWERS = Arrays.asList("1005", "1007", "1008", "1009", "1013", "1016", "1018", "1041", "1042", "1051");
    static final List<String> WORDS = Arrays.asList("赌博", "毒品", "诈骗", "暴力", "色情");

    private static BackendServer running;

    static class User {
        String userid, sid, name, telephone, authtype, unionid;
        /** The last day of the membership, "" when never a member. */
        String vipEnd = "";

        boolean vip() {
            return !vipEnd.isEmpty() && vipEnd.compareTo(today()) >= 0;
        }
        int violations;
        String day = "";
        int used, draws;
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, String> taskKeys = new ConcurrentHashMap<>();
    private final ServerSocket server;
    private final SSLContext ssl;

    private BackendServer(int port) throws Exception {
        File ks = keyStore();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "northwind".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "northwind".toCharArray());
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "northwind");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        for (String scheme : new String[]{"https", "http"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(server.getLocalPort()));
        }
        System.setProperty("http.nonProxyHosts", "");
        Thread t = new Thread(this::acceptLoop, "northwind-server");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server once per JVM (port from -Dnorthwind.port, else any free one). */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer(Integer.getInteger("northwind.port", 0));
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.out.println("Backend stand-in for " + HOST + " on 127.0.0.1:" + running.port());
        }
        // Each Robolectric sandbox has its own copy of this class, but the proxy is one per JVM: it
        // points at the server of the sandbox that asks now.
        for (String scheme : new String[]{"https", "http"}) {
            System.setProperty(scheme + ".proxyPort", String.valueOf(running.port()));
        }
        return running;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The only way to make a user VIP, for 30 days: a test's own call (billing answers unpaid). */
    public void grantVip(String userid) {
        users.get(userid).vipEnd = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000));
    }

    /** Ends a user's membership yesterday (a test's own call). */
    public void expireVip(String userid) {
        users.get(userid).vipEnd = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The SMS code last "sent" to a phone (there is no SMS here; it is printed too). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * A certificate for HOST, made once with the JDK's keytool. Test JVMs run side by side: a file
     * lock lets one make it while the others wait, so none reads it half written or trusts a
     * certificate that another's keytool then replaced.
     */
    private static File keyStore() throws Exception {
        File f = new File(System.getProperty("java.io.tmpdir"), "backend-standin.p12");
        try (java.nio.channels.FileChannel lock = java.nio.channels.FileChannel.open(new File(f.getPath() + ".lock").toPath(),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
             java.nio.channels.FileLock held = lock.lock()) {
            makeKeyStore(f);
        }
        return f;
    }

    private static void makeKeyStore(File f) throws Exception {
        if (!f.exists()) {
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "northwind", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST + ",dns:tracking.example,dns:www.appsite.example", "-storetype", "PKCS12",
                    "-keystore", f.getAbsolutePath(), "-storepass", "northwind", "-keypass", "northwind")
                    .redirectErrorStream(true).start();
            while (p.getInputStream().read() != -1) ;
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "northwind-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            String line = readLine(in);
            if (line == null) return;
            if (line.startsWith("CONNECT ")) {
                while (!readLine(in).isEmpty()) ;
                OutputStream out = sock.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(sock, "127.0.0.1", sock.getPort(), true);
                tls.setUseClientMode(false);
                InputStream tin = tls.getInputStream();
                String first = readLine(tin);
                if (first != null) handle(first, tin, tls.getOutputStream());
                tls.close();
            } else {
                handle(line, in, sock.getOutputStream());
            }
        } catch (Exception e) {
            // a dropped connection ends only that request
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString("UTF-8");
    }

    private void handle(String requestLine, InputStream in, OutputStream out) throws Exception {
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String path = parts[1].replaceFirst("^https?://[^/]+", "");
        int length = 0;
        String h;
        while ((h = readLine(in)) != null && !h.isEmpty()) {
            if (h.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(h.substring(15).trim());
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        if (path.startsWith("/chat/upload/")) {
            String name = "upload_" + Integer.toHexString(Arrays.hashCode(body)) + "." + path.replaceFirst(".*type=(\\w+).*", "$1");
            uploads.put(name, body);
            respond(out, 200, "application/json", obj("status", "0", "url", "https://" + HOST + "/files/" + name).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (method.equals("GET") && path.startsWith("/files/")) {
            byte[] file = uploads.containsKey(path.substring(7)) ? uploads.get(path.substring(7)) : file(path.substring(7));
            respond(out, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
            return;
        }
        if (path.startsWith("/bizad/")) { // ad-conversion reports: recorded by event
            JsonObject report = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String event = str(report.getAsJsonObject("param"), "eventType");
            respond(out, 200, "application/json", obj("status", event.isEmpty() ? "1" : "0", "descinfo",
                    event.isEmpty() ? "缺少事件类型" : "已记录 " + path.substring(7) + " " + event).toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Matcher m = Pattern.compile("c=(\\d+)").matcher(path);
        if (!m.find()) {
            respond(out, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String code = m.group(1);
        JsonObject req;
        try {
            req = JsonParser.parseString(decrypt(new String(body, StandardCharsets.UTF_8), code)).getAsJsonObject();
        } catch (Exception e) {
            respond(out, 400, "text/plain", "bad body".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/chat/stream/")) {
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream; charset=utf-8\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            for (JsonObject event : stream(code, req)) {
                out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(20);
            }
            out.flush();
            return;
        }
        JsonObject answer = answer(code, req);
        respond(out, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** The app's bodies: Base64 of DES(json), keyed by the request code (see utils.Base64DES). */
    static String decrypt(String body, String code) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf((code + "northwind").getBytes(StandardCharsets.UTF_8), 8), "DES"));
        return new String(c.doFinal(Base64.getDecoder().decode(body.trim())), StandardCharsets.UTF_8);
    }

    // ---- accounts and rules ----

    private User user(JsonObject req) {
        JsonObject base = req.has("base") && req.get("base").isJsonObject() ? req.getAsJsonObject("base") : new JsonObject();
        User u = users.get(str(base, "userid"));
        if (u == null || !u.sid.equals(str(base, "sid"))) return null;
        if (!today().equals(u.day)) {
            u.day = today();
            u.used = 0;
            u.draws = 0;
        }
        return u;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject param(JsonObject req) {
        JsonElement p = req.get("param");
        if (p != null && p.isJsonPrimitive()) {
            try {
                p = JsonParser.parseString(p.getAsString());
            } catch (Exception e) {
                p = null;
            }
        }
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    /** All the words a request asks about: every string value of its param, in order. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        StringBuilder b = new StringBuilder();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) b.append(text(x)).append(' ');
        else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().equals("promptId")) b.append(text(x.getValue())).append(' ');
        }
        return b.toString().trim();
    }

    static List<String> illegal(String text) {
        List<String> found = new ArrayList<>();
        for (String w : WORDS) if (text.contains(w)) found.add(w);
        return found;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    private static JsonArray array(List<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    /**
     * The rule every metered job passes: known user, no flagged words (a ban after BAN_AFTER
     * violations), and the daily free uses for users who are not VIP. Null means go ahead.
     */
    private JsonObject gate(User u, String text) {
        if (u == null) return obj("code", 500, "message", "用户id不存在");
        List<String> bad = illegal(text);
        if (!bad.isEmpty()) {
            u.violations++;
            if (u.violations >= BAN_AFTER) return obj("code", 406, "message", "账号因多次违规已被限制使用", "illegalTexts", array(bad));
            return obj("code", 400, "message", "请求内容不合法，请修改后重试!", "illegalTexts", array(bad));
        }
        if (!u.vip() && u.used >= FREE_PER_DAY) return obj("code", 400, "message", "次数已用完");
        u.used++;
        return null;
    }

    JsonObject answer(String code, JsonObject req) {
        User u = user(req);
        JsonObject p = param(req);
        JsonObject base = req.has("base") && req.get("base").isJsonObject() ? req.getAsJsonObject("base") : new JsonObject();
        String version = str(base, "versioncode");
        // A version no longer served gets 100027 from every request answered with a status (the
        // version check itself aside).
        if (!version.isEmpty() && Integer.parseInt(version) < MIN_VERSION_CODE && !CODE_ANSWERS.contains(code) && !code.equals("1045")) {
            return obj("status", "100027", "descinfo", "版本过低");
        }
        switch (code) {
            case "1089": { // SMS code for the phone sign-in; with no SMS here it is the phone's last four digits
                String phone = str(p, "telephone");
                if (!phone.matches("1\\d{10}")) return obj("status", "1", "descinfo", "手机号格式不正确");
                String sms = phone.substring(7);
                smsCodes.put(phone, sms);
                System.out.println("[northwind] SMS code for " + phone + ": " + sms);
                return obj("status", "0", "descinfo", "验证码已发送");
            }
            case "1090": return login(p);
            case "1003": // VIP state
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                if (!u.vipEnd.isEmpty() && !u.vip()) return obj("status", "100050", "descinfo", "会员时间已到期");
                return obj("status", "0", "vip", u.vip() ? "1" : "0", "endtime", u.vipEnd, "descinfo", "");
            case "1030": { // bills: what this user paid; the stand-in takes no payment
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                return obj("status", "0", "descinfo", "", "data", new JsonArray());
            }
            case "1031": // an order to pay: billing answers unpaid
                return obj("status", "0", "paid", false, "descinfo", "支付未完成");
            case "1037": // unregister
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                users.remove(u.userid);
                return obj("status", "0", "descinfo", "账号已注销");
            case "1186": { // customer-service QR code, valid 10 minutes
                String id = u == null ? "guest" : u.userid;
                return obj("status", "0", "data", obj("qr_code", "https://" + HOST + "/files/qr_" + id + ".png",
                        "expire_time", System.currentTimeMillis() / 1000 + 600));
            }
            case "1018": { // private assistants: one per word of the request, or the default set
                JsonArray list = new JsonArray();
                String[] names = {"AI助手", "写作助手", "翻译助手", "旅行规划", "健身教练", "心理咨询", "面试官", "周报助手"};
                String[] types = {"指导", "工作", "工作", "生活", "生活", "指导", "娱乐", "工作"};
                for (int i = 0; i < names.length; i++) {
                    String n = names[i];
                    JsonArray questions = new JsonArray();
                    questions.add(obj("content", n + "能帮我做什么？"));
                    list.add(obj("name", n, "subName", "我是你的" + n, "desc", "你好，我是" + n + "，有什么可以帮你？",
                            "system", "你是一名" + n + "。", "typeName", types[i], "questionList", questions));
                }
                return obj("code", 200, "data", list.toString());
            }
            case "1040": // video link → playable url
                return parseVideo(u, str(p, "url"));
            case "1047": // limits the app applies
                return obj("status", "0", "freeLimit", 3, "limit", 3, "summaryLimit", 3, "maxCount", 10,
                        "maxFileSize", 50L * 1024 * 1024, "violationLimit", BAN_AFTER, "idleDelay", 300000, "wxPay", false,
                        "entries", array(Arrays.asList("customer_service")));
            case "1049": { // a task key for word extraction and summaries
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                String key = UUID.randomUUID().toString();
                taskKeys.put(key, u.userid);
                return obj("status", "0", "data", key);
            }
            case "1041": case "1042":
                if (u != null && !u.userid.equals(taskKeys.remove(str(p, "key")))) return obj("code", 400, "message", "任务已失效，请重试");
                return words(code, u, p);
            case "1043": // feedback / evaluation
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                return obj("status", "0", "descinfo", "已收到: " + str(p, "title"));
            case "1044": // profile update
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                if (p.has("name")) u.name = str(p, "name");
                return obj("status", "0", "descinfo", "修改成功", "name", u.name);
            case "1045": // the versions served: the oldest still served and the newest
                return obj("status", "0", "min_version_code", MIN_VERSION_CODE, "latest_version_code", LATEST_VERSION_CODE,
                        "latest_version_name", LATEST_VERSION_NAME, "descinfo", "");
            case "1046": // text samples by kind
                return samples(p);
            case "1052": // the sensitive-word list the app checks text against before sending it
                return obj("status", "0", "data", array(WORDS));
            case "1051": { // speech to text of one of this server's files: the text it holds
                String name = str(p, "url").replaceFirst(".*/files/", "");
                byte[] data = uploads.containsKey(name) ? uploads.get(name) : null;
                try {
                    if (data == null && str(p, "url").contains("/files/")) data = file(name);
                } catch (IOException e) {
                    data = null;
                }
                String wav = data == null ? "" : new String(data, StandardCharsets.ISO_8859_1);
                if (wav.startsWith("RIFF") && wav.indexOf("data", 12) > 0) { // a WAV: its samples, as the speech stand-in hears a recording
                    data = Arrays.copyOfRange(data, wav.indexOf("data", 12) + 8, data.length);
                }
                String heard = data == null ? "" : new String(data, StandardCharsets.UTF_8).trim();
                if (heard.isEmpty() || heard.indexOf('\0') >= 0 || heard.indexOf('\uFFFD') >= 0) return obj("code", 400, "message", "未识别到语音");
                JsonObject refused = gate(u, heard);
                if (refused != null) return refused;
                return obj("code", 200, "message", "", "data", obj("results", array(sentences(heard))));
            }
            case "1016": // drawings left today (VIP only)
                return obj("code", 200, "data", obj("results", String.valueOf(u == null || !u.vip() ? 0 : DRAWS_PER_DAY - u.draws)));
            case "1013": return draw(u, p);
            case "1005": case "1007": case "1008": case "1009": {
                String text = text(p);
                JsonObject refused = gate(u, text);
                if (refused != null) return refused;
                return obj("code", 200, "message", "", "data", obj("results", array(compose(code, text))));
            }
            default:
                if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
                return obj("status", "1", "descinfo", "未知接口 " + code);
        }
    }

    private JsonObject login(JsonObject p) {
        String type = str(p, "authtype");
        String union = str(p, "authunionid");
        if (type.equals("SMS")) {
            String phone = str(p, "telephone");
            String sms = smsCodes.get(phone);
            if (sms == null || !sms.equals(str(p, "authpassword"))) return obj("status", "1", "descinfo", "验证码错误");
            smsCodes.remove(phone);
        } else {
            return obj("status", "1", "descinfo", "暂不支持该登录方式");
        }
        User u = null;
        for (User x : users.values()) if (x.unionid.equals(union)) u = x;
        boolean first = u == null;
        if (first) {
            u = new User();
            u.userid = String.valueOf(100000 + users.size() + 1);
            u.unionid = union;
            u.telephone = str(p, "telephone");
            u.name = "用户" + u.telephone.substring(Math.max(0, u.telephone.length() - 4));
            u.authtype = type;
            users.put(u.userid, u);
        }
        u.sid = UUID.randomUUID().toString().replace("-", "");
        return obj("status", "0", "userid", u.userid, "sid", u.sid, "name", u.name, "sex", "0", "qq", "",
                "weixin", "", "telephone", u.telephone, "email", "", "photo", "", "isFirstLogin", first, "descinfo", "登录成功");
    }

    private JsonObject draw(User u, JsonObject p) {
        String prompt = str(p, "prompt");
        if (u == null) return obj("code", 500, "message", "用户id不存在");
        List<String> bad = illegal(prompt);
        if (!bad.isEmpty()) {
            u.violations++;
            return obj("code", u.violations >= BAN_AFTER ? 406 : 400, "message", "请求内容不合法", "illegalTexts", array(bad));
        }
        if (u.draws >= DRAWS_PER_DAY) return obj("code", 400, "message", "每日使用次数已用尽!");
        u.draws++;
        String name = "draw_" + Integer.toHexString(prompt.hashCode()) + "_" + str(p, "resolution").replace(":", "x") + ".png";
        return obj("code", 200, "message", "", "data", obj("results", "https://" + HOST + "/files/" + name));
    }

    /** The first link in the text given (a share text has words around it). */
    private JsonObject parseVideo(User u, String text) {
        if (u == null) return obj("status", "100047", "descinfo", "登录已失效");
        Matcher link = Pattern.compile("https?://\\S+").matcher(text);
        if (!link.find()) return obj("status", "1", "descinfo", "链接无法解析");
        return obj("status", "0", "data", obj("url", "https://" + HOST + "/files/video_" + Integer.toHexString(link.group().hashCode()) + ".mp4"));
    }

    private JsonObject words(String code, User u, JsonObject p) {
        String text = str(p, "content");
        JsonObject refused = gate(u, text);
        if (refused != null) return refused;
        if (code.equals("1041")) return obj("code", 200, "data", obj("results", array(keywords(text))));
        return obj("code", 200, "data", obj("summary", summary(text)));
    }

    /** Sample texts of each kind, written from the kind's own name. */
    private JsonObject samples(JsonObject p) {
        String[][] kinds = {{"1", "工作总结"}, {"2", "节日祝福"}, {"3", "读书笔记"}};
        JsonArray items = new JsonArray();
        for (String[] k : kinds) {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 3; i++) list.add(obj("title", k[1] + "范文" + i, "content", String.join("", compose("1005", k[1] + i))));
            items.add(obj("typeId", k[0], "name", k[1], "samples", list));
        }
        return obj("status", "0", "items", items);
    }

    // ---- streams ----

    List<JsonObject> stream(String code, JsonObject req) {
        User u = user(req);
        String text = code.equals("1011") ? lastQuestion(str(param(req), "content")) : text(param(req));
        JsonObject refused = gate(u, text);
        if (refused != null) return Arrays.asList(refused);
        List<JsonObject> events = new ArrayList<>();
        for (String chunk : chunks(String.join("", compose(code, text)))) events.add(obj("code", 200, "chatInfo", chunk, "message", ""));
        return events;
    }

    /** The chat's content is its recent turns as JSON; the answer is to the last question. */
    static String lastQuestion(String content) {
        try {
            String last = content;
            for (JsonElement turn : JsonParser.parseString(content).getAsJsonArray()) {
                if ("user".equals(str(turn.getAsJsonObject(), "role"))) last = str(turn.getAsJsonObject(), "content");
            }
            return last;
        } catch (RuntimeException e) {
            return content;
        }
    }

    private static List<String> chunks(String s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.length(); i += 8) out.add(s.substring(i, Math.min(s.length(), i + 8)));
        return out;
    }

    // ---- text built from the request's own words ----

    static List<String> sentences(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?；;\\n])|\\s{2,}")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static List<String> compose(String code, String text) {
        String topic = text.length() > 40 ? text.substring(0, 40) : text;
        List<String> s = sentences(text);
        List<String> out = new ArrayList<>();
        switch (code) {
            case "1007": case "1008": case "1019": case "1020": // rewrite: the sentences in reverse order, reworded
                for (int i = s.size() - 1; i >= 0; i--) out.add("换言之，" + s.get(i));
                break;
            case "1009": // continue from the last sentence
                out.add(text);
                out.add("接着，" + (s.isEmpty() ? topic : s.get(s.size() - 1)) + "，这也让我们想到" + keywords(text) + "。");
                break;
            default:
                out.add("关于「" + topic + "」：");
                List<String> k = keywords(text);
                for (int i = 0; i < k.size(); i++) out.add("第" + (i + 1) + "点，" + k.get(i) + "值得细说。");
                out.add("总之，" + topic + "。");
        }
        return out;
    }

    /** The request's most frequent two-character words (or whole words for spaced text). */
    static List<String> keywords(String text) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (String w : text.split("[\\s\\p{Punct}，。！？、；：“”‘’（）]+")) {
            if (w.isEmpty()) continue;
            if (w.codePoints().allMatch(c -> c < 128)) count.merge(w, 1, Integer::sum);
            else for (int i = 0; i + 2 <= w.length(); i += 2) count.merge(w.substring(i, i + 2), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> e = new ArrayList<>(count.entrySet());
        e.sort((a, b) -> b.getValue() - a.getValue());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < e.size() && i < 3; i++) out.add(e.get(i).getKey());
        return out;
    }

    static String summary(String text) {
        List<String> s = sentences(text);
        return s.isEmpty() ? "" : s.get(0) + (s.size() > 1 ? "……" + s.get(s.size() - 1) : "");
    }

    // ---- files ----

    /** A PNG in one colour computed from the name (its size from "WxH" in it), else bytes of the name. */
    static byte[] file(String name) throws IOException {
        if (!name.endsWith(".png")) return ("northwind file " + name + "\n").getBytes(StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("(\\d+)x(\\d+)").matcher(name);
        int w = 64, h = 64;
        if (m.find()) {
            w = Math.max(1, Integer.parseInt(m.group(1)) / 8);
            h = Math.max(1, Integer.parseInt(m.group(2)) / 8);
        }
        int rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Runs the stand-in alone (the start command starts it in-process itself). */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
