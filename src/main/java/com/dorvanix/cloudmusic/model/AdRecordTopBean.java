/*
 * Wrapper bean holding a list of AdRecordBean in info, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class AdRecordTopBean extends BaseBean{


    private List<AdRecordBean> info;

    public List<AdRecordBean> getInfo() {
        return info;
    }

    public void setInfo(List<AdRecordBean> info) {
        this.info = info;
    }
}
