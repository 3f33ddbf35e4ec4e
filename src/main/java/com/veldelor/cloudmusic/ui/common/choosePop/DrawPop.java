/*
 * Side drawer menu. When the user is logged in, it loads the daily task status on creation and
 * shows the sign-in state. Taps can exit the app, log out, sign in, or open account, shop and info
 * screens. Screens that need a login send a logged-out user to LoginActivity instead. The sign-in
 * state lives in signTypeTv's text, which the handler sets from the task and sign replies and
 * which the click handler reads before sending a sign request.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.DrawerPopupView;
import com.veldelor.base.control.DailogShowUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.TaskTopBean;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.AboutWeActivity;
import com.veldelor.cloudmusic.ui.mine.AdMangeActivity;
import com.veldelor.cloudmusic.ui.mine.CoinShopActivity;
import com.veldelor.cloudmusic.ui.mine.OrderActivity;
import com.veldelor.cloudmusic.ui.mine.PartnerActivity;
import com.veldelor.cloudmusic.ui.mine.ProblemActivity;
import com.veldelor.cloudmusic.ui.mine.SettingActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.Map;

public class DrawPop extends DrawerPopupView {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    View view;
    TextView signTypeTv;

    LinearLayout botLl;
    LinearLayout ll;
    LinearLayout moreLl1;
    LinearLayout moreLl2;
    LinearLayout moreLl3;
    LinearLayout moreLl4;
    LinearLayout moreLl5;
    LinearLayout moreLl6;
    LinearLayout moreLl7;
    RelativeLayout outRl;
    RelativeLayout loginRl;
    RelativeLayout signRl;

    /**
     * getData and sign cast this to BaseActivity, so the drawer must be opened from one.
     */
    private Activity activity;


    public DrawPop(Activity context) {
        super(context);
        activity = context;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // When logged out no status is fetched, so signTypeTv keeps its layout text.
        if (UserUtil.isLogin()) {
            getData();
        }
    }


    /**
     * Handles taps on the drawer views. Login-gated entries return before dismiss, leaving the
     * drawer open behind LoginActivity; the settings and ad-management entries also leave it open.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exit closes the drawer, stops PlayerService by explicit class and then ends the app
            // through AppApplication.
            case R.id.out_rl:
                dismiss();
                Intent service = new Intent();
                service.setAction("com.lzw.media.MUSIC_SERVICE");
                service.setClass(getContext(), PlayerService.class);
                activity.stopService(service);
                AppApplication.getInstance().exit();
                break;
            case R.id.login_rl:
                // Logout order: stop the player service, clear the login flag and token in
                // preferences, exit the app, then open LoginActivity.
                if (UserUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(getContext(), PlayerService.class);
                    activity.stopService(intent);
                    PreferencesManager.getInstance().putBoolean("isLogin", false);
                    PreferencesManager.getInstance().putString("userToken", "");

                    AppApplication.getInstance().exit();

                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    ToastUtil.show("您没有登录无需退出登录", activity);
                }
                break;
            case R.id.sign_rl:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // The label text doubles as the signed flag: only the exact text set by the
                // handler's not-signed branch sends a request. After GET_TASK reports the user as
                // signed, a tap only shows the repeat warning.
                if (signTypeTv.getText().equals("签到")) {
                    sign();
                } else {
                    ToastUtil.show("请勿重复签到", activity);
                }

                break;
            case R.id.more_ll1:
                UiManager.switcher(getContext(), CoinShopActivity.class);
                dismiss();
                break;
            case R.id.more_ll2:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), OrderActivity.class);
                dismiss();
                break;
            case R.id.more_ll3:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), PartnerActivity.class);
                dismiss();
                break;
            case R.id.more_ll4:
                UiManager.switcher(getContext(), SettingActivity.class);
                break;
            case R.id.more_ll5:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), AdMangeActivity.class);
                break;
            case R.id.more_ll6:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                UiManager.switcher(getContext(), ProblemActivity.class);
                dismiss();
                break;
            case R.id.more_ll7:
                UiManager.switcher(getContext(), AboutWeActivity.class);
                dismiss();
                break;
            case R.id.view:
                dismiss();
                break;
        }
    }


    /**
     * FAIL hides the progress dialog and shows the server message only for SIGN, so a failed
     * GET_TASK makes no toast.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    hideProgress();
                    if (msg.arg1 == HandlerCode.SIGN) {
                        try {
                            ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case HandlerCode.SUCCESS:
                    // A GET_TASK reply arrives with no dialog open; hideProgress catches any
                    // exception this could raise.
                    hideProgress();
                    NewsResponse data2 = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case HandlerCode.GET_TASK: {
                            // Maps the reply data to TaskTopBean; a null bean leaves the sign-in
                            // views unchanged.
                            TaskTopBean bean = GsonUtil.map2Bean((Map<?, ?>) data2.getDataObject(), TaskTopBean.class);
                            if (bean != null) {
                                // signRl's selected state and signTypeTv's focusability follow the
                                // signed flag, so the button looks different once signed.
                                if (bean.isSign()) {
                                    signTypeTv.setText("已签到");
                                    signRl.setSelected(true);
                                    signTypeTv.setFocusable(false);
                                } else {
                                    signTypeTv.setText("签到");
                                    signRl.setSelected(false);
                                    signTypeTv.setFocusable(true);
                                }
                            }
                        }
                        break;
                        case HandlerCode.SIGN: {
                            ToastUtil.show("签到成功", activity);
                            // Sets the same label the click check reads, so a second tap is
                            // refused without another request.
                            signTypeTv.setText("已签到");
                            signRl.setSelected(true);
                            signTypeTv.setFocusable(false);

                            // Posts "cg" on the "info" tag so listeners for that tag can react to
                            // the completed sign-in.
                            RxManager mRxManager = new RxManager();
                            mRxManager.post("info", "cg");
                        }
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void getData() {
        // Sends no parameters; GET_TASK is passed as both codes, matching the handler's arg1
        // branch.
        UserApi.postMethod(handler, activity, HandlerCode.GET_TASK, HandlerCode.GET_TASK, null, "http://app.example/api/task/indexOp", (BaseActivity) activity);
    }

    private void sign() {
        // The progress dialog opened here is closed by hideProgress on either FAIL or SUCCESS.
        DailogShowUtil.dialogShow(activity);
        UserApi.postMethod(handler, activity, HandlerCode.SIGN, HandlerCode.SIGN, null, "http://app.example/api/task/signOp", (BaseActivity) activity);
    }

    /**
     * Any exception from closing the dialog is caught and dropped, so the handler calls this on
     * every reply.
     */
    public void hideProgress() {
        try {
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {

        }
    }

    /**
     * Layout for the drawer's content, holding the views the click handler switches on.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_more;
    }
}
