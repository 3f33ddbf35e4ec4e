/*
 * Binds ArtistInfo entries onto singer_more_item rows. The focus button is hidden, the name is the
 * title with "未知" when it is empty, and fans_tv shows the song count followed by 首.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.executor.model.ArtistInfo;

import java.io.Serializable;
import java.util.List;

public class LocationSingerAdapter extends MyBaseQuickAdapter<ArtistInfo, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<ArtistInfo> list;
    private int mType;
    private int displayWidth;//屏幕宽度

    public LocationSingerAdapter(Context context, List<ArtistInfo> mdata, int type) {
        super(R.layout.singer_more_item, mdata);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = mdata;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistInfo item) {
        ((TextView) helper.getView(R.id.focus_tv)).setVisibility(View.GONE);
        ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);

        //歌手名
        helper.setText(R.id.name_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
        //歌曲数
        String fansNum = item.getNum() + "";
        // fansNum comes from concatenating with "", so it is never null and is empty only when
        // getNum returns an empty string, which is the only case that shows "0首". Example: a count
        // of 12 shows "12首".
        helper.setText(R.id.fans_tv, StringUtil.isNullOrEmpty(fansNum) ? "0首" : item.getNum() + "首");
    }
}
