/*
 * Holds a task and reward status snapshot: five task entries, counters for uploaded songs and the
 * sign-in streak, an accumulated money amount and two done flags, all behind plain accessors.
 * Nothing is derived, and each value is only what its setter last stored. The five task entries
 * are TaskInnerBean objects rather than the plain numbers the comment block shows, so any reward
 * is read through that object, and the object is null if never set.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

public class TaskTopBean extends BaseBean {
//    "day_sign":0,   //每日签到奖励的金额
//            "day_song":1,  //上传歌曲一首 奖励的金额
//            "day_share":0,  // 分享一次奖励的金额
//            "sign_count":7,//连续签到7天奖励的金额
//            "songs_count":5,//上传15首 奖励的金额
//            songs：已上传歌曲数量
//            "series_sign":6,//当前连续签到
//            "songs_month":1,//本月 上传车载歌曲
//            "music_money":2,//累计赚取车载歌曲的钱
//            "sign":true,//是否签到
//            "is_share":false//是否分享

    private TaskInnerBean day_sign;
    private TaskInnerBean day_song;
    private TaskInnerBean day_share;
    private TaskInnerBean sign_count;
    private TaskInnerBean songs_count;
    private int songs;
    private int series_sign;
    private int songs_month;
    /**
     * music_money is a double, so a fractional amount such as 2.5 is kept as is, subject to the
     * usual binary rounding of decimals.
     */
    private double music_money;
    /**
     * Both flags default to false, so an unset bean reports not signed in and not shared.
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

    /**
     * isIs_share follows the JavaBeans is-prefix rule, which gives the property name is_share.
     */
    public boolean isIs_share() {
        return is_share;
    }

    public void setIs_share(boolean is_share) {
        this.is_share = is_share;
    }
}
