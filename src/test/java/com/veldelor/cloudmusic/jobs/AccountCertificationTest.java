/*
 * Drives the musician certification form through its screens against the shared local backend,
 * then checks the auths rows the server stored. Each test uses a user made by
 * AccountSteps.newUser, logs in and reaches the form through openForm; fill and photos then supply
 * the text fields and the three ID photos. Tests of an earlier application first insert an auths
 * row straight into the server State, so the form finds it when it opens. Rows are counted per
 * mobile or uid, so rows of other tests on the same backend do not change the counts.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.SingerCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.State;

/** Applying for musician certification (SingerCertificationActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountCertificationTest {

    @Test
    public void applyForMusicianCertificationWithThePhotos() throws Exception {
        // A mobile of its own keeps the expected count of one row free of other tests'
        // applications.
        String mobile = AccountSteps.newUser();
        final Activity form = openForm(mobile);
        fill(form, mobile);
        photos(form);
        // Ticks the statement; without it the submit stops at the message the rules test expects
        // after the photos.
        AccountSteps.tap(form, R.id.ll_rule);
        AccountSteps.tap(form, R.id.sure_btn);
        // The form finishing marks that the submit reply was handled; waitFor keeps running the
        // main looper so the request's callback can arrive.
        assertTrue(AppStart.waitFor(() -> form.isFinishing(), 10000));
        assertTrue(ShadowToast.showedToast("提交成功，请等待审核"));
        List<Map<String, Object>> auths = AppStart.backend().getState().where("auths", "mobile", mobile);
        assertEquals(1, auths.size());
        assertEquals("张三", auths.get(0).get("name"));
        assertEquals(2, ((Number) auths.get(0).get("type")).intValue());
        // Each photo field holds an upload path on the server, showing every picked image was
        // uploaded before the submit.
        for (String photo : new String[]{"id_face", "id_back", "id_hold"}) {
            assertTrue(photo, auths.get(0).get(photo).toString().contains("/uploads/"));
        }
    }

    // ---- rules of the certification form ----

    @Test
    public void theFormAsksForThePhotosAndTheStatement() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity form = openForm(mobile);
        // Each says call taps submit, expects one message and sends nothing; the order shows the
        // checks run on the name first, then the photos, then the statement.
        AccountLoginTest.says(form, R.id.sure_btn, "请输入姓名");
        fill(form, mobile);
        AccountLoginTest.says(form, R.id.sure_btn, "请上传身份证正面照");
        photos(form);
        AccountLoginTest.says(form, R.id.sure_btn, "请同意音乐版权免责声明");
        // No row was stored, so none of the three refused taps reached the server.
        assertTrue(AppStart.backend().getState().where("auths", "mobile", mobile).isEmpty());
    }

    @Test
    public void anApplicationUnderReviewIsShownAndNotSentAgain() throws Exception {
        String mobile = AccountSteps.newUser();
        Map<String, Object> user = AccountSteps.user(mobile);
        // A row with status 2 stands for an application under review; the form loads it on open
        // and shows its name in place of empty fields.
        AppStart.backend().getState().insert("auths", State.obj("uid", user.get("id"), "status", 2, "name", "李四",
                "type", 1, "mobile", mobile, "wechar_no", "ls", "id_card", "110101199001011234", "address", "上海",
                "id_face", "/media/img/avatar.png", "id_back", "/media/img/avatar.png", "id_hold", "/media/img/avatar.png"));
        Activity form = openForm(mobile);
        assertTrue(AppStart.waitFor(() -> "正在审核中".equals(AccountSteps.text(form, R.id.sure_btn)), 10000));
        assertEquals("李四", AccountSteps.text(form, R.id.name_ed));
        // Submitting here only shows a message, and the single row left proves nothing was sent.
        AccountLoginTest.says(form, R.id.sure_btn, "正在审核中，无需再次提交");
        assertEquals(1, AppStart.backend().getState().where("auths", "mobile", mobile).size());
    }

    /** A rejected application is sent again with its stored photos, none re-uploaded. */
    @Test
    public void aRejectedApplicationIsResentWithItsPhotos() throws Exception {
        String mobile = AccountSteps.newUser();
        Map<String, Object> user = AccountSteps.user(mobile);
        // A row with status 3 is a rejected application; once it is loaded the button reads 重新提交.
        AppStart.backend().getState().insert("auths", State.obj("uid", user.get("id"), "status", 3, "name", "李四",
                "type", 1, "mobile", mobile, "wechar_no", "ls", "id_card", "110101199001011234", "address", "上海",
                "id_face", "/media/img/face.png", "id_back", "/media/img/back.png", "id_hold", "/media/img/hold.png"));
        final Activity form = openForm(mobile);
        assertTrue(AppStart.waitFor(() -> "重新提交".equals(AccountSteps.text(form, R.id.sure_btn)), 10000));
        // The wait on the button text comes first so these taps reach a loaded form; only the
        // statement is ticked, while every field and photo comes from the stored row.
        AccountSteps.tap(form, R.id.ll_rule);
        AccountSteps.tap(form, R.id.sure_btn);
        assertTrue(AppStart.waitFor(() -> form.isFinishing(), 10000));
        // Matched by uid, the seeded row and the resent one make two in insertion order, so index
        // 1 is the new row, and its id_face ends with the seeded path instead of an upload path.
        List<Map<String, Object>> auths = AppStart.backend().getState().where("auths", "uid", user.get("id"));
        assertEquals(2, auths.size());
        assertTrue(auths.get(1).get("id_face").toString().endsWith("/media/img/face.png"));
    }

    /** The extra photo of a rejected application, closed before it is sent again, is not sent. */
    @Test
    public void aClosedExtraPhotoIsNotSent() throws Exception {
        String mobile = AccountSteps.newUser();
        Map<String, Object> user = AccountSteps.user(mobile);
        // The seeded row adds an other photo, the extra image the close button removes.
        AppStart.backend().getState().insert("auths", State.obj("uid", user.get("id"), "status", 3, "name", "李四",
                "type", 1, "mobile", mobile, "wechar_no", "ls", "id_card", "110101199001011234", "address", "上海",
                "id_face", "/media/img/face.png", "id_back", "/media/img/back.png", "id_hold", "/media/img/hold.png",
                "other", "/media/img/other.png"));
        final Activity form = openForm(mobile);
        assertTrue(AppStart.waitFor(() -> "重新提交".equals(AccountSteps.text(form, R.id.sure_btn)), 10000));
        AccountSteps.tap(form, R.id.iv_close);
        AccountSteps.tap(form, R.id.ll_rule);
        AccountSteps.tap(form, R.id.sure_btn);
        assertTrue(AppStart.waitFor(() -> form.isFinishing(), 10000));
        List<Map<String, Object>> auths = AppStart.backend().getState().where("auths", "uid", user.get("id"));
        assertEquals(2, auths.size());
        // The resent row still has an other field, but it is empty.
        assertEquals("", auths.get(1).get("other").toString());
    }

    /** Logs the user in; Mine tab > 音乐认证 > 去提交: the form. */
    private static Activity openForm(String mobile) throws Exception {
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tapText(tabs, "音乐认证");
        Activity form = AppStart.follow(tabs);
        assertTrue("" + form, form instanceof SingerCertificationActivity);
        // Lets the certification screen's delayed tasks run before its button is tapped.
        AppStart.passTime(100);
        // The form opens inside the same activity, so the followed activity is returned and no
        // further one is followed.
        AccountSteps.tap(form, R.id.tijiao_tv);
        return form;
    }

    /** The ID card's front, back and the hand-held photo, each picked and uploaded. */
    private static void photos(Activity form) throws Exception {
        // Front, back, then the hand-held photo; waiting for each image to show makes one pick and
        // upload finish before the next tap.
        for (int id : new int[]{R.id.id_image_iv1, R.id.id_image_iv2, R.id.id_image_iv3}) {
            AccountSteps.tap(form, id);
            AccountSteps.pickImage(form);
            final ImageView photo = form.findViewById(id);
            assertTrue(AppStart.waitFor(() -> photo.getDrawable() != null, 10000));
        }
    }

    /**
     * Fills every text field; the phone is the user's own mobile, which the first test later uses
     * to find the stored row.
     */
    private static void fill(Activity form, String mobile) {
        AccountSteps.type(form, R.id.name_ed, "张三");
        AccountSteps.type(form, R.id.phone_ed, mobile);
        AccountSteps.type(form, R.id.wx_ed, "zhangsan_wx");
        AccountSteps.type(form, R.id.cardId_ed, "110101199001011234");
        AccountSteps.type(form, R.id.address_ed, "北京市");
        AccountSteps.tap(form, R.id.nv_ll);
    }
}
