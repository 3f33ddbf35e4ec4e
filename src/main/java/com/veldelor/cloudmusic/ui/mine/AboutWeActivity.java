/*
 * Shows the "about us" screen: a title bar whose back button hides the keyboard and closes the
 * screen, a line with the app's version name, and two text entries that open a web content screen.
 * ButterKnife.bind in onCreate fills the annotated view fields and wires onViewClicked. onInitView
 * dereferences those fields, so binding must already have happened when it runs. Each click builds
 * a fresh title/content map and hands it to UiManager.switcher.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_user_protocal)
    TextView tvUserProtocal;
    @BindView(R.id.tv_policy_privacy)
    TextView tvPolicyPrivacy;
    /**
     * Raw map reused by both click branches; each click assigns a new HashMap, so one entry's
     * title and content never carry over into the other.
     */
    Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to both link views; any later use
        // of those fields depends on this.
        ButterKnife.bind(this);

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
                // The keyboard is hidden before finish() so it does not stay on screen after the
                // activity closes.
                hintKbTwo();
                finish();
            }
        });
        // The prefix is joined directly to the version name, e.g. a version name of "1.2.0" shows
        // "当前版本V1.2.0".
        tvVersion.setText("当前版本V" + UserUtil.getAppVersionName(mContext));
    }


    /**
     * One handler serves both links; the clicked view's id picks the title and the preference key
     * whose stored text becomes the page content.
     */
    @OnClick({R.id.tv_policy_privacy, R.id.tv_user_protocal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_policy_privacy:
                map = new HashMap<>();
                map.put("title", "隐私政策");
                // The text comes from the "privated" preference, with "" passed as the default
                // when the key is missing.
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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_aboutwe;
    }

}
