package com.veldelor.cloudmusic.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's id as the server knows it. init must run before getUid or saveUid.
 */
public class Preferences {

    private static final String NAME = "music_preferences";
    private static final String KEY_UID = "uid";

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return sContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getUid() {
        return sp().getInt(KEY_UID, 0);
    }

    public static void saveUid(int uid) {
        sp().edit().putInt(KEY_UID, uid).apply();
    }
}
