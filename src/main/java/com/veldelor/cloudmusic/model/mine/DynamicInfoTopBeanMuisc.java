/*
 * Same shape as the accompaniment bean but carrying SongsInfoBean entries; info stays null until
 * set, and the setter keeps the list it is given rather than a copy.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;

import java.util.List;

public class DynamicInfoTopBeanMuisc extends BaseBean {
    private List<SongsInfoBean> info;

    public List<SongsInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<SongsInfoBean> info) {
        this.info = info;
    }
}
