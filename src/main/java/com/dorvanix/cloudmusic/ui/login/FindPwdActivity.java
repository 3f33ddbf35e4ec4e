/*
 * Drives a password-recovery screen in three steps: the user passes a slide-captcha popup,
 * requests an SMS code for a phone number, then submits that code with a new password. Clicks from
 * the bound views all arrive in onViewClicked, which validates the input and calls getSms or
 * findPwd. Both post through UserApi with a request tag, 1003 or 1009, and the result comes back
 * in handleMsg, which switches on msg.what and then on that tag in msg.arg1. The yanzheng flag,
 * set from the "captcha" event, gates SMS sending, and timeCountUtil runs the send-button
 * countdown across these calls.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.TimeCountTextViewUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.choosePop.DragPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;

public class FindPwdActivity extends BaseActivity {

    MyTitleView topTitle;
    TextView tvPhoneHint;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnConfirm;

    /**
     * Read from the intent extra "type": 1 selects the set-login-password title, and any other
     * value selects the forgot-password title, including the default 0 when the extra is absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Countdown on the send-SMS text runs 60 * 1000 = 60000 ms in 1000 ms ticks, so it ticks
        // 60 times before it finishes.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60 * 1000, 1000,
                mContext, 0, 0);
        type = getIntent().getIntExtra("type", 0);
        if (type != 1) {
            topTitle.setTitle("忘记密码");
        } else {
            topTitle.setTitle("设置登录密码");
        }
        // 1: slide verification passed, 2: verification reset
        mRxManager.on("captcha", (Integer integer) -> {
            // Values other than 1 and 2 leave both the icon and yanzheng unchanged.
            if (integer == 1) {
                yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                yanzheng = true;

            } else if (integer == 2) {
                yanZhengIv.setImageResource(R.drawable.yanzheng);
                yanzheng = false;

            }
        });
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
    }

    /**
     * Handles clicks for the four views wired in the view binding; each case returns early with a
     * message at the first check that fails.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                getSms();
                break;
            // Checks run in the order phone, code, password, then match; a filled first password
            // with an empty repeat, e.g. "abc" vs "", fails the match check.
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                }
                if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
                    showMessage("两次输入的密码不一致");
                    return;
                }
                findPwd();
                break;
            // Once yanzheng is true the popup is not reopened; the flag only becomes false again
            // through a "captcha" event with value 2.
            case R.id.yanzheng_iv:
                if (yanzheng) {
                    return;
                }
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.iv_code:
                // Reloads the image captcha into codeIv, passing R.drawable.default_1_2 as the
                // placeholder.
                Glides.getInstance().loadSign(mContext, "https://api-host.example/" + "/api/system/captcha", codeIv, R.drawable.default_1_2);
                break;

        }
    }

    /**
     * Starts the countdown before the request goes out, so the send text is locked at once;
     * handleMsg resets it if the 1003 request comes back on the 4001 path.
     */
    private void getSms() {
        timeCountUtil.start();
        HashMap<String, String> map = new HashMap<>();
        map.put("scene", "find");
        // Strips outer whitespace and inner spaces, so "138 0000 0000" becomes "13800000000"; the
        // emptiness check in onViewClicked ran on the raw text.
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 1003, 1003, map, "https://api-host.example/api/login/codeSend", (BaseActivity) mContext);
    }

    private void findPwd() {
        showProgress("");
        // Disables confirm until a reply arrives so the reset is not submitted twice; handleMsg
        // re-enables it on the 4001 path and after a 1009 reply on the 4002 path.
        btnConfirm.setClickable(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        map.put("code", etCode.getText().toString());
        map.put("newPwd", etPwd.getText().toString());
        UserApi.postMethod(handler, mContext, 1009, 1009, map, "https://api-host.example/api/login/findPwd", (BaseActivity) mContext);

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Shows the server message when msg.obj casts to NewsResponse; a failed cast is
            // swallowed, so the button and countdown below are still reset.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                btnConfirm.setClickable(true);


                // cancel stops the pending ticks, and onFinish then restores the send text so
                // another code can be requested.
                if (msg.arg1 == 1003) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;

            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1003:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 1009:
                        // Clears the code and new-password fields; the phone and the
                        // repeat-password field keep their text.
                        Toast.makeText(mContext, "重置新密码成功,请重新登录", Toast.LENGTH_LONG).show();
                        btnConfirm.setClickable(true);
                        etCode.setText("");
                        etPwd.setText("");
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_find_pwd_activity;
    }

    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Set only by the "captcha" event; it starts false, so SMS sending is blocked until the slide
     * check passes.
     */
    private boolean yanzheng = false;
    ImageView yanZhengIv;
    ImageView codeIv;
    EditText etPhotoCode;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen closes; the null check covers a destroy that happens
        // before onCreate reached its assignment.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
