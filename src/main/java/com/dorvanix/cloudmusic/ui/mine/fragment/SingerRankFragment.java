/*
 * Shows a gift ranking for one topic: the first three entries fill a header with avatar, name,
 * total and member badge, and the rest go into a vertical list. onInitView reads the type, id and
 * isvideo arguments, builds the adapter over listbot with an inflated header, finds the header
 * views through iniHead and calls getData. getData shows progress and sends topic_id, topic_type
 * and time_type with code 2010. handleMsg turns the what 4002 reply into a SingerRankTopBean and
 * splits its info into listtop and listbot, then setHeadData fills the header. Pull-to-refresh is
 * disabled, so the initial getData is the only fetch the code here makes.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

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

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.SingerRankBean;
import com.dorvanix.cloudmusic.model.SingerRankTopBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.ui.mine.adapter.SingerRankAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerRankFragment extends BaseFragment {
    /**
     * Package-private so the Butter Knife binding for this fragment can assign it.
     */
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    private SingerRankAdapter adapter;

    /**
     * Header views, found by iniHead in the inflated header rather than by Butter Knife, because
     * the header is not part of the fragment's bound layout.
     */
    private ImageView iconIv1;
    private ImageView iconIv2;
    private ImageView iconIv3;
    private TextView nameTv1;
    private TextView nameTv2;
    private TextView nameTv3;
    private TextView countTv1;
    private TextView countTv2;
    private TextView countTv3;
    private TextView isVipTv1;
    private TextView isVipTv2;
    private TextView isVipTv3;
    private LinearLayout linearLayout;
    /**
     * Every entry received; cleared when pageIndex is 1 and then refilled from the reply.
     */
    private List<SingerRankBean> list = new ArrayList<>();
    /**
     * Up to three leading entries of list, shown in the header by setHeadData.
     */
    private List<SingerRankBean> listtop = new ArrayList<>();
    /**
     * Entries from the fourth onward; this is the adapter's data, so list rows begin after the
     * header.
     */
    private List<SingerRankBean> listbot = new ArrayList<>();
    /**
     * Starts at 1 and the refresh listener sets it back to 1, which makes handleMsg clear list
     * before adding the new entries.
     */
    private int pageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Handles only replies tagged with getData's code; the counters are stopped, but
                // no data is read in this branch.
                if (msg.arg1 == 2010) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        this.pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse resp = (NewsResponse) msg.obj;
                if (msg.arg1 == 2010) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The response's data map is converted to SingerRankTopBean, whose info holds
                    // the ranked entries.
                    SingerRankTopBean bean = (SingerRankTopBean) GsonUtil.map2Bean((Map<String, Object>) resp.getDataObject(), SingerRankTopBean.class);
                    if (pageIndex == 1)
                        list.clear();
                    // A null or empty info skips the split entirely, so listtop, listbot and the
                    // header keep what they showed before.
                    if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                        // Both splits are emptied before being rebuilt from the whole of list, so
                        // no entry appears twice.
                        listtop.clear();
                        listbot.clear();
                        list.addAll(bean.getInfo());
                        // the first three go to the header, the rest to the list
                        if (list.size() <= 3) {
                            listtop.addAll(list);
                        } else {
                            // With five entries, indices 0 to 2 go to listtop and 3 to 4 go to
                            // listbot; with two entries, both go to listtop and listbot stays
                            // empty.
                            for (int i = 0; i < 3; i++) {
                                listtop.add(list.get(i));
                            }
                            for (int i = 3; i < list.size(); i++) {
                                listbot.add(list.get(i));
                            }
                        }
                        // Runs only after listtop is rebuilt, so the header shows the current top
                        // entries.
                        setHeadData();
                    }
                    // The adapter reads listbot, so this redraws the rows below the header.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private int type;
    private int id;
    private int isVideo;

    /**
     * The three ints are stored under "type", "id" and "isvideo"; onInitView reads them back with
     * these exact keys.
     */
    public static SingerRankFragment newInstance(int type, int id, int isVideo) {
        SingerRankFragment fragment = new SingerRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        bundle.putInt("isvideo", isVideo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        id = getArguments().getInt("id");
        isVideo = getArguments().getInt("isvideo");
        // The adapter gets listbot rather than list, so the three header entries are not repeated
        // as rows.
        adapter = new SingerRankAdapter(mContext, listbot);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated against recycler without attaching it, so the header gets recycler's layout
        // params while the adapter adds it as a header view.
        View headview = LayoutInflater.from(getActivity()).inflate(R.layout.singer_rank_head, recycler, false);
        adapter.addHeaderView(headview);
        // The header fields must be found before setHeadData writes into them in a later reply.
        iniHead(headview);
        recycler.setAdapter(adapter);
        // Pull-to-refresh is switched off here, so the refresh listener set below is not triggered
        // by a pull gesture.
        refreshLayout.setEnableRefresh(false);
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Uses findViewById on the header view, since these ids live in singer_rank_head rather than
     * the fragment's root layout.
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
     * Fills header slots 1 to n, where n is listtop.size(). Slots above n keep whatever they
     * showed before, so two entries leave slot 3 unchanged. Each filled slot loads the avatar as a
     * circle with default_header as a placeholder, shows the username or a fallback text when it
     * is empty, and shows the total after a label, or the label with 0 when the total is empty.
     */
    private void setHeadData() {
        if (listtop.size() > 0)
            switch (listtop.size()) {
                case 1:
                    UserDataBean dataUser = listtop.get(0).getDataUser();
                    // The badge shows only when is_member is non-empty and comes out of
                    // NumberUtil.moneyNoZero as "1"; in any other case it is INVISIBLE, so it
                    // still keeps its space.
                    if (!StringUtil.isNullOrEmpty(dataUser.getIs_member()) && NumberUtil.moneyNoZero(dataUser.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), iconIv1, R.drawable.default_header);
                    nameTv1.setText(StringUtil.isNullOrEmpty(dataUser.getUsername()) ? "暂无昵称" : dataUser.getUsername());
                    countTv1.setText(StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(0).getTotal());
                    break;
                case 2:
                    // Same handling as the single-entry case, applied to slots 1 and 2 with
                    // entries 0 and 1.
                    UserDataBean dataUser1 = listtop.get(0).getDataUser();
                    if (!StringUtil.isNullOrEmpty(dataUser1.getIs_member()) && NumberUtil.moneyNoZero(dataUser1.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, dataUser1.getAvatar(), iconIv1, R.drawable.default_header);
                    nameTv1.setText(StringUtil.isNullOrEmpty(dataUser1.getUsername()) ? "暂无昵称" : dataUser1.getUsername());
                    countTv1.setText(StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(0).getTotal());
                    UserDataBean dataUser2 = listtop.get(1).getDataUser();
                    if (!StringUtil.isNullOrEmpty(dataUser2.getIs_member()) && NumberUtil.moneyNoZero(dataUser2.getIs_member()).equals("1")) {
                        isVipTv2.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv2.setVisibility(View.INVISIBLE);
                    }
                    Glides.getInstance().loadCircle(mContext, dataUser2.getAvatar(), iconIv2, R.drawable.default_header);
                    nameTv2.setText(StringUtil.isNullOrEmpty(dataUser2.getUsername()) ? "暂无昵称" : dataUser2.getUsername());
                    countTv2.setText(StringUtil.isNullOrEmpty(listtop.get(1).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(1).getTotal());
                    break;
                case 3:
                    // Fills all three slots; here the badge is set after the text, which does not
                    // change what is shown.
                    UserDataBean dataUser3 = listtop.get(0).getDataUser();
                    Glides.getInstance().loadCircle(mContext, dataUser3.getAvatar(), iconIv1, R.drawable.default_header);
                    nameTv1.setText(StringUtil.isNullOrEmpty(dataUser3.getUsername()) ? "暂无昵称" : dataUser3.getUsername());
                    countTv1.setText(StringUtil.isNullOrEmpty(listtop.get(0).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(0).getTotal());
                    if (!StringUtil.isNullOrEmpty(dataUser3.getIs_member()) && NumberUtil.moneyNoZero(dataUser3.getIs_member()).equals("1")) {
                        isVipTv1.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv1.setVisibility(View.INVISIBLE);
                    }
                    UserDataBean dataUser4 = listtop.get(1).getDataUser();
                    Glides.getInstance().loadCircle(mContext, dataUser4.getAvatar(), iconIv2, R.drawable.default_header);
                    nameTv2.setText(StringUtil.isNullOrEmpty(dataUser4.getUsername()) ? "暂无昵称" : dataUser4.getUsername());
                    countTv2.setText(StringUtil.isNullOrEmpty(listtop.get(1).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(1).getTotal());
                    if (!StringUtil.isNullOrEmpty(dataUser4.getIs_member()) && NumberUtil.moneyNoZero(dataUser4.getIs_member()).equals("1")) {
                        isVipTv2.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv2.setVisibility(View.INVISIBLE);
                    }
                    UserDataBean dataUser5 = listtop.get(2).getDataUser();
                    Glides.getInstance().loadCircle(mContext, dataUser5.getAvatar(), iconIv3, R.drawable.default_header);
                    nameTv3.setText(StringUtil.isNullOrEmpty(dataUser5.getUsername()) ? "暂无昵称" : dataUser5.getUsername());
                    countTv3.setText(StringUtil.isNullOrEmpty(listtop.get(2).getTotal()) ? "助力值：0" : "助力值：" + listtop.get(2).getTotal());
                    if (!StringUtil.isNullOrEmpty(dataUser5.getIs_member()) && NumberUtil.moneyNoZero(dataUser5.getIs_member()).equals("1")) {
                        isVipTv3.setVisibility(View.VISIBLE);
                    } else {
                        isVipTv3.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
            }
    }

    private void getData() {
        // The empty message is passed to showProgress; both reply branches in handleMsg call
        // hideProgress.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", id);
        params.put("topic_type", isVideo);
        params.put("time_type", type);
        // Code 2010 is passed twice and returns as msg.arg1; mContext is cast to BaseActivity, so
        // the host must be one.
        UserApi.getMethod(handler, mContext, 2010, 2010, params, "http://cloud-app.example/api/gift/giveList", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain the ids bound for this fragment, including recycler and
        // refreshLayout, which onInitView uses.
        return R.layout.fragment_dance;
    }

}
