package com.fendarel.severalmedia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's timestamps, which the callers pass as decimal strings (String.valueOf of a
 * number). Values are epoch milliseconds; a 10-digit value is taken as epoch seconds. An empty,
 * non-numeric or non-positive value gives "".
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * @return the date, e.g. 2021-03-08
     */
    public static String getStrDateG(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * @return date and time to the minute, e.g. 2021-03-08 09:30
     */
    public static String getStrDate4(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Age of an article: 刚刚, N分钟前, N小时前, N天前 (under a week), then the date.
     */
    public static String getDay(String time) {
        long millis = toMillis(time);
        if (millis <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    private static String format(String time, String pattern) {
        long millis = toMillis(time);
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static long toMillis(String time) {
        if (time == null) {
            return 0;
        }
        long value;
        try {
            value = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        // Epoch seconds have at most 10 digits until the year 2286.
        return value < 10000000000L ? value * 1000 : value;
    }
}
