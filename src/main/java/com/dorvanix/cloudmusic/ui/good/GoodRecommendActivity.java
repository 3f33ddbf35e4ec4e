/*
 * Shows a grid for one of three related-content modes, chosen by the "jumpType" intent extra. Mode
 * 0 lists goods in two columns with ShopGoodsAdapter. Modes 1 and 2 both use
 * GoodRecommendDynamicAdapter in three columns and differ only in title. The shared list gets
 * eight default GoodsBean items before an adapter is attached, and the back button hides the
 * keyboard and closes the screen.
 */
package com.dorvanix.cloudmusic.ui.good;

import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.ShopGoodsAdapter;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.GoodsBean;
import com.dorvanix.cloudmusic.ui.good.adpter.GoodRecommendDynamicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodRecommendActivity extends BaseActivity {
    private List<GoodsBean> list = new ArrayList<>();
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    MyTitleView topTitle;
    private GoodRecommendDynamicAdapter dynamicAdapter;
    private ShopGoodsAdapter mGoodAdapter;
    //跳转类型 0：相关推荐，1：相关动态，2：实拍图片
    private int jumpType;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_recommend;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra defaults to 0, so the screen opens in the related-recommendations mode.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        topTitle.setBgColor(2, (BaseActivity) mContext);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Adds eight default-constructed GoodsBean items, so the grid shows eight cells: four rows
        // of two in mode 0, or rows of 3, 3 and 2 in modes 1 and 2.
        for (int x = 0; x < 8; x++) {
            list.add(new GoodsBean());
        }

        // A jumpType other than 0, 1 or 2 matches no case. The list is then left with no title,
        // layout manager or adapter.
        switch (jumpType) {
            //相关推荐
            case 0:
                topTitle.setTitle("相关推荐");
                // Only mode 0 changes the list background, to R.color.bg.
                recycler.setBackgroundColor(getResources().getColor(R.color.bg));
                mGoodAdapter = new ShopGoodsAdapter(mContext, list);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                recycler.setAdapter(mGoodAdapter);
                break;
            //相关动态
            case 1:
                topTitle.setTitle("相关动态");
                dynamicAdapter = new GoodRecommendDynamicAdapter(mContext, list, 0);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                recycler.setAdapter(dynamicAdapter);
                break;
            //实拍图片
            case 2:
                topTitle.setTitle("实拍图片");
                dynamicAdapter = new GoodRecommendDynamicAdapter(mContext, list, 0);
                recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                recycler.setAdapter(dynamicAdapter);
                break;
        }

    }
}
