/*
 * Shows the partner screen: a RecyclerView whose header holds the user's avatar, name, balance and
 * invite code, above a list of SingerBean entries taken from son_info. getData posts to the
 * partner endpoint under request code 2050, and the base class's handler passes the reply to
 * handleMsg. handleMsg stops the refresh indicator on both reply codes, and on 4002 fills the
 * header through iniview and refreshes the list. Pull to refresh and an "info" event on mRxManager
 * both refetch. Header clicks go to onClick, which opens other screens, shows the invite popup or
 * copies the code.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.SingerBean;
import com.dorvanix.cloudmusic.model.mine.PartnerBean;
import com.dorvanix.cloudmusic.model.mine.PartnerTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.InvitePop;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.PartnerAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private LinearLayout singer_ll;
    private ImageView singerIcon_iv;
    private ImageView vip_iv;
    private TextView name_tv;
    private ImageView isVip_iv;
    private TextView lv_tv;
    private TextView code_tv;
    private TextView copy_tv;
    private TextView invite_tv;
    private TextView money_tv;
    private LinearLayout mingxi_ll;
    private LinearLayout money_ll;
    /**
     * Last parsed response. Copying checks that it is non-null, so the copy button does nothing
     * before the first reply.
     */
    PartnerTopBean loginBean;
    /**
     * Shared with PartnerAdapter. handleMsg changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<SingerBean> list = new ArrayList<>();
    private PartnerAdapter adapter;
    /**
     * When this is 1, handleMsg clears the list before appending. getData sends no parameters, so
     * this value only decides whether the list is cleared.
     */
    private int pageIndex = 1;
    /**
     * Invite code stored by iniview. Both the invite popup and the copy action use it; it stays
     * null until the first reply.
     */
    private String code;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // When a response is attached, its msg is shown to the user. A failed cast or read
                // is caught and ignored.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                // Stops both the refresh and load-more animations for request 2050, so the
                // indicator does not keep spinning after a reply.
                switch (msg.arg1) {
                    case 2050:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2050:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Map<String, Object> map = (Map<String, Object>) response.getDataObject();
                        loginBean = (PartnerTopBean) GsonUtil.map2Bean(map, PartnerTopBean.class);
                        // Only the first page clears the list; any later page would append to it.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null or empty son_info adds nothing, and the header is still
                        // refreshed.
                        if (loginBean.getInfo().getSon_info() != null && loginBean.getInfo().getSon_info().size() > 0) {
                            list.addAll(loginBean.getInfo().getSon_info());
                        }
                        iniview(loginBean);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * Fills the header from info. An empty username shows "暂无昵称", an empty balance shows "0" and
     * otherwise goes through NumberUtil.moneyNoZero, and an empty invite code leaves only the
     * label.
     */
    private void iniview(PartnerTopBean loginBean) {
        PartnerBean bean = loginBean.getInfo();
        Glides.getInstance().loadCircle(mContext, bean.getAvatar(), singerIcon_iv, R.drawable.default_header);
        name_tv.setText(StringUtil.isNullOrEmpty(bean.getUsername()) ? "暂无昵称" : bean.getUsername());
        money_tv.setText(StringUtil.isNullOrEmpty(bean.getMusic_money()) ? "0" : NumberUtil.moneyNoZero(bean.getMusic_money()));
        code_tv.setText(StringUtil.isNullOrEmpty(bean.getInvite_code()) ? "邀请码：" : "邀请码：" + bean.getInvite_code());
        code = bean.getInvite_code();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("合伙人");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The adapter wraps list itself, so later changes to list reach it. initHeadView assigns
        // the header fields that iniview writes to, and it runs before getData is first called
        // below.
        adapter = new PartnerAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        View headView = LayoutInflater.from(mContext).inflate(R.layout.partner_header, reclyView, false);
        adapter.addHeaderView(headView);
        initHeadView(headView);
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // Passes the clicked entry's uid as "id" to SingerDetailActivity.
                map.put("id", list.get(position).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next reply replace the list instead of appending
                // to it.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Load more is disabled, so pull to refresh is the only refetch the layout itself
        // triggers.
        refreshLayout.setEnableLoadMore(false);
        getData();
        // A "info" event refetches without resetting pageIndex.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_partner;
    }

    private void initHeadView(View headView) {
        singer_ll = headView.findViewById(R.id.singer_ll);
        singerIcon_iv = headView.findViewById(R.id.singerIcon_iv);
        vip_iv = headView.findViewById(R.id.vip_iv);
        name_tv = headView.findViewById(R.id.name_tv);
        isVip_iv = headView.findViewById(R.id.isVip_iv);
        lv_tv = headView.findViewById(R.id.lv_tv);
        code_tv = headView.findViewById(R.id.code_tv);
        copy_tv = headView.findViewById(R.id.copy_tv);
        invite_tv = headView.findViewById(R.id.invite_tv);
        money_tv = headView.findViewById(R.id.money_tv);
        mingxi_ll = headView.findViewById(R.id.mingxi_ll);
        money_ll = headView.findViewById(R.id.money_ll);
        // All five header targets share this activity's onClick.
        singer_ll.setOnClickListener(this);
        copy_tv.setOnClickListener(this);
        invite_tv.setOnClickListener(this);
        mingxi_ll.setOnClickListener(this);
        money_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.money_ll:
                UiManager.switcher(mContext, MoneyActivity.class);
                break;
            case R.id.mingxi_ll:
                Map<String, Object> map = new HashMap<>();
                // Opens MingxiActivity with "type" set to 2.
                map.put("type", 2);
                UiManager.switcher(mContext, map, MingxiActivity.class);
                break;
            case R.id.invite_tv:
                // Shows InvitePop from the bottom with the current code, which may still be null
                // if no reply has arrived.
                new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)//设置显示的位置
                        .hasStatusBarShadow(false)
                        .asCustom(new InvitePop(this, code))
                        .show();
                break;
            case R.id.copy_tv:
                // Copying needs a parsed response and a non-empty code; without either it returns
                // silently.
                if (loginBean != null) {
                    if (StringUtil.isNullOrEmpty(code)) {
                        return;
                    }
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", code);
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    // Confirms to the user once the code is on the clipboard.
                    showMessage("已复制");
                }
                break;
        }
    }

    /**
     * Posts with no parameters under code 2050. Unlike the order detail screen, it shows no
     * progress dialog first.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, 2050, 2050, null,
                "http://api.example/api/discover/partner", (BaseActivity) mContext);
    }
}
