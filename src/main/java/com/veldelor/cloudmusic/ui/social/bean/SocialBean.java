/*
 * Adds one UserBean to what BaseBean carries; getUserBean returns null until setUserBean is
 * called.
 */
package com.veldelor.cloudmusic.ui.social.bean;

import com.veldelor.cloudmusic.model.BaseBean;
import com.veldelor.cloudmusic.model.UserBean;

public class SocialBean extends BaseBean {
    private UserBean userBean;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
