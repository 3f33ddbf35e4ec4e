/*
 * Opens the app's SQLite file, CloudMusic.db at version 1, and hands table creation to the stores.
 * The stores fetch this helper through getInstance, so they all share one helper. onCreate runs
 * when the file does not yet exist and passes the same database to the onCreate of eight stores in
 * turn.
 */
package com.veldelor.cloudmusic.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldelor.cloudmusic.AppApplication;

public class MyOpenHelper extends SQLiteOpenHelper {

    /**
     * 版本id,
     */
    private final static int DB_VERSION = 1;

    /**
     * 数据库文件名
     */
    private static final String DB_NAME = "CloudMusic.db";


    /**
     * Built lazily by getInstance, which is synchronized, so only one helper is created.
     */
    private static MyOpenHelper instance;

    public MyOpenHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);// 对应 onCreate(SQLiteDatabase db)方法或 OnUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 方法
    }

    public static final synchronized MyOpenHelper getInstance() {
        if (instance == null) {
            // Constructing the helper does not open the file; that happens on the first
            // getWritableDatabase or getReadableDatabase call, which runs onCreate when needed.
            instance = new MyOpenHelper(AppApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // 创建表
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
        // Both version hooks forward only to MusicListStore; the other stores' onUpgrade and
        // onDowngrade are not called from here.
        MusicListStore.getInstance().onUpgrade(db,oldVersion,newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MusicListStore.getInstance().onDowngrade(db,oldVersion,newVersion);
    }
}
