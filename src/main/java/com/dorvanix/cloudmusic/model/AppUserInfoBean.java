/*
 * Bean pairing a long id with a UserBean.
 */
package com.dorvanix.cloudmusic.model;

public class AppUserInfoBean extends BaseBean {
    private long id;
    private UserBean userInfo;

    public long getId() {
        return id;
    }

    /**
     * The id is a long here, unlike the int ids of other beans, so narrowing it to int can lose
     * digits.
     */
    public void setId(long id) {
        this.id = id;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
