package com.veldelor.cloudmusic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The play count table of the shared MyOpenHelper database: how often each song id was played.
 */
public class SongPlayCount {

    private static final String TABLE_NAME = "song_play_count";

    private static SongPlayCount instance;

    public static synchronized SongPlayCount getInstance(Context context) {
        if (instance == null) {
            instance = new SongPlayCount();
        }
        return instance;
    }

    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (songid LONG NOT NULL PRIMARY KEY, playcount INT NOT NULL DEFAULT 0);");
    }
}
