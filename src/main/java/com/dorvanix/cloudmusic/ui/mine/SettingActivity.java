/*
 * Settings screen: one click handler checks the id of the tapped view to open the language picker,
 * dial support, show the privacy page, open about or feedback, clear the cache, or log out.
 * onInitView sets the title, stores the language picked in the radio group in curlang, fills in
 * the cache size label, and shows logout only to a logged-in user. Saving the language calls
 * switchLang, which restarts the app at TabsActivity in a fresh task.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.AppApplication;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.WebviewContentActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.CleanDataUtils;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    MyTitleView topTitle;
    TextView clearTv;
    TextView logoutTv;
    RadioGroup mLangRg;
    TextView mSaveLang;
    RelativeLayout mMaskBox;
    LinearLayout mLangset;
    LinearLayout yinsiLl;
    LinearLayout aboutLl;
    LinearLayout fankuiLl;
    LinearLayout kefuLl;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.langset_ll:
                // The mask holds the language choice and stays up until save is tapped.
                mMaskBox.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_savelang:
                mMaskBox.setVisibility(View.GONE);
                // Applies whatever the radio group last set; curlang keeps its earlier value if
                // the choice was not changed.
                switchLang(curlang);
                break;
            case R.id.kefu_ll:
                // ACTION_DIAL only fills the stored number into the dialer, and the user still has
                // to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + PreferencesManager.getInstance().getString("phone", ""));
                intent.setData(data);
                startActivity(intent);

                break;
            case R.id.yinsi_ll:
                Map map = new HashMap();
                map.put("title", "隐私政策");
                // The page content comes from the "privated" preference and is empty if that was
                // never stored.
                map.put("content", PreferencesManager.getInstance().getString("privated", ""));
                UiManager.switcher(mContext, map, WebviewContentActivity.class);
                break;
            case R.id.about_ll:
                UiManager.switcher(mContext, AboutWeActivity.class);
                break;
            case R.id.fankui_ll:
                // Feedback needs a logged-in user; others are sent to login instead.
                if (UserUtil.isLogin())
                    UiManager.switcher(mContext, ProblemActivity.class);
                else
                    UiManager.switcher(mContext, LoginActivity.class);
                break;
            case R.id.clear_tv:
                CleanDataUtils.clearAllCache(mContext);
                // The label is set straight to "0MB" rather than measured again.
                clearTv.setText("0MB");
                showMessage("已清理");
                break;
            case R.id.logout_tv:
                if (UserUtil.isLogin()) {
                    // Stops PlayerService first, so playback ends before the session is dropped.
                    Intent service = new Intent();
                    service.setAction("com.lzw.media.MUSIC_SERVICE");
                    service.setClass(this, PlayerService.class);
                    stopService(service);
                    // Marks the user as logged out and blanks the token before exit runs and login
                    // opens.
                    PreferencesManager.getInstance().putBoolean("isLogin", false);
                    PreferencesManager.getInstance().putString("userToken", "");
                    AppApplication.getInstance().exit();
                    UiManager.switcher(this, LoginActivity.class);

                } else
                    showMessage("您没有登录无需退出登录");
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("设置");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        mLangRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_zh:
                        // Only records the choice; nothing changes until save is tapped.
                        curlang = "zh";
                        break;
                    case R.id.rb_en:
                        curlang = "en";
                        break;
                }
            }
        });
        clearTv.setText(CleanDataUtils.getTotalCacheSize(mContext));
        // Logout is shown only to a logged-in user, and the click handler checks login again.
        if (UserUtil.isLogin())
            logoutTv.setVisibility(View.VISIBLE);
        else
            logoutTv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }
    /**
     * Written by the radio group listener and read when save is tapped.
     */
    private String curlang;
    @Override
    protected void switchLang(String lang) {
        super.switchLang(lang);
        Intent intent = new Intent(this, TabsActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so screens opened
        // earlier are rebuilt after super.switchLang.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }
}
