/*
 * Stores each song download as one row keyed by its download id, so saving the same id again
 * replaces the whole row, while update rewrites only progress and status. Every public method is
 * synchronized on the store, and getInstance hands out one lazily made store, so calls through
 * that object run one at a time. All reads go through query, which builds a DownloadDBEntity from
 * each row by column position. Status 5 splits the rows into finished ones and the rest.
 */
package com.veldelor.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Keeps song download rows in the downfile_info table of the database shared through
 * MyOpenHelper (DownFileStore1 keeps the videos). Readers map columns by position: 0 id, 1 total
 * size, 2 completed length, 3 url, 4 dir, 5 file name, 6 artist, 7 status, 8 duration, 9 image,
 * 10 isvideo.
 */
public class DownFileStore {

    private static final String TABLE_NAME = "downfile_info";

    private static DownFileStore instance;

    private MyOpenHelper myDB;

    public interface DownFileStoreColumns {
        String ID = "id";
        String TOTAL_SIZE = "totalsize";
        String FILE_LENGTH = "complete_length";
        String URL = "url";
        String DIR = "dir";
        String FILE_NAME = "file_name";
        String ARTIST_NAME = "artist";
        String DOWNSTATUS = "notification_type";
        String DURATION = "duration";
        String IMAGE = "image";
        String ISVIDEO = "isvideo";
    }

    public DownFileStore() {
        myDB = MyOpenHelper.getInstance();
    }

    /**
     * Creates the store on the first call and returns that same object afterwards; synchronized so
     * two threads calling together cannot each build one.
     */
    public static synchronized DownFileStore getInstance() {
        if (instance == null) {
            instance = new DownFileStore();
        }
        return instance;
    }

    /**
     * IF NOT EXISTS makes a repeat call do nothing. The column order here fixes the indexes query
     * reads by, since query asks for every column; moving a column here would shift every value
     * read back.
     */
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + DownFileStoreColumns.ID + " TEXT NOT NULL PRIMARY KEY,"
                + DownFileStoreColumns.TOTAL_SIZE + " INT,"
                + DownFileStoreColumns.FILE_LENGTH + " INT,"
                + DownFileStoreColumns.URL + " TEXT,"
                + DownFileStoreColumns.DIR + " TEXT,"
                + DownFileStoreColumns.FILE_NAME + " TEXT,"
                + DownFileStoreColumns.ARTIST_NAME + " TEXT,"
                + DownFileStoreColumns.DOWNSTATUS + " INT,"
                + DownFileStoreColumns.DURATION + " INT,"
                + DownFileStoreColumns.IMAGE + " TEXT,"
                + DownFileStoreColumns.ISVIDEO + " INT);");
    }

    /**
     * Inserts a row, or overwrites the row that already has this download id.
     */
    public synchronized void insert(DownloadDBEntity entity) {
        // Capacity eleven, one slot per column. An entity made with the nine-argument constructor
        // stores a null image and an isvideo of 0.
        ContentValues values = new ContentValues(11);
        values.put(DownFileStoreColumns.ID, entity.getDownloadId());
        values.put(DownFileStoreColumns.TOTAL_SIZE, entity.getTotalSize());
        values.put(DownFileStoreColumns.FILE_LENGTH, entity.getCompletedSize());
        values.put(DownFileStoreColumns.URL, entity.getUrl());
        values.put(DownFileStoreColumns.DIR, entity.getSaveDirPath());
        values.put(DownFileStoreColumns.FILE_NAME, entity.getFileName());
        values.put(DownFileStoreColumns.ARTIST_NAME, entity.getArtist());
        values.put(DownFileStoreColumns.DOWNSTATUS, entity.getDownloadStatus());
        values.put(DownFileStoreColumns.DURATION, entity.getDuration());
        values.put(DownFileStoreColumns.IMAGE, entity.getImage());
        values.put(DownFileStoreColumns.ISVIDEO, entity.getIsVideo());
        // replace acts as SQLite INSERT OR REPLACE: a row with the same id primary key is removed
        // and this one stored, so nothing of the old row survives.
        myDB.getWritableDatabase().replace(TABLE_NAME, null, values);
    }

    /**
     * Writes the sizes and the status of the row with this id; the other columns keep their values.
     */
    public synchronized void update(DownloadDBEntity entity) {
        ContentValues values = new ContentValues(3);
        values.put(DownFileStoreColumns.TOTAL_SIZE, entity.getTotalSize());
        values.put(DownFileStoreColumns.FILE_LENGTH, entity.getCompletedSize());
        values.put(DownFileStoreColumns.DOWNSTATUS, entity.getDownloadStatus());
        // Matches on id only; when no row has this id nothing is written and no row is added, so a
        // download must be inserted before it can be updated.
        myDB.getWritableDatabase().update(TABLE_NAME, values, DownFileStoreColumns.ID + " = ?",
                new String[]{entity.getDownloadId()});
    }

    /**
     * An id with no row deletes nothing.
     */
    public synchronized void delete(String id) {
        myDB.getWritableDatabase().delete(TABLE_NAME, DownFileStoreColumns.ID + " = ?", new String[]{id});
    }

    /**
     * Removes every row that is not complete (status other than 5).
     */
    public synchronized void deleteDowningTasks() {
        // The bound "5" is text, but the status column has integer affinity, so SQLite compares it
        // as the number 5; the same holds in every status query below.
        myDB.getWritableDatabase().delete(TABLE_NAME, DownFileStoreColumns.DOWNSTATUS + " != ?", new String[]{"5"});
    }

    public synchronized DownloadDBEntity getDownLoadedList(String id) {
        // id is the primary key, so at most one row comes back; no row gives null rather than an
        // exception.
        ArrayList<DownloadDBEntity> rows = query(DownFileStoreColumns.ID + " = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Rows not yet complete (status other than 5): downloading, waiting or paused.
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAllDowning() {
        return query(DownFileStoreColumns.DOWNSTATUS + " != ?", new String[]{"5"});
    }

    /**
     * Ids of the rows that are not complete, the ones a "download all" starts again.
     */
    public synchronized String[] getDownLoadedListAllDowningIds() {
        // Example: rows with statuses 2, 5 and 2 give a two-element array holding the two status 2
        // ids; with no such rows the array is empty, not null.
        ArrayList<DownloadDBEntity> rows = query(DownFileStoreColumns.DOWNSTATUS + " != ?", new String[]{"5"});
        String[] ids = new String[rows.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = rows.get(i).getDownloadId();
        }
        return ids;
    }

    /**
     * Completed downloads (status 5).
     */
    public synchronized ArrayList<DownloadDBEntity> getDownLoadedListAll() {
        return query(DownFileStoreColumns.DOWNSTATUS + " = ?", new String[]{"5"});
    }

    private ArrayList<DownloadDBEntity> query(String selection, String[] args) {
        ArrayList<DownloadDBEntity> rows = new ArrayList<>();
        // A null column list returns every column in table order, which the fixed indexes below
        // depend on.
        Cursor cursor = myDB.getReadableDatabase().query(TABLE_NAME, null, selection, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Arguments follow the eleven-argument DownloadDBEntity constructor, in the same
                // order as the table's columns.
                rows.add(new DownloadDBEntity(cursor.getString(0),
                        cursor.getLong(1), cursor.getLong(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6),
                        cursor.getInt(7), cursor.getLong(8),
                        cursor.getString(9), cursor.getInt(10)));
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a column throws.
            cursor.close();
        }
        return rows;
    }
}
