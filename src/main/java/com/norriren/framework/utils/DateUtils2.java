/*
 * Formats dates and compares years using the default locale and the default time zone.
 */
package com.norriren.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the device's time zone.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state and
        // can't be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isThisYear(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }
}
