/*
 * Saves the current track as twelve separate preference entries through the PreferencesManager
 * singleton and rebuilds a MusicInfo from them. insertInTx writes each field under a key named
 * after it. deleteAll writes empty strings and zeros under the same keys, and getDbUserData reads
 * them back using those same blanks as defaults. The keys must stay identical across the three
 * methods, or a stored value is never read back.
 */
package com.dorvanix.cloudmusic.utils;

import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.executor.model.MusicInfo;

public class CurrentMusicUtil {

    public void insertInTx(MusicInfo bean) {
        PreferencesManager db = PreferencesManager.getInstance();
        // A null bean writes the same blanks as deleteAll instead of leaving the previous track in
        // place.
        if (bean != null) {
            db.putString("albumName", bean.albumName);
            db.putString("albumData", bean.albumData);
            db.putString("musicName", bean.musicName);
            db.putString("artist", bean.artist);
            db.putString("header", bean.header);
            db.putString("data", bean.data);
            db.putString("folder", bean.folder);
            db.putString("lrc", bean.lrc);
            db.putLong("songId", bean.songId);
            db.putLong("artistId", bean.artistId);
            db.putLong("duration", bean.duration);
            db.putInt("albumId", bean.albumId);
        } else {
            db.putString("albumName", "");
            db.putString("albumData", "");
            db.putString("musicName", "");
            db.putString("artist", "");
            db.putString("header", "");
            db.putString("data", "");
            db.putString("folder", "");
            db.putString("lrc", "");
            db.putLong("songId", 0);
            db.putLong("artistId", 0);
            db.putLong("duration", 0);
            db.putInt("albumId", 0);
        }

    }

    public void deleteAll() {
        PreferencesManager db = PreferencesManager.getInstance();
        db.putString("albumName", "");
        db.putString("albumData", "");
        db.putString("musicName", "");
        db.putString("artist", "");
        db.putString("header", "");
        db.putString("data", "");
        db.putString("folder", "");
        db.putString("lrc", "");
        db.putLong("songId", 0);
        db.putLong("artistId", 0);
        db.putLong("duration", 0);
        db.putInt("albumId", 0);
    }

    public void update(UserBean userBean) {
    }

    /**
     * Never returns null: when nothing is stored, or after deleteAll, the result is a MusicInfo
     * with empty strings and zero ids and duration, so an absent track shows only through these
     * field values.
     */
    public MusicInfo getDbUserData() {
        PreferencesManager db = PreferencesManager.getInstance();
        MusicInfo bean = new MusicInfo();
        bean.albumName = db.getString("albumName", "");
        bean.albumData = db.getString("albumData", "");
        bean.musicName = db.getString("musicName", "");
        bean.artist = db.getString("artist", "");
        bean.header = db.getString("header", "");
        bean.data = db.getString("data", "");
        bean.folder = db.getString("folder", "");
        bean.lrc = db.getString("lrc", "");
        bean.albumName = db.getString("albumName", "");
        bean.songId = db.getLong("songId", 0L);
        bean.artistId = db.getLong("artistId", 0L);
        bean.duration = db.getLong("duration", 0L);
        bean.albumId = db.getInt("albumId", 0);
        return bean;
    }
}
