/*
 * Stores the checked option of the D group by subtracting 4096 from the radio id, so id 4097 gives
 * 1.
 */
package com.pelnora.mobile110.activity;

import android.widget.RadioGroup;

class ChangeDomainDRadioListener implements RadioGroup.OnCheckedChangeListener {

	private final ChangeDomainActivity activity;
	
	ChangeDomainDRadioListener(final ChangeDomainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectedDomainD = checkedId - 4096;
	}
}
