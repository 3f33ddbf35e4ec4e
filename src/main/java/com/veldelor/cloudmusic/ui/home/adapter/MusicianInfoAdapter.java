/*
 * Binds MusicianInfoBean rows: a circular avatar, a nickname, and a follow button whose text,
 * selected state and colour follow the item's is_follow flag. The type passed to the constructor
 * picks one of two layouts and controls the text colour of followed rows.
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

public class MusicianInfoAdapter extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicianInfoBean> list;
    private List<Integer> listfou;
    private int mType;


    public MusicianInfoAdapter(Context context, List<MusicianInfoBean> data,List<Integer> listfou, int type) {
        // Type 0 uses musician_item; any other type uses musician_item2.
        super(type==0?R.layout.musician_item:R.layout.musician_item2, data);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = data;
        this.listfou = listfou;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean item) {
        // Registers sel_tv as a child view, so taps on it reach the adapter's item-child click
        // listener and not the row click.
        helper.addOnClickListener(R.id.sel_tv);
        UserDataBean userDataBean=item.getUsers();

        ImageView iconIv = (ImageView) helper.getView(R.id.item_good_img);
        TextView selTv = (TextView) helper.getView(R.id.sel_tv);
        // A null user shows the default avatar and name.
        if(userDataBean!=null) {
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), iconIv, R.drawable.default_header);
            // An empty or null username falls back to the placeholder "暂无昵称" (no nickname).
            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");
        }else{
            Glides.getInstance().loadCircle(mContext, null, iconIv, R.drawable.default_header);
            helper.setText(R.id.title_tv, "暂无昵称");
        }

        // White is set first on every bind, so a reused row that used the dark colour for a
        // followed item starts from white again.
        selTv.setTextColor(mContext.getResources().getColor(R.color.white));
        if(item.isIs_follow()){
            selTv.setText("已关注");
            selTv.setSelected(true);
            // Only type 1 followed rows switch to the txt_333333 colour; in other types the text
            // stays white.
            if(mType==1)selTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
        }else{
            selTv.setSelected(false);
            selTv.setText("关注");
        }


    }

}
