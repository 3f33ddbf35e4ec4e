/*
 * Describes one entry that mixes track data with user data. The track data covers cover, image,
 * name, accompaniment and music text, two long times, a play count and the singer. The user data
 * covers username, avatar, fans, membership, musician flag, level, auth and follow state. Similar
 * user data can also arrive nested as a whole UserDataBean under users. The flat fields and the
 * nested bean are separate, and no setter copies one into the other, so code that updates one must
 * update the other itself.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.AuthBean;
import com.dorvanix.cloudmusic.model.BaseBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;

public class MusicianInfoBean extends BaseBean {

    /**
     * id and uid are separate ints with no link in this class. When unset, both read as 0, which
     * cannot be told apart from a real 0.
     */
    private int id;
    private String cover;
    private String img;
    private String name;
    private String accompany;
    private String music;
    /**
     * Both times are longs with no unit stated here, and both read as 0 when absent.
     */
    private long accompany_time;
    private long music_time;
    private int uid;
    /**
     * May be null when absent. Its fields overlap the flat username, avatar, fans, is_member,
     * is_musician, musicLevel, is_follow and auth fields of this class.
     */
    private UserDataBean users;
    private String username;
    private String avatar;
    private int play_num;
    private int fans;
    private String singer;
    private AuthBean auth;
    /**
     * Membership is text here, while is_musician is an int and is_follow is a boolean, the same
     * types UserDataBean uses.
     */
    private String is_member;
    private int is_musician;
    private MusicLevelBean musicLevel;
    private boolean is_follow;

    /**
     * The is prefix in front of a field that already starts with is_ makes bean-style tools name
     * the property is_follow.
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
