// Stand-in for the app's backend, which cannot be had: the HTTP side (paths, envelopes, forms, uploads, pages, images).
package stubserver;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.State.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static stubserver.Views.obj;

public class StubServer {
    // URL layout. The app derives every base from one origin (system property laiyin.server):
    // API = origin (laiyin/api/..., tribe/api/..., lifemall/api/...), photo = origin + "photo/",
    // web = origin + "web/", mall = origin + "mall/", images = origin + "static/".
    public static final String PHOTO = "/photo/";
    public static final String WEB = "/web/";
    public static final String MALL = "/mall/";
    public static final String STATIC = "/static/";
    public static final String SMS = "/stub/sms";                         // GET ?phone= -> latest code (tries, tests)
    public static final String APK = STATIC + "download/laiyintribe.apk";  // androidDownloadUrl in seed.json
    static final String FACE_FILES = "face/file/image/";                   // daily photos: PHOTO + this + picKey
    static final String HEALTH_FILES = "health/file/image/";               // reports: ossKey = this + key, URL = PHOTO + ossKey

    /** The server's state; tests may read and arrange it (synchronize on it while the server runs). */
    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    interface H { Object on(Req r) throws Exception; }
    static final class Route { boolean open, enveloped; H h; }
    static final class Part { String contentType; byte[] bytes; }
    static final class Resp { int status; String type; byte[] bytes; Resp(int s, String t, byte[] b) { status = s; type = t; bytes = b; } }
    static final class Unauthorized extends RuntimeException {}

    /** One request: params from query, urlencoded form and multipart fields; JSON body; file parts. */
    static final class Req {
        String path, base;
        final Map<String, String> p = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonElement json;
        HttpExchange x;
        User user;

        String s(String k) {
            String v = p.get(k);
            if (v == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(k) && json.getAsJsonObject().get(k).isJsonPrimitive())
                v = json.getAsJsonObject().get(k).getAsString();
            return v;
        }
        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Refusal(10001, "缺少参数：" + k);
            return v.trim();
        }
        String phone(String k) {
            String v = need(k);
            if (!v.matches("1\\d{10}")) throw new Refusal(10001, "请输入正确的手机号");
            return v;
        }
        String token() {
            String t = p.get("access_token");
            if (t == null || t.isEmpty()) t = x.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            return t == null || t.trim().isEmpty() ? null : t.trim();
        }
    }

    private StubServer(int port) throws Exception {
        state = State.fromSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The latest SMS code sent to this phone, or null. */
    public String lastCode(String phone) { synchronized (state) { State.Code c = state.lastCode(phone); return c == null ? null : c.code; } }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public static void main(String[] a) {
        System.setProperty("java.awt.headless", "true");
        StubServer s = start(Integer.getInteger("laiyin.port", 8089));
        System.out.println("laiyin stub server listening on " + s.baseUrl() + "  (codes: " + s.baseUrl() + SMS.substring(1) + "?phone=...)");
    }

    // ------------------------------------------------------------------ transport
    private void handle(HttpExchange x) {
        try {
            Req r = parse(x);
            Object out;
            synchronized (state) { out = dispatch(r); }
            Resp resp = out instanceof Resp ? (Resp) out : new Resp(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            x.getResponseHeaders().set("Content-Type", resp.type);
            x.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
            if (resp.bytes.length > 0) x.getResponseBody().write(resp.bytes);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                byte[] b = envelope(false, 500, "服务器内部错误", null).toString().getBytes(StandardCharsets.UTF_8);
                x.sendResponseHeaders(500, b.length);
                x.getResponseBody().write(b);
            } catch (Exception ignored) { }
        } finally {
            x.close();
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    static void form(String s, Map<String, String> into) throws Exception {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private Req parse(HttpExchange x) throws Exception {
        Req r = new Req();
        r.x = x;
        r.path = x.getRequestURI().getPath();
        String host = x.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        form(x.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(x.getRequestBody());
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(x.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), r);
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) r.json = new JsonParser().parse(text);
        } else {
            form(text, r.p);
        }
        return r;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** multipart/form-data: plain fields go to params, parts with a filename to files. */
    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;   // skip CRLF (or "--" at the end)
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Part p = new Part();
                    p.contentType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                    p.bytes = data;
                    r.files.put(name.group(1), p);
                } else {
                    r.p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static JsonObject envelope(boolean ok, int code, String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", ok);
        o.addProperty("message", message);
        o.addProperty("code", code);
        o.addProperty("statusCode", ok ? "200" : String.valueOf(code));
        o.add("body", payload);
        o.add("data", payload);
        return o;
    }

    static Resp json(int status, JsonElement e) { return new Resp(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8)); }

    private Object dispatch(Req r) throws Exception {
        String key = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        Route route = routes.get(key);
        r.user = state.byToken(r.token());
        if (route != null) {
            try {
                if (!route.open && r.user == null) throw new Unauthorized();
                Object out = route.h.on(r);
                return route.enveloped && !(out instanceof Resp) ? envelope(true, 0, "成功", (JsonElement) out) : out;
            } catch (Unauthorized u) {
                return json(401, envelope(false, 401, "登录已失效，请重新登录", null));
            } catch (Refusal f) {
                return envelope(false, f.code, f.getMessage(), null);
            }
        }
        if (r.path.equals(SMS)) {
            State.Code c = state.lastCode(String.valueOf(r.s("phone")));
            if (c == null) return json(404, obj("phone", r.s("phone"), "code", null, "type", null));
            return obj("phone", c.phone, "code", c.code, "type", c.type);
        }
        if (r.path.startsWith(PHOTO)) {
            Blob b = state.files.get(r.path.substring(PHOTO.length()));
            if (b == null) return json(404, envelope(false, 404, "文件不存在", null));
            if (r.user == null || !r.user.userId.equals(b.owner)) return json(401, envelope(false, 401, "无权查看该文件", null));
            return new Resp(200, b.contentType, b.bytes);
        }
        if (r.path.startsWith(WEB) || r.path.startsWith(MALL)) return page(r);
        if (r.path.equals(APK)) return new Resp(200, "application/vnd.android.package-archive", apk());
        if (r.path.startsWith(STATIC)) return new Resp(200, "image/png", image(r.path));
        return json(404, envelope(false, 404, "接口不存在：" + r.path, null));
    }

    private void on(String path, boolean open, boolean enveloped, H h) {
        Route r = new Route();
        r.open = open; r.enveloped = enveloped; r.h = h;
        routes.put(path, r);
    }
    private void pub(String path, H h) { on(path, true, true, h); }
    private void api(String path, H h) { on(path, false, true, h); }
    private void raw(String path, H h) { on(path, false, false, h); }

    // ------------------------------------------------------------------ paths
    private void routes() {
        final String U = "laiyin/api/TribeUserInfos/";
        pub(U + "signup", r -> {
            User u = state.byPhone(r.need("phone"));
            return obj("result", u != null, "passwordSetting", u != null && u.password != null);
        });
        pub(U + "sendVerfCode", r -> {
            String phone = r.phone("phone"), type = r.need("verfCodeType");
            boolean known = state.byPhone(phone) != null;
            switch (type) {
                case "REGISTER": if (known) throw new Refusal(10003, "该手机号已注册"); break;
                case "LOGIN": case "SET_LOGIN_PASSWORD": if (!known) throw new Refusal(10002, "该手机号未注册"); break;
                case "BIND_WEIXIN": break;
                case "CHANGE_PHONE":
                    if (r.user == null) throw new Unauthorized();
                    if (known) throw new Refusal(10003, "该手机号已被其他账号绑定");
                    break;
                default: throw new Refusal(10001, "未知的验证码类型");
            }
            state.sendCode(phone, type);
            return obj("result", "验证码已发送至" + Views.mask(phone, 3, 4));
        });
        pub(U + "register", r -> {
            String phone = r.need("phone");
            state.checkRegistration(phone, r.s("nickName"), r.s("inviteCode"));
            state.useCode(phone, r.need("verfCode"), "REGISTER");
            return Views.userInfo(state.register(phone, r.s("nickName"), r.s("inviteCode")), null);
        });
        pub(U + "login", r -> {
            User u = state.need(r.need("phone"));
            state.useCode(u.phone, r.need("verfCode"), "LOGIN");
            return Views.userInfo(u, state.login(u));
        });
        pub(U + "passwordLogin", r -> {
            User u = state.need(r.need("phone"));
            if (u.password == null) throw new Refusal(10007, "尚未设置登录密码，请使用验证码登录");
            if (!u.password.equals(r.need("password"))) throw new Refusal(10004, "密码错误");
            return Views.userInfo(u, state.login(u));
        });
        api(U + "logout", r -> {
            state.tokens.remove(r.token());
            return obj("result", true);
        });
        api(U + "userInfo", r -> Views.userInfo(r.user, r.token()));
        api(U + "refreshToken", r -> {
            String t = State.hex(16);
            state.webTokens.put(t, r.user.userId);
            return obj("refreshToken", t);
        });
        api(U + "inviteInfo", r -> obj("directInviteeLimit", state.seed.get("inviteLimit").getAsInt(),
                "directInvitee", state.invitees(r.user, 1), "indirectInvitee", state.invitees(r.user, 2)));
        api(U + "inviteCodeImage", r -> new Resp(200, "image/png",
                qr(Views.expand(state.config, r.base).getAsJsonObject().get("androidRegisterUrl").getAsString() + r.user.inviteCode)));
        api(U + "changePhone", r -> {
            String phone = r.phone("newPhone");
            if (state.byPhone(phone) != null) throw new Refusal(10003, "该手机号已被其他账号绑定");
            state.useCode(phone, r.need("verfCode"), "CHANGE_PHONE");
            r.user.phone = phone;
            return Views.userInfo(r.user, r.token());
        });
        api(U + "setPassword", r -> {
            String next = r.need("newPassword");
            if (r.user.password != null && !r.user.password.equals(r.s("oldPassword")))
                throw new Refusal(10008, r.s("oldPassword") == null ? "请输入原密码" : "原密码错误");
            r.user.password = next;
            return obj("result", true);
        });
        pub(U + "resetPassword", r -> resetPassword(r, state.need(r.need("phone"))));
        api(U + "forgotPasswordByUserId", r -> resetPassword(r, r.user));
        api(U + "sendMessageByUserId", r -> {
            String type = r.s("verfCodeType") == null ? "SET_LOGIN_PASSWORD" : r.s("verfCodeType");
            state.sendCode(r.user.phone, type);
            return obj("result", "验证码已发送至" + Views.mask(r.user.phone, 3, 4));
        });
        pub(U + "wxLogin", r -> {
            User u = state.byWx(r.need("code"));
            if (u == null) throw new Refusal(90016, "该微信尚未绑定手机号");
            return Views.userInfo(u, state.login(u));
        });
        pub(U + "wxIsBind", r -> {
            User u = state.byPhone(r.need("phone"));
            return obj("status", u == null ? 0 : u.wxId == null ? 1 : 2);
        });
        pub(U + "wxBindPhone", r -> {
            User u = state.need(r.need("phone"));
            String wx = r.need("code");
            User other = state.byWx(wx);
            if (other != null && other != u) throw new Refusal(90017, "该微信已绑定其他账号");
            if (u.wxId != null && !u.wxId.equals(wx)) throw new Refusal(90018, "该手机号已绑定其他微信");
            state.useCode(u.phone, r.need("verfCode"), "BIND_WEIXIN", "LOGIN");
            bindWx(u, wx);
            return Views.userInfo(u, state.login(u));
        });
        pub(U + "wxRegister", r -> {
            String phone = r.need("phone"), wx = r.need("code");
            state.checkRegistration(phone, r.s("nickName"), r.s("inviteCode"));
            if (state.byWx(wx) != null) throw new Refusal(90017, "该微信已绑定其他账号");
            state.useCode(phone, r.need("verfCode"), "REGISTER");
            User u = state.register(phone, r.s("nickName"), r.s("inviteCode"));
            bindWx(u, wx);
            return Views.userInfo(u, null);
        });
        api(U + "wxBind", r -> {
            String wx = r.need("code");
            User other = state.byWx(wx);
            if (other != null && other != r.user) throw new Refusal(90017, "该微信已绑定其他账号");
            if (r.user.wxId != null && !r.user.wxId.equals(wx)) throw new Refusal(90018, "当前账号已绑定其他微信");
            bindWx(r.user, wx);
            return obj("userId", r.user.userId, "wxNickname", r.user.wxNickname);
        });
        api(U + "wxUnbind", r -> {
            if (r.user.wxId == null) throw new Refusal(90019, "当前账号未绑定微信");
            r.user.wxId = null;
            r.user.wxNickname = null;
            return obj("result", true, "passwordSetting", r.user.password != null);
        });

        api("laiyin/api/TribeUserFeedbacks/submitFeedback", r -> {
            JsonObject f = obj("userId", r.user.userId, "content", r.need("content"), "contact", r.s("contact"), "addTime", state.stamp());
            String info = r.s("deviceInfo");
            try { f.add("deviceInfo", info == null ? null : new JsonParser().parse(info)); } catch (Exception e) { f.addProperty("deviceInfo", info); }
            state.feedbacks.add(f);
            return obj("status", true, "totalFactor", State.money(r.user.totalFactor));
        });

        final String M = "laiyin/api/TribeUserMessages/";
        api(M + "latestUnreadMessage", r -> {
            for (Message m : state.messagesOf(r.user)) if (!m.read) return obj("messageId", String.valueOf(m.messageId), "messageContent", m.content);
            return obj("messageContent", "");
        });
        api(M + "systemAnnouncement", r -> obj("messageContent",
                state.announcements.isEmpty() ? "" : state.announcements.get(state.announcements.size() - 1)));
        api(M + "userMessages", r -> {
            JsonArray list = new JsonArray();
            for (Message m : state.messagesOf(r.user))
                list.add(obj("messageId", String.valueOf(m.messageId), "messageType", m.messageType, "sender", m.sender,
                        "receiver", r.user.nickName, "messageContent", m.content, "status", m.read ? "1" : "0", "addTime", m.addTime));
            return obj("count", list.size(), "list", list);
        });
        api(M + "readMessage", r -> {
            int n = 0;
            if ("1".equals(r.s("markAll")) || "true".equals(r.s("markAll"))) {
                for (Message m : state.messagesOf(r.user)) if (!m.read) { m.read = true; n++; }
            } else {
                String id = r.need("messageId");
                Message hit = null;
                for (Message m : state.messagesOf(r.user)) if (String.valueOf(m.messageId).equals(id)) hit = m;
                if (hit == null) throw new Refusal(10011, "消息不存在");
                if (!hit.read) n++;
                hit.read = true;
            }
            return obj("status", true, "count", n);
        });

        api("laiyin/api/TribeGlobalConfigs/configVariables", r -> Views.expand(state.config, r.base));
        api("lifemall/api/users/hasPayPassword", r -> obj("data", r.user.payPassword));

        final String V = "laiyin/api/TribeUserVerifyInfos/";
        api(V + "maskVerifiedInfo", r -> {
            if (r.user.fullName == null) throw new Refusal(10009, "尚未实名认证");
            return obj("fullName", Views.mask(r.user.fullName, 0, 1), "idNumber", Views.mask(r.user.idNumber, 3, 4));
        });
        api(V + "verifyInfo", r -> {
            String name = r.need("fullName"), id = r.need("idNumber").toUpperCase();
            if (r.user.fullName != null) throw new Refusal(10009, "已完成实名认证");
            if (name.length() < 2 || name.length() > 20) throw new Refusal(10001, "请输入真实姓名");
            if (!id.matches("\\d{17}[\\dX]")) throw new Refusal(10001, "身份证号码格式不正确");
            for (User v : state.users.values()) if (id.equals(v.idNumber)) throw new Refusal(10015, "该身份证已被其他账号认证");
            r.user.fullName = name;
            r.user.idNumber = id;
            state.award(r.user, "verify", null);
            return obj("status", true);
        });

        api("laiyin/api/FactorTransfers/recordList", r -> obj("data", page(r.user.transfers, r, 0)));
        api("laiyin/api/TribeUserPulstnInfos/pulsationDetail", r -> page(r.user.pulses, r, 1));
        api("laiyin/api/TribeUserTaskRecords/taskInfo", r -> obj("taskList", Views.tasks(state, r.user, r.base)));
        api("laiyin/api/TribeUserTaskRecords/adInfo", r -> Views.ads(state, r.user, r.base));
        api("laiyin/api/TribeUserStatuses/pulsationRank", r -> {
            JsonArray a = new JsonArray();
            for (User u : Views.ranking(state)) if (a.size() < 10) a.add(obj("pulsation", u.totalPulsation, "nickName", u.nickName));
            return a;
        });
        final String F = "laiyin/api/TribeUserFactorInfos/";
        api(F + "availableProfit", r -> Views.growth(state, r.user));
        api(F + "userFactor", r -> obj("userId", r.user.userId, "totalFactor", State.money(r.user.totalFactor),
                "totalPulsation", String.valueOf(r.user.totalPulsation)));
        api(F + "drawFactor", r -> {
            List<Long> ids = new ArrayList<>();
            try {
                for (JsonElement e : new JsonParser().parse(r.need("factorId")).getAsJsonArray()) ids.add(e.getAsLong());
            } catch (RuntimeException e) {
                if (e instanceof Refusal) throw e;
                throw new Refusal(10001, "factorId 应为数字数组");
            }
            state.draw(r.user, ids);
            return obj("status", true, "totalFactor", State.money(r.user.totalFactor));
        });
        api("laiyin/api/TremorTests/upload", r -> {
            if (r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) throw new Refusal(10001, "没有测试数据");
            state.tremorUploads.add(r.json.getAsJsonArray());
            state.award(r.user, "tremor", null);
            return obj("result", String.valueOf(r.json.getAsJsonArray().size()));
        });

        api("tribe/api/FactorCapture/factorCaptureView", r -> obj("appletId", 2, "componentId", 2, "data", Views.factorWidget(state, r.user)));
        api("tribe/api/FactorCapture/taskView", r -> obj("appletId", 4, "componentId", 3, "data", Views.taskCard(state, r.user, r.base)));
        api("tribe/api/FactorCapture/lifemallView", r -> obj("componentId", 5, "data", Views.lifemall(state, r.user, r.base)));
        api("tribe/api/Applets/appletList", r -> Views.applets(state, r.user, r.base));
        api("tribe/api/Reminders/reminderList", r -> obj("reminderList", Views.reminders(state, r.user, r.base, false)));
        api("tribe/api/Reminders/close", r -> {
            String key = r.need("reminderId") + "/" + r.need("subId");
            boolean known = false;
            for (JsonElement e : Views.reminders(state, r.user, r.base, true)) {
                JsonObject o = e.getAsJsonObject();
                if ((o.get("reminderId").getAsInt() + "/" + o.get("subId").getAsString()).equals(key)) {
                    if (o.get("closeable").getAsInt() == 0) throw new Refusal(10012, "该提醒不能关闭");
                    known = true;
                }
            }
            if (!known) throw new Refusal(10012, "提醒不存在");
            r.user.closed.add(key);
            return obj("success", true);
        });
        api("tribe/api/Medications/mark", r -> {
            int type;
            try { type = Integer.parseInt(r.need("type")); } catch (NumberFormatException e) { throw new Refusal(10001, "参数错误"); }
            state.mark(r.user, r.need("medicationRecordId"), type);
            return obj("result", true, "passwordSetting", r.user.password != null);
        });

        api("photo/face/getTimeline", r -> Views.timeline(state, r.user));
        raw("photo/face/file/upload", r -> {
            Part f = r.files.get("file");
            if (f == null || f.bytes.length == 0) return obj("key", 0, "value", 0);
            String today = state.today().toString();
            State.Photo p = r.user.photos.get(today);
            if (p == null) {
                p = new State.Photo();
                p.date = today;
                p.quantity = state.photoPrize(r.user, state.today());
                p.picKey = today + "-" + State.hex(6) + ".jpg";
                r.user.photos.put(today, p);
                state.award(r.user, "photo", p.quantity);
            }
            store(FACE_FILES + p.picKey, r.user, f);
            return obj("key", 1, "value", 1);   // a second photo the same day replaces the first, without a second prize
        });
        raw("photo/health/file/byUserId", r -> {
            JsonArray list = new JsonArray();
            List<State.Report> reports = new ArrayList<>(r.user.reports);
            Collections.reverse(reports);
            for (State.Report p : reports)
                list.add(obj("id", String.valueOf(p.id), "ossKey", p.ossKey, "extraInfo", p.extraInfo, "extraInfo2", p.extraInfo2));
            return obj("resultCode", 1, "fileEntityList", list);
        });
        raw("photo/health/file/tableFileUpload", r -> {
            Part f = r.files.get("file");
            if (f == null || f.bytes.length == 0) return obj("resultCode", 0, "value", 0);
            JsonArray types = state.seed.getAsJsonArray("reportTypes");
            int t;
            try { t = Integer.parseInt(String.valueOf(r.s("tableType"))); } catch (NumberFormatException e) { t = -1; }
            String when = r.s("tableTime");
            if (t < 0 || t >= types.size() || when == null || when.trim().isEmpty()) return obj("resultCode", 1, "value", 0);
            State.Report p = new State.Report();
            p.id = state.id();
            p.ossKey = HEALTH_FILES + State.hex(8) + ".jpg";
            p.extraInfo = types.get(t).getAsString();
            p.extraInfo2 = when.trim();
            p.addTime = state.stamp();
            store(p.ossKey, r.user, f);
            r.user.reports.add(p);
            state.award(r.user, "report", null);
            return obj("resultCode", 1, "value", 1);
        });
    }

    private JsonObject resetPassword(Req r, User u) {
        String next = r.need("newPassword");
        state.useCode(u.phone, r.need("verfCode"), "SET_LOGIN_PASSWORD");
        u.password = next;
        return obj("result", true);
    }

    private void bindWx(User u, String wx) {
        u.wxId = wx;
        u.wxNickname = "微信用户" + (wx.length() > 4 ? wx.substring(wx.length() - 4) : wx);
    }

    private void store(String key, User u, Part f) {
        Blob b = new Blob();
        b.owner = u.userId;
        b.contentType = f.contentType.startsWith("image/") ? f.contentType : "image/jpeg";
        b.bytes = f.bytes;
        state.files.put(key, b);
    }

    /** A page of records, newest first; pageIndex counts from `first`. */
    static JsonArray page(List<JsonObject> all, Req r, int first) {
        int size, index;
        try {
            size = Integer.parseInt(r.s("pageSize") == null ? "10" : r.s("pageSize"));
            index = Integer.parseInt(r.s("pageIndex") == null ? String.valueOf(first) : r.s("pageIndex")) - first;
        } catch (NumberFormatException e) {
            throw new Refusal(10001, "分页参数错误");
        }
        JsonArray a = new JsonArray();
        for (int i = all.size() - 1 - Math.max(index, 0) * size, n = 0; i >= 0 && n < size && size > 0; i--, n++) a.add(all.get(i));
        return a;
    }

    // ------------------------------------------------------------------ pages, images, files
    /** A tiny HTML page naming the web or mall page; register shows who invites, tradingList the wallet's transfers. */
    private Resp page(Req r) {
        String name = r.path.substring(r.path.startsWith(WEB) ? WEB.length() : MALL.length()).split("/")[0];
        String title = name.equals("privacy") ? "来因部落隐私协议" : name.equals("register") ? "注册来因部落" : name.equals("tradingList") ? "交易记录"
                : name.equals("lifemall") ? "来因生活馆" : name.equals("medication") ? "用药管理" : name;
        StringBuilder b = new StringBuilder("<h1>" + esc(title) + "</h1>");
        User inviter = state.byInvite(String.valueOf(r.s("inviteCode")));
        if (name.equals("register") && inviter != null)
            b.append("<p>").append(esc(inviter.nickName)).append(" 邀请你加入来因部落，邀请码 ").append(inviter.inviteCode)
                    .append("</p><p><a href=\"").append(r.base).append(APK.substring(1)).append("\">下载来因部落</a></p>");
        for (User u : state.users.values())
            if (name.equals("tradingList") && u.walletAccount.equals(r.s("walletAccount")))
                for (JsonObject t : u.transfers) b.append("<p>").append(t.get("addTime").getAsString()).append(" +").append(t.get("amount")).append("</p>");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + b + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static byte[] png(BufferedImage img) throws java.io.IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** A small generated picture for any image path: banners 674x164, other images 120x120; the colour follows the path. */
    private byte[] image(String path) throws java.io.IOException {
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        boolean banner = path.contains("banner");
        int w = banner ? 674 : 120, h = banner ? 164 : 120;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(c.brighter());
        g.fillOval(w / 2 - h / 3, h / 6, h * 2 / 3, h * 2 / 3);
        g.dispose();
        images.put(path, png(img));
        return images.get(path);
    }

    /** The invite code picture: a QR code of the register URL plus the code. */
    static byte[] qr(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(img);
    }

    /** The download behind androidDownloadUrl: a few bytes naming the latest version (not an installable app). */
    private byte[] apk() {
        return ("laiyintribe " + state.config.get("androidLatestVersion").getAsString() + " versionCode "
                + state.config.get("androidLatestVersionCode").getAsInt() + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
