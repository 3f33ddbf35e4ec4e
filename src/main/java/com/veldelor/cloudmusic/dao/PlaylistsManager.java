package com.veldelor.cloudmusic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The songs of the local playlists, a table of the shared MyOpenHelper database: one row per
 * song in a playlist, in order.
 */
public class PlaylistsManager {

    private static final String TABLE_NAME = "playlists";

    private static PlaylistsManager instance;

    public static synchronized PlaylistsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistsManager();
        }
        return instance;
    }

    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (playlist_id LONG NOT NULL, track_id LONG NOT NULL, track_order INT NOT NULL,"
                + " PRIMARY KEY (playlist_id, track_id));");
    }
}
