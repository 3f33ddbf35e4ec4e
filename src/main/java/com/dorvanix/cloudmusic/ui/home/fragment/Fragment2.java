/*
 * Shows songs in a refreshable list, fetched with one POST whose reply comes back through
 * handleMsg on the fragment's handler. onInitView wires the adapter and listeners, then starts the
 * first fetch. A successful reply at pageIndex 1 replaces the rows; a failure finishes the refresh
 * animation, steps pageIndex back and updates the empty-state layout. Tapping a row turns the rows
 * into MusicInfo entries and hands them to PlayerService as play list 6. It then starts playback
 * through a service intent and opens PlayMusicActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.FindMoreTopBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.find.SongsMoreInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.SongMoreAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment2 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set by onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing rows for the adapter and the source for building the play list; only handleMsg
     * changes it, each time followed by notifyDataSetChanged.
     */
    private List<SongsMoreInfoBean> list = new ArrayList<>();
    private SongMoreAdapter adapter;
    /**
     * Page counter: reset to 1 on refresh and stepped back after a failed request; at 1 the next
     * success replaces rows rather than appending.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after BaseFragment inflates the layout, so the @BindView fields stay null
        // until this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view needs a fresh bind; unbinding the same binding twice throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Service handle that the row click listener uses to read and set the current play list
        // id.
        playerService = PlayerService.getRxMqtt();

        adapter = new SongMoreAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv:
                        // The more button copies the row into a SongsInfoBean; if the row is null,
                        // the popup still opens with an empty bean.
                        SongsMoreInfoBean bean = list.get(position);
                        SongsInfoBean songsInfo = new SongsInfoBean();
                        if (bean != null) {
                            songsInfo.setId(bean.getId());
                            songsInfo.setImg(bean.getImg());
                            songsInfo.setName(bean.getName());
                            songsInfo.setMusic(bean.getMusic());
                            songsInfo.setUid(bean.getUid());
                            songsInfo.setSinger(bean.getSinger());
                        }
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new MusicMorePop(getActivity(), 1, songsInfo)).show();
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuild only when a play list other than 6 is active or a page-1 reload dropped
                // the cache; otherwise the entries built on an earlier tap are reused. Example:
                // with 5 rows and a tap on row 2 after a refresh, all 5 entries are rebuilt,
                // setMp3Infos receives index 2, and play gets musicInfos.get(2).
                if (playerService.getChangePlayList() != 6 || musicInfos == null) {
                    musicInfos = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SongsMoreInfoBean datas = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = datas.getId();
                        // Null or empty text fields become empty strings, so url, cover, title,
                        // artist and lyric are never null here.
                        musicInfo.data = StringUtil.isNullOrEmpty(datas.getMusic()) ? "" : datas.getMusic();
                        musicInfo.header = StringUtil.isNullOrEmpty(datas.getImg()) ? "" : datas.getImg();
                        musicInfo.musicName = StringUtil.isNullOrEmpty(datas.getName()) ? "" : datas.getName();
                        musicInfo.artist = StringUtil.isNullOrEmpty(datas.getSinger()) ? "" : datas.getSinger();
                        // An empty duration maps to 0; any other value is parsed as a base-10
                        // long.
                        musicInfo.duration = StringUtil.isNullOrEmpty(datas.getDuration()) ? 0L : Long.parseLong(datas.getDuration());
                        musicInfo.lrc = StringUtil.isNullOrEmpty(datas.getLyric()) ? "" : datas.getLyric();
                        musicInfo.islocal = false;
                        musicInfos.add(musicInfo);
                    }
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(6);
                }
                play(musicInfos.get(position), position);
                Map<String, Object> map = new HashMap<>();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the next success clears the
                // rows and the cached play list.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Load-more is switched off on the layout, so only pull-to-refresh leads to a new request.
        refreshLayout.setEnableLoadMore(false);

        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        String error = response.getMsg();
                        showMessage(error);
                    } catch (Exception e) {
                    }
                }
                // Only replies whose arg1 is 2033, the value getData passes to postMethod, touch
                // this list.
                if (msg.arg1 == 2033) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undo the page increment so a retry asks for the same page; the counter never
                    // drops below 1 here.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();

                    // The empty-state layout takes the list's place whenever no rows remain,
                    // including after a failed first load.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // request succeeded
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2033) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The reply data must be a Map for this cast to succeed; Gson then maps it
                    // into FindMoreTopBean.
                    FindMoreTopBean findBean = (FindMoreTopBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), FindMoreTopBean.class);

                    // The first page replaces earlier rows and drops musicInfos, so the next tap
                    // rebuilds the play list from the new rows.
                    if (pageIndex == 1) {
                        list.clear();
                        musicInfos = null;
                    }
                    // A null or empty songs list leaves the rows as they are; at pageIndex 1 that
                    // means no rows and the no-data layout.
                    if (findBean != null) {
                        if (findBean.getSongs_info() != null && findBean.getSongs_info().size() > 0) {
                            list.addAll(findBean.getSongs_info());
                        }
                        adapter.notifyDataSetChanged();
                    }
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

    private PlayerService playerService;
    List<MusicInfo> musicInfos;
    private boolean isPlaying, isPause;

    /**
     * Asks PlayerService to play through an explicit intent carrying the track url, its position
     * in the play list and a MSG extra of 4001. It then marks the fragment as playing and not
     * paused.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Logged-out users send no_check false; logged-in users send an empty map.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        // Posts with the fragment's handler so the result is handled in handleMsg; mContext must
        // be a BaseActivity or this cast throws.
        UserApi.postMethod(handler, mContext, 2033, 2033, map, "http://music.example/api/more/songs", (BaseActivity) mContext);
    }
}
