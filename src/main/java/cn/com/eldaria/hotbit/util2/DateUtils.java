/*
 * Converts between time representations for display: date strings in fixed patterns, epoch
 * milliseconds, Unix seconds held in strings, ISO-style timestamps with an offset, and second
 * counts shown as countdowns. Each method builds a new SimpleDateFormat per call from one of the
 * pattern fields below, so no formatter is shared between calls. The parsing methods differ on
 * failure: toMillisString returns null, parseUtcTime and its fallback return the current time, and
 * toShanghaiTime returns its input unchanged. formatUtcTime feeds parseUtcTime into a formatter,
 * and toShanghaiTime feeds a parse into formatMillis.
 */
package cn.com.eldaria.hotbit.util2;

import android.content.Context;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    //时分 月日
    public static final String monthDayHourMinuteFormat = "MM-dd HH:mm";

    //小时 分钟 月 日
    public static final String hourMinuteDateFormat = "HH:mm MM/dd ";

    public static final String monthDayTimeFormat = "MM-dd HH:mm:ss";

    /**
     * Unlike the three patterns above, these are non-final static fields, so assigning one
     * anywhere changes it for every method that reads it, including dateFormat and dateTimeFormat
     * used as defaults below.
     */
    public static String monthDayFormat = "MM-dd";

    public static String compactMonthDayFormat = "MMdd";

    public static String dateFormat = "yyyy-MM-dd";

    public static String dottedDateFormat = "yyyy.MM.dd";

    public static String timeFormat = "HH:mm:ss";

    public static String slashDateFormat = "yyyy/MM/dd";

    public static String dateHourMinuteFormat = "yyyy-MM-dd HH:mm";

    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses a dateTimeFormat string in the default time zone and returns its epoch milliseconds
     * as decimal text; any failure, including null or differently shaped input, is printed and
     * yields null, so callers must check for null.
     */
    public static String toMillisString(String timeStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateTimeFormat);
            long millis = format.parse(timeStr).getTime();
            return String.valueOf(millis);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String formatDate(Date date, String format) {
        // Uses the default locale and time zone; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 将秒数转换为时间格式
     * 00H:00M:00S
     */
    public static String formatSecondsAsClock(long seconds) {
        StringBuilder hms = new StringBuilder();
        // Under a minute only the seconds vary: 45 gives 00H:00M:45S.
        if (seconds < 60) {
            hms.append("00H")
                    .append(":00M")
                    .append(":").append(seconds).append("S");
        } else if (seconds < 60 * 60) {
            // 125 gives m = 2 and s = 5, so 00H:02M:05S; minutes and seconds under 10 get a
            // leading zero.
            long m = seconds / 60;
            long s = seconds - 60 * m;
            hms.append("00H")
                    .append(":").append(m > 9 ? m : "0" + m).append("M")
                    .append(":").append(s > 9 ? s : "0" + s).append("S");
        } else {
            // h is whole hours and m1 the seconds left within the hour: 3725 gives h = 1, m1 =
            // 125, m = 2, s = 5, so 01H:02M:05S. Hours are not capped, so a day or more shows 24H
            // or higher.
            long h = seconds / 3600;
            long m1 = seconds - 3600 * h;
            long m = m1 / 60;
            long s = m1 - 60 * m;
            hms.append(h > 9 ? h : "0" + h).append("H")
                    .append(":").append(m > 9 ? m : "0" + m).append("M")
                    .append(":").append(s > 9 ? s : "0" + s).append("S");
        }
        return hms.toString();
    }

    /**
     * Formats the current instant as yyyy-MM-dd in the default zone; the Calendar step returns the
     * same instant it was given.
     */
    public static String currentDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatter.format(calendar.getTime());
    }

    public static String currentTimeMillisString() {
        long millis = new Date().getTime();
        return String.valueOf(millis);
    }

    /**
     * Calendar.add steps back one month and clamps the day to the shorter month's length when
     * needed, so the result is always a valid date in yyyy-MM-dd.
     */
    public static String lastMonthDate() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        return formatter.format(calendar.getTime());
    }

    public static String formatCountdownWithDays(int leftTime, Context context) {
        // leftTime is in seconds: 90061 splits into 1 day, 1 hour, 1 minute and 1 second, giving
        // "1 <days text> 01:01:01". Days are not padded; hours, minutes and seconds get a leading
        // zero below 10.
        int day = leftTime / (60 * 60 * 24);
        int hour = (leftTime - day * 24 * 60 * 60) / (60 * 60);
        int minute = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        int second = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        StringBuilder dhms = new StringBuilder()
                .append(day)
                .append(" " + context.getString(R.string.hotdrop_days) + " ")
                .append(hour > 9 ? hour : "0" + hour)
                .append(":")
                .append(minute > 9 ? minute : "0" + minute)
                .append(":")
                .append(second > 9 ? second : "0" + second);
        return dhms.toString();
    }

    public static String formatCountdownChinese(int leftTime, Context context) {
        // Same split as formatCountdownWithDays, but days are zero-padded too and the units are
        // fixed Chinese words instead of a string resource; 90061 gives "01 天 01 小时 01 分钟 01 秒".
        int day = leftTime / (60 * 60 * 24);
        int hour = (leftTime - day * 24 * 60 * 60) / (60 * 60);
        int minute = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        int second = (leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);

        StringBuilder dhms = new StringBuilder()
                .append(day > 9 ? day : "0" + day)
                .append(" 天 ")
                .append(hour > 9 ? hour : "0" + hour)
                .append(" 小时 ")
                .append(minute > 9 ? minute : "0" + minute)
                .append(" 分钟 ")
                .append(second > 9 ? second : "0" + second)
                .append(" 秒");
        return dhms.toString();
    }


    public static String formatCountdownHms(int leftTime) {
        // There is no day field, so hours run past 24: 90061 seconds gives 25:01:01 and 3725 gives
        // 01:02:05.
        int hour = leftTime / (60 * 60);
        int minute = (leftTime - hour * 60 * 60) / 60;
        int second = (leftTime - hour * 60 * 60 - minute * 60);

        StringBuilder dhms = new StringBuilder()
                .append(hour > 9 ? hour : "0" + hour)
                .append(":")
                .append(minute > 9 ? minute : "0" + minute)
                .append(":")
                .append(second > 9 ? second : "0" + second);
        return dhms.toString();
    }

    public static String formatMillis(long millisTime, String format) {
        // Formats in the default locale and time zone.
        Date date = new Date(millisTime);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatUnixSecondsDefault(String unixTime) {
        // unixTime is whole seconds as decimal text and is scaled to milliseconds; null or
        // non-numeric text throws NumberFormatException to the caller.
        Date date = new Date(Long.valueOf(unixTime) * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatUnixSeconds(String unixTime, String format) {
        // Same as formatUnixSecondsDefault but with a pattern chosen by the caller.
        Date date = new Date(Long.valueOf(unixTime) * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date parseUtcTime(String utcTime) {
        // Null or empty input yields the current time instead of an error.
        if (TextUtils.isEmpty(utcTime)) return new Date();

        // Splitting on a literal plus separates a positive offset, and "+08:00" is rewritten to
        // "+0800", the form the Z pattern letter accepts. The parsed offset fixes the instant, so
        // the zone set on the formatter does not change the result.
        String[] tmpValue = utcTime.split("\\+");
        if (tmpValue.length == 2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getDefault());
            String newValue = tmpValue[0] + "+" + tmpValue[1].replace(":", "");
            try {
                return sdf.parse(newValue);
            } catch (ParseException e) {
                e.printStackTrace();
                return new Date();
            }
        } else {
            // Without exactly one plus sign the text is read as wall-clock time in the default
            // zone; DateFormat.parse(String) stops once the pattern is matched, so characters
            // after the seconds are not read. A parse failure returns the current time.
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(utcTime);
            } catch (ParseException e) {
                return new Date();
            }
        }
    }

    private static Date parseUtcTimeFallback(String utcTime) {
        // Reads only the date and time before any plus sign and drops the offset, so both branches
        // give default-zone wall-clock time; empty input and parse failures return the current
        // time.
        if (TextUtils.isEmpty(utcTime)) return new Date();

        String[] tmpValue = utcTime.split("\\+");
        if (tmpValue.length == 2) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(tmpValue[0]);
            } catch (ParseException e) {
                return new Date();
            }
        } else {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINA).parse(utcTime);
            } catch (ParseException e) {
                return new Date();
            }
        }
    }

    public static String formatUtcTime(String utc, String format) {
        // Because parseUtcTime never fails, bad input formats the current time instead of raising
        // an error.
        Date date = parseUtcTime(utc);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 上海时间转本地默认时区时间
     */
    public static String toShanghaiTime(String utm8S) {
        // The input is read as Asia/Shanghai wall-clock time in dateTimeFormat, then formatMillis
        // rewrites that instant in the device's default zone; in that same zone the text comes
        // back unchanged. On any failure the input string is returned as-is.
        TimeZone sourceTz = TimeZone.getTimeZone("Asia/Shanghai");
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        sdf.setTimeZone(sourceTz);
        try {
            return formatMillis(sdf.parse(utm8S).getTime(), dateTimeFormat);
        } catch (Exception e) {
            e.printStackTrace();
            return utm8S;
        }
    }

}
