/*
 * Stores online song records in the music table and reads them back as OnlineMusicInfo objects.
 * MyOpenHelper calls onCreate when the database is first made, and the other methods reach the
 * same database through MyOpenHelper.getInstance(). Rows are matched by userId, which is not
 * unique, so update and del affect every row sharing that userId. Only add is synchronized and
 * wrapped in a transaction.
 */
package com.dorvanix.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvanix.cloudmusic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicListStore {
	private static final String MUSIC_TABLE_NAME = "music";
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built store.
	 */
	private static volatile MusicListStore instance;
	private MyOpenHelper helper;

	public MusicListStore() {
		helper = MyOpenHelper.getInstance();
	}

	public static MusicListStore getInstance() {
		if (instance == null) {
			synchronized (MusicListStore.class) {
				if (instance == null) {
					instance = new MusicListStore();
				}
			}
		}
		return instance;
	}

	public void onCreate(SQLiteDatabase db) {
		// _ID auto-increments, so adding the same song twice creates two separate rows. Every
		// other column is NOT NULL, which the insertOrThrow call in add relies on.
		db.execSQL("CREATE TABLE IF NOT EXISTS  " + MUSIC_TABLE_NAME + "(_ID INTEGER PRIMARY KEY AUTOINCREMENT ," + MusicDaoColumns.userId+" TEXT NOT NULL  ,"
				+ MusicDaoColumns.songId + " TEXT NOT NULL   , "
				+ MusicDaoColumns.songname + " TEXT NOT NULL   ,  "
				+ MusicDaoColumns.singername + " TEXT NOT NULL   , "
				+ MusicDaoColumns.url + " TEXT NOT NULL    ,"
				+ MusicDaoColumns.musicLrcurl + " TEXT NOT NULL   ,"
				+ MusicDaoColumns.cover + " TEXT NOT NULL   ,"
				+ MusicDaoColumns.artist + " TEXT NOT NULL  ,"
				+ MusicDaoColumns.duration + " TEXT NOT NULL  " + ")");
		LogUtils.e("MusicListStore", "创建成功+MusicListStore");
	}


	public interface MusicDaoColumns {
		public static final String userId="userId";
		public static final String songId="songId";
		public static final String songname = "songname";
		public static final String singername = "singername";
		public static final String url ="url";
		public static final String musicLrcurl = "musicLrcurl";
		public static final String cover ="cover";
		public static final String artist = "artist";
		public static final String duration = "duration";

	}

	/**
	 * Both hooks leave the music table unchanged. MyOpenHelper sends its upgrade and downgrade
	 * calls only to this class.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * The values are read from the passed object.
	 */
	synchronized public void add(OnlineMusicInfo info) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put(MusicDaoColumns.userId, info.userId);
			cv.put(MusicDaoColumns.songId, info.songId);
			cv.put(MusicDaoColumns.songname, info.songname);
			cv.put(MusicDaoColumns.singername, info.singername);
			cv.put(MusicDaoColumns.url, info.url);
			cv.put(MusicDaoColumns.musicLrcurl, info.musicLrcurl);
			cv.put(MusicDaoColumns.cover, info.cover);
			cv.put(MusicDaoColumns.artist, info.artist);
			cv.put(MusicDaoColumns.duration, info.duration);
			// insertOrThrow() throws when a NOT NULL column is null, so a rejected row never
			// reaches setTransactionSuccessful.
			db.insertOrThrow(MUSIC_TABLE_NAME, null, cv);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * Returns the number of rows removed, which is zero when no row has that userId.
	 */
	public int del(String userId) {
		SQLiteDatabase readableDatabase = helper.getReadableDatabase();
		return readableDatabase.delete(MUSIC_TABLE_NAME,MusicDaoColumns.userId+"=?", new String[]{userId});
	}

	/**
	 * Sets the singer name and song name on every row with the given userId and returns how many
	 * rows changed, for example 2 if two songs were saved under that userId.
	 */
	public int update(String userId, String singername, String singname){
		SQLiteDatabase db = helper.getReadableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(MusicDaoColumns.singername, singername);
		cv.put(MusicDaoColumns.songname,singname);
		int update = db.update(MUSIC_TABLE_NAME, cv, MusicDaoColumns.userId + " = ?", new String[]{userId});
		return update;
	}


	/**
	 * Reads each column by name through getColumnIndex, so the results do not depend on column
	 * order. An empty table returns an empty list.
	 */
	public List<OnlineMusicInfo> query() {
		List<OnlineMusicInfo> onlineMusicInfoList = new ArrayList<>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query(MUSIC_TABLE_NAME, null, null, null, null, null, null);
		if(cursor != null && cursor.getCount() > 0) {
			// The cursor starts before the first row, so each moveToNext call visits the next row
			// exactly once.
			while(cursor.moveToNext()) {
				OnlineMusicInfo musicInfo = new OnlineMusicInfo();
				musicInfo.userId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.userId));
				musicInfo.songId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songId));
				musicInfo.songname = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songname));
				musicInfo.singername = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.singername));
				musicInfo.url = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.url));
				musicInfo.musicLrcurl = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.musicLrcurl));
				musicInfo.cover = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.cover));
				musicInfo.artist = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.artist));
				musicInfo.duration = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.duration));
				onlineMusicInfoList.add(musicInfo);
			}
		}
		cursor.close();
		return onlineMusicInfoList;
	}


}
