/*
 * Shows one of three server song lists in a pull-to-refresh list, chosen by the integer "type"
 * extra, and starts playback when a row is tapped. onInitView picks the title, adapter and first
 * request for the type, wires refresh and load-more to the matching request, and registers a
 * broadcast receiver for player events. Each request replies through handleMsg, which refills or
 * appends to the shared list that the active adapter displays, depending on pageIndex. Tapping a
 * row turns list into a MusicInfo queue for the PlayerService singleton, unless the service still
 * holds the queue built last time, then opens PlayMusicActivity.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.FindTopBean1;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.adapter.LibraryAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.LibraryAdapter2;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusiclibraryActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Only one of the two adapters is created, by type: adapter for type 0 and adapter2 for any
     * other type; the other stays null.
     */
    private LibraryAdapter adapter;
    private LibraryAdapter2 adapter2;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read once from the intent extra "type" (default 0); 0, 1 and 2 select the request, and the
     * value also picks which adapter handleMsg notifies on failure.
     */
    private int type;
    /**
     * Rows for whichever adapter is active; both adapters are built on this same instance, so
     * handleMsg changes it in place and only notifies instead of replacing it.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    /**
     * Page of the next library request, starting at 1; refresh resets it to 1, load-more
     * increments it before sending, and a failed request steps it back.
     */
    private int pageIndex = 1;
    FindTopBean findTopBean;
    FindTopBean1 findTopBean1;
    PlayerReceiver receiver;
    /**
     * The queue last handed to PlayerService from list, dropped when a reply changes list.
     */
    private List<MusicInfo> queue;
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse response;
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                response = (NewsResponse) msg.obj;
                // Clearing the reference makes the identity check in both click listeners fail, so
                // the next tap rebuilds the player queue from the new rows.
                queue = null;
                switch (msg.arg1) {
                    case HandlerCode.GET_LIBRARY:
                        // Both the refresh and load-more indicators are stopped, since either
                        // gesture could have sent this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map<String,Object>) response.getDataObject(),FindTopBean.class);
                        // Page 1 replaces the rows and later pages append: after a refresh the
                        // list holds just the new page, while after a load-more with pageIndex 2
                        // it holds page 1 followed by page 2.
                        if(pageIndex==1){
                            list.clear();
                        }
                        // A null or empty music_info leaves the list as it is (empty after a
                        // page-1 reply), and the adapter is still notified.
                        if(findTopBean.getMusic_info()!=null&&findTopBean.getMusic_info().size()>0){
                            list.addAll(findTopBean.getMusic_info());
                        }
                        adapter.notifyDataSetChanged();
                            break;
                    case HandlerCode.GET_BANZOU_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map<String,Object>) response.getDataObject(),FindTopBean.class);
                        if(pageIndex==1){
                            list.clear();
                        }
                        if(findTopBean.getInfo()!=null&&findTopBean.getInfo().size()>0){
                            // Each MusicianInfoBean is copied field by field into a SongsInfoBean
                            // so that adapter2 and the click listener read one row type;
                            // music_time becomes a string by concatenation, and the singer comes
                            // from the nested users object's username.
                            List<MusicianInfoBean> info = findTopBean.getInfo();
                            for (int i=0;i<info.size();i++){
                                SongsInfoBean songsInfoBean = new SongsInfoBean();
                                songsInfoBean.setImg(info.get(i).getImg());
                                songsInfoBean.setDuration(info.get(i).getMusic_time()+"");
                                songsInfoBean.setMusic(info.get(i).getMusic());
                                songsInfoBean.setId(info.get(i).getId());
                                songsInfoBean.setName(info.get(i).getName());
                                songsInfoBean.setPlay_num(info.get(i).getPlay_num());
                                songsInfoBean.setSinger(info.get(i).getUsers().getUsername());
                                list.add(songsInfoBean);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                        break;
                    case HandlerCode.GET_WUQU_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // This reply is parsed as FindTopBean1, whose info entries are added
                        // directly without conversion.
                        findTopBean1 = GsonUtil.map2Bean((Map<String,Object>) response.getDataObject(),FindTopBean1.class);
                        if(pageIndex==1){
                            list.clear();
                        }
                        if(findTopBean1.getInfo()!=null&&findTopBean1.getInfo().size()>0){
                            list.addAll(findTopBean1.getInfo());
                        }
                        adapter2.notifyDataSetChanged();
                        break;
              }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The message text is shown only when obj is present; a ClassCastException or any
                // other failure while reading it is swallowed so that the refresh state below is
                // still reset.
                if(msg.obj!=null){
                    try {
                        NewsResponse response1 = (NewsResponse) msg.obj;
                        showMessage(response1.getMsg());
                    }catch (Exception e){
                    }
                }
                switch (msg.arg1) {
                    case HandlerCode.GET_LIBRARY:
                    case HandlerCode.GET_BANZOU_RANK:
                    case HandlerCode.GET_WUQU_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolling back the page keeps the next load-more on the page that failed:
                        // failing on page 3 leaves pageIndex at 2, and the next load-more asks for
                        // 3 again. Page 1 is never lowered.
                        if(pageIndex>1){
                            pageIndex=pageIndex-1;
                        }
                        // Only the adapter built for this type is non-null, so the notify is
                        // chosen by type rather than by arg1.
                        if (type==0){
                            adapter.notifyDataSetChanged();
                        }else {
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
        // Types other than 0, 1 and 2 get no title and no initial request, but still receive
        // adapter2, since every non-zero type takes the else branch below.
        type = getIntent().getIntExtra("type",0);
        switch (type) {
            case 0:
                topTitle.setTitle("乐库");
                break;
            case 1:
                topTitle.setTitle("伴奏排行");
                // The ranking requests send no page parameter, so load-more is turned off for
                // them; pull-to-refresh still re-requests the whole ranking.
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
        if (type==0){
            // The adapters hold the list field itself, so later clear and addAll calls show up
            // after notifyDataSetChanged.
            adapter = new LibraryAdapter(mContext,list,1);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int i = view.getId();
                    // Only the more_iv child opens the bottom popup, which receives the row's
                    // SongsInfoBean.
                    if (i == R.id.more_iv) {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(new MusicMorePop(MusiclibraryActivity.this,1,list.get(position)))
                                .show();
                    }
                }
            });
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // While the service reports 10 and still holds the queue built here from the rows
                // shown, it is kept. Otherwise it is rebuilt from list and the value is set to 10.
                if(playerService.getChangePlayList()!=10||playerService.getMp3Infos()!=queue){
                    // Every row is converted, not just the tapped one, so position indexes the
                    // same song in both list and the queue; null or empty text fields become empty
                    // strings.
                    List<MusicInfo> mp3Infos = new ArrayList<MusicInfo>();
                    for (int i = 0; i < list.size(); i++) {
                        SongsInfoBean music = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = music.getId();
                        musicInfo.data=StringUtil.isNullOrEmpty(music.getMusic())?"":music.getMusic();
                        musicInfo.header=StringUtil.isNullOrEmpty(music.getImg())?"":music.getImg();
                        musicInfo.musicName=StringUtil.isNullOrEmpty(music.getName())?"":music.getName();
                        musicInfo.artist=StringUtil.isNullOrEmpty(music.getSinger())?"":music.getSinger();
                        // A non-empty duration must be a plain integer string, or Long.parseLong
                        // throws NumberFormatException; a missing duration becomes 0.
                        if(!StringUtil.isNullOrEmpty(music.getDuration())){
                            musicInfo.duration = Long.parseLong(music.getDuration());
                        }else {
                            musicInfo.duration = 0;
                        }
                        musicInfo.lrc=StringUtil.isNullOrEmpty(music.getLrc())?"":music.getLrc();
                        musicInfo.islocal=false;
                        musicInfo.type=1;
                        mp3Infos.add(musicInfo);
                    }
                    // The queue is handed over with the tapped position, then marker 10 is set and
                    // the same reference is stored in queue; the check above compares references,
                    // so it only matches while getMp3Infos returns this same list object.
                    playerService.setMp3Infos(mp3Infos,position);
                    playerService.setChangePlayList(10);
                    queue = mp3Infos;
                }
                // This branch starts no playback itself; it passes type 2, the URL, position and
                // song id to PlayMusicActivity through the map.
                Map<String,Object> map = new HashMap<>();
                map.put("type",2);
                map.put("url",list.get(position).getMusic());
                map.put("position",position);
                map.put("id",list.get(position).getId());
                UiManager.switcher(mContext,map,PlayMusicActivity.class);
            });
        }else {
            adapter2 = new LibraryAdapter2(mContext,list,1);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int i = view.getId();
                    if (i == R.id.more_iv) {
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(new MusicMorePop(MusiclibraryActivity.this,1,list.get(position)))
                                .show();
                    }
                }
            });
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same rebuild rule as the library list, except the MusicInfo type field is
                    // not set here.
                    if(playerService.getChangePlayList()!=10||playerService.getMp3Infos()!=queue){
                        List<MusicInfo> mp3Infos = new ArrayList<MusicInfo>();
                        for (int i = 0; i < list.size(); i++) {
                            SongsInfoBean music = list.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = music.getId();
                            musicInfo.data=StringUtil.isNullOrEmpty(music.getMusic())?"":music.getMusic();
                            musicInfo.header=StringUtil.isNullOrEmpty(music.getImg())?"":music.getImg();
                            musicInfo.musicName=StringUtil.isNullOrEmpty(music.getName())?"":music.getName();
                            musicInfo.artist=StringUtil.isNullOrEmpty(music.getSinger())?"":music.getSinger();
                            if(!StringUtil.isNullOrEmpty(music.getDuration())){
                                musicInfo.duration = Long.parseLong(music.getDuration());
                            }else {
                                musicInfo.duration = 0;
                            }
                            musicInfo.lrc=StringUtil.isNullOrEmpty(music.getLrc())?"":music.getLrc();
                            musicInfo.islocal=false;
                            mp3Infos.add(musicInfo);
                        }
                        playerService.setMp3Infos(mp3Infos,position);
                        playerService.setChangePlayList(10);
                        queue = mp3Infos;
                    }
                    // Here playback is started directly by sending the URL and position to
                    // PlayerService, and PlayMusicActivity is opened with an empty map.
                    play(list.get(position).getMusic(),position);
                    HashMap<String, Object> map = new HashMap<>();
                    UiManager.switcher(mContext,map,PlayMusicActivity.class);
                }
            });
        }
        // Refresh and load-more both dispatch on type to the same three requests; only getData
        // sends pageIndex.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
            public void onLoadMore(RefreshLayout refreshLayout) {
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
        // playerService is assigned after the click listeners are registered; they read it only
        // when a row is tapped, by which time this assignment has run.
        playerService = PlayerService.getInstance();
        receiver = new PlayerReceiver();
        // The receiver is unregistered in onDestroy, pairing with this registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(receiver,filter);
    }
    protected MusicMorePop pop;
    /**
     * Sends PlayerService a start intent carrying the URL, the queue position and PLAY_MSG as the
     * MSG extra; the position refers to the queue passed to setMp3Infos just before.
     */
    public void play(String url, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url",url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }
    private boolean isPause;
    private List<MusicInfo> mp3Infos;
    private int mCurrentPosition;
    private int currentTime;
    /**
     * Lets the receiver record only the first MUSIC_CURRENT snapshot; later ones are ignored.
     */
    boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
    /**
     * Requests library page pageIndex with a limit of 1000; the reply reaches handleMsg with arg1
     * GET_LIBRARY.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", "1000");
        UserApi.getMethod(handler, mContext, HandlerCode.GET_LIBRARY, HandlerCode.GET_LIBRARY, map,
                "http://api-host.example/api/discover/musicLibrary", (BaseActivity) mContext);
    }
    /**
     * Requests the ranking with no parameters; the reply reaches handleMsg with arg1
     * GET_BANZOU_RANK.
     */
    private void getBanzuo() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_BANZOU_RANK, HandlerCode.GET_BANZOU_RANK, null,
                "http://api-host.example/api/discover/accompanyRank", (BaseActivity) mContext);
    }

    /**
     * Requests the ranking with no parameters; the reply reaches handleMsg with arg1
     * GET_WUQU_RANK.
     */
    private void getWuqu() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_WUQU_RANK, HandlerCode.GET_WUQU_RANK, null,
                "http://api-host.example/api/discover/songRank", (BaseActivity) mContext);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_musiclibrary;
    }
    /**
     * Mirrors player state from broadcasts into the activity's fields; every branch except
     * UPDATE_ACTION and LOADING hides the progress indicator.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                hideProgress();
                // Only the first MUSIC_CURRENT after creation stores position, time, pause flag
                // and queue; missing extras give -1 and false.
                if(isFirst){
                    mCurrentPosition = intent.getIntExtra("current", -1);// 当前播放音乐
                    currentTime = intent.getIntExtra("currentTime", -1);// 当前播放位置
                    isPause = intent.getBooleanExtra("isPause", false);
                    mp3Infos = playerService.getMp3Infos();
                    isFirst = false;
                }
            }  else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {

            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
            }else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
            }else if(action.equals("com.lzw.action.UPDATE_ACTION")){
                // Each UPDATE_ACTION refreshes the queue and current index, so these follow
                // changes after the first snapshot.
                mp3Infos = playerService.getMp3Infos();
                mCurrentPosition = intent.getIntExtra("current", -1);// 当前播放音乐
            }
        }
    }
}
