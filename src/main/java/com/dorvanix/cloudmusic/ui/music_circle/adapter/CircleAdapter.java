/*
 * Binds each music-circle post to a music_circle_item row: the author's avatar, name and badges,
 * the follow button, the time, text with appended mentions, share, comment and like counts, up to
 * three images, and the like icon. Mentioned users are written into the text as tagged links, and
 * tapping one opens SingerDetailActivity with that user's id. Taps on seven child views are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener. The type given to the three-argument constructor changes only one thing: type 1 hides
 * the follow button.
 */
package com.dorvanix.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.CircleBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.weight.ninegrid.NineGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleAdapter extends MyBaseQuickAdapter<CircleBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private List<CircleBean> list;
    private int displayWidth;
    /**
     * Defaults to 0; convert only checks for 1.
     */
    private int mType = 0;

    public CircleAdapter(Context mContext, List<CircleBean> list) {
        super(R.layout.music_circle_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
    }

    public CircleAdapter(Context mContext, List<CircleBean> list, int mType) {
        super(R.layout.music_circle_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleBean bean) {
        // Registering these ids sends taps on these views to the adapter's child-click listener,
        // with the tapped view's id, instead of to the row's item click.
        holder.addOnClickListener(R.id.singerIcon_iv);
        holder.addOnClickListener(R.id.share_ll);
        holder.addOnClickListener(R.id.pl_ll);
        holder.addOnClickListener(R.id.buxihuan_ll);
        holder.addOnClickListener(R.id.more_iv);
        holder.addOnClickListener(R.id.image);
        holder.addOnClickListener(R.id.focus_tv);
        ImageView singerIcon_iv = holder.getView(R.id.singerIcon_iv);
        ImageView image = holder.getView(R.id.image);
        TextView focus_tv = holder.getView(R.id.focus_tv);
        NineGridView nineGrid = holder.getView(R.id.nineGrid);
        UserDataBean dataUser = bean.getDataUser();
        if (dataUser != null) {
            Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), singerIcon_iv, R.drawable.default_header);
            // A null or empty username falls back to the fixed placeholder nickname.
            holder.setText(R.id.name_tv, StringUtil.isNullOrEmpty(dataUser.getUsername()) ? "暂无昵称" : dataUser.getUsername());

            // setGone with true makes the view visible. So lv_iv shows only when is_member, passed
            // through moneyNoZero, equals "1". A null or empty value hides it.
            if (dataUser.getIs_member() != null) {
                if (!StringUtil.isNullOrEmpty(dataUser.getIs_member()) && NumberUtil.moneyNoZero(dataUser.getIs_member()).equals("1")) {
                    holder.setGone(R.id.lv_iv, true);
                } else {
                    holder.setGone(R.id.lv_iv, false);
                }
            } else {
                holder.setGone(R.id.lv_iv, false);
            }

            MusicLevelBean musicLevel = dataUser.getMusicLevel();
            // A level object shows the vip_iv badge, and levels 1, 2 and 3 each pick their own
            // drawable. A null level hides the badge.
            if (musicLevel != null) {
                holder.setGone(R.id.vip_iv, true);
                ImageView vip_iv = holder.getView(R.id.vip_iv);
                switch (musicLevel.getLevel()) {
                    case 1:
                        vip_iv.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        vip_iv.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        vip_iv.setImageResource(R.drawable.vip_zi);
                        break;
                }
            } else {
                holder.setGone(R.id.vip_iv, false);
            }
        }
        // INVISIBLE keeps the button's space on the user's own posts, so the row layout does not
        // shift.
        focus_tv.setVisibility(bean.isIs_me() ? View.INVISIBLE : View.VISIBLE);
        // Text, selected state and text colour are all set on every bind, so a reused row never
        // keeps the previous post's follow state.
        if (bean.isIs_follow()) {
            focus_tv.setText("已关注");
            focus_tv.setSelected(true);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
        } else {
            focus_tv.setText("关注");
            focus_tv.setSelected(false);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.setText(R.id.time_tv, StringUtil.isNullOrEmpty(bean.getCreate_time()) ? "" : bean.getCreate_time());
        StringBuilder content = new StringBuilder(StringUtil.isNullOrEmpty(bean.getContent()) ? "" : bean.getContent());
        // Each mentioned user is appended as a tag. For example, content "hi" with user "Ann"
        // whose id is 7 becomes "hi[@Ann](7)".
        if (bean.getAlt_user() != null && bean.getAlt_user().size() > 0) {
            for (int i = 0; i < bean.getAlt_user().size(); i++) {
                UserDataBean userDataBean = bean.getAlt_user().get(i);
                content.append("[@").append(userDataBean.getUsername()).append("]").append("(").append(userDataBean.getId()).append(")");
            }
        }
        ExpandableTextView content_tv = holder.getView(R.id.content_tv);
        content_tv.setContent(content.toString());
        // Only SELF links with non-empty data do anything here; other link types are ignored by
        // this listener.
        content_tv.setLinkClickListener((type, content1, selectionData) -> {
            if (type.equals(LinkType.SELF) && !TextUtils.isEmpty(selectionData)) {
                // selectionData is normally the id taken from the appended tag; a target that is
                // not a decimal integer is ignored.
                int id;
                try {
                    id = Integer.parseInt(selectionData);
                } catch (NumberFormatException e) {
                    return;
                }
                // The target screen receives the parsed id as an Integer under the key "id".
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
            }
        });
        holder.setText(R.id.shareNum_tv, StringUtil.isNullOrEmpty("" + bean.getShare_num()) ? "0" : "" + bean.getShare_num());
        holder.setText(R.id.plNum_tv, StringUtil.isNullOrEmpty("" + bean.getComment_num()) ? "0" : "" + bean.getComment_num());
        holder.setText(R.id.xihuanNum_tv, StringUtil.isNullOrEmpty("" + bean.getLike_num()) ? "0" : "" + bean.getLike_num());
        // A null or empty image array hides the grid. Otherwise at most three images are shown
        // with 8 spacing, and the array is copied into the List that setUrlList takes.
        if (bean.getImg() != null && bean.getImg().length > 0) {
            nineGrid.setVisibility(View.VISIBLE);
            nineGrid.setSpacing(8);
            nineGrid.setMaxCount(3);
            nineGrid.setSingle(true);
            nineGrid.setIsShowAll(false);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bean.getImg().length; i++) {
                list.add(bean.getImg()[i]);
            }
            nineGrid.setUrlList(list);
        } else {
            nineGrid.setVisibility(View.GONE);
        }
        // This has to run after the visibility set from is_me, or that earlier line would show the
        // button again for type 1.
        if (mType == 1) {
            focus_tv.setVisibility(View.GONE);
        }
        // The like icon is red when the post is liked and gray otherwise.
        holder.setImageResource(R.id.xihuan_iv, bean.isIs_like() ? R.drawable.red_yes : R.drawable.gray_yes);
    }
}
