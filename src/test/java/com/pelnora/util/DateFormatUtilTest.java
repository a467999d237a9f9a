package com.pelnora.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** The time shown on the comment and like rows (server seconds). */
public class DateFormatUtilTest {

    @Test
    public void recentIsJustNowAndEarlierYearsShowTheFullDate() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("刚刚", DateFormatUtil.formatTime(String.valueOf(now - 10)));

        Calendar c = Calendar.getInstance();
        c.set(2015, Calendar.MARCH, 8, 9, 30, 0);
        assertEquals("2015-03-08", DateFormatUtil.formatTime(String.valueOf(c.getTimeInMillis() / 1000)));
        assertEquals("", DateFormatUtil.formatTime("soon"));
    }
}
