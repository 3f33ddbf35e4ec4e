package com.veldelor.cloudmusic.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * The recently played songs table of the shared MyOpenHelper database: one row per song id with
 * the time it was last played.
 */
public class RecentStore {

    private static final String TABLE_NAME = "recent_history";

    private static RecentStore instance;

    public static synchronized RecentStore getInstance() {
        if (instance == null) {
            instance = new RecentStore();
        }
        return instance;
    }

    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (songid LONG NOT NULL PRIMARY KEY, timeplayed LONG NOT NULL);");
    }
}
