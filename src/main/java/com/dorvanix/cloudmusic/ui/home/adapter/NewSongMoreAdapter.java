/*
 * Binds song rows of dance_item from flat item fields: cover, title and a "singer-name" subtitle.
 * mType decides which action views appear, and taps on more_iv and add_iv are passed to the host
 * as child clicks. Blank names and singers become empty text rather than a placeholder.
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
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.find.NewSongsMoreBean;

import java.io.Serializable;
import java.util.List;

public class NewSongMoreAdapter extends MyBaseQuickAdapter<NewSongsMoreBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<NewSongsMoreBean> list;
    private int mType;

    public NewSongMoreAdapter(Context mContext, List<NewSongsMoreBean> data, int type) {
        super(R.layout.dance_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSongsMoreBean item) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);
        // type 1 shows only add_iv, type 2 adds beat_tv, and type 3 hides both. Other values leave
        // both views in their earlier state.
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
        ImageView musiccover = helper.getView(R.id.icon_iv);
        // The cover loads from the item's img, with default_1_1 as the placeholder.
        Glides.getInstance().load(mContext, item.getImg(), musiccover, R.drawable.default_1_1);
        // A blank name leaves the title empty rather than showing "未知".
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
        UserDataBean userdata = item.getUsers();
        if (userdata != null) {
            String url = userdata.getUsername();
        }
        // Singer "A" with name "B" gives "A-B". A missing singer gives "B", and both missing give
        // an empty subtitle.
        helper.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(item.getSinger()) ? item.getSinger() + "-" : "") +
                (!StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : ""));
    }
}
