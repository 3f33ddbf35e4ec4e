/*
 * Shows a list of accompaniment tracks under a banner header, filled from a server request whose
 * result comes back as a handler message. getData posts the request, and handleMsg parses the
 * response into a FindMoreTopBean. On success it replaces the rows on page 1 or appends them
 * otherwise, updates the banner and switches between the list and the no-data layout. Tapping a
 * row turns the rows into MusicInfo entries, gives them to the shared PlayerService as its queue,
 * starts playback of that row and opens the player screen. The more button opens a bottom popup
 * with the row copied into a SongsInfoBean.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.LunBoBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.veldelor.cloudmusic.model.find.FindMoreTopBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.executor.model.MusicInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//伴奏

public class Fragment3 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    Unbinder unbinder;
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<AccompanyMoreInfoBean> list = new ArrayList<>();

    private AccompanyMoreAdapter adapter;
    private int first = 0;
    /**
     * Page of the next request, where 1 means reload from scratch.
     */
    private int pageIndex = 1;
    private Banner banner;
    /**
     * Banner image addresses from the latest response that carried any. A response without banner
     * data leaves them unchanged.
     */
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // arg1 carries the request code that getData passes, so both branches act only on the
        // accompaniment request.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // A failure may carry a response with a server message. A failed cast is caught so
                // the list cleanup below still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    }catch (Exception e){
                    }

                }

                if (msg.arg1 == HandlerCode.GET_ACCOMPANY) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undoes the page step taken before the request. A failed page 3 sets
                    // pageIndex back to 2, while page 1 stays at 1.
                    if (pageIndex > 1) pageIndex--;
                    adapter.notifyDataSetChanged();
                    // Rows already loaded stay visible, and only an empty list shows the no-data
                    // layout.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                      listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_ACCOMPANY) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The data object arrives as a generic map and is converted to the typed bean
                    // through GsonUtil.
                    FindMoreTopBean bean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), FindMoreTopBean.class);
                    // Page 1 replaces the rows. musicInfos is dropped so the next tap rebuilds the
                    // player queue from the new rows instead of reusing the old queue.
                    if (pageIndex ==1){
                        list.clear();
                        musicInfos = null;
                        adapter.notifyDataSetChanged();
                    }
                    if (bean != null) {
                        if (bean.getAccompany_info() != null && bean.getAccompany_info().size() > 0){
                            list.addAll(bean.getAccompany_info());
                        }
                        adapter.notifyDataSetChanged();
                        // Banner images are replaced only when the response has some. Otherwise
                        // the previous images remain and setLunBoData shows them again.
                        if (bean.getBanner_info() != null && bean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(bean.getBanner_info());
                        }
                        setLunBoData();
                    }
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutResource, and the fields are bound
        // on the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field through the generated binding.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Shared service instance whose playlist marker decides whether a tap must rebuild the
        // queue.
        playerService = PlayerService.getInstance();
        adapter = new AccompanyMoreAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The header holds the banner and the dot list. attachToRoot is false because the adapter
        // attaches the header itself.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.beat_head, recycler, false);
        adapter.addHeaderView(headView);
        initHeadView(headView);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.more_iv: //更多
                        // If the row is null, bean1 keeps its default values and the popup still
                        // receives it.
                        AccompanyMoreInfoBean bean = list.get(position);
                        SongsInfoBean bean1 = new SongsInfoBean();
                        if (bean !=null){
                            bean1.setId(bean.getId());
                            bean1.setImg(bean.getImg());
                            bean1.setName(bean.getName());
                            bean1.setMusic(bean.getMusic());
                            bean1.setSinger(bean.getUsers().getUsername());
                            bean1.setUid(bean.getUid());
                        }
                        new XPopup.Builder(mContext)
                                                        .popupPosition(PopupPosition.Bottom)
                                                        .hasStatusBarShadow(true)
                                                        .asCustom(new MusicMorePop(getActivity(), 1,bean1))
                                                        .show();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The service queue is rebuilt when its playlist marker is not 7 or this screen
                // holds no current queue. After the queue is built the marker is set to 7, so later
                // taps reuse musicInfos and only change the position.
                if (playerService.getChangePlayList()!=PlayerService.BANZOU || musicInfos == null) {
                    musicInfos = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AccompanyMoreInfoBean bean = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = bean.getId();
                        // Null or empty fields become empty strings, so the service receives no
                        // null paths or names.
                        musicInfo.data = StringUtil.isNullOrEmpty(bean.getMusic()) ? "" : bean.getMusic();
                        musicInfo.header = StringUtil.isNullOrEmpty(bean.getImg()) ? "" : bean.getImg();
                        musicInfo.musicName = StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName();
                        musicInfo.artist = StringUtil.isNullOrEmpty(bean.getUsers().getUsername()) ? "" : bean.getUsers().getUsername();
                        // A missing duration becomes 0. Any other value must parse as a long, or
                        // Long.parseLong throws NumberFormatException.
                        musicInfo.duration = StringUtil.isNullOrEmpty(bean.getDuration()) ? 0L : Long.parseLong(bean.getDuration());
                        musicInfo.lrc = StringUtil.isNullOrEmpty(bean.getLyric()) ? "" : bean.getLyric();
                        musicInfo.islocal = false;
                        musicInfos.add(musicInfo);
                    }
                    // Queue entries are built in list order, so the same position selects the
                    // tapped row in both.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(PlayerService.BANZOU);
                }
                // Starts playback of the tapped entry through a service intent, then opens the
                // player screen with an empty extras map.
                play(musicInfos.get(position),position);
                HashMap<String, Object> map = new HashMap<>();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads page 1, which handleMsg treats as a full
                // replacement of the rows.
                pageIndex =1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Load more is switched off, so only refresh and the first call below fetch data.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Starts PlayerService with the track address, its queue position and the play command as
     * intent extras. isPlaying and isPause only record state inside this fragment.
     */
    public void play(MusicInfo music,int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", music.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    private PlayerService playerService;
    private boolean isPlaying;
    private boolean isPause;
    private int previousPosition = 0;

    RecyclerView dot_recycle;

    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;

    private List<String> mBannerIndexList = new ArrayList<>();

    private List<View> mDots;

    /**
     * Only looks up the banner and dot list in the header. setLunBoData fills the banner once a
     * response arrives.
     */
    private void initHeadView(View headView) {
        banner = (Banner) headView.findViewById(R.id.banner);
        dot_recycle = (RecyclerView) headView.findViewById(R.id.dot_recycle);

    }

    /**
     * Runs after each successful accompaniment response. With no images it returns early and
     * leaves the banner as it was. Otherwise it sets Glide loading, the default transition and a
     * centred circle indicator, then starts the banner.
     */
    private void setLunBoData() {
        first = 1;
        if (adList == null || adList.size() <= 0)
            return;
        banner.setImageLoader(new GlideImageLoaderBanner(true));
        banner.setImages(adList);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Posts the accompaniment request with no parameters. The result returns to handleMsg through
     * handler with GET_ACCOMPANY in arg1. mContext must be a BaseActivity, or the cast throws
     * ClassCastException.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_ACCOMPANY, HandlerCode.GET_ACCOMPANY, null, "http://music.example/api/more/accompany", (BaseActivity) mContext);
    }

    /**
     * Play queue last given to PlayerService from this screen. It is null until the first tap and
     * again after a page-1 reload.
     */
    List<MusicInfo> musicInfos;

}
