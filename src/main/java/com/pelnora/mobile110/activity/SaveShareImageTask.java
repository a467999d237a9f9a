/*
 * Background task that decodes the share launcher icon, writes it as a PNG file to the activity's
 * iconPath, and returns the decoded bitmap. run performs the decode and write, and finish stores
 * the Bitmap it is given as the activity's thumbBitmap. Write errors are only printed, so the
 * bitmap is returned even when the file could not be written.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.task.EventTask;
import com.pelnora.mobile110.R;

import java.io.FileOutputStream;

class SaveShareImageTask extends EventTask {
	final AskForObserverActivity activity;

	SaveShareImageTask(AskForObserverActivity activity) {
		super();
		this.activity = activity;
	}

	public Bitmap saveShareImage(Void void1) {
		FileOutputStream fileoutputstream = null;
		Bitmap bitmap;
		bitmap = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.ic_launcher_for_share);

		try {
			fileoutputstream = new FileOutputStream(
					AskForObserverActivity.iconPath);
			// Android ignores the quality value of 100 for PNG, because PNG is lossless.
			bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG,
					100, fileoutputstream);
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			try {
				fileoutputstream.flush();
			} catch (Exception exception2) {
				exception2.printStackTrace();
			}
			try {
				fileoutputstream.close();
			} catch (Exception exception3) {
				exception3.printStackTrace();
			}
		}

		return bitmap;
	}

	public void setShareBitmap(Bitmap bitmap) {
		activity.thumbBitmap = bitmap;
	}

	@Override
	public void finish(Object obj) {
		setShareBitmap((Bitmap) obj);
	}

	@Override
	public Object run(Object obj) {
		return saveShareImage((Void) obj);
	}
}
