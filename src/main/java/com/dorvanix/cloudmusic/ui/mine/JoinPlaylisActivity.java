/*
 * Lets the user pick one of their playlists and add to it the song whose ID arrived as the "id"
 * extra. onInitView builds a single-select list and calls getData, which requests the playlists
 * for that music ID. handleMsg receives the reply on the activity handler, refills the shared list
 * and refreshes the adapter. Tapping the confirm area sends the chosen playlist ID and the song ID
 * through join. The reply under arg1 2047 then either shows a confirmation and closes the screen
 * or shows the response message. Playlists that already contain the song are shown as added and
 * cannot be selected.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.model.PlayListTopBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择歌单并将歌曲加入其中
 */
public class JoinPlaylisActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.del_rl)
    RelativeLayout delRl;
    @BindView(R.id.add_ll)
    LinearLayout addLl;
    /**
     * Built in SINGLE select mode; onViewClicked reads its one getSelected value and treats null
     * as nothing chosen.
     */
    private SelectableAdapter<PlayListBean> adapter;
    /**
     * Backing list shared with the adapter: handleMsg clears and refills it in place, and
     * onClickBack reads items from it by position.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Song ID from the "id" intent extra, 0 when the extra is absent; both getData and join send
     * it as music_id.
     */
    private int id = 0;
    /**
     * Only holds the navigation extras for AddPlaylistActivity; join builds its own local map with
     * the same name.
     */
    private Map map;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_playlist_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Replies are sorted first by msg.what (4002 or 4001 here) and then by msg.arg1, which
        // matches the code that getData (2127) or join (2047) passed to UserApi.
        switch (msg.what) {
            case 4002:
                // Closes the progress dialog that join opened with showProgress.
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Same refill as the 2127 branch, but the payload is mapped to MineTopBean and
                    // its sheet_info list becomes the rows.
                    case 2045: {
                        MineTopBean playListBean = (MineTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (playListBean != null) {

                            // Clearing before adding means each reply replaces the shown playlists
                            // instead of appending to them; a null or empty list leaves no rows.
                            list.clear();
                            if (playListBean.getSheet_info() != null && playListBean.getSheet_info().size() > 0) {
                                list.addAll(playListBean.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                    }
                    case 2127: {
                        // Reply to getData: the payload map is converted to PlayListTopBean and
                        // its info list becomes the rows; a null bean leaves the current rows
                        // untouched.
                        PlayListTopBean playListBean = (PlayListTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), PlayListTopBean.class);
                        if (playListBean != null) {
                            list.clear();
                            if (playListBean.getInfo() != null && playListBean.getInfo().size() > 0) {
                                list.addAll(playListBean.getInfo());
                            }
                            adapter.update(list);
                        }
                        break;
                    }
                    // Shows the join confirmation, posts "cg" on the "resrsh" channel for any
                    // listener, and closes the screen.
                    case 2047: {
                        showMessage("加入歌单成功");
                        mRxManager.post("resrsh", "cg");
                        finish();
                        break;
                    }
                }
                break;
            case 4001:
                hideProgress();
                NewsResponse newsResponse2 = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Other outcome of the join request: the response's own message is shown and
                    // the screen stays open, so another playlist can be chosen.
                    case 2047: {
                        showMessage(newsResponse2.getMsg());

                        break;
                    }
                }
                break;

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Read before getData runs at the end of this method, so the first request already carries
        // the song ID.
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("加入歌单");
        topTitle.setBgColor(3, JoinPlaylisActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();


            }
        });

        adapter = new SelectableAdapter<PlayListBean>(mContext, list, R.layout.playlist_manage_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vHolder, PlayListBean data, int position) {
                ImageView iv = (ImageView) vHolder.getView(R.id.add_iv);
                // Rows that already hold the song (isJs_join) always show the added icon plus the
                // add_tv label; other rows show the added icon only while selected, and the empty
                // icon otherwise.
                if (data.isJs_join()) {
                    iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                    vHolder.getView(R.id.add_tv).setVisibility(View.VISIBLE);
                } else {
                    vHolder.getView(R.id.add_tv).setVisibility(View.GONE);
                    if (isSelected(position)) {
                        iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                    } else {
                        iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                    }
                }
                ImageView ivv = (ImageView) vHolder.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, data.getCover(), ivv, R.drawable.default_1_1);
                vHolder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(data.getName()) ? "未知" : data.getName());
                // The count is shown with a track suffix; for example, 12 becomes "12首".
                vHolder.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(data.getCount() + "") ? data.getCount() + "首" : "0首");
            }

            @Override
            public void setListener(VVholder vHolder, View view) {
                vHolder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int pos, VVholder holder) {
                // Clicks on playlists that already contain the song are ignored, so such a
                // playlist can never become the selection sent to join.
                if (!list.get(pos).isJs_join()) {
                    doSelect(getItem(pos));
                }

            }
        };
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list changes only through getData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Any event posted on the "playlist" channel reloads the playlists for the same song ID.
        mRxManager.on("playlist", new Consumer() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                getData();
            }
        });
        getData();

    }

    @OnClick({R.id.del_rl, R.id.add_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_rl:
                // Confirm area: joins the selected playlist, or asks the user to choose one when
                // nothing is selected.
                PlayListBean data = adapter.getSelected();
                if (data != null) {
                    join(data);
                } else {
                    showMessage("请选择歌单");

                }
                break;
            case R.id.add_ll:
                // Creating a playlist needs a logged-in user; otherwise the login screen opens and
                // nothing else happens.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext,LoginActivity.class);
                    return;
                }
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, AddPlaylistActivity.class);
                break;
        }
    }

    private void join(PlayListBean data) {
        // The progress dialog stays up until handleMsg hides it on the 4002 or 4001 reply.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        // sheet_id is the chosen playlist's ID and music_id the song; code 2047 routes the reply
        // to the join branches of handleMsg.
        map.put("sheet_id", data.getId());
        map.put("music_id", id);
        UserApi.postMethod(handler, mContext, 2047, 2047, map, "http://app-backend.example/api/song_sheet/musicAdd", (BaseActivity) mContext);
    }

    private void getData() {
        // Unlike join, no progress dialog is shown here; the reply arrives in handleMsg under arg1
        // 2127.
        Map<String, Object> map = new HashMap<>();
        map.put("music_id", id);
        UserApi.getMethod(handler, mContext, 2127, 2127, map, "http://app-backend.example/api/home/getSheetInfo", (BaseActivity) mContext);

    }

}
