package com.pelnora.mobile110.task;

import android.content.Context;

import com.pelnora.mobile110.request.ProfileRequest;

/** The user's profile as the server has it. */
public class ProfileLoadTask extends ProfileRequest {

    public ProfileLoadTask(Context context) {
        super(context);
    }
}
