/*
 * Receives PPHomeKeyReceiver's home-key and recent-apps notifications.
 */
package com.pp.sdk.ui.inform;

public interface HomeKeyListener {
	public void onHomeKey();

	public void onRecentApps();
}
