/*
 * Shows a vertical list of RecordBean rows under a title bar whose back button hides the keyboard
 * and closes the screen. At init the list is filled with ten default RecordBean entries and handed
 * to RecordAdapter. Pull-to-refresh sets pageIndex back to 1, and load-more adds one to it. View
 * fields are filled by RecordActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.RecordBean;
import com.veldelor.cloudmusic.ui.mine.adapter.RecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {


    MyTitleView topTitle;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    RecyclerView reclyView;
    SmartRefreshLayout refreshLayout;

    private List<RecordBean> list = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * Page counter starting at 1: a refresh resets it, and each load-more adds one, so two
     * load-mores after a refresh give 3.
     */
    private int pageIndex=1;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("获奖记录");
        topTitle.setBgColor(2, RecordActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);//返回按钮是否可见
        topTitle.setLeftBackGround(R.drawable.back_black);//返回图标
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Clearing first means the list holds exactly the ten entries below whenever init runs.
        list.clear();
        // Ten default-constructed RecordBean rows, so the adapter draws ten rows.
        for (int i = 0; i < 10; i++) {
            list.add(new RecordBean());
        }
        adapter = new RecordAdapter(mContext, list);
        reclyView.setLayoutManager(new LinearLayoutManager(mContext));
        reclyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The refresh handler changes nothing but the page counter.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topTitle, reclyView, refreshLayout and the empty-state views through
        // RecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
