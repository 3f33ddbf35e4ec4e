/*
 * Binds MusicianInfoBean rows in the singer_more_item layout, showing a circular avatar, a
 * nickname, a fan count and a follow button. The button's text and background depend only on the
 * type given to the constructor, not on anything stored in each item.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;

import java.io.Serializable;
import java.util.List;

public class MusicianMoreAdapter extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicianInfoBean> list;
    private int mType;


    public MusicianMoreAdapter(Context context, List<MusicianInfoBean> data, int type) {
        // Uses the same singer_more_item layout as MyFoucsAdapter.
        super(R.layout.singer_more_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = data;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        TextView tv = (TextView) helper.getView(R.id.focus_tv);
        // Makes focus_tv a child view so its taps reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.focus_tv);

        // Type 1 shows "已关注" (followed) on a grey background; any other type shows "关注" (follow)
        // on a red one, for every row alike.
        if(mType==1){
            tv.setText("已关注");
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray30_focus));
        }else{
            tv.setText("关注");
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red30));
        }

        UserDataBean userDataBean=item.getUsers();
        // With a null user, none of the avatar, name or fan count is written.
        if(userDataBean!=null){
            ImageView iconIv = (ImageView) helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            // Missing usernames show the placeholder "暂无昵称".
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
            // The fan count is shown as "粉丝：" (fans) followed by the value of getFans().
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(userDataBean.getFans()+"") ? "粉丝："+userDataBean.getFans() : "粉丝：0");
        }
    }
}
