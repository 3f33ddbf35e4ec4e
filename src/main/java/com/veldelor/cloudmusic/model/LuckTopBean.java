/*
 * Wraps a list of LuckBean in luckBeans; the list is null until set and is returned without
 * copying.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

public class LuckTopBean extends BaseBean {

    private List<LuckBean> luckBeans;

    public List<LuckBean> getLuckBeans() {
        return luckBeans;
    }

    public void setLuckBeans(List<LuckBean> luckBeans) {
        this.luckBeans = luckBeans;
    }
}
