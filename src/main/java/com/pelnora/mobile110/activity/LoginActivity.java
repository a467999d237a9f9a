/*
 * Login screen that hosts LoginFragment, a loading overlay and a ThirdPartyLogin helper. Other
 * code calls the static startLoginIfNeeded, which opens this screen only when no token is stored
 * and the app is in the foreground; otherwise it records that a login is still required. Two
 * static flags are shared across calls. isForeground is kept in step with onStart and onStop so
 * the screen is not launched twice. While open, the activity listens on MessageBus and closes once
 * a login or a non-null profile query result arrives; an "isneedlogout" extra first runs a forced
 * logout.
 */
package com.pelnora.mobile110.activity;

import com.common.activity.TActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageListener;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.entity.event.LoginEvent;
import com.pelnora.mobile110.fragment.LoginFragment;
import com.pelnora.mobile110.icons.ThirdPartyLogin;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.request.LogoutRequest;
import com.pelnora.util.NotificationHelper;
import com.pelnora.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends TActivity implements MessageListener {
	/**
	 * Set to true when a login was needed but could not be shown, either because PelnoRaApp asked
	 * to defer it or because the app was in the background.
	 */
	private static boolean loginRequired = false;
	
	/**
	 * Static so it is shared across instances and static calls; it is true from launch or onStart
	 * until onStop.
	 */
	private static boolean isForeground = false;
	private LogoutRequest loginRequest;

	/**
	 * Returns true only when this call started the login activity. A null context, an already
	 * visible login screen, a deferred login, a background app and a non-empty token all return
	 * false.
	 */
	public static boolean startLoginIfNeeded(Context cx) {
		boolean doNext = false;
		if (cx != null && ! LoginActivity.isForeground) {
			if(PelnoRaApp.shouldDeferLogin()){
				loginRequired = true;
			}else{
				if (!PelnoRaApp.isAppForeground()) {
					loginRequired = true;
				} else if (StringUtil.isEmpty(UserManager.getToken(cx))) {
					Intent intent = new Intent();
					// A context that is not an Activity has no task of its own, so starting an
					// activity from it needs FLAG_ACTIVITY_NEW_TASK.
					if (! (cx instanceof Activity)) {
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
					// Set before startActivity so a second call made before onStart runs does not
					// launch another copy.
					LoginActivity.isForeground = true;
					intent.setClass(cx, LoginActivity.class);
					cx.startActivity(intent);
					doNext = true;
				}
			}
		}
		return doNext;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Lets EventBus subscribers know the user backed out of the login screen, using the code
		// 2.
		EventBus.getDefault().post(new LoginEvent(2));
	}
	private View loadingView;
	public ThirdPartyLogin loginHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		loadingView = findViewById(R.id.loading);
		
		loginHelper = new ThirdPartyLogin(this,true);
		
		// commitAllowingStateLoss lets the fragment be added even if the activity state has
		// already been saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, new LoginFragment()).commitAllowingStateLoss();
		MessageBus.register(this);
		
		boolean relogin = getIntent().getBooleanExtra("isneedlogout", false);
		if(relogin){
			forceLogout();
		}
	}
	
	
	public void setLoading(boolean active) {
		loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
	}
	
	@Override
	protected void onDestroy() {
		MessageBus.unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onStart() {
		LoginActivity.isForeground = true;
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		LoginActivity.isForeground = false;
		super.onStop();
	}
	
	@Override
	public boolean handleMessage(Message2 message) {
		// Always returns false, whether or not the message was acted on. A finishing activity
		// ignores all messages.
		if (isFinishing()) {
			return false;	
		} else {
			if (message.type == MessageType.USER_PROFILE_QUERY) {
				User user = (User) message.data;
				if (user != null) {
					finish();
				}
				
			} else if (message.type == MessageType.USER_LOGIN) {
				finish();
			}
			return false;	
		}
	}

	@Override
	public boolean isSupported(MessageType mt) {
		return mt == MessageType.USER_PROFILE_QUERY 
				|| mt == MessageType.USER_LOGIN;
	}
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the third-party login helper so it can finish its own sign-in
        // flow.
        loginHelper.handleActivityResult(requestCode, resultCode, data);
    }	
    
    /**
     * Broadcasts a local stop request, clears notifications and cancels any logout request still
     * running before it starts a new one. It then runs LoginLogoutTask 400 ms later on this
     * thread's Handler.
     */
    private void forceLogout() {
    	Intent stopMoveIntent = new Intent().setAction("action.force_stop_move");
		LocalBroadcastManager.getInstance(this).sendBroadcast(stopMoveIntent);
		NotificationHelper.cancelAllNotifications();
		if (loginRequest != null) {
			loginRequest.cancel();
		}
		loginRequest = new LogoutRequest(this);
		loginRequest.startDirect();
		new Handler().postDelayed(new LoginLogoutTask(this,this), 400);
		
	}
  
}
