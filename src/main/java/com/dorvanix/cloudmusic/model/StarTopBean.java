/*
 * Wraps a single StartBean, not a list, under info; null until set.
 */
package com.dorvanix.cloudmusic.model;

public class StarTopBean extends BaseBean {
    private StartBean info;

    public StartBean getInfo() {
        return info;
    }

    public void setInfo(StartBean info) {
        this.info = info;
    }
}
