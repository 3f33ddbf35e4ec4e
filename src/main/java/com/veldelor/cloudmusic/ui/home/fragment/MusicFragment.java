/*
 * Shows one server-fed list, chosen by the type argument: songs (1), videos (2), circle posts (3)
 * or accompaniment tracks (5). newInstance stores type and id in the arguments. onInitView reads
 * them, builds only the adapter and click handlers for that type, and calls getData. The reply
 * comes back through handleMsg, which parses it into the matching bean, replaces or appends the
 * list, and switches between the recycler and the no-data layout. Taps on song or accompaniment
 * rows turn the whole list into a play queue for PlayerService and start playback through play,
 * while circle posts can be liked through zan, whose success reloads the list.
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
import com.veldelor.cloudmusic.model.VideoDetailBean;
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
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicFragment extends BaseFragment {
    /**
     * onInitView creates only the adapter for the current type, and the other three stay null;
     * handleMsg switches on the same type, so it only ever notifies the adapter that exists.
     */
    private LibraryAdapter musicAdapter;
    private AccompanyMoreAdapter accompanyAdapter;
    private VideoAdapter1 videoAdapter;
    private CircleAdapter circleAdapter;
    /**
     * These lists are handed to the adapters in onInitView. handleMsg clears or appends to these
     * same objects and then notifies the adapter, so the fields are never given new lists.
     */
    private List<SongsInfoBean> musicList = new ArrayList<>();
    private List<AccompanyMoreInfoBean> accompanyList = new ArrayList<>();
    private List<VideoBean> videoList = new ArrayList<>();
    private List<CircleBean> circleList = new ArrayList<>();
    /**
     * Player singleton fetched in onInitView; a row tap hands it the play queue before play starts
     * the service.
     */
    private PlayerService playerService;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.name_tv)
    TextView contentTv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv; //无数据布局图标
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv; //无数据布局文字提示
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn; //无数据布局重新加载按钮
    /**
     * Shown in place of the recycler when the current list holds no rows after a reply.
     */
    @BindView(R.id.list_no_data_lay)
    LinearLayout listNoDataLay;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.pal_ll)
    LinearLayout palyLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * type selects the list kind (1 songs, 2 videos, 3 circle posts, 5 accompaniment), and id is
     * sent with it on every request; both come from the arguments set by newInstance.
     */
    private int type,id;
    /**
     * userId stays -1 until a circle reply supplies user_id, and the circle more button compares
     * it with each post's uid. itemIndex records the row last tapped for more or like.
     */
    private int userId = -1, itemIndex = -1;
    /**
     * While this is 1, the next successful reply replaces the list instead of appending to it;
     * refresh and both event-bus reloads reset it to 1.
     */
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // For this outcome the list request and the like show the server message. A failed
            // list request also stops the refresh spinner.
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse responseSearchRecommond = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showMessage(responseSearchRecommond.getMsg());
                } else if (msg.arg1 == HandlerCode.APPRISE) {
                    showMessage(responseSearchRecommond.getMsg());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse responseResult1 = (NewsResponse) msg.obj;
                // A successful like shows the server message and reloads the list with the current
                // pageIndex, so the rows are refreshed from the server rather than changed here.
                if (msg.arg1 == HandlerCode.APPRISE) {
                    showMessage(responseResult1.getMsg());
                    getData();
                } else if (msg.arg1 == HandlerCode.GET_INFO_TYPE) {
                    // Both spinners are stopped before parsing, so they end even when the reply
                    // holds no rows.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // This is the type read in onInitView, so the branch taken matches the adapter
                    // that was created; a type other than 1, 2, 3 or 5 leaves the reply unused.
                    switch (type) {
                        case 1:
                            // getDataObject is cast to a Map and converted by GsonUtil into the
                            // typed bean, whose info list holds the rows of this page.
                            DynamicInfoTopBeanMuisc dynamicInfoTopBeanMuisc = GsonUtil.map2Bean((Map) responseResult1.getDataObject(), DynamicInfoTopBeanMuisc.class);
                            // On page 1 the old rows are dropped first, so a refresh that returns
                            // 3 items leaves exactly 3; on any later page the new items are added
                            // after the existing ones.
                            if (pageIndex == 1) {
                                musicList.clear();
                            }
                            if (dynamicInfoTopBeanMuisc != null) {
                                if (dynamicInfoTopBeanMuisc.getInfo() != null && dynamicInfoTopBeanMuisc.getInfo().size() > 0) {
                                    musicList.addAll(dynamicInfoTopBeanMuisc.getInfo());

                                }
                                musicAdapter.notifyDataSetChanged();
                            }
                            // Shows the recycler when at least one row is held and the no-data
                            // layout otherwise; each branch below ends with the same switch.
                            if (musicList != null && musicList.size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            // Video replies go through the same steps as songs: parse, clear on
                            // page 1, append, then notify.
                            DynamicInfoTopBeanVideo dynamicInfoTopBeanVideo = GsonUtil.map2Bean((Map) responseResult1.getDataObject(), DynamicInfoTopBeanVideo.class);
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
                        case 3:
                            DynamicInfoTopBeanCircle dynamicInfoTopBeanCircle = GsonUtil.map2Bean((Map) responseResult1.getDataObject(), DynamicInfoTopBeanCircle.class);
                            if (pageIndex == 1) {
                                circleList.clear();
                            }
                            if (dynamicInfoTopBeanCircle != null) {
                                if (dynamicInfoTopBeanCircle.getInfo() != null && dynamicInfoTopBeanCircle.getInfo().size() > 0) {
                                    circleList.addAll(dynamicInfoTopBeanCircle.getInfo());
                                }
                                circleAdapter.notifyDataSetChanged();
                                // The reply's user_id is kept in userId, which the more button
                                // compares with each post's uid to choose the MorePop mode.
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
                        case 5:
                            //  伴音
                            DynamicInfoTopBeanAccom accompanyInfoBeanTop = GsonUtil.map2Bean((Map) responseResult1.getDataObject(), DynamicInfoTopBeanAccom.class);
                            if (pageIndex == 1) {
                                accompanyList.clear();
                            }
                            if (accompanyInfoBeanTop != null) {
                                if (accompanyInfoBeanTop.getInfo() != null && accompanyInfoBeanTop.getInfo().size() > 0) {
                                    accompanyList.addAll(accompanyInfoBeanTop.getInfo());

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
                        default:
                            break;
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * The two ints travel in the arguments Bundle, so onInitView can read them back, including
     * after the system recreates the fragment.
     */
    public static MusicFragment newInstance(int type,int id) {
        MusicFragment musicFragment = new MusicFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id",id);
        musicFragment.setArguments(args);
        return musicFragment;

    }

    @Override
    protected int getLayoutResource() {
        // Layout holding the recycler, the refresh layout and the no-data views bound above.
        return R.layout.fragment_music1;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        playerService = PlayerService.getInstance();
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance or given arguments with the same keys.
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        // The lists are fields that live as long as the fragment instance, so they are emptied
        // before any adapter is built on them.
        musicList.clear();
        videoList.clear();
        accompanyList.clear();
        circleList.clear();
        switch (type) {
            case 1:
                musicAdapter = new LibraryAdapter(mContext, musicList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(musicAdapter);
                // Only the row's more button is handled; it opens a bottom MusicMorePop for the
                // tapped song.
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

                        // Every row, not just the tapped one, becomes a MusicInfo, so the player
                        // gets the whole list as its queue and position points at the tapped song;
                        // missing text fields become empty strings and a missing duration becomes
                        // 0.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < musicList.size(); i++) {
                            SongsInfoBean songsInfoBean = musicList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = songsInfoBean.getId();
                            musicInfo.data = StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? "" : songsInfoBean.getMusic();
                            musicInfo.header = StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? "" : songsInfoBean.getImg();
                            musicInfo.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
                            musicInfo.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();
                            // A duration that is present but not a whole number makes
                            // Long.parseLong throw NumberFormatException, which is not caught in
                            // this handler.
                            musicInfo.duration =StringUtil.isNullOrEmpty(songsInfoBean.getDuration())?0:Long.parseLong(songsInfoBean.getDuration());
                            musicInfo.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLrc()) ? "" : songsInfoBean.getLrc();
                            musicInfo.islocal = false;
                            mp3Infos.add(musicInfo);
                        }
                        // The queue and start index are set on the service before play sends the
                        // start intent; setChangePlayList gets 100 here and PlayerService.BANZOU
                        // in the accompaniment branch.
                        playerService.setMp3Infos(mp3Infos, position);
                        playerService.setChangePlayList(100);
                        // play receives the data value copied from getMusic for the tapped row,
                        // which is an empty string when the server sent none.
                        play(mp3Infos.get(position).data, position);
                    }
                });
                break;
            case 2:
                // Only video mode gives the container the share_bg background colour.
                ll.setBackgroundColor(getResources().getColor(R.color.share_bg));
                videoAdapter = new VideoAdapter1(mContext, videoList);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(videoAdapter);
                videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                // The share popup takes a VideoDetailBean, so the four fields it
                                // needs (id, video, cover, name) are copied from the list row.
                                VideoBean videoBean = videoList.get(position);
                                VideoDetailBean videoDetailBean = new VideoDetailBean();
                                videoDetailBean.setId(videoBean.getId());
                                videoDetailBean.setVideo(videoBean.getVideo());
                                videoDetailBean.setCover(videoBean.getCover());
                                videoDetailBean.setName(videoBean.getName());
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
                        // Only the video id is passed to VideoDetailActivity, through the map
                        // given to UiManager.switcher.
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
                            case R.id.more_iv:
                                itemIndex = position;
                                CircleBean dataBean = circleList.get(position);
                                dataBean.getDataUser();
                                // MorePop gets mode 1 only when the post's uid equals the userId
                                // from the last circle reply, and mode 0 otherwise; before any
                                // reply userId is -1, so posts get mode 0 unless their uid is -1.
                                if (StringUtil.isNullOrEmpty(dataBean.getUid() + "") || userId != dataBean.getUid()) {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId() + "", 0))
                                            .show();
                                } else {
                                    new XPopup.Builder(mContext)
                                            .popupPosition(PopupPosition.Bottom)
                                            .hasStatusBarShadow(false)
                                            .asCustom(new MorePop(getActivity(), circleList.get(position).getId() + "", 1))
                                            .show();
                                }
                                break;
                            case R.id.buxihuan_ll:
                                // Liking needs a login: without one the tap opens LoginActivity
                                // and sends nothing; otherwise zan posts the like and handleMsg
                                // reloads the list on success.
                                if (!UserUtil.isLogin()) {
                                    UiManager.switcher(mContext, LoginActivity.class);
                                } else {
                                    itemIndex = position;
                                    zan(circleList.get(position).getId() + "");
                                }
                                break;
                            case R.id.pl_ll:
                                // Comments open MusicCommentActivity with type 4 and the post id.
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 4);
                                map.put("id", circleList.get(position).getId());
                                UiManager.switcher(mContext, map, MusicCommentActivity.class);
                                break;
                            case R.id.share_ll:
                                // The whole CircleBean goes to SharePop with type 4, where the
                                // video branch passes type 2 and a VideoDetailBean.
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new SharePop(getActivity(), 4, circleList.get(position)))
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case 5:
                //  伴音
                accompanyAdapter = new AccompanyMoreAdapter(mContext, accompanyList, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyAdapter);
                accompanyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.more_iv) {
                            // Accompaniment rows reuse MusicMorePop, which takes a SongsInfoBean,
                            // so id, image, name, music and singer are copied over; a null row
                            // yields an empty bean.
                            AccompanyMoreInfoBean accompanyInfoBean = accompanyList.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (accompanyInfoBean != null) {
                                songsInfoBean.setId(accompanyInfoBean.getId());
                                songsInfoBean.setImg(accompanyInfoBean.getImg());
                                songsInfoBean.setName(accompanyInfoBean.getName());
                                songsInfoBean.setMusic(accompanyInfoBean.getMusic());
                                songsInfoBean.setSinger(accompanyInfoBean.getSinger());
                            }
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(true)
                                    .asCustom(new MusicMorePop(getActivity(), 1, songsInfoBean))
                                    .show();
                        }
                    }
                });
                accompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Builds the queue the same way as the song branch, except that lyrics
                        // come from getLyric and the service is given PlayerService.BANZOU instead
                        // of 100.
                        List<MusicInfo> mp3Infos = new ArrayList<>();
                        for (int i = 0; i < accompanyList.size(); i++) {
                            AccompanyMoreInfoBean songsInfoBean = accompanyList.get(i);
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.songId = songsInfoBean.getId();
                            musicInfo.data = StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? "" : songsInfoBean.getMusic();
                            musicInfo.header = StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? "" : songsInfoBean.getImg();
                            musicInfo.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
                            musicInfo.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();
                            musicInfo.duration = StringUtil.isNullOrEmpty(songsInfoBean.getDuration())?0: Long.parseLong(songsInfoBean.getDuration());
                            musicInfo.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLyric()) ? "" : songsInfoBean.getLyric();
                            musicInfo.islocal = false;
                            mp3Infos.add(musicInfo);
                        }
                        playerService.setMp3Infos(mp3Infos, position);
                        playerService.setChangePlayList(PlayerService.BANZOU);
                        play(mp3Infos.get(position).data, position);
                    }
                });
                break;
            default:
                break;
        }
        // Pull-to-refresh restarts from page 1, so its reply replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        // Load-more is switched off, so only startup, pull-to-refresh, a successful like and the
        // two events below send list requests.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // First request for this fragment; handleMsg fills the list from its reply.
        getData();
        // Events published under del_circle and share reload the list from page 1; the payload
        // string is not read.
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

    private void zan(String id) {
        // handleMsg hides this progress indicator on either outcome.
        showProgress("");
        Map<String, Object> btneMap = new HashMap<>();
        btneMap.put("id", id);
        btneMap.put("type", "2");
        // The post carries the circle id and type "2". APPRISE is passed as both request codes, so
        // the reply arrives in the APPRISE branches of handleMsg. The cast requires mContext to be
        // a BaseActivity, otherwise it throws ClassCastException.
        UserApi.postMethod(handler, mContext,
                HandlerCode.APPRISE, HandlerCode.APPRISE, btneMap,
                "http://app-server.example/api/music_circle/likes", (BaseActivity) mContext);
    }

    /**
     * Starts PlayerService with an explicit intent that carries the url, the queue position and
     * the PLAY_MSG command; the queue must already be set on the service, as both row-tap handlers
     * do first.
     */
    public void play(String url, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
    }

    @OnClick(R.id.list_no_data_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_no_data_btn:
                break;
            default:
                break;
        }
    }


    private void getData() {
        Log.d("aaa",type+"----------------");
        Map<String, Object> searchRecommondMap = new HashMap<>();
        searchRecommondMap.put("type", type);
        searchRecommondMap.put("id",id);
        // A logged-in user sends the token; otherwise no_check is sent as false instead.
        if (!UserUtil.isLogin()) {
            searchRecommondMap.put("no_check",false);
        }else {
            searchRecommondMap.put("token", UserUtil.getUserToken());
        }
        // The reply returns through the handler as SUCCESS or FAIL with GET_INFO_TYPE in arg1; the
        // cast to BaseActivity throws ClassCastException if the host is any other kind of context.
        UserApi.getMethod(handler, mContext,
                HandlerCode.GET_INFO_TYPE, HandlerCode.GET_INFO_TYPE, searchRecommondMap,
                "https://app-server.example/api/home/infoCate", (BaseActivity) mContext);
    }
}
