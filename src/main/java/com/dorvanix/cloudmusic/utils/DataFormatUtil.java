/*
 * Converts time values to and from text, using static methods only and sharing no state.
 */
package com.dorvanix.cloudmusic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据转换
 */

public class DataFormatUtil {

    /**
     * Parses the text with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and returns
     * epoch milliseconds. Null or unparseable input prints the stack trace and returns 0.
     */
    public static long getTime(String user_time) {
        long l = 0;
        Date d;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            d = sdf.parse(user_time);
            l = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 将剩余毫秒数格式化
     *
     * @param mss 剩余毫秒数
     * @return 天  时：分:秒
     */
    public static String[] countDownTime(long mss) {
        String[] str = new String[4];
        // Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, returned as {"1", "01",
        // "01", "01"}; the days value is never padded.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        str[0] = days + "";
        if (hours > 9) {
            str[1] = hours + "";
        } else {
            str[1] = "0" + hours;
        }
        if (minutes > 9) {
            str[2] = minutes + "";
        } else {
            str[2] = "0" + minutes;
        }
        if (seconds > 9) {
            str[3] = seconds + "";
        } else {
            str[3] = "0" + seconds;
        }


        return str;
    }

    /**
     * 将秒数转换为时 分 秒
     */
    public static String convertSecondsToTime(long seconds) {
        String timeStr = "00:00";
        if (seconds <= 0) {
            return timeStr;
        } else {
            int minute = (int) seconds / 60;
            // Below one hour the result is mm:ss, for example 125 seconds gives 02:05.
            if (minute < 60) {
                int second = (int) seconds % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                int hour = minute / 60;
                // From one hour up the result is hh:mm:ss. For example, 3725 seconds gives minute
                // 62, then hour 1, then 01:02:05. A value of 100 hours or more returns the fixed
                // cap.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                int second = (int) (seconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits; negative numbers and values of 10 or more are returned unchanged.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
