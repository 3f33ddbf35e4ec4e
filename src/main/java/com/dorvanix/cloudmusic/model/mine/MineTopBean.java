/*
 * Groups two UserDataBean values, info and user_info, and a list of PlayListBean entries under
 * BaseBean. Each has a plain getter and setter. Each setter stores the reference unchanged, so any
 * field can be null until set. The underscored names are used exactly as written in both the
 * fields and the accessors.
 */
package com.dorvanix.cloudmusic.model.mine;

import com.dorvanix.cloudmusic.model.BaseBean;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.model.UserDataBean;

import java.util.List;

public class MineTopBean extends BaseBean {
    private UserDataBean info;
    private List<PlayListBean> sheet_info;
    private UserDataBean user_info;

    public UserDataBean getInfo() {
        return info;
    }

    public void setInfo(UserDataBean info) {
        this.info = info;
    }

    public UserDataBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserDataBean user_info) {
        this.user_info = user_info;
    }

    public List<PlayListBean> getSheet_info() {
        return sheet_info;
    }

    public void setSheet_info(List<PlayListBean> sheet_info) {
        this.sheet_info = sheet_info;
    }
}
