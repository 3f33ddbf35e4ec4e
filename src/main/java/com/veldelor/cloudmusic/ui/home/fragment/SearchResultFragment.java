/*
 * Shows the results of one search category for a query string in a single-page list, and reacts to
 * taps on rows and row buttons. newInstants stores the category and query; onInitView reads them
 * back, wires the adapter and listeners, and calls getData. The server's replies come back through
 * handleMsg, which either refills the shared list or shows the empty-result layout. What a row tap
 * does depends on the category: 1, 2 and 5 turn the whole list into a PlayerService playlist and
 * open the player, 3 and 6 open a video detail page, and 4 opens NewSongMoreActivity. The gift and
 * vote buttons require a login, and a successful vote runs the search again.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.app.Activity;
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
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.FindTopBean1;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.SearchResultAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment {

    /**
     * Rows handed to the adapter when it is created. Click callbacks use adapter positions as
     * indexes into this list, and each successful search clears and refills it before notifying
     * the adapter.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    private SearchResultAdapter adapter;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    private PlayerService playerService;
    /**
     * Playlist rebuilt from every row on each music row tap, then handed to PlayerService.
     */
    private ArrayList<MusicInfo> musicInfos;
    /**
     * Search category read from the fragment arguments. It is sent to the server, passed to the
     * adapter, and decides what row taps and the more button do.
     */
    private int type;
    private String content;
    Unbinder unbinder;

    /**
     * Receives the UserApi replies and also the play message posted by play(), all through the
     * fragment's handler.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // arg1 is matched against the request codes that getData (GET_SEARCH) and vote
                // (VOTE) pass to UserApi.
                switch (msg.arg1) {
                    case HandlerCode.GET_SEARCH:
                        FindTopBean1 bean = GsonUtil.map2Bean((Map) response.getDataObject(), FindTopBean1.class);
                        // A null bean changes nothing. A bean whose result list is null or empty
                        // shows the empty layout and leaves the previous rows in place.
                        if (bean != null) {
                            if (bean.getSearch_info() != null && bean.getSearch_info().size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                // Clearing before addAll makes a new search replace the old rows
                                // instead of appending to them.
                                list.clear();
                                list.addAll(bean.getSearch_info());
                                adapter.notifyDataSetChanged();
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }

                        }
                        break;
                    case HandlerCode.VOTE:
                        showMessage(response.getMsg());
                        // After a successful vote the whole search runs again, so the list is
                        // reloaded from the server.
                        getData();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The message text is shown only when obj is a NewsResponse. A failed cast, or an
                // exception from getMsg or showMessage, is caught and ignored.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            // Posted by play(). Starts PlayerService with the track url, its playlist position and
            // the PLAY_MSG command as extras.
            case 123:
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                int position = bundle.getInt("position");

                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(intent);
                break;
        }
    }


    /**
     * The category is stored under the key "type", which onInitView reads back. Here the parameter
     * named position is the category, not a row index.
     */
    public static SearchResultFragment newInstants(int position, String content) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putString("content", content);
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
        // The arguments must have been set through newInstants. Without them getArguments()
        // returns null and this line throws.
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        playerService = PlayerService.getInstance();
        // Needs recycler and refreshLayout to be bound already; otherwise the calls below fail on
        // null fields.
        adapter = new SearchResultAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    // Music categories open the song menu; every other category opens a share
                    // popup built from the row's video fields.
                    if (type == 1 || type == 2 || type == 5) {
                        // Stamps the row with the playback kind the menu receives: category 5
                        // becomes 2, categories 1 and 2 become 1.
                        list.get(position).setType(type == 5 ? 2 : 1);
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(new MusicMorePop((Activity) mContext, 1, list.get(position)))
                                .show();
                    } else {
                        // SharePop is given a new VideoDetailBean holding the row's id, video,
                        // cover and name, not the search row itself.
                        SongsInfoBean bean = list.get(position);
                        VideoDetailBean bean1 = new VideoDetailBean();
                        bean1.setId(bean.getId());
                        bean1.setVideo(bean.getVideo());
                        bean1.setCover(bean.getCover());
                        bean1.setName(bean.getName());
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, bean1))
                                .show();
                    }
                    break;
                case R.id.liwu_ll:
                    // A logged-out user is sent to LoginActivity and no popup is shown. The same
                    // check guards voting below.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // The gift target kind is 4 for category 6 and 2 for any other category.
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), list.get(position).getId(), type == 6 ? 4 : 2))
                            .show();
                    break;
                case R.id.toupiao_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // vote is reached only after the login check, so its token is always added
                    // when called from here.
                    vote(list.get(position).getId());
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Map<String, Object> map;
            // Categories outside 1 to 6 ignore row taps.
            switch (type) {
                case 1:
                case 2:
                case 5:
                    musicInfos = new ArrayList<>();
                    musicInfos.clear();
                    // Every row becomes a MusicInfo, not just the tapped one, so index position
                    // names the same track in musicInfos as in list. Null or empty strings are
                    // stored as "".
                    for (int i = 0; i < list.size(); i++) {
                        SongsInfoBean music = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = music.getId();
                        musicInfo.data = StringUtil.isNullOrEmpty(music.getMusic()) ? "" : music.getMusic();
                        musicInfo.header = StringUtil.isNullOrEmpty(music.getImg()) ? "" : music.getImg();
                        musicInfo.musicName = StringUtil.isNullOrEmpty(music.getName()) ? "" : music.getName();
                        musicInfo.artist = StringUtil.isNullOrEmpty(music.getSinger()) ? "" : music.getSinger();
                        musicInfo.duration = music.getMusic_time();
                        musicInfo.lrc = StringUtil.isNullOrEmpty(music.getLrc()) ? "" : music.getLrc();
                        musicInfo.islocal = false;
                        // Same mapping as the more menu: category 5 gives 2, categories 1 and 2
                        // give 1.
                        musicInfo.type = type == 5 ? 2 : 1;
                        musicInfos.add(musicInfo);
                    }
                    // The playlist and start index reach the service first. play then only posts
                    // message 123, which the handler processes after this callback returns, so the
                    // service already holds the new list when the start intent is sent.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(100);
                    play(list.get(position).getMusic(), position);
                    map = new HashMap<>();
                    // Opens the player screen with an empty extras map.
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);
                    break;
                case 3:
                case 6:
                    map = new HashMap<>();
                    map.put("id", list.get(position).getId());
                    // Video detail kind: 4 for category 6, 2 for category 3.
                    map.put("mType", type == 6 ? 4 : 2);
                    UiManager.switcher(mContext, map, VideoDetailActivity.class);
                    break;
                case 4:
                    map = new HashMap<>();
                    // Category 4 always sends type 4 together with the row id.
                    map.put("type", 4);
                    map.put("id", list.get(position).getId());
                    UiManager.switcher(mContext, map, NewSongMoreActivity.class);
                    break;
                default:
                    break;
            }
        });
        // Pull-to-refresh and load-more are both off. The list changes only through getData, once
        // at start and again after each vote.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the view fields through SearchResultFragment_ViewBinding and
        // returns the Unbinder kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields after the base teardown. A second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

    /**
     * Passes playback to the handler as message 123 instead of starting the service here. The url
     * and position travel in the message bundle.
     */
    public void play(String url, int position) {
        Message msg = new Message();
        msg.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("position", position);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Sends the query text, the category, the stored uid and, only for logged-out users, no_check
     * set to false. Preferences.init is called with the context before getUid reads the uid. The
     * reply returns to handleMsg under GET_SEARCH.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        Preferences.init(mContext);
        map.put("uid", Preferences.getUid());
        map.put("type", type);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_SEARCH, HandlerCode.GET_SEARCH, map, "http://api.example/api/discover/newSearch", (BaseActivity) mContext);
    }

    /**
     * Posts a vote for a row id. topic_type is 3 for category 3 and 4 for every other category,
     * and the token is added only when logged in. The reply returns under VOTE, which reruns the
     * search.
     */
    private void vote(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", type == 3 ? 3 : 4);
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.VOTE, HandlerCode.VOTE, map, "https://api.example//api/home/vote", (BaseActivity) mContext);
    }
}
