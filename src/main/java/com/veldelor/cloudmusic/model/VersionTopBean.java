/*
 * Wraps a single VersionBean in info; getInfo returns null until setInfo runs.
 */
package com.veldelor.cloudmusic.model;

public class VersionTopBean extends BaseBean {

    private VersionBean info;

    public VersionBean getInfo() {
        return info;
    }

    public void setInfo(VersionBean info) {
        this.info = info;
    }
}
