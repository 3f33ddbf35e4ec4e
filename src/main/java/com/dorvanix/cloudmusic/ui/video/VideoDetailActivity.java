/*
 * Shows one video in a player above a two-tab pager of details and comments. onInitView reads the
 * video id from the intent (a videoId string when jumpType is 1, otherwise an int id plus mType),
 * counts a play when logged in, starts PlayerService with the music player's position and MSG
 * 4003, then requests the detail. Replies come back through handleMsg: the first 2004 reply starts
 * playback and builds the tabs, and after a "refresh" event sets type to 1, later replies only
 * rewrite the comment tab title with the new count. Back goes first to a fullscreen player, then
 * to the comments tab, and otherwise closes the screen, opening TabsActivity first when jumpType
 * is 1.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoDetaiToplBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoDetailFragment;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.video_view)
    JZVideoPlayerStandard videoView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays 0 until a "refresh" event; from then on a 2004 reply updates the comment tab title
     * instead of rebuilding the player and tabs.
     */
    private int type = 0;
    /**
     * Read from the intent only when jumpType is not 1; a value of 4 sends type 2 to the server
     * and any other value sends 1, and it is passed to both fragments.
     */
    private int mType = 0;
    /**
     * Kept as a string for both entry paths; a missing int extra becomes "0".
     */
    private String id;
    private String islike;
    private VideoDetailFragment fragment1;
    private VideoCommentsFragment fragment2;
    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<String>();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private PlayerService playerService;
    private int mCurrentPosition;
    VideoDetailBean videoDetailBean;
    VideoDetaiToplBean bean;
    /**
     * 1 means the screen was opened with a videoId string; leaving then also switches to
     * TabsActivity.
     */
    private int jumpType;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 carries a failure and 4002 a success whose arg1 is the request code; both hide the
        // progress that addNum shows.
        switch (msg.what) {
            case 4001:
                hideProgress();
                // A missing or unexpected payload is swallowed, so the screen stays as it is.
                if (msg.obj != null)
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                break;
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2004: //视频详情
                        // The response data is a map turned into the top bean; its info is the
                        // detail used by the player, both tabs and sharing.
                        bean = (VideoDetaiToplBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), VideoDetaiToplBean.class);
                        videoDetailBean = bean.getInfo();
                        if (videoDetailBean != null) {
                            if (type == 0) {
                                initView(videoDetailBean);
                            } else {
                                // Replaces the second title with the count, e.g. a comment_num of
                                // 12 gives "评论(12)"; this needs setTabView to have run so that
                                // index 1 exists.
                                mTitle.remove(1);
                                mTitle.add("评论(" + (StringUtil.isNullOrEmpty("" + videoDetailBean.getComment_num()) ? "0" : "" + videoDetailBean.getComment_num()) + ")");
                                mPageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showMessage("暂无数据");
                        }
                        break;
                    case 2030://播放量
                        // A counted play is announced on the "info" channel with the value "cg"
                        // for other listeners.
                        mRxManager.post("info", "cg");
                        break;
                    case 2019: //重新请求详情
                        getData();
                        break;
                }
                break;
        }
    }

    /**
     * Plays the video field, or url when video is null or empty, in normal window mode, then
     * builds the tabs. FULLSCREEN_ORIENTATION is set through the class, so landscape fullscreen
     * applies to every player.
     */
    private void initView(VideoDetailBean bean) {
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        videoView.setUp(StringUtil.isNullOrEmpty(bean.getVideo()) ? bean.getUrl() : bean.getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        videoView.startButton.performClick();
        videoView.startVideo();
        setTabView();
    }

    Fragment fragment;

    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType = getIntent().getIntExtra("jumpType", 0);
        LogUtil.showLog("aaaa", "jumpType " + jumpType);
        if (jumpType == 1) {
            id = getIntent().getStringExtra("videoId");
        } else {
            id = getIntent().getIntExtra("id", 0) + "";
            mType = getIntent().getIntExtra("mType", 0);
        }
        // A refresh re-requests the detail with type set to 1, so only the comment count is
        // updated.
        mRxManager.on("refresh", s -> {
            type = 1;
            getData();
        });
        // The play count is posted only for logged-in users.
        if (UserUtil.isLogin()) {
            addNum();
        }
        // Reads the music player's current position and sends it back with MSG 4003 through
        // startService before the detail request goes out.
        playerService = PlayerService.getRxMqtt();
        mCurrentPosition = playerService.getmCurrentPosition();
        Intent i = new Intent();
        i.setAction("com.lzw.media.MUSIC_SERVICE");
        i.setClass(mContext, PlayerService.class);
        i.putExtra("position", mCurrentPosition);
        i.putExtra("MSG", 4003);
        startService(i);
        getData();
    }

    /**
     * Only mFragments is cleared here; titles are appended, and handleMsg relies on index 1 being
     * the comment title.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("详情");
        mTitle.add("评论");
        mFragments.add(VideoDetailFragment.newInstance(bean, mType));
        mFragments.add(VideoCommentsFragment.newInstance(videoDetailBean.getId(), mType));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // The tab strip and pager become visible only once detail data exists.
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // When opened with a videoId, TabsActivity is opened before this screen closes.
                if (jumpType==1){
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                break;
            case R.id.more_iv: //分享
                // Sharing is offered only after a detail reply has set videoDetailBean.
                if (videoDetailBean != null) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                            .hasStatusBarShadow(false) //是否有状态栏阴影
                            .asCustom(new SharePop(this, 2, videoDetailBean)).show();
                }
                break;
        }
    }






    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key itself, for example to leave
        // fullscreen.
        if (JZVideoPlayer.backPress()) {
            return;

        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Sends request code 2004 with id and type (2 for mType 4, else 1); logged-out users also send
     * no_check false. The reply arrives in handleMsg.
     */
    private void getData() {
        Map<String, Object> paramsNo = new HashMap<>();
        paramsNo.put("id", id);
        if (!UserUtil.isLogin()) {
            paramsNo.put("no_check", false);
        }
        paramsNo.put("type", mType == 4 ? 2 : 1);
        UserApi.getMethod(handler, mContext, 2004, 2004, paramsNo, "http://api.app.example//api/video/videoDetail", (BaseActivity) mContext);
    }

    //当前视频的播放数量
    private void addNum() {
        // The progress shown here is hidden by the 2030 reply or by a failure message; the id and
        // type match the ones getData sends.
        showProgress("");
        Map<String, Object> paramsNo = new HashMap<>();
        paramsNo.put("id", id);
        paramsNo.put("type", mType == 4 ? 2 : 1);
        UserApi.postMethod(handler, mContext, 2030, 2030, paramsNo, "http://api.app.example/api/video/play", (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once setTabView has filled mFragments, the current tab index maps to a fragment; before
        // that there is none.
        fragment = mFragments.isEmpty() ? null : mFragments.get(slidingTabLayout.getCurrentTab());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A fullscreen player takes back first, on any tab.
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            // On the comments tab back only cancels the selection, so the screen never closes from
            // that tab.
            if (fragment instanceof VideoCommentsFragment) {
                ((VideoCommentsFragment) fragment).cancleSelect();
                return true;
            } else {
                if (jumpType==1){
                    UiManager.switcher(mContext, TabsActivity.class);
                }
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
