/*
 * Creates the local playlist table when the database is built; getInstance returns one lazily made
 * object.
 */
package com.veldelor.cloudmusic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The local playlists table of the shared MyOpenHelper database: id, name and song count.
 */
public class PlaylistInfo {

    private static final String TABLE_NAME = "playlist_info";

    private static PlaylistInfo instance;

    public static synchronized PlaylistInfo getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistInfo();
        }
        return instance;
    }

    /**
     * IF NOT EXISTS keeps a repeat call harmless; song_count is 0 for a row inserted without it.
     */
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                + " (playlist_id LONG NOT NULL PRIMARY KEY, playlist_name TEXT NOT NULL, song_count INT NOT NULL DEFAULT 0);");
    }
}
