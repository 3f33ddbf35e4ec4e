/*
 * Wrapper bean holding one CanDownBean in info, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

public class CanDownTopBean extends BaseBean {
    private CanDownBean info;

    public CanDownBean getInfo() {
        return info;
    }

    public void setInfo(CanDownBean info) {
        this.info = info;
    }
}
