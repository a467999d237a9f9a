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

    /** A guardian relation: the observer watches over the target; 1 applied, 2 accepted. */
    public static final class Relation {
        public final String observerUid;
        public final String targetUid;
        public volatile int status;
        public volatile String nickname;

        Relation(String observerUid, String targetUid, int status, String nickname) {
            this.observerUid = observerUid;
            this.targetUid = targetUid;
            this.status = status;
            this.nickname = nickname;
        }
    }

    /** The state of one server. */
    public static final class State {
        public final List<Relation> relations = new CopyOnWriteArrayList<>();

        /** number -> uids of the users who marked it */
        final Map<String, Set<String>> marks = new ConcurrentHashMap<>();
        public final List<Alarm> alarms = new CopyOnWriteArrayList<>();
        public final Map<Integer, OneKeyAlarm> oneKeyAlarms = new ConcurrentHashMap<>();
        final AtomicInteger nextCallPoliceId = new AtomicInteger(7001);

        /** A mark a user made before (without the app). */
        public void mark(String phone, String uid) {
            marks(phone).add(uid);
        }

        /** A relation made before (without the app). */
        public Relation relate(String observerUid, String targetUid, int status) {
            Relation rel = new Relation(observerUid, targetUid, status, "");
            relations.add(rel);
            return rel;
        }

        /** The relation in which observer watches over target, or null. */
        public Relation relation(String observerUid, String targetUid) {
            for (Relation r : relations) {
                if (r.observerUid.equals(observerUid) && r.targetUid.equals(targetUid)) {
                    return r;
                }
            }
            return null;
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
        registerGuardians(s, st);

        // a check: a sid, then the result (computed when ready, for the asking user)
        s.route("POST", "fraud/phone/query", r -> {
            String phone = r.param("phone_number");
            if (AppServer.isEmpty(phone)) {
                throw new ApiError(6004, "请输入电话号码");
            }
            Users.User user = r.user();
            String sid = s.tasks().submit("fraud", () -> fraudResult(st, phone.trim(), user));
            return Tasks.sid(sid);
        });

        s.route("*", "fraud/phone/result", r -> s.tasks().poll("fraud", r.param("sid")));

        s.route("POST", "fraud/phone/mark", r -> {
            Users.User user = r.requireUser();
            String phone = r.param("phone_number");
            if (AppServer.isEmpty(phone)) {
                throw new ApiError(6004, "请输入电话号码");
            }
            boolean added = st.marks(phone.trim()).add(user.uid);
            return markAnswer(added ? 0 : 1, added ? "标记成功" : "您已标记过该号码");
        });

        s.route("POST", "fraud/phone/unmark", r -> {
            Users.User user = r.requireUser();
            String phone = r.param("phone_number");
            boolean removed = !AppServer.isEmpty(phone) && st.marks(phone.trim()).remove(user.uid);
            return markAnswer(removed ? 0 : 1, removed ? "已取消标记" : "您未标记过该号码");
        });

        // the SMS alarm's report: type, pos, move_id, content, isme, img1..3
        s.route("POST", "alarm", r -> {
            Users.User user = r.requireUser();
            if (AppServer.isEmpty(r.param("content"))) {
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

        // the one-key alarm: an id for it, the recordings saved under it, its stop
        s.route("POST", "alarm/ar/client/getCallPoliceId", r -> {
            Users.User user = r.requireUser();
            int id = st.nextCallPoliceId.getAndIncrement();
            st.oneKeyAlarms.put(id, new OneKeyAlarm(id, user.uid, r.params()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("callPoliceId", id);
            return data;
        });

        s.route("POST", "alarm/onekey/saveFileUrl", r -> {
            oneKeyAlarm(st, r).fileUrls.add(r.param("fileId"));
            return null;
        });

        s.route("POST", "alarm/onekey/stop", r -> {
            oneKeyAlarm(st, r).stopped = true;
            return null;
        });
    }

    private static void registerGuardians(AppServer s, State st) {
        // the people I watch over (accepted), and my guardians
        s.route("*", "user/targets", r -> {
            Users.User me = r.requireUser();
            List<Object> list = new ArrayList<>();
            for (Relation rel : st.relations) {
                if (rel.status == 2 && rel.observerUid.equals(me.uid)) {
                    list.add(userRelation(s, st, me, s.users().byUid(rel.targetUid)));
                }
            }
            return list;
        });

        s.route("*", "user/observers", r -> {
            Users.User me = r.requireUser();
            List<Object> list = new ArrayList<>();
            for (Relation rel : st.relations) {
                if (rel.status == 2 && rel.targetUid.equals(me.uid)) {
                    list.add(userRelation(s, st, me, s.users().byUid(rel.observerUid)));
                }
            }
            return list;
        });

        s.route("*", "user/{id}", r -> {
            Users.User me = r.requireUser();
            return userRelation(s, st, me, otherUser(s, r, "id"));
        });

        // I ask to watch over {uid}; they get push 301 with my id
        s.route("POST", "guardian/apply/{uid}", r -> {
            Users.User me = r.requireUser();
            Users.User target = otherUser(s, r, "uid");
            Relation rel = st.relation(me.uid, target.uid);
            if (rel == null) {
                rel = new Relation(me.uid, target.uid, 1, r.param("nickname"));
                st.relations.add(rel);
            } else if (rel.status == 2) {
                throw new ApiError(6405, "你已是TA的守护人");
            }
            rel.nickname = r.param("nickname");
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("observer_id", me.uid);
            extra.put("target_id", target.uid);
            push(s, target.uid, "守护请求", nameOf(me) + "请求成为你的守护人", 301, extra);
            return new LinkedHashMap<String, Object>();
        });

        // I accept {uid}'s application; they get push 302 with my id
        s.route("POST", "guardian/audit/{uid}", r -> {
            Users.User me = r.requireUser();
            Users.User observer = otherUser(s, r, "uid");
            Relation rel = st.relation(observer.uid, me.uid);
            if (rel == null) {
                throw new ApiError(6406, "没有待处理的守护请求");
            }
            rel.status = 2;
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("observer_id", observer.uid);
            extra.put("target_id", me.uid);
            push(s, observer.uid, "守护请求", nameOf(me) + "同意了你的守护请求", 302, extra);
            return new LinkedHashMap<String, Object>();
        });

        s.route("POST", "guardian/deny/{uid}", r -> {
            Users.User me = r.requireUser();
            Relation rel = st.relation(r.pathParam("uid"), me.uid);
            if (rel == null || rel.status != 1) {
                throw new ApiError(6406, "没有待处理的守护请求");
            }
            st.relations.remove(rel);
            return new LinkedHashMap<String, Object>();
        });

        // ends a relation with {id}, whichever side I am on; the other side gets push 305
        s.route("POST", "guardian/quit/{id}", r -> {
            Users.User me = r.requireUser();
            String other = r.pathParam("id");
            Relation rel = st.relation(me.uid, other);
            if (rel == null) {
                rel = st.relation(other, me.uid);
            }
            if (rel == null) {
                throw new ApiError(6406, "你们没有守护关系");
            }
            st.relations.remove(rel);
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("observer_id", rel.observerUid);
            extra.put("target_id", rel.targetUid);
            push(s, other, "守护关系", nameOf(me) + "解除了守护关系", 305, extra);
            return new LinkedHashMap<String, Object>();
        });

        // the invite code (the inviter's user id) I got from someone: I become their guardian at
        // once (6014: no such code)
        s.route("*", "guardian/{code}/connect", r -> {
            Users.User me = r.requireUser();
            Users.User inviter = s.users().byUid(r.pathParam("code"));
            if (inviter == null || inviter.uid.equals(me.uid)) {
                throw new ApiError(6014, "邀请码错误");
            }
            Relation rel = st.relation(me.uid, inviter.uid);
            if (rel == null) {
                st.relations.add(new Relation(me.uid, inviter.uid, 2, ""));
            } else {
                rel.status = 2;
            }
            Map<String, Object> extra = new LinkedHashMap<>();
            extra.put("observer_id", me.uid);
            extra.put("target_id", inviter.uid);
            push(s, inviter.uid, "守护关系", nameOf(me) + "接受了你的邀请，成为你的守护人", 304, extra);
            return new LinkedHashMap<String, Object>();
        });
    }

    /** A UserRelation as the asking user sees the other: observer_status 1 when the other asked
     * to watch over me, 2 when one watches over the other, else 0. */
    private static Map<String, Object> userRelation(AppServer s, State st, Users.User me, Users.User other) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("user_id", other.uid);
        info.put("user_phone", other.phone);
        info.put("user_name", other.name);
        info.put("avatar", other.avatar);
        info.put("gender", other.gender);
        Relation mine = st.relation(me.uid, other.uid);
        Relation theirs = st.relation(other.uid, me.uid);
        int status = 0;
        if ((mine != null && mine.status == 2) || (theirs != null && theirs.status == 2)) {
            status = 2;
        } else if (theirs != null && theirs.status == 1) {
            status = 1;
        }
        Map<String, Object> relation = new LinkedHashMap<>();
        relation.put("move_id", "");
        relation.put("target_status", status == 2 ? 1000 : 0);
        relation.put("observer_status", status);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_info", info);
        data.put("relation", relation);
        return data;
    }

    private static Users.User otherUser(AppServer s, Request r, String param) throws ApiError {
        Users.User user = s.users().byUid(r.pathParam(param));
        if (user == null) {
            throw new ApiError(6404, "用户不存在");
        }
        return user;
    }

    private static String nameOf(Users.User user) {
        return AppServer.isEmpty(user.name) ? user.phone : user.name;
    }

    private static void push(AppServer s, String uid, String title, String content, int type, Map<String, Object> extra) {
        MessageRoutes messages = MessageRoutes.of(s);
        if (messages != null) {
            messages.push(uid, title, content, type, 2, extra);
        }
    }

    private static OneKeyAlarm oneKeyAlarm(State st, Request r) throws ApiError {
        Users.User user = r.requireUser();
        OneKeyAlarm alarm = st.oneKeyAlarms.get(r.intParam("callPoliceId", 0));
        if (alarm == null || !alarm.uid.equals(user.uid)) {
            throw new ApiError(6404, "报警不存在");
        }
        return alarm;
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
}
