/*
 * Wrapper bean holding one IsRenzhengBean in info, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

public class IsRenzhengTopBean extends BaseBean {
    private IsRenzhengBean info;

    public IsRenzhengBean getInfo() {
        return info;
    }

    public void setInfo(IsRenzhengBean info) {
        this.info = info;
    }
}
