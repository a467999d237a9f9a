/*
 * Drives the recording overlay from the voice button's events. Start shows the overlay only when
 * record permission is granted; cancel and too-short hide it; end hides it and passes the
 * recording to voiceSender with 2 as the last argument. Wave events scale the volume icon and,
 * near the limit, show a countdown.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.RecordVolButton;
import com.pelnora.util.ToastManager;

class CarStatusVolCallback extends RecordVolButton.EventCallback {

	private final CarStatusActivity activity;
	
	CarStatusVolCallback(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onVolCancel() {
		activity.recordOverlay.setVisibility(View.GONE);
	}

	@Override
	public void onVolEnd(final String voicePath, final String voiceFid, final long voiceTime) {
		super.onVolEnd(voicePath, voiceFid, voiceTime);
		activity.recordOverlay.setVisibility(View.GONE);
		activity.showToast(R.string.car_record_vol_summit);
		if (activity.voiceSender != null) {
			activity.voiceSender.sendMessage(voicePath, voiceFid, 2);
		}
	}

	@Override
	public void onVolStart() {
		if (activity.hasRecordPermission()) {
			activity.recordOverlay.setVisibility(View.VISIBLE);
			activity.timerHint.setVisibility(View.VISIBLE);
			activity.countdownText.setVisibility(View.GONE);
			activity.volIcon.setScaleX(0.74f);
			activity.volIcon.setScaleY(0.74f);
			// Resets the countdown to 5, the first value the wave handler shows, at 54 seconds.
			activity.countdownText.setText("5");
		} else {
			ToastManager.getInstance().showToast("请开启录音权限");
		}
	}

	@Override
	public void onVolTooShort() {
		activity.recordOverlay.setVisibility(View.GONE);
		activity.showToast(R.string.car_record_vol_too_short);
	}

	@Override
	public void onVolWave(final long length, final int msb) {
		super.onVolWave(length, msb);
		if (activity.volIcon != null) {
			// Icon scale grows from 0.74 with the reported level. For example, msb 13000 gives
			// 0.74 + 0.26 = 1.0, and any larger value is capped at 1.
			float value = (0.74f + msb / 50000.0f); 
			if (value > 1.0f) {
				value = 1;
			}
			activity.volIcon.animate().cancel();
			activity.volIcon.animate().scaleY(value).scaleX(value)
					.setDuration(200).start();
		}
		int sec = (int) (length/1000);
		// length is treated as milliseconds. From 54 seconds on, the hint gives way to a countdown
		// of 59 minus the seconds, so 54 shows 5 and 59 or later shows 0.
		if (sec > 53) {
			activity.timerHint.setVisibility(View.GONE);
			activity.countdownText.setVisibility(View.VISIBLE);
			sec = Math.max(0, 59-sec);
			activity.countdownText.setText(String.valueOf(sec));
		}
	}

}
