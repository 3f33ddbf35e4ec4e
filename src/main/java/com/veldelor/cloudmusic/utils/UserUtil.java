/*
 * Reads the current user's saved settings from PreferencesManager, with a fixed default for each
 * key, and offers helpers for the app version name, the app icon, and a role badge on an
 * ImageView. The login keys are the ones UserDaoUtil writes.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.veldelor.base.util.LogUtil;
import com.veldelor.cloudmusic.R;

public class UserUtil {

    public static boolean isLogin() {
        return PreferencesManager.getInstance().getBoolean("isLogin", false);
    }

    public static String getUserExt() {
        return PreferencesManager.getInstance().getString("userExt", "");
    }

    public static Long getUserId() {
        return PreferencesManager.getInstance().getLong("loginUserId", 0);
    }

    public static String getPhone() {
        return PreferencesManager.getInstance().getString("userNumber", "");
    }
    public static Long getShopId() {
        return PreferencesManager.getInstance().getLong("shopId", 0);
    }
    public static int getUserPush() {
        // Push defaults to 1 when the value was never stored, whereas the other int getters
        // default to 0.
        return PreferencesManager.getInstance().getInt("isPush",1);
    }
    public static int getCityId() {
        return PreferencesManager.getInstance().getInt("cityId",0);
    }
    public static String getCityName() {
        return PreferencesManager.getInstance().getString("cityName","");
    }

    public static String getUserInvite() {
        return PreferencesManager.getInstance().getString("userInvite", "");
    }
    public static int getCartNum() {
        return PreferencesManager.getInstance().getInt("carSize", 0);
    }

    public static int getUserRole() {
        return PreferencesManager.getInstance().getInt("userRole", 0);
    }

    /**
     * Worked values: "tc123" contains startHx, so substring(2) returns "123"; "u45" does not, so
     * substring(1) returns "45". The check uses contains, so "xtc9" also drops two characters and
     * yields "c9". An empty string reaches substring(1, 0) and throws
     * StringIndexOutOfBoundsException.
     */
    public static String getUserIdFromHx(String hxId) {
        if (hxId == null)
            return "";
        if (hxId.contains(UserUtil.startHx)) {
            return hxId.substring(2, hxId.length());
        } else {
            return hxId.substring(1, hxId.length());
        }
    }

    /**
     * This field is public static and not final, so any reassignment changes how getUserIdFromHx
     * strips its prefix.
     */
    public static String startHx = "tc";

    public static Boolean isCertification() {
        int i = PreferencesManager.getInstance().getInt("certification", 0);
        // Only a stored value of exactly 1 counts as certified; 0, the default, and every other
        // number give false.
        return i == 1;
    }

    public static String getUserToken() {
        return PreferencesManager.getInstance().getString("userToken", "");
    }

    /*获取版本号*/
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // Maps a null or empty versionName to "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // On failure the exception is only logged, and the method falls through to return the
            // initial "".
            LogUtil.showLog("VersionInfo", "Exception");
        }
        return versionName;
    }
    /*获取应用图标*/
    public static Drawable getAPPIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // get app logo

        return applicationInfo.loadIcon(packageManager);
    }
    /*根据角色显示图标*/
    public static void showRole(int roleId,ImageView iv){
        // Ids 1 to 4 select role1 through role4. Any other id matches no case, so the ImageView
        // keeps whatever image it already had.
        switch (roleId){
            case 1:
                iv.setImageResource(R.drawable.role1);
                break;
            case 2:
                iv.setImageResource(R.drawable.role2);
                break;
            case 3:
                iv.setImageResource(R.drawable.role3);
                break;
            case 4:
                iv.setImageResource(R.drawable.role4);
                break;
        }
    }
}
