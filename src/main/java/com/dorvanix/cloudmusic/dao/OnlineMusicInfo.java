package com.dorvanix.cloudmusic.dao;

/**
 * 数据实体类
 */
public class OnlineMusicInfo {
    /**
     * These fields are static, so all instances share one set of values.
     */
    public static String userId;
    public static String songId;
    public static String songname;
    public static String singername;
    public static String url;
    public static String musicLrcurl;
    public static String cover;
    public static String artist;
    public static String duration;
}
