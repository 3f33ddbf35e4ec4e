/*
 * Holds a second user-profile shape with snake_case fields, extending BaseBean: wallet amount,
 * follower counts, musician and member flags, payout accounts, and nested MusicLevelBean and
 * AuthBean objects. Each getter and setter reads or assigns its field directly, with no checks.
 * toString joins most of the fields into one line.
 */
package com.veldelor.cloudmusic.model;

import com.veldelor.cloudmusic.model.mine.MusicLevelBean;

public class UserDataBean extends BaseBean {
    /**
     * id, user_id and rand_id are kept independently; no method here links them or derives one
     * from another.
     */
    private int id;
    private int rand_id;
    private int fans; //粉丝数
    private int follow_num; //关注数
    /**
     * upload_reach and the three reach fields after it are text, not numbers, and none of them
     * appears in the toString output.
     */
    private String upload_reach;
    private String listen_reach;
    private String gift_reach;
    private String be_listen_reach;

    public String getUpload_reach() {
        return upload_reach;
    }

    public void setUpload_reach(String upload_reach) {
        this.upload_reach = upload_reach;
    }

    public String getListen_reach() {
        return listen_reach;
    }

    public void setListen_reach(String listen_reach) {
        this.listen_reach = listen_reach;
    }

    public String getGift_reach() {
        return gift_reach;
    }

    public void setGift_reach(String gift_reach) {
        this.gift_reach = gift_reach;
    }

    public String getBe_listen_reach() {
        return be_listen_reach;
    }

    public void setBe_listen_reach(String be_listen_reach) {
        this.be_listen_reach = be_listen_reach;
    }

    private double music_money; //音频钱包
    private int is_musician; //是否为音乐人
    private int gender; //性别
    private int user_id;
    private String username; //昵称
    private String sign;
    private String mobile; //手机号
    private String avatar; //头像
    /**
     * is_member is text while is_musician and is_jia are ints, so a membership check must compare
     * strings rather than numbers.
     */
    private String is_member; //是否为会员

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Reads wechat, which is declared further down; Java lets a method use a field declared after
     * it, so the scattered field order has no effect.
     */
    public String getWechat() {
        return wechat;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Its getter is named isIs_follow, the is prefix plus the capitalised field name, which is how
     * JavaBeans naming treats a boolean property called is_follow.
     */
    private boolean is_follow;


    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    private String wechat; //微信号
    private String alipay; //支付宝账号
    /**
     * Both nested beans are held by reference: the setters store the given object and the getters
     * return that same object, so a change made through either is seen by both.
     */
    private MusicLevelBean musicLevel;
    private AuthBean auth;


    public void setWechat(String wechat) {
        this.wechat = wechat;
    }





    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public double getMusic_money() {
        return music_money;
    }

    public void setMusic_money(double music_money) {
        this.music_money = music_money;
    }

    public int getRand_id() {
        return rand_id;
    }

    public void setRand_id(int rand_id) {
        this.rand_id = rand_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_musician() {
        return is_musician;
    }

    public void setIs_musician(int is_musician) {
        this.is_musician = is_musician;
    }

    public int getIs_jia() {
        return is_jia;
    }

    public void setIs_jia(int is_jia) {
        this.is_jia = is_jia;
    }

    /**
     * Only its own getter and setter read or write this field, and toString does not print it.
     */
    private int is_jia;

    public MusicLevelBean getMusicLevel() {
        return musicLevel;
    }

    public void setMusicLevel(MusicLevelBean musicLevel) {
        this.musicLevel = musicLevel;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    /**
     * Builds the line by string concatenation; a null String, musicLevel or auth prints as the
     * text null instead of throwing, and the nested beans appear through their own toString. Text
     * fields are wrapped in single quotes; numbers are not.
     */
    @Override
    public String toString() {
        return "UserDataBean{" +
                "id=" + id +
                ", rand_id=" + rand_id +
                ", fans=" + fans +
                ", follow_num=" + follow_num +
                ", music_money=" + music_money +
                ", is_musician=" + is_musician +
                ", gender=" + gender +
                ", user_id=" + user_id +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", is_member='" + is_member + '\'' +
                ", wechat='" + wechat + '\'' +
                ", alipay='" + alipay + '\'' +
                ", musicLevel=" + musicLevel +
                ", is_follow=" + is_follow +
                ", auth=" + auth +
                ", sign='" + sign + '\'' +
                '}';
    }
}
