/*
 * Binds AdRankBean rows whose layout depends on the type given at construction: type 1 shows a
 * rank number and a formatted fan count, any other type hides both, and every row gets a name and
 * a round avatar.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.AdRankBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class SingerSelAdapter extends MyBaseQuickAdapter<AdRankBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private int count = 4546;
    private List<AdRankBean> list;
    private Context mContext;
    private int radius;
    private int margins;
    private int mType;


    /**
     * The type is kept for the adapter's lifetime, and convert compares it with 1 on every row.
     */
    public SingerSelAdapter(Context context, List<AdRankBean> datas, int type) {
        super(R.layout.singer_sel_item, datas);
        this.mContext = context;
        this.list = datas;
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, AdRankBean item) {

        if (mType == 1) {
            // setGone with true makes the view visible, so type 1 shows these two views and the
            // else branch hides them.
            helper.setGone(R.id.star_iv, true);
            helper.setGone(R.id.fans_tv, true);
            // Ranks start at 1, so holder position 0 shows 1.
            helper.setText(R.id.star_iv, "" + (helper.getPosition() + 1)); // 名次
            helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(item.getFans()) ? "粉丝：" + NumberUtil.moneyNoZero(item.getFans()) : "粉丝：0");
        } else {
            helper.setGone(R.id.star_iv, false);
            helper.setGone(R.id.fans_tv, false);

        }
        // 图标
        ImageView singerIconIv = helper.getView(R.id.singerIcon_iv);

        helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getUsername()) ? item.getUsername() : "暂无昵称");
        Glides.getInstance().loadCircle(mContext, item.getAvatar(), singerIconIv, R.drawable.default_header);

    }

    public List<AdRankBean> getList() {
        return list;
    }

    /**
     * convert never reads this field because rows come from the items the base adapter passes in,
     * so calling setList alone does not change what is drawn.
     */
    public void setList(List<AdRankBean> list) {
        this.list = list;
    }
}
