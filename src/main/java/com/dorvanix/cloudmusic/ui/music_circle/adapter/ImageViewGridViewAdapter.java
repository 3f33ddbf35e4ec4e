/*
 * Lays out a three-column grid of square image cells and fills each cell in one of two ways. A
 * local entry shows its drawable in iv_image_add and hides the delete button. Any other entry
 * loads its path into iv_image and shows iv_del. Taps on iv_del and iv_image_add go to the
 * adapter's child-click listener, which lets the host handle adding and deleting.
 */
package com.dorvanix.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.ImageBean;

import java.io.Serializable;
import java.util.List;

public class ImageViewGridViewAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private int margins;
    private Handler handler;

    public ImageViewGridViewAdapter(Context mContext, List<ImageBean> list, int displayWidth) {
        super(R.layout.image_item,list);
        this.mContext = mContext;
        // The grid width is the given width minus 24dp. For example, if 24dp converts to 72px, a
        // width of 1080 leaves 1008, so each cell is 336px square.
        this.displayWidth = displayWidth - ScreenUtil.dp2px(mContext, 24);
        this.margins = ScreenUtil.dp2px(this.mContext, 3);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean imageBean) {
        holder.addOnClickListener(R.id.iv_del);
        holder.addOnClickListener(R.id.iv_image_add);
        ImageView iv_image = holder.getView(R.id.iv_image);
        FrameLayout flaImage = holder.getView(R.id.flaImage);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) flaImage.getLayoutParams();
        // Width and height are set to the same value, so every cell is square whatever the layout
        // file says.
        params.height = params.width = displayWidth / 3;
        // The last cell of each row of three drops the right margin. Every other cell gets a 3dp
        // right gap and a 3dp bottom gap.
        if (holder.getLayoutPosition() % 3 == 2) {
            params.setMargins(0, 0, 0, margins);
        } else {
            params.setMargins(0, 0, margins, margins);
        }
        // The changed params must be set back on the view, or the new size and margins are not
        // applied.
        flaImage.setLayoutParams(params);
        if (imageBean.isLocation()) {
            holder.setGone(R.id.iv_image_add,true);
            holder.setGone(R.id.iv_del,false);
            holder.setImageResource(R.id.iv_image_add,imageBean.getDrawable());
            iv_image.setVisibility(View.GONE);
        } else {
            holder.setGone(R.id.iv_image_add,false);
            holder.setGone(R.id.iv_del,true);
            // CENTER_CROP fills the square cell and cuts off whatever overflows, so images of any
            // aspect ratio fit.
            iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.getInstance().load(mContext, imageBean.getPath(), iv_image,R.drawable.default_1_1);
            iv_image.setVisibility(View.VISIBLE);
        }
    }
}
