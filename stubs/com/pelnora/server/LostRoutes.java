package com.pelnora.server;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lost children and their clues, the wanted list and its clues.
 * <p>
 * Lost children: seeded reports (one already found), new reports, clues per report (newest first),
 * photos uploaded one at a time and then attached to a report or clue by their ids, withdrawing
 * one's own report (it then answers 6072). Wanted: a seeded list of warrants filtered by the
 * issuing unit's city, census place, rank and bounty range, paged by the last id shown; the
 * sightings a user sends per warrant, with up to four images; a warrant the user reported on
 * carries flag 1 for them.
 */
public final class LostRoutes implements Routes {

    static final int PAGE = 10;

    /** A lost-child report. */
    static final class Child {
        final String id;
        final String ownerUid;
        final String name;
        final int sex;
        final int age;
        final String lostTime;
        final String lostLoc;
        final String extraInfo;
        final List<String> files;
        volatile int status;
        volatile boolean cancelled;
        final List<Clue> clues = new CopyOnWriteArrayList<>();

        Child(String id, String ownerUid, String name, int sex, int age, String lostTime, String lostLoc,
              String extraInfo, List<String> files) {
            this.id = id;
            this.ownerUid = ownerUid;
            this.name = name;
            this.sex = sex;
            this.age = age;
            this.lostTime = lostTime;
            this.lostLoc = lostLoc;
            this.extraInfo = extraInfo;
            this.files = files;
        }
    }

    /** A clue reported for a lost child. */
    static final class Clue {
        final String id;
        final String uid;
        final String name;
        final String phone;
        final String time;
        final String location;
        final String extraInfo;
        final List<String> files;

        Clue(String id, String uid, String name, String phone, String time, String location, String extraInfo,
             List<String> files) {
            this.id = id;
            this.uid = uid;
            this.name = name;
            this.phone = phone;
            this.time = time;
            this.location = location;
            this.extraInfo = extraInfo;
            this.files = files;
        }
    }

    /** An uploaded photo: who sent it and, once attached, the report or clue it belongs to. */
    static final class Photo {
        final String uid;
        final byte[] data;
        volatile String owner;

        Photo(String uid, byte[] data) {
            this.uid = uid;
            this.data = data;
        }
    }

    /** A warrant of the wanted list. */
    static final class Warrant {
        final Map<String, Object> item = new LinkedHashMap<>();
        final String unit;
        /** uid -> that user's sightings */
        final Map<String, List<Map<String, Object>>> sightings = new ConcurrentHashMap<>();
        final Map<String, byte[]> images = new ConcurrentHashMap<>();

        Warrant(String unit) {
            this.unit = unit;
        }

        String id() {
            return (String) item.get("id");
        }
    }

    private final Map<String, Child> children = new ConcurrentHashMap<>();
    private final List<Child> childOrder = new CopyOnWriteArrayList<>();
    private final Map<String, Photo> photos = new ConcurrentHashMap<>();
    private final List<Warrant> warrants = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextId = new AtomicInteger(1000);

    @Override
    public void register(AppServer s) {
        seed();

        // ---- lost children ----

        s.route("*", "lost/children", r -> childList(r, null));

        s.route("*", "lost/child/my/report", r -> childList(r, r.requireUser()));

        s.route("*", "lost/child/{id}/detail", r -> {
            Users.User user = r.user();
            Child c = openChild(r.pathParam("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lost_id", c.id);
            data.put("files", String.join(",", c.files));
            data.put("name", c.name);
            data.put("sex", c.sex);
            data.put("age", c.age);
            data.put("lost_time", c.lostTime);
            data.put("lost_loc", c.lostLoc);
            data.put("extra_info", c.extraInfo);
            data.put("status", c.status);
            data.put("is_owner", user != null && user.uid.equals(c.ownerUid) ? 1 : 0);
            if (!c.clues.isEmpty()) {
                data.put("clue", clueJson(c.clues.get(c.clues.size() - 1), user));
            }
            return data;
        });

        s.route("*", "lost/child/{id}/clues", r -> {
            Users.User user = r.user();
            Child c = openChild(r.pathParam("id"));
            List<Clue> newest = new ArrayList<>(c.clues);
            Collections.reverse(newest);
            List<Object> page = new ArrayList<>();
            for (Clue clue : page(r, newest)) {
                page.add(clueJson(clue, user));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("clues", page);
            return data;
        });

        s.route("POST", "lost/child/file/upload", r -> {
            Users.User user = r.requireUser();
            Request.FilePart img = r.file("img");
            if (img == null || img.data.length == 0) {
                throw new ApiError(7201, "请选择图片");
            }
            String id = "f" + nextId.incrementAndGet();
            photos.put(id, new Photo(user.uid, img.data));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("file_id", id);
            return data;
        });

        s.route("*", "lost/child/{id}/clue/report", r -> {
            Users.User user = r.requireUser();
            Child c = openChild(r.pathParam("id"));
            if (c.status == 1) {
                throw new ApiError(6072, "该儿童已找到，感谢您的关注");
            }
            String location = r.param("location");
            String extra = r.param("extra_info");
            if (isEmpty(location) || isEmpty(extra)) {
                throw new ApiError(7202, "请填写发现地点和线索描述");
            }
            String id = "c" + nextId.incrementAndGet();
            List<String> files = attach(user, r.param("files"), id);
            String time = isEmpty(r.param("time"))
                    ? AppServer.time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()) : r.param("time");
            c.clues.add(new Clue(id, user.uid, nonNull(r.param("name")), nonNull(r.param("phone")), time,
                    location, extra, files));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("clue_id", id);
            return data;
        });

        s.route("*", "lost/child/report", r -> {
            Users.User user = r.requireUser();
            String name = r.param("name");
            String location = r.param("location");
            if (isEmpty(name) || isEmpty(location) || isEmpty(r.param("time"))) {
                throw new ApiError(7203, "请填写儿童姓名、走失时间和地点");
            }
            String id = String.valueOf(nextId.incrementAndGet());
            List<String> files = attach(user, r.param("files"), id);
            Child c = new Child(id, user.uid, name, r.intParam("sex", 0), r.intParam("age", 0),
                    r.param("time"), location, nonNull(r.param("extra_info")), files);
            children.put(id, c);
            childOrder.add(0, c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lost_id", id);
            return data;
        });

        s.route("*", "lost/child/{id}/cancel", r -> {
            Users.User user = r.requireUser();
            Child c = openChild(r.pathParam("id"));
            if (!user.uid.equals(c.ownerUid)) {
                throw new ApiError(7204, "只能撤销自己发布的信息");
            }
            c.cancelled = true;
            return null;
        });

        // a photo of a report or of a clue: the id it is asked under must be the one it belongs to
        s.route("GET", "lost/child/{id}/file/{file}", r -> {
            Photo p = photos.get(r.pathParam("file"));
            if (p == null || !r.pathParam("id").equals(p.owner)) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            return new Raw("image/png", p.data);
        });

        // ---- the wanted list ----

        s.route("*", "warrants", r -> {
            Users.User user = r.user();
            String unit = r.param("unit");
            String addr = r.param("addr");
            String q = r.param("q");
            int rank = r.intParam("rank", 0);
            int bountyRange = r.intParam("bounty_range", 0);
            List<Warrant> matching = new ArrayList<>();
            for (Warrant w : warrants) {
                Map<String, Object> item = w.item;
                if (!isEmpty(unit) && !w.unit.contains(unit)) {
                    continue;
                }
                if (!isEmpty(addr) && !((String) item.get("birth_addr")).contains(addr)) {
                    continue;
                }
                if (rank > 0 && (Integer) item.get("rank") != rank) {
                    continue;
                }
                if (bountyRange > 0 && bountyRange(w) != bountyRange) {
                    continue;
                }
                if (!isEmpty(q) && !((String) item.get("target_name")).contains(q)
                        && !((String) item.get("case_no")).contains(q)) {
                    continue;
                }
                matching.add(w);
            }
            return warrantPage(r, matching, user);
        });

        // the warrants the user sent a sighting for
        s.route("*", "warrants/clues", r -> {
            Users.User user = r.requireUser();
            List<Warrant> reported = new ArrayList<>();
            for (Warrant w : warrants) {
                if (w.sightings.containsKey(user.uid)) {
                    reported.add(w);
                }
            }
            return warrantPage(r, reported, user);
        });

        s.route("*", "warrant/{id}/grouped", r -> {
            Users.User user = r.requireUser();
            Warrant w = warrant(r.pathParam("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("warrant", item(r, w, user));
            List<Map<String, Object>> mine = w.sightings.get(user.uid);
            data.put("clues", mine == null ? new ArrayList<>() : mine);
            return data;
        });

        s.route("*", "warrant/{id}/report_at_once", r -> {
            Users.User user = r.requireUser();
            Warrant w = warrant(r.pathParam("id"));
            String text = r.param("text");
            if (isEmpty(text)) {
                throw new ApiError(7211, "请填写线索内容");
            }
            List<String> imgs = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                Request.FilePart img = r.file("img" + i);
                if (img != null && img.data.length > 0) {
                    String name = "s" + nextId.incrementAndGet() + ".png";
                    w.images.put(name, img.data);
                    imgs.add(name);
                }
            }
            Map<String, Object> sighting = new LinkedHashMap<>();
            sighting.put("text", text);
            String pos = r.param("pos");
            sighting.put("pos", isEmpty(pos) ? null : AppServer.GSON.fromJson(pos, Map.class));
            sighting.put("imgs", imgs);
            sighting.put("real_name", nonNull(r.param("real_name")));
            sighting.put("phone_number", nonNull(r.param("phone_number")));
            w.sightings.computeIfAbsent(user.uid, k -> new CopyOnWriteArrayList<>()).add(sighting);
            return null;
        });

        // a warrant's photo ("head.png") or a sighting's image
        s.route("GET", "warrant/{id}/file/{name}", r -> {
            Warrant w = warrant(r.pathParam("id"));
            byte[] data = w.images.get(r.pathParam("name"));
            if (data == null) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            return new Raw("image/png", data);
        });
    }

    // ---- lost children ----

    private Object childList(Request r, Users.User mine) {
        Users.User user = r.user();
        List<Child> shown = new ArrayList<>();
        for (Child c : childOrder) {
            if (!c.cancelled && (mine == null || mine.uid.equals(c.ownerUid))) {
                shown.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Child c : page(r, shown)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("lost_id", c.id);
            row.put("file_id", c.files.isEmpty() ? "" : c.files.get(0));
            row.put("name", c.name);
            row.put("age", c.age);
            row.put("sex", c.sex);
            row.put("is_owner", user != null && user.uid.equals(c.ownerUid) ? 1 : 0);
            row.put("lost_loc", c.lostLoc);
            row.put("lost_time", c.lostTime);
            row.put("status", c.status);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("children", rows);
        return data;
    }

    /** A report that can be shown: unknown is 7200, withdrawn 6072. */
    private Child openChild(String id) throws ApiError {
        Child c = children.get(id);
        if (c == null) {
            throw new ApiError(7200, "该走失儿童信息不存在");
        }
        if (c.cancelled) {
            throw new ApiError(6072, "该儿童已找到，发布者已撤销信息");
        }
        return c;
    }

    /** A clue as the app shows it; name and phone only for the report's owner or the clue's. */
    private Map<String, Object> clueJson(Clue clue, Users.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("clue_id", clue.id);
        boolean own = user != null && user.uid.equals(clue.uid);
        json.put("is_owner", own ? 1 : 0);
        json.put("name", clue.name);
        json.put("phone", clue.phone);
        json.put("report_time", clue.time);
        json.put("report_loc", clue.location);
        json.put("extra_info", clue.extraInfo);
        json.put("files", String.join(",", clue.files));
        return json;
    }

    /** Attaches the user's uploaded photos ("a,b") to a report or clue; 7205 for any other id. */
    private List<String> attach(Users.User user, String files, String owner) throws ApiError {
        List<String> ids = new ArrayList<>();
        if (isEmpty(files)) {
            return ids;
        }
        for (String id : files.split(",")) {
            Photo p = photos.get(id);
            if (p == null || !p.uid.equals(user.uid) || p.owner != null) {
                throw new ApiError(7205, "图片无效，请重新上传");
            }
            ids.add(id);
        }
        for (String id : ids) {
            photos.get(id).owner = owner;
        }
        return ids;
    }

    // ---- wanted ----

    private Warrant warrant(String id) throws ApiError {
        for (Warrant w : warrants) {
            if (w.id().equals(id)) {
                return w;
            }
        }
        throw new ApiError(7210, "通缉信息不存在");
    }

    /** The warrants after last_id, ten at a time. */
    private Object warrantPage(Request r, List<Warrant> list, Users.User user) {
        String lastId = r.param("last_id");
        int from = 0;
        if (!isEmpty(lastId)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id().equals(lastId)) {
                    from = i + 1;
                }
            }
        }
        List<Object> items = new ArrayList<>();
        for (Warrant w : AppServer.slice(list, from, PAGE)) {
            items.add(item(r, w, user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", list.size());
        data.put("has_more", from + PAGE < list.size() ? 1 : 0);
        data.put("warrants", items);
        return data;
    }

    /** A warrant for the user: its photo's full URL, flag 1 once they sent a sighting. */
    private static Map<String, Object> item(Request r, Warrant w, Users.User user) {
        Map<String, Object> item = new LinkedHashMap<>(w.item);
        item.put("head_img", r.baseUrl() + "warrant/" + w.id() + "/file/head.png");
        item.put("flag", user != null && w.sightings.containsKey(user.uid) ? 1 : 0);
        return item;
    }

    /** 1 below 10,000; 2 up to 50,000; 3 up to 100,000; 4 above (crime_filter_bonus). */
    private static int bountyRange(Warrant w) {
        int bounty = (Integer) w.item.get("bounty");
        if (bounty < 10000) {
            return 1;
        } else if (bounty <= 50000) {
            return 2;
        } else if (bounty <= 100000) {
            return 3;
        }
        return 4;
    }

    // ---- the seed ----

    private void seed() {
        seedChild("101", "system", "小明", 0, 5, "2026-12-08 16:20:00", "宁波市海曙区天一广场",
                "身穿红色羽绒服，蓝色牛仔裤，说宁波话", new Color(220, 120, 90), new Color(240, 200, 160));
        seedChild("102", "system", "朵朵", 1, 4, "2026-12-05 10:05:00", "宁波市鄞州区万达广场",
                "扎两个小辫，穿粉色外套", new Color(230, 140, 180));
        Child found = seedChild("103", "system", "乐乐", 0, 7, "2026-11-20 18:40:00", "宁波市江北区老外滩",
                "戴黄色帽子", new Color(120, 170, 220));
        found.status = 1;

        seedWarrant("W201", "A33020320260001", "张某某", "男", "1988-03-12", "浙江省宁波市海曙区", "175cm",
                "宁波市公安局", 1, 100000, "故意杀人", "偏瘦，左脸有痣", "左手腕有纹身", new Color(90, 90, 120));
        seedWarrant("W202", "A33021220260002", "李某", "男", "1979-07-01", "浙江省温州市鹿城区", "170cm",
                "杭州市公安局", 2, 50000, "抢劫", "中等身材", "右耳缺损", new Color(120, 90, 90));
        seedWarrant("W203", "A33020520260003", "王某某", "女", "1992-11-23", "江苏省苏州市姑苏区", "162cm",
                "宁波市公安局", 3, 20000, "诈骗", "长发，戴眼镜", "无", new Color(90, 120, 90));
        seedWarrant("W204", "A33010620260004", "赵某", "男", "1985-01-30", "浙江省宁波市鄞州区", "180cm",
                "杭州市公安局", 4, 5000, "盗窃", "寸头，微胖", "颈部有疤", new Color(100, 100, 100));
    }

    private Child seedChild(String id, String owner, String name, int sex, int age, String lostTime, String lostLoc,
                            String extra, Color... colours) {
        List<String> files = new ArrayList<>();
        for (Color colour : colours) {
            String fid = "f" + nextId.incrementAndGet();
            Photo p = new Photo(owner, Raw.png(60, 80, colour.getRGB()));
            p.owner = id;
            photos.put(fid, p);
            files.add(fid);
        }
        Child c = new Child(id, owner, name, sex, age, lostTime, lostLoc, extra, files);
        children.put(id, c);
        childOrder.add(c);
        return c;
    }

    private void seedWarrant(String id, String caseNo, String name, String gender, String birth, String birthAddr,
                             String height, String unit, int rank, int bounty, String desc, String character,
                             String marker, Color colour) {
        Warrant w = new Warrant(unit);
        Map<String, Object> item = w.item;
        item.put("id", id);
        item.put("case_no", caseNo);
        item.put("target_name", name);
        item.put("gender", gender);
        item.put("birth_date", birth);
        item.put("birth_date_hr", birth);
        item.put("birth_addr", birthAddr);
        item.put("height", height);
        item.put("idcard_no", "");
        item.put("phsy_character", character);
        item.put("sort_id", id);
        item.put("level", new String[]{"", "A级", "B级", "C级", "D级"}[rank]);
        item.put("issued_date", "2026-06-01");
        item.put("issued_date_hr", "2026年06月01日");
        item.put("bounty", bounty);
        item.put("case_desc", desc);
        item.put("status", 0);
        item.put("rank", rank);
        item.put("special_marker", marker);
        w.images.put("head.png", Raw.png(60, 80, colour.getRGB()));
        warrants.add(w);
    }

    // ---- helpers ----

    /** The page the request asks for: page from 0, num a page (PAGE when none). */
    private static <T> List<T> page(Request r, List<T> list) {
        int num = r.intParam("num", PAGE);
        int size = num > 0 ? num : PAGE;
        return AppServer.slice(list, Math.max(0, r.intParam("page", 0)) * size, size);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
