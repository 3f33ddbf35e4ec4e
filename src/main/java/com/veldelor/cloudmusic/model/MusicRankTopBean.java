/*
 * Carries six ranking lists side by side, each null until its setter runs and returned without
 * copying. Five hold AccompanyRankBean entries, and only musician_info holds MusicianRankBean.
 */
package com.veldelor.cloudmusic.model;

import com.veldelor.cloudmusic.model.rank.AccompanyRankBean;
import com.veldelor.cloudmusic.model.rank.MusicianRankBean;

import java.util.List;

/**
 * 音乐榜单
 */

public class MusicRankTopBean extends BaseBean {
    /**
     * popular_info, folk_info, accompany_info, songs_info and video_info share the
     * AccompanyRankBean type, so one method taking a List of AccompanyRankBean can accept any of
     * them.
     */
    private List<AccompanyRankBean> popular_info;

    private List<AccompanyRankBean> folk_info;

    /**
     * musician_info is the one list typed MusicianRankBean, so reading it needs handling separate
     * from the other five lists.
     */
    private List<MusicianRankBean> musician_info;

    private List<AccompanyRankBean> accompany_info;

    private List<AccompanyRankBean> songs_info;

    private List<AccompanyRankBean> video_info;

    public List<AccompanyRankBean> getPopular_info() {
        return popular_info;
    }

    public void setPopular_info(List<AccompanyRankBean> popular_info) {
        this.popular_info = popular_info;
    }

    public List<AccompanyRankBean> getFolk_info() {
        return folk_info;
    }

    public void setFolk_info(List<AccompanyRankBean> folk_info) {
        this.folk_info = folk_info;
    }

    public List<MusicianRankBean> getMusician_info() {
        return musician_info;
    }

    public void setMusician_info(List<MusicianRankBean> musician_info) {
        this.musician_info = musician_info;
    }

    public List<AccompanyRankBean> getAccompany_info() {
        return accompany_info;
    }

    public void setAccompany_info(List<AccompanyRankBean> accompany_info) {
        this.accompany_info = accompany_info;
    }

    public List<AccompanyRankBean> getSongs_info() {
        return songs_info;
    }

    public void setSongs_info(List<AccompanyRankBean> songs_info) {
        this.songs_info = songs_info;
    }

    public List<AccompanyRankBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<AccompanyRankBean> video_info) {
        this.video_info = video_info;
    }
}
