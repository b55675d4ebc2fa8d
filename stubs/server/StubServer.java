// Stand-in for the app's game server, which can't be had: see the class comment below.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's game server, which can't be had: one process serving HTTPS on 127.0.0.1:443 for every
 * /app/&lt;endpoint&gt; the app calls (routed by path, whatever the host) and the images the data names, and HTTP on
 * 127.0.0.1:80 for the two IP look-ups and the update download. It speaks the app's protocol (AES-signed params in,
 * AES-wrapped payload out, token in the Authorization header) and keeps users, SMS codes, inviters, balances,
 * records, rewards, real names, feedback and read notices in memory, computed from the requests. Lists and figures
 * come from the data file named by -Dstub.data (default stubs/server-data.json); the TLS key from -Dstub.keystore
 * (default target/stub-server.jks).
 */
public class StubServer {
    /** Replies whose payload the app reads as a list: these always carry a data that decrypts. */
    static final Set<String> LISTS = new HashSet<>(Arrays.asList(
            "redPacketList", "record", "noticeMsg", "myCatCircle", "earnList", "getFinishForceTask"));
    /** Calls that identify no user, so they need no token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "appConfig"));

    private static StubServer current;

    final JSONObject data;
    final SecretKeySpec key;
    final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final ExecutorService executor = Executors.newCachedThreadPool();
    HttpsServer https;
    HttpServer http;
    int nextUserId = 100001;
    int nextRecordId = 1;

    static class User {
        JSONObject info = new JSONObject(true);
        String code, token, realName, cardId;
        User inviter;
        boolean likesTeacher, wealthCatShow, fishTaken;
        double fishDried;
        int videoCount;
        long createdAt = System.currentTimeMillis(), loginAt = createdAt;
        Map<String, Object> ads = new HashMap<>();
        Set<String> readNotices = new HashSet<>(), claimedPackets = new HashSet<>();
        List<JSONObject> records = new ArrayList<>();
        List<String> feedback = new ArrayList<>();

        int id() {
            return info.getIntValue("id");
        }

        boolean verified() {
            return info.getBooleanValue("isVerified");
        }
    }

    /** A reply: code 200 is success; data is the payload (JSONObject/JSONArray) or null. */
    static class Reply {
        int code;
        String message;
        Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    static Reply ok(Object data, String message) {
        return new Reply(200, message, data);
    }

    static Reply fail(int code, String message) {
        return new Reply(code, message, null);
    }

    StubServer(JSONObject data) throws Exception {
        this.data = data;
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        key = new SecretKeySpec(hex.toString().getBytes(StandardCharsets.UTF_8), "AES");
        Map<String, User> byCode = new HashMap<>();
        for (Object o : data.getJSONArray("users")) {
            JSONObject seed = (JSONObject) o;
            User u = newUser(seed.getString("code"), seed.getIntValue("id"));
            for (Map.Entry<String, Object> e : seed.entrySet()) {
                if (!e.getKey().equals("code") && !e.getKey().equals("inviter")) u.info.put(e.getKey(), e.getValue());
            }
            nextUserId = Math.max(nextUserId, u.id() + 1);
            byCode.put(u.info.getString("invitationCode"), u);
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject seed = (JSONObject) o;
            if (seed.containsKey("inviter")) byCode.get(seed.getString("invitationCode")).inviter = byCode.get(seed.getString("inviter"));
        }
    }

    public static synchronized StubServer start() throws Exception {
        if (current != null) return current;
        String dataPath = System.getProperty("stub.data", "stubs/server-data.json");
        StubServer s = new StubServer(JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8)));
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.jks"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.https.createContext("/", s::handleApp);
        s.https.setExecutor(s.executor);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        s.http.createContext("/", s::handlePlain);
        s.http.setExecutor(s.executor);
        s.https.start();
        s.http.start();
        current = s;
        System.out.println("[stub-server] listening on https://127.0.0.1:443 and http://127.0.0.1:80");
        return s;
    }

    public static synchronized void stop() {
        if (current == null) return;
        current.https.stop(0);
        current.http.stop(0);
        current.executor.shutdownNow();
        current = null;
    }

    /** The SMS code last issued for the phone by the running server (null if none): for tests. */
    public static synchronized String lastSmsCode(String phone) {
        if (current == null) return null;
        synchronized (current) {
            return current.smsCodes.get(phone);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    // ---- wire ----

    String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, key);
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    void handleApp(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/app/")) {
                // Outside /app/: the images the data names (avatars, red packets) get one plain picture.
                boolean named = JSON.toJSONString(data).contains("\"https://" + ex.getRequestHeaders().getFirst("Host") + path + "\"");
                System.out.println("[stub-server] " + path + " -> " + (named ? 200 : 404));
                send(ex, named ? 200 : 404, named ? "image/png" : "text/plain", named ? image() : "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.startsWith("/app/") ? path.substring(5) : path;
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Reply r;
            User[] loggedIn = new User[1];
            try {
                JSONObject body = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                String sign = body != null && body.containsKey("sign") ? body.getString("sign") : ex.getRequestHeaders().getFirst("sign");
                String plain = sign == null ? "" : decrypt(sign);
                JSONObject p = plain.isEmpty() ? new JSONObject() : JSON.parseObject(plain);
                synchronized (this) {
                    User u = token == null ? null : tokens.get(token);
                    if (u == null && !OPEN.contains(name) && !name.startsWith("gameVersion/")) {
                        r = fail(401, "登录已失效，请重新登录");
                    } else {
                        r = call(name, p, u, loggedIn);
                    }
                }
            } catch (Exception e) {
                r = fail(400, "请求无效: " + e.getMessage());
            }
            JSONObject out = new JSONObject(true);
            out.put("code", r.code);
            out.put("success", r.code == 200);
            out.put("message", r.message);
            Object payload = r.data == null && LISTS.contains(name) ? new JSONArray() : r.data;
            if (payload != null) {
                JSONObject wrapped = new JSONObject();
                wrapped.put("encrydata", encrypt(JSON.toJSONString(payload)));
                out.put("data", wrapped);
            } else {
                out.put("data", null);
            }
            if (loggedIn[0] != null) ex.getResponseHeaders().set("Authorization", loggedIn[0].token);
            System.out.println("[stub-server] /app/" + name + " -> " + r.code + " " + r.message);
            send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(out, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Port 80: the two IP look-ups, each in its own shape, and the update download. */
    void handlePlain(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        JSONObject out = new JSONObject(true);
        if (path.equals("/IPShare/info")) {
            out.put("greetheader", "欢迎来自" + ip + "的朋友");
            out.put("ip", ip);
            out.put("location", "本地");
        } else if (path.startsWith("/json")) {
            out.put("status", "success");
            out.put("country", "中国");
            out.put("countryCode", "CN");
            out.put("query", ip);
        } else if (path.equals(URI.create(data.getJSONObject("update").getString("downUrl")).getPath())) {
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(data.getJSONObject("update").getString("appvsn").getBytes(StandardCharsets.UTF_8));
            }
            send(ex, 200, "application/vnd.android.package-archive", apk.toByteArray());
            return;
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json;charset=utf-8", out.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** The plain picture: one orange disc on white. */
    static byte[] image() throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(0xFF8C1A));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    // ---- state ----

    User newUser(String code, int id) {
        User u = new User();
        u.code = code;
        u.info.putAll(data.getJSONObject("newUser"));
        u.info.put("id", id);
        u.info.put("invitationCode", "M" + id);
        u.info.put("phone", "");
        u.info.put("isVerified", false);
        // Following the official account in WeChat gives the openid; a new user has not (seed users may carry one).
        u.info.put("tencentOpenid", "");
        u.fishDried = data.getJSONObject("wealthCar").getDoubleValue("fishDried");
        u.wealthCatShow = data.getJSONObject("wealthCar").getBooleanValue("wealthCatShow");
        users.add(u);
        return u;
    }

    JSONObject userJson(User u) {
        JSONObject j = new JSONObject(true);
        j.putAll(u.info);
        j.put("invitationUrl", data.getString("invitationUrl") + u.info.getString("invitationCode"));
        j.put("loginTime", String.valueOf(u.loginAt));
        return j;
    }

    /** Adds a record and applies its amount: 1 balance, 2 force, 3 golds, 4 wealth cats. */
    void record(User u, int type, String title, double amount) {
        String field = type == 1 ? "availableBalance" : type == 2 ? "force" : type == 3 ? "golds" : "wealthCat";
        if (type == 1) {
            u.info.put(field, Math.round((u.info.getDoubleValue(field) + amount) * 100) / 100.0);
        } else {
            u.info.put(field, u.info.getIntValue(field) + (int) Math.round(amount));
        }
        JSONObject r = new JSONObject(true);
        r.put("id", nextRecordId++);
        r.put("type", type);
        r.put("title", title);
        r.put("amount", amount);
        r.put("createTime", System.currentTimeMillis());
        u.records.add(0, r);
    }

    User findByInvitation(String code) {
        for (User u : users) if (code.equals(u.info.getString("invitationCode"))) return u;
        return null;
    }

    List<User> children(List<User> parents) {
        List<User> out = new ArrayList<>();
        for (User u : users) if (u.inviter != null && parents.contains(u.inviter)) out.add(u);
        return out;
    }

    JSONObject packet(Object id) {
        for (Object o : data.getJSONArray("redPackets")) {
            if (String.valueOf(((JSONObject) o).get("id")).equals(String.valueOf(id))) return (JSONObject) o;
        }
        return null;
    }

    /** Credits a packet's score once; null when done, else the reason it can't be. */
    String claim(User u, Object id) {
        JSONObject p = packet(id);
        if (p == null) return "红包不存在";
        if (!u.claimedPackets.add(p.getString("id"))) return "红包已领取";
        record(u, 1, p.getString("taskName"), p.getDoubleValue("score"));
        return null;
    }

    static JSONArray page(List<?> rows, JSONObject p) {
        int size = p.containsKey("pageSize") ? p.getIntValue("pageSize") : 20;
        int from = Math.max(0, (p.containsKey("pageNum") ? p.getIntValue("pageNum") : 1) - 1) * size;
        return new JSONArray(new ArrayList<Object>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }

    static boolean newer(String latest, String asked) {
        String[] a = latest.split("\\D+"), b = asked.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static String decodeBase64(String s) {
        return s == null ? "" : new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8).trim();
    }

    // ---- endpoints ----

    Reply call(String name, JSONObject p, User u, User[] loggedIn) throws Exception {
        if (name.startsWith("gameVersion/")) {
            JSONObject update = data.getJSONObject("update");
            if (!newer(update.getString("appvsn"), name.substring("gameVersion/".length()))) return fail(400, "已是最新版本");
            return ok(update, "发现新版本");
        }
        switch (name) {
            case "appConfig":
                return ok(data.getJSONObject("config"), "获取成功");
            case "login": {
                String code = p.getString("code");
                if (code == null || code.isEmpty()) return fail(400, "微信授权失败");
                User found = null;
                for (User x : users) if (code.equals(x.code)) found = x;
                if (found == null) {
                    found = newUser(code, nextUserId++);
                    for (Object o : data.getJSONArray("signupRecords")) {
                        JSONObject r = (JSONObject) o;
                        record(found, r.getIntValue("type"), r.getString("title"), r.getDoubleValue("amount"));
                    }
                }
                if (found.token == null) {
                    found.token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(found.token, found);
                }
                found.loginAt = System.currentTimeMillis();
                loggedIn[0] = found;
                return ok(userJson(found), "登录成功");
            }
            case "getUserInfo":
                return ok(userJson(u), "获取成功");
            case "sendSms": {
                String phone = p.getString("phoneNum");
                if (phone == null || !phone.matches("\\d{11}")) return fail(400, "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stub-server] SMS code for " + phone + ": " + code);
                return ok(null, "验证码已发送");
            }
            case "bindPhone": {
                String phone = p.getString("phoneNum");
                if (phone == null || p.getString("code") == null || !p.getString("code").equals(smsCodes.get(phone))) return fail(400, "验证码错误");
                for (User x : users) if (x != u && phone.equals(x.info.getString("phone"))) return fail(400, "该手机号已绑定其他账号");
                smsCodes.remove(phone);
                u.info.put("phone", phone);
                JSONObject r = new JSONObject();
                r.put("hasInvited", u.inviter != null);
                return ok(r, "绑定成功");
            }
            case "bindInvitationCode": {
                String code = p.getString("invitationCode");
                if (code == null || code.isEmpty()) return ok(null, "已跳过");
                User owner = findByInvitation(code);
                if (owner == null) return fail(400, "邀请码不存在");
                if (owner == u) return fail(400, "不能填写自己的邀请码");
                if (u.inviter != null) return fail(400, "已绑定过邀请人");
                u.inviter = owner;
                return ok(null, "绑定成功");
            }
            case "takeFishDried": {
                if (!u.verified()) return fail(400, "请先完成实名认证");
                if (u.fishDried <= 0) return fail(400, "没有可领取的金鱼干");
                long n = Math.round(u.fishDried);
                record(u, 3, "存钱罐", n);
                u.fishDried = 0;
                u.fishTaken = true;
                return ok(null, "领取成功，获得" + n + "金鱼干");
            }
            case "myTeacher": {
                User t = u.inviter;
                if (t == null) return fail(400, "您还没有师傅");
                JSONObject r = new JSONObject(true);
                r.put("id", t.id());
                r.put("avatar", t.info.getString("avatar"));
                r.put("nickname", t.info.getString("nickname"));
                r.put("mobile", t.info.getString("phone"));
                r.put("level", t.info.getIntValue("level"));
                r.put("like", u.likesTeacher);
                return ok(r, "获取成功");
            }
            case "myTeacherIsLike": {
                if (u.inviter == null || p.getIntValue("id") != u.inviter.id()) return fail(400, "师傅不存在");
                u.likesTeacher = !u.likesTeacher;
                return ok(null, u.likesTeacher ? "点赞成功" : "已取消点赞");
            }
            case "getRedPacket":
            case "shareOpenRedpackage": {
                String err = claim(u, p.get(name.equals("getRedPacket") ? "redPacketId" : "rid"));
                return err != null ? fail(400, err) : ok(null, "红包已到账");
            }
            case "redPacketList": {
                JSONArray r = new JSONArray();
                for (Object o : data.getJSONArray("redPackets")) {
                    if (!u.claimedPackets.contains(((JSONObject) o).getString("id"))) r.add(o);
                }
                return ok(r, "获取成功");
            }
            case "setAdState": {
                String adId = p.getString("adId");
                if (adId == null || adId.isEmpty()) return fail(400, "广告ID为空");
                u.ads.put(adId, p.get("actionType"));
                return ok(null, "已记录");
            }
            case "getAdState": {
                String adId = p.getString("adId");
                if (adId == null || !u.ads.containsKey(adId)) return fail(400, "未找到该广告的播放记录");
                Object rid = p.get("rid");
                if (rid != null) {
                    JSONObject packet = packet(rid);
                    if (packet == null) return fail(400, "红包不存在");
                    if (u.claimedPackets.contains(packet.getString("id"))) return fail(400, "红包已领取");
                    claim(u, rid);
                }
                u.ads.remove(adId);
                u.videoCount++;
                record(u, 2, "观看视频", data.getJSONObject("rewards").getIntValue("adForce"));
                return ok(null, "奖励已发放");
            }
            case "wealthCat": {
                JSONObject r = new JSONObject(true);
                r.putAll(data.getJSONObject("wealthCar"));
                r.put("uid", u.id());
                r.put("fishDried", u.fishDried);
                r.put("wealthCatShow", u.wealthCatShow);
                return ok(r, "获取成功");
            }
            case "getWealthCat": {
                if (!u.wealthCatShow) return fail(400, "暂无可领取的招财猫");
                u.wealthCatShow = false;
                record(u, 4, "领取招财猫", 1);
                return ok(null, "领取成功，获得1只招财猫");
            }
            case "wallet":
                return ok(data.getJSONObject("wallet"), "获取成功");
            case "putForwardCash": {
                double cash = p.getDoubleValue("cash");
                boolean allowed = false;
                for (Object o : data.getJSONObject("wallet").getJSONArray("walletList")) allowed |= Double.parseDouble(o.toString()) == cash;
                if (!allowed) return fail(400, "不支持该提现金额");
                if (cash > u.info.getDoubleValue("availableBalance")) return fail(400, "余额不足");
                record(u, 1, "提现", -cash);
                return ok(null, "提现申请已提交");
            }
            case "record": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject r : u.records) if (r.getIntValue("type") == p.getIntValue("type")) rows.add(r);
                return ok(page(rows, p), "获取成功");
            }
            case "getAuthRealName": {
                if (!u.verified()) return ok(null, "未实名认证");
                JSONObject r = new JSONObject(true);
                r.put("realName", u.realName);
                r.put("cardId", u.cardId);
                return ok(r, "获取成功");
            }
            case "authRealName": {
                String realName = decodeBase64(p.getString("userName"));
                String cardId = p.getString("userID");
                if (realName.length() < 2 || cardId == null || cardId.isEmpty()) return fail(400, "请填写真实姓名和身份证号");
                if (u.verified()) return fail(400, "您已完成实名认证");
                u.realName = realName;
                u.cardId = cardId;
                u.info.put("isVerified", true);
                return ok(null, "认证成功");
            }
            case "feedBack": {
                String text = decodeBase64(p.getString("feedBackMsg"));
                if (text.isEmpty()) return fail(400, "反馈内容不能为空");
                u.feedback.add(text);
                System.out.println("[stub-server] feedback from user " + u.id() + ": " + text);
                return ok(null, "感谢您的反馈");
            }
            case "noticeMsg": {
                JSONArray r = new JSONArray();
                for (Object o : data.getJSONArray("notices")) {
                    JSONObject n = new JSONObject(true);
                    n.putAll((JSONObject) o);
                    n.put("read", u.readNotices.contains(n.getString("noticeId")));
                    r.add(n);
                }
                return ok(page(r, p), "获取成功");
            }
            case "readMsg": {
                String id = p.getString("msgId");
                for (Object o : data.getJSONArray("notices")) {
                    if (((JSONObject) o).getString("noticeId").equals(id)) {
                        u.readNotices.add(id);
                        return ok(null, "已读");
                    }
                }
                return fail(400, "公告不存在");
            }
            case "invitationInfo": {
                List<User> kids = children(Arrays.asList(u)), grandkids = children(kids);
                JSONObject r = new JSONObject(true);
                r.put("childNum", kids.size());
                r.put("grandsonNum", grandkids.size());
                int childForce = 0, grandsonForce = 0;
                for (User x : kids) childForce += x.info.getIntValue("force");
                for (User x : grandkids) grandsonForce += x.info.getIntValue("force");
                r.put("childForce", childForce);
                r.put("grandsonForce", grandsonForce);
                r.put("invitationUrl", userJson(u).getString("invitationUrl"));
                return ok(r, "获取成功");
            }
            case "myCatCircle": {
                // Tab 0: invitees; tab 1: their invitees; tab 2: members of both not yet verified.
                List<User> kids = children(Arrays.asList(u)), grandkids = children(kids), both = new ArrayList<>(kids), members = new ArrayList<>();
                both.addAll(grandkids);
                int tab = p.getIntValue("type");
                for (User x : tab == 0 ? kids : tab == 1 ? grandkids : both) {
                    if (tab != 2 || !x.verified()) members.add(x);
                }
                List<JSONObject> rows = new ArrayList<>();
                for (User x : members) {
                    JSONObject r = new JSONObject(true);
                    r.put("id", x.id());
                    r.put("nickname", x.info.getString("nickname"));
                    r.put("avatar", x.info.getString("avatar"));
                    r.put("level", x.info.getIntValue("level"));
                    r.put("force", x.info.getIntValue("force"));
                    r.put("createTime", x.createdAt);
                    r.put("stataType", x.verified() ? 1 : 0);
                    rows.add(r);
                }
                return ok(page(rows, p), "获取成功");
            }
            case "earnList": {
                // The user's share of the team's force: invitees as 徒弟贡献, their invitees as 徒孙贡献.
                List<User> kids = children(Arrays.asList(u));
                List<JSONObject> rows = new ArrayList<>();
                for (User x : kids) rows.add(earn(x, "徒弟贡献", "childEarn"));
                for (User x : children(kids)) rows.add(earn(x, "徒孙贡献", "grandsonEarn"));
                return ok(page(rows, p), "获取成功");
            }
            case "getFinishForceTask": {
                JSONObject tasks = data.getJSONObject("tasks");
                long online = System.currentTimeMillis() - u.loginAt;
                JSONArray r = new JSONArray();
                r.add(task(3, u.fishTaken, 0, 0));
                r.add(task(4, !children(Arrays.asList(u)).isEmpty(), 0, 0));
                r.add(task(5, online >= tasks.getLongValue("onlineMinutes") * 60000L, online, 0));
                r.add(task(7, u.videoCount >= tasks.getIntValue("videos"), 0, u.videoCount));
                return ok(r, "获取成功");
            }
            case "earnHistoryInfo":
                return ok(data.getJSONObject("earnHistory"), "获取成功");
            default:
                return fail(404, "接口不存在");
        }
    }

    /** One team earnings row: the member's force times the data file's rate per force point, in yuan. */
    JSONObject earn(User x, String info, String rate) {
        JSONObject r = new JSONObject(true);
        r.put("nickname", x.info.getString("nickname"));
        r.put("info", info);
        r.put("earn", Math.round(x.info.getIntValue("force") * data.getJSONObject("rewards").getDoubleValue(rate) * 100) / 100.0);
        r.put("time", x.createdAt);
        return r;
    }

    static JSONObject task(int type, boolean over, long onlineTime, int count) {
        JSONObject t = new JSONObject(true);
        t.put("type", type);
        t.put("over", over);
        t.put("onlineTime", onlineTime);
        t.put("count", count);
        return t;
    }
}
