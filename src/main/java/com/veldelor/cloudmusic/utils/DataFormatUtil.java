/*
 * Converts between date strings, millisecond countdowns, second counts and their text forms,
 * padding two-digit fields with a leading zero.
 */
package com.veldelor.cloudmusic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataFormatUtil {
    /**
     * 将字符串转为时间戳
     * @param user_time
     * @return
     */
    public static long getTime(String user_time) {
        // Stays 0 when a null or malformed string makes parsing throw, so 0 doubles as the error
        // result. The pattern is read in the device's default time zone.
        long l = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            l = d.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }
    /**
     * @param second 以毫秒为单位的倒计时
     * @return
     */
    public static String[] countDownTime(long second) {
        // Returns days unpadded and hours, minutes and seconds padded to two digits, and leftover
        // milliseconds are dropped. For example, 90061000 ms gives {"1", "01", "01", "01"}.
        String[] array = new String[4];
        long before = second;
        //计算出天数
        long day = before / 86400000;
        //计算剩余的毫秒数
        before = before - 86400000 * day;
        //剩余小时
        long hour = before / 3600000;
        //剩余毫秒数
        before = before - 3600000 * hour;
        //剩余分钟
        long minute = before / 60000;
        //剩余毫秒数
        before = before - 60000 * minute;
        //剩余秒数
        long last_second = before / 1000;
        array[0] = "" + day;
        if (hour > 9) {
            array[1] = "" + hour;
        } else {
            array[1] = "0" + hour;
        }
        if (minute > 9) {
            array[2] = "" + minute;
        } else {
            array[2] = "0" + minute;
        }
        if (last_second > 9) {
            array[3] = "" + last_second;
        } else {
            array[3] = "0" + last_second;
        }
        return array;
    }


    /**
     * 将单位为秒的时间转换成时间字符串
     * @param time 单位秒
     * @return hh:mm:ss
     */
    public static String convertSecondsToTime(long time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Under an hour the result is mm:ss, e.g. 125 gives 02:05. From an hour on it is hh:mm:ss,
        // e.g. 3725 gives 01:02:05, and 100 hours or more is capped at 99:59:59.
        if (time <= 0) {
            return "00:00";
        } else {
            minute = (int) time / (60);
            if (minute < 60) {
                second = (int) time % (60);
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99) {
                    return "99:59:59";
                }

                minute = minute % 60;
                second = (int) (time - hour * (3600) - minute * (60));
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads only 0 to 9; negative numbers and numbers of two or more digits are returned as they
     * are.
     */
    private static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < (10)) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
