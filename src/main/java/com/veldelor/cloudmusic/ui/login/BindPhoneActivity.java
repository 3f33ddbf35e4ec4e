/*
 * Changes the signed-in user's phone number. The old number arrives as the "phone" extra and is
 * shown read-only. The user first passes a slider check in DragPop; the "captcha" event flips the
 * yanzheng flag. Only then can an SMS code be requested, which starts a 60-second countdown.
 * Confirm posts the new number and code through UserApi.postMethod. Replies come back through the
 * shared handler into handleMsg, which finishes with result code UPDATE_INFO on success and
 * re-enables the button on failure.
 */
package com.veldelor.cloudmusic.ui.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.TimeCountTextViewUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.common.choosePop.DragPop;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 *
 */
public class BindPhoneActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    Button btnConfirm;
    private UserBean userBean;
    TextView etPhoneOld;
    ImageView yanZhengIv;
    private TimeCountTextViewUtil timeCountUtil;
    ImageView codeIv;
    /**
     * Slider check state: set true by captcha flag 1 and false by flag 2. It gates only the SMS
     * request, not the confirm button.
     */
    private boolean yanzheng = false;
    EditText etPhotoCode;
    /**
     * The current number from the "phone" extra; it fills etPhoneOld, and that text is what the
     * new number is compared against.
     */
    String phone;

    @Override
    protected void handleMsg(Message msg) {
        // The switch matches msg.what against SUCCESS or FAIL, and arg1 against the request codes
        // this class passes to UserApi.postMethod (SENDSMS or EDITPHONE).
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse body = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        ToastUtil.show("验证码已发送",mContext);
                        break;
                    case HandlerCode.EDITPHONE:
                        // bindPhone disabled the button, so it is enabled again before this screen
                        // closes.
                        btnConfirm.setClickable(true);
                        Intent intent = getIntent();
                        // The caller gets the trimmed new number under "phone" together with
                        // result code UPDATE_INFO.
                        intent.putExtra("phone", etPhone.getText().toString().trim());
                        setResult(HandlerCode.UPDATE_INFO, intent);
                        finish();
                        break;


                    default:
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // A FAIL message may carry no body. Any error from casting or reading it is
                // swallowed, so the button and countdown are still reset below.
                if (msg.obj != null) {
                    try {
                        NewsResponse body3 = (NewsResponse) msg.obj;
                        showMessage(body3.getMsg());
                    } catch (Exception e) {}
                }
                btnConfirm.setClickable(true);
                // A failed SMS request stops the countdown that getSms started and runs its finish
                // step at once, rather than waiting out the 60 seconds.
                if (msg.arg1 == HandlerCode.SENDSMS) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Counts down from 60000 ms in 1000 ms steps, which gives 60 ticks, and drives the
        // tvSendSms label.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000L, 1000L, mContext, 0, 0);
        phone = getIntent().getStringExtra("phone");
        etPhoneOld.setText(phone);
        topTitle.setTitle("修改手机号");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {

                BindPhoneActivity.this.finish();
            }

        });
        topTitle.setBgColor(3, this);
        // Only flags 1 (passed) and 2 (failed) change anything; any other value leaves the icon
        // and the flag as they were.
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
    }


    /**
     * Click target for tv_send_sms, btn_confirm, yanzheng_iv and iv_code, as wired by the binding
     * class; iv_code matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入新手机号");
                    return;
                }
                else if (etPhone.getText().toString().equals(etPhoneOld.getText().toString())) {
                    showMessage("新手机号不能与旧手机号相同");
                    return;
                }
                else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                else
                    getSms();
                break;
            // Confirm only requires non-empty phone and code fields; it does not look at the
            // slider flag.
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入新手机号");
                    return;
                }
                else if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                else
                    bindPhone();
                break;
            case R.id.yanzheng_iv:
                // Once the check has passed, tapping the icon does nothing; otherwise DragPop
                // opens from the bottom without a status bar shadow.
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
        // The countdown starts before the request is sent; a FAIL reply tagged SENDSMS stops it
        // again in handleMsg.
        timeCountUtil.start();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        // Removes every space, not just the ends, so " 138 0013 8000 " is sent as "13800138000".
        params.put("phone", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS,
                HandlerCode.SENDSMS, params, "http://api-host.example/api/login/codeSend", (BaseActivity) mContext);

    }


    /**
     * Shows progress and blocks further confirm taps until handleMsg sees a reply and re-enables
     * the button.
     */
    private void bindPhone() {

        showProgress("");
        btnConfirm.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        params.put("code", etCode.getText().toString());
        UserApi.postMethod(handler, mContext, HandlerCode.EDITPHONE,
                HandlerCode.EDITPHONE, params, "http://api-host.example//api/home/bindPhone", (BaseActivity) mContext);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.person_bind_phone_activity;
    }

}
