/*
 * Stores online songs in the music table, one row per add call, keyed by an autoincrement _ID with
 * no uniqueness on any song field. MyOpenHelper creates the table through onCreate. add writes all
 * nine fields of an OnlineMusicInfo, del and update act on every row whose userId matches, and
 * query reads every row back into OnlineMusicInfo objects by column name. Each call takes its
 * database handle from the shared MyOpenHelper.
 */
package com.veldelor.cloudmusic.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veldelor.cloudmusic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicListStore {
    private MyOpenHelper helper;
    /**
     * Volatile for the double-checked locking in getInstance, so a thread never sees a half-built
     * store.
     */
    private static volatile MusicListStore instance;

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

    /**
     * Column names; query looks up each one with getColumnIndex, so column positions in the table
     * do not matter for reads.
     */
    public interface MusicDaoColumns {
        public final static String userId = "userId";
        public final static String songId = "songId";
        public final static String songname = "songname";
        public final static String singername = "singername";
        public final static String url = "url";
        public final static String musicLrcurl = "musicLrcurl";
        public final static String cover = "cover";
        public final static String artist = "artist";
        public final static String duration = "duration";
    }

    ;
    private static final String MUSIC_TABLE_NAME = "music";

    /**
     * Both version hooks are empty, so the music table keeps its layout and rows across version
     * changes.
     */
    public  void onDowngrade(final SQLiteDatabase db, final int oldV, final int newV) {
    }

    public void onUpgrade(final SQLiteDatabase db, final int oldV, final int newV) {
    }
    /**
     * Every song column is TEXT NOT NULL, duration included, so add needs all nine fields set.
     */
    public void onCreate(final SQLiteDatabase db) {
        final StringBuilder cmd = new StringBuilder();
        cmd.append("CREATE TABLE IF NOT EXISTS ");
        cmd.append(" " + MUSIC_TABLE_NAME + "(");
        // _ID is the only key, so adding the same song twice stores two rows.
        cmd.append("_ID INTEGER PRIMARY KEY AUTOINCREMENT ,");
        cmd.append(MusicDaoColumns.userId + " TEXT NOT NULL ");
        cmd.append(" ,");
        cmd.append(MusicDaoColumns.songId + " TEXT NOT NULL  ");
        cmd.append(" , ");
        cmd.append(MusicDaoColumns.songname + " TEXT NOT NULL  ");
        cmd.append(" ,  ");
        cmd.append(MusicDaoColumns.singername + " TEXT NOT NULL  ");
        cmd.append(" , ");
        cmd.append(MusicDaoColumns.url + " TEXT NOT NULL ");
        cmd.append("   ,");
        cmd.append(MusicDaoColumns.musicLrcurl + " TEXT NOT NULL");
        cmd.append("   ,");
        cmd.append(MusicDaoColumns.cover + " TEXT NOT NULL");
        cmd.append("   ,");
        cmd.append(MusicDaoColumns.artist + " TEXT NOT NULL");
        cmd.append("  ,");
        cmd.append(MusicDaoColumns.duration + " TEXT NOT NULL");
        cmd.append("  )");
        db.execSQL(cmd.toString());
        LogUtils.e("MusicListStore","创建成功+MusicListStore");
    }

    // 保存音乐数据
    public synchronized void add(OnlineMusicInfo music) {
        final SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Only the nine song fields are put; _ID is left out so SQLite assigns the next
            // number.
            ContentValues value = new ContentValues();
            value.put(MusicDaoColumns.userId, music.userId);
            value.put(MusicDaoColumns.songId, music.songId);
            value.put(MusicDaoColumns.songname, music.songname);
            value.put(MusicDaoColumns.singername, music.singername);
            value.put(MusicDaoColumns.url, music.url);
            value.put(MusicDaoColumns.musicLrcurl, music.musicLrcurl);
            value.put(MusicDaoColumns.cover, music.cover);
            value.put(MusicDaoColumns.artist, music.artist);
            value.put(MusicDaoColumns.duration, music.duration);
            // insertOrThrow throws when a NOT NULL column gets null, so such an entry never
            // reaches setTransactionSuccessful.
            db.insertOrThrow(MUSIC_TABLE_NAME, null, value);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    // 删除音乐
    public int del(String userid) {
        // Deletes every row for that user and returns how many were removed, 0 when none match.
        // userid in the clause matches the userId column because SQLite column names ignore case.
        final SQLiteDatabase db = helper.getReadableDatabase();
        int i = db.delete(MUSIC_TABLE_NAME, "userid=?",
                new String[]{userid});
        return i;
    }

    // 更新歌手和歌名
    public int update(String userid, String singer, String songname) {
        // Sets singer and song name on every row of that user, not on a single song, and returns
        // the number of rows changed.
        final SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(MusicDaoColumns.singername, singer);
        cv.put(MusicDaoColumns.songname, songname);

        int i = db.update(MUSIC_TABLE_NAME, cv, "userid = ?",
                new String[]{userid});
        return i;
    }

    /**
     * Reads every row in table order; an empty table gives an empty list.
     */
    public List<OnlineMusicInfo> query() {
        List<OnlineMusicInfo> data = new ArrayList<OnlineMusicInfo>();
        final SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(MUSIC_TABLE_NAME, null, null, null, null, null, null);
        // A fresh cursor sits before the first row, so the while loop's moveToNext visits each
        // row, starting with the first.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                OnlineMusicInfo info = new OnlineMusicInfo();
                info.userId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.userId));
                info.songId = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songId));
                info.songname = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.songname));
                info.singername = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.singername));
                info.url = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.url));
                info.musicLrcurl = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.musicLrcurl));
                info.cover = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.cover));
                info.artist = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.artist));
                info.duration = cursor.getString(cursor.getColumnIndex(MusicDaoColumns.duration));
                data.add(info);
            }

        }
        cursor.close();

        return data;
    }

}
