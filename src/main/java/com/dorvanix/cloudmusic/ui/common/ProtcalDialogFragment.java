/*
 * Shows the agreement dialog: a fixed consent text, two underlined links, and left and right
 * buttons. Button clicks go to optional cancel and confirm callbacks, and the dialog is then
 * dismissed. On creation it reads its arguments and posts a request whose reply arrives through
 * handleMsg. That reply fills treatyBean and copies each agreement text into preferences. The
 * links open a content screen only once treatyBean is set, so a click before the reply does
 * nothing. With argument type 1, pressing back finishes the host activity.
 */
package com.dorvanix.cloudmusic.ui.common;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseDialogFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.TreatyBean;
import com.dorvanix.cloudmusic.model.TreatyTopBean;
import com.dorvanix.cloudmusic.utils.PreferencesManager;

import java.util.HashMap;
import java.util.Map;

public class ProtcalDialogFragment extends BaseDialogFragment {
    TextView loginRuleBtn;
    TextView loginPrivacy;

    TextView btnRight;
    TextView btnLeft;
    TextView line;
    TextView tvTitle;
    TextView tvContent;

    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;

    private String registerContent;
    /**
     * Stays -1 when no arguments are given. A bundle without "type" yields 0 from getInt, and only
     * the value 1 changes behavior.
     */
    private int jumpType = -1;

    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;
    private Unbinder unbinder;
    /**
     * Null until the agreement reply is handled; it guards the two link clicks.
     */
    TreatyBean treatyBean;

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }
    @Override
    protected void handleMsg(Message msg) {
        // Messages with what 4002 carry a NewsResponse. Here they are acted on only when arg1
        // equals the 8024 code that getParam passes, so any other reply reaching this handler is
        // ignored.
        switch (msg.what) {
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 == 8024) {
                    // map2Bean converts the untyped data map; when it returns null, nothing is
                    // stored and treatyBean keeps its previous value.
                    TreatyTopBean bean= (TreatyTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), TreatyTopBean.class);
                    if(bean!=null){
                        treatyBean = bean.getInfo();
                        // Stores the seven agreement texts under fixed preference keys;
                        // SplashActivity writes the same keys from the same request.
                        PreferencesManager.getInstance().putString("user", treatyBean.getUser());
                        PreferencesManager.getInstance().putString("privated", treatyBean.getPrivated());
                        PreferencesManager.getInstance().putString("advert", treatyBean.getAdvert());
                        PreferencesManager.getInstance().putString("copyright",treatyBean.getCopyright());
                        PreferencesManager.getInstance().putString("luck_draw", treatyBean.getLuck_draw());
                        PreferencesManager.getInstance().putString("partnerd", treatyBean.getPartnerd());
                        PreferencesManager.getInstance().putString("power", treatyBean.getPower());

                    }
                }
                break;
            case 4001:
                // The 4001 case hides progress and shows the response's message; a failure casting
                // or reading it is swallowed, so nothing is shown.
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception ignored) {

                    }

                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.common_dialog_fragment_protcal;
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
            jumpType = bundle.getInt("type");
        }
        // Runs on every onCreate, including re-creation, so the request is sent again each time.
        getParam();
    }
    /**
     * 获取内容
     */
    private void getParam() {
        // Casts mContext to BaseActivity, so the dialog must be hosted by one; the reply comes
        // back to this fragment's handler with arg1 8024.
        UserApi.postMethod(handler, mContext, 8024, 8024, null, "http://api.example//api/home/treaty", (BaseActivity) mContext);

    }

    @Override
    protected void onInitView() {
        tvContent.setText("在此将向您说明：\n" +
                "      为了帮助您更好的使用本APP，我们可能会收集存储权限、摄像头等敏感信息,您有权利拒绝或撤回授权；");
        loginRuleBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        loginPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Only type 1 installs the key listener. Returning false lets the dialog's own back
        // handling run as well.
        if (jumpType == 1) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 监听到返回按钮点击事件
                        getActivity().finish();
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the view fields and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        this.mOnOperationConfirmListen = onOperationConfirmListen;
    }
    /**
     * Reused on each link click; it holds the title and content passed to the content screen.
     */
    HashMap map;

    @OnClick({R.id.btn_left, R.id.btn_right,R.id.login_rule_btn, R.id.login_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Both callbacks are optional; the dialog dismisses whether or not one is set.
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                this.dismiss();
                break;
            case R.id.btn_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                this.dismiss();
                break;
            case R.id.login_rule_btn:
                // While the agreement reply has not arrived, treatyBean is null and the click is
                // ignored.
                if(treatyBean!=null) {
                    map = new HashMap<>();
                    map.put("title", "用户协议");
                    map.put("content", treatyBean.getUser());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }
                break;
            case R.id.login_privacy:
                if(treatyBean!=null) {
                    map = new HashMap<>();
                    map.put("title", "隐私政策");
                    map.put("content", treatyBean.getPrivated());
                    UiManager.switcher(mContext, map, WebviewContentActivity.class);
                }
                break;
        }
    }

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        this.mOnOperationCancelListen = onOperationCancelListen;
    }
}
