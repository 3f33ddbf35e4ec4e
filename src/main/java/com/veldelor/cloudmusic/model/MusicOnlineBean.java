/*
 * Groups two MusicBaseBean objects, info and dataMusic, with an is_like flag. The getters return
 * the nested objects themselves, which are null until set, and is_like reads false until set.
 */
package com.veldelor.cloudmusic.model;

public class MusicOnlineBean extends BaseBean {
    private MusicBaseBean info;
    private MusicBaseBean dataMusic;
    private boolean is_like;

    public MusicBaseBean getInfo() {
        return info;
    }

    public void setInfo(MusicBaseBean info) {
        this.info = info;
    }

    public MusicBaseBean getDataMusic() {
        return dataMusic;
    }

    public void setDataMusic(MusicBaseBean dataMusic) {
        this.dataMusic = dataMusic;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }
}
