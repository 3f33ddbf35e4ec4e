/*
 * Lets the user add one song, given by the "id" intent extra, to one of their song sheets. Setup
 * loads the sheets for that song from the server. Each server reply comes back through handleMsg,
 * which chooses a branch by msg.arg1, matched against the request codes handed to UserApi. The
 * list shows sheets that already hold the song as joined and keeps them from being chosen. The
 * bottom button posts the chosen sheet and song, and on success tells other screens to refresh and
 * closes.
 */
package com.veldelor.cloudmusic.ui.mine;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.model.PlayListTopBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
     * Single-select adapter: at most one sheet is chosen at a time, and getSelected returns it or
     * null.
     */
    private SelectableAdapter<PlayListBean> adapter;
    /**
     * The one list shared by the adapter and handleMsg; replies replace its contents in place
     * rather than swapping the object, so the adapter keeps its reference.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Only used to carry the "type" option when opening AddPlaylistActivity.
     */
    private Map map;
    /**
     * Song id from the intent; if the extra is missing it stays 0 and 0 is sent as music_id.
     */
    private int id=0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request succeeded
            case HandlerCode.SUCCESS:
                // The progress shown by join is hidden here and in the FAIL branch, so it closes
                // whatever the outcome.
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_COLLECT_SHEET:
                        // An empty or missing sheet_info leaves the list cleared, so the adapter
                        // shows no rows rather than old data; a null bean leaves the list
                        // untouched.
                        MineTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), MineTopBean.class);
                        if (topBean != null) {
                            list.clear();
                            if (topBean.getSheet_info() != null && topBean.getSheet_info().size() > 0) {
                                list.addAll(topBean.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                    case HandlerCode.JOIN_PLAYLIST:
                        showMessage("加入歌单成功");
                        // Posts on the "resrsh" event so other screens that listen for it can
                        // reload, then closes this one.
                        mRxManager.post("resrsh","cg");
                        finish();
                        break;
                    case HandlerCode.GET_JOIN_PLAYLIST:
                        // Same replace-then-update pattern as above, but the rows come from
                        // getInfo of the reply to getData.
                        PlayListTopBean topBean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), PlayListTopBean.class);
                        if (topBean1 != null) {
                            list.clear();
                            if (topBean1.getInfo() != null && topBean1.getInfo().size() > 0) {
                                list.addAll(topBean1.getInfo());
                            }
                            adapter.update(list);
                        }
                        break;

                }
                break;
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                // Only a failed join shows the server's message; a failed load just hides the
                // progress and leaves the list as it was.
                NewsResponse resErr = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.JOIN_PLAYLIST:
                        showMessage(resErr.getMsg());
                        break;

                }
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_playlist_join;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Read before getData runs at the end of this method, since both requests send it as
        // music_id.
        id=getIntent().getIntExtra("id",0);
        topTitle.setTitle("加入歌单");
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

        adapter = new SelectableAdapter<PlayListBean>(mContext, list, R.layout.playlist_manage_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vHolder, PlayListBean bean, int position) {
                ImageView imv=vHolder.getView(R.id.add_iv);
                // A sheet that already has the song always shows the red icon and the extra label,
                // whatever the selection; other rows show red only when selected.
                if (bean.isJs_join()){
                    imv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                    vHolder.getView(R.id.add_tv).setVisibility(View.VISIBLE);
                }else {
                    vHolder.getView(R.id.add_tv).setVisibility(View.GONE);

                    if (isSelected(position)) {
                        imv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                    } else {
                        imv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                    }
                }

                ImageView iconIv= vHolder.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, bean.getCover(), iconIv,R.drawable.default_1_1);

                // Missing names show a fallback label; the count is always followed by the
                // song-count suffix, for example a count of 12 is shown as "12首".
                vHolder.setText(R.id.title_tv,!StringUtil.isNullOrEmpty(bean.getName())?bean.getName():"未知");
                vHolder.setText(R.id.content_tv,!StringUtil.isNullOrEmpty(bean.getCount()+"")?bean.getCount()+"首":"0首");
            }

            @Override
            public void setListener(VVholder vHolder, View v) {
                vHolder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // Rows already holding the song ignore clicks, so getSelected can only return a
                // sheet the song is not in yet.
                if (!(JoinPlaylisActivity.this.list.get(pos)).isJs_join()){
                    doSelect(getItem(pos));
                }
            }
        };

        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);

        // Both pull gestures are off because the whole list comes from one request, with no pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // Any post on the "playlist" event reloads the sheets, so a sheet made elsewhere shows up
        // without reopening this screen.
        mRxManager.on("playlist", o -> {
            getData();
        });

        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.del_rl, R.id.add_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_rl:
                // With nothing chosen no request is sent and a prompt asks the user to pick a
                // sheet.
                PlayListBean bean=adapter.getSelected();
                if (bean!=null){
                    join(bean);
                }else {
                    showMessage("请选择歌单");
                }
                break;
            case R.id.add_ll:
                // Logged-out users are sent to login first; only logged-in users can open the
                // screen that creates a new sheet, with type 0.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                } else {
                    map = new HashMap<>();
                    map.put("type", 0);
                    UiManager.switcher(mContext, map, AddPlaylistActivity.class);
                }
                break;
        }
    }

    private void join(PlayListBean bean) {
        // The progress opened here is closed by handleMsg in both the SUCCESS and FAIL branches.
        showProgress("");
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("sheet_id", bean.getId());
        map.put("music_id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.JOIN_PLAYLIST, HandlerCode.JOIN_PLAYLIST, map, "http://app-server.example/api/song_sheet/musicAdd", (BaseActivity) mContext);
    }

    private void getData() {
        // Sends only the song id; the server's reply marks which sheets already hold it, and that
        // drives the joined display.
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("music_id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_JOIN_PLAYLIST, HandlerCode.GET_JOIN_PLAYLIST, map, "http://app-server.example/api/home/getSheetInfo", (BaseActivity) mContext);
    }


}
