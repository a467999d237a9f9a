/*
 * Logs the user out for LoginActivity. When the stored login platform is 2, a Tencent instance
 * bound to the application context is logged out first.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.tencent.tauth.Tencent;

/**
 * App logout. When UserManager.getLoginPlatform() is 2, the Tencent SDK session is logged out
 * first.
 */
class LoginLogoutTask implements Runnable {

    final LoginActivity activity;
    final Context context;

    LoginLogoutTask(LoginActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        if (UserManager.getLoginPlatform() == 2) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", PelnoRaApp.getInstance());
            mTencent.logout(PelnoRaApp.getInstance());
        }

        // This runs for every login platform and clears the app's own login with the context given
        // to the constructor.
        UserManager.logout(context);
    }
}
