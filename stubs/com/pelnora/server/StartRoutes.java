package com.pelnora.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The start-up routes: app activity and version (common/active), the variable web pages
 * (common/urls), the service icons per city (v2/common/icon), the home banner, the launch image and
 * the pop-up activity, the signed-in user's profile, and the app's plain pages (agreements, points
 * pages, 常见问题). Icon and banner images are small PNGs this server draws and serves itself
 * (img/{name}.png), so every image URL points back at it.
 */
public final class StartRoutes implements Routes {

    /** The version the server announces; an app at an older version is offered the update. */
    volatile String latestVersion = "1.1.0";
    volatile boolean forceUpgrade;
    volatile String features = "";
    /** The launch ad: 0 image (image_url), 1 GDT, 2 Baidu, 3 voice; null image_url and 0 = none. */
    volatile int launchAdType;
    volatile String launchImage = "img/launch_3F7FD8.png";
    volatile String launchUrl = "gopage://news";
    /** The pop-up activity on the home screen (null image = none). */
    volatile String activityImage;
    volatile String activityUrl = "gopage://news";

    /** The start routes of a server (to set the pop-up activity). */
    public static StartRoutes of(AppServer s) {
        return s.feature(StartRoutes.class);
    }

    /** Shows a pop-up activity on the home screen: an image (img/ name) leading to url; null = none. */
    public void popup(String image, String url) {
        activityImage = image;
        activityUrl = url;
    }

    /** How often each action id was reported (common/stat). */
    final Map<String, Integer> stats = new ConcurrentHashMap<>();

    /** Icons per city name; cities not listed get the default set. */
    final Map<String, List<String[]>> cityIcons = new ConcurrentHashMap<>();

    /** title, gopage host, colour of the drawn icon. */
    static final String[][] DEFAULT_ICONS = {
            {"交通违法查询", "wzcxlist", "3F7FD8"},
            {"便捷挪车", "nuoche", "F09A2B"},
            {"身份验证", "sfzyz", "3AAE6A"},
            {"安全出行", "aqcx", "D84B3F"},
            {"出入境服务", "cjrfw", "7A5BD0"},
            {"报警举报", "bjjb", "E0443C"},
            {"新闻快讯", "news", "2AA6C0"},
            {"更多服务", "more", "888888"},
    };

    /**
     * module name, then its icons as title/host/colour: one for each screen the app's router
     * (icons/WebUrlRouter) opens by a gopage host alone, but Home itself, this list and the login
     * (bjnc opens nuoche's screen; sfxx needs the person, checkface a web page).
     */
    static final Object[][] MORE_MODULES = {
            {"交通服务", new String[][]{
                    {"交通违法查询", "wzcxlist", "3F7FD8"},
                    {"添加车辆", "wzcx", "3A6FC0"},
                    {"便捷挪车", "nuoche", "F09A2B"},
                    {"驾照查分", "jzcf", "4F8FE8"},
                    {"车辆年检", "clnj", "5C9C3C"}}},
            {"公共安全", new String[][]{
                    {"报警举报", "bjjb", "E0443C"},
                    {"安全出行", "aqcx", "D84B3F"},
                    {"走失儿童", "lost_child", "C0602A"},
                    {"悬赏通缉", "report", "8C2A2A"},
                    {"电话反诈骗", "dhfzp", "A03C8C"},
                    {"扫一扫", "qrcode", "4A4A4A"}}},
            {"政务服务", new String[][]{
                    {"身份验证", "sfzyz", "3AAE6A"},
                    {"实名认证", "smrz", "2E9E5A"},
                    {"出入境服务", "cjrfw", "7A5BD0"},
                    {"办事指南", "bszn", "2A8A80"},
                    {"新闻快讯", "news", "2AA6C0"},
                    {"意见反馈", "feedback", "6A6A9A"},
                    {"应用下载", "download", "3A8AD0"}}},
    };

    StartRoutes() {
        // Beijing's home screen offers the service guide in place of the news.
        List<String[]> beijing = new ArrayList<>(Arrays.asList(DEFAULT_ICONS));
        beijing.set(6, new String[]{"办事指南", "bszn", "2A8A80"});
        cityIcons.put("北京市", beijing);
    }

    @Override
    public void register(AppServer s) {
        s.route("GET", "common/active", r -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("latest", latestVersion);
            version.put("force_upgrade", forceUpgrade);
            version.put("features", features);
            version.put("url", r.baseUrl() + "download/app.apk");
            Map<String, Object> data = new LinkedHashMap<>();
            Users.User user = r.user();
            Object unread = user == null ? null : user.data.get("message_count");
            data.put("message_count", unread == null ? 0 : unread);
            data.put("latest_move_id", "");
            data.put("signal", "");
            data.put("sms_alarm_number", "12110");
            // the 110 SMS: the second text when there is no fix, the third (with the placeholders
            // EmergencyAlarmManager fills: name, gender, place, position, what happened) with one
            data.put("sms_alarm_text", "");
            data.put("sms_alarm_text2", "我遇到危险，请求帮助！位置未知，请回电。");
            data.put("sms_alarm_text3", "我是{user_name}（{gender}），在{loc_name}（{lat},{lng}）遇到危险，请求帮助！{extra}");
            data.put("hkm", 1);
            data.put("version", version);
            return data;
        });

        // the variable web pages: an address only for the one page this server serves, a search
        // record's (type 8); the entry/exit hub's query and visa then open the app's own screens,
        // and pay (type 3), which opens the app's scan screen, is only shown
        s.route("GET", "common/urls", r -> {
            List<Map<String, Object>> urls = new ArrayList<>();
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("type", 3);
            pay.put("is_show", 1);
            urls.add(pay);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("type", 8);
            record.put("url", r.baseUrl() + "ja/entry_exit/record.html");
            urls.add(record);
            return urls;
        });

        s.route("GET", "v2/common/icon", r -> {
            String city = r.param("city");
            List<String[]> home = city == null ? null : cityIcons.get(city);
            if (home == null) {
                home = Arrays.asList(DEFAULT_ICONS);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("home_icon", icons(r, home));
            List<Map<String, Object>> more = new ArrayList<>();
            for (Object[] module : MORE_MODULES) {
                Map<String, Object> ex = new LinkedHashMap<>();
                ex.put("module_name", module[0]);
                ex.put("icon_data", icons(r, Arrays.asList((String[][]) module[1])));
                more.add(ex);
            }
            bean.put("more_icon", more);
            bean.put("icon_background", r.baseUrl() + "img/icon_bg_FFFFFF.png");
            return bean;
        });

        s.route("GET", "banner", r -> {
            List<Map<String, Object>> banners = new ArrayList<>();
            String[][] items = {
                    {"平安出行 一键挪车", "gopage://nuoche", "3F7FD8"},
                    {"防范电信诈骗", "gopage://dhfzp", "D84B3F"},
            };
            for (String[] item : items) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("image_url", r.baseUrl() + "img/banner_" + item[2] + ".png");
                banner.put("banner_type", 0);
                banner.put("url", item[1]);
                banner.put("title", item[0]);
                banners.add(banner);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("banners", banners);
            return bean;
        });

        s.route("GET", "common/launchimage", r -> ad(launchAdType, launchImage == null ? null : r.baseUrl() + launchImage, launchUrl));

        s.route("GET", "common/activity", r -> ad(0, activityImage == null ? null : r.baseUrl() + activityImage, activityUrl));

        s.route("GET", "profile", r -> {
            Users.User user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            Object realName = user.data.get("real_name");
            data.put("real_name", realName == null ? "" : realName);
            data.put("user_name", user.name);
            data.put("avatar", user.avatar);
            data.put("gender", user.gender);
            return data;
        });

        // action statistics (ActionStat): counted per action id
        s.route("POST", "common/stat", r -> {
            stats.merge(r.param("action_id"), 1, Integer::sum);
            return null;
        });

        // the agreements ServerAgreementActivity shows: service, user, saveout
        s.route("GET", "h5/agreement/{page}", r -> {
            String page = r.pathParam("page").replace(".html", "");
            String title = "user".equals(page) ? "用户协议" : "saveout".equals(page) ? "平安出行服务协议" : "服务协议";
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>使用本应用即表示您同意本协议。</p></body></html>";
            return Raw.html(html);
        });

        // the app's pages under h5/2/app: the points pages (lottery, exchanges, rules) and 常见问题
        String[][] appPages = {{"app_lottery_9", "积分抽奖"}, {"app_exchange_flow", "流量兑换"}, {"app_exchange_tel", "话费兑换"},
                {"app_exchange_true", "积分兑换"}, {"app_point_rule", "积分规则"}, {"cjwt", "常见问题"}};
        for (String[] page : appPages) {
            s.route("GET", "h5/2/app/" + page[0] + ".html", r -> {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h3>"
                        + page[1] + "</h3></body></html>";
                return Raw.html(html);
            });
        }

        // the images of icons and banners: a plain square of the colour the name ends with
        s.route("GET", "img/{name}", r -> {
            String name = r.pathParam("name");
            int us = name.lastIndexOf('_');
            int dot = name.lastIndexOf('.');
            int rgb;
            try {
                rgb = Integer.parseInt(name.substring(us + 1, dot < 0 ? name.length() : dot), 16);
            } catch (RuntimeException e) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            if (name.startsWith("icon")) {
                return new Raw("image/png", Raw.png(48, 48, rgb));
            }
            return new Raw("image/png", name.startsWith("banner") ? Raw.png(160, 60, rgb) : Raw.png(90, 160, rgb));
        });
    }

    private static Map<String, Object> ad(int type, String image, String url) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("ad_type", type);
        bean.put("image_url", image == null ? "" : image);
        bean.put("url", url);
        bean.put("title", "");
        return bean;
    }

    private static List<Map<String, Object>> icons(Request r, List<String[]> list) {
        List<Map<String, Object>> icons = new ArrayList<>();
        for (String[] icon : list) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("icon_url", r.baseUrl() + "img/icon_" + icon[1] + "_" + icon[2] + ".png");
            map.put("icon_title", icon[0]);
            map.put("action_url", "gopage://" + icon[1]);
            map.put("action_type", 0);
            icons.add(map);
        }
        return icons;
    }
}
