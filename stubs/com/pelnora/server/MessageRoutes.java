package com.pelnora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The message routes: the user's messages (v2/messages, answered until acknowledged by
 * common/ack), feedback (feedback/defaultContent/{type}, feedback/message) and QR code scans
 * (un/scan/sign, an encrypted body; the identity codes the server issued lead to the person they
 * name). {@link #push} queues a message for a user: it joins the user's messages and waits at the push gateway (xg/pull?token=, the device token the app sends as udid),
 * where the XG push stand-in fetches it and hands it to the app's receiver.
 */
public final class MessageRoutes implements Routes {

    /** One message of a user, in the names PushMessage reads. */
    public static final class Message {
        public final long msgId;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        volatile boolean acked;

        Message(long msgId) {
            this.msgId = msgId;
        }
    }

    /** One feedback as it was sent. */
    public static final class Feedback {
        public final String uid;
        public final JsonObject body;

        Feedback(String uid, JsonObject body) {
            this.uid = uid;
            this.body = body;
        }
    }

    /** The reasons offered per feedback type; other types get the first list. */
    static final Map<Integer, List<String>> REASONS = new LinkedHashMap<>();

    static {
        REASONS.put(0, Arrays.asList("功能无法使用", "页面显示异常", "数据不准确", "其他问题"));
        REASONS.put(1, Arrays.asList("车主未挪车", "车主态度不好", "电话无法接通", "其他问题"));
    }

    private final AtomicLong nextMsgId = new AtomicLong(1);
    private final Map<String, List<Message>> messages = new ConcurrentHashMap<>();
    private final Map<String, List<Message>> pushes = new ConcurrentHashMap<>();
    /** What a scanned code leads to; codes not listed that are links lead to themselves. */
    public final Map<String, String> scanTargets = new ConcurrentHashMap<>();
    public final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private AppServer server;

    /** The message routes of a server (to queue pushes, read feedback, set scan targets). */
    public static MessageRoutes of(AppServer s) {
        return s.feature(MessageRoutes.class);
    }

    @Override
    public void register(AppServer s) {
        server = s;

        s.route("GET", "v2/messages", r -> {
            Users.User user = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : of(messages, user.uid)) {
                if (!m.acked) {
                    list.add(m.fields);
                }
            }
            return list;
        });

        s.route("POST", "common/ack", r -> {
            Users.User user = r.requireUser();
            String ids = r.param("msg_ids");
            if (ids != null) {
                List<String> acked = Arrays.asList(ids.split(","));
                for (Message m : of(messages, user.uid)) {
                    if (acked.contains(String.valueOf(m.msgId))) {
                        m.acked = true;
                    }
                }
            }
            return null;
        });

        // the push gateway the XG stand-in polls with the device token
        s.route("GET", "xg/pull", r -> {
            Users.User user = s.users().byUdid(r.param("token"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (user != null) {
                List<Message> queued = of(pushes, user.uid);
                for (Message m : queued) {
                    Map<String, Object> push = new LinkedHashMap<>();
                    push.put("title", m.fields.get("title"));
                    push.put("content", m.fields.get("content"));
                    push.put("custom_content", AppServer.GSON.toJson(m.fields));
                    list.add(push);
                }
                queued.clear();
            }
            return list;
        });

        s.route("GET", "feedback/defaultContent/{type}", r -> {
            List<String> reasons = REASONS.get(Request.toInt(r.pathParam("type"), 0));
            return reasons != null ? reasons : REASONS.get(0);
        });

        s.route("POST", "feedback/message", r -> {
            Users.User user = r.user();
            JsonObject body;
            try {
                body = AppServer.GSON.fromJson(r.bodyText(), JsonObject.class);
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null || !body.has("content") || body.get("content").getAsString().trim().isEmpty()) {
                throw new ApiError(6004, "请填写反馈内容");
            }
            feedbacks.add(new Feedback(user == null ? null : user.uid, body));
            return null;
        });

        s.route("POST", "un/scan/sign", r -> {
            JsonElement json = s.signing().decryptJson(r.bodyText());
            JsonElement code = json.isJsonObject() ? json.getAsJsonObject().get("code") : null;
            String text = code == null || code.isJsonNull() ? "" : code.getAsString();
            String url = scanTargets.get(text);
            if (url == null) {
                url = IdentityRoutes.of(s).identityPage(text);
            }
            if (url == null && (text.startsWith("http") || text.startsWith("gopage://"))) {
                url = text;
            }
            if (url == null) {
                throw new ApiError(6004, "无法识别的二维码");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", url);
            data.put("sid", "");
            return data;
        });
    }

    /**
     * Queues a message for the user: v2/messages answers it until acknowledged, and the push
     * gateway hands it to the device the user is logged in on. Returns its msg_id.
     */
    public long push(String uid, String title, String content, int msgType, int category, Map<String, Object> extra) {
        Message m = new Message(nextMsgId.getAndIncrement());
        m.fields.put("msg_id", String.valueOf(m.msgId));
        m.fields.put("title", title);
        m.fields.put("content", content);
        m.fields.put("time", String.valueOf(AppServer.seconds()));
        m.fields.put("msg_type", msgType);
        m.fields.put("category", category);
        if (extra != null) {
            m.fields.putAll(extra);
        }
        if (msgType == -10) {
            // the logout message names the session it ends
            Users.User user = server.users().byUid(uid);
            m.fields.put("token", user == null ? "" : user.token);
        } else {
            of(messages, uid).add(m);
        }
        of(pushes, uid).add(m);
        return m.msgId;
    }

    private static List<Message> of(Map<String, List<Message>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>());
    }
}
