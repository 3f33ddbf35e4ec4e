package com.veldelor.cloudmusic.ui.common;

import com.veldelor.base.control.HandlerTip;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.TabsActivity;

/**
 * Shown once, after the protocol is accepted on the first start: it starts what the splash
 * starts on later runs, shows the welcome picture and goes on to the tab screen.
 */
public class WelcomeActivity extends BaseActivity {

    private int milliseconds = 3000;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_welcome;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        AppApplication.getInstance().initAll();
        HandlerTip.getInstance().postDelayed(milliseconds, new HandlerTip.HandlerCallback() {
            @Override
            public void postDelayed() {
                UiManager.switcher(WelcomeActivity.this, TabsActivity.class);
                finish();
            }
        });
    }
}
