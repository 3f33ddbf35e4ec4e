package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.service.DownMusicService;
import com.veldelor.cloudmusic.service.DownMusicService1;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment;
import com.veldelor.cloudmusic.ui.mine.fragment.DownloadingFragment1;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.ui.video.fragment.VideoDetailFragment;
import com.veldelor.executor.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import server.Backend;
import server.State;

/** Downloading songs and videos, opening the downloads (those in progress: DownloadProgressTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h8000dp") // the generated layouts stack many views: a tall screen shows them all
public class DownloadJobsTest {

    @Before
    public void freshDevice() {
        freshStores();
    }

    /** A free song downloads in the chosen quality into the music folder and shows under 下载管理. */
    @Test
    public void downloadAFreeSongInAChosenQuality() throws Exception {
        Activity tabs = loggedInTabs();
        downloadSong(tabs, "晚风");
        assertShows(openDownloads(mineTab()), "晚风");
    }

    /** A free video downloads from its detail screen into the music folder and shows under 下载管理. */
    @Test
    public void downloadAVideo() throws Exception {
        downloadVideo(loggedInTabs(), "晚风 MV");
        assertShows(openDownloads(mineTab()), "晚风 MV");
    }

    /** A video downloaded while another still downloads waits its turn under 下载管理 > 视频下载. */
    @Test
    public void aSecondVideoWaitsForTheFirst() throws Exception {
        Backend.audioPace = 1000; // a slow network: the first video is still downloading
        try {
            Activity tabs = loggedInTabs();
            startVideoDownload(tabs, "晚风 MV");
            startVideoDownload(tabs, "黄河谣 不插电");
            Activity manage = openDownloads(mineTab());
            tap(manage, "视频下载");
            serviceShows(manage, fragmentView(manage, DownloadingFragment1.class), "黄河谣 不插电", "等待下载！");
        } finally {
            settle();
        }
    }

    /** A downloaded song, tapped in 下载管理 > 音乐, plays; the player bar shows it. */
    @Test
    public void playADownloadedSong() throws Exception {
        Activity tabs = loggedInTabs();
        downloadSong(tabs, "霓虹节拍");
        downloadSong(tabs, "黄河谣");
        Activity manage = openDownloads(mineTab());
        assertShows(manage, "霓虹节拍", "黄河谣");
        assertTrue(!AppStart.texts(manage).contains("山风乐队 - 黄河谣"));
        serveMedia();
        tap(manage, "黄河谣");
        assertTrue(AppStart.waitFor(() -> {
            runServices();
            return AppStart.texts(manage).contains("山风乐队 - 黄河谣");
        }, 10000));
    }

    /** A downloaded video, tapped in 下载管理 > 视频, opens its detail screen. */
    @Test
    public void openADownloadedVideo() throws Exception {
        downloadVideo(loggedInTabs(), "黄河谣 不插电");
        Activity manage = openDownloads(mineTab());
        tap(manage, "视频");
        tap(manage, "黄河谣 不插电");
        Activity detail = AppStart.follow(manage);
        assertTrue("" + detail, detail instanceof VideoDetailActivity);
        assertShows(detail, "黄河谣 不插电");
    }

    // ---- steps shared by the download and local tests ----

    /** The size of the server's audio files (2 s of 8 kHz 16-bit mono WAV). */
    static final long AUDIO_SIZE = 44 + 8000 * 2 * 2;

    private static final Map<Class<?>, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static Application servicesOf;

    /**
     * The download stores as on a freshly installed app: the stores and the services' queues are
     * singletons that outlive one test's application in this JVM.
     */
    static void freshStores() {
        DownFileStore store = DownFileStore.getInstance();
        for (DownloadDBEntity row : store.getDownLoadedListAll()) {
            store.delete(row.getDownloadId());
        }
        store.deleteDowningTasks();
        DownFileStore1.getInstance().deleteAll();
        DownMusicService.getPrepareTaskList().clear();
        DownMusicService1.getPrepareTaskList().clear();
    }

    /** The program started, the demo user logged in through LoginActivity (AccountSteps): the tab screen. */
    static Activity loggedInTabs() throws Exception {
        return AccountSteps.login();
    }

    /** Mine > 乐库: the music library, whose rows carry each song's kind and prices. */
    static Activity openLibrary(Activity tabs) throws Exception {
        click(tabs.findViewById(R.id.ll_five));
        tap(tabs, "乐库");
        Activity songs = AppStart.follow(tabs);
        assertNotNull("library screen", songs);
        assertShows(songs, "晚风", "夏天的信");
        return songs;
    }

    /** Mine > 乐库 > the song's ⋯ > 下载 > 标准音质 > 确定: returns once the file is in the music folder. */
    static void downloadSong(Activity tabs, String song) throws Exception {
        startSongDownload(tabs, song);
        final File file = new File(FileUtils.getMusicDir(), song + ".wav");
        landed(file);
    }

    /** Back to a normal network; lets the downloads and their callbacks under way finish within this test. */
    static void settle() throws Exception {
        Backend.audioPace = 0;
        AppStart.waitFor(() -> {
            runServices();
            return false;
        }, 3000);
    }

    /** Runs the services until the file is whole and the services are done with it (its store row is written first). */
    static void landed(final File file) throws Exception {
        assertTrue("file " + file, AppStart.waitFor(() -> {
            runServices();
            return file.length() == AUDIO_SIZE && DownMusicService.getPrepareTaskList().isEmpty()
                    && DownMusicService1.getPrepareTaskList().isEmpty();
        }, 20000));
    }

    /** Mine > 乐库 > the song's ⋯ > 下载 > 标准音质 > 确定: returns once the download service took the song. */
    static void startSongDownload(Activity tabs, String song) throws Exception {
        Activity songs = openLibrary(tabs);
        Activity pop = moreOf(songs, song);
        tap(pop, "下载");
        tap(pop, "标准音质");
        click(last(pop.getWindow().getDecorView(), R.id.cancel_tv));
        assertTrue("download of " + song + " started", AppStart.waitFor(() -> {
            boolean added = false;
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                added |= "com.veldelor.cloudmusic.downtaskadd".equals(i.getAction()) && song.equals(i.getStringExtra("name"));
            }
            return added;
        }, 20000));
        runServices();
    }

    /** 下载 of the video detail screen's current page (the screen may rebuild its pages as its data comes again). */
    static View downButton(Activity detail) throws Exception {
        AppStart.letRepliesArrive(1500);
        View down = null;
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDetailFragment && f.isAdded() && f.getView() != null) {
                down = f.getView().findViewById(R.id.down_ll);
            }
        }
        assertNotNull("下载 on the detail screen", down);
        return down;
    }

    /** The view of the screen's fragment of this type. */
    static View fragmentView(Activity activity, Class<?> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The status text (tv_tips) of the download row showing this song. */
    static View tips(View list, String song) throws Exception {
        View view = find(list, song);
        assertNotNull(song + " in the downloads list", view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.tv_tips);
    }

    /** Runs the services until the download row of the song shows this status. */
    static void serviceShows(final Activity activity, final View list, final String song, final String status) throws Exception {
        boolean shown = AppStart.waitFor(() -> {
            runServices();
            View tips = find(list, song) == null ? null : tips(list, song);
            return tips != null && status.equals(((TextView) tips).getText().toString());
        }, 10000);
        assertTrue(song + ": " + status + " in " + AppStart.texts(activity), shown);
        AppStart.waitFor(() -> { // a user's next tap comes later: the download stops at its next read
            runServices();
            return false;
        }, 1500);
    }

    /** Video tab > the video > 下载: returns once the file is in the music folder. */
    static Activity downloadVideo(Activity tabs, String video) throws Exception {
        Activity detail = startVideoDownload(tabs, video);
        final File file = new File(FileUtils.getMusicDir(), video + ".mp4");
        landed(file);
        return detail;
    }

    /** Video tab > the video > 下载: returns the detail screen once the download service took the video. */
    static Activity startVideoDownload(Activity tabs, String video) throws Exception {
        Activity detail = openVideo(tabs, video);
        click(downButton(detail));
        boolean started = AppStart.waitFor(() -> {
            boolean added = false;
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                added |= "com.veldelor.cloudmusic.downtaskadd1".equals(i.getAction()) && video.equals(i.getStringExtra("name"));
            }
            return added;
        }, 20000);
        assertTrue("download of " + video + " started; toasts " + shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size()
                + " latest " + ShadowToast.getTextOfLatestToast() + " " + AppStart.texts(detail), started);
        runServices();
        return detail;
    }

    /** The player plays the server's songs: their media as a device would find it. */
    static void serveMedia() throws Exception {
        State st = AppStart.backend().getState();
        for (Map<String, Object> s : st.all("songs")) {
            Map<String, Object> row = st.song(s, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.get("music").toString()),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(row.get("music_time").toString()), 100));
        }
    }

    /** Video tab > the video: its detail screen, once its data came. */
    static Activity openVideo(Activity tabs, String name) throws Exception {
        click(tabs.findViewById(R.id.ll_two));
        tap(tabs, name);
        Activity detail = AppStart.follow(tabs);
        assertNotNull("video detail", detail);
        assertShows(detail, name);
        assertTrue("video details shown", AppStart.waitFor(() -> AppStart.texts(detail).toString().contains("次播放"), 10000));
        return detail;
    }

    /** Taps ⋯ on the song's row; the popup shows over the same activity once the user's data came. */
    static Activity moreOf(Activity list, String song) throws Exception {
        click(row(list, song).findViewById(R.id.more_iv));
        assertShows(list, "下载");
        AppStart.letRepliesArrive(1500); // the popup asks for the user's data first
        return list;
    }

    /** A fresh tab screen on the mine page (as the back button would bring it). */
    static Activity mineTab() throws Exception {
        Activity tabs = AppStart.launch(TabsActivity.class, new Intent());
        click(tabs.findViewById(R.id.ll_five));
        return tabs;
    }

    /** Mine > 下载管理. */
    static Activity openDownloads(Activity mine) throws Exception {
        tap(mine, "下载管理");
        Activity manage = AppStart.follow(mine);
        assertNotNull("downloads screen", manage);
        return manage;
    }

    /** Runs the services the app started, as the system would: one instance per service class. */
    @SuppressWarnings("unchecked")
    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) { // a new test's application: its services start afresh
            SERVICES.clear();
            servicesOf = app;
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name;
            if (intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    continue;
                }
                name = info.serviceInfo.name;
            }
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
            ServiceController<? extends Service> controller = SERVICES.get(type);
            if (controller == null) {
                controller = Robolectric.buildService(type, intent).create();
                SERVICES.put(type, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    static void assertShows(final Activity activity, final String... texts) throws Exception {
        boolean shown = AppStart.waitFor(() -> AppStart.texts(activity).containsAll(java.util.Arrays.asList(texts)), 15000);
        assertTrue(String.join(", ", texts) + " in " + AppStart.texts(activity) + " toast " + ShadowToast.getTextOfLatestToast(), shown);
    }

    static boolean toastShown(final String text) throws Exception {
        return AppStart.waitFor(() -> ShadowToast.showedToast(text), 15000);
    }

    /** Taps the last-drawn visible view showing this text (once shown), or its nearest clickable parent. */
    static void tap(Activity activity, String text) throws Exception {
        assertShows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + AppStart.texts(activity), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** A tap: ButterKnife's debounced listeners take the next tap only once the main looper ran. */
    static void click(View view) {
        assertNotNull("view to tap", view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list row (child of a RecyclerView) that shows this text. */
    static View row(Activity activity, String text) throws Exception {
        assertShows(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + AppStart.texts(activity), view != null);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The last-drawn visible view with this id (the topmost popup's). */
    static View last(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = last(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getId() == id ? view : null;
    }

    /** The visible TextView showing exactly this text; the topmost (last drawn) one wins. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        return null;
    }
}
