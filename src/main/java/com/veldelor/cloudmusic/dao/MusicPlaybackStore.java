/*
 * Saves and restores the play queue and play history in two SQLite tables. playbacklist holds one
 * row per queued track with its track id and source position; playbackhistory holds one integer
 * position per history entry. saveState wipes both tables and rewrites them from the in-memory
 * queue and history, while Insert, Delete and clearQueue edit queue rows one at a time. getQueue
 * and getHistory read the rows back, and getHistory keeps only positions below the caller's limit.
 * Neither table has a key, so duplicate rows are kept.
 */
package com.veldelor.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldelor.cloudmusic.MusicTrack;
import com.veldelor.cloudmusic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class MusicPlaybackStore {
    private MyOpenHelper mMusicDatabase = null;
    /**
     * Not volatile; getInstance is synchronized instead, so every call takes the class lock.
     */
    private static MusicPlaybackStore sInstance;

    /**
     * Constructor of <code>MusicPlaybackStore</code>
     */
    public MusicPlaybackStore() {

        mMusicDatabase = MyOpenHelper.getInstance();
    }

    /**
     * @return MusicPlaybackStore
     */
    public final static synchronized MusicPlaybackStore getInstance() {
        if (sInstance == null)
            sInstance = new MusicPlaybackStore();

        return sInstance;
    }

    /**
     * IF NOT EXISTS on each statement lets onUpgrade and onDowngrade call this again without
     * errors.
     */
    public void onCreate(final SQLiteDatabase db) {

        // Create the playing queue table
        db.execSQL(" CREATE TABLE IF NOT EXISTS "
                + PlaybackQueueColumns.NAME
                + "( "
                + PlaybackQueueColumns.TRACK_ID + " LONG NOT NULL,"
                + PlaybackQueueColumns.SOURCE_POSITION
                + " INT NOT NULL);");
        // Create the history table
        db.execSQL(" CREATE TABLE IF NOT EXISTS "
                + PlaybackHistoryColumns.NAME
                + "( " + PlaybackHistoryColumns.POSITION
                + " INT NOT NULL);");
        LogUtils.e("MusicPlaybackStore", "playlist数据表创建成功");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + PlaybackHistoryColumns.NAME + "("
                + PlaybackHistoryColumns.POSITION + " INT NOT NULL);");
        LogUtils.e("MusicPlaybackStore", "playlisthostory数据表创建成功");
    }

    public void onUpgrade(final SQLiteDatabase db, final int oldV, final int newV) {
        // Runs only when crossing into version 2: old 1 to new 3 creates the tables, while old 2
        // to new 3 does nothing.
        if (oldV < 2 && newV >= 2) {
            onCreate(db);
        }
    }

    /**
     * Drops both tables and recreates them empty, so the saved queue and history are lost.
     */
    public void onDowngrade(final SQLiteDatabase db, final int oldV, final int newV) {
        db.execSQL("DROP TABLE IF EXISTS " + PlaybackQueueColumns.NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PlaybackHistoryColumns.NAME);
        onCreate(db);
    }

    /**
     * Queue table names; getQueue reads trackid at position 0 and sourceposition at position 1,
     * following the CREATE order.
     */
    public class PlaybackQueueColumns {
        /** The name of the table for this data */
        public static final String NAME = "playbacklist";//播放列表

        public static final String TRACK_ID = "trackid";

        public static final String SOURCE_POSITION = "sourceposition";
    }

    /**
     * The history table has a single column, which getHistory reads at position 0.
     */
    public class PlaybackHistoryColumns {
        /** The name of the table for this data */
        public static final String NAME = "playbackhistory";//播放历史

        public static final String POSITION = "position";
    }

    /**
     * Appends one queue row; with no key, the same track can be queued more than once.
     */
    public synchronized void Insert(MusicTrack playlist) {
        final SQLiteDatabase db = mMusicDatabase.getWritableDatabase();

        db.beginTransaction();
        try {
            ContentValues values = new ContentValues(2);

            values.put(PlaybackQueueColumns.TRACK_ID, playlist.mId);
            values.put(PlaybackQueueColumns.SOURCE_POSITION, playlist.mSourcePosition);

            db.insert(PlaybackQueueColumns.NAME, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void Delete(long id) {
        // The id is a long, so the concatenated clause is a plain number, as in trackid = 42;
        // every queue row with that track id is removed.
        String where = PlaybackQueueColumns.TRACK_ID + " = " + id;
        final SQLiteDatabase db = mMusicDatabase.getWritableDatabase();

        db.beginTransaction();
        try {
            db.delete(PlaybackQueueColumns.NAME, where, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties the queue table and leaves the history table untouched.
     */
    public synchronized void clearQueue() {
        final SQLiteDatabase db = mMusicDatabase.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(PlaybackQueueColumns.NAME, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the stored queue and history with the given ones. The clear commits first, then
     * rows are written in batches of 20, each batch in its own transaction, so a failure in a
     * later batch leaves the clear and the earlier batches in place.
     */
    public synchronized void saveState(final ArrayList<MusicTrack> playlist,
            final LinkedList<Integer> history) {
        final SQLiteDatabase db = mMusicDatabase.getWritableDatabase();

        // 事务处理
        // 事务是指在数据库操作中单一的逻辑顺序，该操作可以是一个单独的动作，也可以是一组动作。
        // 而事务处理则是指数据库管理系统确保事务操作全部成功、或者全部失败的一种处理机制，
        db.beginTransaction();
        try {
            db.delete(PlaybackQueueColumns.NAME, null, null);
            db.delete(PlaybackHistoryColumns.NAME, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // index is shared by both loops and is reset at the start of each batch.
        int index = 0;
        final int MaxBatchSize = 20;

        // 保存当前队列
        for (int i = 0; i < playlist.size(); i += MaxBatchSize) {
            db.beginTransaction();
            try {
                index = i;
                while (index < playlist.size() && index < i + MaxBatchSize) {
                    final MusicTrack track = playlist.get(index);

                    ContentValues values = new ContentValues(2);

                    values.put(PlaybackQueueColumns.TRACK_ID, track.mId);
                    values.put(PlaybackQueueColumns.SOURCE_POSITION, track.mSourcePosition);

                    db.insert(PlaybackQueueColumns.NAME, null, values);
                    index++;
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // 保存历史
        if (history != null) {
            // A null history skips this part, leaving the history table empty after the clear.
            Iterator<Integer> iterator = history.iterator();
            while (iterator.hasNext()) {
                db.beginTransaction();
                try {
                    index = 0;
                    // The iterator carries over between batches and each pass writes at most 20
                    // positions, so 25 entries take two transactions of 20 and 5.
                    while (iterator.hasNext() && index < MaxBatchSize) {
                        ContentValues values = new ContentValues(1);

                        values.put(PlaybackHistoryColumns.POSITION, iterator.next());

                        db.insert(PlaybackHistoryColumns.NAME, null, values);
                        index++;
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite scans them; an empty table
     * gives an empty list.
     */
    public ArrayList<MusicTrack> getQueue() {
        MusicTrack mTrack = null;
        ArrayList<MusicTrack> tracks = new ArrayList<MusicTrack>();
        Cursor c = null;//查询数据库所得的结果集
        try {
            SQLiteDatabase db = mMusicDatabase.getReadableDatabase();
            c = db.query(PlaybackQueueColumns.NAME, null, null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                tracks.ensureCapacity(c.getCount());
                do {
                    // Position 0 is trackid and position 1 is sourceposition, following the CREATE
                    // order.
                    mTrack = new MusicTrack(c.getLong(0), c.getInt(1));
                    tracks.add(mTrack);
                } while (c.moveToNext());
            }
        } finally {
            if (c != null)
                c.close();

        }
        return tracks;
    }

    /**
     * Returns stored positions in row order, keeping only those from 0 to limit minus 1 so each
     * points inside a queue of that length.
     */
    public LinkedList<Integer> getHistory(final int limit) {
        LinkedList<Integer> history = new LinkedList<Integer>();

        // Make sure that the IDs we read from the database actually exist in
        // the playlist already
        Cursor c = null;
        try {
            SQLiteDatabase db = mMusicDatabase.getReadableDatabase();
            c = db.query(PlaybackHistoryColumns.NAME, null, null, null,
                    null, null, null);

            if (c != null && c.moveToFirst()) {
                do {
                    int position = c.getInt(0);
                    // With limit 10, rows 3, 12 and -1 give [3]; a limit of 0 or less gives an
                    // empty list.
                    if (position >= 0 && position < limit)
                        history.add(position);
                } while (c.moveToNext());
            }
        } finally {
            if (c != null)
                c.close();
        }

        return history;
    }
}
