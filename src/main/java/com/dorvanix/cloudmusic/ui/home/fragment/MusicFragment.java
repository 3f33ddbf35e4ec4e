/*
 * A list screen that shows one kind of feed item (songs, short videos, circle posts or
 * accompaniments), chosen by the integer "type" argument set in newInstance. onInitView reads
 * "type" and "id", builds the adapter and click handlers for that one kind, and calls getData.
 * getData sends a request with code 2046; the reply comes back through handleMsg as a Message
 * whose what is 4002 or 4001 and whose arg1 is the request code. On 4002 the data object is mapped
 * to a bean and added to the list the adapter already holds. On 4001 only the server message is
 * shown. The four lists are shared with their adapters, and pageIndex decides whether a reply
 * replaces the list or appends to it.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.CircleBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.mine.DynamicInfoTopBeanAccom;
import com.dorvanix.cloudmusic.model.mine.DynamicInfoTopBeanCircle;
import com.dorvanix.cloudmusic.model.mine.DynamicInfoTopBeanMuisc;
import com.dorvanix.cloudmusic.model.mine.DynamicInfoTopBeanVideo;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.MusicCommentActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.LibraryAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoAdapter1;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.music_circle.adapter.CircleAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Needs arguments from newInstance before onInitView runs, because onInitView reads "type" and
 * "id" from getArguments() with no null check.
 */
public class MusicFragment extends BaseFragment {
    RecyclerView recycler;
    LinearLayout ll;
    RelativeLayout topRl;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    LinearLayout listNoDataLay;
    SmartRefreshLayout refreshLayout;
    LinearLayout palyLl;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    ImageView moreIv;
    LinearLayout downLl;
    /**
     * Set in onInitView from PlayerService.getRxMqtt(); item clicks give it the whole visible list
     * as a playlist before play() starts the service.
     */
    private PlayerService playerService;
    /**
     * type picks the branch in onInitView and handleMsg (1 music, 2 video, 3 circle, 5
     * accompaniment); id is sent unchanged with every list request.
     */
    private int type, id;
    /**
     * Each list object is handed to its adapter once and then only changed in place (clear and
     * addAll), so notifyDataSetChanged on that adapter shows the new rows.
     */
    private List<SongsInfoBean> musicList = new ArrayList<>();
    private List<VideoBean> videoList = new ArrayList<>();
    private List<AccompanyMoreInfoBean> accompanyList = new ArrayList<>();
    private List<CircleBean> circleList = new ArrayList<>();
    /**
     * Only the adapter that matches type is created in onInitView; the others stay null, and
     * handleMsg only touches the one for the current type.
     */
    private LibraryAdapter musicAdapter;
    private VideoAdapter1 videoAdapter;

    private AccompanyMoreAdapter accompanyAdapter;
    private CircleAdapter circleAdapter;
    /**
     * userId starts at -1 and is replaced by the user id in a circle reply; itemIndex records the
     * row last tapped for a like or a more menu.
     */
    private int userId = -1, itemIndex = -1;
    /**
     * 1 means the first page: a reply that arrives while it is 1 clears the list before adding,
     * and any higher value appends.
     */
    private int pageIndex = 1;

    /**
     * Dispatches first on msg.what (4002 parses data, 4001 shows an error text) and then on
     * msg.arg1, the request code given to UserApi (2046 list, 2001 like).
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                // Hides the progress that zan shows; a list reply reaches this too, and the call
                // still runs then.
                hideProgress();
                NewsResponse responses = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        // Both indicators are stopped because the reply does not say whether a
                        // pull-to-refresh or a load-more started it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        switch (type) {
                            //音乐
                            case 1:
                                // Assumes getDataObject() is a Map; map2Bean turns it into the
                                // music page bean, and a different shape fails at the cast.
                                DynamicInfoTopBeanMuisc dynamicInfoTopBeanMuisc = (DynamicInfoTopBeanMuisc) GsonUtil.map2Bean(((Map) responses.getDataObject()), DynamicInfoTopBeanMuisc.class);
                                // Page 1 replaces the list and later pages append. For example,
                                // after a refresh pageIndex is 1, so 10 old songs are dropped
                                // before the 8 new ones are added, giving 8 rows, not 18.
                                if (pageIndex == 1) {
                                    musicList.clear();
                                }
                                // A null bean skips both the add and the notify. On page 1 the
                                // list has already been cleared, so the empty check below still
                                // hides the stale rows by hiding the recycler.
                                if (dynamicInfoTopBeanMuisc != null) {
                                    if (dynamicInfoTopBeanMuisc.getInfo() != null && dynamicInfoTopBeanMuisc.getInfo().size() > 0) {
                                        musicList.addAll(dynamicInfoTopBeanMuisc.getInfo());
                                    }
                                    musicAdapter.notifyDataSetChanged();
                                }
                                // An empty list swaps the recycler for the no-data layout; the
                                // same rule is repeated for each type below.
                                if (musicList != null && musicList.size() > 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                } else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            //短视频
                            case 2:
                                // Same flow as the music branch, but with the short-video bean and
                                // videoList.
                                DynamicInfoTopBeanVideo dynamicInfoTopBeanVideo = (DynamicInfoTopBeanVideo) GsonUtil.map2Bean(((Map) responses.getDataObject()), DynamicInfoTopBeanVideo.class);
                                if (pageIndex == 1) {
                                    videoList.clear();
                                }
                                if (dynamicInfoTopBeanVideo != null) {
                                    if (dynamicInfoTopBeanVideo.getInfo() != null && dynamicInfoTopBeanVideo.getInfo().size() > 0) {
                                        videoList.addAll(dynamicInfoTopBeanVideo.getInfo());
                                    }
                                    Log.d("AAA", videoList.size() + "======");
                                    videoAdapter.notifyDataSetChanged();
                                }
                                if (videoList != null && videoList.size() > 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                } else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            //圈子
                            case 3:
                                // Same flow for circle posts. In addition, the reply's user id is
                                // stored so the more menu can tell the viewer's own posts apart.
                                DynamicInfoTopBeanCircle dynamicInfoTopBeanCircle = (DynamicInfoTopBeanCircle) GsonUtil.map2Bean(((Map) responses.getDataObject()), DynamicInfoTopBeanCircle.class);
                                if (pageIndex == 1) {
                                    circleList.clear();
                                }
                                if (dynamicInfoTopBeanCircle != null) {
                                    if (dynamicInfoTopBeanCircle.getInfo() != null && dynamicInfoTopBeanCircle.getInfo().size() > 0) {
                                        circleList.addAll(dynamicInfoTopBeanCircle.getInfo());
                                    }
                                    circleAdapter.notifyDataSetChanged();
                                    // The id is turned into a string only for this emptiness
                                    // check; when the check passes, userId takes the raw value
                                    // used in the more_iv comparison.
                                    if (!StringUtil.isNullOrEmpty(dynamicInfoTopBeanCircle.getUser_id() + "")) {
                                        userId = dynamicInfoTopBeanCircle.getUser_id();
                                    }
                                }
                                if (circleList != null && circleList.size() > 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                } else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            //伴奏
                            case 5:
                                // Same flow for accompaniments, with the accompaniment bean and
                                // accompanyList.
                                DynamicInfoTopBeanAccom dynamicInfoTopBeanAccom = (DynamicInfoTopBeanAccom) GsonUtil.map2Bean(((Map) responses.getDataObject()), DynamicInfoTopBeanAccom.class);
                                if (pageIndex == 1) {
                                    accompanyList.clear();
                                }
                                if (dynamicInfoTopBeanAccom != null) {
                                    if (dynamicInfoTopBeanAccom.getInfo() != null && dynamicInfoTopBeanAccom.getInfo().size() > 0) {
                                        accompanyList.addAll(dynamicInfoTopBeanAccom.getInfo());
                                    }
                                    accompanyAdapter.notifyDataSetChanged();
                                }
                                if (accompanyList != null && accompanyList.size() > 0) {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                } else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;
                    //点赞
                    case 2001:
                        showMessage(responses.getMsg());
                        getData();
                        break;
                }

                break;

            // This branch shows the server message for the list request and the like. Other request
            // codes fall through, but the progress is still hidden.
            case 4001:
                hideProgress();
                NewsResponse response1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showMessage(response1.getMsg());
                        break;
                    case 2001:
                        showMessage(response1.getMsg());
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * pos is stored under "type" and id under "id"; onInitView reads both keys back. A pos other
     * than 1, 2, 3 or 5 leaves the screen with no adapter.
     */
    public static MusicFragment newInstance(int pos, int id) {
        MusicFragment fragment = new MusicFragment();
        Bundle b = new Bundle();
        b.putInt("type", pos);
        b.putInt("id", id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music1;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getRxMqtt();
        // getInt returns 0 for a missing key, and 0 matches no case, so no adapter is set.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        // Clearing here keeps rows from a previous view of the same fragment instance from showing
        // before the first reply.
        musicList.clear();
        videoList.clear();
        accompanyList.clear();
        circleList.clear();
        switch (type) {
            //音乐
            case 1:
                musicAdapter = new LibraryAdapter(mContext, musicList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(musicAdapter);
                // Only the more icon is handled; it opens MusicMorePop in mode 1 for the song at
                // the tapped position.
                musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(getActivity(), 1, musicList.get(position)))
                                        .show();
                                break;

                            default:
                                break;
                        }
                    }

                });
                musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The whole list is turned into the player's queue, so the tapped index
                        // maps directly to the same entry. Example: tapping row 2 of 5 queues all
                        // 5 songs and starts at index 2.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < musicList.size(); i++) {
                            SongsInfoBean bean = musicList.get(i);
                            MusicInfo music = new MusicInfo();
                            music.songId = bean.getId();
                            // Null or empty text fields become "", so the player never receives
                            // null strings.
                            music.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                            music.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                            music.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                            music.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                            // Duration text is parsed as a long; an empty value becomes 0, and
                            // non-numeric text makes Long.parseLong throw NumberFormatException.
                            music.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                            music.lrc = !StringUtil.isNullOrEmpty(bean.getLrc()) ? bean.getLrc() : "";
                            music.islocal = false;
                            mp3Infos.add(music);
                        }
                        // The queue and index are set on the service before the start intent is
                        // sent, so the intent's position refers to this new queue. 100 is the
                        // list-change value used for this song list.
                        playerService.setMp3Infos(mp3Infos, position);
                        playerService.setChangePlayList(100);
                        play(mp3Infos.get(position).data, position);
                    }
                });
                break;
            case 2:
                // The video list is the only one that gets the share_bg background on its
                // container.
                ll.setBackgroundColor(getResources().getColor(R.color.share_bg));
                videoAdapter = new VideoAdapter1(mContext, videoList);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(videoAdapter);
                videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                VideoBean bean = videoList.get(position);
                                // Copies only id, video, cover and name from the row into a detail
                                // bean, which is what SharePop receives with mode 2.
                                VideoDetailBean videoDetailBean = new VideoDetailBean();
                                videoDetailBean.setId(bean.getId());
                                videoDetailBean.setVideo(bean.getVideo());
                                videoDetailBean.setCover(bean.getCover());
                                videoDetailBean.setName(bean.getName());
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new SharePop(getActivity(), 2, videoDetailBean))
                                        .show();
                                break;

                            default:
                                break;
                        }
                    }
                });
                videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The detail screen gets only the video id in its map, under the key "id".
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", videoList.get(position).getId());
                        UiManager.switcher(mContext, map, VideoDetailActivity.class);
                    }
                });
                break;
            case 3:
                circleAdapter = new CircleAdapter(mContext, circleList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(circleAdapter);
                circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // A like needs a logged-in user; otherwise the login screen opens and
                            // no request is sent.
                            case R.id.buxihuan_ll:
                                if (!UserUtil.isLogin()) {
                                    UiManager.switcher(mContext, LoginActivity.class);
                                    return;
                                }
                                // The row is recorded before zan runs; the reply in handleMsg
                                // reloads the whole list rather than using this index.
                                itemIndex = position;
                                zan((circleList.get(position).getId()) + "");
                                break;
                            case R.id.pl_ll:
                                Map<String, Object> map = new HashMap<>();
                                // The comment screen is opened with type 4 and the post id.
                                map.put("type", 4);
                                map.put("id", circleList.get(position).getId());
                                UiManager.switcher(mContext, map, MusicCommentActivity.class);
                                break;
                            case R.id.share_ll:
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new SharePop(getActivity(), 4, circleList.get(position)))
                                        .show();
                                break;
                            case R.id.more_iv:
                                itemIndex = position;
                                CircleBean bean = circleList.get(position);
                                bean.getDataUser();
                                // MorePop gets mode 1 when the post's uid equals userId, and 0
                                // otherwise. Before any circle reply userId is -1, so a post gets
                                // mode 0 unless its uid is also -1.
                                if (!StringUtil.isNullOrEmpty(bean.getUid() + "") && userId == (bean.getUid())) {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId() + "", 1))
                                            .show();
                                } else {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId() + "", 0))
                                            .show();
                                }

                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case 5:
                accompanyAdapter = new AccompanyMoreAdapter(mContext, accompanyList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyAdapter);
                accompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                AccompanyMoreInfoBean moreBean = accompanyList.get(position);
                                // The accompaniment is copied into a SongsInfoBean so the same
                                // MusicMorePop can be used. A null row gives a bean with none of
                                // these fields set.
                                SongsInfoBean bean = new SongsInfoBean();
                                if (moreBean != null) {
                                    bean.setId(moreBean.getId());
                                    bean.setImg(moreBean.getImg());
                                    bean.setName(moreBean.getName());
                                    bean.setMusic(moreBean.getMusic());
                                    bean.setSinger(moreBean.getSinger());
                                }
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(getActivity(), 1, bean))
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                accompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Builds the queue the same way as the music list, but takes the lyric
                        // from getLyric.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < accompanyList.size(); i++) {
                            AccompanyMoreInfoBean bean = accompanyList.get(i);
                            MusicInfo music = new MusicInfo();
                            music.songId = bean.getId();
                            music.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                            music.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                            music.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                            music.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                            music.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                            music.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                            music.islocal = false;
                            mp3Infos.add(music);
                        }
                        playerService.setMp3Infos(mp3Infos, position);
                        // 7 is the list-change value passed for accompaniments, where the song
                        // list uses 100.
                        playerService.setChangePlayList(7);
                        play(mp3Infos.get(position).data, position);
                    }
                });
                break;
        }


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts at page 1, so the reply replaces the list.
                pageIndex = 1;
                getData();
            }
        });
        // Load-more is switched off; its listener only raises pageIndex and does not request
        // anything.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;
            }
        });
        // The first fetch runs after the adapter is set, so handleMsg finds a non-null adapter for
        // the current type.
        getData();

        // "del_circle" and "share" events both reload page 1, so a deleted or shared post shows up
        // without a manual refresh.
        mRxManager.on("del_circle", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("share", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }

    /**
     * Starts PlayerService with the track url, its queue position and MSG 4001 as extras. Callers
     * set the queue on playerService first, as both item-click handlers do.
     */
    public void play(String path, int pos) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", pos);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    /**
     * No view ids are listed, so every click reaches default and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            default:
                break;
        }

    }

    private void getData() {
        Log.d("aaa", type + "----------------");
        // The request always carries type and id. A guest also sends no_check=false, while a
        // logged-in user sends the token instead.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        // Request code 2046 is used for both code arguments, and handleMsg matches it in arg1. The
        // cast requires the host activity to be a BaseActivity, or it throws ClassCastException.
        UserApi.getMethod(handler, mContext, 2046, 2046, map, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * Posts a like for the circle post id with type "2" and request code 2001. The progress shown
     * here is hidden when handleMsg gets a 4001 or 4002 reply.
     */
    private void zan(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        UserApi.postMethod(handler, mContext, 2001, 2001, map, "https://music.example/api/music_circle/likes", (BaseActivity) mContext);
    }

}
