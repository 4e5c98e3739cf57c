/*
 * Formats and compares dates and durations for display, relative to the device clock and default
 * time zone. Most methods stand alone and build a new SimpleDateFormat per call.
 * getTimeFormatText2 relies on IsYesterday, which in turn uses the per-thread parser from
 * getDateFormat. The "calculateTimeLeft" methods parse a "yyyy-MM-dd HH:mm:ss" string and each
 * returns one component of the remaining time. The private span constants at the end mirror the
 * literals used in getTimeFormatText2.
 */
package com.calvotix.vip.app.utils;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtil {
    /**
     * Holds one lazily created "yyyy-MM-dd" parser per thread, because a SimpleDateFormat instance
     * keeps internal state and must not be shared between threads.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal();

    /**
     * Delegates with displayHours false, so durations under an hour come out as "mm:ss".
     */
    public static String secToHMS(int second) {
        return secToHMS(false, second);
    }

    /**
     * Splits a second count into zero-padded hours, minutes and seconds. For example, 3725 gives
     * h=1, d=2, s=5 and so "01:02:05". With 65, the result is "01:05", or "00:01:05" when
     * displayHours is true. Hours are never wrapped at 24.
     */
    public static String secToHMS(boolean displayHours, int second) {
        String HMS = "";
        int h = second / 3600;
        int d = second % 3600 / 60;
        int s = second % 60;
        if (h > 0) {
            HMS = h < 10 ? HMS + "0" + h + ":" : HMS + h + ":";
        } else if (displayHours) {
            HMS = HMS + "00:";
        }
        HMS = d < 10 ? HMS + "0" + d : HMS + d + "";
        return s < 10 ? HMS + ":0" + s : HMS + ":" + s;
    }

    /**
     * Reads pTime as Unix seconds and returns "yyyy-MM-dd HH:mm:ss" in the default zone. Null
     * returns a single space. A non-numeric string leaves date at the current time, so that time
     * is formatted instead.
     */
    public static String getDateFromSeconds(String pTime) {
        if (pTime == null) {
            return " ";
        }
        Date date = new Date();
        try {
            date.setTime(Long.parseLong(pTime) * 1000L);
        } catch (NumberFormatException e) {
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Compares year, month and day of month in the current time zone. A time on the same calendar
     * date counts as today at any hour.
     */
    public static boolean isToday(long time) {
        Time t = new Time(Time.getCurrentTimezone());
        t.set(time);
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        t.set(System.currentTimeMillis());
        return year == t.year && month == t.month && day == t.monthDay;
    }

    /**
     * Chooses the pattern by distance from now. A different calendar year gives the full
     * year-month-day pattern, the same year but not today gives month and day, and today gives
     * "HH:mm". Only the year values and isToday decide the choice.
     */
    public static String formatMillisecond(long millisecondTime) {
        long nowMillis = System.currentTimeMillis();
        Calendar nowC = Calendar.getInstance();
        nowC.setTimeInMillis(nowMillis);
        int nowDay = nowC.get(5);
        int nowYear = nowC.get(1);
        Calendar pdtC = Calendar.getInstance();
        pdtC.setTimeInMillis(millisecondTime);
        int pdtDay = pdtC.get(5);
        int pdtYear = pdtC.get(1);
        Date date = new Date(millisecondTime);
        SimpleDateFormat formatter = pdtYear != nowYear ? new SimpleDateFormat("yyyy年MM月dd日") : (!isToday(millisecondTime) ? new SimpleDateFormat("MM月dd日") : new SimpleDateFormat("HH:mm"));
        return formatter.format(date);
    }

    /**
     * Builds a relative label with thresholds checked from largest to smallest. Over ten spans of
     * 372 days gives "". Over 372 days gives whole "years ago", for example 800 days gives 2. Over
     * one day gives month and day. The yesterday check can only be reached when diff is at most
     * one day. Everything else, including future dates with negative diff, becomes "HH:mm".
     */
    public static String getTimeFormatText2(Date date) {
        if (date == null) {
            return null;
        }
        long now = new Date().getTime();
        long time = date.getTime();
        long diff = new Date().getTime() - date.getTime();
        if (diff > 321408000000L) {
            long r = diff / 32140800000L;
            return "";
        }
        if (diff > 32140800000L) {
            return (diff / 32140800000L) + "年前";
        }
        if (diff > 86400000) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return (c.get(2) + 1) + "月" + c.get(5) + "日";
        }
        // IsYesterday takes a string, so the date is formatted here and parsed again by the
        // "yyyy-MM-dd" parser. That parser reads only the leading date part and ignores the time.
        String dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        try {
            boolean isYesterday = IsYesterday(dd);
            if (isYesterday) {
                return "昨天" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (diff > 3600000) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (diff > 60000) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * Returns true only when the parsed date is in the current calendar year with a day of year
     * exactly one less than today. Calendar fields 1 and 6 are YEAR and DAY_OF_YEAR. Because both
     * must share a year, December 31 does not count when today is January 1.
     */
    public static boolean IsYesterday(String day) throws ParseException {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFormat().parse(day));
        if (cal.get(1) - pre.get(1) == 0 && cal.get(6) - pre.get(6) == -1) {
            return true;
        }
        return false;
    }

    /**
     * Creates this thread's parser on first use and then keeps returning the same instance.
     */
    public static SimpleDateFormat getDateFormat() {
        if (DateLocal.get() == null) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }

    /**
     * Builds three cut-off instants from the current time by zeroing fields 11 to 14 (hour of day
     * to millisecond). The week start also sets DAY_OF_WEEK to 1, which is Calendar.SUNDAY, and
     * the year start sets DAY_OF_YEAR to 1. The date is then tested against the oldest cut-off
     * first.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        AppContext.getContext();
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(11, 0);
        todayStart.set(12, 0);
        todayStart.set(13, 0);
        todayStart.set(14, 0);
        long today = todayStart.getTimeInMillis();
        Calendar weekStart = Calendar.getInstance();
        weekStart.set(7, 1);
        weekStart.set(11, 0);
        weekStart.set(12, 0);
        weekStart.set(13, 0);
        weekStart.set(14, 0);
        long week = weekStart.getTimeInMillis();
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(6, 1);
        yearStart.set(11, 0);
        yearStart.set(12, 0);
        yearStart.set(13, 0);
        yearStart.set(14, 0);
        long year = yearStart.getTimeInMillis();
        long timef = date.getTime();
        if (timef < year) {
            // "%tD" prints month/day/two-digit year, for dates before this year.
            return String.format("%tD", new Object[]{date});
        }
        if (timef < week) {
            return String.format("%1$tm/%1$td", new Object[]{date});
        }
        if (timef < today) {
            // "%tA" prints the full weekday name in the default locale, for earlier days of the
            // current week.
            return String.format("%tA", new Object[]{date});
        }
        // "%tR" prints 24-hour "HH:mm", for times from midnight today onward.
        return String.format("%tR", new Object[]{date});
    }

    public static String getHMTimeString(Date date) {
        if (date == null) {
            return "";
        }
        AppContext.getContext();
        return String.format("%tR", new Object[]{date});
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" and returns "" when parsing fails.
     */
    public static String getYearAndMonthAndDay(String date) {
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            Date data = sdf1.parse(date);
            return sdf2.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Splits the time left until the given instant into days, hours, minutes and seconds, and
     * returns only the day component. The three sibling methods repeat the same split and return
     * the other components. For 1 day 2 h 3 min 4 s ahead, they return 1, 2, 3 and 4 respectively.
     * A past or current instant, or an unparsable string, yields 0.
     */
    public static long calculateTimeLeftDay(String givenDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(givenDateString);
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = mDate.getTime() - currentTimeMillis;
            if (timeDifference <= 0) {
                return 0L;
            }
            long days = timeDifference / 86400000;
            long remainingMillis = timeDifference % 86400000;
            long hours = remainingMillis / 3600000;
            remainingMillis %= 3600000;
            long minutes = remainingMillis / 60000;
            remainingMillis %= 60000;
            long seconds = remainingMillis / 1000;
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static long calculateTimeLeftHours(String givenDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(givenDateString);
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = mDate.getTime() - currentTimeMillis;
            if (timeDifference <= 0) {
                return 0L;
            }
            long days = timeDifference / 86400000;
            long remainingMillis = timeDifference % 86400000;
            long hours = remainingMillis / 3600000;
            remainingMillis %= 3600000;
            long minutes = remainingMillis / 60000;
            remainingMillis %= 60000;
            long seconds = remainingMillis / 1000;
            return hours;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static long calculateTimeLeftMinutes(String givenDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(givenDateString);
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = mDate.getTime() - currentTimeMillis;
            if (timeDifference <= 0) {
                return 0L;
            }
            long days = timeDifference / 86400000;
            long remainingMillis = timeDifference % 86400000;
            long hours = remainingMillis / 3600000;
            remainingMillis %= 3600000;
            long minutes = remainingMillis / 60000;
            remainingMillis %= 60000;
            long seconds = remainingMillis / 1000;
            return minutes;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static long calculateTimeLeftSeconds(String givenDateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mDate = sdf.parse(givenDateString);
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifference = mDate.getTime() - currentTimeMillis;
            if (timeDifference <= 0) {
                return 0L;
            }
            long days = timeDifference / 86400000;
            long remainingMillis = timeDifference % 86400000;
            long hours = remainingMillis / 3600000;
            remainingMillis %= 3600000;
            long minutes = remainingMillis / 60000;
            remainingMillis %= 60000;
            long seconds = remainingMillis / 1000;
            return seconds;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Prints total minutes (not wrapped at 60) and the leftover seconds. For example, 3,725,000 ms
     * gives "62:05".
     */
    public static String formatDurationTime(long ms) {
        return String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(ms), TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms)));
    }

    /**
     * Shows hours only when there are any. For example, 59 gives "00:59", 125 gives "02:05" and
     * 3725 gives "01:02:05".
     */
    public static String formatSecondsTo00(int seconds) {
        String timeStr = "";
        int s = seconds % 60;
        int m = (seconds / 60) % 60;
        int h = (seconds / 60) / 60;
        if (seconds / 60 > 0) {
            if (h > 0) {
                timeStr = timeStr + (h >= 10 ? h + "" : "0" + h) + ":" + (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "" : "0" + s);
            } else {
                timeStr = timeStr + (m >= 10 ? m + "" : "0" + m) + ":" + (s >= 10 ? s + "" : "0" + s);
            }
        } else {
            timeStr = timeStr + "00:" + (s >= 10 ? s + "" : "0" + s);
        }
        return timeStr;
    }

    /**
     * Returns epoch milliseconds for the parsed string. On a parse failure it returns the current
     * time, since date starts as now.
     */
    public static long getStringToDate(String dateTIme, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateTIme);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getTimeStringFromDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * A parse failure is rethrown unchecked rather than mapped to a boolean. An instant equal to
     * now makes both this method and afterDate return false.
     */
    public static boolean beforeDate(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date targetTime = sdf.parse(time);
            Date now = new Date();
            return targetTime.before(now);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean afterDate(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date targetTime = sdf.parse(time);
            Date now = new Date();
            return targetTime.after(now);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Spans in milliseconds: month is taken as 31 days and year as 12 such months, that is 372
     * days, which matches the literals in getTimeFormatText2.
     */
    private static final long minute = 60000;
    private static final long hour = 3600000;
    private static final long day = 86400000;
    private static final long week = 604800000;
    private static final long month = 2678400000L;
    private static final long year = 32140800000L;
}
