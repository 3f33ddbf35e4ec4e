/*
 * Shows one video with a list of recommended videos. Setup reads the id and mType from the
 * launching Intent (or a string videoId when jumpType is 1), starts PlayerService with message
 * 4003 and the service's current position, and then requests details. Replies come back through
 * handleMsg. Under 4002, arg1 2004 carries the detail and recommend list, 2030 follows the
 * play-count post and 2019 triggers another fetch; 4001 only shows the response message. On the
 * first detail reply the recycler is built and the main video plays; tapping a recommended item
 * plays it, posts a play count and fetches again. curindex, curid and type are shared between the
 * request builders and handleMsg, so each reply is handled according to the last selection and
 * refresh state.
 */
package com.dorvanix.cloudmusic.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetaiToplBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.service.Preferences;
import com.dorvanix.cloudmusic.ui.TabsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.dorvanix.cloudmusic.ui.video.fragment.VideoDetailFragment;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
视频详情页
 */
public class VideoDetail2Activity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.video_view)
    JZVideoPlayerStandard videoView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tit_tv)
    TextView titTv;
    /**
     * Video id sent with every request. It is a String because it comes either from the videoId
     * extra or from the int id extra turned into text.
     */
    private String id;
    /**
     * bean holds the whole 2004 reply; videoDetailBean is its info part and is what the share
     * popup and the comment-count title read.
     */
    VideoDetaiToplBean bean;
    VideoDetailBean videoDetailBean;
    Fragment fragment;
    /**
     * Read only in handleMsg; while it is null, the comment-count title update is skipped.
     */
    private PagerAdapter mPageAdapter;
    private VideoDetailFragment fragment1;
    private VideoCommentsFragment fragment2;
    private PlayerService playerService;
    private int mCurrentPosition;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    // The cast is wrapped so that a reply whose obj is not a NewsResponse still
                    // ends with the progress hidden.
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2004:
                        // The data object arrives as a generic Map and is turned into
                        // VideoDetaiToplBean through GsonUtil; list is replaced by the new
                        // recommend list on each reply.
                        bean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), VideoDetaiToplBean.class);
                        videoDetailBean = bean.getInfo();
                        list = bean.getRecommend();
                        if (list.size() > 0) {
                            // The adapter and layout manager are rebuilt whenever curindex is 0,
                            // which includes tapping the first row. The item decoration is added
                            // only while no adapter exists yet, so rebuilds do not stack extra
                            // spacing.
                            if (curindex == 0) {
                                // 15dp converted to pixels for the screen density; for example, at
                                // density 3 this is about 45 px for both spacing arguments.
                                rows = ScreenUtil.dp2px(mContext, 15);
                                if (adapter == null)
                                    recycler.addItemDecoration(new LinearItemDecoration(rows, rows, false, 1));
                                adapter = new VideoInfoAdapter(mContext, list);
                                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                                recycler.setAdapter(adapter);
                            }
                            // The title follows the selected item; after tapping the third row,
                            // curindex is 2 and that item's name is shown.
                            titTv.setText(list.get(curindex).getName());
                            //默认统计播放数
                            if (list.get(0).getIs_seeed() == 0) {
                                curid = list.get(0).getId();
                                addNum();
                            }
                            // The listener is set again on every 2004 reply that has items. A tap
                            // plays the item at once, posts its play count and then reloads
                            // details, still with the original id rather than curid.
                            adapter.setOnItemClickListener((ad, view, ps) -> {
                                curindex = ps;
                                initView2(list.get(curindex));
                                curid = list.get(curindex).getId();
                                addNum();
                                getData();
                            });
                        }
                        // The main video starts only when curindex is 0 and type is 0. After a
                        // refresh event sets type to 1, the reply instead rewrites the second tab
                        // title with the comment count.
                        if (videoDetailBean != null && curindex == 0) {
                            if (type == 0) {
                                initView(videoDetailBean);
                            } else if (mPageAdapter != null) {
                                mTitle.remove(1);
                                // The count becomes text and falls back to 0 when that text is
                                // empty; a comment_num of 12 gives 评论(12).
                                mTitle.add("评论(" + (!StringUtil.isNullOrEmpty(videoDetailBean.getComment_num() + "") ? videoDetailBean.getComment_num() + "" : "0") + ")");
                                mPageAdapter.notifyDataSetChanged();
                            }

                        } else if (videoDetailBean == null) {
                            showMessage("暂无数据");
                        }
                        break;
                    case 2030:
                        // After a play count is posted, an "info" event with value "cg" is sent
                        // over mRxManager to whoever listens for it.
                        mRxManager.post("info", "cg");
                        break;
                    case 2019:
                        getData();
                        break;
                }
                break;
        }
    }

    public void initView(VideoDetailBean bean) {
        // FULLSCREEN_ORIENTATION is a static field of the player class, so this setting applies to
        // every JZVideoPlayerStandard in the app.
        JZVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;  //横向
        // Plays the video field when it has text and falls back to url otherwise; the empty string
        // is the title argument.
        videoView.setUp(!StringUtil.isNullOrEmpty(bean.getVideo()) ? bean.getVideo() : bean.getUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        videoView.startButton.performClick();
        videoView.startVideo();
    }

    public void initView2(VideoBean bean) {
        JZVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;  //横向
        // Takes its source from the recommended item's video field.
        videoView.setUp(!StringUtil.isNullOrEmpty(bean.getVideo()) ? bean.getVideo() : bean.getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        videoView.startButton.performClick();
        videoView.startVideo();
    }

    private VideoInfoAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();
    private int rows;
    /**
     * Id of the recommended video whose play is counted; addNum sends it as curid alongside id.
     */
    private int curid;
    private String islike;
    /**
     * Index of the selected recommended row; it is 0 until a row is tapped.
     */
    private int curindex = 0;
    /**
     * Stays 0 for users who are not logged in; otherwise it is read from Preferences in
     * onInitView.
     */
    private int uid = 0;
    /**
     * Is 0 until a refresh event arrives and 1 after that. This switches 2004 handling from
     * starting playback to updating the comment title.
     */
    private int type = 0;
    /**
     * Only the value 4 matters: requests then send type 2, and any other value sends 1. With
     * jumpType 1 it stays 0.
     */
    private int mType = 0;
    /**
     * A value of 1 means the page was opened with a string videoId, and back then goes to
     * TabsActivity before finishing.
     */
    private int jumpType;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_detail2;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The extras must be read before getData, because every request carries id and mType.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        LogUtil.showLog("aaaa", "jumpType " + jumpType);
        if (jumpType == 1) {
            id = getIntent().getStringExtra("videoId");
        } else {
            id = (getIntent().getIntExtra("id", 0)) + "";
            mType = getIntent().getIntExtra("mType", 0);
        }
        // A refresh event sets type to 1 and fetches again, so the reply updates the comment tab
        // title instead of restarting playback.
        mRxManager.on("refresh", s -> {
            type = 1;
            getData();
        });
        if (UserUtil.isLogin()) {
            // Preferences is initialised with the context before the uid is read from it.
            Preferences.init(mContext);
            uid = Preferences.getUid();
        }
        // Sends the player service's own current position back to it in an explicit Intent with
        // MSG 4003.
        playerService = PlayerService.getRxMqtt();
        mCurrentPosition = playerService.getmCurrentPosition();
        Intent intent1 = new Intent();
        intent1.setAction("com.lzw.media.MUSIC_SERVICE");
        intent1.setClass(mContext, PlayerService.class);
        intent1.putExtra("position", mCurrentPosition);
        intent1.putExtra("MSG", 4003);
        this.startService(intent1);
        getData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; they must not be used before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // With jumpType 1, TabsActivity is opened first; the activity finishes in both
                // cases.
                if (jumpType == 1)
                    UiManager.switcher(mContext, TabsActivity.class);
                finish();
                break;
            case R.id.more_iv:
                //分享
                if (videoDetailBean == null) {
                    return;
                }
                // Taps arrive here only once videoDetailBean is set, so sharing works only after a
                // 2004 reply that had info. SharePop receives the constant 2 and that detail.
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new SharePop(this, 2, videoDetailBean))
                        .show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player handled the press itself, for
        // example to leave fullscreen, and the activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player in the app, not just videoView, whenever this activity is paused.
        JZVideoPlayer.releaseAllVideos();
    }

    /*
     * 获取详情 2004
     * */
    private void getData() {
        // Users who are not logged in also send no_check false. type is 2 for mType 4 and 1
        // otherwise, and the reply arrives as code 2004.
        Map<String, Object> param1 = new HashMap<>();
        param1.put("id", id);
        if (!UserUtil.isLogin()) {
            param1.put("no_check", false);
        }
        param1.put("type", mType == 4 ? 2 : 1);
        UserApi.getMethod(handler, mContext, 2004, 2004, param1, "http://api.example//api/video/videoDetail2", (BaseActivity) mContext);
    }

    /*
     * 播放量统计 2030
     * */
    private void addNum() {
        // Shows a progress indicator that the 4001 and 4002 branches of handleMsg hide. The
        // request sends both the page id and the counted curid, plus uid 0 for guests.
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("curid", curid);
        param.put("uid", uid);
        param.put("type", mType == 4 ? 2 : 1);
        UserApi.postMethod(handler, mContext, 2030, 2030, param, "http://api.example/api/video/play", (BaseActivity) mContext);
    }

    /**
     * Tab titles. Only the refresh branch of the 2004 handler edits it: it removes the entry at
     * index 1 and appends the comment-count title.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
}
