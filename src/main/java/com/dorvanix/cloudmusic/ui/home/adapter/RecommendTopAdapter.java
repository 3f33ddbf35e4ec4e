/*
 * Renders ImageBean entries as an icon with a caption. The icon is a local drawable resource and
 * the caption is the bean's path string, with icon size and text colour chosen by a type fixed at
 * construction.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.ImageBean;

import java.io.Serializable;
import java.util.List;

public class RecommendTopAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<ImageBean> mList;
    private int type;

    public RecommendTopAdapter(Context mContext, List<ImageBean> mList,int type) {
        super(R.layout.recommend_top_item, mList);
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageBean itm) {
        TextView titleTv = baseViewHolder.getView(R.id.title_tv);
        ImageView itemImg=baseViewHolder.getView(R.id.item_good_img);
        // The view's existing params object is edited in place and then set back on the view,
        // which requests a new layout so the size change takes effect.
        ViewGroup.LayoutParams  layoutParams =itemImg.getLayoutParams();

        // Type 1 gives a 46dp square, and type 2 gives a 28dp square with a different text colour.
        // Any other type keeps the layout's own size and colour.
        switch (type){
            case 1:
                layoutParams.height=layoutParams.width= ScreenUtil.dp2px(mContext,46);
                titleTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));

                break;
            case 2:
                layoutParams.height=ScreenUtil.dp2px(mContext,28);
                layoutParams.width= ScreenUtil.dp2px(mContext,28);
                titleTv.setTextColor(mContext.getResources().getColor(R.color.txt_000000));
                break;
        }
        itemImg.setLayoutParams(layoutParams);
        itemImg.setImageResource(itm.getDrawable());
        // A null or empty path gives an empty caption rather than null text.
        titleTv.setText(!StringUtil.isNullOrEmpty(itm.getPath())?itm.getPath():"");
    }
}
