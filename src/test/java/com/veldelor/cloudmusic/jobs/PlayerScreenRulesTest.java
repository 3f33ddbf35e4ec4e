/*
 * Drives the full player screen and its queue from the app's start. It covers the ends of the
 * list, a song running out in order and in single-song loop, login prompts, dropping queue rows,
 * an empty queue, a song with no audio, and the second player screen. Most tests open the player
 * on a song through PlayerJobsTest.player, tap its controls, and read titles, toasts and the
 * service's state. Song lengths and ids come from the stub server's records through song(), so
 * they match the data the app is served.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.listen;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.newSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.openNewSongs;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.player;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.position;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.rowOf;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.seek;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.singer;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.song;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tapText;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.text;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity1;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.State;

/** The rules of the player screen (PlayMusicActivity) and its queue, as the player jobs rest on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerScreenRulesTest {

    @Before
    public void freshStart() throws Exception {
        PlayerJobsTest.fresh();
    }

    @Test
    public void previousAtTheFirstSongInOrderSaysThereIsNone() throws Exception {
        String first = newSongs().get(0);
        Activity player = player(AppStart.startToTabs(), first);
        // shang_iv is previous; on the first song of the list it only shows the no-previous-song
        // toast.
        tap(player, R.id.shang_iv);
        assertEquals("没有上一首了", ShadowToast.getTextOfLatestToast());
        // After 1.5 s of playback the title must still be the first song, which shows the tap did
        // not move on.
        listen(1500);
        assertEquals(first, text(player, R.id.title_tv));
    }

    @Test
    public void nextAtTheLastSongInOrderWrapsToTheFirst() throws Exception {
        List<String> songs = newSongs();
        Activity player = player(AppStart.startToTabs(), songs.get(songs.size() - 1));
        // On the last song, xia_iv (next) shows no toast. It starts the first song again, and the
        // test passes once that song is playing and titled.
        tap(player, R.id.xia_iv);
        until(() -> playing() && text(player, R.id.title_tv).equals(songs.get(0)));
    }

    @Test
    public void aSongThatEndsIsFollowedByTheNextInOrderAndPlaysAgainInSingleMode() throws Exception {
        List<String> songs = newSongs();
        Activity player = player(AppStart.startToTabs(), songs.get(0));
        // The seek lands 500 ms before the first song's music_time from its server record. For a
        // 240000 ms song that is 239500, so the song ends soon and the next one in list order
        // follows.
        seek(player, State.i(song(songs.get(0)), "music_time") - 500);
        until(() -> playing() && text(player, R.id.title_tv).equals(songs.get(1)));

        // Two taps step the play mode twice, and the toast after the second must name single-song
        // loop.
        tap(player, R.id.sunxu_iv);
        tap(player, R.id.sunxu_iv);
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        int end = State.i(song(songs.get(1)), "music_time") - 500;
        seek(player, end);
        // A position more than 60 s before end can only come from a song starting over. The title
        // check after it proves that song was the second one again and not the third.
        until(() -> playing() && position() < end - 60000);
        assertEquals(songs.get(1), text(player, R.id.title_tv));
    }

    @Test
    public void likeAndShareAskForLoginWhenLoggedOut() throws Exception {
        Activity player = player(AppStart.startToTabs(), newSongs().get(0));
        tap(player, R.id.like_ll);
        // AppStart.follow returns the screen a tap started, and with no one logged in both like
        // and share must lead to LoginActivity.
        assertTrue(AppStart.follow(player) instanceof LoginActivity);
        tap(player, R.id.share_iv);
        assertTrue(AppStart.follow(player) instanceof LoginActivity);
    }

    @Test
    public void theQueueKeepsThePlayingSongAndDropsAnother() throws Exception {
        List<String> songs = newSongs();
        Activity player = player(AppStart.startToTabs(), songs.get(0));
        tap(player, R.id.more_iv);
        // The queue shows its size in brackets, for example "(10)" for ten new songs. On failure
        // the assert message lists every text on screen.
        assertTrue(AppStart.texts(player).toString(), AppStart.texts(player).contains("(" + songs.size() + ")"));
        // Rows are found by "singer-title". Clicking a row's add_iv is what drops that row, which
        // is why the playing row answers with the cannot-delete toast.
        rowOf(player, singer(songs.get(0)) + "-" + songs.get(0)).findViewById(R.id.add_iv).performClick();
        assertEquals("当前歌曲正在播放，无法删除", ShadowToast.getTextOfLatestToast());
        String other = singer(songs.get(2)) + "-" + songs.get(2);
        rowOf(player, other).findViewById(R.id.add_iv).performClick();
        // After 200 ms the count must have fallen by one and the dropped row's text must be gone.
        listen(200);
        assertTrue(AppStart.texts(player).contains("(" + (songs.size() - 1) + ")"));
        assertFalse(AppStart.texts(player).contains(other));
    }

    /** A row above the playing song dropped from the queue: the playing song still can't be dropped. */
    @Test
    public void theQueueStillKeepsThePlayingSongAfterARowAboveIsDropped() throws Exception {
        List<String> songs = newSongs();
        // The player starts on the third song, so dropping the first row shifts the playing song
        // up one place in the queue before the rule is checked again.
        Activity player = player(AppStart.startToTabs(), songs.get(2));
        tap(player, R.id.more_iv);
        rowOf(player, singer(songs.get(0)) + "-" + songs.get(0)).findViewById(R.id.add_iv).performClick();
        listen(200);
        // Clearing the toasts makes sure the asserted toast comes from the second click and not
        // from anything the first one showed.
        ShadowToast.reset();
        rowOf(player, singer(songs.get(2)) + "-" + songs.get(2)).findViewById(R.id.add_iv).performClick();
        assertEquals("当前歌曲正在播放，无法删除", ShadowToast.getTextOfLatestToast());
        // The count is still one below the list size, so the playing song was not dropped as well.
        assertTrue(AppStart.texts(player).contains("(" + (songs.size() - 1) + ")"));
    }

    /** Opened from the tab bar with nothing queued, the player takes a drag of its progress bar and plays nothing. */
    @Test
    public void aDragWithNothingQueuedPlaysNothing() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // The list that getMp3Infos returns is cleared before tab ll_three opens the player.
        PlayerService.getInstance().getMp3Infos().clear();
        tap(tabs, R.id.ll_three);
        Activity player = AppStart.follow(tabs);
        assertTrue("" + player, player instanceof PlayMusicActivity);
        // A 1000 ms drag with an empty queue must not start playback.
        seek(player, 1000);
        assertFalse(playing());
    }

    /** A song the server gives no audio for is not played: the list says so. */
    @Test
    public void aSongWithoutAudioIsNotPlayed() throws Exception {
        String first = newSongs().get(0);
        Map<String, Object> record = song(first);
        // Only for this test, the server record gets an empty music_src. The finally block removes
        // the key again, so later tests see the record as it was.
        record.put("music_src", "");
        try {
            Activity list = openNewSongs(AppStart.startToTabs());
            tapText(list, first);
            // The test waits until the play-failed toast has been shown, then checks that nothing
            // plays.
            until(() -> ShadowToast.showedToast("歌曲播放失败"));
            assertFalse(playing());
        } finally {
            record.remove("music_src");
        }
    }

    /** Opened for a song the server doesn't know, the second player screen shows the server's message. */
    @Test
    public void theSecondPlayerShowsTheMessageForAnUnknownSong() throws Exception {
        AppStart.startToTabs();
        // Clearing toasts after startup ensures the asserted toast comes from PlayMusicActivity1
        // itself.
        ShadowToast.reset();
        AppStart.launch(PlayMusicActivity1.class, new Intent().putExtra("type", 1).putExtra("id", "999999"));
        // letRepliesArrive(0) lets the server's reply for id 999999 reach the screen before the
        // toast is read.
        AppStart.letRepliesArrive(0);
        assertEquals("歌曲不存在", ShadowToast.getTextOfLatestToast());
    }

    /** The second player screen, once opened for a song and closed, no longer hears the player. */
    @Test
    public void aClosedSecondPlayerStopsHearingThePlayer() throws Exception {
        AppStart.startToTabs();
        // The id comes from the first new song's server record, so the screen opens on a song the
        // server knows.
        String id = String.valueOf(State.i(song(newSongs().get(0)), "id"));
        ActivityController<PlayMusicActivity1> player =
                Robolectric.buildActivity(PlayMusicActivity1.class, new Intent().putExtra("type", 1).putExtra("id", id)).setup();
        AppStart.close(player);
        // listening must report nothing of PlayMusicActivity1 still attached to the player after
        // it closes.
        assertEquals("[]", listening(PlayMusicActivity1.class).toString());
    }
}
