/*
 * Keeps the logged-in user's phone, nickname, token, login flag and id in PreferencesManager under
 * the keys that UserUtil reads back, clearing them to blank values on logout.
 */
package com.dorvanix.cloudmusic.utils;

import com.dorvanix.cloudmusic.model.UserBean;

public class UserDaoUtil {


    // 插入或者更新
    public  void insertInTx( UserBean u) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        if(u != null) {
            preferencesManager.putString("userNumber", u.getPhone());
            preferencesManager.putString("userName", u.getNickName());
            preferencesManager.putString("userToken", u.getToken());
            preferencesManager.putBoolean("isLogin", true);
            preferencesManager.putLong("loginUserId", u.getUserId());
        } else {
            preferencesManager.putString("userNumber", "");
            preferencesManager.putString("userName", "");
            preferencesManager.putString("userToken", "");
            preferencesManager.putBoolean("isLogin", false);
            preferencesManager.putLong("loginUserId", 0);
        }
    }

    public  void update( UserBean u) {

    }

    /**
     * Writes empty strings, false and 0 instead of removing keys; these match UserUtil's read
     * defaults, so a cleared key reads the same as one never stored.
     */
    public void deleteAll() {
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        preferencesManager.putString("userNumber", "");
        preferencesManager.putString("userName", "");
        preferencesManager.putString("userToken", "");
        preferencesManager.putBoolean("isLogin", false);
        preferencesManager.putLong("loginUserId", 0);
    }

    public  UserBean  getDbUserData() {
        return new UserBean();
    }
}
