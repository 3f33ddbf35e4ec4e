/*
 * Shows the consent dialog that explains data collection and offers user-agreement and
 * privacy-policy links plus accept and decline buttons. On creation it reads its arguments and
 * posts a request for the agreement texts, and the handler's reply fills treatyBean and caches
 * each text in PreferencesManager. The link taps open WebviewContentActivity only once that reply
 * has arrived, and the two buttons report to whichever listeners the host registered before
 * dismissing. Views are bound in onCreateView through ButterKnife and released in onDestroyView,
 * so the view fields are null outside that window.
 */
package com.veldelor.cloudmusic.ui.common;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.popwindow.BaseDialogFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.TreatyBean;
import com.veldelor.cloudmusic.model.TreatyTopBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class ProtcalDialogFragment extends BaseDialogFragment {

    /**
     * Filled by ProtcalDialogFragment_ViewBinding from the layout; the four clickable ones also
     * route taps to onViewClicked.
     */
    TextView tvTitle;
    TextView tvContent;
    TextView loginRuleBtn;
    TextView loginPrivacy;
    TextView btnRight;
    TextView btnLeft;
    TextView line;


    /**
     * 对话框显示信息 标题 + 描述信息
     */
    private String title, content, leftBtn, rightBtn;

    /**
     * 注册用户协议 内容
     *
     */
    private String registerContent;

    /**
     * 跳转类型，为 1 时按返回键关闭所在页面
     */
    private int jumpType = -1;

    /**
     * Both listeners are optional; a null one is skipped and the dialog still dismisses.
     */
    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;
    /**
     * Returned by ButterKnife.bind and needed by onDestroyView to release the bound views.
     */
    private Unbinder unbinder;


    @Override
    protected void handleMsg(Message msg) {
        // msg.what separates failure from success, and on success msg.arg1 names the request,
        // which getParam sets to GET_APP_PARAM.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // A payload that is not a NewsResponse is dropped here instead of being shown.
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }

                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {

                    case HandlerCode.GET_APP_PARAM:
                        // The response data arrives as a generic map and is converted into
                        // TreatyTopBean; a null result leaves treatyBean and the cached texts
                        // untouched.
                        TreatyTopBean  treatyTopBean= GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), TreatyTopBean.class);
                        if (treatyTopBean != null) {
                            treatyBean = treatyTopBean.getInfo();
                            // Stored under seven fixed keys so other screens can read the texts
                            // without repeating this request.
                            PreferencesManager.getInstance().putString("user",treatyBean.getUser());
                            PreferencesManager.getInstance().putString("privated",treatyBean.getPrivated());
                            PreferencesManager.getInstance().putString("advert",treatyBean.getAdvert());
                            PreferencesManager.getInstance().putString("copyright",treatyBean.getCopyright());
                            PreferencesManager.getInstance().putString("luck_draw",treatyBean.getLuck_draw());
                            PreferencesManager.getInstance().putString("partnerd",treatyBean.getPartnerd());
                            PreferencesManager.getInstance().putString("power",treatyBean.getPower());


                        }

                        break;

                }
                break;
        }
    }

    public ProtcalDialogFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            leftBtn = bundle.getString("leftBtn");
            rightBtn = bundle.getString("rightBtn");
            // getInt yields 0 when "type" is absent, so jumpType keeps -1 only when there are no
            // arguments at all.
            jumpType = bundle.getInt("type");

        }
        // Runs on every creation, so the texts are requested again each time the dialog is built.
        getParam();
    }

    private void getParam() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_APP_PARAM, HandlerCode.GET_APP_PARAM, null, "http://server.example//api/home/treaty", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_dialog_fragment_protcal;
    }

    @Override
    protected void onInitView() {
        tvContent.setText("在此将向您说明：\n      为了帮助您更好的使用本APP，我们可能会收集存储权限、摄像头等敏感信息,您有权利拒绝或撤回授权；");
        // setFlags replaces the paint's existing flags with underline alone, so the two links are
        // drawn underlined.
        loginRuleBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // With type 1, as SplashActivity passes, the back key closes the host activity behind the
        // dialog.
        if (jumpType == 1) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's own back
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView( inflater, container, savedInstanceState);
        // Binding needs the inflated root from the superclass, so it must follow
        // super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners; a second call would throw from the binding.
        unbinder.unbind();
    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        mOnOperationConfirmListen = onOperationConfirmListen;
    }


    TreatyBean treatyBean;
    /**
     * Shared by both link cases and replaced with a fresh map on each tap.
     */
    HashMap map;

    /**
     * Receives taps from the four views wired in ProtcalDialogFragment_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                // Dismissal follows the listener call, so the listener runs while the dialog is
                // still shown.
                dismiss();
                break;
            case R.id.btn_right:
                //相当于同意协议
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
            case R.id.login_rule_btn:

                // Before the treaty reply arrives treatyBean is null and the tap does nothing.
                if (treatyBean != null) {
                    map = new HashMap<String, String>();
                    map.put("title", "用户协议");
                    map.put("content",treatyBean.getUser());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }


                break;
            case R.id.login_privacy:
                if (treatyBean != null) {
                    map = new HashMap<String, String>();
                    map.put("title", "隐私政策");
                    map.put("content",treatyBean.getPrivated());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }


                break;
        }
    }

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        mOnOperationCancelListen = onOperationCancelListen;
    }


    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    /**
     * Implemented by SplashActivity to record consent and continue start-up.
     */
    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }
}
