/*
 * Shows one of two playlist lists chosen by the type argument: type 0 loads the user's own
 * playlists and adds an add-playlist footer, type 1 loads collected playlists. Loading happens at
 * start only when the user is logged in, and again whenever the "resrsh" or "playlist" event
 * arrives on mRxManager. Both replies land in handleMsg, which replaces the shared list with the
 * returned sheet_info and notifies the adapter. Taps open a playlist's song screen or, on the more
 * icon, a bottom BotPop whose mode depends on type.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.BotPop;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.AddPlaylistActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistFragment extends BaseFragment {

    ImageView iconIv;
    LinearLayout ll;
    TextView titleTv;
    TextView contentTv;
    ImageView moreIv;
    RelativeLayout topRl;
    ImageView playIv;
    ImageView nextIv;
    LinearLayout downLl;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;

    LinearLayout palyLl;


    /**
     * 0 or 1, from the arguments; decides the footer, the request used to load, the BotPop mode
     * and the "ismy" flag passed on item click. Other values get no data and no popup.
     */
    private int type;
    private PlayLiistAdapter adapter;
    /**
     * Shared by reference with the adapter; handlers change it in place and then call
     * notifyDataSetChanged.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private int pageIndex = 1;


    /**
     * Must be used instead of the constructor, since onInitView reads "type" from getArguments().
     */
    public static PlaylistFragment newInstance(int type) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_music;
    }

    /**
     * Raw map reused by the click listeners; each click assigns a fresh HashMap before filling it,
     * so no keys carry over from one navigation to the next.
     */
    Map map;
    private LinearLayout linearLayout;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        adapter = new PlayLiistAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the own-playlists list gets the footer row for creating a playlist.
        if (type == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.playlist_foot, recycler, false);
            adapter.addFooterView(view);
            linearLayout = view.findViewById(R.id.ll);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Creating a playlist needs a logged-in user, so a guest is sent to the login
                    // screen instead.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    map = new HashMap();
                    map.put("type", 0);
                    UiManager.switcher(mContext, map, AddPlaylistActivity.class);
                }
            });
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the third row of the collected list (type 1) opens
                // NewSongMoreActivity with type 4, ismy 1 and that playlist's id.
                map = new HashMap();
                map.put("type", 4);
                map.put("ismy", type);
                map.put("id", list.get(position).getId());
                UiManager.switcher(mContext, map, NewSongMoreActivity.class);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.more_iv:
                        // BotPop receives mode 2 for own playlists and 3 for collected ones,
                        // together with the tapped PlayListBean.
                        switch (type) {
                            case 0:
                                new XPopup.Builder(getContext())
                                        .popupPosition(PopupPosition.Bottom)//手动指定位置
                                        .hasStatusBarShadow(false) //关闭状态栏阴影
                                        .asCustom(new BotPop(getActivity(), 2, list.get(position)))
                                        .show();
                                break;
                            case 1:
                                new XPopup.Builder(getContext())
                                        .popupPosition(PopupPosition.Bottom)//手动指定位置
                                        .hasStatusBarShadow(false) //关闭状态栏阴影
                                        .asCustom(new BotPop(getActivity(), 3, list.get(position)))
                                        .show();
                                break;

                        }
                        break;
                }
            }
        });
        recycler.setAdapter(adapter);
        // Guests get no request at start and keep an empty list until a refresh event arrives.
        if (UserUtil.isLogin()) {
            switch (type) {
                case 0:
                    getData();
                    break;
                case 1:
                    getCollect();
                    break;
            }
        }

        // Reloads the list for this fragment's type when the "resrsh" event is posted; unlike the
        // initial load this does not check login first.
        mRxManager.on("resrsh",new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (type) {
                    case 0:
                        getData();
                        break;
                    case 1:
                        getCollect();
                        break;
                }
            }
        });
        // The "playlist" event triggers the same reload by type.
        mRxManager.on("playlist", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (type) {
                    case 0:
                        getData();
                        break;
                    case 1:
                        getCollect();
                        break;
                }
            }
        });

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求失败
            case HandlerCode.FAIL:
                hideProgress();
                // The failure message is shown only for these three request codes; the cast sits
                // in a try block, so a reply whose obj is not a NewsResponse only prints a stack
                // trace.
                if (msg.arg1 == HandlerCode.SIGN || msg.arg1 == HandlerCode.GET_MINE || msg.arg1 == HandlerCode.GET_COLLECT_SHEET) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 请求成功
            case HandlerCode.SUCCESS:
                // The progress indicator is hidden on every success or failure reply, whatever
                // request it belongs to.
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_MINE:
                        // The own-playlists reply replaces the list wholesale; if mapping yields
                        // null the previous entries stay, and an empty or missing sheet_info
                        // clears it.
                        MineTopBean bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MineTopBean.class);
                        if (bean != null) {
                            list.clear();
                            if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                                list.addAll(bean.getSheet_info());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case HandlerCode.GET_COLLECT_SHEET:
                        // Collected playlists are parsed with the same MineTopBean shape and
                        // applied the same way as GET_MINE.
                        MineTopBean collectBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MineTopBean.class);
                        if (collectBean != null) {
                            list.clear();
                            if (collectBean.getSheet_info() != null && collectBean.getSheet_info().size() > 0) {
                                list.addAll(collectBean.getSheet_info());
                            }
                            adapter.notifyDataSetChanged();
                        }


                        break;

                }
                break;

        }
    }

    private void getData() {
        // Fetches the own playlists by GET with no parameters; the cast requires the hosting
        // activity to extend BaseActivity.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://music.example/api/home/index", (BaseActivity) mContext);
    }

    private void getCollect() {
        // Unlike getData, collected playlists are requested by POST.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COLLECT_SHEET, HandlerCode.GET_COLLECT_SHEET, null, "http://music.example/api/home/collectInfo", (BaseActivity) mContext);
    }

    private void add(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_GUANGCHANG, HandlerCode.ADD_GUANGCHANG, map, "http://music.example/api/song_sheet/recommend/", (BaseActivity) mContext);
    }
}
