/*
 * Holds six ranking lists from one response: five of AccompanyRankBean, plus musician_info, which
 * holds MusicianRankBean. Each accessor pair only stores or returns the list reference, with
 * nothing sorted, copied or filtered here.
 */
package com.dorvanix.cloudmusic.model;

import com.dorvanix.cloudmusic.model.rank.AccompanyRankBean;
import com.dorvanix.cloudmusic.model.rank.MusicianRankBean;

import java.util.List;

public class MusicRankTopBean  extends BaseBean{

    /**
     * All six lists are null until their setter is called, so callers must check for null before
     * iterating.
     */
    private List<AccompanyRankBean> accompany_info;
    private List<AccompanyRankBean> folk_info;
    private List<AccompanyRankBean> popular_info;
    /**
     * musician_info is the only list with a different element type, so its entries cannot be
     * handled the same way as the other five lists.
     */
    private List<MusicianRankBean> musician_info;
    private List<AccompanyRankBean> songs_info;
    private List<AccompanyRankBean> video_info;

    /**
     * The accessors are declared in a different order from the fields, which has no effect on
     * behaviour.
     */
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

    /**
     * The setter keeps the caller's list, so edits the caller makes afterwards show up through the
     * getter.
     */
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
