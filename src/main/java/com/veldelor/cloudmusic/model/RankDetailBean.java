/*
 * Holds a wide record: int ids, several name and media strings, a long music_time, five int
 * counters and two nested UserDataBean objects. Every field sits behind a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

public class RankDetailBean extends BaseBean {
    private int id;
    private int uid;
    /**
     * name and music_name are separate fields. The class never copies one into the other, so a
     * reader must pick the one that was filled.
     */
    private String name;
    private String music_name;
    private String singer;
    private String img;
    /**
     * img and cover, like music and music_url, are independent strings. Nothing here falls back
     * from one to the other when one is null.
     */
    private String cover;
    private String music;
    private String music_url;
    private String lrc;
    /**
     * music_time is a long, unlike the string duration in PlayListMusicBean, so it can hold values
     * beyond int range. It reads 0 when not set.
     */
    private long music_time;
    private String video;
    /**
     * The counters are ints that read 0 until set, so a missing count and a real zero look the
     * same. A value above 2147483647 would not fit in them.
     */
    private int play_num;
    private int player_num;
    private int vote_num;
    private int like_num;
    private int comment_num;
    /**
     * users and dataUser are two separate UserDataBean references. Either may be null, and setting
     * one leaves the other untouched.
     */
    private UserDataBean users;
    private UserDataBean dataUser;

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

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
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

    public String getMusic_url() {
        return music_url;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public long getMusic_time() {
        return music_time;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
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

    public UserDataBean getUsers() {
        return users;
    }

    public void setUsers(UserDataBean users) {
        this.users = users;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }
}
