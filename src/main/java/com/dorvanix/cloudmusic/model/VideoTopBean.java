/*
 * Groups two lists that share the VideoBean element type, one under cate_info and one under
 * video_info. Each setter keeps the given list itself, so later changes to that list show through
 * the getter.
 */
package com.dorvanix.cloudmusic.model;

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
