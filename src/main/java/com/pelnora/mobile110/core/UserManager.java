/*
 * Holds the signed-in session in static fields: token, user id, device id, session key, gesture
 * password and the current user. Several of these are also written to preferences. Getters reload
 * from preferences while the cached value is empty, inside blocks that synchronize on one shared
 * object. A private instance registered on the MessageBus keeps the watch list and current user in
 * step with relation and profile messages. Logout clears the stored session, resets the user and
 * posts USER_PROFILE_UPDATE, USER_LOGOUT and a LoginEvent.
 */
package com.pelnora.mobile110.core;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.mobile110.request.GenericRequest;
import com.pelnora.mobile110.request.UserRelationListRequest;
import com.pelnora.util.LuaReadyCallback;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.PreferenceStore;
import com.tencent.android.tpush.XGPushConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

public class UserManager implements MessageListener {

	/**
	 * Creating the single instance here registers it on MessageBus when the class loads. The same
	 * object is the monitor for the synchronized blocks below.
	 */
	private static Object lock = new UserManager();

	private static String sessionKey;
	private static String token;
	private static String userId;
	private static String deviceId;
	private static String gesPassword;

	private static int sessionState = 0;

	private static int loginPlatform = 0;

	/**
	 * Null until the first refresh or watcher message arrives, and set back to null by logout.
	 */
	private static ArrayList<UserRelation> watchList = null;
	/**
	 * Package-visible so WatchListListener can read the relations of the request that finished.
	 */
	static UserRelationListRequest loginRequest;
	private static GenericRequest profileTask = null;
	private static User currentUser=null;

	private UserManager() {
		// singleton
		MessageBus.register(this);
	}

	public static int getLoginPlatform() {
		return loginPlatform;
	}

	/**
	 * The first call builds the user from preferences plus the stored user id. An empty name is
	 * replaced by the phone on every call.
	 */
	public static User getCurrentUser(Context context) {
		synchronized (lock) {
			if (currentUser == null) {
				currentUser = loadUserFromPrefs();
				currentUser.user_id = getUserId(context);
			}
			if (TextUtils.isEmpty(currentUser.user_name)) {
				currentUser.user_name = currentUser.user_phone;
			}
			return currentUser;
		}
	}

	public static void setLoginPlatform(int platform) {
		loginPlatform = platform;
	}

	/**
	 * Memory is updated even with a null context; only the write to preferences is skipped.
	 */
	public static void setDeviceId(Context context, String newId) {
		synchronized (lock) {
			deviceId = newId;
		}
		if (context != null) {
			PreferenceStore.setStringPref(context, "key_u_did", newId);
		}
	}

	/**
	 * Only name, phone and gender are copied; the cached user's id and avatar stay as they were.
	 */
	public static void updateUser(User newUser) {
		synchronized (lock) {
			if (currentUser == null) {
				// getCurrentUser takes the same lock again, which Java allows on the thread that
				// already holds it.
				currentUser = getCurrentUser(PelnoRaApp.getAppContext());
			}
			currentUser.user_name = newUser.user_name;
			currentUser.user_phone = newUser.user_phone;
			currentUser.gender = newUser.gender;
		}
		saveUserToPrefs(currentUser);
	}

	public static void setRealName(String realname){
		PreferenceStore.setStringPref(PelnoRaApp.getAppContext(),"key_user_real_name",realname);
	}
	public static String getRealName(){
		String realname= PreferenceStore.getStringPref(PelnoRaApp.getAppContext(),"key_user_real_name");
		return realname==null?"":realname;
	}
	public static void setSessionState(int stateCode) {
		synchronized (lock) {
			sessionState = stateCode;
		}
	}

	public static void logout(Context context) {
		// The session is cleared before anything is posted, so whatever reacts to these messages
		// already finds no token or user id.
		clearSession(context);
		watchList = null;
		loginPlatform = 0;
		MessageBus.post(new Message2(context, MessageType.USER_PROFILE_UPDATE,
				new User()));
		MessageBus.post(new Message2(context, MessageType.USER_LOGOUT, null));
		EventBus.getDefault().post(new LoginEvent(3));
	}

	/**
	 * A non-empty id starts the user data sync and a script sync; an empty id, as used by
	 * clearSession, skips both.
	 */
	public static void setUserId(Context context, String id) {
		synchronized (lock) {
			userId = id;
		}
		PreferenceStore.setStringPref(context, "key_u_id", id);
		if(!TextUtils.isEmpty(id)) {
			UserDataSync.init();
			LuaScriptManager.syncLuaScript((LuaReadyCallback) null);
		}
	}
	
	/**
	 * Null stores the fields of a fresh User, overwriting the saved profile; the user id is not
	 * stored here.
	 */
	private static void saveUserToPrefs(final User u) {
		User user = u;
		if (user == null) {
			user = new User();
		}
		PreferenceStore.setStringPref(PelnoRaApp.getAppContext(), "user_manager_user_name", user.user_name);
		PreferenceStore.setStringPref(PelnoRaApp.getAppContext(), "user_manager_user_phone", user.user_phone);
		PreferenceStore.setIntPref(PelnoRaApp.getAppContext(), "user_manager_user_sex", user.gender);
		PreferenceStore.setStringPref(PelnoRaApp.getAppContext(), "user_manager_user_avatar", user.avatar);
		
	}

	public static void setRealPhone(String phoneStr) {
		PreferenceStore.setStringPref(PelnoRaApp.getAppContext(), "key_user_real_phone", phoneStr);
	}

	/**
	 * 未保存号码时使用当前用户的手机号
	 */
	public static String getRealPhone() {
		String realPhone = PreferenceStore.getStringPref(PelnoRaApp.getAppContext(),
				"key_user_real_phone");

		// Falls back only to a user that is already loaded; a null result becomes an empty string.
		if (TextUtils.isEmpty(realPhone) && currentUser != null) {
			realPhone = currentUser.user_phone;
		}
		return realPhone == null ? "" : realPhone;
	}

	/**
	 * 清除登录session
	 * 
	 * @param context
	 */
	public static void clearSession(Context context) {
		// The user is reset to an empty User instead of null, so getCurrentUser does not reload
		// the old profile; resetCurrentUser also overwrites it in preferences.
		setToken(context, "");
		setUserId(context, "");
		PreferenceStore.setLuaKey("");
		UserManager.resetCurrentUser();
		PreferenceStore.setPushEnabled(false);
		setGesPassword(context, "");
	}

	public static void setToken(Context context, String token) {
		synchronized (lock) {
			UserManager.token = token;
		}
		PreferenceStore.setStringPref(context, "key_token", token);
	}

	public static void setSessionKey(String key) {
		synchronized (lock) {
			sessionKey = key;
		}
	}

	public static void resetCurrentUser() {
		synchronized (lock) {
			currentUser = new User();
		}
		saveUserToPrefs(null);
	}

	/**
	 * 清除session
	 * 
	 * @param context
	 */
	public static void resetSession(Context context) {
		clearSession(context);
	}

	public static void setGesPassword(Context context, String pwd) {
		synchronized (lock) {
			gesPassword = pwd;
		}
		PreferenceStore.setStringPref(context, "ges_rc4_pwd", pwd);
	}

	public static ArrayList<UserRelation> getWatchList() {
		return watchList;
	}

	public static void loadWatchList(Context context) {
		// A new request starts only when none exists or the last one has finished, so overlapping
		// calls share one load. Its result arrives as a bus message through WatchListListener.
		if (loginRequest == null || loginRequest.isLoading() == false) {
			loginRequest = new UserRelationListRequest(context, false);
			loginRequest.addListener(new WatchListListener(context));
			loginRequest.startDirect();
		}
	}

	public static String getSessionKey() {
		synchronized (lock) {
			return sessionKey;
		}
	}

	/**
	 * Falls back to the push token when nothing is stored, and persists it so later calls return
	 * the same id.
	 */
	public static String getDeviceId(Context context) {
		synchronized (lock) {
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = PreferenceStore.getStringPref(context,
						"key_u_did");
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = XGPushConfig.getToken(context);
					PreferenceStore.setStringPref(context,
							"key_u_did", deviceId);
				}
			}
			return deviceId;
		}
	}

	public static int getSessionState() {
		synchronized (lock) {
			return sessionState;
		}
	}

	public static String getUserId(Context context) {
		synchronized (lock) {
			// While the cached value is empty, each call reads preferences again; the same pattern
			// applies to the token and gesture password.
			if (TextUtils.isEmpty(userId)) {
				userId = PreferenceStore.getStringPref(context, "key_u_id");
			}
			return userId;
		}
	}

	public static String getCachedUserId() {
		return getUserId(PelnoRaApp.getAppContext());
	}

	public static String getToken(Context context) {
		synchronized (lock) {
			if (TextUtils.isEmpty(token)) {
				token = PreferenceStore.getStringPref(context, "key_token");
			}
			return token;
		}
	}

	public static String getGesPassword(Context context) {
		synchronized (lock) {
			if (TextUtils.isEmpty(gesPassword)) {
				gesPassword = PreferenceStore.getStringPref(context,
						"ges_rc4_pwd");
			}
			return gesPassword;
		}
	}

	/**
	 * Logged in means a non-empty token, loaded from preferences if needed.
	 */
	public static boolean isLoggedIn() {
		String token = getToken(PelnoRaApp.getAppContext());
		return !TextUtils.isEmpty(token);
	}

	/**
	 * Lists the five types that handleMessage acts on.
	 */
	@Override
	public boolean isSupported(MessageType msgType) {
		return MessageType.USER_WATCH_LIST_REFRESH == msgType
				|| MessageType.USER_CANCEL_BE_FRIEND == msgType
				|| MessageType.USER_PROFILE_QUERY == msgType
				|| MessageType.USER_PROFILE_UPDATE == msgType
				|| MessageType.USER_WATCHER_UPDATE == msgType;
	}

    private static User loadUserFromPrefs() {
        User u = new User();
        u.user_name = PreferenceStore.getStringPref(PelnoRaApp.getAppContext(), "user_manager_user_name");
        u.user_phone = PreferenceStore.getStringPref(PelnoRaApp.getAppContext(), "user_manager_user_phone");
        u.avatar = PreferenceStore.getStringPref(PelnoRaApp.getAppContext(), "user_manager_user_avatar");
        // Gender is -1 when it was never saved.
        u.gender = PreferenceStore.getIntPref(PelnoRaApp.getAppContext(), "user_manager_user_sex", -1);
        return u;
    }

	/**
	 * Returns false for every message type.
	 */
	@Override
	public boolean handleMessage(Message2 msg) {
		if (msg.type == MessageType.USER_WATCH_LIST_REFRESH) {
			// An existing list is refilled in place, so references held elsewhere see the new
			// contents; a null payload leaves it empty.
			ArrayList<UserRelation> relations = (ArrayList<UserRelation>) msg.data;
			if (watchList == null) {
				watchList = new ArrayList<UserRelation>();
			} else {
				watchList.clear();
			}
			if (relations != null) {
				for (UserRelation ur : relations) {
					watchList.add(ur);
				}
			}
		} else if (msg.type == MessageType.USER_WATCHER_UPDATE) {
			UserRelation relation = (UserRelation) msg.data;
			if (watchList == null) {
				watchList = new ArrayList<UserRelation>();
			}
			// New watchers go to the front of the list.
			watchList.add(0, relation);
		} else if (msg.type == MessageType.USER_CANCEL_BE_FRIEND) {
			String cancelledUserId = (String) msg.data;
			if (cancelledUserId != null && watchList != null
					&& watchList.size() > 0) {
				UserRelation relation = null;
				// Only the first relation whose user id matches is removed.
				Iterator<UserRelation> itr = watchList.iterator();
				while (itr.hasNext()) {
					UserRelation ur = itr.next();
					if (cancelledUserId.equals(ur.user_info.user_id)) {
						relation = ur;
						break;
					}
				}
				if (relation != null) {
					watchList.remove(relation);
				}
			}
		} else if (MessageType.USER_PROFILE_QUERY == msg.type) {
			// A profile query replaces the cached user outright and saves it.
			currentUser = (User) msg.data;
			saveUserToPrefs(currentUser);
		} else if (MessageType.USER_PROFILE_UPDATE == msg.type) {
			User user = (User) msg.data;
			if (user != null) {
				updateUser(user);
			}
		}
		return false;
	}
}
