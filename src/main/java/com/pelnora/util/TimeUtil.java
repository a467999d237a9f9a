/*
 * Converts timestamps given in seconds to milliseconds, then reads the year or day of month
 * through Date in the default time zone. It also formats a relative time span with Android's
 * DateUtils.
 */
package com.pelnora.util;

import android.text.format.DateUtils;

import com.pelnora.application.PelnoRaApp;

import java.util.Date;

public class TimeUtil {

    public static int getYear(long sec) {
        Date date = new Date();
        date.setTime(sec * 1000);
        // Date.getYear counts years from 1900, hence the addition. getDate returns the day of the
        // month starting at 1.
        return date.getYear() + 1900;
    }

    public static int getDayOfMonth(long sec) {
        Date date = new Date();
        date.setTime(sec * 1000);
        return date.getDate();
    }

    public static String formatRelativeTimeSpan(long sec) {
        long time = sec * 1000;
        long now = System.currentTimeMillis();
        long span = now - time;
        // 259,200,000 ms is three days. The checks below clamp the value between one day
        // (86,400,000) and one week (604,800,000), which leaves three days unchanged.
        long min_resolution = 259200000L;
        if (min_resolution > 604800000L) {
            min_resolution = 604800000L;
        }  else if (min_resolution < 86400000L) {
            min_resolution = 86400000L;
        }

        String span_text = "";
        // Spans under three days, including future times whose span is negative, use the overload
        // taking time and now. Older times use the Context overload with the application instance.
        if (span < min_resolution) { // 近3天内
            span_text = DateUtils.getRelativeTimeSpanString(time, now, 0, 16).toString();
        } else { // 3天外
            span_text = DateUtils.getRelativeTimeSpanString(PelnoRaApp.getInstance(), time, false).toString();
        }

        return span_text;
    }

}
