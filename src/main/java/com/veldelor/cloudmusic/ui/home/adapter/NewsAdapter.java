/*
 * Binds each MessageBean to a news_item row with title, creation time, HTML-stripped text, an
 * image and an unread marker, plus a delete control whose taps go to a listener from the base
 * adapter. Type 1 hides the image and shows the message content; any other type shows the image
 * and the description. The delete control carries the row position in its tag, refreshed each
 * bind, and gets one click listener for the life of the view.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.find.MessageBean;

import java.io.Serializable;
import java.util.List;

public class NewsAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private List<MessageBean> list;
    private int mType;

    public NewsAdapter(Context context, List<MessageBean> list, int type) {
        super(R.layout.news_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean data) {
        ImageView add_iv = helper.getView(R.id.add_iv);
        // Both branches strip HTML tags with StringUtil.delHTMLTag before display; null or empty
        // text shows as empty.
        if (mType == 1) {
            add_iv.setVisibility(View.GONE);
            helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(data.getContent()) ? StringUtil.delHTMLTag(data.getContent()) : "");
        } else {
            add_iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(data.getDes()) ? StringUtil.delHTMLTag(data.getDes()) : "");
        }
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(data.getTitle()) ? data.getTitle() : "");
        helper.setText(R.id.beat_tv, !StringUtil.isNullOrEmpty(data.getCreate_time()) ? "" + data.getCreate_time() : "");

        // The image is loaded into add_iv even for type 1, where that view is hidden.
        Glides.getInstance().loadCircle(mContext, data.getImage(), add_iv, R.drawable.default_header);

        // num_tv acts as the unread marker: shown while is_read is false, hidden once it is true.
        if (data.isIs_read()) {
            helper.setGone(R.id.num_tv, false);
        } else {
            helper.setGone(R.id.num_tv, true);
        }

        View tv_delete = helper.getView(R.id.tv_delete);
        // Store the current position on every bind, because a recycled view serves different rows
        // and the listener reads the tag at click time.
        tv_delete.setTag(helper.getLayoutPosition());
        // Attach the listener only once per view so repeated binds of a recycled row do not keep
        // replacing it; the position comes from the tag, not from this bind.
        if (!tv_delete.hasOnClickListeners()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        // mDeleteClickListener comes from a superclass; while it is null a tap
                        // does nothing.
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }
    }
}
