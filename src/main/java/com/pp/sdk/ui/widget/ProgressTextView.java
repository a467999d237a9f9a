package com.pp.sdk.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pp.sdk.ui.res.Colors;
import com.pp.sdk.util.DisplayUtils;

/**
 * 下载进度条. 进度0到100, 变化时可以动画过渡, 过渡中每一帧都回调监听, 用来显示百分比.
 * ratio小于1时, 进度按比例分成两段颜色(主下载和加速部分)
 */
public class ProgressTextView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float progress;
	private float ratio = 1.0f;
	private ValueAnimator animator;
	private OnProgressTextViewListener listener;

	public interface OnProgressTextViewListener {
		void onProgressTextChanged(ProgressTextView view, float percent);
	}

	public ProgressTextView(Context context) {
		super(context);
		setMinimumHeight(DisplayUtils.dipToPx(3));
	}

	public void setOnProgressTextViewListener(OnProgressTextViewListener listener) {
		this.listener = listener;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		applyProgress(progress);
	}

	private void applyProgress(float value) {
		progress = Math.max(0, Math.min(100, value));
		invalidate();
		if (listener != null) {
			listener.onProgressTextChanged(this, progress);
		}
	}

	/** 主下载占的比例 */
	public void setRandomRatio(float ratio) {
		this.ratio = ratio;
		invalidate();
	}

	/** 从from过渡到to, 用时duration毫秒 */
	public void animateProgress(float from, float to, int duration) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(from, to);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				applyProgress((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	@Override
	public void clearAnimation() {
		super.clearAnimation();
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		paint.setColor(Colors.DIVIDER);
		canvas.drawRect(0, 0, w, h, paint);
		float end = w * progress / 100f;
		float main = ratio >= 1.0f ? end : end * ratio;
		paint.setColor(Colors.BUTTON_TEXT);
		canvas.drawRect(0, 0, main, h, paint);
		if (main < end) {
			paint.setColor(0xFF8FD19E);
			canvas.drawRect(main, 0, end, h, paint);
		}
	}
}
