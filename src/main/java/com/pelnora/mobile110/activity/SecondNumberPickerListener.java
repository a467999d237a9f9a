/*
 * Stores the second number picker's value as the publish screen's minute and calls updateTime, so
 * the shown time follows the picker.
 */
package com.pelnora.mobile110.activity;

import android.widget.NumberPicker;

class SecondNumberPickerListener implements android.widget.NumberPicker.OnValueChangeListener {
    
    final LostChildrenPublishActivity activity;
    
    SecondNumberPickerListener(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        activity.minute = picker.getValue();
        activity.updateTime();
    }
}
