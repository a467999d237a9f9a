package com.pelnora.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Traffic: violation cars, transfers, licence points, licences, inspection, payment codes.
 * Cars are checked against a seeded vehicle register (plate, engine number, VIN, owner's ID
 * number, violations); licences against a seeded licence table (licence number = ID number,
 * archive number, points deducted); inspection stations per city; payment notes per code.
 */
public final class TrafficRoutes implements Routes {

    /** A violation of a registered car. */
    static final class Violation {
        final String time, address, reason;
        final int fine, points;
        final boolean dealt, paid;

        Violation(String time, String address, String reason, int fine, int points, boolean dealt, boolean paid) {
            this.time = time;
            this.address = address;
            this.reason = reason;
            this.fine = fine;
            this.points = points;
            this.dealt = dealt;
            this.paid = paid;
        }
    }

    /** A car of the vehicle register. */
    static final class Vehicle {
        final String plate, engine, vin, ownerId, type;
        final List<Violation> violations;

        Vehicle(String plate, String engine, String vin, String ownerId, String type, Violation... violations) {
            this.plate = plate;
            this.engine = engine;
            this.vin = vin;
            this.ownerId = ownerId;
            this.type = type;
            this.violations = Arrays.asList(violations);
        }
    }

    /** The rules of a plate prefix: cond -1 asks the owner's ID tail; engine/vin the count of last characters (-1 all, 0 none). */
    static final class Condition {
        final String prefix, city;
        final int cond, engineLength, vinLength;

        Condition(String prefix, String city, int cond, int engineLength, int vinLength) {
            this.prefix = prefix;
            this.city = city;
            this.cond = cond;
            this.engineLength = engineLength;
            this.vinLength = vinLength;
        }
    }

    /** A licence of the licence table. */
    static final class Licence {
        final String jszh, dabh, name, cls, zeroTime;
        final int[][] deductions; // {points, days ago}
        final String[] reasons;
        final String[] plates;

        Licence(String jszh, String dabh, String name, String cls, String zeroTime, String[] plates, String[] reasons, int[][] deductions) {
            this.jszh = jszh;
            this.dabh = dabh;
            this.name = name;
            this.cls = cls;
            this.zeroTime = zeroTime;
            this.plates = plates;
            this.reasons = reasons;
            this.deductions = deductions;
        }

        int left() {
            int left = 12;
            for (int[] d : deductions) {
                left -= d[0];
            }
            return left;
        }
    }

    public static final Map<String, Vehicle> VEHICLES = new LinkedHashMap<>();
    static final List<Condition> CONDITIONS = new ArrayList<>();
    public static final Map<String, Licence> LICENCES = new LinkedHashMap<>();
    /** Inspection: province id -> city id -> county id -> stations. */
    static final Map<String, Map<String, Object>> MOT_CITIES = new LinkedHashMap<>();
    /** Payment notes: code -> what is paid. */
    public static final Map<String, String> PAYMENT_NOTES = new LinkedHashMap<>();

    static {
        VEHICLES.put("浙B12345", new Vehicle("浙B12345", "E2845613", "LSVAB2BR5FN123456", "330203198506120011", "小型汽车",
                new Violation("2026-11-02 08:15", "宁波市海曙区中山西路与望京路交叉口", "机动车违反禁止标线指示", 100, 3, false, false),
                new Violation("2026-10-21 18:40", "宁波市鄞州区天童南路", "机动车违反规定停放", 150, 0, true, false),
                new Violation("2026-08-03 12:05", "宁波市江北区人民路", "驾驶机动车不按导向车道行驶", 100, 2, true, true)));
        VEHICLES.put("浙B67890", new Vehicle("浙B67890", "M7730921", "LFV2A21K3G4098765", "330212199203040015", "小型汽车",
                new Violation("2026-11-28 07:50", "宁波市北仑区明州路", "超速行驶不足20%", 200, 3, false, false)));
        VEHICLES.put("浙A88888", new Vehicle("浙A88888", "K1029384", "LGBH52E08HY112233", "330205197809210012", "小型汽车"));
        CONDITIONS.add(new Condition("浙B", "宁波", 0, 6, 6));
        CONDITIONS.add(new Condition("浙A", "杭州", -1, 0, 6));
        CONDITIONS.add(new Condition("浙", "浙江", 0, -1, -1));

        LICENCES.put("330203198506120011", new Licence("330203198506120011", "330200123456", "张晓明", "C1", "2027-06-12",
                new String[]{"浙B12345", "浙B12345"}, new String[]{"机动车违反禁止标线指示", "驾驶机动车不按导向车道行驶"},
                new int[][]{{3, 44}, {2, 135}}));
        LICENCES.put("330212199203040015", new Licence("330212199203040015", "330200654321", "李建国", "C1", "2027-03-04",
                new String[]{"浙B67890"}, new String[]{"超速行驶不足20%"}, new int[][]{{3, 18}}));

        Map<String, Object> ningbo = new LinkedHashMap<>();
        ningbo.put("province", "浙江");
        ningbo.put("provinceId", "33");
        ningbo.put("cities", Arrays.asList(
                city("180", "宁波", county("330203", "海曙区", station("nb1", "宁波海曙机动车检测站", "宁波市海曙区望春工业园区", "0574-87001234", 121.49, 29.88),
                        station("nb2", "宁波城西车辆检测中心", "宁波市海曙区布政路88号", "0574-87005678", 121.50, 29.87)),
                        county("330212", "鄞州区", station("nb3", "鄞州机动车安全检测站", "宁波市鄞州区天童南路1500号", "0574-88001122", 121.55, 29.81))),
                city("179", "杭州", county("330106", "西湖区", station("hz1", "杭州西湖机动车检测站", "杭州市西湖区留和路", "0571-85001234", 120.08, 30.27)))));
        MOT_CITIES.put("180", ningbo); // Ningbo's city code
        MOT_CITIES.put("179", ningbo); // Hangzhou's

        PAYMENT_NOTES.put("330200201612160001", "交通违法罚款 200 元");
        PAYMENT_NOTES.put("330200201612160002", "交通违法罚款 100 元");
    }

    private static Map<String, Object> station(String id, String name, String addr, String phone, double lng, double lat) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", id);
        s.put("name", name);
        s.put("time", "周一至周日 8:30-17:00");
        s.put("addr", addr);
        s.put("phone", phone);
        s.put("scope", "小型汽车、摩托车");
        s.put("lng", lng);
        s.put("lat", lat);
        return s;
    }

    @SafeVarargs
    private static Map<String, Object> county(String id, String name, Map<String, Object>... stations) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("county", name);
        c.put("stations", Arrays.asList(stations));
        return c;
    }

    @SafeVarargs
    private static Map<String, Object> city(String id, String name, Map<String, Object>... counties) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("city", name);
        c.put("counties", Arrays.asList(counties));
        return c;
    }

    /** Wrong car data tries a user may make before the server locks car adding for them. */
    static final int MAX_FAILS = 5;

    /** One car of a user's list (or of a user's query). */
    static final class UserCar {
        final int id;
        final String plate;
        final String uid;

        UserCar(int id, String plate, String uid) {
            this.id = id;
            this.plate = plate;
            this.uid = uid;
        }
    }

    private final AtomicInteger nextCarId = new AtomicInteger(100);
    private final AtomicInteger nextQid = new AtomicInteger(1);
    /** Cars queried without a trace (not on any list), by id. */
    private final Map<Integer, UserCar> queried = new ConcurrentHashMap<>();
    private AppServer server;
    /** Licence query ids: qid -> licence number. */
    private final Map<String, String> qids = new ConcurrentHashMap<>();

    /** The traffic routes of a server (to put a registered car on a user's list). */
    public static TrafficRoutes of(AppServer s) {
        return s.feature(TrafficRoutes.class);
    }

    /** A car of the register on the user's list, as the add-car task leaves it; its id. */
    public int addCar(Users.User user, String plate, boolean owner) {
        UserCar car = new UserCar(nextCarId.getAndIncrement(), plate, user.uid);
        if (owner) {
            makeOwner(car);
        }
        cars(user).add(car);
        return car.id;
    }

    /** The plates on the user's list. */
    public List<String> plates(Users.User user) {
        List<String> plates = new ArrayList<>();
        for (UserCar car : cars(user)) {
            plates.add(car.plate + (owner(car) ? " (owner)" : ""));
        }
        return plates;
    }

    static List<UserCar> cars(Users.User user) {
        return user.list("traffic_cars");
    }

    /** The user's queried licences: qid -> licence number, in query order. */
    @SuppressWarnings("unchecked")
    static Map<String, String> licences(Users.User user) {
        return (Map<String, String>) user.data.computeIfAbsent("traffic_licences",
                k -> Collections.synchronizedMap(new LinkedHashMap<String, String>()));
    }

    private static int fails(Users.User user) {
        Object n = user.data.get("traffic_fails");
        return n == null ? 0 : (Integer) n;
    }

    private static boolean userLocked(Users.User user) {
        return fails(user) >= MAX_FAILS;
    }

    /** Counts a wrong try; the last allowed one locks the user (900006). */
    private static ApiError wrong(Users.User user, String message) {
        int n = fails(user) + 1;
        user.data.put("traffic_fails", n);
        if (n >= MAX_FAILS) {
            return new ApiError(900006, "信息多次输入错误，添加车辆功能已被锁定");
        }
        return new ApiError(900001, message);
    }

    private static Condition condition(String plate) {
        for (Condition c : CONDITIONS) {
            if (plate.length() >= 2 && c.prefix.equals(plate.substring(0, 2))) {
                return c;
            }
        }
        for (Condition c : CONDITIONS) {
            if (plate.startsWith(c.prefix)) {
                return c;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        return Request.string(o, name).trim().toUpperCase();
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The typed tail of a number the city asks for: its count of last characters, or all of it. */
    private static boolean tailMatches(String typed, String full, int length) {
        if (length == 0) {
            return true;
        }
        if (length > 0 && typed.length() != length) {
            return false;
        }
        return length < 0 ? typed.equals(full) : full.endsWith(typed);
    }

    private Map<String, Object> carBean(UserCar car) {
        Vehicle v = VEHICLES.get(car.plate);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", car.id);
        bean.put("plateNo", car.plate);
        bean.put("carType", v.type);
        bean.put("carStatus", "1");
        bean.put("renewTime", "2027-06-30");
        bean.put("renewStatus", 0);
        List<Map<String, Object>> records = new ArrayList<>();
        int untreated = 0, money = 0, points = 0;
        for (Violation vio : v.violations) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("vioTimeStr", vio.time);
            r.put("vioAddress", vio.address);
            r.put("vioReason", vio.reason);
            r.put("vioMoneyStr", String.valueOf(vio.fine));
            r.put("vioPointStr", String.valueOf(vio.points));
            r.put("dealStatus", vio.dealt ? 1 : 0);
            r.put("payStatus", vio.paid ? 1 : 0);
            records.add(r);
            if (!vio.dealt) {
                untreated++;
                points += vio.points;
            }
            if (!vio.paid) {
                money += vio.fine;
            }
        }
        bean.put("violations", records);
        bean.put("totalUntreated", untreated);
        bean.put("totalMoneyStr", String.valueOf(money));
        bean.put("totalPointStr", String.valueOf(points));
        bean.put("isOwner", owner(car));
        bean.put("isQueryable", true);
        return bean;
    }

    /**
     * The car's user becomes the plate's owner, in the one register of owners that move car keeps
     * (one user owns a car): the former owner's entry no longer is the owner's.
     */
    private void makeOwner(UserCar car) {
        MoveCarRoutes.of(server).owners.put(car.plate, car.uid);
    }

    private boolean owner(UserCar car) {
        return car.uid.equals(MoveCarRoutes.of(server).owners.get(car.plate));
    }

    private UserCar findCar(Users.User user, String id) throws ApiError {
        int carId;
        try {
            carId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new ApiError(900404, "车辆不存在");
        }
        for (UserCar car : cars(user)) {
            if (car.id == carId) {
                return car;
            }
        }
        UserCar car = queried.get(carId);
        if (car == null) {
            throw new ApiError(900404, "车辆不存在");
        }
        return car;
    }

    private static Licence licence(String jszh, String dabh) throws ApiError {
        Licence l = jszh == null ? null : LICENCES.get(jszh.replace(" ", "").toUpperCase());
        if (l == null || dabh == null || !l.dabh.equals(dabh.trim())) {
            throw new ApiError(60410, "驾驶证号或档案编号有误，请核对后重新输入");
        }
        return l;
    }

    /** LicenseDetailBean (driver/info/result) of a licence. */
    private static Map<String, Object> detailBean(Licence l, boolean itemsAsNumber) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("xm", l.name);
        info.put("dabh", l.dabh);
        info.put("jszh", l.jszh);
        info.put("zjcx", l.cls);
        info.put("syjf", l.left());
        info.put("zero_time", l.zeroTime);
        info.put("change_time", "2032-06-12");
        info.put("status", "正常");
        info.put("out_time", 0);
        info.put("out_time_tips", "");
        info.put("list_error", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        long now = AppServer.seconds();
        for (int i = 0; i < l.deductions.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(itemsAsNumber ? "number" : "hphm", l.plates[i]);
            item.put("deduct_score", l.deductions[i][0]);
            item.put("deduct_reason", l.reasons[i]);
            item.put("violate_time", now - l.deductions[i][1] * 86400L - 86400L);
            item.put("deduct_time", now - l.deductions[i][1] * 86400L);
            list.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("info", info);
        bean.put("list", list);
        return bean;
    }

    /** A licence of the table on the user's queried list, as a query leaves it; its qid. */
    public String addQueriedLicence(Users.User user, String jszh) {
        return remember(user, LICENCES.get(jszh));
    }

    /** The licence numbers on the user's queried list. */
    public List<String> queriedLicences(Users.User user) {
        return new ArrayList<>(licences(user).values());
    }

    /** Adds a queried licence to the user's list (once); returns its qid. */
    private String remember(Users.User user, Licence l) {
        Map<String, String> mine = licences(user);
        synchronized (mine) {
            for (Map.Entry<String, String> e : mine.entrySet()) {
                if (e.getValue().equals(l.jszh)) {
                    return e.getKey();
                }
            }
            String qid = "q" + nextQid.getAndIncrement();
            qids.put(qid, l.jszh);
            mine.put(qid, l.jszh);
            return qid;
        }
    }

    @Override
    public void register(AppServer s) {
        server = s;
        // --- violation cars ---
        s.route("GET", "violation/conditions", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Condition c : CONDITIONS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("prefix", c.prefix);
                m.put("city", c.city);
                m.put("cond", c.cond);
                m.put("engineLength", c.engineLength);
                m.put("vinLength", c.vinLength);
                list.add(m);
            }
            return list;
        });

        s.route("GET", "violation/users/lockStatus", r -> {
            Users.User user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isUserLock", userLocked(user));
            data.put("isAppealed", !InfoRoutes.unlockApplications(user).isEmpty());
            return data;
        });

        // a car to add (or query without a trace): encrypted CarInfoBody
        s.route("POST", "violation/cars/sign", r -> {
            Users.User user = r.requireUser();
            JsonElement json = s.signing().decryptJson(r.bodyText());
            if (!json.isJsonObject()) {
                throw Signing.signError();
            }
            if (userLocked(user)) {
                throw new ApiError(900006, "信息多次输入错误，添加车辆功能已被锁定");
            }
            JsonObject body = json.getAsJsonObject();
            String plate = text(body, "plateNo");
            String engine = text(body, "engineNo");
            String vin = text(body, "carVin");
            String cond = text(body, "carCondition");
            boolean owner = bool(body, "isOwner");
            boolean bind = bool(body, "isBind");
            Vehicle v = VEHICLES.get(plate);
            Condition c = condition(plate);
            if (v == null || c == null) {
                throw wrong(user, "未查询到车牌号为" + plate + "的车辆，请核对车牌号");
            }
            if (owner) {
                // the owner gives the whole VIN (and the engine number's tail where no ID is asked)
                if (!vin.equals(v.vin) || (c.cond == 0 && !engine.isEmpty() && !v.engine.endsWith(engine))) {
                    throw wrong(user, "车架号或发动机号有误，请核对行驶证");
                }
            } else {
                if (c.cond == -1 && (cond.isEmpty() || !v.ownerId.endsWith(cond))) {
                    throw wrong(user, "车主身份证号有误，请核对");
                }
                if (!tailMatches(engine, v.engine, c.engineLength)) {
                    throw wrong(user, "发动机号有误，请核对行驶证");
                }
                if (!tailMatches(vin, v.vin, c.vinLength)) {
                    throw wrong(user, "车架号有误，请核对行驶证");
                }
            }
            user.data.put("traffic_fails", 0);
            for (UserCar car : cars(user)) {
                if (car.plate.equals(plate)) {
                    throw new ApiError(900002, "该车辆已在您的车辆列表中");
                }
            }
            return Tasks.sid(s.tasks().submit("violation_bind", () -> {
                UserCar car = new UserCar(nextCarId.getAndIncrement(), plate, user.uid);
                if (owner) {
                    makeOwner(car);
                }
                if (bind) {
                    cars(user).add(car);
                } else {
                    queried.put(car.id, car);
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("carId", car.id);
                return result;
            }));
        });

        s.route("GET", "violation/tasks/bind/{sid}", r -> {
            r.requireUser();
            return s.tasks().poll("violation_bind", r.pathParam("sid"));
        });

        s.route("GET", "violation/index/v2", r -> {
            Users.User user = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (UserCar car : cars(user)) {
                list.add(carBean(car));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("carList", list);
            return data;
        });

        s.route("GET", "violation/cars/{carId}/v2", r -> carBean(findCar(r.requireUser(), r.pathParam("carId"))));

        s.route("DELETE", "violation/cars/{carId}", r -> {
            Users.User user = r.requireUser();
            UserCar car = findCar(user, r.pathParam("carId"));
            cars(user).remove(car);
            queried.remove(car.id);
            return null;
        });

        // my cars (the personal centre's list) and unbinding one of them
        s.route("*", "v2/car/mycars", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (UserCar car : cars(r.requireUser())) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("car_id", String.valueOf(car.id));
                bean.put("car_no", car.plate);
                bean.put("is_owner", owner(car) ? 1 : 0);
                list.add(bean);
            }
            return list;
        });

        s.route("*", "car/mycars/{carId}/unbind", r -> {
            Users.User user = r.requireUser();
            cars(user).remove(findCar(user, r.pathParam("carId")));
            return null;
        });

        // the home cards' refresh of every car's violations: answered by the next poll
        s.route("GET", "violation/cars/renew", r -> {
            Users.User user = r.requireUser();
            return Tasks.sid(s.tasks().submit("violation_renew", () -> cars(user).size()));
        });

        s.route("GET", "violation/tasks/violation/{sid}", r -> {
            r.requireUser();
            return s.tasks().poll("violation_renew", r.pathParam("sid"));
        });

        // a car becomes the user's own: encrypted {carVin, engineNo, ownerId}
        s.route("POST", "violation/cars/{carId}/transfer/sign", r -> {
            Users.User user = r.requireUser();
            JsonElement json = s.signing().decryptJson(r.bodyText());
            if (!json.isJsonObject()) {
                throw Signing.signError();
            }
            UserCar car = findCar(user, r.pathParam("carId"));
            Vehicle v = VEHICLES.get(car.plate);
            JsonObject body = json.getAsJsonObject();
            if (!text(body, "carVin").equals(v.vin) || !text(body, "engineNo").equals(v.engine)) {
                throw new ApiError(900003, "车架号或发动机号有误，请核对行驶证");
            }
            if (!text(body, "ownerId").equals(v.ownerId)) {
                throw new ApiError(900004, "车主身份证号有误，请核对");
            }
            makeOwner(car);
            return null;
        });

        // --- licence points ---
        s.route("*", "driver/info", r -> {
            Users.User user = r.requireUser();
            Licence l = licence(r.param("jszh"), r.param("dabh"));
            return Tasks.sid(s.tasks().submit("licence_detail", () -> {
                remember(user, l);
                return detailBean(l, false);
            }));
        });

        s.route("GET", "driver/info/result", r -> {
            r.requireUser();
            return s.tasks().poll("licence_detail", r.param("sid"));
        });

        s.route("GET", "user/driver/licenses", r -> {
            Users.User user = r.requireUser();
            List<Map<String, Object>> lics = new ArrayList<>();
            Map<String, String> mine = licences(user);
            synchronized (mine) {
                for (Map.Entry<String, String> e : mine.entrySet()) {
                    Licence l = LICENCES.get(e.getValue());
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("qid", e.getKey());
                    item.put("name", l.name);
                    item.put("left_score", String.valueOf(l.left()));
                    item.put("update_time", l.zeroTime);
                    lics.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lics", lics);
            return data;
        });

        // one queried licence by its qid: a sid for driver/info/result (or user/driver/info/result)
        s.route("GET", "user/driver/license", r -> {
            Users.User user = r.requireUser();
            String jszh = licences(user).get(r.param("qid"));
            if (jszh == null) {
                throw new ApiError(60404, "记录不存在");
            }
            Licence l = LICENCES.get(jszh);
            return Tasks.sid(s.tasks().submit("licence_detail", 0, () -> detailBean(l, false)));
        });

        s.route("GET", "user/driver/license/delete", r -> {
            Users.User user = r.requireUser();
            if (licences(user).remove(r.param("qid")) == null) {
                throw new ApiError(60404, "记录不存在");
            }
            return null;
        });

        // my licence: bind, its detail, unbind
        s.route("*", "driver/bind", r -> {
            Users.User user = r.requireUser();
            Licence l = licence(r.param("jszh"), r.param("dabh"));
            return Tasks.sid(s.tasks().submit("licence_bind", () -> {
                user.data.put("traffic_my_licence", l.jszh);
                return null;
            }));
        });

        s.route("*", "driver/bind/result", r -> {
            r.requireUser();
            return s.tasks().poll("licence_bind", r.param("sid"));
        });

        s.route("*", "driver/unbind", r -> {
            r.requireUser().data.remove("traffic_my_licence");
            return null;
        });

        s.route("*", "user/driver/info", r -> {
            Users.User user = r.requireUser();
            Object jszh = user.data.get("traffic_my_licence");
            if (jszh == null) {
                throw new ApiError(6050, "未绑定驾驶证");
            }
            Licence l = LICENCES.get(jszh);
            return Tasks.sid(s.tasks().submit("licence_detail", 0, () -> detailBean(l, true)));
        });

        s.route("*", "user/driver/info/result", r -> {
            r.requireUser();
            Object detail = s.tasks().poll("licence_detail", r.param("sid"));
            return detail;
        });

        // --- vehicle inspection ---
        s.route("GET", "car/check/{city_id}/info", r -> {
            Map<String, Object> province = MOT_CITIES.get(r.pathParam("city_id"));
            if (province == null) {
                throw new ApiError(6075, "您所在的城市暂未开通车辆年检服务");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("version", 1);
            bean.put("id", province.get("provinceId"));
            bean.put("province", province.get("province"));
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Object o : (List<?>) province.get("cities")) {
                Map<?, ?> city = (Map<?, ?>) o;
                List<Map<String, Object>> counties = new ArrayList<>();
                for (Object co : (List<?>) city.get("counties")) {
                    Map<?, ?> county = (Map<?, ?>) co;
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", county.get("id"));
                    c.put("county", county.get("county"));
                    counties.add(c);
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", city.get("id"));
                c.put("city", city.get("city"));
                c.put("counties", counties);
                cities.add(c);
            }
            bean.put("cities", cities);
            return bean;
        });

        s.route("GET", "car/check/{province_id}/{city_id}/{county_id}/addr/interceptor_pos", r -> {
            List<Object> stations = new ArrayList<>();
            for (Map<String, Object> province : MOT_CITIES.values()) {
                if (!province.get("provinceId").equals(r.pathParam("province_id"))) {
                    continue;
                }
                for (Object o : (List<?>) province.get("cities")) {
                    Map<?, ?> city = (Map<?, ?>) o;
                    if (!city.get("id").equals(r.pathParam("city_id"))) {
                        continue;
                    }
                    for (Object co : (List<?>) city.get("counties")) {
                        Map<?, ?> county = (Map<?, ?>) co;
                        String countyId = r.pathParam("county_id");
                        if ("0".equals(countyId) || county.get("id").equals(countyId)) {
                            int i = 0;
                            for (Object st : (List<?>) county.get("stations")) {
                                Map<String, Object> station = new LinkedHashMap<>((Map<String, Object>) st);
                                station.put("distance", 1.5f + 2.3f * i++);
                                stations.add(station);
                            }
                        }
                    }
                }
                break;
            }
            return stations;
        });

        // --- payment by code ---
        s.route("POST", "ja/payment/get_note_info", r -> {
            r.requireUser();
            String code = r.param("ywcode") == null ? "" : r.param("ywcode").trim();
            if (!PAYMENT_NOTES.containsKey(code)) {
                throw new ApiError(70001, "缴款编号不存在，请核对后重新输入");
            }
            return Tasks.sid(s.tasks().submit("payment_note", () -> {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("payUrl", s.baseUrl() + "pay/" + code);
                return data;
            }));
        });

        s.route("GET", "ja/applyTaskResult/get_note_info_result/{sid}", r -> {
            r.requireUser();
            return s.tasks().poll("payment_note", r.pathParam("sid"));
        });

        // the payment page a note's payUrl opens
        s.route("GET", "pay/{code}", r -> {
            String note = PAYMENT_NOTES.get(r.pathParam("code"));
            if (note == null) {
                return Raw.html(404, "<html><body>not found</body></html>");
            }
            String html = "<html><head><title>缴款</title></head><body><h3>缴款编号 " + r.pathParam("code")
                    + "</h3><p>" + note + "</p></body></html>";
            return Raw.html(html);
        });
    }
}
