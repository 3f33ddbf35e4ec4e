/*
 * Saves the current track's details into preferences through the PreferencesManager singleton and
 * rebuilds a MusicInfo from them. insertInTx writes twelve keys, deleteAll resets the same keys to
 * empty strings and zeros, and getDbUserData reads them back with the same defaults. A cleared or
 * never-written store therefore yields a MusicInfo with empty text and zero ids. All three methods
 * must keep the same key names and value types, so a key written as a long must be read as a long.
 */
package com.veldelor.cloudmusic.utils;

import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.executor.model.MusicInfo;

public class CurrentMusicUtil {

    public void update(UserBean student){

    }

    /**
     * A null musicInfo is not rejected: it stores the same empty and zero values that deleteAll
     * writes.
     */
    public void insertInTx(MusicInfo musicInfo){
        PreferencesManager.getInstance().putString("albumName",musicInfo == null?"":musicInfo.albumName);
        PreferencesManager.getInstance().putString("albumData",musicInfo == null?"":musicInfo.albumData);
        PreferencesManager.getInstance().putString("musicName",musicInfo == null?"":musicInfo.musicName);
        PreferencesManager.getInstance().putString("artist",musicInfo == null?"":musicInfo.artist);
        PreferencesManager.getInstance().putString("header",musicInfo == null?"":musicInfo.header);
        PreferencesManager.getInstance().putString("data",musicInfo == null?"":musicInfo.data);
        PreferencesManager.getInstance().putString("folder",musicInfo == null?"":musicInfo.folder);
        PreferencesManager.getInstance().putString("lrc",musicInfo == null?"":musicInfo.lrc);
        // songId, artistId and duration are stored as longs while albumId is stored as an int,
        // matching the getters used when reading back.
        PreferencesManager.getInstance().putLong("songId",musicInfo == null?0:musicInfo.songId);
        PreferencesManager.getInstance().putLong("artistId",musicInfo == null?0:musicInfo.artistId);
        PreferencesManager.getInstance().putLong("duration",musicInfo == null?0:musicInfo.duration);
        PreferencesManager.getInstance().putInt("albumId",musicInfo == null?0:musicInfo.albumId);


    }



    public void deleteAll(){

        PreferencesManager.getInstance().putString("albumName","");
        PreferencesManager.getInstance().putString("albumData","");
        PreferencesManager.getInstance().putString("musicName","");
        PreferencesManager.getInstance().putString("artist","");
        PreferencesManager.getInstance().putString("header","");
        PreferencesManager.getInstance().putString("data","");
        PreferencesManager.getInstance().putString("folder","");
        PreferencesManager.getInstance().putString("lrc","");
        PreferencesManager.getInstance().putLong("songId",0);
        PreferencesManager.getInstance().putLong("artistId",0);
        PreferencesManager.getInstance().putLong("duration",0);
        PreferencesManager.getInstance().putInt("albumId",0);
    }

    /**
     * Always returns a new object, never null. Missing keys fall back to an empty string or zero.
     */
    public MusicInfo getDbUserData(){
        MusicInfo musicInfo=new MusicInfo();
        musicInfo.albumName=PreferencesManager.getInstance().getString("albumName","");
        musicInfo.albumData=PreferencesManager.getInstance().getString("albumData","");
        musicInfo.musicName=PreferencesManager.getInstance().getString("musicName","");
        musicInfo.artist=PreferencesManager.getInstance().getString("artist","");
        musicInfo.header=PreferencesManager.getInstance().getString("header","");
        musicInfo.data=PreferencesManager.getInstance().getString("data","");
        musicInfo.folder=PreferencesManager.getInstance().getString("folder","");
        musicInfo.lrc=PreferencesManager.getInstance().getString("lrc","");
        musicInfo.albumName=PreferencesManager.getInstance().getString("albumName","");
        musicInfo.songId=PreferencesManager.getInstance().getLong("songId",0);
        musicInfo.artistId=PreferencesManager.getInstance().getLong("artistId",0);
        musicInfo.duration=PreferencesManager.getInstance().getLong("duration",0);
        musicInfo.albumId=PreferencesManager.getInstance().getInt("albumId",0);
        return musicInfo;
    }

}
