package com.pelnora.server;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users, their sessions (one token per user: a new login replaces the old token, whose holder then
 * gets 6015), device ids and SMS codes. State is in memory.
 */
public final class Users {

    public static final class User {
        public final String uid;
        public volatile String phone;
        public volatile String token;
        public volatile String udid;
        public volatile String name = "";
        public volatile String avatar = "";
        public volatile int gender;
        /** The login password; "" while none was set (by a code: user/passwd/reset). */
        public volatile String passwd = "";
        public volatile String gesturePwd = "";
        public volatile int fingerprintPwd;
        /** State the feature routes keep per user. */
        public final Map<String, Object> data = new ConcurrentHashMap<>();

        User(String uid, String phone) {
            this.uid = uid;
            this.phone = phone;
        }

        /** A list kept in data under the key (empty the first time). */
        @SuppressWarnings("unchecked")
        public <T> List<T> list(String key) {
            return (List<T>) data.computeIfAbsent(key, k -> new CopyOnWriteArrayList<T>());
        }
    }

    /** Seconds before the same phone may ask for another SMS code (6017). */
    static final long SMS_INTERVAL_MS = 60_000;

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextUid = new AtomicInteger(10001);
    private final Map<String, User> byUid = new ConcurrentHashMap<>();
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    /** The user logged in on each device (udid) now. */
    private final Map<String, User> byUdid = new ConcurrentHashMap<>();
    /** Tokens a later login replaced, mapped to the user. */
    private final Map<String, User> replaced = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> smsSentAt = new ConcurrentHashMap<>();
    /** Registration tickets (xtoken) handed out for unregistered phones. */
    private final Map<String, String> xtokens = new ConcurrentHashMap<>();

    public User register(String phone) {
        User user = new User(String.valueOf(nextUid.getAndIncrement()), phone);
        byUid.put(user.uid, user);
        byPhone.put(phone, user);
        return user;
    }

    public User byUid(String uid) {
        return uid == null ? null : byUid.get(uid);
    }

    public User byPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    public User byToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    /** The last user that logged in on this device, or null. */
    public User byUdid(String udid) {
        return udid == null || udid.isEmpty() ? null : byUdid.get(udid);
    }

    public User requireToken(String token) throws ApiError {
        User user = byToken(token);
        if (user != null) {
            return user;
        }
        User old = token == null ? null : replaced.get(token);
        if (old != null) {
            throw new ApiError(6015, "账号已在其他设备登录").with("token", old.token);
        }
        throw new ApiError(6001, "登录已过期，请重新登录");
    }

    /** Starts a new session for the user on a device; the previous token stops working. */
    public String login(User user, String udid) {
        if (user.token != null) {
            byToken.remove(user.token);
            replaced.put(user.token, user);
        }
        user.token = newId(16);
        if (user.udid != null) {
            byUdid.remove(user.udid, user);
        }
        user.udid = udid;
        if (udid != null) {
            byUdid.put(udid, user);
        }
        byToken.put(user.token, user);
        return user.token;
    }

    /** Moves the user to another phone (the old one is free again). */
    public void changePhone(User user, String phone) {
        byPhone.remove(user.phone, user);
        user.phone = phone;
        byPhone.put(phone, user);
    }

    public void logout(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
            user.token = null;
        }
        if (user.udid != null) {
            byUdid.remove(user.udid, user);
        }
    }

    /** A new 4-digit code for the phone (the app takes codes of 4); 6017 when asked again within a minute. */
    public String sendSmsCode(String phone) throws ApiError {
        long now = System.currentTimeMillis();
        Long last = smsSentAt.get(phone);
        if (last != null && now - last < SMS_INTERVAL_MS) {
            throw new ApiError(6017, "验证码发送过于频繁");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, now);
        System.out.println("[AppServer] SMS code for " + phone + ": " + code);
        return code;
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the code sent to the phone; 6005 when it is not that code. */
    public void requireSmsCode(String phone, String code) throws ApiError {
        if (code == null || !smsCodes.remove(phone, code)) {
            throw new ApiError(6005, "验证码错误");
        }
    }

    public String newXtoken(String phone) {
        String xtoken = newId(12);
        xtokens.put(xtoken, phone);
        return xtoken;
    }

    /** The phone the xtoken was handed out for (used up), or null. */
    public String takeXtoken(String xtoken) {
        return xtoken == null ? null : xtokens.remove(xtoken);
    }

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    String newId(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
