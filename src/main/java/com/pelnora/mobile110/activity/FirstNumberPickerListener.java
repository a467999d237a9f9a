/*
 * Stores the first number picker's value as the publish screen's hour and calls updateTime, so the
 * shown time follows the picker.
 */
package com.pelnora.mobile110.activity;

import android.widget.NumberPicker;

class FirstNumberPickerListener implements android.widget.NumberPicker.OnValueChangeListener {
    
    final LostChildrenPublishActivity activity;
    
    FirstNumberPickerListener(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        activity.hour = picker.getValue();
        // updateTime runs after hour is assigned, so it sees the new value.
        activity.updateTime();
    }
}
