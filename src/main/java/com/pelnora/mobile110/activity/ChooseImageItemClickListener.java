/*
 * Toggles an image's selection on tap. A selected image is deselected and its path removed. An
 * unselected image is added only while fewer than mMaxNum are chosen; otherwise a toast states the
 * limit. checkNumShow runs after every tap that has a holder.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.R;

class ChooseImageItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseImageActivity activity;
	
	ChooseImageItemClickListener(ChooseImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChooseImageViewHolder holder = (ChooseImageViewHolder) view.getTag();
		if (holder != null) {
			if (holder.signView.isSelected()) {
				holder.signView.setSelected(false);
				activity.mSelectImagePath.remove(holder.image.getPath());
			} else if (activity.mSelectImagePath.size() < activity.mMaxNum) {
				holder.signView.setSelected(true);
				activity.mSelectImagePath.add(holder.image.getPath());
			} else {
				activity.showToast(activity.getString(R.string.crime_choose_image_max,
						activity.mMaxNum));
			}
			activity.checkNumShow();
		}
	}

}
