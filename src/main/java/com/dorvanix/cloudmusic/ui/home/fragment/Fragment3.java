/*
 * Shows a list of accompaniment tracks under a banner header, filled from one API request whose
 * reply comes back through handleMsg. onInitView wires the adapter, the header, and the click and
 * refresh listeners, then calls getData. handleMsg fills list and adList, restarts the banner and
 * switches between the list and the empty placeholder. Clicking a row turns list into a MusicInfo
 * queue, hands it to PlayerService, starts the service and opens PlayMusicActivity. pageIndex and
 * musicInfos are shared between the refresh listener, the reply handling and the click handling.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.LunBoBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.dorvanix.cloudmusic.model.find.FindMoreTopBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment3 extends BaseFragment {
    Unbinder unbinder;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;
    private AccompanyMoreAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and never
     * reassigned; notifyDataSetChanged then shows the changes.
     */
    private List<AccompanyMoreInfoBean> list = new ArrayList<>();
    private int first = 0;
    /**
     * Page 1 means a fresh load: the reply handler clears the list only when pageIndex is 1.
     */
    private int pageIndex = 1;
    private Banner banner;
    /**
     * Image entries handed to banner.setImages; replaced only by a reply that carries banner data.
     */
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();
    private boolean isPause;
    private boolean isPlaying;
    private PlayerService playerService;
    /**
     * Queue last given to PlayerService from this screen; null forces the next row click to
     * rebuild it from list.
     */
    List<MusicInfo> musicInfos;
    RecyclerView dot_recycle;
    private List<View> mDots;
    private int previousPosition = 0;
    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;

    private List<String> mBannerIndexList = new ArrayList<>();

    /**
     * Reads the request code from msg.arg1 and a NewsResponse from msg.obj; only arg1 2034, the
     * code getData passes, is acted on.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2034:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The response data is a map, which map2Bean converts into the typed bean.
                        FindMoreTopBean moreTopBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), FindMoreTopBean.class);
                        // On page 1 the old rows go, and musicInfos is dropped so the next click
                        // builds its queue from the new rows.
                        if (pageIndex == 1) {
                            list.clear();
                            musicInfos = null;
                            adapter.notifyDataSetChanged();
                        }
                        if (moreTopBean != null) {
                            if (moreTopBean.getAccompany_info() != null && moreTopBean.getAccompany_info().size() > 0) {

                                list.addAll(moreTopBean.getAccompany_info());
                            }
                            adapter.notifyDataSetChanged();

                            // Without banner data in the reply, the previous banner images are
                            // kept and shown again.
                            if (moreTopBean.getBanner_info() != null && moreTopBean.getBanner_info().size() > 0) {
                                adList.clear();
                                mBannerIndexList.clear();
                                adList.addAll(moreTopBean.getBanner_info());
                            }
                            // Runs whenever a bean was parsed; it restarts the banner only if
                            // adList is non-empty.
                            setLunBoData();
                        }
                        if (list == null || list.size() <= 0) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // Shows the reply's message if one is present; a failed cast or read is ignored so the
            // refresh state below still gets finished.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                switch (msg.arg1) {
                    case 2034:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the page step so a retry asks for the same page, e.g. 3 becomes
                        // 2; page 1 stays 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        adapter.notifyDataSetChanged();
                        if (list == null || list.size() <= 0) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
        }
    }


    /**
     * The base class inflates getLayoutResource; ButterKnife then fills the view fields, and the
     * Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getRxMqtt();
        // The adapter is created over list and the header is added before setAdapter, so the
        // header is in place when the list first draws.
        adapter = new AccompanyMoreAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with the recycler as parent but not attached, so its layout params come from
        // the recycler.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.beat_head, recycler, false);
        adapter.addHeaderView(headerView);
        initHeadView(headerView);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more_iv child reacts: the row is copied into a SongsInfoBean and shown
                // in a bottom popup.
                if (view.getId() == R.id.more_iv) {
                    AccompanyMoreInfoBean infoBean = list.get(position);
                    SongsInfoBean songsInfoBean = new SongsInfoBean();
                    // A null row still opens the popup, with an empty bean.
                    if (infoBean != null) {
                        songsInfoBean.setId(infoBean.getId());
                        songsInfoBean.setImg(infoBean.getImg());
                        songsInfoBean.setName(infoBean.getName());
                        songsInfoBean.setMusic(infoBean.getMusic());
                        songsInfoBean.setSinger(infoBean.getUsers().getUsername());
                        songsInfoBean.setUid(infoBean.getUid());
                    }

                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicMorePop(getActivity(), 1, songsInfoBean))
                            .show();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 7 marks this screen's list as the service's current play list. The queue is
                // rebuilt when another source is active or this screen holds no current queue.
                if (playerService.getChangePlayList() != 7 || musicInfos == null) {
                    // Each row becomes one MusicInfo; null or empty text fields become "" and an
                    // empty duration becomes 0, e.g. "215" parses to 215L.
                    musicInfos = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        AccompanyMoreInfoBean information = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = information.getId();
                        musicInfo.data = !StringUtil.isNullOrEmpty(information.getMusic()) ? information.getMusic() : "";
                        musicInfo.header = !StringUtil.isNullOrEmpty(information.getImg()) ? information.getImg() : "";
                        musicInfo.musicName = !StringUtil.isNullOrEmpty(information.getName()) ? information.getName() : "";
                        musicInfo.artist = !StringUtil.isNullOrEmpty(information.getUsers().getUsername()) ? information.getUsers().getUsername() : "";
                        musicInfo.duration = !StringUtil.isNullOrEmpty(information.getDuration()) ? Long.parseLong(information.getDuration()) : 0;
                        musicInfo.lrc = !StringUtil.isNullOrEmpty(information.getLyric()) ? information.getLyric() : "";
                        musicInfo.islocal = false;
                        musicInfos.add(musicInfo);
                    }
                    // The queue and the start position go to the service, and the tag 7 lets later
                    // clicks reuse this queue.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(7);
                }
                // Starts the clicked entry, then opens the player screen with an empty parameter
                // map.
                play(musicInfos.get(position), position);
                Map<String, Object> map = new HashMap<>();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply handler replace the list.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only advances the page counter; no request is made here.
                pageIndex++;
            }
        });
        // Load-more is switched off, so only pull-to-refresh and the initial load fetch data.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Starts PlayerService with the track URL, its queue position and a MSG extra of 4001, then
     * records the local state as playing and not paused.
     */
    public void play(MusicInfo musicBean, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicBean.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    private void initHeadView(View view) {
        banner = view.findViewById(R.id.banner);
        dot_recycle = view.findViewById(R.id.dot_recycle);
    }

    /**
     * 轮播广告
     */
    private void setLunBoData() {
        first = 1;
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }

    /**
     * Posts with no parameters; the reply comes back to handleMsg through handler, tagged 2034.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, 2034, 2034, null, "http://api.example/api/more/accompany", (BaseActivity) mContext);
    }

}
