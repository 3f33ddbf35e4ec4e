/*
 * Shows a gift ranking for one topic. The first three entries fill a header of avatar, name, VIP
 * badge and score slots, and the rest scroll in a list below it. newInstance stores the time type,
 * topic id and topic kind as arguments. onInitView reads them, builds the adapter on listbot with
 * an inflated header, and calls getData. The GET_RANKLIST reply reaches handleMsg, which refills
 * list, splits it into listtop and listbot, fills the header through setHeadData and refreshes the
 * adapter. Pull-to-refresh is disabled, though its listener still resets the page and reloads.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.SingerRankBean;
import com.veldelor.cloudmusic.model.SingerRankTopBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.ui.mine.adapter.SingerRankAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerRankFragment extends BaseFragment {

    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;


    Unbinder unbinder;
    /**
     * Holds the full ranking in server order. It only feeds the split; the adapter displays
     * listbot.
     */
    private List<SingerRankBean> list = new ArrayList<>();
    private SingerRankAdapter adapter;

    /**
     * Nothing here raises it above 1, so every successful reply clears list before refilling it.
     */
    private int pageIndex = 1;//页码
    /**
     * getData sends these as time_type, topic_id and topic_type.
     */
    private int type, id, isVideo;
    /**
     * listtop holds up to three leaders for the header. listbot holds the remainder and is the
     * list the adapter displays, so both are cleared and refilled in place rather than replaced.
     */
    private List<SingerRankBean> listtop = new ArrayList<>();
    private List<SingerRankBean> listbot = new ArrayList<>();


    //头布局
    private ImageView iconIv1, iconIv2, iconIv3;
    /**
     * Slot n of each group belongs to rank n. iniHead finds these views in the header; ButterKnife
     * does not bind them.
     */
    private TextView nameTv1,nameTv2,nameTv3, countTv1, countTv2, countTv3,isVipTv1,isVipTv2,isVipTv3;
    private LinearLayout linearLayout;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 成功返回处理
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response2010 = (NewsResponse) msg.obj;
                // arg1 selects the request. Any other code only hides the progress.
                switch (msg.arg1) {
                    case HandlerCode.GET_RANKLIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The response data must be a Map that converts to SingerRankTopBean.
                        SingerRankTopBean json2010 = GsonUtil.map2Bean((Map<String, Object>) response2010.getDataObject(), SingerRankTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        // A missing or empty info array leaves listtop, listbot and the header as
                        // they were. Only the page-1 clear of list still happens.
                        if (json2010.getInfo() != null && json2010.getInfo().size() > 0) {
                            listtop.clear();
                            listbot.clear();
                            list.addAll(json2010.getInfo());

                            // 前三名进头布局，其余进列表
                            if (list.size() <= 3) {
                                // Example: five entries put indices 0–2 into listtop and 3–4 into
                                // listbot. Two entries all go to listtop, leaving listbot empty,
                                // so only the header shows rows.
                                listtop.addAll(list);
                            } else {
                                for (int i = 0; i < 3; i++) {
                                    listtop.add(list.get(i));
                                }

                                for (int a = 3; a < list.size(); a++) {
                                    listbot.add(list.get(a));
                                }
                            }

                            setHeadData();
                        }

                        // listbot was changed in place above, so this redraw shows the new rows
                        // below the header.
                        adapter.notifyDataSetChanged();

                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.GET_RANKLIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Lowers the page only when it is above 1. On failure, the header and both
                        // lists keep their previous content.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    public static SingerRankFragment newInstance(int type, int id, int isVideo) {
        SingerRankFragment fragment = new SingerRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        // The key "isvideo" must match the one read in onInitView.
        args.putInt("isvideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        isVideo = getArguments().getInt("isvideo");

        // Giving the adapter listbot makes the rows start at rank four. The header is added before
        // setAdapter, and iniHead caches its views for setHeadData.
        adapter = new SingerRankAdapter(mContext, listbot);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated against recycler without attaching to it, so the header gets RecyclerView
        // layout params while the adapter places it.
        View viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.singer_rank_head, recycler, false);
        adapter.addHeaderView(viewHead);
        iniHead(viewHead);
        recycler.setAdapter(adapter);

        refreshLayout.setEnableRefresh(false);//禁止下拉刷新

        getData();

        // Resets pageIndex to 1, so a refresh, if enabled, would replace the whole ranking.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the ButterKnife-bound fields. The header views found by iniHead stay
        // referenced.
        unbinder.unbind();
    }

    /**
     * Looks up the three header slots by ID in the given header view. This must run before
     * setHeadData writes to these fields.
     */
    private void iniHead(View view) {
        iconIv1 = view.findViewById(R.id.icon_iv1);
        iconIv2 = view.findViewById(R.id.icon_iv2);
        iconIv3 = view.findViewById(R.id.icon_iv3);
        nameTv1 = view.findViewById(R.id.name_tv1);
        nameTv2 = view.findViewById(R.id.name_tv2);
        nameTv3 = view.findViewById(R.id.name_tv3);
        countTv1 = view.findViewById(R.id.count_tv1);
        countTv2 = view.findViewById(R.id.count_tv2);
        countTv3 = view.findViewById(R.id.count_tv3);
        isVipTv1 = view.findViewById(R.id.isVip_tv1);
        isVipTv2 = view.findViewById(R.id.isVip_tv2);
        isVipTv3 = view.findViewById(R.id.isVip_tv3);
    }

    /**
     * Fills one header slot per entry of listtop, in rank order. Each size case from 1 to 3
     * repeats the same steps for slots 1 up to that size. Slots beyond the size are left
     * untouched.
     */
    private void setHeadData() {
        if (listtop.size() > 0) {
            switch (listtop.size()) {
                case 1:
                    // getDataUser is dereferenced without a null check, so each top entry must
                    // carry user data.
                    UserDataBean userDataBean = listtop.get(0).getDataUser();
                    // The badge shows only when is_member is non-empty and NumberUtil.moneyNoZero
                    // turns it into "1". Otherwise INVISIBLE hides the badge but keeps its space
                    // in the slot.
                    if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }

                    // Loads the avatar as a circle into the slot icon, passing
                    // R.drawable.default_header to Glides.
                    Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv1, R.drawable.default_header);
                    // An empty username falls back to fixed placeholder text. An empty total shows
                    // the score label followed by 0.
                    nameTv1.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
                    countTv1.setText(!StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：" + listtop.get(0).getTotal() : "助力值：0");
                    break;
                case 2:
                    // Size two: slots 1 and 2 come from entries 0 and 1, under the same rules as
                    // size one.
                    UserDataBean userDataBean1 = listtop.get(0).getDataUser();
                    if (!StringUtil.isNullOrEmpty(userDataBean1.getIs_member()) && NumberUtil.moneyNoZero(userDataBean1.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, userDataBean1.getAvatar(), iconIv1, R.drawable.default_header);
                    nameTv1.setText(!StringUtil.isNullOrEmpty(userDataBean1.getUsername()) ? userDataBean1.getUsername() : "暂无昵称");
                    countTv1.setText(!StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：" + listtop.get(0).getTotal() : "助力值：0");


                    UserDataBean userDataBean2 = listtop.get(1).getDataUser();
                    if (!StringUtil.isNullOrEmpty(userDataBean2.getIs_member()) && NumberUtil.moneyNoZero(userDataBean2.getIs_member()).equals("1")) {
                        isVipTv2.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv2.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, userDataBean2.getAvatar(), iconIv2, R.drawable.default_header);
                    nameTv2.setText(!StringUtil.isNullOrEmpty(userDataBean2.getUsername()) ? userDataBean2.getUsername() : "暂无昵称");
                    countTv2.setText(!StringUtil.isNullOrEmpty(listtop.get(1).getTotal()) ? "助力值：" + listtop.get(1).getTotal() : "助力值：0");

                    break;

                case 3:
                    // Size three: all three slots come from entries 0 to 2.
                    UserDataBean userDataBean3 = listtop.get(0).getDataUser();
                    if (!StringUtil.isNullOrEmpty(userDataBean3.getIs_member()) && NumberUtil.moneyNoZero(userDataBean3.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, userDataBean3.getAvatar(), iconIv1, R.drawable.default_header);
                    nameTv1.setText(!StringUtil.isNullOrEmpty(userDataBean3.getUsername()) ? userDataBean3.getUsername() : "暂无昵称");
                    countTv1.setText(!StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：" + listtop.get(0).getTotal() : "助力值：0");


                    UserDataBean userDataBean4 = listtop.get(1).getDataUser();
                    if (!StringUtil.isNullOrEmpty(userDataBean4.getIs_member()) && NumberUtil.moneyNoZero(userDataBean4.getIs_member()).equals("1")) {
                        isVipTv2.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv2.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, userDataBean4.getAvatar(), iconIv2, R.drawable.default_header);
                    nameTv2.setText(!StringUtil.isNullOrEmpty(userDataBean4.getUsername()) ? userDataBean4.getUsername() : "暂无昵称");
                    countTv2.setText(!StringUtil.isNullOrEmpty(listtop.get(1).getTotal()) ? "助力值：" + listtop.get(1).getTotal() : "助力值：0");


                    UserDataBean userDataBean5 = listtop.get(2).getDataUser();
                    if (!StringUtil.isNullOrEmpty(userDataBean5.getIs_member()) && NumberUtil.moneyNoZero(userDataBean5.getIs_member()).equals("1")) {
                        isVipTv3.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv3.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, userDataBean5.getAvatar(), iconIv3, R.drawable.default_header);
                    nameTv3.setText(!StringUtil.isNullOrEmpty(userDataBean5.getUsername()) ? userDataBean5.getUsername() : "暂无昵称");
                    countTv3.setText(!StringUtil.isNullOrEmpty(listtop.get(2).getTotal()) ? "助力值：" + listtop.get(2).getTotal() : "助力值：0");
                    break;
            }
        }
    }

    private void getData() {
        // Starts the progress indicator. handleMsg hides it on both success and failure.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", isVideo);
        map.put("time_type", type);
        // mContext must be a BaseActivity, or this cast throws. handleMsg expects GET_RANKLIST
        // back in msg.arg1.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_RANKLIST, HandlerCode.GET_RANKLIST, map, "http://api.example/api/gift/giveList", (BaseActivity) mContext);
    }

}
