/*
 * Copies each date picked into the publish screen's year, month and day fields, then calls
 * updateTime so the shown time follows the picker.
 */
package com.pelnora.mobile110.activity;

import android.widget.DatePicker;

class DateChangedListener implements android.widget.DatePicker.OnDateChangedListener {
    
    final LostChildrenPublishActivity activity;
    
    DateChangedListener(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        activity.year = year;
        // monthOfYear is stored as DatePicker reports it, which counts from 0, so January is
        // stored as 0.
        activity.month = monthOfYear;
        activity.day = dayOfMonth;
        activity.updateTime();
    }
}
