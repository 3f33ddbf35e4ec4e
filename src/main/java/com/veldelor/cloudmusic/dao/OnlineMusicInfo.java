package com.veldelor.cloudmusic.dao;

/**
 * 用于数据库查询的数据映射
 */
public class OnlineMusicInfo {
    //数据库所需要的字段，复制过来就好

    public String userId;
    public String songId;
    public String songname;
    public String singername;
    public String url;

    public String musicLrcurl;
    public String cover;
    public String artist;
    public String duration;

    /**
     * Nothing to set up. Every field belongs to its own instance.
     */
    public OnlineMusicInfo() {

    }
}
