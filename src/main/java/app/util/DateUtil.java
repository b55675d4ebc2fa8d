/*
 * Formats timestamps as date strings; the date-time and month-day forms also accept ten-digit
 * second timestamps.
 */
package app.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理工具类
 */
public class DateUtil {

    /**
     * No seconds conversion happens here, so the input must already be in milliseconds.
     */
    public static String formatDate(long timestamp) {
        return (String) DateFormat.format("yyyy-MM-dd", timestamp);
    }

    public static String formatDateTime(long timestamp) {
        // A ten-digit value is taken as seconds, so 1234567890 becomes 1234567890000 ms; values of
        // any other length are used as milliseconds unchanged.
        if (String.valueOf(timestamp).length()==10){
            timestamp = timestamp * 1000;
        }
        Date date = new Date(timestamp);
        // A fresh formatter on each call means no SimpleDateFormat instance is shared between
        // threads; the default locale and time zone apply.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return formatter.format(date);
    }
    public static String formatMonthDay(long timestamp) {
        if (String.valueOf(timestamp).length()==10){
            timestamp = timestamp * 1000;
        }
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return formatter.format(date);
    }
}
