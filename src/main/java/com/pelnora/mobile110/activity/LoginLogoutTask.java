package com.pelnora.mobile110.activity;

import android.content.Context;

import com.pelnora.application.Mobile110App;
import com.pelnora.mobile110.core.UserManager;
import com.tencent.tauth.Tencent;

/**
 * App logout. When UserManager.getPendingCount() is 2, the Tencent SDK session is logged out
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
        if (UserManager.getPendingCount() == 2) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", Mobile110App.getInstance());
            mTencent.logout(Mobile110App.getInstance());
        }

        UserManager.logout(context);
    }
}
