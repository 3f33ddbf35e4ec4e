/*
 * Binds a musician row: a circular avatar, a nickname with a fallback text, and a follow button.
 * The button's label, selected state and text colour reflect whether the item is followed. The
 * mode passed at construction picks the row layout. In mode 1 it also gives followed rows a dark
 * text colour instead of white.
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

public class MusicianInfoAdapter extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<MusicianInfoBean> list;
    private List<Integer> listfou;
    private int displayWidth;

    private int mType;

    public MusicianInfoAdapter(Context context, List<MusicianInfoBean> list, List<Integer> listfou, int mtype) {
        // Mode 0 uses the first layout; any other value uses the second.
        super(mtype == 0 ? R.layout.musician_item : R.layout.musician_item2, list);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.listfou = listfou;
        this.mType = mtype;
    }


    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        // Registering the button as a child click view lets the adapter's item-child click
        // listener receive taps on it.
        helper.addOnClickListener( R.id.sel_tv);
        UserDataBean userDataBean = item.getUsers();
        ImageView icon = helper.getView(R.id.item_good_img);
        TextView textView = helper.getView(R.id.sel_tv);
        // Without a user, the avatar and name show their defaults.
        if (userDataBean != null) {
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), icon, R.drawable.default_header);
            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");

        } else {
            Glides.getInstance().loadCircle(mContext, null, icon, R.drawable.default_header);
            helper.setText(R.id.title_tv, "暂无昵称");
        }
        // White is set first on every bind, so a recycled row that was followed in mode 1 does not
        // keep the dark colour. Only the followed branch in mode 1 overrides it.
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        if (item.isIs_follow()){
            textView.setText("已关注");
            textView.setSelected(true);
            if(mType == 1){
                textView.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
            }
        } else{
            textView.setSelected(false);
            textView.setText("关注");
        }

    }
}
