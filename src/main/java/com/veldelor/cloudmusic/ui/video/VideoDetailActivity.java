/*
 * Shows a video's detail screen. It reads the video id from the intent, pauses the music service
 * and requests the detail from the server. The first detail response starts the JZ player and
 * builds a two-tab pager with a detail fragment and a comments fragment. Every network result
 * comes back through handleMsg and is told apart by msg.arg1. A "refresh" event sets type to 1, so
 * later detail responses only relabel the comments tab instead of rebuilding it. Back is offered
 * first to the player, then to the comments tab, and otherwise finishes the activity, opening
 * TabsActivity first when jumpType is 1.
 */
package com.veldelor.cloudmusic.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoDetaiToplBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.veldelor.cloudmusic.ui.video.fragment.VideoDetailFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailActivity extends BaseActivity {
    JZVideoPlayerStandard videoView;
    ImageView backIv;
    ImageView moreIv;
    private String islike;
    private VideoDetailFragment fragment1;
    private VideoCommentsFragment fragment2;
    private String id;
    /**
     * Starts at 0 and becomes 1 after the first "refresh" event; handleMsg uses it to choose
     * between building the player and tabs (0) and only relabelling the comments tab (1).
     */
    private int type = 0;
    /**
     * Read from the intent only when jumpType isn't 1; a value of 4 makes both requests send type
     * 2, and any other value sends 1. It is also handed to both fragments.
     */
    private int mType = 0;
    private int mCurrentPosition;
    private PlayerService playerService;
    /**
     * A value of 1 means the id arrives as the string extra "videoId" and leaving the screen opens
     * TabsActivity before finishing.
     */
    private int jumpType;

    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType = getIntent().getIntExtra("jumpType", 0);
        LogUtil.showLog("aaaa", "jumpType " + jumpType);
        if (jumpType == 1) {
            id = getIntent().getStringExtra("videoId");
        } else {
            // The int extra is turned into text, so a missing "id" extra becomes "0".
            id = getIntent().getIntExtra("id", 0) + "";
            mType = getIntent().getIntExtra("mType", 0);
        }
        // Each "refresh" event switches to relabel mode before re-requesting, so the tabs are not
        // added a second time.
        mRxManager.on("refresh", s -> {
            type = 1;
            getData();
        });
        // The play-count request is sent only for logged-in users; its success is rebroadcast as
        // the "info" event in handleMsg.
        if (UserUtil.isLogin())
            addNum();
        playerService = PlayerService.getInstance();
        mCurrentPosition = playerService.getmCurrentPosition();
        // Sends PAUSE_MSG with the current position to PlayerService, so music playback is paused
        // before the video starts.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("position", mCurrentPosition);
        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
        startService(intent);
        // First detail request; with type still 0, its response runs initView.
        getData();
    }

    VideoDetaiToplBean bean;
    VideoDetailBean videoDetailBean;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;

    private void initView(VideoDetailBean videoDetailBean) {
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0;
        // Plays getVideo() unless it is null or empty, in which case it plays getUrl(); for
        // example, video "" with url "a.mp4" plays "a.mp4". FULLSCREEN_ORIENTATION is static, so
        // it applies to every JZ player in the process.
        videoView.setUp(StringUtil.isNullOrEmpty(videoDetailBean.getVideo()) ? videoDetailBean.getUrl() : videoDetailBean.getVideo(), 0, "");
        videoView.startButton.performClick();
        videoView.startVideo();
        setTabView();
    }


    /**
     * Tab order matters: index 0 is the detail fragment and index 1 is comments, and handleMsg
     * replaces mTitle index 1 to relabel the comments tab. The detail fragment gets the whole
     * bean, and the comments fragment gets only the video id.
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
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求失败
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            // 请求完成
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                int arg1 = msg.arg1;
                // arg1 carries the request code the handler was given, which tells the detail,
                // play-count and focus responses apart.
                if (arg1 == HandlerCode.VIDEO_DETAIL) {
                    // getDataObject() must be a Map, or the cast throws.
                    bean = GsonUtil.map2Bean((Map) response.getDataObject(), VideoDetaiToplBean.class);
                    videoDetailBean = bean.getInfo();
                    if (videoDetailBean != null) {
                        if (type == 0) {
                            initView(this.videoDetailBean);
                        } else {
                            // Relabel path, which needs mPageAdapter from an earlier initView: the
                            // old comments title is replaced, e.g. comment_num 12 gives "评论(12)".
                            mTitle.remove(1);
                            mTitle.add("评论(" + (StringUtil.isNullOrEmpty(videoDetailBean.getComment_num() + "") ? "0" : (videoDetailBean.getComment_num() + "")) + ")");
                            mPageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showMessage("暂无数据");
                    }
                } else if (arg1 == HandlerCode.ADD_PLAYNUM) {
                    // Forwards a successful play-count update to "info" subscribers with the
                    // payload "cg".
                    mRxManager.post("info", "cg");
                } else if (arg1 == HandlerCode.ADD_FOCUS) {
                    // Re-requests the detail; what that response does depends on the current type.
                    getData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through VideoDetailActivity_ViewBinding, which also routes both
        // icon clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_detail;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                if (jumpType == 1)
                    UiManager.switcher(mContext, TabsActivity.class);
                finish();
                break;
            case R.id.more_iv:
                // The share popup needs the loaded detail, so it does nothing until a detail
                // response has set videoDetailBean.
                if (videoDetailBean == null) return;
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                        .hasStatusBarShadow(false) //不启用状态栏阴影
                        .asCustom(new SharePop(VideoDetailActivity.this, 2, videoDetailBean))
                        .show();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // backPress() returns true when the player handled back itself, and the activity then
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZ player whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only logged-out requests carry no_check=false.
        if (!UserUtil.isLogin())
            params.put("no_check", false);
        params.put("type", mType == 4 ? 2 : 1);
        // The response is posted to handler and handled in handleMsg under VIDEO_DETAIL.
        UserApi.getMethod(handler, mContext, HandlerCode.VIDEO_DETAIL, HandlerCode.VIDEO_DETAIL, params, "http://api.example//api/video/videoDetail", (BaseActivity) mContext);
    }

    /**
     * 视频播放数
     */
    private void addNum() {
        // The progress shown here is hidden in handleMsg on either success or failure.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", mType == 4 ? 2 : 1);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_PLAYNUM, HandlerCode.ADD_PLAYNUM, params, "http://api.example/api/video/play", (BaseActivity) mContext);
    }

    /**
     * Recomputed on each key press from the selected tab.
     */
    Fragment fragment;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // fragment is null until the tabs are built. Back first lets the player leave fullscreen.
        // Otherwise, while the comments tab is selected, back only calls cancleSelect() and the key
        // is consumed.
        fragment = mFragments.isEmpty() ? null : mFragments.get(slidingTabLayout.getCurrentTab());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JZVideoPlayer.backPress()) {
                return true;
            }
            if (fragment instanceof VideoCommentsFragment) {
                ((VideoCommentsFragment) fragment).cancleSelect();
                return true;
            } else {
                // Same exit as the back icon; returning false reports the key as not handled.
                if (jumpType == 1)
                    UiManager.switcher(mContext, TabsActivity.class);
                finish();
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
