/*
 * Exercises the profile page (InfoActivity1 on its 資料 tab), reached from the Mine tab header. It
 * covers editing the name, sex, avatar and intro; binding a phone when the account has none;
 * binding Alipay and WeChat accounts; and the checks each edit screen makes. The openProfile
 * helpers log a user in and return the page once it shows that user's rand_id, and bind walks
 * through the account-binding screen. Tests then compare the screens with the user record held in
 * the backend's State. Most tests create a fresh user with AccountSteps.newUser, so the seeded
 * demo account is left as it was.
 */
package com.veldelor.cloudmusic.jobs;

import static com.veldelor.cloudmusic.AppStart.followController;
import static com.veldelor.cloudmusic.jobs.DiscoverJobsTest.listening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.BindPhoneActivity;
import com.veldelor.cloudmusic.ui.mine.BindWxorZfbActivity;
import com.veldelor.cloudmusic.ui.mine.ChangeInfoActivity;
import com.veldelor.cloudmusic.ui.mine.ChangeJianjieActivity;
import com.veldelor.cloudmusic.ui.mine.InfoActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.State;

/** Seeing and editing my profile, changing the bound phone, binding accounts: from my profile (InfoActivity1, its 资料 page). */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest {

    @Test
    public void seeAndEditMyProfile() throws Exception {
        // The extra key/values make this new user a musician with an auth record, so the profile
        // has an old intro to edit.
        String mobile = AccountSteps.newUser("is_musician", 1, "auth", State.obj("name", "歌手", "desc", "旧简介"));
        final Activity info = openProfile(mobile);
        assertTrue(AppStart.texts(info).contains("旧简介"));

        AccountSteps.tap(info, R.id.bj_tv);
        Activity change = AppStart.follow(info);
        assertTrue("" + change, change instanceof ChangeInfoActivity);
        AccountSteps.tap(change, R.id.icon_iv);
        // pickImage runs the picker that the icon tap started, using one generated picture, and
        // hands its result back to this edit screen.
        AccountSteps.pickImage(change);
        AccountSteps.type(change, R.id.name_ed, "新昵称");
        AccountSteps.tap(change, R.id.sex_ed);
        AccountSteps.tapText(change, "女");
        AccountSteps.tap(change, R.id.sure_tv);
        // The edit screen closes once its save succeeds, and the profile page must then show the
        // new name and sex.
        assertTrue(AppStart.waitFor(() -> change.isFinishing(), 10000));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(info).contains("新昵称") && AppStart.texts(info).contains("女"), 10000));

        AccountSteps.tap(info, R.id.bj_tv4);
        Activity intro = AppStart.follow(info);
        assertTrue("" + intro, intro instanceof ChangeJianjieActivity);
        // The intro screen opens already filled with the current intro.
        assertEquals("旧简介", AccountSteps.text(intro, R.id.jianjie_ed));
        AccountSteps.type(intro, R.id.jianjie_ed, "新简介");
        AccountSteps.tap(intro, R.id.sure_tv);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(info).contains("新简介"), 10000));

        // The backend record is checked after the screens to show the saves reached the server:
        // gender 2 for 女, and an avatar path under /uploads/ from the picked picture.
        Map<String, Object> user = AccountSteps.user(mobile);
        assertEquals("新昵称", user.get("username"));
        assertEquals(2, ((Number) user.get("gender")).intValue());
        assertTrue("" + user.get("avatar"), user.get("avatar").toString().contains("/uploads/"));
    }

    @Test
    public void changeMyBoundPhone() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        Map<String, Object> user = AccountSteps.user(mobile);
        // Blanking the mobile on the server's record makes the account look unbound, so the phone
        // entry bj_tv3 becomes tappable. openProfile reads the name and id from this same map.
        user.put("mobile", "");
        final Activity info = openProfile(tabs, user);
        AccountSteps.tap(info, R.id.bj_tv3);
        final Activity bind = AppStart.follow(info);
        assertTrue("" + bind, bind instanceof BindPhoneActivity);
        String phone = AccountSteps.newMobile();
        AccountSteps.type(bind, R.id.et_phone, phone);
        // The slider check is passed before the code is requested.
        AccountSteps.slide(bind);
        AccountSteps.tap(bind, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码已发送"), 10000));
        // The code is read from the backend's codes map, keyed by the phone it was sent to.
        AccountSteps.type(bind, R.id.et_code, AppStart.backend().getState().codes.get(phone));
        AccountSteps.tap(bind, R.id.btn_confirm);
        assertTrue(AppStart.waitFor(() -> bind.isFinishing(), 10000));
        // The record blanked above is expected to carry the newly bound phone.
        assertEquals(phone, user.get("mobile"));
    }

    @Test
    public void bindAlipayAndWechatAccounts() throws Exception {
        String mobile = AccountSteps.newUser();
        final Activity info = openProfile(mobile);
        // bd_tv2 binds the Alipay account and bd_tv1 the WeChat one, as the fields checked below
        // show.
        bind(info, R.id.bd_tv2, mobile, "pay@example.com");
        bind(info, R.id.bd_tv1, mobile, "wx_music");
        // Once both accounts are bound, no 暂未绑定 label is left on the page.
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(info).contains("暂未绑定"), 10000));
        Map<String, Object> user = AccountSteps.user(mobile);
        assertEquals("pay@example.com", user.get("alipay"));
        assertEquals("wx_music", user.get("wechat"));
    }

    // ---- rules of the profile page and its edit screens ----

    @Test
    public void aBoundPhoneCannotBeEditedFromTheProfile() throws Exception {
        Activity info = openProfile(AccountSteps.newUser());
        // A user made by newUser already has a mobile, so the bind-phone entry is disabled.
        assertFalse(info.findViewById(R.id.bj_tv3).isEnabled());
    }

    @Test
    public void bindingAPhoneChecksTheNumberAndRefusesOneInUse() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        Map<String, Object> user = AccountSteps.user(mobile);
        user.put("mobile", "");
        Activity info = openProfile(tabs, user);
        AccountSteps.tap(info, R.id.bj_tv3);
        Activity bind = AppStart.follow(info);
        AccountLoginTest.says(bind, R.id.tv_send_sms, "请输入新手机号");
        // This mobile belongs to the seeded demo user, so the server must refuse to bind it.
        AccountSteps.type(bind, R.id.et_phone, AccountSteps.DEMO_MOBILE);
        AccountLoginTest.says(bind, R.id.btn_confirm, "请输入验证码");
        // A code is typed without ever sending one; the toast expected concerns the phone being in
        // use, not a wrong code.
        AccountSteps.type(bind, R.id.et_code, "123456");
        AccountSteps.tap(bind, R.id.btn_confirm);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("该手机号已被绑定"), 10000));
        assertFalse(bind.isFinishing());
        // The record's mobile stays blank and the bind screen stays open.
        assertEquals("", user.get("mobile"));
    }

    @Test
    public void bindingAnAccountChecksTheFieldsAndTheCode() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity info = openProfile(mobile);
        AccountSteps.tap(info, R.id.bd_tv1);
        Activity bind = AppStart.follow(info);
        // bd_tv1 opens the WeChat form of BindWxorZfbActivity, titled 微信绑定.
        assertTrue(AppStart.texts(bind).contains("微信绑定"));
        AccountLoginTest.says(bind, R.id.tv_send_sms, "请输入手机号");
        AccountSteps.type(bind, R.id.et_phone, mobile);
        AccountLoginTest.says(bind, R.id.register_btn, "请输入验证码");
        // The fields are checked in the order phone, code, account; only then does the server
        // reject this code, which it never sent.
        AccountSteps.type(bind, R.id.et_code, "000000");
        AccountLoginTest.says(bind, R.id.register_btn, "请输入您的微信号");
        AccountSteps.type(bind, R.id.et_zfb, "wx_music");
        AccountSteps.tap(bind, R.id.register_btn);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码错误"), 10000));
        // wechat keeps the blank value that newUser gave it.
        assertEquals("", AccountSteps.user(mobile).get("wechat"));
    }

    /** 去绑定 > BindWxorZfbActivity: account, phone, code, 确定; waits for it to close. */
    private static void bind(Activity info, int button, String mobile, String account) throws Exception {
        AccountSteps.tap(info, button);
        final Activity bind = AppStart.follow(info);
        assertTrue("" + bind, bind instanceof BindWxorZfbActivity);
        AccountSteps.type(bind, R.id.et_zfb, account);
        AccountSteps.type(bind, R.id.et_phone, mobile);
        AccountSteps.tap(bind, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码已发送"), 10000));
        // The code is looked up under the mobile passed in, since that is where it was sent.
        AccountSteps.type(bind, R.id.et_code, AppStart.backend().getState().codes.get(mobile));
        AccountSteps.tap(bind, R.id.register_btn);
        assertTrue(AppStart.waitFor(() -> bind.isFinishing(), 10000));
        // Clearing the toast record stops the next bind call's wait from matching this call's
        // 验证码已发送 toast.
        ShadowToast.reset();
    }

    /** My profile, once closed, no longer hears the player. */
    @Test
    public void aClosedProfileStopsHearingThePlayer() throws Exception {
        final Activity tabs = AccountSteps.login();
        final String name = AccountSteps.user(AccountSteps.DEMO_MOBILE).get("username").toString();
        AccountSteps.tap(tabs, R.id.ll_five);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(tabs).contains(name), 10000));
        // followController returns the profile's controller, so AppStart.close can take it all the
        // way to destroyed.
        AccountSteps.tap(tabs, R.id.singer_ll);
        AppStart.close(followController(tabs));
        // listening reports the InfoActivity1 instances the player still holds, and an empty list
        // means the closed page let go.
        assertEquals("[]", listening(InfoActivity1.class).toString());
    }

    /** Logs the user in and opens the profile. */
    private static Activity openProfile(String mobile) throws Exception {
        // Logs in with DEMO_PASSWORD, which newUser gives every new user.
        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        return openProfile(tabs, AccountSteps.user(mobile));
    }

    /** Mine tab > header > InfoActivity1 > 资料, once it shows the user. */
    private static Activity openProfile(final Activity tabs, Map<String, Object> user) throws Exception {
        final String name = user.get("username").toString();
        final String id = user.get("rand_id").toString();
        AccountSteps.tap(tabs, R.id.ll_five);
        // Waiting for the name shows the Mine tab has loaded the user before its header is tapped.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(tabs).contains(name), 10000));
        AccountSteps.tap(tabs, R.id.singer_ll);
        final Activity info = AppStart.follow(tabs);
        assertTrue("" + info, info instanceof InfoActivity1);
        // The profile opens on another tab; the 資料 tab holds the fields these tests read.
        AccountSteps.tapText(info, "资料");
        // The rand_id appears only after the profile data loads, so callers get a filled page.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(info).contains(id), 10000));
        return info;
    }
}
