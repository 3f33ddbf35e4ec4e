/*
 * Runs app start-up behind a splash screen: it fetches agreement texts and a support phone number,
 * then either asks for consent or goes straight to initialization, a splash ad and a start-image
 * request. Replies arrive through handleMsg, keyed by msg.arg1, and fill shared preferences or
 * startBean. Several events can end the splash, among them the ad failing or closing, the
 * start-image timer, the fallback timer and the skip button, and each funnels into toActivityTrue,
 * whose switched flag lets only the first one open TabsActivity. Declining consent exits the
 * application.
 */
package com.veldelor.cloudmusic.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelor.base.control.Glides;
import com.veldelor.base.control.HandlerTip;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.StarTopBean;
import com.veldelor.cloudmusic.model.StartBean;
import com.veldelor.cloudmusic.model.TreatyBean;
import com.veldelor.cloudmusic.model.TreatyTopBean;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    ImageView splashView;
    TextView tvSkip;
    RelativeLayout adContainer;

    /**
     * Null until the start reply carries an info object; the splash-image tap needs it and its
     * link.
     */
    private StartBean startBean;
    /**
     * Fallback delay in milliseconds, used when the start reply has no usable info.
     */
    private int milliseconds = 3000;
    /**
     * Set by the first call to toActivityTrue, so later triggers return without opening
     * TabsActivity again.
     */
    private boolean switched;
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }

                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                // arg1 echoes the request code given to UserApi, which is how the three replies
                // are told apart.
                switch (msg.arg1) {
                    case HandlerCode.GET_START:

                        StarTopBean bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), StarTopBean.class);
                        // With no start data, toActivity waits the 3000 ms fallback and then
                        // leaves the splash.
                        if (bean == null || bean.getInfo() == null) {
                            toActivity();
                            return;
                        }
                        startBean = bean.getInfo();

                        Glides.getInstance().load(mContext, startBean.getImage(), splashView, "");
                        // The skip button appears only once a start image is being loaded.
                        tvSkip.setVisibility(View.VISIBLE);
                        // The server's time is in seconds; a value of 5 gives t = 5000, and after
                        // that delay toActivityTrue runs.
                        int t = startBean.getTime() * 1000;
                        Log.d("aaaa",t+"-----------");
                        HandlerTip.getInstance().postDelayed(t, new HandlerTip.HandlerCallback() {
                            @Override
                            public void postDelayed() {
                                toActivityTrue();
                            }
                        });

                        break;

                    case HandlerCode.GET_MOIBLE:
                        TreatyTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), TreatyTopBean.class);
                        if (topBean != null) {
                            // The support number is cached under "phone" for other screens.
                            PreferencesManager.getInstance().putString("phone",topBean.getKf_info().getMobile());
                        }
                        break;
                    case HandlerCode.GET_APP_PARAM:

                        // Same handling as in ProtcalDialogFragment, so the seven agreement texts
                        // are cached by whichever screen gets its reply.
                        final TreatyTopBean  treatyTopBean= GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), TreatyTopBean.class);
                        if (treatyTopBean != null) {
                            treatyBean = treatyTopBean.getInfo();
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


    @Override
    protected void onInitView() {
        super.onInitView();
        getParam();
        getMobile();
        // getProtcal is true while consent is pending; setOperationConfirm below sets it to false,
        // so later launches take the else branch.
        if(PreferencesManager.getInstance().getProtcal()) {
            Bundle bundle=new Bundle();
            // Type 1 makes the dialog's back key finish this activity.
            bundle.putInt("type",1);
            ProtcalDialogFragment fragment=new ProtcalDialogFragment();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(),"operationDialog");
            fragment.setOnOperationConfirmListen(new ProtcalDialogFragment.OnOperationConfirmListen() {
                @Override
                public void setOperationConfirm() {
                    PreferencesManager.getInstance().setProtcal(false);
                    // On a first launch the user goes to WelcomeActivity instead of seeing the
                    // splash ad and start image.
                    if (PreferencesManager.getInstance().getFirstTime()) {
                        UiManager.switcher(mContext, WelcomeActivity.class);
                        finish();
                    } else {
                        // Application-wide initialization runs only after consent, in either
                        // branch, before the ad and start requests.
                        AppApplication.getInstance().initAll();
                        getbanner();
                        getData();
                    }

                }
            });
            fragment.setOnOperationCancelListen(new ProtcalDialogFragment.OnOperationCancelListen() {
                @Override
                public void setOperationCancel() {
                    // Declining the agreement exits the whole application.
                    AppApplication.getInstance().exit();

                }
            });

        } else {
            AppApplication.getInstance().initAll();
            getbanner();
            getData();
        }
    }

    private void getbanner() {

        // An ad error and the ad closing both end the splash, so start-up continues whether or not
        // an ad is shown.
        AdClient adClient = new AdClient(this);
        adClient.requestSplashAd(adContainer,"YOUR_SPLASH_AD_ID",new AdLoadAdapter(){

            @Override
            public void onError(int i, String s) {
                super.onError(i, s);
                toActivityTrue();
            }
            @Override
            public void onAdDismiss(SSPAd sspAd) {
                super.onAdDismiss(sspAd);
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
            @Override
            public void postDelayed() {
                toActivityTrue();
            }
        });

    }

    /**
     * Single exit point; without the switched guard the ad callbacks, timers and skip button could
     * each open TabsActivity.
     */
    private void toActivityTrue() {
        if (switched) {
            return;
        }
        switched = true;
        UiManager.switcher(SplashActivity.this, TabsActivity.class);
        finish();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_splash;
    }
    TreatyBean treatyBean;
    private void getParam() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_APP_PARAM, HandlerCode.GET_APP_PARAM, null, "http://server.example//api/home/treaty", (BaseActivity) mContext);
    }

    private void getMobile() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_MOIBLE, HandlerCode.GET_MOIBLE, null, "http://server.example//api/home/web", (BaseActivity) mContext);

    }

    /**
     * Requests the start image, link and display time; the empty map sends no parameters.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<String, String>();

        UserApi.getMethod(handler, mContext, HandlerCode.GET_START, HandlerCode.GET_START, map, "http://server.example//api/system/start", (BaseActivity) mContext);

    }

    /**
     * Taps come from SplashActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_view:
                if (startBean != null) {
                    // With an empty or missing link the tap is ignored and the splash keeps
                    // waiting.
                    if (!StringUtil.isNullOrEmpty(startBean.getLink())) {
                        // Opens TabsActivity and finishes first, then launches the link with a
                        // VIEW intent, so TabsActivity sits beneath the opened link.
                        HandlerTip.getInstance().stop();
                        UiManager.switcher(SplashActivity.this, TabsActivity.class);
                        finish();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(startBean.getLink());
                        intent.setData(content_url);
                        startActivity(intent);

                    } else return;
                } else return;

                break;
            case R.id.tv_skip:
                // Calls stop on HandlerTip, then leaves through the guarded exit.
                HandlerTip.getInstance().stop();
                toActivityTrue();
                break;
        }
    }


}
