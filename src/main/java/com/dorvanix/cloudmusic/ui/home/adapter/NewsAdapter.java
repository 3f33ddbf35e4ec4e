/*
 * Binds message rows of news_item: title, time, content, an image and an unread marker, plus a
 * tv_delete button. Taps on that button go to the adapter's delete listener with the row position.
 * mType 1 hides the add_iv image and shows the message content. Other types show the image and the
 * description. Content and description pass through StringUtil.delHTMLTag before display.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.find.MessageBean;

import java.io.Serializable;
import java.util.List;

public class NewsAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    private List<MessageBean> list;
    private int mType;

    public NewsAdapter(Context mContext, List<MessageBean> data, int type) {
        super(R.layout.news_item, data);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        list = data;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView iv = helper.getView(R.id.add_iv);
        // Visibility is set on every bind, so a recycled row always matches this adapter's type.
        if (mType == 1) {
            iv.setVisibility(View.GONE);
            helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getContent()) ? StringUtil.delHTMLTag(item.getContent()) : "");
        } else {
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.content_tv, !StringUtil.isNullOrEmpty(item.getDes()) ? StringUtil.delHTMLTag(item.getDes()) : "");
        }
        helper.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(item.getTitle()) ? item.getTitle() : "");
        helper.setText(R.id.beat_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time() : "");
        // The image loads into add_iv even when mType 1 has hidden it, with default_header as the
        // placeholder.
        Glides.getInstance().loadCircle(mContext, item.getImage(), iv, R.drawable.default_header);

        // num_tv serves as the unread marker. It is shown when is_read is false and hidden when it
        // is true.
        if (item.isIs_read()) {
            helper.setGone(R.id.num_tv, false);
        } else {
            helper.setGone(R.id.num_tv, true);
        }
        View tvDelete = helper.getView(R.id.tv_delete);
        // The tag is refreshed on each bind with the current layout position. The listener,
        // attached only once, reads it when tapped, so a recycled view reports the row it now
        // shows.
        tvDelete.setTag(helper.getLayoutPosition());
        // Attaches a listener only if the view has none. A recycled view keeps its first listener
        // instead of getting a new one on each bind.
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when no delete listener is set. Otherwise it receives the
                    // tapped view and the position stored at the last bind.
                    if (mDeleteClickListener != null)
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }
            });
        }

    }
}
