package com.veldelor.executor;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldelor.cloudmusic.AppApplication;

/**
 * Shared-preferences reader of the executor package (key "uid" names the user the Realm rows
 * belong to). A missing key reads as "".
 */
public class SPHelper {

    private static final String NAME = "sp_helper";

    private static SPHelper instance;

    private SharedPreferences sp;

    private SPHelper(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPHelper getInstance() {
        if (instance == null) {
            instance = new SPHelper(AppApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
