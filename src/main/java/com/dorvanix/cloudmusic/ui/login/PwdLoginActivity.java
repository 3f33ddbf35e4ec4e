/*
 * A password login screen. onInitView sets up the title bar, subscribes to "captcha" events that
 * set or clear the yanzheng flag and its icon, and loads a captcha image into codeIv.
 * onViewClicked dispatches taps by view id, and in the register_btn case it validates the phone,
 * the password, the slider and the agreement before login() posts the credentials with
 * UserApi.postMethod. The result comes back through handleMsg: for what 4002 with arg1 1005 and a
 * non-empty token, it stores the token and login flags, sets the push alias and tags, opens
 * TabsActivity and finishes this activity.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.LoginBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.DragPop;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PwdLoginActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText etPhone;
    EditText etCode;
    LinearLayout llCode;
    EditText etPhotoCode;
    ImageView codeIv;
    ImageView yanZhengIv;
    TextView registerBtn;
    TextView regTv;
    TextView loginTv;
    ImageView ivSelect;
    LinearLayout llRule;
    TextView loginRuleBtn;
    TextView tvSendSms;

    /**
     * Set only by the "captcha" handler: true after value 1, false after value 2. The register
     * check refuses to log in while it is false.
     */
    private boolean yanzheng = false;
    /**
     * Tag set passed to JPush. Because it is a field, a sign added on one successful login stays
     * in the set for any later call from the same activity.
     */
    private Set<String> set = new HashSet<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            case 4001:
                // This case only shows the response message. A null obj is skipped, and an obj
                // that is not a NewsResponse is swallowed by the empty catch.
                if (msg.obj != null) {
                    try {
                        NewsResponse bean = (NewsResponse) msg.obj;
                        showMessage(bean.getMsg());
                    } catch (Exception ex) {
                    }
                }
                break;
            case 4002:
                // Hides the progress that login() started before anything else, so it disappears
                // even when arg1 is not 1005 or the token is empty. Unlike 4001, an obj that is
                // not a NewsResponse throws here.
                hideProgress();
                NewsResponse bean = (NewsResponse) msg.obj;

                if (msg.arg1 == 1005) {
                    showMessage(bean.getMsg());
                    LoginBean model = GsonUtil.map2Bean((Map<String, String>) bean.getDataObject(), LoginBean.class);
                    // The sign is read before the token check and becomes both the push alias and
                    // the one tag added below. Note that "" + s turns a null sign into the text
                    // "null".
                    String s = model.getSign();
                    // Without a token nothing is stored and the screen stays open; only the
                    // message above is shown.
                    if (!StringUtil.isNullOrEmpty(model.getToken())) {
                        PreferencesManager.getInstance().putString("userToken", model.getToken());
                        PreferencesManager.getInstance().putBoolean("firsttime", false);
                        PreferencesManager.getInstance().putBoolean("isLogin", true);
                        set.add("" + s);
                        JPushInterface.setAliasAndTags(mContext, s, set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                // The callback's own s parameter shadows the sign, so this logs
                                // the string JPush hands back together with its result code i.
                                Log.d("push", s + "===" + i);
                            }
                        });
                        // finish() does not end this method, so the two events below are still
                        // posted after the activity is asked to close.
                        UiManager.switcher(mContext, TabsActivity.class);
                        finish();
                        mRxManager.post("finish", "cg");
                        mRxManager.post("resrsh", "cg");
                    }
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setBgColor(3, PwdLoginActivity.this);
        topTitle.setTitle("登录");
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                PwdLoginActivity.this.finish();
            }
        });

        // Integer events: 1 marks the slider as passed and 2 resets it; any other value leaves the
        // state unchanged.
        mRxManager.on("captcha", (Integer str) -> {
                    switch (str) {
                        case 1:
                            yanZhengIv.setImageResource(R.drawable.yanzheng_success);
                            yanzheng = true;
                            break;
                        case 2:
                            yanZhengIv.setImageResource(R.drawable.yanzheng);
                            yanzheng = false;
                            break;
                        default:
                            break;
                    }
                }
        );

        Glides.getInstance().loadSign(mContext, "http://app-server.example//api/system/captcha", codeIv, R.drawable.default_1_2);
    }


    //点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yanzheng_iv://验证码

                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)//设置显示，在触发点下面
                        .hasStatusBarShadow(false) //不显示状态栏阴影
                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.iv_qq:
                showMessage("暂不可使用");
                break;
            case R.id.iv_wechat:
                showMessage("暂不可使用");
                break;
            case R.id.ll_rule:
                // The same two-state toggle that isSel describes, but the ticked icon here is
                // put_yes_red.
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                }else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.login_rule_btn:
                HashMap<String, String> map = new HashMap<>();
                map.put("title", "用户服务协议");
                map.put("content", PreferencesManager.getInstance().getString("user", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.iv_code://图片验证码
                Glides.getInstance().loadSign(mContext, "http://app-server.example//api/system/captcha", codeIv, R.drawable.default_1_2);
                break;
            case R.id.register_btn: //登入
                // Checks run in order and stop at the first failure: empty phone, phone not 11
                // characters after spaces are removed, empty password, slider, then agreement. For
                // example, " 138 0000 0000 " passes as 13800000000.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入密码");
                } else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                } else {
                    if (isSel == 1){
                        login();
                    }else {
                        showMessage("请同意服务协议");
                    }
                }
                break;
            case R.id.reg_tv://忘记密码
                UiManager.switcher(mContext, FindPwdActivity.class);
                break;
            case R.id.login_tv:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;

        }
    }

    private int isSel = 0;//0默认 1点击

    private void login() {
        showProgress("");
        HashMap<String, String> map = new HashMap<>();
        // Both values are trimmed and have every space removed. The check before this call only
        // trimmed the password, so a password typed as " ab cd " passes that check and is sent as
        // abcd.
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        map.put("password", etCode.getText().toString().trim().replace(" ", ""));

        // handleMsg's 4002 case acts only when arg1 is 1005, which is the value passed here for
        // both codes.
        UserApi.postMethod(handler, mContext, 1005, 1005, map, "https://app-server.example/api/login/login", (BaseActivity) mContext);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pwd_login;
    }
}
