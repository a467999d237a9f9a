/*
 * Spinner container that rotates its waiting_progress child in a loop while visible and can fade
 * itself out. The animator is built lazily and then started or cancelled by checkAnimation, which
 * runs on every requestLayout and setVisibility call; hideWithAni fades the view to transparent
 * and then hides it.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 自定义不定型进度条
 */
public class IndeterminateLoadingView extends RelativeLayout {

	private static final String TAG = "IndeterminateLoadingView";
	private ObjectAnimator objectAnimator;
	private ViewPropertyAnimator mHideAnimator;

	public IndeterminateLoadingView(Context context) {
		super(context);
	}

	public IndeterminateLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndeterminateLoadingView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The child exists only after inflation, so creation is retried on each call until it is
	 * found; while it is absent no animator exists and nothing happens.
	 */
	private void checkAnimation() {
		if (objectAnimator == null) {
			initAnimation();
		}
		if (objectAnimator != null) {
			if (getVisibility() == VISIBLE) {
				if (!objectAnimator.isRunning()) {
					objectAnimator.start();
				}
			} else {
				if (objectAnimator.isRunning()) {
					objectAnimator.cancel();
				}
			}
		}
	}

	private void initAnimation() {
		View view = findViewById(R.id.waiting_progress);
		if (view != null) {
			String PROPERTY_NAME = "rotation";
			// One full turn every 1500 ms at constant speed, restarting until cancelled.
			objectAnimator = ObjectAnimator.ofFloat(view, PROPERTY_NAME, 0f,
					360f);
			objectAnimator.setInterpolator(new LinearInterpolator());
			objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
			objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
			objectAnimator.setDuration(1500);
		}
	}

	/**
	 * Fades alpha to 0 over 600 ms, then sets GONE, which also stops the spin through
	 * checkAnimation. Alpha is reset to 1 whether the fade ends or is cancelled, so the next show
	 * is opaque; a cancelled fade does not hide the view.
	 */
	public void hideWithAni() {
		mHideAnimator = ViewPropertyAnimator.animate(this).alpha(0f)
				.setDuration(600).setListener(new Animator.AnimatorListener() {

					private boolean mCanceled;

					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (!mCanceled) {
							setVisibility(View.GONE);
						}
						setAlpha(1f);
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						mCanceled = true;
						setAlpha(1f);
					}
				});
		mHideAnimator.start();
	}

	/**
	 * 布局变化时同步检查旋转动画的状态
	 */
	@Override
	public void requestLayout() {
		super.requestLayout();
		checkAnimation();
	}

	public void setText(String str) {
		TextView tv = (TextView) findViewById(R.id.waiting_txt);
		if(tv != null){
			tv.setText(str);
		}
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		checkAnimation();
		// Showing the view during a fade cancels the fade, so the view stays visible.
		if (visibility == View.VISIBLE && mHideAnimator != null) {
			mHideAnimator.cancel();
		}
	}
}
