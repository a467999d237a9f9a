/*
 * Compresses the image at the activity's avatarPath and passes it to fetchRemoteString, which
 * reports back through UploadAvatarListener. run itself returns null.
 */
package com.pelnora.mobile110.activity;

import com.common.task.EventTask;
import com.pelnora.util.ImageUtils;

class UploadAvatarTask extends EventTask {
	final ModifyUserInfoActivity activity;

	UploadAvatarTask(ModifyUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Object run(Object obj) {
		ImageUtils.fetchRemoteString(ImageUtils.compressImagePath(activity.avatarPath), new UploadAvatarListener(this));
		return null;
	}
}
