/*
 * Shows a video with a list of recommended items and a title, and reports plays to the server.
 * onInitView reads the intent extras into id, mType and jumpType, pauses the music service and
 * calls getData. The reply comes back in handleMsg, which rebuilds the recommendation adapter, may
 * autoplay the detail video and may call addNum. Tapping a recommendation plays a video in the
 * player, or hands audio to PlayerService, then calls addNum and getData again, so every tap ends
 * with a fresh VIDEO_DETAIL reply. curindex and type are shared by the reply handler, the
 * item-click lambda and the "refresh" subscription.
 */
package com.veldelor.cloudmusic.ui.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoDetaiToplBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.veldelor.cloudmusic.ui.video.fragment.VideoCommentsFragment;
import com.veldelor.cloudmusic.ui.video.fragment.VideoDetailFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetail2Activity extends BaseActivity {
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
 * Position of the last tapped recommendation. -1 means none has been tapped, which selects the
 * first-load path in handleMsg.
 */
private int curindex = -1;
 /**
  * Recommendations from the latest VIDEO_DETAIL reply; replaced on each reply, so curindex indexes
  * into whichever list arrived last.
  */
 private List<VideoBean> list = new ArrayList<>();
  /**
   * Video id sent with every request; always a String, whether it came from a string extra or from
   * an int extra.
   */
  private String id;
  /**
   * Stays 0 unless the user is logged in when onInitView runs.
   */
  private int uid = 0;
  /**
   * Id of the item whose play is being reported by addNum.
   */
  private int curid;
  /**
   * Set to 1 by the "refresh" event and never set back to 0, so after the first refresh no later
   * reply autoplays.
   */
  private int type = 0;
  /**
   * Only the value 4 matters: getData and addNum send type 2 for it and 1 for anything else.
   */
  private int mType = 0;
  /**
   * 1 means the screen was opened with a "videoId" string extra; the back button then also opens
   * TabsActivity.
   */
  private int jumpType;
 private VideoDetailFragment fragment1;
  private VideoCommentsFragment fragment2;
  Fragment fragment;

  private List<String> mTitle = new ArrayList<>();
  private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
  private PagerAdapter mPageAdapter;
  private PlayerService playerService;
  private int mCurrentPosition;

  @Override
  protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what) {
      case HandlerCode.FAIL:
        hideProgress();
        // Any exception from the cast or from showMessage is dropped, so a failure just hides the
        // progress indicator.
        if (msg.obj != null) {
          try {
          showMessage(((NewsResponse) msg.obj).getMsg());
          } catch (Exception e) {

          }
        }
        break;
      case HandlerCode.SUCCESS:
        hideProgress();
        NewsResponse obj = (NewsResponse) msg.obj;
        // arg1 carries the request code passed to UserApi, which tells which call this reply
        // belongs to.
        switch (msg.arg1) {
          // Reply to getData. While curindex is -1 the recycler gets a layout manager, a decoration
          // (on the first reply only) and the detail's title. After a tap, only the adapter and
          // title change.
          case HandlerCode.VIDEO_DETAIL:
            // The payload arrives as a generic map and is converted into VideoDetaiToplBean; info
            // and recommend both come from it.
            Map<String, Object> map = (Map<String, Object>) obj.getDataObject();
            bean = GsonUtil.map2Bean(map, VideoDetaiToplBean.class);
            videoDetailBean = bean.getInfo();
            list = bean.getRecommend();
            // With an empty recommendation list the adapter, title and click listener stay as they
            // were.
            if (list.size() > 0) {
            if (curindex == -1) {
              // 15 dp of spacing, converted to pixels for the current screen density.
              itemSpace = ScreenUtil.dp2px(mContext, 15);
              if (adapter == null)
                recycler.addItemDecoration(new LinearItemDecoration(itemSpace, itemSpace, false, LinearLayoutManager.VERTICAL));
              adapter = new VideoInfoAdapter(mContext, list);
              recycler.setLayoutManager(new LinearLayoutManager(mContext));
              recycler.setAdapter(adapter);
              titTv.setText(videoDetailBean.getName());
            } else {
             adapter = new VideoInfoAdapter(mContext, list);
              recycler.setAdapter(adapter);
              titTv.setText(list.get(curindex).getName());
            }

            // If the first recommendation is flagged as not yet seen (0), its play is reported
            // right away; for example, a first item with id 7 gives curid 7 and one addNum call.
            if (list.get(0).getIs_seeed() == 0) {
              curid = list.get(0).getId();
              addNum();
            }

           // Installed again on each reply, because the adapter is a new instance every time.
           adapter.setOnItemClickListener((adapter, view, position) -> {
              curindex = position;
              System.out.println("点击了" + curindex + "--vurl=" + list.get(curindex).getVideo());
              // 0 plays in the embedded video player; 1 plays as audio through PlayerService; any
              // other value plays nothing but still reports the play and re-fetches.
              if (list.get(curindex).getIs_mp3() == 0) {
                initView2(list.get(curindex));
              } else if (list.get(curindex).getIs_mp3() == 1) {
                // Builds a one-item playlist from the tapped entry and tells the service to play
                // index 0 of it, using the entry's video field as the audio url.
                MusicInfo mMusicInfo = new MusicInfo();
                List<MusicInfo> mMusicInfos = new ArrayList<>();
                mMusicInfo.islocal = false;
                mMusicInfo.type = 1;
                mMusicInfo.musicName = list.get(curindex).getName();
                mMusicInfo.header = list.get(curindex).getCover();
                mMusicInfo.duration = list.get(curindex).getVideo_time();
                mMusicInfos.add(mMusicInfo);
                playerService.setMp3Infos(mMusicInfos, 0);
                // 音乐开始播放
                Intent sevice = new Intent();
                sevice.setAction("com.lzw.media.MUSIC_SERVICE");
                sevice.setClass(mContext, PlayerService.class);
                sevice.putExtra("url", list.get(curindex).getVideo());
                sevice.putExtra("position", 0);
                sevice.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(sevice);
              }
              //addnum
              curid = list.get(curindex).getId();
              addNum();
              getData();
            });
          }
            // The detail video autoplays only when info exists, curindex is -1, no "refresh" has
            // set type, and the first recommendation is not audio. A null info shows the no-data
            // message.
            if(videoDetailBean!=null&&curindex==-1) {
              if (type == 0) {
                if (list.size() > 0&&list.get(0).getIs_mp3()==0){
                  initView(videoDetailBean);
                }
              }
            }else if (videoDetailBean == null) {
              showMessage("暂无数据");
            }
            break;
          // Re-fetches the detail so that the data reflects the change.
          case HandlerCode.ADD_FOCUS:
            getData();
            break;
          case HandlerCode.ADD_PLAYNUM:
            // Sends an "info" event to other screens listening on the Rx manager after a play is
            // recorded.
            mRxManager.post("info", "cg");
        }
        break;
      default:
        break;
    }
  }

  VideoDetailBean videoDetailBean;
  VideoDetaiToplBean bean;
  private VideoInfoAdapter adapter;
  private int itemSpace;


  public void initView(VideoDetailBean videoDetailBean) {
    //第一个参数为播放地址
    //第二个参数为屏幕模式
    //第三个参数为播放的标题，可以为空
    JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    // Uses the video field unless it is null or empty, and falls back to the url field otherwise;
    // no title is shown in the player.
    videoView.setUp(StringUtil.isNullOrEmpty(videoDetailBean.getVideo()) ? videoDetailBean.getUrl():videoDetailBean.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
    //自动播放
    videoView.startButton.performClick();
//开始播放视频
    videoView.startVideo();
  }

  /**
   * Same start sequence as initView, but for a recommendation; it takes only the video field, with
   * no fallback to url.
   */
  public void initView2(VideoBean videoBean) {
    JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    videoView.setUp(videoBean.getVideo(),
      JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
    videoView.startButton.performClick();
//开始播放视频
    videoView.startVideo();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_video_detail2;
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    // Without the extra, jumpType is 0 and the int-id path is taken.
    jumpType = getIntent().getIntExtra("jumpType", 0);
    LogUtil.showLog("aaaa", "jumpType " + jumpType);
    if (jumpType == 1) {
      id = getIntent().getStringExtra("videoId");
    } else {
      // An int extra of 42 becomes "42"; a missing extra becomes "0".
      id = getIntent().getIntExtra("id", 0) + "";
      mType = getIntent().getIntExtra("mType", 0);
    }
    // A "refresh" event re-fetches the detail and sets type, which blocks autoplay on every later
    // reply.
    mRxManager.on("refresh",a -> {
      type = 1;
      getData();
    });
    if (UserUtil.isLogin()) {
      Preferences.init(mContext);
      uid = Preferences.getUid();
    }
 /*************   服务端播放音乐  ***************/
    playerService = PlayerService.getInstance();
    mCurrentPosition = playerService.getmCurrentPosition();

    /**
     * 从服务端播放音乐
     */
    Intent sevice = new Intent();

    sevice.setAction("com.lzw.media.MUSIC_SERVICE");

    sevice.setClass(mContext, PlayerService.class);

    sevice.putExtra("position", mCurrentPosition);

    sevice.putExtra("MSG", AppConstantUtil.PAUSE_MSG);

    startService(sevice);
    getData();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The @BindView fields stay null until this runs; handleMsg and the click handlers depend on
    // them.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.back_iv, R.id.more_iv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        // When opened with a videoId, the tabs screen is started before this activity finishes.
        if (jumpType == 1) {
          UiManager.switcher(mContext, TabsActivity.class);
        }
        finish();
        break;
      case R.id.more_iv:
        // Sharing is offered only after a VIDEO_DETAIL reply has supplied the detail.
        if (videoDetailBean != null) {
          XPopup.Builder builder = new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)//显示在依附控件的底部
            .hasStatusBarShadow(false);
          SharePop popupView = new SharePop(this, 4, videoDetailBean);
          builder.asCustom(popupView).show();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // When the player takes the back press (it returns true), the activity stays open.
    if (JZVideoPlayer.backPress()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops and releases every player when the activity leaves the foreground, so no video keeps
    // playing in the background.
    JZVideoPlayer.releaseAllVideos();
  }

  private void getData() {
    // no_check is sent only for logged-out users; type is 2 when mType is 4 and 1 otherwise.
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);
    if (!UserUtil.isLogin()) {
      map.put("no_check", false);
    }
    map.put("type", mType == 4 ? 2 : 1);
    // The same code is passed twice; the reply is handled in handleMsg under VIDEO_DETAIL.
    UserApi.getMethod(handler, mContext, HandlerCode.VIDEO_DETAIL, HandlerCode.VIDEO_DETAIL, map, "http://music-server.example//api/video/videoDetail2",
      (BaseActivity) mContext);
  }

  private void addNum() {
    // The progress indicator shown here is hidden by the SUCCESS or FAIL branch of handleMsg.
    showProgress("");
    Map<String, Object> map = new HashMap<>();
    // Sends both the page's video id and curid, the item actually played; uid is 0 for logged-out
    // users.
    map.put("id", id);
    map.put("curid", curid);
    map.put("uid", uid);
    map.put("type", mType == 4 ? 2 : 1);

    UserApi.postMethod(handler, mContext, HandlerCode.ADD_PLAYNUM, HandlerCode.ADD_PLAYNUM, map, "http://music-server.example/api/video/play",
      (BaseActivity) mContext);
  }


}
