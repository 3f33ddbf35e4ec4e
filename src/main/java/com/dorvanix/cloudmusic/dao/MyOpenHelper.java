/*
 * Opens the single CloudMusic.db SQLite database at version 1 and passes schema events to the DAO
 * classes. On first creation, onCreate asks each store to create its tables. Upgrade and downgrade
 * calls go only to MusicListStore.
 */
package com.dorvanix.cloudmusic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvanix.cloudmusic.AppApplication;

public class MyOpenHelper extends SQLiteOpenHelper {

	private static MyOpenHelper instance;
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "CloudMusic.db";

	public MyOpenHelper(Context context) {
		super(context, "CloudMusic.db", null, DB_VERSION);

	}

	public static final synchronized MyOpenHelper getInstance() {
		if (null == instance) {
			instance = new MyOpenHelper(AppApplication.getInstance());
		}
		return instance;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Store constructors call MyOpenHelper.getInstance() again. This works because
		// SQLiteOpenHelper runs onCreate only when the database is first opened, after instance
		// has already been assigned.
		MusicListStore.getInstance().onCreate(db);
		DownFileStore.getInstance().onCreate(db);
		DownFileStore1.getInstance().onCreate(db);
		RecentStore.getInstance().onCreate(db);
		MusicPlaybackStore.getInstance().onCreate(db);
		SongPlayCount.getInstance(AppApplication.getInstance()).onCreate(db);
		PlaylistInfo.getInstance(AppApplication.getInstance()).onCreate(db);
		PlaylistsManager.getInstance(AppApplication.getInstance()).onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		MusicListStore.getInstance().onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		MusicListStore.getInstance().onDowngrade(db, oldVersion, newVersion);
	}

}
