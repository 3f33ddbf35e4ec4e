/*
 * A form that binds one of two account kinds to the user after an SMS code check; the intent extra
 * "type" picks the kind, the title, the hint and the payType sent to the server. The send button
 * checks the phone number, starts a 60-second countdown and posts the mobile number with a scene
 * name. The confirm button checks phone, code and account in that order and then posts the
 * account, code and payType. Replies come back through handleMsg: msg.what picks the branch and
 * msg.arg1 carries the request code given to postMethod (2071 for binding, 1003 for the SMS code).
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.TimeCountTextViewUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;

import java.util.HashMap;
import java.util.Map;

public class BindWxorZfbActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_zfb)
    EditText etZfb;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    /**
     * Countdown shown on the send-SMS view; it is created in onInitView and is cancelled early
     * when an SMS request comes back through the 4001 branch.
     */
    private TimeCountTextViewUtil timeCountUtil;

    /**
     * Read from the intent extra "type" with a default of 0; 1 selects the first account kind and
     * any other value selects the second.
     */
    private int type;
    /**
     * Sent as the "type" field of the bind request: 2 when type is 1, otherwise 1.
     */
    private int payType;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // In this branch the bind reply (arg1 2071) re-enables the button that register()
            // disabled, shows the server message, posts "cg" on the "info" channel and closes the
            // screen; the SMS reply (arg1 1003) only shows a toast.
            case 4002:
                hideProgress();
                NewsResponse respons = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2071:
                        registerBtn.setClickable(true);
                        showMessage(respons.getMsg());
                        mRxManager.post("info", "cg");
                        finish();
                        break;
                    case 1003:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                }
                break;
            // Every reply in this branch re-enables the confirm button and shows the server
            // message; for the SMS request the countdown is also stopped so it does not keep
            // running.
            case 4001:
                hideProgress();
                NewsResponse respons1 = (NewsResponse) msg.obj;
                showMessage(respons1.getMsg().toString());
                registerBtn.setClickable(true);
                if (msg.arg1 == 1003) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_update_content_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The countdown runs for 60000 ms and ticks every 1000 ms.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext, 0, 0);
        type = getIntent().getIntExtra("type", 0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);

        // Example: type 1 gives payType 2; type 0, or a missing extra, gives payType 1.
        if (type == 1) {
            topTitle.setTitle("微信绑定");
            etZfb.setHint("请填写您的微信号");
            payType = 2;
        } else {
            topTitle.setTitle("支付宝绑定");
            etZfb.setHint("请填写您的支付宝账号");
            payType = 1;
        }
    }

    @OnClick({R.id.register_btn, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_btn:
                // The first check that fails shows a message and returns, so register() runs only
                // with a phone, a code and an account all present. The phone must have exactly 11
                // characters once trimmed and stripped of spaces; for example, "138 0000 0000"
                // passes.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etZfb.getText().toString().trim())) {
                    if (type == 1) {
                        showMessage("请输入您的微信号");
                    } else {
                        showMessage("请输入您的支付宝账号");
                    }
                    return;
                }
                register();

                break;
            // Sending a code needs only a valid phone number, checked the same way as on the
            // confirm path.
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getsms();
                break;
        }
    }

    private void getsms() {
        // The countdown starts before the request is sent, while the reply is still pending.
        timeCountUtil.start();
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        if (type == 1) {
            map.put("scene", "updateWechat");
        } else {
            map.put("scene", "updateAlipay");
        }
        // 1003 is passed twice; handleMsg compares msg.arg1 against it to tell the SMS reply apart
        // from the bind reply.
        UserApi.postMethod(handler, mContext, 1003, 1003, map, "http://app.example/api/login/codeSend", (BaseActivity) mContext);
    }

    private void register() {
        showProgress("");
        // The button stays disabled until either the 2071 reply in the 4002 branch or any reply in
        // the 4001 branch enables it again, which blocks repeated submissions.
        registerBtn.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        // The account and the code have their spaces removed, just as the phone number does.
        map.put("account", etZfb.getText().toString().trim().replace(" ", ""));
        map.put("code", etCode.getText().toString().trim().replace(" ", ""));
        map.put("type", payType);
        UserApi.postMethod(handler, mContext, 2071, 2071, map, "http://app.example/api/home/bind", (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the countdown was never created. Stopping it here
        // ends the ticking once the screen is gone.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
