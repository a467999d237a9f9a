package com.pelnora.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Immigration and visa applications, the government service guide.
 * <ul>
 * <li>Entry/exit: the applications (acceptance number, ID number, holder, the steps done so far);
 * a progress query (ja/status) gives a sid whose result (ja/statusResult) is the application's
 * progress, and a signed-in user's query goes into his search records. After a query or check
 * that found nothing, the device (udid) must give the picture code: without one the answer is
 * 6077, with a wrong one 6005 and a new code.</li>
 * <li>Endorsement by post (签注): the passes (通行证) on record; ja/verify checks pass number, ID
 * number and picture code, its result is the pass holder's details or 100000 when the pass cannot
 * be endorsed online; ja/receipttbl lists the collection windows of an area; ja/commit files the
 * endorsement, its result is the receipt (code, window, costs) and a new application (type 41)
 * whose progress can then be queried.</li>
 * <li>Service guide: the guides of each area (organization, target, work theme, materials, flow
 * steps), grouped by theme page by page, filtered by area, department, target, theme and words of
 * the name; a guide's flow chart is a picture of its steps (ja/flowChart/serviceGuide/{id}.png).</li>
 * </ul>
 */
public final class GovRoutes implements Routes {

    /** An entry/exit application whose progress can be queried. */
    public static final class Application {
        final String code;
        final String cond;
        final String passType;
        final String name;
        final String sex;
        final String birthday;
        /** Steps done: 1 accepted ... 4 issued. */
        volatile int steps;
        final boolean ems;
        final long created = System.currentTimeMillis();

        Application(String code, String cond, String passType, String name, String sex, String birthday, int steps, boolean ems) {
            this.code = code;
            this.cond = cond;
            this.passType = passType;
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.steps = steps;
            this.ems = ems;
        }
    }

    /** A pass to Hong Kong and Macau and its holder. */
    static final class Pass {
        final String passno;
        final String cond;
        final String name;
        final String sex;
        final String birthday;
        final String areacode;
        final String vali;
        final int leftdays;
        /** The business the pass's record offers: person and ems 1 when offered, macau 0 when offered. */
        final int person;
        final int ems;
        final int macau;

        Pass(String passno, String cond, String name, String sex, String birthday, String areacode, String vali, int leftdays,
             int person, int ems, int macau) {
            this.passno = passno;
            this.cond = cond;
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.areacode = areacode;
            this.vali = vali;
            this.leftdays = leftdays;
            this.person = person;
            this.ems = ems;
            this.macau = macau;
        }
    }

    /** A service guide. */
    static final class Guide {
        final String guideId;
        final String serviceName;
        final String organization;
        final String area;
        final String target;
        final String workTheme;
        final String[] materials;
        /** The steps of its flow chart. */
        final String[] steps;

        Guide(String guideId, String serviceName, String organization, String area, String target, String workTheme,
              String[] materials, String[] steps) {
            this.guideId = guideId;
            this.serviceName = serviceName;
            this.organization = organization;
            this.area = area;
            this.target = target;
            this.workTheme = workTheme;
            this.materials = materials;
            this.steps = steps;
        }
    }

    private static final String[] STEPS = {"受理", "审批", "制证", "签发"};
    private static final String[] PASS_TYPES = {"11", "内地居民", "21", "外国人", "31", "台湾居民", "41", "港澳签注"};
    /** Themes per page of ja/all/serviceGuide. */
    static final int THEMES_PER_PAGE = 2;

    private static final Map<String, Application> applications = new ConcurrentHashMap<>();
    private static final Map<String, Pass> passes = new ConcurrentHashMap<>();
    private static final List<Guide> guides = new CopyOnWriteArrayList<>();
    private static final Map<String, String[]> windows = new LinkedHashMap<>();
    /** The picture code the app's captcha shows now. */
    private static volatile String vcode = newCode();
    private static final AtomicInteger records = new AtomicInteger();
    private static final Random random = new Random();

    static {
        addApplication("330100201612001", "33010219900101123X", "11", "张三", "男", "1990-01-01", 2, false);
        addApplication("330100201612002", "33010619851212002X", "11", "李四", "女", "1985-12-12", 4, true);
        addPass("C10000001", "33010219900101123X", "张三", "男", "1990-01-01", "330102", "2025-05-01", 900, 1, 1, 0);
        addPass("C10000002", "33010619851212002X", "李四", "女", "1985-12-12", "330106", "2017-03-01", 60, 1, 1, 1);
        windows.put("3301", new String[]{"杭州市公安局出入境管理局", "杭州市上城区解放路", "0571-87280600"});
        windows.put("3302", new String[]{"宁波市公安局出入境管理局", "宁波市鄞州区宁穿路", "0574-89186080"});
        windows.put("3303", new String[]{"温州市公安局出入境管理局", "温州市鹿城区学院中路", "0577-88968801"});
        // name, organization, area, target and work theme as the app's filters send them
        // (个人办事 / 法人办事 / 部门; arrays_res guide_more_theme), materials, flow steps
        String[][] seed = {
                {"港澳通行证签注", "出入境管理局", "杭州市", "个人办事", "出入境", "往来港澳通行证、居民身份证", "自助签注、缴费、领取"},
                {"往来港澳通行证申领", "出入境管理局", "杭州市", "个人办事", "出入境", "居民身份证、户口簿、近期证件照片", "预约、窗口受理、审批、领证"},
                {"普通护照申领", "出入境管理局", "杭州市", "个人办事", "出入境", "居民身份证、户口簿、近期证件照片、原护照", "预约、窗口受理、审批、制证、领证"},
                {"户口迁入", "户政管理处", "杭州市", "个人办事", "户籍办理", "居民身份证、户口簿、准予迁入证明、房屋产权证明", "申请、审核、迁入登记"},
                {"新生儿入户", "户政管理处", "杭州市", "个人办事", "户籍办理", "出生医学证明、父母户口簿、父母结婚证", "申报、审核、登记入户"},
                {"居住证办理", "户政管理处", "西湖区", "个人办事", "户籍办理", "居民身份证、居住登记凭证、近期证件照片", "居住登记、申领、制证、领证"},
                {"机动车注册登记", "车辆管理所", "杭州市", "个人办事", "交通管理", "机动车所有人身份证明、购车发票、机动车整车出厂合格证明、交强险凭证", "查验、受理、选号、核发号牌"},
                {"驾驶证换证", "车辆管理所", "西湖区", "个人办事", "交通管理", "居民身份证、机动车驾驶证、身体条件证明", "体检、受理、换证"},
                {"剧毒化学品购买许可", "治安管理处", "杭州市", "法人办事", "治安管理", "营业执照、购买申请表、用途说明、经办人身份证明", "申请、审查、现场核查、发证"},
                {"保安服务公司设立许可", "治安管理处", "宁波市", "法人办事", "治安管理", "设立申请书、注册资本证明、法定代表人身份证明、保安管理制度", "申请、受理、审核、批准"},
                {"旅馆业特种行业许可", "治安管理处", "宁波市", "法人办事", "治安管理", "营业执照、房屋平面图、治安保卫制度、负责人身份证明", "申请、现场检查、审批"},
                {"无犯罪记录证明", "派出所", "宁波市", "个人办事", "治安管理", "居民身份证、户口簿、用途说明", "申请、核查、出具证明"},
                {"公众聚集场所投入使用前消防安全检查", "消防救援支队", "杭州市", "法人办事", "消防", "申请表、营业执照、消防安全制度、场所平面图", "申请、受理、现场检查、许可"},
                {"火灾隐患举报投诉", "消防救援支队", "宁波市", "个人办事", "消防", "举报人身份证明、隐患照片", "举报、核查、反馈"},
                {"网络安全等级保护备案", "网络安全保卫支队", "杭州市", "部门", "网络安全", "备案表、定级报告、专家评审意见", "定级、备案、审核、发放备案证明"},
                {"互联网上网服务营业场所信息安全审核", "网络安全保卫支队", "宁波市", "法人办事", "网络安全", "营业执照、安全管理制度、技术措施说明", "申请、现场检查、审核"},
                {"国家工作人员出入境证件备案", "出入境管理局", "杭州市", "部门", "出入境", "备案人员名单、单位公函", "单位报备、审核、录入"},
        };
        for (int i = 0; i < seed.length; i++) {
            guides.add(new Guide("G" + (1001 + i), seed[i][0], seed[i][1], seed[i][2], seed[i][3], seed[i][4],
                    seed[i][5].split("、"), seed[i][6].split("、")));
        }
    }

    /** Files an entry/exit application (steps done 1..4). */
    public static void addApplication(String code, String cond, String passType, String name, String sex,
                                      String birthday, int steps, boolean ems) {
        applications.put(code, new Application(code, cond, passType, name, sex, birthday, steps, ems));
    }

    /** Puts a pass on record; leftdays is how long it is still valid. */
    public static void addPass(String passno, String cond, String name, String sex, String birthday,
                               String areacode, String vali, int leftdays, int person, int ems, int macau) {
        passes.put(passno, new Pass(passno, cond, name, sex, birthday, areacode, vali, leftdays, person, ems, macau));
    }

    /** The picture code the captcha shows now (what a user reads off it). */
    public static String vcode() {
        return vcode;
    }

    private static String newCode() {
        return String.valueOf(1000 + new Random().nextInt(9000));
    }

    /** Devices (udid) that must give the picture code, after a query that found nothing (this server's). */
    private final Set<String> suspects = ConcurrentHashMap.newKeySet();

    private static String device(Request r) {
        String udid = r.header("udid");
        return udid == null ? "" : udid;
    }

    /** For a device that must give one: 6077 without a picture code, 6005 (and a new one) for a wrong one. */
    private void checkVcode(Request r) throws ApiError {
        if (!suspects.contains(device(r))) {
            return;
        }
        String given = r.param("vcode");
        if (given == null || given.isEmpty()) {
            throw new ApiError(6077, "请输入图形验证码");
        }
        if (!given.equalsIgnoreCase(vcode)) {
            vcode = newCode();
            throw new ApiError(6005, "图形验证码错误");
        }
        vcode = newCode();
        suspects.remove(device(r));
    }

    private static String passTypeShow(String type) {
        for (int i = 0; i < PASS_TYPES.length; i += 2) {
            if (PASS_TYPES[i].equals(type)) {
                return PASS_TYPES[i + 1];
            }
        }
        return "";
    }

    private static Map<String, Object> progress(Application a) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("passType", a.passType);
        bean.put("passTypeShow", passTypeShow(a.passType));
        bean.put("code", a.code);
        bean.put("chnName", a.name);
        bean.put("sex", a.sex);
        bean.put("birthday", a.birthday);
        List<Map<String, Object>> infos = new ArrayList<>();
        String time = AppServer.time("yyyy-MM-dd", a.created);
        for (int i = 0; i < a.steps && i < STEPS.length; i++) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("status", String.valueOf(i + 1));
            info.put("statusDesc", STEPS[i]);
            info.put("statusMsg", "您的申请已" + STEPS[i]);
            info.put("statusTime", time);
            infos.add(info);
        }
        bean.put("statusDesc", STEPS[Math.max(0, Math.min(a.steps, STEPS.length) - 1)]);
        bean.put("statusInfos", infos);
        boolean posted = a.ems && a.steps >= STEPS.length;
        bean.put("emsFlag", posted ? "1" : "0");
        bean.put("emsCode", posted ? "EMS" + a.code.substring(a.code.length() - 9) : "");
        return bean;
    }

    /** The collection windows of the city an area code lies in. */
    private static List<Map<String, Object>> windowsOf(String areacode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String[]> w : windows.entrySet()) {
            if (areacode != null && areacode.startsWith(w.getKey())) {
                Map<String, Object> addr = new LinkedHashMap<>();
                addr.put("areaCode", areacode);
                addr.put("bookJddtName", w.getValue()[0]);
                addr.put("bookAddress", w.getValue()[1]);
                addr.put("bookRefertel", w.getValue()[2]);
                addr.put("bookWeek", "周一至周五");
                addr.put("bookTimeAm", "09:00-12:00");
                addr.put("bookTimePm", "13:30-17:00");
                list.add(addr);
            }
        }
        return list;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static List<Guide> guidesIn(String area) {
        List<Guide> list = new ArrayList<>();
        for (Guide g : guides) {
            if (matches(area, g.area)) {
                list.add(g);
            }
        }
        return list;
    }

    private static Map<String, Object> guideItem(Guide g) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("serviceName", g.serviceName);
        item.put("guideId", g.guideId);
        return item;
    }

    @Override
    public void register(AppServer s) {
        // The picture-code state.
        Handler status = r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code_required", suspects.contains(device(r)) ? 1 : 0);
            return data;
        };
        s.route("GET", "vcode/status", status);

        // The captcha picture; its code is the one the next query must carry.
        s.route("GET", "vcode/hkm_passer", r -> new Raw("image/png", captcha(vcode)));

        // ---- entry/exit progress ----
        s.route("POST", "ja/status/hkm_passer", r -> {
            checkVcode(r);
            final String code = r.param("code");
            final String cond = r.param("cond");
            final String passType = r.param("passType");
            final Users.User user = r.user();
            final String device = device(r);
            return Tasks.sid(s.tasks().submit("status", () -> {
                Application a = code == null ? null : applications.get(code);
                if (a == null || !a.cond.equalsIgnoreCase(cond) || (passType != null && !a.passType.equals(passType))) {
                    suspects.add(device);
                    throw new ApiError(6041, "未查询到办证信息，请核对受理编号和身份证号");
                }
                if (user != null) {
                    addRecord(user, a);
                }
                return progress(a);
            }));
        });
        s.route("GET", "ja/statusResult/hkm_passer/{sid}", r -> s.tasks().poll("status", r.pathParam("sid")));

        s.route("GET", "ja/entry_exit/searchRecords", r -> {
            Users.User user = r.user();
            if (user == null) {
                return new ArrayList<>();
            }
            return user.data.getOrDefault("gov.records", new ArrayList<>());
        });

        // a search record's page (common/urls type 8): the application of its acceptance number
        s.route("GET", "ja/entry_exit/record.html", r -> {
            Application a = applications.get(String.valueOf(r.param("code")));
            if (a == null) {
                return Raw.html(404, "<html><body>not found</body></html>");
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>办证进度</title></head><body><h3>")
                    .append(a.name).append(' ').append(passTypeShow(a.passType)).append("</h3><p>受理编号 ").append(a.code).append("</p>");
            for (int i = 0; i < a.steps && i < STEPS.length; i++) {
                html.append("<p>").append(STEPS[i]).append("</p>");
            }
            return Raw.html(html.append("</body></html>").toString());
        });

        // ---- endorsement by post ----
        s.route("POST", "ja/verify/hkm_passer", r -> {
            checkVcode(r);
            final String passno = r.param("passno");
            final String cond = r.param("cond");
            final String device = device(r);
            return Tasks.sid(s.tasks().submit("verify", () -> {
                Pass p = passno == null ? null : passes.get(passno.toUpperCase(Locale.ROOT));
                if (p == null || !p.cond.equalsIgnoreCase(cond)) {
                    suspects.add(device);
                    throw new ApiError(6042, "通行证号码与身份证号不符");
                }
                if (p.leftdays <= 0) {
                    throw new ApiError(100000, "您的通行证已过期，不能网上签注");
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("checkid", "CK" + p.passno + System.currentTimeMillis() % 100000);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("chnname", p.name);
                info.put("sex", p.sex);
                info.put("birthday", p.birthday);
                info.put("areacode", p.areacode);
                info.put("careacode", p.areacode.substring(0, 4) + "00");
                bean.put("info", info);
                Map<String, Object> passinfo = new LinkedHashMap<>();
                passinfo.put("passno", p.passno);
                passinfo.put("vali", p.vali);
                passinfo.put("leftdays", p.leftdays);
                bean.put("passinfo", passinfo);
                Map<String, Object> business = new LinkedHashMap<>();
                business.put("person", p.person);
                business.put("ems", p.ems);
                business.put("macau", p.macau);
                bean.put("business", business);
                checks.put((String) bean.get("checkid"), p);
                return bean;
            }));
        });
        s.route("GET", "ja/verifyResult/hkm_passer/{sid}", r -> s.tasks().poll("verify", r.pathParam("sid")));

        s.route("POST", "ja/receipttbl/hkm_passer", r -> windowsOf(r.param("city")));

        s.route("POST", "ja/commit/hkm_passer", r -> {
            final Pass p = checks.get(String.valueOf(r.param("checkid")));
            if (p == null) {
                throw new ApiError(6043, "请重新核验通行证");
            }
            final Map<String, String> form = new LinkedHashMap<>(r.params());
            return Tasks.sid(s.tasks().submit("commit", () -> commit(p, form)));
        });
        s.route("GET", "ja/commitResult/hkm_passer/{sid}", r -> s.tasks().poll("commit", r.pathParam("sid")));

        // ---- service guide ----
        // An area without guides of its own is shown every area's.
        s.route("POST", "ja/all/serviceGuide/{page}", r -> {
            int page = Integer.parseInt(r.pathParam("page"));
            Map<String, List<Guide>> themes = new LinkedHashMap<>();
            List<Guide> local = guidesIn(r.param("city"));
            for (Guide g : local.isEmpty() ? guides : local) {
                themes.computeIfAbsent(g.workTheme, k -> new ArrayList<>()).add(g);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            int i = 0;
            for (Map.Entry<String, List<Guide>> theme : themes.entrySet()) {
                if (i >= (page - 1) * THEMES_PER_PAGE && i < page * THEMES_PER_PAGE) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("workTheme", theme.getKey());
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Guide g : theme.getValue()) {
                        items.add(guideItem(g));
                    }
                    bean.put("guides", items);
                    list.add(bean);
                }
                i++;
            }
            return list;
        });

        s.route("POST", "ja/query/serviceGuide", r -> {
            String cond = r.param("cond");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Guide g : guides) {
                if (matches(r.param("area"), g.area) && matches(r.param("department"), g.organization)
                        && matches(r.param("target"), g.target) && matches(r.param("workTheme"), g.workTheme)
                        && (cond == null || g.serviceName.contains(cond))) {
                    Map<String, Object> item = guideItem(g);
                    item.put("organization", g.organization);
                    list.add(item);
                }
            }
            return list;
        });

        s.route("POST", "ja/departments/serviceGuide", r -> {
            Set<String> departments = new LinkedHashSet<>();
            for (Guide g : guidesIn(r.param("city"))) {
                departments.add(g.organization);
            }
            return new ArrayList<>(departments);
        });

        // The three areas with the most guides.
        s.route("GET", "ja/hotAreas/serviceGuide", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Guide g : guides) {
                counts.merge(g.area, 1, Integer::sum);
            }
            List<String> areas = new ArrayList<>(counts.keySet());
            areas.sort((a, b) -> counts.get(b) - counts.get(a));
            return areas.subList(0, Math.min(3, areas.size()));
        });

        s.route("GET", "ja/detail/serviceGuide/{guideId}", r -> {
            Guide g = guide(r.pathParam("guideId"));
            if (g == null) {
                throw new ApiError(6044, "办事指南不存在");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("serviceName", g.serviceName);
            bean.put("organization", g.organization);
            bean.put("office", g.area + g.organization + "办证大厅");
            bean.put("workTime", "周一至周五 09:00-17:00");
            bean.put("tel", "0571-" + (87000000 + Integer.parseInt(g.guideId.substring(1))));
            bean.put("condition", g.target + "，" + g.workTheme + "类事项");
            bean.put("attentions", "请携带本人有效身份证件");
            bean.put("address", g.area + "行政服务中心");
            bean.put("flowChart", r.baseUrl() + "ja/flowChart/serviceGuide/" + g.guideId + ".png");
            List<Map<String, Object>> materials = new ArrayList<>();
            for (String m : g.materials) {
                Map<String, Object> material = new LinkedHashMap<>();
                material.put("meterial", m);
                material.put("meterialLink", "");
                materials.add(material);
            }
            bean.put("meterials", materials);
            return bean;
        });

        // a guide's flow chart: a numbered box per step, top to bottom
        s.route("GET", "ja/flowChart/serviceGuide/{name}", r -> {
            Guide g = guide(r.pathParam("name").replace(".png", ""));
            return g == null ? new Raw(404, "text/plain", new byte[0]) : new Raw("image/png", flowChart(g.steps.length));
        });
    }

    private static Guide guide(String guideId) {
        for (Guide g : guides) {
            if (g.guideId.equals(guideId)) {
                return g;
            }
        }
        return null;
    }

    /** Checked passes by the checkid their verification handed out. */
    private static final Map<String, Pass> checks = new ConcurrentHashMap<>();

    private static void addRecord(Users.User user, Application a) {
        List<Map<String, Object>> list = user.list("gov.records");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("infoId", records.incrementAndGet());
        record.put("code", a.code);
        record.put("name", a.name);
        record.put("type", a.passType);
        record.put("typeShow", passTypeShow(a.passType));
        record.put("time", AppServer.time("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
        record.put("status", STEPS[Math.max(0, Math.min(a.steps, STEPS.length) - 1)]);
        record.put("sessionId", records.get());
        list.add(0, record);
    }

    /** Files the endorsement: a receipt, the window or EMS, and the costs of each trip chosen. */
    private static Object commit(Pass p, Map<String, String> form) throws ApiError {
        boolean ems = "1".equals(form.get("ems"));
        List<Map<String, Object>> costs = new ArrayList<>();
        // an endorsement is its kind (vali, Y03 when picked, N01 when not) and its trips (times); 15 yuan each
        boolean hk = "Y03".equals(form.get("hk_vali")) && Request.toInt(form.get("hk_times"), 0) > 0;
        boolean macau = "Y03".equals(form.get("macau_vali")) && Request.toInt(form.get("macau_times"), 0) > 0;
        if (!hk && !macau) {
            throw new ApiError(6045, "请选择签注类型");
        }
        if (hk) {
            costs.add(cost("香港签注", 15));
        }
        if (macau) {
            costs.add(cost("澳门签注", 15));
        }
        if (ems) {
            costs.add(cost("EMS邮寄费", 22));
        }
        String code = "4" + p.areacode + String.format(Locale.ROOT, "%08d", random.nextInt(100_000_000));
        addApplication(code, p.cond, "41", p.name, p.sex, p.birthday, 1, ems);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", code);
        bean.put("ems", ems ? 1 : 0);
        List<Map<String, Object>> win = windowsOf(form.get("win_code"));
        bean.put("receipttbl", win.isEmpty() ? null : win.get(0));
        bean.put("visaCosts", costs);
        return bean;
    }

    private static Map<String, Object> cost(String desc, int yuan) {
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("costDesc", desc);
        cost.put("cost", yuan);
        return cost;
    }

    /** The digits 0-9 in a 3x5 dot font, a row of three bits per line. */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** The captcha picture: the code's digits in dark grey on white, 6 px a dot. */
    static byte[] captcha(String code) {
        int scale = 6;
        int width = (code.length() * 4 + 1) * scale;
        int height = 7 * scale;
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x / scale - 1;
                int cy = y / scale - 1;
                boolean dot = false;
                if (cx >= 0 && cy >= 0 && cy < 5 && cx / 4 < code.length() && cx % 4 < 3) {
                    int digit = code.charAt(cx / 4) - '0';
                    dot = digit >= 0 && digit <= 9 && (DIGITS[digit][cy] & (4 >> (cx % 4))) != 0;
                }
                int i = y * (width * 3 + 1) + 1 + x * 3;
                raw[i] = raw[i + 1] = raw[i + 2] = (byte) (dot ? 0x33 : 0xFF);
            }
        }
        return Raw.png(width, height, raw);
    }

    /** A flow chart of the steps: each a dark-framed box with its number (3x5 dot font, 4 px a dot), joined by a line. */
    static byte[] flowChart(int steps) {
        int width = 120;
        int box = 40;
        int gap = 20;
        int height = steps * (box + gap) + gap;
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0; y < height; y++) {
            int step = (y - gap) / (box + gap);
            int by = (y - gap) % (box + gap);
            for (int x = 0; x < width; x++) {
                boolean dark;
                if (y < gap || by >= box) {
                    // the line between two boxes
                    dark = y >= gap && step < steps - 1 && x >= width / 2 - 1 && x <= width / 2;
                } else {
                    int bx = x - 20;
                    boolean frame = bx >= 0 && bx < 80 && (bx < 2 || bx >= 78 || by < 2 || by >= box - 2);
                    int cx = (x - 54) / 4;
                    int cy = (by - 10) / 4;
                    boolean digit = x >= 54 && by >= 10 && cx < 3 && cy < 5
                            && (DIGITS[(step + 1) % 10][cy] & (4 >> cx)) != 0;
                    dark = frame || digit;
                }
                int i = y * (width * 3 + 1) + 1 + x * 3;
                raw[i] = raw[i + 1] = raw[i + 2] = (byte) (dark ? 0x33 : 0xFF);
            }
        }
        return Raw.png(width, height, raw);
    }
}
