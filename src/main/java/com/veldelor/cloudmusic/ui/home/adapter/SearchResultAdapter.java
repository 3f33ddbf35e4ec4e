/*
 * Binds search results for one result type, chosen at construction, which selects both the row
 * layout and the fields that convert fills. Types 1, 2 and 5 use song rows, 3 and 6 use video
 * cards, and 4 uses a title with cover. convert repeats the same grouping as the layout choice in
 * the constructor, so the two must stay in step whenever a type is added.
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
import com.veldelor.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchResultAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<SongsInfoBean> list;
    private int mType;

    public SearchResultAdapter(Context context, List<SongsInfoBean> list, int mType) {
        // Layout by type: 1, 2 and 5 get dance_item; 3 and 6 get video_item2 because they are over
        // 2, not 5 and divisible by 3; 4 gets item_gedan. A type such as 7 would also get
        // item_gedan, but convert has no case for it, so nothing is bound.
        super(mType > 2 && mType != 5 ? mType % 3 == 0 ? R.layout.video_item2 : R.layout.item_gedan : R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, SongsInfoBean item) {
        switch (mType) {
            case 1:
            case 2:
            case 5:
                // This try/catch prints and swallows any exception, so a failure leaves the row
                // partly bound.
                try {
                    holder.addOnClickListener(R.id.more_iv);
                    holder.addOnClickListener(R.id.add_iv);
                    ImageView icon = holder.getView(R.id.icon_iv);
                    if (item.getImg() != null) {
                        Glides.getInstance().load(mContext, item.getImg(), icon, R.drawable.default_1_1);
                    } else {
                        Glides.getInstance().load(mContext, item.getCover(), icon, R.drawable.default_1_1);
                    }

                    holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
                    // Gives "singer-name". For example, singer "S" and name "N" give "S-N", and
                    // with no singer and no name the text is only the placeholder.
                    holder.setText(R.id.content_tv, (StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger() + "-")
                            + (StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
            case 6:
                // 3 and 6 bind counts, the cover and the uploader. Without a data user, name_tv
                // is cleared and the avatar shows the default image.
                holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
                holder.setText(R.id.play_num_tv, item.getPlayer_num() + "");
                holder.setText(R.id.hot_num_tv, item.getVote_num() + "");
                holder.setText(R.id.zan_num_tv, item.getLike_num() + "");
                holder.setText(R.id.comment_num_tv, item.getComment_num() + "");
                // Video covers fall back to the 1:2 default image, unlike the square default used
                // elsewhere in this adapter.
                Glides.getInstance().load(mContext, item.getCover(), (ImageView) holder.getView(R.id.item_good_img), R.drawable.default_1_2);
                if (item.getDataUser() != null) {
                    Glides.getInstance().loadCircle(mContext, item.getDataUser().getAvatar(), (ImageView) holder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                    holder.setText(R.id.name_tv, item.getDataUser().getUsername());
                } else {
                    Glides.getInstance().loadCircle(mContext, "", (ImageView) holder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                    holder.setText(R.id.name_tv, "");
                }
                holder.addOnClickListener(R.id.toupiao_ll);
                holder.addOnClickListener(R.id.liwu_ll);
                holder.addOnClickListener(R.id.more_iv);
                break;
            case 4:
                holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(item.getName()) ? "未知" : item.getName());
                // Type 4 fills only the title and the cover; it registers no child clicks.
                Glides.getInstance().load(mContext, item.getCover(), (ImageView) holder.getView(R.id.icon_iv), R.drawable.default_1_1);
                break;
        }

    }
}
