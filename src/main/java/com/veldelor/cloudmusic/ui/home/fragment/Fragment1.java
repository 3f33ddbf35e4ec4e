/*
 * Builds a discover-style home tab: a fixed five-entry shortcut row at the top, then five
 * three-column grids (new songs, song sheets, songs, accompaniments, musicians) that are all
 * filled from one POST request. getData and addfocus send their requests through UserApi with the
 * fragment's handler, and the replies come back to handleMsg as SUCCESS or FAIL, with arg1 saying
 * which request it was. A successful discover reply clears and refills the six lists that initData
 * gave to the adapters, then notifies the adapters. Tapping a song cell turns that whole section
 * into a MusicInfo playlist for the PlayerService singleton and opens the player screen.
 * Pull-to-refresh, two RxManager events and a successful follow all reload the data.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.ImageBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.AccompanyInfoBean;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.model.find.NewSongsBean;
import com.veldelor.cloudmusic.model.find.SongSheetBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.MusicRankActivity;
import com.veldelor.cloudmusic.ui.home.MusiclibraryActivity;
import com.veldelor.cloudmusic.ui.home.MyLoveActivity;
import com.veldelor.cloudmusic.ui.home.MyNewActivity;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.SingerMoreActivity;
import com.veldelor.cloudmusic.ui.home.SongSquareActivity;
import com.veldelor.cloudmusic.ui.home.TaskActivity;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.MusicianInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.NewSongAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.RecommendTopAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.SongInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.SongSheetAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment1 extends BaseFragment {
    /**
     * Top shortcut grid, filled by initFuncRecycList rather than by the network reply.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.newMusic_tv)
    TextView newMusicTv;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.music_recommend_tv)
    TextView danceRecommendTv;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.dance_tv)
    TextView danceTv;
    @BindView(R.id.people_tv)
    TextView peopleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler3)
    RecyclerView recycler3;
    @BindView(R.id.recycler4)
    RecyclerView recycler4;
    @BindView(R.id.recycler5)
    RecyclerView recycler5;
    @BindView(R.id.accompaniment_tv)
    TextView accompanimentTv;

    /**
     * The list fields below are passed to their adapters in initData. handleMsg clears and refills
     * them in place and never replaces them, then notifies the adapters.
     */
    private List<NewSongsBean> list1 = new ArrayList<>();
    private List<SongSheetBean> list2 = new ArrayList<>();
    private List<SongsInfoBean> list3 = new ArrayList<>();
    private List<AccompanyInfoBean> list4 = new ArrayList<>();
    private List<MusicianInfoBean> list5 = new ArrayList<>();
    /**
     * Follow data from the reply, handed to the musician adapter together with list5.
     */
    private List<Integer> fouclist = new ArrayList<>();

    Unbinder unbinder;
    private NewSongAdapter adapter1;
    private SongSheetAdapter adapter2;
    private SongInfoAdapter adapter3;
    private AccompanyInfoAdapter adapter4;
    private MusicianInfoAdapter mSingerAdapter;

    /**
     * Singleton fetched in onInitView. Each song click handler gives it the playlist and the start
     * index.
     */
    private PlayerService playerService;
    /**
     * Rebuilt on every song click from the section that was tapped. The tapped position indexes it
     * the same way as the source list.
     */
    List<MusicInfo> musicInfos;
    /**
     * Raw map reused for the extras of each screen switch. Every use creates a new map before
     * filling it.
     */
    Map map;

    /**
     * Last parsed discover reply. It is overwritten by each successful GET_FIND.
     */
    FindTopBean findTopBean;

    /**
     * Shortcut entries whose ids, not their positions, pick the target screen in setFuncRecycList.
     */
    private ArrayList<ImageBean> listFunction = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }


    /**
     * Handles three kinds of message: code 123 posted by play(), and the SUCCESS and FAIL replies
     * from UserApi, where arg1 names the request.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        Intent intent;
        switch (msg.what) {
            // Starts PlayerService with the url, the position and PLAY_MSG that play() put into
            // the message bundle.
            case 123:
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                int position = bundle.getInt("position");
                intent = new Intent();
                // setClass makes the intent explicit, so the service is chosen by its class.
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(intent);
                break;

            // Any failure hides the progress shown by addfocus before checking which request
            // failed.
            case HandlerCode.FAIL:
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.GET_FIND:
                        // obj may be missing or may not be a NewsResponse. A failed cast is
                        // ignored so the refresh indicators below still get stopped.
                        if (msg.obj != null) {
                            try {
                                showMessage(((NewsResponse) msg.obj).getMsg());
                            } catch (Exception e) {
                            }
                        }
                        // Both indicators are finished so the pull-to-refresh spinner stops even
                        // when loading fails.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                    case HandlerCode.ADD_FOCUS:
                        try {
                            // A failed follow only shows the server message. The lists and the
                            // follow state stay as they were.
                            showMessage(((NewsResponse) msg.obj).getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            case HandlerCode.SUCCESS:
                hideProgress();
                // Both request types are expected to carry a NewsResponse in obj.
                NewsResponse bean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_FIND:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object arrives as a Map and is converted to FindTopBean. If it
                        // turns out null, the lists keep their old contents and no adapter is
                        // notified.
                        findTopBean = GsonUtil.map2Bean((Map) bean.getDataObject(), FindTopBean.class);
                        if (findTopBean != null) {
                            // All six lists are cleared first, so a section that is missing from
                            // the new reply shows as empty instead of keeping stale items.
                            list1.clear();
                            list2.clear();
                            list3.clear();
                            list4.clear();
                            list5.clear();
                            fouclist.clear();
                            // Sections that are null or empty in the reply are skipped, which
                            // leaves their list empty after the clear above.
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
                            // Adapters are notified only after every list is filled. fouclist has
                            // no adapter of its own and is picked up through mSingerAdapter.
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                            adapter4.notifyDataSetChanged();
                            mSingerAdapter.notifyDataSetChanged();
                        }
                        break;
                    case HandlerCode.ADD_FOCUS:
                        // After a successful follow the whole page is fetched again, so fouclist
                        // shows the new follow state.
                        showMessage(bean.getMsg());
                        getData();
                        break;
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound to the root view that the base class returns. The unbinder is released
        // in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Must be set before any song cell can be clicked, because the click handlers use it
        // directly.
        playerService = PlayerService.getInstance();
        initFuncRecycList();
        // Adapters are created here, before the first getData below, so they exist when the reply
        // reaches handleMsg.
        initData();
        // Only pull-to-refresh is used; load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        getData();
        // Either of the two event names, as spelled here, triggers a full reload.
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
     * Section headers open the "more" screens. newMusic_tv sends type 1, music_recommend_tv type
     * 2, accompaniment_tv type 3 and people_tv type 0 (to SingerMoreActivity), while dance_tv
     * opens SongSquareActivity with no extras.
     */
    @OnClick({R.id.newMusic_tv, R.id.music_recommend_tv, R.id.dance_tv, R.id.people_tv, R.id.accompaniment_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.dance_tv:
                UiManager.switcher(mContext, SongSquareActivity.class);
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
        }
    }


    /**
     * Five fixed entries with ids 1 to 5, a label and an icon. The ids are the keys used by the
     * click switch.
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

    private void setFuncRecycList() {
        // Five columns with five entries gives a single row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        RecommendTopAdapter adapter = new RecommendTopAdapter(mContext, listFunction, 1);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing by bean id keeps each entry's target even if the list order changes. Ids
                // 2, 4 and 5 send a logged-out user to LoginActivity and return.
                switch (listFunction.get(position).getId()) {
                    case 1:
                        UiManager.switcher(mContext, MusiclibraryActivity.class);
                        break;
                    case 2:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        UiManager.switcher(mContext, MyLoveActivity.class);
                        break;
                    case 3:
                        UiManager.switcher(mContext, MusicRankActivity.class);
                        break;
                    case 4:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        UiManager.switcher(mContext, MyNewActivity.class);
                        break;
                    case 5:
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


    private void initData() {
        adapter1 = new NewSongAdapter(mContext, list1, 1);
        // Each section is a three-column grid using spacing 30 with the edge flag set.
        recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler1.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole section becomes the playlist, so the player can move to neighbouring
                // songs. Null or empty strings become "", and a missing duration becomes 0, so
                // "215000" gives 215000L while "" gives 0L.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int i = 0; i < list1.size(); i++) {
                    NewSongsBean song = list1.get(i);
                    MusicInfo info = new MusicInfo();
                    info.songId = song.getId();
                    info.data = StringUtil.isNullOrEmpty(song.getMusic()) ? "" : song.getMusic();
                    info.header = StringUtil.isNullOrEmpty(song.getImg()) ? "" : song.getImg();
                    info.musicName = StringUtil.isNullOrEmpty(song.getName()) ? "" : song.getName();
                    info.artist = StringUtil.isNullOrEmpty(song.getSinger()) ? "" : song.getSinger();
                    info.duration = StringUtil.isNullOrEmpty(song.getDuration()) ? 0l : Long.parseLong(song.getDuration());
                    info.lrc = StringUtil.isNullOrEmpty(song.getLyric()) ? "" : song.getLyric();
                    info.islocal = false;
                    musicInfos.add(info);
                }
                // The player gets the list and the start index first, then setChangePlayList(100).
                playerService.setMp3Infos(musicInfos, position);
                playerService.setChangePlayList(100);
                // This section does not post play(). It passes type 2, the url, the position and
                // the song id to the player screen instead.
                map = new HashMap();
                map.put("type", 2);
                map.put("url", musicInfos.get(position).data);
                map.put("position", position);
                map.put("id", (int) musicInfos.get(position).songId);
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });

        adapter2 = new SongSheetAdapter(mContext, list2, 2);
        recycler2.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler2.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A song sheet opens NewSongMoreActivity with type 4 and the sheet id.
                map = new HashMap();
                map.put("type", 4);
                map.put("id", list2.get(position).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
            }
        });

        adapter3 = new SongInfoAdapter(mContext, list3, 1);
        recycler3.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler3.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler3.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same mapping as the new-songs section, except the lyrics come from getLrc.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int i = 0; i < list3.size(); i++) {
                    SongsInfoBean song = list3.get(i);
                    MusicInfo info = new MusicInfo();
                    info.songId = song.getId();
                    info.data = StringUtil.isNullOrEmpty(song.getMusic()) ? "" : song.getMusic();
                    info.header = StringUtil.isNullOrEmpty(song.getImg()) ? "" : song.getImg();
                    info.musicName = StringUtil.isNullOrEmpty(song.getName()) ? "" : song.getName();
                    info.artist = StringUtil.isNullOrEmpty(song.getSinger()) ? "" : song.getSinger();
                    info.duration = StringUtil.isNullOrEmpty(song.getDuration()) ? 0l : Long.parseLong(song.getDuration());
                    info.lrc = StringUtil.isNullOrEmpty(song.getLrc()) ? "" : song.getLrc();
                    info.islocal = false;
                    musicInfos.add(info);
                }
                playerService.setMp3Infos(musicInfos, position);
                playerService.setChangePlayList(100);
                // play() posts message 123, and handleMsg then starts the service. The player
                // screen opens with an empty map.
                play(musicInfos.get(position), position);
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same playlist building as the songs section, with the lyrics taken from
                // getLyric.
                musicInfos = new ArrayList<>();
                musicInfos.clear();
                for (int i = 0; i < list4.size(); i++) {
                    AccompanyInfoBean song = list4.get(i);
                    MusicInfo info = new MusicInfo();
                    info.songId = song.getId();
                    info.data = StringUtil.isNullOrEmpty(song.getMusic()) ? "" : song.getMusic();
                    info.header = StringUtil.isNullOrEmpty(song.getImg()) ? "" : song.getImg();
                    info.musicName = StringUtil.isNullOrEmpty(song.getName()) ? "" : song.getName();
                    info.artist = StringUtil.isNullOrEmpty(song.getSinger()) ? "" : song.getSinger();
                    info.duration = StringUtil.isNullOrEmpty(song.getDuration()) ? 0l : Long.parseLong(song.getDuration());
                    info.lrc = StringUtil.isNullOrEmpty(song.getLyric()) ? "" : song.getLyric();
                    info.islocal = false;
                    musicInfos.add(info);
                }
                playerService.setMp3Infos(musicInfos, position);
                playerService.setChangePlayList(100);
                play(musicInfos.get(position), position);
                map = new HashMap();
                UiManager.switcher(mContext, map, PlayMusicActivity.class);
            }
        });


        // The musician adapter receives both the musician list and fouclist, plus the value 0.
        mSingerAdapter = new MusicianInfoAdapter(mContext, list5, fouclist,0);
        recycler5.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler5.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler5.setAdapter(mSingerAdapter);
        mSingerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the sel_tv child follows a musician. Logged-out users go to
                    // LoginActivity instead.
                    case R.id.sel_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        // The uid is turned into a String by appending "" before it is sent as the
                        // follow id.
                        addfocus(list5.get(position).getUid()+"");
                        break;
                }
            }
        });

        // Tapping anywhere else on a musician cell opens that musician's detail screen with the
        // uid.
        mSingerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                map = new HashMap();
                map.put("id", list5.get(position).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
    }

    /**
     * Sends the start request through the fragment's handler, so the service is actually started
     * in handleMsg case 123.
     */
    public void play(MusicInfo info, int position) {
        Message message = new Message();
        message.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", info.data);
        bundle.putInt("position", position);
        message.setData(bundle);
        handler.sendMessage(message);
    }


    /**
     * Loads the whole discover page. A logged-out user sends no_check=false, and a logged-in user
     * sends an empty body. The reply reaches handleMsg with arg1 GET_FIND.
     */
    private void getData() {
        Map<String, Object> postData = new HashMap<>();
        if (!UserUtil.isLogin()) {
            postData.put("no_check", false);
        }
        // mContext is cast to BaseActivity, so the host activity must be one.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_FIND, HandlerCode.GET_FIND, postData, "http://service.example/api/discover/discoverMusic"
                , (BaseActivity) mContext);
    }


    /**
     * 添加关注
     */
    private void addfocus(String pid) {
        // The progress shown here is hidden in handleMsg for both SUCCESS and FAIL.
        showProgress("");
        Map<String, Object> postData = new HashMap<>();
        // The id is the musician uid as a String. A successful reply makes handleMsg reload the
        // page.
        postData.put("id", pid);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, postData, "http://service.example/api/home/follow"
                , (BaseActivity) mContext);
    }


}
