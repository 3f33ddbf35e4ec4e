/*
 * Turns media store queries into app model lists. Each method runs one ContentResolver query over
 * external audio and reads the cursor row by row into a new MusicInfo, ArtistInfo or AlbumInfo. It
 * closes the cursor in a finally block. The methods share no state beyond the album art base URI,
 * so they can be called in any order.
 */
package com.veldelor.cloudmusic.receiver;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.veldelor.executor.model.AlbumInfo;
import com.veldelor.executor.model.ArtistInfo;
import com.veldelor.executor.model.MusicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's music from the media store: its songs, artists and albums. Each list is empty when
 * the store has nothing (or can't be read).
 */
public class MediaUtils {

    /**
     * Appending an album id as the last path segment gives that album's art URI; getMp3Infos and
     * queryAlbum store it as a string.
     */
    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    /**
     * Returns each row flagged as music, in the store's default sort order, as a MusicInfo marked
     * local.
     */
    public static List<MusicInfo> getMp3Infos(Context context) {
        List<MusicInfo> list = new ArrayList<>();
        // The selection keeps only rows whose IS_MUSIC flag is non-zero, and the null projection
        // asks for every column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        // A null cursor yields the empty list instead of a crash.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                MusicInfo music = new MusicInfo();
                music.songId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                music.musicName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                music.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                music.artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
                music.albumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
                music.albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                // The art URI is built here, not read from the store: album id 7 gives ALBUM_ART
                // with the segment 7 appended.
                music.albumData = Uri.withAppendedPath(ALBUM_ART, String.valueOf(music.albumId)).toString();
                music.duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                music.size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                music.data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                // DATA can be null; in that case folder is left unset, because new File(null)
                // would throw.
                if (music.data != null) {
                    // getParent keeps the directory part, so a data path of /sdcard/Music/a.mp3
                    // yields /sdcard/Music.
                    music.folder = new File(music.data).getParent();
                }
                music.islocal = true;
                list.add(music);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or getter throws
            // mid-loop.
            cursor.close();
        }
        return list;
    }

    /**
     * Returns each artist in the store's default artist order, with the long _ID turned into a
     * String id.
     */
    public static List<ArtistInfo> queryArtist(Context context) {
        List<ArtistInfo> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Artists.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                ArtistInfo artist = new ArtistInfo();
                // ArtistInfo keeps its id as a String, so String.valueOf converts the long; for
                // example, 15 becomes "15".
                artist.setId(String.valueOf(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID))));
                artist.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST)));
                list.add(artist);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Returns each album in the default album order, with its art URI built the same way as in
     * getMp3Infos.
     */
    public static List<AlbumInfo> queryAlbum(Context context) {
        List<AlbumInfo> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null,
                null, MediaStore.Audio.Albums.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                AlbumInfo album = new AlbumInfo();
                album.album_id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
                album.album_name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                album.album_artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
                album.album_art = Uri.withAppendedPath(ALBUM_ART, String.valueOf(album.album_id)).toString();
                // The song count comes from the album row itself; it is not counted here.
                album.number_of_songs = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
                list.add(album);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
