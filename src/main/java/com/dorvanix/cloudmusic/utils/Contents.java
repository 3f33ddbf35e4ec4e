/*
 * Holds app-wide static values: a constant leak-canary switch that is off, and path strings that
 * stay null until assigned.
 */
package com.dorvanix.cloudmusic.utils;

public class Contents {

    public static final boolean IS_LEAK_CANARY_OPEN = false;

    public static String ROOT_PATH;//根目录

    public static String CENTER_WEBVIEW;

    public static String FIRST;

    public static String VIDEO;

    public static String TEMP_PIC_PATH;//图片临时地址

    public static String TEMP_FILE_PATH;

    public static String CENTER_FILE;
}
