/*
 * One post: text, an image array, a creation time, like, comment and share counters, three flags,
 * its author and a list of other users. Each field is set independently through setters, so the
 * counters and flags only agree when the caller keeps them in step.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class CircleBean extends BaseBean {
    private int id;
    private int uid;
    private String content;
    /**
     * setImg stores the caller's array itself, so later changes to that array show through this
     * bean.
     */
    private String[] img;
    private String create_time;
    /**
     * Not tied to is_like: flipping is_like leaves like_num as it was, so a toggle must update
     * both.
     */
    private int like_num;
    private int comment_num;
    private int share_num;
    private boolean is_like;
    private boolean is_follow;
    private boolean is_me;
    /**
     * dataUser is a single user; alt_user is a list that stays null until set.
     */
    private UserDataBean dataUser;
    private List<UserDataBean> alt_user;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_me() {
        return is_me;
    }

    public void setIs_me(boolean is_me) {
        this.is_me = is_me;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }

    public List<UserDataBean> getAlt_user() {
        return alt_user;
    }

    public void setAlt_user(List<UserDataBean> alt_user) {
        this.alt_user = alt_user;
    }
}
