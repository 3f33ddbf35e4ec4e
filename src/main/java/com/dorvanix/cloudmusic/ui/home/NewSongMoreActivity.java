/*
 * Shows one of five remote music lists, picked by the integer extra "type": new songs, songs,
 * accompaniments, a single playlist, or dance tracks. onInitView builds the adapter and click
 * handlers for that type and sends the first request through UserApi.postMethod. Replies come back
 * through handleMsg, which parses the payload, fills the matching backing list in place, refreshes
 * the adapter, the banner and the empty-state view. Tapping a row or the play-all control converts
 * the whole visible list into MusicInfo entries, hands them to PlayerService and sends a start
 * intent. PlayerReceiver then keeps the mini-player bar, the pause flag and the current index in
 * step with the service's broadcasts.
 */
package com.dorvanix.cloudmusic.ui.home;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.LunBoBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListDetailBean;
import com.dorvanix.cloudmusic.model.PlayListDetailTopBean;
import com.dorvanix.cloudmusic.model.PlayListMusicBean;
import com.dorvanix.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.dorvanix.cloudmusic.model.find.FindMoreTopBean;
import com.dorvanix.cloudmusic.model.find.NewSongsMoreBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.find.SongsMoreInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicListPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.NewSongMoreAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.SongMoreAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.PlayLiistDetailAdapter;
import com.dorvanix.cloudmusic.utils.CurrentMusicUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several names used below without a declaration here, such as handler, mContext, mRxManager,
 * playerService and the progress and message helpers, come from BaseActivity, and the lifecycle
 * hooks handleMsg, onInitView and getLayoutResource override it.
 */
public class NewSongMoreActivity extends BaseActivity {


    TextView listNoDataTv;
    TextView listNoDataBtn;
    ImageView listNoDataImv;
    View listNoDataLay;
    RelativeLayout topRl;
    MyTitleView topTitle;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rl;
    RecyclerView dot_recycle;
    Banner banner;
    /**
     * Created only when type is 1, and the 2032 reply is the only code that calls
     * notifyDataSetChanged on it.
     */
    private NewSongMoreAdapter newSongMoreAdapter;
    /**
     * Holds the most recently parsed list reply for types 1, 2, 3 and 5; each reply overwrites it
     * before its lists and banner are read.
     */
    FindMoreTopBean findTopBean;
    /**
     * The three lists are handed to their adapters by reference, so the reply handlers clear and
     * refill them in place and then notify, rather than assigning new lists.
     */
    private List<NewSongsMoreBean> listNewsSong = new ArrayList<>();
    private List<SongsMoreInfoBean> listSongMore = new ArrayList<>();
    private List<AccompanyMoreInfoBean> listAccompany = new ArrayList<>();

    /**
     * Starts at 1 and is reset to 1 on pull-to-refresh; a reply that arrives while it is 1
     * replaces the list contents instead of appending.
     */
    private int pageIndex = 1;
    private SongMoreAdapter songMoreAdapter;
    private AccompanyMoreAdapter accompanyMoreAdapter;
    /**
     * Read once from the intent in onInitView, defaulting to 1; it picks the adapter, the request
     * sent on load and refresh, and the source list that add converts.
     */
    private int type;//1新曲 2音乐 3伴奏 4歌单 5舞曲
    /**
     * Loaded from the "FIRST" preference; when it is 0, onInitView fills the mini-player bar from
     * the service's queue.
     */
    int first = 0;

    private boolean isCollect;
    ImageView coverIv;
    ImageView bgImage;
    TextView contentTv1;
    TextView numTv;
    ImageView heartIv;
    private Boolean flag;
    /**
     * Tracks of the playlist shown when type is 4, shared with the PlayLiistDetailAdapter built
     * for that type.
     */
    private List<PlayListMusicBean> list = new ArrayList<>();
    private PlayLiistDetailAdapter adapter;
    private List<PlayListDetailBean> listTop = new ArrayList<>();
    RelativeLayout gedanLl;
    LinearLayout downLl;
    /**
     * Playlist id from the "id" extra, default 0, used by the detail, collect and delete requests.
     */
    private int id;
    /**
     * Starts true so the first tap on play_iv takes the resume branch; play() sets it false and
     * the receiver overwrites it from the service's "isPause" extra.
     */
    private boolean isPause = true;
    /**
     * Index into mp3Infos of the track the service last reported; next_iv advances it and play_iv
     * sends it back with pause and resume intents.
     */
    private int mCurrentPosition;
    /**
     * From the "ismy" extra, default 1; a value of 0 switches the more-popup source for playlist
     * rows from 2 to 3.
     */
    private int ismy;
    /**
     * Gates two one-off actions: the first MUSIC_CURRENT broadcast fills the bar, and the first
     * resume tap restarts the queue from entry 0; whichever runs first clears it.
     */
    boolean isFirst = true;

    /**
     * Snapshot of the service's queue, re-read from playerService in onInitView, on play_iv and on
     * each broadcast that fills the bar.
     */
    private List<MusicInfo> mp3Infos;
    Intent intent;
    ImageView playIv;
    ImageView moreIv;
    LinearLayout palyLl;
    ImageView nextIv;
    LinearLayout ll;
    /**
     * The queue built by the most recent add call and passed to playerService.setMp3Infos.
     */
    List<MusicInfo> musicInfos;
    private boolean isPlaying;
    TextView contentTv;
    TextView titleTv;
    ImageView iconIv;
    SongsInfoBean musicInfo;
    private int currentTime;
    /**
     * Banner entries; every reply that carries banner_info clears this and refills it before
     * setLunBoData runs.
     */
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();
    private int previousPosition = 0;
    /**
     * Cleared together with adList whenever a reply resets the banner.
     */
    private List<String> mBannerIndexList = new ArrayList<>();
    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;
    PlayerReceiver playerReceiver;
    private List<View> mDots;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Whatever the code, this branch hides the progress indicator and shows the reply's
            // message when obj is a NewsResponse, before the per-code cleanup below.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    // The cast sits in a try block, so an obj of another type only skips the
                    // message and the refresh cleanup still runs.
                    try {
                        NewsResponse result = (NewsResponse) msg.obj;
                        showMessage(result.getMsg());
                    } catch (Exception e) {

                    }
                }
                // These codes cover the list requests, so an unsuccessful load still stops both
                // the refresh and load-more animations.
                switch (msg.arg1) {
                    case 2032:
                    case 2033:
                    case 2034:
                    case 2023:
                    case 2000:
                    case 2131:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Steps the page back so the count matches the last page that loaded; at 1
                        // it stays 1, so a later refresh starts from the first page.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // adapter is only built for type 4, so this check keeps other types from
                        // calling a null reference.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            case 4002:

                // Unlike the branch above, obj is cast without a try here, so every code below
                // relies on it being a NewsResponse.
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:
                        hideProgress();
                        showMessage(result.getMsg());
                        break;
                    case 2023:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideProgress();
                        // The playlist adapter and header views are only set up for type 4, so
                        // detail replies change the screen only in that mode.
                        if (type == 4) {
                            // getDataObject is cast to a Map and converted to the bean by GsonUtil
                            // before any field is read.
                            PlayListDetailTopBean playListDetailBean = GsonUtil.map2Bean((Map) result.getDataObject(), PlayListDetailTopBean.class);
                            initView(playListDetailBean);
                            // Page 1 replaces the list; any later page appends to what is already
                            // shown.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            // A missing sheet_info or empty musics list adds nothing, so on page 1
                            // the list stays cleared and the empty-state view is shown below.
                            if (playListDetailBean.getSheet_info() != null && playListDetailBean.getSheet_info().getMusics() != null && playListDetailBean.getSheet_info().getMusics().size() > 0)
                                list.addAll(playListDetailBean.getSheet_info().getMusics());

                            adapter.notifyDataSetChanged();
                            // The list and the empty-state layout are mutually exclusive; exactly
                            // one of them is visible after each reply.
                            if (list != null && list.size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Accompaniment reply for type 3, handled with the same parse, clear, append,
                    // notify, banner and empty-state steps as the other list codes.
                    case 2034:
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listAccompany.clear();
                        }
                        // If parsing yields null, the list keeps only what the page-1 clear left,
                        // the adapter is not notified and only the visibility step runs.
                        if (findTopBean != null) {
                            if (findTopBean.getAccompany_info() != null && findTopBean.getAccompany_info().size() > 0)
                                listAccompany.addAll(findTopBean.getAccompany_info());

                            accompanyMoreAdapter.notifyDataSetChanged();
                        }
                        // The banner is rebuilt only when the reply carries banner entries;
                        // otherwise the previous images stay on screen.
                        if (findTopBean != null && findTopBean.getBanner_info() != null && findTopBean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(findTopBean.getBanner_info());
                            setLunBoData();
                        }
                        if (listAccompany != null && listAccompany.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Songs reply for type 2, filling listSongMore from songs_info.
                    case 2033:
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listSongMore.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getSongs_info() != null && findTopBean.getSongs_info().size() > 0)
                                listSongMore.addAll(findTopBean.getSongs_info());

                            // songMoreAdapter is shared by types 2 and 5, so both the 2033 and
                            // 2131 replies notify it.
                            songMoreAdapter.notifyDataSetChanged();
                        }
                        if (findTopBean != null && findTopBean.getBanner_info() != null && findTopBean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(findTopBean.getBanner_info());
                            setLunBoData();
                        }
                        if (listSongMore != null && listSongMore.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // New-song reply for type 1, filling listNewsSong from music_info.
                    case 2032:
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        findTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listNewsSong.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getMusic_info() != null && findTopBean.getMusic_info().size() > 0)
                                listNewsSong.addAll(findTopBean.getMusic_info());

                            newSongMoreAdapter.notifyDataSetChanged();
                        }
                        if (findTopBean != null && findTopBean.getBanner_info() != null && findTopBean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(findTopBean.getBanner_info());
                            setLunBoData();
                        }
                        if (listNewsSong != null && listNewsSong.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // After a successful collect it posts a "playlist" event through mRxManager
                    // for any subscriber on that key, then reloads the detail so initView updates
                    // the heart icon and count.
                    case 2054:
                        hideProgress();
                        showMessage("收藏成功");
                        mRxManager.post("playlist", "cg");
                        playlistDeatil(id + "");
                        break;
                    // After a track is removed it posts the same event and reloads the detail; the
                    // progress shown by del is hidden when that 2023 reply arrives.
                    case 2059:
                        mRxManager.post("playlist", "cg");
                        playlistDeatil(id + "");
                        break;
                    // Type 5 reuses listSongMore and songMoreAdapter, so this mirrors the 2033
                    // case field for field.
                    case 2131://舞曲
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listSongMore.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getSongs_info() != null && findTopBean.getSongs_info().size() > 0)
                                listSongMore.addAll(findTopBean.getSongs_info());

                            songMoreAdapter.notifyDataSetChanged();
                        }
                        if (findTopBean != null && findTopBean.getBanner_info() != null && findTopBean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(findTopBean.getBanner_info());
                            setLunBoData();
                        }
                        if (listSongMore != null && listSongMore.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }


    /**
     * Fills the playlist header from sheet_info: the cover is loaded twice, once with a
     * placeholder into coverIv and once into the background image, then the name and collected
     * count are set; the heart state is set even when sheet_info is null.
     */
    private void initView(PlayListDetailTopBean playListDetailBean) {
        PlayListDetailBean playListDetailBeans = playListDetailBean.getSheet_info();
        if (playListDetailBeans != null) {
            // The default_1_1 drawable is passed as the placeholder for the cover view only.
            Glides.getInstance().load(mContext, playListDetailBeans.getCover(), coverIv, R.drawable.default_1_1);

            Glides.getInstance().load(mContext, playListDetailBeans.getCover(), bgImage);


            contentTv1.setText(!StringUtil.isNullOrEmpty(playListDetailBeans.getName()) ? playListDetailBeans.getName() : "");
            numTv.setText(!StringUtil.isNullOrEmpty((playListDetailBeans.getCount()) + "") ? playListDetailBeans.getCount() + "人收藏" : "0人收藏");
        }

        // is_collect sets both the heart drawable and isCollect, so the icon and the field change
        // together.
        if (playListDetailBean.isIs_collect()) {
            heartIv.setImageResource(R.drawable.like_yes);
            isCollect = true;
        } else {
            heartIv.setImageResource(R.drawable.like);
            isCollect = false;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults: type 1, id 0, ismy 1 when the caller omits an extra.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 0);
        ismy = getIntent().getIntExtra("ismy", 1);
        banner.setVisibility(View.VISIBLE);
        gedanLl.setVisibility(View.GONE);
        // Every case follows the same shape: an adapter over the matching list, a more_iv handler
        // that opens MusicMorePop with the row copied into a SongsInfoBean, and a row tap that
        // calls add with that type's playlist code.
        switch (type) {
            case 1:
                topTitle.setTitle("新曲推荐");
                newSongMoreAdapter = new NewSongMoreAdapter(mContext, listNewsSong, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(newSongMoreAdapter);
                newSongMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        // Row beans differ per type, so their fields are copied into the
                        // SongsInfoBean that MusicMorePop takes; a null row leaves the
                        // SongsInfoBean empty instead of skipping the popup.
                        if (i == R.id.more_iv) {
                            NewSongsMoreBean bean = listNewsSong.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (bean != null) {
                                songsInfoBean.setId(bean.getId());
                                songsInfoBean.setImg(bean.getImg());
                                songsInfoBean.setName(bean.getName());
                                songsInfoBean.setMusic(bean.getMusic());
                                songsInfoBean.setUid(bean.getUid());
                                songsInfoBean.setSinger(bean.getSinger());
                            }
                            // Types 1, 2, 3 and 5 pass 1 as the popup's second argument; only the
                            // playlist type passes 2 or 3.
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, songsInfoBean)).show();
                        }
                    }
                });
                // Playlist code 5 is stored by add through setChangePlayList, tagging the queue
                // with the list it came from.
                newSongMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                    add(5, position);
                });
                break;
            case 2:
                topTitle.setTitle("音乐推荐");
                songMoreAdapter = new SongMoreAdapter(mContext, listSongMore, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(songMoreAdapter);
                songMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.more_iv) {
                            SongsMoreInfoBean bean = listSongMore.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (bean != null) {
                                songsInfoBean.setId(bean.getId());
                                songsInfoBean.setImg(bean.getImg());
                                songsInfoBean.setName(bean.getName());
                                songsInfoBean.setMusic(bean.getMusic());
                                songsInfoBean.setSinger(bean.getSinger());
                                songsInfoBean.setUid(bean.getUid());
                            }
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, songsInfoBean)).show();
                        }
                    }
                });
                // Songs use playlist code 6, and the dance type below reuses the same code, list
                // and adapter.
                songMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                    add(6, position);
                });
                break;
            case 3:
                topTitle.setTitle("伴奏推荐");
                accompanyMoreAdapter = new AccompanyMoreAdapter(mContext, listAccompany, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyMoreAdapter);
                accompanyMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.more_iv) {
                            AccompanyMoreInfoBean bean = listAccompany.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (bean != null) {
                                songsInfoBean.setId(bean.getId());
                                songsInfoBean.setImg(bean.getImg());
                                songsInfoBean.setName(bean.getName());
                                songsInfoBean.setMusic(bean.getMusic());
                                songsInfoBean.setUid(bean.getUid());
                                songsInfoBean.setSinger(bean.getSinger());
                            }
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, songsInfoBean)).show();
                        }
                    }
                });
                accompanyMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Accompaniment rows use playlist code 7.
                        add(7, position);
                        if (playerService.getChangePlayList() != 7) {
                            add(7, position);
                        }
                    }
                });
                break;

            case 4:
                topTitle.setTitle("歌单");
                // Playlist mode swaps the banner for the playlist header block.
                banner.setVisibility(View.GONE);
                gedanLl.setVisibility(View.VISIBLE);
                adapter = new PlayLiistDetailAdapter(mContext, list);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                // 15dp is converted to pixels once and used for both spacing arguments of the item
                // decoration.
                int padding = ScreenUtil.dp2px(mContext, 15);
                recycler.addItemDecoration(new LinearItemDecoration(padding, padding, true, 1));
                recycler.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.more_iv) {
                            PlayListMusicBean bean = list.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (bean != null) {
                                songsInfoBean.setId(bean.getId());
                                songsInfoBean.setImg(bean.getImg());
                                songsInfoBean.setName(bean.getName());
                                songsInfoBean.setMusic(bean.getMusic());
                                songsInfoBean.setSinger(bean.getSinger());
                                songsInfoBean.setUid(bean.getUid());
                            }
                            // The popup source is 3 when ismy is 0 and 2 for any other value,
                            // including the default of 1.
                            int whereFrom = 2;
                            if (ismy == 0) {
                                whereFrom = 3;
                            } else {
                                whereFrom = 2;
                            }
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(NewSongMoreActivity.this, whereFrom, songsInfoBean)).show();
                        }
                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Playlist rows use playlist code 8.
                        add(8, position);
                    }
                });
                break;
            case 5:
                topTitle.setTitle("舞曲推荐");
                songMoreAdapter = new SongMoreAdapter(mContext, listSongMore, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(songMoreAdapter);
                songMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int i = view.getId();
                        if (i == R.id.more_iv) {
                            SongsMoreInfoBean bean = listSongMore.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (bean != null) {
                                songsInfoBean.setId(bean.getId());
                                songsInfoBean.setImg(bean.getImg());
                                songsInfoBean.setName(bean.getName());
                                songsInfoBean.setMusic(bean.getMusic());
                                songsInfoBean.setSinger(bean.getSinger());
                                songsInfoBean.setUid(bean.getUid());
                            }
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, songsInfoBean)).show();
                        }
                    }
                });
                songMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
                    add(6, position);
                });
                break;
        }
        topTitle.setBgColor(6, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        // The back button hides the soft keyboard before finishing the activity.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Load-more is switched off, so only pull-to-refresh triggers a reload; it resets
        // pageIndex to 1 and repeats the type's initial request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                switch (type) {
                    case 1:
                        getNewsSong();
                        break;
                    case 2:
                        getSong();
                        break;
                    case 3:
                        getAccompany();
                        break;
                    case 4:
                        playlistDeatil(id + "");
                        break;
                    case 5:
                        getDance();
                        break;
                }
            }
        });
        // Same dispatch as refresh, for the first load; a type outside 1 to 5 builds no adapter
        // and sends no request.
        switch (type) {
            case 1:
                getNewsSong();
                break;
            case 2:
                getSong();
                break;
            case 3:
                getAccompany();
                break;
            case 4:
                playlistDeatil(id + "");
                break;
            case 5:
                getDance();
                break;
        }
        // Registered here and unregistered in onDestroy, so the receiver lives for this activity's
        // lifetime.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        // add and the receiver both call playerService, so it is assigned here from
        // PlayerService.getRxMqtt() before any row can be tapped.
        playerService = PlayerService.getRxMqtt();
        mRxManager.on("share", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean musicInfoBean) throws Exception {
            }
        });
        // A "mydel" event carries a track bean; its id and this playlist's id go to del, whose
        // 2059 reply reloads the list.
        mRxManager.on("mydel", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean musicBean) throws Exception {
                del(id, musicBean.getId());
            }
        });
        // When the preference is 0, the bar shows the first entry of the service's queue; an empty
        // queue leaves the bar as laid out.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {
            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                MusicInfo musicInfo = mp3Infos.get(0);
                iniView(musicInfo);
            }
        }
    }

    private void addcent(String id) {
        Map<String, Object> body = new HashMap<>();
        body.put("topic_id", id);
        if (type == 3) {
            body.put("topic_type", 2);
        } else {
            body.put("topic_type", 1);
        }

        UserApi.postMethod(handler, mContext, 2015, 2015, body, "http://api.example/api/home/latelyPlay", (BaseActivity) mContext);
    }

    //播放界面数据
    private void iniView(MusicInfo musicFile) {
        // Fills the mini-player bar from a track and stores it as the current-track record:
        // deleteAll before insertInTx leaves exactly this one track saved.
        if (musicFile != null) {
            // An empty data URL only shows the failure message; the bar is still filled with the
            // track's details.
            if (StringUtil.isNullOrEmpty(musicFile.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(musicFile.getHeader()) ? musicFile.getHeader() : "", iconIv, R.drawable.logo);
            // Here artist holds the track name and name holds the performer, so the title shows
            // the track name and getArtistAndAlbum receives the performer first.
            String artist = musicFile.musicName;
            String name = musicFile.artist;
            String artistAndAlbum = StringUtil.getArtistAndAlbum(name, artist);
            titleTv.setText(StringUtil.isNullOrEmpty(artist) ? "未知" : artist);
            contentTv.setText(artistAndAlbum);
            CurrentMusicUtil musicInfoManager = new CurrentMusicUtil();
            musicInfoManager.deleteAll();
            musicInfoManager.insertInTx(musicFile);
            if (playerService != null) {
                // play_start is shown while playing (isPause false) and stop while paused or when
                // no service is set.
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            } else {
                playIv.setImageResource(R.drawable.stop);
            }

        } else {
            // A null track blanks both texts and shows the stop icon.
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }
    }


    /**
     * Rebuilds the type's entire list in display order, so the tapped adapter position is also the
     * index in the new queue; e.g. tapping row 3 of 10 queues all 10 and starts entry 3.
     */
    private void add(int playlist, int position) {
        musicInfos = new ArrayList<>();
        switch (type) {
            case 1:
                for (int i = 0; i < listNewsSong.size(); i++) {
                    NewSongsMoreBean musicBean = (NewSongsMoreBean) listNewsSong.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = musicBean.getId();
                    // Null or empty fields become "" and a missing duration becomes 0; a present
                    // duration is parsed with Long.parseLong, so "215000" gives 215000 and a
                    // non-numeric string throws NumberFormatException.
                    musicInfo.data = !StringUtil.isNullOrEmpty(musicBean.getMusic()) ? musicBean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(musicBean.getImg()) ? musicBean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(musicBean.getName()) ? musicBean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(musicBean.getSinger()) ? musicBean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(musicBean.getDuration()) ? Long.parseLong(musicBean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(musicBean.getLyric()) ? musicBean.getLyric() : "";
                    // Every entry built here is marked non-local with type 1.
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 2:
            // Types 2 and 5 share listSongMore, so both build the queue from it.
            case 5:
                for (int i = 0; i < listSongMore.size(); i++) {
                    SongsMoreInfoBean musicBean = (SongsMoreInfoBean) listSongMore.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = musicBean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(musicBean.getMusic()) ? musicBean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(musicBean.getImg()) ? musicBean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(musicBean.getName()) ? musicBean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(musicBean.getSinger()) ? musicBean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(musicBean.getDuration()) ? Long.parseLong(musicBean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(musicBean.getLyric()) ? musicBean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 3:
                for (int i = 0; i < listAccompany.size(); i++) {
                    AccompanyMoreInfoBean musicBean = (AccompanyMoreInfoBean) listAccompany.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = musicBean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(musicBean.getMusic()) ? musicBean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(musicBean.getImg()) ? musicBean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(musicBean.getName()) ? musicBean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(musicBean.getSinger()) ? musicBean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(musicBean.getDuration()) ? Long.parseLong(musicBean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(musicBean.getLyric()) ? musicBean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 4:
                for (int i = 0; i < list.size(); i++) {
                    PlayListMusicBean musicBean = (PlayListMusicBean) list.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = musicBean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(musicBean.getMusic()) ? musicBean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(musicBean.getImg()) ? musicBean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(musicBean.getName()) ? musicBean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(musicBean.getSinger()) ? musicBean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(musicBean.getDuration()) ? Long.parseLong(musicBean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(musicBean.getLyric()) ? musicBean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
        }
        // The queue, start index and source code are stored on the service before the start intent
        // goes out; position must be a valid index, which paly_ll guarantees by rejecting empty
        // lists before passing 0.
        playerService.setMp3Infos(musicInfos, position);
        playerService.setChangePlayList(playlist);
        play(musicInfos.get(position), position);
    }

    /**
     * Sends a start intent carrying the track URL, the queue position and MSG 4001, then marks the
     * activity as playing so the next play_iv tap takes the pause branch.
     */
    public void play(MusicInfo musicFile, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicFile.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 4001);

        mContext.startService(intent);
        isPlaying = true;
        isPause = false;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id; the play controls read mp3Infos and mCurrentPosition, which the
     * receiver keeps updated.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.play_iv:
                if (playerService != null) {
                    // While playing, the tap sends MSG 4003 with the current index; while paused,
                    // the first tap replays entry 0 of the service queue and later taps send MSG
                    // 4004 with the current index.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", 4003);
                        startService(intent);
                    } else {
                        if (isFirst) {
                            mp3Infos = playerService.getMp3Infos();
                            // An empty or null queue leaves isFirst set, so the next tap tries
                            // again.
                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                MusicInfo musicInfo = mp3Infos.get(0);
                                play(musicInfo, 0);
                                isFirst = false;
                            }
                        } else {

                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", 4004);
                            startService(intent);
                        }
                    }
                }
                break;
            case R.id.more_iv:
                // Opens MusicListPop with the current index and the queue snapshot, only when the
                // queue has entries.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(this, mCurrentPosition, mp3Infos)).show();
                }
                break;

            case R.id.next_iv:
                if (mp3Infos == null) {
                    break;
                }
                // With 5 queued tracks and index 2, the index becomes 3 and MSG 4007 goes out with
                // that track's URL; at index 4 it becomes 5, fails the bound check, is pulled back
                // to 4 and the no-next message is shown.
                mCurrentPosition++;
                if (mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", 4007);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.paly_ll:
                // Play-all resets the index and calls add with the type's playlist code and start
                // index 0, after an empty list shows a message and returns.
                mCurrentPosition = 0;
                switch (type) {
                    case 1:
                        if (listNewsSong.size() == 0) {
                            showMessage("没有歌曲，无法播放");
                            return;
                        }
                        add(5, 0);
                        break;
                    case 2:
                    case 5:
                        if (listSongMore.size() == 0) {
                            showMessage("没有歌曲，无法播放");
                            return;
                        }
                        add(6, 0);
                        break;
                    case 3:
                        if (listAccompany.size() == 0) {
                            showMessage("没有歌曲，无法播放");
                            return;
                        }
                        add(7, 0);
                        break;
                    case 4:
                        if (list.size() == 0) {
                            showMessage("没有歌曲，无法播放");
                            return;
                        }
                        add(8, 0);
                        break;
                }
                break;

            case R.id.heart_iv:
                // Collecting and downloading both require login; a logged-out tap opens
                // LoginActivity and stops there.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                collect();
                break;
            case R.id.down_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                showMessage("下载功能未完善");
                break;
        }
    }


    private void initHeadView(View headView) {
        banner = (Banner) headView.findViewById(R.id.banner);
        dot_recycle = headView.findViewById(R.id.dot_recycle);
    }

    /**
     * Configures the banner from adList and restarts it on every call; an empty list leaves the
     * banner untouched.
     */
    private void setLunBoData() {

        if (adList != null && adList.size() > 0) {

            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner());
            //设置图片集合
            banner.setImages(adList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);

            //设置banner样式
            banner.setBannerStyle(0);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

    }


    /**
     * Sends the playlist id as a string; logged-out requests also carry no_check set to false,
     * while logged-in requests send the id alone. The reply returns under code 2023.
     */
    private void playlistDeatil(String id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        if (UserUtil.isLogin()) {
        } else {
            body.put("no_check", false);

        }
        UserApi.postMethod(handler, mContext, 2023, 2023, body, "http://api.example/api/song_sheet/listOp", (BaseActivity) mContext);
    }

    /**
     * Sends no body and shows no progress; the 2032 reply still calls hideProgress.
     */
    private void getNewsSong() {
        UserApi.postMethod(handler, mContext, 2032, 2032, null, "http://api.example/api/more/newSong", (BaseActivity) mContext);
    }

    private void getSong() {
        UserApi.postMethod(handler, mContext, 2033, 2033, null, "http://api.example/api/more/songs", (BaseActivity) mContext);
    }

    /**
     * The only list fetch that shows a progress indicator first; the 2034 reply hides it.
     */
    private void getAccompany() {
        showProgress("");
        UserApi.postMethod(handler, mContext, 2034, 2034, null, "http://api.example/api/more/accompany", (BaseActivity) mContext);
    }


    /**
     * Sends the playlist id as an int, unlike playlistDeatil, and the 2054 reply triggers the
     * follow-up reload.
     */
    private void collect() {
        showProgress("");
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        UserApi.postMethod(handler, mContext, 2054, 2054, body, "http://api.example/api/song_sheet/collected", (BaseActivity) mContext);
    }

    /**
     * Removes one track from this playlist, identified by sheet_id and music_id; the reply code is
     * 2059.
     */
    private void del(int id, int musicid) {
        showProgress("");
        Map<String, Object> body = new HashMap<>();
        body.put("sheet_id", id);
        body.put("music_id", musicid);
        UserApi.postMethod(handler, mContext, 2059, 2059, body, "http://api.example/api/song_sheet/musicDel", (BaseActivity) mContext);
    }


    /**
     * Dance list request for type 5; its reply is handled under code 2131.
     */
    private void getDance() {
        UserApi.postMethod(handler, mContext, 2131, 2131, null, "http://api.example/api/more/dance", (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onInitView.
        unregisterReceiver(playerReceiver);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_song_more;
    }

    /**
     * An inner class, so it reads and writes the activity's fields directly to keep the bar,
     * isPause and mCurrentPosition in step with the service.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        // 接收来自Service的广播
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // MUSIC_CURRENT fills the bar only while isFirst is set; later broadcasts of this
            // action just hide the progress indicator.
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    mCurrentPosition = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    isPause = intent.getBooleanExtra("isPause", false);
                    // The queue is re-read from the service before indexing it with the reported
                    // position.
                    mp3Infos = playerService.getMp3Infos();
                    MusicInfo musicFile = mp3Infos.get(mCurrentPosition);
                    iniView(musicFile);
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                // 没有找到歌曲
                hideProgress();
                // Path errors and pauses both show the stop icon, matching iniView's mapping of
                // paused to stop.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                // Resume shows play_start, the same icon iniView uses while playing.
                isPause = intent.getBooleanExtra("isPause", false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();
                // Unlike MUSIC_CURRENT, UPDATE_ACTION refreshes the index, time, pause flag and
                // bar on every broadcast.
                mCurrentPosition = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause", false);
                mp3Infos = playerService.getMp3Infos();
                MusicInfo musicFile = mp3Infos.get(mCurrentPosition);
                iniView(musicFile);
            }
        }
    }


}
