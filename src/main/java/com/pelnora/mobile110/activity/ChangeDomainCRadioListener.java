/*
 * Stores the checked option of the C group by subtracting 4096 from the radio id, so id 4098 gives
 * 2.
 */
package com.pelnora.mobile110.activity;

import android.widget.RadioGroup;

class ChangeDomainCRadioListener implements RadioGroup.OnCheckedChangeListener {

	private final ChangeDomainActivity activity;
	
	ChangeDomainCRadioListener(final ChangeDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectedDomainC = checkedId - 4096;
	}

}
