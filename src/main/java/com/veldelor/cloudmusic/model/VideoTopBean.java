/*
 * Groups two VideoBean lists, cate_info and video_info, each null until set. The setters store the
 * caller's list by reference without copying, so later changes to that list show through the
 * getter.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class VideoTopBean extends BaseBean {

    private List<VideoBean> cate_info;
    private List<VideoBean> video_info;

    public List<VideoBean> getCate_info() {
        return cate_info;
    }

    public void setCate_info(List<VideoBean> cate_info) {
        this.cate_info = cate_info;
    }

    public List<VideoBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<VideoBean> video_info) {
        this.video_info = video_info;
    }
}
