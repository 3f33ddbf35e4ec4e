/*
 * Tests the 我喜欢 screen from the mine tab, with accounts made fresh for each test. A user with no
 * likes must see the empty view on both pages. After a liked song has played, 播放全部 on the reopened
 * screen must play the first liked song. Playback goes through LibraryJobsTest.runPlayer, which
 * hands the started PlayerService commands to the service; restore clears the recent plays and the
 * player queue that would otherwise carry over.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.playing;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.runPlayer;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.serveSongs;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.model.PlaySong;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.State;

/** 我喜欢 (MyLoveActivity with its 音乐 and 视频 pages). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryLoveTest {

    /**
     * The player's queue and the recent plays it fills the queue from outlive a test in this JVM: a song
     * played by one test leaves neither for the next.
     */
    @After
    public void restore() throws Exception {
        LibraryJobsTest.restoreServer();
        // Deletes every stored PlaySong row, the recent plays the queue is refilled from.
        DataBaseUtil.getInstanc().deleteAllDataSync(PlaySong.class, null);
        // An empty queue at position 0, so the next test's playback starts from nothing.
        PlayerService.getInstance().setMp3Infos(new ArrayList<>(), 0);
    }

    /** A user who liked nothing sees the empty view on both pages instead of a list. */
    @Test
    public void nothingLikedShowsTheEmptyViews() throws Exception {
        // A fresh account, so no like marks exist for it.
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "我喜欢"));
        Activity love = AppStart.follow(tabs);
        final List<Fragment> pages = ((AppCompatActivity) love).getSupportFragmentManager().getFragments();
        // Exactly two pages are expected, 音乐 and 视频; any other count fails here.
        assertTrue("two pages: " + pages, pages.size() == 2);
        // Passes only once every page shows list_no_data_lay and hides its recycler; the first
        // page not yet in that state makes the poll try again.
        assertTrue(AppStart.waitFor(() -> {
            for (Fragment page : pages) {
                if (page.getView().findViewById(R.id.list_no_data_lay).getVisibility() != View.VISIBLE
                        || page.getView().findViewById(R.id.recycler).getVisibility() != View.GONE) {
                    return false;
                }
            }
            return true;
        }, 10000));
    }

    /** 播放全部 on the music page opened again after one of its songs played: the first liked song plays. */
    @Test
    public void playAllOnTheReopenedPagePlaysTheFirstSong() throws Exception {
        serveSongs();
        String mobile = AccountSteps.newUser();
        int me = State.i(AccountSteps.user(mobile), "id");
        // These likes are added straight to the server, not through mark(), so restoreServer does
        // not remove them; they belong only to the account made above.
        AppStart.backend().getState().marks.add("like:" + me + ":1");
        AppStart.backend().getState().marks.add("like:" + me + ":3");
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "我喜欢"));
        Activity love = AppStart.follow(tabs);
        // Plays the second listed song first, so 播放全部 afterwards must go back to the start rather
        // than keep this one.
        tap(row(love, "霓虹节拍"));
        runPlayer(() -> playing("霓虹节拍"));
        // The screen is closed and opened again, so the play-all list comes from a new screen, not
        // the one that played the song.
        love.finish();
        tap(row(tabs, "我喜欢"));
        Activity again = AppStart.follow(tabs);
        assertShows(again, "晚风", "霓虹节拍");
        tap(again.findViewById(R.id.paly_ll));
        // peek leaves the intent queued, so runPlayer below still delivers it to the service.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        // The start intent's MSG extra must be 4001, the value the test expects for play-all.
        assertTrue("the player was told to play", start != null && start.getIntExtra("MSG", 0) == 4001);
        // The likes on songs 1 and 3 show as 晚风 and 霓虹节拍, so play-all must play 晚风 even though
        // 霓虹节拍 played last.
        runPlayer(() -> playing("晚风"));
    }
}
