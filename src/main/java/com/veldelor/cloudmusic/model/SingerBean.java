/*
 * Pairs an int uid with a nested UserDataBean; nothing here ties uid to the user object's own
 * fields.
 */
package com.veldelor.cloudmusic.model;

public class SingerBean extends BaseBean {
    private int uid;
    private UserDataBean user;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public UserDataBean getUser() {
        return user;
    }

    public void setUser(UserDataBean user) {
        this.user = user;
    }
}
