/*
 * Pairs a long id with a UserBean; id defaults to 0 and userInfo to null until their setters run.
 */
package com.veldelor.cloudmusic.model;

public class AppUserInfoBean extends BaseBean{

    private long id;
    private UserBean userInfo;

    public long getId() {
        return id;
    }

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
