/*
 * Covers logging in by SMS code and by password and the recommended-users page, each run against
 * the shared local backend and checked through toasts, the next activity, the isLogin preference
 * and the server's State. Tests reach a login screen from the tab screen through
 * AccountSteps.openLogin or openPasswordLogin. The rule tests step through the fields one at a
 * time, so each refusal shows which check comes next, and they end by asserting the screen stays
 * open and isLogin stays false. says is the one-tap refusal check these tests and
 * AccountCertificationTest share.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.login.RecommendListActivity;
import com.veldelor.cloudmusic.ui.social.adapter.RecommedLoginAdapter;
import com.veldelor.cloudmusic.ui.social.bean.SocialUserBean;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.State;

/** Logging in from the login screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        final Activity tabs = AccountSteps.login();
        assertTrue(tabs instanceof TabsActivity);
        assertTrue(PreferencesManager.getInstance().getBoolean("isLogin", false));
        // The Mine tab must show the name of server user 1, the account this login signs in.
        AccountSteps.tap(tabs, R.id.ll_five);
        final String name = AppStart.backend().getState().get("users", 1).get("username").toString();
        boolean shown = AppStart.waitFor(() -> AppStart.texts(tabs).contains(name), 10000);
        assertTrue(name + " in " + AppStart.texts(tabs), shown);
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        Activity login = AccountSteps.openLogin(AppStart.startToTabs());
        AccountSteps.type(login, R.id.et_phone, AccountSteps.DEMO_MOBILE);
        // The slide has to pass before a code can be sent; anSmsCodeNeedsTheSlideFirst shows the
        // refusal otherwise.
        AccountSteps.slide(login);
        AccountSteps.tap(login, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The code is read from the server's State, where the send stored it under the mobile, so
        // no SMS has to be caught.
        String code = AppStart.backend().getState().codes.get(AccountSteps.DEMO_MOBILE);
        AccountSteps.type(login, R.id.et_code, code);
        AccountSteps.tap(login, R.id.ll_rule);
        AccountSteps.tap(login, R.id.register_btn);
        Activity tabs = AccountSteps.followWhenStarted(login);
        assertTrue("" + tabs, tabs instanceof TabsActivity);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(PreferencesManager.getInstance().getBoolean("isLogin", false));
    }

    @Test
    public void logInWithWechatQqOrWeiboIsNotAvailable() throws Exception {
        Activity login = AccountSteps.openLogin(AppStart.startToTabs());
        for (int id : new int[]{R.id.iv_wechat, R.id.iv_qq, R.id.iv_single}) {
            // Reset before each tap so the check reads only the toast that tap showed, not one
            // left by the previous icon.
            ShadowToast.reset();
            AccountSteps.tap(login, id);
            assertEquals("暂不可使用", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertFalse(PreferencesManager.getInstance().getBoolean("isLogin", false));
    }

    /** The screen loginTrue opens for a user not yet shown recommended users; the server sends 10 a page. */
    @Test
    public void recommendedUsersScrolledToTheEndLoadTheNextPage() throws Exception {
        State state = AppStart.backend().getState();
        // Thirteen users or more leave at least 12 others, enough for a second page after the
        // first 10.
        while (state.all("users").size() < 13) {
            AccountSteps.newUser();
        }
        // User 1 is the viewer, so the list can hold every user but that one.
        int others = state.all("users").size() - 1;
        UserBean me = new UserBean();
        me.setUserId(1);
        Activity screen = AppStart.launch(RecommendListActivity.class, new Intent().putExtra("userBean", me));
        RecyclerView rows = AccountSteps.find(screen.getWindow().getDecorView(), RecyclerView.class);
        // The first page holds exactly 10, the server's page size.
        assertTrue(AppStart.waitFor(() -> rows.getAdapter().getItemCount() == 10, 10000));
        // Scrolling to the bottom is what asks for the next page.
        while (rows.canScrollVertically(1)) {
            rows.scrollBy(0, 500);
        }
        // Gives the second page's reply time to be handled before the adapter is read.
        AppStart.letRepliesArrive(500);
        List<SocialUserBean> shown = ((RecommedLoginAdapter) rows.getAdapter()).getData();
        Set<Long> ids = new HashSet<>();
        for (SocialUserBean user : shown) {
            ids.add(user.getUserId());
        }
        // For example, 13 users give 12 others and 12 rows; with 25 users two pages cap it at 20.
        // A set of ids as large as the list means no user appeared twice across pages.
        assertEquals(Math.min(others, 20), shown.size());
        assertEquals(shown.size(), ids.size());
    }

    // ---- rules of the login screens ----

    @Test
    public void smsLoginChecksPhoneAgreementAndCode() throws Exception {
        Activity login = AccountSteps.openLogin(AppStart.startToTabs());
        // Each step fills one more field, so each refusal names the next check: the phone, its
        // format (ten digits are refused), the code, then the agreement.
        says(login, R.id.tv_send_sms, "请输入手机号");
        AccountSteps.type(login, R.id.et_phone, "1380000000");
        says(login, R.id.register_btn, "请输入正确的手机号");
        AccountSteps.type(login, R.id.et_phone, AccountSteps.DEMO_MOBILE);
        says(login, R.id.register_btn, "请输入验证码");
        AccountSteps.type(login, R.id.et_code, "000000");
        says(login, R.id.register_btn, "请同意服务协议");
        AccountSteps.tap(login, R.id.ll_rule);
        // Only with the agreement ticked does a request go out, and the server refuses this code.
        AccountSteps.tap(login, R.id.register_btn);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码错误"), 10000));
        assertFalse(login.isFinishing());
        assertFalse(PreferencesManager.getInstance().getBoolean("isLogin", false));
    }

    @Test
    public void anSmsCodeNeedsTheSlideFirst() throws Exception {
        Activity login = AccountSteps.openLogin(AppStart.startToTabs());
        // A mobile of its own, so any stored code could only have come from this refused send.
        String mobile = AccountSteps.newMobile();
        AccountSteps.type(login, R.id.et_phone, mobile);
        says(login, R.id.tv_send_sms, "请先完成滑动验证");
        // Gives any request that did go out time to reach the server before codes is checked.
        AppStart.letRepliesArrive(500);
        assertFalse(AppStart.backend().getState().codes.containsKey(mobile));
    }

    @Test
    public void passwordLoginChecksFieldsAgreementAndTheServersAnswer() throws Exception {
        Activity pwd = AccountSteps.openPasswordLogin(AppStart.startToTabs());
        says(pwd, R.id.register_btn, "请输入手机号");
        AccountSteps.type(pwd, R.id.et_phone, AccountSteps.DEMO_MOBILE);
        says(pwd, R.id.register_btn, "请输入密码");
        AccountSteps.type(pwd, R.id.et_code, "wrong1");
        // On this screen the slide is checked after the password, while on the SMS screen the send
        // button checks it.
        says(pwd, R.id.register_btn, "请先完成滑动验证");
        AccountSteps.slide(pwd);
        says(pwd, R.id.register_btn, "请同意服务协议");
        AccountSteps.tap(pwd, R.id.ll_rule);
        AccountSteps.tap(pwd, R.id.register_btn);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("密码错误"), 10000));
        // The slide and agreement stay done, so this tap with an unregistered mobile goes straight
        // to the server.
        AccountSteps.type(pwd, R.id.et_phone, AccountSteps.newMobile());
        AccountSteps.tap(pwd, R.id.register_btn);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("该手机号未注册"), 10000));
        assertFalse(pwd.isFinishing());
        assertFalse(PreferencesManager.getInstance().getBoolean("isLogin", false));
    }

    @Test
    public void aMissedSlideIsRefused() throws Exception {
        Activity pwd = AccountSteps.openPasswordLogin(AppStart.startToTabs());
        ShadowToast.reset();
        AccountSteps.slide(pwd, false);
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
        AccountSteps.slide(pwd, true);
    }

    /** Taps the view and checks the message the screen shows, without a request. */
    static void says(Activity activity, int id, String message) {
        // Reset first so a toast from an earlier step cannot pass the check; the message must
        // already be shown right after the tap, since the looper is not run before the latest
        // toast is read.
        ShadowToast.reset();
        AccountSteps.tap(activity, id);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
