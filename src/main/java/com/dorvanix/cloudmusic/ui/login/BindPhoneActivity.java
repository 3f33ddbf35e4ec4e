/*
 * Lets a user replace the phone number passed in through the "phone" extra. A slide check,
 * reported through the "captcha" event, must succeed before a code can be requested. Sending a
 * code starts the countdown and posts request 1003, and confirming posts request 2128 with the new
 * number and code. Replies come back through handleMsg. After a 2128 reply under what 4002, the
 * new number is returned to the caller with result code 1079 and the screen closes.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.TimeCountTextViewUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.DragPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_input_phone)
    LinearLayout llInputPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_phone_old)
    TextView etPhoneOld;
    @BindView(R.id.yanzheng_iv)
    ImageView yanZhengIv;
    @BindView(R.id.iv_code)
    ImageView codeIv;
    @BindView(R.id.et_photo_code)
    EditText etPhotoCode;
    /**
     * Created in onInitView around tvSendSms; getSms starts it and the 1003 branch under what 4001
     * in handleMsg cancels it.
     */
    private TimeCountTextViewUtil timeCountUtil;
    String phone;
    private UserBean userBean;

    /**
     * Changed only by the "captcha" event, where 1 sets it and 2 clears it; it gates sending a
     * code and opening the slide popup.
     */
    private boolean yanzheng = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.person_bind_phone_activity;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Must be created after the views are bound, since it wraps tvSendSms.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext, 0, 0);
        // The current number is shown read-only and compared against the new entry before a code
        // is sent.
        phone = getIntent().getStringExtra("phone");
        etPhoneOld.setText(phone);
        topTitle.setTitle("修改手机号");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });


        topTitle.setBgColor(3, this);

        // Values other than 1 and 2 are ignored and leave both the image and the flag unchanged.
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
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // The arg1 values checked below, 1003 and 2128, are the same ones getSms and bindPhone
        // pass to UserApi.postMethod, so each branch pairs with one of those requests.
        switch (msg.what) {
            case 4001:
                // Under what 4001 the progress is hidden and confirm is re-enabled whatever arg1
                // is, undoing what bindPhone set.
                hideProgress();
                if (msg.obj != null) {
                    // A msg.obj that is not a NewsResponse only skips the message; the button and
                    // timer handling below still run.
                    try {
                        NewsResponse nr = (NewsResponse) msg.obj;
                        showMessage(nr.getMsg());
                    } catch (Exception ex) {

                    }
                }

                btnConfirm.setClickable(true);
                // Only the code request stops the countdown, so the user can ask for another code
                // straight away.
                if (msg.arg1 == 1003) {
                    timeCountUtil.cancel();//关闭计时器
                    timeCountUtil.onFinish();//停止倒计时
                }
                break;
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1003:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    // The trimmed new number goes back in the launching intent under "phone"
                    // before the screen closes.
                    case 2128:
                        btnConfirm.setClickable(true);
                        Intent intent = getIntent();
                        intent.putExtra("phone", etPhone.getText().toString().trim());
                        setResult(1079, intent);
                        finish();
                        break;
                }
                break;
        }
    }


    @OnClick({R.id.btn_confirm, R.id.tv_send_sms, R.id.yanzheng_iv, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // The checks run in order: a non-empty number, a number that differs from the old
                // one, then a finished slide check. The first one that fails shows a prompt and
                // returns.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入新手机号");
                    return;
                }
                // The raw text is compared, so the same digits followed by a trailing space count
                // as a different number.
                if (etPhone.getText().toString().equals(etPhoneOld.getText().toString())) {
                    showMessage("新手机号不能与旧手机号相同");
                    return;
                }

                if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                getSms();
                break;
            case R.id.btn_confirm:
                // Confirm checks only that the number and the code are non-empty; it does not
                // require the slide check.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入新手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                bindPhone();
                break;
            case R.id.yanzheng_iv:
                // After a successful slide check, taps on the image do nothing, so the popup
                // cannot reopen.
                if (yanzheng) return;
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom) //若不指定位置，默认在目标View的下面
                        .hasStatusBarShadow(false) //是否显示状态栏阴影
                        .asCustom(new DragPop(this))
                        .show();
                break;
        }
    }

    //发送验证码接口
    private void getSms() {
        // The countdown starts before the request is posted, so it runs even if the request then
        // fails.
        timeCountUtil.start();//计时器开始计时
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        // Spaces are removed, so "138 0000 0000" is sent as "13800000000".
        map.put("phone", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 1003, 1003, map, "https://music.example/api/login/codeSend", ((BaseActivity) mContext));
    }

    private void bindPhone() {
        showProgress("");
        // Stays unclickable until handleMsg re-enables it, so a second tap cannot post another
        // bind request while one is pending.
        btnConfirm.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        // The code is sent as typed, without the trimming applied to the number.
        map.put("code", etCode.getText().toString());
        UserApi.postMethod(handler, mContext, 2128, 2128, map, "https://music.example//api/home/bindPhone", (BaseActivity) mContext);
    }

}
