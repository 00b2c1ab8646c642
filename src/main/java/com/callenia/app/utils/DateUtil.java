/*
 * String-based date helpers that format the current time, compare day strings, count days between
 * them and check a 30-minute expiry. Every parse goes through parse(), which makes a new
 * SimpleDateFormat each call, since that class is not thread-safe. Unparseable input becomes an
 * unchecked IllegalArgumentException.
 */
package com.callenia.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 扫码保存的分销商有效时长（分钟） */
    private static final int DISTRIBUTOR_VALID_MINUTES = 30;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDateStr() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(new Date());
    }

    /**
     * 日期（yyyy-M-d）是否在今天之后
     */
    public static boolean isAfterTodayTime(String date) {
        // Both sides are parsed to midnight, so today's date returns false and only a later day
        // returns true.
        return parse(date, DATE_FORMAT).after(parse(getCurrentDateStr(), DATE_FORMAT));
    }

    /**
     * 两个日期相差的天数：fromDate - toDate
     */
    public static int daysOfTwo(String fromDate, String toDate) {
        long from = parse(fromDate, DATE_FORMAT).getTime();
        long to = parse(toDate, DATE_FORMAT).getTime();
        // Rounding instead of truncating absorbs days that are not exactly 24 hours long: 23 hours
        // gives 0.958, which rounds to 1. The result is negative when fromDate is earlier.
        return (int) Math.round((double) (from - to) / DAY_MILLIS);
    }

    /**
     * 保存的时间（yyyy-MM-dd HH:mm:ss）距今是否已超过有效时长
     */
    public static boolean getMin(String saveTime) {
        // Integer division truncates, so 29 minutes 59 seconds counts as 29 and returns false,
        // while 30 minutes returns true. A saveTime in the future gives a negative count and
        // returns false.
        long minutes = (System.currentTimeMillis() - parse(saveTime, DATE_TIME_FORMAT).getTime()) / (60 * 1000);
        return minutes >= DISTRIBUTOR_VALID_MINUTES;
    }

    /**
     * 毫秒数转为指定格式的日期
     */
    public static String transferLongToDate(String format, String millis) {
        // A millis string that is not numeric makes Long.parseLong throw NumberFormatException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    private static Date parse(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // Turns the checked ParseException into an unchecked one, so the public methods need
            // no throws clause.
            throw new IllegalArgumentException(e);
        }
    }
}
