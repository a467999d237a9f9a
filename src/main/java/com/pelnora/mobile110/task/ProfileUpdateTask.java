package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.UpdateProfileRequest;

/** Saves name and gender; the avatar stays the one the user has. */
public class ProfileUpdateTask extends UpdateProfileRequest {

    public ProfileUpdateTask(Context context, String userName, int gender) {
        super(context, userName, gender, UserManager.getCurrentUser(context).avatar);
    }

    public void addCallback(TaskCallback callback) {
        addListener(callback);
    }

    public void removeCallback(TaskCallback callback) {
        removeListener(callback);
    }

    public void start() {
        startPlain();
    }
}
