package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of the WeChat entry: only a song or a video opens a screen; what WeChat didn't send is dropped. */
@RunWith(RobolectricTestRunner.class)
public class OtherWeChatRulesTest {

    @Test
    public void otherSharesOpenNothing() throws Exception {
        AppStart.startToTabs();
        Activity entry = OtherJobsTest.fromWeChat("type:playlist,id:3");
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());

        entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }
}
