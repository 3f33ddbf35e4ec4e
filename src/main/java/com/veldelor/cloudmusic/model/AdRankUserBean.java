/*
 * Pairs an int uid with a UserDataBean; the field is named users, but its accessors are getUser
 * and setUser.
 */
package com.veldelor.cloudmusic.model;

public class AdRankUserBean extends BaseBean {

    private int uid;

    private UserDataBean users;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public UserDataBean getUser() {
        return users;
    }

    public void setUser(UserDataBean user) {
        this.users = user;
    }
}
