/*
 * Shows one of three music charts, picked by the "type" extra: two MusicRankFragment tabs share
 * one FrameLayout, a banner is fetched for that chart, and chart 3 also shows a hot-song list.
 * Network replies come back through handleMsg, where msg.arg1 tells which request they answer.
 * Broadcasts from the player service feed PlayerReceiver, which refreshes the bottom mini-player
 * bar through iniView. Taps on that bar send command Intents to PlayerService. The receiver is
 * registered in onInitView and unregistered in onDestroy.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RankBannerBean;
import com.veldelor.cloudmusic.model.RankDetailBean;
import com.veldelor.cloudmusic.model.RankDetialTopBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.WebviewUrlsActivity;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.adapter.HotMusicAdapter;
import com.veldelor.cloudmusic.ui.home.fragment.MusicRankFragment;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;
import com.veldelor.executor.model.MusicInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicRankActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.zhou_tv)
    TextView zhouTv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.hot_ll)
    LinearLayout hotLl;
    @BindView(R.id.recycle2)
    RecyclerView recycler2;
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
    @BindView(R.id.search_fl)
    FrameLayout searchFl;
    @BindView(R.id.more_iv)
    ImageView moreIv;

    /**
     * Playlist rebuilt from hotList each time a hot row is tapped and handed whole to the player
     * service.
     */
    private List<MusicInfo> musicInfos = new ArrayList<>();
    /**
     * Backing list for the banner: setBanner gives it to the banner, and the banner's click
     * handler reads the tapped entry from it as a URL. handleMsg refills it in place so the
     * indexes stay in step with banner.update.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Holds exactly the two tab fragments for the chosen chart, at index 0 and 1, which setCurrent
     * and currentTabIndex refer to.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Same list object the HotMusicAdapter was built with, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RankDetailBean> hotList = new ArrayList<>();
    private int type;//1:新歌榜，2：舞曲榜，3：华语榜
    private int currentTabIndex = 0;
    /**
     * The service's current playlist, or null until onInitView or a broadcast fetches it. The more
     * and next buttons return early while it is null or empty.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Request parameters shared by getHot, the hot item click and getBanner. getBanner sends
     * whatever this holds at that moment, which is null unless getHot or an item click has set it
     * first.
     */
    Map map;
    private HotMusicAdapter hotAdapter;
    /**
     * Index of the playing song in mp3Infos. Broadcasts set it and the next button advances it.
     */
    private int mCurrentPosition;
    /**
     * Starts true. While it is false, play_iv sends a pause command and the bar shows the
     * play_start icon. While it is true, play_iv sends a play or continue command and the bar
     * shows the stop icon.
     */
    private boolean isPause = true;
    /**
     * True until the first MUSIC_CURRENT broadcast or the first play_iv tap. Only that first
     * broadcast refreshes the bar, and a first play tap starts mp3Infos[0] instead of sending
     * continue.
     */
    boolean isFirst = true;
    private int currentTime;
    private boolean isPlaying;
    /**
     * Keeps the "FIRST" preference value read in onInitView.
     */
    int first = 0;
    private Boolean flag;
    /**
     * Reused for the command Intents built in onViewClicked.
     */
    Intent intent;
    PlayerReceiver mReceiver;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS: {
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // The new-song and Chinese banners share the RankBannerBean shape. An empty
                    // banner_info keeps the images already shown, and cover_info, when present, is
                    // posted on the "cover" bus event.
                    case HandlerCode.NEW_SONG_BANNER://新歌榜的banner
                    case HandlerCode.CHINESE_BANNER: {//华语榜的banner
                        RankBannerBean bannerBeans = GsonUtil.map2Bean((Map) response.getDataObject(), RankBannerBean.class);
                        if (bannerBeans == null) return;
                        if (bannerBeans.getBanner_info() != null && bannerBeans.getBanner_info().size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(bannerBeans.getBanner_info());
                            banner.update(bannerBeans.getBanner_info());
                        }
                        // A return here leaves handleMsg at once, which is the same as the break
                        // because nothing follows the switch.
                        if (bannerBeans.getCover_info() == null) return;
                        mRxManager.post("cover", bannerBeans.getCover_info());
                        break;
                    }
                    case HandlerCode.FAN_CHANG_BANNER: {//舞曲榜的banner
                        // The dance chart reply is read as a raw Map whose "info" key holds the
                        // image list, so it gets no cover event.
                        Map bannerMap = GsonUtil.map2Bean((Map) response.getDataObject(), Map.class);
                        if (bannerMap == null) return;
                        List bannerInfo = (List) bannerMap.get("info");
                        if (bannerInfo != null && bannerInfo.size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(bannerInfo);
                            banner.update(bannerInfo);
                        }
                        break;
                    }
                    case HandlerCode.HOT_MUSIC://热门
                        // The adapter is notified only when the reply has rows, so an empty reply
                        // leaves the old list on screen.
                        RankDetialTopBean detailBeans = GsonUtil.map2Bean((Map) response.getDataObject(), RankDetialTopBean.class);
                        if (detailBeans == null) return;
                        List<RankDetailBean> info = detailBeans.getInfo();
                        if (info.size() > 0) {
                            hotList.clear();
                            hotList.addAll(info);
                            hotAdapter.notifyDataSetChanged();
                        }
                        break;

                }
                break;
            }
            // Shows the server's message when obj is a NewsResponse. Any exception from the cast
            // or the call is swallowed, so nothing is shown then.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;

        }
    }

    /**
     * Converts player-service broadcasts into bar updates and changes to the progress dialog. The
     * icon rule used here is that stop means paused or failed and play_start means playing.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the first MUSIC_CURRENT fills the bar, because isFirst is cleared after it.
            // Later ones, sent while playing, just dismiss the progress dialog.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    // The song is looked up by the broadcast's index in the service's own list, so
                    // the list and the index come from the same source.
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
                MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                iniView(musicInfo);

            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_rank;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        mFragments.clear();
        switch (type) {
            case 1:
                topTitle.setTitle("新歌榜");
                mFragments.add(MusicRankFragment.newInstants(1));
                mFragments.add(MusicRankFragment.newInstants(2));
                zhouTv.setText("周榜");
                yueTv.setText("月榜");
                break;
            case 2:
                topTitle.setTitle("舞曲榜");
                mFragments.add(MusicRankFragment.newInstants(3));
                mFragments.add(MusicRankFragment.newInstants(4));
                zhouTv.setText("新歌");
                yueTv.setText("排行");
                break;
            case 3:
                topTitle.setTitle("华语榜");
                mFragments.add(MusicRankFragment.newInstants(5));
                mFragments.add(MusicRankFragment.newInstants(6));
                zhouTv.setText("周榜");
                yueTv.setText("月榜");
                // Only the Chinese chart has the hot section. hotAdapter exists only in this case,
                // so HOT_MUSIC replies are expected only for type 3.
                hotLl.setVisibility(View.VISIBLE);
                recycler2.setVisibility(View.VISIBLE);
                hotList.clear();
                hotAdapter = new HotMusicAdapter(mContext, hotList);
                int padding = ScreenUtil.dp2px(mContext, 15);
                recycler2.setLayoutManager(new LinearLayoutManager(mContext));
                recycler2.addItemDecoration(new LinearItemDecoration(padding, padding, true, LinearLayoutManager.VERTICAL));
                recycler2.setAdapter(hotAdapter);
                // Tapping a row sends the whole hot list as the playlist, with the tapped index.
                // For example, tapping the third row plays musicInfos[2], and the player can still
                // step through the other rows. Null or empty text fields become "" so no MusicInfo
                // field is null.
                hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                    musicInfos = new ArrayList<>();
                    musicInfos.clear();
                    for (int i = 0; i < hotList.size(); i++) {
                        RankDetailBean bean = hotList.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = bean.getId();
                        musicInfo.data = StringUtil.isNullOrEmpty(bean.getMusic_url()) ? "" : bean.getMusic_url();
                        musicInfo.header = StringUtil.isNullOrEmpty(bean.getCover()) ? "" : bean.getCover();
                        musicInfo.musicName = StringUtil.isNullOrEmpty(bean.getMusic_name()) ? "" : bean.getMusic_name();
                        musicInfo.artist = StringUtil.isNullOrEmpty(bean.getSinger()) ? "" : bean.getSinger();
                        musicInfo.duration = bean.getMusic_time();
                        musicInfo.lrc = StringUtil.isNullOrEmpty(bean.getLrc()) ? "" : bean.getLrc();
                        musicInfo.islocal = false;
                        musicInfo.type = 2;
                        musicInfos.add(musicInfo);

                    }
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(100);
                    play(musicInfos.get(position), position);
                    // Opens the player screen with the source type 2, the song URL, its index and
                    // its id cast to int.
                    map = new HashMap();
                    map.put("type", 2);
                    map.put("url", musicInfos.get(position).data);
                    map.put("position", position);
                    map.put("id", (int) musicInfos.get(position).songId);
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);
                });
                // Child views open the more-actions popup for that song. If the row's bean is
                // null, an empty SongsInfoBean is passed on.
                hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    RankDetailBean bean = hotList.get(position);
                    SongsInfoBean songsInfoBean = new SongsInfoBean();
                    if (bean != null) {
                        songsInfoBean.setId(bean.getId());
                        songsInfoBean.setImg(bean.getCover());
                        songsInfoBean.setName(bean.getMusic_name());
                        songsInfoBean.setSinger(bean.getSinger());
                        songsInfoBean.setMusic(bean.getMusic_url());
                        songsInfoBean.setDuration(bean.getMusic_time() + "");
                        songsInfoBean.setUid(bean.getUid());
                    }
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicMorePop(this, 1, songsInfoBean))
                            .show();
                });
                getHot();
                break;
        }
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        setBanner();
        getBanner();
        // Both tabs are added up front, with the second hidden, so setCurrent usually only toggles
        // their visibility.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, mFragments.get(0)).add(R.id.fl, mFragments.get(1)).hide(mFragments.get(1))
                .show(mFragments.get(0)).commit();
        mReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(mReceiver, filter);
        // The receiver is registered before playerService is assigned, so a broadcast that arrives
        // in between would find the field not yet set by this method.
        playerService = PlayerService.getInstance();
        //初始化界面的音乐信息
        if ((first = PreferencesManager.getInstance().getInt("FIRST", 0)) == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }
        }
        // Bus event "play" carries a "musicInfo" list and a "position". It loads them into the
        // service and plays that entry without opening the player screen.
        mRxManager.on("play", (Map<String, Object> map) -> {
            List<MusicInfo> musicInfoBeans = (List<MusicInfo>) map.get("musicInfo");
            int position = (int) map.get("position");
            playerService.setMp3Infos(musicInfoBeans, position);
            playerService.setChangePlayList(100);
            play(musicInfoBeans.get(position), position);//播放这个
        });
    }

    /**
     * Hides the current tab and shows tab i, adding it if it was never added, then makes i's label
     * bold. Calling it with the current index skips the transaction but still resets the bold
     * label.
     */
    private void setCurrent(int i) {
        if (currentTabIndex != i) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(mFragments.get(currentTabIndex));
            if (!mFragments.get(i).isAdded()) {
                transaction.add(R.id.fl, mFragments.get(i));
            }
            transaction.show(mFragments.get(i)).commit();
        }
        if (i == 0) {
            zhouTv.setTypeface(Typeface.DEFAULT_BOLD);
            yueTv.setTypeface(Typeface.DEFAULT);
        } else {
            yueTv.setTypeface(Typeface.DEFAULT_BOLD);
            zhouTv.setTypeface(Typeface.DEFAULT);
        }
        currentTabIndex = i;
    }

    /**
     * Starts the service with PLAY_MSG, the song URL and its index. It sets isPause to false at
     * once, so the next play_iv tap sends pause even before any broadcast arrives.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        //将点击的音乐下标传给service
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Fills the bar from one song, or clears it on null. A song with an empty data URL still fills
     * the bar after the failure message.
     */
    private void iniView(MusicInfo musicInfo2) {

        if (musicInfo2 != null) {
            if (StringUtil.isNullOrEmpty(musicInfo2.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(getApplicationContext(), StringUtil.isNullOrEmpty(musicInfo2.getHeader()) ? "" : musicInfo2.getHeader(), iconIv, R.drawable.logo);
            String musicName = musicInfo2.musicName;
            String musicAuthor = musicInfo2.artist;
            musicAuthor = StringUtil.getArtistAndAlbum(musicAuthor, musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(musicName) ? "未知" : musicName);
            contentTv.setText(musicAuthor);
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            // The current-song store is emptied before the insert, so it holds only the song now
            // on the bar.
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo2);
            // The icon follows isPause only when the service exists. Without it the bar always
            // shows stop.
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
     * Configures the banner once, using bannerList. Later replies only call banner.update. A click
     * opens the tapped entry in WebviewUrlsActivity as a URL.
     */
    private void setBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner))
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener((position) -> {
                    Map map = new HashMap();
                    map.put("url", bannerList.get(position));
                    UiManager.switcher(mContext, map, WebviewUrlsActivity.class);
                })
                .setImages(bannerList)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Routes the bar, tab and search taps. Play and next do not change the icon themselves and
     * wait for the service's broadcast.
     */
    @OnClick({R.id.search_fl, R.id.ll, R.id.more_iv, R.id.next_iv, R.id.play_iv, R.id.zhou_tv, R.id.yue_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                //显示音频播放界面
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.more_iv:
                if (mp3Infos == null || mp3Infos.size() <= 0) {
                    return;
                } else {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.next_iv:
                if (mp3Infos == null || mp3Infos.size() <= 0) {
                    return;
                }
                // Moves forward with no wrap. For example, with 5 songs at index 4 the position
                // becomes 5, which is not below 5, so it goes back to 4 and "no next song" is
                // shown.
                mCurrentPosition += 1;
                if (mCurrentPosition < mp3Infos.size()) {//正常的
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    //将点击的音乐下标传给service
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.zhou_tv:
                setCurrent(0);
                break;
            case R.id.yue_tv:
                setCurrent(1);
                break;
            case R.id.play_iv:
                //播放或暂停，只有播放、暂停功能
                if (playerService != null) {
                    // Playing, so send pause for the current index.
                    if (!isPause) {//暂停
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);
                    } else {//播放
                        // Before any position broadcast, mCurrentPosition is still 0 and nothing
                        // has been started, so this plays the first list entry instead of sending
                        // continue.
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.size() <= 0) {
                                return;
                            }
                            play(mp3Infos.get(0), 0);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onInitView.
        unregisterReceiver(mReceiver);
    }

    /**
     * Chooses the banner URL and request code from type. The code is passed twice to getMethod,
     * and handleMsg reads it back from arg1. An unknown type gets -1 and an empty URL.
     */
    private void getBanner() {
        String url;
        int message;
        switch (type) {
            case 1:
                //新歌榜
                message = HandlerCode.NEW_SONG_BANNER;
                url = "http://music.example//api/discover/newSongBanner";//新歌榜的banner地址
                break;
            case 2:
                //舞曲榜
                message = HandlerCode.FAN_CHANG_BANNER;
                url = "http://music.example//api/discover/coverMusicBanner";//翻唱榜的banner地址
                break;
            case 3:
                //华语榜
                message = HandlerCode.CHINESE_BANNER;
                url = "http://music.example//api/chinese_music/getBanner";//华语榜的banner地址
                break;
            default:
                message = -1;
                url = "";
                break;
        }
        UserApi.getMethod(handler, mContext, message, message, map, url, (BaseActivity) mContext);
    }

    //热销  华语榜
    private void getHot() {
        // Replaces the shared map. A logged-out user sends no_check=false, while a logged-in user
        // sends an empty map. The reply arrives as HOT_MUSIC.
        map = new HashMap();
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.HOT_MUSIC, HandlerCode.HOT_MUSIC, map, "http://music.example//api/chinese_music/hotMusic", (BaseActivity) mContext);
    }
}
