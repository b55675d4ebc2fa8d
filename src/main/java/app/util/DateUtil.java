package app.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理工具类
 */
public class DateUtil {

    public static String formatDate(long data) {
        return (String) DateFormat.format("yyyy-MM-dd", data);
    }

    public static String formatDateTime(long data) {
        // A 10-digit value is taken as seconds, e.g. 1700000000 becomes 1700000000000 ms; other
        // lengths are used as milliseconds.
        if (String.valueOf(data).length()==10){
            data = data * 1000;
        }
        Date date = new Date(data);
        // Formatting uses the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return formatter.format(date);
    }
    public static String formatMonthDay(long data) {
        // The same seconds-to-milliseconds rule as formatDateTime.
        if (String.valueOf(data).length()==10){
            data = data * 1000;
        }
        Date date = new Date(data);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return formatter.format(date);
    }
}
