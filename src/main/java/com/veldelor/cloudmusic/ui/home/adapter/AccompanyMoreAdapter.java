/*
 * Shows AccompanyMoreInfoBean items in the dance_item layout. Each row gets a cover image, a
 * title, and a "singer-name" subtitle. The mode passed to the constructor decides whether the beat
 * label and the add button appear. Both the more and add icons are registered as child clicks, so
 * the owning screen handles them through the adapter's child-click listener.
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
import com.veldelor.cloudmusic.model.find.AccompanyMoreInfoBean;

import java.io.Serializable;
import java.util.List;

public class AccompanyMoreAdapter extends MyBaseQuickAdapter<AccompanyMoreInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<AccompanyMoreInfoBean> list;
    private int displayWidth;
    private int mType;

    public AccompanyMoreAdapter(Context mContext, List<AccompanyMoreInfoBean> list, int mType) {
        super(R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    protected void convert(BaseViewHolder helper, AccompanyMoreInfoBean item) {
        //点击
        helper.addOnClickListener(R.id.more_iv);
        // The add icon's click is registered even in mode 3, where that icon is hidden.
        helper.addOnClickListener(R.id.add_iv);

        // setGone(id, true) makes a view visible and false makes it GONE. Mode 1 hides the beat
        // label and shows add, mode 2 shows both, and mode 3 hides both. Any other value leaves
        // the layout defaults.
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
        // Until the image arrives, and if the load fails, the default square image is shown.
        Glides.getInstance().load(mContext, item.getImg(), iconImg, R.drawable.default_1_1);
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());

        UserDataBean onwer = item.getUsers();
        if (onwer != null) {
            onwer.getUsername();
        }

        // The subtitle joins the singer and name with "-". An empty part is dropped along with its
        // dash.
        helper.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-") + (StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName()));
    }

}
