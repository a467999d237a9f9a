/*
 * Picking a group row loads that group's images, closes the popup and shows the group's display
 * name as the title. Rows whose tag has no holder, or whose holder has no group, are ignored.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

class ChooseImageGroupItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseImageActivity activity;
	
	ChooseImageGroupItemClickListener(ChooseImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChooseImageGroupViewHolder holder = (ChooseImageGroupViewHolder) view
				.getTag();
		if (holder != null && holder.group != null) {
			activity.loadImages(holder.group);
			activity.mPopWindows.dismiss();
			activity.mTitleText.setText(holder.group.displayName);
		}
	}

}
