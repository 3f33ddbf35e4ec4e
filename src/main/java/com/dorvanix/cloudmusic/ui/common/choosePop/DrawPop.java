/*
 * A side drawer holds the app's menu. Each row either opens an activity, signs the user in for the
 * day, logs out or exits the app. When the drawer is created for a logged-in user, it asks for
 * today's task status (request 2042) and shows the sign row as done or not. Tapping the sign row
 * shows a progress dialog and posts the sign request (2043). One handler receives both replies by
 * request code, hides the progress dialog and updates signTypeTv and signRl. The text of
 * signTypeTv doubles as the sign state that the click handler reads.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.DailogShowUtil;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.TaskTopBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.AboutWeActivity;
import com.dorvanix.cloudmusic.ui.mine.AdMangeActivity;
import com.dorvanix.cloudmusic.ui.mine.CoinShopActivity;
import com.dorvanix.cloudmusic.ui.mine.OrderActivity;
import com.dorvanix.cloudmusic.ui.mine.PartnerActivity;
import com.dorvanix.cloudmusic.ui.mine.ProblemActivity;
import com.dorvanix.cloudmusic.ui.mine.SettingActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.Map;

public class DrawPop extends DrawerPopupView {
    private Activity activity;

    public DrawPop(Activity context) {
        super(context);
        this.activity = context;
    }

    /**
     * All of these are assigned by ButterKnife.bind in onCreate.
     */
    LinearLayout moreLl1, moreLl2, moreLl3, moreLl4, moreLl5, moreLl6, moreLl7;
    LinearLayout botLl, ll;
    RelativeLayout outRl, signRl, loginRl;
    View view;
    TextView signTypeTv;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Logged-out users send no status request, so the sign row keeps its layout defaults.
        if (UserUtil.isLogin()) {
            getData();
        }
    }

    /**
     * For rows that need a login, a logged-out tap opens LoginActivity and returns without
     * dismissing the drawer.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_rl:
                dismiss();
                // Stops PlayerService with the same action and class as logout does, before
                // exiting through AppApplication.
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(getContext(), PlayerService.class);
                activity.stopService(intent);
                AppApplication.getInstance().exit();
                break;
            case R.id.sign_rl:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // "签到" means not yet signed. After a successful sign, or a status reply showing
                // signed, the label reads "已签到", and taps only show the repeat-sign toast.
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
            // Settings and ad management, unlike most other rows, open their activity without
            // dismissing the drawer.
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
            case R.id.login_rl:
                // Logout stops the player, sets isLogin to false and clears userToken in
                // preferences, calls exit, then opens LoginActivity.
                if (UserUtil.isLogin()) {
                    Intent intent1 = new Intent();
                    intent1.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent1.setClass(getContext(), PlayerService.class);
                    activity.stopService(intent1);
                    PreferencesManager.getInstance().putBoolean("isLogin", false);
                    PreferencesManager.getInstance().putString("userToken", "");
                    AppApplication.getInstance().exit();
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    ToastUtil.show("您没有登录无需退出登录", activity);
                }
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
     * Shared by getData and sign: msg.what picks success (4002) or failure (4001), and arg1 picks
     * the request (2042 status, 2043 sign).
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what: 4002 request succeeded, 4001 request failed; arg1 is the request code
            switch (msg.what) {
                case 4002:
                    // Runs for every success, including 2042, which showed no dialog; hideProgress
                    // ignores any error from that.
                    hideProgress();
                    NewsResponse response = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 2043:
                            ToastUtil.show("签到成功", activity);
                            signTypeTv.setText("已签到");
                            signRl.setSelected(true);
                            signTypeTv.setFocusable(false);
                            // Broadcasts "info" with "cg" so that other RxManager subscribers can
                            // react to the new sign state.
                            RxManager rxManager = new RxManager();
                            rxManager.post("info", "cg");
                            break;
                        case 2042:
                            TaskTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), TaskTopBean.class);
                            // If the data cannot be mapped, the row is left as it was.
                            if (bean != null) {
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
                            break;
                    }
                    break;
                case 4001:
                    hideProgress();
                    // Only a failed sign shows the server message; a failed status request just
                    // hides the progress dialog.
                    switch (msg.arg1) {
                        case 2043:
                            try {
                                NewsResponse newsResponse = (NewsResponse) msg.obj;
                                ToastUtil.show(newsResponse.getMsg(), activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                    break;
            }
        }
    };

    private void getData() {
        // The request has no parameters; the 2042 branch of handler handles the reply.
        UserApi.postMethod(handler, activity, 2042, 2042, null, "http://music.example/api/task/indexOp", (BaseActivity) activity);
    }

    private void sign() {
        // The dialog is shown before posting, and handler hides it on success or failure of the
        // sign.
        DailogShowUtil.dialogShow(activity);
        UserApi.postMethod(handler, activity, 2043, 2043, null, "http://music.example/api/task/signOp", (BaseActivity) activity);
    }

    /**
     * Any exception from dismissing the shared progress dialog is ignored.
     */
    public void hideProgress() {
        try {
            DailogShowUtil.dialogDissmiss();
        } catch (Exception e) {
        }
    }


    @Override
    protected int getImplLayoutId() {
        // This layout must provide every view id that onViewClicked handles and the binding looks
        // up.
        return R.layout.dialog_fragment_more;
    }

}
