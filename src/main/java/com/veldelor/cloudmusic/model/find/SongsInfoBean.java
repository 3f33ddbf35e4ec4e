/*
 * Holds the fullest song record in this package: ids, display text and images, two lyric strings,
 * two length fields, a type code, two prices, follow and like flags, five counters, a video
 * string, the owner as a UserDataBean and an isCompany string. Each getter and setter stores or
 * returns the value as given. Nothing here keeps the overlapping pairs in step (img and cover, lrc
 * and lyric, duration and music_time, play_num and player_num), so a caller must set and read the
 * one it means.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.UserDataBean;

public class SongsInfoBean extends BaseBean {
    private int id;
    private int uid;
    private String name;
    private String singer;
    private String img;
    private String cover;
    private String music;
    /**
     * lrc and lyric are independent fields, so setting one leaves the other unchanged.
     */
    private String lrc;
    private String lyric;
    private String duration;
    /**
     * A long kept apart from the String duration above; neither setter updates the other.
     */
    private long music_time;
    /**
     * This class does not interpret the value, and it reads 0 until set.
     */
    private int type;
    /**
     * Both prices are Strings, so comparing or adding them needs parsing first; null means the
     * price was never set.
     */
    private String price;
    private String member_price;
    /**
     * Defaults to false; the getter is named isIs_follow because the field name already starts
     * with is.
     */
    private boolean is_follow;
    private boolean like;
    /**
     * play_num and player_num are two unlinked counters with nearly the same name, so check which
     * one a caller reads before changing either.
     */
    private int play_num;
    private int player_num;
    private int vote_num;
    private int like_num;
    private int comment_num;
    private String video;
    private UserDataBean dataUser;
    /**
     * A String, not a boolean, so any yes/no test on it is a string comparison done by the caller.
     */
    private String isCompany;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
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

    public long getMusic_time() {
        return music_time;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getPlayer_num() {
        return player_num;
    }

    public void setPlayer_num(int player_num) {
        this.player_num = player_num;
    }

    public int getVote_num() {
        return vote_num;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public void setIsCompany(String isCompany) {
        this.isCompany = isCompany;
    }
}
