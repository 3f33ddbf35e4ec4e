/*
 * Shows SongsInfoBean items in the dance_item layout. Each row has a cover, a title, and a
 * "singer-name" subtitle. The mode set in the constructor decides whether the beat label and the
 * add button appear. The more and add taps go to the owning screen as child clicks.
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

import java.io.Serializable;
import java.util.List;

public class LibraryAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<SongsInfoBean> list;
    private int displayWidth;
    private int mType;

    /**
     * The list is kept here as well as being handed to the base adapter that displays it.
     */
    public LibraryAdapter(Context mContext, List<SongsInfoBean> list, int mType) {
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

        // Mode 1 hides the beat label and shows add, mode 2 shows both, and mode 3 hides both.
        // Other values leave the layout as it is.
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
        // img is preferred over cover. If both are null, the cover load still starts and the
        // view shows the default image.
        if (item.getImg() != null) {
            Glides.getInstance().load(mContext, item.getImg(), iconImg, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, item.getCover(), iconImg, R.drawable.default_1_1);
        }

        // An empty or null name is shown as "未知", both in the title and in the name part of the
        // subtitle.
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        // For example, singer "A" and no name give "A-未知", and no singer with name "B" gives "B".
        helper.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-") + (StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName()));
    }

}
