/*
 * Static logging helpers named by level (v, d, i, w, e), each taking a tag, a message and
 * optionally a Throwable; every method body is empty, so a call returns without doing anything.
 */
package com.veldelor.cloudmusic.utils;

public class LogUtils {

    public static void v(String tag, String msg) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }


    public static void i(String tag, String msg) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }


    public static void w(String tag, Throwable tr) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }
}
