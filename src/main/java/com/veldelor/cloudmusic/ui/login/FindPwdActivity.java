/*
 * Drives a phone-based password reset, or a first password setup when the "type" extra is 1. A
 * slider check runs in a DragPop popup, and its result arrives as a "captcha" event through
 * mRxManager, which sets the yanzheng flag. Sending an SMS needs a phone number and that flag; it
 * starts a 60-second countdown and posts the request. The confirm button validates the form and
 * posts the reset. Both replies come back through handleMsg, which reads what for success or
 * failure and arg1 for which request it was.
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
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.TimeCountTextViewUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.common.choosePop.DragPop;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;

public class FindPwdActivity extends BaseActivity {


    /**
     * These view fields are package-private so FindPwdActivity_ViewBinding can assign them in its
     * constructor and null them in unbind.
     */
    MyTitleView topTitle;
    TextView tvPhoneHint;
    EditText etPhone;
    LinearLayout llInputPhone;
    EditText etCode;
    TextView tvSendSms;
    EditText etPwd;
    EditText etPwdAgain;
    Button btnConfirm;

    ImageView yanZhengIv;
    ImageView codeIv;
    EditText etPhotoCode;

    /**
     * Created in onCreate, started by getSms, and stopped early on an SMS failure and in
     * onDestroy.
     */
    private TimeCountTextViewUtil timeCountUtil;

    // 滑动验证是否已通过
    private boolean yanzheng = false;

    /**
     * Read from the intent extra "type", defaulting to 0 when absent; only the value 1 changes the
     * title.
     */
    private int type;        //1设置登录密码


    @Override
    protected int getLayoutResource() {
        return R.layout.person_find_pwd_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        // For SUCCESS and FAIL, arg1 tells the replies apart by comparing it with the same
        // HandlerCode passed to UserApi.postMethod.
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.SENDSMS) {
                    ToastUtil.show("验证码已发送", mContext);
                } else if (msg.arg1 == HandlerCode.FINDPWD) {
                    Toast.makeText(mContext, "重置新密码成功,请重新登录", Toast.LENGTH_LONG).show();
                    btnConfirm.setClickable(true);
                    etCode.setText("");
                    etPwd.setText("");
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // Only a NewsResponse payload shows a message; any other object fails the
                    // cast, which is swallowed, so nothing is shown.
                    try {
                        NewsResponse errorMessage = (NewsResponse) msg.obj;
                        showMessage(errorMessage.getMsg());
                    } catch (Exception ex) {
                    }
                }
                // Undoes findPwd's setClickable(false) whichever request failed.
                btnConfirm.setClickable(true);
                if (msg.arg1 == HandlerCode.SENDSMS) {
                    // Stops the countdown early and runs its finish step, so a failed send does
                    // not hold the user for the full minute.
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 60*1000 ms in total with a tick every 1000 ms gives 60 ticks.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60*1000, 1000, mContext,0,0);

        type = getIntent().getIntExtra("type", 0);

        if (type != 1) {

            topTitle.setTitle("忘记密码");
        } else {
            topTitle.setTitle("设置登录密码");

        }


        // Event 1 marks the slider as passed and swaps the icon, 2 resets both, and any other
        // value is ignored; the flag gates tv_send_sms.
        mRxManager.on("captcha", (Integer integer) -> {
            switch (integer) {
                case 1:
                    //释放成功
                    yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                    yanzheng = true;
                    break;
                case 2:
                    //释放失败
                    yanZhengIv.setImageResource(R.drawable.yanzheng);

                    yanzheng = false;
                    break;
                default:
                    break;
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
     * All four click listeners in FindPwdActivity_ViewBinding route here, and the view id picks
     * the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Checks run in order and stop at the first failure, so an empty phone plus
                // mismatched passwords shows only the phone message; the slider flag is not
                // checked here.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                } else if (StringUtil.isNullOrEmpty(etPwd.getText().toString())) {
                    showMessage("请输入密码");
                    return;
                } else if (!etPwd.getText().toString().equals(etPwdAgain.getText().toString())) {
                    showMessage("两次输入的密码不一致");
                    return;
                } else {
                    findPwd();
                }
                break;
            case R.id.yanzheng_iv:
                // Once passed, tapping the icon does nothing; otherwise the slider popup opens
                // from the bottom.
                if(yanzheng==true){
                    //释放成功
                    return;
                }else{
                    //释放失败
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new DragPop(this))
                            .show();
                }
                break;
            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                // The phone is checked before the slider, so an empty phone shows its message even
                // when the slider has not been done.
                if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                    return;
                }
                getSms();
                break;

            // Reloads the image captcha into codeIv, with a default drawable as placeholder.
            case R.id.iv_code:
                //验证码
                Glides.getInstance().loadSign(mContext, "http://app-server.example//api/system/captcha", codeIv, R.drawable.default_1_2);

        }
    }

    // 获取验证码
    private void getSms() {
        // The countdown starts before the request is posted; the FAIL branch of handleMsg stops it
        // if sending fails.
        timeCountUtil.start();
        HashMap map = new HashMap<>();
        map.put("scene", "find");
        // Trims and then removes inner spaces, so " 12 34 " becomes "1234".
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS, HandlerCode.SENDSMS, map, "https://app-server.example/api/login/codeSend", (BaseActivity) mContext);
    }

    private void findPwd() {
        // Confirm stays unclickable until handleMsg re-enables it on either outcome, which blocks
        // double submits.
        showProgress("");
        btnConfirm.setClickable(false);
        HashMap map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        // The code and password are sent as typed, without the trimming applied to the mobile
        // number.
        map.put("code", etCode.getText().toString());
        map.put("newPwd", etPwd.getText().toString());
        UserApi.postMethod(handler, mContext, HandlerCode.FINDPWD, HandlerCode.FINDPWD, map, "https://app-server.example/api/login/findPwd", (BaseActivity) mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks on the text view after the activity ends.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }
}
