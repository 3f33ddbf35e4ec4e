/*
 * Shows one paged list of a user's content, chosen by the "type" argument: songs (1), videos (2),
 * circle posts (3) or accompaniments (5). onInitView reads the arguments, builds only the adapter
 * and click handlers for that type, then calls getData, which sends the request through UserApi
 * with this fragment's handler. handleMsg receives the reply, converts it into the bean class for
 * the current type, and replaces or appends rows in the matching list. Tapping a song or
 * accompaniment loads the whole list into the shared PlayerService as a queue and starts playback
 * through a service intent. The like action posts separately and reloads the list when it
 * succeeds.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.CircleBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.mine.DynamicInfoTopBeanAccom;
import com.veldelor.cloudmusic.model.mine.DynamicInfoTopBeanCircle;
import com.veldelor.cloudmusic.model.mine.DynamicInfoTopBeanMuisc;
import com.veldelor.cloudmusic.model.mine.DynamicInfoTopBeanVideo;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.MusicCommentActivity;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.LibraryAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.VideoAdapter1;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.music_circle.adapter.CircleAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import butterknife.BindView;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose state is keyed by type. Of the four list/adapter pairs, only the pair for the
 * current type gets an adapter; the other lists stay empty and their adapters stay null.
 */
public class MusicFragment1 extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    LinearLayout listNoDataLay;
    TextView contentTv;
    LinearLayout downLl;
    ImageView iconIv;
    LinearLayout ll;
    ImageView moreIv;
    ImageView nextIv;
    LinearLayout palyLl;
    ImageView playIv;
    TextView titleTv;
    RelativeLayout topRl;

    /**
     * Content kind read from the arguments: 1 songs, 2 videos, 3 circle posts, 5 accompaniments.
     * Any other value creates no adapter and makes handleMsg ignore list replies.
     */
    private int type;
    /**
     * Target id from the arguments, sent as "id" in every list request.
     */
    private int id;
    /**
     * The adapter is given this same list object, so rows must be changed in place with clear and
     * addAll, never by assigning a new list; otherwise notifyDataSetChanged would redraw stale
     * data.
     */
    private List<SongsInfoBean> musicList = new ArrayList<>();
    private LibraryAdapter musicAdapter ;
    private List<AccompanyMoreInfoBean> accompanyList = new ArrayList<>();
    private AccompanyMoreAdapter accompanyAdapter ;
    private List<VideoBean>  videoList = new ArrayList<>();
    private VideoAdapter1 videoAdapter;
    private List<CircleBean> circleList = new ArrayList<>();
    private CircleAdapter circleAdapter;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music1;
    }
    /**
     * Shared player instance, assigned in onInitView before any click handler can use it.
     */
    private PlayerService playerService;
    /**
     * Owner id of the circle list, taken from the last circle reply; stays -1 until one arrives.
     * It is compared with each post's uid to choose which MorePop mode to open.
     */
    private int userId = -1;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            case HandlerCode.SUCCESS:
                // Hides the progress shown by zan. The list request never shows it, so the call
                // has no visible effect there.
                hideProgress();
                NewsResponse response1 = (NewsResponse) msg.obj;
                switch (msg.arg1){
                    case HandlerCode.APPRISE:
                        showMessage(response1.getMsg());
                        // After a successful like, the list is fetched again so counts come from
                        // the server. pageIndex is not reset here, so the reload uses whatever
                        // page is current.
                        getData();
                        break;
                    case HandlerCode.GET_INFO_TYPE:
                        // Both indicators are finished because either a pull-to-refresh or a
                        // load-more may have started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        switch (type){
                            case 1:
                                // getDataObject is cast to a Map and converted field by field into
                                // the typed bean. A reply whose data is not a map fails this cast.
                                DynamicInfoTopBeanMuisc muiscBean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), DynamicInfoTopBeanMuisc.class);
                                // Page 1 means a fresh load, so old rows are dropped before
                                // appending. For example, pull-to-refresh sets pageIndex to 1 and
                                // replaces the list, while a later page would be added after the
                                // existing rows.
                                if (pageIndex==1)musicList.clear();
                                if (muiscBean !=null){
                                    if (muiscBean.getInfo()!=null && muiscBean.getInfo().size()>0){
                                        musicList.addAll(muiscBean.getInfo());
                                    }
                                    // The adapter is notified even when the reply had no rows, so
                                    // a list just cleared for page 1 redraws as empty.
                                    musicAdapter.notifyDataSetChanged();
                                }
                                // The empty-state layout and the list are shown exclusively, based
                                // on the list's size after the merge.
                                if (musicList !=null && musicList.size()>0){
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                                // Same merge as the song case, using the video bean, list and
                                // adapter.
                                DynamicInfoTopBeanVideo videoBean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), DynamicInfoTopBeanVideo.class);
                                if (pageIndex==1)videoList.clear();
                                if (videoBean !=null){
                                    if (videoBean.getInfo()!=null && videoBean.getInfo().size()>0){
                                        videoList.addAll(videoBean.getInfo());
                                    }
                                    Log.d("AAA",videoList.size()+"======");
                                    videoAdapter.notifyDataSetChanged();
                                }
                                if (videoList !=null && videoList.size()>0){
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                // Same merge for circle posts. This reply also carries the owner's
                                // user id.
                                DynamicInfoTopBeanCircle circleBean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), DynamicInfoTopBeanCircle.class);
                                if (pageIndex==1)circleList.clear();
                                if (circleBean !=null){
                                    if (circleBean.getInfo()!=null && circleBean.getInfo().size()>0){
                                        circleList.addAll(circleBean.getInfo());
                                    }
                                    circleAdapter.notifyDataSetChanged();
                                    // Records the owner id. The post menu later compares it with
                                    // each post's uid.
                                    if (!StringUtil.isNullOrEmpty(circleBean.getUser_id()+""))userId  = circleBean.getUser_id();

                                }
                                if (circleList !=null && circleList.size()>0){
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 5:
                                // Same merge for accompaniments.
                                DynamicInfoTopBeanAccom accomBean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), DynamicInfoTopBeanAccom.class);
                                if (pageIndex==1)accompanyList.clear();
                                if (accomBean !=null){
                                    if (accomBean.getInfo()!=null && accomBean.getInfo().size()>0){
                                        accompanyList.addAll(accomBean.getInfo());
                                    }
                                    accompanyAdapter.notifyDataSetChanged();
                                }
                                if (accompanyList !=null && accompanyList.size()>0){
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }else {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        break;
                }
                break;
            // On failure the lists keep their current contents. Only the indicators are stopped
            // and the server message is shown.
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse response3 = (NewsResponse) msg.obj;
                switch (msg.arg1){
                    case HandlerCode.GET_INFO_TYPE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showMessage(response3.getMsg());

                        break;
                    case HandlerCode.APPRISE:
                        showMessage(response3.getMsg());
                        break;
                }
                break;
            default:
                break;
        }

    }




    /**
     * Arguments go into the fragment's Bundle rather than fields, so Android restores them when it
     * recreates the fragment. onInitView reads them back.
     */
    public static MusicFragment1 newInstance(int type, int id) {
        MusicFragment1 mFragment = new MusicFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        mFragment.setArguments(bundle);
        return mFragment;
    }
    /**
     * Page counter read by handleMsg. Refresh and the two bus events reset it to 1; the load-more
     * listener increments it.
     */
    private int pageIndex =1;
    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getInstance();
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");

        // Fields outlive the view, so a second onInitView on the same instance would otherwise
        // append duplicate rows.
        musicList.clear();
        videoList.clear();
        accompanyList.clear();
        circleList.clear();
        switch (type){
            case 1://音乐
                musicAdapter =new LibraryAdapter(mContext,musicList,1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(musicAdapter );
                musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                // Opens the bottom "more" menu for the tapped song.
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true) //启用状态栏阴影
                                        .asCustom(new MusicMorePop(getActivity(),1,musicList.get(position)))
                                        .show();

                                break;
                        }
                    }
                });
                musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The whole visible list is converted, not just the tapped row, so the
                        // player gets a full queue. The mapping is one-to-one, so position indexes
                        // the same song in both lists.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < musicList.size(); i++) {
                            SongsInfoBean songsInfoBean = musicList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = songsInfoBean.getId();
                            // Missing strings become "" and a missing duration becomes 0. A
                            // non-numeric duration makes Long.parseLong throw
                            // NumberFormatException out of the click handler.
                            musicInfo.data = (StringUtil.isNullOrEmpty(songsInfoBean.getMusic())) ? "" : songsInfoBean.getMusic();
                            musicInfo.header = (StringUtil.isNullOrEmpty(songsInfoBean.getImg())) ? "" : songsInfoBean.getImg();
                            musicInfo.musicName = (StringUtil.isNullOrEmpty(songsInfoBean.getName())) ? "" : songsInfoBean.getName();
                            musicInfo.artist = (StringUtil.isNullOrEmpty(songsInfoBean.getSinger())) ? "" : songsInfoBean.getSinger();
                            musicInfo.duration = (StringUtil.isNullOrEmpty(songsInfoBean.getDuration())) ? 0 : Long.parseLong(songsInfoBean.getDuration());
                            musicInfo.lrc = (StringUtil.isNullOrEmpty(songsInfoBean.getLrc())) ? "" : songsInfoBean.getLrc();
                            musicInfo.islocal = false;
                            mp3Infos.add(musicInfo);
                        }
                        // The queue and start index are handed to the service before the start
                        // intent is sent, so the service plays from this queue.
                        playerService.setMp3Infos(mp3Infos,position);
                        playerService.setChangePlayList(100);
                        // Starts playback with the tapped song's path. An empty string is passed
                        // if the song had no music URL.
                        MusicFragment1.this.play(mp3Infos.get(position).data,position);
                    }
                });
                break;
            case 2://视频
                videoAdapter =new VideoAdapter1(mContext,videoList);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(videoAdapter );
                videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Video detail receives only the video id and loads the rest itself.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", videoList.get(position).getId());
                        UiManager.switcher(mContext, map, VideoDetailActivity.class);
                    }
                });
                break;
            case 3://动态
                circleAdapter = new CircleAdapter(mContext, circleList,1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(circleAdapter);

                circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // The comment button opens the comment screen with type 4 and the
                            // post's id.
                            case R.id.pl_ll:
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 4);
                                map.put("id", circleList.get(position).getId());
                                UiManager.switcher(mContext, map, MusicCommentActivity.class);
                                break;
                            case R.id.more_iv:
                                // Remembers which post the menu was opened for.
                                itemIndex = position;
                                CircleBean circleBean = circleList.get(position);
                                circleBean.getDataUser();
                                // Opens MorePop in mode 1 when the post's uid equals the recorded
                                // owner id, otherwise in mode 0. While userId is still -1, mode 0
                                // is chosen unless a post's uid is also -1.
                                if (!StringUtil.isNullOrEmpty(circleBean.getUid()+"") && userId == circleBean.getUid()){
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(),circleList.get(position).getId()+"",1))
                                            .show();
                                }else {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(),circleList.get(position).getId()+"",0))
                                            .show();
                                }

                                break;
                            case R.id.buxihuan_ll: {
                                // Liking requires login. Anonymous users are sent to the login
                                // screen and no request is made.
                                if (!UserUtil.isLogin()) {
                                    UiManager.switcher(mContext, LoginActivity.class);
                                    return;
                                }
                                itemIndex = position;
                                // The like result comes back through handleMsg as APPRISE; success
                                // reloads the list.
                                zan(circleList.get(position).getId() + "");
                            }
                            break;
                            case R.id.share_ll:

                                // Share menu for the tapped post, opened with share type 4.
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new SharePop(getActivity(),4,circleList.get(position)))
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case 5://伴奏
                accompanyAdapter =new AccompanyMoreAdapter(mContext,accompanyList,1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyAdapter );
                accompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                // The accompaniment is copied into a SongsInfoBean so the same
                                // MusicMorePop used for songs can show it. A null row leaves the
                                // bean empty. Duration and lyric are not copied.
                                AccompanyMoreInfoBean accompanyBean = accompanyList.get(position);
                                SongsInfoBean songsInfoBean = new SongsInfoBean();
                                if (accompanyBean!=null){
                                    songsInfoBean.setId(accompanyBean.getId());
                                    songsInfoBean.setImg(accompanyBean.getImg());
                                    songsInfoBean.setName(accompanyBean.getName());
                                    songsInfoBean.setMusic(accompanyBean.getMusic());
                                    songsInfoBean.setSinger(accompanyBean.getSinger());
                                }
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true) //启用状态栏阴影
                                        .asCustom(new MusicMorePop(getActivity(),1,songsInfoBean))
                                        .show();

                                break;
                        }
                    }
                });
                accompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Same queue building as the song list, except lyrics come from getLyric.
                        // The queue is marked with PlayerService.BANZOU instead of 100.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < accompanyList.size(); i++) {
                            AccompanyMoreInfoBean songsInfoBean = accompanyList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = songsInfoBean.getId();
                            musicInfo.data = (StringUtil.isNullOrEmpty(songsInfoBean.getMusic())) ? "" : songsInfoBean.getMusic();
                            musicInfo.header = (StringUtil.isNullOrEmpty(songsInfoBean.getImg())) ? "" : songsInfoBean.getImg();
                            musicInfo.musicName = (StringUtil.isNullOrEmpty(songsInfoBean.getName())) ? "" : songsInfoBean.getName();
                            musicInfo.artist = (StringUtil.isNullOrEmpty(songsInfoBean.getSinger())) ? "" : songsInfoBean.getSinger();
                            musicInfo.duration = (StringUtil.isNullOrEmpty(songsInfoBean.getDuration())) ? 0 : Long.parseLong(songsInfoBean.getDuration());
                            musicInfo.lrc = (StringUtil.isNullOrEmpty(songsInfoBean.getLyric())) ? "" : songsInfoBean.getLyric();
                            musicInfo.islocal = false;
                            mp3Infos.add(musicInfo);
                        }
                        playerService.setMp3Infos(mp3Infos,position);
                        playerService.setChangePlayList(PlayerService.BANZOU);
                        MusicFragment1.this.play(mp3Infos.get(position).data,position);
                    }
                });
                break;
        }
        // Refresh restarts from page 1, so handleMsg replaces the list instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();

            }
        });
        // Load-more is switched off. The listener below only advances pageIndex and sends no
        // request itself.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex ++ ;
            }
        });
        // The first fetch runs after the adapter for this type exists, because handleMsg calls
        // notifyDataSetChanged on it.
        getData();
        // Deleting a circle post or sharing elsewhere posts these bus events. Each reloads the
        // list from page 1; the event payload is ignored.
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
     * Sends an explicit intent to PlayerService carrying the path, queue position and PLAY_MSG
     * command. startService delivers it to the running service or creates it first.
     */
    public void play(String path,int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url",path);
        intent.putExtra("position",position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
    private int itemIndex = -1;

    /**
     * Builds the list request. Logged-out users send no_check=false instead of a token. The
     * request code is passed twice, and handleMsg reads it from arg1. The host activity must be a
     * BaseActivity, or the cast throws ClassCastException.
     */
    private void getData() {
        Log.d("aaa",type+"----------------");
        Map<String ,Object> params = new HashMap<>();
        params.put("type",3);
        params.put("id",id);
        if (!UserUtil.isLogin()) {
            params.put("no_check", false);
        }else {
            params.put("token", UserUtil.getUserToken());
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE,params,"https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }
    /**
     * Sends a like for the given post id with type "2". The progress shown here is hidden by
     * handleMsg on both success and failure.
     */
    private void zan(String id){
        showProgress("");
        Map<String ,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("type","2");
        UserApi.postMethod(handler, mContext, HandlerCode.APPRISE, HandlerCode.APPRISE, params, "https://music.example/api/music_circle/likes", (BaseActivity) mContext);
    }
}
