/*
 * Binds song rows of dance_item from each item's nested music data. mType decides which action
 * views the row shows. The cover, title and "singer-name" subtitle come from getDataMusic, and a
 * null value falls back to placeholders. Taps on more_iv and add_iv are passed on as child clicks
 * for the host to handle.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.MusicBaseBean;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;

import java.io.Serializable;
import java.util.List;

public class MyloveMusicAdapter extends MyBaseQuickAdapter<MusicOnlineBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MusicOnlineBean> list;
    private int mType;

    /**
     * type 1 shows only add_iv, type 2 shows beat_tv and add_iv, and type 3 hides both. Other
     * values leave those two views as the layout or an earlier bind set them.
     */
    public MyloveMusicAdapter(Context mContext, List<MusicOnlineBean> data, int type) {
        super(R.layout.dance_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicOnlineBean item) {
        // Both icons are registered on every bind, so the host's child click listener receives
        // taps on either one with the row position.
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);
        switch (mType) {
            case 1:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
                break;
            case 2:
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
                break;
            case 3:
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
                break;
        }

        MusicBaseBean dataBean = item.getDataMusic();
        // When dataMusic is null, the row shows the default cover and "未知" texts.
        if (dataBean != null) {
            ImageView musiccover = helper.getView(R.id.icon_iv);
            Glides.getInstance().load(mContext, dataBean.getImg(), musiccover, R.drawable.default_1_1);
            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(dataBean.getName()) ? dataBean.getName() : "未知");
            // The subtitle joins singer and name with "-" and drops the singer part when it is
            // blank. Singer "A" and name "B" give "A-B". No singer gives "B", and no name gives
            // "A-未知".
            helper.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(dataBean.getSinger()) ? dataBean.getSinger() + "-" : "") +
                    (!StringUtil.isNullOrEmpty(dataBean.getName()) ? dataBean.getName() : "未知"));
        } else {
            // An empty URL is passed with default_1_1 as the placeholder cover.
            Glides.getInstance().load(mContext, "", (ImageView) helper.getView(R.id.icon_iv), R.drawable.default_1_1);
            helper.setText(R.id.title_tv, "未知");
            helper.setText(R.id.content_tv, "未知");
        }
    }
}
