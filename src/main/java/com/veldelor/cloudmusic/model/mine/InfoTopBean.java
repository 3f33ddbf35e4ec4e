/*
 * Wraps a single UserDataBean in its info field, which is null until setInfo is called.
 */
package com.veldelor.cloudmusic.model.mine;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.UserDataBean;

public class InfoTopBean extends BaseBean {
    private UserDataBean info;

    public UserDataBean getInfo() {
        return info;
    }

    public void setInfo(UserDataBean info) {
        this.info = info;
    }
}
