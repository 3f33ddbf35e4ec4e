/*
 * Runs the launch screen and decides when to move on to the tab screen. On start it requests the
 * agreement texts and a contact number. If the agreement flag in preferences is set, it shows the
 * agreement dialog; otherwise it requests the splash ad and the start configuration at once. The
 * start image's delay, the ad's error or dismissal, and the skip button all call toActivityTrue,
 * whose switched flag lets only the first call switch screens.
 */
package com.dorvanix.cloudmusic.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.HandlerTip;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.StarTopBean;
import com.dorvanix.cloudmusic.model.StartBean;
import com.dorvanix.cloudmusic.model.TreatyBean;
import com.dorvanix.cloudmusic.model.TreatyTopBean;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.splash_view)
    ImageView splashView;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_content)
    RelativeLayout adContainer;
    /**
     * Fallback delay in milliseconds, used only by toActivity when the start reply has no info.
     */
    private int milliseconds = 3000;
    private StartBean startBean;
    /**
     * Set by the first toActivityTrue call; the timer and the ad callbacks can both reach it, and
     * later calls return at once.
     */
    private boolean switched;
    TreatyBean treatyBean;
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // arg1 carries the request code each helper passes, so the branches match getData
                // (2100), getMobile (2101) and getParam (8024).
                switch (msg.arg1) {
                    case 2100:
                        StarTopBean bean = (StarTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), StarTopBean.class);
                        if (bean != null && bean.getInfo() != null) {
                            startBean = bean.getInfo();
                            Glides.getInstance().load(mContext, startBean.getImage(), splashView, "");
                            tvSkip.setVisibility(View.VISIBLE);
                            // The configured time is in seconds; a time of 3 gives a 3000 ms wait
                            // before the tab screen opens.
                            int time = startBean.getTime() * 1000;
                            Log.d("aaaa", time+"-----------");
                            // This timer runs alongside the splash ad, whose callbacks also call
                            // toActivityTrue; whichever comes first switches screens.
                            HandlerTip.getInstance().postDelayed(time, new HandlerTip.HandlerCallback() {
                                public void postDelayed() {
                                    toActivityTrue();
                                }
                            });
                        } else {
                            // With no usable info, it falls back to the fixed 3000 ms delay.
                            toActivity();
                        }
                        break;
                    case 2101:
                        TreatyTopBean kf_bean= (TreatyTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), TreatyTopBean.class);
                        if(kf_bean!=null){
                            // Only the contact mobile number is kept from this reply, under
                            // "phone".
                            PreferencesManager.getInstance().putString("phone", kf_bean.getKf_info().getMobile());
                        }
                        break;
                    case 8024:
                        TreatyTopBean beans= (TreatyTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), TreatyTopBean.class);
                        if(beans!=null){
                            treatyBean = beans.getInfo();
                            // These are the same keys the agreement dialog fills from the same
                            // request.
                            PreferencesManager.getInstance().putString("user", treatyBean.getUser());
                            PreferencesManager.getInstance().putString("privated", treatyBean.getPrivated());
                            PreferencesManager.getInstance().putString("advert", treatyBean.getAdvert());
                            PreferencesManager.getInstance().putString("copyright",treatyBean.getCopyright());
                            PreferencesManager.getInstance().putString("luck_draw", treatyBean.getLuck_draw());
                            PreferencesManager.getInstance().putString("partnerd", treatyBean.getPartnerd());
                            PreferencesManager.getInstance().putString("power", treatyBean.getPower());

                        }
                        break;
                }
                break;
            case 4001:
                // Hides progress and shows the server message; any failure reading it is ignored.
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
        return R.layout.common_activity_splash;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // These two requests are sent before the agreement check, so they run whether or not the
        // user has accepted yet.
        getParam();
        getMobile();
        // The dialog is shown only while the preference flag is true; confirming sets it false, so
        // later launches go straight to the ad and start requests.
        if (PreferencesManager.getInstance().getProtcal()) {
            Bundle bundle = new Bundle();
            // Type 1 makes the dialog finish this activity when back is pressed.
            bundle.putInt("type", 1);
            ProtcalDialogFragment confirmDialogFragment = new ProtcalDialogFragment();
            confirmDialogFragment.setArguments(bundle);
            confirmDialogFragment.show(getSupportFragmentManager(), "operationDialog");
            confirmDialogFragment.setOnOperationConfirmListen(new ProtcalDialogFragment.OnOperationConfirmListen() {
                @Override
                public void setOperationConfirm() {
                    PreferencesManager.getInstance().setProtcal(false);
                    // On a first run, the welcome screen replaces this one and neither the ad nor
                    // the start request is made.
                    if (PreferencesManager.getInstance().getFirstTime()) {
                        UiManager.switcher(mContext, WelcomeActivity.class);
                        finish();
                    } else {
                        getbanner();
                        getData();
                    }
                }
            });
            confirmDialogFragment.setOnOperationCancelListen(new ProtcalDialogFragment.OnOperationCancelListen() {
                @Override
                public void setOperationCancel() {
                    // Declining exits the whole application through AppApplication.
                    AppApplication.getInstance().exit();
                }
            });
        } else {
            getbanner();
            getData();

        }
    }

    private void getbanner() {
        AdClient adClient = new AdClient(this);
        // The ad is shown inside adContainer; both an error and the ad's dismissal move on to the
        // tab screen.
        adClient.requestSplashAd(adContainer, "SPLASH_AD_ID_PLACEHOLDER", new AdLoadAdapter(){

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                toActivityTrue();
            }

            @Override
            public void onAdDismiss(SSPAd ad) {
                super.onAdDismiss(ad);
                toActivityTrue();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void toActivity() {
        HandlerTip.getInstance().postDelayed(milliseconds, new HandlerTip.HandlerCallback() {
            public void postDelayed() {
                toActivityTrue();
            }
        });
    }

    private void toActivityTrue() {
        // The start timer, the ad callbacks and the skip button can all call this; only the first
        // call opens the tab screen and finishes.
        if (switched) {
            return;
        }
        switched = true;
        UiManager.switcher(SplashActivity.this, TabsActivity.class);
        finish();
    }

    private void getParam() {
        UserApi.postMethod(handler, mContext, 8024, 8024, null, "http://api.example//api/home/treaty", (BaseActivity) mContext);

    }

    private void getMobile() {
        UserApi.postMethod(handler, mContext, 2101, 2101, null, "http://api.example//api/home/web", (BaseActivity) mContext);
    }

    private void getData() {
        HashMap params = new HashMap<>();
        // Sent as GET with an empty parameter map, unlike the other two requests, which are POST
        // with null parameters.
        UserApi.getMethod(handler, mContext, 2100, 2100, params, "http://api.example//api/system/start", (BaseActivity) mContext);

    }


    @OnClick({R.id.splash_view, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_view:
                // Reacts only when the start configuration had a non-empty link. It stops the
                // timer, opens the tab screen, finishes, and then opens the link with a VIEW
                // intent, without setting switched.
                if (startBean != null && !StringUtil.isNullOrEmpty(startBean.getLink())) {
                    HandlerTip.getInstance().stop();
                    UiManager.switcher(SplashActivity.this, TabsActivity.class);
                    finish();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(startBean.getLink());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.tv_skip:
                // Stops the pending timer before switching; the switched flag still blocks a later
                // ad callback.
                HandlerTip.getInstance().stop();
                toActivityTrue();
                break;
        }
    }
}
