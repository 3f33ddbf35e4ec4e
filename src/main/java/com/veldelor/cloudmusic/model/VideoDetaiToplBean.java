/*
 * Holds a VideoDetailBean in info, a list of VideoBean entries in recommend, and three flags:
 * is_like, is_collect and is_follow. Each field has a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class VideoDetaiToplBean extends BaseBean {
    private VideoDetailBean info;
    /**
     * getRecommend returns the stored list itself, or null when unset. The three flags read false
     * until set.
     */
    private List<VideoBean> recommend;
    private boolean is_like;
    private boolean is_collect;
    private boolean is_follow;

    public VideoDetailBean getInfo() {
        return info;
    }

    public void setInfo(VideoDetailBean info) {
        this.info = info;
    }

    public List<VideoBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<VideoBean> recommend) {
        this.recommend = recommend;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}
