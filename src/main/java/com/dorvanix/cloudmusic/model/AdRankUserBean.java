/*
 * Bean pairing a numeric uid with a UserDataBean.
 */
package com.dorvanix.cloudmusic.model;

public class AdRankUserBean extends BaseBean {

    private int uid;
    private UserDataBean users;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The user accessors read and write the users field, so the accessor name and the field name
     * differ.
     */
    public UserDataBean getUser() {
        return users;
    }

    public void setUser(UserDataBean user) {
        this.users = user;
    }

}
