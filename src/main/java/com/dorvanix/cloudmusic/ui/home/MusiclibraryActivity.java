/*
 * Shows one of three server song lists, chosen by the intent's "type" extra, and starts playback
 * when a row is tapped. onInitView picks the title and adapter for the type, wires pull-to-refresh
 * and load-more to that type's request method, sends the first request and registers a receiver
 * for player broadcasts. Replies come back through handleMsg keyed by request code 2038, 2087 or
 * 2088, and they rewrite or extend the shared list that the adapter and the tap listeners read. A
 * tap rebuilds the player's queue from that list unless the player still holds the queue built
 * here, then opens PlayMusicActivity.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.FindTopBean;
import com.dorvanix.cloudmusic.model.find.FindTopBean1;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.adapter.LibraryAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.LibraryAdapter2;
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

public class MusiclibraryActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    /**
     * Only one of adapter and adapter2 is created, by type in onInitView, and the other stays
     * null, so each reply path notifies only the adapter that its request code belongs to.
     */
    private LibraryAdapter adapter;
    private LibraryAdapter2 adapter2;
    /**
     * Rows shown by whichever adapter exists, and the source of every queue and popup, so a
     * listener's position indexes straight into it.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    /**
     * Starts at 1, is reset to 1 by refresh and raised by load-more, and is sent only by getData;
     * for types 1 and 2 it stays 1, so every reply replaces the list.
     */
    private int pageIndex = 1;
    /**
     * 0 selects the paged list from getData with adapter; 1 and 2 select the unpaged lists from
     * getBanzuo and getWuqu with adapter2.
     */
    private int type;
    PlayerReceiver receiver;
    /**
     * The queue last handed to PlayerService from list, dropped when a reply changes list.
     */
    private List<MusicInfo> queue;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4002 is handled as a reply carrying data and 4001 as an error reply; msg.arg1 holds the
        // request code passed to UserApi.getMethod.
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // Any data reply invalidates the saved queue, so the next tap fails the identity
                // check and rebuilds the player's queue from the new rows.
                queue = null;
                switch (msg.arg1) {
                    case 2038:
                        // Both are finished whichever gesture sent the request, so neither
                        // indicator is left running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), FindTopBean.class);
                        // Page 1 replaces the rows; later pages append, so after a load-more to
                        // page 2 the new music_info rows follow the page-1 rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A missing or empty music_info adds nothing, which leaves an empty list
                        // when this was page 1.
                        if (findTopBean.getMusic_info() != null && findTopBean.getMusic_info().size() > 0) {
                            list.addAll(findTopBean.getMusic_info());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 2087:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), FindTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (findTopBean.getInfo() != null && findTopBean.getInfo().size() > 0) {
                            List<MusicianInfoBean> musicianInfoBeans = findTopBean.getInfo();
                            // Each musician entry becomes a SongsInfoBean so adapter2 and the tap
                            // listener read one row type; music_time is turned into text so
                            // Long.parseLong can read it back when the queue is built, and the
                            // singer comes from the nested user's username.
                            for (int i = 0; i < musicianInfoBeans.size(); i++) {
                                SongsInfoBean bean = new SongsInfoBean();
                                bean.setImg(musicianInfoBeans.get(i).getImg());
                                bean.setDuration(musicianInfoBeans.get(i).getMusic_time() + "");
                                bean.setMusic(musicianInfoBeans.get(i).getMusic());
                                bean.setId(musicianInfoBeans.get(i).getId());
                                bean.setName(musicianInfoBeans.get(i).getName());
                                bean.setPlay_num(musicianInfoBeans.get(i).getPlay_num());
                                bean.setSinger(musicianInfoBeans.get(i).getUsers().getUsername());
                                list.add(bean);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                        break;
                    case 2088:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean1 = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), FindTopBean1.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (findTopBean1.getInfo() != null && findTopBean1.getInfo().size() > 0) {
                            list.addAll(findTopBean1.getInfo());
                        }
                        adapter2.notifyDataSetChanged();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // Any exception from the cast or from showMessage is ignored, so a reply of
                // another shape still reaches the cleanup below.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                switch (msg.arg1) {
                    case 2038:
                    case 2087:
                    case 2088:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again: a failed page 3 puts pageIndex back to 2, and the next
                        // load-more requests 3. It never goes below 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Chooses by type because only that type's adapter exists.
                        if (type == 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter2.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topTitle.setTitle("乐库");
                break;
            case 1:
                topTitle.setTitle("伴奏排行");
                // Load-more is off for types 1 and 2 because their requests send no page number.
                refreshLayout.setEnableLoadMore(false);
                break;
            case 2:
                topTitle.setTitle("舞曲排行");
                refreshLayout.setEnableLoadMore(false);
                break;
        }
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        if (type == 0) {
            adapter = new LibraryAdapter(mContext, list, 1);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.more_iv:
                            // Opens the more-options popup from the bottom for the tapped row's
                            // bean.
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(MusiclibraryActivity.this, 1, list.get(position)))
                                    .show();
                            break;
                    }
                }
            });
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // 10 marks that the player already holds this screen's list, kept only while that
                // is still the queue built here from the rows shown
                if (playerService.getChangePlayList() != 10 || playerService.getMp3Infos() != queue) {
                    List<MusicInfo> infos = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SongsInfoBean item = list.get(i);
                        MusicInfo info = new MusicInfo();
                        info.songId = item.getId();
                        // Null or empty fields become "" and a missing duration becomes 0; a
                        // present duration must be a decimal string, because Long.parseLong throws
                        // NumberFormatException otherwise.
                        info.data = !StringUtil.isNullOrEmpty(item.getMusic()) ? item.getMusic() : "";
                        info.header = !StringUtil.isNullOrEmpty(item.getImg()) ? item.getImg() : "";
                        info.musicName = !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "";
                        info.artist = !StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() : "";
                        info.duration = !StringUtil.isNullOrEmpty(item.getDuration()) ? Long.parseLong(item.getDuration()) : 0;
                        info.lrc = !StringUtil.isNullOrEmpty(item.getLrc()) ? item.getLrc() : "";
                        info.islocal = false;
                        info.type = 1;
                        infos.add(info);
                    }
                    // The queue starts at the tapped position; marker 10 and queue = infos then
                    // make later taps skip the rebuild until a reply clears queue or the player's
                    // list is replaced.
                    playerService.setMp3Infos(infos, position);
                    playerService.setChangePlayList(10);
                    queue = infos;
                }
                // The tapped row's url, position and id, with type 2, go to PlayMusicActivity
                // through UiManager.switcher; this path makes no play() call of its own.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("type", 2);
                map1.put("url", list.get(position).getMusic());
                map1.put("position", position);
                map1.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map1, PlayMusicActivity.class);
            });
        } else {
            adapter2 = new LibraryAdapter2(mContext, list, 1);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.more_iv:
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(MusiclibraryActivity.this, 1, list.get(position)))
                                    .show();
                            break;
                    }
                }
            });
            //item点击监听事件
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    // Same guard as in the type 0 listener: the queue is rebuilt unless the marker
                    // is 10 and the player still holds the queue built here.
                    if (playerService.getChangePlayList() != 10 || playerService.getMp3Infos() != queue) {
                        List<MusicInfo> infos = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            SongsInfoBean item = list.get(i);
                            MusicInfo info = new MusicInfo();
                            info.songId = item.getId();
                            info.data = !StringUtil.isNullOrEmpty(item.getMusic()) ? item.getMusic() : "";
                            info.header = !StringUtil.isNullOrEmpty(item.getImg()) ? item.getImg() : "";
                            info.musicName = !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "";
                            info.artist = !StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() : "";
                            info.duration = !StringUtil.isNullOrEmpty(item.getDuration()) ? Long.parseLong(item.getDuration()) : 0;
                            info.lrc = !StringUtil.isNullOrEmpty(item.getLrc()) ? item.getLrc() : "";
                            info.islocal = false;
                            infos.add(info);
                        }
                        // Same hand-off as for type 0: the queue starts at the tapped position,
                        // and the marker and queue reference are saved for the identity check.
                        playerService.setMp3Infos(infos, position);
                        playerService.setChangePlayList(10);
                        queue = infos;
                    }
                    // Playback is requested from the service first; PlayMusicActivity is then
                    // opened with an empty map.
                    play(list.get(position).getMusic(), position);
                    Map<String, Object> map = new HashMap<>();
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);
                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes handleMsg clear the list before adding the reply's rows.
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getData();
                        break;
                    case 1:
                        getBanzuo();
                        break;
                    case 2:
                        getWuqu();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getData sends the next page; handleMsg lowers it
                // again if the request fails.
                pageIndex++;
                switch (type) {
                    case 0:
                        getData();
                        break;
                    case 1:
                        getBanzuo();
                        break;
                    case 2:
                        getWuqu();
                        break;
                }
            }
        });
        // First load with pageIndex still 1.
        switch (type) {
            case 0:
                getData();
                break;
            case 1:
                getBanzuo();
                break;
            case 2:
                getWuqu();
                break;
        }
        // The tap listeners above call playerService, so it is set here before any tap can be
        // delivered.
        playerService = PlayerService.getRxMqtt();
        receiver = new PlayerReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lzw.action.UPDATE_ACTION");
        intentFilter.addAction("com.lzw.action.MUSIC_CURRENT");
        intentFilter.addAction("com.lzw.action.MUSIC_DURATION");
        intentFilter.addAction("com.lzw.action.MUSIC_PAUSE");
        intentFilter.addAction("com.lzw.action.MUSIC_CONTINUE");
        intentFilter.addAction("com.lzw.action.PATH_ERROR");
        // Unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);
    }

    protected MusicMorePop pop;

    /**
     * Asks PlayerService to play url at currentPosition; the url, position and MSG extras are read
     * by the service.
     */
    public void play(String url, int currentPosition) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", currentPosition);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    private int currentTime;
    private boolean isPause = false;
    private int mCurrentPosition;
    private List<MusicInfo> mp3Infos = null;
    FindTopBean findTopBean;
    FindTopBean1 findTopBean1;

    /**
     * Keeps track of player state from broadcasts: the first MUSIC_CURRENT stores position, time,
     * pause flag and the player's list once, UPDATE_ACTION refreshes list and position each time,
     * and the other actions only hide the progress indicator.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                hideProgress();
                // Only the first MUSIC_CURRENT after the activity starts is recorded; later ones
                // just hide progress.
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    isFirst = false;
                }
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                // nothing to update while loading
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // The pause flag sent with the error is kept; -1 defaults elsewhere mean the extra
                // was absent.
                isPause = intent.getBooleanExtra("isPause", false);
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                mp3Infos = playerService.getMp3Infos();
                mCurrentPosition = intent.getIntExtra("current", -1);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_musiclibrary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MusiclibraryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onInitView.
        unregisterReceiver(receiver);
    }

    /**
     * Cleared by the first MUSIC_CURRENT broadcast, so that snapshot is taken once.
     */
    boolean isFirst = true;

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The limit goes as the string "1000" while page goes as an int; handleMsg matches the
        // reply by 2038 in msg.arg1.
        map.put("page", pageIndex);
        map.put("limit", "1000");
        UserApi.getMethod(handler, mContext, 2038, 2038, map, "http://music.example/api/discover/musicLibrary", (BaseActivity) mContext);
    }

    private void getBanzuo() {
        // No parameters, so each request returns the whole list; the reply is matched by 2087.
        UserApi.getMethod(handler, mContext, 2087, 2087, null, "http://music.example/api/discover/accompanyRank", (BaseActivity) mContext);
    }

    private void getWuqu() {
        // No parameters, so each request returns the whole list; the reply is matched by 2088.
        UserApi.getMethod(handler, mContext, 2088, 2088, null, "http://music.example/api/discover/songRank", (BaseActivity) mContext);
    }


}
