/*
 * Wraps a list of AdRecordBean in info, null until set and returned without copying.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class AdRecordTopBean extends BaseBean {

    private List<AdRecordBean> info;

    public List<AdRecordBean> getInfo() {
        return info;
    }

    public void setInfo(List<AdRecordBean> info) {
        this.info = info;
    }
}
