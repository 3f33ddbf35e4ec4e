/*
 * Shows one of four lists (music, video, circle posts or accompaniment), picked by the "type"
 * argument, and lets the user play, open, share, comment on or like its items. onInitView builds
 * the adapter and click handlers for that type, then getData sends the list request tagged 2046.
 * Replies come back to handleMsg as what 4002 (a NewsResponse to parse) or 4001 (a NewsResponse
 * whose message is shown), with arg1 telling the list request (2046) from the like request (2001).
 * The handlers, the refresh listener and handleMsg share pageIndex, userId and the four list
 * fields, and a successful like triggers a fresh getData.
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
 * @desc 音乐 视频 1
 */

public class MusicFragment1 extends BaseFragment {
    RecyclerView recycler;
    LinearLayout listNoDataLay;
    SmartRefreshLayout refreshLayout;
    LinearLayout downLl;
    ImageView iconIv;
    TextView titleTv;
    TextView contentTv;
    ImageView playIv;
    ImageView nextIv;
    LinearLayout palyLl;
    ImageView moreIv;


    private LibraryAdapter musicAdapter;
    private AccompanyMoreAdapter accompanyAdapter;
    private VideoAdapter1 videoAdapter;
    private CircleAdapter circleAdapter;

    private List<SongsInfoBean> musicList = new ArrayList<>();
    private List<AccompanyMoreInfoBean> accompanyList = new ArrayList<>();
    private List<VideoBean> videoList = new ArrayList<>();
    private List<CircleBean> circleList = new ArrayList<>();
    /**
     * Id of the signed-in user as reported by the last circle list reply; it stays -1 until such a
     * reply arrives, so before then no post counts as the user's own.
     */
    private int userId = -1;
    /**
     * Position of the circle item last acted on through the more button or the like button.
     */
    private int itemIndex = -1;
    /**
     * List kind from the arguments: 1 music, 2 video, 3 circle, 5 accompaniment; any other value
     * leaves the recycler without an adapter and handleMsg ignores the reply.
     */
    private int type;
    /**
     * Page counter; a reply that arrives while it is 1 replaces the list instead of appending to
     * it.
     */
    private int pageIndex = 1;
    private int id;

    private PlayerService playerService;
    TextView listNoDataTv;
    ImageView listNoDataImv;
    TextView listNoDataBtn;
    RelativeLayout topRl;
    LinearLayout ll;

    /**
     * The two ints go into the arguments under "type" and "id" because onInitView reads them back
     * from there, so the fragment must be built through this method.
     */
    public static MusicFragment1 newInstance(int type, int id) {
        MusicFragment1 musicFragmen = new MusicFragment1();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        musicFragmen.setArguments(args);
        return musicFragmen;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getRxMqtt();
        // getArguments() is non-null only when newInstance was used; otherwise this line throws.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        // The adapters below are handed these same list objects and are notified after handleMsg
        // changes them, so the lists are emptied here, not replaced.
        musicList.clear();
        videoList.clear();
        accompanyList.clear();
        circleList.clear();
        switch (type) {
            case 1:
                //音乐
                musicAdapter = new LibraryAdapter(mContext, musicList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(musicAdapter);
                musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()){
                            case R.id.more_iv:
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(getActivity(), 1, musicList.get(position)))
                                        .show();
                                break;
                        }
                    }
                });
                musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The whole list, not just the tapped row, becomes the player queue, so
                        // next and previous in the service walk this list starting from position.
                        List<MusicInfo> tempList = new ArrayList<>();
                        for (int i = 0; i < musicList.size(); i++) {
                            SongsInfoBean item = musicList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = item.getId();
                            // Null or empty text fields become "" so the player never gets a null
                            // string.
                            musicInfo.data = StringUtil.isNullOrEmpty(item.getMusic())?"": item.getMusic();
                            musicInfo.header = StringUtil.isNullOrEmpty(item.getImg())?"":item.getImg();
                            musicInfo.musicName = StringUtil.isNullOrEmpty(item.getName())?"":item.getName();
                            musicInfo.artist = StringUtil.isNullOrEmpty(item.getSinger())?"":item.getSinger();
                            // Duration must be a plain integer string: "215000" becomes 215000L,
                            // an empty or null value becomes 0, and anything else makes parseLong
                            // throw NumberFormatException.
                            musicInfo.duration = StringUtil.isNullOrEmpty(item.getDuration())?0:Long.parseLong(item.getDuration());
                            musicInfo.lrc = StringUtil.isNullOrEmpty(item.getLrc())?"":item.getLrc();
                            musicInfo.islocal=false;
                            tempList.add(musicInfo);
                        }
                        // The queue and start position go to the service before play() starts it;
                        // music lists pass 100 to setChangePlayList, accompaniment lists pass 7.
                        playerService.setMp3Infos(tempList,position);
                        playerService.setChangePlayList(100);
                        play(tempList.get(position).data, position);
                    }
                });

                break;
            case 2:
                //视频
                videoAdapter = new VideoAdapter1(mContext, videoList);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The detail screen gets only the video id, under the key "id".
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", videoList.get(position).getId());
                        UiManager.switcher(mContext, map, VideoDetailActivity.class);
                    }
                });
                break;
            case 3:
                //圈子
                circleAdapter = new CircleAdapter(mContext, circleList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(circleAdapter);
                circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                itemIndex = position;
                                CircleBean circleBean = circleList.get(position);
                                circleBean.getDataUser();
                                // A post counts as the user's own when its uid equals userId taken
                                // from the last list reply; own posts open MorePop with flag 1 and
                                // other posts with flag 0.
                                if (!StringUtil.isNullOrEmpty(circleBean.getUid() + "") && (userId == circleBean.getUid())) {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId()+"", 1))
                                            .show();
                                } else {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId()+"", 0))
                                            .show();
                                }
                                break;
                            case R.id.share_ll:
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new SharePop(getActivity(), 4, circleList.get(position)))
                                        .show();
                                break;
                            case R.id.pl_ll:
                                // Comment screen is opened with type 4 and the post id.
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 4);
                                map.put("id", circleList.get(position).getId());
                                UiManager.switcher(mContext, map, MusicCommentActivity.class);
                                break;
                            case R.id.buxihuan_ll:
                                // Liking needs a login; a guest is sent to LoginActivity and no
                                // request is made.
                                if (!UserUtil.isLogin()) {
                                    UiManager.switcher(mContext, LoginActivity.class);
                                } else {
                                    itemIndex = position;
                                    // itemIndex is recorded before the request; the result arrives
                                    // in handleMsg under arg1 2001.
                                    zan(circleList.get(position).getId() + "");
                                }
                                break;
                        }
                    }
                });
                break;
            case 5:
                //伴奏
                accompanyAdapter = new AccompanyMoreAdapter(mContext, accompanyList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyAdapter);
                accompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()){
                            case R.id.more_iv:
                                // MusicMorePop takes a SongsInfoBean, so the accompaniment fields
                                // are copied into one; duration and lyric are not copied, and a
                                // null item yields an empty bean.
                                AccompanyMoreInfoBean item = accompanyList.get(position);
                                SongsInfoBean bean = new SongsInfoBean();
                                if (item!=null){
                                    bean.setId(item.getId());
                                    bean.setImg(item.getImg());
                                    bean.setName(item.getName());
                                    bean.setMusic(item.getMusic());
                                    bean.setSinger(item.getSinger());
                                }
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(getActivity(), 1, bean))
                                        .show();
                                break;
                        }
                    }
                });
                accompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    // 伴奏列表交给播放服务播放
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<MusicInfo> tempList = new ArrayList<>();
                        for (int i = 0; i < accompanyList.size(); i++) {
                            AccompanyMoreInfoBean item = accompanyList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = item.getId();
                            musicInfo.data = StringUtil.isNullOrEmpty(item.getMusic())?"":item.getMusic();
                            musicInfo.header = StringUtil.isNullOrEmpty(item.getImg())?"":item.getImg();
                            musicInfo.musicName = StringUtil.isNullOrEmpty(item.getName())?"":item.getName();
                            musicInfo.artist = StringUtil.isNullOrEmpty(item.getSinger())?"":item.getSinger();
                            musicInfo.duration = StringUtil.isNullOrEmpty(item.getDuration())?0:Long.parseLong(item.getDuration());
                            // Accompaniment items keep their lyrics in getLyric, while music items
                            // use getLrc.
                            musicInfo.lrc = StringUtil.isNullOrEmpty(item.getLyric())?"":item.getLyric();
                            musicInfo.islocal=false;
                            tempList.add(musicInfo);
                        }

                        playerService.setMp3Infos(tempList,position);
                        playerService.setChangePlayList(7);
                        play(tempList.get(position).data, position);
                    }
                });

                break;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1 so the reply replaces the list.
                pageIndex = 1;
                getData();
            }
        });
        // Load-more is turned off, so the listener below is not triggered from the layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // First load for this tab; its reply drives both the list and the empty-state view.
        getData();

        // Deleting a circle post or sharing something elsewhere posts these events, and both
        // reload page 1 so the list matches the server.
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
     * The explicit class sends the intent straight to PlayerService; the service receives the
     * track url, its queue position and the command 4001 as extras.
     */
    public void play(String data, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);
        mContext.startService(intent);
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                // hideProgress runs for every reply, which closes the dialog that zan opened.
                hideProgress();
                // A failure message is shown for the list request (2046) and for a failed like
                // (2001). A failed list request also stops the refresh spinner.
                NewsResponse failBean = (NewsResponse) msg.obj;
                if (msg.arg1 == 2046) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showMessage(failBean.getMsg());
                } else if (msg.arg1 == 2001) {
                    showMessage(failBean.getMsg());
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse bean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2046:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        switch (type) {
                            case 1:
                                //音乐
                                DynamicInfoTopBeanMuisc muscBean = GsonUtil.map2Bean((Map) bean.getDataObject(), DynamicInfoTopBeanMuisc.class);
                                // Page 1 clears first, so a refresh replaces the list; a later
                                // page appends to it.
                                if(pageIndex==1){
                                    musicList.clear();
                                }
                                // A null bean leaves the list and adapter untouched, but the
                                // empty-state check below still runs.
                                if (muscBean != null) {
                                    if (muscBean.getInfo() != null && muscBean.getInfo().size() > 0) {
                                        musicList.addAll(muscBean.getInfo());
                                    }
                                    musicAdapter.notifyDataSetChanged();
                                }
                                // Empty list shows the no-data layout in place of the recycler; a
                                // non-empty one shows the recycler again.
                                if (musicList == null || musicList.size() <= 0) {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                //视频
                                DynamicInfoTopBeanVideo videoBean = GsonUtil.map2Bean((Map) bean.getDataObject(), DynamicInfoTopBeanVideo.class);
                                if(pageIndex==1){
                                    videoList.clear();
                                }
                                if (videoBean != null) {
                                    if (videoBean.getInfo() != null && videoBean.getInfo().size() > 0) {
                                        videoList.addAll(videoBean.getInfo());
                                    }
                                    Log.d("AAA", videoList.size() + "======");
                                    videoAdapter.notifyDataSetChanged();
                                }
                                if (videoList == null || videoList.size() <= 0) {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }
                                break;
                            case 3:
                                //圈子
                                DynamicInfoTopBeanCircle circleBean = GsonUtil.map2Bean((Map) bean.getDataObject(), DynamicInfoTopBeanCircle.class);
                                if(pageIndex==1){
                                    circleList.clear();
                                }
                                if (circleBean != null) {
                                    if (circleBean.getInfo() != null && circleBean.getInfo().size() > 0) {
                                        circleList.addAll(circleBean.getInfo());
                                    }
                                    circleAdapter.notifyDataSetChanged();
                                    // userId is updated only from circle replies, and the
                                    // more-button owner check reads it.
                                    if(!StringUtil.isNullOrEmpty(""+circleBean.getUser_id())){
                                        userId = circleBean.getUser_id();
                                    }
                                }
                                if (circleList == null || circleList.size() <= 0) {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }
                                break;
                            case 5:
                                //伴奏
                                DynamicInfoTopBeanAccom muscAccomBean = GsonUtil.map2Bean((Map) bean.getDataObject(), DynamicInfoTopBeanAccom.class);
                                if(pageIndex==1){
                                    accompanyList.clear();
                                }
                                if (muscAccomBean != null) {
                                    if (muscAccomBean.getInfo() != null && muscAccomBean.getInfo().size() > 0) {
                                        accompanyList.addAll(muscAccomBean.getInfo());
                                    }
                                    accompanyAdapter.notifyDataSetChanged();
                                }
                                if (accompanyList == null || accompanyList.size() <= 0) {
                                    recycler.setVisibility(View.GONE);
                                    listNoDataLay.setVisibility(View.VISIBLE);
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    listNoDataLay.setVisibility(View.GONE);
                                }

                                break;
                        }
                        break;
                    // A successful like shows the server message and reloads the list, so the new
                    // like state comes from the server instead of being patched locally.
                    case 2001:
                        showMessage(bean.getMsg());
                        getData();
                        break;
                }
                break;
        }
    }

    /**
     * The request body is the same for every tab: type 3 plus this fragment's id; the reply is
     * parsed by the fragment's own type in handleMsg.
     */
    private void getData() {
        Log.d("aaa", type + "----------------");
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("id", id);
        // Guests send no_check false; logged-in users send their token in its place.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        } else {
            map.put("token", UserUtil.getUserToken());
        }
        // 2046 is passed twice to getMethod, and the reply comes back to handleMsg with arg1 2046,
        // which selects list parsing there.
        UserApi.getMethod(handler, mContext, 2046, 2046, map, "https://music.example/api/home/infoCate", (BaseActivity) mContext);
    }

    /**
     * Sends a like for the given circle post id with type "2"; the progress dialog opened here is
     * closed by handleMsg for both success and failure.
     */
    private void zan(String id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        // Replies come back with arg1 2001, which handleMsg shows as a message and follows with a
        // reload.
        UserApi.postMethod(handler, mContext, 2001, 2001, map, "http://music.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music1;
    }
}
