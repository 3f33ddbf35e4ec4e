/*
 * Binds a phone number to an account described by intent extras: openId, login_type, username,
 * avatar and gender. The "captcha" event gates code sending, just as the slide check does on the
 * plain change-number screen. Sending a code posts request 1003 and starts the countdown. Confirm
 * only opens a ShowPop. The bind request 1012 is posted when a "bindPhone" event arrives, and it
 * carries all the extras. After a 1012 reply that has a token, the token and login flags are
 * stored and the uid is registered with JPush. The screen then posts "finish", switches to
 * TabsActivity, posts "resrsh" and closes.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.app.Activity;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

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
import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.DragPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.ShowPop;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BindPhoneActivity1 extends BaseActivity {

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
    private TimeCountTextViewUtil timeCountUtil;
    String phone;
    private UserBean userBean;

    private boolean yanzheng = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.person_bind_phone_activity1;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Wraps tvSendSms, so it must be built after the views are bound; getSms starts it and the
        // 1003 reply under what 4001 stops it.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000, 1000, mContext,0,0);
        // These extras are only forwarded by bindPhone; a missing extra becomes a null value in
        // the request map.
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
                finish();
            }
        });


        topTitle.setBgColor(3, this);
        // A value of 1 marks the slide check passed and 2 resets it; other values change nothing.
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
        // The event payload is ignored; this is the only path that reaches bindPhone, since
        // confirm just opens a popup.
        mRxManager.on("bindPhone", o -> bindPhone());
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {

            // Any arg1 hides the progress and re-enables confirm. Only 1003 and 1012 show the
            // server message, and only 1003 also stops the countdown so a new code can be
            // requested.
            case 4001:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                btnConfirm.setClickable(true);
                switch (msg.arg1) {
                    case 1003:
                        showMessage(newsResponse.getMsg());
                        timeCountUtil.cancel();//关闭计时器
                        timeCountUtil.onFinish();//停止倒计时
                        break;
                    case 1012:
                        showMessage(newsResponse.getMsg());
                        break;
                }
                break;
            case 4002:
                NewsResponse nr = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // The 1003 reply just shows a toast; the countdown keeps running.
                    case 1003:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case 1012:
                        hideProgress();
                        showMessage(nr.getMsg());
                        btnConfirm.setClickable(true);
                        // The reply's data object is read as a map and converted to LoginBean; its
                        // sign value is used as the push id.
                        LoginBean loginBean = (LoginBean) GsonUtil.map2Bean((Map) nr.getDataObject(), LoginBean.class);
                        String uid = loginBean.getSign();

                        // Without a token nothing is stored and the screen stays open, although
                        // the message has been shown and confirm re-enabled.
                        if (!StringUtil.isNullOrEmpty(loginBean.getToken())) {
                            // Stores the token under "userToken" and sets "firsttime" to false and
                            // "isLogin" to true.
                            PreferencesManager.getInstance().putString("userToken", loginBean.getToken());
                            PreferencesManager.getInstance().putBoolean("firsttime", false);
                            PreferencesManager.getInstance().putBoolean("isLogin", true);
                            // The uid is used as the push alias and is also added to the tag set.
                            set.add("" + uid);
                            // The callback only logs the alias and the result code, so a failed
                            // registration does not hold up the switch to TabsActivity.
                            JPushInterface.setAliasAndTags(mContext, uid, set, new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {
                                    Log.d("push", s + "===" + i);
                                }
                            });
                            // "finish" is posted before TabsActivity opens and "resrsh" after it;
                            // this screen then closes.
                            mRxManager.post("finish", "cg");
                            UiManager.switcher(mContext, TabsActivity.class);
                            mRxManager.post("resrsh", "cg");
                            finish();
                        }
                        break;
                }
                break;
        }
    }


    @OnClick({R.id.btn_confirm, R.id.tv_send_sms, R.id.yanzheng_iv, R.id.iv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // Unlike the change-number screen, there is no comparison with an old number here;
                // only a non-empty number and a passed slide check are needed.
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
            case R.id.btn_confirm:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    showMessage("请输入验证码");
                    return;
                }
                // After the non-empty checks, confirm shows ShowPop and sends nothing; the request
                // waits for the "bindPhone" event.
                new XPopup.Builder(mContext).hasStatusBarShadow(false) //是否显示状态栏阴影
                        .asCustom(new ShowPop((Activity) mContext))
                        .show();
                break;
            case R.id.yanzheng_iv:
                // A passed slide check stops further taps from reopening the popup.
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
        timeCountUtil.start();//计时器开始计时
        Map<String, Object> map = new HashMap<>();
        // This request uses the keys "scene" and "mobile", not the "type" and "phone" keys used by
        // the change-number screen.
        map.put("scene", "threeLogin");
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        UserApi.postMethod(handler, mContext, 1003, 1003, map, "https://music.example/api/login/codeSend", ((BaseActivity) mContext));
    }

    /**
     * Filled from intent extras in onInitView and read only by bindPhone.
     */
    private String openId;
    private String login_type;
    private String username;
    private String avatar;
    private String gender;

    /**
     * The tag set passed to JPushInterface.setAliasAndTags; it is a field, so it lasts as long as
     * the activity.
     */
    private Set<String> set = new HashSet<>();

    private void bindPhone() {
        showProgress("");
        // Stays disabled until a what 4001 reply or a 1012 reply under what 4002 re-enables it.
        btnConfirm.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        // Spaces are stripped from the number, but the code is sent as typed.
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        map.put("code", etCode.getText().toString());
        map.put("openId", openId);
        map.put("login_type", login_type);
        map.put("avatar", avatar);
        map.put("username", username);
        map.put("gender", gender);
        // Request 1012 is matched by the 1012 branches of handleMsg.
        UserApi.postMethod(handler, mContext, 1012, 1012, map, "https://music.example//api/login/bindMobile", (BaseActivity) mContext);
    }

}
