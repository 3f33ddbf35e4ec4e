/*
 * Wraps a single PartnerBean under the field info on top of BaseBean; it is null until setInfo is
 * called.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;

public class PartnerTopBean extends BaseBean {

    private PartnerBean info;

    public PartnerBean getInfo() {
        return info;
    }

    public void setInfo(PartnerBean info) {
        this.info = info;
    }
}
