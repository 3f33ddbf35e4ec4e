/*
 * Playlist screen for the user's created playlists (intent extra type 0) or collected playlists
 * (type 1). onInitView sets up the list and its click handlers, then starts the matching request
 * through UserApi. Results come back as handler messages to handleMsg, which uses arg1 to decide
 * what to update. A "playlist" event on mRxManager triggers a reload, and a successful delete
 * posts that same event, so the list refreshes after a change. Only the created view shows a
 * footer row for making a new playlist.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.BotPop;
import com.veldelor.cloudmusic.ui.home.NewSongMoreActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.LinearItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 歌单 创建/收藏
 */
public class GedanActivity extends BaseActivity {
    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    private List<PlayListBean> list = new ArrayList<>();
    private PlayLiistAdapter adapter;
    /**
     * Not read anywhere in this class.
     */
    private int pageIndex = 1;
    private View footerView;
    /**
     * Reused for each navigation's arguments; a new HashMap is made on every click, so earlier
     * arguments are not carried over.
     */
    private Map map;
    /**
     * Read once from the intent; it sets the title, the request, the popup mode and the "ismy"
     * argument.
     */
    private int type = 0;

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle(type == 0 ? "我创建的歌单" : "我收藏的歌单");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The 15dp margin is converted to pixels once and used for both spacing values of the
        // divider.
        int margin = ScreenUtil.dp2px(mContext, 15);
        adapter = new PlayLiistAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.addItemDecoration(new LinearItemDecoration(margin, margin, true, LinearLayoutManager.VERTICAL));

        reclyView.setAdapter(adapter);

        // Inflated with the list as parent but not attached, so it takes the list's layout params;
        // the adapter adds it later in handleMsg.
        footerView = getLayoutInflater().inflate(R.layout.playlist_foot, reclyView, false);
        LinearLayout ll = footerView.findViewById(R.id.ll);
        ll.setOnClickListener(view -> {
            // Creating a playlist needs a login; without one the user goes to LoginActivity.
            if (!UserUtil.isLogin()) {
                UiManager.switcher(mContext, LoginActivity.class);
                return;
            }
            map = new HashMap();
            map.put("type", 0);
            UiManager.switcher(mContext, map, AddPlaylistActivity.class);
        });


        adapter.setOnItemClickListener((adapter, view, position) -> {
            map = new HashMap();
            map.put("type", 4);
            map.put("ismy", type);
            // Passes the tapped playlist's id with the page type so the detail screen can tell the
            // two lists apart.
            map.put("id", list.get(position).getId());
            UiManager.switcher(mContext, map, NewSongMoreActivity.class);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    // Created playlists open the bottom popup in mode 2 and collected ones in mode
                    // 3; any other type shows nothing.
                    if (type == 0) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new BotPop(this, 2, list.get(position))).show();
                    } else if (type == 1) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(new BotPop(this, 3, list.get(position))).show();
                    }

                    break;
                default:
                    break;
            }
        });
        // Pull-to-refresh and load-more are both off, so the list changes only through the initial
        // load and "playlist" events.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        switch (type) {
            case 0://创建的
                getData();
                break;
            case 1://收藏的
                getCollect();
                break;
        }

        // Any "playlist" post, including this screen's own after a delete, reloads whichever list
        // this instance shows.
        mRxManager.on("playlist", (message) -> {
            switch (type) {
                case 0://创建的
                    getData();
                    break;
                case 1://收藏的
                    getCollect();
                    break;
            }
        });

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failures are only reported for playlist deletion; failed list loads just hide the
            // progress indicator.
            case HandlerCode.FAIL:
                hideProgress();
                NewsResponse response1 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.DEL_PLAYLIST: {
                        showMessage(response1.getMsg());
                    }
                    break;
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.DEL_PLAYLIST: {//删除成功
                        showMessage("删除成功");
                        // Posting the event makes the "playlist" listener reload the list instead
                        // of removing the item locally.
                        mRxManager.post("playlist", "cg");
                    }
                    break;
                    case HandlerCode.GET_COLLECT_SHEET: {//收藏
                        MineTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), MineTopBean.class);
                        // An unparsable payload returns early and keeps the old list.
                        if (bean == null) {
                            return;
                        }
                        // The list is replaced rather than appended; an empty or missing
                        // sheet_info leaves it empty.
                        list.clear();
                        if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                            list.addAll(bean.getSheet_info());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    case HandlerCode.GET_MINE: {//我创建的
                        MineTopBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), MineTopBean.class);
                        if (bean == null) {
                            return;
                        }
                        list.clear();
                        // The footer is removed before being added again so repeated reloads never
                        // stack more than one.
                        adapter.removeAllFooterView();
                        if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                            list.addAll(bean.getSheet_info());
                        }
                        adapter.addFooterView(footerView);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gedan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getData() {
        // Passes the request code twice and no parameters; the reply comes back on handler with
        // arg1 equal to GET_MINE.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://music.example/api/home/index",
                (BaseActivity) mContext);
    }

    /**
     * 获取 2045
     */

    private void getCollect() {
        // Sent as a POST, unlike getData; the reply arrives with arg1 equal to GET_COLLECT_SHEET.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COLLECT_SHEET, HandlerCode.GET_COLLECT_SHEET, null, "http://music.example/api/home/collectInfo",
                (BaseActivity) mContext);
    }

}
