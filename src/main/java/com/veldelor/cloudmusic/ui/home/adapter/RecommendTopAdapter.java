/*
 * Binds the top shortcut entries, each an icon from a drawable resource with a caption taken from
 * the item's path. The constructor's type sets the icon size and caption colour: type 1 gets 46dp
 * icons with dark grey text, and type 2 gets 28dp icons with black text. The layout params are
 * changed in place and written back so the new size takes effect.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.ImageBean;

import java.io.Serializable;
import java.util.List;

public class RecommendTopAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<ImageBean> mList;
    private int type;

    public RecommendTopAdapter(Context context, List<ImageBean> data, int type) {
        super(R.layout.recommend_top_item, data);
        mContext = context;
        mList = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        TextView title = holder.getView(R.id.title_tv);
        ImageView goodImages = holder.getView(R.id.item_good_img);
        ViewGroup.LayoutParams lp = goodImages.getLayoutParams();
        // Other types skip both cases, so the icon keeps its current size and the text keeps its
        // current colour.
        switch (type) {
            case 1:
                lp.width = lp.height = ScreenUtil.dp2px(mContext, 46);
                title.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                break;
            case 2:
                lp.width = ScreenUtil.dp2px(mContext, 28);
                lp.height = ScreenUtil.dp2px(mContext, 28);
                title.setTextColor(mContext.getResources().getColor(R.color.txt_000000));

                break;
        }
        goodImages.setLayoutParams(lp);
        // getDrawable is used as a resource id, so each item must carry a valid drawable resource.
        goodImages.setImageResource(item.getDrawable());
        title.setText(StringUtil.isNullOrEmpty(item.getPath()) ? "" : item.getPath());


    }


}
