/*
 * Holds a task summary: five entries of the same TaskInnerBean type, three int counters, a double
 * amount and two booleans. Accessors only store and return values, so nested entries read as null,
 * counters as 0 and flags as false until set.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

public class TaskTopBean extends BaseBean {
    /**
     * All five entries share TaskInnerBean, so only the field name says which task an object
     * belongs to.
     */
    private TaskInnerBean day_sign;
    private TaskInnerBean day_song;
    private TaskInnerBean day_share;
    private TaskInnerBean sign_count;
    private TaskInnerBean songs_count;
    private int songs;
    private int series_sign;
    private int songs_month;
    /**
     * Kept as a double, like the field of the same name in UserDataBean. This class neither reads
     * nor updates that one.
     */
    private double music_money;
    /**
     * A boolean read through isSign, whereas UserDataBean keeps a String field named sign, so the
     * two fields have different types.
     */
    private boolean sign;
    private boolean is_share;

    public TaskInnerBean getDay_sign() {
        return day_sign;
    }

    public void setDay_sign(TaskInnerBean day_sign) {
        this.day_sign = day_sign;
    }

    public TaskInnerBean getDay_song() {
        return day_song;
    }

    public void setDay_song(TaskInnerBean day_song) {
        this.day_song = day_song;
    }

    public TaskInnerBean getDay_share() {
        return day_share;
    }

    public void setDay_share(TaskInnerBean day_share) {
        this.day_share = day_share;
    }

    public TaskInnerBean getSign_count() {
        return sign_count;
    }

    public void setSign_count(TaskInnerBean sign_count) {
        this.sign_count = sign_count;
    }

    public TaskInnerBean getSongs_count() {
        return songs_count;
    }

    public void setSongs_count(TaskInnerBean songs_count) {
        this.songs_count = songs_count;
    }

    public int getSongs() {
        return songs;
    }

    public void setSongs(int songs) {
        this.songs = songs;
    }

    public int getSeries_sign() {
        return series_sign;
    }

    public void setSeries_sign(int series_sign) {
        this.series_sign = series_sign;
    }

    public int getSongs_month() {
        return songs_month;
    }

    public void setSongs_month(int songs_month) {
        this.songs_month = songs_month;
    }

    public double getMusic_money() {
        return music_money;
    }

    public void setMusic_money(double music_money) {
        this.music_money = music_money;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }
}
