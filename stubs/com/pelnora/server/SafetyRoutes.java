package com.pelnora.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fraud-phone checks, alarms, guardians, nearby addresses.
 *
 * Fraud phones: numbers the police marked (seeded) and the users' marks; a check is a sid task
 * (60401 until ready). Alarms: the SMS alarm's report with its photos, and the one-key alarm (a
 * call-police id, its recorded files, its stop).
 */
public final class SafetyRoutes implements Routes {

    /** Numbers the police have marked as fraud. */
    public static final Set<String> POLICE_MARKED = Collections.singleton("95000123456");

    /** One alarm the server received. */
    public static final class Alarm {
        public final String uid;
        public final Map<String, String> params;
        public final List<String> files = new ArrayList<>();

        Alarm(String uid, Map<String, String> params) {
            this.uid = uid;
            this.params = new LinkedHashMap<>(params);
        }
    }

    /** One one-key alarm: its call-police id, the files recorded, whether it was stopped. */
    public static final class OneKeyAlarm {
        public final int callPoliceId;
        public final String uid;
        public final Map<String, String> params;
        public final List<String> fileUrls = new CopyOnWriteArrayList<>();
        public volatile boolean stopped;

        OneKeyAlarm(int callPoliceId, String uid, Map<String, String> params) {
            this.callPoliceId = callPoliceId;
            this.uid = uid;
            this.params = new LinkedHashMap<>(params);
        }
    }

    /** The state of one server. */
    public static final class State {
        /** number -> uids of the users who marked it */
        final Map<String, Set<String>> marks = new ConcurrentHashMap<>();
        public final List<Alarm> alarms = new CopyOnWriteArrayList<>();
        public final Map<Integer, OneKeyAlarm> oneKeyAlarms = new ConcurrentHashMap<>();
        final AtomicInteger nextCallPoliceId = new AtomicInteger(7001);

        /** A mark a user made before (without the app). */
        public void mark(String phone, String uid) {
            marks(phone).add(uid);
        }

        Set<String> marks(String phone) {
            return marks.computeIfAbsent(phone, k -> ConcurrentHashMap.newKeySet());
        }
    }

    private static final Map<AppServer, State> BY_SERVER = new ConcurrentHashMap<>();

    /** The safety state of a server (what it received). */
    public static State of(AppServer s) {
        return BY_SERVER.get(s);
    }

    @Override
    public void register(AppServer s) {
        State st = new State();
        BY_SERVER.put(s, st);

        // a check: a sid, then the result (computed when ready, for the asking user)
        s.route("POST", "fraud/phone/query", r -> {
            String phone = r.param("phone_number");
            if (isEmpty(phone)) {
                throw new ApiError(6004, "请输入电话号码");
            }
            Users.User user = r.user();
            String sid = s.tasks().submit("fraud", () -> fraudResult(st, phone.trim(), user));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sid", sid);
            return data;
        });

        s.route("*", "fraud/phone/result", r -> s.tasks().poll("fraud", r.param("sid")));

        s.route("POST", "fraud/phone/mark", r -> {
            Users.User user = r.requireUser();
            String phone = r.param("phone_number");
            if (isEmpty(phone)) {
                throw new ApiError(6004, "请输入电话号码");
            }
            boolean added = st.marks(phone.trim()).add(user.uid);
            return markAnswer(added ? 0 : 1, added ? "标记成功" : "您已标记过该号码");
        });

        s.route("POST", "fraud/phone/unmark", r -> {
            Users.User user = r.requireUser();
            String phone = r.param("phone_number");
            boolean removed = !isEmpty(phone) && st.marks(phone.trim()).remove(user.uid);
            return markAnswer(removed ? 0 : 1, removed ? "已取消标记" : "您未标记过该号码");
        });

        // the SMS alarm's report: type, pos, move_id, content, isme, img1..3
        s.route("POST", "alarm", r -> {
            Users.User user = r.requireUser();
            if (isEmpty(r.param("content"))) {
                throw new ApiError(6004, "报警内容为空");
            }
            Alarm alarm = new Alarm(user.uid, r.params());
            for (String img : new String[]{"img1", "img2", "img3"}) {
                Request.FilePart part = r.file(img);
                if (part != null && part.data.length > 0) {
                    alarm.files.add(img);
                }
            }
            st.alarms.add(alarm);
            return new LinkedHashMap<String, Object>();
        });
    }

    private static Map<String, Object> fraudResult(State st, String phone, Users.User user) {
        Set<String> marks = st.marks(phone);
        Map<String, Object> data = new LinkedHashMap<>();
        int status;
        String desc;
        if (POLICE_MARKED.contains(phone)) {
            status = 1;
            desc = "该号码已被警方标记为诈骗电话";
        } else if (!marks.isEmpty()) {
            status = 2;
            desc = "该号码可能是诈骗电话";
        } else {
            status = 0;
            desc = "暂无诈骗记录";
        }
        data.put("status", status);
        data.put("mark_count", marks.size());
        data.put("mark_self", user != null && marks.contains(user.uid) ? 1 : 0);
        data.put("mark_reason", "");
        data.put("desc", desc);
        return data;
    }

    private static Map<String, Object> markAnswer(int result, String desc) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        data.put("desc", desc);
        return data;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
