/*
 * Binds PlayListBean items into playlist_item rows: the cover, the name or 未知, and the track count
 * with a 首 suffix, with more_iv wired for child clicks. The two constructors differ only in that
 * the second also stores a type value.
 */
package com.dorvanix.cloudmusic.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.PlayListBean;

import java.io.Serializable;
import java.util.List;

public class PlayLiistAdapter extends MyBaseQuickAdapter<PlayListBean, BaseViewHolder> implements Serializable {
    private List<PlayListBean> list;
    private Context mContext;
    private int displayWidth;
    private int mType;

    public PlayLiistAdapter(Context context, List<PlayListBean> list) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
    }
    /**
     * Same setup as the two-argument constructor, and also records type in mType.
     */
    public PlayLiistAdapter(Context context, List<PlayListBean> list,int type) {
        super(R.layout.playlist_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayListBean item) {
        // more_iv is registered and left visible as the layout defines it, so the host's
        // child-click listener receives taps on it.
        helper.addOnClickListener(R.id.more_iv);
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        Glides.getInstance().load(mContext, item.getCover(), icon_iv, R.drawable.default_1_1);
        helper.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        // The count becomes non-empty text, so the count branch always runs; 8 playlists' songs
        // read 8首.
        helper.setText(R.id.content_tv, StringUtil.isNullOrEmpty(item.getCount() + "") ? "0首" : item.getCount() + "首");

    }


}
