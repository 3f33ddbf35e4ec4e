/*
 * Runs one search for the content and type given at creation, shows the results in a list and
 * routes taps by result type. onInitView reads the arguments, takes the shared PlayerService,
 * builds the adapter, wires child and item clicks, turns off refresh and load-more and calls
 * getData once. Replies reach handleMsg keyed by arg1: 2049 for the search, and 2117 for a vote,
 * after which the search runs again. Types 1, 2 and 5 are handled as songs, 3 and 6 as videos, and
 * 4 as an album. Playing a song builds a playlist from every result, gives it to the service, then
 * sends a what-123 message through the handler whose handling starts PlayerService with the song's
 * url.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.find.FindTopBean1;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.service.Preferences;
import com.dorvanix.cloudmusic.ui.common.choosePop.GiftPop;
import com.dorvanix.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.dorvanix.cloudmusic.ui.common.choosePop.SharePop;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.home.PlayMusicActivity;
import com.dorvanix.cloudmusic.ui.home.adapter.SearchResultAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;

    /**
     * Shared with the adapter; a non-empty 2049 reply replaces its contents.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    private SearchResultAdapter adapter;
    /**
     * Set once in onInitView; it picks the request type, the adapter mode, the click routing and
     * several mapped codes below.
     */
    private int type;
    private String content;
    /**
     * Rebuilt from scratch on every song tap.
     */
    private ArrayList<MusicInfo> musicInfos;
    private PlayerService playerService;
    Unbinder unbinder;

    /**
     * Stores type and content under the keys onInitView reads back.
     */
    public static SearchResultFragment newInstants(int type, String content) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        // The service instance used on song taps to receive the playlist.
        playerService = PlayerService.getRxMqtt();
        adapter = new SearchResultAdapter(mContext, list, type);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Voting and gifts need a login; without one, the login screen opens and the tap goes no
        // further.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.toupiao_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    vote(list.get(position).getId());
                    break;
                case R.id.more_iv:
                    // For song types, the entry's type is set before the popup: 2 for search type
                    // 5 and 1 for types 1 and 2, the same mapping used for musicInfo.type below.
                    // Other types copy id, video, cover and name into a VideoDetailBean for the
                    // share popup.
                    if (type == 1 || type == 2 || type == 5) {
                        list.get(position).setType(type == 5 ? 2 : 1);
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true)
                                .asCustom(new MusicMorePop((Activity) mContext, 1, list.get(position)))
                                .show();
                    } else {
                        SongsInfoBean bean = list.get(position);
                        VideoDetailBean songsInfoBean = new VideoDetailBean();
                        songsInfoBean.setId(bean.getId());
                        songsInfoBean.setVideo(bean.getVideo());
                        songsInfoBean.setCover(bean.getCover());
                        songsInfoBean.setName(bean.getName());
                        //分享
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, songsInfoBean))
                                .show();
                    }
                    break;
                case R.id.liwu_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), list.get(position).getId(), type == 6 ? 4 : 2))
                            .show();
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            switch (type) {
                case 1:
                case 2:
                case 5:
                    //《单曲  播放歌曲
                    musicInfos = new ArrayList<>();
                    musicInfos.clear();
                    for (int i = 0; i < list.size(); i++) {
                        SongsInfoBean songsInfoBean = list.get(i);
                        MusicInfo musicInfo = new MusicInfo();
                        musicInfo.songId = songsInfoBean.getId();
                        musicInfo.data = StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? "" : songsInfoBean.getMusic();
                        musicInfo.header = StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? "" : songsInfoBean.getImg();
                        musicInfo.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
                        musicInfo.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();
                        musicInfo.duration = songsInfoBean.getMusic_time();
                        musicInfo.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLrc()) ? "" : songsInfoBean.getLrc();
                        musicInfo.islocal = false;
                        musicInfo.type = type == 5 ? 2 : 1;
                        musicInfos.add(musicInfo);
                    }
                    // The service gets the playlist and start index before play queues the start
                    // message, and then PlayMusicActivity is opened with an empty map.
                    playerService.setMp3Infos(musicInfos, position);
                    playerService.setChangePlayList(100);
                    play(list.get(position).getMusic(), position);

                    Map<String, Object> map = new HashMap<>();
                    UiManager.switcher(mContext, map, PlayMusicActivity.class);

                    break;
                case 3:
                case 6:
                    //视频
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("id", list.get(position).getId());
                    map1.put("mType", type == 6 ? 4 : 2);
                    UiManager.switcher(mContext, map1, VideoDetailActivity.class);
                    break;
                case 4:
                    //专辑
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("type", 4);
                    map2.put("id", list.get(position).getId());
                    UiManager.switcher(mContext, map2, NewSongMoreActivity.class);
                    break;
            }

        });
        // With both turned off, the list reloads only through getData here and after a vote reply.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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
                // The cast is inside the try, so an obj of another type only skips the message.
                if (msg.obj != null) {
                    try {
                        NewsResponse mHttpResponse = (NewsResponse) msg.obj;
                        showMessage(mHttpResponse.getMsg());
                    } catch (Exception ex) {

                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse mHttpResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2049:
                        Map<String, Object> obj = (Map<String, Object>) mHttpResponse.getDataObject();
                        FindTopBean1 bean = GsonUtil.map2Bean(obj, FindTopBean1.class);
                        // Non-empty search_info replaces the list and hides the empty layout. A
                        // null or empty search_info shows the empty layout but leaves the earlier
                        // entries in the list, and a null bean changes nothing.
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
                    // Shows the server's message, then runs the search again, which replaces the
                    // list.
                    case 2117:
                        showMessage(mHttpResponse.getMsg());
                        getData();
                        break;

                }
                break;
            // Handles the message queued by play: it starts PlayerService with the url, the
            // position and an MSG extra of 4001.
            case 123:
                Bundle data = msg.getData();
                String url = data.getString("url");
                int position = data.getInt("position");
                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", 4001);
                mContext.startService(intent);
                break;
        }
    }

    /**
     * Packs url and position into the message's Bundle with what 123, so that handleMsg starts the
     * service.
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

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // no_check is sent only when no user is logged in. Preferences.init runs before getUid on
        // every request, and uid is always included.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        Preferences.init(mContext);
        map.put("uid", Preferences.getUid());
        map.put("type", type);
        UserApi.getMethod(handler, mContext, 2049, 2049, map, "http://api.example/api/discover/newSearch", (BaseActivity) mContext);
    }

    private void vote(int topicId) {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", topicId);
        // topic_type is 3 for search type 3 and 4 for every other type: type 6 gives 4. The token
        // is added only when logged in, which the vote click already requires.
        map.put("topic_type", type == 3 ? 3 : 4);
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, 2117, 2117, map, "http://api.example//api/home/vote", (BaseActivity) mContext);
    }
}
