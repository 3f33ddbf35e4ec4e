/*
 * Groups four lists of new-song entries, accompaniment entries, banner strings and song entries,
 * each behind its own getter and setter. No field is initialised, so every getter returns null
 * until its setter runs. The setters keep the passed list rather than copying it.
 */
package com.veldelor.cloudmusic.model.find;

import com.veldelor.cloudmusic.model.BaseBean;

import java.util.List;

public class FindMoreTopBean extends BaseBean {

    /**
     * Its element type NewSongsMoreBean differs from the SongsMoreInfoBean used by songs_info, so
     * the two lists are not interchangeable.
     */
    private List<NewSongsMoreBean> music_info;
    //推荐伴奏
    private List<AccompanyMoreInfoBean> accompany_info;
    //顶部轮播图
    private List<String> banner_info;
    //推荐歌曲
    private List<SongsMoreInfoBean> songs_info;

    public List<NewSongsMoreBean> getMusic_info() {
        return music_info;
    }

    public void setMusic_info(List<NewSongsMoreBean> music_info) {
        this.music_info = music_info;
    }

    public List<AccompanyMoreInfoBean> getAccompany_info() {
        return accompany_info;
    }

    public void setAccompany_info(List<AccompanyMoreInfoBean> accompany_info) {
        this.accompany_info = accompany_info;
    }

    public List<String> getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(List<String> banner_info) {
        this.banner_info = banner_info;
    }

    public List<SongsMoreInfoBean> getSongs_info() {
        return songs_info;
    }

    public void setSongs_info(List<SongsMoreInfoBean> songs_info) {
        this.songs_info = songs_info;
    }
}
