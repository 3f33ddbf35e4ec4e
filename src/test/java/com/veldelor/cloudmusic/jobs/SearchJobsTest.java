package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertPage;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.follow;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.home;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.page;
import static com.veldelor.cloudmusic.AppStart.seen;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.tab;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.tapInPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.SearchActivity;
import com.veldelor.cloudmusic.ui.home.SearchLyricActivity;
import com.veldelor.cloudmusic.ui.home.SearchLyricResultActivity;
import com.veldelor.cloudmusic.ui.home.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The search jobs, each from the program's start through the app's own
 * screens against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchJobsTest {

    /** A keyword finds songs, accompaniments, videos and playlists; the keywords are kept, and cleared. */
    @Test
    public void searchByKeywordWithHistory() throws Exception {
        Activity tabs = home();
        Activity result = search(openSearch(tabs), "林晚", SearchResultActivity.class);
        assertPage(result, "晚风", "夏天的信");
        tab(result, "伴奏");
        assertPage(result, "晚风（伴奏）");
        tab(result, "视频");
        assertPage(result, "晚风 MV");
        Activity search = openSearch(tabs);
        assertShows(search, "林晚");
        result = search(search, "民谣", SearchResultActivity.class);
        tab(result, "歌单");
        assertPage(result, "深夜民谣");
        tapInPage(result, "深夜民谣");
        assertShows(follow(result, NewSongMoreActivity.class), "深夜民谣", "晚风", "黄河谣");
        search = openSearch(tabs);
        assertShows(search, "民谣", "林晚");
        click(search.findViewById(R.id.del_iv));
        assertTrue(!seen(search).contains("林晚"));
        search.finish();
        assertTrue(!seen(openSearch(tabs)).contains("民谣"));
    }

    /** Lyrics find the songs that sing them, and scores the accompaniments; a result plays. */
    @Test
    public void searchByLyricsAndOpenAResult() throws Exception {
        Activity tabs = home();
        Activity lyrics = DiscoverJobsTest.open(tabs, "歌词搜索", SearchLyricActivity.class);
        Activity result = search(lyrics, "风", SearchLyricResultActivity.class);
        assertPage(result, "晚风", "夏天的信");
        assertTrue(!page(result).contains("山丹丹"));
        tapInPage(result, "夏天的信");
        follow(result, PlayMusicActivity.class);
        assertEquals("夏天的信", PlayerService.getInstance().getMp3Info().musicName);
        tab(result, "曲谱");
        assertPage(result, "晚风（伴奏）");
    }

    /** The search and lyric results, once closed, no longer hear the player. */
    @Test
    public void closedResultsStopHearingThePlayer() throws Exception {
        Activity tabs = home();
        searchAndClose(openSearch(tabs), "林晚");
        searchAndClose(DiscoverJobsTest.open(tabs, "歌词搜索", SearchLyricActivity.class), "风");
        assertEquals("[]", listening(SearchResultActivity.class, SearchLyricResultActivity.class).toString());
    }

    /** Opens the search screen from the home page's search bar. */
    static Activity openSearch(Activity tabs) throws Exception {
        click(tabs.findViewById(R.id.search_fl));
        return follow(tabs, SearchActivity.class);
    }

    /** Types the keyword and taps search; the search screen closes on the results it opened. */
    static Activity search(Activity search, String keyword, Class<? extends Activity> results) throws Exception {
        ((EditText) search.findViewById(R.id.et_screen_search)).setText(keyword);
        click(search.findViewById(R.id.btn_search));
        assertTrue(search.isFinishing());
        return follow(search, results);
    }

    /** Types the keyword, taps search and, once the results have come, ends the screen that shows them. */
    static void searchAndClose(Activity search, String keyword) throws Exception {
        ((EditText) search.findViewById(R.id.et_screen_search)).setText(keyword);
        click(search.findViewById(R.id.btn_search));
        AppStart.close(AppStart.followController(search));
    }
}
