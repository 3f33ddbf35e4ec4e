/*
 * Shows a grid of goods items whose title, column count and adapter depend on the "jumpType" int
 * extra from the launching intent. onInitView fills the list with eight default GoodsBean items.
 * It then picks either a two-column grid with ShopGoodsAdapter or a three-column grid with
 * GoodRecommendDynamicAdapter. The title bar's left button calls hintKbTwo and then finishes the
 * activity.
 */
package com.veldelor.cloudmusic.ui.good;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.ShopGoodsAdapter;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.ui.good.adpter.GoodRecommendDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodRecommendActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    /**
     * Read from the intent in onInitView, and 0 when the extra is absent.
     */
    private int jumpType;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_recommend;
    }


    /**
     * Whichever adapter is built receives this same list instance.
     */
    private List<GoodsBean> list = new ArrayList<>();


    private ShopGoodsAdapter mGoodAdapter;
    private GoodRecommendDynamicAdapter dynamicAdapter;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // A missing extra gives 0, which selects the related-recommendations branch.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        // The cast requires mContext to be a BaseActivity; otherwise it throws ClassCastException.
        topTitle.setBgColor(2,(BaseActivity) mContext);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Eight entries give four rows in the two-column grid and three rows in the three-column
        // grid, the last row holding two cells.
        for (int i = 0; i < 8; i++) {
            list.add(new GoodsBean());
        }
        // A jumpType other than 0, 1 or 2 matches no case, so no title is set and the recycler
        // gets no adapter or layout manager.
        switch (jumpType) {
            case 0:
                topTitle.setTitle("相关推荐");
                recycler.setBackgroundColor(getResources().getColor(R.color.bg));
                mGoodAdapter = new ShopGoodsAdapter(mContext, list);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler.setAdapter(mGoodAdapter);
                break;
            // Cases 1 and 2 build the same adapter and grid; only the title differs ("Related
            // updates" or "Real photos").
            case 1:
                topTitle.setTitle("相关动态");
                dynamicAdapter = new GoodRecommendDynamicAdapter(mContext, list, 0);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                recycler.setAdapter(dynamicAdapter);
                break;
            case 2:
                topTitle.setTitle("实拍图片");
                dynamicAdapter = new GoodRecommendDynamicAdapter(mContext, list, 0);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                recycler.setAdapter(dynamicAdapter);
                break;

        }
    }
}
