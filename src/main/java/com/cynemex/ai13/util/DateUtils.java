/*
 * Small date helpers: millisecond time to Date, pattern formatting, and a day check on strings
 * that are already formatted.
 */
package com.cynemex.ai13.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the history lists.
 */
public class DateUtils {

    public static Date toDate(long time) {
        return new Date(time);
    }

    public static String format(Date date, String pattern) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Both days as formatted text, e.g. "yyyy-MM-dd". */
    public static boolean isSameDay(String day1, String day2) {
        // A null first day is never the same day, even when the second is null too.
        return day1 != null && day1.equals(day2);
    }
}
