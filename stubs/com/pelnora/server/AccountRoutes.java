package com.pelnora.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The account routes: registration after an SMS login (6003) and after a third-party login (6024),
 * third-party sign-in and bindings, profile update and file upload, notification settings, the
 * gesture and fingerprint flags, the phone change and the password (set by a code, or changed while
 * logged in). SMS codes, login and logout are in
 * {@link CoreRoutes}, the profile query in {@link StartRoutes}; all keep their users in
 * {@link Users} (a test reads the code a phone got with {@link Users#lastSmsCode}).
 */
final class AccountRoutes implements Routes {

    /** One third-party account bound to a user. */
    static final class Binding {
        final int id;
        final int source;
        final String openId;
        final String unionId;
        final String nickname;
        final Users.User user;

        Binding(int id, int source, String openId, String unionId, String nickname, Users.User user) {
            this.id = id;
            this.source = source;
            this.openId = openId;
            this.unionId = unionId;
            this.nickname = nickname;
            this.user = user;
        }
    }

    private final AtomicInteger nextBindId = new AtomicInteger(1);
    private final AtomicInteger nextFileId = new AtomicInteger(1);
    /** Bindings by source + ":" + openid. */
    private final Map<String, Binding> bindings = new ConcurrentHashMap<>();
    /** The third-party account an xtoken of 6024 was handed out for (source, openid, unionid). */
    private final Map<String, String[]> pending3rd = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    @Override
    public void register(AppServer s) {
        // registration of a phone that logged in with a code but had no account (6003)
        s.route("*", "user/register", r -> {
            String phone = s.users().takeXtoken(r.param("xtoken"));
            if (phone == null) {
                throw new ApiError(6016, "注册信息已失效，请重新登录");
            }
            String name = r.param("user_name");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(6010, "请输入昵称");
            }
            Users.User user = s.users().byPhone(phone);
            if (user == null) {
                user = s.users().register(phone);
            }
            user.name = name.trim();
            user.gender = r.intParam("gender", 0);
            s.users().login(user, r.param("udid"));
            return CoreRoutes.session(user);
        });

        s.route("*", "user/login3rd", r -> {
            int source = r.intParam("source", 0);
            String openId = r.param("openid");
            if (source < 1 || source > 3 || openId == null || openId.isEmpty()) {
                throw new ApiError(6004, "参数错误");
            }
            Binding binding = bindings.get(source + ":" + openId);
            if (binding == null) {
                String xtoken = s.users().newId(12);
                pending3rd.put(xtoken, new String[]{String.valueOf(source), openId, r.param("unionid")});
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("xtoken", xtoken);
                throw new ApiError(6024, "请绑定手机号").data(data);
            }
            s.users().login(binding.user, r.param("udid"));
            return CoreRoutes.session(binding.user);
        });

        // a third-party account gets a phone (checked by its SMS code) and is bound to its user
        s.route("*", "user/register3rd", r -> {
            String[] account = pending3rd.get(String.valueOf(r.param("xtoken")));
            if (account == null) {
                throw new ApiError(6016, "注册信息已失效，请重新登录");
            }
            String phone = r.phone();
            s.users().requireSmsCode(phone, r.param("code"));
            pending3rd.remove(r.param("xtoken"));
            Users.User user = s.users().byPhone(phone);
            if (user == null) {
                user = s.users().register(phone);
                String name = r.param("user_name");
                user.name = name == null ? "" : name;
                user.gender = r.intParam("gender", 0);
                String avatar = r.param("avatar");
                user.avatar = avatar == null ? "" : avatar;
            }
            bind(user, Integer.parseInt(account[0]), account[1], account[2], r.param("other"));
            s.users().login(user, r.param("udid"));
            return CoreRoutes.session(user);
        });

        // the older code routes (SmsCodeRequest: sms/profile, sms/phone, sms/passwd/reset ...)
        Handler sms = r -> {
            s.users().sendSmsCode(r.phone());
            return null;
        };
        s.route("*", "sms/{cause}", sms);
        s.route("*", "sms/{cause}/{step}", sms);

        s.route("POST", "v2/user/profile/update", r -> {
            Users.User user = r.requireUser();
            String name = r.param("user_name");
            if (name != null) {
                if (name.trim().isEmpty()) {
                    throw new ApiError(6010, "请输入昵称");
                }
                user.name = name.trim();
            }
            if (r.param("gender") != null) {
                user.gender = r.intParam("gender", user.gender);
            }
            String avatar = r.param("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                user.avatar = avatar;
            }
            return null;
        });

        // a file upload: the answer is the URL the file is served at
        s.route("POST", "upload", r -> {
            r.requireUser();
            Request.FilePart file = r.file("file");
            if (file == null || file.data.length == 0) {
                throw new ApiError(6004, "请选择文件");
            }
            String id = nextFileId.getAndIncrement() + "_" + file.filename;
            files.put(id, file.data);
            fileTypes.put(id, file.contentType);
            return r.baseUrl() + "files/" + id;
        });

        s.route("GET", "files/{id}", r -> {
            byte[] data = files.get(r.pathParam("id"));
            if (data == null) {
                return new Raw(404, "text/plain", new byte[0]);
            }
            return new Raw(fileTypes.get(r.pathParam("id")), data);
        });

        s.route("GET", "user/list3rd", r -> {
            Users.User user = r.requireUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Binding b : bindings.values()) {
                if (b.user == user) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("source", b.source);
                    item.put("bind_id", b.id);
                    item.put("nickname", b.nickname);
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bindings", list);
            return data;
        });

        s.route("POST", "user/bind3rd", r -> {
            Users.User user = r.requireUser();
            int source = r.intParam("source", 0);
            String openId = r.param("openid");
            if (source < 1 || source > 3 || openId == null || openId.isEmpty()) {
                throw new ApiError(6004, "参数错误");
            }
            Binding old = bindings.get(source + ":" + openId);
            if (old != null && old.user != user) {
                throw new ApiError(6025, "该账号已绑定其他用户");
            }
            for (Binding b : bindings.values()) {
                if (b.user == user && b.source == source && !b.openId.equals(openId)) {
                    throw new ApiError(6026, "已绑定同类账号，请先解绑");
                }
            }
            bind(user, source, openId, r.param("unionid"), r.param("other"));
            return null;
        });

        s.route("POST", "user/unbind3rd", r -> {
            Users.User user = r.requireUser();
            int id = r.intParam("bind_id", -1);
            for (Map.Entry<String, Binding> e : bindings.entrySet()) {
                if (e.getValue().id == id && e.getValue().user == user) {
                    bindings.remove(e.getKey());
                    return null;
                }
            }
            throw new ApiError(6027, "未找到绑定");
        });

        s.route("GET", "user/settings", r -> settings(r.requireUser()));

        s.route("POST", "user/settings", r -> {
            Map<String, Object> settings = settings(r.requireUser());
            for (String key : new String[]{"lost_child", "violation", "license_expire", "license_clear"}) {
                if (r.param(key) != null) {
                    settings.put(key, r.intParam(key, 0));
                }
            }
            return null;
        });

        s.route("POST", "user/gesture/update", r -> {
            Users.User user = r.requireUser();
            String pwd = r.param("gesture_pwd");
            user.gesturePwd = pwd == null ? "" : pwd;
            return null;
        });

        // a forgotten gesture: the code sent to the user's own phone clears it
        s.route("POST", "user/gesture/reset", r -> {
            Users.User user = r.requireUser();
            String phone = r.param("phone_number");
            if (phone == null || !phone.equals(user.phone)) {
                throw new ApiError(6004, "手机号码不正确");
            }
            s.users().requireSmsCode(phone, r.param("code"));
            user.gesturePwd = "";
            return null;
        });

        s.route("POST", "user/fingerprint/update", r -> {
            r.requireUser().fingerprintPwd = r.intParam("fingerprint_pwd", 0);
            return null;
        });

        // a forgotten password: the code sent to the phone sets a new one, and logs the user in
        s.route("*", "user/passwd/reset", r -> {
            String phone = r.phone();
            Users.User user = s.users().byPhone(phone);
            if (user == null) {
                throw new ApiError(6013, "该手机号未绑定账号");
            }
            String passwd = password(r);
            s.users().requireSmsCode(phone, r.param("code"));
            user.passwd = passwd;
            s.users().login(user, r.header("udid"));
            return CoreRoutes.session(user);
        });

        // the logged-in user's password, with the code sent to their own phone
        s.route("*", "user/passwd", r -> {
            Users.User user = r.requireUser();
            String passwd = password(r);
            s.users().requireSmsCode(user.phone, r.param("code"));
            user.passwd = passwd;
            return null;
        });

        // the code was sent to the new phone
        s.route("*", "user/changephone", r -> {
            Users.User user = r.requireUser();
            String phone = r.phone();
            Users.User other = s.users().byPhone(phone);
            if (other != null && other != user) {
                throw new ApiError(6008, "该手机号已被注册");
            }
            s.users().requireSmsCode(phone, r.param("code"));
            s.users().changePhone(user, phone);
            return null;
        });
    }

    /** The new password; 6004 when there is none. */
    private static String password(Request r) throws ApiError {
        String passwd = r.param("passwd");
        if (passwd == null || passwd.isEmpty()) {
            throw new ApiError(6004, "请输入密码");
        }
        return passwd;
    }

    private void bind(Users.User user, int source, String openId, String unionId, String other) {
        bindings.put(source + ":" + openId,
                new Binding(nextBindId.getAndIncrement(), source, openId, unionId, nickname(other), user));
    }

    /** The nickname in the third party's user info (WeChat, QQ: nickname; Weibo: screen_name). */
    private static String nickname(String other) {
        if (other == null || other.isEmpty()) {
            return "";
        }
        try {
            JsonObject json = JsonParser.parseString(other).getAsJsonObject();
            for (String key : new String[]{"nickname", "screen_name", "name"}) {
                if (json.has(key) && !json.get(key).isJsonNull()) {
                    return json.get(key).getAsString();
                }
            }
        } catch (RuntimeException e) {
            // not JSON: no nickname
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> settings(Users.User user) {
        Object settings = user.data.get("settings");
        if (settings == null) {
            Map<String, Object> map = new ConcurrentHashMap<>();
            for (String key : new String[]{"lost_child", "violation", "license_expire", "license_clear"}) {
                map.put(key, 1);
            }
            user.data.put("settings", map);
            settings = map;
        }
        return (Map<String, Object>) settings;
    }
}
