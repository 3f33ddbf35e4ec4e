/*
 * Lets the user pick several playlists in a multi-select list and delete them in one request. The
 * intent extra "type" chooses the source: 0 loads the user's own playlists with a GET, 1 loads
 * collected ones with a POST. Both replies are parsed into MineTopBean, and its sheet_info
 * replaces the list. Deleting sends the selected ids together with a matching type. On success the
 * activity posts a "playlist" event and reloads the same source, so the list is rebuilt from the
 * server rather than edited locally.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.Glides;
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
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaylistManageActivity extends BaseActivity {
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
    /**
     * Keeps track of which rows are selected; the title's select-all button and the delete button
     * both read that selection.
     */
    private SelectableAdapter<PlayListBean> adapter;

    private List<PlayListBean> list = new ArrayList<>();

    private int pageIndex = 1;
    /**
     * Read from the intent in onInitView; it decides both which request loads the list and which
     * type value the delete sends.
     */
    private int type = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_playlist_manage;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                MineTopBean topBean;
                switch (msg.arg1) {
                    case HandlerCode.DEL_PLAYLIST:
                        showMessage("删除成功");
                        // Tells other listeners on mRxManager's "playlist" channel that the
                        // playlists changed, before this screen reloads its own list.
                        mRxManager.post("playlist","cg");
                        // Reloading from the server is how deleted entries leave the list. A type
                        // other than 0 or 1 reloads nothing.
                        switch (type) {
                            case 0:
                                getData();
                                break;
                            case 1:
                                getCollect();
                                break;
                        }
                        break;
                    case HandlerCode.GET_MINE:
                        // Own and collected replies have the same shape, so both are parsed the
                        // same way and replace the whole list. A null bean leaves the current list
                        // unchanged.
                        topBean = GsonUtil.map2Bean((Map) response.getDataObject(), MineTopBean.class);
                        if (topBean != null) {
                            list.clear();
                            if (topBean.getSheet_info() != null && topBean.getSheet_info().size() > 0) {
                                list.addAll(topBean.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                    case HandlerCode.GET_COLLECT_SHEET:
                        topBean = GsonUtil.map2Bean((Map) response.getDataObject(), MineTopBean.class);
                        if (topBean != null) {
                            list.clear();
                            if (topBean.getSheet_info() != null && topBean.getSheet_info().size() > 0) {
                                list.addAll(topBean.getSheet_info());
                            }
                            adapter.update(list);
                        }
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Only a failed delete shows the server message; a failed load ends the progress
                // and shows nothing else.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.DEL_PLAYLIST:
                        showMessage(newsResponse.getMsg());
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0, the user's own playlists, when the extra is absent.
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
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        // The right slot wraps its content, so it fits the "全选" text instead of keeping an icon
        // size.
        lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(lp);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (adapter != null) {
                    // Passes the whole list, so every loaded playlist is handed to the adapter's
                    // select-all.
                    adapter.doAllSelect(list);
                }

            }
        });
        // MULTI mode lets several rows be selected at once.
        adapter = new SelectableAdapter<PlayListBean>(mContext, list, R.layout.playlist_manage_item, SelectableAdapter.ESelectMode.MULTI) {

            @Override
            public void setViewData(VVholder holder, PlayListBean data, int pos) {
                //如果选中的话
                ImageView add_iv = holder.getView(R.id.add_iv);
                // Selected rows show the red check drawable and the others the empty one, so the
                // icon mirrors the current selection of each position.
                if(isSelected(pos)){
                    add_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                }else{
                    add_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                }
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                Glides.getInstance().load(mContext, data.getCover(), icon_iv, R.drawable.default_1_1);
                String nameStr = StringUtil.isNullOrEmpty(data.getName()) ? "未知" : data.getName();
                holder.setText(R.id.title_tv, nameStr);
                // The count is turned into a string first and then given the song-count suffix,
                // e.g. a count of 12 shows as "12首".
                String countStr = StringUtil.isNullOrEmpty(data.getCount() + "") ? "0首" : data.getCount() + "首";
                holder.setText(R.id.content_tv, countStr);
            }

            public void setListener(VVholder vholder, View convertView) {
                // Registers clicks on each row's R.id.ll view.
                vholder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int pos, VVholder holder) {
                // The row's item, looked up by position, is handed to doSelect.
                doSelect(getItem(pos));
            }
        };
        //将数据源与Rv绑定
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        // Both pull gestures are off: the list loads once at start and again only after a
        // successful delete.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Only types 0 and 1 start a load; any other value leaves the list empty.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.del_rl)
    public void onViewClicked() {
        // Example: with two selected playlists whose ids are 3 and 7, ids becomes ["3","7"] and
        // size is 2, so del runs. With nothing selected, size is 0 and only the prompt is shown.
        List<PlayListBean> selectedList=adapter.getSelectedList();
        List<String> ids = new ArrayList<>();
        int size=selectedList.size();
        for (int i=0;i<size;i++){
            ids.add(""+selectedList.get(i).getId());
        }
        if (size > 0) {
            del(ids);
        } else {
            showMessage("请选择删除的歌单");
        }
    }

    private void del(List<String> ids) {
        Map<String, Object> map = new HashMap<>();
        // The selected ids are sent as one string, joined with ',' as the separator.
        map.put("ids", StringUtil.listToString(ids, ','));
        // The server's type numbering is shifted by one from this screen's: own playlists send 1,
        // collected send 2. Any other type sends no type key.
        switch (type) {
            case 0:
                map.put("type", 1);
                break;
            case 1:
                map.put("type", 2);
                break;
        }
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_PLAYLIST, HandlerCode.DEL_PLAYLIST, map, "http://app.example/api/song_sheet/del", (BaseActivity) mContext);
    }

    private void getData() {
        // Own playlists come from the home data request, whose reply is also matched by GET_MINE
        // in handleMsg.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://app.example/api/home/index", (BaseActivity) mContext);
    }

    private void getCollect() {
        // Collected playlists use a POST with no parameters, and the reply is matched by
        // GET_COLLECT_SHEET.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COLLECT_SHEET, HandlerCode.GET_COLLECT_SHEET, null, "http://app.example/api/home/collectInfo", (BaseActivity) mContext);
    }
}
