/*
 * Checks two rules of a song's comments screen under Robolectric: an empty comment is refused with
 * a toast and adds nothing to the backend, and sending or liking while logged out opens the login
 * screen. Each test resets shared state through PlayerJobsTest.fresh, then picks a new song that
 * has top-level comments (cid 0) on the backend. It reaches the screen through the player, and the
 * backend's comment table is read directly to compare counts.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.player;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.rowOf;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.song;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.songWithComments;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.PlayerJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity1;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** The rules of a song's comments screen (MusicCommentActivity1), as the song comments job rests on them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayerCommentRulesTest {

    @Before
    public void freshStart() throws Exception {
        PlayerJobsTest.fresh();
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        String song = songWithComments();
        // The count is taken before logging in and opening the screen, so anything the app sends
        // later shows up as a difference.
        int before = comments();
        Activity comments = comments(AccountSteps.login(), song);
        tap(comments, R.id.send_tv);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Gives replies 500 ms to arrive, so a request sent despite the toast would reach the
        // backend before the count is compared.
        AppStart.letRepliesArrive(500);
        assertEquals(before, comments());
    }

    @Test
    public void sendingAndLikingAskForLoginWhenLoggedOut() throws Exception {
        String song = songWithComments();
        // The content of the song's first top-level comment, matched by topic_id against the
        // song's id.
        String other = State.s(AppStart.backend().getState().where("comments", "topic_id", song(song).get("id"), "cid", 0).get(0), "content");
        Activity comments = comments(AppStart.startToTabs(), song);
        // Waiting for that text makes sure the list has loaded before one of its rows is used.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(comments).contains(other), 10000));
        type(comments, R.id.pl_ed, "好");
        tap(comments, R.id.send_tv);
        assertTrue(AppStart.follow(comments) instanceof LoginActivity);
        rowOf(comments, other).findViewById(R.id.xihuan_ll).performClick();
        assertTrue(AppStart.follow(comments) instanceof LoginActivity);
    }

    /** The player's 评论 of the song: its comments screen. */
    private static Activity comments(Activity tabs, String song) throws Exception {
        Activity player = player(tabs, song);
        tap(player, R.id.pinlun_ll);
        Activity comments = AppStart.follow(player);
        assertTrue("" + comments, comments instanceof MusicCommentActivity1);
        return comments;
    }

    /**
     * Counts the comments of every topic, not only this song's, so any new row changes the total.
     */
    private static int comments() throws Exception {
        return AppStart.backend().getState().all("comments").size();
    }
}
