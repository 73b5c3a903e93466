package com.zl.frame.utils.use;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具 (device time zone).
 */
public class TimeUtil {

    /**
     * 2020-01-01 12:30:45
     */
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * 20200101123045, for file names
     */
    public static final String dateFormatYMDHMS_2 = "yyyyMMddHHmmss";
    /**
     * 2020-01-01 12:30
     */
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";

    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * Two chat messages further apart than this get a time stamp between them.
     */
    private static final long CHAT_TIME_GAP = 5 * MINUTE;

    /**
     * Parses the text with the pattern; 0 when it is empty or does not match.
     */
    public static long getDatelongMills(String format, String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatData(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * An age in milliseconds as "N秒", "N分钟", "N小时", "N天", "N个月" or "N年" (callers add "前").
     * Ages under a second, and negative ones, read "1秒".
     */
    public static String getFriendTimeOffer(long diffMillis) {
        if (diffMillis < MINUTE) {
            return Math.max(1, diffMillis / SECOND) + "秒";
        } else if (diffMillis < HOUR) {
            return diffMillis / MINUTE + "分钟";
        } else if (diffMillis < DAY) {
            return diffMillis / HOUR + "小时";
        } else if (diffMillis < MONTH) {
            return diffMillis / DAY + "天";
        } else if (diffMillis < YEAR) {
            return diffMillis / MONTH + "个月";
        }
        return diffMillis / YEAR + "年";
    }

    /**
     * A chat time stamp: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String getChatTimeForShow(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return formatData("HH:mm", millis);
        } else if (sameDay(yesterday, then)) {
            return "昨天 " + formatData("HH:mm", millis);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return formatData("MM-dd HH:mm", millis);
        }
        return formatData(dateFormatYMDHM, millis);
    }

    /**
     * True when the two times are at least five minutes apart.
     */
    public static boolean isShowChatTime(long currentMillis, long lastMillis) {
        return Math.abs(currentMillis - lastMillis) >= CHAT_TIME_GAP;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
