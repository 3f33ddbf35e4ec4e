/*
 * Has the same shape as DynamicInfoTopBean but holds VideoBean items and no user_id. info is null
 * until set, and the setter keeps the caller's list reference.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.VideoBean;
import java.util.List;

public class DynamicInfoTopBeanVideo extends BaseBean {
    private List<VideoBean> info;

    public List<VideoBean> getInfo() {
        return info;
    }

    public void setInfo(List<VideoBean> info) {
        this.info = info;
    }
}
