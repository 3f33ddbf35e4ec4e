/*
 * Shows one paged ranking list, chosen by the intent's code, url and type extras, and also acts as
 * a mini-player bar for the shared PlayerService. getData sends a paged request, and handleMsg
 * takes the reply from the handler. On success it refills the list that RankDetailAdapter draws
 * from; on failure it rolls back the page. Row taps either open a video detail screen or hand the
 * whole list to the player service and start the tapped track. Row buttons open share, more, gift
 * or vote actions, and a successful vote reloads page one. Player state (current index, pause
 * flag, queue) lives in fields that PlayerReceiver broadcasts update and the mini-player buttons
 * read, so the receiver registered in onInitView must be released in onDestroy.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RankDetailBean;
import com.veldelor.cloudmusic.model.RankDetialTopBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.adapter.RankDetailAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Holds two groups of state: paging state (pageIndex, list), driven by getData and handleMsg, and
 * mini-player state (mCurrentPosition, mp3Infos, isPause, isFirst), driven by PlayerReceiver and
 * the click handlers.
 */
public class MusicRankDetailActivity extends BaseActivity {

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RankDetailAdapter adapter;
    /**
     * Page number sent as "page". It starts at 1 and is reset to 1 on refresh, on vote success and
     * on the Rx events. Load-more raises it by one, and a failed later page lowers it by one
     * again.
     */
    private int pageIndex = 1;
    /**
     * Backing rows for the adapter. handleMsg clears it only when page 1 arrives and appends
     * otherwise, so the same instance keeps feeding the adapter.
     */
    private List<RankDetailBean> list = new ArrayList<>();
    private int limit = 15;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    /**
     * Screen kind, read from the "code" extra (-1 if missing). It tags the list request, is passed
     * to the adapter and selects every video or music branch below.
     */
    private int code;
    private String title;
    private int type;
    private Boolean flag;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Copy of the "FIRST" preference. When it is 0, the mini-player is filled at startup from the
     * first track in the service's queue.
     */
    int first = 0;
    private List<MusicInfo> musicInfos;//播放列表
    private Map map;
    /**
     * Starts true, so the play button resumes rather than pauses until a broadcast or play() marks
     * a track as running.
     */
    private boolean isPause = true;//是否是暂停状态
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.ll)
    LinearLayout ll;



    /**
     * Handles network replies posted to the handler. arg1 tells which request a reply answers:
     * this screen's list request (tagged with code) or a vote.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // Replies tagged with code come from getData, so both the refresh and load-more
                // animations are finished, whichever one started the request.
                if (msg.arg1 == code) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The payload is a loose map converted to RankDetialTopBean. A null bean on
                    // page 1 shows the empty view; on later pages the existing rows stay
                    // untouched.
                    RankDetialTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), RankDetialTopBean.class);
                    if (bean == null) {
                        if (pageIndex == 1) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // This local list shadows the field. NEW_SONG_VIDEO reads rows from
                    // video_info; every other code reads them from info.
                    List<RankDetailBean> list = null;
                    if (msg.arg1 == HandlerCode.NEW_SONG_VIDEO) {//视频
                        list = bean.getVideo_info();
                    } else {
                        list = bean.getInfo();
                    }
                    // An empty first page shows the empty view and keeps the old rows. An empty
                    // later page falls through and only refreshes the adapter, because a null page
                    // is skipped when appending.
                    if (pageIndex == 1 && (list == null || list.size() == 0)) {
                        listNoDataLay.setVisibility(View.VISIBLE);
                        return;
                    }
                    recycler.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces all rows and later pages append. For example, a refresh
                    // after pages 1 to 3 have loaded leaves only the new page-1 rows.
                    if (pageIndex == 1) {
                        this.list.clear();
                    }
                    if (list != null) {
                        this.list.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                } else if (msg.arg1 == HandlerCode.VOTE) {
                    showMessage(response.getMsg());
                    pageIndex = 1;
                    getData(pageIndex);
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // The cast is wrapped because the failure object may not be a NewsResponse.
                    // Such failures skip the message but still run the list handling below.
                    try {
                        NewsResponse errorResponse = (NewsResponse) msg.obj;
                        showMessage(errorResponse.getMsg());
                    } catch (Exception e) {

                    }
                }

                if (msg.arg1 == code) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more increment so the failed page is requested again. A
                    // failure on page 3 sets pageIndex back to 2, so the next load-more asks for 3
                    // again; page 1 stays 1.
                    pageIndex = pageIndex > 1 ? pageIndex - 1 : pageIndex;
                    adapter.notifyDataSetChanged();
                    // Here list is the field, so the empty view appears only when no rows have
                    // loaded at all. Earlier pages stay visible after a failed load-more.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_list;
    }

    /**
     * Reads the screen parameters, wires the list, paging and row actions, and registers the
     * player broadcast receiver. It then requests page 1.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        code = getIntent().getIntExtra("code", -1);
        title = getIntent().getStringExtra("title");
        topTitle.setTitle(title);
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        // The adapter is given the field list itself, which handleMsg fills in place before
        // calling notifyDataSetChanged.
        adapter = new RankDetailAdapter(mContext, list, code);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Row button clicks. The more, gift and vote targets each branch on code because video and
        // music rankings carry different data.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    // NEW_SONG_VIDEO rows are shared through a VideoDetailBean built from the row.
                    // CHINESE_VIDEO rows have no more-menu action.
                    if(code==HandlerCode.NEW_SONG_VIDEO){
                        RankDetailBean mtvBean = list.get(position);
                        VideoDetailBean videoBean=new VideoDetailBean();
                        videoBean.setId(mtvBean.getId());
                        videoBean.setVideo(mtvBean.getVideo());
                        videoBean.setCover(mtvBean.getCover());
                        videoBean.setName(mtvBean.getName());
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(MusicRankDetailActivity.this, 2, videoBean))
                                .show();
                    }else if(code==HandlerCode.CHINESE_VIDEO){
                        return;
                    }else {
                        // Music rows take their song data from the adapter's MusicInfo at that
                        // position. If it is null, an empty SongsInfoBean is still passed to the
                        // popup.
                        MusicInfo musicInfo = this.adapter.getMusicInfo(position);
                        SongsInfoBean songBean = new SongsInfoBean();
                        if (musicInfo != null) {
                            songBean.setId((int) musicInfo.songId);
                            songBean.setImg(musicInfo.header);
                            songBean.setName(musicInfo.musicName);
                            songBean.setSinger(musicInfo.artist);
                            songBean.setMusic(musicInfo.data);
                            songBean.setDuration(musicInfo.duration + "");
                            songBean.setType(musicInfo.type);
                        }
                        // Only NEW_SONG_MUSIC and NEW_SONG_BANZOU rankings also pass the row's
                        // uid.
                        if(code==HandlerCode.NEW_SONG_MUSIC||code==HandlerCode.NEW_SONG_BANZOU){
                            songBean.setUid(list.get(position).getUid());
                        }
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new MusicMorePop(MusicRankDetailActivity.this, 1, songBean))
                                .show();
                    }
                    break;
                // Gift and vote both need a logged-in user; guests are sent to LoginActivity
                // instead.
                case R.id.liwu_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Gift type is 4 for CHINESE_VIDEO and 2 for NEW_SONG_VIDEO. Otherwise it is 1
                    // when the track's MusicInfo type is 1, and 3 for any other type.
                    int type = 2;
                    if (code == HandlerCode.CHINESE_VIDEO) {
                        type = 4;
                    } else {
                        if (code == HandlerCode.NEW_SONG_VIDEO) {
                            type = 2;
                        } else {
                            MusicInfo musicInfo = this.adapter.getMusicInfo(position);
                            type = musicInfo.type == 1 ? 1 : 3;
                        }
                    }
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(MusicRankDetailActivity.this, list.get(position).getId(), type))
                            .show();
                    break;
                case R.id.toupiao_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // The vote reply comes back to handleMsg under HandlerCode.VOTE.
                    vote(list.get(position).getId());
                    break;
            }
        });
        // Video rankings open VideoDetailActivity with the row id, and mType is 4 for
        // CHINESE_VIDEO or 2 for NEW_SONG_VIDEO. Any other ranking becomes the play queue.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (code == HandlerCode.CHINESE_VIDEO || code == HandlerCode.NEW_SONG_VIDEO) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", list.get(position).getId());
                    map.put("mType", code == HandlerCode.CHINESE_VIDEO ? 4 : 2);
                    UiManager.switcher(mContext, map, VideoDetailActivity.class);
                } else {
                    // Every loaded row is converted through the adapter, so queue indexes match
                    // list positions. Tapping row 4 of 30 queues all 30 and starts index 4.
                    musicInfos = new ArrayList<>();
                    musicInfos.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MusicInfo musicInfo = MusicRankDetailActivity.this.adapter.getMusicInfo(i);
                        musicInfos.add(musicInfo);
                    }
                    playerService.setMp3Infos(musicInfos, position);
                    // Passes 100 to setChangePlayList, then starts playback and opens the player
                    // screen with an empty parameter map.
                    playerService.setChangePlayList(100);
                    play(musicInfos.get(position), position);
                    map = new HashMap();
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);


                }
            }
        });
        // Pull-to-refresh restarts at page 1. Load-more asks for the next page and relies on
        // handleMsg to roll the counter back if it fails.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getData(pageIndex);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex += 1;
            getData(pageIndex);
        });

        // The receiver takes the player service's update, progress, pause, resume and error
        // broadcasts so the mini-player bar follows the service.
        receiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(receiver, filter);
        playerService = PlayerService.getInstance();
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }

        // Both Rx events, "info" and "resrsh", reload the ranking from page 1.
        mRxManager.on("info", o -> {
            pageIndex = 1;
            getData(pageIndex);
        });

        mRxManager.on("resrsh", o -> {
            pageIndex = 1;
            getData(pageIndex);
        });
        getData(pageIndex);
    }

    /**
     * Pairs with the registerReceiver call in onInitView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    PlayerReceiver receiver;
    Intent intent;
    /**
     * Mini-player bar controls. They act on mp3Infos and mCurrentPosition as last set by
     * PlayerReceiver or at startup.
     */
    @OnClick({R.id.ll, R.id.more_iv, R.id.next_iv, R.id.play_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            // Opens the queue popup only when a queue exists, passing the current index.
            case R.id.more_iv:
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(MusicRankDetailActivity.this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Steps forward only inside the queue. With 5 tracks at index 4, the index stays 4
                // and a message is shown; otherwise the service is told to play the next track's
                // url.
                if (mCurrentPosition + 1 < mp3Infos.size()) {
                    mCurrentPosition += 1;
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.play_iv:
                if (playerService != null) {
                    // A running track is paused. A paused one either starts index 0, when nothing
                    // has played since this screen opened (isFirst), or resumes at
                    // mCurrentPosition.
                    if (!isPause) {//是播放状态  点击停止
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst = false;
                            return;
                        }
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                        startService(intent);
                    }
                }
                break;
        }
    }

    /**
     * Reads url and type from the intent on every call and sends a request tagged with code, so
     * handleMsg can match the reply.
     */
    private void getData(int pageIndex) {
        String url = getIntent().getStringExtra("url");
        int type = getIntent().getIntExtra("type", -1);
        map = new HashMap();
        map.put("type", type);
        map.put("page", pageIndex);
        // Guests send "no_check" as false; logged-in users leave the key out.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, code, code, map, url, (BaseActivity) mContext);
    }

    /**
     * Maps code to topic_type: CHINESE_MIN and CHINESE_MUSIC give 2, NEW_SONG_MUSIC and
     * NEW_SONG_BANZOU give 1, NEW_SONG_VIDEO gives 3 and CHINESE_VIDEO gives 4. Any other code
     * sends no topic_type.
     */
    private void vote(int id) {
        map = new HashMap<>();
        map.put("topic_id", id);
        if (code == HandlerCode.CHINESE_MIN || code == HandlerCode.CHINESE_MUSIC) {
            map.put("topic_type", 2);
        } else {
            if (code == HandlerCode.NEW_SONG_MUSIC || code == HandlerCode.NEW_SONG_BANZOU) {
                map.put("topic_type", 1);
            } else {
                if (code == HandlerCode.NEW_SONG_VIDEO) {
                    map.put("topic_type", 3);
                } else {
                    if (code == HandlerCode.CHINESE_VIDEO) {
                        map.put("topic_type", 4);
                    }
                }
            }
        }

        // The token is added only when logged in; both callers already require login before
        // voting.
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.VOTE, HandlerCode.VOTE, map, "http://api.example//api/home/vote", (BaseActivity) mContext);
    }

    /**
     * Asks PlayerService to play the track's data url at the given queue index. It marks local
     * state as playing at once, before any broadcast confirms it.
     */
    public void play(MusicInfo mp3Info, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", mp3Info.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }


    /**
     * Keeps the mini-player fields in step with the service. Most handled broadcasts hide the
     * progress indicator and copy the pause flag, and some also copy the current index, from their
     * extras.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                // The first progress broadcast after opening also syncs index, time, pause flag
                // and queue from the service. Setting isFirst to false stops later ticks from
                // redrawing the bar.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                // Playback errors and pauses both show the stop icon; resuming shows play_start.
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                // A track change re-reads the queue from the service and redraws the bar for the
                // new index.
                hideProgress();
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);
            }
        }
    }

    /**
     * Index into mp3Infos, the service queue as last read here.
     */
    private int mCurrentPosition;
    private int currentTime;//当前播放时间
    private boolean isPlaying;
    private List<MusicInfo> mp3Infos;
    /**
     * True until the first track is played or the first progress broadcast is handled. It decides
     * whether the play button starts index 0.
     */
    boolean isFirst = true;

    /**
     * Fills the mini-player bar for a track and stores it as the current track by clearing the
     * CurrentMusicUtil store and inserting this one. A null track clears the texts and shows the
     * stop icon.
     */
    private void iniView(MusicInfo info) {
        if (info != null) {
            // A track without a data url is still drawn, after a failure message.
            if (StringUtil.isNullOrEmpty(info.data)) {
                showMessage("歌曲播放失败");
            }
            String headUrl = "";
            // Tracks without a header image pass an empty url, with the logo drawable as
            // placeholder.
            Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(info.getHeader()) ? info.getHeader()
                    : headUrl, iconIv, R.drawable.logo);
            String musicName = info.musicName;
            String singerName = info.artist;
            String contentTitle = StringUtil.getArtistAndAlbum(singerName, musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(musicName) ? "未知" : musicName);
            contentTv.setText(contentTitle);

            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(info);

            // The icon follows isPause: play_start while playing, and stop when paused or when
            // there is no service instance.
            if (playerService != null) {
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            } else {
                playIv.setImageResource(R.drawable.stop);
            }

        } else {
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }
}
