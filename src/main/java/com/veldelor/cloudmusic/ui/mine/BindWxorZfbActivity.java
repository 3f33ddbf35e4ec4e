/*
 * Binds a payout account, WeChat when the intent "type" is 1 and Alipay otherwise, after verifying
 * an SMS code. The send-code tap checks the phone number, starts a 60-second countdown and
 * requests a code whose scene matches the account kind. Confirm checks the phone, code and
 * account, disables itself, and posts the account, code and payType. handleMsg toasts when the
 * code is sent. On a successful bind it posts an "info" event and closes. On any failure it shows
 * the server message and re-enables confirm, and a failed code request also resets the countdown.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.TimeCountTextViewUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;
import java.util.Map;

public class BindWxorZfbActivity extends BaseActivity {


    MyTitleView topTitle;
    EditText etZfb;
    EditText etPhone;
    LinearLayout llCode;
    EditText etCode;
    TextView tvSendSms;
    TextView registerBtn;
    /**
     * Read once in onInitView. It drives the title, hint, scene and payType.
     */
    private int type;
    private int payType;//1支付宝2微信


    @Override
    protected int getLayoutResource() {
        return R.layout.person_update_content_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                // Only the BIND_ZFB branch reads this response.
                NewsResponse result1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case HandlerCode.BIND_ZFB:
                        // Undoes the setClickable(false) from register().
                        registerBtn.setClickable(true);
                        showMessage(result1.getMsg());
                        mRxManager.post("info", "cg");
                        finish();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse result2 = (NewsResponse) msg.obj;
                showMessage(result2.getMsg().toString());
                // Confirm is re-enabled on every failure, including a failed code request, which
                // never disabled it.
                registerBtn.setClickable(true);
                // A failed code request stops the countdown started in getsms and runs its finish
                // step at once, instead of leaving it running for the full minute.
                if (msg.arg1 == HandlerCode.SENDSMS) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
            default:
                break;

        }


    }

    /**
     * Created in onInitView and drives the send-code view's countdown.
     */
    private TimeCountTextViewUtil timeCountUtil;

    @Override
    protected void onInitView() {
        super.onInitView();
        // 60000 ms in total with a 1000 ms tick gives 60 one-second steps.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000L, 1000L, mContext, 0, 0);
        type = getIntent().getIntExtra("type", 0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);
        // type 1 gives payType 2 (WeChat). Any other value, including the default 0 for a missing
        // extra, gives payType 1 (Alipay).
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_send_sms, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                //获取验证码
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else {
                    // The text is trimmed and its inner spaces removed, then it must be exactly 11
                    // characters. For example, "123 4567 8901" becomes "12345678901" and passes.
                    // Only the length is checked, not the digits.
                    if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    getsms();
                }


                break;
            case R.id.register_btn:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                } else {
                    if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                        showMessage("请输入正确的手机号");
                        return;
                    }
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入验证码");
                    return;
                }
                // The account check comes last, and its message names WeChat or Alipay to match
                // type.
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
        }
    }

    private void getsms() {
        // The countdown starts before the request goes out. The failure branch in handleMsg resets
        // it.
        timeCountUtil.start();
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        String url = "http://app.example/api/login/codeSend";
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        if (type == 1) {
            // The scene follows type: "updateWechat" for 1 and "updateAlipay" otherwise.
            params.put("scene", "updateWechat");
        } else {
            params.put("scene", "updateAlipay");
        }
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS, HandlerCode.SENDSMS, params, url, (BaseActivity) mContext);
    }


    private void register() {
        showProgress("");
        // Blocks double submission until handleMsg re-enables the button on either reply.
        registerBtn.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        String url = "http://app.example/api/home/bind";
        // Account and code have their ends trimmed and inner spaces removed. payType goes out as
        // "type".
        params.put("account", etZfb.getText().toString().trim().replace(" ", ""));
        params.put("code", etCode.getText().toString().trim().replace(" ", ""));
        params.put("type", payType);
        UserApi.postMethod(handler, mContext, HandlerCode.BIND_ZFB, HandlerCode.BIND_ZFB, params, url, (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the timer is only created in onInitView. On destroy it is finished and
        // cancelled.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }

    }
}
