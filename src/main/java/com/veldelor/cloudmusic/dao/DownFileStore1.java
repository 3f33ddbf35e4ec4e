/*
 * Keeps a record of each download in the downfile_info_video SQLite table, one row per download
 * id, reached through the shared MyOpenHelper. MyOpenHelper calls onCreate when the database file
 * is first made. The other methods write rows from a DownloadDBEntity, remove them by id or by
 * status, and read them back as DownloadDBEntity objects filtered on the status column. Reads take
 * columns by position, so the column order in onCreate and the argument order in every entity
 * constructor call must stay in step. The row methods are synchronized on the store object, except
 * the two deleteTask overloads and deleteDowningTasks.
 */
package com.veldelor.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.executor.DownloadStatus;

import java.util.ArrayList;

public class DownFileStore1 {

    /**
     * Shared helper from MyOpenHelper.getInstance; each method asks it for a database handle on
     * every call rather than keeping one.
     */
    private MyOpenHelper myDB = null;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * store.
     */
    private static volatile DownFileStore1 instance;

    /**
     * Public, so code can build its own store besides the singleton; every copy still reaches the
     * same database through the one MyOpenHelper.
     */
    public DownFileStore1() {
        myDB = MyOpenHelper.getInstance();
    }

    /**
     * Checks once without the lock, then again under the class lock, so two threads racing here
     * build only one store.
     */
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
    /**
     * Column names for the table; the order they are used in onCreate fixes positions 0 to 10,
     * which every read relies on.
     */
    public interface DownFileStoreColumns1 {
        String ID = "id_v";
        String TOTAL_SIZE = "totalsize";
        String FILE_LENGTH = "complete_length";
        String URL = "url";
        String DIR = "dir";
        String FILE_NAME = "file_name";
        String ARTIST_NAME = "artist";
        /**
         * The status column is named notification_type; it holds DownloadStatus values and sits at
         * position 7, where every status filter reads it.
         */
        String DOWNSTATUS = "notification_type";
        String DURATION = "duration";
        String IMAGE = "image";
        String ISVIDEO="isvideo";
    }
    private static final String TAG="DownFileStore1";
    private static final String TABLE_NAME="downfile_info_video";
    /**
     * Drops the table and rebuilds it empty, so every stored download record is lost when the
     * version goes down.
     */
    public void onDowngrade(final SQLiteDatabase db, final int oldV, final int newV) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    /**
     * Empty, so the table keeps its layout and rows across upgrades.
     */
    public void onUpgrade(final SQLiteDatabase db, final int oldV, final int newV) {
    }

    /**
     * Builds the CREATE TABLE statement; IF NOT EXISTS lets it run again without error, as it does
     * in onDowngrade after the DROP.
     */
    public void onCreate(final SQLiteDatabase db) {
        final StringBuilder cmd = new StringBuilder();
        cmd.append("CREATE TABLE IF NOT EXISTS ");
        cmd.append(TABLE_NAME);
        cmd.append(" (");
        // id_v is TEXT and the primary key, so there is one row per download id; insert relies on
        // this to replace rather than duplicate.
        cmd.append(DownFileStoreColumns1.ID + " TEXT NOT NULL PRIMARY KEY,");
        cmd.append(DownFileStoreColumns1.TOTAL_SIZE + " INT  ,");
        cmd.append(DownFileStoreColumns1.FILE_LENGTH + " INT  ,");
        cmd.append(DownFileStoreColumns1.URL + " TEXT  ,");
        cmd.append(DownFileStoreColumns1.DIR + " TEXT  ,");
        cmd.append(DownFileStoreColumns1.FILE_NAME + " TEXT  ,");
        cmd.append(DownFileStoreColumns1.ARTIST_NAME+ " TEXT  ,");
        cmd.append(DownFileStoreColumns1.DOWNSTATUS+ " INT  ,");
        cmd.append(DownFileStoreColumns1.DURATION+ " INT  ,");
        cmd.append(DownFileStoreColumns1.IMAGE+ " TEXT  ,");
        // The last column has no trailing comma because the closing parenthesis comes next.
        cmd.append(DownFileStoreColumns1.ISVIDEO+ " INT  ");
        cmd.append(");");
        db.execSQL(cmd.toString());
        LogUtils.e("DownFileStore","创建成功+DownFileStore1");
    }


    /**
     * Writes all eleven columns from the entity inside a transaction; the ContentValues size hint
     * of 11 matches that count.
     */
    public synchronized void insert(DownloadDBEntity downinfo) {
        LogUtils.e(TAG, " id = " + downinfo.getDownloadId());
        final SQLiteDatabase db = myDB.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues(11);
            values.put(DownFileStoreColumns1.ID, downinfo.getDownloadId());
            values.put(DownFileStoreColumns1.TOTAL_SIZE, downinfo.getTotalSize());
            values.put(DownFileStoreColumns1.FILE_LENGTH, downinfo.getCompletedSize());
            values.put(DownFileStoreColumns1.URL, downinfo.getUrl());
            values.put(DownFileStoreColumns1.DIR,downinfo.getSaveDirPath());
            values.put(DownFileStoreColumns1.FILE_NAME, downinfo.getFileName());
            values.put(DownFileStoreColumns1.ARTIST_NAME, downinfo.getArtist());
            values.put(DownFileStoreColumns1.DOWNSTATUS, downinfo.getDownloadStatus());
            values.put(DownFileStoreColumns1.DURATION, downinfo.getDuration());
            values.put(DownFileStoreColumns1.IMAGE, downinfo.getImage());
            values.put(DownFileStoreColumns1.ISVIDEO, downinfo.getIsVideo());
            // replace is SQLite INSERT OR REPLACE: an existing row with the same id_v is deleted
            // and the new one inserted, so calling insert twice for one id leaves a single row
            // holding the second call's values.
            db.replace(TABLE_NAME, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites six columns of the row whose id_v equals the entity's download id. Artist,
     * duration, image and isvideo keep their stored values. An id with no row changes nothing and
     * inserts nothing.
     */
    public synchronized void update(DownloadDBEntity downinfo) {
        final SQLiteDatabase db = myDB.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues(6);
            values.put(DownFileStoreColumns1.TOTAL_SIZE, downinfo.getTotalSize());
            values.put(DownFileStoreColumns1.FILE_LENGTH, downinfo.getCompletedSize());
            values.put(DownFileStoreColumns1.URL, downinfo.getUrl());
            values.put(DownFileStoreColumns1.DIR, downinfo.getSaveDirPath());
            values.put(DownFileStoreColumns1.FILE_NAME, downinfo.getFileName());
            values.put(DownFileStoreColumns1.DOWNSTATUS, downinfo.getDownloadStatus());
            // The id is passed as a bound argument, so the text key needs no quoting.
            db.update(TABLE_NAME, values, DownFileStoreColumns1.ID + " = ?",
                    new String[]{downinfo.getDownloadId()});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Removes the row for one id inside a transaction; an unknown id deletes nothing.
     */
    public synchronized void delete(String id) {
        final SQLiteDatabase db = myDB.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_NAME, DownFileStoreColumns1.ID + " = ?",
                    new String[]{id});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same delete as delete(String), but with no transaction and no synchronization.
     */
    public void deleteTask(String id) {
        SQLiteDatabase db = myDB.getWritableDatabase();
        db.delete(TABLE_NAME, DownFileStoreColumns1.ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * One placeholder per id, so every row whose id is in ids is removed.
     */
    public void deleteTask(String[] ids) {
        SQLiteDatabase db = myDB.getWritableDatabase();
        // With three ids the loop yields id_v IN (?,?,?), and db.delete binds the three ids to
        // those marks in order.
        StringBuilder where = new StringBuilder(DownFileStoreColumns1.ID + " IN (");
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        where.append(")");
        db.delete(TABLE_NAME, where.toString(), ids);
    }

    /**
     * Deletes every row whose status is not DOWNLOAD_STATUS_COMPLETED in two passes: a full scan
     * collects the matching ids, then one delete with an IN list removes them. The scan and the
     * delete are separate statements with no transaction around them.
     */
    public void deleteDowningTasks() {
        ArrayList<String> downing_ids = new ArrayList<String>();

        SQLiteDatabase db = myDB.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                downing_ids.ensureCapacity(cursor.getCount());
                do {

                    // Position 7 is the status column and position 0 the id, following the column
                    // order in onCreate.
                    int status = cursor.getInt(7);// 下载状态
                    String id = cursor.getString(0);

                    if (status != DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                        downing_ids.add(id);
                    }

                } while (cursor.moveToNext());
            }
            String[] ids = new String[downing_ids.size()];
            for (int i = 0; i < downing_ids.size(); i++) {
                ids[i] = downing_ids.get(i);
            }
            // Builds the same placeholder list as deleteTask(String[]); with two ids it becomes
            // id_v IN (?,?).
            int n = ids.length;
            StringBuilder argument_list = new StringBuilder();
            argument_list.append(DownFileStoreColumns1.ID + " IN (");
            for (int i = 0; i < n; i++) {
                argument_list.append("?");
                if (i < n - 1) {
                    argument_list.append(",");
                }
            }
            argument_list.append(")");
            db.delete(TABLE_NAME, argument_list.toString(), ids);

        } finally {
            // The delete sits inside the same try, so the cursor is closed even if the delete
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Removes every row; a null where clause to SQLiteDatabase.delete means no filter.
     */
    public synchronized void deleteAll() {
        SQLiteDatabase db = myDB.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns the row for the given id as an entity, or null when no row matches. Because id_v is
     * the primary key, the loop runs at most once.
     */
    public synchronized DownloadDBEntity getDownLoadedList(String id) {
        Cursor cursor = null;
        DownloadDBEntity info = null;
        try {
            SQLiteDatabase db = myDB.getReadableDatabase();
            // A null projection returns all columns in table order, which the positional getters
            // below depend on.
            cursor = db.query(TABLE_NAME, null, DownFileStoreColumns1.ID + " = ?", new String[]{String.valueOf(id)},
                    null, null, null);

            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            do {
                // Cursor positions map to columns as follows: 0 id, 1 total size, 2 completed
                // length, 3 url, 4 dir, 5 file name, 6 artist, 7 status, 8 duration, 9 image, 10
                // isvideo.
                info = new DownloadDBEntity(cursor.getString(0),
                        cursor.getLong(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6),
                        cursor.getInt(7), cursor.getLong(8),
                        cursor.getString(9), cursor.getInt(10));

            } while (cursor.moveToNext());

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return info;

    }

    /**
     * Returns the rows not yet complete (status other than 5). An empty table gives an empty list, never null.
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAllDowning() {
        DownloadDBEntity info = null;
        ArrayList<DownloadDBEntity> downing_infos = new ArrayList<DownloadDBEntity>();

        SQLiteDatabase db = myDB.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null,
                    null);

            // moveToFirst is false on an empty table, which skips the loop and leaves the list
            // empty.
            if (cursor != null && cursor.moveToFirst()) {
                downing_infos.ensureCapacity(cursor.getCount());
                do {

                    // Filters in Java after reading every row, not with a WHERE clause.
                    int status = cursor.getInt(7);

                    if (status != DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                        info = new DownloadDBEntity(cursor.getString(0),
                                cursor.getLong(1), cursor.getLong(2),
                                cursor.getString(3), cursor.getString(4),
                                cursor.getString(5), cursor.getString(6),
                                cursor.getInt(7), cursor.getLong(8),
                                cursor.getString(9), cursor.getInt(10));
                        downing_infos.add(info);
                    }

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downing_infos;

    }

    /**
     * Keeps only rows with status 2.
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedAllList() {
        DownloadDBEntity info = null;
        ArrayList<DownloadDBEntity> downing_infos = new ArrayList<DownloadDBEntity>();

        SQLiteDatabase db = myDB.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                downing_infos.ensureCapacity(cursor.getCount());
                do {

                    int status = cursor.getInt(7);

                    // Only DOWNLOAD_STATUS_DOWNLOADING rows pass, so rows with any other status,
                    // completed ones included, are left out.
                    if (DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING == status) {
                        info = new DownloadDBEntity(cursor.getString(0),
                                cursor.getLong(1), cursor.getLong(2),
                                cursor.getString(3), cursor.getString(4),
                                cursor.getString(5), cursor.getString(6),
                                cursor.getInt(7), cursor.getLong(8),
                                cursor.getString(9), cursor.getInt(10));
                        downing_infos.add(info);
                    }

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downing_infos;

    }

    /**
     * Same filter as getDownLoadedListAllDowning, but returns only the ids as an array; an empty
     * table gives a zero-length array.
     */
    public synchronized String[] getDownLoadedListAllDowningIds() {
        ArrayList<String> downing_ids = new ArrayList<String>();

        SQLiteDatabase db = myDB.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                downing_ids.ensureCapacity(cursor.getCount());
                do {

                    int status = cursor.getInt(7);// 下载状态
                    String id = cursor.getString(0);

                    if (status != DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                        downing_ids.add(id);
                    }

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Copies the ids into an array after the cursor has been closed in the finally block.
        String[] ids = new String[downing_ids.size()];
        for (int i = 0; i < downing_ids.size(); i++) {
            ids[i] = downing_ids.get(i);
        }
        return ids;

    }

    /**
     * Returns only rows whose status equals DOWNLOAD_STATUS_COMPLETED. This is the exact
     * complement of getDownLoadedListAllDowning, so the two lists together cover every row.
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAll() {
        DownloadDBEntity info = null;
        ArrayList<DownloadDBEntity> downed_infos = new ArrayList<DownloadDBEntity>();
        SQLiteDatabase db = myDB.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {

                downed_infos.ensureCapacity(cursor.getCount());

                do {
                    int status = cursor.getInt(7);

                    if (status == DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                        info = new DownloadDBEntity(cursor.getString(0),
                                cursor.getLong(1), cursor.getLong(2),
                                cursor.getString(3), cursor.getString(4),
                                cursor.getString(5), cursor.getString(6),
                                cursor.getInt(7), cursor.getLong(8),
                                cursor.getString(9), cursor.getInt(10));
                        downed_infos.add(info);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return downed_infos;
    }


}
