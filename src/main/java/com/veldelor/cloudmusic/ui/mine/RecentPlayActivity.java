/*
 * Shows the recently played songs from a local database query sorted on date, with a bottom mini
 * player bar driven by the PlayerService singleton. callNetData refills the list and posts message
 * 123, and handleMsg then redraws the adapter. Tapping a row copies the whole list into MusicInfo
 * objects for the service, then starts the service with that row's url and index. The service
 * reports back through broadcasts to PlayerReceiver, which updates mCurrentPosition, isPause and
 * mp3Infos and redraws the bar through iniView. The receiver is registered in onInitView and must
 * be unregistered in onDestroy.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.RecentAdapter;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.executor.DataBaseUtil;
import com.veldelor.executor.model.MusicInfo;
import com.veldelor.executor.model.PlaySong;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近播放
 */

public class RecentPlayActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * Rows shown by the adapter; callNetData clears and refills this same instance, so the adapter
     * built in onInitView always holds the current rows.
     */
    private List<PlaySong> list = new ArrayList<>();
    private RecentAdapter adapter;
    private int pageIndex = 1;
    /**
     * Index into mp3Infos of the song the service reports as current, set by the receiver and
     * moved forward by the next button.
     */
    private int mCurrentPosition;
    private boolean isPlaying;
    PlayerReceiver playerReceiver;
    private int currentTime;
    Intent intent;
    int first = 0;
    /**
     * Starts true, so the bar shows the stop icon and the play button takes the start-or-continue
     * branch until a broadcast says otherwise.
     */
    private boolean isPause = true;
    private Boolean flag;
    List<MusicInfo> musicInfos;
    /**
     * The service's play list as last fetched; it stays null until the first-entry load or a
     * MUSIC_CURRENT or UPDATE_ACTION broadcast, and the button handlers check for that.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Stays true until the first MUSIC_CURRENT broadcast fills the bar or the play button starts
     * song 0; it gates both of those paths.
     */
    boolean isFirst = true;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 123 is the code callNetData posts after refilling list, so the redraw happens when the
        // handler processes the message, not inside the query call.
        if (msg.what == 123) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化视图
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        // Rows are loaded before the adapter exists; the posted 123 message is handled later,
        // after the adapter below has been assigned.
        callNetData();
        topTitle.setTitle("最近播放");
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
        // The adapter wraps the same list instance that callNetData refills, so no new list ever
        // needs to be handed to it.
        adapter = new RecentAdapter(mContext, list,3);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View v, final int position) {
                switch (v.getId()) {
                    case R.id.more_iv:
                        PlaySong playSong = list.get(position);
                        //已经下载的不能操作
                        if(playSong.realmGet$isLocal()) {
                            showMessage("本地音乐，无法操作");
                            return;
                        }
                        SongsInfoBean bean = new SongsInfoBean();
                        if (playSong != null) {
                            // The cast to int drops high bits if songId is wider than an int.
                            bean.setId((int) playSong.realmGet$songId());
                            bean.setImg(playSong.realmGet$albumData());
                            bean.setName(playSong.realmGet$musicName());
                            bean.setSinger(playSong.realmGet$artist());
                        }
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new MusicMorePop(RecentPlayActivity.this, 1, bean))
                                .show();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // add runs first, so the service holds the copied list and index before play sends
                // the start intent for the same position.
                add(3, position);
                if(list.get(position) != null){
                    play(list.get(position).realmGet$data(), position);
                }else{
                    showMessage("歌曲获取失败");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        //是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        //注册广播接收器
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");//播放失败
        RecentPlayActivity.this.registerReceiver(playerReceiver, filter);
        // The singleton is stored in playerService; the receiver and the bar handlers read
        // mp3Infos from it.
        playerService = PlayerService.getInstance();
        // A stored FIRST of 0 prefills the bar from the service's list now; any other value leaves
        // the bar empty until a broadcast arrives.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        //如果是第一次进入界面初始化界面
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            // Only the first song is shown, which matches mCurrentPosition still being 0.
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
    }

    /**
     * Fills the mini player bar from one song and stores it as the current music record, or clears
     * the texts when info is null; the icon shows playing only when the service exists and isPause
     * is false.
     */
    private void iniView(MusicInfo info){
        if (info != null) {
            // An empty data path only shows a message; the bar is still filled from the other
            // fields.
            if (StringUtil.isNullOrEmpty(info.data)) {
                showMessage("歌曲播放失败");
            }
            // A null or empty header is passed as an empty string, with default_header given as
            // the fallback resource.
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(info.getHeader()) ? info.getHeader() : "", iconIv, R.drawable.default_header);
            String musicName = info.musicName;
            String artist = info.artist;
            String str = StringUtil.getArtistAndAlbum(artist, musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(musicName) ? "未知" : musicName);
            contentTv.setText(str);
            CurrentMusicUtil util = new CurrentMusicUtil();
            // Order matters here: clearing after the insert would remove this song again.
            util.deleteAll();
            util.insertInTx(info);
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
     * 加入列表调用
     */
    private void add(int type, int position) {
        // The database is queried again first, so position is applied to the fresh order of rows,
        // not to the order the user tapped on.
        callNetData();
        musicInfos = new ArrayList<MusicInfo>();
        for (int i = 0; i < list.size(); i++) {
            MusicInfo info = new MusicInfo();
            PlaySong playSong = list.get(i);
            // Null rows are skipped, so after a null row the indexes in musicInfos shift down by
            // one relative to list and position.
            if (playSong != null) {
                info.songId = playSong.realmGet$songId();
                // Each null or empty string field is replaced by an empty string before it is
                // handed to the service.
                info.data = StringUtil.isNullOrEmpty(playSong.realmGet$data())?"":playSong.realmGet$data();
                info.header = StringUtil.isNullOrEmpty(playSong.realmGet$albumData())?"":playSong.realmGet$albumData();
                info.musicName = StringUtil.isNullOrEmpty(playSong.realmGet$musicName())?"":playSong.realmGet$musicName();
                info.artist = StringUtil.isNullOrEmpty(playSong.realmGet$artist())?"":playSong.realmGet$artist();
                // duration is concatenated into text and parsed as a long, so only a whole-number
                // value parses.
                info.duration = StringUtil.isNullOrEmpty(playSong.realmGet$duration()+"") ? 0L : Long.parseLong(playSong.realmGet$duration()+"");
                info.lrc = StringUtil.isNullOrEmpty(playSong.realmGet$lrc())?"":playSong.realmGet$lrc();
                info.islocal = playSong.realmGet$isLocal();
                musicInfos.add(info);
            }
        }
        // The service gets the copied list and the clicked index, then the list kind passed in as
        // type.
        playerService.setMp3Infos(musicInfos, position);
        playerService.setChangePlayList(type);
    }

    /**
     * 播放mp3
     */
    public void play(String url, int position) {
        // The service receives url, position and PLAY_MSG as extras; starting a service that is
        // already running only delivers this intent to it.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        // isPause is cleared at once, before any broadcast confirms playback, so the next tap on
        // the bar's play button sends PAUSE_MSG.
        isPlaying = true;
        isPause = false;
        // The list is queried and redrawn again after the start intent is sent.
        callNetData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll, R.id.more_iv, R.id.next_iv, R.id.play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.more_iv:
                // The list popup opens only when the service's list has been fetched and is not
                // empty.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // Example: with 4 songs and mCurrentPosition 3, it becomes 4, fails the size
                // check, and is set back to 3 with the last-song message.
                mCurrentPosition = mCurrentPosition + 1;
                if (mCurrentPosition < mp3Infos.size()) {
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
                //判断是否暂停或播放
                if (playerService != null) {
                    // A false isPause means a song is playing, so the tap pauses it; otherwise the
                    // tap either starts song 0 on first use or continues playback.
                    if (!isPause) {
                        //正在播放
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {
                        //没有播放过
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.isEmpty()) {
                                // Leaving here keeps isFirst true, so a later tap tries the
                                // first-use branch again.
                                break;
                            }
                            play(mp3Infos.get(0).data, 0);
                            isFirst = false;
                        } else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                            startService(intent);
                        }
                    }
                }
                break;
        }
    }

    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // MUSIC_CURRENT fills the bar only once, while isFirst is true; later broadcasts of it
            // only hide the progress.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    // -1 is the default when the extra is missing, and get(-1) below would then
                    // throw IndexOutOfBoundsException.
                    mCurrentPosition = intent.getIntExtra("current", -1);//得到当前播放音乐的位置
                    currentTime = intent.getIntExtra("currentTime", -1);//得到当前音乐播放的时间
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
                // isPause defaults to false if the extra is absent, but the icon is always set to
                // stop.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
                //暂停
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {            //切歌
                hideProgress();
                // On a song change the bar is redrawn every time and the list is queried again,
                // unlike MUSIC_CURRENT.
                mCurrentPosition = intent.getIntExtra("current", -1);//得到当前播放音乐的位置
                currentTime = intent.getIntExtra("currentTime", -1);//得到当前音乐播放的时间
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo info = mp3Infos.get(mCurrentPosition);
                iniView(info);
                callNetData();
            }
        }
    }

    /**
     * 获取播放数据
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_RECENT, HandlerCode.GET_RECENT, null, "http://cloud.example/api/home/playData", (BaseActivity) mContext);
    }


    /**
     * 创建数据库查询
     */
    protected void callNetData() {
        //查询播放列表并且按时间排序
        List<PlaySong> result = DataBaseUtil.getInstanc().getQueryDataSync(PlaySong.class, "date", 1);
        // Clearing and refilling in place keeps the adapter's reference valid; assigning a new
        // list here would leave the adapter showing the old one.
        list.clear();
        list.addAll(result);
        // list has just been refilled from a fresh query sorted on the date column; 123 is then
        // posted for handleMsg to redraw.
        Log.d("aaaaaaaaaa", list.size()+"========");
        handler.sendEmptyMessage(123);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView; without it the receiver would stay registered
        // after this activity is destroyed.
        unregisterReceiver(playerReceiver);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recent_play;
    }
}
