/*
 * Persists the play queue and play history in two tables: playbacklist holds a track id and source
 * position per entry, and playbackhistory holds positions. saveState replaces both tables with the
 * caller's lists, and getQueue and getHistory rebuild them, so a queue saved and then read back
 * keeps each track's id and source position. Insert, Delete and clearQueue change the queue one
 * step at a time. The write methods are synchronized, while the two readers take no lock.
 */
package com.dorvanix.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvanix.cloudmusic.MusicTrack;
import com.dorvanix.cloudmusic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class MusicPlaybackStore {
	private static MusicPlaybackStore sInstance;
	private MyOpenHelper mMusicDatabase;

	public MusicPlaybackStore() {
		mMusicDatabase = null;

		mMusicDatabase = MyOpenHelper.getInstance();

	}

	/**
	 * Synchronized on the class, so concurrent first callers still share one instance.
	 */
	public static final synchronized MusicPlaybackStore getInstance() {
		if (sInstance == null) {
			sInstance = new MusicPlaybackStore();
		}
		return sInstance;

	}

	public void onCreate(SQLiteDatabase db) {
		// This column order sets the indexes getQueue reads: trackid at 0 and sourceposition at 1.
		db.execSQL(" CREATE TABLE IF NOT EXISTS " + PlaybackQueueColumns.NAME + "( " + PlaybackQueueColumns.TRACK_ID + " LONG NOT NULL," + PlaybackQueueColumns.SOURCE_POSITION
				+ " INT NOT NULL);");
		db.execSQL(" CREATE TABLE IF NOT EXISTS " + PlaybackHistoryColumns.NAME + "( " + PlaybackHistoryColumns.POSITION + " INT NOT NULL);");
		LogUtils.e("MusicPlaybackStore", "playlist数据表创建成功");

		// Names the same table as PlaybackHistoryColumns.NAME, so IF NOT EXISTS leaves the table
		// created just above as it is.
		String s = "CREATE TABLE IF NOT EXISTS " + "playbackhistory" + "(" + "position" + " INT NOT NULL);";
		db.execSQL(s);
		LogUtils.e("MusicPlaybackStore", "playlist" + "hostory数据表创建成功");

	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Creates the tables when the database moves from below version 2 to version 2 or later.
		// IF NOT EXISTS keeps any tables that already exist.
		if (oldVersion < 2 && newVersion >= 2) {
			onCreate(db);
		}
	}

	/**
	 * Drops both tables, losing the saved queue and history, then recreates them empty.
	 */
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + PlaybackQueueColumns.NAME);
		db.execSQL("DROP TABLE IF EXISTS " + PlaybackHistoryColumns.NAME);
		onCreate(db);
	}

	public class PlaybackHistoryColumns {
		public static final String NAME = "playbackhistory";
		public static final String POSITION = "position";
	}

	public class PlaybackQueueColumns {
		public static final String NAME = "playbacklist";
		public static final String SOURCE_POSITION = "sourceposition";
		public static final String TRACK_ID = "trackid";
	}

	public synchronized void Insert(MusicTrack track) {
		SQLiteDatabase db = mMusicDatabase.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues values = new ContentValues(2);
			values.put(PlaybackQueueColumns.TRACK_ID, track.mId);
			values.put(PlaybackQueueColumns.SOURCE_POSITION, track.mSourcePosition);
			db.insert(PlaybackQueueColumns.NAME, null, values);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The id is appended into the where clause as a number, and every queue row with that track id
	 * is removed.
	 */
	public synchronized void Delete(long paramLong) {
		SQLiteDatabase db = mMusicDatabase.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(PlaybackQueueColumns.NAME, "trackid = " + paramLong, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public synchronized void clearQueue() {
		SQLiteDatabase db = mMusicDatabase.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(PlaybackQueueColumns.NAME, null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The clearing step commits on its own before any insert, and each later batch also commits
	 * separately. A failure midway therefore leaves the tables holding only the batches written so
	 * far.
	 */
	public synchronized void saveState(ArrayList<MusicTrack> playList, LinkedList<Integer> history) {
		SQLiteDatabase db = mMusicDatabase.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(PlaybackQueueColumns.NAME, null, null);
			db.delete("playbackhistory", null, null);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		// 分批写入，每个事务最多20条
		for (int i = 0; i < playList.size(); i += 20) {
			db.beginTransaction();
			try {
				// For 45 tracks, the outer loop starts at 0, 20 and 40, giving batches of 20, 20
				// and 5 rows.
				for (int q = i; q < playList.size() && q < i + 20; q++) {
					ContentValues localContentValues2 = new ContentValues(2);
					MusicTrack localTrack = playList.get(q);
					localContentValues2.put(PlaybackQueueColumns.TRACK_ID, localTrack.mId);
					localContentValues2.put(PlaybackQueueColumns.SOURCE_POSITION, localTrack.mSourcePosition);
					db.insert(PlaybackQueueColumns.NAME, null, localContentValues2);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}

		// A null history leaves the history table empty after the clear above.
		if (null != history) {
			Iterator<Integer> localIterator = history.iterator();

			while (localIterator.hasNext()) {
				db.beginTransaction();
				try {
					// Each transaction takes up to 20 entries from the shared iterator, and the
					// outer while loop opens another transaction until the iterator is used up.
					for (int p = 0; (p < 20) && (localIterator.hasNext()); p++) {
						ContentValues localContentValues = new ContentValues(1);
						localContentValues.put("position", localIterator.next());
						db.insert("playbackhistory", null, localContentValues);
					}

					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}

			}
		}
	}

	public ArrayList<MusicTrack> getQueue() {
		ArrayList<MusicTrack> mArrayList = new ArrayList<MusicTrack>();
		Cursor c = null;
		try {
			c = mMusicDatabase.getReadableDatabase().query(PlaybackQueueColumns.NAME, null, null, null, null, null, null);
			if (c != null && c.moveToFirst()) {
				mArrayList.ensureCapacity(c.getCount());
				do {
					// Reads the track id from index 0 and the source position from index 1,
					// matching the CREATE order.
					mArrayList.add(new MusicTrack(c.getLong(0), c.getInt(1)));
				} while (c.moveToNext());

			}

		} finally {
			if (c != null) {
				c.close();
			}
		}

		return mArrayList;
	}

	/**
	 * Drops any position outside 0 to paramInt minus 1. For example, with paramInt 10 and stored
	 * values 3, 12 and -1, only 3 is returned.
	 */
	public LinkedList<Integer> getHistory(int paramInt) {
		LinkedList<Integer> localLinkedList = new LinkedList<Integer>();
		Cursor c = null;
		try {

			c = mMusicDatabase.getReadableDatabase().query(PlaybackHistoryColumns.NAME, null, null, null, null, null, null);

			if ((c != null) && (c.moveToFirst())) {
				do {
					int i = c.getInt(0);
					if ((i >= 0) && (i < paramInt)) {
						localLinkedList.add(i);
					}
				} while (c.moveToNext());
			}
		} finally {

			if (c != null) {

				c.close();
			}
		}

		return localLinkedList;
	}

}
