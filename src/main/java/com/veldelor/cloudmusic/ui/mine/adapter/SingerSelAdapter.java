/*
 * Binds one row of a singer list from an AdRankBean, showing its name and circular avatar. The
 * constructor's type decides the rest: type 1 also fills and shows the rank and fans views, and
 * any other type hides them.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.AdRankBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class SingerSelAdapter extends MyBaseQuickAdapter<AdRankBean, BaseViewHolder> implements Serializable {


    private Context mContext;
    private int mType;
    private List<AdRankBean> list;
    private int displayWidth;
    private int margins;
    private int radius;
    private int count = 4546;


    /**
     * getList and setList work only on this field; setList calls no notify method, so the rows
     * shown do not change.
     */
    public List<AdRankBean> getList() {
        return list;
    }

    public void setList(List<AdRankBean> list) {
        this.list = list;
    }

    public SingerSelAdapter(Context context, List<AdRankBean> data, int type) {
        super(R.layout.singer_sel_item, data);
        mContext = context;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdRankBean item) {
        // setGone takes a visible flag, so type 1 shows the rank and fans views and other types
        // hide them. The two calls must come in both branches because rows are recycled.
        if (mType == 1){
            helper.setGone(R.id.star_iv,true);
            helper.setGone(R.id.fans_tv,true);
            // The rank is 1-based: position 0 shows "1".
            helper.setText(R.id.star_iv,""+(helper.getPosition()+1));
            // The fans count is formatted by NumberUtil.moneyNoZero, and a null or empty value
            // shows "0".
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(item.getFans()) ? "粉丝：" + NumberUtil.moneyNoZero(item.getFans()) : "粉丝：" + "0");

        }else {
            helper.setGone(R.id.star_iv,false);
            helper.setGone(R.id.fans_tv,false);
        }

        ImageView icon = helper.getView(R.id.singerIcon_iv);
        helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getUsername()) ? item.getUsername() : "暂无昵称");
        Glides.getInstance().loadCircle(mContext, item.getAvatar(), icon, R.drawable.default_header);


    }
}
