package com.veldelor.cloudmusic.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;
    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); //获取view 在adapter中的位置。
        int column = position % spanCount; //获取view 所在的列

        if (includeEdge) {
            // With spanCount 3 and horizontalSpacing 30, columns get left/right of 30/10, 20/20 and
            // 10/30, so the outer edges and each inner gap are all 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount; //列左边距减去每列占用的左边距
            outRect.right = (column + 1) * horizontalSpacing / spanCount; //列右边距减去每列占用的右边距

            if (position < spanCount) { //顶部第一排单独设置
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; //item之间的y轴距离
        } else {
            // With spanCount 3 and horizontalSpacing 30, columns get 0/20, 10/10 and 20/0, so inner
            // gaps are 30 and the outer edges are 0.
            outRect.left = horizontalSpacing * column / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount; //int的算术计算会有误差，所以会发现列局并不平整。
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }

    }
}
