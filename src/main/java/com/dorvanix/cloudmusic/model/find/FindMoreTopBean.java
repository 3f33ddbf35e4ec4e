/*
 * Bundles four lists: three hold the More variants of the new-song, accompaniment and song beans,
 * and one holds banner strings. Each setter stores the given list itself and each getter returns
 * that same list, so changes to it are shared, and a list that was never set reads as null.
 */
package com.dorvanix.cloudmusic.model.find;

import com.dorvanix.cloudmusic.model.BaseBean;

import java.util.List;

public class FindMoreTopBean extends BaseBean {

    private List<NewSongsMoreBean> music_info;
    private List<AccompanyMoreInfoBean> accompany_info;
    /**
     * FindTopBean holds an object with top and bottom strings under this name, but here it is a
     * flat list of strings.
     */
    private List<String> banner_info;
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
