/*
 * Holds a list of AccompanyMoreInfoBean entries on top of what BaseBean carries. The list is
 * stored and returned as given, with no copy or null check.
 */
package com.dorvanix.cloudmusic.model.mine;

import com.dorvanix.cloudmusic.model.BaseBean;
import com.dorvanix.cloudmusic.model.find.AccompanyMoreInfoBean;

import java.util.List;

public class DynamicInfoTopBeanAccom extends BaseBean {
    private List<AccompanyMoreInfoBean> info;

    public List<AccompanyMoreInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<AccompanyMoreInfoBean> info) {
        this.info = info;
    }
}
