/*
 * Binds search results of several kinds to rows using one bean type, with mType deciding both the
 * layout in the constructor and the fields bound in convert. Types 1, 2 and 5 are song rows, 3 and
 * 6 are video cards, and 4 is an item_gedan row with title and cover only. The constructor's
 * layout choice and the switch must agree, so changing a type's layout needs a matching case.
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
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;

import java.io.Serializable;
import java.util.List;

public class SearchResultAdapter extends MyBaseQuickAdapter<SongsInfoBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int mType, displayWidth;
    private List<SongsInfoBean> list;

    public SearchResultAdapter(Context mContext, List<SongsInfoBean> list, int mType) {
        // Trace: 1, 2 and 5 fail the outer test and get dance_item. 3 and 6 pass and are divisible
        // by 3, so they get video_item2. For 4, 4 % 3 = 1, so it gets item_gedan.
        super(mType > 2 && mType != 5 ? (mType % 3 == 0 ? R.layout.video_item2 : R.layout.item_gedan) : R.layout.dance_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SongsInfoBean itm) {
        switch (mType) {
            case 1:
            case 2:
            case 5:
                // An exception while binding a song row is printed and swallowed, so the row keeps
                // whatever was set before the failure.
                try {
                    baseViewHolder.addOnClickListener(R.id.more_iv);
                    baseViewHolder.addOnClickListener(R.id.add_iv);
                    ImageView iconIv = baseViewHolder.getView(R.id.icon_iv);
                    // The image is preferred over the cover. With both null the cover load is still
                    // made, so the view shows the placeholder.
                    if (itm.getImg() != null) {
                        Glides.getInstance().load(mContext, itm.getImg(), iconIv, R.drawable.default_1_1);
                    } else {
                        Glides.getInstance().load(mContext, itm.getCover(), iconIv, R.drawable.default_1_1);
                    }

                    // A missing name falls back to one fixed string in both the title and the
                    // singer-name line; singer "S" with no name gives "S-" followed by that
                    // string.
                    baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "未知");
                    baseViewHolder.setText(R.id.content_tv, (!StringUtil.isNullOrEmpty(itm.getSinger()) ? itm.getSinger() + "-" : "") + (!StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "未知"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
            case 6:
                baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "未知");
                // The counts are written by string concatenation, so a zero count shows as "0".
                baseViewHolder.setText(R.id.play_num_tv, itm.getPlayer_num() + "");
                baseViewHolder.setText(R.id.hot_num_tv, itm.getVote_num() + "");
                baseViewHolder.setText(R.id.zan_num_tv, itm.getLike_num() + "");
                baseViewHolder.setText(R.id.comment_num_tv, itm.getComment_num() + "");
                // Video covers use the default_1_2 placeholder rather than the square one used for
                // song icons.
                Glides.getInstance().load(mContext, itm.getCover(), (ImageView) baseViewHolder.getView(R.id.item_good_img), R.drawable.default_1_2);
                // Without a data user, the avatar shows its placeholder and name_tv is emptied.
                if (itm.getDataUser() != null) {
                    Glides.getInstance().loadCircle(mContext, itm.getDataUser().getAvatar(), (ImageView) baseViewHolder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                    baseViewHolder.setText(R.id.name_tv, itm.getDataUser().getUsername());
                } else {
                    Glides.getInstance().loadCircle(mContext, "", (ImageView) baseViewHolder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                    baseViewHolder.setText(R.id.name_tv, "");
                }
                baseViewHolder.addOnClickListener(R.id.toupiao_ll);
                baseViewHolder.addOnClickListener(R.id.liwu_ll);
                baseViewHolder.addOnClickListener(R.id.more_iv);
                break;
            // A type without a case, such as 7, still gets item_gedan from the constructor but
            // binds nothing here.
            case 4:
                baseViewHolder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(itm.getName()) ? itm.getName() : "未知");
                Glides.getInstance().load(mContext, itm.getCover(), (ImageView) baseViewHolder.getView(R.id.icon_iv), R.drawable.default_1_1);
                break;
        }
    }

}
