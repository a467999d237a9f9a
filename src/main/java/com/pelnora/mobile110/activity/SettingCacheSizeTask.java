/*
 * Uses the AsyncTask run/result pair to measure the app cache with CacheCleaner. The formatted
 * size is written into cacheSizeView when that view exists.
 */
package com.pelnora.mobile110.activity;

import com.common.task.AsyncTask;
import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.CacheCleaner;

import java.text.DecimalFormat;

class SettingCacheSizeTask extends AsyncTask {

	final SettingActivity activity;

	SettingCacheSizeTask(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void result(Object r) {
		setCacheSizeText((String) r);
	}
	
	@Override
	public Object run() {
		return calculateCacheSize();
	}

	public String calculateCacheSize() {
		// For example, 3,145,728 bytes becomes 3.0, which the 0.0M pattern formats as 3.0M.
		double cacheSize = CacheCleaner.getCacheSize(PelnoRaApp.getInstance()) / 1024L / 1024.0;
		DecimalFormat df = new DecimalFormat("0.0M");
		return df.format(cacheSize);
	}
	
	public void setCacheSizeText(String cacheSizeStr) {
		if (activity.cacheSizeView != null) {
			activity.cacheSizeView.setText(cacheSizeStr);
		}
	}
}
