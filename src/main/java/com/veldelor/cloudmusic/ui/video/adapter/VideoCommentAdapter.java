/*
 * Binds one comment row per CommentBean for a quick adapter whose click handling lives in the
 * host. convert registers the child-click ids first. It then fills the like icon, follow button,
 * delete-or-report label, time, reply count, like count, text and author block from the bean. Rows
 * are recycled, so every branch writes both states of each view it touches.
 */
package com.veldelor.cloudmusic.ui.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.CommentBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentAdapter extends MyBaseQuickAdapter<CommentBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<CommentBean> list;
    private int displayWidth;
    /**
     * Row mode: 1 shows the reply-count row, any other value hides it.
     */
    private int mType;

    public VideoCommentAdapter(Context mContext, List<CommentBean> list, int type) {
        super(R.layout.video_comment_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // Registering these ids sends taps on them to the adapter's OnItemChildClickListener
        // instead of the row's item click; the fragment's listener tells them apart by view id.
        helper.addOnClickListener(R.id.singerIcon_iv);
        helper.addOnClickListener(R.id.jubao_tv);
        helper.addOnClickListener(R.id.buxihuan_ll);
        helper.addOnClickListener(R.id.xihuan_ll);
        helper.addOnClickListener(R.id.focus_tv);

        ImageView xihuan_iv = helper.getView(R.id.xihuan_iv);
        TextView jubao_tv = helper.getView(R.id.jubao_tv);
        TextView focus_tv = helper.getView(R.id.focus_tv);

        xihuan_iv.setImageResource(item.isIs_like() ? R.drawable.red_yes : R.drawable.gray_yes);

        // Text, selected state and text colour are set together: followed rows get the selected
        // background with dark text, others white text. Both branches set all three because a
        // recycled view keeps the previous row's values.
        if (item.isIs_follow()) {
            focus_tv.setText("已关注");
            focus_tv.setSelected(true);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
        } else {
            focus_tv.setText("关注");
            focus_tv.setSelected(false);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // The author's own comment, by the is_me flag, shows a delete label and no follow button;
        // anyone else's shows report and follow.
        if (item.isIs_me()) {
            jubao_tv.setText("删除");
            focus_tv.setVisibility(View.GONE);
        } else {
            jubao_tv.setText("举报");
            focus_tv.setVisibility(View.VISIBLE);
        }

        String time = StringUtil.isNullOrEmpty(item.getCreate_time()) ? "" : item.getCreate_time();
        helper.setText(R.id.time_tv, time);

        if (mType == 1) {
            // setGone with true makes the view visible and false hides it, so mode 1 shows the
            // reply row; a count of 3 renders as "3回复".
            helper.setGone(R.id.huifu_ll, true);
            String huifu = StringUtil.isNullOrEmpty(item.getReply_num() + "") ? "0回复" : item.getReply_num() + "回复";
            helper.setText(R.id.huifuNum_tv, huifu);
        } else {
            helper.setGone(R.id.huifu_ll, false);
        }

        String xihuan = StringUtil.isNullOrEmpty(item.getLike_num() + "") ? "0" : item.getLike_num() + "";
        helper.setText(R.id.xihuanNum_tv, xihuan);

        String content_tv = StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent();
        helper.setText(R.id.content_tv, content_tv);

        UserDataBean dataUser = item.getDataUser();
        // Avatar, name and level badge come from user data; without it they are reset to defaults.
        if (dataUser != null) {
            ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
            Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), singerIcon_iv, R.drawable.default_header);

            String name_tv = StringUtil.isNullOrEmpty(dataUser.getUsername()) ? "暂无昵称" : dataUser.getUsername();
            helper.setText(R.id.name_tv, name_tv);

            MusicLevelBean musicLevel = dataUser.getMusicLevel();
            if (musicLevel != null) {
                helper.setGone(R.id.vip_iv, true);
                ImageView iv = helper.getView(R.id.vip_iv);
                // Levels 1, 2 and 3 each pick a badge drawable; any other level, such as 0 or 4,
                // hides the badge that was just made visible above.
                switch (musicLevel.getLevel()) {
                    case 1:
                        iv.setImageResource(R.drawable.vip_lan);
                        break;
                    case 2:
                        iv.setImageResource(R.drawable.vip_cheng);
                        break;
                    case 3:
                        iv.setImageResource(R.drawable.vip_zi);
                        break;
                    default:
                        helper.setGone(R.id.vip_iv, false);
                        break;
                }
            } else {
                helper.setGone(R.id.vip_iv, false);
            }
        } else {
            ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
            singerIcon_iv.setImageResource(R.drawable.default_header);
            helper.setText(R.id.name_tv, "暂无昵称");
            helper.setGone(R.id.vip_iv, false);
        }
    }
}
