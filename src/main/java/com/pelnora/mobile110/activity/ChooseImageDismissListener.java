/*
 * When the group popup closes, clears the title sign's selected state and detaches the adapter
 * from the popup's list. The popup's content view must contain list_view.
 */
package com.pelnora.mobile110.activity;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnora.mobile110.R;

class ChooseImageDismissListener implements PopupWindow.OnDismissListener {

	private final ChooseImageActivity activity;
	
	ChooseImageDismissListener(ChooseImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.mTitleSign.setSelected(false);
		ListView pListView = (ListView) activity.mPopWindows
				.getContentView().findViewById(R.id.list_view);
		pListView.setAdapter(null);
	}
}
