/*
 * Wraps a list of CircleBean items and a user_id, and DynamicInfoTopBeanCircle extends it
 * unchanged. info is null, not empty, until setInfo is called, and the setter keeps the caller's
 * list reference.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.CircleBean;
import java.util.List;

public class DynamicInfoTopBean extends BaseBean {
    private List<CircleBean> info;
    private int user_id;

    public List<CircleBean> getInfo() {
        return info;
    }

    public void setInfo(List<CircleBean> info) {
        this.info = info;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
