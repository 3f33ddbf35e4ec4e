package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.row;
import static com.veldelor.cloudmusic.jobs.LibraryJobsTest.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** 我喜欢 (MyLoveActivity with its 音乐 and 视频 pages) (LB9). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class LibraryLoveTest {

    /** A user who liked nothing sees the empty view on both pages instead of a list. */
    @Test
    public void nothingLikedShowsTheEmptyViews() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        tap(tabs.findViewById(R.id.ll_five));
        tap(row(tabs, "我喜欢"));
        Activity love = AppStart.follow(tabs);
        final List<Fragment> pages = ((AppCompatActivity) love).getSupportFragmentManager().getFragments();
        assertTrue("two pages: " + pages, pages.size() == 2);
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
}
