/*
 * Wrapper bean holding a list of AdRankBean in info, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class AdManagerBean extends BaseBean {

    private List<AdRankBean> info;

    public List<AdRankBean> getInfo() {
        return info;
    }

    public void setInfo(List<AdRankBean> info) {
        this.info = info;
    }
}
