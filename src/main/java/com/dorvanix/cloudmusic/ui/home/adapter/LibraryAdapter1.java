/*
 * Binds song entries onto dance_item rows. The cover comes from img or else from cover via Glides,
 * and the title is the name, with "未知" when it is empty. The subtitle is the singer alone. The
 * constructor's type toggles the beat label and add button, and every row registers clicks on the
 * more and add buttons.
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
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

//这个只显示一行
public class LibraryAdapter1 extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<SongsInfoBean> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public LibraryAdapter1(Context context, List<SongsInfoBean> mdata, int type) {
        super(R.layout.dance_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SongsInfoBean item) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);

        // Type 1 shows only the add button, type 2 shows both views and type 3 hides both. Other
        // values change neither view.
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

        ImageView iv = helper.getView(R.id.icon_iv);
        // img wins whenever it is non-null, even if empty. When both img and cover are null, the
        // cover load still shows the default image.
        if (item.getImg() != null) {
            Glides.getInstance().load(mContext, item.getImg(), iv, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, item.getCover(), iv, R.drawable.default_1_1);
        }
        //标题
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        // An empty singer leaves the subtitle blank rather than falling back to "未知" as the title
        // does.
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger());//只显示作者
    }

}
