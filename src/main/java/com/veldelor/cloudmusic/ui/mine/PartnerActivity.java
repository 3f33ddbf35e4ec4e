/*
 * Shows the user's partner screen: a header with avatar, nickname, coin balance and invite code,
 * above a list of related singer entries. onInitView builds the adapter over the shared list
 * field, inflates the header and starts the first POST, and the reply comes back into handleMsg.
 * There it is mapped to PartnerTopBean, and the list and header are refilled from it.
 * Pull-to-refresh and an "info" event on mRxManager both rerun the same request. Header clicks
 * copy or share the stored invite code, or open the detail and balance screens.
 */
package com.veldelor.cloudmusic.ui.mine;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.SingerBean;
import com.veldelor.cloudmusic.model.mine.PartnerBean;
import com.veldelor.cloudmusic.model.mine.PartnerTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.InvitePop;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.PartnerAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last parsed reply, kept so the copy action can tell whether any data has loaded yet.
     */
    PartnerTopBean loginBean;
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
    private PartnerAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<SingerBean> list = new ArrayList<>();

    /**
     * 1 means a fresh load that replaces the list. Only the load-more listener raises it, and
     * load-more is disabled.
     */
    private int pageIndex = 1;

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
     * Invite code from the latest reply. It stays null until the first success and feeds both the
     * clipboard copy and the invite popup.
     */
    private String code;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_partner;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_PARTNER:
                        // Both spinners are stopped because the same reply answers either a
                        // pull-to-refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loginBean = GsonUtil.map2Bean((Map) response.getDataObject(), PartnerTopBean.class);
                        // On page 1 the old entries are dropped so a refresh replaces the list
                        // rather than appending to it; on later pages the new entries would be
                        // appended.
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        // A null or empty son_info leaves the list as it is after the page-1
                        // clear, so the list ends up empty and only the header shows.
                        if (loginBean.getInfo().getSon_info() != null && loginBean.getInfo().getSon_info().size() > 0) {
                            list.addAll(loginBean.getInfo().getSon_info());
                        }
                        // The header views were looked up in initHeadView during onInitView, which
                        // runs before any reply can arrive.
                        iniview(loginBean);
                        adapter.notifyDataSetChanged();
                        break;
                }

                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The server's message is shown only when the failure carries a NewsResponse. Any
                // other object makes the cast throw, and the exception is swallowed, so nothing is
                // shown.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception ex) {
                    }
                }
                // Spinners are stopped on failure too, otherwise a failed pull-to-refresh would
                // keep spinning.
                switch (msg.arg1) {
                    case HandlerCode.GET_PARTNER:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                }
                break;
        }
    }


    /**
     * Copies the reply's user info into the header views. Null or empty fields fall back to a
     * default avatar, a placeholder nickname, a balance of "0" or the bare invite label.
     */
    private void iniview(PartnerTopBean partnerTopBean) {
        PartnerBean partnerBean = partnerTopBean.getInfo();
        //用户头像
        Glides.getInstance().loadCircle(mContext, partnerBean.getAvatar(), singerIcon_iv, R.drawable.default_header);
        //昵称
        String nameStr = StringUtil.isNullOrEmpty(partnerBean.getUsername()) ? "暂无昵称" : partnerBean.getUsername();
        name_tv.setText(nameStr);

        //懂币
        String moneny = StringUtil.isNullOrEmpty(partnerBean.getMusic_money()) ? "0" : NumberUtil.moneyNoZero(partnerBean.getMusic_money());
        money_tv.setText(moneny);
        //邀请码
        String inviteCode = StringUtil.isNullOrEmpty(partnerBean.getInvite_code()) ? "邀请码：" : "邀请码：" + partnerBean.getInvite_code();
        code_tv.setText(inviteCode);
        // The raw code is stored, not the labelled text, so copying puts only the code on the
        // clipboard.
        code = partnerBean.getInvite_code();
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

        // The adapter gets the activity's list field itself, which is why later in-place changes
        // show up after notifyDataSetChanged.
        adapter = new PartnerAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with the RecyclerView as parent but not attached, so it gets suitable layout
        // params and the adapter adds it as the header row.
        View header = LayoutInflater.from(mContext).inflate(R.layout.partner_header, reclyView, false);
        adapter.addHeaderView(header);
        // Must run before any reply is handled, because iniview writes into the views found here.
        initHeadView(header);
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Map<String, Object> map = new HashMap<>();
                // The clicked position indexes straight into list, and the chosen entry's uid is
                // sent as "id" to the singer detail screen.
                map.put("id", list.get(i).getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1, so handleMsg clears the list before
                // adding the new entries.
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
        // Paging is turned off, so the only loads are the first one, pull-to-refresh and the
        // "info" event.
        refreshLayout.setEnableLoadMore(false);
        getData();

        // Any "info" event posted through mRxManager reloads the partner data; the string it
        // carries is ignored.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                getData();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * The header views are not part of the activity layout, so they are looked up by hand in the
     * inflated header view rather than bound.
     */
    private void initHeadView(View view) {
        singer_ll = (LinearLayout) view.findViewById(R.id.singer_ll);
        singerIcon_iv = (ImageView) view.findViewById(R.id.singerIcon_iv);
        vip_iv = (ImageView) view.findViewById(R.id.vip_iv);

        name_tv = (TextView) view.findViewById(R.id.name_tv);

        isVip_iv = (ImageView) view.findViewById(R.id.isVip_iv);
        lv_tv = (TextView) view.findViewById(R.id.lv_tv);

        code_tv = (TextView) view.findViewById(R.id.code_tv);

        copy_tv = (TextView) view.findViewById(R.id.copy_tv);
        invite_tv = (TextView) view.findViewById(R.id.invite_tv);
        money_tv = (TextView) view.findViewById(R.id.money_tv);
        mingxi_ll = (LinearLayout) view.findViewById(R.id.mingxi_ll);
        money_ll = (LinearLayout) view.findViewById(R.id.money_ll);

        // All five clickable header parts route to this activity's onClick, which tells them apart
        // by view id.
        singer_ll.setOnClickListener(this);
        copy_tv.setOnClickListener(this);
        invite_tv.setOnClickListener(this);
        mingxi_ll.setOnClickListener(this);
        money_ll.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy_tv:
                // Copying needs a loaded reply and a non-empty code; before the first success a
                // tap does nothing.
                if (loginBean != null && !StringUtil.isNullOrEmpty(code)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", code);
                    cm.setPrimaryClip(mClipData);
                    showMessage("已复制");
                }
                break;
            case R.id.invite_tv:
                // Opens the invite popup from the bottom with the current code, which is still
                // null if no reply has loaded.
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(false)
                        .asCustom(new InvitePop(this, code))
                        .show();
                break;
            case R.id.mingxi_ll:
                Map<String, Object> map = new HashMap<>();
                // type 2 is the value this screen passes to the detail list activity.
                map.put("type", 2);
                UiManager.switcher(mContext, map, MingxiActivity.class);
                break;
            case R.id.money_ll:
                UiManager.switcher(mContext, MoneyActivity.class);
                break;
        }
    }

    private void getData() {
        // The same GET_PARTNER code is passed as both request codes, and handleMsg only acts on
        // replies whose arg1 is GET_PARTNER. The body is null, so the request sends no parameters.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_PARTNER, HandlerCode.GET_PARTNER, null, "http://app.example/api/discover/partner", (BaseActivity) mContext);
    }
}
