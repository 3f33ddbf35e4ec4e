package com.veldelor.cloudmusic.dao;

/**
 * 用于数据库查询的数据映射
 */
public class OnlineMusicInfo {
    //数据库所需要的字段，复制过来就好

    public static String userId;
    public static String songId;
    public static String songname;
    public static String singername;
    public static String url;

    public static String musicLrcurl;
    public static String cover;
    public static String artist;
    public static String duration;

    /**
     * Nothing to set up. Every field is static and therefore shared by all instances.
     */
    public OnlineMusicInfo() {

    }
}
