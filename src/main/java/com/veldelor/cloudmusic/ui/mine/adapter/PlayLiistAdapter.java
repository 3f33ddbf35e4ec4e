/*
 * Binds playlist rows with a cover, a name and a song count into playlist_item. The more button's
 * taps go to the adapter's child-click listener. There are two constructors: the second also
 * stores a type, and the binding in convert does not depend on it.
 */
package com.veldelor.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.PlayListBean;

import java.io.Serializable;
import java.util.List;

public class PlayLiistAdapter extends MyBaseQuickAdapter<PlayListBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType;
    private List<PlayListBean> list;
    private int displayWidth;

    public PlayLiistAdapter(Context context, List<PlayListBean> data) {
        super(R.layout.playlist_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
    }

    /**
     * Same as the two-argument constructor, except that it also keeps the given type.
     */
    public PlayLiistAdapter(Context context, List<PlayListBean> data, int type) {
        super(R.layout.playlist_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context) ;
        this.mContext = context;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayListBean item) {
        helper.addOnClickListener(R.id.more_iv);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        // A cover that can't be loaded shows the default_1_1 placeholder.
        Glides.getInstance().load(mContext, item.getCover(), icon_iv, R.drawable.default_1_1);
        // A playlist with a null or empty name shows as 未知.
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName(): "未知");
        // The count is turned into a string and given the 首 suffix, so 8 songs shows as "8首".
        helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getCount() + "") ? item.getCount() + "首": "0首");
    }
}
