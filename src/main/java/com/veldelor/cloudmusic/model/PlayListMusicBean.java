/*
 * Holds an int id and uid with six strings, from name to duration. Each field has a plain getter
 * and setter and no other logic.
 */
package com.veldelor.cloudmusic.model;

public class PlayListMusicBean extends BaseBean {
    private int id;
    private int uid;
    private String name;
    private String singer;
    private String img;
    private String music;
    private String lyric;
    /**
     * duration is a string, not a number, so sorting or summing durations needs a parse first.
     * RankDetailBean keeps its music_time as a long instead.
     */
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
