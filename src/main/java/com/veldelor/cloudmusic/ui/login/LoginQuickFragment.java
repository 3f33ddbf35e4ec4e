/*
 * Runs the phone login screen in one of two modes picked by the type argument: 1 for SMS-code
 * login and 2 for password login. onInitView shows the matching input row. onViewClicked checks
 * the input and starts a request through UserApi, and handleMsg receives the reply on the
 * fragment's handler, telling requests apart by msg.arg1. btnConfirm is unclickable while a login
 * is pending and is re-enabled when its reply arrives. The SMS countdown started before sending is
 * reset if sending fails. A successful login passes the user to the host BaseActivity's loginTrue.
 */
package com.veldelor.cloudmusic.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.TimeCountTextViewUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.AppUserInfoBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.ParamsBean;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.common.PrivacyActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.HashMap;
import java.util.Map;

public class LoginQuickFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    private LoginActivity activity;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.login_rule_btn)
    TextView loginRuleBtn;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.login_privacy)
    TextView loginPrivacy;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_single)
    ImageView ivSina;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Login mode read from the arguments in onInitView. Any value other than 1 or 2 leaves both
     * rows as laid out, and confirm then stops after the phone check.
     */
    private int type;

    /**
     * type is 1 for code login or 2 for password login, as handled in onInitView and
     * onViewClicked.
     */
    public static LoginQuickFragment newInstance(int type, LoginActivity activity) {
        LoginQuickFragment fragment = new LoginQuickFragment();
        // Only type is stored in the arguments. The activity reference is a plain field set here,
        // so it exists only on instances created through newInstance; a login goes through mContext,
        // the host activity, which a recreated instance has too.
        fragment.setActivity(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setActivity(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Filled only by a GET_APP_PARAM success reply. Until then the agreement link does nothing.
     */
    private ParamsBean paramsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        // msg.what selects the outcome, and msg.arg1 carries the request code (SENDSMS, LOGIN,
        // QUICKLOGIN and so on) for FAIL and SUCCESS.
        switch (msg.what) {
            // A what of 4018 ends the screen: progress is hidden, a failure toast is shown and the
            // host activity is finished, while btnConfirm stays as it was.
            case 4018:
                hideProgress();
                ToastUtil.show("登录失败,请重新登录", mContext);
                getActivity().finish();
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // The cast is wrapped because obj may not be a NewsResponse. Any exception is
                    // ignored, and then no message is shown.
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        // getSms started the countdown before sending, so a failed send cancels it
                        // and runs onFinish at once rather than letting it run out.
                        timeCountUtil.cancel();
                        timeCountUtil.onFinish();
                        break;
                    case HandlerCode.REGISTER:
                    case HandlerCode.LOGIN:
                    case HandlerCode.QUICKLOGIN:
                        // Undoes the setClickable(false) from login or loginQuick so the user can
                        // submit again.
                        btnConfirm.setClickable(true);
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse resp = (NewsResponse) msg.obj;
                UserBean userBean;
                AppUserInfoBean appUserInfoBean;
                switch (msg.arg1) {
                    case HandlerCode.SENDSMS:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                    case HandlerCode.GET_APP_PARAM:
                        // Kept for the agreement link in onViewClicked.
                        paramsBean = GsonUtil.getObject(resp.getData(), ParamsBean.class);
                        break;
                    case HandlerCode.LOGIN:
                    case HandlerCode.QUICKLOGIN:
                        // The data is first read as a bare UserBean. If the JSON text contains
                        // "userInfo", it is read again as AppUserInfoBean, and the nested user
                        // replaces the first result when present. Example: data {"userInfo":{...}}
                        // yields the nested user.
                        userBean = GsonUtil.getObject(resp.getData(), UserBean.class);
                        if (resp.getData().contains("userInfo")) {
                            appUserInfoBean = GsonUtil.getObject(resp.getData(), AppUserInfoBean.class);
                            if (appUserInfoBean != null && appUserInfoBean.getUserInfo() != null) {
                                userBean = appUserInfoBean.getUserInfo();
                            }
                        }
                        // Nothing is passed on when neither parse gives a user, but btnConfirm is
                        // still re-enabled.
                        if (userBean != null) {
                            ((BaseActivity) mContext).loginTrue(userBean, mContext);
                        }
                        btnConfirm.setClickable(true);

                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Countdown bound to the send button and given 60000 and 1000 ms. getSms starts it, and
        // the SENDSMS failure branch resets it.
        timeCountUtil = new TimeCountTextViewUtil(tvSendSms, 60000L, 1000L, mContext, 0, 0);
        type = getArguments().getInt("type");
        // Type 1 shows the send button and the code row. Type 2 shows the forget link and the
        // password row.
        switch (type) {
            case 1:
                tvSendSms.setVisibility(View.VISIBLE);
                tvForget.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                llPwd.setVisibility(View.GONE);
                break;
            case 2:
                tvSendSms.setVisibility(View.GONE);
                tvForget.setVisibility(View.VISIBLE);
                llCode.setVisibility(View.GONE);
                llPwd.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.person_login_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_rule, R.id.iv_select, R.id.btn_confirm, R.id.login_rule_btn, R.id.tv_forget, R.id.login_privacy, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                UiManager.switcher(mContext, FindPwdActivity.class);
                break;
            case R.id.ll_rule:
            case R.id.iv_select:
                // The selected state of ivSelect is the agreement flag that the confirm checks
                // read. Tapping either the row or the icon toggles it.
                ivSelect.setSelected(!ivSelect.isSelected());
                break;
            case R.id.btn_confirm:
                // Phone rule, shared with tv_send_sms: after trimming and removing all spaces, the
                // text must be exactly 11 characters. Example: " 123 4567 8901" becomes
                // "12345678901" and passes. Only the character count is checked.
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                // Each mode checks its own field first and then the agreement flag before sending.
                switch (type) {
                    case 1:
                        if (StringUtil.isNullOrEmpty(etCode.getText().toString().trim())) {
                            showMessage("请输入验证码");
                            return;
                        }
                        if (!ivSelect.isSelected()) {
                            showMessage("请您详细阅读并同意用户注册协议和隐私政策");
                            return;
                        }
                        loginQuick();
                        break;
                    case 2:
                        if (StringUtil.isNullOrEmpty(etPwd.getText().toString().trim())) {
                            showMessage("请输入密码");
                            return;
                        }
                        if (!ivSelect.isSelected()) {
                            showMessage("请您详细阅读并同意用户注册协议和隐私政策");
                            return;
                        }
                        login();
                        break;
                }

                break;
            case R.id.login_privacy:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.login_rule_btn:
                // Without params from GET_APP_PARAM, the tap is ignored.
                if (paramsBean == null) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<String, Object>();
                String content = "";
                String title = "注册协议";
                params.put("title", title);
                // A missing protocol is sent as an empty content string rather than null.
                content = paramsBean.getUserRegisterProtocol() != null ? paramsBean.getUserRegisterProtocol() : "";
                params.put("content", content);
                UiManager.switcher(mContext, params, WebviewContentActivity.class);
                break;

            case R.id.tv_send_sms:
                if (StringUtil.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    showMessage("请输入手机号");
                    return;
                }
                if (etPhone.getText().toString().trim().replace(" ", "").length() != 11) {
                    showMessage("请输入正确的手机号");
                    return;
                }
                getSms();
                break;
        }
    }

    private void loginQuick() {
        // Disabled before the request and re-enabled by handleMsg on success or failure of
        // QUICKLOGIN, so a second submit cannot start while one is pending.
        btnConfirm.setClickable(false);
        showProgress("");
        // 创建参数集合
        Map<String, Object> params = new HashMap<>();
        // The code is sent untrimmed, while the phone has its spaces removed, as in the length
        // check.
        params.put("code", etCode.getText().toString());
        String phone = etPhone.getText().toString().trim().replace(" ", "");
        params.put("phone", phone);
        UserApi.postMethod(handler, mContext, HandlerCode.QUICKLOGIN, HandlerCode.QUICKLOGIN, params,
                "https://api.example//app/appuser/quickLogin/json", (BaseActivity) mContext);
    }


    private void login() {
        btnConfirm.setClickable(false);
        showProgress("");
        // 创建参数集合
        Map<String, Object> params = new HashMap<>();
        // As in loginQuick, the password is sent as typed and the phone without spaces. The reply
        // comes back tagged LOGIN.
        params.put("password", etPwd.getText().toString());
        String phone = etPhone.getText().toString().trim().replace(" ", "");
        params.put("phone", phone);
        UserApi.postMethod(handler, mContext, HandlerCode.LOGIN, HandlerCode.LOGIN, params,
                "https://api.example/api/login/login", (BaseActivity) mContext);
    }

    private TimeCountTextViewUtil timeCountUtil;

    private void getSms() {


        // The countdown starts before the request is sent, not on success. A FAIL reply tagged
        // SENDSMS resets it.
        timeCountUtil.start();

        HashMap<String, Object> params = new HashMap<String, Object>();
        // This type of 1 is a request field and does not depend on the fragment's own type.
        params.put("type", 1);
        String phone = etPhone.getText().toString().trim().replace(" ", "");
        params.put("phone", phone);
        UserApi.postMethod(handler, mContext, HandlerCode.SENDSMS, HandlerCode.SENDSMS, params, "https://api.example/api/login/codeSend", (BaseActivity) mContext);

    }
}
