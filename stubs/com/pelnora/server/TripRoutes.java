package com.pelnora.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Trip guardian: guarded walks and drives, their locations and history. A move starts
 * (move/start), may be delayed or rescheduled and ends (arrived or not); every reported position
 * ("loc" with the move id) joins its track, with the text or voice message left there. The track
 * (move/{id}/locs) and the list of moves (tracks, user/{id}/tracks) are what the user and a
 * guardian replay; the user's accepted guardians (SafetyRoutes' relations) alone may, and get a push
 * (category 2) when it starts, is delayed, carries a message or ends. Move status: 0 under way,
 * 100 arrived, 110 ended before arriving.
 */
public final class TripRoutes implements Routes {

    /** Moves per page of the track list. */
    static final int PAGE = 10;

    /** Push msg_types to the guardians (all open the move's track); an end pushes the move's status. */
    static final int PUSH_START = 1;
    static final int PUSH_DELAY = 2;
    static final int PUSH_MESSAGE = 3;
    /** The push category of trip messages (安全护航). */
    static final int CATEGORY = 2;

    /** Event types of track points: a plain position is 0. */
    static final int EVENT_START = 1;
    static final int EVENT_MESSAGE = 2;
    static final int EVENT_DELAY = 3;
    static final int EVENT_END = 100;

    /** One guarded move. */
    public static final class Move {
        public final String id;
        public final String uid;
        final int type;
        final long startTime;
        volatile int expect;
        volatile int delayTimes;
        volatile long arriveTime;
        public volatile int status;
        final JsonObject fromPos;
        public final JsonObject toPos;
        volatile JsonObject currPos;
        public final List<Map<String, Object>> points = new CopyOnWriteArrayList<>();

        Move(String id, String uid, int type, long startTime, int expect, JsonObject fromPos, JsonObject toPos) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.startTime = startTime;
            this.expect = expect;
            this.arriveTime = startTime + expect;
            this.fromPos = fromPos;
            this.toPos = toPos;
            this.currPos = fromPos;
        }
    }

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final AtomicInteger nextEventId = new AtomicInteger(1);
    /** Moves in the order they started. */
    public final List<Move> moves = new CopyOnWriteArrayList<>();
    private final Map<String, Move> byId = new ConcurrentHashMap<>();
    /** Voice messages by file id. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Recording requests a guardian sent: the target user's ids. */
    public final List<String> recordAsks = new CopyOnWriteArrayList<>();

    /** The trip routes of a server (to look at its moves). */
    public static TripRoutes of(AppServer s) {
        return s.feature(TripRoutes.class);
    }

    @Override
    public void register(AppServer s) {
        s.route("POST", "move/start", r -> {
            Users.User user = r.requireUser();
            JsonObject pos = json(r, "pos");
            JsonObject context = json(r, "context");
            if (pos == null || context == null) {
                throw new ApiError(6004, "参数错误");
            }
            long now = AppServer.seconds();
            // a move still under way is ended by the new one
            for (Move m : moves) {
                if (m.uid.equals(user.uid) && m.status == 0) {
                    end(m, false, pos);
                }
            }
            long start = context.has("start_time") ? context.get("start_time").getAsLong() : now;
            Move move = new Move(String.valueOf(nextId.getAndIncrement()), user.uid,
                    context.has("type") ? context.get("type").getAsInt() : 1, start,
                    context.has("expect") ? context.get("expect").getAsInt() : 0, stamped(pos, now),
                    context.has("to_pos") ? context.getAsJsonObject("to_pos") : null);
            moves.add(move);
            byId.put(move.id, move);
            addPoint(move, move.fromPos, EVENT_START, move.type == 2 ? "开始乘车护航" : "开始步行护航");
            notifyGuardians(s, move, PUSH_START, (move.type == 2 ? "开始乘车，" : "开始步行，") + "请守护TA的行程");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("move_id", move.id);
            return data;
        });

        s.route("POST", "move/{id}/delay", r -> {
            Move move = ownMove(r);
            int delay = r.intParam("delay", 0);
            move.delayTimes++;
            move.arriveTime += delay;
            addPoint(move, stamped(json(r, "pos"), AppServer.seconds()), EVENT_DELAY, "延长" + delay / 60 + "分钟");
            notifyGuardians(s, move, PUSH_DELAY, "延长了" + delay / 60 + "分钟");
            return null;
        });

        s.route("POST", "move/{id}/reschedule", r -> {
            Move move = ownMove(r);
            move.expect = r.intParam("expect", 0);
            move.arriveTime = move.startTime + move.expect;
            return null;
        });

        s.route("POST", "move/{id}/end", r -> {
            Move move = ownMove(r);
            if (move.status == 0) {
                boolean arrived = "1".equals(r.param("arrived"));
                end(move, arrived, json(r, "pos"));
                notifyGuardians(s, move, move.status, arrived ? "已安全到达" : "结束了行程守护");
            }
            return null;
        });

        // a position of the user, on a move when move_id is given; a message left there comes along
        s.route("*", "loc", r -> {
            Users.User user = r.requireUser();
            JsonObject pos = json(r, "pos");
            String moveId = r.param("move_id");
            Move move = moveId == null ? null : byId.get(moveId);
            if (pos == null || move == null || !move.uid.equals(user.uid) || move.status != 0) {
                return null;
            }
            JsonObject stampedPos = stamped(pos, AppServer.seconds());
            move.currPos = stampedPos;
            int fileType = r.intParam("file_type", 0);
            if (fileType == 0) {
                addPoint(move, stampedPos, 0, null);
                return null;
            }
            Map<String, Object> point = addPoint(move, stampedPos, EVENT_MESSAGE, fileType == 4 ? "文字留言" : "语音留言");
            notifyGuardians(s, move, PUSH_MESSAGE, "给你留了言");
            point.put("file_type", fileType);
            point.put("text", r.param("text"));
            String fileId = r.param("file_id");
            Request.FilePart file = r.file("file");
            if (fileId != null && file != null) {
                files.put(fileId, file.data);
                point.put("file_id", fileId);
            }
            return null;
        });

        s.route("GET", "file/{id}", r -> {
            r.requireUser();
            byte[] data = files.get(r.pathParam("id"));
            return data == null ? new Raw(404, "text/plain", new byte[0]) : new Raw("audio/amr", data);
        });

        s.route("GET", "move/{id}/locs", r -> {
            Users.User me = r.requireUser();
            Move move = byId.get(r.pathParam("id"));
            if (move == null) {
                throw new ApiError(404, "行程不存在");
            }
            requireGuardian(s, me, move.uid);
            long from = r.longParam("from_time", 0);
            List<Map<String, Object>> track = new ArrayList<>();
            for (Map<String, Object> p : move.points) {
                if (((JsonObject) p.get("pos")).get("time").getAsLong() > from) {
                    track.add(p);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("move_info", info(s, move));
            data.put("pos_track", track);
            return data;
        });

        s.route("GET", "tracks", r -> tracks(s, r.requireUser().uid, r.param("last_move_id")));

        s.route("GET", "user/{id}/tracks", r -> {
            requireGuardian(s, r.requireUser(), r.pathParam("id"));
            return tracks(s, r.pathParam("id"), r.param("last_move_id"));
        });

        // a guardian asks the walker to record what is going on around them
        s.route("POST", "ask/{udid}/rec", r -> {
            Users.User me = r.requireUser();
            Move move = byId.get(r.param("move_id"));
            if (move == null || move.status != 0) {
                throw new ApiError(6004, "行程已结束");
            }
            requireGuardian(s, me, move.uid);
            recordAsks.add(r.pathParam("udid"));
            return null;
        });
    }

    private Object tracks(AppServer s, String uid, String lastMoveId) {
        List<Move> own = new ArrayList<>();
        for (Move m : moves) {
            if (m.uid.equals(uid)) {
                own.add(m);
            }
        }
        Collections.reverse(own);
        int from = 0;
        if (lastMoveId != null && !lastMoveId.isEmpty()) {
            for (int i = 0; i < own.size(); i++) {
                if (own.get(i).id.equals(lastMoveId)) {
                    from = i + 1;
                }
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < own.size() && i < from + PAGE; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("move_info", info(s, own.get(i)));
            page.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", own.size());
        data.put("has_more", from + PAGE < own.size());
        data.put("moves", page);
        return data;
    }

    private static Map<String, Object> info(AppServer s, Move move) {
        Users.User owner = s.users().byUid(move.uid);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", move.uid);
        if (owner != null) {
            user.put("user_name", owner.name);
            user.put("user_phone", owner.phone);
            user.put("avatar", owner.avatar);
            user.put("gender", owner.gender);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("move_id", move.id);
        info.put("status", move.status);
        info.put("move_type", move.type);
        info.put("start_time", move.startTime);
        info.put("arrive_time", move.arriveTime);
        info.put("target_user", user);
        info.put("from_pos", move.fromPos);
        info.put("to_pos", move.toPos);
        info.put("curr_pos", move.currPos);
        info.put("delay_times", move.delayTimes);
        return info;
    }

    /** The user themself or an accepted guardian of theirs; else 6403. */
    private static void requireGuardian(AppServer s, Users.User me, String ownerUid) throws ApiError {
        if (me.uid.equals(ownerUid)) {
            return;
        }
        SafetyRoutes.Relation rel = SafetyRoutes.of(s).relation(me.uid, ownerUid);
        if (rel == null || rel.status != 2) {
            throw new ApiError(6403, "你不是TA的守护人");
        }
    }

    private static void notifyGuardians(AppServer s, Move move, int msgType, String what) {
        Users.User owner = s.users().byUid(move.uid);
        String name = owner == null || owner.name.isEmpty() ? "你守护的人" : owner.name;
        for (SafetyRoutes.Relation rel : SafetyRoutes.of(s).relations) {
            if (rel.status == 2 && rel.targetUid.equals(move.uid)) {
                Map<String, Object> extra = new LinkedHashMap<>();
                extra.put("move_id", move.id);
                extra.put("target_id", move.uid);
                extra.put("event_id", move.points.size() > 0
                        ? move.points.get(move.points.size() - 1).get("event_id") : 0);
                MessageRoutes.of(s).push(rel.observerUid, "安全护航", name + what, msgType, CATEGORY, extra);
            }
        }
    }

    private void end(Move move, boolean arrived, JsonObject pos) {
        long now = AppServer.seconds();
        JsonObject endPos = pos != null && pos.has("lat") ? stamped(pos, now) : move.currPos;
        move.status = arrived ? 100 : 110;
        move.arriveTime = now;
        move.currPos = endPos;
        addPoint(move, endPos, EVENT_END, arrived ? "已到达" : "结束护航");
    }

    private Map<String, Object> addPoint(Move move, JsonObject pos, int eventType, String desc) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("pos", pos);
        point.put("event_id", eventType == 0 ? 0 : nextEventId.getAndIncrement());
        point.put("event_type", eventType);
        point.put("event_desc", desc);
        point.put("file_type", 0);
        move.points.add(point);
        return point;
    }

    private Move ownMove(Request r) throws ApiError {
        Users.User user = r.requireUser();
        Move move = byId.get(r.pathParam("id"));
        if (move == null || !move.uid.equals(user.uid)) {
            throw new ApiError(404, "行程不存在");
        }
        return move;
    }

    /** The position as the app sent it, with the time the server received it (s) when it has none. */
    private static JsonObject stamped(JsonObject pos, long now) {
        JsonObject copy = pos == null ? new JsonObject() : pos.deepCopy();
        if (!copy.has("time") || copy.get("time").getAsLong() == 0) {
            copy.addProperty("time", now);
        }
        return copy;
    }

    private static JsonObject json(Request r, String name) {
        String text = r.param(name);
        if (text == null || text.isEmpty()) {
            return null;
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
