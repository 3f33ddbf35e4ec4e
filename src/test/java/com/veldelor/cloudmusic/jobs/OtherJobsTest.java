/*
 * Covers paths that start outside the screens. A WeChat open-app message is delivered to
 * WXEntryActivity, connectivity broadcasts become EventBus events, the download actions resolve to
 * DownMusicService1, and the download notification leads to 下载管理. fromWeChat builds the intent the
 * entry activity is started with, and Network records the events EventBus delivers. AppStart
 * follows started activities and polls screen texts.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.veldelor.base.event.NetworkChangeEvent;
import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.service.DownMusicService1;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.mine.DownManageActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Backend;

/** A song or video opened from WeChat; the background parts. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {

    /**
     * The entry activity must finish and start the target named in extInfo: music id 3 opens
     * PlayMusicActivity, then the test waits for its texts and reads the player's first queued
     * song.
     */
    @Test
    public void openASongAndAVideoSharedFromWeChat() throws Exception {
        AppStart.startToTabs();
        Activity entry = fromWeChat("type:music,id:3");
        assertTrue(entry.isFinishing());
        final Activity player = AppStart.follow(entry);
        assertTrue("" + player, player instanceof PlayMusicActivity);
        assertEquals("3", player.getIntent().getStringExtra("id"));
        // The singer and the 03:00 length arrive with the server's reply, so they are polled for
        // up to 10000 ms.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(player).containsAll(Arrays.asList("阿杰", "03:00")), 10000));
        // The first entry in PlayerService's list must be 霓虹节拍, the song for id 3.
        assertEquals("霓虹节拍", PlayerService.getInstance().getMp3Infos().get(0).musicName);

        // A second message with a video id goes through the same entry activity and must open
        // VideoDetailActivity.
        entry = fromWeChat("type:video,id:102");
        final Activity video = AppStart.follow(entry);
        assertTrue("" + video, video instanceof VideoDetailActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(video).contains("霓虹节拍 现场版"), 10000));
    }

    /**
     * Sends one connectivity broadcast with no active network and one with a connected Wi-Fi
     * network, then checks that four download action names resolve to DownMusicService1.
     */
    @Test
    public void networkChangeReachesTheAppAndDownloadActionsReachTheirServices() throws Exception {
        Activity tabs = AppStart.startToTabs();
        Network listener = new Network();
        // Unregistering in finally keeps the listener off the default bus even when the assertion
        // fails.
        EventBus.getDefault().register(listener);
        try {
            ConnectivityManager cm = (ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network stands for being offline; idling the main looper after each
            // broadcast runs the receiver before the next state is set.
            shadowOf(cm).setActiveNetworkInfo(null);
            tabs.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(tabs.getPackageName()));
            ShadowLooper.idleMainLooper();
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            tabs.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(tabs.getPackageName()));
            ShadowLooper.idleMainLooper();
            // Exactly two events in order, offline then connected: one per broadcast.
            assertEquals(Arrays.asList(false, true), listener.seen);
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        PackageManager pm = tabs.getPackageManager();
        // Each name gets the com.veldelor.cloudmusic. prefix; resolveService must find
        // DownMusicService1 for all four, and the action name is the failure message.
        for (String action : new String[]{"downtaskadd1", "startalltask1", "pausetask1", "resumestarttask1"}) {
            Intent intent = new Intent("com.veldelor.cloudmusic." + action).setPackage(tabs.getPackageName());
            assertEquals(action, DownMusicService1.class.getName(), pm.resolveService(intent, 0).serviceInfo.name);
        }
    }

    /** A download shows its notification, which reads 下载完成 once it is done; a tap on it opens 下载管理. */
    @Test
    public void aDownloadShowsItsNotificationWhichOpensTheDownloads() throws Exception {
        // Reset in finally even when the download throws, so later tests get the default pace of
        // 0.
        Backend.audioPace = 100; // a real network: the download outlasts its start (1 KB each 0.1 s)
        try {
            DownloadJobsTest.downloadVideo(DownloadJobsTest.loggedInTabs(), "晚风 MV");
        } finally {
            Backend.audioPace = 0;
        }
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // A one-element array lets the lambda hand the matching notification out; when several
        // match in one pass, the last one found is kept.
        Notification[] done = new Notification[1];
        assertTrue(AppStart.waitFor(() -> {
            for (Notification n : notices.getAllNotifications()) {
                // The notification's content view is inflated into a FrameLayout so its text can
                // be searched like any screen, for 晚风 MV，下载完成 exactly.
                if (AppStart.find(n.contentView.apply(app, new FrameLayout(app)), "晚风 MV，下载完成", false) != null) {
                    done[0] = n;
                }
            }
            return done[0] != null;
        }, 10000));
        // Sending the content intent records the activity start in the shadow application, which
        // is read back just below.
        done[0].contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DownManageActivity.class.getName(), opened.getComponent().getClassName());
        // Launching DownManageActivity with that same intent checks that the intent alone is
        // enough to show 下载管理.
        assertTrue(AppStart.texts(AppStart.launch(DownManageActivity.class, opened)).contains("下载管理"));
    }

    /** Listens for the app's network events, as a screen would. */
    public static class Network {
        /**
         * Each delivered event appends its isConnected, in delivery order.
         */
        final List<Boolean> seen = new ArrayList<>();

        @Subscribe
        public void on(NetworkChangeEvent event) {
            seen.add(event.isConnected);
        }
    }

    /** WXEntryActivity started as WeChat starts it for an "open app" message with that extInfo. */
    static Activity fromWeChat(String ext) {
        // The request carries the given extInfo as messageExt and is written into a bundle, which
        // the intent then carries along with the message extras set below.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = ext;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        String content = "weixin://sendreq?appid=wx0000000000000000";
        int sdk = 0x28000000;
        Intent intent = new Intent()
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", req.getType());
        // setup drives the activity through create, start and resume, so it has handled the intent
        // before it is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
