package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.follow;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.followButton;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.home;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.item;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.login;
import static com.veldelor.cloudmusic.AppStart.seen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.State;

/** The rules of the discover home page (HomeFragment) that its jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DiscoverHomeTest {

    /** A musician can't follow themself: the server refuses, the screen says why and the button stays. */
    @Test
    public void followingYourselfIsRefused() throws Exception {
        Activity tabs = home();
        click(followButton(tabs, "林晚"));
        tabs = login(follow(tabs, LoginActivity.class), "13800000002");
        assertShows(tabs, "林晚");
        click(followButton(tabs, "林晚"));
        assertToast("不能关注自己");
        assertEquals("关注", followButton(tabs, "林晚").getText().toString());
    }

    /** Pulling the page down reloads the sections from the server: a song released since shows. */
    @Test
    public void pullToRefreshShowsWhatTheServerHasNow() throws Exception {
        Activity tabs = home();
        State state = AppStart.backend().getState();
        Map<String, Object> song = state.insert("songs", State.obj("uid", 2, "name", "新歌初登场", "singer", "林晚",
                "type", 1, "cat", "pop", "chinese", true, "img", "/media/img/s1.png", "music_time", 200000,
                "play_num", 0, "price", "0", "member_price", "0", "is_download", 2));
        try {
            assertTrue(!seen(tabs).contains("新歌初登场"));
            pull(tabs.findViewById(R.id.refreshLayout));
            assertShows(tabs, "新歌初登场");
        } finally {
            state.all("songs").remove(song);
        }
    }

    /** The first three musicians fill the grid; any more go to the list below it. */
    @Test
    public void musiciansBeyondThreeGoToTheList() throws Exception {
        State state = AppStart.backend().getState();
        Map<String, Object> user = AccountSteps.user(AccountSteps.newUser("is_musician", 1, "username", "新晋歌手"));
        try {
            Activity tabs = home();
            assertShows(tabs, "新晋歌手");
            RecyclerView grid = tabs.findViewById(R.id.recycler6);
            assertEquals(3, grid.getAdapter().getItemCount());
            assertTrue(item(tabs.findViewById(R.id.recycler6_2), "新晋歌手").isShown());
        } finally {
            state.all("users").remove(user);
        }
    }

    /** Drags the refresh layout down past its header and lets go. */
    static void pull(View layout) {
        drag(layout, 10, 60, 400, 900);
    }

    /** Drags a finger across the layout through the given heights and lets go. */
    static void drag(View layout, int... ys) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }
}
