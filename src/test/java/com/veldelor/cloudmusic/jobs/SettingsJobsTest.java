/*
 * Runs settings-area jobs from the app's start: cache size and clearing, support call, language
 * switch, feedback from a newly made user, the about page's texts, and the update dialog. Helpers
 * reach settings through the fifth tab's more menu, return the HTML a WebView page was given,
 * fetch the server's version record, and wait for the update dialog by its fragment tag. The
 * update test changes the shared server config and restores the old value in finally.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.mine.AboutWeActivity;
import com.veldelor.cloudmusic.ui.mine.ProblemActivity;
import com.veldelor.cloudmusic.ui.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** Settings (cache, language, support phone), feedback, about and the texts, the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    @Config(qualifiers = "zh-rCN") // a Chinese device: the home grid reads in English only through the switch
    public void clearCacheSwitchLanguageCallSupport() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // The cache directory gets a 3 MiB file (3 * 1024 * 1024 zero bytes), so the settings
        // screen has a known size to show.
        File cached = new File(tabs.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity settings = openSettings(tabs);
        // The pattern accepts 3.00MB through 3.09MB rather than exactly 3.00MB. On failure the
        // message shows the text that was found.
        assertTrue(AccountSteps.text(settings, R.id.clear_tv), AccountSteps.text(settings, R.id.clear_tv).matches("3\\.0\\dMB"));
        AccountSteps.tap(settings, R.id.clear_tv);
        // Clearing must reset the label to 0MB, show the cleared toast and delete the file written
        // above.
        assertEquals("0MB", AccountSteps.text(settings, R.id.clear_tv));
        assertEquals("已清理", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        AccountSteps.tap(settings, R.id.kefu_ll);
        // The support row must start a dial intent with a tel: number rather than place the call.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // These steps open the language choice, pick English and save, which must finish settings
        // and start a new TabsActivity.
        AccountSteps.tap(settings, R.id.langset_ll);
        AccountSteps.tap(settings, R.id.rb_en);
        AccountSteps.tap(settings, R.id.tv_savelang);
        assertTrue(settings.isFinishing());
        // The check reads the application's configuration, so the switch must reach beyond the
        // settings screen.
        assertEquals("en", settings.getApplicationContext().getResources().getConfiguration().locale.getLanguage());
        Activity again = AppStart.follow(settings);
        assertTrue("" + again, again instanceof TabsActivity);
        // This waits up to 10 s for English labels on the new tabs screen.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(again).containsAll(Arrays.asList("Favourites", "Playlists")), 10000));
    }

    @Test
    public void sendFeedback() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity settings = openSettings(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tap(settings, R.id.fankui_ll);
        final Activity problem = AppStart.follow(settings);
        assertTrue("" + problem, problem instanceof ProblemActivity);
        // The content is typed with spaces at both ends, and the stored row must hold it trimmed.
        AccountSteps.type(problem, R.id.problem_content, "  播放页歌词不同步  ");
        AccountSteps.tap(problem, R.id.sure_tv);
        assertTrue(AppStart.waitFor(problem::isFinishing, 10000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The backend's state is queried for feedback rows with the new user's id, and exactly one
        // must exist.
        List<Map<String, Object>> sent = AppStart.backend().getState().where("feedback", "uid", AccountSteps.user(mobile).get("id"));
        assertEquals(1, sent.size());
        assertEquals("播放页歌词不同步", State.s(sent.get(0), "content"));
    }

    @Test
    public void readAboutAgreementAndPrivacy() throws Exception {
        Activity tabs = AppStart.startToTabs();
        // The about page is reached through the fifth tab, its more menu, then more_ll7.
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll7);
        Activity about = AppStart.follow(tabs);
        assertTrue("" + about, about instanceof AboutWeActivity);
        // Some text must begin with the current-version prefix, whatever number follows it.
        assertTrue(AppStart.texts(about).toString(), AppStart.texts(about).stream().anyMatch(t -> t.startsWith("当前版本V")));

        AccountSteps.tap(about, R.id.tv_user_protocal);
        // shownPage checks the page type and title, then returns the HTML so its body text can be
        // matched.
        assertTrue(shownPage(AppStart.follow(about), "用户协议").contains("用户协议内容"));
        AccountSteps.tap(about, R.id.tv_policy_privacy);
        assertTrue(shownPage(AppStart.follow(about), "隐私政策").contains("隐私政策内容"));
    }

    @Test
    public void updateDialogWhenTheServersVersionDiffers() throws Exception {
        // android_num is set to 9.9.9 so the server's version differs from the app's. The finally
        // block puts the old value back even when an assert fails.
        Map<String, Object> version = version();
        Object was = version.get("android_num");
        version.put("android_num", "9.9.9");
        try {
            Activity tabs = AppStart.startToTabs();
            DialogFragment dialog = updateDialog(tabs);
            assertNotNull("update dialog", dialog);
            // The right-hand button must be visible, and on failure the assert message lists every
            // text on the tabs screen.
            assertTrue(AppStart.texts(tabs).toString(), dialog.getDialog().findViewById(R.id.btn_right).isShown());
            dialog.getDialog().findViewById(R.id.btn_right).performClick();
            // Idling the main looper runs the click's queued work before the started activity is
            // read.
            ShadowLooper.idleMainLooper();
            Intent open = shadowOf(tabs).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The update opens a VIEW intent whose URL ends in /media/app.apk.
            assertTrue(open.getDataString(), open.getDataString().endsWith("/media/app.apk"));
        } finally {
            version.put("android_num", was);
        }
    }

    /**
     * Reaches settings through the fifth tab, its more menu and more_ll4, asserting the screen
     * type at both ends so a wrong start or a wrong item fails here.
     */
    static Activity openSettings(Activity tabs) throws Exception {
        assertTrue("" + tabs, tabs instanceof TabsActivity);
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll4);
        Activity settings = AppStart.follow(tabs);
        assertTrue("" + settings, settings instanceof SettingActivity);
        return settings;
    }

    /** The page's title and the HTML its WebView was given. */
    static String shownPage(Activity page, String title) {
        assertTrue("" + page, page instanceof WebviewContentActivity);
        assertTrue(AppStart.texts(page).contains(title));
        WebView web = AccountSteps.find(page.getWindow().getDecorView(), WebView.class);
        // Robolectric records the last loadDataWithBaseURL call, and its data is the HTML the page
        // was shown.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> version() throws Exception {
        // The cast is unchecked: the conf entry "version" is taken to be a map of field names to
        // values.
        return (Map<String, Object>) AppStart.backend().getState().conf.get("version");
    }

    static DialogFragment updateDialog(Activity tabs) throws Exception {
        // This waits up to 3000 ms for the fragment tagged operationDialog. waitFor's result is
        // ignored, so the lookup below can return null, which the caller asserts against.
        AppStart.waitFor(() -> ((AppCompatActivity) tabs).getSupportFragmentManager().findFragmentByTag("operationDialog") != null, 3000);
        return (DialogFragment) ((AppCompatActivity) tabs).getSupportFragmentManager().findFragmentByTag("operationDialog");
    }
}
