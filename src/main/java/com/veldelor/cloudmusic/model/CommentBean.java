/*
 * One comment on a topic, with counters, three flags and its author. Like CircleBean, the counters
 * and flags are independent fields with no rules linking them.
 */
package com.veldelor.cloudmusic.model;

public class CommentBean extends BaseBean {
    private int id;
    private int uid;
    /**
     * The id of the topic this comment is attached to, kept as a plain int.
     */
    private int topic_id;
    private String content;
    private String create_time;
    /**
     * setIs_like does not change like_num, and reply_num is not derived from any list, so both
     * numbers change only when their setters are called.
     */
    private int like_num;
    private int reply_num;
    private boolean is_like;
    private boolean is_follow;
    private boolean is_me;
    /**
     * The comment's author as a nested UserDataBean; null until setDataUser runs.
     */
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

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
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
}
