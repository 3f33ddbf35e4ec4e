/*
 * Binds a phone number to an account that signed in through a third-party login. The profile
 * values (openId, login_type, username, avatar, gender) arrive as intent extras and are sent
 * unchanged with the number and SMS code. A slider check via DragPop must pass before a code can
 * be requested. Confirm validates the fields and opens ShowPop, and the actual request runs
 * whenever the "bindPhone" event is posted. A successful reply stores the token and login flags,
 * registers the push alias, and switches to TabsActivity.
 */
package com.veldelor.cloudmusic.ui.login;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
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
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.DragPop;
import com.veldelor.cloudmusic.ui.common.choosePop.ShowPop;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 绑定手机号
 */
public class BindPhoneActivity1 extends BaseActivity {

    MyTitleView topTitle;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    Button btnConfirm;
    private UserBean userBean;
    TextView etPhoneOld;
    /**
     * These five values are read from the intent in onInitView and passed through as-is in
     * bindPhone. A missing extra becomes null both in the field and in the request map.
     */
    private String openId;
    private String login_type;
    private String username;
    private String avatar;
    private String gender;
    ImageView yanZhengIv;
    private TimeCountTextViewUtil timeCountUtil;
    ImageView codeIv;
    private boolean yanzheng = false;
    EditText etPhotoCode;
    String phone;
    /**
     * Push tags passed to JPush. Each successful bind adds that reply's sign to the set.
     */
    private Set<String> set = new HashSet<String>();

    @Override
    protected void handleMsg(Message msg) {
        // Replies from UserApi.postMethod land here: msg.what is SUCCESS or FAIL, arg1 is the
        // request code this class passed in, and obj holds the NewsResponse.
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse body = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        ToastUtil.show("验证码已发送",mContext);
                        break;
                    case HandlerCode.BINDPHONE:
                        hideProgress();
                        showMessage(body.getMsg());
                        btnConfirm.setClickable(true);
                        // The reply's data object is treated as a Map and converted into a
                        // LoginBean, which supplies the token and the sign.
                        LoginBean loginBean = GsonUtil.map2Bean((Map) body.getDataObject(), LoginBean.class);
                        String sing = loginBean.getSign();
                        // With an empty token the method stops after showing the message and
                        // re-enabling the button; nothing is saved and the screen stays open.
                        if (StringUtil.isNullOrEmpty(loginBean.getToken()))
                            return;
                        // Saves the token and marks the user as logged in and past first launch,
                        // in that order.
                        PreferencesManager.getInstance().putString("userToken", loginBean.getToken());// 将token保存
                        PreferencesManager.getInstance().putBoolean("firsttime", false);
                        PreferencesManager.getInstance().putBoolean("isLogin", true);// 设置已经登录过
                        // Concatenating with "" turns a null sign into the text "null" before it
                        // goes into the tag set.
                        set.add(sing + "");
                        // Registers the sign as the push alias together with the tag set; the
                        // callback only logs the returned message and code.
                        JPushInterface.setAliasAndTags(mContext, sing, set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                Log.d("push", s + "===" + i);
                            }
                        });
                        // Posts "finish", opens TabsActivity, then posts "resrsh" before this
                        // activity closes.
                        mRxManager.post("finish", "cg");
                        UiManager.switcher(mContext, TabsActivity.class);
                        mRxManager.post("resrsh", "cg");
                        finish();
                        break;

                    default:
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse body3 = (NewsResponse) msg.obj;
                btnConfirm.setClickable(true);
                // A failed SMS request also stops the countdown and runs its finish step at once;
                // a failed bind only shows the server message.
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        showMessage(body3.getMsg());
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    case HandlerCode.BINDPHONE:
                        showMessage(body3.getMsg());

                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A countdown of 60000 ms in 1000 ms ticks drives the tvSendSms label.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000L, 1000L, mContext, 0, 0);

        openId = getIntent().getStringExtra("openId");
        login_type = getIntent().getStringExtra("login_type");
        username = getIntent().getStringExtra("username");
        avatar = getIntent().getStringExtra("avatar");
        gender = getIntent().getStringExtra("gender");


        etPhoneOld.setText(phone);
        topTitle.setTitle("绑定手机号");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {

                BindPhoneActivity1.this.finish();
            }

        });
        topTitle.setBgColor(3, this);
        // Flag 1 marks the slider check as passed and flag 2 as failed; other values are ignored.
        mRxManager.on("captcha", (Integer flag) -> {

            switch (flag) {
                case 1:
                    yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                    yanzheng = true;
                    //滑块验证通过

                    break;
                case 2:
                    //滑块验证失败
                    yanZhengIv.setImageResource(R.drawable.yanzheng);
                    yanzheng = false;
                    break;
                default:

                    break;
            }
        });
        // Any post of the "bindPhone" event runs the bind request; this is the only route into
        // bindPhone shown here, because confirm opens ShowPop instead.
        mRxManager.on("bindPhone", (Object o) -> {
            bindPhone();
        });
    }


    /**
     * Unlike the change-number screen, sending a code here does not compare against an old number;
     * it only needs a non-empty phone and a passed slider check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                } else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                } else
                    getSms();
                break;
            // Confirm checks that phone and code are non-empty and then only shows ShowPop; no
            // request is sent from this branch.
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                } else
                    new XPopup.Builder(mContext)
                            .hasStatusBarShadow(false)
                            .asCustom(new ShowPop((Activity) mContext))
                            .show();
                break;
            case R.id.yanzheng_iv:
                if (yanzheng)
                    return;
                else {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new DragPop(this))
                            .show();
                }
                break;


        }
    }


    /**
     * 获取验证码
     */
    private void getSms() {
        // The countdown starts first. The code request uses the "threeLogin" scene and the key
        // "mobile", with all spaces removed from the number.
        timeCountUtil.start();
        Map<String, Object> params = new HashMap<>();
        params.put("scene", "threeLogin");
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS,
                HandlerCode.SENDSMS, params, "http://api-host.example/api/login/codeSend", (BaseActivity) mContext);

    }


    /**
     * Disables confirm while the request runs; handleMsg enables it again on either outcome.
     */
    private void bindPhone() {
        showProgress("");
        btnConfirm.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("code", etCode.getText().toString());
        params.put("openId", openId);
        params.put("login_type", login_type);
        params.put("avatar", avatar);
        params.put("username", username);
        params.put("gender", gender);
        UserApi.postMethod(handler, mContext, HandlerCode.BINDPHONE,
                HandlerCode.BINDPHONE, params, "http://api-host.example//api/login/bindMobile", (BaseActivity) mContext);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.person_bind_phone_activity1;
    }

}
