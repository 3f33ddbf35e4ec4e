/*
 * Shows one of six server-backed song lists, chosen by the "type" intent extra, together with a
 * mini player bar driven by PlayerService. onInitView picks the title and row adapter for the type
 * and fires the matching UserApi POST. handleMsg receives the reply on the activity handler,
 * branches on msg.what (SUCCESS or FAIL) and then on msg.arg1, fills the list for that type and
 * toggles the empty view. A row tap or play-all turns the current list into MusicInfo objects in
 * add, hands them to PlayerService and starts playback by intent. PlayerReceiver takes the
 * service's broadcasts and keeps mCurrentPosition, isPause, mp3Infos and the player bar in step;
 * the controls in onViewClicked read that shared state.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.LunBoBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListDetailBean;
import com.veldelor.cloudmusic.model.PlayListDetailTopBean;
import com.veldelor.cloudmusic.model.PlayListMusicBean;
import com.veldelor.cloudmusic.model.find.AccompanyMoreInfoBean;
import com.veldelor.cloudmusic.model.find.FindMoreTopBean;
import com.veldelor.cloudmusic.model.find.NewSongsMoreBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.find.SongsMoreInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicListPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyMoreAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.NewSongMoreAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.SongMoreAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.PlayLiistDetailAdapter;
import com.veldelor.cloudmusic.utils.CurrentMusicUtil;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;
import com.veldelor.executor.model.MusicInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity owns four backing lists, but only the one matching type is filled and shown.
 * onInitView, both request switches, handleMsg, add and play-all all branch on type to pick it, so
 * a new type needs a case in each of them.
 */
public class NewSongMoreActivity extends BaseActivity {

    RelativeLayout gedanLl;
    @BindView(R.id.contentTv1)
    TextView contentTv1;
    @BindView(R.id.coverIv)
    ImageView coverIv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.heart_iv)
    ImageView heartIv;
    @BindView(R.id.paly_ll)
    LinearLayout palyLl;
    @BindView(R.id.down_ll)
    LinearLayout downLl;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.bgImage)
    ImageView bgImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    private int type;//1：新曲推荐  2：音乐推荐  3：伴奏推荐  4：歌单  5：舞曲推荐  6：乐器演奏
    /**
     * Playlist id from the intent, default 0. Type 4 detail loads and collect requests send it,
     * and it is the sheet_id when a song is deleted.
     */
    private int id;
    private NewSongMoreAdapter newSongMoreAdapter;
    private SongMoreAdapter songMoreAdapter;
    private PlayLiistDetailAdapter adapter;
    private List<PlayListMusicBean> list = new ArrayList<>();
    private List<PlayListDetailBean> listTop = new ArrayList<>();
    /**
     * Starts at 1 and is set back to 1 on each pull-to-refresh. Load-more is disabled in
     * onInitView, so each successful reply clears its list before adding. The decrement in the
     * failure path only acts when the value is above 1.
     */
    private int pageIndex = 1;
    private List<NewSongsMoreBean> listNewsSong = new ArrayList<>();
    private List<SongsMoreInfoBean> listSongMore = new ArrayList<>();
    private List<AccompanyMoreInfoBean> listAccompany = new ArrayList<>();
    private String title = "歌单";
    private AccompanyMoreAdapter accompanyMoreAdapter;
    /**
     * From the intent, default 1. When it is 0, a playlist row's menu opens MusicMorePop in mode
     * 3; any other value opens mode 2.
     */
    private int ismy;
    int first = 0;
    /**
     * Starts true, so a play tap before any broadcast has arrived takes the paused branch of
     * onViewClicked. play() and the receiver's broadcasts overwrite it.
     */
    private boolean isPause = true;
    /**
     * The service's current queue, re-read from PlayerService on update broadcasts. The next, play
     * and queue-popup actions read it, and each checks it for null first.
     */
    private List<MusicInfo> mp3Infos;
    /**
     * Index into mp3Infos of the track shown in the player bar. Broadcasts set it, the next button
     * advances it, and play-all resets it to 0.
     */
    private int mCurrentPosition;
    /**
     * Gates one-time work. The first MUSIC_CURRENT broadcast fills the bar, and the first play tap
     * while paused starts track 0 instead of sending a continue message. Either path sets it to
     * false.
     */
    boolean isFirst = true;
    SongsInfoBean musicInfo;

    private Boolean flag;

    /**
     * Banner image URLs from the latest reply that carried any. The list is replaced as a whole,
     * never appended, so the banner always shows one reply's images.
     */
    private List<String> adList = new ArrayList<>();
    private List<LunBoBean> lunboData = new ArrayList<>();
    FindMoreTopBean findTopBean;
    RecyclerView dot_recycle;
    private List<View> mDots;
    private int previousPosition = 0;
    private GoodBannerIndexAdapter mGoodBannerIndexAdapter;
    private List<String> mBannerIndexList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_song_more;
    }

    private boolean isCollect;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The cast sits inside try/catch, so a failure object that is not a NewsResponse
                // is ignored instead of crashing. The server's message is shown only when an
                // object came back.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }
                // Both groups do the same work. They end the refresh and load-more animations,
                // step pageIndex back when it is above 1 so a retry asks for the same page, and
                // redraw the playlist adapter if it exists. That adapter is only created for type
                // 4.
                switch (msg.arg1) {
                    case HandlerCode.GET_NEWS_SONG:
                    case HandlerCode.GET_SONG:
                    case HandlerCode.GET_ACCOMPANY:
                    case HandlerCode.GET_DANCE:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2000:
                    case HandlerCode.PLAYLIST_DETAIL:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                // The cast is unconditional, so every SUCCESS message is expected to carry a
                // NewsResponse.
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:
                        hideProgress();
                        showMessage(data.getMsg());
                        break;
                    case HandlerCode.PLAYLIST_DETAIL://歌单详情
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideProgress();
                        // Only the playlist screen sets up adapter and list, so the detail reply
                        // is ignored for other types. Example: with pageIndex 1 and three songs in
                        // sheet_info, list is cleared, refilled with those three, and the recycler
                        // is shown instead of the empty view.
                        if (type == 4) {
                            PlayListDetailTopBean listTopBean = GsonUtil.map2Bean((Map) data.getDataObject(), PlayListDetailTopBean.class);
                            initView(listTopBean);
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            if (listTopBean.getSheet_info() != null && listTopBean.getSheet_info().getMusics() != null && listTopBean.getSheet_info().getMusics().size() > 0) {
                                list.addAll(listTopBean.getSheet_info().getMusics());
                            }
                            adapter.notifyDataSetChanged();
                            if (list != null && list.size() > 0) {
                                recycler.setVisibility(View.VISIBLE);
                                listNoDataLay.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // After a collect, the "playlist" event goes out on the RxManager bus for
                    // other listeners. The detail is then requested again, so the heart icon and
                    // the collector count come from the server's new state.
                    case HandlerCode.COLLECT_GEDAN://收藏列表收藏
                        hideProgress();
                        showMessage("收藏成功");
                        mRxManager.post("playlist", "cg");
                        playlistDeatil(id + "");
                        break;
                    // Same reload as after collecting, so the removed song leaves list when the
                    // PLAYLIST_DETAIL reply arrives. The progress that del shows is hidden in that
                    // reply's branch.
                    case HandlerCode.DEL_SONGS://删除歌曲
                        mRxManager.post("playlist", "cg");
                        playlistDeatil(id + "");

                        break;
                    case HandlerCode.GET_NEWS_SONG://新曲推荐
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // map2Bean converts the untyped data map into FindMoreTopBean. If the bean
                        // is null, the rows are left untouched apart from the page-1 clear.
                        findTopBean = GsonUtil.map2Bean((Map) data.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listNewsSong.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getMusic_info() != null && findTopBean.getMusic_info().size() > 0) {
                                listNewsSong.addAll(findTopBean.getMusic_info());
                            }
                            newSongMoreAdapter.notifyDataSetChanged();
                        }
                        // Banner images are swapped only when the reply has at least one;
                        // otherwise the banner keeps what an earlier reply set. mBannerIndexList
                        // is cleared alongside adList.
                        if (findTopBean != null && findTopBean.getBanner_info() != null && findTopBean.getBanner_info().size() > 0) {
                            adList.clear();
                            mBannerIndexList.clear();
                            adList.addAll(findTopBean.getBanner_info());
                            setLunBoData();
                        }

                        // The empty view depends on the merged list, not on the size of the reply.
                        if (listNewsSong != null && listNewsSong.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;

                    // Mirrors the new-song branch, but reads getAccompany_info into listAccompany,
                    // which accompanyMoreAdapter displays.
                    case HandlerCode.GET_ACCOMPANY:
                        hideProgress();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) data.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listAccompany.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getAccompany_info() != null && findTopBean.getAccompany_info().size() > 0) {
                                listAccompany.addAll(findTopBean.getAccompany_info());
                            }
                            accompanyMoreAdapter.notifyDataSetChanged();
                        }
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
                    // GET_SONG and GET_DANCE share listSongMore and songMoreAdapter because types
                    // 2 and 5 use the same row adapter. They differ only in endpoint and title.
                    case HandlerCode.GET_SONG:
                    case HandlerCode.GET_DANCE:
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        findTopBean = GsonUtil.map2Bean((Map) data.getDataObject(), FindMoreTopBean.class);
                        if (pageIndex == 1) {
                            listSongMore.clear();
                        }
                        if (findTopBean != null) {
                            if (findTopBean.getSongs_info() != null && findTopBean.getSongs_info().size() > 0) {
                                listSongMore.addAll(findTopBean.getSongs_info());
                            }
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
     * Fills the playlist header from sheet_info: the cover goes into coverIv (with a default
     * placeholder) and into bgImage, then the name and the collector count are set. isCollect and
     * the heart drawable follow is_collect, so every detail reply resets them.
     */
    private void initView(PlayListDetailTopBean listTopBean) {
        PlayListDetailBean bean = listTopBean.getSheet_info();
        if (bean != null) {
            Glides.getInstance().load(mContext, bean.getCover(), coverIv, R.drawable.default_1_1);
            Glides.getInstance().load(mContext, bean.getCover(), bgImage);
            contentTv1.setText(!StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "");
            // The count is shown as the number followed by the collectors suffix. Example: a count
            // of 12 gives "12人收藏".
            numTv.setText(!StringUtil.isNullOrEmpty(bean.getCount() + "") ? bean.getCount() + "人收藏" : "0人收藏");
        }
        if (listTopBean.isIs_collect()) {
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
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        // getStringExtra returns null when the extra is absent. Falling back here keeps
        // title.equals in the type 4 branch from throwing.
        if (title == null) {
            title = "歌单";
        }
        ismy = getIntent().getIntExtra("ismy", 1);
        // By default the banner is on and the playlist header is off; only type 4 reverses both.
        banner.setVisibility(View.VISIBLE);
        gedanLl.setVisibility(View.GONE);
        switch (type) {
            case 1:
                topTitle.setTitle("新曲推荐");
                newSongMoreAdapter = new NewSongMoreAdapter(mContext, listNewsSong, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(newSongMoreAdapter);
                newSongMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                // The row's fields are copied into a SongsInfoBean because
                                // MusicMorePop takes that type for every list. A null row still
                                // opens the popup, with an empty bean.
                                NewSongsMoreBean bean = listNewsSong.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (bean != null) {
                                    infoBean.setId(bean.getId());
                                    infoBean.setImg(bean.getImg());
                                    infoBean.setName(bean.getName());
                                    infoBean.setMusic(bean.getMusic());
                                    infoBean.setUid(bean.getUid());
                                    infoBean.setSinger(bean.getSinger());
                                }
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, infoBean)).show();

                                break;
                        }
                    }
                });
                // A row tap queues the whole list and starts at the tapped row. The tag 5 is
                // passed on to PlayerService.setChangePlayList for this list.
                newSongMoreAdapter.setOnItemClickListener((adapter, view, position) -> add(5, position));
                break;
            case 2:
            case 5:
                // Types 2 and 5 share this setup and differ only in the title. Both tag playback
                // with 6.
                topTitle.setTitle(type == 2 ? "音乐推荐" : "舞曲推荐");
                songMoreAdapter = new SongMoreAdapter(mContext, listSongMore, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(songMoreAdapter);
                songMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                SongsMoreInfoBean bean = listSongMore.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (bean != null) {
                                    infoBean.setId(bean.getId());
                                    infoBean.setImg(bean.getImg());
                                    infoBean.setName(bean.getName());
                                    infoBean.setMusic(bean.getMusic());
                                    infoBean.setSinger(bean.getSinger());
                                    infoBean.setUid(bean.getUid());
                                }
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, infoBean)).show();
                                break;
                        }
                    }
                });
                songMoreAdapter.setOnItemClickListener((adapter, view, position) -> add(6, position));
                break;
            case 3:
                topTitle.setTitle("伴奏推荐");
                accompanyMoreAdapter = new AccompanyMoreAdapter(mContext, listAccompany, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyMoreAdapter);
                accompanyMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                AccompanyMoreInfoBean bean = listAccompany.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (bean != null) {
                                    infoBean.setId(bean.getId());
                                    infoBean.setImg(bean.getImg());
                                    infoBean.setName(bean.getName());
                                    infoBean.setMusic(bean.getMusic());
                                    infoBean.setUid(bean.getUid());
                                    infoBean.setSinger(bean.getSinger());
                                }
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, infoBean)).show();

                                break;
                        }
                    }
                });
                // Accompaniment rows tag playback with 7, as type 6 does below.
                accompanyMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        add(7, position);

                    }
                });
                break;
            case 4:
                // A title extra equal to the default label and a missing title extra both produce
                // the default title.
                if (title.equals("歌单")) {
                    topTitle.setTitle("歌单");
                } else {
                    topTitle.setTitle(title);
                }
                banner.setVisibility(View.GONE);
                gedanLl.setVisibility(View.VISIBLE);
                adapter = new PlayLiistDetailAdapter(mContext, list);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                // 15 dp converted to pixels is used for both spacing arguments of the divider
                // decoration. Only the playlist list gets this decoration.
                int dp1 = ScreenUtil.dp2px(mContext, 15);
                recycler.addItemDecoration(new LinearItemDecoration(dp1, dp1, true, LinearLayoutManager.VERTICAL));
                recycler.setAdapter(adapter);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                PlayListMusicBean musicBean = list.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (musicBean != null) {
                                    infoBean.setId(musicBean.getId());
                                    infoBean.setImg(musicBean.getImg());
                                    infoBean.setName(musicBean.getName());
                                    infoBean.setMusic(musicBean.getMusic());
                                    infoBean.setSinger(musicBean.getSinger());
                                    infoBean.setUid(musicBean.getUid());
                                }
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(NewSongMoreActivity.this, ismy == 0 ? 3 : 2, infoBean)).show();
                                break;
                        }

                    }
                });
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Playlist rows tag playback with 8.
                        add(8, position);

                    }
                });
                break;
            default:
                break;
            // This case follows default in the text, but a switch matches by value, so type 6
            // still lands here. It reuses the accompaniment adapter and listAccompany.
            case 6:

                topTitle.setTitle("乐器演奏");
                accompanyMoreAdapter = new AccompanyMoreAdapter(mContext, listAccompany, 1);
                recycler.setLayoutManager(new LinearLayoutManager(mContext));
                recycler.setAdapter(accompanyMoreAdapter);
                accompanyMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                AccompanyMoreInfoBean bean = listAccompany.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (bean != null) {
                                    infoBean.setId(bean.getId());
                                    infoBean.setImg(bean.getImg());
                                    infoBean.setName(bean.getName());
                                    infoBean.setMusic(bean.getMusic());
                                    infoBean.setUid(bean.getUid());
                                    infoBean.setSinger(bean.getSinger());
                                }
                                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(NewSongMoreActivity.this, 1, infoBean)).show();
                                break;
                        }
                    }
                });
                accompanyMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        add(7, position);

                    }
                });
                break;
        }
        topTitle.setBgColor(6, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // With load-more off, pull-to-refresh is the only way to refetch. It resets pageIndex to 1
        // and then repeats the initial request for the type.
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
                        playlistDeatil(id+"");
                        break;
                    case 5:
                        getDance();
                        break;
                    case 6:
                        getInstrument();
                        break;
                }

            }
        });
        // The initial load uses the same request per type as the refresh listener; pageIndex is
        // already 1 at this point.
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
            case 6:
                getInstrument();
                break;
        }


        // The receiver is registered before the service's queue is read below. onDestroy
        // unregisters it.
        playerReceiver = new PlayerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lzw.action.UPDATE_ACTION");
        filter.addAction("com.lzw.action.MUSIC_CURRENT");
        filter.addAction("com.lzw.action.MUSIC_DURATION");
        filter.addAction("com.lzw.action.MUSIC_PAUSE");
        filter.addAction("com.lzw.action.MUSIC_CONTINUE");
        filter.addAction("com.lzw.action.PATH_ERROR");
        registerReceiver(playerReceiver, filter);
        // The service instance is fetched once here; add, the receiver and the play button all use
        // this reference.
        playerService = PlayerService.getInstance();
        mRxManager.on("share", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean s) throws Exception {
            }
        });
        // The delete event from the song menu removes that song from this playlist. The DEL_SONGS
        // reply then reloads the detail.
        mRxManager.on("mydel", new Consumer<SongsInfoBean>() {
            @Override
            public void accept(SongsInfoBean s) throws Exception {
                del(id, s.getId());


            }
        });
        // FIRST reads as 0 when it was never stored. In that case the bar shows the first track in
        // the service's queue, if the queue has one.
        first = PreferencesManager.getInstance().getInt("FIRST", 0);
        if (first == 0) {

            mp3Infos = playerService.getMp3Infos();
            if (mp3Infos.size() > 0) {
                iniView(mp3Infos.get(0));
            }

        }

    }

    private void addcent(String id) {
        Map map = new HashMap();
        map.put("topic_id", id);
        if (type == 3) {
            map.put("topic_type", 2);
        } else {
            map.put("topic_type", 1);
        }

        UserApi.postMethod(handler, mContext, HandlerCode.ADD_RECENT, HandlerCode.ADD_RECENT, map, "http://media-service.example/api/home/latelyPlay", (BaseActivity) mContext);
    }


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.next_iv)
    ImageView nextIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Updates the mini player bar for one track. It loads a circular cover with the logo as
     * fallback, sets the name (or an unknown label) and sets the artist line from
     * StringUtil.getArtistAndAlbum. A null track blanks the text and shows the stop icon. An empty
     * data URL only triggers the failure toast; the bar is still filled.
     */
    private void iniView(MusicInfo musicInfo) {

        if (musicInfo != null) {
            if (StringUtil.isNullOrEmpty(musicInfo.data)) {
                showMessage("歌曲播放失败");
            }
            Glides.getInstance().loadCircle(mContext, !StringUtil.isNullOrEmpty(musicInfo.getHeader()) ? musicInfo.getHeader() : "", iconIv, R.drawable.logo);
            String name = musicInfo.musicName;
            String artistAndAlbum = StringUtil.getArtistAndAlbum(musicInfo.artist, musicInfo.musicName);
            titleTv.setText(StringUtil.isNullOrEmpty(name) ? "未知" : name);
            contentTv.setText(artistAndAlbum);
            //添加播放过得听过记录
            CurrentMusicUtil musicUtil = new CurrentMusicUtil();
            musicUtil.deleteAll();
            musicUtil.insertInTx(musicInfo);
            // Icon mapping: while playing (isPause false) it shows play_start; when paused, or
            // when there is no service, it shows stop. The receiver's pause and continue handlers
            // use the same mapping.
            if (playerService!=null){
                if (!isPause) {
                    playIv.setImageResource(R.drawable.play_start);
                } else {
                    playIv.setImageResource(R.drawable.stop);
                }
            }else {
                playIv.setImageResource(R.drawable.stop);
            }


        } else {
            titleTv.setText("");
            contentTv.setText("");
            playIv.setImageResource(R.drawable.stop);
        }


    }

    List<MusicInfo> musicInfos;

    /**
     * Rebuilds the service queue from the list that matches type. Each row becomes a MusicInfo,
     * with empty strings for missing fields and duration 0 when absent. The queue and start index
     * then go to PlayerService, and that track starts. type1 is only forwarded to
     * setChangePlayList. position must lie inside the list, because musicInfos.get(position)
     * throws otherwise; that is why play-all checks for an empty list first.
     */
    private void add(int type1, int position) {
        musicInfos = new ArrayList<>();
        switch (type) {
            case 1:
                for (int i = 0; i < listNewsSong.size(); i++) {
                    NewSongsMoreBean bean = listNewsSong.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                    // Duration arrives as a string and is parsed with Long.parseLong, which throws
                    // NumberFormatException on non-digits. Example: "215" becomes 215L.
                    musicInfo.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                    musicInfo.islocal = false;
                    // Every row is marked remote (islocal false) with type 1, whichever list it
                    // came from.
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 2:
            case 5:
                for (int i = 0; i < listSongMore.size(); i++) {
                    SongsMoreInfoBean bean = listSongMore.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 3:
            case 6:
                for (int i = 0; i < listAccompany.size(); i++) {
                    AccompanyMoreInfoBean bean = listAccompany.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            case 4:
                for (int i = 0; i < list.size(); i++) {
                    PlayListMusicBean bean = list.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = bean.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(bean.getMusic()) ? bean.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(bean.getImg()) ? bean.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(bean.getName()) ? bean.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(bean.getSinger()) ? bean.getSinger() : "";
                    musicInfo.duration = !StringUtil.isNullOrEmpty(bean.getDuration()) ? Long.parseLong(bean.getDuration()) : 0;
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(bean.getLyric()) ? bean.getLyric() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = 1;
                    musicInfos.add(musicInfo);
                }
                break;
            default:
                break;
        }
        // setMp3Infos is a direct call that runs before play() sends its intent, so the queue is
        // replaced before the service is asked to start.
        playerService.setMp3Infos(musicInfos, position);
        playerService.setChangePlayList(type1);
        play(musicInfos.get(position), position);

    }


    Intent intent;
    private int currentTime;

    private boolean isPlaying;

    /**
     * Starts PlayerService with the track URL, its queue index and PLAY_MSG. isPlaying and isPause
     * are set at once, without waiting for a broadcast, so the next play tap sends a pause.
     */
    public void play(MusicInfo musicInfo, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContext, PlayerService.class);
        intent.putExtra("url", musicInfo.data);
        intent.putExtra("position", position);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContext.startService(intent);
        isPlaying = true;
        isPause = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; fields marked @BindView are assigned from this point
        // on.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.down_ll, R.id.heart_iv, R.id.paly_ll, R.id.ll, R.id.more_iv, R.id.next_iv, R.id.play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                UiManager.switcher(mContext, PlayMusicActivity.class);
                break;
            case R.id.more_iv://音乐列表
                // The queue popup opens only when the service queue is non-empty; it receives the
                // current index to mark the playing row.
                if (mp3Infos != null && mp3Infos.size() > 0) {
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                            .asCustom(new MusicListPop(NewSongMoreActivity.this, mCurrentPosition, mp3Infos)).show();
                }
                break;
            case R.id.next_iv://下一首
                if (mp3Infos == null) {
                    break;
                }
                // The index is advanced before the bounds test and pulled back to the last index
                // when it runs past the end. Example: in a queue of 3 at index 2 it becomes 3,
                // fails the test, is reset to 2, and the no-next-track toast shows.
                if (++mCurrentPosition < mp3Infos.size()) {
                    intent = new Intent();
                    intent.setAction("com.lzw.media.MUSIC_SERVICE");
                    intent.setClass(mContext, PlayerService.class);
                    intent.putExtra("url", mp3Infos.get(mCurrentPosition).data);
                    intent.putExtra("position", mCurrentPosition);
                    intent.putExtra("MSG", AppConstantUtil.NEXT_MSG);
                    startService(intent);
                } else {
                    mCurrentPosition = mp3Infos.size() - 1;
                    showMessage("没有下一首了");
                }
                break;
            case R.id.play_iv://播放或者暂停
                if (playerService != null) {
                    // Playing: send PAUSE_MSG. Paused, on the first tap with a queue: play track 0
                    // from the start. Later paused taps send CONTINUE_MSG to resume.
                    if (!isPause) {
                        intent = new Intent();
                        intent.setAction("com.lzw.media.MUSIC_SERVICE");
                        intent.setClass(mContext, PlayerService.class);
                        intent.putExtra("position", mCurrentPosition);
                        intent.putExtra("MSG", AppConstantUtil.PAUSE_MSG);
                        startService(intent);

                    } else {
                        if (isFirst){
                            if (mp3Infos != null && mp3Infos.size() > 0) {
                                play(mp3Infos.get(0),0);
                                isFirst=false;
                            }
                        }else {
                            intent = new Intent();
                            intent.setAction("com.lzw.media.MUSIC_SERVICE");
                            intent.setClass(mContext, PlayerService.class);
                            intent.putExtra("position", mCurrentPosition);
                            intent.putExtra("MSG", AppConstantUtil.CONTINUE_MSG);
                            startService(intent);
                        }

                    }
                }

                break;
            case R.id.paly_ll://播放全部
                // Play-all starts at index 0 and uses the same per-type tags as row taps: 5 for
                // new songs, 6 for recommended and dance, 7 for accompaniment and instrument, 8
                // for the playlist. An empty list shows a toast and returns before add can index
                // into it.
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
                    case 6:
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
            case R.id.heart_iv://收藏
                // Collecting requires login; a logged-out user is sent to LoginActivity instead.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    collect();
                }

                break;
            case R.id.down_ll://下载
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    showMessage("下载功能未完善");
                }
                break;

        }
    }

    private void initHeadView(View head) {
        banner = head.findViewById(R.id.banner);
        dot_recycle = head.findViewById(R.id.dot_recycle);

    }


    /**
     * Restarts the banner with the current adList, using the Glide image loader, the default
     * transition and no indicator. It does nothing when adList is empty.
     */
    private void setLunBoData() {

        if (adList != null && adList.size() > 0) {

            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);

            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.start();
        }
    }


    /**
     * Requests the playlist detail by id, passed as a string. When the user is not logged in it
     * also sends no_check false. The reply is handled under PLAYLIST_DETAIL in handleMsg.
     */
    private void playlistDeatil(String id) {
        Map map = new HashMap();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.PLAYLIST_DETAIL, HandlerCode.PLAYLIST_DETAIL, map, "http://media-service.example/api/song_sheet/listOp", (BaseActivity) mContext);

    }


    /**
     * No parameters or page number are sent; the reply is handled under GET_NEWS_SONG.
     */
    private void getNewsSong() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_NEWS_SONG, HandlerCode.GET_NEWS_SONG, null, "http://media-service.example/api/more/newSong", (BaseActivity) mContext);
    }


    private void getSong() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_SONG, HandlerCode.GET_SONG, null, "http://media-service.example/api/more/songs", (BaseActivity) mContext);
    }


    /**
     * Shows a progress dialog, which the GET_ACCOMPANY branch or the failure path hides.
     */
    private void getAccompany() {
        showProgress("");
        UserApi.postMethod(handler, mContext, HandlerCode.GET_ACCOMPANY, HandlerCode.GET_ACCOMPANY, null, "http://media-service.example/api/more/accompany", (BaseActivity) mContext);

    }

    private void getInstrument() {
        showProgress("");
        UserApi.postMethod(handler, mContext, 2034, 2034, null, "http://media-service.example/api/more/instrument", (BaseActivity) mContext);

    }

    /**
     * Posts the playlist id to collect it. On success the detail is reloaded, which refreshes the
     * heart icon.
     */
    private void collect() {
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.COLLECT_GEDAN, HandlerCode.COLLECT_GEDAN, map, "http://media-service.example/api/song_sheet/collected", (BaseActivity) mContext);

    }

    /**
     * Posts the song to remove from the playlist. The DEL_SONGS reply triggers a detail reload.
     */
    private void del(int sheet_id, int music_id) {
        showProgress("");
        Map map = new HashMap();
        map.put("sheet_id", id);
        map.put("music_id", music_id);
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_SONGS, HandlerCode.DEL_SONGS, map, "http://media-service.example/api/song_sheet/musicDel", (BaseActivity) mContext);

    }


    /**
     * Built like getSong; its reply shares the GET_SONG branch and listSongMore.
     */
    private void getDance() {
        UserApi.postMethod(handler, mContext, HandlerCode.GET_DANCE, HandlerCode.GET_DANCE, null, "http://media-service.example/api/more/dance", (BaseActivity) mContext);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(playerReceiver);
    }


    PlayerReceiver playerReceiver;

    /**
     * An inner class, so it can update the activity's fields and views directly. MUSIC_CURRENT is
     * handled once, while isFirst is true, and UPDATE_ACTION every time; both re-read mp3Infos
     * from the service and refill the bar when current is a valid index. Pause, continue and
     * path-error set isPause from the extra and switch the icon.
     */
    public class PlayerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.lzw.action.MUSIC_CURRENT")) {
                if (isFirst) {
                    int current = intent.getIntExtra("current", -1);
                    currentTime = intent.getIntExtra("currentTime", -1);
                    // A missing isPause extra reads as false, meaning playing.
                    isPause = intent.getBooleanExtra("isPause",false);
                    mp3Infos = playerService.getMp3Infos();
                    if (isValidPosition(current)) {
                        mCurrentPosition = current;
                        MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                        iniView(musicInfo);
                    }
                    // isFirst is cleared even when current was invalid, so later MUSIC_CURRENT
                    // broadcasts only hide the progress dialog.
                    isFirst = false;
                }
                hideProgress();
            } else if (action.equals("com.lzw.action.MUSIC_DURATION")) {
                hideProgress();
            } else if (action.equals("com.lzw.action.LOADING")) {
                showProgress("");
            } else if (action.equals("com.lzw.action.PATH_ERROR")) {
                hideProgress();
                // After a path error the icon is forced to stop, whatever isPause the broadcast
                // carries.
                isPause = intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.stop);
                showMessage("歌曲播放失败");
            } else if (action.equals("com.lzw.action.MUSIC_PAUSE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.stop);
            } else if (action.equals("com.lzw.action.MUSIC_CONTINUE")) {
                hideProgress();
                isPause = intent.getBooleanExtra("isPause",false);
                playIv.setImageResource(R.drawable.play_start);
            } else if (action.equals("com.lzw.action.UPDATE_ACTION")) {
                hideProgress();

                int current = intent.getIntExtra("current", -1);
                currentTime = intent.getIntExtra("currentTime", -1);
                isPause = intent.getBooleanExtra("isPause",false);
                mp3Infos = playerService.getMp3Infos();
                if (isValidPosition(current)) {
                    mCurrentPosition = current;
                    MusicInfo musicInfo = mp3Infos.get(mCurrentPosition);
                    iniView(musicInfo);
                }
            }
        }

        /**
         * Bounds check for the broadcast's index. -1, the default for a missing extra, fails it.
         * Example: with 4 queued tracks, 3 passes and 4 fails.
         */
        private boolean isValidPosition(int position) {
            return mp3Infos != null && position >= 0 && position < mp3Infos.size();
        }
    }


}
