/*
 * Builds a media store in an in-memory SQLite database, registers it under MediaStore's authority,
 * and writes small files to external storage. openLocal then grants storage permissions and opens
 * Mine > 本地音乐. Each test calls deviceMedia first and adds rows with song or video before opening
 * the screen. The tests check the song, singer and video lists and what a tap starts. song also
 * registers each file's duration with ShadowMediaPlayer, so the player can prepare that path.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.last;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.row;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.runServices;
import static com.veldelor.cloudmusic.jobs.DownloadJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.LocalMusicActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** The music and videos stored on the device, read from its media store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp")
public class LocalJobsTest {

    /** Mine > 本地音乐 lists the device's songs and singers; a tapped song plays from its file. */
    @Test
    public void playMusicStoredOnTheDevice() throws Exception {
        MediaRows store = deviceMedia();
        store.song("海边", "小周", file("Music/海边.mp3"), 180000);
        store.song("山路", "老王", file("Music/山路.mp3"), 200000);
        Activity local = openLocal();
        assertShows(local, "海边", "山路");
        click(row(local, "山路").findViewById(R.id.ll)); // the row's tap area (ll)
        // Polled for up to 10000 ms: each round runServices lets the player service work, then the
        // last content_tv in the window must read 老王 - 山路, because rows carry the same id. The
        // screen's texts serve as the failure message.
        assertTrue("" + AppStart.texts(local), AppStart.waitFor(() -> {
            runServices();
            return "老王 - 山路".equals(((TextView) last(local.getWindow().getDecorView(), R.id.content_tv)).getText().toString());
        }, 10000));
        // Switches to the 歌手 list by its text; the singers come from the artists rows that song
        // inserted.
        tap(local, "歌手");
        assertShows(local, "小周", "老王");
    }

    /** Mine > 本地音乐 > 视频 lists the device's videos; a tapped one opens in the player with its file. */
    @Test
    public void watchAVideoStoredOnTheDevice() throws Exception {
        MediaRows store = deviceMedia();
        String first = file("Movies/a.mp4");
        String second = file("Movies/b.mp4");
        // Durations are in milliseconds: 65000 ms is 65 s, shown as 01:05, and 125000 ms is 125 s,
        // shown as 02:05; the added dates are 1 and 2.
        store.video(first, 65000, 1);
        store.video(second, 125000, 2);
        Activity local = openLocal();
        tap(local, "视频");
        assertShows(local, "01:05", "02:05");
        tap(local, "01:05");
        Activity player = AppStart.follow(local);
        assertTrue("" + player, player instanceof VideoDetailActivity1);
        // The player's path extra must be the first file's path, so tapping 01:05 opened the video
        // whose row holds that path.
        assertEquals(first, player.getIntent().getStringExtra("path"));
    }

    // ---- steps ----

    /** The program started, storage readable: Mine > 本地音乐. */
    static Activity openLocal() throws Exception {
        // Granting both storage permissions first keeps 本地音乐 from stopping at the permission toast
        // that LocalMusicTest checks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity tabs = AppStart.startToTabs();
        click(tabs.findViewById(R.id.ll_five));
        tap(tabs, "本地音乐");
        Activity local = AppStart.follow(tabs);
        assertTrue("" + local, local instanceof LocalMusicActivity);
        return local;
    }

    /** A file on the device's storage, as a device would hold it; its path. */
    static String file(String name) throws Exception {
        // The name is resolved under external storage; mkdirs creates folders such as Music first,
        // and the 1024 zero bytes give the file a size for the _size column.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        return file.getPath();
    }

    /** The device's media store (its provider under the "media" authority), empty. */
    static MediaRows deviceMedia() {
        // setupContentProvider creates MediaRows, runs its onCreate and registers it for the
        // authority, so the app's queries reach this instance; the returned object is what the
        // tests add rows through.
        return Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** A media store as a device keeps it: audio, artists and video rows in SQLite, queried as asked. */
    public static class MediaRows extends ContentProvider {
        /**
         * Created in onCreate and used by both the row helpers and query, so rows added by the
         * test are the ones the app reads.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so each provider starts with empty tables.
            db = SQLiteDatabase.create(null);
            // Columns carry MediaStore names such as _data, duration and is_music; a projection or
            // selection naming any other column makes the SQLite query throw.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, artist_id INTEGER,"
                    + " album_id INTEGER, album TEXT, duration INTEGER, _size INTEGER, _data TEXT, is_music INTEGER,"
                    + " title_key TEXT)");
            db.execSQL("CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT, artist_key TEXT)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, duration INTEGER, _size INTEGER,"
                    + " date_added INTEGER)");
            return true;
        }

        /**
         * path should exist, since a missing file gives _size 0.
         */
        void song(String title, String artist, String path, long millis) {
            // insert returns the new row id, used as artist_id so the audio row points at its
            // singer; there is no unique key, so adding the same artist twice gives two rows.
            long artistId = db.insert("artists", null, values("artist", artist, "artist_key", artist));
            db.insert("audio", null, values("title", title, "artist", artist, "artist_id", artistId, "album_id", 1,
                    "album", "未知专辑", "duration", millis, "_size", new File(path).length(), "_data", path,
                    "is_music", 1, "title_key", title));
            // The int cast holds for durations up to about 24 days in milliseconds; the second
            // MediaInfo argument, 0, means no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) millis, 0));
        }

        void video(String path, long millis, long added) {
            db.insert("video", null, values("_data", path, "duration", millis, "_size", new File(path).length(),
                    "date_added", added));
        }

        /**
         * Takes alternating keys and values and stores each value as its String form; the INTEGER
         * columns turn numeric text back into numbers. An odd count of arguments throws
         * ArrayIndexOutOfBoundsException at the last key.
         */
        private static ContentValues values(Object... pairs) {
            ContentValues v = new ContentValues();
            for (int i = 0; i < pairs.length; i += 2) {
                v.put((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
            return v;
        }

        /**
         * Only the exact external content URIs for audio media, artists and video map to tables;
         * any other URI gives null.
         */
        private static String table(Uri uri) {
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                return "audio";
            }
            if (uri.equals(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI)) {
                return "artists";
            }
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                return "video";
            }
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String table = table(uri);
            // An unknown URI answers a null cursor instead of throwing; otherwise the caller's
            // projection, selection, arguments and sort go straight to SQLite, with no grouping.
            return table == null ? null : db.query(table, projection, selection, args, null, null, sortOrder);
        }

        /**
         * Only query is served: getType, insert, delete and update return null or 0 and change
         * nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
