/*
 * Runs the first registration screen: it checks the form, requests an SMS code and submits the
 * account to the server. View fields and click wiring are filled by RegisterActivity_ViewBinding,
 * and every click goes through onViewClicked. Taps call getsms or register, which post through
 * UserApi.postMethod; the replies come back into handleMsg, keyed by msg.what and msg.arg1. A
 * "captcha" event flips the yanzheng flag, and sending an SMS needs that flag set. On a successful
 * registration with a token, the login state is stored, a push alias is set and the app moves on
 * to ChangeInfoActivity1.
 */
package com.veldelor.cloudmusic.ui.login;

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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.TimeCountTextViewUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.LoginBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.DragPop;
import com.veldelor.cloudmusic.ui.mine.ChangeInfoActivity1;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 注册第一页
 */

public class RegisterActivity extends BaseActivity {
    /**
     * The view fields are package-private so that RegisterActivity_ViewBinding, in the same
     * package, can assign them and null them.
     */
    MyTitleView topTitle;
    TextView tvPhoneHint;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    EditText etName;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnConfirm;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    ImageView yanZhengIv;
    ImageView codeIv;
    EditText etPhotoCode;

    private TimeCountTextViewUtil timeCountUtil;  //获取验证码的定时器
    /**
     * Only the "captcha" event changes this flag. It is checked before sending an SMS, but
     * btn_confirm does not check it.
     */
    private boolean yanzheng=false;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding uses the window's decor view, so the layout's views must already exist when this
        // runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The timer drives tvSendSms and is created before any click can reach getsms or
        // handleMsg, both of which use it.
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
        // A state of 1 marks the slide check as passed and 2 resets it. Any other value is ignored
        // and leaves the flag as it was.
        mRxManager.on("captcha", (Integer captchaState) -> {
            switch (captchaState) {
                case 1:
                    yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                    yanzheng=true;
                    break;
                case 2:
                    yanZhengIv.setImageResource(R.drawable.yanzheng);
                    yanzheng=false;
                    break;
            }
        });
        // Loads the image captcha into codeIv, with default_1_2 as the placeholder. Tapping
        // iv_code reloads it.
        Glides.getInstance().loadSign(mContext, "http://music.example//api/system/captcha", codeIv, R.drawable.default_1_2);
    }
    /**
     * Holds the push tag passed to JPush. Because it is a field, each successful registration adds
     * to the same set.
     */
    private Set<String> set = new HashSet<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // register disabled the button, so every failure turns it back on, whichever
                // request failed.
                btnConfirm.setClickable(true);
                // If obj is not a NewsResponse, or its message is null, the exception is caught
                // and only a stack trace is logged.
                try {
                    showMessage(((NewsResponse) msg.obj).getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed SMS send stops the countdown early instead of leaving it running.
                if (msg.arg1 == HandlerCode.SENDSMS) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        ToastUtil.show("验证码已发送，默认是123456", mContext);
                        break;
                    case HandlerCode.REGISTER:
                        btnConfirm.setClickable(true);
                        showMessage(response.getMsg());
                        // The reply's data object is treated as a Map and converted into a
                        // LoginBean. The user id used below comes from the bean's sign, not from a
                        // separate id field.
                        LoginBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), LoginBean.class);
                    String userid=bean.getSign();
                        // If the token is empty, the only result is the message shown above, and
                        // the user stays on this screen.
                        if(!StringUtil.isNullOrEmpty(bean.getToken())){
                            PreferencesManager.getInstance().putString("userToken", bean.getToken());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            //极光推送的别名
                            set.add(""+userid);
                            // The user id is used both as the alias and as the only tag in the
                            // set.
                            JPushInterface.setAliasAndTags(mContext, userid, set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                     
                                }
                            });
                            // The screen opens the profile page and closes itself. It then posts
                            // "finish" and "resrsh" so that subscribers elsewhere can react.
                            UiManager.switcher(mContext,ChangeInfoActivity1.class);
                            finish();
                            mRxManager.post("finish","cg");
                            mRxManager.post("resrsh","cg");
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Every bound click lands here and is handled by view id. Each validation failure shows a
     * message and returns before any request is made.
     */
    public void onViewClicked(View view) {
        HashMap<String, Object> params;
        switch (view.getId()) {
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                } else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                getsms();
                break;
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etName.getText().toString().trim())) {
                    showMessage("请输入用户名");
                    return;
                } else if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                } else if (StringUtil.isNullOrEmpty(etPwd.getText().toString().trim())) {
                    showMessage("请输入密码");
                    return;
                } else if (etPwd.getText().toString().trim().replace(" ", "").length() < 6) {
                    showMessage("密码不能少于6位");
                    return;
                } else if (isSel == 0) {
                    showMessage("请同意服务协议");
                    return;
                }
                register();
                break;
            case R.id.login_rule_btn:
                params = new HashMap<>();
                params.put("title", "用户服务协议");
                params.put("content", PreferencesManager.getInstance().getString("user", ""));
                // The agreement text comes from the "user" preference. If that preference was
                // never stored, the page opens with empty content.
                UiManager.switcher(mContext, params, WebviewContentActivity.class);
                break;
            case R.id.ll_rule:
                // Tapping the row toggles isSel between 0 and 1 and swaps the check icon to match.
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }

                break;
            case R.id.yanzheng_iv:
                //滑动验证
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)

                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.iv_code:

                Glides.getInstance().loadSign(mContext, "http://music.example//api/system/captcha", codeIv, R.drawable.default_1_2);

                break;
            default:
                break;
        }
    }

    /**
     * 0 means the service agreement is not accepted and 1 means it is. btn_confirm refuses to
     * register while this is 0.
     */
    private int isSel = 0;

    private void getsms() {
        //只有手机号时获取的短信验证码
        timeCountUtil.start();
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("scene", "register");



        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS, HandlerCode.SENDSMS, params, "http://music.example/api/login/codeSend", (BaseActivity) mContext);
    }

    /**
     * Every field is sent with spaces removed, so the server receives the same values the
     * validation checked.
     */
    private void register() {
        showProgress("");
        // The button stays disabled until the handler re-enables it after the reply. If the reply
        // succeeds with a token, the screen finishes instead.
        btnConfirm.setClickable(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("username", etName.getText().toString().trim().replace(" ", ""));
        params.put("code", etCode.getText().toString().trim().replace(" ", ""));
        params.put("password", etPwd.getText().toString().trim().replace(" ", ""));
        // The text in etPwdAgain is sent as user_invite_code, and only when it is non-empty.
        if (!StringUtil.isNullOrEmpty(etPwdAgain.getText().toString().trim().replace(" ", ""))) {
            params.put("user_invite_code", etPwdAgain.getText().toString().trim().replace(" ", ""));
        }
        

        UserApi.postMethod(handler, mContext, HandlerCode.REGISTER, HandlerCode.REGISTER, params, "https://music.example/api/login/register", (BaseActivity) mContext);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
