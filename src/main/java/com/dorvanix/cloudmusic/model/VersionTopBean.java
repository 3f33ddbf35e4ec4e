/*
 * Wraps a single VersionBean under info, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

public class VersionTopBean extends BaseBean {
    private VersionBean info;

    public VersionBean getInfo() {
        return info;
    }

    public void setInfo(VersionBean info) {
        this.info = info;
    }

}
