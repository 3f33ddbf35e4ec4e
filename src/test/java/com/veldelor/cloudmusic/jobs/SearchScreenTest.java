/*
 * Checks the rules the search jobs rest on: blank keywords refused, kept keywords ordered and
 * reused, Chinese-only tabs, and the no-match view. Each test starts from home() and opens search
 * screens through the SearchJobsTest helpers, which also check that searching finishes the search
 * screen. Two private helpers press the keyboard's search key and read the kept keywords back from
 * the doctor_comment_level list. The order of that list's rows is the order the screen offers the
 * keywords.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertPage;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertShows;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.assertToast;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.click;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.follow;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.home;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.open;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.page;
import static com.veldelor.cloudmusic.AppStart.seen;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.tab;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.tap;
import static com.veldelor.cloudmusic.jobs.SearchJobsTest.openSearch;
import static com.veldelor.cloudmusic.jobs.SearchJobsTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.home.SearchLyricActivity;
import com.veldelor.cloudmusic.ui.home.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the search screens (SearchActivity, its results) that the search jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchScreenTest {

    /** An empty keyword is refused, by the button and by the keyboard's search key, and nothing is kept. */
    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        Activity tabs = home();
        Activity search = openSearch(tabs);
        EditText field = search.findViewById(R.id.et_screen_search);
        // Three spaces count as an empty keyword.
        field.setText("   ");
        click(search.findViewById(R.id.btn_search));
        // The button and the keyboard key refuse with different toasts, and each is asserted
        // separately.
        assertToast("请输入搜索内容");
        searchKey(search, "   ");
        assertToast("请输入搜索关键词");
        assertFalse(search.isFinishing());
        // No screen may have been started by either refused attempt.
        assertNull(shadowOf(search).getNextStartedActivity());
        search.finish();
        // A new search screen with no rows in its kept-keyword list shows the blank attempts were
        // not stored.
        assertEquals(0, ((ViewGroup) openSearch(tabs).findViewById(R.id.doctor_comment_level)).getChildCount());
    }

    /** The keyboard's search key searches too; a repeated keyword comes first, kept once. */
    @Test
    public void aRepeatedKeywordIsKeptOnceAndFirst() throws Exception {
        Activity tabs = home();
        search(openSearch(tabs), "晚风", SearchResultActivity.class);
        search(openSearch(tabs), "阿杰", SearchResultActivity.class);
        Activity search = openSearch(tabs);
        // After "晚风" and then "阿杰", searching "晚风" again by the key must give the kept list ["晚风",
        // "阿杰"]. The repeat moves to the front and appears only once.
        searchKey(search, "晚风");
        assertTrue(search.isFinishing());
        assertPage(follow(search, SearchResultActivity.class), "晚风", "林晚-晚风");
        assertEquals(Arrays.asList("晚风", "阿杰"), keywords(openSearch(tabs)));
    }

    /** A kept keyword searches again when tapped, and the lyric search offers the same keywords. */
    @Test
    public void aKeptKeywordSearchesAgainFromEitherSearch() throws Exception {
        Activity tabs = home();
        search(openSearch(tabs), "阿杰", SearchResultActivity.class);
        Activity lyrics = open(tabs, "歌词搜索", SearchLyricActivity.class);
        // A keyword kept by the plain search is offered by the lyric search too, so both read the
        // same history.
        assertShows(lyrics, "阿杰");
        lyrics.finish();
        Activity search = openSearch(tabs);
        // Tapping a kept keyword searches at once: the screen finishes and results for that
        // keyword open.
        tap(search.findViewById(R.id.doctor_comment_level), "阿杰");
        assertTrue(search.isFinishing());
        assertPage(follow(search, SearchResultActivity.class), "霓虹节拍", "Midnight Run", "派对开始");
    }

    /** The Chinese tabs keep only Chinese works; a keyword nothing matches shows the no-data view. */
    @Test
    public void chineseTabsAndNoMatch() throws Exception {
        Activity tabs = home();
        Activity result = search(openSearch(tabs), "阿杰", SearchResultActivity.class);
        // The unfiltered tab includes the non-Chinese title, while the Chinese tabs below must
        // leave it out.
        assertPage(result, "Midnight Run");
        tab(result, "华语歌曲");
        assertPage(result, "霓虹节拍", "派对开始");
        assertFalse(page(result).contains("Midnight Run"));
        tab(result, "华语视频");
        assertPage(result, "霓虹节拍 现场版");
        assertFalse(page(result).contains("Midnight Run Dance"));
        final Activity none = search(openSearch(tabs), "无此歌曲", SearchResultActivity.class);
        // This waits up to 10000 ms for the current page's no-data view to become visible, because
        // results arrive after the screen opens.
        assertTrue(AppStart.waitFor(() -> DiscoverJobsTest.pageView(none).findViewById(R.id.list_no_data_lay)
                .getVisibility() == View.VISIBLE, 10000));
        assertFalse(seen(none).contains("晚风"));
    }

    /** Types into the focused search field and presses the keyboard's search key. */
    private static void searchKey(Activity search, String text) {
        EditText field = search.findViewById(R.id.et_screen_search);
        field.setText(text);
        field.requestFocus();
        // Focus is both requested and set on the shadow, so the activity reports the field as
        // focused when the editor action runs.
        shadowOf(search).setCurrentFocus(field);
        // Firing IME_ACTION_SEARCH through onEditorAction does what the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The kept keywords the search screen offers, in order. */
    private static List<String> keywords(Activity search) {
        List<String> out = new ArrayList<>();
        ViewGroup list = search.findViewById(R.id.doctor_comment_level);
        // Each row's item_hot_name is read in child order, so the returned list keeps the order
        // shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_hot_name)).getText().toString());
        }
        return out;
    }
}
