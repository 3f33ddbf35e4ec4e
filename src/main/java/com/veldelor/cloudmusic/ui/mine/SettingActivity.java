/*
 * Settings screen offering dial support, cache clearing, a privacy policy page, feedback, about,
 * language choice and logout. onInitView sets up the title bar and tracks the chosen language from
 * the radio group. It also shows the cache size, and shows the logout entry only when a user is
 * logged in. onViewClicked dispatches each row by view id. Saving a language calls switchLang,
 * which restarts the tab screen in a fresh task so the whole UI is rebuilt.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.AppApplication;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.WebviewContentActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.CleanDataUtils;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    MyTitleView topTitle;
    LinearLayout kefuLl;
    TextView clearTv;
    LinearLayout yinsiLl;
    LinearLayout fankuiLl;
    LinearLayout aboutLl;
    TextView logoutTv;
    TextView mSaveLang;
    RadioGroup mLangRg;
    LinearLayout mLangset;
    RelativeLayout mMaskBox;

    /**
     * Language code picked in the radio group, "en" or "zh"; it stays null until a button is
     * checked.
     */
    private String curlang;

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("设置");

        topTitle.setBgColor(3, SettingActivity.this);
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
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_en:
                        curlang = "en";
                        break;
                    case R.id.rb_zh:
                        curlang = "zh";
                        break;
                }
            }
        });

        // Shows the current cache size as text from CleanDataUtils.
        clearTv.setText(CleanDataUtils.getTotalCacheSize(mContext));
        if (UserUtil.isLogin()) {
            logoutTv.setVisibility(View.VISIBLE);
        } else {
            logoutTv.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kefu_ll:
                // ACTION_DIAL only opens the dialer with the number filled in; an unsaved "phone"
                // preference yields a bare "tel:".
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+ PreferencesManager.getInstance().getString("phone",""));
                intent.setData(data);
                startActivity(intent);

                break;
            case R.id.clear_tv:
                CleanDataUtils.clearAllCache(mContext);
                // The label is set to "0MB" directly instead of re-measuring the cache.
                clearTv.setText("0MB");
                showMessage("已清理");
                break;
            case R.id.yinsi_ll:

                Map<String, Object> map1 = new HashMap<>();
                map1.put("title", "隐私政策");
                // The policy text comes from the "privated" preference, empty if never saved, and
                // is shown in the web content screen.
                map1.put("content", PreferencesManager.getInstance().getString("privated",""));
                UiManager.switcher(mContext, map1, WebviewContentActivity.class);

                break;
            case R.id.fankui_ll:
                // 判断是否登陆
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    UiManager.switcher(mContext, ProblemActivity.class);
                }
                break;
            case R.id.about_ll:
                UiManager.switcher(mContext, AboutWeActivity.class);
                break;
            case R.id.logout_tv:
                if (UserUtil.isLogin()) {
                    // Stops the player service before clearing the stored login flag and token;
                    // AppApplication.exit then runs before LoginActivity is opened.
                    Intent intents = new Intent();
                    intents.setAction("com.lzw.media.MUSIC_SERVICE");
                    intents.setClass(this, PlayerService.class);
                    stopService(intents);
                    PreferencesManager.getInstance().putBoolean("isLogin",false);
                    PreferencesManager.getInstance().putString("userToken","");
                    AppApplication.getInstance().exit();
                    UiManager.switcher(this, LoginActivity.class);
                }else {
                    showMessage("您没有登录无需退出登录");
                }
                break;
            case R.id.tv_savelang:
                // The mask panel opened by the language row is closed before the switch restarts
                // the screens.
                mMaskBox.setVisibility(View.GONE);
                switchLang(curlang);
                break;
            case R.id.langset_ll:
                mMaskBox.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void switchLang(String lang) {
        super.switchLang(lang);

        finish();
        Intent intent=new Intent(this,TabsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }
}
