/*
 * Holds several lists side by side under separate keys: categories, sheets, follows, online music
 * and three more lists of VideoBean. Each list is read and replaced whole through its own getter
 * and setter pair. A list that was never set stays null, so callers must null-check before
 * iterating.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class MyLoveTopBean extends BaseBean {
    private List<CateBean> cate_info;
    private List<VideoBean> sheet_info;
    private List<MyFocusBean> follow_info;
    private List<MusicOnlineBean> music_info;
    private List<VideoBean> video_info;
    private List<VideoBean> info;  //我喜欢的音频
    /**
     * info and dataVideo share the VideoBean element type with sheet_info and video_info, so only
     * the field an entry sits in tells which list it belongs to.
     */
    private List<VideoBean> dataVideo;

    public List<VideoBean> getDataVideo() {
        return dataVideo;
    }

    public void setDataVideo(List<VideoBean> dataVideo) {
        this.dataVideo = dataVideo;
    }

    public List<VideoBean> getInfo() {
        return info;
    }

    public void setInfo(List<VideoBean> info) {
        this.info = info;
    }

    public List<CateBean> getCate_info() {
        return cate_info;
    }

    public void setCate_info(List<CateBean> cate_info) {
        this.cate_info = cate_info;
    }

    public List<VideoBean> getSheet_info() {
        return sheet_info;
    }

    public void setSheet_info(List<VideoBean> sheet_info) {
        this.sheet_info = sheet_info;
    }

    public List<MyFocusBean> getFollow_info() {
        return follow_info;
    }

    public void setFollow_info(List<MyFocusBean> follow_info) {
        this.follow_info = follow_info;
    }

    public List<MusicOnlineBean> getMusic_info() {
        return music_info;
    }

    public void setMusic_info(List<MusicOnlineBean> music_info) {
        this.music_info = music_info;
    }

    public List<VideoBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<VideoBean> video_info) {
        this.video_info = video_info;
    }
}
