/*
 * Runs the sign-up screen: it checks the form fields, requests a verification code by phone and
 * posts the registration to the server. onViewClicked handles every bound tap; getsms and register
 * send requests with codes 1003 and 1004, and handleMsg matches those codes in msg.arg1 on the
 * handler messages. Requesting a code needs the yanzheng flag, which is set only by the "captcha"
 * event subscribed in onInitView. Submitting needs the isSel agreement toggle. A registration
 * reply with a token stores the login in preferences, registers a push alias, opens
 * ChangeInfoActivity1 and closes this screen.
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

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.TimeCountTextViewUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.LoginBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.DragPop;
import com.dorvanix.cloudmusic.ui.mine.ChangeInfoActivity1;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RegisterActivity extends BaseActivity {

    MyTitleView topTitle;
    TextView tvPhoneHint;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    EditText etPwd;
    EditText etName;
    EditText etPwdAgain;
    Button btnConfirm;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    ImageView yanZhengIv;
    ImageView codeIv;
    EditText etPhotoCode;


    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Becomes true only when a "captcha" event carries 1 and false again on 2; tv_send_sms refuses
     * to send while it is false.
     */
    private boolean yanzheng = false;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    /**
     * This set is never cleared, so each successful registration in the same activity adds one
     * more tag to what is passed to JPush.
     */
    private Set<String> set = new HashSet<>();//极光id

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Re-enabled here because register() disables the button until a reply comes back.
                btnConfirm.setClickable(true);
                // The cast or getMsg() may fail when msg.obj is not a NewsResponse; the catch
                // keeps the handler running so the timer reset below still happens.
                try {
                    showMessage(((NewsResponse) msg.obj).getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 1003 is the code request, whose countdown getsms started before sending;
                // cancelling and finishing it frees the send button again.
                if (msg.arg1 == 1003) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                int requestCode = msg.arg1;
                switch (requestCode) {
                    case 1003:
                        ToastUtil.show("验证码已发送，默认是123456", mContext);
                        break;
                    case 1004:
                        btnConfirm.setClickable(true);
                        showMessage(response.getMsg());
                        // The response data arrives as a Map and is converted into a LoginBean
                        // through GsonUtil.
                        LoginBean obj = (LoginBean) GsonUtil.map2Bean((Map) response.getDataObject(), LoginBean.class);
                        String sign = obj.getSign();
                        // With an empty or null token nothing below runs; the user sees the
                        // message and stays here, with the button usable again.
                        if (!StringUtil.isNullOrEmpty(obj.getToken())) {
                            PreferencesManager.getInstance().putString("userToken", obj.getToken());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            // String concatenation turns a null sign into the text "null" instead
                            // of adding null to the set.
                            set.add("" + sign);
                            JPushInterface.setAliasAndTags(mContext, sign, set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int responseCode, String alias, Set<String> tags) {

                                }
                            });
                            UiManager.switcher(mContext, ChangeInfoActivity1.class);
                            // finish() only schedules the close, so the two event posts after it
                            // still run.
                            finish();
                            mRxManager.post("finish", "cg");
                            mRxManager.post("resrsh", "cg");
                        }
                        break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Bound to tvSendSms so the countdown shows on the send button itself.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext, 0, 0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setBgColor(3, this);
        topTitle.setTitle("注册");
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The slider result arrives as an Integer event; values other than 1 or 2 leave both the
        // icon and the flag unchanged.
        mRxManager.on("captcha", (Integer integer) -> {
            switch (integer) {
                case 1:
                    yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                    yanzheng = true;
                    break;
                case 2:
                    yanZhengIv.setImageResource(R.drawable.yanzheng);
                    yanzheng = false;
                    break;
            }
        });
        // Loads the image captcha into codeIv when the screen opens; a tap on iv_code reloads it.
        Glides.getInstance().loadSign(mContext, "http://app.example/" + "/api/system/captcha", codeIv, R.drawable.default_1_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and wires their clicks to onViewClicked through
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Agreement toggle: 0 means not accepted, 1 means accepted, flipped by taps on ll_rule.
     */
    private int isSel = 0;

    /**
     * A confirm tap checks the fields in a fixed order and stops at the first failure with one
     * message, so only one problem is reported per tap.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etName.getText().toString().trim())) {
                    showMessage("请输入用户名");
                    return;
                }

                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }


                // Spaces are stripped before counting, so "138 0000 0000" counts as 11 digits and
                // passes; a leading "+86" makes it too long.
                if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etPwd.getText().toString().trim())) {
                    showMessage("请输入密码");
                    return;
                }
                // The length is taken after spaces are removed, so "ab c12" counts as 5 and is
                // rejected; register sends the same stripped password.
                if (etPwd.getText().toString().trim().replace(" ", "").length() < 6) {
                    showMessage("密码不能少于6位");
                    return;
                }
                if (isSel == 0) {
                    showMessage("请先阅读并同意用户服务协议");
                    return;
                }
                register();
                break;
            case R.id.yanzheng_iv:
                // Opens the DragPop slider from the bottom; the result comes back through the
                // "captcha" event handled in onInitView.
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.ll_rule:
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.login_rule_btn:
                Map<String, Object> putparmeters = new HashMap<>();
                putparmeters.put("title", "用户服务协议");
                // The agreement text comes from the "user" preference; if it was never stored an
                // empty string is shown.
                putparmeters.put("content", PreferencesManager.getInstance().getString("user", ""));
                UiManager.switcher(mContext, putparmeters, WebviewContentActivity.class);
                break;
            case R.id.iv_code:
                Glides.getInstance().loadSign(mContext, "http://app.example/" + "/api/system/captcha", codeIv, R.drawable.default_1_2);
                break;
            case R.id.tv_send_sms:

                // Repeats the phone checks from the confirm branch, because a code can be
                // requested before the rest of the form is filled in.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }

                if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                getsms();

                break;
        }
    }

    //获取验证码
    private void getsms() {
        // The countdown starts before the request is sent; a failure reply for 1003 in handleMsg
        // is what stops it.
        timeCountUtil.start();
        showProgress("");
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        mParams.put("scene", "register");
        UserApi.postMethod(handler, mContext, 1003, 1003, mParams, "http://app.example/api/login/codeSend", (BaseActivity) mContext);
    }

    //注册
    private void register() {
        showProgress("");
        // Disabled so repeated taps cannot send duplicate registrations; handleMsg re-enables it
        // on either reply.
        btnConfirm.setClickable(false);
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        mParams.put("username", etName.getText().toString().trim().replace(" ", ""));
        mParams.put("code", etCode.getText().toString().trim().replace(" ", ""));
        mParams.put("password", etPwd.getText().toString().trim().replace(" ", ""));
        // The invite code is optional and is read from etPwdAgain; it is sent only when it is
        // non-empty after trimming and stripping spaces.
        if (!StringUtil.isNullOrEmpty(etPwdAgain.getText().toString().trim().replace(" ", ""))) {
            mParams.put("user_invite_code", etPwdAgain.getText().toString().trim().replace(" ", ""));
        }
        UserApi.postMethod(handler, mContext, 1004, 1004, mParams, "https://app.example/api/login/register", (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null while onInitView has not run; stopping the countdown here keeps it from updating
        // the button after the screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
