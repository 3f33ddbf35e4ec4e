/*
 * Wraps the app's preferences: plain typed get and put pairs by key, plus named helpers for the
 * search history, the privacy flag and the first-time flag. Each call fetches the preferences from
 * the application again rather than keeping them. Each write goes through apply, so a read right
 * after it already sees the new value while the disk write finishes later. getInstance hands out
 * one shared instance.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.model.SearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and session, kept in one SharedPreferences file of the application.
 */
public class PreferencesManager {

    /**
     * All keys, typed or named, live in this one preferences file.
     */
    private static final String NAME = "cloudmusic";
    /**
     * The history is stored as a single JSON string under this key.
     */
    private static final String KEY_SEARCH = "search_history";
    /** True until the privacy dialog has been accepted. */
    private static final String KEY_PROTCAL = "protcal";
    /** True until a login or registration succeeds. */
    private static final String KEY_FIRST_TIME = "firsttime";

    private static PreferencesManager instance;

    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }

    /**
     * Looked up on each call, so it always belongs to the running application.
     */
    private SharedPreferences sp() {
        // Needs AppApplication.getInstance() to be set before any call.
        return AppApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk later; it reports no failure.
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The search history, newest first, as the search screens last wrote it.
     */
    public List<SearchBean> getArray() {
        // A missing key gives a new empty list.
        String json = sp().getString(KEY_SEARCH, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // setArray(null) stores the text null, which reads back as null rather than an empty list.
        return new Gson().fromJson(json, new TypeToken<List<SearchBean>>() {
        }.getType());
    }

    public void setArray(List<SearchBean> list) {
        sp().edit().putString(KEY_SEARCH, new Gson().toJson(list)).apply();
    }

    /**
     * Removes the key, so getArray returns an empty list afterwards.
     */
    public void clearList() {
        sp().edit().remove(KEY_SEARCH).apply();
    }

    public boolean getProtcal() {
        // Reads true when the key was never written.
        return sp().getBoolean(KEY_PROTCAL, true);
    }

    public void setProtcal(boolean protcal) {
        sp().edit().putBoolean(KEY_PROTCAL, protcal).apply();
    }

    public boolean getFirstTime() {
        // LoginActivity writes false here through putBoolean with the literal key "firsttime"; it
        // reads true before that.
        return sp().getBoolean(KEY_FIRST_TIME, true);
    }
}
