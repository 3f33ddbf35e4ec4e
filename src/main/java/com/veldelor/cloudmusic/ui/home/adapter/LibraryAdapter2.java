/*
 * Binds SongsInfoBean items to dance_item like LibraryAdapter. It also always shows the num_ll
 * block, which holds a formatted play count. The constructor's mode controls the beat label and
 * add button. Taps on the more and add icons reach the owning screen as child clicks.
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
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class LibraryAdapter2 extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<SongsInfoBean> list;
    private int displayWidth;
    private int mType;

    public LibraryAdapter2(Context mContext, List<SongsInfoBean> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    protected void convert(BaseViewHolder helper, SongsInfoBean item) {
        //点击
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);
        // num_ll is made visible on every bind, so recycled rows always show the play count.
        helper.setGone(R.id.num_ll, true);
        // Mode 1 hides the beat label, mode 2 shows it with add, and mode 3 hides both. Other
        // values leave the defaults.
        switch (mType) {
            case 1: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 2: {
                helper.setGone(R.id.beat_tv, true);
                helper.setGone(R.id.add_iv, true);
            }
            break;
            case 3: {
                helper.setGone(R.id.beat_tv, false);
                helper.setGone(R.id.add_iv, false);
            }
            break;
        }

        final ImageView iconImg = helper.getView(R.id.icon_iv);
        // A non-null img is used. Otherwise the cover is loaded, and the default image shows until
        // an image arrives.
        if (item.getImg() != null) {
            Glides.getInstance().load(mContext, item.getImg(), iconImg, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, item.getCover(), iconImg, R.drawable.default_1_1);
        }
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        // For example, singer "A" and name "B" give "A-B". A missing name becomes "未知".
        helper.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-") + (StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName()));
        // Concatenating with "" turns the play count into text, for example 1200 becomes "1200".
        // That text is then passed to NumberUtil.moneyNoZero for display.
        helper.setText(R.id.num_tv, StringUtil.isNullOrEmpty(item.getPlay_num() + "") ? "0" : NumberUtil.moneyNoZero(item.getPlay_num() + ""));
    }

}
