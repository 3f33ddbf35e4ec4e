/*
 * Drives a home screen that loads one discover payload and one video list from the server, fills
 * eight RecyclerView sections, two banners and two ad slots, and turns taps into navigation or
 * playback. Each request goes through UserApi.postMethod with the fragment's handler and a request
 * code (2031 discover, 2029 video, 2019 follow). Replies come back into handleMsg, where msg.what
 * picks the branch and msg.arg1 the request. The 4002 branch reads response data into the backing
 * lists and notifies the adapters; the 4001 branch only shows the message and stops the refresh
 * spinner. Song taps copy a whole section into MusicInfo objects, hand that queue to the shared
 * PlayerService and open the player screen.
 */
package com.dorvanix.cloudmusic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.ImageBean;
import com.dorvanix.cloudmusic.model.MyLoveTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.find.AccompanyInfoBean;
import com.dorvanix.cloudmusic.model.find.FindTopBean;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;
import com.dorvanix.cloudmusic.model.find.NewSongsBean;
import com.dorvanix.cloudmusic.model.find.SongSheetBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.MusicRankActivity;
import com.dorvanix.cloudmusic.ui.home.MyLoveActivity;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.ScanActivity;
import com.dorvanix.cloudmusic.ui.home.SearchActivity;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.home.SingerMoreActivity;
import com.dorvanix.cloudmusic.ui.home.SongSquareActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.MusicianInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.NewSongAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.SongInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.fragment.Fragment1;
import com.dorvanix.cloudmusic.ui.home.fragment.Fragment2;
import com.dorvanix.cloudmusic.ui.home.fragment.Fragment3;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.GridItemDecoration;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    @BindView(R.id.video_tv)
    TextView videoTv;
    @BindView(R.id.recycler5)
    RecyclerView recycler5;
    @BindView(R.id.recycler6)
    RecyclerView recycler6;
    @BindView(R.id.recycler6_2)
    RecyclerView recycler6_2;
    @BindView(R.id.dance_tv)
    TextView danceTv;
    @BindView(R.id.newMusic_tv)
    TextView newMusicTv;
    @BindView(R.id.people_tv)
    TextView peopleTv;
    @BindView(R.id.accompaniment_tv)
    TextView accompanimentTv;
    @BindView(R.id.dance_recommend_tv)
    TextView danceRecommendTv;
    @BindView(R.id.recycler7)
    RecyclerView recycler7;

    /**
     * Backing lists, one per adapter; handleMsg clears and refills them in place, so the adapters
     * built in initData keep pointing at the same list objects.
     */
    private List<NewSongsBean> list1 = new ArrayList<>();
    private List<SongSheetBean> list2 = new ArrayList<>();
    private List<SongsInfoBean> list3 = new ArrayList<>();
    private List<AccompanyInfoBean> list4 = new ArrayList<>();
    private List<VideoBean> list5 = new ArrayList<>();
    /**
     * The musician payload is split between list6 (first three, grid) and list6_2 (the rest,
     * vertical list).
     */
    private List<MusicianInfoBean> list6 = new ArrayList<>();
    private List<MusicianInfoBean> list6_2 = new ArrayList<>();
    private List<SongsInfoBean> list7 = new ArrayList<>();
    /**
     * Ids from the discover payload's follow_info; both musician adapters receive this same list,
     * so one refill updates the follow state in both sections.
     */
    private List<Integer> fouclist = new ArrayList<>();
    /**
     * Shortcut entries for the top grid; each entry's id, not its position, decides where a tap
     * goes.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();
    Fragment1 fragment1 = new Fragment1();
    Fragment2 fragment2 = new Fragment2();
    Fragment3 fragment3 = new Fragment3();
    private NewSongAdapter adapter1;
    private SongSheetAdapter adapter2;
    private SongInfoAdapter adapter3;
    private AccompanyInfoAdapter adapter4;
    private VideoInfoAdapter adapter5;
    private MusicianInfoAdapter adapter6;
    private MusicianInfoAdapter adapter6_2;
    private SongInfoAdapter adapter7;
    /**
     * Last parsed discover payload, replaced on every 2031 reply that parses.
     */
    FindTopBean findTopBean;
    /**
     * Shared service instance taken in onInitView; song taps push their play queue into it.
     */
    private PlayerService playerService;
    /**
     * Queue built on the latest song tap; every song click handler replaces it with a new list.
     */
    List<MusicInfo> musicInfos;
    /**
     * Scratch map for navigation extras, reassigned on each click before being passed to
     * UiManager.switcher.
     */
    private Map map;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;

    /**
     * Image sources for the two banners; setBanner seeds each with two empty placeholders, and a
     * discover reply swaps in a single real image.
     */
    private ArrayList<String> banner1List = new ArrayList<>();
    private ArrayList<String> banner2List = new ArrayList<>();

    @BindView(R.id.no_banner_cv)
    CardView noBannerCv;
    @BindView(R.id.no_banner_iv)
    ImageView noBannerIv;

    /**
     * Central reply and command dispatcher: what 123 comes from play(), and 4002 and 4001 carry
     * server replies whose arg1 is the request code given to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            // Posted by play(): starts PlayerService with the tapped song's url and queue position
            // plus an MSG extra of 4001 that the service reads.
            case 123:
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                int position = bundle.getInt("position");
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", 4001);
                mContext.startService(intent);
                break;
            case 4002:
                // Every reply branch hides the progress shown by addfocus, even when none was
                // shown.
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Follow reply: after the message is shown, the discover data is reloaded so
                    // follow_info and the musician sections reflect the new follow.
                    case 2019:
                        showMessage(newsResponse.getMsg());
                        getData();
                        break;
                    case 2031:
                        // Both refresh indicators are finished before parsing, so the spinner
                        // stops even if the payload does not map to a bean.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        findTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), FindTopBean.class);
                        // A payload that fails to map leaves every list and banner as it was.
                        if (findTopBean != null) {
                            // list5 is not cleared here; the video section is filled only by the
                            // 2029 reply.
                            list1.clear();
                            list2.clear();
                            list3.clear();
                            list4.clear();
                            list6.clear();
                            list6_2.clear();
                            fouclist.clear();
                            list7.clear();
                            if (findTopBean.getNews_song() != null && findTopBean.getNews_song().size() > 0) {
                                list1.addAll(findTopBean.getNews_song());
                            }
                            if (findTopBean.getSong_sheet() != null && findTopBean.getSong_sheet().size() > 0) {
                                list2.addAll(findTopBean.getSong_sheet());
                            }
                            if (findTopBean.getSongs_info() != null && findTopBean.getSongs_info().size() > 0) {
                                list3.addAll(findTopBean.getSongs_info());
                            }
                            if (findTopBean.getAccompany_info() != null && findTopBean.getAccompany_info().size() > 0) {
                                list4.addAll(findTopBean.getAccompany_info());
                            }
                            // With a null or empty musician list, both musician lists stay empty
                            // and recycler6_2 keeps whatever visibility it last had.
                            if (findTopBean.getMusician_info() != null && findTopBean.getMusician_info().size() > 0) {
                                // Example: five musicians put indexes 0 to 2 in the grid and 3 to
                                // 4 in the vertical list, which is shown; exactly three go all to
                                // the grid and the vertical list is hidden.
                                if (findTopBean.getMusician_info().size() > 3) {
                                    list6.add(findTopBean.getMusician_info().get(0));
                                    list6.add(findTopBean.getMusician_info().get(1));
                                    list6.add(findTopBean.getMusician_info().get(2));
                                    for (int i = 3; i < findTopBean.getMusician_info().size(); i++) {
                                        list6_2.add(findTopBean.getMusician_info().get(i));
                                    }
                                    recycler6_2.setVisibility(View.VISIBLE);
                                } else {
                                    list6.addAll(findTopBean.getMusician_info());
                                    recycler6_2.setVisibility(View.GONE);
                                }
                            }
                            if (findTopBean.getFollow_info() != null && findTopBean.getFollow_info().size() > 0) {
                                fouclist.addAll(findTopBean.getFollow_info());
                            }
                            if (findTopBean.getDance_info() != null && findTopBean.getDance_info().size() > 0) {
                                list7.addAll(findTopBean.getDance_info());
                            }

                            // Adapters are notified only after every list is refilled; initData
                            // must already have created them, or these calls fail.
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                            adapter4.notifyDataSetChanged();
                            adapter6.notifyDataSetChanged();
                            adapter6_2.notifyDataSetChanged();
                            adapter7.notifyDataSetChanged();
                            // Each banner is replaced only when its own URL is present; a missing
                            // top or bottom image leaves that banner on its current images.
                            if (findTopBean.getBanner_info() != null) {
                                if (findTopBean.getBanner_info().getTop() != null) {
                                    banner1List.clear();
                                    // The list is cut down from the two placeholders to one real
                                    // image, and start() is run again so the banner uses the new
                                    // list.
                                    banner1List.add(findTopBean.getBanner_info().getTop());
                                    banner1.setImages(banner1List).start();
                                }
                                if (findTopBean.getBanner_info().getBottom() != null) {
                                    banner2List.clear();
                                    banner2List.add(findTopBean.getBanner_info().getBottom());
                                    banner2.setImages(banner2List).start();
                                }

                            }
                        }


                        break;
                    case 2029:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Each video response with sheet_info entries replaces the contents of
                        // list5 with them, and then the video section is refreshed.
                        MyLoveTopBean videoCate = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MyLoveTopBean.class);
                        // An empty or missing sheet_info keeps the previous list5 contents, and
                        // the notify below just redraws them.
                        if (videoCate != null && videoCate.getSheet_info() != null && videoCate.getSheet_info().size() > 0) {
                            list5.clear();
                            list5.addAll(videoCate.getSheet_info());
                        }
                        adapter5.notifyDataSetChanged();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 2019:
                        // The cast sits inside a try because this branch cannot rely on obj being
                        // a NewsResponse; any exception is printed and ignored.
                        try {
                            NewsResponse heightRsp = (NewsResponse) msg.obj;
                            showMessage(heightRsp.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2031:
                        // A failed discover request may carry no response object; the spinner is
                        // stopped below in either case.
                        if (msg.obj != null) {
                            try {
                                NewsResponse heightRsp = (NewsResponse) msg.obj;
                                showMessage(heightRsp.getMsg());
                            } catch (Exception e) {

                            }
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_home;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getRxMqtt();
        initFuncRecycList();
        initData();
        setBanner();
        // Only pull-to-refresh is enabled; the refresh reloads the discover data but not the video
        // list, which getVideo loads once here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
        });
        getData();
        getVideo();

        // Both event names trigger the same discover reload, so a post under either one from
        // elsewhere refreshes this screen.
        mRxManager.on("resrsh", message -> {
            getData();
        });
        mRxManager.on("refresh", message -> {
            getData();
        });
    }

    /**
     * Sets up both banners with two empty placeholder entries each, so they have a list to run on
     * before the discover reply supplies real images.
     */
    private void setBanner() {
        banner1List.add("");
        banner1List.add("");
        banner2List.add("");
        banner2List.add("");
        // Style and indicator gravity are passed as raw int constants of the banner library.
        banner1.setBannerStyle(1);
        // Each banner gets its own drawable resource through the Glide-based loader.
        banner1.setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner));
        banner1.setIndicatorGravity(6);
        banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击横幅不做处理
            }
        });
        banner1.setImages(banner1List).start();

        banner2.setBannerStyle(1);
        banner2.setImageLoader(new GlideImageLoaderBanner(true, R.drawable.home_banner));
        banner2.setIndicatorGravity(6);
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击横幅不做处理
            }
        });

        banner2.setImages(banner2List).start();
        // Forces the banners visible and the fallback card hidden; nothing in this class shows the
        // fallback again.
        banner1.setVisibility(View.VISIBLE);
        banner2.setVisibility(View.VISIBLE);
        noBannerCv.setVisibility(View.GONE);
        noBannerIv.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding here clears the bound view fields when the view is torn down.
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.search_fl, R.id.saomiao_iv, R.id.video_tv, R.id.dance_tv, R.id.newMusic_tv, R.id.people_tv,
            R.id.music_recommend_tv, R.id.accompaniment_tv, R.id.dance_recommend_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fl: //跳转搜索
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.saomiao_iv: //扫码
                // Scanning needs a logged-in user; otherwise the login screen opens instead.
                if (UserUtil.isLogin()) {
                    // The integrator is built on the host activity, so the scan result comes back
                    // to that activity rather than to this fragment.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                    intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
                    intentIntegrator.setCameraId(0);  // Use a specific camera of the device
                    intentIntegrator.setBeepEnabled(true);
                    // ScanActivity is used as the capture screen, with scanning limited to QR
                    // codes.
                    intentIntegrator.setCaptureActivity(ScanActivity.class);
                    intentIntegrator.initiateScan();
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.video_tv:
                // Asks a listener on the event bus to switch the pager to index 1 instead of
                // opening a screen here.
                mRxManager.post("viewPage", 1);
                break;
            case R.id.dance_tv://歌单广场
                UiManager.switcher(mContext, SongSquareActivity.class);
                break;
            case R.id.newMusic_tv://新歌
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.people_tv://歌手
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, SingerMoreActivity.class);
                break;
            case R.id.music_recommend_tv://推荐
                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.accompaniment_tv://伴奏
                map = new HashMap();
                map.put("type", 3);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.dance_recommend_tv://舞曲推荐
                map = new HashMap();
                map.put("type", 5);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
        }
    }

    /**
     * Rebuilds the five shortcut entries from scratch, so calling it twice does not duplicate
     * them.
     */
    private void initFuncRecycList() {
        listFunction.clear();
        // Ids 1 to 5 are the keys that setFuncRecycList switches on; two labels come from string
        // resources and three are fixed text.
        listFunction.add(new ImageBean(1, getString(R.string.xh), R.drawable.top2));
        listFunction.add(new ImageBean(2, getString(R.string.gdd), R.drawable.top6));
        listFunction.add(new ImageBean(3, "新歌榜", R.drawable.top7));
        listFunction.add(new ImageBean(4, "舞曲榜", R.drawable.top8));
        listFunction.add(new ImageBean(5, "华语榜", R.drawable.top9));

        setFuncRecycList();
    }

    private void setFuncRecycList() {
        // Five columns match the five entries, so the shortcuts fill one row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        RecommendTopAdapter recommendTopAdapter = new RecommendTopAdapter(mContext, listFunction, 1);
        recycler.setAdapter(recommendTopAdapter);
        recommendTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is looked up from listFunction at the tapped position, so reordering entries
            // keeps each one's destination.
            int id = listFunction.get(position).getId();
            switch (id) {
                // Id 1 needs login and falls back to the login screen; ids 3, 4 and 5 open the
                // rank screen with type 1, 2 and 3.
                case 1:
                    if (UserUtil.isLogin()) {
                        UiManager.switcher(mContext, MyLoveActivity.class);
                    } else {
                        UiManager.switcher(mContext, LoginActivity.class);
                    }
                    break;
                case 2:
                    UiManager.switcher(mContext, SongSquareActivity.class);
                    break;
                case 3:
                    map = new HashMap();
                    map.put("type", 1);
                    UiManager.switcher(mContext, map, MusicRankActivity.class);
                    break;
                case 4:
                    map = new HashMap();
                    map.put("type", 2);
                    UiManager.switcher(mContext, map, MusicRankActivity.class);
                    break;
                case 5:
                    map = new HashMap();
                    map.put("type", 3);
                    UiManager.switcher(mContext, map, MusicRankActivity.class);
                    break;
            }
        });
    }

    /**
     * Builds each section's adapter over its backing list, sets its layout and spacing, and wires
     * its tap handlers; also requests the two banner ads.
     */
    private void initData() {

        // Spacing in pixels for the item decorations: 15dp and 20dp are passed as the gap values.
        int dp15 = ScreenUtil.dp2px(mContext, 15);
        int dp20 = ScreenUtil.dp2px(mContext, 20);
        adapter1 = new NewSongAdapter(mContext, list1, 1);
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridItemDecoration(3, dp15, dp20, false));
        recycler1.setAdapter(adapter1);
        // New-song tap: the whole section becomes the play queue with the tapped index as the
        // start position.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list1.size(); i++) {
                NewSongsBean bean = list1.get(i);
                MusicInfo info = new MusicInfo();
                info.songId = bean.getId();
                // Missing text fields become empty strings, so the service never receives null for
                // them.
                info.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                info.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                info.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                info.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                // A duration that is present but not numeric makes Long.parseLong throw; an absent
                // one becomes 0.
                info.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                info.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                info.islocal = false;
                info.type = 1;
                musicInfos.add(info);
            }
            // The queue and start position go to the service first; setChangePlayList then
            // receives a fixed code of 100.
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);

            // Unlike the other song sections, this path does not call play(); it passes the url,
            // position and song id to the player screen, with songId narrowed to int.
            map = new HashMap();
            map.put("type", 2);
            map.put("url", musicInfos.get(position).data);
            map.put("position", position);
            map.put("id", (int) musicInfos.get(position).songId);
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });

        adapter2 = new SongSheetAdapter(mContext, list2, 2);
        recycler2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler2.addItemDecoration(new GridItemDecoration(3, dp15, dp20, false));
        recycler2.setAdapter(adapter2);
        // Song sheet tap opens the list screen with type 4 and the sheet id, so the target loads
        // that sheet's songs.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                map = new HashMap();
                map.put("type", 4);
                map.put("id", list2.get(position).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
            }
        });

        adapter3 = new SongInfoAdapter(mContext, list3, 1);
        recycler3.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler3.addItemDecoration(new GridItemDecoration(3, dp15, dp20, false));
        recycler3.setAdapter(adapter3);
        // Same queue building as the new-song section, but lyrics come from getLrc, and playback
        // starts through play() before the player screen opens with no extras.
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list3.size(); i++) {
                SongsInfoBean bean = list3.get(i);
                MusicInfo info = new MusicInfo();
                info.songId = bean.getId();
                info.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                info.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                info.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                info.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                info.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                info.lrc = !StringUtil.isNullOrEmpty(bean.getLrc()) ? bean.getLrc() : "";
                info.islocal = false;
                info.type = 1;
                musicInfos.add(info);
            }
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });


        // Accompaniment items show as a vertical list with 15dp spacing.
        adapter4 = new AccompanyInfoAdapter(mContext, list4, 1);
        recycler4.setLayoutManager(new LinearLayoutManager(mContext));
        recycler4.addItemDecoration(new LinearItemDecoration(dp15, dp15, false, LinearLayoutManager.VERTICAL));
        recycler4.setAdapter(adapter4);
        adapter4.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list4.size(); i++) {
                AccompanyInfoBean bean = list4.get(i);
                MusicInfo info = new MusicInfo();
                info.songId = bean.getId();
                info.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                info.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                info.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                info.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                info.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                info.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                info.islocal = false;
                info.type = 1;
                musicInfos.add(info);
            }
            // The service receives the whole accompaniment list as the queue, starting at the
            // tapped index.
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more icon inside a row opens the share popup, in mode 1 with the
                // accompaniment bean itself.
                if (view.getId() == R.id.more_iv) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new SharePop(getActivity(), 1, list4.get(position))).show();
                }
            }
        });


        adapter5 = new VideoInfoAdapter(mContext, list5);
        recycler5.setLayoutManager(new LinearLayoutManager(mContext));
        recycler5.addItemDecoration(new LinearItemDecoration(dp15, dp15, false, LinearLayoutManager.VERTICAL));
        recycler5.setAdapter(adapter5);
        // A local map shadows the field here; the video id and an mType of 2 go to the detail
        // screen.
        adapter5.setOnItemClickListener((adapter, view, position) -> {
            Map map = new HashMap();
            map.put("id", list5.get(position).getId());
            map.put("mType", 2);
            UiManager.switcher(mContext, map, VideoDetailActivity.class);
        });
        adapter5.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The share popup for videos takes a VideoDetailBean, so the list item's id,
                // video, cover and name are copied into a new one and passed with mode 2.
                if (view.getId() == R.id.more_iv) {
                    VideoBean bean = list5.get(position);
                    VideoDetailBean video = new VideoDetailBean();
                    video.setId(bean.getId());
                    video.setVideo(bean.getVideo());
                    video.setCover(bean.getCover());
                    video.setName(bean.getName());
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new SharePop(getActivity(), 2, video)).show();

                }
            }
        });


        // Grid of the first three musicians; it shares fouclist with the vertical list, and the
        // last argument picks this adapter's mode, 0 here.
        adapter6 = new MusicianInfoAdapter(mContext, list6, fouclist, 0);
        recycler6.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A vertical spacing of 0 keeps the three musician cards in a tight row.
        recycler6.addItemDecoration(new GridItemDecoration(3, dp15, 0, false));
        recycler6.setAdapter(adapter6);
        adapter6.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The follow button needs login; with a user, the musician uid is sent as a string
                // to addfocus.
                if (view.getId() == R.id.sel_tv) {
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    addfocus(list6.get(position).getUid() + "");
                }
            }
        });
        adapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on the card opens the singer detail screen by uid.
                map = new HashMap();
                map.put("id", list6.get(position).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });


        // Vertical list for musicians beyond the first three, using the same adapter class in mode
        // 1.
        adapter6_2 = new MusicianInfoAdapter(mContext, list6_2, fouclist, 1);
        recycler6_2.setLayoutManager(new LinearLayoutManager(mContext));
        recycler6_2.addItemDecoration(new LinearItemDecoration(dp15, dp20, false, LinearLayoutManager.VERTICAL));
        recycler6_2.setAdapter(adapter6_2);
        adapter6_2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same follow rule as the grid: login first, then addfocus with this row's uid.
                if (view.getId() == R.id.sel_tv) {
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    addfocus(list6_2.get(position).getUid() + "");
                }
            }
        });
        adapter6_2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                map = new HashMap();
                map.put("id", list6_2.get(position).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });

        adapter7 = new SongInfoAdapter(mContext, list7, 1);
        recycler7.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler7.addItemDecoration(new GridItemDecoration(3, dp15, dp20, false));
        recycler7.setAdapter(adapter7);
        // Dance section: same queue building and playback path as the songs section above.
        adapter7.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list7.size(); i++) {
                SongsInfoBean bean = list7.get(i);
                MusicInfo info = new MusicInfo();
                info.songId = bean.getId();
                info.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                info.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                info.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                info.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                info.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                info.lrc = !StringUtil.isNullOrEmpty(bean.getLrc()) ? bean.getLrc() : "";
                info.islocal = false;
                info.type = 1;
                musicInfos.add(info);
            }
            // The dance list becomes the whole queue, starting at the tapped index.
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });

        // Requests banner ads into the gg1 and gg2 containers with the same slot id; the load
        // callbacks only defer to the adapter's default handling.
        AdClient adClient = new AdClient(getActivity());
        adClient.requestBannerAd(gg1, "10562",new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }
        });
        adClient.requestBannerAd(gg2, "10562",new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }
        });

    }

    /**
     * Starts playback indirectly by posting a what-123 message with the song's url and queue
     * position to the fragment's handler, where handleMsg starts PlayerService.
     */
    public void play(MusicInfo song, int position) {
        Message msg = new Message();
        msg.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", song.data);
        bundle.putInt("position", position);
        msg.setData(bundle);
        // sendMessage queues the message instead of running it now, so the service starts after
        // the current click handler returns.
        handler.sendMessage(msg);
    }

    /**
     * Ad containers used in initData; ButterKnife binds them whatever their place among the
     * fields.
     */
    @BindView(R.id.gg1)
    LinearLayout gg1;
    @BindView(R.id.gg2)
    LinearLayout gg2;

    /**
     * Loads the discover payload: without a login it sends no_check false, with a login it sends
     * the user token; the reply arrives with arg1 2031.
     */
    private void getData() {
        Map params = new HashMap();
        if (!UserUtil.isLogin()) {
            params.put("no_check", false);
        } else {
            params.put("token", UserUtil.getUserToken());
        }
        // The host context is cast to BaseActivity, so this fragment must sit in one, or the cast
        // throws.
        UserApi.postMethod(handler, mContext, 2031, 2031, params, "https://api.example/api/discover/discoverMusic", (BaseActivity) mContext);
    }

    /**
     * Sends a follow request for one musician uid and shows progress, which the 2019 reply hides
     * before triggering a discover reload.
     */
    private void addfocus(String uid) {
        showProgress("");
        Map params = new HashMap();
        params.put("id", uid);
        UserApi.postMethod(handler, mContext, 2019, 2019, params, "https://api.example/api/home/follow", (BaseActivity) mContext);
    }

    /**
     * Requests the "top" video category once; its 2029 reply fills list5 and the video section.
     */
    private void getVideo() {
        Map params = new HashMap();
        params.put("type", "top");
        UserApi.postMethod(handler, mContext, 2029, 2029, params, "https://api.example/api/video/videoCate", (BaseActivity) mContext);
    }

}
