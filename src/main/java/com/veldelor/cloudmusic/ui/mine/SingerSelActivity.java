/*
 * Shows one of two server-backed lists, chosen by the integer "type" extra. With 0 it is a
 * pageable, searchable singer picker: tapping a row posts the chosen AdRankBean on the "selsinger"
 * bus topic and closes the screen. With 1 it is a musician ranking whose rows open
 * SingerDetailActivity. getData and getMusican send requests through UserApi with the activity's
 * handler, and the replies come back into handleMsg as SUCCESS or FAIL with the request code in
 * arg1. Local search copies matches from list into searlsit and posts message 123 or 234, so every
 * adapter swap happens in handleMsg.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.veldelor.cloudmusic.model.AdManagerBean;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.FindTopBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.home.adapter.MyFoucsAdapter2;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingerSelActivity extends BaseActivity {

    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;
    View listNoDataLay;
    RelativeLayout backBtn;
    EditText etScreenSearch;
    TextView btnSearch;
    LinearLayout searchLl;

    /**
     * Adapter for mode 0 only; in mode 1 it is never built and adapterRank is used instead.
     */
    private SelectableAdapter<AdRankBean> singeAdapter;
    /**
     * Reply unpacked by handleMsg, read right after the cast for its message or payload.
     */
    NewsResponse<String> result;
    /**
     * All singers loaded so far in mode 0; the search filter reads from it and never changes it.
     */
    private List<AdRankBean> list = new ArrayList<>();
    /**
     * 1-based page to request next: pull-to-refresh resets it to 1, load-more increments it, and a
     * failed later page steps it back.
     */
    private int pageIndex = 1;
    private int jumpType = 0;
    private MyFoucsAdapter2 adapterRank;
    /**
     * Ranking entries for mode 1, backing adapterRank and read by its row click handler.
     */
    private List<MusicianInfoBean> list1 = new ArrayList<>();
    /**
     * Filtered subset of list shown while a search is active; each search clears and rebuilds it.
     */
    private List<AdRankBean> searlsit = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through SingerSelActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra defaults to 0, so a caller that passes nothing gets the singer picker;
        // any value other than 0 or 1 builds no adapter and sends no request.
        jumpType = getIntent().getIntExtra("type", 0);
        if (jumpType == 0) {
            searchLl.setVisibility(View.VISIBLE);
            topTitle.setTitle("歌手选择");
            // Single-selection mode; each row hides the star and fan-count views, shows the
            // username or a placeholder when it is empty, and loads a circular avatar that falls
            // back to default_header.
            singeAdapter = new SelectableAdapter<AdRankBean>(mContext, list, R.layout.singer_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
                @Override
                public void setViewData(VVholder holder, AdRankBean model, int position) {
                    holder.setVisible(false, R.id.star_iv);
                    holder.setVisible(false, R.id.fans_tv);
                    ImageView singerIcon_iv = holder.getView(R.id.singerIcon_iv);
                    holder.setText(R.id.name_tv, StringUtil.isNullOrEmpty(model.getUsername()) ? "暂无昵称" : model.getUsername());
                    Glides.getInstance().loadCircle(mContext, model.getAvatar(), singerIcon_iv, R.drawable.default_header);
                }

                @Override
                public void setListener(VVholder holder, View v) {
                    // Only taps on singer_ll reach onClickBack.
                    holder.setOnclickListener(R.id.singer_ll);
                }

                @Override
                public void onClickBack(View v, int position, VVholder holder) {
                    // The choice goes to whoever subscribed to "selsinger" on the shared bus, and
                    // the screen then closes.
                    mRxManager.post("selsinger", getItem(position));
                    finish();
                }
            };
            reclyView.setLayoutManager(new LinearLayoutManager(mContext));
            reclyView.setAdapter(singeAdapter);
        } else if (jumpType == 1) {
            searchLl.setVisibility(View.GONE);
            topTitle.setTitle("音乐人排行");
            adapterRank = new MyFoucsAdapter2(mContext, list1);
            reclyView.setLayoutManager(new LinearLayoutManager(mContext));
            reclyView.setAdapter(adapterRank);
            // A row tap passes that musician's id under the key "id" to SingerDetailActivity.
            adapterRank.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", list1.get(position).getId());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                }
            });
            // The ranking comes in one unpaged request, so load-more is turned off; this also
            // keeps the load-more listener, which only calls getData, from firing in this mode.
            refreshLayout.setEnableLoadMore(false);
        }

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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the success path clear the old items before adding
                // the new page.
                pageIndex = 1;
                switch (jumpType) {
                    case 0:
                        getData();
                        break;
                    case 1:
                        getMusican();
                        break;
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request so getData asks for the next page; if that page
                // fails, handleMsg steps it back. Example: with pages 1 and 2 loaded, a failed
                // page 3 leaves pageIndex at 2.
                pageIndex++;
                getData();
            }
        });


        // Initial load for the chosen mode.
        switch (jumpType) {
            case 0:
                getData();
                break;
            case 1:
                getMusican();
                break;
        }

        etScreenSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query keeps each username that contains it as a case-sensitive
                // substring and skips null names; for example "an" matches "Jan" but not "AN".
                // Clearing the box posts 234, which brings back the full list.
                if (s.length() > 0) {
                    searlsit.clear();
                    for (int i = 0; i < list.size(); i++) {
                        String username = list.get(i).getUsername();
                        if (username != null && username.contains(etScreenSearch.getText().toString())) {
                            searlsit.add(list.get(i));
                        }
                    }
                    handler.sendEmptyMessage(123);
                } else {
                    handler.sendEmptyMessage(234);
                }
            }
        });

    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Codes 123 and 234 come only from the search paths and act on singeAdapter; FAIL and
        // SUCCESS carry a NewsResponse in obj and the request code in arg1.
        switch (msg.what) {
            case 123:
                singeAdapter.update(searlsit);
                break;
            case 234:
                singeAdapter.update(list);
                break;
            case HandlerCode.FAIL:
                hideProgress();
                showMessage((result = (NewsResponse) msg.obj).getMsg());
                // On this path the lists are left untouched and visibility is recomputed, so
                // pages already loaded stay on screen. A failed later page steps pageIndex back.
                switch (msg.arg1) {
                    case HandlerCode.GET_SEL_SINGER:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (list != null && list.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The ranking failure path ends only the refresh, since load-more is off in
                    // this mode.
                    case HandlerCode.GET_MUSICAN_RANK:
                        refreshLayout.finishRefresh();
                        if (list1 != null && list1.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;

            case HandlerCode.SUCCESS:
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_SEL_SINGER:
                        // The payload arrives as a generic map and is converted to AdManagerBean,
                        // whose info list is one page of singers.
                        AdManagerBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), AdManagerBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Page 1 replaces the contents and later pages append. Example: 20 items
                        // from page 1 plus 20 from page 2 give 40, and a later refresh keeps only
                        // the new page 1.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                            list.addAll(bean.getInfo());
                        }
                        // Showing the full list here also drops any active search filter, because
                        // searlsit is not applied again.
                        singeAdapter.update(list);
                        if (list != null && list.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case HandlerCode.GET_MUSICAN_RANK:
                        // Same merge as the singer path, but into list1 from a FindTopBean
                        // payload.
                        FindTopBean bean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), FindTopBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (pageIndex == 1) {
                            list1.clear();
                        }
                        if (bean1.getInfo() != null && bean1.getInfo().size() > 0) {
                            list1.addAll(bean1.getInfo());
                        }
                        adapterRank.notifyDataSetChanged();
                        if (list1 != null && list1.size() > 0) {
                            reclyView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            reclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }

    }


    /**
     * Requests the current page with up to 1000 entries; GET_SEL_SINGER comes back as arg1 in
     * handleMsg.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("limit", 1000);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_SEL_SINGER, HandlerCode.GET_SEL_SINGER, map, "http://app.example/api/advert/songList", (BaseActivity) mContext);

    }

    /**
     * Sends no parameters; the reply reaches handleMsg under GET_MUSICAN_RANK.
     */
    private void getMusican() {
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MUSICAN_RANK, HandlerCode.GET_MUSICAN_RANK, null, "http://app.example/api/discover/musicianRank", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        // Both modes share this layout; mode 1 hides the search bar inside it.
        return R.layout.activity_put_on_rank;
    }


    /**
     * Runs the same filter as the text watcher when the search button is tapped, but an empty box
     * shows a message instead of restoring the full list.
     */
    public void onViewClicked() {
        String editText = etScreenSearch.getText().toString();
        if (!StringUtil.isNullOrEmpty(editText)) {
            searlsit.clear();
            for (int i = 0; i < list.size(); i++) {
                String username = list.get(i).getUsername();
                if (username != null && username.contains(editText)) {
                    searlsit.add(list.get(i));
                }
            }
            handler.sendEmptyMessage(123);
        }else {
            showMessage("搜索内容不能为空");
        }
    }
}
