package com.pelnora.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The core routes: the signing script, device start-up, SMS codes, login (by code or password) and
 * logout.
 */
final class CoreRoutes implements Routes {

    @Override
    public void register(AppServer s) {
        s.route("GET", "android/userscript", r -> {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("lua_script", s.signing().luaScript());
            // the script runs on the Lua the app already has
            bean.put("lua_lib_v", "local");
            return bean;
        });
        // the library the script runs on, downloaded once (the luajava stand-in runs on luaj: a placeholder)
        s.route("GET", "android/lualib", r -> new Raw("application/octet-stream", "lululu".getBytes()));

        // the session of the device: the user last logged in on it, or an empty one
        s.route("GET", "v2/common/pinit", r -> session(s.users().byUdid(r.param("udid"))));

        s.route("POST", "common/smscode/v2", r -> {
            s.signing().require(r);
            s.users().sendSmsCode(r.phone());
            return null;
        });

        s.route("POST", "v2/user/login", r -> {
            String phone = r.phone();
            s.users().requireSmsCode(phone, r.param("code"));
            Users.User user = s.users().byPhone(phone);
            if (user == null) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("xtoken", s.users().newXtoken(phone));
                throw new ApiError(6003, "该手机号尚未注册").data(data);
            }
            s.users().login(user, r.param("udid"));
            return session(user);
        });

        // login by password (the older screens): 6013 for a phone without account, 6007 for a wrong password
        s.route("POST", "user/login", r -> {
            Users.User user = s.users().byPhone(r.phone());
            if (user == null) {
                throw new ApiError(6013, "该手机号未绑定账号");
            }
            if (user.passwd.isEmpty() || !user.passwd.equals(r.param("passwd"))) {
                throw new ApiError(6007, "密码错误");
            }
            s.users().login(user, r.header("udid"));
            return session(user);
        });

        s.route("GET", "user/logout", r -> {
            s.users().logout(r.requireUser());
            return null;
        });
    }

    /** The login/pinit answer (AppInit and UserDataBean read these names). */
    static Map<String, Object> session(Users.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user == null ? "" : user.token);
        data.put("uid", user == null ? "" : user.uid);
        data.put("user_name", user == null ? "" : user.name);
        data.put("avatar", user == null ? "" : user.avatar);
        data.put("gender", user == null ? 0 : user.gender);
        data.put("user_phone", user == null ? "" : user.phone);
        data.put("ges_pwd", user == null ? "" : user.gesturePwd);
        data.put("fingerprint_pwd", user == null ? 0 : user.fingerprintPwd);
        return data;
    }
}
