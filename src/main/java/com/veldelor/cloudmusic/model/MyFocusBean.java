/*
 * Pairs an int follow_id with a nested UserDataBean, dataUser. The getter returns dataUser as
 * stored, and it is null until set.
 */
package com.veldelor.cloudmusic.model;

public class MyFocusBean extends BaseBean {
    private int follow_id;
    private UserDataBean dataUser;

    public int getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public UserDataBean getDataUser() {
        return dataUser;
    }

    public void setDataUser(UserDataBean dataUser) {
        this.dataUser = dataUser;
    }
}
