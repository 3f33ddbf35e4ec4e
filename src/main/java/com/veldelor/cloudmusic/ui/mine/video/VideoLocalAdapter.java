/*
 * Renders each local video as a square grid cell. The cell side is derived from the screen width,
 * the duration is formatted from milliseconds, and the thumbnail is loaded from `thumbPath` as a
 * file URI.
 */
package com.veldelor.cloudmusic.ui.mine.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.VideoLocalBean;
import com.veldelor.cloudmusic.utils.DataFormatUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class VideoLocalAdapter extends MyBaseQuickAdapter<VideoLocalBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int displayWidth;
    private int margins;
    private Handler handler;

    public VideoLocalAdapter(Context context, List<VideoLocalBean> list, int displayWidth) {
        super(R.layout.video_local_item, list);
        mContext = context;
        this.displayWidth = displayWidth;
        // Half a dp is converted to pixels once here and then reused for both the cell size and
        // its margins.
        margins = ScreenUtil.dp2px(mContext, 0.5);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLocalBean item) {
        TextView videoDuration = helper.getView(R.id.video_duration);
        ImageView imageView = helper.getView(R.id.image_view);
        FrameLayout videoLocalLay = helper.getView(R.id.video_local_lay);
        LinearLayout playBtn = helper.getView(R.id.video_play_btn);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoLocalLay.getLayoutParams();
        // Integer math is used throughout. For example, with `displayWidth` of 1080 and `margins`
        // of 1 px, the side is 1080/3 - 5 = 355 px.
        layoutParams.width = layoutParams.height = (displayWidth / 3) - margins * 5;
        // Positions 0 to 2 get a doubled top margin. Later positions get the same margin on all
        // sides.
        if (helper.getLayoutPosition() > 2)
            layoutParams.setMargins(margins, margins, margins, margins);
        else
            layoutParams.setMargins(margins, 2 * margins, margins, margins);
        // The edited params must be set back on the view for the new size and margins to take
        // effect.
        videoLocalLay.setLayoutParams(layoutParams);
        File file = new File(item.getThumbPath());
        // The division truncates to whole seconds. For example, 65999 ms becomes 65 before it is
        // formatted.
        videoDuration.setText(DataFormatUtil.convertSecondsToTime(item.getDuration() / 1000));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glides.getInstance().load(mContext, Uri.fromFile(file), imageView, Color.parseColor("#505050"));
        // Visibility is set on every bind because holders are recycled, and without this a cell
        // could keep the state left by an earlier item.
        playBtn.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        videoDuration.setVisibility(View.VISIBLE);
    }
}
