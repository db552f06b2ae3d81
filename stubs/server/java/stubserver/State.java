// Stand-in for the app's backend, which cannot be had: the in-memory state and the rules that change it.
package stubserver;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** Everything the server knows. Tests may read and change these fields (lock on this object while the server runs). */
public class State {
    public static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    public static final long CODE_TTL = 5 * 60 * 1000L;

    public final JsonObject seed;                                  // the whole seed.json
    public JsonObject config;                                      // GlobalConfig; "${base}" is replaced per request
    public final List<String> announcements = new ArrayList<>();   // newest last
    public final Map<String, User> users = new LinkedHashMap<>();  // userId -> user, in registration order
    public final Map<String, String> tokens = new HashMap<>();     // access token -> userId
    public final Map<String, String> webTokens = new HashMap<>();  // refreshToken (web pages) -> userId
    public final Map<String, Code> codes = new LinkedHashMap<>();  // phone + "|" + type -> SMS code
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, Blob> files = new HashMap<>();        // path under the photo base -> uploaded bytes
    public final List<JsonObject> feedbacks = new ArrayList<>();
    public final List<JsonArray> tremorUploads = new ArrayList<>();
    public long timeOffset;                                        // ms added to the clock (tests may move time)
    long nextId = 1000;
    int nextMessageId = 1;

    public static class User {
        public String userId, phone, nickName, inviteCode, parentId = "", walletAccount = "", registerTime, comments = "";
        public String password;               // Base64 AES ciphertext exactly as the app sent it
        public String wxId, wxNickname;       // WeChat identity (the code the app sends) and its nickname
        public String fullName, idNumber;     // real-name verification
        public int rank, totalPulsation;
        public double totalFactor;
        public boolean payPassword, growing = true;
        public long growFrom;                 // factors grow from this time (before it: countdown)
        public final List<Factor> factors = new ArrayList<>();
        public final List<JsonObject> transfers = new ArrayList<>();  // {addTime, amount, comments}, oldest first
        public final List<JsonObject> pulses = new ArrayList<>();     // {addTime, comments, pulsation}, oldest first
        public final List<Done> done = new ArrayList<>();
        public final Map<String, Photo> photos = new TreeMap<>();     // "yyyy-MM-dd" -> daily photo
        public final List<Report> reports = new ArrayList<>();
        public final List<JsonObject> medPlan = new ArrayList<>();    // copies of seed "medications"
        public final List<MedRecord> meds = new ArrayList<>();
        public final Set<String> closed = new HashSet<>();            // closed reminders "reminderId/subId"
        public final List<String> widgets = new ArrayList<>(Arrays.asList("factor", "medication"));
    }
    public static class Factor { public long id; public double quantity; public long readyAt; }
    public static class Code { public String phone, type, code; public long sentAt, expires; public boolean registered; }
    public static class Message { public int messageId; public String userId, messageType, sender, content, addTime; public boolean read; }
    public static class Done { public String taskId, date; }
    public static class Photo { public String date, picKey; public int quantity; }
    public static class Report { public long id; public String ossKey, extraInfo, extraInfo2, addTime; }
    public static class MedRecord { public long id; public String medId, title, quantity, unit, comments, date, time; public int state; }
    public static class Blob { public String owner, contentType; public byte[] bytes; }

    /** A business refusal: ok:false with this numeric code and Chinese message. */
    public static class Refusal extends RuntimeException {
        public final int code;
        public Refusal(int code, String message) { super(message); this.code = code; }
    }

    public State(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("announcements")) announcements.add(e.getAsString());
    }

    public static State fromSeed() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(r).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
    }

    // ---- clock and ids
    public long now() { return System.currentTimeMillis() + timeOffset; }
    public LocalDate today() { return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate(); }
    public String stamp() { return stamp(now()); }
    static String stamp(long t) { return Instant.ofEpochMilli(t).atZone(ZONE).format(STAMP); }
    long id() { return ++nextId; }
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format(Locale.ROOT, "%02x", x));
        return s.toString();
    }
    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    // ---- lookups
    public User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }
    public User byToken(String token) { return token == null ? null : users.get(tokens.get(token)); }
    public User byInvite(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }
    public User byWx(String wx) {
        for (User u : users.values()) if (wx.equals(u.wxId)) return u;
        return null;
    }
    public User need(String phone) {
        User u = byPhone(phone);
        if (u == null) throw new Refusal(10002, "该手机号未注册");
        return u;
    }

    // ---- SMS codes
    /** Sends (prints) a code for phone and type; an unexpired code is sent again unchanged. */
    public String sendCode(String phone, String type) {
        Code c = codes.get(phone + "|" + type);
        if (c == null || c.expires < now() || c.registered) {
            c = new Code();
            c.phone = phone; c.type = type;
            c.code = String.format(Locale.ROOT, "%06d", RND.nextInt(1000000));
            c.expires = now() + CODE_TTL;
            codes.put(phone + "|" + type, c);
        }
        c.sentAt = now();
        System.out.println("[sms] " + phone + " " + type + " code " + c.code);
        return c.code;
    }

    /** The latest code sent to this phone, or null. */
    public Code lastCode(String phone) {
        Code last = null;
        for (Code c : codes.values()) if (c.phone.equals(phone) && (last == null || c.sentAt >= last.sentAt)) last = c;
        return last;
    }

    /** Checks and uses up a code of one of the types. A REGISTER code that registered an account stays good for the LOGIN that follows. */
    public void useCode(String phone, String code, String... types) {
        for (String type : types) {
            Code c = codes.get(phone + "|" + type);
            if ("LOGIN".equals(type) && (c == null || !c.code.equals(code))) {
                Code r = codes.get(phone + "|REGISTER");
                if (r != null && r.registered) c = r;
            }
            if (c == null || c.expires < now() || !c.code.equals(code) || (c.registered && !"LOGIN".equals(type))) continue;
            if ("REGISTER".equals(type)) c.registered = true;
            else codes.remove(c.phone + "|" + c.type);
            return;
        }
        throw new Refusal(10005, "验证码错误或已过期");
    }

    // ---- accounts
    public String login(User u) {
        String t = hex(16);
        tokens.put(t, u.userId);
        return t;
    }

    /** Checks a registration (phone free, nickname given, invite code valid and not used up); returns the inviter or null. */
    public User checkRegistration(String phone, String nickName, String inviteCode) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(10001, "请输入正确的手机号");
        if (nickName == null || nickName.trim().isEmpty()) throw new Refusal(10001, "请输入昵称");
        if (byPhone(phone) != null) throw new Refusal(10003, "该手机号已注册");
        if (inviteCode == null || inviteCode.trim().isEmpty()) return null;
        User parent = byInvite(inviteCode.trim());
        if (parent == null) throw new Refusal(10006, "邀请码无效");
        if (invitees(parent, 1) >= seed.get("inviteLimit").getAsInt()) throw new Refusal(10014, "该邀请码的邀请名额已用完");
        return parent;
    }

    public User register(String phone, String nickName, String inviteCode) {
        User parent = checkRegistration(phone, nickName, inviteCode);
        User u = new User();
        u.userId = String.valueOf(10001 + users.size());
        u.phone = phone;
        u.nickName = nickName.trim();
        u.rank = users.size() + 1;
        u.registerTime = stamp();
        u.growFrom = now();
        do { u.inviteCode = hex(3).toUpperCase(); } while (byInvite(u.inviteCode) != null);
        u.walletAccount = "0x" + hex(20);
        if (parent != null) u.parentId = parent.userId;
        for (JsonElement m : seed.getAsJsonArray("medications")) u.medPlan.add(m.getAsJsonObject().deepCopy());
        JsonObject f = seed.getAsJsonObject("factor");
        for (JsonElement q : f.getAsJsonArray("welcome")) addFactor(u, q.getAsDouble(), now());
        users.put(u.userId, u);
        grow(u);
        message(u, "1", seed.get("welcomeMessage").getAsString().replace("{nickName}", u.nickName));
        if (parent != null) {
            award(parent, "invite", null);
            message(parent, "2", seed.get("inviteMessage").getAsString().replace("{nickName}", u.nickName));
        }
        return u;
    }

    /** Number of invitees at depth 1 (direct) or 2 (indirect). */
    public int invitees(User u, int depth) {
        int n = 0;
        for (User v : users.values()) {
            if (depth == 1 && u.userId.equals(v.parentId)) n++;
            if (depth == 2 && users.containsKey(v.parentId) && u.userId.equals(users.get(v.parentId).parentId)) n++;
        }
        return n;
    }

    // ---- messages
    public Message message(User u, String type, String content) {
        Message m = new Message();
        m.messageId = nextMessageId++;
        m.userId = u.userId; m.messageType = type; m.sender = "来因部落"; m.content = content; m.addTime = stamp();
        messages.add(m);
        return m;
    }
    public List<Message> messagesOf(User u) {
        List<Message> l = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).userId.equals(u.userId)) l.add(messages.get(i));
        return l;
    }

    // ---- factors
    public Factor addFactor(User u, double quantity, long readyAt) {
        Factor f = new Factor();
        f.id = id(); f.quantity = Math.round(quantity * 100) / 100.0; f.readyAt = readyAt;
        u.factors.add(f);
        return f;
    }

    /** Keeps `pending` factors growing (while fewer than maxReady are undrawn); each one ripens intervalMinutes after the last. */
    public void grow(User u) {
        if (!u.growing || now() < u.growFrom) return;
        JsonObject f = seed.getAsJsonObject("factor");
        long step = f.get("intervalMinutes").getAsLong() * 60000L;
        while (true) {
            int pending = 0;
            long last = now();
            for (Factor x : u.factors) { if (x.readyAt > now()) pending++; last = Math.max(last, x.readyAt); }
            if (pending >= f.get("pending").getAsInt() || u.factors.size() >= f.get("maxReady").getAsInt()) return;
            addFactor(u, f.get("base").getAsDouble() + f.get("perPulsation").getAsDouble() * u.totalPulsation, last + step);
        }
    }

    /** Draws ready factors by id: adds them to the total and writes one transfer record. */
    public double draw(User u, List<Long> ids) {
        if (ids.isEmpty()) throw new Refusal(10001, "请选择要领取的活力因子");
        List<Factor> take = new ArrayList<>();
        for (Long id : ids) {
            Factor hit = null;
            for (Factor x : u.factors) if (x.id == id && x.readyAt <= now()) hit = x;
            if (hit == null) throw new Refusal(10010, "活力因子不存在或尚未成熟");
            if (!take.contains(hit)) take.add(hit);
        }
        double sum = 0;
        for (Factor x : take) sum += x.quantity;
        sum = Math.round(sum * 100) / 100.0;
        u.factors.removeAll(take);
        u.totalFactor = Math.round((u.totalFactor + sum) * 100) / 100.0;
        JsonObject r = new JsonObject();
        r.addProperty("addTime", stamp());
        r.addProperty("amount", sum);
        r.addProperty("comments", "领取活力因子");
        u.transfers.add(r);
        grow(u);
        return sum;
    }

    // ---- tasks and pulsation
    public JsonObject task(String event) {
        for (JsonElement t : seed.getAsJsonArray("tasks"))
            if (event.equals(t.getAsJsonObject().get("event").getAsString())) return t.getAsJsonObject();
        return null;
    }
    /** How often the user did the task in its current period ("day", or "ever" for once-only and counted tasks). */
    public int doneInPeriod(User u, JsonObject task) {
        int n = 0;
        String id = task.get("taskId").getAsString();
        boolean daily = "day".equals(task.get("freq").getAsString());
        for (Done d : u.done) if (d.taskId.equals(id) && (!daily || d.date.equals(today().toString()))) n++;
        return n;
    }
    /** Completes a task once: adds its prize (or the given quantity) to pulsation and writes a record. Returns the quantity, 0 if none. */
    public int award(User u, String event, Integer quantity) {
        JsonObject t = task(event);
        if (t == null || !t.get("prize").isJsonObject()) return 0;
        if (doneInPeriod(u, t) >= t.get("limit").getAsInt()) return 0;
        JsonObject prize = t.getAsJsonObject("prize");
        int q = quantity != null ? quantity : prize.get("quantity").getAsInt();
        Done d = new Done();
        d.taskId = t.get("taskId").getAsString(); d.date = today().toString();
        u.done.add(d);
        u.totalPulsation += q;
        JsonObject r = new JsonObject();
        r.addProperty("addTime", stamp());
        r.addProperty("comments", prize.get("comments").getAsString());
        r.addProperty("pulsation", String.valueOf(q));
        u.pulses.add(r);
        return q;
    }

    // ---- daily photo
    /** Consecutive days with a photo, ending today (or yesterday when today has none yet). */
    public int streak(User u) {
        LocalDate d = today();
        if (!u.photos.containsKey(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (u.photos.containsKey(d.toString())) { n++; d = d.minusDays(1); }
        return n;
    }
    /** Prize for a photo on `day`, given the streak that reaches it. */
    public int photoPrize(User u, LocalDate day) {
        JsonArray p = seed.getAsJsonArray("photoPrizes");
        Photo done = u.photos.get(day.toString());
        if (done != null) return done.quantity;
        if (day.isBefore(today())) return 0;
        int run = streak(u) + (int) (day.toEpochDay() - today().toEpochDay());
        if (u.photos.containsKey(today().toString())) run--;
        return p.get(Math.max(run, 0) % p.size()).getAsInt();
    }

    // ---- medication
    /** Makes today's and tomorrow's dose records from the user's plan. */
    public void ensureMeds(User u) {
        for (LocalDate day : new LocalDate[]{today(), today().plusDays(1)})
            for (JsonObject m : u.medPlan)
                for (JsonElement time : m.getAsJsonArray("times")) {
                    boolean have = false;
                    for (MedRecord r : u.meds)
                        have |= r.date.equals(day.toString()) && r.time.equals(time.getAsString())
                                && r.medId.equals(m.get("medicationReminderId").getAsString());
                    if (have) continue;
                    MedRecord r = new MedRecord();
                    r.id = id(); r.medId = m.get("medicationReminderId").getAsString(); r.title = m.get("title").getAsString();
                    r.quantity = m.get("quantity").getAsString(); r.unit = m.get("unit").getAsString();
                    r.comments = m.get("dailyComments").getAsString(); r.date = day.toString(); r.time = time.getAsString();
                    u.meds.add(r);
                }
        u.meds.sort((a, b) -> (a.date + a.time).compareTo(b.date + b.time));
    }
    /** Marks a dose: 1 taken, 2 skipped. */
    public MedRecord mark(User u, String recordId, int type) {
        if (type != 1 && type != 2) throw new Refusal(10001, "参数错误");
        for (MedRecord r : u.meds)
            if (String.valueOf(r.id).equals(recordId)) {
                if (r.state != 0) throw new Refusal(10013, "该次用药已记录");
                r.state = type;
                return r;
            }
        throw new Refusal(10013, "用药记录不存在");
    }
}
