/*
 * Shows one of the user's playlist groups: created playlists when type is 0, collected ones when
 * it is 1. On init, a logged-in user triggers request 2044 (GET home/index) for type 0 or 2045
 * (POST collectInfo) for type 1. The reply reaches handleMsg, which replaces the whole list. The
 * same requests run again whenever the RxManager events "resrsh" or "playlist" arrive. Type 0 also
 * adds a footer that opens the create-playlist screen. Tapping an item opens NewSongMoreActivity,
 * and the more icon opens a bottom BotPop whose mode depends on type.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.BotPop;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.AddPlaylistActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    TextView contentTv;
    LinearLayout downLl;
    ImageView iconIv;
    LinearLayout ll;
    ImageView moreIv;
    ImageView nextIv;
    LinearLayout palyLl;
    ImageView playIv;
    TextView titleTv;
    RelativeLayout topRl;
    /**
     * Shared by the click handlers; each click replaces it with a new map before passing it to
     * UiManager.switcher.
     */
    Map map;

    /**
     * Shared with PlayLiistAdapter by reference, so replies refill it in place.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private PlayLiistAdapter adapter;
    private LinearLayout linearLayout;

    /**
     * 页码
     */
    private int pageIndex = 1;

    /**
     * Chooses both the request that is made and the popup mode for the more icon.
     */
    private int type;

    /**
     * Only replies 2044 and 2045 are parsed. A 4001 failure shows its message for requests
     * 2043, 2044 and 2045.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2044:


                        // Converts the data Map into MineTopBean through GsonUtil; the playlists
                        // sit in its sheet_info.
                        MineTopBean topBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);

                        // A null bean leaves the current list as it is. Otherwise the whole list
                        // is replaced, because these replies are not paged.
                        if (topBean != null) {
                            list.clear();
                            if (topBean.getSheet_info() != null && topBean.getSheet_info().size() > 0) {
                                list.addAll(topBean.getSheet_info());

                            }
                            adapter.notifyDataSetChanged();
                        }


                        break;

                    // Parsed the same way as 2044; only the request that produced the reply
                    // differs.
                    case 2045:
                        MineTopBean topBean2 = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);

                        if (topBean2 != null) {
                            list.clear();
                            if (topBean2.getSheet_info() != null && topBean2.getSheet_info().size() > 0) {
                                list.addAll(topBean2.getSheet_info());

                            }
                            adapter.notifyDataSetChanged();
                        }

                        break;
                }
                break;
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 2043:
                    case 2044:
                    case 2045:
                        // Any exception from the cast or from getMsg is only printed, so a bad
                        // reply object cannot crash the handler.
                        try {
                            showMessage(((NewsResponse) msg.obj).getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }


                break;


        }
    }

    public static PlaylistFragment newInstance(int type) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Requires arguments set through newInstance; getArguments is null otherwise.
        type = getArguments().getInt("type");
        adapter = new PlayLiistAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));


        // The footer with the create action is added only for created playlists.
        if (type == 0) {
            View foot = LayoutInflater.from(getActivity()).inflate(R.layout.playlist_foot, recycler, false);
            adapter.addFooterView(foot);
            linearLayout = foot.findViewById(R.id.ll);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to the login screen instead of the create screen.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }

                    map = new HashMap();
                    // Type 0 tells AddPlaylistActivity to create a playlist rather than a
                    // collected one.
                    map.put("type", 0);//类型  0已创建歌单 1已收藏歌单

                    UiManager.switcher(mContext, map, AddPlaylistActivity.class);
                }
            });
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 4 selects the playlist view in NewSongMoreActivity; "ismy" passes this
                // fragment's type, so 0 marks the playlist as the user's own.
                map = new HashMap();
                map.put("type", 4);//类型   3.新歌推荐 4.更多歌单
                map.put("ismy", type);//是否是我的 0是我的  1是别人的
                map.put("id", list.get(position).getId());//id
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv://更多
                        // Created playlists open BotPop in mode 2 and collected ones in mode 3;
                        // any other type shows no popup.
                        switch (type) {
                            case 0:// 0已创建歌单
                                new XPopup.Builder(getContext())
                                        .popupPosition(PopupPosition.Bottom)//有且只有一个设置有效
                                        .hasStatusBarShadow(false)
                                        .asCustom(new BotPop(getActivity(), 2, list.get(position)))
                                        .show();
                                break;
                            case 1:// 1已收藏歌单
                                new XPopup.Builder(getContext())
                                        .popupPosition(PopupPosition.Bottom)//有且只有一个设置有效
                                        .hasStatusBarShadow(false)
                                        .asCustom(new BotPop(getActivity(), 3, list.get(position)))
                                        .show();


                                break;
                        }


                        break;


                }
            }
        });
        // The adapter is attached after the footer and listeners are set on it.
        recycler.setAdapter(adapter);


        // When the user is logged out, nothing is requested and the list stays empty until one of
        // the events below fires.
        if (UserUtil.isLogin()) {
            switch (type) {
                case 0://0已创建歌单
                    getData();

                    break;
                case 1://1已收藏歌单
                    getCollect();
                    break;
            }


        }
        // Both events reload the same way as the initial load, without the login check.
        mRxManager.on("resrsh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (type) {
                    case 0://0已创建歌单
                        getData();

                        break;
                    case 1://1已收藏歌单
                        getCollect();
                        break;
                }

            }
        });
        mRxManager.on("playlist", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (type) {
                    case 0://0已创建歌单
                        getData();

                        break;
                    case 1://1已收藏歌单
                        getCollect();
                        break;
                }

            }
        });
    }


    /**
     * Sends no parameters; the created playlists come from the home index reply.
     */
    private void getData() {

        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://music.example/api/home/index", (BaseActivity) mContext);
    }

    /**
     * Unlike getData, this request is sent with POST.
     */
    private void getCollect() {

        UserApi.postMethod(handler, mContext, 2045, 2045, null, "http://music.example/api/home/collectInfo", (BaseActivity) mContext);
    }

    /**
     * Posts the given id with request code 2055 to the recommend endpoint.
     */
    private void add(String id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2055, 2055, map, "http://music.example/api/song_sheet/recommend/", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music;
    }
}
