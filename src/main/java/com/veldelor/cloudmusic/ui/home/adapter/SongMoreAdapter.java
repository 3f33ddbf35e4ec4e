/*
 * Binds SongsMoreInfoBean items to dance_item rows. The icon is loaded through Glides, the title
 * and a singer-name line are filled, and more_iv and add_iv are registered for child clicks. The
 * type fixed at construction decides, for all rows alike, whether beat_tv and add_iv are visible.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.find.SongsMoreInfoBean;

import java.io.Serializable;
import java.util.List;

public class SongMoreAdapter extends MyBaseQuickAdapter<SongsMoreInfoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongsMoreInfoBean> list;
    private int mType;

    public SongMoreAdapter(Context ctx, List<SongsMoreInfoBean> list, int type) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(ctx);
        this.mContext = ctx;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongsMoreInfoBean item) {


        // Registered before the visibility switch and for every type, so these taps reach the
        // adapter's item-child click listener whenever the views are shown.
        holder.addOnClickListener(R.id.more_iv);

        holder.addOnClickListener(R.id.add_iv);


        //按类型切换节拍标签与添加按钮的显示
        switch (mType) {
            // Type 1 hides beat_tv and shows add_iv, type 2 shows both, type 3 hides both; any
            // other type, including 0, leaves both at the layout's own visibility.
            case 1:

                holder.setGone(R.id.beat_tv, false);
                holder.setGone(R.id.add_iv, true);

                break;
            case 2:
                holder.setGone(R.id.beat_tv, true);
                holder.setGone(R.id.add_iv, true);

                break;
            case 3:
                holder.setGone(R.id.beat_tv, false);
                holder.setGone(R.id.add_iv, false);
                break;


        }

        ImageView img = holder.getView(R.id.icon_iv);

        Glides.getInstance().load(mContext, item.getImg(), img, R.drawable.default_1_1);


        holder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        UserDataBean user = item.getUsers();//用户信息
        if (user != null) {
            String uName = user.getUsername();//用户名称

        }

        // Joins singer and name with a dash: singer S and name N give S-N, a null or empty singer
        // leaves just N.
        holder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() + "-" : "")
                + (!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : ""));

    }
}
