package com.pelnora.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Home services and information: coupons (redeem codes the server holds, a user's coupons),
 * points and their records, deblocking applications, the news the server holds (types, pages,
 * likes), the discover feed and categories, and each user's comments and likes.
 */
public final class InfoRoutes implements Routes {

    /** One news item; likes counted over all users (the users themselves: uids repeat across servers). */
    static final class News {
        final int id;
        final String type;
        final String title;
        final String colour;
        /** The city (Baidu city code) the item is local news of; null for news of everywhere. */
        final String city;
        /** The feed row it is drawn as: 1 one picture, 3 three, 5 a big one. */
        final int row;
        final Set<Users.User> likedBy = ConcurrentHashMap.newKeySet();

        News(int id, String type, String title, String colour, String city, int row) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.colour = colour;
            this.city = city;
            this.row = row;
        }
    }

    /** A coupon of a user: 1 usable, 2 used, 3 expired. */
    static final class Coupon {
        final int id;
        volatile int status;
        final String expires;

        Coupon(int id, int status, String expires) {
            this.id = id;
            this.status = status;
            this.expires = expires;
        }
    }

    static final String[][] NEWS_TYPES = {{"1", "警方动态"}, {"2", "安全提示"}};

    final List<News> news = new CopyOnWriteArrayList<>();
    /** The redeem codes, each good once per user, and the days until the coupon it adds expires. */
    final Map<String, Integer> redeemCodes = new ConcurrentHashMap<>();
    private volatile int nextCouponId = 1;

    InfoRoutes() {
        // type, title, colour, city (131 Beijing, 179 Hangzhou, null everywhere), feed row
        String[][] items = {
                {"1", "市公安局开展夏季治安巡查", "3F7FD8", "131", "1"},
                {"1", "交警部门发布假期出行提示", "5C9C3C", "131", "3"},
                {"1", "民警帮助走失老人回家", "F09A2B", "179", "5"},
                {"2", "警惕冒充客服退款诈骗", "D84B3F", null, "1"},
                {"2", "电动车充电安全须知", "7A5BD0", null, "1"},
        };
        for (int i = 0; i < items.length; i++) {
            news.add(new News(i + 1, items[i][0], items[i][1], items[i][2], items[i][3], Integer.parseInt(items[i][4])));
        }
        redeemCodes.put("PN2026A", 30);
        redeemCodes.put("PN2026B", 60);
    }

    @Override
    public void register(AppServer s) {
        registerNews(s);
        registerDiscover(s);
        registerCoupons(s);
        registerPoints(s);

        // a deblocking (violation unlock) application: kept with its applicant
        s.route("POST", "violation/unlock", r -> {
            Users.User user = r.requireUser();
            JsonObject body = r.json();
            if (!body.has("carNos") || body.get("carNos").getAsString().isEmpty()) {
                throw new ApiError(1, "请填写车牌号");
            }
            Map<String, Object> application = new LinkedHashMap<>();
            for (String key : body.keySet()) {
                application.put(key, body.get(key).isJsonNull() ? null : body.get(key).getAsString());
            }
            unlockApplications(user).add(application);
            return null;
        });
    }

    /** A user's deblocking applications: the fields of each body. */
    public static List<Map<String, Object>> unlockApplications(Users.User user) {
        return user.list("info_unlocks");
    }

    // ---- news (the old request stack: news/type/list, news/list/{area}/{type}, news/{point}/{id})

    private void registerNews(AppServer s) {
        // registered before news/{point}/{id}, which has as many segments; the area is the server's own
        s.route("POST", "news/type/list", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (String[] type : NEWS_TYPES) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", type[0]);
                t.put("type_name", type[1]);
                types.add(t);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("area_code", "330100");
            data.put("news_type", types);
            return data;
        });

        s.route("GET", "news/list/{area}/{type}", r -> {
            int num = r.intParam("num", 10);
            int page = Math.max(1, r.intParam("page", 1));
            List<News> ofType = new ArrayList<>();
            for (News n : news) {
                if (n.type.equals(r.pathParam("type"))) {
                    ofType.add(n);
                }
            }
            Users.User user = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (News n : AppServer.slice(ofType, (page - 1) * num, num)) {
                list.add(newsItem(r, n, user));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", page);
            data.put("news_list", list);
            return data;
        });

        // the page a news item's content names
        s.route("GET", "news/page/{id}", r -> {
            News n = newsById(r.pathParam("id").replace(".html", ""));
            if (n == null) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + n.title + "</title></head><body><h3>"
                    + n.title + "</h3><p>" + n.title + "。</p></body></html>";
            return Raw.html(html);
        });

        // like (point 1) or unlike (point 0) a news item
        s.route("POST", "news/{point}/{id}", r -> {
            Users.User user = r.requireUser();
            News n = newsById(r.pathParam("id"));
            if (n == null) {
                throw new ApiError(1, "新闻不存在");
            }
            List<Object[]> likes = likes(user);
            if ("1".equals(r.pathParam("point"))) {
                if (n.likedBy.add(user)) {
                    likes.add(0, new Object[]{n, System.currentTimeMillis()});
                }
            } else {
                n.likedBy.remove(user);
                likes.removeIf(l -> l[0] == n);
            }
            return null;
        });
    }

    private News newsById(String id) {
        for (News n : news) {
            if (String.valueOf(n.id).equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static Map<String, Object> newsItem(Request r, News n, Users.User user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("news_id", n.id);
        item.put("time", "2026-12-" + (10 + n.id) + " 09:00");
        item.put("title", n.title);
        item.put("keywords", "");
        item.put("summary_image", r.baseUrl() + "img/banner_" + n.colour + ".png");
        item.put("content", r.baseUrl() + "news/page/" + n.id + ".html");
        item.put("follow_num", 0);
        item.put("liked", user != null && n.likedBy.contains(user) ? 1 : 0);
        item.put("like_num", n.likedBy.size());
        return item;
    }

    /** A user's liked news, newest first: {News, time}. */
    private static List<Object[]> likes(Users.User user) {
        return user.list("info_likes");
    }

    /** A user's comments on the news: two, made on the first two items when first asked for. */
    @SuppressWarnings("unchecked")
    private List<Object[]> comments(Users.User user) {
        return (List<Object[]>) user.data.computeIfAbsent("info_comments", k -> {
            List<Object[]> list = new CopyOnWriteArrayList<>();
            list.add(new Object[]{news.get(1), "出行前看看路况，很实用", System.currentTimeMillis() - 3_600_000L});
            list.add(new Object[]{news.get(3), "家里老人一定要提醒", System.currentTimeMillis() - 86_400_000L});
            return list;
        });
    }

    // ---- discover: categories, the hand-parsed feed, the user's counters, comments and likes

    private void registerDiscover(AppServer s) {
        s.route("GET", "discover/category", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] names = {"推荐", "本地"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("category_id", i + 1);
                c.put("category_name", names[i]);
                list.add(c);
            }
            return list;
        });

        // {news_list[{news_type, is_ads, webview_theme, news: "<JSON text>"}], last_id}: one page of
        // a category's items, ten from last_id (the offset handed out with the page before), last_id
        // "END" with the page that holds the last item. 本地 (2) is the news of the asker's
        // city (city_code), the other categories (Home asks 0) all the server's items, each in its
        // own row type. The first page of a discover category (not Home's 0) starts with the hot
        // search row (13): all the server's items, most liked first.
        s.route("GET", "discover/news", r -> {
            String city = r.param("city_code");
            int category = r.intParam("category_id", 0);
            List<News> items = new ArrayList<>();
            for (News n : news) {
                if (category != 2 || (n.city != null && n.city.equals(city))) {
                    items.add(n);
                }
            }
            int from = r.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            // the row shows three links
            if (from == 0 && category != 0 && news.size() >= 3) {
                List<News> ranked = new ArrayList<>(news);
                ranked.sort((a, b) -> b.likedBy.size() - a.likedBy.size());
                List<Map<String, Object>> recommend = new ArrayList<>();
                for (News n : ranked) {
                    Map<String, Object> link = new LinkedHashMap<>();
                    link.put("title", n.title);
                    link.put("visit_url", r.baseUrl() + "news/page/" + n.id + ".html");
                    link.put("status", n.likedBy.isEmpty() ? 1 : 2);
                    recommend.add(link);
                }
                Map<String, Object> inner = new LinkedHashMap<>();
                inner.put("recommend", recommend);
                list.add(feedItem(13, inner));
            }
            List<News> page = AppServer.slice(items, from, 10);
            for (News n : page) {
                Map<String, Object> inner = new LinkedHashMap<>();
                inner.put("title", n.title);
                inner.put("visit_url", r.baseUrl() + "news/page/" + n.id + ".html");
                List<String> cover = new ArrayList<>();
                for (int k = 0; k < (n.row == 3 ? 3 : 1); k++) {
                    cover.add(r.baseUrl() + "img/banner_" + n.colour + ".png");
                }
                inner.put("cover", cover);
                inner.put("visit_count", String.valueOf(100 + n.likedBy.size()));
                list.add(feedItem(n.row, inner));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("news_list", list);
            data.put("last_id", from + page.size() >= items.size() ? "END" : String.valueOf(from + page.size()));
            return data;
        });

        // the personal centre asks signed out too: no counts and no coupon entry then
        s.route("GET", "discover/user/status", r -> {
            Users.User user = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("comment_count", user == null ? 0 : comments(user).size());
            data.put("like_count", user == null ? 0 : likes(user).size());
            data.put("coupon", user == null ? 0 : 1);
            return data;
        });

        // discover/user/comment and discover/user/like: ten a page; last_id is where the next page
        // starts, "END" with the empty page after the last (the app takes END as "no more")
        s.route("GET", "discover/user/{type}", r -> {
            Users.User user = r.requireUser();
            boolean isComment = "comment".equals(r.pathParam("type"));
            List<Object[]> all = isComment ? comments(user) : likes(user);
            int from = r.intParam("last_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] entry : AppServer.slice(all, from, 10)) {
                News n = (News) entry[0];
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("avatar", user.avatar);
                c.put("user_name", user.name);
                c.put("comment_time", String.valueOf((Long) entry[isComment ? 2 : 1] / 1000));
                c.put("content", isComment ? entry[1] : "");
                c.put("cover", r.baseUrl() + "img/banner_" + n.colour + ".png");
                c.put("like_count", String.valueOf(n.likedBy.size()));
                c.put("published", 1);
                c.put("title", n.title);
                c.put("visit_url", r.baseUrl() + "news/page/" + n.id + ".html");
                list.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("last_id", list.isEmpty() ? "END" : String.valueOf(from + list.size()));
            data.put("comment_list", list);
            return data;
        });
    }

    private static Map<String, Object> feedItem(int type, Map<String, Object> inner) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("news_type", type);
        item.put("is_ads", 0);
        item.put("webview_theme", 0);
        item.put("news", AppServer.GSON.toJson(inner));
        return item;
    }

    // ---- coupons

    /** A user's coupons; a new user has two usable ones, one used and one expired. */
    @SuppressWarnings("unchecked")
    private List<Coupon> coupons(Users.User user) {
        return (List<Coupon>) user.data.computeIfAbsent("info_coupons", k -> {
            List<Coupon> list = new CopyOnWriteArrayList<>();
            list.add(new Coupon(newCouponId(), 1, day(30)));
            list.add(new Coupon(newCouponId(), 1, day(60)));
            list.add(new Coupon(newCouponId(), 2, day(10)));
            list.add(new Coupon(newCouponId(), 3, day(-5)));
            return list;
        });
    }

    private synchronized int newCouponId() {
        return nextCouponId++;
    }

    private static String day(int fromToday) {
        return AppServer.time("yyyy-MM-dd", System.currentTimeMillis() + fromToday * 86_400_000L);
    }

    private void registerCoupons(AppServer s) {
        // couponStatus 1: the usable coupons; 0: the used and expired ones
        s.route("GET", "coupon/list", r -> {
            Users.User user = r.requireUser();
            boolean usable = "1".equals(r.param("couponStatus"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Coupon c : coupons(user)) {
                if ((c.status == 1) == usable) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("id", c.id);
                    bean.put("couponStatus", c.status);
                    bean.put("couponExpireDayEndStr", c.expires);
                    list.add(bean);
                }
            }
            return list;
        });

        s.route("POST", "coupon/redeem", r -> {
            Users.User user = r.requireUser();
            String code = Request.string(r.json(), "couponRedeemCode").trim();
            Integer days = redeemCodes.get(code);
            @SuppressWarnings("unchecked")
            Set<String> redeemed = (Set<String>) user.data.computeIfAbsent("info_redeemed", k -> ConcurrentHashMap.newKeySet());
            if (days == null || !redeemed.add(code)) {
                throw new ApiError(1, "兑换码无效或已使用");
            }
            coupons(user).add(0, new Coupon(newCouponId(), 1, day(days)));
            return null;
        });
    }

    // ---- points

    /** A user's point records, newest first: {point, desc, date}. */
    @SuppressWarnings("unchecked")
    private static List<String[]> pointRecords(Users.User user) {
        return (List<String[]>) user.data.computeIfAbsent("info_points", k -> {
            List<String[]> list = new CopyOnWriteArrayList<>();
            list.add(new String[]{"+20", "完善个人信息", day(-1)});
            list.add(new String[]{"+10", "每日签到", day(-2)});
            list.add(new String[]{"+10", "每日签到", day(-3)});
            return list;
        });
    }

    private void registerPoints(AppServer s) {
        s.route("GET", "point/info", r -> {
            Users.User user = r.requireUser();
            int total = 0;
            for (String[] record : pointRecords(user)) {
                total += Integer.parseInt(record[0].replace("+", ""));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_point", total);
            data.put("obtained_point", total);
            data.put("un_obtained_point", 30);
            data.put("url_lotto", r.baseUrl() + "h5/point/lotto.html");
            data.put("url_gift", r.baseUrl() + "h5/point/gift.html");
            data.put("url_charge", r.baseUrl() + "h5/point/charge.html");
            data.put("url_flow", r.baseUrl() + "h5/point/flow.html");
            data.put("url_rule", r.baseUrl() + "h5/point/rule.html");
            List<Map<String, Object>> tasks = new ArrayList<>();
            String[][] list = {{"每日签到", "签到", "gopage://news", "10"},
                    {"绑定车辆", "去绑定", "gopage://wzcxlist", "20"}};
            for (String[] t : list) {
                Map<String, Object> task = new LinkedHashMap<>();
                task.put("desc", t[0]);
                task.put("button", t[1]);
                task.put("url", t[2]);
                task.put("point", t[3]);
                tasks.add(task);
            }
            data.put("point_tasks", tasks);
            return data;
        });

        // ten a page from next_id; next_id "END" with the empty page after the last
        s.route("GET", "point/records", r -> {
            List<String[]> all = pointRecords(r.requireUser());
            int from = r.intParam("next_id", 0);
            List<Map<String, Object>> records = new ArrayList<>();
            for (String[] point : AppServer.slice(all, from, 10)) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("point", point[0]);
                record.put("desc", point[1]);
                record.put("date", point[2]);
                records.add(record);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("next_id", records.isEmpty() ? "END" : String.valueOf(from + records.size()));
            data.put("records", records);
            return data;
        });
    }
}
