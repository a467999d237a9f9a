/*
 * Receives the outcome of the avatar step. On success it builds a profile update request from the
 * typed name, the chosen gender and the returned string, registers the activity as its listener,
 * and starts it. In both outcomes the progress view is hidden.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.request.UpdateProfileRequest;
import com.pelnora.util.ResultCallback;

class UploadAvatarListener implements ResultCallback {
	final UploadAvatarTask owner;

	UploadAvatarListener(UploadAvatarTask uploadavatartask) {
		owner = uploadavatartask;
	}

	@Override
	public void onFailure() {
		owner.activity.progressView.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(String s) {
		owner.activity.updateRequest = new UpdateProfileRequest(owner.activity,
				owner.activity.nameEdit.getText().toString(), owner.activity.gender, s);
		owner.activity.updateRequest.addListener(owner.activity);
		owner.activity.updateRequest.startPlain();
		owner.activity.progressView.setVisibility(View.GONE);
	}
}
