package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.JiaShiActivity;
import com.veldelor.cloudmusic.ui.home.JuBaoActivity;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity1;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.veldelor.cloudmusic.utils.DownLoadFileUtils;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.wcy.lrcview.LrcView;
import server.State;

/** Playing songs in PlayerService and the player screen's jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerJobsTest {

    /** A song tapped in a list plays; the mini bar and the player screen show it; the controls act on the queue. */
    @Test
    public void playASongFromAListAndControlIt() throws Exception {
        List<String> songs = newSongs();
        String first = songs.get(0);
        String second = songs.get(1);
        Activity player = player(AppStart.startToTabs(), first);
        tap(player, R.id.play_iv);
        until(() -> !playing());
        tap(player, R.id.play_iv);
        until(() -> playing());

        seek(player, 60000);
        until(() -> position() >= 60000);

        tap(player, R.id.xia_iv);
        until(() -> text(player, R.id.title_tv).equals(second));
        tap(player, R.id.shang_iv);
        until(() -> text(player, R.id.title_tv).equals(first));

        tap(player, R.id.sunxu_iv);
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        tap(player, R.id.xia_iv);
        until(() -> playing() && songs.contains(text(player, R.id.title_tv)));
        tap(player, R.id.sunxu_iv);
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        String current = text(player, R.id.title_tv);
        tap(player, R.id.xia_iv);
        until(() -> playing() && text(player, R.id.title_tv).equals(current));
        tap(player, R.id.sunxu_iv);
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());

        tap(player, R.id.more_iv);
        String row = singer(songs.get(2)) + "-" + songs.get(2);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(player).contains(row), 2000));
        tapText(player, row);
        until(() -> text(player, R.id.title_tv).equals(songs.get(2)));
    }

    /** The song's .lrc comes from the server; the lyric line follows the position, also after a drag of the lyrics. */
    @Test
    public void readTheSyncedLyrics() throws Exception {
        String song = newSongs().get(0);
        String[] lines = State.s(song(song), "lyric").split("\n");
        Activity player = player(AppStart.startToTabs(), song);
        tap(player, R.id.play_fl);
        assertEquals(View.VISIBLE, view(player, R.id.Lrc_view2).getVisibility());
        until(() -> text(player, R.id.lrc_tv).equals(lines[0]));

        LrcView lrc = (LrcView) view(player, R.id.lrc_view_full);
        // a frame drawn, as on a device: the lyric view lays its lines out when it draws
        lrc.draw(new Canvas(Bitmap.createBitmap(lrc.getWidth(), lrc.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = lrc.getWidth() / 2f;
        float y = lrc.getHeight() / 2f;
        touch(lrc, MotionEvent.ACTION_DOWN, x, y);
        touch(lrc, MotionEvent.ACTION_MOVE, x, y - 20);
        touch(lrc, MotionEvent.ACTION_MOVE, x, -5000);
        touch(lrc, MotionEvent.ACTION_UP, x, -5000);
        touch(lrc, MotionEvent.ACTION_DOWN, lrc.getWidth() - 5, y);
        touch(lrc, MotionEvent.ACTION_UP, lrc.getWidth() - 5, y);
        long last = (lines.length - 1) * Math.max(1000, State.i(song(song), "music_time") / lines.length);
        until(() -> position() >= last && text(player, R.id.lrc_tv).equals(lines[lines.length - 1]));
    }

    /**
     * The quality label (type_tv: 标准) opens the tiers the server has for the song; HQ plays the song's HQ file.
     * iniView hides type_tv for every song (in every copy of the player screen), so the test taps the hidden label.
     */
    @Test
    public void switchTheAudioQuality() throws Exception {
        String song = null;
        for (String name : newSongs()) {
            if (song == null && !"".equals(AppStart.backend().getState().song(song(name), 0).get("music_HQ"))) {
                song = name;
            }
        }
        final String hq = AppStart.backend().getState().song(song(song), 0).get("music_HQ").toString();
        Activity player = player(AppStart.startToTabs(), song);
        until(() -> text(player, R.id.type_tv).equals("标准"));
        tap(player, R.id.type_tv);
        assertTrue(AppStart.texts(player).containsAll(Arrays.asList("标准音质", "HQ音质")));
        tapText(player, "HQ音质");
        until(() -> text(player, R.id.type_tv).equals("HQ") && DataSource.toDataSource(hq).equals(shadowOf(player()).getDataSource())
                && playing());
    }

    /** Driving mode (驾驶) shows the playing song with large controls: like, next, pause. */
    @Test
    public void driveWithTheLargeControls() throws Exception {
        List<String> songs = newSongs();
        Activity player = player(AccountSteps.login(), songs.get(0));
        tap(player, R.id.jiashi_ll);
        final Activity drive = AppStart.follow(player);
        assertTrue("" + drive, drive instanceof JiaShiActivity);
        assertEquals(songs.get(0), text(drive, R.id.name_tv));
        assertEquals(singer(songs.get(0)), text(drive, R.id.sanger_tv));
        until(() -> image(drive, R.id.play_iv) == R.drawable.music_play);
        settle();

        boolean liked = liked(songs.get(0));
        tap(drive, R.id.like_iv);
        until(() -> ShadowToast.showedToast(liked ? "取消喜欢成功" : "添加喜欢成功"));
        until(() -> image(drive, R.id.like_iv) == (liked ? R.drawable.like : R.drawable.like_yes));
        assertEquals(!liked, liked(songs.get(0)));

        tap(drive, R.id.xia_iv);
        until(() -> playing() && text(drive, R.id.name_tv).equals(songs.get(1)));
        tap(drive, R.id.play_iv);
        until(() -> !playing() && image(drive, R.id.play_iv) == R.drawable.play_zanting);
    }

    /** 喜欢 in the like popup adds the song to the user's likes on the server, and a second time takes it out. */
    @Test
    public void likeASongAndUnlikeIt() throws Exception {
        String song = newSongs().get(0);
        boolean liked = liked(song);
        Activity player = player(AccountSteps.login(), song);
        until(() -> image(player, R.id.like_iv) == (liked ? R.drawable.like_yes : R.drawable.like));
        settle();

        tap(player, R.id.like_ll);
        tap(player, R.id.xihuan_ll);
        until(() -> ShadowToast.showedToast(liked ? "取消喜欢成功" : "添加喜欢成功")
                && image(player, R.id.like_iv) == (liked ? R.drawable.like : R.drawable.like_yes));
        assertEquals(!liked, liked(song));

        tap(player, R.id.like_ll);
        tap(player, R.id.xihuan_ll);
        until(() -> ShadowToast.showedToast(liked ? "添加喜欢成功" : "取消喜欢成功")
                && image(player, R.id.like_iv) == (liked ? R.drawable.like_yes : R.drawable.like));
        assertEquals(liked, liked(song));
    }

    /** The song's comments; a new one with an emoji; like, reply to and delete it; report another's. */
    @Test
    public void commentOnASong() throws Exception {
        String song = songWithComments();
        Activity player = player(AccountSteps.login(), song);
        tap(player, R.id.pinlun_ll);
        final Activity comments = AppStart.follow(player);
        assertTrue("" + comments, comments instanceof MusicCommentActivity1);
        String other = State.s(AppStart.backend().getState().where("comments", "topic_id", song(song).get("id"), "cid", 0).get(0), "content");
        assertTrue(AppStart.texts(comments).toString(), AppStart.waitFor(() -> AppStart.texts(comments).contains(other), 10000));

        type(comments, R.id.pl_ed, "真好听");
        tap(comments, R.id.biaoqing_iv);
        GridView emoji = (GridView) view(comments, R.id.emoji_grid);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        emoji.performItemClick(null, 1, 1);
        assertEquals("真好听f001", text(comments, R.id.pl_ed));
        tap(comments, R.id.send_tv);
        until(() -> ShadowToast.showedToast("评论成功") && AppStart.texts(comments).contains("真好听f001"));

        rowOf(comments, "真好听f001").findViewById(R.id.xihuan_ll).performClick();
        until(() -> ShadowToast.showedToast("点赞成功") && "1".equals(rowText(comments, "真好听f001", R.id.xihuanNum_tv)));

        tapText(comments, "真好听f001");
        final Activity detail = AppStart.follow(comments);
        assertTrue("" + detail, detail instanceof VideoCommentDetailActivity);
        type(detail, R.id.pl_ed, "谢谢");
        tap(detail, R.id.send_tv);
        until(() -> AppStart.texts(detail).contains("谢谢"));

        assertEquals("举报", rowText(comments, other, R.id.jubao_tv));
        rowOf(comments, other).findViewById(R.id.jubao_tv).performClick();
        assertTrue("" + shadowOf(comments).peekNextStartedActivity(), AppStart.follow(comments) instanceof JuBaoActivity);
        assertEquals("删除", rowText(comments, "真好听f001", R.id.jubao_tv));
        rowOf(comments, "真好听f001").findViewById(R.id.jubao_tv).performClick();
        until(() -> ShadowToast.showedToast("删除成功") && !AppStart.texts(comments).contains("真好听f001"));
    }

    /** 分享 > 微信: the share stand-in can't share, so the popup closes on the player and nothing is forwarded. */
    @Test
    public void shareASong() throws Exception {
        String song = newSongs().get(0);
        int shares = State.i(song(song), "share_num");
        Activity player = player(AccountSteps.login(), song);
        tap(player, R.id.share_iv);
        assertTrue(own(player.getWindow().getDecorView(), R.id.wx_ll) != null);
        tap(player, R.id.wx_ll);
        until(() -> own(player.getWindow().getDecorView(), R.id.wx_ll) == null);
        assertEquals(song, text(player, R.id.title_tv));
        assertEquals(shares, State.i(song(song), "share_num"));
    }

    /** The notification shows the playing song; its play button pauses and resumes, its next button plays the next song. */
    @Test
    public void controlPlaybackFromTheNotification() throws Exception {
        List<String> songs = newSongs();
        Activity list = openNewSongs(AppStart.startToTabs());
        tapText(list, songs.get(0));
        until(() -> playing() && notificationText(R.id.tv_song_name).equals(songs.get(0)));

        tapNotification(R.id.play_iv);
        until(() -> !playing());
        listen(1500); // the tab screen learns of the pause from the service's next progress tick
        tapNotification(R.id.play_iv);
        until(() -> playing());
        tapNotification(R.id.next_iv);
        until(() -> playing() && notificationText(R.id.tv_song_name).equals(songs.get(1))
                && AppStart.texts(list).contains(singer(songs.get(1)) + " - " + songs.get(1)));
    }

    // ---- steps ----

    /**
     * From the start: Home > 新歌推荐 > the song's row; once it plays and the mini bar shows it, the bar opens the
     * player, returned once it shows the song and its details from the server (the comment count).
     */
    static Activity player(Activity tabs, String song) throws Exception {
        Activity list = openNewSongs(tabs);
        ((RecyclerView) view(list, R.id.recycler)).scrollToPosition(newSongs().indexOf(song));
        AppStart.passTime(100);
        tapText(list, song);
        until(() -> playing() && AppStart.texts(list).contains(singer(song) + " - " + song));
        tap(list, R.id.ll);
        final Activity player = AppStart.follow(list);
        assertTrue("" + player, player instanceof PlayMusicActivity);
        until(() -> text(player, R.id.title_tv).equals(song) && text(player, R.id.name_tv).equals(singer(song))
                && text(player, R.id.num_tv).length() > 0);
        return player;
    }

    static boolean liked(String song) throws Exception {
        return AppStart.backend().getState().has("like", 1, song(song).get("id"));
    }

    /** A song of the new songs list that has comments on the server. */
    static String songWithComments() throws Exception {
        for (String name : newSongs()) {
            if (!AppStart.backend().getState().where("comments", "topic_id", song(name).get("id"), "cid", 0).isEmpty()) {
                return name;
            }
        }
        throw new AssertionError("no song with comments");
    }

    /** The notification's view as the system draws it. */
    static View notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull("notification", notification);
        return notification.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
    }

    static String notificationText(int id) {
        return ((TextView) notification().findViewById(id)).getText().toString();
    }

    static void tapNotification(int id) {
        notification().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The drawable resource the image view shows. */
    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) view(activity, id)).getDrawable()).getCreatedFromResId();
    }

    /** The list row showing this text. */
    static View rowOf(Activity activity, String text) {
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        assertNotNull(text + " in " + AppStart.texts(activity), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String rowText(Activity activity, String text, int id) {
        return ((TextView) rowOf(activity, text).findViewById(id)).getText().toString();
    }

    /** Drags the progress bar to the position, as a user does. */
    static void seek(Activity player, int millis) {
        SeekBar bar = (SeekBar) view(player, R.id.lrcseekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(millis);
        listener.onStopTrackingTouch(bar);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    private static ServiceController<PlayerService> service;

    /**
     * A fresh start for each test: no player service yet; no screens of earlier tests left on the app's event
     * bus; one storage for the whole run, as a device has (DownLoadFileUtils keeps the storage path it read
     * first and saves the lyrics there, while Robolectric gives each test a storage of its own); the backend's
     * songs known to the media player.
     */
    @Before
    public void freshStart() throws Exception {
        fresh();
    }

    static void fresh() throws Exception {
        service = null;
        Field subjects = RxManager.class.getDeclaredField("SUBJECTS");
        subjects.setAccessible(true);
        ((Map<?, ?>) subjects.get(null)).clear();
        Field path = DownLoadFileUtils.class.getDeclaredField("mSDPath");
        path.setAccessible(true);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get((String) path.get(null)));
        State st = AppStart.backend().getState();
        for (Map<String, Object> s : st.all("songs")) {
            Map<String, Object> row = st.song(s, 0);
            int millis = Integer.parseInt(row.get("music_time").toString());
            for (String key : new String[]{"music", "music_HQ"}) {
                String url = row.get(key).toString();
                if (!url.isEmpty()) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 100));
                }
            }
        }
    }

    /** Home > 新歌推荐 > the new songs list, once it shows the server's songs. */
    static Activity openNewSongs(Activity tabs) throws Exception {
        tap(tabs, R.id.newMusic_tv);
        final Activity list = AppStart.follow(tabs);
        assertTrue("" + list, list instanceof NewSongMoreActivity);
        AppStart.letRepliesArrive(0);
        assertTrue(AppStart.texts(list).toString(), AppStart.waitFor(() -> AppStart.texts(list).size() > 3, 10000));
        return list;
    }

    /** The server's new songs, newest first, as the new songs list shows them. */
    static List<String> newSongs() throws Exception {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> s : State.sorted(AppStart.backend().getState().all("songs"), "create_time", true)) {
            if (State.i(s, "type") == 1) {
                names.add(State.s(s, "name"));
            }
        }
        return names;
    }

    static String singer(String song) throws Exception {
        return State.s(song(song), "singer");
    }

    /** The server's record of the song with this name. */
    static Map<String, Object> song(String name) throws Exception {
        for (Map<String, Object> s : AppStart.backend().getState().all("songs")) {
            if (State.s(s, "name").equals(name)) {
                return s;
            }
        }
        throw new AssertionError(name);
    }

    /** Lets the started PlayerService commands reach the service, as the system would, until the check holds. */
    static void until(AppStart.Check check) throws Exception {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast() + ", playing " + playing() + ", source "
                + (service == null ? null : shadowOf(player()).getDataSource()), AppStart.waitFor(() -> {
            runService();
            AppStart.passTime(300);
            return check.ok();
        }, 10000));
    }

    /** Lets the service's first progress broadcast reach the screen and the like state it asks for come back. */
    static void settle() throws Exception {
        listen(1500);
        until(() -> UserApi.getClient().dispatcher().runningCallsCount() == 0);
    }

    /** Lets the song play on for a while, as a user listening would. */
    static void listen(long millis) {
        for (long t = 0; t < millis; t += 100) {
            runService();
            AppStart.passTime(100);
        }
    }

    static void runService() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (!PlayerService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(PlayerService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    static boolean playing() {
        return service != null && service.get().isPlaying();
    }

    static int position() throws Exception {
        return player().getCurrentPosition();
    }

    /** The service's media player. */
    static MediaPlayer player() throws Exception {
        Field f = PlayerService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Types the text as a user does, the cursor ending after it. */
    static void type(Activity activity, int id, String text) {
        EditText edit = (EditText) view(activity, id);
        edit.setText(text);
        edit.setSelection(text.length());
    }

    static void tap(Activity activity, int id) {
        view(activity, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen's own view with this id (not one of a list's rows). */
    static View view(Activity activity, int id) {
        View found = own(activity.getWindow().getDecorView(), id);
        assertNotNull(activity.getResources().getResourceEntryName(id), found);
        return found;
    }

    static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text, through the nearest parent that takes taps. */
    static void tapText(Activity activity, String text) {
        try {
            AppStart.waitFor(() -> AppStart.find(activity.getWindow().getDecorView(), text, false) != null, 10000);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        assertNotNull(text + " in " + AppStart.texts(activity), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
