/*
 * In run, clears all cache through CacheCleaner and returns null. In finish, the activity is set
 * again as clearCacheItem's click listener and a done toast appears, unless the activity is
 * finishing.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;

import com.common.task.EventTask;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.CacheCleaner;
import com.pelnora.util.ToastManager;

class SettingClearCacheTask extends EventTask {

	final SettingActivity activity;

	SettingClearCacheTask(SettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void finish(Object result) {
		if (!activity.isFinishing()) {
			activity.clearCacheItem.setOnClickListener(activity);
			ToastManager.getInstance().showToast(R.string.toast_clear_cache_finish);
		}
	}

	@Override
	public Object run(Object data) {
		// The application context is used for the clear, not the activity.
		Context context = PelnoRaApp.getInstance();
		CacheCleaner.clearAll(context);
		return null;
	}

}
