/*
 * Holds name, cover and count as strings, plus the list of PlayListMusicBean entries in musics,
 * each through a plain getter and setter.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class PlayListDetailBean extends BaseBean {
    private String name;
    private String cover;
    private String count;
    /**
     * getMusics returns the stored list itself, or null if none was set, so callers must check it
     * before iterating.
     */
    private List<PlayListMusicBean> musics;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<PlayListMusicBean> getMusics() {
        return musics;
    }

    public void setMusics(List<PlayListMusicBean> musics) {
        this.musics = musics;
    }
}
