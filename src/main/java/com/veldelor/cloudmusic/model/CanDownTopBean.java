/*
 * Wraps one CanDownBean in info, which stays null until setInfo is called.
 */
package com.veldelor.cloudmusic.model;

public class CanDownTopBean extends BaseBean {
    private CanDownBean info;

    public CanDownBean getInfo() {
        return info;
    }

    public void setInfo(CanDownBean info) {
        this.info = info;
    }
}
