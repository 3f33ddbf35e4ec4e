/*
 * Shows one of two playlist lists, chosen by the "type" intent extra, in a RecyclerView with pull
 * refresh and load-more both off. onInitView wires the title bar, adapter, footer row and click
 * handlers, then issues the matching request through UserApi with this activity's handler.
 * handleMsg receives the reply, refills the shared list in place and notifies the adapter. A
 * "playlist" event on mRxManager repeats the same request, and a 2021 success posts that event
 * itself. Only the 2044 reply attaches the footer row, whose tap opens playlist creation or login.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.BotPop;
import com.dorvanix.cloudmusic.ui.home.NewSongMoreActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.PlayLiistAdapter;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.LinearItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的界面  --歌单
 */
public class GedanActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;


    /**
     * Backing data for the adapter: handleMsg clears and refills this same instance rather than
     * replacing it, then calls notifyDataSetChanged.
     */
    private List<PlayListBean> list = new ArrayList<>();
    private PlayLiistAdapter adapter;
    private int pageIndex = 1;
    /**
     * Inflated once in onInitView with reclyView as the layout parent but not attached; it becomes
     * the adapter footer only when a 2044 reply arrives.
     */
    private View footerView;
    /**
     * Extras for UiManager.switcher; each click handler replaces it with a fresh HashMap before
     * filling it.
     */
    private Map map;
    /**
     * Read from the intent in onInitView; it also picks the request, the BotPop mode and the
     * "ismy" extra.
     */
    private int type = 0;   //0 我创建的歌单     1 我收藏的的歌单

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001: //失败
                hideProgress();
                NewsResponse newsResponse2 = (NewsResponse) msg.obj;
                // Only a failure whose arg1 is 2021 shows the server message; failures of the list
                // requests just hide the progress.
                if (msg.arg1 == 2021) {
                    showMessage(newsResponse2.getMsg());
                }
                break;
            case 4002: //成功
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2045:        //收藏列表
                        // Converts the reply's data map into MineTopBean, and a null result leaves
                        // the list and adapter untouched. A null or empty sheet_info still clears
                        // the list, so the screen shows no rows.
                        MineTopBean mineTopBean = (MineTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean != null) {
                            list.clear();
                            if (mineTopBean.getSheet_info() != null && mineTopBean.getSheet_info().size() > 0) {
                                list.addAll(mineTopBean.getSheet_info());
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2044:        //首页
                        MineTopBean mineTopBean2 = (MineTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean2 != null) {
                            list.clear();
                            // The footer is removed before being added again below, so repeated
                            // reloads from the "playlist" event leave one footer; the 2045 branch
                            // never adds it.
                            adapter.removeAllFooterView();
                            if (mineTopBean2.getSheet_info() != null && mineTopBean2.getSheet_info().size() > 0) {
                                list.addAll(mineTopBean2.getSheet_info());
                            }
                            adapter.addFooterView(footerView);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 2021: //删除
                        showMessage("删除成功");
                        // Posts the same event key that onInitView subscribes to, which requests
                        // the list again for the current type.
                        mRxManager.post("playlist", "cg");
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gedan;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Defaults to 0 when the extra is missing; any value other than 0 gets the collected
        // title, but only 0 and 1 trigger a request.
        type = getIntent().getIntExtra("type", 0);
        topTitle.setTitle(type == 0 ? "我创建的歌单" : "我收藏的歌单");
        topTitle.setBgColor(3, GedanActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // 15 dp converted to pixels, used for both spacing arguments of the item decoration.
        int decoration2 = ScreenUtil.dp2px(mContext, 15);
        adapter = new PlayLiistAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.addItemDecoration(new LinearItemDecoration(decoration2, decoration2, true, LinearLayoutManager.VERTICAL));
        reclyView.setAdapter(adapter);
        footerView = getLayoutInflater().inflate(R.layout.playlist_foot, reclyView, false);
        LinearLayout linearLayout = (LinearLayout) footerView.findViewById(R.id.ll);

        linearLayout.setOnClickListener((View view) -> {
            // 新建歌单
            if (UserUtil.isLogin()) {
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, AddPlaylistActivity.class);
            } else {
                UiManager.switcher(mContext, LoginActivity.class);
            }
        });

        // Opens NewSongMoreActivity with "type" 4, "ismy" set to this screen's type and the tapped
        // playlist's id.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            map = new HashMap();
            map.put("type", 4);
            map.put("ismy", type);
            map.put("id", list.get(position).getId());
            UiManager.switcher(mContext, map, NewSongMoreActivity.class);
        });

        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            switch (view.getId()) {
                // Only the more_iv child is handled; the popup mode is 2 for type 0 and 3 for type
                // 1, and any other type shows nothing.
                case R.id.more_iv:
                    // 更多歌单
                    if (type == 0) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new BotPop(GedanActivity.this, 2, list.get(position)))
                                .show();


                    } else if (type == 1) {
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new BotPop(GedanActivity.this, 3, list.get(position)))
                                .show();


                    }
                    break;
            }
        });

        //刷新设置 （不启用加载更多和刷新）
        refreshLayout.setEnableLoadMore(false);
        // Both gestures are off, so the list changes only through the initial request and the
        // "playlist" event.
        refreshLayout.setEnableRefresh(false);


        if (type == 0) {
            //我创建的歌单
            getData();
        } else if (type == 1) {
            //我收藏的歌单
            getCollect();
        }

        mRxManager.on("playlist", (o) -> {
            if (type == 0) {
                getData();
            } else if (type == 1) {
                getCollect();
            }
        });

    }


    /**
     * 歌群首页
     */
    private void getData() {
        // Code 2044 here matches the 2044 branch of handleMsg; null is passed as the parameter
        // map.
        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://api.example/api/home/index", (BaseActivity) mContext);
    }

    /**
     * 首页歌群收藏列表
     */
    private void getCollect() {
        // POST with code 2045, handled by the branch that fills the list without the footer.
        UserApi.postMethod(handler, mContext, 2045, 2045, null, "http://api.example/api/home/collectInfo", (BaseActivity) mContext);
    }
}
