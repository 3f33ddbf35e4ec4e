/*
 * Stores the signed-in user's phone, nickname, token, login flag and id as preferences through
 * PreferencesManager, or resets them to empty strings, false and 0. The keys match the ones
 * UserUtil reads.
 */
package com.veldelor.cloudmusic.utils;

import com.veldelor.cloudmusic.model.UserBean;

public class UserDaoUtil {

    /**
     * 清除保存的用户信息
     */
    public void deleteAll() {
        // Clears the same five keys that insertInTx fills, so UserUtil.isLogin returns false
        // afterwards.
        PreferencesManager instance = PreferencesManager.getInstance();
        instance.putString("userNumber", "");
        instance.putString("userName", "");
        instance.putString("userToken", "");
        instance.putBoolean("isLogin", false);
        instance.putLong("loginUserId", 0);

    }

    /**
     * 保存单个用户，为空时清除
     */
    public void insertInTx(UserBean user) {
        PreferencesManager instance = PreferencesManager.getInstance();
        // A null user takes the same clearing path as deleteAll.
        if (user != null) {
            instance.putString("userNumber", user.getPhone());
            instance.putString("userName", user.getNickName());
            instance.putString("userToken", user.getToken());
            instance.putBoolean("isLogin", true);
            instance.putLong("loginUserId", user.getUserId());
        } else {
            instance.putString("userNumber", "");
            instance.putString("userName", "");
            instance.putString("userToken", "");
            instance.putBoolean("isLogin", false);
            instance.putLong("loginUserId", 0);
        }
    }

    /**
     * The body is empty, so calling it stores nothing.
     */
    public void update(UserBean userBean) {
    }

    /**
     * Returns a fresh UserBean on each call; the result is not built from the stored preferences.
     */
    public UserBean getDbUserData() {
        return new UserBean();
    }
}
