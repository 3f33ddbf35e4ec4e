/*
 * Drives registration, profile completion and the forgotten-password reset through Robolectric
 * against the test backend. It also covers how each form handles empty, short or already-used
 * input. openRegister reaches the register screen from the login screen. The success paths read
 * the sent SMS code from the backend's codes map and confirm the result in the server's user
 * record. The local text helper reads any TextView by id, unlike AccountSteps.text, which only
 * searches shown views.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.login.FindPwdActivity;
import com.veldelor.cloudmusic.ui.mine.ChangeInfoActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Registering, completing the profile, resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    @Test
    public void registerWithAPhoneThenCompleteTheProfile() throws Exception {
        // newMobile gives a number no user has, so registration is not refused as already
        // registered.
        String mobile = AccountSteps.newMobile();
        Activity register = openRegister(AppStart.startToTabs());
        AccountSteps.type(register, R.id.et_phone, mobile);
        AccountSteps.slide(register);
        AccountSteps.tap(register, R.id.tv_send_sms);
        // Although the toast names a default code, the test still reads the real code from the
        // backend.
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码已发送，默认是123456"), 10000));
        AccountSteps.type(register, R.id.et_name, "新用户");
        AccountSteps.type(register, R.id.et_code, AppStart.backend().getState().codes.get(mobile));
        AccountSteps.type(register, R.id.et_pwd, "abc123");
        // ll_rule is tapped for the agreement, as AccountSteps.passwordLogin also does before
        // confirming.
        AccountSteps.tap(register, R.id.ll_rule);
        AccountSteps.tap(register, R.id.btn_confirm);
        // followWhenStarted waits for the register request to return and starts the next screen,
        // which is profile completion in ChangeInfoActivity1.
        final Activity info = AccountSteps.followWhenStarted(register);
        assertTrue("" + info, info instanceof ChangeInfoActivity1);
        // The completion screen opens filled with the registered phone and name.
        assertTrue(AppStart.waitFor(() -> mobile.equals(text(info, R.id.phone_ed)), 10000));
        assertEquals("新用户", text(info, R.id.name_ed));

        AccountSteps.tap(info, R.id.icon_iv);
        AccountSteps.pickImage(info);
        AccountSteps.tap(info, R.id.sex_ed);
        AccountSteps.tapText(info, "女");
        assertEquals("女", text(info, R.id.sex_ed));
        AccountSteps.tap(info, R.id.sure_tv);
        // Saving leads on to the tab screen, and the record must then hold gender 2 for 女 and an
        // uploaded avatar.
        Activity tabs = AccountSteps.followWhenStarted(info);
        assertTrue("" + tabs, tabs instanceof TabsActivity);
        Map<String, Object> user = AccountSteps.user(mobile);
        assertEquals(2, ((Number) user.get("gender")).intValue());
        assertTrue("" + user.get("avatar"), user.get("avatar").toString().contains("/uploads/"));
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        String mobile = AccountSteps.newUser();
        Activity pwd = AccountSteps.openPasswordLogin(AppStart.startToTabs());
        // reg_tv on the password login screen opens the reset screen.
        AccountSteps.tap(pwd, R.id.reg_tv);
        Activity find = AppStart.follow(pwd);
        assertTrue("" + find, find instanceof FindPwdActivity);
        AccountSteps.type(find, R.id.et_phone, mobile);
        AccountSteps.slide(find);
        AccountSteps.tap(find, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码已发送"), 10000));
        AccountSteps.type(find, R.id.et_code, AppStart.backend().getState().codes.get(mobile));
        AccountSteps.type(find, R.id.et_pwd, "new456");
        AccountSteps.type(find, R.id.et_pwd_again, "new456");
        AccountSteps.tap(find, R.id.btn_confirm);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("重置新密码成功,请重新登录"), 10000));
        // The reset screen is finished by hand, leaving the password login screen to sign in with
        // the new password.
        find.finish();
        Activity tabs = AccountSteps.passwordLogin(pwd, mobile, "new456");
        assertTrue("" + tabs, tabs instanceof TabsActivity);
    }

    // ---- rules of the registration and password screens ----

    @Test
    public void registrationChecksTheFieldsAndARegisteredPhone() throws Exception {
        Activity register = openRegister(AppStart.startToTabs());
        // The username is the first field checked, before the phone, code or password.
        AccountLoginTest.says(register, R.id.btn_confirm, "请输入用户名");
        AccountSteps.type(register, R.id.et_name, "新用户");
        AccountSteps.type(register, R.id.et_phone, AccountSteps.newMobile());
        AccountSteps.type(register, R.id.et_code, "123456");
        // A three-character password is refused for being shorter than six.
        AccountSteps.type(register, R.id.et_pwd, "abc");
        AccountLoginTest.says(register, R.id.btn_confirm, "密码不能少于6位");
        // After switching to the demo mobile, sending a code is refused for a registered phone,
        // and the screen stays open.
        AccountSteps.type(register, R.id.et_phone, AccountSteps.DEMO_MOBILE);
        AccountSteps.slide(register);
        AccountSteps.tap(register, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("该手机号已注册"), 10000));
        assertFalse(register.isFinishing());
    }

    @Test
    public void passwordResetChecksThePhoneAndTheCode() throws Exception {
        Activity pwd = AccountSteps.openPasswordLogin(AppStart.startToTabs());
        AccountSteps.tap(pwd, R.id.reg_tv);
        Activity find = AppStart.follow(pwd);
        AccountLoginTest.says(find, R.id.tv_send_sms, "请输入手机号");
        // newMobile gives an unregistered number, which the reset screen refuses.
        AccountSteps.type(find, R.id.et_phone, AccountSteps.newMobile());
        AccountSteps.slide(find);
        AccountSteps.tap(find, R.id.tv_send_sms);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("该手机号未注册"), 10000));
        String mobile = AccountSteps.newUser();
        AccountSteps.type(find, R.id.et_phone, mobile);
        AccountLoginTest.says(find, R.id.btn_confirm, "请输入验证码");
        // The code was never sent, so the form passes its own checks but the server rejects the
        // code.
        AccountSteps.type(find, R.id.et_code, "000000");
        AccountLoginTest.says(find, R.id.btn_confirm, "请输入密码");
        AccountSteps.type(find, R.id.et_pwd, "new456");
        AccountSteps.type(find, R.id.et_pwd_again, "new456");
        AccountSteps.tap(find, R.id.btn_confirm);
        assertTrue(AppStart.waitFor(() -> ShadowToast.showedToast("验证码错误"), 10000));
        // After the failed reset, the stored password is still the one newUser set.
        assertEquals(AccountSteps.DEMO_PASSWORD, AccountSteps.user(mobile).get("password"));
    }

    private static Activity openRegister(Activity tabs) throws Exception {
        Activity login = AccountSteps.openLogin(tabs);
        AccountSteps.tap(login, R.id.reg_tv);
        return AppStart.follow(login);
    }

    /**
     * Uses findViewById, so views on hidden pages are read as well.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
