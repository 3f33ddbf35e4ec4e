package com.veldelor.cloudmusic.ui.good.adpter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adapter over GoodsBean rows using the good_item layout.
 */
public class GoodListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> mList;
    private int displayWidth;
    private int radius;
    /**
     * The cast applies to density before the multiply. A density of 2.75 becomes 2, so margins is
     * 6 px.
     */
    private int margins = (int) Resources.getSystem().getDisplayMetrics().density * 3;

    public GoodListAdapter(Context context, List<GoodsBean> mList) {
        super(R.layout.good_item, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean model) {
        ImageView imageView = helper.getView(R.id.item_good_img);
    }
}
