/*
 * Binds each CommentBean to a video_comment_item row: the like icon, the follow button, a delete
 * or report label depending on whether the comment is the viewer's own, time, content, like count
 * and, when the adapter type is 1, the reply count, then the author's avatar, name and level
 * badge. Clicks on the avatar, report label, dislike and like areas and follow button are
 * registered so the host can handle them through its child-click listener. Each of these views is
 * set in both branches of its check, because a recycled row would otherwise keep values from an
 * earlier comment.
 */
package com.dorvanix.cloudmusic.ui.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.CommentBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;

import java.io.Serializable;
import java.util.List;

public class VideoCommentAdapter extends MyBaseQuickAdapter<CommentBean, BaseViewHolder> implements Serializable {
    private List<CommentBean> list;

    private Context mContext;
    private int displayWidth;
    /**
     * Row type from the host: 1 shows the reply count area, and any other value hides it.
     */
    private int mType;

    public VideoCommentAdapter(Context mContext, List<CommentBean> list, int mType) {
        super(R.layout.video_comment_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.mType = mType;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean data) {
        // Registering these child ids lets the host's OnItemChildClickListener receive clicks on
        // them together with the row position.
        holder.addOnClickListener(R.id.singerIcon_iv);
        holder.addOnClickListener(R.id.jubao_tv);
        holder.addOnClickListener(R.id.buxihuan_ll);
        holder.addOnClickListener(R.id.xihuan_ll);
        holder.addOnClickListener(R.id.focus_tv);
        ImageView singerIcon_iv = holder.getView(R.id.singerIcon_iv);
        ImageView xihuan_iv = holder.getView(R.id.xihuan_iv);
        TextView jubao_tv = holder.getView(R.id.jubao_tv);
        TextView focus_tv = holder.getView(R.id.focus_tv);
        if (data.isIs_like()) {
            xihuan_iv.setImageResource(R.drawable.red_yes);
        } else {
            xihuan_iv.setImageResource(R.drawable.gray_yes);
        }

        if (data.isIs_follow()) {
            focus_tv.setText("已关注");
            focus_tv.setSelected(true);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
        } else {
            focus_tv.setText("关注");
            focus_tv.setSelected(false);
            focus_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // For the viewer's own comment (is_me), the same jubao_tv click slot reads delete instead
        // of report, and the follow button is hidden.
        if (data.isIs_me()) {
            jubao_tv.setText("删除");
            focus_tv.setVisibility(View.GONE);
        } else {
            jubao_tv.setText("举报");
            focus_tv.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.time_tv, StringUtil.isNullOrEmpty(data.getCreate_time()) ? "" : data.getCreate_time());

        // setGone takes a visibility flag: true makes the view visible and false makes it GONE.
        // With type 1, a reply count of 3 reads '3回复'.
        if (mType == 1) {
            holder.setGone(R.id.huifu_ll, true);
            holder.setText(R.id.huifuNum_tv, StringUtil.isNullOrEmpty("" + data.getReply_num()) ? "0回复" : data.getReply_num() + "回复");
        } else {
            holder.setGone(R.id.huifu_ll, false);
        }
        holder.setText(R.id.xihuanNum_tv, StringUtil.isNullOrEmpty("" + data.getLike_num()) ? "0" : data.getLike_num() + "");

        holder.setText(R.id.content_tv, StringUtil.isNullOrEmpty(data.getContent()) ? "" : data.getContent());
        UserDataBean userData = data.getDataUser();
        // When getDataUser is null, the avatar and name are reset to defaults and the badge is hidden.
        if (userData != null) {
            Glides.getInstance().loadCircle(mContext, userData.getAvatar(), singerIcon_iv, R.drawable.default_header);
            holder.setText(R.id.name_tv, StringUtil.isNullOrEmpty(userData.getUsername()) ? "暂无昵称" : userData.getUsername());
            MusicLevelBean musicLevel = userData.getMusicLevel();
            if (musicLevel != null) {
                // The badge is made visible first, and only the default case below hides it again.
                // Levels 1, 2 and 3 select vip_lan, vip_cheng and vip_zi.
                holder.setGone(R.id.vip_iv, true);
                ImageView vip_iv = holder.getView(R.id.vip_iv);
                // Levels other than 1 to 3 hide the badge.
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
                    default:
                        holder.setGone(R.id.vip_iv, false);
                        break;
                }
            } else {
                holder.setGone(R.id.vip_iv, false);
            }
        } else {
            // The avatar is reset directly here, so a recycled row does not keep the previous
            // author's image.
            singerIcon_iv.setImageResource(R.drawable.default_header);
            holder.setText(R.id.name_tv, "暂无昵称");
            holder.setGone(R.id.vip_iv, false);
        }
    }
}
