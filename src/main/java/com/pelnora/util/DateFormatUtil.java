/*
 * Turns timestamps into short Chinese display strings relative to now. formatSeconds and
 * formatTime convert server seconds to milliseconds and pass them, with two of the shared formats,
 * to formatRelativeTime. formatRelativeTime picks a bucket by comparing the time against midnight
 * today, yesterday and the day before. Today gives minutes or hours ago, the two earlier days give
 * 昨天 or 前天, and a date in the current week gives a weekday name. Anything else uses one of the two
 * given formats, depending on whether it falls before January 1 of this year.
 */
package com.pelnora.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * Every format is created once, with the locale current when the class loads, and is shared by
     * all callers.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat shortYearDateFormat = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());

    public static final SimpleDateFormat hour12TimeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());

    public static final SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static final SimpleDateFormat hourMinute12Format = new SimpleDateFormat("KK:mm", Locale.getDefault());

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    public static final SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());

    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    /**
     * 根据时间戳的秒数作为Long类型来返回时间字符串
     *
     * @param seconds 秒数
     * @return 时间字符串
     */
    public static String formatSeconds(int seconds) {
        // The product is a long because of 1000L, so second values above about 2.1 million do not
        // overflow int. The same full Chinese date format serves both inside and before this year.
        return formatRelativeTime(seconds * 1000L, chineseDateFormat, chineseDateFormat);
    }

    /**
     * 根据时间戳返回时间字符串
     *
     * @param timeStamp                时间戳，毫秒为单位
     * @param dateFormatYearAgoInclude 今年以内使用的日期格式
     * @param dateFormatYearAgo        今年之前使用的日期格式
     * @return 时间字符串
     */
    public static String formatRelativeTime(long timeStamp, SimpleDateFormat dateFormatYearAgoInclude,
                                            SimpleDateFormat dateFormatYearAgo) {
        // A zero timestamp is treated as now, so it lands in the today branch and shows 刚刚.
        long timeInMillis = (0 == timeStamp) ? System.currentTimeMillis() : timeStamp;

        Calendar timeCal = Calendar.getInstance(Locale.getDefault());
        timeCal.setTimeInMillis(timeInMillis);

        Calendar today = Calendar.getInstance(Locale.getDefault());
        today.setTime(new Date());

        // Midnight at the start of today, with milliseconds cleared so the before() tests are
        // exact. Yesterday and the day before are then found by subtracting 86,400,000 ms each.
        Calendar todayFirstTime = Calendar.getInstance(Locale.getDefault());
        todayFirstTime.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        todayFirstTime.set(Calendar.MILLISECOND, 0);

        Calendar yesterdayFirstTime = Calendar.getInstance(Locale.getDefault());
        yesterdayFirstTime.setTimeInMillis(todayFirstTime.getTimeInMillis() - (24 * 60 * 60 * 1000));
        Calendar dayBeforeYesterdayFirstTime = Calendar.getInstance(Locale.getDefault());
        dayBeforeYesterdayFirstTime.setTimeInMillis(yesterdayFirstTime.getTimeInMillis() - (24 * 60 * 60 * 1000));

        String formatTime;

        // Boundaries are tested from newest to oldest. Any time at or after today's midnight goes
        // to formatTimeAgo, and a future time gives a negative difference there and so shows 刚刚.
        if (timeCal.before(todayFirstTime)) { // 今天之前的时间
            if (timeCal.before(yesterdayFirstTime)) { // 昨天之前的时间
                if (timeCal.before(dayBeforeYesterdayFirstTime)) { // 大于两天的时间
                    // Only times older than the day before yesterday reach this point. For
                    // example, on a Saturday a time from Tuesday of the same week shows 星期二.
                    if (isSameWeek(timeCal, today)) { // 本周内的时间
                        formatTime = getWeekdayName(timeCal); // 返回XX星期
                    } else {
                        // January 1 at 00:00:00.000 of the current year decides which
                        // caller-supplied format is used.
                        Calendar yearFirstCal = Calendar.getInstance(Locale.getDefault());
                        yearFirstCal.set(today.get(Calendar.YEAR), 0, 1, 0, 0, 0);
                        yearFirstCal.set(Calendar.MILLISECOND, 0);
                        if (timeCal.before(yearFirstCal)) { // 逾年的时间
                            formatTime = dateFormatYearAgo.format(timeCal.getTime()); // 使用今年之前的日期格式
                        } else { // 今年内的时间
                            formatTime = dateFormatYearAgoInclude.format(timeCal.getTime()); // 使用今年的日期格式
                        }
                    }
                } else {
                    formatTime = "前天"; // 返回前天
                }
            } else {
                formatTime = "昨天"; // 返回昨天
            }
        } else {
            formatTime = formatTimeAgo(timeCal, today); // 返回今天的时间格式
        }

        return formatTime;
    }

    /**
     * 评论、点赞的时间: the server's seconds as formatRelativeTime shows them (MM-dd this year,
     * yyyy-MM-dd before); "" when the text is not a number.
     */
    public static String formatTime(String seconds) {
        try {
            // A null or non-numeric string makes parseLong throw NumberFormatException, which
            // yields empty text.
            return formatRelativeTime(Long.parseLong(seconds) * 1000, monthDayFormat, dateFormat);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static String getWeekdayName(Calendar cal) {
        String[] weekDaysName = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting one indexes the array from
        // 星期日.
        int idx = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDaysName[idx];
    }

    private static String formatTimeAgo(Calendar calA, Calendar calB) {
        // calB is now, so the difference is the age of calA. For example, 90 minutes is 5,400,000
        // ms, which fails the one-hour test, and integer division gives 1小时前.
        long diffInMs = (calB.getTimeInMillis() - calA.getTimeInMillis());
        String agoTime;
        if (diffInMs < 5 * 60 * 1000) {
            agoTime = "刚刚"; // 返回刚刚
        } else if (diffInMs < 60 * 60 * 1000) {
            agoTime = (diffInMs / 60000) + "分钟前"; // 返回X分钟前
        } else {
            agoTime = (diffInMs / (60 * 60 * 1000)) + "小时前"; // 返回X小时前
        }
        return agoTime;
    }

    /**
     * Matches WEEK_OF_YEAR, with month checks so that the same week number in months far apart, or
     * across a year boundary, does not count as the same week.
     */
    private static boolean isSameWeek(Calendar calA, Calendar calB) {
        int yearDistance = calA.get(Calendar.YEAR) - calB.get(Calendar.YEAR);
        if (0 == yearDistance) {
            return (Math.abs(calA.get(Calendar.MONTH) - calB.get(Calendar.MONTH)) <= 1 &&
                    calA.get(Calendar.WEEK_OF_YEAR) == calB.get(Calendar.WEEK_OF_YEAR));
        } else if (1 == yearDistance) {
            // calA is a year later than calB, which is accepted only when calB is in December.
            return (Calendar.DECEMBER == calB.get(Calendar.MONTH) &&
                    calA.get(Calendar.WEEK_OF_YEAR) == calB.get(Calendar.WEEK_OF_YEAR));
        } else if (-1 == yearDistance) {
            // calA is a year earlier, which is accepted only for a December calA against a January
            // calB, as when early January is still in a week that began in late December.
            return (Calendar.DECEMBER == calA.get(Calendar.MONTH) && Calendar.JANUARY == calB.get(Calendar.MONTH) &&
                    calA.get(Calendar.WEEK_OF_YEAR) == calB.get(Calendar.WEEK_OF_YEAR));
        }
        return false;
    }
}
