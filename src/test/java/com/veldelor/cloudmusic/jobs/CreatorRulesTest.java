/*
 * Checks the order in which the song and video forms validate their fields. Each test submits
 * again and again with one more field filled, compares the latest toast each time, and ends by
 * asserting that no row was stored. A further test checks that a user created without the musician
 * flag sees no upload entry. It reuses the helpers and the Audio provider from CreatorJobsTest.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.jobs.CreatorJobsTest.click;
import static com.veldelor.cloudmusic.jobs.CreatorJobsTest.fragment;
import static com.veldelor.cloudmusic.jobs.CreatorJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.MediaStore;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment1;
import com.veldelor.cloudmusic.ui.mine.fragment.UpFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The rules of the upload forms: each field checked in order, and who may upload. */
@RunWith(RobolectricTestRunner.class)
public class CreatorRulesTest {

    @Test
    public void songFormChecksEachFieldInOrder() throws Exception {
        // The rows are set now, but the provider is only registered once the audio step comes up,
        // after the cover has been checked.
        CreatorJobsTest.Audio.rows = new ArrayList<>();
        CreatorJobsTest.Audio.rows.add(CreatorJobsTest.audio(1, "雨夜", 180000));
        String mobile = AccountSteps.newUser("is_musician", 1);
        Activity up = CreatorJobsTest.openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        View form = fragment(up, UpFragment1.class).getView();
        // Tapping sel_geci_tv while the name field is still empty already raises the name toast.
        click(form.findViewById(R.id.sel_geci_tv));
        assertEquals("请填写音乐名称", ShadowToast.getTextOfLatestToast());
        // The cover is checked before any audio file.
        submitSays(form, "请选择音乐封面");
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        AppStart.letRepliesArrive(1000);
        submitSays(form, "请选择标准音质音乐");
        Robolectric.setupContentProvider(CreatorJobsTest.Audio.class, MediaStore.AUTHORITY);
        CreatorJobsTest.pickAudio(up, form, R.id.sel_tv, 0);
        AppStart.letRepliesArrive(1000);
        submitSays(form, "请输入音乐名称");
        type(form, R.id.musicName_ed, "雨夜");
        submitSays(form, "请输入作词人姓名");
        type(form, R.id.zuociName_ed, "词作者");
        submitSays(form, "请输入作曲人姓名");
        type(form, R.id.zuoquName_ed, "曲作者");
        submitSays(form, "请输入演唱人姓名");
        type(form, R.id.yanchangName_ed, "歌手");
        submitSays(form, "请输入编曲人姓名");
        type(form, R.id.bianquName_ed, "编曲者");
        submitSays(form, "请输入缩混人姓名");
        type(form, R.id.suohunName_ed, "缩混师");
        // Choosing paid download shows fufei_ll and adds the coin amount as the next required
        // field.
        AccountSteps.tapText(up, "付费下载");
        assertEquals(View.VISIBLE, form.findViewById(R.id.fufei_ll).getVisibility());
        submitSays(form, "请输入用户付费音乐币数量");
        // Every submit above stopped at validation, so no song was stored for this user.
        assertEquals(0, AppStart.backend().getState().where("songs", "uid", AccountSteps.user(mobile).get("id")).size());
    }

    @Test
    public void videoFormChecksEachFieldInOrder() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1);
        Activity up = CreatorJobsTest.openUploads(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        AccountSteps.tapText(up, "上传视频");
        View form = fragment(up, UpFragment3.class).getView();
        // The video form checks the cover first, then the name, and the video file last.
        submitSays(form, "请选择视频封面");
        click(form.findViewById(R.id.icon_iv));
        AccountSteps.pickImage(up);
        AppStart.letRepliesArrive(1000);
        submitSays(form, "请输入视频名称");
        type(form, R.id.musicName_ed, "排练现场");
        submitSays(form, "请选择视频");
        assertEquals(0, AppStart.backend().getState().where("videos", "uid", AccountSteps.user(mobile).get("id")).size());
    }

    @Test
    public void onlyMusiciansSeeTheUploadEntry() throws Exception {
        // No is_musician pair here, so the user is not a musician.
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        // Waiting for another entry on the same tab first makes the negative check below run only
        // after the tab has shown its content.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(tabs).contains("音乐认证"), 10000));
        assertFalse(AppStart.texts(tabs).contains("上传作品"));
    }

    /**
     * Taps submit and expects the latest toast to be exactly the given message.
     */
    private static void submitSays(View form, String message) {
        click(form.findViewById(R.id.sure_tv));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
