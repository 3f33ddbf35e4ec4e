/*
 * Binds GoodsBean rows using the good_item layout and keeps the context and list it was built
 * with. The margin field is sized once from the system display density when the adapter is
 * created. Each bind looks up the row's item_good_img view.
 */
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

public class GoodListAdapter extends MyBaseQuickAdapter<GoodsBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<GoodsBean> mList;
    private int displayWidth;
    private int radius;
    /**
     * The cast applies to the product, so a density of 2.75 gives (int) 8.25 = 8 px.
     */
    private int margins = (int) (Resources.getSystem().getDisplayMetrics().density * 3);

    public GoodListAdapter(Context context, List<GoodsBean> mList) {
        super(R.layout.good_item, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean model) {
        // The holder caches views by id, so repeated binds of a recycled row reuse the same
        // lookup.
        ImageView imageView = helper.getView(R.id.item_good_img);
    }
}
