/*
 * Holds song fields (name, audio file names, durations, cover images) alongside person fields
 * (username, avatar, fans, play count, auth, membership, level, follow flag). It performs no
 * logic: each field has one getter and setter pair, primitives default to 0 or false, and object
 * fields default to null until set. The nested users object and the flat username and avatar
 * fields are stored separately, so updating one never changes the other.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.AuthBean;
import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;

/**
 * 热门推荐的每首歌的信息
 */

public class MusicianInfoBean extends BaseBean {
    /**
     * id : 7
     * name : 这样爱你错了吗
     * accompany : 13.MP3
     * music : 13.MP3
     * accompany_time : 210000
     * music_time : 210000
     * uid : 3
     * <p/>
     * <p/>
     * avatar : 头像
     * play_num : 播放次数
     * fans: 粉丝
     * singer: 歌手
     * auth: 认证
     * is_member(String): vip
     */

    private int id;
    /**
     * cover and img are two separate image strings with nothing linking them, so callers choose
     * which one to read.
     */
    private String cover;
    private String img;
    private String name;
    private String accompany;
    private String music;
    /**
     * Both durations are long, so values beyond the int range fit without overflow. No unit
     * conversion is done here.
     */
    private long accompany_time;
    private long music_time;
    private int uid;
    /**
     * Musician status is an int, membership a String and follow state a boolean, so each flag
     * needs its own kind of check.
     */
    private int is_musician;

    private UserDataBean users;


    private String username;
    private String avatar;
    /**
     * play_num and fans are int counts, so totals above Integer.MAX_VALUE cannot be held.
     */
    private int play_num;
    private int fans;
    private String singer;
    /**
     * auth and musicLevel are nested objects that stay null when unset, so callers must null-check
     * them before reading.
     */
    private AuthBean auth;
    private String is_member;
    private boolean is_follow;
    private MusicLevelBean musicLevel;


    /**
     * It is named isIs_follow because JavaBeans boolean getters take an is prefix, which makes the
     * bean property is_follow.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public int getIs_musician() {
        return is_musician;
    }

    public void setIs_musician(int is_musician) {
        this.is_musician = is_musician;
    }

    public MusicLevelBean getMusicLevel() {
        return musicLevel;
    }

    public void setMusicLevel(MusicLevelBean musicLevel) {
        this.musicLevel = musicLevel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccompany() {
        return accompany;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public long getAccompany_time() {
        return accompany_time;
    }

    public void setAccompany_time(long accompany_time) {
        this.accompany_time = accompany_time;
    }

    public long getMusic_time() {
        return music_time;
    }

    public void setMusic_time(long music_time) {
        this.music_time = music_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public UserDataBean getUsers() {
        return users;
    }

    public void setUsers(UserDataBean users) {
        this.users = users;
    }
}
