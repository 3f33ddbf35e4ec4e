/*
 * Renders one music-circle post per row. It fills in the author's avatar, name, member and level
 * badges, the follow button, the text with @-mentions, the counters, an image grid and the like
 * icon. Tappable children are registered so their clicks reach the adapter's child-click listener.
 * Tapping a mention link opens SingerDetailActivity with the mentioned id. Rows are recycled, so
 * each branch sets both the shown and the hidden state.
 */
package com.veldelor.cloudmusic.ui.music_circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.CircleBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.weight.ninegrid.NineGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleAdapter extends MyBaseQuickAdapter<CircleBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private int displayWidth;
    /**
     * Row mode. With 1 the follow button is removed from every row; 0, the default, leaves it
     * driven by the post.
     */
    private int mType =0;
    private List<CircleBean> list;

    public CircleAdapter(Context context, List<CircleBean> list) {
        super(R.layout.music_circle_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;

    }

    public CircleAdapter(Context context, List<CircleBean> list,int type) {
        super(R.layout.music_circle_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        mContext = context;
        this.list = list;
        mType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBean item) {
       // Child clicks are registered again on every bind, because the holder can be reused for a
       // different post.
       helper.addOnClickListener(R.id.singerIcon_iv);
        helper.addOnClickListener(R.id.share_ll);
        helper.addOnClickListener(R.id.pl_ll);
        helper.addOnClickListener(R.id.buxihuan_ll);
        helper.addOnClickListener(R.id.more_iv);
        helper.addOnClickListener(R.id.image);
        helper.addOnClickListener(R.id.focus_tv);

        ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
        ImageView image = helper.getView(R.id.image);
        TextView focus_tv = helper.getView(R.id.focus_tv);
        NineGridView nineGrid = helper.getView(R.id.nineGrid);

        UserDataBean dataUser = item.getDataUser();

        // Author fields are written only when the post carries a user; with none, these views keep
        // whatever the layout or earlier binding left.
        if (dataUser != null) {
            Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), singerIcon_iv, R.drawable.default_header);
            helper.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(dataUser.getUsername()) ? dataUser.getUsername() : "暂无昵称");
            // The lv_iv badge is shown only when the is_member value, after
            // NumberUtil.moneyNoZero, equals "1". A null or empty value hides it.
            if (dataUser.getIs_member() != null){
                if (!StringUtil.isNullOrEmpty(dataUser.getIs_member()) && NumberUtil.moneyNoZero(dataUser.getIs_member()).equals("1")) {
                    helper.setGone(R.id.lv_iv, true);
                } else {
                    helper.setGone(R.id.lv_iv, false);
                }
            }else {
                helper.setGone(R.id.lv_iv, false);
            }
            if (dataUser.getMusicLevel() != null) {
                helper.setGone(R.id.vip_iv, true);
                MusicLevelBean musicLevel = dataUser.getMusicLevel();
                ImageView vip_iv = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 pick three different badge drawables. Any other level shows
                // the badge but leaves its current drawable unchanged.
                switch (musicLevel.getLevel()){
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
            }else {
                helper.setGone(R.id.vip_iv,false);
            }
        }

        //关注
        focus_tv.setVisibility(item.isIs_me() ? View.INVISIBLE : View.VISIBLE);
        // The selected state and text color switch together with the label, so a followed author
        // shows "已关注" in dark text and others show "关注" in white.
        if (item.isIs_follow()){
            //已关注
            focus_tv.setText("已关注");
            focus_tv.setSelected(true);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
        }else {
            focus_tv.setText("关注");
            focus_tv.setSelected(false);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }


        helper.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(item.getCreate_time()) ? item.getCreate_time() : "");

        //拼接内容
        StringBuilder builder = new StringBuilder(!StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");
        // Each mention is appended after the content in the form [@name](id). For example, content
        // "hi" with one mention of user "Ann" with id 7 becomes "hi[@Ann](7)". The id part is what
        // the link listener below parses as an integer.
        if (item.getAlt_user() != null && item.getAlt_user().size() > 0) {
            for (int i = 0; i < item.getAlt_user().size(); i++) {
                UserDataBean userDataBean = item.getAlt_user().get(i);
                builder.append("[@");
                builder.append(userDataBean.getUsername());
                builder.append("]");
                builder.append("(");
                builder.append(userDataBean.getId());
                builder.append(")");
            }
        }


        ExpandableTextView expandableTextView = helper.getView(R.id.content_tv);
        expandableTextView.setContent(builder.toString());
        expandableTextView.setLinkClickListener((type, content, selfContent) -> {
            if (type.equals(LinkType.SELF) && !TextUtils.isEmpty(selfContent)) {
                int intValue;
                // A SELF link whose text is not a valid integer is ignored, so a malformed mention
                // id does nothing when tapped.
                try {
                    intValue = Integer.parseInt(selfContent);
                } catch (NumberFormatException e) {
                    return;
                }
                Map<String, Object> maps = new HashMap<>();
                maps.put("id", intValue);
                UiManager.switcher(mContext, maps, SingerDetailActivity.class);
            }
        });

        // Each count is turned into text by concatenating it with an empty string.
        helper.setText(R.id.shareNum_tv, !StringUtil.isNullOrEmpty("" + item.getShare_num()) ? "" + item.getShare_num() : "0");
        helper.setText(R.id.plNum_tv, !StringUtil.isNullOrEmpty("" + item.getComment_num()) ? "" + item.getComment_num() : "0");
        helper.setText(R.id.xihuanNum_tv, !StringUtil.isNullOrEmpty("" + item.getLike_num()) ? "" + item.getLike_num() : "0");

        //九宫格
        if (item.getImg() != null && item.getImg().length > 0) {
            // The grid is configured again on each bind because the view may come from a recycled
            // row. Every image path is copied into a new list before it is handed over.
            nineGrid.setVisibility(View.VISIBLE);
            nineGrid.setSpacing(8);
            nineGrid.setMaxCount(3);
            nineGrid.setSingle(true);
            nineGrid.setIsShowAll(false);

            List<String> images = new ArrayList<>();
            for (int i = 0; i < item.getImg().length; i++) {
                images.add(item.getImg()[i]);
            }
            nineGrid.setUrlList(images);
        } else {
            nineGrid.setVisibility(View.GONE);
        }

        // This runs after the post-driven visibility above, so in mode 1 it always wins.
        if (mType == 1){
            focus_tv.setVisibility(View.GONE);
        }
        // A liked post shows the red icon, and any other post shows the gray one.
        helper.setImageResource(R.id.xihuan_iv,item.isIs_like() ? R.drawable.red_yes :R.drawable.gray_yes);

    }


}
