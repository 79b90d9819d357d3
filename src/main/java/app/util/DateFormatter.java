package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the screens show them, in the device's time zone.
 */
public final class DateFormatter {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateFormatter() {
    }

    /**
     * Date and time, for example "2024.05.01 14:30".
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Number of the local calendar day that holds the date, so that the difference of two numbers
     * is the difference in calendar days.
     */
    public static int toDayNumber(Date date) {
        long time = date.getTime();
        return (int) Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DAY_MILLIS);
    }
}
