/*
 * Shows one of four people lists, chosen by the integer "type" intent extra: 0 recommended
 * musicians, 1 people the user follows, 2 fans, and 3 a multi-select picker over followed people.
 * onInitView builds the adapter and click handlers for that type and fires the matching request.
 * Pull-to-refresh and the "refresh" Rx event fire it again. Every request goes through
 * UserApi.getMethod with this activity's handler, and handleMsg dispatches results by outcome
 * (msg.what) and by request code (msg.arg1). Types 0 and 2 share musicianInfoBeans and fouclist,
 * types 1 and 3 share list, and each response refills those lists in place before the adapter is
 * notified.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.MyFocusBean;
import com.veldelor.cloudmusic.model.MyFocusTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.ui.home.adapter.MyFoucsAdapter;
import com.veldelor.cloudmusic.ui.home.adapter.MyFoucsAdapter1;
import com.veldelor.cloudmusic.ui.home.adapter.MyFoucsAdapter3;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部
 */
public class SingerMoreActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_screen_search)
    EditText etScreenSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Created only for type 1, so it stays null on the other screens; the GET_MYFOCUS failure path
     * checks for that.
     */
    private MyFoucsAdapter adapter;
    /**
     * Rows for types 1 and 3, filled from the follow_info of the my-follow response and cleared
     * first whenever pageIndex is 1.
     */
    private List<MyFocusBean> list = new ArrayList<>();
    /**
     * Created only for type 3; its MULTI mode lets the user pick several rows, which the title's
     * right button returns to the caller.
     */
    private SelectableAdapter<MyFocusBean> mentionAdapter;
    /**
     * Created only for type 0, the only type that requests GET_MUSICIAN, so the success handler
     * can notify it without a null check.
     */
    private MyFoucsAdapter1 moreAdapter;
    /**
     * Created only for type 2, the only type that requests GET_FANSLIST.
     */
    private MyFoucsAdapter3 moreAdapter3;
    /**
     * Also holds the fans rows in type 2, because both screens parse the same FindTopBean shape.
     */
    private List<MusicianInfoBean> musicianInfoBeans = new ArrayList<>();//全部推荐
    /**
     * Filled from follow_info in both the musician and the fans responses, and handed to each
     * adapter together with the rows.
     */
    private List<Integer> fouclist = new ArrayList<>();//关注列表
    /**
     * Responses clear their lists before adding only while this is 1. Refresh resets it to 1, and
     * a failed my-follow request lowers it when it is above 1.
     */
    private int pageIndex = 1;
    private int type = 0;//0全部推荐；1我的关注；2我的粉丝；3选择关注的人
    /**
     * Row whose follow button was tapped in type 1. -1 means no removal is pending; the ADD_FOCUS
     * success handler removes that row and resets it.
     */
    private int itemIndex = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_singer_more;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra falls back to 1, the my-follow screen.
        type = getIntent().getIntExtra("type", 1);
        if (type == 0) {//全部推荐
            topTitle.setTitle("全部推荐");

            // The adapter gets both the rows and the followed IDs, and both lists are later
            // refilled in place by handleMsg.
            moreAdapter = new MyFoucsAdapter1(mContext, musicianInfoBeans, fouclist);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(moreAdapter);
            moreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.focus_tv) {
                        // The uid is sent as a string "id" to the follow endpoint; the type 0
                        // success case shows the message and reloads the list.
                        addfocus(musicianInfoBeans.get(position).getUid() + "");
                    }
                }
            });
            moreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail screen receives the tapped musician's uid under the key "id".
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", musicianInfoBeans.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                }
            });
        } else if (type == 1) {
            topTitle.setTitle("我的关注");
            adapter = new MyFoucsAdapter(mContext, list, 1);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));

            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
                int id = view.getId();
                if (id == R.id.focus_tv) {
                    // Remembering the position lets the success handler drop this row locally
                    // instead of reloading the whole list.
                    itemIndex = position;
                    addfocus(list.get(position).getFollow_id() + "");
                }
            });
            adapter.setOnItemClickListener((adapter, v, position) -> {
                // Rows without a user object open nothing.
                UserDataBean userDataBean = list.get(position).getDataUser();
                if (userDataBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", userDataBean.getId());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                }
            });
        } else if (type == 2) {
            topTitle.setTitle("我的粉丝");
            // Type 2 reuses the type 0 lists but uses MyFoucsAdapter3 and the fans endpoint.
            moreAdapter3 = new MyFoucsAdapter3(mContext, musicianInfoBeans, fouclist);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(moreAdapter3);
            moreAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.focus_tv) {
                        addfocus(musicianInfoBeans.get(position).getUid() + "");
                    }
                }
            });
            moreAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", musicianInfoBeans.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                }
            });
        } else if (type == 3) {
            // People the caller has already chosen, passed as a serializable "data" extra; the
            // cast requires the caller to have put an ArrayList.
            List<MyFocusBean> mentionList = (ArrayList<MyFocusBean>) getIntent()
                    .getSerializableExtra("data");
            topTitle.setTitle("我的关注");
            mentionAdapter = new SelectableAdapter<MyFocusBean>(mContext, list, R.layout.singer_more_item,
                    SelectableAdapter.ESelectMode.MULTI) {
                @Override
                public void setViewData(VVholder holder, MyFocusBean data, int position) {
                    // Hides the follow and VIP elements that the picker doesn't use. isVip_iv may
                    // be shown again below, based on membership.
                    holder.setVisible(false, R.id.vip_iv);
                    holder.setVisible(false, R.id.lv_tv);
                    holder.setVisible(false, R.id.isVip_iv);
                    holder.setVisible(false, R.id.isVip_tv);
                    holder.setVisible(false, R.id.focus_tv);
                    ImageView morenV = holder.getView(R.id.moren_iv);
                    boolean isContains = false;
                    // Linear scan by follow_id. Example: if mentionList holds follow_ids 5 and 9,
                    // the row with follow_id 9 gets isContains true and its selection icon is
                    // hidden.
                    for (int i = 0; i < mentionList.size(); i++) {
                        if (data.getFollow_id() == mentionList.get(i).getFollow_id()) {
                            isContains = true;
                            break;
                        }
                    }

                    LogUtil.showLog("AddMention", "isContains " + isContains);
                    // A hidden icon also blocks selection, because onClickBack only selects rows
                    // whose icon is visible.
                    morenV.setVisibility(isContains ? View.GONE : View.VISIBLE);
                    UserDataBean userDataBean = data.getDataUser();
                    if (userDataBean != null) {
                        ImageView iconIv = holder.getView(R.id.singerIcon_iv);
                        Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv,
                                R.drawable.default_header);
                        holder.setText(R.id.name_tv,
                                StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称"
                                        : userDataBean.getUsername());
                        holder.setText(R.id.fans_tv,
                                StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "粉丝：0"
                                        : ("粉丝：" + userDataBean.getFans()));
                        // The VIP icon shows only when is_member is non-null, non-empty and
                        // NumberUtil.moneyNoZero of it equals "1". Every other case hides it
                        // explicitly, since RecyclerView rebinds reused rows.
                        if (userDataBean.getIs_member() != null) {
                            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) &&
                                    NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                                holder.setVisible(true, R.id.isVip_iv);
                            } else {
                                holder.setVisible(false, R.id.isVip_iv);
                            }
                        } else {
                            holder.setVisible(false, R.id.isVip_iv);
                        }

                    }

                    LogUtil.showLog("AddMention", "isSelected(position) " + isSelected(position));
                    ImageView moren = holder.getView(R.id.moren_iv);

                    // Redrawn on every bind so the icon follows the adapter's current selection
                    // state.
                    moren.setImageResource(isSelected(position) ? R.drawable.put_yes_red : R.drawable.put_no);

                }

                @Override
                public void setListener(VVholder holder, View clickItem) {
                    // Clicks on R.id.ll are routed to onClickBack below.
                    holder.setOnclickListener(R.id.ll);
                }

                @Override
                public void onClickBack(View view, int position, VVholder holder) {
                    LogUtil.showLog("AddMention", "position=" + position);
                    // People already passed in via mentionList can't be selected again.
                    if (holder.getView(R.id.moren_iv).getVisibility() == View.VISIBLE) {
                        doSelect(list.get(position));
                    }
                }
            };
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            recycler.setAdapter(mentionAdapter);

            topTitle.setRightText("确定");
            topTitle.setRightSize(14);
            // Sets the right-hand view's width and height to WRAP_CONTENT, so it sizes to its text
            // rather than to its layout size.
            RelativeLayout.LayoutParams ls1 = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();//取控件当前的布局参数
            ls1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            ls1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            topTitle.iv_right.setLayoutParams(ls1);
            // The lambda's local list shadows the field. An empty selection does nothing and the
            // screen stays open; otherwise the chosen rows go back under "data" with result code
            // 100.
            topTitle.setRightBtnListener(() -> {
                List<MyFocusBean> list = mentionAdapter.getSelectedList();
                // putExtra needs a Serializable list, so this cast requires getSelectedList to
                // return an ArrayList.
                ArrayList<MyFocusBean> lists = (ArrayList<MyFocusBean>) list;
                if (lists.size() > 0) {
                    Intent intent = getIntent();

                    intent.putExtra("data", lists);
                    setResult(100, intent);
                    finish();
                }
            });
        }

        // Title setup shared by all four types.
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(() -> {
            // Hides the soft keyboard before the screen closes.
            hintKbTwo();
            finish();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to the first page so the response branch clears old rows before adding new
                // ones.
                pageIndex = 1;
                // Each type reloads from its own endpoint; type 3 uses the same my-follow request
                // as type 1.
                switch (type) {
                    case 0:
                        getMusician();
                        break;
                    case 1:
                        getData();
                        break;
                    case 2:
                        getfans();
                        break;
                    case 3:
                        getData();
                        break;
                }

            }
        });
        // Only pull-to-refresh is enabled, so every load is a first-page load.
        refreshLayout.setEnableLoadMore(false);
        // Initial load for the chosen screen.
        switch (type) {
            case 0:
                getMusician();
                break;
            case 1:
                getData();
                break;
            case 2:
                getfans();
                break;
            case 3:
                getData();
                break;
        }
        // Reloads types 0 to 2 when another screen posts "refresh"; type 3 has no case here.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                switch (type) {
                    case 0:
                        getMusician();
                        break;
                    case 1:
                        getData();
                        break;
                    case 2:
                        getfans();
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // SingerMoreActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void getData() {
        // The request code is passed twice and there are no parameters. Types 1 and 3 share this
        // call, and handleMsg picks the adapter from the type field.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MYFOCUS, HandlerCode.GET_MYFOCUS, null, "http://server.example/api/home/myFollow",
                (BaseActivity) mContext);
    }

    private void getMusician() {
        Map<String, Object> map = new HashMap<>();
        // A logged-out user gets "no_check" set to false; a logged-in user sends an empty map.
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MUSICIAN, HandlerCode.GET_MUSICIAN, map, "http://server.example/api/more/musician",
                (BaseActivity) mContext);
    }

    private void getfans() {
        // The reply is parsed like the musician reply, but its rows come from getInfo.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_FANSLIST, HandlerCode.GET_FANSLIST, null, "http://server.example/api/musician/listOp",
                (BaseActivity) mContext);
    }

    private void addfocus(String musician) {
        // The progress indicator is hidden in both the FAIL and the SUCCESS branches of handleMsg.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        // The same endpoint serves all screens; type 1 treats success as an unfollow and types 0
        // and 2 reload.
        map.put("id", musician);
        UserApi.getMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "http://server.example/api/home/follow",
                (BaseActivity) mContext);
    }

    @OnClick(R.id.et_screen_search)
    public void onViewClicked() {
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what carries the outcome and msg.arg1 carries the HandlerCode given to
        // UserApi.getMethod.
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                // Runs for every failure, including list loads that never showed the indicator.
                hideProgress();
                switch (msg.arg1) {
                    case HandlerCode.ADD_FOCUS:
                        // Unlike the GET_MYFOCUS case, this casts msg.obj to NewsResponse without
                        // a null check or catch.
                        NewsResponse newsResponse2 = (NewsResponse) msg.obj;
                        showMessage(newsResponse2.getMsg());
                        break;
                    case HandlerCode.GET_MYFOCUS:
                        if (msg.obj != null) {
                            try {
                                NewsResponse newsResponse3 = (NewsResponse) msg.obj;
                                showMessage(newsResponse3.getMsg());
                            } catch (Exception e) {
                            }
                        }
                        // Stops the refresh spinner. Stepping pageIndex back makes a retry request
                        // the same page again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case HandlerCode.GET_MUSICIAN:
                    // These failures only stop the indicators and leave the current rows on
                    // screen.
                    case HandlerCode.GET_FANSLIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        break;
                }
                break;
            case HandlerCode.SUCCESS://请求成功
                hideProgress();
                // Cast once here and shared by all success cases below.
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.ADD_FOCUS:
                        // The outcome is handled per screen. Type 3 has no case because its rows
                        // hide the follow button.
                        switch (type) {
                            case 0:
                                showMessage(newsResponse.getMsg());
                                getMusician();
                                mRxManager.post("resrsh", "cg");
                                break;
                            case 1:
                                showMessage("取消关注成功");
                                // The bounds guard prevents a bad removal. Example: with itemIndex
                                // 3 and only 3 rows, nothing is removed and itemIndex is still
                                // reset.
                                if (itemIndex > -1 && list.size() > itemIndex) {
                                    list.remove(itemIndex);
                                    adapter.notifyDataSetChanged();
                                }
                                itemIndex = -1;
                                break;
                            case 2:
                                showMessage(newsResponse.getMsg());
                                getfans();
                                break;
                        }
                        break;
                    case HandlerCode.GET_MYFOCUS:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // This local named type shadows the int field, which is why the screen
                        // checks below use this.type.
                        Type type = new TypeToken<MyFocusTopBean<MyFocusBean>>() {
                        }.getType();
                        // The TypeToken keeps the generic element type, so follow_info comes back
                        // as MyFocusBean objects and not raw maps.
                        MyFocusTopBean<MyFocusBean> bean = (MyFocusTopBean<MyFocusBean>) GsonUtil.map2BeanType
                                ((Map<String, Object>) newsResponse.getDataObject(), type);
                        // Page 1 replaces the rows; any later page would append to them.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getFollow_info() != null && bean.getFollow_info().size() > 0) {
                            list.addAll(bean.getFollow_info());
                        }
                        // One response feeds whichever adapter this screen created.
                        if (this.type == 1) {
                            adapter.notifyDataSetChanged();
                        } else if (this.type == 3) {
                            mentionAdapter.update(list);
                        }
                        // Shows the empty-state layout instead of the list when no rows arrived.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case HandlerCode.GET_MUSICIAN:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // musician_info supplies the rows and follow_info supplies the followed
                        // IDs that the adapter receives.
                        FindTopBean findTopBean = GsonUtil.map2Bean((Map<String, Object>) newsResponse
                                .getDataObject(), FindTopBean.class);
                        // Both lists are cleared together so rows and followed IDs stay from the
                        // same response.
                        if (pageIndex == 1) {
                            musicianInfoBeans.clear();
                            fouclist.clear();
                        }
                        if (findTopBean.getMusician_info() != null && findTopBean.getMusician_info().size() > 0) {
                            musicianInfoBeans.addAll(findTopBean.getMusician_info());
                        }
                        if (findTopBean.getFollow_info() != null && findTopBean.getFollow_info().size() > 0) {
                            fouclist.addAll(findTopBean.getFollow_info());
                        }
                        // moreAdapter exists here because only type 0 calls getMusician.
                        moreAdapter.notifyDataSetChanged();
                        if (musicianInfoBeans != null && musicianInfoBeans.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case HandlerCode.GET_FANSLIST:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        FindTopBean findTopBean1 = GsonUtil.map2Bean((Map<String, Object>) newsResponse
                                .getDataObject(), FindTopBean.class);
                        if (pageIndex == 1) {
                            musicianInfoBeans.clear();
                            fouclist.clear();
                        }
                        // Fans arrive under getInfo rather than getMusician_info, while
                        // follow_info is read the same way as before.
                        if (findTopBean1.getInfo() != null && findTopBean1.getInfo().size() > 0) {
                            musicianInfoBeans.addAll(findTopBean1.getInfo());
                        }
                        if (findTopBean1.getFollow_info() != null && findTopBean1.getFollow_info().size() > 0) {
                            fouclist.addAll(findTopBean1.getFollow_info());
                        }
                        // moreAdapter3 exists here because only type 2 calls getfans.
                        moreAdapter3.notifyDataSetChanged();
                        if (musicianInfoBeans != null && musicianInfoBeans.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }

                break;
        }
    }
}
