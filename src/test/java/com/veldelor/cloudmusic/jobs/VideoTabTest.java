/*
 * Drives the video tab under Robolectric against the test backend's State. Each test changes that
 * State around opening the tab, then polls the page the view pager now shows until it reflects the
 * change. Rows a test inserts are removed in a finally block so that later tests see the State as
 * it was.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.VideoJobsTest.assertShows;
import static com.veldelor.cloudmusic.AppStart.seen;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.shownPage;
import static com.veldelor.cloudmusic.jobs.VideoJobsTest.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.State;

/** The rules of the video tab's lists (VideoFragment, VideoListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class VideoTabTest {

    /** A category the server holds no videos for shows the no-data view instead of the list. */
    @Test
    public void emptyCategoryShowsNoData() throws Exception {
        State state = AppStart.backend().getState();
        // The category goes into the State before the tabs open, so the tab strip is built with
        // it.
        Map<String, Object> cate = state.insert("video_cates", State.obj("name", "空分类"));
        try {
            final Activity tabs = VideoJobsTest.videoTab(AppStart.startToTabs());
            // Both the new category and a video title must show before the tap, so the later
            // absence of 晚风 MV comes from the switch and not from a list that had not loaded yet.
            assertShows(tabs, "空分类", "晚风 MV");
            tap(tabs, "空分类");
            boolean empty = AppStart.waitFor(() -> {
                View page = shownPage(tabs, R.id.view_pager);
                // Only the page the pager now shows is checked: the no-data layout must be visible
                // and the recycler gone, read afresh on each poll within the 10 s limit.
                return page != null && page.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE
                        && page.findViewById(R.id.recycler).getVisibility() == View.GONE;
            }, 10000);
            assertTrue("no-data view shown: " + seen(tabs), empty && !seen(tabs).contains("晚风 MV"));
        } finally {
            state.all("video_cates").remove(cate);
        }
    }

    /** Pulling a category's list down reloads it, showing a video the server got since. */
    @Test
    public void pullToRefreshShowsNewVideos() throws Exception {
        State state = AppStart.backend().getState();
        Activity tabs = VideoJobsTest.videoTab(AppStart.startToTabs());
        tap(tabs, "舞蹈");
        assertShows(tabs, "Midnight Run Dance");
        // System.nanoTime makes the title unique, so a row left by another run cannot match it.
        String name = "新舞蹈 " + System.nanoTime();
        // cate_id 3 must be the category shown as 舞蹈, or the reloaded list would not hold this
        // video.
        Map<String, Object> video = state.insert("videos", State.obj("uid", 3, "name", name, "cover", "/media/img/v104.png",
                "video_time", 60000, "cate_id", 3, "play_num", 0, "select", false, "is_download", 3, "price", "0"));
        try {
            // The video is already in the State but not on screen, so its later appearance comes
            // from the pull and not from the first load.
            assertTrue(!seen(tabs).contains(name));
            VideoJobsTest.pullDown(shownPage(tabs, R.id.view_pager).findViewById(R.id.refreshLayout));
            assertShows(tabs, name, "Midnight Run Dance");
        } finally {
            state.all("videos").remove(video);
        }
    }
}
