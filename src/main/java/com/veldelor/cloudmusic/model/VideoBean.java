/*
 * Holds int ids and counters, name, cover and video strings, and two nested objects, a
 * UserDataBean and a VideoDetailBean. Each field is reached through a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

public class VideoBean extends BaseBean {
    private int id;
    private int uid;
    private String name;
    private String cover;
    private String video;
    /**
     * video_time is an int with no unit given here; it reads 0 when not set.
     */
    private int video_time;
    /**
     * player_num, like_num and comment_num are ints that read 0 when unset, so an absent count
     * looks the same as a zero.
     */
    private int player_num;
    private int like_num;
    private int comment_num;
    /**
     * is_mp3 and is_seeed are ints, not booleans. No values for them are defined here, so callers
     * compare them against whatever numbers they expect.
     */
    private int is_mp3;
    private int is_seeed;
    private UserDataBean dataUser;
    /**
     * dataVideo and dataUser are returned as stored and are null until set, so callers that read
     * through them must check first.
     */
    private VideoDetailBean dataVideo;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public int getPlayer_num() {
        return player_num;
    }

    public void setPlayer_num(int player_num) {
        this.player_num = player_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_mp3() {
        return is_mp3;
    }

    public void setIs_mp3(int is_mp3) {
        this.is_mp3 = is_mp3;
    }

    public int getIs_seeed() {
        return is_seeed;
    }

    public void setIs_seeed(int is_seeed) {
        this.is_seeed = is_seeed;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }

    public VideoDetailBean getDataVideo() {
        return dataVideo;
    }

    public void setDataVideo(VideoDetailBean dataVideo) {
        this.dataVideo = dataVideo;
    }
}
