/*
 * Binds one row of a singer ranking list, showing the rank number, the support value label, the
 * user's name and a circular avatar, taking the user from the row's bean and falling back to
 * defaults when it is missing.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.SingerRankBean;
import com.veldelor.cloudmusic.model.UserDataBean;

import java.io.Serializable;
import java.util.List;

public class SingerRankAdapter extends MyBaseQuickAdapter<SingerRankBean, BaseViewHolder> implements Serializable {


    private Context mContext;
    private int mType;
    private List<SingerRankBean> list;
    private int displayWidth;
    private int margins;
    private int radius;

    public SingerRankAdapter(Context context, List<SingerRankBean> data) {
        super(R.layout.singer_rank_item, data);
        mContext = context;
        list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, SingerRankBean item) {

        UserDataBean bean = item.getDataUser();
        // The displayed rank is the row position plus 4, so the first row shows "4" and the tenth
        // shows "13".
        helper.setText(R.id.num_tv, "" + (helper.getPosition() + 4));
        ImageView icon = helper.getView(R.id.singerIcon_iv);
        // A null or empty total keeps the label and shows "0" instead of a blank.
        helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(item.getTotal()) ? "助力值：" + item.getTotal() : "助力值：" + "0");
        // A row without a user shows the default avatar and name.
        if (bean != null) {
            // The default header drawable is passed as the placeholder, so a missing avatar URL
            // still shows an image.
            Glides.getInstance().loadCircle(mContext, bean.getAvatar(), icon, R.drawable.default_header);
            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(bean.getUsername()) ? bean.getUsername() : "暂无昵称");

        } else {
            // Both branches set the avatar and the name, so a recycled row never keeps the
            // previous user's data.
            Glides.getInstance().loadCircle(mContext, null, icon, R.drawable.default_header);
            helper.setText(R.id.title_tv, "暂无昵称");
        }

    }
}
