/*
 * Shows the age picker's current value in the publish screen's age text as the number followed by
 * "岁", so 5 shows as "5岁".
 */
package com.pelnora.mobile110.activity;

import android.widget.NumberPicker;

class AgeChangeListener implements android.widget.NumberPicker.OnValueChangeListener {
    
    final LostChildrenPublishActivity activity;
    
    AgeChangeListener(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void onValueChange(NumberPicker picker, int oldVal, int newVal)
    {
        activity.ageText.setText(String.format("%d岁",
                Integer.valueOf(picker.getValue())));
    }
}
