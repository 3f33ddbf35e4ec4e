/*
 * Lets the user select playlists and delete them. It shows either created or collected playlists,
 * chosen by the "type" extra. onInitView builds a multi-select adapter over the shared list and
 * starts one load. handleMsg receives every network reply: it refills the list after a load and
 * reloads after a delete. The delete area, wired in PlaylistManageActivity_ViewBinding, calls
 * onViewClicked, which gathers the selected ids for del. type picks both the load endpoint and the
 * type value sent with a delete, so it must not change after onInitView.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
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
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 歌单管理
 */
public class PlaylistManageActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout delRl;

    /**
     * Backing list shared with the adapter; handleMsg clears and refills it in place, and the
     * select-all button hands it to the adapter.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private int pageIndex = 1;
    private SelectableAdapter<PlayListBean> adapter;
    /**
     * Any value other than 0 or 1 loads nothing and sends a delete with no type field.
     */
    private int type = 0;//0 创建 1 收藏

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_playlist_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the delete click through PlaylistManageActivity_ViewBinding,
        // using the window's decor view as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0, so an intent without the extra shows created playlists.
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle("歌单管理");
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

        topTitle.setRightText("全选");
        topTitle.setRightSize(14);
        // Lets the right-hand view size itself to the select-all text by switching both its
        // dimensions to wrap content.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(params);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (adapter != null) {
                    // Passes the full loaded list so the selection can cover every row shown.
                    adapter.doAllSelect(list);
                }
            }
        });
        // MULTI mode keeps several rows selected at once; onViewClicked reads that selection
        // through getSelectedList.
        adapter = new SelectableAdapter<PlayListBean>(mContext, list, R.layout.playlist_manage_item, SelectableAdapter.ESelectMode.MULTI) {
            @Override
            public void setViewData(VVholder hodler, PlayListBean data, int position) {
                ImageView addIv = hodler.getView(R.id.add_iv);
                // The add_iv image shows this row's selection state and is redrawn each time the
                // row is bound.
                if (isSelected(position))
                    addIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                else
                    addIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                ImageView iconIv = hodler.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, data.getCover(), iconIv, R.drawable.default_1_1);
                // A missing name shows as "未知", and the count shows as the number followed by "首".
                hodler.setText(R.id.title_tv, StringUtil.isNullOrEmpty(data.getName()) ? "未知" : data.getName());
                hodler.setText(R.id.content_tv, StringUtil.isNullOrEmpty("" + data.getCount()) ? "0首" : data.getCount() + "首");
            }

            @Override
            public void setListener(VVholder vh, View convertView) {
                // Only taps on the row's R.id.ll container reach onClickBack.
                vh.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vh) {
                // Passes this row's item to doSelect, which updates the selection that add_iv
                // displays.
                doSelect(getItem(position));
            }
        };
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list reloads only at start and after
        // a delete.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The initial load depends on type; its reply comes back to handleMsg as request id 2044
        // or 2045.
        switch (type) {
            case 0:
                getData();
                break;
            case 1:
                getCollect();
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.arg1 carries the request id given to UserApi, which tells the different replies
        // apart.
        switch (msg.what) {
            //        成功
            case 4002:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                int what_id = msg.arg1;
                switch (what_id) {
                    case 2021:
                        showMessage("删除成功");
                        // Broadcasts the "playlist" event with value "cg" through mRxManager, then
                        // reloads this screen from the same source.
                        mRxManager.post("playlist", "cg");
                        switch (type) {
                            case 0:
                                getData();
                                break;
                            case 1:
                                getCollect();
                                break;
                        }
                        break;
                    case 2044:
                        // A null bean leaves the list and adapter untouched. A missing or empty
                        // sheet_info leaves the list cleared and the adapter empty.
                        MineTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), MineTopBean.class);
                        if (bean != null) {
                            list.clear();
                            if (bean.getSheet_info() != null && bean.getSheet_info().size() > 0) {
                                list.addAll(bean.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                    case 2045:
                        // Same handling as 2044, applied to the collected-playlist reply.
                        MineTopBean bean2 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), MineTopBean.class);
                        if (bean2 != null) {
                            list.clear();
                            if (bean2.getSheet_info() != null && bean2.getSheet_info().size() > 0) {
                                list.addAll(bean2.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                }
                break;
            //        失败
            case 4001:
                hideProgress();
                NewsResponse resultError = (NewsResponse) msg.obj;
                int what_id_error = msg.arg1;
                // Only a failed delete shows the server's message; failed loads just hide the
                // progress indicator.
                switch (what_id_error) {
                    case 2021:
                        showMessage(resultError.getMsg());
                        break;
                }
                break;
        }
    }

    /**
     * Called by the delete area's click handler in the binding class.
     */
    public void onViewClicked() {
        // This local list shadows the field and holds only the selected items.
        List<PlayListBean> list = adapter.getSelectedList();
        List<String> list1 = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Ids become strings; for example, selected ids 5 and 9 give "5" and "9", which del
            // sends as one ','-joined ids value.
            list1.add("" + list.get(i).getId());
        }
        // With nothing selected, no request is made and a prompt is shown instead.
        if (size > 0) {
            del(list1);
        }
        else {
            showMessage("请选择删除的歌单");
        }
    }

    private void del(List<String> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", StringUtil.listToString(list, ','));
        switch (type) {
            case 0:
                // Screen type 0 is sent as type 1, and screen type 1 as type 2.
                map.put("type", 1);
                break;
            case 1:
                map.put("type", 2);
                break;
        }
        // The reply returns to handleMsg under request id 2021.
        UserApi.postMethod(handler, mContext, 2021, 2021, map,
                "http://media-host.example/api/song_sheet/del", (BaseActivity) mContext);
    }

    private void getData() {
        // No parameters are sent; the playlists are read from the sheet_info of the reply.
        Map<String, Object> map = null;
        UserApi.getMethod(handler, mContext, 2044, 2044, map, "http://media-host.example/api/home/index", (BaseActivity) mContext);
    }

    private void getCollect() {
        // Sent as a POST with no parameters; the reply is handled under request id 2045.
        Map<String, Object> map = null;
        UserApi.postMethod(handler, mContext, 2045, 2045, map,
                "http://media-host.example/api/home/collectInfo", (BaseActivity) mContext);
    }
}
