/*
 * Presents a menu of shortcuts and reveals the ll7 entry for users whose returned info has is_jia
 * equal to 1. onInitView sets up the title bar and calls getData, which sends the user token to
 * the home index request. handleMsg reads the 2044 reply. onViewClick, wired by the generated
 * binding, opens the chosen screen. For every entry except ll1, users who are not logged in are
 * sent to LoginActivity instead.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.home.MyNewActivity;
import com.dorvanix.cloudmusic.ui.home.TaskActivity;
import com.dorvanix.cloudmusic.ui.home.VideoListActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity {


    /**
     * MoreActivity_ViewBinding fills these fields. ll7 is the only entry kept as a field because
     * its visibility changes.
     */
    MyTitleView topTitle;
    LinearLayout ll7;
    /**
     * Request parameters for getData; a new map replaces it on each call.
     */
    private Map map;
    private UserDataBean userDataBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            // Only replies with what 4002 and arg1 2044 are handled; any other message goes only
            // to the base class.
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;

                switch (msg.arg1) {
                    case 2044:
                        // The reply data is cast to a map, and a null bean skips the update.
                        MineTopBean bean = (MineTopBean) GsonUtil.map2Bean(((Map<Object, Object>) newsResponse.getDataObject()), MineTopBean.class);

                        if (bean != null) {
                            userDataBean = bean.getUser_info();
                            // ll7 is only ever made visible here, never hidden. Any value other
                            // than 1 leaves ll7 as the layout set it.
                            if (userDataBean.getIs_jia() == 1){
                                ll7.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("更多");
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The back button hides the keyboard before finishing.
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        getData();

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_more;
    }


    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.ll1:
                // The coin shop is the one entry opened without a login check.
                UiManager.switcher(mContext, CoinShopActivity.class);
                break;
            case R.id.ll2:
                // Login is checked when the user clicks, not when the screen loads, so the result
                // reflects the current login state each time.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, OrderActivity.class);
                break;
            case R.id.ll3:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, PartnerActivity.class);
                break;
            case R.id.ll4:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, AdMangeActivity.class);


                break;

            case R.id.ll5:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, MyNewActivity.class);


                break;
            case R.id.ll6:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, TaskActivity.class);
                break;
            case R.id.ll7:
                // ll7 has the same login check, even though it appears only after the user info
                // reply.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else
                    UiManager.switcher(mContext, VideoListActivity.class);
                break;
        }
    }


    private void getData() {
        map=new HashMap();
        // Unlike the balance screen's request, this one carries the current user token, read each
        // time getData runs.
        map.put("token", UserUtil.getUserToken());

        UserApi.getMethod(handler, mContext, 2044, 2044, map, "http://app.example/api/home/index", (BaseActivity) mContext);


    }

    public void checkVideoPermission() {
        // Asks for external storage read and write access through Acp and opens LocalMusicActivity
        // only once Acp reports the request granted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                        UiManager.switcher(mContext, LocalMusicActivity.class);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                        // The names of the denied permissions are shown ahead of the fixed message
                        // text.
                        showMessage(permissions.toString() + "权限拒绝");
                    }
                });
    }




}
