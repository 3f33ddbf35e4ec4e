/*
 * Fills each row of a ranking list from a SingerRankBean with a rank number, a help total, and the
 * nested user's round avatar and name, falling back to fixed text and the default header when the
 * user, total or name is missing.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.SingerRankBean;
import com.dorvanix.cloudmusic.model.UserDataBean;

import java.io.Serializable;
import java.util.List;

public class SingerRankAdapter extends MyBaseQuickAdapter<SingerRankBean, BaseViewHolder> implements Serializable {

    private int displayWidth;

    private List<SingerRankBean> list;
    private Context mContext;
    private int radius;
    private int margins;
    private int mType;


    public SingerRankAdapter(Context context, List<SingerRankBean> datas) {
        super(R.layout.singer_rank_item, datas);
        this.mContext = context;
        this.list = datas;
    }


    @Override
    protected void convert(BaseViewHolder helper, SingerRankBean item) {

        UserDataBean item1 = item.getDataUser();
        // The rank shown is the holder position plus 4, so the first row reads 4 and the third
        // reads 6.
        helper.setText(R.id.num_tv, "" + (helper.getPosition() + 4)); // 名次
        // 图标
        ImageView singerIconIv = helper.getView(R.id.singerIcon_iv);
        // A null or empty total shows 0 rather than a blank after the label.
        helper.setText(R.id.fans_tv, !StringUtil.isNullOrEmpty(item.getTotal()) ? "助力值：" + item.getTotal() : "助力值：0");
        //用户信息
        if (item1 != null) {
            Glides.getInstance().loadCircle(mContext, item1.getAvatar(), singerIconIv, R.drawable.default_header);
            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item1.getUsername()) ? item1.getUsername() : "暂无昵称");
        } else {
            // With no user, the loader is still called with a null address and the default header
            // instead of being skipped, so the recycled image view gets a fresh request.
            Glides.getInstance().loadCircle(mContext, null, singerIconIv, R.drawable.default_header);
            helper.setText(R.id.title_tv, "暂无昵称");
        }

    }

}
