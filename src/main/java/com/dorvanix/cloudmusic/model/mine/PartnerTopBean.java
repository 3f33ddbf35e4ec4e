/*
 * Carries a single PartnerBean under BaseBean, with a plain setter and getter and no checks.
 */
package com.dorvanix.cloudmusic.model.mine;

import com.dorvanix.cloudmusic.model.BaseBean;

public class PartnerTopBean extends BaseBean {
    private PartnerBean info;

    public PartnerBean getInfo() {
        return info;
    }

    public void setInfo(PartnerBean info) {
        this.info = info;
    }
}
