/*
 * Drives the creator upload screens end to end under Robolectric. Each test fills the fake media
 * store and registers it under the MediaStore authority, creates and logs in a musician, and opens
 * the upload activity from the fifth tab. It then picks files and a cover image, types the text
 * fields and submits. The picks reach the backend as uploads before the submit, so each test waits
 * on the backend state's upload count and then lets replies arrive. After the success toast it
 * reads the stored song or video rows by the user's id. The static helpers and the Audio provider
 * are shared with CreatorRulesTest.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.SelMusicActivity;
import com.veldelor.cloudmusic.ui.mine.UpManageActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment1;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment2;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment3;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment4;
import com.veldelor.cloudmusic.ui.mine.video.VideoLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.State;

/** A musician uploads a song (three qualities and a cover), an accompaniment, a video. */
@RunWith(RobolectricTestRunner.class)
public class CreatorJobsTest {

    @Test
    public void uploadASongInThreeQualitiesWithACover() throws Exception {
        // Audio.rows is static and outlives a test, so each test replaces the list; rows left by
        // an earlier test would otherwise show up in the picker list.
        Audio.rows = new ArrayList<>();
        Audio.rows.add(audio(1, "雨夜", 180000));
        Audio.rows.add(audio(2, "雨夜HQ", 181000));
        Audio.rows.add(audio(3, "雨夜SQ", 182000));
        // Registered before any picker opens, so the media queries made by SelMusicActivity land
        // in Audio.query.
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        // Besides is_musician, this user gets a username equal to the singer typed below and
        // asserted at the end.
        String mobile = AccountSteps.newUser("is_musician", 1, "username", "新歌手");
        final Activity up = openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        View form = fragment(up, UpFragment1.class).getView();

        // Rows 0, 1 and 2 go into the three quality slots in order, so the standard slot sel_tv
        // holds the 180000 row.
        pickAudio(up, form, R.id.sel_tv, 0);
        pickAudio(up, form, R.id.sel_tv1, 1);
        pickAudio(up, form, R.id.sel_tv2, 2);
        final State st = AppStart.backend().getState();
        // Each audio pick is expected to add one upload, so three picks mean at least three. A
        // count above that still passes.
        assertTrue(AppStart.waitFor(() -> st.uploads.size() >= 3, 10000));
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        // The cover is the fourth upload.
        assertTrue(AppStart.waitFor(() -> st.uploads.size() >= 4, 10000));
        // Gives the upload replies time to reach the form before the submit reads them.
        AppStart.letRepliesArrive(1000);

        type(form, R.id.musicName_ed, "雨夜");
        type(form, R.id.zuociName_ed, "词作者");
        type(form, R.id.zuoquName_ed, "曲作者");
        type(form, R.id.yanchangName_ed, "新歌手");
        type(form, R.id.bianquName_ed, "编曲者");
        type(form, R.id.suohunName_ed, "缩混师");
        click(form.findViewById(R.id.sure_tv));
        assertTrue(AppStart.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> songs = st.where("songs", "uid", AccountSteps.user(mobile).get("id"));
        assertEquals(1, songs.size());
        Map<String, Object> song = songs.get(0);
        assertEquals("雨夜", State.s(song, "name"));
        assertEquals("新歌手", State.s(song, "singer"));
        // music_time is compared in seconds: 180000 / 1000 = 180, the standard-quality row, not
        // the 181000 or 182000 rows.
        assertEquals(180, State.i(song, "music_time") / 1000);
        // The stored URL is passed as the assertion message, so a failure shows it.
        assertTrue(State.s(song, "music_src"), State.s(song, "music_src").contains("/uploads/"));
        assertTrue(State.s(song, "img"), State.s(song, "img").contains("/uploads/"));
    }

    /** Background pictures added in two picks all go up with the song. */
    @Test
    public void backgroundsFromTwoPicksAllGoUp() throws Exception {
        Audio.rows = new ArrayList<>();
        Audio.rows.add(audio(1, "晚风", 180000));
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        String mobile = AccountSteps.newUser("is_musician", 1);
        final Activity up = openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        View form = fragment(up, UpFragment1.class).getView();
        final State st = AppStart.backend().getState();
        // The wait below counts from this snapshot, so uploads already recorded can't satisfy it.
        final int before = st.uploads.size();
        pickAudio(up, form, R.id.sel_tv, 0);
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        // One audio file plus one cover makes before + 2.
        assertTrue(AppStart.waitFor(() -> st.uploads.size() >= before + 2, 10000));
        AppStart.letRepliesArrive(1000);
        // The first pick fills cell 0, so the add cell for the second pick is at position 1.
        for (int i = 0; i < 2; i++) {
            pickBackground(up, form, i);
        }

        type(form, R.id.musicName_ed, "晚风");
        type(form, R.id.zuociName_ed, "词作者");
        type(form, R.id.zuoquName_ed, "曲作者");
        type(form, R.id.yanchangName_ed, "新歌手");
        type(form, R.id.bianquName_ed, "编曲者");
        type(form, R.id.suohunName_ed, "缩混师");
        click(form.findViewById(R.id.sure_tv));
        assertTrue(AppStart.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> songs = st.where("songs", "uid", AccountSteps.user(mobile).get("id"));
        // Both picked pictures end up in the song's background list.
        assertEquals(2, ((List<?>) songs.get(0).get("background")).size());
    }

    /** The one-track form (UpFragment2) sends its picked background picture up with the track. */
    @Test
    public void trackFormSendsItsBackground() throws Exception {
        Audio.rows = new ArrayList<>();
        Audio.rows.add(audio(1, "晨光", 180000));
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        String mobile = AccountSteps.newUser("is_musician", 1);
        final Activity up = openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        // This test attaches the one-track form itself. commitNow runs the transaction at once, so
        // getView on the next lines is not null.
        UpFragment2 two = new UpFragment2();
        ((AppCompatActivity) up).getSupportFragmentManager().beginTransaction().add(android.R.id.content, two).commitNow();
        View form = two.getView();
        final State st = AppStart.backend().getState();
        final int before = st.uploads.size();
        pickAudio(up, form, R.id.sel_tv, 0);
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        // Only one new upload is awaited here.
        assertTrue(AppStart.waitFor(() -> st.uploads.size() >= before + 1, 10000));
        AppStart.letRepliesArrive(1000);
        pickBackground(up, form, 0);

        type(form, R.id.musicName_ed, "晨光");
        // singer_tv must be an EditText, because type() casts to one.
        type(form, R.id.singer_tv, "新歌手");
        type(form, R.id.zuoquName_ed, "曲作者");
        type(form, R.id.bianquName_ed, "编曲者");
        type(form, R.id.suohunName_ed, "缩混师");
        click(form.findViewById(R.id.sure_tv));
        assertTrue(AppStart.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> songs = st.where("songs", "uid", AccountSteps.user(mobile).get("id"));
        assertEquals(1, ((List<?>) songs.get(0).get("background")).size());
    }

    /** Taps the image grid's cell at position (the add cell) and picks one picture in the gallery. */
    private static void pickBackground(Activity up, View form, int position) throws Exception {
        // A RecyclerView binds no rows until it is measured and laid out. Without this 1080x1920
        // pass, findViewHolderForAdapterPosition returns null.
        RecyclerView grid = form.findViewById(R.id.image_recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_image_add));
        AccountSteps.gallery(1);
        // Robolectric records the started picker intent instead of running it. The test launches
        // ImageGridActivity with that intent and hands its result back at the receiveResult step.
        ShadowActivity.IntentForResult started = shadowOf(up).getNextStartedActivityForResult();
        Activity picker = AppStart.launch(ImageGridActivity.class, started.intent);
        RecyclerView cells = AccountSteps.find(picker.getWindow().getDecorView(), RecyclerView.class);
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 1920);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The button label counts room left out of five. Position 0 gives "完成(1/5)", and position
        // 1, with one picture already added, gives "完成(1/4)".
        AccountSteps.tapText(picker, "完成(1/" + (5 - position) + ")");
        shadowOf(up).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the result handling posted to the main looper before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void uploadAnAccompaniment() throws Exception {
        Audio.rows = new ArrayList<>();
        Audio.rows.add(audio(1, "夜曲伴奏", 200000));
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        String mobile = AccountSteps.newUser("is_musician", 1);
        final Activity up = openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        // Switches the upload screen to the accompaniment form, UpFragment4.
        AccountSteps.tapText(up, "上传伴奏");
        View form = fragment(up, UpFragment4.class).getView();
        final State st = AppStart.backend().getState();
        final int before = st.uploads.size();
        pickAudio(up, form, R.id.sel_tv, 0);
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        assertTrue(AppStart.waitFor(() -> st.uploads.size() >= before + 2, 10000));
        AppStart.letRepliesArrive(1000);

        type(form, R.id.musicName_ed, "夜曲伴奏");
        type(form, R.id.zuoquName_ed, "曲作者");
        type(form, R.id.yanchangName_ed, "乐手");
        type(form, R.id.bianquName_ed, "编曲者");
        type(form, R.id.suohunName_ed, "缩混师");
        click(form.findViewById(R.id.sure_tv));
        assertTrue(AppStart.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> songs = st.where("songs", "uid", AccountSteps.user(mobile).get("id"));
        assertEquals(1, songs.size());
        assertEquals("夜曲伴奏", State.s(songs.get(0), "name"));
        // Type 2 is the value the accompaniment form stores, unlike the song form.
        assertEquals(2, State.i(songs.get(0), "type"));
    }

    @Test
    public void uploadAVideo() throws Exception {
        // A real 4096-byte file, so the path in the video row exists and matches its size column.
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        Audio.videos = new ArrayList<>();
        // Columns follow the video cursor: id, path, duration 95000, size 4096.
        Audio.videos.add(new Object[]{1L, video.getAbsolutePath(), 95000L, 4096L});
        Robolectric.setupContentProvider(Audio.class, MediaStore.AUTHORITY);
        // Both storage permissions are granted up front, so the app sees them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String mobile = AccountSteps.newUser("is_musician", 1);
        final Activity up = openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tapText(up, "上传视频");
        View form = fragment(up, UpFragment3.class).getView();

        click(form.findViewById(R.id.video_iv));
        Activity local = AppStart.follow(up);
        // The activity's toString is the message if it isn't VideoLocalActivity.
        assertTrue("" + local, local instanceof VideoLocalActivity);
        RecyclerView grid = AccountSteps.find(local.getWindow().getDecorView(), RecyclerView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a video finishes the local list, which returns the choice to the form.
        assertTrue(local.isFinishing());

        click(form.findViewById(R.id.type_ll));
        AppStart.waitFor(() -> AppStart.texts(up).contains("现场"), 10000);
        AccountSteps.tapText(up, "现场");
        // The chosen type shows in type_tv. The cate_id of 2 asserted later is what the form
        // stores for it.
        assertEquals("现场", ((TextView) form.findViewById(R.id.type_tv)).getText().toString());

        click(form.findViewById(R.id.icon_iv));
        final State st = AppStart.backend().getState();
        final int before = st.uploads.size();
        AccountSteps.pickImage(up);
        assertTrue(AppStart.waitFor(() -> st.uploads.size() > before, 10000));
        AppStart.letRepliesArrive(1000);

        type(form, R.id.musicName_ed, "排练现场");
        click(form.findViewById(R.id.sure_tv));
        assertTrue(AppStart.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<Map<String, Object>> videos = st.where("videos", "uid", AccountSteps.user(mobile).get("id"));
        assertEquals(1, videos.size());
        assertEquals("排练现场", State.s(videos.get(0), "name"));
        assertEquals(2, State.i(videos.get(0), "cate_id"));
        // The duration is stored as given by the provider, 95000 unchanged, unlike music_time,
        // which is checked in seconds.
        assertEquals(95000, State.i(videos.get(0), "video_time"));
        assertTrue(State.s(videos.get(0), "video_src").contains("/uploads/"));
    }

    /**
     * Opens the fifth tab and waits for the upload entry to appear. It taps the entry and returns
     * the activity it started, failing unless that is UpManageActivity.
     */
    static Activity openUploads(Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        AppStart.waitFor(() -> AppStart.texts(tabs).contains("上传作品"), 10000);
        AccountSteps.tapText(tabs, "上传作品");
        Activity up = AppStart.follow(tabs);
        assertTrue("" + up, up instanceof UpManageActivity);
        return up;
    }

    /** Opens the audio picker from the form, ticks the row-th file and confirms it. */
    static void pickAudio(Activity up, View form, int id, int row) throws Exception {
        click(form.findViewById(id));
        Activity sel = AppStart.follow(up);
        assertTrue("" + sel, sel instanceof SelMusicActivity);
        RecyclerView list = AccountSteps.find(sel.getWindow().getDecorView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll));
        AccountSteps.tapText(sel, "确定");
        assertTrue(sel.isFinishing());
    }

    /**
     * Returns the first attached support fragment of the given class. If there is none, it throws
     * AssertionError naming the class, which fails the test.
     */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The null check makes a missing view id fail here. Idling the main looper runs the work the
     * click posted before the next step.
     */
    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The id must name an EditText, or the cast throws.
     */
    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Builds a 10-column row in the audio cursor's column order: id, title, artist, artist id 1,
     * album id 1, album, duration, size, path, is_music 1. The size of 2048 matches the bytes
     * written to the real temp file.
     */
    static Object[] audio(long id, String title, long millis) throws Exception {
        File file = File.createTempFile("song" + id, ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return new Object[]{id, title, "新歌手", 1L, 1L, "专辑", millis, 2048L, file.getAbsolutePath(), 1};
    }

    /** The device's media store holding some audio and video files. */
    public static class Audio extends ContentProvider {
        /**
         * Static so tests can fill the lists before Robolectric builds the provider. Query reads
         * them at call time.
         */
        static List<Object[]> rows = new ArrayList<>();
        static List<Object[]> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only an exact match with the external video URI gives videos. Internal or audio URIs
            // all fall through to the audio rows.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.VideoColumns._ID,
                        MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE});
                for (Object[] row : videos) {
                    cursor.addRow(row);
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_MUSIC});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The type reported is "audio/mpeg" for every URI, video ones included.
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are ignored: insert returns null, and delete and update report zero rows
            // changed.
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
