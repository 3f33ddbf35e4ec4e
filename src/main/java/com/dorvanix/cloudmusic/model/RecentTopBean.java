/*
 * Wraps the play_info list of RecentBean entries; the list is null until setPlay_info assigns one.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class RecentTopBean extends BaseBean {
    private List<RecentBean> play_info;

    public List<RecentBean> getPlay_info() {
        return play_info;
    }

    public void setPlay_info(List<RecentBean> play_info) {
        this.play_info = play_info;
    }
}
