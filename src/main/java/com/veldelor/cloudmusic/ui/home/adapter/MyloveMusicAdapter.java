/*
 * Binds each MusicOnlineBean to a dance_item row, taking cover, title and a singer-and-name line
 * from the bean's nested music data. A type fixed at construction decides which of the beat label
 * and add button are visible, the same for every row. The more and add buttons are registered as
 * child clicks, so the caller's item child click listener handles them by view id.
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
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;

import java.io.Serializable;
import java.util.List;

public class MyloveMusicAdapter extends MyBaseQuickAdapter<MusicOnlineBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private List<MusicOnlineBean> list;
    private int mType;

    public MyloveMusicAdapter(Context context, List<MusicOnlineBean> list, int type) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicOnlineBean data) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);
        // Type 1 shows only the add button, 2 shows both views, 3 hides both; any other type
        // leaves both as the layout or a recycled row left them.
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
        MusicBaseBean dataMusic = data.getDataMusic();
        // A null dataMusic shows the default image and "未知" texts.
        if(dataMusic!=null){
            ImageView iconImage = helper.getView(R.id.icon_iv);
            Glides.getInstance().load(mContext, dataMusic.getImg(), iconImage, R.drawable.default_1_1);

            helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(dataMusic.getName()) ? dataMusic.getName() : "未知");
            // Builds "singer-name": singer "A" and name "B" give "A-B", a missing singer gives
            // "B", and a missing name puts the unknown text after the "A-" prefix.
            helper.setText(R.id.content_tv, "" + (!StringUtil.isNullOrEmpty(dataMusic.getSinger()) ? dataMusic.getSinger()+"-" : "")
                    +(!StringUtil.isNullOrEmpty(dataMusic.getName())?dataMusic.getName():"未知"));
        } else {
            // The loader is still called, with an empty address and the default cover drawable,
            // rather than leaving the image view as a recycled row left it.
            Glides.getInstance().load(mContext, "", (ImageView) helper.getView(R.id.icon_iv), R.drawable.default_1_1);
            helper.setText(R.id.title_tv, "未知");
            helper.setText(R.id.content_tv, "未知");
        }

    }
}
