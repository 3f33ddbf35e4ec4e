/*
 * Shows one ranking tab whose content depends on the type passed to newInstants. Types 1, 2, 5 and
 * 6 show three fixed rank rows that open MusicRankDetailActivity, while types 3 and 4 show a track
 * list with play, gift, more and vote actions. onInitView picks the request url, request code and
 * dataType from the type, wires the matching adapter, subscribes to cover updates and calls
 * getData. Responses return through handleMsg, which branches on msg.what and then on arg1 against
 * the request codes this class sends, filling either the rank rows or fanChangList. Tapping a
 * track builds a play queue for PlayerService and opens PlayMusicActivity.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.MusicRankTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RankBannerBean;
import com.dorvanix.cloudmusic.model.RankDetailBean;
import com.dorvanix.cloudmusic.model.RankDetialTopBean;
import com.dorvanix.cloudmusic.model.find.AccompanyInfoBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.model.rank.RankBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.home.MusicRankDetailActivity;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.MusicRankAdapter;
import com.dorvanix.cloudmusic.ui.home.adapter.RankDetailAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicRankFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler1;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private AccompanyInfoAdapter adapter2;
    private MusicRankAdapter adapter;
    private RankDetailAdapter fanChangAdapter;
    /**
     * Tab selector read from the arguments in onInitView; the switch there handles the values 1
     * through 6.
     */
    private int type;
    /**
     * Request code used by getData: 2108 for types 1 and 2, 2116 for types 3 and 4, 2112 for types
     * 5 and 6; handleMsg branches on the same values.
     */
    private int code;
    private String url;
    /**
     * Shared scratch map reassigned by getData, vote and both click listeners before each request
     * or screen switch, so its contents only hold right after it is built.
     */
    private Map map;
    /**
     * Value sent as the type parameter: types 1 and 2 send themselves, types 3 and 5 send 1, types
     * 4 and 6 send 2.
     */
    private int dataType;
    private List<AccompanyInfoBean> list2 = new ArrayList<>();
    private PlayerService playerService;
    /**
     * Next page to request for the 2116 track list; getData sends the current value and then
     * increments it, so after the first request it is 2.
     */
    private int pageIndex = 1;
    /**
     * The three rank rows for types 1, 2, 5 and 6; handleMsg and the cover listener address
     * indexes 0 to 2 directly, so it must already hold three entries when they run.
     */
    private List<RankBean> list = new ArrayList<>();
    /**
     * Tracks for types 3 and 4; replaced wholesale by each 2116 response and read by position in
     * the click listeners.
     */
    private List<RankDetailBean> fanChangList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // A response object is optional here, and a failed cast is swallowed so the
                // request-code handling below still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                }

                int code = msg.arg1;
                // For the paged track list both refresh indicators are stopped and the page
                // counter is stepped back one, e.g. 2 becomes 1, so the next getData asks for the
                // same page again; it never goes below 1.
                if (code == 2116) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex -= 1;
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    if (fanChangAdapter != null)
                        fanChangAdapter.notifyDataSetChanged();
                    // The empty view appears only when no tracks are loaded yet; otherwise the
                    // earlier tracks stay visible.
                    if (fanChangList != null && fanChangList.size() > 0) {
                        recycler1.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler1.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                int arg = msg.arg1;
                switch (arg) {
                    case 2108:
                    case 2112:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Both rank-row request codes decode into the same MusicRankTopBean, which
                        // is attached to all three rows.
                        MusicRankTopBean musicRankTopBean = GsonUtil.map2Bean((Map) response.getDataObject(), MusicRankTopBean.class);
                        // A null bean leaves the rows unchanged, shows the empty view and returns
                        // from handleMsg.
                        if (musicRankTopBean == null) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                        listNoDataLay.setVisibility(View.GONE);
                        list.get(0).setRankTopBean(musicRankTopBean);
                        list.get(1).setRankTopBean(musicRankTopBean);
                        list.get(2).setRankTopBean(musicRankTopBean);
                        adapter.notifyDataSetChanged();
                        break;

                    case 2116:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The decoded bean's info list becomes the visible track list; the local
                        // list here shadows the rank-row field.
                        RankDetialTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), RankDetialTopBean.class);
                        if (bean == null) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<RankDetailBean> list = bean.getInfo();

                        // pageIndex is 2 only after the first page was requested, so only an empty
                        // first page shows the empty view.
                        if (pageIndex == 2) {
                            if (list == null || list.size() == 0) {
                                listNoDataLay.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        listNoDataLay.setVisibility(View.GONE);
                        // Clearing before adding means the list shows only the newest page rather
                        // than appending to earlier ones.
                        fanChangList.clear();
                        fanChangList.addAll(list);
                        fanChangAdapter.notifyDataSetChanged();
                        break;
                    case 2117://投票
                        showMessage(response.getMsg());
                        break;
                }
                break;
            // Posted by play(): the url and position from its bundle are passed to PlayerService
            // through startService, along with an MSG extra of 4001.
            case 123://播放
                Bundle bundle = msg.getData();// 获得通过bundle传过来的mp3播放链接；
                String url = bundle.getString("url");
                int position = bundle.getInt("position");
                Intent localIntent = new Intent();
                localIntent.setAction("com.lzw.media.MUSIC_SERVICE");
                // 设置Service的类名
                localIntent.setClass(mContext, PlayerService.class);
                localIntent.putExtra("url", url);
                localIntent.putExtra("position", position);
                localIntent.putExtra("MSG", 4001);
                mContext.startService(localIntent);
                break;
        }
    }

    /**
     * Play queue rebuilt on each track tap and handed to PlayerService.
     */
    private ArrayList<MusicInfo> musicInfos;


    /**
     * Stores type in the arguments bundle, where onInitView reads it back.
     */
    public static MusicRankFragment newInstants(int type) {
        MusicRankFragment fragment = new MusicRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        // Service instance that the track tap listener loads the queue into.
        playerService = PlayerService.getRxMqtt();

        switch (type) {
            // Type 1 has no body and falls through, so it is set up exactly like type 2.
            case 1:

            case 2:
                url = "http://music-api.example//api/discover/newSong";
                code = 2108;
                dataType = type;
                list.clear();
                RankBean rankBean = new RankBean("音乐榜", 0, R.drawable.rank_gequ_1);
                list.add(rankBean);
                RankBean rankBean2 = new RankBean("伴奏榜", 1, R.drawable.rank_wuqu_1);
                list.add(rankBean2);
                RankBean rankBean3 = new RankBean("视频榜", 2, R.drawable.rank_shipin_1);
                list.add(rankBean3);
                // The third adapter argument is the mode later returned by getMType: 1 here, 2 for
                // types 5 and 6.
                adapter = new MusicRankAdapter(mContext, list, 1);
                break;
            case 3:
            case 4:
                url = "http://music-api.example//api/discover/coverMusic";
                code = 2116;
                dataType = type == 3 ? 1 : 2;
                recycler1.setLayoutManager(new LinearLayoutManager(mContext));
                // Types 3 and 4 set their own layout manager and adapter here, because the shared
                // setup below runs only for the other types.
                fanChangAdapter = new RankDetailAdapter(mContext, fanChangList, code);
                recycler1.setAdapter(fanChangAdapter);

                // Gift and vote send a logged-out user to LoginActivity instead; the more action
                // works without login.
                fanChangAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    switch (view.getId()) {
                        case R.id.liwu_ll://礼物弹窗
                            //判断是否登录
                            boolean b = UserUtil.isLogin();
                            if (!b) {
                                UiManager.switcher(mContext, LoginActivity.class);
                            } else {
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)//设置弹窗出现的位置
                                        .hasStatusBarShadow(false) //是否显示状态栏的阴影
                                        .asCustom(new GiftPop(getActivity(), position, 1))
                                        .show();
                            }
                            break;
                        case R.id.more_iv:

                            // The row is copied into a SongsInfoBean for MusicMorePop; a null row
                            // yields an empty bean that is still shown.
                            RankDetailBean recommendMusicBean = fanChangList.get(position);
                            SongsInfoBean songsInfoBean = new SongsInfoBean();
                            if (recommendMusicBean != null) {
                                songsInfoBean.setId(recommendMusicBean.getId());
                                songsInfoBean.setImg(recommendMusicBean.getImg());
                                songsInfoBean.setName(recommendMusicBean.getName());
                                songsInfoBean.setSinger(recommendMusicBean.getSinger());
                                songsInfoBean.setMusic(recommendMusicBean.getMusic());
                                songsInfoBean.setDuration(recommendMusicBean.getMusic_time() + "");
                                songsInfoBean.setUid(recommendMusicBean.getUid());
                            }

                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)//设置弹窗出现的位置
                                    .hasStatusBarShadow(true) //是否显示状态栏的阴影
                                    .asCustom(new MusicMorePop(getActivity(), 1, songsInfoBean))
                                    .show();
                            break;

                        case R.id.toupiao_ll://投票
                            boolean b2 = UserUtil.isLogin();
                            if (!b2) {
                                UiManager.switcher(mContext, LoginActivity.class);
                            } else {
                                // The vote uses the track id as its topic id.
                                vote(fanChangList.get(position).getId());
                            }
                            break;
                    }

                });
                // Every loaded row, not just the tapped one, becomes a MusicInfo, so the service
                // receives the whole page as its queue with the tapped index as the start.
                fanChangAdapter.setOnItemClickListener((adapter, view, position) -> {
                    musicInfos = new ArrayList<>();
                    musicInfos.clear();
                    for (int i = 0; i < fanChangList.size(); i++) {
                        RankDetailBean recommendMusicBean = fanChangList.get(i);
                        MusicInfo mp3Info = new MusicInfo();
                        mp3Info.songId = recommendMusicBean.getId();
                        // Null or empty text fields are replaced by empty strings in the queue
                        // entries.
                        mp3Info.data = StringUtil.isNullOrEmpty(recommendMusicBean.getMusic()) ? "" : recommendMusicBean.getMusic();
                        mp3Info.header = StringUtil.isNullOrEmpty(recommendMusicBean.getImg()) ? "" : recommendMusicBean.getImg();
                        mp3Info.musicName = StringUtil.isNullOrEmpty(recommendMusicBean.getName()) ? "" : recommendMusicBean.getName();
                        mp3Info.artist = StringUtil.isNullOrEmpty(recommendMusicBean.getSinger()) ? "" : recommendMusicBean.getSinger();
                        mp3Info.duration = recommendMusicBean.getMusic_time();
                        mp3Info.lrc = StringUtil.isNullOrEmpty(recommendMusicBean.getLrc()) ? "" : recommendMusicBean.getLrc();
                        mp3Info.islocal = false;
                        mp3Info.type = 1;
                        musicInfos.add(mp3Info);
                    }


                    // Queue and start index are set on the service before play() posts the start
                    // request; the same position then picks the entry whose url and id go to
                    // PlayMusicActivity.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(100);
                    play(musicInfos.get(position), position);
                    map = new HashMap();
                    map = new HashMap();
                    map.put("type", 2);
                    map.put("url", musicInfos.get(position).data);
                    map.put("position", position);
                    map.put("id", (int) musicInfos.get(position).songId);
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);
                });
                break;
            case 5:
            case 6:
                url = "http://music-api.example//api/chinese_music/language";
                code = 2112;
                dataType = type == 5 ? 1 : 2;
                list.clear();
                RankBean rankBean4 = new RankBean("流行榜", 0, R.drawable.rank_liuxing_1);
                list.add(rankBean4);
                RankBean rankBean5 = new RankBean("民歌榜", 1, R.drawable.rank_minge_1);
                list.add(rankBean5);
                RankBean rankBean6 = new RankBean("视频榜", 2, R.drawable.rank_shipin_1);
                list.add(rankBean6);
                adapter = new MusicRankAdapter(mContext, list, 2);
                break;
        }

        // Rank-row setup for types 1, 2, 5 and 6; load-more is switched off since these lists hold
        // three fixed rows.
        if (type <= 2 || type >= 5) {
            recycler1.setLayoutManager(new LinearLayoutManager(mContext));
            recycler1.setAdapter(adapter);
            // A row's index together with the adapter mode chooses the detail endpoint and request
            // code; for example mode 2 with index 1 gives the folkSong endpoint and code 2115. Any
            // other index leaves an empty url and code -1.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                int type = adapter.getMType();
                int index = list.get(position).getIndex();
                String m_url = "";
                int rankCode = -1;
                switch (index) {
                    case 0:
                        if (type == 1) { //新歌区
                            m_url = "http://music-api.example//api/discover/rankMusic";
                            rankCode = 2110;//新歌歌曲榜
                        } else {
                            m_url = "http://music-api.example//api/chinese_music/popular";
                            rankCode = 2114;//流行榜
                        }
                        break;
                    case 1:
                        if (type == 1) {
                            m_url = "http://music-api.example//api/discover/rankAccompany";
                            rankCode = 2111;//伴奏榜
                        } else {
                            m_url = "http://music-api.example//api/chinese_music/folkSong";
                            rankCode = 2115;//民歌榜
                        }
                        break;
                    case 2:
                        if (type == 1) {
                            m_url = "http://music-api.example//api/video/videoRank";

                            rankCode = 2109;//新歌视频
                        } else {
                            m_url = "http://music-api.example//api/chinese_music/video";

                            rankCode = 2113;//民族视频
                        }
                        break;
                }

                map = new HashMap();
                map.put("code", rankCode);
                map.put("url", m_url);
                // dataType and the row name are passed along with the chosen code and url.
                map.put("type", dataType);
                map.put("title", list.get(position).getName());
                UiManager.switcher(mContext, map, MusicRankDetailActivity.class);
            });
            refreshLayout.setEnableLoadMore(false);

        }

        // Cover updates arrive under the cover key: types 1 and 2 take the musician, accompany and
        // video covers, types 5 and 6 take popular, folk and video, and types 3 and 4 ignore them.
        mRxManager.on("cover", (RankBannerBean.CoverInfoBean msg) -> {
            if (type < 3) {
                list.get(0).setCover(msg.getMusician_cover());
                list.get(1).setCover(msg.getAccompany_cover());
                list.get(2).setCover(msg.getVideo_cover());
                adapter.notifyDataSetChanged();

            } else if (type > 4) {
                list.get(0).setCover(msg.getPopular_cover());
                list.get(1).setCover(msg.getFolk_cover());
                list.get(2).setCover(msg.getVideo_cover());
                adapter.notifyDataSetChanged();
            }

        });
        // The first request is sent last, after the adapters its response updates exist.
        getData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view fields here pairs with unbind in onDestroyView, after which those
        // fields are null.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Page and a limit of 15 are added only for code 2116; the post-increment means a first call
     * sends page 1 and leaves pageIndex at 2. The context is cast to BaseActivity, so the fragment
     * must be hosted by one.
     */
    private void getData() {
        map = new HashMap<>();
        map.put("type", dataType);
        if (code == 2116) {
            map.put("page", pageIndex++);
            map.put("limit", 15);
        }
        UserApi.getMethod(handler, mContext, code, code, map, url, (BaseActivity) mContext);
    }


    /**
     * Posts under request code 2031, adding no_check false only for logged-out users.
     */
    private void getHot() {
        Map map = new HashMap();
        boolean b = UserUtil.isLogin();
        if (!b) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, 2031, 2031, map, "http://music-api.example/api/discover/discoverMusic", (BaseActivity) mContext);
    }

    /**
     * 投票
     */
    private void vote(int infoBean) {
        // The token is added only when logged in; the reply comes back under request 2117 and its
        // message is shown.
        map = new HashMap();
        map.put("topic_id", infoBean);
        boolean b = UserUtil.isLogin();
        if (b) {
            map.put("token", UserUtil.getUserToken());
        }
        map.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, 2117, 2117, map, "https://music-api.example//api/home/vote", (BaseActivity) mContext);

    }

    /**
     * Posts a what-123 message to the fragment's own handler instead of starting the service
     * directly; handleMsg then starts PlayerService.
     */
    public void play(MusicInfo musicInfo, int position) {
        Message message = new Message();
        message.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", musicInfo.data);
        bundle.putInt("position", position);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
