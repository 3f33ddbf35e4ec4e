/*
 * Wraps a list of AdRankBean in info; the getter returns the stored list itself, not a copy.
 */
package com.veldelor.cloudmusic.model;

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
