/*
 * Drives sign-in through WeChat, QQ and Weibo, then either logs the user in or binds the account.
 * Each loginWith method starts the SDK flow. Package-private listeners and tasks write openId,
 * accessToken, unionId and userInfo back into this object, then call startLoginTask or
 * bindAccount. When bindMode is true, a ThirdPartyLoginRequest reports to DataStatusChanged, which
 * stores the session and finishes the activity. Otherwise the platform profile is fetched and
 * submitted, with this object as the result callback. Platform codes are 1 for WeChat, 2 for QQ
 * and 3 for Weibo.
 */
package com.pelnora.mobile110.icons;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.common.callback.ResultCallback;
import com.common.task.TaskRunner;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.Register3rdActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.entity.event.BindEvent;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.entity.event.WZCXEvent;
import com.pelnora.mobile110.model.AppInit;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.ThirdPartyLoginRequest;
import com.pelnora.mobile110.share.weibo.WeiboUserApi;
import com.pelnora.util.LuaReadyCallback;
import com.pelnora.util.LuaScriptManager;
import com.pelnora.util.ToastManager;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

public class ThirdPartyLogin implements ResultCallback, DataStatusListener {
	/**
	 * 微信、QQ、新浪登录辅助类
	 */
	String openId;
	String accessToken;
	/**
	 * Only the WeChat token task sets this, so QQ and Weibo requests send whatever value is left,
	 * null if WeChat was never used.
	 */
	String unionId;
	/**
	 * Starts empty, so bindAccount sends an empty string if no profile was fetched.
	 */
	String userInfo = "";

	/**
	 * At most one request is kept; startLoginTask cancels the previous one before replacing it.
	 */
	private ThirdPartyLoginRequest loginTask;
	private IWXAPI wxApi;
	private Tencent tencentApi;
	private SsoHandler ssoHandler;

	Activity activity;
	Oauth2AccessToken weiboToken;
	/**
	 * True makes startLoginTask send a login request; false makes each flow fetch the profile and
	 * bind instead.
	 */
	boolean bindMode;
	/**
	 * Saved by startLoginTask so DataStatusChanged knows which platform answered; for example, 3
	 * selects the Weibo registration path.
	 */
	private int loginType;

	/**
	 * One receiver per instance, registered by loginWithWechat and unregistered by itself after
	 * its first broadcast.
	 */
	private BroadcastReceiver wechatReceiver = new WechatCallbackReceiver(this);
	private AuthInfo authInfo;

	/**
	 * 
	 * @param bindMode
	 *            true logs in with the third-party account, false fetches its user info and binds it
	 */
	public ThirdPartyLogin(Activity activity, boolean bindMode) {
		this.activity = activity;
		this.bindMode = bindMode;
		wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", PelnoRaApp.getContext());

		authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.app-redirect.example", "");
		ssoHandler = new SsoHandler(activity, authInfo);
	}

	/**
	 * Does nothing when bindMode is false. It reads the openId, accessToken and unionId set by the
	 * caller, so those must be written first.
	 */
	void startLoginTask(int loginType) {
		if (bindMode) {
			this.loginType = loginType;
			if (loginTask != null) {
				loginTask.cancel();
			}
			loginTask = new ThirdPartyLoginRequest(activity, openId, loginType, accessToken);
			loginTask.addListener(this);
			loginTask.setUnionId(unionId);
			loginTask.startPlain();
		}
	}

	/**
	 * Returns false with a toast when WeChat is missing or too old; otherwise the result comes
	 * back later as a wechat_callback broadcast.
	 */
	public boolean loginWithWechat() {
		if (!wxApi.isWXAppInstalled()) {
			ToastManager.getInstance().showToast(R.string.ask_for_observer_wechat_uninstall);
		} else if (!wxApi.isWXAppSupportAPI()) {
			ToastManager.getInstance().showToast(R.string.ask_for_observer_wechat_too_low);
		} else {
			// Registered before the request is sent so the callback broadcast cannot arrive
			// unheard.
			activity.registerReceiver(wechatReceiver, new IntentFilter("wechat_callback"));

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "mobile_110";
			wxApi.sendReq(req);

			return true;
		}
		return false;
	}

	/**
	 * With no valid session this starts SDK login. With a valid one it reuses the cached openId
	 * and token directly, but returns false if that openId is empty.
	 */
	public boolean loginWithQq() {
		if (!tencentApi.isSessionValid()) {
			tencentApi.login(activity, "get_simple_userinfo", new QqLoginListener(this));
			return true;
		} else {
			if (!TextUtils.isEmpty(tencentApi.getOpenId())) {
				openId = tencentApi.getOpenId();
				accessToken = tencentApi.getAccessToken();
				startLoginTask(2);

				if (!bindMode) {
					fetchQqUserInfo();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Always returns true; the outcome reaches WeiboLoginListener only once handleActivityResult
	 * forwards the activity result.
	 */
	public boolean loginWithWeibo() {
		ssoHandler.authorize(new WeiboLoginListener(this));
		return true;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////weibo//////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	final void fetchWeiboUserInfo() {
		// The uid is parsed as a long, so a non-numeric uid throws here.
		new WeiboUserApi(PelnoRaApp.getContext(), "YOUR_WEIBO_APP_KEY", weiboToken).fetchUserInfo(Long.parseLong(weiboToken.getUid()),
				new WeiboUserInfoListener(this));
	}

	/**
	 * The host activity has to pass its onActivityResult arguments here for the Weibo SSO flow to
	 * complete.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////QQ//////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////
	final void fetchQqUserInfo() {
		new UserInfo(PelnoRaApp.getContext(), tencentApi.getQQToken()).getUserInfo(new QqUserInfoListener(this));
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////WeChat//////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	void requestWechatToken(String code) {
		// Handed to WechatTokenTask, which exchanges the code for openId, accessToken and unionId.
		TaskRunner.execute(new WechatTokenTask(this, code));
	}

	final void fetchWechatUserInfo() {
		TaskRunner.execute(new WechatUserInfoTask(this));
	}

	final void bindAccount(int platform) {
		// Sends the collected credentials and profile text, with this object as the callback. The
		// platform number goes as a string, so 2 becomes "2".
		RequestManager.getInstance().submitLicenseInfo(this, openId, platform + "", unionId, accessToken, userInfo);
	}

	/**
	 * Before finishing the activity, it notifies local broadcast listeners and the violation-query
	 * and login subscribers, then resyncs scripts.
	 */
	public void onLoginSuccess() {
		ToastManager.getInstance().showToast(R.string.toast_login_success);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent().setAction("action.force_stop_move"));
		EventBus.getDefault().post(new WZCXEvent());// 通知违章查询
		EventBus.getDefault().post(new LoginEvent(1));// 登录成功
		LuaScriptManager.syncLuaScript((LuaReadyCallback) null);
		activity.finish();
	}

	@Override
	public void onSuccess(Object object) {
		LWBean<Object> result = (LWBean<Object>) object;
		handleBindResult(result);
	}

	public void handleBindResult(LWBean<Object> obj) {

		// Any non-zero error shows the server message and posts no BindEvent.
		if (obj.getError() != 0) {
			ToastManager.getInstance().showToast(obj.getMessage());
			return;
		}
		ToastManager.getInstance().showToast("绑定成功");
		EventBus.getDefault().post(new BindEvent());
	}

	@Override
	public void DataStatusChanged(RequestThread requestThread, int newStatus, int errorCode) {
		// Status 0 acts only when bindMode is true. The token and user id are saved only when
		// non-empty, so a blank field keeps the stored value.
		if (newStatus == 0) {
			if (bindMode) {
				AppInit appInit = loginTask.getAppInit();
				if (appInit != null) {
					if (appInit != null) {
						if (!TextUtils.isEmpty(appInit.token)) {
							UserManager.setToken(activity, appInit.token);
						}
						if (!TextUtils.isEmpty(appInit.uid)) {
							UserManager.setUserId(activity, appInit.uid);
						}
						User user = new User();
						user.gender = appInit.gender;
						user.user_phone = appInit.user_phone;
						user.user_name = appInit.user_name;
						user.avatar = appInit.avatar;
						user.user_id = appInit.uid;

						UserManager.updateUser(user);
						// set info to user account
						MessageBus.post(new Message2(activity, MessageType.USER_PROFILE_QUERY, user));
						// login
						MessageBus.post(new Message2(activity, MessageType.USER_LOGIN, user));
					}
				}

				// The platform is saved and success handling runs even when the request returned
				// no AppInit.
				UserManager.setLoginPlatform(loginType);
				onLoginSuccess();
			}
		} else if (errorCode == 6024) {
			if (bindMode) {
				if (3 == loginType) {
					Register3rdActivity.startForWeibo(activity, weiboToken, loginTask.getXToken());
				} else {
					Register3rdActivity.startForThirdParty(activity, openId, accessToken, loginType, unionId, loginTask.getXToken());
				}

			}
			// The fade transition is applied even when bindMode is false and no screen was
			// started.
			activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else {
			// Errors that showKnownError does not handle fall back to the generic result-code
			// toast.
			if (!ToastManager.getInstance().showKnownError(errorCode)) {
				ToastManager.getInstance().handleResultCode(errorCode);
			}
		}
	}

}
