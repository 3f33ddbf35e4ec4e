/*
 * Wrapper bean holding a list of LuckBean, which stays null until set.
 */
package com.dorvanix.cloudmusic.model;

import java.util.List;

public class LuckTopBean extends BaseBean {

    private List<LuckBean>luckBeans;

    public List<LuckBean> getLuckBeans() {
        return luckBeans;
    }

    /**
     * The setter stores the caller's list by reference, so later edits the caller makes affect
     * this bean.
     */
    public void setLuckBeans(List<LuckBean> luckBeans) {
        this.luckBeans = luckBeans;
    }
}
