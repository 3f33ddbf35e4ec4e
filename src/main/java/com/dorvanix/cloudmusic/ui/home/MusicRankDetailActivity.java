/*
 * Shows a paged ranking list picked by the "code" and "url" intent extras, with a mini player bar
 * for the shared PlayerService below it. onInitView reads the extras, wires the adapter, refresh
 * callbacks, a broadcast receiver and bus events, then requests page 1 through getData. UserApi
 * replies arrive in handleMsg as what 4001 or 4002, with arg1 compared against code: a 4002 reply
 * merges a page into list, and a 4001 reply rolls pageIndex back. Row taps either hand every
 * loaded row to PlayerService as a new queue and start the tapped one, or open video detail, gift,
 * vote, share or more popups. Player-bar state (mp3Infos, mCurrentPosition, isPause, isFirst) is
 * written by PlayerReceiver broadcasts and read by onViewClick.
 */
package com.dorvanix.cloudmusic.ui.home;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RankDetailBean;
import com.dorvanix.cloudmusic.model.RankDetialTopBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.adapter.RankDetailAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private RankDetailAdapter adapter;
    /**
     * One-based page sent as "page"; load-more increments it before requesting, and a 4001 reply
     * decrements it again so the same page is asked for next time.
     */
    private int pageIndex = 1;
    /**
     * The same instance is handed to the adapter in onInitView and is never reassigned, so it is
     * changed in place and each change must be followed by notifyDataSetChanged.
     */
    private List<RankDetailBean> list = new ArrayList<RankDetailBean>();
    /**
     * Request code from the intent, -1 if absent; it is the request id for UserApi and also
     * selects the list source, gift type, vote topic_type and tap behaviour.
     */
    private int code;
    private String title;
    /**
     * Raw parameter map reused by getData, vote and the row tap, each of which replaces it with a
     * new HashMap.
     */
    private Map map;
    private int limit = 15;
    /**
     * isPause and isFirst both start true, so the first play tap starts mp3Infos[0] through play
     * instead of sending a resume request.
     */
    private boolean isPlaying, isPause = true, isFirst = true;
    private int currentTime;
    /**
     * Index into mp3Infos of the track in the player bar; set from broadcasts and advanced by the
     * next button.
     */
    private int mCurrentPosition;
    /**
     * Queue last read from PlayerService, while musicInfos is the queue built from this screen's
     * rows on a row tap.
     */
    private List<MusicInfo> mp3Infos;
    private List<MusicInfo> musicInfos;
    Intent intent;
    /**
     * Stored "FIRST" preference; only a value of 0 fills the player bar from the service's queue
     * at start.
     */
    int first = 0;
    private int type;
    PlayerReceiver playerReceiver;

    /**
     * On what 4001 it shows the response message if one can be read and, for this screen's
     * request, ends refresh and load-more, lowers pageIndex and picks list or empty view from rows
     * already loaded; on what 4002 it converts the response into rows for this screen's request,
     * or reloads after a 2117 reply.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }
                // Replies for other request codes, such as the 2117 vote request, only get the
                // message above.
                if (msg.arg1 == code) {

                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more increment, e.g. a failed request for page 3 leaves
                    // pageIndex at 2 so the next load-more asks for 3 again; page 1 is never
                    // lowered.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                    // Visibility is chosen from rows already held, so a failed later page keeps
                    // earlier rows on screen.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }

                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == code) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The data object arrives as a Map and is converted to RankDetialTopBean; if
                    // that gives null, page 1 shows the no-data layout and later pages change
                    // nothing.
                    RankDetialTopBean object = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), RankDetialTopBean.class);
                    if (object == null) {
                        if (pageIndex == 1) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    List<RankDetailBean> list1;
                    // For code 2109 rows come from video_info, for every other code from info.
                    if (msg.arg1 == 2109) {
                        list1 = object.getVideo_info();
                    } else {
                        list1 = object.getInfo();
                    }
                    // An empty first page shows the no-data layout; an empty later page passes
                    // through and adds nothing.
                    if (pageIndex == 1 && (list1 == null || list1.size() == 0)) {
                        listNoDataLay.setVisibility(View.VISIBLE);
                        return;
                    }
                    recycler.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages append, e.g. 10 rows from page 1
                    // plus 10 from page 2 gives 20.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (list1 != null) {
                        list.addAll(list1);
                    }
                    adapter.notifyDataSetChanged();
                } else if (msg.arg1 == 2117) {
                    showMessage(response.getMsg());
                    pageIndex = 1;
                    getData(pageIndex);
                }
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_list;
    }

    /**
     * Reads the extras, sets up the title bar, adapter, listeners, player receiver and bus events,
     * then loads page 1; code must be read first because the adapter, the listeners and getData
     * all use it.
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
        adapter = new RankDetailAdapter(mContext, list, code);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Child taps inside a row; the gift and vote buttons first send logged-out users to
        // LoginActivity and stop.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.liwu_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Gift type by code: 2113 gives 4, 2109 gives 2, any other code gives 1 when
                    // the track's type is 1 and 3 otherwise.
                    int giftType;
                    if (code == 2113) {
                        giftType = 4;
                    } else if (code == 2109) {
                        giftType = 2;
                    } else {
                        MusicInfo musicInfo = this.adapter.getMusicInfo(position);
                        giftType = musicInfo.type == 1 ? 1 : 3;
                    }
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new GiftPop(this, list.get(position).getId(), giftType)).show();
                    break;
                case R.id.toupiao_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    vote(list.get(position).getId());
                    break;
                case R.id.more_iv:
                    // For code 2113 the row's more button does nothing.
                    if (code == 2113) {

                        return;
                    }
                    if (code == 2109) {
                        // Copies id, video, cover and name from the row into a VideoDetailBean for
                        // SharePop, passed with 2.
                        RankDetailBean rankDetailBean = list.get(position);
                        VideoDetailBean videoDetailBean = new VideoDetailBean();
                        videoDetailBean.setId(rankDetailBean.getId());
                        videoDetailBean.setVideo(rankDetailBean.getVideo());
                        videoDetailBean.setCover(rankDetailBean.getCover());
                        videoDetailBean.setName(rankDetailBean.getName());
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new SharePop(this, 2, videoDetailBean)).show();
                    } else {
                        // Other codes copy the adapter's MusicInfo into a SongsInfoBean; if it is
                        // null the bean keeps only the uid set below for codes 2110 and 2111.
                        MusicInfo musicInfo = this.adapter.getMusicInfo(position);
                        SongsInfoBean songsInfoBean = new SongsInfoBean();
                        if (musicInfo != null) {
                            songsInfoBean.setId((int) musicInfo.songId);
                            songsInfoBean.setImg(musicInfo.header);
                            songsInfoBean.setName(musicInfo.musicName);
                            songsInfoBean.setSinger(musicInfo.artist);
                            songsInfoBean.setMusic(musicInfo.data);
                            songsInfoBean.setDuration(musicInfo.duration + "");
                            songsInfoBean.setType(musicInfo.type);
                        }
                        if (code == 2110 || code == 2111) {
                            songsInfoBean.setUid(list.get(position).getUid());
                        }
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true).asCustom(new MusicMorePop(this, 1, songsInfoBean)).show();
                    }
                    break;
            }
        });
        // Codes 2113 and 2109 open VideoDetailActivity with the row id and mType 4 or 2; any other
        // code replaces the player's queue with the loaded rows and starts the tapped one.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (code == 2113 || code == 2109) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", list.get(position).getId());
                map.put("mType", code == 2113 ? 4 : 2);
                UiManager.switcher(mContext, map, VideoDetailActivity.class);
                return;
            }
            // The queue is built from every loaded row in order, so the tapped position indexes
            // the same track in musicInfos as in list.
            musicInfos = new ArrayList<MusicInfo>();
            musicInfos.clear();
            for (int i = 0; i < list.size(); i++) {
                MusicInfo musicInfo = this.adapter.getMusicInfo(i);
                musicInfos.add(musicInfo);
            }
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            // An empty map is passed, so PlayMusicActivity gets no extras from this screen.
            map = new HashMap<>();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        // Pull-to-refresh restarts at page 1, while load-more increments pageIndex before
        // requesting.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getData(pageIndex);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            getData(pageIndex);
        });
        // Registered here and unregistered in onDestroy; the receiver keeps the player bar in step
        // with the service.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        // The row-tap listener above runs only after this assignment, since it reads playerService
        // at tap time.
        playerService = PlayerService.getRxMqtt();
        // When the stored value is 0 and the service already holds a queue, the bar shows its
        // first track.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
        // The "info" and "resrsh" bus events both reload the list from page 1.
        mRxManager.on("info", (o) -> {
            pageIndex = 1;
            getData(pageIndex);
        });
        mRxManager.on("resrsh", (o) -> {
            pageIndex = 1;
            getData(pageIndex);
        });
        getData(pageIndex);
    }

    /**
     * Unregisters the receiver from onInitView; Android throws IllegalArgumentException when a
     * receiver that is not registered is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }

    /**
     * The play button starts mp3Infos[0] when paused on first use, sends MSG 4004 with
     * mCurrentPosition when paused later and MSG 4003 when playing; the icon is not changed here
     * but by later broadcasts.
     */
    @OnClick({R.id.play_iv, R.id.next_iv, R.id.more_iv, R.id.ll})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                if (playerService != null) {
                    if (isPause) {
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                break;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst = false;
                        } else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4004);
                            startService(intent);
                        }
                    } else {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    }
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Advances and asks the service with MSG 4007 for that queue entry; past the end
                // it clamps back, e.g. size 5 with position 4 goes to 5, fails the check and is
                // reset to 4.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", 4007);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.more_iv:
                // Opens the queue popup at the current position only when the queue has entries.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true).asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
        }
    }

    /**
     * Sends the url and type extras (type -1 if missing) with the page, adding no_check false for
     * logged-out users; code is passed as both request ids, and handleMsg compares arg1 with code.
     */
    private void getData(int pageIndex) {
        String url = getIntent().getStringExtra("url");
        int type = getIntent().getIntExtra("type", -1);
        map = new HashMap<>();
        map.put("type", type);
        map.put("page", pageIndex);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, code, code, map, url, (BaseActivity) mContext);
    }

    /**
     * Topic type by code: 2109 gives 3, 2114 and 2115 give 2, 2110 and 2111 give 1, 2113 gives 4,
     * other codes send none; request id 2117 makes a 4002 reply reload the list.
     */
    private void vote(int id) {
        map = new HashMap<>();
        map.put("topic_id", id);
        if (code == 2109) {
            map.put("topic_type", 3);
        } else if (code == 2115 || code == 2114) {
            map.put("topic_type", 2);
        } else if (code == 2110 || code == 2111) {
            map.put("topic_type", 1);
        } else if (code == 2113) {
            map.put("topic_type", 4);
        }
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, 2117, 2117, map, "http://music-api.example//api/home/vote", (BaseActivity) mContext);
    }

    /**
     * Sends MSG 4001 with the track url and position to PlayerService and sets isPause false, so
     * the next play tap takes the 4003 branch.
     */
    public void play(MusicInfo info, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", info.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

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
     * Shows a message when info has no data but still fills the bar; it stores info as the only
     * current-track record via deleteAll then insertInTx and shows play_start when not paused,
     * stop otherwise; null info clears both texts.
     */
    private void iniView(MusicInfo info) {
        if (info != null) {
            if (StringUtil.isNullOrEmpty(info.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(getApplicationContext(), !StringUtil.isNullOrEmpty(info.getHeader()) ? info
                    .getHeader() : "", iconIv, R.drawable.logo);
            String title = info.musicName;
            String content = StringUtil.getArtistAndAlbum(info.artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(content);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(info);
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


    /**
     * MUSIC_CURRENT acts only while isFirst and clears it, while UPDATE_ACTION acts on every
     * broadcast; both re-read the service queue and index it with the "current" extra.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo info = mp3Infos.get(mCurrentPosition);
                    iniView(info);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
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
                hideProgress();
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo info = mp3Infos.get(mCurrentPosition);
                iniView(info);
            }
        }
    }
}
