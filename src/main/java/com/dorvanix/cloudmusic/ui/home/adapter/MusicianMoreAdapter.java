/*
 * Binds a musician row with a follow button, circular avatar, nickname and fans count. The
 * button's label and background come from the adapter's mode, not from the item. Mode 1 shows the
 * followed label on a grey background for every row; any other mode shows the follow label on a
 * red one.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.find.MusicianInfoBean;

import java.io.Serializable;
import java.util.List;

public class MusicianMoreAdapter extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<MusicianInfoBean> list;
    private int displayWidth;

    private int mType;

    public MusicianMoreAdapter(Context context, List<MusicianInfoBean> list, int mtype) {
        super(R.layout.singer_more_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mtype;
    }


    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        TextView textView = helper.getView(R.id.focus_tv);
        // The button is registered as a child click view so that taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener( R.id.focus_tv);
        if (mType == 1) {
            textView.setText("已关注");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
        } else {
            textView.setText("关注");
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }

        UserDataBean userDataBean = item.getUsers();
        // With a null user, the avatar, name and fans views are not written in this call.
        if (userDataBean != null) {
            ImageView icon = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), icon, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            // The fans count is appended after the fans prefix, so a count of 12 gives the prefix
            // followed by 12.
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userDataBean.getFans() + "") ? "粉丝：" + userDataBean.getFans() : "粉丝：0");
        }
    }
}
