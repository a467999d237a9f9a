package com.pelnora.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Move car: requests (shifts), their status, cancel with a reason, feedback, the session's chat,
 * the car-owner binding move car asks for, and the files the COS stand-in stores.
 *
 * <p>A shift is a timed state machine, read from its age whenever it is asked for: it is calling
 * the owner (10) for {@link #stepMs}; a plate no user has bound then stays unanswered (11); a
 * bound plate's owner gets a push (2018) when the request comes in; an owner signed in on no
 * device can't be reached (13); else the owner answers (20) for another step, and is then on the
 * way (12) with a countdown of {@link #callSuccessTimeoutMs}; once that has run out and the second
 * call too has been made, the request has run out (40). Cancel, exit and finish close it. The
 * old generation's screens see the same shift under its id as "sid", with their own status
 * numbers (0 connecting, 1 no answer, 2 connecting, 3 countdown, 4 reminded, 5 done,
 * 15 cancelled, 25 timed out) and its chat (comments; 2021 pushes).
 */
public final class MoveCarRoutes implements Routes {

    /** How long each of the calling and answering steps lasts. */
    public static volatile long stepMs = 1500;
    /** The owner's time to come once the call succeeded. */
    public static volatile long callSuccessTimeoutMs = 5 * 60 * 1000;

    static final String SERVICE_PHONE = "4008100110";
    static final List<String> DEFAULT_MESSAGES = Arrays.asList(
            "您的车挡住了我的车", "您的车停在了消防通道", "您的车灯没有关", "您的车窗没有关");
    static final String[][] CAR_TYPES = {
            {"02", "蓝色车牌"}, {"01", "黄色车牌"}, {"52", "绿色车牌"}};
    static final String[] CANCEL_REASONS = {"车主已经挪车", "我自己找到了车主", "信息填写错误", "其他原因"};

    /** One chat line of a shift. */
    public static final class Comment {
        public final String uid;
        public final String content;
        public final long time;

        Comment(String uid, String content, long time) {
            this.uid = uid;
            this.content = content;
            this.time = time;
        }
    }

    /** One move-car request. */
    public static final class Shift {
        public final int id;
        public final String uid;
        public final String callerPhone;
        public final String plateNo;
        public final String ownerUid;
        /** Whether the owner was signed in on a device when the request came in. */
        final boolean ownerReachable;
        public final JsonObject body;
        final long created = System.currentTimeMillis();
        /** Set when the shift is closed: "cancel", "exit" or "finish". */
        public volatile String closed;
        public volatile int callTimes = 1;
        public volatile int doubleCallTimes;
        public volatile boolean pressed;
        public volatile Integer cancelReasonId;
        public volatile String cancelReasonExtra;
        public final List<Comment> comments = new CopyOnWriteArrayList<>();
        final Map<String, Long> seen = new ConcurrentHashMap<>();

        Shift(int id, String uid, String callerPhone, String plateNo, String ownerUid, boolean ownerReachable, JsonObject body) {
            this.id = id;
            this.uid = uid;
            this.callerPhone = callerPhone;
            this.plateNo = plateNo;
            this.ownerUid = ownerUid;
            this.ownerReachable = ownerReachable;
            this.body = body;
        }

        /** The status now (new generation). */
        public int status() {
            if (closed != null) {
                return "finish".equals(closed) ? 22 : 0;
            }
            long age = System.currentTimeMillis() - created;
            if (age < stepMs) {
                return 10;
            }
            if (ownerUid == null) {
                return 11;
            }
            if (!ownerReachable) {
                return 13;
            }
            if (age < 2 * stepMs) {
                return 20;
            }
            return doubleCallTimes > 0 && age >= 2 * stepMs + callSuccessTimeoutMs ? 40 : 12;
        }

        /** Milliseconds the owner has left once on the way; null before. */
        Long countDown() {
            if (closed != null || status() != 12) {
                return null;
            }
            long age = System.currentTimeMillis() - created - 2 * stepMs;
            return Math.max(0, callSuccessTimeoutMs - age);
        }

        /** The status in the old generation's numbers. */
        int oldStatus() {
            if (closed != null) {
                return "finish".equals(closed) ? 5 : 15;
            }
            switch (status()) {
                case 10:
                    return 0;
                case 11:
                case 13:
                    return 1;
                case 20:
                    return 2;
                case 40:
                    return 25;
                default:
                    return countDown() > 0 ? (pressed ? 4 : 3) : 25;
            }
        }

        /** 1 while owner and requester can talk, 2 once it is over, 0 before. */
        int sessionFlag() {
            int status = status();
            if (closed != null || status == 40) {
                return 2;
            }
            return status == 20 || status == 12 ? 1 : 0;
        }

        boolean involves(String uid) {
            return uid.equals(this.uid) || uid.equals(ownerUid);
        }

        String other(String uid) {
            return uid.equals(this.uid) ? ownerUid : this.uid;
        }
    }

    /** One feedback on a finished shift, as sent. */
    public static final class Feedback {
        public final String uid;
        public final String sid;
        public final String extra;
        public final String comment;
        public final int images;

        Feedback(String uid, String sid, String extra, String comment, int images) {
            this.uid = uid;
            this.sid = sid;
            this.extra = extra;
            this.comment = comment;
            this.images = images;
        }
    }

    private AppServer server;
    private final AtomicInteger nextId = new AtomicInteger(100);
    public final Map<Integer, Shift> shifts = new ConcurrentHashMap<>();
    /** Plate number to the uid of the user who bound it as its owner (here or through traffic's cars). */
    public final Map<String, String> owners = new ConcurrentHashMap<>();
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    /** The files the COS stand-in stored, by path. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** The move-car routes of a server (to bind an owner, read shifts and feedback). */
    public static MoveCarRoutes of(AppServer s) {
        return s.feature(MoveCarRoutes.class);
    }

    @Override
    public void register(AppServer s) {
        server = s;

        // ---- new generation (MoveCarMainActivity) ----

        s.route("GET", "movecar/shift", r -> {
            Users.User user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("defaultMessages", DEFAULT_MESSAGES);
            Shift current = current(user.uid);
            data.put("shiftRecord", current == null ? null : record(current));
            data.put("userPhone", user.phone);
            data.put("servicePhone", SERVICE_PHONE);
            data.put("hasOwnCar", owners.containsValue(user.uid) ? 1 : 0);
            data.put("callSuccessTimeout", callSuccessTimeoutMs);
            List<Map<String, Object>> types = new ArrayList<>();
            for (String[] type : CAR_TYPES) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("carType", type[0]);
                t.put("name", type[1]);
                types.add(t);
            }
            data.put("carTypes", types);
            return data;
        });

        s.route("POST", "movecar/shift", r -> {
            Users.User user = r.requireUser();
            s.signing().require(r);
            Shift shift = request(user, r.bodyText());
            return shift.id;
        });

        s.route("GET", "movecar/shift/{id}", r -> record(own(r)));

        // the requester calls the owner once more, through a page of the service
        s.route("GET", "movecar/shift/{id}/double_call", r -> {
            Shift shift = own(r);
            if (shift.doubleCallTimes > 0) {
                throw new ApiError(930018, "暂时无法再次呼叫车主");
            }
            shift.doubleCallTimes++;
            shift.callTimes++;
            return r.baseUrl() + "movecar/call/" + shift.id;
        });

        s.route("GET", "movecar/call/{id}", r -> {
            Shift shift = shifts.get(intOf(r.pathParam("id")));
            String plate = shift == null ? "" : shift.plateNo;
            String html = "<html><head><title>呼叫车主</title></head><body><p>正在为您再次呼叫"
                    + plate + "的车主</p></body></html>";
            return Raw.html(html);
        });

        s.route("GET", "movecar/shift/{id}/cancel", r -> close(own(r), "cancel"));
        s.route("GET", "movecar/shift/{id}/exit", r -> close(own(r), "exit"));
        s.route("GET", "movecar/shift/{id}/finish", r -> close(own(r), "finish"));

        s.route("GET", "movecar/cancel_reasons", r -> {
            r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < CANCEL_REASONS.length; i++) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("reasonId", i + 1);
                reason.put("content", CANCEL_REASONS[i]);
                list.add(reason);
            }
            return list;
        });

        s.route("POST", "movecar/shift/{id}/cancel_reason", r -> {
            Shift shift = own(r);
            JsonObject body = r.json();
            int reasonId = body.has("cancelReasonId") ? body.get("cancelReasonId").getAsInt() : 0;
            if (reasonId < 1 || reasonId > CANCEL_REASONS.length) {
                throw new ApiError(930020, "请选择取消原因");
            }
            shift.cancelReasonId = reasonId;
            shift.cancelReasonExtra = Request.string(body, "cancelReasonExtra");
            return null;
        });

        // feedback on a shift: multipart; the @Part strings arrive JSON-quoted
        s.route("POST", "car/shift/feedback", r -> {
            Users.User user = r.requireUser();
            String sid = unquote(r.param("sid"));
            Shift shift = shifts.get(intOf(sid));
            if (shift == null || !shift.involves(user.uid)) {
                throw new ApiError(6050, "无法查看该挪车记录");
            }
            int images = 0;
            for (String name : new String[]{"img1", "img2", "img3"}) {
                if (r.file(name) != null) {
                    images++;
                }
            }
            feedbacks.add(new Feedback(user.uid, sid, unquote(r.param("extra")), unquote(r.param("comment")), images));
            return null;
        });

        // ---- old generation (MoveCarInfoActivity, opened from a push) ----

        s.route("*", "v2/car/shift/status", r -> {
            Users.User user = r.requireUser();
            Shift shift = involved(r, user);
            int status = shift.oldStatus();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("status", status);
            info.put("desc", describe(status, shift.plateNo));
            Long countDown = shift.countDown();
            info.put("estimated_time", countDown == null ? 0 : (int) (countDown / 1000));
            info.put("estimated_total", (int) (callSuccessTimeoutMs / 1000));
            info.put("car_no", shift.plateNo);
            Map<String, Object> talk = new LinkedHashMap<>();
            Users.User other = shift.other(user.uid) == null ? null : s.users().byUid(shift.other(user.uid));
            talk.put("avatar", other == null ? "" : other.avatar);
            talk.put("new_comments", unseen(shift, user.uid));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shift", info);
            data.put("talk", talk);
            return data;
        });

        s.route("*", "car/shift/comments", r -> {
            Users.User user = r.requireUser();
            Shift shift = involved(r, user);
            long last = r.longParam("last", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            long newest = 0;
            for (Comment c : shift.comments) {
                newest = Math.max(newest, c.time);
                // the last time shown again too: lines of the same second would be lost otherwise
                // (the app drops the ones it has)
                if (c.time >= last) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("time", c.time);
                    item.put("time_hr", AppServer.time("HH:mm", c.time * 1000));
                    item.put("content", c.content);
                    item.put("me", c.uid.equals(user.uid) ? 1 : 0);
                    list.add(item);
                }
            }
            shift.seen.put(user.uid, newest);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("session_flag", shift.sessionFlag());
            data.put("comments", list);
            return data;
        });

        s.route("POST", "car/shift/comment", r -> {
            Users.User user = r.requireUser();
            Shift shift = involved(r, user);
            if (shift.sessionFlag() != 1) {
                throw new ApiError(6049, "对话已结束");
            }
            String text = r.param("text");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiError(6048, "留言不能为空");
            }
            shift.comments.add(new Comment(user.uid, text, AppServer.seconds()));
            String to = shift.other(user.uid);
            if (to != null) {
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("sid", String.valueOf(shift.id));
                extra.put("status", shift.oldStatus());
                MessageRoutes.of(s).push(to, "挪车留言", text, 2021, 4, extra);
            }
            return null;
        });

        s.route("POST", "car/shift/complete", r -> {
            Users.User user = r.requireUser();
            Shift shift = involved(r, user);
            return close(shift, "1".equals(r.param("succ")) ? "finish" : "cancel");
        });

        s.route("POST", "car/shift/press", r -> {
            Users.User user = r.requireUser();
            involved(r, user).pressed = true;
            return null;
        });

        s.route("*", "user/status/shift", r -> {
            Users.User user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("attest_status", owners.containsValue(user.uid) ? 1 : 0);
            data.put("times", 0);
            data.put("tips", "");
            data.put("limit_tips", "");
            Shift last = null;
            for (Shift shift : shifts.values()) {
                if (shift.uid.equals(user.uid) && (last == null || shift.id > last.id)) {
                    last = shift;
                }
            }
            if (last != null) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("sid", String.valueOf(last.id));
                l.put("status", last.oldStatus());
                l.put("car_no", last.plateNo);
                l.put("desc", describe(last.oldStatus(), last.plateNo));
                data.put("last", l);
            }
            return data;
        });

        // ---- binding a car as its owner (the move-car bind step) ----

        s.route("POST", "v2/car/attest/apply", r -> {
            Users.User user = r.requireUser();
            String plate = r.param("carno");
            String engineNo = r.param("engine_no");
            if (plate == null || plate.length() < 2 || engineNo == null || engineNo.length() < 4) {
                throw new ApiError(6040, "车牌号或发动机号不正确");
            }
            String bound = owners.get(plate);
            boolean force = "1".equals(r.param("is_owner"));
            String sid = s.tasks().submit("car-attest", () -> {
                Map<String, Object> result = new LinkedHashMap<>();
                if (bound != null && !bound.equals(user.uid) && !force) {
                    result.put("status", 2);
                    result.put("remark", plate + "已被其他用户绑定");
                } else {
                    owners.put(plate, user.uid);
                    result.put("status", 1);
                    result.put("remark", "");
                }
                return result;
            });
            return Tasks.sid(sid);
        });

        s.route("GET", "v2/car/myattest", r -> {
            r.requireUser();
            return s.tasks().poll("car-attest", r.param("sid"));
        });

        // ---- the COS stand-in's storage: credentials, then each file under its object path ----

        s.route("GET", "upload/cos/auth", r -> {
            r.requireUser();
            long now = AppServer.seconds();
            Map<String, Object> credentials = new LinkedHashMap<>();
            credentials.put("tmpSecretId", "tmp-" + Long.toHexString(now));
            credentials.put("tmpSecretKey", Integer.toHexString((int) (now * 31)));
            // the COS stand-in uploads to the store its session token names: this server's
            credentials.put("sessionToken", r.baseUrl() + "cos?session-" + now);
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("credentials", credentials);
            auth.put("startTime", now);
            auth.put("expiredTime", now + 1800);
            return Raw.json(auth);
        });

        s.route("POST", "cos/{bucket}/alarm/mobile110/{file}", r -> {
            if (r.header("x-cos-security-token") == null || r.body().length == 0) {
                throw new ApiError(403, "no credentials or no file");
            }
            files.put(r.path(), r.body());
            return null;
        });

        s.route("GET", "cos/{bucket}/alarm/mobile110/{file}", r -> {
            byte[] file = files.get(r.path());
            if (file == null) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            return new Raw("image/jpeg", file);
        });
    }

    /**
     * A move-car request of the user (the body as MoveCarBody sends it); the owner of a bound
     * plate gets a push (2018).
     */
    public Shift request(Users.User user, String json) throws ApiError {
        JsonObject body = Request.json(json);
        String plate = Request.string(body, "plateNo");
        if (plate.length() < 2) {
            throw new ApiError(930001, "车牌号不正确");
        }
        if (Request.string(body, "imageIds").isEmpty()) {
            throw new ApiError(930002, "请上传车辆照片");
        }
        if (current(user.uid) != null) {
            throw new ApiError(930017, "您有一个挪车请求正在进行");
        }
        String ownerUid = owners.get(plate);
        Users.User owner = ownerUid == null ? null : server.users().byUid(ownerUid);
        Shift shift = new Shift(nextId.incrementAndGet(), user.uid, user.phone, plate, ownerUid,
                owner != null && owner.token != null, body);
        shifts.put(shift.id, shift);
        if (shift.ownerUid != null) {
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("sid", String.valueOf(shift.id));
            extra.put("status", shift.oldStatus());
            MessageRoutes.of(server).push(shift.ownerUid, "挪车通知",
                    "您的车" + plate + "需要挪一下，请尽快处理", 2018, 4, extra);
        }
        return shift;
    }

    /** The user's shift that is not closed yet, or null. */
    private Shift current(String uid) {
        for (Shift shift : shifts.values()) {
            if (shift.uid.equals(uid) && shift.closed == null) {
                return shift;
            }
        }
        return null;
    }

    /** The shift of the path's id, which must be the user's own request. */
    private Shift own(Request r) throws ApiError {
        Users.User user = r.requireUser();
        Shift shift = shifts.get(intOf(r.pathParam("id")));
        if (shift == null || !shift.uid.equals(user.uid)) {
            throw new ApiError(930404, "挪车记录不存在");
        }
        return shift;
    }

    /** The shift of the "sid" parameter, which the user asked for or owns the car of. */
    private Shift involved(Request r, Users.User user) throws ApiError {
        Shift shift = shifts.get(intOf(r.param("sid")));
        if (shift == null || !shift.involves(user.uid)) {
            throw new ApiError(6050, "无法查看该挪车记录");
        }
        return shift;
    }

    private static Object close(Shift shift, String how) throws ApiError {
        if (shift.closed != null) {
            throw new ApiError(930019, "挪车已结束");
        }
        shift.closed = how;
        return null;
    }

    private static Map<String, Object> record(Shift shift) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shiftId", shift.id);
        m.put("shiftStatus", shift.status());
        m.put("callTimes", shift.callTimes);
        m.put("caller", shift.callerPhone);
        m.put("plateNo", shift.plateNo);
        m.put("carType", Request.string(shift.body, "carType"));
        m.put("address", Request.string(shift.body, "address"));
        m.put("message", Request.string(shift.body, "message"));
        m.put("images", Request.string(shift.body, "imageIds"));
        if (shift.body.has("latitude")) {
            m.put("latitude", shift.body.get("latitude").getAsDouble());
            m.put("longitude", shift.body.get("longitude").getAsDouble());
        }
        m.put("source", 1);
        m.put("countDownMillisecond", shift.countDown());
        m.put("doubleCallEnable", shift.doubleCallTimes == 0 ? 1 : 0);
        m.put("doubleCallTimes", shift.doubleCallTimes);
        m.put("doubleCallDuration", 60);
        m.put("gmtCreate", AppServer.time("yyyy-MM-dd HH:mm:ss", shift.created));
        m.put("gmtModified", AppServer.time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
        return m;
    }

    private static String describe(int oldStatus, String plate) {
        switch (oldStatus) {
            case 0:
            case 2:
                return "正在联系" + plate + "的车主";
            case 1:
                return plate + "的车主未接听";
            case 3:
                return plate + "的车主正在赶来";
            case 4:
                return "已提醒" + plate + "的车主";
            case 5:
                return plate + "已完成挪车";
            case 15:
                return plate + "的挪车已取消";
            default:
                return plate + "的车主未按时到达";
        }
    }

    private static int unseen(Shift shift, String uid) {
        long seen = shift.seen.getOrDefault(uid, 0L);
        int n = 0;
        for (Comment c : shift.comments) {
            if (!c.uid.equals(uid) && c.time > seen) {
                n++;
            }
        }
        return n;
    }

    /** A @Part String as Gson writes it: "\"text\"". */
    private static String unquote(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return JsonParser.parseString(s).getAsString();
        }
        return s;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(unquote(s));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
