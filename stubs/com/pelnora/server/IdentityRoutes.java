package com.pelnora.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Identity: ID card OCR, real-name applications and their status, unbinding, face checks and
 * appeals, checks of another person's ID number and name, the identity of a scanned code, and the
 * server time the identity QR code carries. People are looked up in a seeded register; OCR reads
 * no image: the front image's bytes pick the registered person it "recognises".
 */
public final class IdentityRoutes implements Routes {

    /** The seeded register: ID number -> the card's data. */
    public static final Map<String, Person> REGISTER = new LinkedHashMap<>();

    static {
        seed(new Person("330203198506120011", "张晓明", "男", "汉", "19850612",
                "浙江省宁波市海曙区中山西路1号", "宁波市公安局海曙分局", "20150701", "20350701"));
        seed(new Person("330212199203040015", "李建国", "男", "汉", "19920304",
                "浙江省宁波市鄞州区天童南路8号", "宁波市公安局鄞州分局", "20180415", "20380415"));
        seed(new Person("330205197809210012", "王海涛", "男", "回", "19780921",
                "浙江省宁波市江北区人民路20号", "宁波市公安局江北分局", "20100102", "长期"));
    }

    public static final class Person {
        public final String idNo, name, sex, ethnicity, birthday, address, authority, issued, validUntil;

        Person(String idNo, String name, String sex, String ethnicity, String birthday, String address,
               String authority, String issued, String validUntil) {
            this.idNo = idNo;
            this.name = name;
            this.sex = sex;
            this.ethnicity = ethnicity;
            this.birthday = birthday;
            this.address = address;
            this.authority = authority;
            this.issued = issued;
            this.validUntil = validUntil;
        }
    }

    private static void seed(Person p) {
        REGISTER.put(p.idNo, p);
    }

    /** Checks of other people per user per day. */
    static final int MAX_CHECKS = 5;

    /** One user's real-name application. */
    static final class Application {
        volatile int status = -1;
        volatile int failType;
        volatile String failureDesc;
        volatile String idNo;
        volatile String name;
        /** The card's fields as the confirmed OCR data gave them; null for a photo uploaded by hand. */
        volatile Map<String, Object> card;
        /** The card photo was uploaded by hand: nothing read it, the face must show it's the user's. */
        volatile boolean byHand;
        /** the review is done when the status is asked after the application */
        volatile boolean reviewed = true;
        volatile boolean appealed;
    }

    private final Map<String, Application> applications = new ConcurrentHashMap<>();
    private final Map<String, Integer> checksUsed = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> checks = new ConcurrentHashMap<>();
    private final AtomicInteger nextSid = new AtomicInteger(1);
    /** The identity codes handed out, as "uid&timestamp=..." (the code's query after "uid="). */
    private final Set<String> issued = ConcurrentHashMap.newKeySet();
    /** The identity routes of a server (to read the result a check pushes). */
    public static IdentityRoutes of(AppServer s) {
        return s.feature(IdentityRoutes.class);
    }

    private Application application(Users.User user) {
        return applications.computeIfAbsent(user.uid, k -> new Application());
    }

    @Override
    public void register(AppServer s) {
        // the time the identity QR code carries (mobile110://sfyz?uid=&timestamp=): kept per user,
        // so a scan of the code is known as this server's
        s.route("GET", "common/timestamp", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            String timestamp = String.valueOf(AppServer.seconds());
            Users.User user = r.user();
            if (user != null) {
                issued.add(user.uid + "&timestamp=" + timestamp);
            }
            data.put("timestamp", timestamp);
            return data;
        });

        s.route("POST", "nbidcard/ocr/idcard", r -> {
            r.requireUser();
            Request.FilePart front = r.file("obverse");
            Request.FilePart back = r.file("reverse");
            if (front == null || front.data.length == 0 || back == null || back.data.length == 0) {
                throw new ApiError(7001, "请拍摄身份证正反面");
            }
            Person p = recognise(front.data);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("realName", p.name);
            bean.put("sex", p.sex);
            bean.put("ethnicity", p.ethnicity);
            bean.put("birthday", p.birthday);
            bean.put("address", p.address);
            bean.put("idNo", p.idNo);
            bean.put("issuingAuthority", p.authority);
            bean.put("issuingDate", p.issued);
            bean.put("validUntil", p.validUntil);
            return bean;
        });

        // the real-name application with the confirmed card data (JSON IdCardBean)
        s.route("POST", "v3/idcard/attest/apply", r -> {
            Users.User user = r.requireUser();
            @SuppressWarnings("unchecked")
            Map<String, Object> bean = AppServer.GSON.fromJson(r.bodyText(), Map.class);
            String idNo = bean == null ? null : (String) bean.get("idNo");
            String name = bean == null ? null : (String) bean.get("realName");
            if (AppServer.isEmpty(idNo) || AppServer.isEmpty(name)) {
                throw new ApiError(7002, "请填写完整的身份证信息");
            }
            apply(user, idNo, name, bean);
            return null;
        });

        // a manual re-upload of the card photo after a failed review
        s.route("POST", "idcard/attest/apply", r -> {
            Users.User user = r.requireUser();
            if (r.file("img1") == null) {
                throw new ApiError(7003, "请上传身份证照片");
            }
            apply(user, r.param("idcard"), r.param("name"), null);
            return null;
        });

        s.route("GET", "v3/idcard/attest/apply/status", r -> {
            Users.User user = r.requireUser();
            Application a = application(user);
            if (a.status == 0 && !a.reviewed) {
                a.reviewed = true;
            } else if (a.status == 0) {
                review(a);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", a.status);
            data.put("failure_desc", a.failureDesc == null ? "" : a.failureDesc);
            data.put("fail_type", a.failType);
            data.put("fail_idcard", a.status == 2 ? a.idNo : "");
            data.put("fail_name", a.status == 2 ? a.name : "");
            data.put("times", MAX_CHECKS - checksUsed.getOrDefault(user.uid, 0));
            data.put("max_times", String.valueOf(MAX_CHECKS));
            data.put("verified_max_times", String.valueOf(MAX_CHECKS));
            data.put("limit_tips", "");
            if (a.status == 1) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("idcard", a.idNo);
                info.put("name", a.name);
                info.put("phone_number", user.phone);
                data.put("info", info);
                data.put("user_info", info);
            }
            return data;
        });

        // IdCardUnbindRequest has no parameters: it goes the plain way, a GET
        s.route("GET", "user/idcard/unbind", r -> {
            Users.User user = r.requireUser();
            Application a = application(user);
            if (a.status != 1) {
                throw new ApiError(7004, "尚未实名认证");
            }
            applications.remove(user.uid);
            return new LinkedHashMap<String, Object>();
        });

        // an appeal against a failed review: back to verifying, a person looks at it
        s.route("POST", "idcard/attest/appeal", r -> {
            Users.User user = r.requireUser();
            if (AppServer.isEmpty(r.param("idcard")) || AppServer.isEmpty(r.param("name")) || r.file("img") == null) {
                throw new ApiError(7005, "请填写完整的申诉信息");
            }
            Application a = application(user);
            a.idNo = r.param("idcard");
            a.name = r.param("name");
            a.appealed = true;
            a.status = 0;
            a.reviewed = false;
            return null;
        });

        s.route("POST", "face/attest/apply", r -> {
            Users.User user = r.requireUser();
            if (AppServer.isEmpty(r.param("img_1"))) {
                throw new ApiError(7006, "请上传人脸照片");
            }
            Application a = application(user);
            if (a.idNo == null) {
                throw new ApiError(7004, "尚未实名认证");
            }
            a.byHand = false;
            a.status = 0;
            a.reviewed = false;
            return null;
        });

        // passes for a face image of a user whose card is on file (verified, or its face check
        // failed: that review then passes)
        s.route("POST", "idcard/check/face", r -> {
            Users.User user = r.requireUser();
            Application a = application(user);
            boolean pass = !AppServer.isEmpty(r.param("face_img")) && (a.status == 1 || a.status == 3);
            if (pass) {
                a.status = 1;
                a.failType = 0;
                a.failureDesc = null;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", pass ? 1 : 0);
            return data;
        });

        // a check of another person's ID number and name against the register
        s.route("POST", "idcard/check/apply", r -> {
            Users.User user = r.requireUser();
            String idNo = r.param("idcard");
            String name = r.param("name");
            if (AppServer.isEmpty(idNo) || AppServer.isEmpty(name)) {
                throw new ApiError(7007, "请输入身份证号和姓名");
            }
            int used = checksUsed.getOrDefault(user.uid, 0);
            if (used >= MAX_CHECKS) {
                throw new ApiError(7008, "今日核验次数已用完");
            }
            checksUsed.put(user.uid, used + 1);
            Person p = REGISTER.get(idNo);
            String sid = String.valueOf(nextSid.getAndIncrement());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sid", sid);
            result.put("name", name);
            result.put("idcard", idNo);
            boolean pass = p != null && p.name.equals(name);
            result.put("status", pass ? 1 : 0);
            // 1: the photo sent was compared and matched, 3: no photo to compare
            result.put("status_img", r.file("img1") != null ? 1 : 3);
            // the result reaches the asker as a push (msg_type 2015); its ID number is cut to the
            // first three and last digits
            Map<String, Object> extra = new LinkedHashMap<>(result);
            extra.put("idcard", idNo.length() > 4 ? idNo.substring(0, 3) + idNo.substring(idNo.length() - 1) : idNo);
            checks.put(sid, extra);
            MessageRoutes.of(s).push(user.uid, "身份核验", name + (pass ? "验证通过" : "验证未通过"), 2015, 0, extra);
            return Tasks.sid(sid);
        });

        // the identity behind a scanned identity code: a verified user's uid
        s.route("GET", "idcard/info/{id}", r -> {
            r.requireUser();
            Application a = applications.get(r.pathParam("id"));
            if (a == null || a.status != 1) {
                throw new ApiError(7009, "未找到该用户的实名信息");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("idcard_no", a.idNo);
            data.put("real_name", a.name);
            data.put("user_img", "");
            return data;
        });
    }

    /**
     * Where a scanned identity code this server issued leads: the page of the verified person it
     * names (gopage://sfxx); null for any other code.
     */
    String identityPage(String code) {
        String prefix = "mobile110://sfyz?uid=";
        if (!code.startsWith(prefix) || !issued.contains(code.substring(prefix.length()))) {
            return null;
        }
        Application a = applications.get(code.substring(prefix.length(), code.indexOf("&timestamp=")));
        if (a == null || a.status != 1) {
            return null;
        }
        try {
            return "gopage://sfxx?name=" + URLEncoder.encode(a.name, "UTF-8") + "&idno=" + a.idNo + "&img=";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of an identity check by its sid, as the result push carries it. */
    public Map<String, Object> checkResult(String sid) {
        return checks.get(sid);
    }

    private void apply(Users.User user, String idNo, String name, Map<String, Object> card) throws ApiError {
        Application a = application(user);
        if (a.status == 1) {
            throw new ApiError(7010, "已实名认证");
        }
        a.idNo = idNo;
        a.name = name;
        a.card = card;
        a.byHand = card == null;
        a.appealed = false;
        a.status = 0;
        a.reviewed = false;
        a.failType = 0;
        a.failureDesc = null;
    }

    /**
     * Decided from the application: a number and name the register doesn't hold together fail
     * (type 3); a card another user is verified with fails with an appeal (type 5); card data
     * other than the register's (the photo read wrong) fails with a new upload by hand (type 4); a
     * photo uploaded by hand needs the face check (status 3). An appeal, a person's look, passes
     * on the number and name alone.
     */
    private void review(Application a) {
        Person p = a.idNo == null ? null : REGISTER.get(a.idNo);
        if (p == null || !p.name.equals(a.name)) {
            fail(a, 2, 3, "身份证号与姓名不匹配");
        } else if (!a.appealed && verifiedByOther(a)) {
            fail(a, 2, 5, "该身份证已绑定其他手机号");
        } else if (!a.appealed && a.card != null && !matches(a.card, p)) {
            fail(a, 2, 4, "身份证照片与登记信息不符");
        } else if (!a.appealed && a.byHand) {
            fail(a, 3, 0, "手动上传的照片无法核对本人，请进行人脸验证");
        } else {
            a.status = 1;
        }
    }

    private static void fail(Application a, int status, int type, String desc) {
        a.status = status;
        a.failType = type;
        a.failureDesc = desc;
    }

    private boolean verifiedByOther(Application a) {
        for (Application other : applications.values()) {
            if (other != a && other.status == 1 && a.idNo.equals(other.idNo)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the card fields given are the register's. */
    private static boolean matches(Map<String, Object> card, Person p) {
        String[][] fields = {{"sex", p.sex}, {"ethnicity", p.ethnicity}, {"birthday", p.birthday},
                {"address", p.address}, {"issuingAuthority", p.authority}, {"issuingDate", p.issued},
                {"validUntil", p.validUntil}};
        for (String[] f : fields) {
            Object given = card.get(f[0]);
            if (given != null && !f[1].equals(given)) {
                return false;
            }
        }
        return true;
    }

    /** The registered person a front image shows: picked by the image's digest. */
    static Person recognise(byte[] front) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest(front);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Person[] people = REGISTER.values().toArray(new Person[0]);
        return people[(digest[0] & 0xff) % people.length];
    }
}
