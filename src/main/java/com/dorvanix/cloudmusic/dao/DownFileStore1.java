/*
 * Stores download records in the downfile_info_video table of the shared database, with one row
 * per download id. MyOpenHelper calls onCreate to build the table, and every other method reaches
 * the same database through MyOpenHelper.getInstance(). The reader methods fetch every row and
 * filter in Java on the status column, which they read by position, so they depend on the column
 * order written in onCreate. The insert, update, read, delete and deleteAll methods are
 * synchronized on the singleton; the deleteTask overloads and deleteDowningTasks are not.
 */
package com.dorvanix.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvanix.cloudmusic.utils.LogUtils;

import java.util.ArrayList;

public class DownFileStore1 {
	private static final String TAG = "DownFileStore1";
	private static final String TABLE_NAME = "downfile_info_video";

	private MyOpenHelper myDB = null;

	/**
	 * Volatile so that the double-checked locking in getInstance gives other threads a fully
	 * constructed store.
	 */
	private static volatile DownFileStore1 instance;

	public DownFileStore1() {
		myDB = MyOpenHelper.getInstance();
	}

	public static DownFileStore1 getInstance() {
		if (instance == null) {
			synchronized (DownFileStore1.class) {
				if (instance == null) {
					instance = new DownFileStore1();
				}
			}
		}
		return instance;
	}

	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the cursor indexes the readers use: id 0, total size 1,
		// completed length 2, url 3, dir 4, file name 5, artist 6, status 7, duration 8, image 9,
		// isvideo 10. Adding or moving a column here shifts every one of those reads.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + DownFileStoreColumns1.ID + " TEXT NOT NULL PRIMARY KEY,"
				+ DownFileStoreColumns1.TOTAL_SIZE + " INT  ," + DownFileStoreColumns1.FILE_LENGTH + " INT  , " + DownFileStoreColumns1.URL + " TEXT  ,"
				+ DownFileStoreColumns1.DIR + " TEXT  ," + DownFileStoreColumns1.FILE_NAME + " TEXT  ," + DownFileStoreColumns1.ARTIST_NAME + " TEXT  ,"
				+ DownFileStoreColumns1.DOWNSTATUS + " INT  ,"

				+ DownFileStoreColumns1.DURATION + " INT  ," + DownFileStoreColumns1.IMAGE + " TEXT  ," + DownFileStoreColumns1.ISVIDEO + " INT  " + ");");
		LogUtils.e("DownFileStore", "创建成功+DownFileStore1");
	}

	/**
	 * Leaves the table unchanged on upgrade.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Dropping and recreating the table discards every stored download record, so it comes back
	 * empty.
	 */
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/**
	 * These names are used both in the schema and in every selection. ID is the primary key, so
	 * the table can hold at most one row per download id.
	 */
	public interface DownFileStoreColumns1 {
		public static final String ID = "id_v";//文件id
		public static final String TOTAL_SIZE = "totalsize";//文件总大小
		public static final String FILE_LENGTH = "complete_length";// 已下载大小
		public static final String URL = "url";
		public static final String DIR = "dir";// 存放文件的目录
		public static final String FILE_NAME = "file_name";// 文件名
		public static final String DOWNSTATUS = "notification_type";// 下载状态

		public static final String ARTIST_NAME="artist";
		public static final String IMAGE="image";
		public static final String DURATION="duration";

		public static final String ISVIDEO="isvideo";

	}

	/**
	 * 插入一条下载信息
	 */
	synchronized public void insert(DownloadDBEntity downloadDBEntity) {

		LogUtils.e("DownFileStore1", " id = " + downloadDBEntity.getDownloadId());
		SQLiteDatabase db = myDB.getWritableDatabase();
		db.beginTransaction();
		try {
			ContentValues valus = new ContentValues(11);
			valus.put(DownFileStoreColumns1.ID, downloadDBEntity.getDownloadId());
			valus.put(DownFileStoreColumns1.TOTAL_SIZE, downloadDBEntity.getTotalSize());
			valus.put(DownFileStoreColumns1.FILE_LENGTH, downloadDBEntity.getCompletedSize());
			valus.put(DownFileStoreColumns1.URL, downloadDBEntity.getUrl());
			valus.put(DownFileStoreColumns1.DIR, downloadDBEntity.getSaveDirPath());
			valus.put(DownFileStoreColumns1.FILE_NAME, downloadDBEntity.getFileName());
			valus.put(DownFileStoreColumns1.ARTIST_NAME,downloadDBEntity.getArtist());
			valus.put(DownFileStoreColumns1.DOWNSTATUS, downloadDBEntity.getDownloadStatus());

			valus.put(DownFileStoreColumns1.DURATION,downloadDBEntity.getDuration());
			valus.put(DownFileStoreColumns1.IMAGE,downloadDBEntity.getImage());
			valus.put(DownFileStoreColumns1.ISVIDEO, downloadDBEntity.getIsVideo());
			// replace() removes any row with the same id before inserting, so inserting an
			// existing id overwrites all eleven columns instead of failing.
			db.replace(TABLE_NAME, null, valus);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 更新完成位置
	 */
	synchronized public void update(DownloadDBEntity downloadDBEntity) {
		SQLiteDatabase db = myDB.getWritableDatabase();
		db.beginTransaction();
		try {
			// Only six columns are set, so artist, duration, image and isvideo keep their stored
			// values. An id with no matching row updates nothing and raises no error.
			ContentValues valus = new ContentValues(6);
			valus.put(DownFileStoreColumns1.TOTAL_SIZE, downloadDBEntity.getTotalSize());
			valus.put(DownFileStoreColumns1.FILE_LENGTH, downloadDBEntity.getCompletedSize());
			valus.put(DownFileStoreColumns1.URL, downloadDBEntity.getUrl());
			valus.put(DownFileStoreColumns1.DIR, downloadDBEntity.getSaveDirPath());
			valus.put(DownFileStoreColumns1.FILE_NAME, downloadDBEntity.getFileName());
			valus.put(DownFileStoreColumns1.DOWNSTATUS, downloadDBEntity.getDownloadStatus());

			db.update(TABLE_NAME, valus, DownFileStoreColumns1.ID + " = ?", new String[] { downloadDBEntity.getDownloadId() });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 删除一条数据
	 */
	synchronized public void delete(String id) {
		SQLiteDatabase db = myDB.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(TABLE_NAME, DownFileStoreColumns1.ID + " = ?", new String[] { id });
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 删除一条数据
	 */
	public void deleteTask(String id) {
		// Runs without the store's lock and without a transaction, unlike delete(String).
		myDB.getWritableDatabase().delete(TABLE_NAME, DownFileStoreColumns1.ID + " = ?", new String[] { String.valueOf(id) });
	}

	/**
	 * 删除多条数据
	 */
	public void deleteTask(String[] ids) {
		// Builds one placeholder per id and binds the array as the arguments. For example, three
		// ids give "id_v IN (?,?,?)".
		StringBuilder sBuilder = new StringBuilder(DownFileStoreColumns1.ID + " IN (");
		for (int i = 0; i < ids.length; i++) {
			sBuilder.append(i == 0 ? "?" : ",?");
		}
		sBuilder.append(")");
		myDB.getWritableDatabase().delete(TABLE_NAME, sBuilder.toString(), ids);
	}

	/**
	 * 删除所有正在下载的任务
	 */
	public void deleteDowningTasks() {

		// Collects the id of every row whose status is not 5 and deletes them all in one IN
		// statement, so only rows with status 5 remain.
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = myDB.getWritableDatabase();
		Cursor c = null;
		try {
			c = db.query(TABLE_NAME, null, null, null, null, null, null);
			if (null != c && c.moveToFirst()) {
				list.ensureCapacity(c.getCount());
				do {
					// Index 7 is the status column, following the order set in onCreate.
					int status = c.getInt(7);
					if (status != 5) {
						list.add(c.getString(0));
					}
				} while (c.moveToNext());
			}
			String[] ids = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				ids[i] = list.get(i);
			}
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append(DownFileStoreColumns1.ID + " IN (");
			for (int i = 0; i < ids.length; i++) {
				sBuilder.append("?");
				if (i < ids.length - 1) {
					sBuilder.append(",");
				}
			}
			sBuilder.append(")");
			db.delete(TABLE_NAME, sBuilder.toString(), ids);
		} finally {
			if (null != c) {
				c.close();
			}
		}

	}

	/**
	 * 删除所有
	 */
	synchronized public void deleteAll() {
		// Removes every row but keeps the table.
		myDB.getWritableDatabase().delete(TABLE_NAME, null, null);
	}

	/**
	 * 根据id获取下载信息
	 */
	synchronized public DownloadDBEntity getDownLoadedList(String id) {
		Cursor c = null;
		// Because id is the primary key, the loop sees at most one row. Null is returned when the
		// id is absent.
		DownloadDBEntity apkDownloadInfo = null;
		try {
			c = myDB.getReadableDatabase().query(TABLE_NAME, null, DownFileStoreColumns1.ID + " = ?", new String[] { String.valueOf(id) }, null, null, null);
			if (c != null) {
				if (c.moveToFirst()) {

					do {
						// The constructor arguments follow the column indexes fixed in onCreate.
						apkDownloadInfo=new DownloadDBEntity(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3), c.getString(4), c.getString(5),
								c.getString(6), c.getInt(7),c.getLong(8),c.getString(9),c.getInt(10));

					}
					while (c.moveToNext());
				}
			}
		} finally {
			if (c != null)
				c.close();
		}
		return apkDownloadInfo;
	}

	/**
	 * 获取正在下载信息
	 */
	synchronized public ArrayList<DownloadDBEntity> getDownLoadedListAllDowning() {
		// Keeps only rows whose status equals 2. Returns an empty list, not null, when no row
		// matches.
		ArrayList<DownloadDBEntity> list = new ArrayList<DownloadDBEntity>();
		Cursor c = null;
		try {
			c = myDB.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
			if (null != c && c.moveToFirst()) {
				list.ensureCapacity(c.getCount());
				do {
					int status = c.getInt(7);

					if (2 == status) {
						list.add(new DownloadDBEntity(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3), c.getString(4), c.getString(5),
								c.getString(6), c.getInt(7),c.getLong(8),c.getString(9),c.getInt(10)));
					}
				} while (c.moveToNext());
			}
		} finally {
			if (null != c) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 获取状态为2的下载信息
	 */
	synchronized public  ArrayList<DownloadDBEntity> getDownLoadedAllList() {
		// Applies the same status-2 filter as getDownLoadedListAllDowning, so both return the same
		// rows.
		ArrayList<DownloadDBEntity> list = new ArrayList<DownloadDBEntity>();
		Cursor c = null;
		try {
			c = myDB.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
			if (null != c && c.moveToFirst()) {
				list.ensureCapacity(c.getCount());
				do {
					int status = c.getInt(7);
					if (2 == status) {
						list.add(new DownloadDBEntity(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3), c.getString(4), c.getString(5),
								c.getString(6), c.getInt(7),c.getLong(8),c.getString(9),c.getInt(10)));
					}
				} while (c.moveToNext());
			}
		} finally {
			if (null != c) {
				c.close();
			}
		}
		return list;
	}

	/**
	 * 获取正在下载所有的id
	 */
	synchronized public String[] getDownLoadedListAllDowningIds() {
		// Returns the ids whose status is not 5, which is the same set deleteDowningTasks removes.
		// An empty table yields a zero-length array.
		ArrayList<String> list = new ArrayList<String>();
		Cursor c = null;
		try {
			c = myDB.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
			if (null != c && c.moveToFirst()) {
				list.ensureCapacity(c.getCount());
				do {
					int status = c.getInt(7);
					if (status != 5) {
						list.add(c.getString(0));
					}
				} while (c.moveToNext());
			}
			String[] ids = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				ids[i] = list.get(i);
			}
			// Returning inside try still runs the finally block, so the cursor is closed before
			// the caller receives the array.
			return ids;
		} finally {
			if (null != c) {
				c.close();
			}
		}
	}

	/**
	 * 获取所有下载完成信息
	 *
	 */
	synchronized public ArrayList<DownloadDBEntity> getDownLoadedListAll() {
		// Collects full records whose status equals 5, the rows that
		// getDownLoadedListAllDowningIds excludes.
		ArrayList<DownloadDBEntity> list = new ArrayList<DownloadDBEntity>();
		Cursor c = null;
		try {
			c = myDB.getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
			if (null != c && c.moveToFirst()) {
				list.ensureCapacity(c.getCount());
				do {
					int status = c.getInt(7);
					if (status == 5) {
						list.add(new DownloadDBEntity(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3), c.getString(4), c.getString(5),
								c.getString(6), c.getInt(7),c.getLong(8),c.getString(9),c.getInt(10)));
					}
				} while (c.moveToNext());
			}
		} finally {
			if (null != c) {
				c.close();
			}
		}
		return list;
	}

}
