/*
 * Holds one user's profile as plain fields, with a getter and setter for each and a toString for
 * logging. Nothing is computed or checked: each setter stores its argument as given and each
 * getter returns it, so values are only as valid as whatever filled them. An unset number reads as
 * 0, an unset flag as false, and unset text or a nested bean as null. The accessor names keep the
 * fields' snake_case spelling, so a renamed field needs its accessors renamed too.
 */
package com.dorvanix.cloudmusic.model;

import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;

public class UserDataBean extends BaseBean {
    /**
     * Both id and user_id are kept, and nothing in this class links them, so each must be set on
     * its own.
     */
    private int id;
    private int rand_id;
    private int fans;
    private int follow_num;
    private double music_money;//音乐币
    /**
     * This flag is an int, while is_member is a String and is_follow is a boolean, so each flag
     * has to be read in its own type.
     */
    private int is_musician;//是否是音乐人
    private int is_jia;//是否是假数据
    private int gender;//性别
    private int user_id;
    private String username;
    private String mobile;
    private String avatar;
    private String is_member;//是否是vip会员
    private String sign;//簽名
    private String wechat;//微信号
    private String alipay;//支付宝账户
    /**
     * The four *_reach strings are stored and returned untouched, and toString leaves them out.
     */
    private String upload_reach;
    private String listen_reach;
    private String gift_reach;
    private String be_listen_reach;
    /**
     * This nested bean is null until set, so code that reads its fields must check it first.
     */
    private MusicLevelBean musicLevel;
    private boolean is_follow;
    private AuthBean auth;//音乐人审核状态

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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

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
     * The is prefix sits in front of a field that already starts with is_, so bean-style tools see
     * the property as is_follow.
     */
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

    @Override
    public String toString() {
        // Builds one line listing each field as name=value. Strings are wrapped in single quotes,
        // nested beans print through their own toString, and a null prints as null. is_jia and the
        // four *_reach fields are not included. For example, with id 3, username ann and nothing
        // else set, the result starts UserDataBean{id=3, rand_id=0, and later contains
        // username='ann'.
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
