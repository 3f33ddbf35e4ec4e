/*
 * Holds a list of AccompanyMoreInfoBean entries on top of BaseBean, read and replaced as a whole
 * through getInfo and setInfo.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.find.AccompanyMoreInfoBean;

import java.util.List;

public class DynamicInfoTopBeanAccom extends BaseBean {
    /**
     * Null until setInfo is called.
     */
    private List<AccompanyMoreInfoBean> info;

    public List<AccompanyMoreInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<AccompanyMoreInfoBean> info) {
        this.info = info;
    }
}
