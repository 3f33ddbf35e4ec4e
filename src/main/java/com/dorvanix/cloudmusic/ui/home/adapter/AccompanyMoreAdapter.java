/*
 * Binds accompaniment entries onto dance_item rows: a cover loaded through Glides with a default
 * image, the name as title, and a singer-dash-name subtitle. The constructor's type decides
 * whether the beat label and add button are shown. Every row registers clicks on the more and add
 * buttons, so the host's child-click listener receives both.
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
import com.dorvanix.cloudmusic.model.find.AccompanyMoreInfoBean;

import java.io.Serializable;
import java.util.List;

public class AccompanyMoreAdapter extends MyBaseQuickAdapter<AccompanyMoreInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AccompanyMoreInfoBean> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public AccompanyMoreAdapter(Context context, List<AccompanyMoreInfoBean> mdata, int type) {
        super(R.layout.dance_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccompanyMoreInfoBean item) {
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.add_iv);

        // setGone(id, true) makes a view visible and false hides it. So type 1 shows the add
        // button only, type 2 shows both the beat label and the add button, and type 3 hides both.
        // Any other type leaves both views as the layout or a recycled row had them.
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
        Glides.getInstance().load(mContext, item.getImg(), iv, R.drawable.default_1_1);
        //标题
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        //作者
        UserDataBean u = item.getUsers();
        String singer = u != null ? u.getUsername() : "";
        //专辑
        String singerAlbum = (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-")
                + (StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());
        // Example: singer "A" and name "B" show "A-B". An empty singer with name "B" shows "B",
        // and both empty leave content_tv blank.
        helper.setText(R.id.content_tv, singerAlbum);
    }

}
