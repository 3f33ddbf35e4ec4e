/*
 * Holds one PlayListBean list in a package-private field, without extending BaseBean.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class PlayListTopBean {
    List<PlayListBean> info;

    public List<PlayListBean> getInfo() {
        return info;
    }

    public void setInfo(List<PlayListBean> info) {
        this.info = info;
    }
}
