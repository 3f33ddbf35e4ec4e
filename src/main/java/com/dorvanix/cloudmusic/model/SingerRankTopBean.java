/*
 * Wraps one list of SingerRankBean entries under info, null until setInfo is called.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class SingerRankTopBean extends BaseBean {
    private List<SingerRankBean> info;

    public List<SingerRankBean> getInfo() {
        return info;
    }

    public void setInfo(List<SingerRankBean> info) {
        this.info = info;
    }
}
