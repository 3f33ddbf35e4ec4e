/*
 * Shows the about screen: a title bar with a back button, the current app version, and two
 * tappable rows that open the user agreement or the privacy policy in a web content screen. The
 * text for those two pages is read from PreferencesManager under the keys "user" and "privated",
 * and the view fields are filled by the ButterKnife binding done in onCreate.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们
 */

public class AboutWeActivity extends BaseActivity {


    MyTitleView topTitle;
    TextView tvVersion;
    TextView tvUserProtocal;
    TextView tvPolicyPrivacy;
    /**
     * Reused by both click cases, but a fresh map is built on each tap so one page's title and
     * content never carry over into the other.
     */
    Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_aboutwe;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("关于我们");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The version name follows a fixed prefix, so a version name of 1.2.0 shows as 当前版本V1.2.0.
        tvVersion.setText("当前版本V" + UserUtil.getAppVersionName(mContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Click handler the view binding wires to both text rows; any other view id falls through the
     * switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_policy_privacy:
                map = new HashMap<>();
                map.put("title", "隐私政策");
                map.put("content", PreferencesManager.getInstance().getString("privated", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.tv_user_protocal:
                map = new HashMap<>();
                map.put("title", "用户协议");
                map.put("content", PreferencesManager.getInstance().getString("user", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
        }
    }
}
