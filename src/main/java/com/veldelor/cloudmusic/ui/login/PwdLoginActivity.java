/*
 * Password login that gates submission on state set by separate events. isSel flips when the
 * agreement row is tapped. yanzheng turns true only when a "captcha" event carrying 1 arrives
 * through mRxManager. The register_btn branch checks the fields first, then these flags, and only
 * then calls login(). A successful reply with a token stores the login state, registers a push
 * alias, opens TabsActivity and broadcasts "finish" and "resrsh".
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
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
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
 * Password login screen. register_btn validates the phone, password, slider and agreement, login() posts
 * the request, and handleMsg handles the reply.
 */
public class PwdLoginActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText etPhone;
    TextView tvSendSms;
    LinearLayout llCode;
    EditText etPhotoCode;
    ImageView codeIv;
    ImageView yanZhengIv;
    EditText etCode;
    TextView loginTv;
    TextView regTv;
    TextView registerBtn;
    ImageView ivSelect;
    TextView loginRuleBtn;
    LinearLayout llRule;
    /**
     * Agreement flag, 0 unticked and 1 ticked; login() is only reached when it is 1.
     */
    private int isSel = 0;
    /**
     * Slider result set from "captcha" events; register_btn refuses to log in while it is false.
     */
    private boolean yanzheng = false;
    /**
     * Push tag set passed to JPush together with the alias after login.
     */
    private Set<String> set = new HashSet();


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // The server message is shown only when obj is a NewsResponse; any other object, or a
            // failed cast, is ignored without a message.
            case HandlerCode.FAIL:
                if (msg.obj != null) {
                    try {
                        NewsResponse bean = (NewsResponse) msg.obj;
                        showMessage(bean.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            // Progress is hidden for every success, but only a reply tagged HandlerCode.LOGIN in
            // arg1 is treated as a login result.
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.LOGIN) {
                    showMessage(response.getMsg());
                    // dataObject is expected as a Map, which GsonUtil converts into LoginBean.
                    LoginBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), LoginBean.class);
                    String sign = bean.getSign();
                    // Nothing is stored or opened unless the token is non-empty; the server
                    // message is still shown either way.
                    if (!StringUtil.isNullOrEmpty(bean.getToken())) {
                        PreferencesManager.getInstance().putString("userToken", bean.getToken());
                        PreferencesManager.getInstance().putBoolean("firsttime", false);
                        PreferencesManager.getInstance().putBoolean("isLogin", true);
                        // sign + "" turns a null sign into the text "null", so the set never holds
                        // null.
                        set.add(sign + "");
                        // The alias is the sign itself; the callback only logs the result code i
                        // together with the alias.
                        JPushInterface.setAliasAndTags(mContext, sign, set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String alias, Set<String> set) {
                                Log.d("push", alias + "===" + i);
                            }
                        });
                        // After opening the tab screen this activity finishes, then the two
                        // RxManager events let other subscribers react to the login.
                        UiManager.switcher(mContext, TabsActivity.class);
                        PwdLoginActivity.this.finish();
                        mRxManager.post("finish", "cg");
                        mRxManager.post("resrsh", "cg");
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pwd_login;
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
                finish();
            }
        });
        // Values other than 1 and 2 leave the slider state unchanged.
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
        // Shows the captcha image in codeIv; the iv_code branch reloads the same address on
        // demand.
        Glides.getInstance().loadSign(mContext, "http://api.example//api/system/captcha", codeIv, R.drawable.default_1_2);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                Glides.getInstance().loadSign(mContext, "http://api.example//api/system/captcha", codeIv, R.drawable.default_1_2);
                break;
            case R.id.yanzheng_iv:

                // Opens DragPop from the bottom; yanzheng does not change here, only when a
                // "captcha" event comes back.
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new DragPop(this))
                        .show();
                break;
            case R.id.iv_qq:
                showMessage("暂不可使用");
                break;
            case R.id.iv_wechat:
                showMessage("暂不可使用");
                break;
            case R.id.login_tv:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.reg_tv:
                UiManager.switcher(mContext, FindPwdActivity.class);
                break;
            case R.id.ll_rule:
                if (isSel == 0) {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                    isSel = 1;
                } else {
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                    isSel = 0;
                }
                break;
            case R.id.register_btn:
                // Checks run in order and stop at the first failure: empty phone, phone not 11
                // characters once all spaces are removed (e.g. "123 4567 8901" counts as 11),
                // empty password in etCode, slider not done, agreement not ticked.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                } else if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                } else if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                    showMessage("请输入密码");
                } else if (!yanzheng) {
                    showMessage("请先完成滑动验证");
                } else {
                    if (isSel == 1) {
                        login();
                    } else {
                        showMessage("请同意服务协议");
                    }

                }

                break;
            case R.id.login_rule_btn:
                HashMap<String, Object> params = new HashMap<>();
                params.put("title", "用户服务协议");
                params.put("content", PreferencesManager.getInstance().getString("user", ""));

                UiManager.switcher(mContext, params, WebviewContentActivity.class);
                break;
        }
    }

    private void login() {
        showProgress("");
        HashMap map = new HashMap();
        // All spaces are stripped from both values, so "123 4567 8901" is sent as "12345678901",
        // and spaces inside a password are dropped too.
        map.put("mobile", etPhone.getText().toString().trim().replace(" ", ""));
        map.put("password", etCode.getText().toString().trim().replace(" ", ""));

        UserApi.postMethod(handler, mContext, HandlerCode.LOGIN, HandlerCode.LOGIN, map, "https://api.example/api/login/login", (BaseActivity) mContext);
    }

}
