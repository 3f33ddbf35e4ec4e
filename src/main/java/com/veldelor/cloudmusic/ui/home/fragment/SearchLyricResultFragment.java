/*
 * Shows search results for a lyric query in a single list, with no paging, refresh or load more.
 * onInitView reads the query and the type, wires the click listeners and calls getData. The reply
 * arrives in handleMsg under code 2222 and fills list. Row actions either open popups, post a vote
 * (whose success reply triggers a fresh search), or, for type 1, load every result into
 * PlayerService. Playback then starts through a handler message that handleMsg turns into a
 * service intent. type decides which actions and popups a row gets.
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
import com.veldelor.cloudmusic.ui.home.PlayMusicActivity;
import com.veldelor.cloudmusic.ui.home.adapter.SearchLyricResultAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchLyricResultFragment extends BaseFragment {
    Unbinder unbinder;
    RecyclerView recycler;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;
    ImageView listNoDataImv;
    /**
     * Backs the adapter; only a non-empty reply replaces its contents.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    private SearchLyricResultAdapter adapter;
    /**
     * Result category from the arguments; it selects the adapter layout, the popups, the vote
     * topic type and whether a row click plays music.
     */
    private int type ;
    private PlayerService playerService;
    /**
     * Rebuilt on every row click for type 1 and handed to PlayerService as its play list.
     */
    private ArrayList<MusicInfo> musicInfos;
    private String content;

    /**
     * Stores type and the query text in the arguments for onInitView to read.
     */
    public static SearchLyricResultFragment newInstants(int type, String content) {
        SearchLyricResultFragment fragment = new SearchLyricResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields to the inflated root; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Code 2222 is the request code passed by getData.
                    case 2222:
                        FindTopBean1 bean = GsonUtil.map2Bean((Map<String, Object>) newsResponse.getDataObject(), FindTopBean1.class);
                        // A null bean changes nothing. An empty search_info shows the no-data
                        // layout, but rows from an earlier reply stay in list.
                        if (bean != null) {
                            if (bean.getSearch_info() != null && bean.getSearch_info().size() > 0) {

                                listNoDataLay.setVisibility(View.GONE);

                                list.clear();
                                list.addAll(bean.getSearch_info());

                                adapter.notifyDataSetChanged();
                            } else {

                                listNoDataLay.setVisibility(View.VISIBLE);

                            }
                        }


                        break;
                    // A successful vote shows the server message and reruns the search, so the
                    // rows reload with fresh data.
                    case HandlerCode.VOTE:
                        showMessage(newsResponse.getMsg());
                        getData();
                        break;


                }

                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Only a NewsResponse object yields a message; any other obj is swallowed by the
                // empty catch.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse1 = (NewsResponse) msg.obj;
                        showMessage(newsResponse1.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;

            // Reached through play: the url and position from its Bundle are forwarded to
            // PlayerService as an explicit intent with PLAY_MSG.
            case 123:
                // hand the chosen track over to the player service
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

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        // Keeps the shared PlayerService instance that receives the play list on row clicks.
        playerService =  PlayerService.getInstance();
        adapter = new SearchLyricResultAdapter(mContext, list, type );
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {

                case R.id.toupiao_ll:
                    // Vote and gift require a login; a logged-out user is sent to LoginActivity
                    // and the action stops.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    vote(list.get(position).getId());
                    break;
                case R.id.liwu_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), list.get(position).getId(), type == 6 ? 4 : 2))
                            .show();
                    break;

                case R.id.more_iv:
                    // For types 1, 2 and 5 the item is tagged 2 (type 5) or 1 (types 1 and 2)
                    // before the music popup opens; other types get a share popup instead.
                    if (type == 1 || type == 2 || type == 5) {
                        list.get(position).setType( type == 5 ? 2 : 1);
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                                .asCustom(new MusicMorePop((Activity) mContext, 1, list.get(position)))
                                .show();
                    } else {
                        SongsInfoBean songsInfoBean = list.get(position);
                        // The share popup takes a VideoDetailBean, so only id, video, cover and
                        // name are copied from the row.
                        VideoDetailBean videoDetailBean = new VideoDetailBean();
                        videoDetailBean.setId(songsInfoBean.getId());
                        videoDetailBean.setVideo(songsInfoBean.getVideo());
                        videoDetailBean.setCover(songsInfoBean.getCover());
                        videoDetailBean.setName(songsInfoBean.getName());

                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2,videoDetailBean))
                                .show();
                    }
                    break;

            }
        });

        adapter.setOnItemClickListener((adapter12, view, position) -> {
            // Only type 1 rows start playback; row clicks of every other type do nothing.
            if (type == 1) {
                musicInfos = new ArrayList<MusicInfo>();
                musicInfos.clear();
                // Converts every result, not just the clicked row, so the player can move through
                // the whole result list. Null or empty strings become "", so no MusicInfo text
                // field is null.
                for (int i = 0; i < list.size(); i++) {

                    SongsInfoBean music_info = list.get(i);
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.songId = music_info.getId();
                    musicInfo.data = !StringUtil.isNullOrEmpty(music_info.getMusic()) ? music_info.getMusic() : "";
                    musicInfo.header = !StringUtil.isNullOrEmpty(music_info.getImg()) ? music_info.getImg() : "";
                    musicInfo.musicName = !StringUtil.isNullOrEmpty(music_info.getName()) ? music_info.getName() : "";
                    musicInfo.artist = !StringUtil.isNullOrEmpty(music_info.getSinger()) ? music_info.getSinger() : "";
                    musicInfo.duration = music_info.getMusic_time();
                    musicInfo.lrc = !StringUtil.isNullOrEmpty(music_info.getLrc()) ? music_info.getLrc() : "";
                    musicInfo.islocal = false;
                    musicInfo.type = type == 5 ? 2 : 1;
                    musicInfos.add(musicInfo);
                }
                // The clicked position is passed with the list so the player starts at that entry.
                playerService.setMp3Infos(musicInfos,position);
                playerService.setChangePlayList(100);

                // Playback is started through the handler, which then starts PlayerService.
                play(list.get(position).getMusic(), position);

                Map<String, Object> musicObjectHashMap = new HashMap<>();
                // Opens the player screen with an empty parameter map.
                UiManager.switcher(mContext, musicObjectHashMap, PlayMusicActivity.class);
            }
        });
        // Refresh and load more are both off, so getData runs once here and again only after a
        // successful vote.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
    }


    /**
     * Posts a message with code 123 carrying url and position; handleMsg performs the actual
     * service start.
     */
    public void play(String url, int position) {
        Message message = new Message();
        message.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("position", position);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private void getData() {
        Map<String, Object> objectObjectMap = new HashMap<>();
        objectObjectMap.put("content", content);
        // Logged-out requests add no_check = false; logged-in requests omit the key.
        if (!UserUtil.isLogin()) {

            objectObjectMap.put("no_check", false);
        }
        // Preferences is initialised with the context before getUid reads the stored uid.
        Preferences.init(mContext);
        objectObjectMap.put("uid", Preferences.getUid());
        objectObjectMap.put("type",type);
        UserApi.getMethod(handler, mContext, 2222, 2222, objectObjectMap, "http://api.example/api/discover/newLyricSearch", (BaseActivity) mContext);
    }

    private void vote(int id) {
        Map<String, Object> objectObjectMap = new HashMap<>();

        objectObjectMap.put("topic_id", id);
        // Type 3 votes on topic type 3; every other type votes on topic type 4.
        objectObjectMap.put("topic_type", type == 3 ? 3 : 4);

        // The token is added only for a logged-in user; the click handler has already required
        // login before calling vote.
        if (UserUtil.isLogin()) {
            objectObjectMap.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.VOTE, HandlerCode.VOTE, objectObjectMap, "http://api.example//api/home/vote", (BaseActivity) mContext);
    }
}
