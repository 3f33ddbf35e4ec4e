/*
 * Holds two lists of the same RankDetailBean type, info and video_info; the list an entry sits in
 * is the only thing that separates them here.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class RankDetialTopBean extends BaseBean {
    private List<RankDetailBean> info;
    private List<RankDetailBean> video_info;

    public List<RankDetailBean> getInfo() {
        return info;
    }

    public void setInfo(List<RankDetailBean> info) {
        this.info = info;
    }

    public List<RankDetailBean> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<RankDetailBean> video_info) {
        this.video_info = video_info;
    }
}
