/*
 * Lays out a three-column grid of square image cells. Each cell is either an add tile showing a
 * drawable or a loaded picture with a delete button. Clicks on the add and delete views reach the
 * adapter's child-click listener.
 */
package com.veldelor.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.ImageBean;

import java.io.Serializable;
import java.util.List;

public class ImageViewGridViewAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int margins;
    private Handler handler;
    private int displayWidth;

    public ImageViewGridViewAdapter(Context conteext, List<ImageBean> dataBeans, int w) {
        super(R.layout.image_item, dataBeans);
        mContext = conteext;
        // 24dp is taken off the given width before it is split into three. For example, w = 1080
        // px at density 3 gives 1080 − 72 = 1008, which makes square cells of 336 px.
        displayWidth = w - ScreenUtil.dp2px(conteext, 24);
        // A 3dp gap is used as the right and bottom margin between cells.
        margins = ScreenUtil.dp2px(mContext, 3);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        holder.addOnClickListener(R.id.iv_del);
        holder.addOnClickListener(R.id.iv_image_add);
        ImageView iv = holder.getView(R.id.iv_image);
        FrameLayout imgLayout = holder.getView(R.id.flaImage);
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) imgLayout.getLayoutParams();
        // Cell size is set again on every bind, so it stays correct whatever layout params the
        // recycled view held.
        imgParams.height = imgParams.width = displayWidth / 3;
        // The last cell of each row of three drops the right margin; every other position keeps both
        // the right and the bottom margin.
        if (holder.getLayoutPosition() % 3 == 2) {
            imgParams.setMargins(0, 0, 0, margins);
        } else {
            imgParams.setMargins(0, 0, margins, margins);
        }
        imgLayout.setLayoutParams(imgParams);

        // For an item whose isLocation flag is set, the add tile is shown with the item's drawable
        // and both the picture and delete button are hidden. Other items load their path into the
        // picture with a placeholder and show the delete button.
        if (item.isLocation()) {
            holder.setGone(R.id.iv_image_add, true);
            holder.setGone(R.id.iv_del, false);
            holder.setImageResource(R.id.iv_image_add, item.getDrawable());
            iv.setVisibility(View.GONE);
        } else {
            holder.setGone(R.id.iv_image_add, false);
            holder.setGone(R.id.iv_del, true);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.getInstance().load(mContext, item.getPath(),iv, R.drawable.default_1_1);

            iv.setVisibility(View.VISIBLE);
        }

    }

}
