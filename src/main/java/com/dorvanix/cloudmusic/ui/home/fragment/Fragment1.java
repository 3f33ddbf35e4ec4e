/*
 * Builds the recommendation page: a five-entry shortcut grid plus five grids of new songs, song
 * sheets, songs, accompaniments and musicians, all filled from one discover request. getData posts
 * that request with code 2031 through UserApi with this fragment's handler. The reply comes back
 * into handleMsg as what 4001 (failure) or 4002 (success), with the request code in arg1, and
 * there the lists shared with the adapters are refilled. Pull-to-refresh, the RxManager events and
 * a successful follow (code 2019) all re-run getData. Song taps turn the tapped section into a
 * MusicInfo playlist for PlayerService and open PlayMusicActivity, and play() routes a service
 * start back through the handler as message 123. initFuncRecycList and initData must run before
 * any reply arrives, because handleMsg notifies the adapters they create.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.ImageBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.AccompanyInfoBean;
import com.dorvanix.cloudmusic.model.find.FindTopBean;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;
import com.dorvanix.cloudmusic.model.find.NewSongsBean;
import com.dorvanix.cloudmusic.model.find.SongSheetBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.MusicRankActivity;
import com.dorvanix.cloudmusic.ui.home.MusiclibraryActivity;
import com.dorvanix.cloudmusic.ui.home.MyLoveActivity;
import com.dorvanix.cloudmusic.ui.home.MyNewActivity;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.home.SingerMoreActivity;
import com.dorvanix.cloudmusic.ui.home.SongSquareActivity;
import com.dorvanix.cloudmusic.ui.home.TaskActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.MusicianInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.NewSongAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.SongInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment1 extends BaseFragment {
    RecyclerView recycler;
    RecyclerView recycler1;
    RecyclerView recycler2;
    RecyclerView recycler3;
    RecyclerView recycler4;
    RecyclerView recycler5;
    TextView newMusicTv;
    TextView danceTv;
    TextView peopleTv;
    TextView danceRecommendTv;
    TextView accompanimentTv;
    SmartRefreshLayout refreshLayout;
    /**
     * Section data lists, each passed to its adapter in initData. On a 2031 success handleMsg
     * clears and refills these same instances instead of assigning new lists.
     */
    private List<NewSongsBean> list1 = new ArrayList<>();
    private List<SongSheetBean> list2 = new ArrayList<>();
    private List<SongsInfoBean> list3 = new ArrayList<>();
    private List<AccompanyInfoBean> list4 = new ArrayList<>();
    private List<MusicianInfoBean> list5 = new ArrayList<>();
    /**
     * Integers from follow_info, given to MusicianInfoAdapter together with list5 and refreshed at
     * the same time.
     */
    private List<Integer> fouclist = new ArrayList<>();
    /**
     * Scratch extras map shared by the click handlers. Each handler replaces it with a new HashMap
     * before filling it, so values from an earlier tap are not carried into the next screen.
     */
    Map map;

    private NewSongAdapter adapter1;
    private SongSheetAdapter adapter2;
    private SongInfoAdapter adapter3;
    private AccompanyInfoAdapter adapter4;
    /**
     * Playlist built by the last song-section tap, rebuilt from the whole tapped section on every
     * tap.
     */
    List<MusicInfo> musicInfos;
    /**
     * Player service instance obtained in onInitView; it receives the playlist and start index on
     * song taps.
     */
    private PlayerService playerService;
    private MusicianInfoAdapter mSingerAdapter;
    /**
     * Last parsed discover reply. When it is null, handleMsg stops without touching the lists.
     */
    FindTopBean findTopBean;
    Unbinder unbinder;
    /**
     * Fixed entries of the top shortcut grid. Clicks dispatch on each entry's id, not on its
     * position.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }


    /**
     * Dispatches handler messages: network replies tagged by what (4001 failure, 4002 success) and
     * arg1 (2031 discover data, 2019 follow), plus the local 123 message posted by play(). The
     * progress indicator is hidden on every reply, whichever request it answers.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001: // request failed
                hideProgress();
                switch (msg.arg1) {
                    case 2031: // discover page data
                        // The cast and getMsg sit inside try, so an obj that is not a NewsResponse
                        // only logs a stack trace and the refresh and load-more indicators below
                        // still stop.
                        try {
                            showMessage(((NewsResponse) msg.obj).getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                    // A failed follow only shows the server message; the page is not reloaded.
                    case 2019: // follow musician
                        try {
                            showMessage(((NewsResponse) msg.obj).getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 4002: // request succeeded
                hideProgress();
                // Cast before branching on arg1, because both success codes read this
                // NewsResponse.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2031:
                        // The indicators stop before parsing, so an early return on a null bean
                        // does not leave the pull-to-refresh spinner running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) response.getDataObject(), FindTopBean.class);

                        // Without a bean the previous contents stay on screen, because the lists
                        // are only cleared after this check.
                        if (findTopBean == null) {
                            return;
                        }
                        // All six lists are emptied first, so a section missing from the reply
                        // shows empty rather than stale. For example, a reply with three news_song
                        // items and no song_sheet leaves list1 with 3 entries and list2 with 0.
                        list1.clear();
                        list2.clear();
                        list3.clear();
                        list4.clear();
                        list5.clear();
                        fouclist.clear();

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
                            list5.addAll(findTopBean.getMusician_info());
                        }
                        if (findTopBean.getFollow_info() != null && findTopBean.getFollow_info().size() > 0) {
                            fouclist.addAll(findTopBean.getFollow_info());
                        }

                        // Each adapter redraws from its own list. fouclist has no adapter of its
                        // own and reaches the screen through mSingerAdapter.
                        adapter1.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        adapter3.notifyDataSetChanged();
                        adapter4.notifyDataSetChanged();
                        mSingerAdapter.notifyDataSetChanged();
                        break;

                    case 2019:
                        // After a follow succeeds the whole page is requested again, which brings
                        // back fresh follow_info for the musician grid.
                        showMessage(response.getMsg());

                        getData();
                        break;
                }
                break;
            // Starts PlayerService with the url and position carried in the bundle from play().
            // setClass makes the intent explicit, and the MSG extra of 4001 is passed along for
            // the service to read.
            case 123: { // start the playback service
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
            }
            break;

        }
    }

    /**
     * Binds ButterKnife to the view created by BaseFragment and keeps the Unbinder so
     * onDestroyView can release it. The onViewClicked bindings depend on this call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the ButterKnife binding after the base teardown; unbinder was set in onCreateView,
     * which runs before this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Order matters here: the player service and both grid set-ups come before the first getData,
     * so every adapter exists by the time handleMsg receives the reply.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getRxMqtt();
        initFuncRecycList();

        initData();

        // Only pull-to-refresh is enabled, and each pull sends the discover request again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        getData();

        // Two RxManager event names, "resrsh" and "refresh", both trigger a reload, so a post
        // under either name refreshes this page.
        mRxManager.on("resrsh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });

        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    /**
     * Section header links. newMusic_tv, music_recommend_tv and accompaniment_tv open
     * NewSongMoreActivity with type 1, 2 or 3. people_tv opens SingerMoreActivity with type 0, and
     * dance_tv opens SongSquareActivity with no extras.
     */
    @OnClick({R.id.newMusic_tv, R.id.dance_tv, R.id.people_tv, R.id.music_recommend_tv, R.id.accompaniment_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newMusic_tv:
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.dance_tv:
                UiManager.switcher(mContext, SongSquareActivity.class);
                break;
            case R.id.people_tv:
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, SingerMoreActivity.class);
                break;
            case R.id.music_recommend_tv:

                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
            case R.id.accompaniment_tv:
                map = new HashMap();
                map.put("type", 3);
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                break;
        }
    }

    /**
     * Rebuilds the five shortcut entries from scratch, then attaches them to the top grid.
     * Clearing first means repeated calls do not duplicate the entries.
     */
    private void initFuncRecycList() {
        listFunction.clear();
        listFunction.add(new ImageBean(1, "乐库", R.drawable.top1));
        listFunction.add(new ImageBean(2, "我喜欢", R.drawable.top2));
        listFunction.add(new ImageBean(3, "排行榜", R.drawable.top3));
        listFunction.add(new ImageBean(4, "消息", R.drawable.top4));
        listFunction.add(new ImageBean(5, "任务", R.drawable.top5));
        setFuncRecycList();
    }

    /**
     * A five-column grid holds the five entries on one row. Entries 2, 4 and 5 check the login
     * state first and send logged-out users to LoginActivity instead; entries 1 and 3 open their
     * screens directly.
     */
    private void setFuncRecycList() {
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        RecommendTopAdapter adapter = new RecommendTopAdapter(mContext, listFunction, 1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Dispatch is by the entry id set in initFuncRecycList, so reordering listFunction
                // does not change which screen an entry opens.
                switch (listFunction.get(i).getId()) {
                    case 1: // 乐库
                        UiManager.switcher(mContext, MusiclibraryActivity.class);
                        break;
                    case 2: // 我喜欢
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        UiManager.switcher(mContext, MyLoveActivity.class);
                        break;
                    case 3: // 排行榜
                        UiManager.switcher(mContext, MusicRankActivity.class);
                        break;
                    case 4: // 消息
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        UiManager.switcher(mContext, MyNewActivity.class);
                        break;
                    case 5: // 任务
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        UiManager.switcher(mContext, TaskActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Creates the five section grids, each three columns wide with the same spacing decoration,
     * binds each adapter to its list field and wires its taps. This must run before the first
     * discover reply, since handleMsg calls notifyDataSetChanged on all of these adapters.
     */
    private void initData() {
        adapter1 = new NewSongAdapter(mContext, list1, 1);
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The playlist is the whole new-songs section, not just the tapped song. Tapping
                // index 2 of six songs gives the service six MusicInfo entries with start index 2,
                // and PlayMusicActivity gets the url, position 2 and id of the third song.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int x = 0; x < list1.size(); x++) {
                    NewSongsBean bean = list1.get(x);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    // Null or empty text fields become "" and an empty duration becomes 0. A
                    // duration that is not a decimal number makes Long.parseLong throw
                    // NumberFormatException out of the click handler.
                    musicInfo.data = StringUtil.isNullOrEmpty(bean.getMusic()) ? "" : bean.getMusic();
                    musicInfo.header = StringUtil.isNullOrEmpty(bean.getImg()) ? "" : bean.getImg();
                    musicInfo.musicName = StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName();
                    musicInfo.artist = StringUtil.isNullOrEmpty(bean.getSinger()) ? "" : bean.getSinger();
                    musicInfo.duration = StringUtil.isNullOrEmpty(bean.getDuration()) ? 0 : Long.parseLong(bean.getDuration());
                    musicInfo.lrc = StringUtil.isNullOrEmpty(bean.getLyric()) ? "" : bean.getLyric();
                    musicInfo.islocal = false;
                    musicInfos.add(musicInfo);
                }

                // The service gets the list and index before the player screen opens. This section
                // passes type 2 with url, position and id in the extras and does not call play(),
                // unlike the songs and accompaniment sections.
                playerService.setMp3Infos(musicInfos, i);
                playerService.setChangePlayList(100);
                map = new HashMap();
                map.put("type", 2);
                map.put("url", musicInfos.get(i).data);
                map.put("position", i);
                map.put("id", (int) musicInfos.get(i).songId);
                UiManager.switcher(mContext, map, PlayMusicActivity.class);


            }
        });

        adapter2 = new SongSheetAdapter(mContext, list2, 2);
        recycler2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler2.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Song sheet taps open NewSongMoreActivity with type 4 and the sheet id, without
                // touching the player.
                map = new HashMap();
                map.put("type", 4);
                map.put("id", list2.get(i).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
            }
        });

        adapter3 = new SongInfoAdapter(mContext, list3, 1);
        recycler3.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler3.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Same conversion as the new-songs section, except that lyrics come from getLrc.
                // Afterwards play() starts the service for the tapped index, and the player screen
                // opens with empty extras.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int x = 0; x < list3.size(); x++) {
                    SongsInfoBean bean = list3.get(x);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = StringUtil.isNullOrEmpty(bean.getMusic()) ? "" : bean.getMusic();
                    musicInfo.header = StringUtil.isNullOrEmpty(bean.getImg()) ? "" : bean.getImg();
                    musicInfo.musicName = StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName();
                    musicInfo.artist = StringUtil.isNullOrEmpty(bean.getSinger()) ? "" : bean.getSinger();
                    musicInfo.duration = StringUtil.isNullOrEmpty(bean.getDuration()) ? 0 : Long.parseLong(bean.getDuration());
                    musicInfo.lrc = StringUtil.isNullOrEmpty(bean.getLrc()) ? "" : bean.getLrc();
                    musicInfo.islocal = false;
                    musicInfos.add(musicInfo);
                }

                playerService.setMp3Infos(musicInfos, i);
                playerService.setChangePlayList(100);
                play(musicInfos.get(i), i);

                map = new HashMap();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });


        adapter4 = new AccompanyInfoAdapter(mContext, list4, 1);
        recycler4.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler4.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler4.setAdapter(adapter4);
        adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Accompaniment taps build the playlist from list4 in the same way, reading lyrics
                // from getLyric. They start playback through play() before opening the player
                // screen.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int x = 0; x < list4.size(); x++) {
                    AccompanyInfoBean bean = list4.get(x);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = StringUtil.isNullOrEmpty(bean.getMusic()) ? "" : bean.getMusic();
                    musicInfo.header = StringUtil.isNullOrEmpty(bean.getImg()) ? "" : bean.getImg();
                    musicInfo.musicName = StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName();
                    musicInfo.artist = StringUtil.isNullOrEmpty(bean.getSinger()) ? "" : bean.getSinger();
                    musicInfo.duration = StringUtil.isNullOrEmpty(bean.getDuration()) ? 0 : Long.parseLong(bean.getDuration());
                    musicInfo.lrc = StringUtil.isNullOrEmpty(bean.getLyric()) ? "" : bean.getLyric();
                    musicInfo.islocal = false;
                    musicInfos.add(musicInfo);
                }

                playerService.setMp3Infos(musicInfos, i);
                playerService.setChangePlayList(100);
                play(musicInfos.get(i), i);
                map = new HashMap();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });

        mSingerAdapter = new MusicianInfoAdapter(mContext, list5, fouclist, 0);
        recycler5.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler5.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler5.setAdapter(mSingerAdapter);
        // Only the sel_tv child is handled. Logged-out users go to LoginActivity; others send a
        // follow request for the musician's uid, turned into a string by concatenation.
        mSingerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.sel_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        addfocus(list5.get(i).getUid() + "");
                        break;
                }
            }
        });
        // A tap elsewhere on a musician opens SingerDetailActivity with the uid as id.
        mSingerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                map = new HashMap();
                map.put("id", list5.get(i).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
    }

    /**
     * Does not start playback directly. It posts message 123 with url and position to this
     * fragment's handler, and handleMsg then starts PlayerService with them.
     */
    public void play(MusicInfo musicInfo, int position) {
        Message msg = new Message();
        msg.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", musicInfo.data);
        bundle.putInt("position", position);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * 获取数据
     */

    private void getData() {
        // Requests the discover data under request code 2031. Logged-out users send
        // no_check=false, while logged-in users send an empty map. The reply arrives in handleMsg,
        // and every refresh path ends in this method.
        Map map = new HashMap();
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, 2031, 2031, map, "http://api.example/api/discover/discoverMusic", (BaseActivity) mContext);
    }

    /**
     * Shows a progress indicator and posts the follow request as code 2019 with the musician id.
     * handleMsg hides the indicator on success or failure and reloads the page on success.
     */
    private void addfocus(String id) {
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2019, 2019, map, "http://api.example/api/home/follow", (BaseActivity) mContext);
    }
}
