/*
 * Wraps one IsRenzhengBean in info, which stays null until setInfo is called.
 */
package com.veldelor.cloudmusic.model;

public class IsRenzhengTopBean extends BaseBean {

    private IsRenzhengBean info;

    public IsRenzhengBean getInfo() {
        return info;
    }

    public void setInfo(IsRenzhengBean info) {
        this.info = info;
    }
}
