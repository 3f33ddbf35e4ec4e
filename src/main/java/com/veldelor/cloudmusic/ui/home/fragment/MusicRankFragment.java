/*
 * Shows one of three ranking screens, chosen by the "type" argument that onInitView reads. Types
 * 1-2 and 5-6 show three fixed category rows, and tapping a row opens MusicRankDetailActivity with
 * that category's request code and endpoint. Types 3-4 show a list of cover entries fetched a page
 * at a time; a row can be played, gifted, voted on or opened in a popup. Every request goes
 * through UserApi with the fragment's handler, and handleMsg routes each reply by msg.arg1, the
 * request code. The fields code, url, dataType and pageIndex are set in onInitView and read by
 * getData; the map field is replaced on each request.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.MusicRankTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RankBannerBean;
import com.veldelor.cloudmusic.model.RankDetailBean;
import com.veldelor.cloudmusic.model.RankDetialTopBean;
import com.veldelor.cloudmusic.model.find.AccompanyInfoBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.rank.RankBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.home.MusicRankDetailActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.AccompanyInfoAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.MusicRankAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.RankDetailAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicRankFragment extends BaseFragment {

    /**
     * Filled in by MusicRankFragment_ViewBinding when onCreateView calls ButterKnife.bind, and set
     * back to null on unbind. They are package-private so the binding class can assign them.
     */
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler1;

    /**
     * Read from the arguments in onInitView. It chooses the endpoint, the request code and the
     * adapter; only the values 1 to 6 are handled.
     */
    private int type;
    private List<AccompanyInfoBean> list2 = new ArrayList<>();
    private AccompanyInfoAdapter adapter2;
    private MusicRankAdapter adapter;
    /**
     * Next page to request. getData sends the current value and then increments it, so during and
     * after a request it is one ahead of the page being loaded.
     */
    private int pageIndex = 1;
    private List<RankBean> list = new ArrayList<>();
    /**
     * Request code passed to UserApi as both codes; it comes back in msg.arg1 and selects the
     * branch in handleMsg.
     */
    private int code;
    private String url;
    /**
     * Sent as the "type" request parameter and passed on to the detail screen; it is 1 or 2 for
     * every handled type.
     */
    private int dataType;
    private RankDetailAdapter fanChangAdapter;
    private List<RankDetailBean> fanChangList = new ArrayList<>();
    private PlayerService playerService;
    private ArrayList<MusicInfo> musicInfos;
    /**
     * Shared parameter map, replaced with a new HashMap before each request or screen switch.
     */
    private Map map;
    private Unbinder unbinder;

    /**
     * Message 123 is the local play request posted by play(). FAIL and SUCCESS carry network
     * results, with arg1 holding the request code.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123:
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                int position = bundle.getInt("position");
                Intent intent = new Intent();
                // Starts PlayerService with PLAY_MSG, passing the url and playlist index taken
                // from the bundle that play() built.
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(intent);
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The error text is shown only when obj is a NewsResponse; any exception from the
                // cast or from getMsg is swallowed.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }

                // Only a failed cover-list request restores the list state; other failed codes
                // only hide the progress indicator.
                switch (msg.arg1) {
                    case HandlerCode.FAN_CHANG_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // the failed page was already counted, step back
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (fanChangAdapter != null) {
                            fanChangAdapter.notifyDataSetChanged();
                        }
                        // Shows the list when rows from earlier loads remain, otherwise the empty
                        // layout.
                        if (fanChangList != null && fanChangList.size() > 0) {
                            recycler1.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler1.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // Assumes every SUCCESS message carries a NewsResponse in obj.
                NewsResponse value = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.NEW_SONG_RANK:
                    case HandlerCode.CHINESE_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Both category screens parse the same top bean and attach it to all three
                        // rows. list must hold three rows, which onInitView guarantees for types
                        // 1, 2, 5 and 6.
                        MusicRankTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) value.getDataObject(), MusicRankTopBean.class);
                        // A null bean shows the empty layout, and the return leaves handleMsg at
                        // once.
                        if (topBean == null) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                        listNoDataLay.setVisibility(View.GONE);
                        list.get(0).setRankTopBean(topBean);
                        list.get(1).setRankTopBean(topBean);
                        list.get(2).setRankTopBean(topBean);
                        adapter.notifyDataSetChanged();
                        break;
                    case HandlerCode.FAN_CHANG_RANK:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The cover list parses into RankDetialTopBean, whose getInfo holds the
                        // rows of the requested page.
                        RankDetialTopBean fanChangeListBean = GsonUtil.map2Bean((Map<String, Object>) value.getDataObject(), RankDetialTopBean.class);
                        if (fanChangeListBean == null) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<RankDetailBean> rankDetailBeans = fanChangeListBean.getInfo();
                        // An empty first page (getData has already moved pageIndex on to 2) shows
                        // the no-data layout and leaves the old rows untouched.
                        if (pageIndex == 2 && (rankDetailBeans == null || rankDetailBeans.size() == 0)) {
                            listNoDataLay.setVisibility(View.VISIBLE);
                            return;
                        }
                        listNoDataLay.setVisibility(View.GONE);
                        // The list is cleared before the new rows are added, so each page replaces
                        // the rows shown rather than appending to them.
                        fanChangList.clear();
                        fanChangList.addAll(rankDetailBeans);
                        fanChangAdapter.notifyDataSetChanged();
                        break;
                    case HandlerCode.VOTE:
                        // The vote reply only surfaces the server's message.
                        showMessage(value.getMsg());
                        break;
                }
                break;
        }
    }


    /**
     * Posts a vote for a cover entry with topic_id, topic_type 1 and, when logged in, the user
     * token. The reply comes back as SUCCESS with arg1 VOTE. Both callers check login first.
     */
    private void vote(int id) {
        map = new HashMap<>();
        map.put("topic_id", id);
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        map.put("topic_type", 1);
        UserApi.postMethod(handler, mContext, HandlerCode.VOTE, HandlerCode.VOTE, map,
                "http://app.example//api/home/vote",
                ((BaseActivity) mContext));
    }

    /**
     * Factory that stores type in the arguments. onInitView reads it with getArguments().getInt,
     * so the fragment must be created through this method.
     */
    public static MusicRankFragment newInstants(int type) {
        MusicRankFragment fragment = new MusicRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // From here the switch sets url, code and dataType; getData at the end of onInitView
        // depends on all three.
        type = getArguments().getInt("type");
        playerService = PlayerService.getInstance();
        switch (type) {
            case 1:
            case 2:
                url = "http://app.example//api/discover/newSong";
                code = HandlerCode.NEW_SONG_RANK;
                // Types 1 and 2 keep their own value as dataType.
                dataType = type;
                list.clear();
                RankBean rank = new RankBean("音乐榜", 0, R.drawable.rank_gequ_1);
                list.add(rank);
                rank = new RankBean("伴奏榜", 1, R.drawable.rank_wuqu_1);
                list.add(rank);
                rank = new RankBean("视频榜", 2, R.drawable.rank_shipin_1);
                list.add(rank);
                // The last argument becomes the adapter's mType. The row click handler reads it
                // back to choose between the new-song and Chinese endpoints.
                adapter = new MusicRankAdapter(mContext, list, 1);
                break;
            case 3:
            case 4:
                url = "http://app.example//api/discover/coverMusic";
                code = HandlerCode.FAN_CHANG_RANK;
                // Maps type 3 to 1 and type 4 to 2.
                dataType = type == 3?1:2;
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recycler1.setLayoutManager(layoutManager);
                // The cover list sets its own layout manager and adapter here, because the shared
                // setup block below skips types 3 and 4.
                fanChangAdapter = new RankDetailAdapter(mContext, fanChangList, code);
                recycler1.setAdapter(fanChangAdapter);
                fanChangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.more_iv:
                                // The row's fields are copied into a SongsInfoBean for
                                // MusicMorePop; the duration is turned into a string by
                                // concatenating it with "".
                                RankDetailBean bean = fanChangList.get(position);
                                SongsInfoBean infoBean = new SongsInfoBean();
                                if (bean != null) {
                                    infoBean.setId(bean.getId());
                                    infoBean.setImg(bean.getImg());
                                    infoBean.setName(bean.getName());
                                    infoBean.setSinger(bean.getSinger());
                                    infoBean.setMusic(bean.getMusic());
                                    infoBean.setDuration(""+bean.getMusic_time());
                                    infoBean.setUid(bean.getUid());
                                }
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(true)
                                        .asCustom(new MusicMorePop(getActivity(), 1, infoBean))
                                        .show();
                                break;
                            case R.id.liwu_ll:
                                // Gift and vote both need a logged-in user. Otherwise the login
                                // screen opens and the click ends there.
                                if (!UserUtil.isLogin()) {
                                    UiManager.switcher(mContext, LoginActivity.class);
                                    return;
                                }
                                new XPopup.Builder(mContext)
                                        .popupPosition(PopupPosition.Bottom)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new GiftPop(getActivity(), fanChangList.get(position).getId(), 1))
                                        .show();
                                break;
                            case R.id.toupiao_ll:
                                if(!UserUtil.isLogin()){
                                    UiManager.switcher(mContext, LoginActivity.class);
                                    return;
                                }
                                vote(fanChangList.get(position).getId());
                                break;
                        }
                    }
                });
                fanChangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Builds a playlist from every loaded row, so position indexes the same
                        // entry in musicInfos as in fanChangList. Null or empty strings become "".
                        musicInfos = new ArrayList<>();
                        musicInfos.clear();
                        for (int i = 0; i < fanChangList.size(); i++) {
                            RankDetailBean bean = fanChangList.get(i);
                            MusicInfo info = new MusicInfo();
                            info.songId = bean.getId();
                            info.data = StringUtil.isNullOrEmpty(bean.getMusic()) ? "" : bean.getMusic();
                            info.header = StringUtil.isNullOrEmpty(bean.getImg()) ? "" : bean.getImg();
                            info.musicName = StringUtil.isNullOrEmpty(bean.getName()) ? "" : bean.getName();
                            info.artist = StringUtil.isNullOrEmpty(bean.getSinger()) ? "" : bean.getSinger();
                            info.duration = bean.getMusic_time();
                            info.lrc = StringUtil.isNullOrEmpty(bean.getLrc()) ? "" : bean.getLrc();
                            info.islocal = false;
                            info.type = 1;
                            musicInfos.add(info);
                        }
                        // Hands the whole playlist and the tapped index to the player service.
                        // play() then posts message 123, which starts the service through an
                        // intent.
                        playerService.setMp3Infos(musicInfos, position);
                        playerService.setChangePlayList(100);
                        play(musicInfos.get(position),position);
                        // Opens PlayMusicActivity with type 2 and the tapped entry's url, position
                        // and id, with songId cast to int.
                        map = new HashMap<>();
                        map.put("type", 2);
                        map.put("url", musicInfos.get(position).data);
                        map.put("position", position);
                        map.put("id",(int)musicInfos.get(position).songId);
                        UiManager.switcher(mContext, map, PlayMusicActivity.class);
                    }
                });
                break;
            case 5:
            case 6:
                url = "http://app.example//api/chinese_music/language";
                code = HandlerCode.CHINESE_RANK;
                // Maps type 5 to 1 and type 6 to 2.
                dataType = type == 5?1:2;
                list.clear();
                rank = new RankBean("流行榜", 0, R.drawable.rank_liuxing_1);
                list.add(rank);
                rank = new RankBean("民歌榜", 1, R.drawable.rank_minge_1);
                list.add(rank);
                rank = new RankBean("视频榜", 2, R.drawable.rank_shipin_1);
                list.add(rank);
                // mType 2 routes row clicks to the Chinese endpoints.
                adapter = new MusicRankAdapter(mContext, list, 2);
                break;
        }

        // True for types 1, 2, 5 and 6, the types that build the three-row category list.
        if (!(type > 2 && type < 5)) {
            recycler1.setLayoutManager(new LinearLayoutManager(mContext));
            recycler1.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The endpoint comes from the row's index and the adapter's mType. For
                    // example, index 1 with mType 2 gives CHINESE_MIN and the folk-song endpoint,
                    // and index 2 with mType 1 gives NEW_SONG_VIDEO. Any other index leaves code
                    // at -1 and url empty.
                    int mType = MusicRankFragment.this.adapter.getMType();
                    int code = -1;
                    String url = "";
                    switch (list.get(position).getIndex()) {
                        case 0:
                            if (mType == 1) {
                                code = HandlerCode.NEW_SONG_MUSIC;
                                url = "http://app.example//api/discover/rankMusic";
                            } else {
                                code = HandlerCode.CHINESE_MUSIC;
                                url = "http://app.example//api/chinese_music/popular";
                            }
                            break;
                        case 1:
                            if (mType == 1) {
                                code = HandlerCode.NEW_SONG_BANZOU;
                                url = "http://app.example//api/discover/rankAccompany";
                            } else {
                                code = HandlerCode.CHINESE_MIN;
                                url = "http://app.example//api/chinese_music/folkSong";
                            }
                            break;
                        case 2:
                            if (mType == 1) {
                                code = HandlerCode.NEW_SONG_VIDEO;
                                url = "http://app.example//api/video/videoRank";
                            } else {
                                code = HandlerCode.CHINESE_VIDEO;
                                url = "http://app.example//api/chinese_music/video";
                            }
                            break;
                        default:
                            break;
                    }
                    // The detail screen gets the request code, endpoint, dataType and the row's
                    // name as its title.
                    map = new HashMap<>();
                    map.put("code", code);
                    map.put("url", url);
                    map.put("type", dataType);
                    map.put("title", list.get(position).getName());
                    UiManager.switcher(mContext, map, MusicRankDetailActivity.class);
                }
            });
            // Load-more is turned off because the category list always has exactly three rows.
            refreshLayout.setEnableLoadMore(false);
        }
        // On each "cover" event, the images of the three category rows are updated. Types 1-2 use
        // the musician, accompany and video covers; types 5-6 use the popular, folk and video
        // covers; types 3-4 ignore the event.
        mRxManager.on("cover", (RankBannerBean.CoverInfoBean coverInfoBean) -> {
            if (type < 3) {
                list.get(0).setCover(coverInfoBean.getMusician_cover());
                list.get(1).setCover(coverInfoBean.getAccompany_cover());
                list.get(2).setCover(coverInfoBean.getVideo_cover());
                adapter.notifyDataSetChanged();
            } else if(type>4){
                list.get(0).setCover(coverInfoBean.getPopular_cover());
                list.get(1).setCover(coverInfoBean.getFolk_cover());
                list.get(2).setCover(coverInfoBean.getVideo_cover());
                adapter.notifyDataSetChanged();
            }
        });
        // First request. Its reply reaches handleMsg with arg1 equal to code.
        getData();
    }

    /**
     * Binds the view fields after the base class returns the view, and keeps the Unbinder so
     * onDestroyView can release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; calling unbind a second time throws.
        unbinder.unbind();
    }

    /**
     * Every request sends dataType as "type". Only the cover list adds "page" and a "limit" of 15.
     * The page sent is the value before the increment, so the first call sends page 1 and leaves
     * pageIndex at 2, which is the value handleMsg checks for the first page.
     */
    private void getData() {
        map = new HashMap<>();
        map.put("type", dataType);
        if (code == HandlerCode.FAN_CHANG_RANK) {
            map.put("page", pageIndex++);
            map.put("limit", 15);
        }
        UserApi.getMethod(handler, mContext, code, code, map, url, ((BaseActivity) mContext));
    }

    /**
     * Posts with request code GET_FIND and sends "no_check" false only when no user is logged in.
     * The SUCCESS switch in handleMsg has no case for GET_FIND, so a reply only hides the progress
     * indicator.
     */
    private void getHot() {
        Map map = new HashMap<>();
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_FIND, HandlerCode.GET_FIND, map,
                "http://app.example/api/discover/discoverMusic",
                ((BaseActivity) mContext));
    }

    /**
     * Puts the url and position in a message with what 123 and sends it to the fragment's handler.
     * The service then starts when handleMsg handles that message, not directly in this call.
     */
    public void play(MusicInfo music, int position) {
                    Message msg = new Message();
                    msg.what = 123;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", music.data);
                    bundle.putInt("position", position);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
    }
}
