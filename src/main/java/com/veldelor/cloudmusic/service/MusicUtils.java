/*
 * Reads the device's audio library from the Android MediaStore and turns its rows into MusicInfo,
 * ArtistInfo and AlbumInfo lists. Every query keeps only tracks over roughly one megabyte and one
 * minute, either through bound arguments (scanMusic) or through SQL text built from FILTER_SIZE
 * and FILTER_DURATION. Album covers are not read from the album art column for lists; they are
 * built as content URIs from the album id by getMediaStoreAlbumCoverUri. A helper also checks
 * whether any activity can show the system audio effect panel.
 */
package com.veldelor.cloudmusic.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.veldelor.cloudmusic.utils.SystemUtils;
import com.veldelor.executor.model.AlbumInfo;
import com.veldelor.executor.model.ArtistInfo;
import com.veldelor.executor.model.MusicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils{

	/**
	 * Columns read by the track queries; getMusicListByCursor looks each one up by name, so any
	 * cursor given to it must include them.
	 */
	private static String[] proj_music = new String[]{
		MediaStore.Audio.Media._ID,
		MediaStore.Audio.Media.IS_MUSIC,
		MediaStore.Audio.Media.TITLE,
		MediaStore.Audio.Media.ARTIST,
		MediaStore.Audio.Media.ARTIST_ID,
		MediaStore.Audio.Media.ALBUM,
		MediaStore.Audio.Media.ALBUM_ID,
		MediaStore.Audio.Media.DATA,
		MediaStore.Audio.Media.DISPLAY_NAME,
		MediaStore.Audio.Media.SIZE,
		MediaStore.Audio.Media.DURATION
	 };

	/**
	 * Album columns; getAlbumdata reads ALBUM_ART through this projection.
	 */
	private static String[] proj_album = new String[]{
		MediaStore.Audio.Albums._ID,
		MediaStore.Audio.Albums.ALBUM_ART,
		MediaStore.Audio.Albums.ALBUM,
		MediaStore.Audio.Albums.NUMBER_OF_SONGS,
		MediaStore.Audio.Albums.ARTIST
	};

	private static String[] proj_artist = new String[]{
		MediaStore.Audio.Artists._ID,
		MediaStore.Audio.Artists.ARTIST
	};
	
	private static String[] proj_folder = new String[]{
		MediaStore.Audio.Media.DATA
	};
    /**
     * These strings are spliced into SQL text, so the database evaluates the product: 1*1024*1024
     * = 1048576 bytes, and below 1*60*1000 = 60000 ms.
     */
    public static final String FILTER_SIZE = "1*1024*1024";// 1MB
    public static final String FILTER_DURATION = "1*60*1000";// 1分钟
    /**
     * Two placeholders, filled by scanMusic with the size and duration thresholds.
     */
    private static final String SELECTION = MediaStore.Audio.Media.SIZE
            + " >= ?" + " AND " + MediaStore.Audio.Media.DURATION + " >= ?";
	
	/**
	 * Clears the caller's list in place and refills it in TITLE_KEY order; if the query returns
	 * null the list is left empty.
	 */
	public static void scanMusic(Context context,List<MusicInfo> mMusicList){
		mMusicList.clear();
		// Arguments bind to 1048576 bytes and 60000 ms; SELECTION uses >=, so tracks exactly at a
		// threshold are kept, whereas the string-filter queries use > and drop them.
		Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,proj_music,SELECTION,new String[] { String.valueOf(1024 * 1024), String.valueOf(60 * 1000) },MediaStore.Audio.AudioColumns.TITLE_KEY);
		if(cursor == null){
			return;
		}
		while(cursor.moveToNext()){
			int is_music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
			// A row is kept when SystemUtils.isFlyme() returns true or IS_MUSIC is non-zero;
			// otherwise it is skipped.
			if(!(SystemUtils.isFlyme() || is_music != 0)){
				continue;
			}
			MusicInfo mMusic = new MusicInfo();
			mMusic.songId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
			mMusic.albumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
			mMusic.albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			mMusic.albumData = getMediaStoreAlbumCoverUri(mMusic.albumId) + "";
			mMusic.duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
			mMusic.musicName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
			mMusic.size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
			mMusic.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			mMusic.artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
			String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
			mMusic.data = filePath;
			// The folder is the path up to its last separator, e.g. /sdcard/Music/a.mp3 gives
			// /sdcard/Music.
			String folder = filePath.substring(0, filePath.lastIndexOf(File.separator));
			mMusic.folder = folder;
			mMusicList.add(mMusic);
		}
		cursor.close();
	}

	/**
	 * Returns null when the query yields no cursor, because getMusicListByCursor does so.
	 */
	public static List<MusicInfo> queryMusic(Context context){
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The leading 1=1 lets every later clause begin with "and"; the title test drops rows
        // whose title is an empty string.
        StringBuilder sb = new StringBuilder(
                " 1=1 and " + MediaStore.Audio.Media.TITLE + " != ''");
        sb.append(" and " + MediaStore.Audio.Media.SIZE + " > " + FILTER_SIZE);
        sb.append(" and " + MediaStore.Audio.Media.DURATION + " > " + FILTER_DURATION);
		String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
		Cursor cursor = resolver.query(uri, proj_music, sb.toString(), null, sortOrder);
		return getMusicListByCursor(cursor);
	}

    /**
     * Reads every row into a MusicInfo and closes the cursor; returns null for a null cursor and
     * an empty list when no row qualifies.
     */
    public static ArrayList<MusicInfo> getMusicListByCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList<MusicInfo> mMusicList = new ArrayList<MusicInfo>();
        while (cursor.moveToNext()) {
            MusicInfo mMusic = new MusicInfo();
            int songid = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            mMusic.songId = songid;
            int albumid = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            mMusic.albumId = albumid;
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            mMusic.albumName = album;
            mMusic.albumData = getMediaStoreAlbumCoverUri(mMusic.albumId) + "";

            int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            mMusic.duration = duration;
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            mMusic.musicName = name;
            int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            mMusic.size = size;
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            mMusic.artist = artist;
            long artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
            mMusic.artistId = artistId;
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            mMusic.data = url;
            String folder = url.substring(0, url.lastIndexOf(File.separator));
            mMusic.folder = folder;
            // Rows whose file is no longer on disk are dropped, so stale MediaStore entries do not
            // reach the list.
            if (new File(url).exists()) {
                mMusicList.add(mMusic);
            }
        }
        cursor.close();
        return mMusicList;
    }
	
	/**
	 * Lists artists in ARTIST_KEY order, limited to artists that own at least one track passing
	 * the size and duration filters.
	 */
	public static List<ArtistInfo> queryArtist(Context context){
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        // The subquery on audio_meta collects distinct artist ids of qualifying tracks; the
        // artists table is then filtered to those ids.
        StringBuilder sb = new StringBuilder(
                MediaStore.Audio.Artists._ID + " in (select distinct "
                        + MediaStore.Audio.Media.ARTIST_ID
                        + " from audio_meta where (1=1 )");
        sb.append(" and " + MediaStore.Audio.Media.SIZE + " > " + FILTER_SIZE);
        sb.append(" and " + MediaStore.Audio.Media.DURATION + " > " + FILTER_DURATION);
        sb.append(")");
		String sortOrder = MediaStore.Audio.Artists.ARTIST_KEY;
		Cursor cursor = resolver.query(uri, proj_artist, sb.toString(), null, sortOrder);
		// Unlike queryMusic, a null cursor yields an empty list rather than null.
		List<ArtistInfo> mMusicArtistList = new ArrayList<ArtistInfo>();
		if(cursor == null){
			return mMusicArtistList;
		}
		while(cursor.moveToNext()){
			ArtistInfo mMusicArtist = new ArtistInfo();
			String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
			mMusicArtist.setName(artist);
			long artistid = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID));
			// The numeric id is stored as text, e.g. 42 becomes "42".
			mMusicArtist.setId(artistid+"");
			mMusicArtistList.add(mMusicArtist);
		}
		cursor.close();
		return mMusicArtistList;
	}
	
	/**
	 * Same subquery pattern as queryArtist but over album ids, sorted by ALBUM_KEY.
	 */
	public static List<AlbumInfo> queryAlbum(Context context){
		List<AlbumInfo> mMusicAlbumList = new ArrayList<AlbumInfo>();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        StringBuilder sb = new StringBuilder(
                MediaStore.Audio.Albums._ID + "  in (select distinct "
                        + MediaStore.Audio.Media.ALBUM_ID
                        + " from audio_meta  where ( 1=1 )");
        sb.append(" and " + MediaStore.Audio.Media.SIZE + " > " + FILTER_SIZE);
        sb.append(" and " + MediaStore.Audio.Media.DURATION + " > " + FILTER_DURATION);
        sb.append(" )");
		String sortOrder = MediaStore.Audio.Albums.ALBUM_KEY;
		Cursor cursor = resolver.query(uri, proj_album, sb.toString(), null, sortOrder);
		// The finally block closes the cursor even if reading a row throws.
		try{
			while(cursor.moveToNext()){
				AlbumInfo mMusicAlbum = new AlbumInfo();
				String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
				mMusicAlbum.album_name = albumName;
				int albumid = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
				mMusicAlbum.album_id = albumid;
				// The cover comes from getMediaStoreAlbumCoverUri rather than the ALBUM_ART column
				// in proj_album.
				mMusicAlbum.album_art =getMediaStoreAlbumCoverUri(mMusicAlbum.album_id) + "";
				String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
				mMusicAlbum.album_artist = artist;
				mMusicAlbumList.add(mMusicAlbum);
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}	
		}
		return mMusicAlbumList;
	}
	
	/**
	 * Two lookups: the song row gives its album id, then the album row gives its ALBUM_ART value.
	 */
	public static String getAlbumdata(Context context,long song_id){
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,proj_music,MediaStore.Audio.Media._ID+" = "+String.valueOf(song_id),null,null);
		if(cursor == null){
			return null;
		}
		// -1 marks that no song row was found; the second query is then skipped.
		long album_id = -1;
		if(cursor.moveToNext()){
			album_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
		}
		if(album_id != -1){
			cursor.close();
			cursor = resolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,proj_album,MediaStore.Audio.Albums._ID + " = " + String.valueOf(album_id),null,null);
		}
		if(cursor == null){
			return null;
		}
		// Stays an empty string when no row is read, e.g. for an unknown song id whose cursor is
		// already exhausted.
		String album_data = "";
		if(cursor.moveToNext()){
			album_data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
		}
		cursor.close();
		return album_data;
	}

    /**
     * Looks up the song's album id and hands it to getMediaStoreAlbumCoverUri; returns null only
     * when the query gives no cursor.
     */
    public static Uri getAlbumUri(Context context, long songID) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media._ID + " ="
                + String.valueOf(songID);
        Cursor mAlbumCursor = contentResolver.query(uri, proj_music, selection,
                null, null);
        if (mAlbumCursor == null) {
            return null;
        }
        // If no row matches, albumId keeps this initial value and a URI is still built from it.
        long albumId = -3;
        if (mAlbumCursor.moveToFirst()) {
            albumId = mAlbumCursor.getInt(mAlbumCursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        }

        mAlbumCursor.close();

        return getMediaStoreAlbumCoverUri(albumId);
    }

	public static Uri getMediaStoreAlbumCoverUri(long albumId) {
		final Uri baseUri = Uri.parse("content://media/external/audio/albumart");
		return ContentUris.withAppendedId(baseUri, albumId);
	}

	/**
	 * True when some installed activity handles the audio effect control panel action.
	 */
	public static boolean isAudioControlPanelAvailable(Context context) {
		final Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");		
		return isIntentAvailable(context, intent);	}

    private static boolean isIntentAvailable(Context context, Intent intent) {
        // resolveActivity returns null when no activity matches the intent.
        return context.getPackageManager().resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER) != null;
    }
}
