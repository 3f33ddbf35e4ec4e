/*
 * Holds one row of the music table; MusicListStore fills and reads these public fields by column
 * name.
 */
package com.dorvanix.cloudmusic.dao;

/**
 * 数据实体类
 */
public class OnlineMusicInfo {
    public String userId;
    public String songId;
    public String songname;
    public String singername;
    public String url;
    public String musicLrcurl;
    public String cover;
    public String artist;
    public String duration;
}
