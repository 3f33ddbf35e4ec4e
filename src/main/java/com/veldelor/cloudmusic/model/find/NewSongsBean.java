/*
 * Holds one NewSongs entry with the same id, name, singer, img, music, lyric and duration fields
 * as AccompanyInfoBean, plus a play_num counter; each field has a plain getter and setter.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class NewSongsBean extends BaseBean {
    private int id;
    private String name;
    private String singer;
    private String img;
    private String music;
    private String lyric;
    /**
     * Kept as a String, as in AccompanyInfoBean, whereas SongsInfoBean also carries a numeric
     * music_time.
     */
    private String duration;
    /**
     * An int counter that defaults to 0; no method here increments it, so it changes only through
     * setPlay_num.
     */
    private int play_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }
}
