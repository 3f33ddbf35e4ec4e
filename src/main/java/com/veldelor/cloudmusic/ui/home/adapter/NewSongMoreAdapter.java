/*
 * Binds each NewSongsMoreBean to a dance_item row with cover image, title and a singer-and-name
 * line, showing the beat label and add button according to a type given at construction. The more
 * and add buttons are registered as child clicks for the caller to handle by view id. Missing
 * names and singers fall back to empty text rather than a placeholder.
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
import com.veldelor.cloudmusic.model.find.NewSongsMoreBean;

import java.io.Serializable;
import java.util.List;

public class NewSongMoreAdapter extends MyBaseQuickAdapter<NewSongsMoreBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private List<NewSongsMoreBean> list;
    private int mType;

    public NewSongMoreAdapter(Context context, List<NewSongsMoreBean> list, int type) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSongsMoreBean data) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);
        // Type 1 shows only the add button, 2 shows both views, 3 hides both; other types leave
        // the views as the layout or a recycled row left them.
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
        ImageView iconImage = helper.getView(R.id.icon_iv);
        // The cover address comes straight from the bean, with the default square image as
        // placeholder.
        Glides.getInstance().load(mContext, data.getImg(), iconImage, R.drawable.default_1_1);

        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(data.getName()) ? data.getName() : "");
        UserDataBean users = data.getUsers();
        String title = "";
        if (users != null) {
            title = users.getUsername();
        }
        // Singer "A" and name "B" give "A-B"; no singer gives "B", no name gives "A-", neither
        // gives empty text.
        helper.setText(R.id.content_tv, "" + (!StringUtil.isNullOrEmpty(data.getSinger()) ? data.getSinger() + "-" : "")
                + (!StringUtil.isNullOrEmpty(data.getName()) ? data.getName() : ""));
    }
}
