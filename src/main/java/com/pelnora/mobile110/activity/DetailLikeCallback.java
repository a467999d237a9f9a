/*
 * Handles the result of a like or unlike request on the detail page. On success it updates the
 * like icon, the count and the shown news item from the activity's likeState, then posts the item
 * on MessageBus. On failure it shows an error toast.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 点赞回调
 *
 */
class DetailLikeCallback implements DataStatusListener {

	final NewDetailActivity activity;

	DetailLikeCallback(NewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread thread, int status, int errorCode) {
		// Ignores results that arrive after the page has started closing, so a finishing
		// activity's views are not touched.
		if (activity.isFinishing()) {
			return;
		}
		if (status == 0) {
			activity.likeImage.setImageResource(activity.likeState == 1 ? R.drawable.new_detail_like
					: R.drawable.new_detail_unlike);
			// likeCount is changed in place before it is shown. With likeCount 5, a like makes it
			// 6 and shows "6", and an unlike makes it 4.
			activity.likeCountText.setText(activity.likeState == 1 ? ("" + (++activity.likeCount))
					: ("" + (--activity.likeCount)));
			if (activity.likeState == 1) {
				activity.likeImage.startAnimation(activity.likeAnimation);
			}
			activity.newsItem.like_num = activity.likeCount;
			activity.newsItem.liked = activity.likeState;
			if (activity.likeState == 1) {
				// After a like, the button stays disabled for 900 ms while the animation plays.
				// After an unlike, it is enabled at once.
				new Handler().postDelayed(new DetailLikeEnableRunnable(this), 900L);
			} else {
				activity.likeButton.setEnabled(true);
			}
			MessageBus.post(new Message2(activity, MessageType.USER_NEW_LIKE,
					activity.newsItem));
		} else {
			ToastManager.getInstance().resolveErrorText(thread, errorCode,
					activity.getString(R.string.toast_can_not_like));
		}
	}
}
