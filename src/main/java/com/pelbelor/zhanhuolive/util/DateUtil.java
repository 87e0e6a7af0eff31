/*
 * Formats and parses times in the server's "yyyy-MM-dd HH:mm:ss" text. currentTime and currentDate
 * format the clock. getTimeCompareSize and isExpireT turn text back into instants through the
 * private parse, which maps null or unparseable text to null so that each caller picks its own
 * fallback: 0 ms or already past. parseDate and FormatRunTime render second counts as clock-style
 * durations, and getHour and getMinute read fields of a Date in the device's default time zone.
 * Each call builds a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.pelbelor.zhanhuolive.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具；服务器时间格式为 "yyyy-MM-dd HH:mm:ss"
 */
public class DateUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String currentTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String currentDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * end 比 now 晚多少毫秒（end 已过则为负）；时间格式不对时为 0
     */
    public static long getTimeCompareSize(String now, String end) {
        Date nowDate = parse(now);
        Date endDate = parse(end);
        if (nowDate == null || endDate == null) {
            return 0;
        }
        // Example: 10:00:00 and 10:00:05 on the same day give 5000, and swapping them gives -5000.
        return endDate.getTime() - nowDate.getTime();
    }

    /**
     * date 是否已经过去（无法解析的时间也算已过）
     */
    public static boolean isExpireT(String date) {
        Date d = parse(date);
        // A time equal to the current millisecond already counts as past.
        return d == null || d.getTime() <= System.currentTimeMillis();
    }

    /**
     * 秒数 → "HH:mm:ss"，例如 3725 → "01:02:05"
     */
    public static String parseDate(long seconds) {
        // Hours are not wrapped at 24, so 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 时长秒数 → 不足一小时 "mm:ss"，否则 "HH:mm:ss"
     */
    public static String FormatRunTime(long seconds) {
        // At 59 this gives "00:59" and at 3599 "59:59"; from 3600 on, the hour field is added, as
        // in "01:00:00".
        if (seconds < 3600) {
            return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return parseDate(seconds);
    }

    public static int getHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and ignores trailing characters
            // after the seconds.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
