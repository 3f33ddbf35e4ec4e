/*
 * Runs phone-number login by SMS code. Tapping tv_send_sms checks the number and the slider state,
 * starts a 60-second countdown and posts the code request. register_btn checks the number, the
 * code and the agreement tick before it posts the login request. Both replies come back through
 * handleMsg, keyed by the request code in arg1. A successful login with a token stores the session
 * in PreferencesManager, registers a JPush alias, opens TabsActivity and closes this screen. The
 * slider result and outside finish requests arrive as mRxManager events registered in onInitView.
 */
package com.veldelor.cloudmusic.ui.login;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.DragPop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Login screen every screen sends a logged-out user to: phone and SMS code (register_btn
 * submits), with links to password login (login_tv) and registration (reg_tv).
 */
public class LoginActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText etPhone;
    LinearLayout llCode;
    EditText etCode;
    TextView tvSendSms;
    TextView loginTv;
    TextView regTv;
    TextView registerBtn;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    ImageView ivWechat;
    ImageView ivQq;
    ImageView ivSingle;
    ImageView yanZhengIv;
    ImageView codeIv;
    EditText etPhotoCode;

    /**
     * Drives the send-code button's countdown; getSms starts it, and a failed send stops it early.
     */
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * Agreement tick: 0 is unticked and 1 is ticked, toggled by ll_rule; login needs 1.
     */
    private int isSel = 0;
    /**
     * Set only by the captcha event; the send-code check needs it true.
     */
    private boolean yanzheng = false;
    /**
     * Tags handed to JPush; the login's sign is added just before the call.
     */
    private Set<String> set = new HashSet<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // 60000 ms in total with a 1000 ms tick, so the count on tvSendSms runs for 60 seconds and
        // updates once a second.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext, 0, 0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setBgColor(3, this);
        topTitle.setTitle("登录");
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // Value 1 marks the slider check as passed and shows the success image, and 2 resets both;
        // any other value changes nothing.
        mRxManager.on("captcha", (Integer s) -> {
            switch (s) {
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
        // The password login and registration screens post "finish" once logged in.
        mRxManager.on("finish", o -> finish());
        // Loads the image captcha into codeIv with default_1_2 as the drawable argument; tapping
        // iv_code reloads it the same way.
        Glides.getInstance().loadSign(mContext, "http://api.example//api/system/captcha", codeIv, R.drawable.default_1_2);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // what tells failure from success, and arg1 is compared with the request codes that getSms
        // and login pass to UserApi.postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL:
                // Hides any progress, including the one login shows.
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                // A failed send stops the countdown getSms started and runs its finish step at
                // once, so the 60-second wait doesn't keep running.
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
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case HandlerCode.QUICKLOGIN:
                        showMessage(response.getMsg());
                        // The reply's data object is read as a Map and mapped onto LoginBean.
                        LoginBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), LoginBean.class);
                        String sign = bean.getSign();
                        // Only a non-empty token logs the user in; without one, the reply's
                        // message is shown and the screen stays open.
                        if (!StringUtil.isNullOrEmpty(bean.getToken())) {
                            // Session state other screens read back: the token, firsttime set to
                            // false (the same key PreferencesManager.getFirstTime reads), and
                            // isLogin.
                            PreferencesManager.getInstance().putString("userToken", bean.getToken());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            // Joining with "" turns a null sign into the text "null", so the set
                            // never holds null; the alias argument below is still the raw sign.
                            set.add(sign + "");
                            // Registers the sign as this device's push alias, with the set as
                            // tags; the callback only logs the alias and the result code.
                            JPushInterface.setAliasAndTags(mContext, sign, set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String alias, Set<String> set) {
                                    Log.d("push", alias + "===" + i);
                                }
                            });
                            // Opens the tab screen, closes this one, then posts "resrsh" with "cg"
                            // to whatever listens on mRxManager.
                            UiManager.switcher(mContext, TabsActivity.class);
                            finish();
                            mRxManager.post("resrsh", "cg");
                        }
                        break;
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                Glides.getInstance().loadSign(mContext, "http://api.example//api/system/captcha", codeIv, R.drawable.default_1_2);
                break;
            // Opens the DragPop slider from the bottom; only the captcha event handled in
            // onInitView sets yanzheng.
            case R.id.yanzheng_iv:
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.iv_wechat:
            case R.id.iv_qq:
            case R.id.iv_single:
                showMessage("暂不可使用");
                break;
            case R.id.login_tv:
                UiManager.switcher(mContext, PwdLoginActivity.class);
                break;
            case R.id.reg_tv:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.ll_rule:
                // Flips the tick and its image, so pressing twice brings it back to 0.
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.login_rule_btn:
                HashMap<String, Object> params = new HashMap<>();
                params.put("title", "用户服务协议");
                // The agreement text comes from the preference key user, or is empty when never
                // stored, and is handed to WebviewContentActivity with a title.
                params.put("content", PreferencesManager.getInstance().getString("user", ""));
                UiManager.switcher(mContext, params, WebviewContentActivity.class);
                break;
            case R.id.tv_send_sms:
                // Checks run in order and show the first failing message: an empty number, a
                // length other than 11 once spaces are removed, or a slider not passed. For
                // example, "138 0013 8000" gives 11 and passes, while "1380013800" gives 10 and
                // fails.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                } else {
                    getSms();
                }
                break;
            case R.id.register_btn:
                // Uses the same number checks, then needs a non-empty code and a ticked agreement;
                // this path doesn't look at yanzheng.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                } else if (isSel != 1) {
                    showMessage("请同意服务协议");
                } else {
                    login();
                }
                break;
        }
    }

    private void getSms() {
        // The countdown starts before the request goes out; a failed reply cancels it in
        // handleMsg.
        timeCountUtil.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("scene", "login");
        // The request code is passed twice and comes back in the reply message; the cast needs
        // mContext to be a BaseActivity.
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS, HandlerCode.SENDSMS, params, "http://api.example/api/login/codeSend", (BaseActivity) mContext);
    }

    private void login() {
        // The progress stays until handleMsg hides it on either reply.
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("code", etCode.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, HandlerCode.QUICKLOGIN, HandlerCode.QUICKLOGIN, params, "http://api.example/api/login/loginCode", (BaseActivity) mContext);
    }
}
