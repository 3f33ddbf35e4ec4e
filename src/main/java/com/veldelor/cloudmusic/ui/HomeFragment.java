/*
 * Builds the home discover screen: a shortcut grid, two banners, song, sheet, accompaniment, video
 * and musician sections, and two ad slots, each section a RecyclerView backed by its own list.
 * onInitView first creates every adapter and click handler, then requests the discover data and
 * the video list. Replies come back through handleMsg, which refills the lists in place, notifies
 * the adapters and swaps in banner images. Song taps build a MusicInfo queue from the whole
 * section, hand it to the PlayerService singleton and open the player screen; follow taps post to
 * the server and then reload the whole page.
 */
package com.veldelor.cloudmusic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.ImageBean;
import com.veldelor.cloudmusic.model.MyLoveTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.AccompanyInfoBean;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.model.find.NewSongsBean;
import com.veldelor.cloudmusic.model.find.SongSheetBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.MusicRankActivity;
import com.veldelor.cloudmusic.ui.home.MyLoveActivity;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.ScanActivity;
import com.veldelor.cloudmusic.ui.home.SearchActivity;
import com.veldelor.cloudmusic.ui.home.SearchLyricActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.SingerMoreActivity;
import com.veldelor.cloudmusic.ui.home.SongSquareActivity;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.MusicianInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.NewSongAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.SongInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.VideoInfoAdapter;
import com.veldelor.cloudmusic.ui.home.fragment.Fragment1;
import com.veldelor.cloudmusic.ui.home.fragment.Fragment2;
import com.veldelor.cloudmusic.ui.home.fragment.Fragment3;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.SingerCertificationActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.GridItemDecoration;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;
import com.veldelor.executor.model.MusicInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bound views and data fields pair up by number: recyclerN shows listN through adapterN, and
 * recycler6_2 shows list6_2 through adapter6_2.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.search_fl)
    FrameLayout search_fl;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.newMusic_tv)
    TextView newMusicTv;
    @BindView(R.id.dance_recommend_tv)
    TextView danceRecommendTv;
    @BindView(R.id.people_tv)
    TextView peopleTv;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.accompaniment_tv)
    TextView accompanimentTv;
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
    @BindView(R.id.recycler7)
    RecyclerView recycler7;
    @BindView(R.id.no_banner_cv)
    CardView noBannerCv;
    @BindView(R.id.no_banner_iv)
    ImageView noBannerIv;
    @BindView(R.id.gg1)
    LinearLayout gg1;
    @BindView(R.id.gg2)
    LinearLayout gg2;
    Unbinder unbinder;
    /**
     * The adapters keep these list objects, so replies clear and refill them in place; assigning a
     * new list to a field would leave its adapter showing the old one.
     */
    private List<NewSongsBean> list1 = new ArrayList<>();
    private List<SongSheetBean> list2 = new ArrayList<>();
    private List<SongsInfoBean> list3 = new ArrayList<>();
    private List<AccompanyInfoBean> list4 = new ArrayList<>();
    private List<VideoBean> list5 = new ArrayList<>();
    private List<MusicianInfoBean> list6 = new ArrayList<>();
    /**
     * Holds the musicians from the fourth one on, shown in the vertical list under the
     * three-column musician grid.
     */
    private List<MusicianInfoBean> list6_2 = new ArrayList<>();
    private List<SongsInfoBean> list7 = new ArrayList<>();
    /**
     * Passed to both musician adapters as one shared list, so a single refill in handleMsg updates
     * the follow state in the grid and in the list together.
     */
    private List<Integer> fouclist = new ArrayList<>();
    private NewSongAdapter adapter1;
    private SongSheetAdapter adapter2;
    private SongInfoAdapter adapter3;
    private AccompanyInfoAdapter adapter4;
    private VideoInfoAdapter adapter5;
    private MusicianInfoAdapter adapter6;
    private MusicianInfoAdapter adapter6_2;
    private SongInfoAdapter adapter7;
    /**
     * Entries of the shortcut grid; clicks route on each entry's id, not on its index.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();
    Fragment1 fragment1 = new Fragment1();
    Fragment2 fragment2 = new Fragment2();
    Fragment3 fragment3 = new Fragment3();
    /**
     * Rebuilt from the tapped section on every song tap and handed to playerService; it holds the
     * last queue built.
     */
    List<MusicInfo> musicInfos;
    /**
     * Latest decoded discover reply; it stays from the previous reply when a new one fails to
     * decode.
     */
    FindTopBean findTopBean;
    private PlayerService playerService;
    /**
     * Extras map shared by most click handlers; each handler assigns a new HashMap first, so keys
     * from an earlier tap never reach the next screen.
     */
    private Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_home;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Same instance that song taps later fill through setMp3Infos, so it must be set before
        // any adapter click can fire.
        playerService = PlayerService.getInstance();
        // initData must run before getData, because handleMsg calls notifyDataSetChanged on every
        // adapter and would fail on any adapter still null.
        initFuncRecycList();
        initData();
        setBanner();
        // Only pull-down refresh is offered; handleMsg still calls finishLoadMore, which does
        // nothing when no load is running.
        refreshLayout.setEnableLoadMore(false);
        // A pull reloads only the discover data; the video list from getVideo is not requested
        // again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();

        });
        getData();
        getVideo();
        // Two bus events, "resrsh" and "refresh", both reload the discover data, so posting either
        // one from elsewhere updates this screen.
        mRxManager.on("resrsh", o -> {
            getData();
        });
        mRxManager.on("refresh", o -> {
            getData();
        });

    }

    /**
     * The banners are given these list objects through setImages; handleMsg clears them and puts
     * in the server image before restarting the banner.
     */
    private ArrayList<String> banner1List = new ArrayList<>();
    private ArrayList<String> banner2List = new ArrayList<>();

    /**
     * Starts both banners with two entries each, each with its own drawable passed to
     * GlideImageLoaderBanner, and does nothing on a banner tap.
     */
    private void setBanner() {
        //假数据，加载本地图片
        banner1List.add("");
        banner1List.add("");
        banner2List.add("");
        banner2List.add("");
        //设置图片加载器
        banner1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner)).setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(position -> {
        })
                .setImages(banner1List).start();
        banner2.setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setImageLoader(new GlideImageLoaderBanner(true, R.drawable.home_banner)).setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(position -> {
        })
                .setImages(banner2List).start();
        // Shows both banners and hides the no-banner card and image every time, whether or not
        // server images have arrived yet.
        banner1.setVisibility(View.VISIBLE);
        banner2.setVisibility(View.VISIBLE);
        noBannerCv.setVisibility(View.GONE);
        noBannerIv.setVisibility(View.GONE);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS://成功
                hideProgress();
                // Every success reply is cast to NewsResponse before arg1 is checked, so each
                // request handled here must deliver one.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_FIND:
                        // Both refresh states are finished so the pull-down indicator stops as
                        // soon as the reply is in.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Converts the reply's data map to FindTopBean; when this gives null,
                        // every list and banner keeps what it showed before.
                        findTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), FindTopBean.class);
                        if (findTopBean != null) {
                            // Every section list except list5 is emptied, so a section missing
                            // from the reply is shown empty rather than with stale items.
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
                            if (findTopBean.getMusician_info() != null && findTopBean.getMusician_info().size() > 0) {
                                // the first three musicians go to the grid, the rest to the list below it
                                if (findTopBean.getMusician_info().size() > 3) {
                                    list6.add(findTopBean.getMusician_info().get(0));
                                    list6.add(findTopBean.getMusician_info().get(1));
                                    list6.add(findTopBean.getMusician_info().get(2));
                                    for (int i = 3; i < findTopBean.getMusician_info().size(); i++) {
                                        list6_2.add(findTopBean.getMusician_info().get(i));
                                    }
                                    recycler6_2.setVisibility(View.VISIBLE);
                                } else {
                                    recycler6_2.setVisibility(View.GONE);
                                    list6.addAll(findTopBean.getMusician_info());
                                }
                            }
                            // Integers the musician adapters compare against to mark musicians as
                            // followed.
                            if (findTopBean.getFollow_info() != null && findTopBean.getFollow_info().size() > 0) {
                                fouclist.addAll(findTopBean.getFollow_info());
                            }
                            if (findTopBean.getDance_info() != null && findTopBean.getDance_info().size() > 0) {
                                list7.addAll(findTopBean.getDance_info());
                            }
                            // All lists are refilled before any adapter is notified, so each
                            // section redraws once with complete data.
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                            adapter4.notifyDataSetChanged();
                            adapter6.notifyDataSetChanged();
                            adapter6_2.notifyDataSetChanged();
                            adapter7.notifyDataSetChanged();
                            // A banner is replaced only when the reply names its image; it then
                            // shows that single image, and the other banner keeps what it had.
                            if (findTopBean.getBanner_info() != null) {
                                if (findTopBean.getBanner_info().getTop() != null) {
                                    banner1List.clear();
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
                    case HandlerCode.ADD_FOCUS:
                        // After a follow, the whole discover page is requested again so fouclist,
                        // and with it both musician sections, shows the new follow state.
                        showMessage(response.getMsg());
                        getData();
                        break;
                    case HandlerCode.GET_VIDEO:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        MyLoveTopBean myLoveTopBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MyLoveTopBean.class);
                        // A reply with videos replaces list5. getVideo is called only from
                        // onInitView, so this runs once per view.
                        if (myLoveTopBean != null && myLoveTopBean.getSheet_info() != null && myLoveTopBean.getSheet_info().size() > 0) {
                            list5.clear();
                            list5.addAll(myLoveTopBean.getSheet_info());
                        }
                        // Notified even when the reply had no videos, in which case list5 still
                        // holds the earlier videos.
                        adapter5.notifyDataSetChanged();
                        break;
                }
                break;
            case HandlerCode.FAIL://失败
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.GET_FIND:
                        // The error text is shown only when obj is a NewsResponse; any other
                        // object throws ClassCastException, which the catch absorbs, and the
                        // refresh is still finished below.
                        if (msg.obj != null) {
                            try {
                                NewsResponse response1 = (NewsResponse) msg.obj;
                                showMessage(response1.getMsg());
                            } catch (Exception e) {

                            }
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                    // Follow failures only show the server message; the progress shown by addfocus
                    // was already hidden above.
                    case HandlerCode.ADD_FOCUS:
                        try {
                            NewsResponse response1 = (NewsResponse) msg.obj;
                            showMessage(response1.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            // Sent only by play(); the bundle carries the url and queue position that play()
            // packed.
            case 123:
                // hand the chosen track over to the player service
                Bundle b = msg.getData();
                String path = b.getString("url");
                int position = b.getInt("position");
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                // setClass makes the intent explicit, so it starts PlayerService itself; the
                // action string rides along with it.
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", path);
                intent.putExtra("position", position);
                // The MSG extra set to PLAY_MSG is what asks the service to play, using url and
                // position.
                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(intent);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; binding must follow so the @BindView fields point
        // into this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are no longer valid, so nothing may touch them once the
        // view is destroyed.
        unbinder.unbind();
    }

    /**
     * Header taps open list screens by type: new music 1, recommended music 2, accompaniment 3 and
     * dance recommend 5 go to NewSongMoreActivity, and people 0 goes to SingerMoreActivity.
     */
    @OnClick({R.id.saomiao_iv, R.id.search_fl, R.id.newMusic_tv, R.id.music_recommend_tv, R.id.dance_recommend_tv, R.id.people_tv, R.id.accompaniment_tv, R.id.video_tv, R.id.dance_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saomiao_iv:
                // Scanning needs a logged-in user; otherwise the login screen opens instead and no
                // scan starts.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // Starts the ZXing scanner for QR codes only, on camera 0, with a beep, using
                // ScanActivity as the capture screen; the result goes to the hosting activity, not
                // to this fragment.
                new IntentIntegrator(getActivity())
                        .setDesiredBarcodeFormats("QR_CODE")
                        .setCameraId(0)
                        .setBeepEnabled(true)
                        .setCaptureActivity(ScanActivity.class)
                        .initiateScan();

                break;
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.newMusic_tv:
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.music_recommend_tv:
                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.dance_recommend_tv:
                map = new HashMap();
                map.put("type", 5);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.people_tv:
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, SingerMoreActivity.class);
                break;
            case R.id.accompaniment_tv:
                map = new HashMap();
                map.put("type", 3);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.video_tv:
                // Does not open a screen; it posts "viewPage" with 1 on the bus for whoever
                // switches pages.
                mRxManager.post("viewPage", 1);
                break;
            case R.id.dance_tv:
                UiManager.switcher(mContext, SongSquareActivity.class);

                break;
        }
    }

    /**
     * Fills eight entries with ids 1 to 8; the labels come from string resources or from literals.
     */
    private void initFuncRecycList() {
        listFunction.clear();
        listFunction.add(new ImageBean(1, getString(R.string.xh), R.drawable.top2));
        listFunction.add(new ImageBean(2, getString(R.string.gdd), R.drawable.top6));
        listFunction.add(new ImageBean(3, "新歌榜", R.drawable.top7));
        listFunction.add(new ImageBean(4, "舞曲榜", R.drawable.top8));
        listFunction.add(new ImageBean(5, "华语榜", R.drawable.top9));
        listFunction.add(new ImageBean(6, "我要创作", R.drawable.renzheng));
        listFunction.add(new ImageBean(7, "歌词搜索", R.drawable.gecisou));
        listFunction.add(new ImageBean(8, "乐器演奏", R.drawable.yueqi));
        setFuncRecycList();
    }

    private void setFuncRecycList() {
        // Five columns with eight entries gives two rows, five on top and three below.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        RecommendTopAdapter commonAdapter = new RecommendTopAdapter(mContext, listFunction, 1);
        recycler.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routing on getId() keeps each entry's target when the list order changes.
            switch (listFunction.get(position).getId()) {
                case 1:
                    // Only entry 1 needs a login; the other entries open their screens directly.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    UiManager.switcher(mContext, MyLoveActivity.class);
                    break;
                case 2:
                    UiManager.switcher(mContext, SongSquareActivity.class);
                    break;
                case 3:
                    // Entries 3, 4 and 5 open MusicRankActivity with type 1, 2 and 3.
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
                case 6:
                    map = new HashMap();
                    map.put("type", 4);
                    UiManager.switcher(mContext, map, SingerCertificationActivity.class);
                    break;
                case 7:
                    map = new HashMap();
                    map.put("type", 5);
                    UiManager.switcher(mContext, map, SearchLyricActivity.class);
                    break;
                case 8:
                    map = new HashMap();
                    map.put("type", 6);
                    UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                    break;
            }
        });
    }

    /**
     * Creates each section's adapter, layout manager, spacing and click handlers; it only wires
     * views, and the data arrives later through handleMsg.
     */
    private void initData() {
        // Spacing in pixels for 15dp and 20dp; at density 2 these are 30 and 40.
        int width = ScreenUtil.dp2px(mContext, 15);
        int height = ScreenUtil.dp2px(mContext, 20);
        adapter1 = new NewSongAdapter(mContext, list1, 1);
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridItemDecoration(3, width, height, false));
        recycler1.setAdapter(adapter1);
        // The queue is built from all of list1, so the tapped position is also the index of the
        // chosen track in musicInfos.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list1.size(); i++) {
                NewSongsBean bean = list1.get(i);
                MusicInfo entity = new MusicInfo();
                entity.songId = bean.getId();
                // Null or empty fields become "" or 0; a duration that is not a whole number makes
                // Long.parseLong throw NumberFormatException, which ends the tap.
                entity.data = (StringUtil.isNullOrEmpty(bean.getMusic())) ? "" : bean.getMusic();
                entity.header = (StringUtil.isNullOrEmpty(bean.getImg())) ? "" : bean.getImg();
                entity.musicName = (StringUtil.isNullOrEmpty(bean.getName())) ? "" : bean.getName();
                entity.artist = (StringUtil.isNullOrEmpty(bean.getSinger())) ? "" : bean.getSinger();
                entity.duration = (StringUtil.isNullOrEmpty(bean.getDuration())) ? 0 : Long.parseLong(bean.getDuration());
                entity.lrc = (StringUtil.isNullOrEmpty(bean.getLyric())) ? "" : bean.getLyric();
                entity.islocal = false;
                entity.type = 1;
                musicInfos.add(entity);
            }
            // The queue and start index go to the service before the player screen opens.
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            map = new HashMap();
            // Unlike the other song sections, this one does not call play(); it passes type 2,
            // url, position and the song id, narrowed to int, to PlayMusicActivity.
            map.put("type", 2);
            map.put("url", musicInfos.get(position).data);
            map.put("position", position);
            map.put("id", (int) musicInfos.get(position).songId);
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        adapter2 = new SongSheetAdapter(mContext, list2, 2);
        recycler2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler2.addItemDecoration(new GridItemDecoration(3, width, height, false));
        recycler2.setAdapter(adapter2);
        // A sheet tap opens NewSongMoreActivity with type 4, a fixed title and the sheet id.
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                map = new HashMap();
                map.put("type", 4);
                map.put("title", "歌单");
                map.put("id", list2.get(position).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
            }
        });
        adapter3 = new SongInfoAdapter(mContext, list3, 1);
        recycler3.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler3.addItemDecoration(new GridItemDecoration(3, width, height, false));
        recycler3.setAdapter(adapter3);
        // Same queue building as the new-songs section, but lyrics come from getLrc; play() starts
        // the service and the player opens with an empty map.
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list3.size(); i++) {
                SongsInfoBean bean = list3.get(i);
                MusicInfo entity = new MusicInfo();
                entity.songId = bean.getId();
                entity.data = (StringUtil.isNullOrEmpty(bean.getMusic())) ? "" : bean.getMusic();
                entity.header = (StringUtil.isNullOrEmpty(bean.getImg())) ? "" : bean.getImg();
                entity.musicName = (StringUtil.isNullOrEmpty(bean.getName())) ? "" : bean.getName();
                entity.artist = (StringUtil.isNullOrEmpty(bean.getSinger())) ? "" : bean.getSinger();
                entity.duration = (StringUtil.isNullOrEmpty(bean.getDuration())) ? 0 : Long.parseLong(bean.getDuration());
                entity.lrc = (StringUtil.isNullOrEmpty(bean.getLrc())) ? "" : bean.getLrc();
                entity.islocal = false;
                entity.type = 1;
                musicInfos.add(entity);
            }
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        adapter4 = new AccompanyInfoAdapter(mContext, list4, 1);
        recycler4.setLayoutManager(new LinearLayoutManager(mContext));
        // Single-column list with the 15dp spacing used for both values.
        recycler4.addItemDecoration(new LinearItemDecoration(width, width, false, LinearLayoutManager.VERTICAL));
        recycler4.setAdapter(adapter4);
        adapter4.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list4.size(); i++) {
                AccompanyInfoBean bean = list4.get(i);
                MusicInfo entity = new MusicInfo();
                entity.songId = bean.getId();
                entity.data = (StringUtil.isNullOrEmpty(bean.getMusic())) ? "" : bean.getMusic();
                entity.header = (StringUtil.isNullOrEmpty(bean.getImg())) ? "" : bean.getImg();
                entity.musicName = (StringUtil.isNullOrEmpty(bean.getName())) ? "" : bean.getName();
                entity.artist = (StringUtil.isNullOrEmpty(bean.getSinger())) ? "" : bean.getSinger();
                entity.duration = (StringUtil.isNullOrEmpty(bean.getDuration())) ? 0 : Long.parseLong(bean.getDuration());
                entity.lrc = (StringUtil.isNullOrEmpty(bean.getLyric())) ? "" : bean.getLyric();
                entity.islocal = false;
                entity.type = 1;
                musicInfos.add(entity);
            }
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        // The more button opens a bottom share popup in mode 1 with the tapped accompaniment bean.
        adapter4.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(getActivity(), 1, list4.get(position)))
                            .show();
                    break;
            }
        });
        adapter5 = new VideoInfoAdapter(mContext, list5);
        recycler5.setLayoutManager(new LinearLayoutManager(mContext));
        recycler5.addItemDecoration(new LinearItemDecoration(width, width, false, LinearLayoutManager.VERTICAL));
        recycler5.setAdapter(adapter5);
        adapter5.setOnItemClickListener((adapter, view, position) -> {
            // This local map shadows the shared field, so a video tap leaves the field untouched.
            Map<String, Object> map = new HashMap<>();
            map.put("id", list5.get(position).getId());
            map.put("mType", 2);
            UiManager.switcher(mContext, map, VideoDetailActivity.class);
        });
        // The share popup in mode 2 takes a VideoDetailBean, so id, video, cover and name are
        // copied over from the list item.
        adapter5.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    VideoBean videoBean1 = list5.get(position);
                    VideoDetailBean bean = new VideoDetailBean();
                    bean.setId(videoBean1.getId());
                    bean.setVideo(videoBean1.getVideo());
                    bean.setCover(videoBean1.getCover());
                    bean.setName(videoBean1.getName());
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(getActivity(), 2, bean))
                            .show();
                    break;
            }
        });
        // Grid form of the musician adapter, mode 0, with zero vertical spacing; the list below
        // uses mode 1.
        adapter6 = new MusicianInfoAdapter(mContext, list6, fouclist, 0);
        recycler6.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler6.addItemDecoration(new GridItemDecoration(3, width, 0, false));
        recycler6.setAdapter(adapter6);
        // sel_tv is the follow button; it needs a login and sends the musician's uid as a string
        // to addfocus.
        adapter6.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.sel_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    addfocus(list6.get(position).getUid() + "");
                    break;
            }
        });
        adapter6.setOnItemClickListener((adapter, view, position) -> {
            map = new HashMap();
            map.put("id", list6.get(position).getUid());
            UiManager.switcher(mContext, map, SingerDetailActivity.class);
        });
        adapter6_2 = new MusicianInfoAdapter(mContext, list6_2, fouclist, 1);
        recycler6_2.setLayoutManager(new LinearLayoutManager(mContext));
        recycler6_2.addItemDecoration(new LinearItemDecoration(width, height, false, LinearLayoutManager.VERTICAL));
        recycler6_2.setAdapter(adapter6_2);
        adapter6_2.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.sel_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    addfocus(list6_2.get(position).getUid() + "");
                    break;
            }
        });
        adapter6_2.setOnItemClickListener((adapter, view, position) -> {
            map = new HashMap();
            map.put("id", list6_2.get(position).getUid());
            UiManager.switcher(mContext, map, SingerDetailActivity.class);
        });
        // Wired like the song section on recycler3, reading list7.
        adapter7 = new SongInfoAdapter(mContext, list7, 1);
        recycler7.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler7.addItemDecoration(new GridItemDecoration(3, width, height, false));
        recycler7.setAdapter(adapter7);
        adapter7.setOnItemClickListener((adapter, view, position) -> {
            musicInfos = new ArrayList<>();
            musicInfos.clear();
            for (int i = 0; i < list7.size(); i++) {
                SongsInfoBean bean = list7.get(i);
                MusicInfo entity = new MusicInfo();
                entity.songId = bean.getId();
                entity.data = (StringUtil.isNullOrEmpty(bean.getMusic())) ? "" : bean.getMusic();
                entity.header = (StringUtil.isNullOrEmpty(bean.getImg())) ? "" : bean.getImg();
                entity.musicName = (StringUtil.isNullOrEmpty(bean.getName())) ? "" : bean.getName();
                entity.artist = (StringUtil.isNullOrEmpty(bean.getSinger())) ? "" : bean.getSinger();
                entity.duration = (StringUtil.isNullOrEmpty(bean.getDuration())) ? 0 : Long.parseLong(bean.getDuration());
                entity.lrc = (StringUtil.isNullOrEmpty(bean.getLrc())) ? "" : bean.getLrc();
                entity.islocal = false;
                entity.type = 1;
                musicInfos.add(entity);
            }
            playerService.setMp3Infos(musicInfos, position);
            playerService.setChangePlayList(100);
            play(musicInfos.get(position), position);
            map = new HashMap();
            UiManager.switcher(mContext, map, PlayMusicActivity.class);
        });
        // Requests banner ads into the gg1 and gg2 containers; the load callbacks only call the
        // base implementation.
        AdClient adClient = new AdClient(getActivity());
        adClient.requestBannerAd(gg1, "YOUR_AD_SLOT_ID", new AdLoadAdapter() {

            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }
        });
        adClient.requestBannerAd(gg2, "YOUR_AD_SLOT_ID", new AdLoadAdapter() {

            @Override
            public void onAdLoad(SSPAd ad) {
                super.onAdLoad(ad);
            }
        });
    }

    /**
     * Sends the request through handler instead of starting the service here; handleMsg case 123
     * builds and sends the service intent.
     */
    public void play(MusicInfo musicInfo, int position) {
        Message message = new Message();
        message.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", musicInfo.data);
        bundle.putInt("position", position);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Fetches the discover page; the reply is handled in handleMsg under GET_FIND.
     */
    private void getData() {
        Map<String, Object> map = new HashMap();
        // A logged-in user sends the token; otherwise the map carries only no_check set to false.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_FIND, HandlerCode.GET_FIND, map,
                "https://music.example/api/discover/discoverMusic", (BaseActivity) mContext);
    }

    /**
     * Shows a progress indicator that handleMsg hides on both success and failure; success then
     * reloads the page.
     */
    private void addfocus(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map,
                "https://music.example/api/home/follow", (BaseActivity) mContext);
    }

    /**
     * This asks for the "top" video category. The reply, code 2029, replaces list5.
     */
    private void getVideo() {
        Map<String, Object> map = new HashMap();
        map.put("type", "top");
        UserApi.postMethod(handler, mContext, HandlerCode.GET_VIDEO, HandlerCode.GET_VIDEO, map,
                "https://music.example/api/video/videoCate", (BaseActivity) mContext);
    }
}
