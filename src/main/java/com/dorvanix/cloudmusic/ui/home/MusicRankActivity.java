/*
 * Shows a music chart screen for one of three chart kinds, chosen by the launching intent's "type"
 * extra. The screen has a banner, two chart fragments that swap in place, a hot-song list for type
 * 3 only, and a bottom player bar. Network replies come back through handleMsg, keyed on the
 * request codes that getBanner and getHot send. Player state arrives as broadcasts in
 * PlayerReceiver, and user actions reach PlayerService as startService intents. The receiver, the
 * bar buttons and iniView all read and write mp3Infos, mCurrentPosition, isPause and isFirst.
 * onInitView registers the receiver, and onDestroy unregisters it.
 */
package com.dorvanix.cloudmusic.ui.home;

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

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RankBannerBean;
import com.dorvanix.cloudmusic.model.RankDetailBean;
import com.dorvanix.cloudmusic.model.RankDetialTopBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.WebviewUrlsActivity;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.adapter.HotMusicAdapter;
import com.dorvanix.cloudmusic.ui.home.fragment.MusicRankFragment;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicRankActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.search_fl)
    FrameLayout searchFl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.zhou_tv)
    TextView zhouTv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.hot_ll)
    LinearLayout hotLl;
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
    /**
     * Rebuilt from hotList on each hot-song tap, then handed to PlayerService as the new playlist.
     */
    private List<MusicInfo> musicInfos = new ArrayList<>();

    /**
     * Holds the same URLs that were last passed to banner.update, so a banner click at index n
     * opens the URL of the image shown at n.
     */
    private List<String> bannerList = new ArrayList<>();
    private HotMusicAdapter hotAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The hot-song adapter is built over this list, so replies refill it in place with
     * clear/addAll instead of replacing it.
     */
    private List<RankDetailBean> hotList = new ArrayList<>();

    /**
     * Chart kind from the intent: 1, 2 or 3. It picks the title, the two fragment arguments and
     * the banner request.
     */
    private int type;

    /**
     * Index into mFragments of the fragment now shown: 0 for the left tab, 1 for the right.
     */
    private int currentTabIndex = 0;

    private Boolean flag;
    PlayerReceiver playerReceiver;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_rank;
    }

    /**
     * Listens for the player broadcasts registered in onInitView and keeps the bar and the shared
     * playback fields in line with the service.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // MUSIC_CURRENT is handled in full only while isFirst is true, so only the first
            // report fills the bar. Later reports just hide the progress.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    //获取当前正在播放的位置
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();

                    // The broadcast position may be -1 or stale against the service list, so it is
                    // checked before indexing.
                    if (isValidPosition(mCurrentPosition)) {
                        MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                        iniView(musicInfo);
                    }
                    // Clearing isFirst here also changes the play button. From now on, a tap while
                    // paused sends a resume intent instead of starting track 0.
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
                //获取当前正在播放的位置
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();

                if (isValidPosition(mCurrentPosition)) {
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);
                }
            }
        }
    }

    /**
     * Valid only when mp3Infos exists and 0 <= position < size. For a list of 3, positions 0, 1
     * and 2 pass, while -1 and 3 fail.
     */
    private boolean isValidPosition(int position) {
        return mp3Infos != null && position >= 0 && position < mp3Infos.size();
    }

    /**
     * Two message codes are handled: 4001 shows the response text, and 4002 parses the data by the
     * request code in arg1.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    // If msg.obj is not a NewsResponse, the failure is swallowed and no message is
                    // shown.
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // arg1 is matched against the codes sent by getBanner (2105, 2106, 2107) and
                // getHot (2120).
                switch (msg.arg1) {
                    case 2105:
                    case 2107:
                        RankBannerBean bean = (RankBannerBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), RankBannerBean.class);
                        if (bean == null) {
                            // A return inside this switch leaves handleMsg, which is fine because
                            // no code follows the outer switch.
                            return;
                        }
                        // An empty or missing banner_info keeps the current images and bannerList,
                        // so clicks still line up with what is shown.
                        if (bean.getBanner_info() != null && bean.getBanner_info().size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(bean.getBanner_info());
                            banner.update(bean.getBanner_info());
                        }

                        if (bean.getCover_info() == null) {
                            return;
                        }
                        // Cover info goes out over mRxManager under the "cover" key to any
                        // subscriber. A null cover skips this through the return above.
                        mRxManager.post("cover", bean.getCover_info());

                        break;
                    case 2106:
                        // For type 2 the banner URLs sit under the map's "info" key rather than in
                        // a bean.
                        Map map = (Map) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), Map.class);
                        if (map == null) {
                            return;
                        }
                        List<String> list = (List<String>) map.get("info");
                        if (list != null && list.size() > 0) {
                            bannerList.clear();
                            bannerList.addAll(list);
                            banner.update(list);
                        }

                        break;
                    case 2120:
                        RankDetialTopBean detialTopBean = (RankDetialTopBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), RankDetialTopBean.class);
                        if (detialTopBean == null) {
                            return;
                        }

                        List<RankDetailBean> detailBeans = detialTopBean.getInfo();

                        // An empty reply leaves the previous hot list and the adapter untouched.
                        if (detailBeans.size() > 0) {
                            hotList.clear();
                            hotList.addAll(detailBeans);
                            hotAdapter.notifyDataSetChanged();
                        }

                        break;
                }


        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        mFragments.clear();
        // The transaction below reads mFragments.get(0) and get(1), so only types 1 to 3, which
        // each add two fragments, fill what it needs.
        switch (type) {
            case 1://新歌
                topTitle.setTitle("新歌榜");
                mFragments.add(MusicRankFragment.newInstants(1));
                mFragments.add(MusicRankFragment.newInstants(2));
                zhouTv.setText("周榜");
                yueTv.setText("月榜");
                break;
            case 2://舞曲榜
                topTitle.setTitle("舞曲榜");
                mFragments.add(MusicRankFragment.newInstants(3));
                mFragments.add(MusicRankFragment.newInstants(4));
                zhouTv.setText("新歌");
                yueTv.setText("排行");
                break;
            case 3://华语榜
                topTitle.setTitle("华语榜");
                mFragments.add(MusicRankFragment.newInstants(5));
                mFragments.add(MusicRankFragment.newInstants(6));
                zhouTv.setText("周榜");
                yueTv.setText("月榜");

                // The hot section is shown only for type 3. Its adapter is created only here, and
                // the 2120 reply that uses it is requested only here too.
                hotLl.setVisibility(View.VISIBLE);
                recycler2.setVisibility(View.VISIBLE);
                //最热
                hotList.clear();
                // Built over the empty hotList. Rows appear once handleMsg fills the list and
                // notifies the adapter.
                hotAdapter = new HotMusicAdapter(mContext, hotList);
                //设置间距
                int space2 = ScreenUtil.dp2px(mContext, 15);
                recycler2.setLayoutManager(new LinearLayoutManager(mContext));
                recycler2.addItemDecoration(new LinearItemDecoration(space2, space2, true, LinearLayoutManager.VERTICAL));
                recycler2.setAdapter(hotAdapter);

                //item监听
                hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Each row becomes a MusicInfo. Null or empty text fields become "", and every
                    // entry is marked remote with type 2, so the whole hot list becomes the
                    // playlist.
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

                    // The service gets the full list and the tapped index first, so that the later
                    // position broadcasts index into this same list.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(100);
                    play(musicInfos.get(position), position);

                    //跳转播放音乐界面
                    map = new HashMap();
                    // This replaces the shared map field, which getHot had used for its request,
                    // with the extras for PlayMusicActivity. The song id is narrowed to int.
                    map.put("type", 2);
                    map.put("url", musicInfos.get(position).data);
                    map.put("position", position);
                    map.put("id", (int) musicInfos.get(position).songId);
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);
                });

                //更多
                hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // If the row bean is null, the popup still opens, with an empty SongsInfoBean.
                    // The duration is turned into a String by concatenation.
                    RankDetailBean bean = hotList.get(position);

                    SongsInfoBean infoBean = new SongsInfoBean();
                    if (bean != null) {
                        infoBean.setId(bean.getId());
                        infoBean.setImg(bean.getCover());
                        infoBean.setName(bean.getMusic_name());
                        infoBean.setSinger(bean.getSinger());
                        infoBean.setMusic(bean.getMusic_url());
                        infoBean.setDuration(bean.getMusic_time() + "");
                        infoBean.setUid(bean.getUid());
                    }

                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true) //显示状态栏下的半透明阴影
                            .asCustom(new MusicMorePop(MusicRankActivity.this,1,infoBean))
                            .show();
                });

                // Sent before getBanner, so for type 3 the map built here is also the one
                // getBanner passes on.
                getHot();
                break;
        }
        // Title bar setup runs for every type. The back button hides the keyboard before closing.
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(()->{
            hintKbTwo();
            finish();
        });


        // Configures the banner with the still-empty bannerList before the request goes out, so
        // the reply only needs banner.update.
        setBanner();
        getBanner();
        // Both fragments are added up front, with the second one hidden, so setCurrent only hides
        // and shows them.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, mFragments.get(0)).add(R.id.fl, mFragments.get(1))
                .hide(mFragments.get(1)).show(mFragments.get(0)).commit();

        // Paired with unregisterReceiver in onDestroy. The action list must match the branches in
        // PlayerReceiver.onReceive.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);

        // The service is taken here and used by the receiver, the bar buttons and the click
        // handlers. None of them check it for null except play_iv and iniView.
        playerService = PlayerService.getRxMqtt();
        // When the stored FIRST value is 0, the bar shows the first entry of the service's current
        // list before any broadcast arrives.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                MusicInfo musicInfo = mp3Infos.get(0);
                iniView(musicInfo);
            }
        }

        // Another component can post a "play" event with a MusicInfo list and a position. That
        // list becomes the service playlist and the entry starts, just as with a hot-song tap.
        mRxManager.on("play", map1 -> {
            List<MusicInfo> musicInfo1 = (List<MusicInfo>) map1.get("musicInfo");
            int position = (int) map1.get("position");

            playerService.setMp3Infos(musicInfo1, position);
            playerService.setChangePlayList(100);
            play(musicInfo1.get(position), position);

        });
    }


    /**
     * 切换周榜/月榜页面
     *
     * @param currentIndex
     */
    private void setCurrent(int currentIndex) {
        // Tapping the tab that is already shown skips the transaction and only resets the
        // typefaces. For example, going from 0 to 1 hides fragment 0 and shows fragment 1, which
        // was added in onInitView.
        if (currentTabIndex != currentIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(mFragments.get(currentTabIndex));
            if (!mFragments.get(currentIndex).isAdded()) {
                trx.add(R.id.fl, mFragments.get(currentIndex));
            }
            trx.show(mFragments.get(currentIndex)).commit();
        }

        // The selected tab label is bold and the other is normal, so index 0 bolds zhouTv and
        // index 1 bolds yueTv.
        if (currentIndex == 0) {
            zhouTv.setTypeface(Typeface.DEFAULT_BOLD);
            yueTv.setTypeface(Typeface.DEFAULT);
        } else {
            yueTv.setTypeface(Typeface.DEFAULT_BOLD);
            zhouTv.setTypeface(Typeface.DEFAULT);
        }

        // Updated last, because the transaction above still needs the old index to know which
        // fragment to hide.
        currentTabIndex = currentIndex;
    }

    /***
     * service播放音乐
     *
     * @param position
     */
    public void play(MusicInfo musicInfo, int position) {
        // Starts PlayerService with the track URL, the position and code 4001. The local flags are
        // set right away, before any broadcast confirms playback.
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        startService(intent);
        isPlaying = true;
        isPause = false;
    }

    /**
     * Fills the bar from one track and stores it as the only row in CurrentMusicUtil. A null track
     * clears the texts and shows the stop icon.
     */
    private void iniView(MusicInfo musicInfo) {
        if (musicInfo != null) {
            // An empty data URL only shows a message. The bar is still drawn from the other
            // fields.
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }

            String headerImg = !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "";
            // A missing header loads "" into Glide's circle loader, with the logo drawable as the
            // placeholder.
            Glides.getInstance().loadCircle(getApplicationContext(), headerImg, iconIv, R.drawable.logo);

            String title = musicInfo.musicName;
            String artist = musicInfo.artist;
            String info = StringUtil.getArtistAndAlbum(artist, title);
            titleTv.setText(StringUtil.isNullOrEmpty(title) ? "未知" : title);
            contentTv.setText(info);

            // deleteAll runs before insertInTx, so the store keeps only the track shown last.
            CurrentMusicUtil currentMusicUtil = new CurrentMusicUtil();
            currentMusicUtil.deleteAll();
            currentMusicUtil.insertInTx(musicInfo);

            // The icon follows isPause only when the service exists. Without the service the stop
            // drawable is always shown.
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
     * Banner clicks read bannerList by index, so bannerList has to be updated together with
     * banner.update in handleMsg.
     */
    private void setBanner() {
        //设置图片加载器
        banner.setBannerStyle(1)
                .setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner))
                .setIndicatorGravity(6)
                .setOnBannerListener(position -> {
                    Map map = new HashMap();
                    map.put("url", bannerList.get(position));
                    UiManager.switcher(mContext, map, WebviewUrlsActivity.class);
                })
                //设置图片集合
                .setImages(bannerList)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Undoes the registerReceiver call from onInitView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }

    /**
     * isPlaying is set by play and read nowhere in the code shown.
     */
    private boolean isPlaying;
    /**
     * Starts as true, so before any broadcast the first play tap takes the start/resume branch,
     * not the code-4003 branch.
     */
    private boolean isPause = true;
    Intent intent;
    /**
     * Index into mp3Infos, set by broadcasts and also advanced locally by next_iv.
     */
    private int mCurrentPosition;
    private int currentTime;

    /**
     * Copy of the service list, taken at start-up and on MUSIC_CURRENT and UPDATE_ACTION
     * broadcasts. It may be null until one of those runs.
     */
    private List<MusicInfo> mp3Infos;
    int first = 0;

    /**
     * The bar buttons act on mp3Infos and mCurrentPosition as last reported. The tab labels switch
     * fragments through setCurrent.
     */
    @OnClick({R.id.search_fl, R.id.zhou_tv, R.id.yue_tv, R.id.ll, R.id.next_iv, R.id.play_iv, R.id.more_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fl://搜索
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.zhou_tv://周榜
                setCurrent(0);
                break;
            case R.id.yue_tv://月榜
                setCurrent(1);
                break;

            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.next_iv://下一首
                // Does nothing until some playlist is known.
                if (mp3Infos == null || mp3Infos.size() <= 0) {
                    return;
                }
                // The position moves ahead before the service confirms it. At the end it is
                // clamped back, so for size 3, position 2 goes to 3 and then back to 2 with a
                // message. No wrap-around happens.
                mCurrentPosition += 1;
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
            case R.id.play_iv://暂停/开始
                // When not paused it sends code 4003 for the current position. When paused it
                // either starts track 0 on the first tap or sends code 4004.
                if (playerService != null) {
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        // While no MUSIC_CURRENT broadcast has been handled, the first play tap
                        // starts the list from index 0 and then clears isFirst.
                        if (isFirst) {
                            if (mp3Infos == null || mp3Infos.size() <= 0) {
                                return;
                            }
                            play(mp3Infos.get(0), 0);
                            isFirst = false;
                            return;
                        }
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4004);
                        startService(intent);
                    }

                }
                break;
            case R.id.more_iv://更多
                // The popup gets the current index and the shared list, and opens only when that
                // list is non-empty.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true) //显示状态栏下的半透明阴影
                            .asCustom(new MusicListPop(MusicRankActivity.this, mCurrentPosition, mp3Infos))
                            .show();
                }
                break;
        }
    }

    /**
     * Shared by PlayerReceiver and the play button. Whichever runs first clears it.
     */
    boolean isFirst = true;

    /**
     * Chooses the URL and request code by type. Any other type leaves an empty URL and code -1.
     */
    private void getBanner() {
        String url = "";
        int what = -1;
        switch (type) {
            case 1:
                url = "http://api-host.example//api/discover/newSongBanner";
                what = 2105;
                break;
            case 2:
                url = "http://api-host.example//api/discover/coverMusicBanner";
                what = 2106;
                break;
            case 3:
                url = "http://api-host.example//api/chinese_music/getBanner";
                what = 2107;
                break;
        }

        // The same code is passed for both code arguments. map is the field: for type 3 it holds
        // getHot's parameters, and for types 1 and 2 it has not been set yet here.
        UserApi.getMethod(handler, mContext, what, what, map, url, (BaseActivity) mContext);
    }

    /**
     * Shared request/navigation map. getHot creates it, getBanner reads it, and hot-song taps
     * overwrite it.
     */
    Map map;

    /**
     * Requests the hot list under code 2120, which handleMsg turns into hotList rows.
     */
    private void getHot() {
        //最热
        map = new HashMap();
        // Logged-in users send an empty map, while others send no_check set to false.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, 2120, 2120, map, "http://api-host.example//api/chinese_music/hotMusic", (BaseActivity) mContext);
    }
}
