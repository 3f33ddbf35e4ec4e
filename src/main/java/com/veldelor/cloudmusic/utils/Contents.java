/*
 * Holds app-wide static settings: storage directory paths, which this class leaves unassigned so
 * they read null until set, and a constant switch for memory leak detection.
 */
package com.veldelor.cloudmusic.utils;

public class Contents {
    /**
     * 全局变量
     */
    public static String ROOT_PATH;// 文件根目录
    public static String TEMP_PIC_PATH;// 临时图片保存目录
    public static String TEMP_FILE_PATH;// 临时文件保存目录
    public static String FIRST;
    public static String CENTER_FILE;
    public static String CENTER_WEBVIEW;// webview缓存
    public static String VIDEO;// 视频文件
    public static final boolean IS_LEAK_CANARY_OPEN = false;//是否开启内存检测
}
