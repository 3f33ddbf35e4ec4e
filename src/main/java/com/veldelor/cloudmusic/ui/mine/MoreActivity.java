/*
 * A menu screen whose rows open other screens. onInitView sets up the title bar and fetches user
 * info with the stored token, and the GET_MINE result decides whether the ll7 row is made visible.
 * Row clicks reach onViewClick: the ll1 row opens the coin shop directly, while each other listed
 * row first checks login and sends a logged-out user to LoginActivity instead.
 * checkVideoPermission asks for read and write storage permission and opens the local music list
 * when they are granted.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.home.MyNewActivity;
import com.veldelor.cloudmusic.ui.home.TaskActivity;
import com.veldelor.cloudmusic.ui.home.VideoListActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多
 */

public class MoreActivity extends BaseActivity {

    MyTitleView topTitle;
    LinearLayout ll7;
    /**
     * Rebuilt on every getData call; it holds only the token parameter.
     */
    private Map map;
    /**
     * Latest user_info from the server; it is read once per result to decide ll7's visibility.
     */
    private UserDataBean userDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_more;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("更多");
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        getData();
    }

    /**
     * Every row except ll1 checks UserUtil.isLogin first; a logged-out tap opens LoginActivity and
     * returns without opening that row's screen. Ids not listed fall through with no action.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll1:
                //金币商城
                UiManager.switcher(mContext, CoinShopActivity.class);
                break;
            case R.id.ll2:
                //订单中心
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, OrderActivity.class);
                break;
            case R.id.ll3:
                //合作伙伴
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, PartnerActivity.class);
                break;
            case R.id.ll4:
                //广告管理
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, AdMangeActivity.class);
                break;
            case R.id.ll5:
                //我的发布
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, MyNewActivity.class);
                break;
            case R.id.ll6:
                //任务中心
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, TaskActivity.class);
                break;
            case R.id.ll7:
                //视频管理
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, VideoListActivity.class);
                break;
        }

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Only successes are handled here; a failed fetch leaves ll7 as it was.
            case HandlerCode.SUCCESS:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    //获取用户信息
                    case HandlerCode.GET_MINE:
                        MineTopBean mineTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean != null) {
                            userDataBean = mineTopBean.getUser_info();
                            // Only an is_jia of 1 makes the video-management row visible; other
                            // values never hide it, so it keeps whatever visibility it had.
                            if (userDataBean.getIs_jia() == 1) {
                                ll7.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 获取用户信息
     **/
    private void getData() {
        map = new HashMap();
        // Unlike the balance screen's fetch, this one sends the stored user token as a parameter.
        map.put("token", UserUtil.getUserToken());
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE,
                map, "https://api.example/api/home/index", (BaseActivity) mContext);
    }

    /**
     * 检查读写存储的权限
     */
    public void checkVideoPermission() {

        // Acp prompts for both storage permissions and reports back through one of the two
        // callbacks below.
        Acp.getInstance(this).request(
                new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        //权限申请通过
                        UiManager.switcher(mContext, LocalMusicActivity.class);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The denied list is joined through its toString, giving for example
                        // "[android.permission.WRITE_EXTERNAL_STORAGE]权限拒绝".
                        showMessage(permissions.toString() + "权限拒绝");
                    }
                });
    }
}
