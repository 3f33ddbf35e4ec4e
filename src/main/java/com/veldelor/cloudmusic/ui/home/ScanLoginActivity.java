/*
 * Asks the user to approve a login started elsewhere with a scanned code. The confirm tap posts
 * the scanned value with the current user's token. The reply arrives on the activity's handler,
 * where handleMsg hides the progress and shows the server's message.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a login that another device shows as a QR code. TabsActivity opens it after the scan
 * (2102) succeeded, with the code's "unique"; confirming sends it to confirmLogin (2103), cancel
 * just closes.
 */
public class ScanLoginActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView loginTv;
    TextView cancelTv;
    private String unique;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scan_login;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle = (MyTitleView) findViewById(R.id.top_title);
        loginTv = (TextView) findViewById(R.id.login_tv);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        topTitle.setTitle("登录确认");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Read once here and reused for every confirm tap. If the extra is missing, null is sent
        // as unique.
        unique = getIntent().getStringExtra("unique");
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is built fresh per tap, so the token sent is the one current at tap
                // time, not at screen start.
                Map<String, Object> params = new HashMap<>();
                params.put("unique", unique);
                params.put("token", UserUtil.getUserToken());
                showProgress("");
                // SCAN_LOGIN is passed as both request codes, and on success handleMsg compares
                // msg.arg1 with it to recognise this reply. The progress stays shown until a FAIL
                // or SUCCESS message arrives.
                UserApi.postMethod(handler, mContext, HandlerCode.SCAN_LOGIN, HandlerCode.SCAN_LOGIN, params, "http://api.example//api/login/confirmLogin", ScanLoginActivity.this);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // A failure with no response object just hides the progress. The screen stays
                    // open so the user can tap confirm again or cancel.
                    showMessage(((NewsResponse) msg.obj).getMsg());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Only the confirm reply closes the screen. A SUCCESS with another arg1 just hides
                // the progress.
                if (msg.arg1 == HandlerCode.SCAN_LOGIN) {
                    showMessage(((NewsResponse) msg.obj).getMsg());
                    finish();
                }
                break;
        }
    }
}
