// Stand-in for the app's backend, which cannot be had: payloads computed from the state, in the app's model shapes.
package stubserver;

import com.google.gson.*;
import stubserver.State.*;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.*;

public final class Views {
    private Views() {}
    static final Gson GSON = new Gson();

    /** Replaces "${base}" (the server's origin, ending in '/') and "${web}", "${mall}", "${static}" (its page and image bases) in a seed element. */
    static JsonElement expand(JsonElement e, String base) {
        return new JsonParser().parse(e.toString().replace("${web}", base + StubServer.WEB.substring(1))
                .replace("${mall}", base + StubServer.MALL.substring(1)).replace("${static}", base + StubServer.STATIC.substring(1))
                .replace("${base}", base));
    }

    /** URL of a generated picture under the image base. */
    static String img(String base, String name) { return base + StubServer.STATIC.substring(1) + name + ".png"; }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    public static JsonObject userInfo(User u, String token) {
        return obj("userId", u.userId, "token", token, "walletAccount", u.walletAccount, "registerTime", u.registerTime,
                "inviteCode", u.inviteCode, "parentId", u.parentId, "phone", u.phone, "nickName", u.nickName,
                "wxNickname", u.wxNickname, "passwordSetting", u.password != null, "comments", u.comments,
                "rank", String.valueOf(u.rank));
    }

    static String mask(String s, int head, int tail) {
        StringBuilder b = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) b.append('*');
        return b.append(s.substring(s.length() - tail)).toString();
    }

    static String growIn(long ms) {
        long min = Math.max(1, (ms + 59999) / 60000);
        return min < 60 ? min + "分钟" : (min / 60) + "小时" + (min % 60 > 0 ? (min % 60) + "分" : "");
    }

    /** FactorGrowthModel: ready factors as at most 6 bubbles (the 6th takes all the rest), growing ones with their time to go. */
    static JsonObject growth(State s, User u) {
        s.grow(u);
        List<Factor> ready = new ArrayList<>(), next = new ArrayList<>();
        for (Factor f : u.factors) (f.readyAt <= s.now() ? ready : next).add(f);
        next.sort((a, b) -> Long.compare(a.readyAt, b.readyAt));
        JsonArray bubbles = new JsonArray();
        for (int i = 0; i < ready.size(); ) {
            int end = bubbles.size() == 5 ? ready.size() : i + 1;
            JsonArray ids = new JsonArray();
            double q = 0;
            for (; i < end; i++) { ids.add(ready.get(i).id); q += ready.get(i).quantity; }
            bubbles.add(obj("factorQuantity", State.money(q), "factorId", ids));
        }
        JsonArray waiting = new JsonArray();
        for (Factor f : next) waiting.add(obj("show", false, "timeToGrow", growIn(f.readyAt - s.now())));
        long toBegin = Math.max(0, u.growFrom - s.now()) / 3600000L;
        int status = s.now() < u.growFrom ? -1 : u.growing ? 1 : 0;
        return obj("userStatus", true, "growStatus", status, "targetUrl", "laiyintribe://factor/desc",
                "timeToBeginDays", String.valueOf(toBegin / 24), "timeToBeginHours", String.valueOf(toBegin % 24),
                "avaiableFactors", bubbles, "nextFactors", waiting);
    }

    static JsonObject msg(String content, String uri) { return obj("content", content, "targetUri", uri); }

    /** AppFactorWidgetData (FactorWidgetView shows its messages as plain text) */
    static JsonObject factorWidget(State s, User u) {
        JsonObject g = growth(s, u);
        int n = 0;
        for (Factor f : u.factors) if (f.readyAt <= s.now()) n++;
        JsonArray m = new JsonArray();
        m.add(msg(n > 0 ? "有" + n + "个活力因子待领取" : "活力因子生长中，完成任务可加速生长", "laiyintribe://factor/desc"));
        m.add(msg("我的脉动值：" + u.totalPulsation, "laiyintribe://impulse/list"));
        return obj("title", "活力因子", "totalFactor", State.money(u.totalFactor), "availableProfit", g, "messages", m);
    }

    /** AppMedicationWidgetData: a missed-dose page when earlier doses were left unmarked, then each drug's next dose (today, else tomorrow). */
    static JsonObject medWidget(State s, User u, String base) {
        s.ensureMeds(u);
        String today = s.today().toString();
        Map<String, Integer> missed = new LinkedHashMap<>();
        for (MedRecord r : u.meds) if (r.state == 0 && r.date.compareTo(today) < 0) missed.merge(r.title, 1, Integer::sum);
        JsonArray list = new JsonArray();
        if (!missed.isEmpty()) {
            JsonArray miss = new JsonArray();
            for (Map.Entry<String, Integer> e : missed.entrySet()) miss.add(obj("count", String.valueOf(e.getValue()), "title", e.getKey()));
            list.add(obj("id", "0", "title", "漏服提醒", "buttonUri", base + StubServer.WEB.substring(1) + "medication", "medicationMissRecords", miss));
        }
        for (JsonObject m : u.medPlan) {
            MedRecord next = null;
            for (MedRecord r : u.meds)
                if (next == null && r.state == 0 && r.medId.equals(m.get("medicationReminderId").getAsString()) && r.date.compareTo(today) >= 0) next = r;
            if (next != null)
                list.add(obj("id", String.valueOf(next.id), "title", next.title, "quantity", next.quantity, "unit", next.unit,
                        "dayType", next.date.equals(today) ? "1" : "2", "buttonUri", "", "dailyComments", next.time + " " + next.comments,
                        "medicationReminderId", next.medId, "medicationMissRecords", new JsonArray()));
        }
        return obj("title", "用药提醒", "targetUri", base + StubServer.WEB.substring(1) + "medication", "medicationRecords", list);
    }

    /** TaskInfoModel list; a seed task may name a bundled Weex page in "url" (file://assets/dist/views/<url>) */
    static JsonArray tasks(State s, User u, String base) {
        JsonArray a = new JsonArray();
        for (JsonElement e : expand(s.seed.get("tasks"), base).getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            int n = s.doneInPeriod(u, t), limit = t.get("limit").getAsInt();
            boolean ever = false;
            for (State.Done d : u.done) ever |= d.taskId.equals(t.get("taskId").getAsString());
            JsonElement prize = t.get("prize").deepCopy();
            if (prize.isJsonObject() && "photo".equals(t.get("event").getAsString()))
                prize.getAsJsonObject().addProperty("quantity", s.photoPrize(u, s.today()));
            JsonObject o = obj("taskId", t.get("taskId").getAsString(), "name", t.get("name").getAsString(),
                    "description", t.get("description").getAsString(), "uri", t.get("uri").getAsString(),
                    "url", t.has("url") ? t.get("url").getAsString() : "",
                    "isCompleted", ever, "isCompletedInFreq", n > 0, "isReachedLimitInFreq", limit > 0 && n >= limit,
                    "activeFlag", "1", "addTime", u.registerTime, "modTime", u.registerTime);
            o.add("currentPrize", prize);
            o.add("iconUri", t.get("iconUri"));
            a.add(o);
        }
        return a;
    }

    /** FactorTask (the FactorCapture task card) */
    static JsonObject taskCard(State s, User u, String base) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : tasks(s, u, base)) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("currentPrize").isJsonObject()) continue;
            rows.add(obj("iconUri", t.get("iconUri").getAsString(), "name", t.get("name").getAsString(),
                    "prizeQuantity", t.getAsJsonObject("currentPrize").get("quantity").getAsString(), "prizeUnit", "脉动值",
                    "targetUri", t.get("uri").getAsString(), "isCompleted", t.get("isReachedLimitInFreq").getAsBoolean() ? "1" : "0"));
        }
        return obj("title", "提升脉动值", "moreTargetUri", "laiyintribe://task/center",
                "header", obj("content", String.valueOf(u.totalPulsation), "unit", "脉动值"), "tasks", rows);
    }

    static JsonObject banner(String title, String content, String unit, String icon, String uri, JsonArray messages) {
        return obj("title", title, "header", obj("content", content, "unit", unit), "iconUri", icon, "targetUri", uri, "messages", messages);
    }

    static JsonObject lifemall(State s, User u, String base) {
        JsonObject l = expand(s.seed.get("lifemall"), base).getAsJsonObject();
        JsonArray m = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("messages")) m.add(msg(e.getAsString(), l.get("targetUri").getAsString()));
        return banner(l.get("title").getAsString(), State.money(u.totalFactor), "活力因子",
                img(base, "icons/lifemall"), l.get("targetUri").getAsString(), m);
    }

    static JsonObject applets(State s, User u, String base) {
        int open = 0;
        for (JsonElement t : tasks(s, u, base)) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("currentPrize").isJsonObject() && !o.get("isReachedLimitInFreq").getAsBoolean()) open++;
        }
        JsonArray m = new JsonArray();
        m.add(msg("今日还有<font color='#FF6A6A'>" + open + "</font>个任务可完成", "laiyintribe://task/center"));
        for (String a : s.announcements) m.add(msg(a, "laiyintribe://about/tribe"));
        JsonArray banners = new JsonArray();
        banners.add(obj("appletId", 1, "componentId", 1, "data", banner("任务中心", String.valueOf(u.totalPulsation), "脉动值",
                img(base, "icons/task_center"), "laiyintribe://task/center", m)));
        JsonArray icons = new JsonArray();
        int id = 10;
        for (JsonElement e : expand(s.seed.get("icons"), base).getAsJsonArray()) icons.add(obj("appletId", id++, "componentId", 11, "data", e));
        JsonArray widgets = new JsonArray();
        for (String w : u.widgets) {
            if (w.equals("factor")) widgets.add(obj("appletId", 2, "componentId", 2, "data", factorWidget(s, u)));
            if (w.equals("medication")) widgets.add(obj("appletId", 3, "componentId", 14, "data", medWidget(s, u, base)));
        }
        return obj("bannerList", banners, "iconList", icons, "widgetList", widgets);
    }

    /** Users by pulsation, highest first (ties: earlier registration first). */
    static List<User> ranking(State s) {
        List<User> l = new ArrayList<>(s.users.values());
        l.sort((a, b) -> a.totalPulsation != b.totalPulsation ? b.totalPulsation - a.totalPulsation : a.rank - b.rank);
        return l;
    }

    static void card(JsonArray a, int componentId, int reminderId, String name, int closeable, String subId, JsonObject data) {
        a.add(obj("componentId", componentId, "reminderId", reminderId, "name", name, "closeable", closeable, "subId", subId, "data", data));
    }
    /** Prize quantity of the seed task for this event ("0" if there is none). */
    static String prize(State s, String event) {
        JsonObject t = s.task(event);
        return t == null || !t.get("prize").isJsonObject() ? "0" : t.getAsJsonObject("prize").get("quantity").getAsString();
    }

    /** All reminder cards that apply to the user now, top card first, closed ones left out unless asked for. */
    static JsonArray reminders(State s, User u, String base, boolean withClosed) {
        JsonArray a = new JsonArray();
        LocalDate today = s.today();
        for (Message m : s.messagesOf(u))
            if (!m.read) {
                card(a, 7, 700000 + m.messageId, "新消息", 0, "message-" + m.messageId,
                        obj("title", "新消息", "text", m.content, "buttonText", "我知道了", "buttonId", String.valueOf(m.messageId)));
                break;
            }
        JsonObject cfg = expand(s.config, base).getAsJsonObject();
        int code = cfg.get("androidLatestVersionCode").getAsInt();
        if (code > 9)
            card(a, 10, 1000000 + code, "版本更新", 1, "update-" + code, obj("title", "发现新版本 " + cfg.get("androidLatestVersion").getAsString(),
                    "text", cfg.get("androidUpdateMessage").getAsString(), "buttonText", "立即更新", "buttonUri", cfg.get("androidDownloadUrl").getAsString()));
        s.ensureMeds(u);
        for (MedRecord r : u.meds)
            if (r.state == 0 && r.date.equals(today.toString())) {
                card(a, 13, (int) (1300000 + r.id % 100000), "用药提醒", 1, "med-" + r.id, obj("quantity", r.quantity, "unit", r.unit,
                        "title", "该服药了", "content", r.title, "leftIcon", img(base, "icons/medicine"), "text", r.time + " " + r.comments,
                        "topButtonText", "已服用", "bottomButtonText", "跳过", "medicationRecordId", String.valueOf(r.id)));
                break;
            }
        if (u.fullName == null)
            card(a, 4, 400000, "实名认证", 1, "auth", obj("prizeAmount", prize(s, "verify"),
                    "prizeUnit", "脉动值", "title", "完成实名认证，解锁活力因子兑换", "leftIcon", img(base, "icons/auth_id"), "leftText", "填写身份信息",
                    "middleText", "认证成功", "middleIcon", img(base, "icons/auth_ok"), "buttonUri", "laiyintribe://user/auth", "buttonText", "去认证"));
        if (!u.photos.containsKey(today.toString())) {
            JsonArray seq = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                LocalDate d = today.minusDays(i);
                seq.add(obj("isCompleted", u.photos.containsKey(d.toString()), "amount", String.valueOf(s.photoPrize(u, d)),
                        "date", String.valueOf(d.getDayOfMonth()), "isToday", i == 0));
            }
            card(a, 5, 500000, "每日拍照", 1, "photo-" + today, obj("prizeAmount", String.valueOf(s.photoPrize(u, today)),
                    "prizeUnit", "脉动值", "title", "每日拍照打卡", "text", "已连续打卡<font color='#FF6A6A'>" + s.streak(u) + "</font>天",
                    "sequenceList", seq, "buttonText", "去拍照", "buttonUri", "laiyintribe://daily/photo"));
        }
        if (u.reports.isEmpty())
            card(a, 17, 1700000, "健康数据", 1, "report", obj("title", "上传体检报告", "text", "上传报告，建立你的健康档案",
                    "quantity", prize(s, "report"), "unit", "脉动值",
                    "imageUri", img(base, "icons/report"), "buttonRightText", "去上传", "buttonRightUri", "laiyintribe://healthreport/list"));
        int direct = s.invitees(u, 1), limit = s.seed.get("inviteLimit").getAsInt();
        if (direct < limit)
            card(a, 6, 600000, "邀请好友", 1, "invite-" + direct, obj("prizeAmount", prize(s, "invite"),
                    "prizeUnit", "脉动值", "title", "邀请好友加入来因部落", "text", "邀请码：" + u.inviteCode, "buttonUri", "laiyintribe://invite/code",
                    "buttonText", "去邀请", "leftNumber", String.valueOf(direct), "leftText", "直接邀请",
                    "middleNumber", String.valueOf(s.invitees(u, 2)), "middleText", "间接邀请"));
        List<User> rank = ranking(s);
        JsonArray body = new JsonArray();
        for (int i = 0; i < 3; i++) {
            User r = i < rank.size() ? rank.get(i) : null;
            body.add(obj("iconUrl", img(base, "icons/rank" + (i + 1)), "highlight", r == u,
                    "cells", new String[]{String.valueOf(i + 1), r == null ? "虚位以待" : r.nickName, r == null ? "0" : String.valueOf(r.totalPulsation)}));
        }
        card(a, 8, 800000, "脉动排行", 1, "rank-" + today, obj("text", "你当前排名第<font color='#4A90E2'>" + (rank.indexOf(u) + 1) + "</font>位",
                "iconUri", img(base, "icons/rank"), "rows", obj("iconUrl", img(base, "icons/rank"),
                        "thead", new String[]{"排名", "昵称", "脉动值"}, "tbody", body), "buttonText", "提升脉动值", "buttonUri", "laiyintribe://task/center"));
        JsonArray week = new JsonArray();
        int signed = 0;
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            if (u.photos.containsKey(d.toString())) signed++;
            week.add(obj("date", String.valueOf(d.getDayOfMonth()), "isToday", d.equals(today)));
        }
        card(a, 12, 1200000, "本周打卡", 1, "sign-" + monday, obj("month", today.getMonthValue() + "月", "date", String.valueOf(today.getDayOfMonth()),
                "imageUri", img(base, "icons/sign"), "text", "本周已打卡<font color='#FF6A6A'>" + signed + "</font>天",
                "rows", obj("thead", new String[]{"一", "二", "三", "四", "五", "六", "日"}, "tbody", week)));
        int i = 0;
        for (JsonElement p : expand(s.seed.get("products"), base).getAsJsonArray())
            card(a, 9, 900000 + i, "精选好物", 1, "product-" + i++, p.getAsJsonObject());
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            JsonObject r = e.getAsJsonObject();
            if (withClosed || !u.closed.contains(r.get("reminderId").getAsInt() + "/" + r.get("subId").getAsString())) out.add(r);
        }
        return out;
    }

    /** DailyPhotoList: the last 7 days, today, and 3 days ahead. */
    static JsonObject timeline(State s, User u) {
        JsonArray seq = new JsonArray();
        LocalDate today = s.today();
        for (int i = -7; i <= 3; i++) {
            LocalDate d = today.plusDays(i);
            State.Photo p = u.photos.get(d.toString());
            seq.add(obj("quantity", s.photoPrize(u, d), "picKey", p == null ? "" : p.picKey, "hasUpload", p != null, "currentDate", d.toString()));
        }
        return obj("currentIndex", 7, "baseUrl", StubServer.FACE_FILES, "totallyContinuousDays", String.valueOf(s.streak(u)),
                "isCompletedInFreq", u.photos.containsKey(today.toString()), "sequence", seq);
    }

    /** BannerListModel: seed ads; an ad tied to a task is shown until that task is done for its period. */
    static JsonObject ads(State s, User u, String base) {
        JsonArray list = new JsonArray();
        for (JsonElement e : expand(s.seed.get("ads"), base).getAsJsonArray()) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.has("taskId")) {
                boolean reached = false;
                for (JsonElement t : tasks(s, u, base))
                    reached |= t.getAsJsonObject().get("taskId").equals(ad.get("taskId")) && t.getAsJsonObject().get("isReachedLimitInFreq").getAsBoolean();
                if (reached) continue;
            }
            ad.addProperty("picUrl", base + "static/home/banner" + ad.get("imageId").getAsString() + "@2x.png");
            list.add(ad);
        }
        return obj("adList", list);
    }
}

