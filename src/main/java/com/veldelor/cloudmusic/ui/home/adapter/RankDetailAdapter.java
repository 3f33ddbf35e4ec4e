/*
 * Binds ranking and category lists of RankDetailBean rows, choosing both the row layout and which
 * bean fields to show from a single code given at construction. The two video codes use the video
 * card layout, and every other code uses the numbered rank layout. convert picks the title, user
 * name, play count and images per code, then fills the shared text views. getMusicInfo turns the
 * bean at a position into a MusicInfo for playback, but it fills the track fields only for the
 * music codes. The code is fixed for the adapter's lifetime, so the layout and the binding rules
 * always agree.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.RankDetailBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.executor.model.MusicInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankDetailAdapter extends MyBaseQuickAdapter<RankDetailBean, BaseViewHolder> implements Serializable {

    private int displayWidth;
    private Context mContext;
    private List<RankDetailBean> list;
    private int code;
    /**
     * Allocated but never filled by this class; getMusicInfo builds a fresh MusicInfo each call
     * instead of caching here.
     */
    private List<MusicInfo> musicInfos = new ArrayList<>();

    public RankDetailAdapter(Context context, List<RankDetailBean> list, int code) {
        // The layout must match the code, because convert later reads view ids that only exist in
        // the matching layout, such as item_good_img for the video codes and rank_num_tv for the
        // others.
        super(code == HandlerCode.NEW_SONG_VIDEO || code == HandlerCode.CHINESE_VIDEO ? R.layout.video_item2 : R.layout.rank_detail_item, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankDetailBean item) {
        // The three child clicks are forwarded to the adapter's child click listener, so the
        // screen handles vote, gift and more actions by view id.
        holder.addOnClickListener(R.id.toupiao_ll);
        holder.addOnClickListener(R.id.liwu_ll);
        holder.addOnClickListener(R.id.more_iv);
        ImageView icon = holder.getView(R.id.icon_iv);
        // Starting from empty strings and zero means that a code with no case below still binds
        // blank text and a play count of 0.
        String title = "", userName = "";
        int playNum = 0;
        // Rank comes from the list rather than the holder, via indexOf, which uses equals. If two
        // items are equal, both show the rank of the first one.
        int position = list.indexOf(item);
        switch (code) {
            case HandlerCode.NEW_SONG_MUSIC:
                //歌单
                title = item.getName();
                userName = item.getSinger();
                Glides.getInstance().load(mContext, item.getImg(), icon, R.drawable.default_1_1);
                playNum = item.getPlay_num();

                break;
            case HandlerCode.NEW_SONG_BANZOU:
                //MV单曲
                title = item.getName();
                if (item.getUsers() != null)
                    userName = item.getUsers().getUsername();

                Glides.getInstance().load(mContext, item.getImg(), icon, R.drawable.default_1_1);
                playNum = item.getPlay_num();

                break;
            // Both codes fall through to the same binding, reading music_name, player_num and
            // cover instead of name, play_num and img.
            case HandlerCode.CHINESE_MUSIC:
                //精品单曲
            case HandlerCode.CHINESE_MIN:
                //爱听的
                title = item.getMusic_name();
                userName = item.getSinger();
                playNum = item.getPlayer_num();

                Glides.getInstance().load(mContext, item.getCover(), icon, R.drawable.default_1_1);
                break;
            case HandlerCode.FAN_CHANG_RANK:
                //mv分类
                title = item.getName();
                userName = item.getSinger();

                Glides.getInstance().load(mContext, item.getImg(), icon, R.drawable.default_1_1);
                playNum = item.getPlay_num();

                break;
            case HandlerCode.CHINESE_VIDEO:
                //mv-分类详情
                title = item.getName();
                userName = item.getSinger();
                playNum = item.getPlayer_num();

                Glides.getInstance().load(mContext, item.getCover(), (ImageView) holder.getView(R.id.item_good_img), R.drawable.default_1_1);
                // Video category cards hide the uploader block, so no user name or avatar is
                // loaded here.
                holder.getView(R.id.user_ll).setVisibility(View.GONE);
                break;
            case HandlerCode.NEW_SONG_VIDEO:
                title = item.getName();
                // Without a data user, userName stays empty and the avatar is reset to the default.
                if (item.getDataUser() != null) {
                    userName = item.getDataUser().getUsername();
                    Glides.getInstance().loadCircle(mContext, item.getDataUser().getAvatar(), (ImageView) holder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                } else {
                    Glides.getInstance().loadCircle(mContext, "", (ImageView) holder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                }
                Glides.getInstance().load(mContext, item.getCover(), (ImageView) holder.getView(R.id.item_good_img), R.drawable.default_1_1);
                playNum = item.getPlayer_num();
                // The like and comment counts are bound only here, since only this code shows them
                // on the card.
                holder.setText(R.id.zan_num_tv, item.getLike_num() + "");
                holder.setText(R.id.comment_num_tv, item.getComment_num() + "");

                break;
        }
        // Only the numbered rank layout shows a rank. For example, index 0 is shown as "1" in red,
        // indexes 1 and 2 get blue and orange, and index 3 onward shows "4" and up in grey.
        if (code != HandlerCode.NEW_SONG_VIDEO && code != HandlerCode.CHINESE_VIDEO) {
            TextView numTV = holder.getView(R.id.rank_num_tv);
            numTV.setText(position + 1 + "");
            if (position == 0) {
                numTV.setTextColor(mContext.getResources().getColor(R.color.red_FF482A));
            } else if (position == 1) {
                numTV.setTextColor(mContext.getResources().getColor(R.color.blue_1BB3F2));
            } else if (position == 2) {
                numTV.setTextColor(mContext.getResources().getColor(R.color.org_F7851F));
            } else {
                numTV.setTextColor(mContext.getResources().getColor(R.color.txt_999999));
            }
        }

        holder.setText(R.id.title_tv, title);
        // Builds "user-title". For example, user "A" and title "B" give "A-B", an empty title
        // gives just "A", and an empty user with title "B" gives "-B".
        holder.setText(R.id.name_tv, userName + (TextUtils.isEmpty(title) ? "" : "-" + title));
        holder.setText(R.id.play_num_tv, playNum + "");
        holder.setText(R.id.hot_num_tv, item.getVote_num() + "");

    }

    /**
     * Only songId is set for every code. The playback fields stay at their defaults for the video
     * and category codes because no case handles them. Each null or empty string is turned into ""
     * so that playback code never receives null from these fields.
     */
    public MusicInfo getMusicInfo(int position) {
        MusicInfo musicinfo = new MusicInfo();
        RankDetailBean item = list.get(position);
        musicinfo.songId = item.getId();
        switch (code) {
            case HandlerCode.NEW_SONG_MUSIC:
                //歌单
                musicinfo.data = StringUtil.isNullOrEmpty(item.getMusic()) ? "" : item.getMusic();//歌曲实际地址
                musicinfo.header = StringUtil.isNullOrEmpty(item.getImg()) ? "" : item.getImg();//封面
                musicinfo.musicName = StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName();//歌名
                musicinfo.artist = StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger();//歌唱家
                musicinfo.duration = item.getMusic_time();//时长
                musicinfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicinfo.islocal = false;
                musicinfo.type = 1;
                break;
            // The artist comes from the uploader's user name, not the singer field. Without a
            // users object it is "".
            case HandlerCode.NEW_SONG_BANZOU:
                //mv
                String userName = "";
                if (item.getUsers() != null)
                    userName = item.getUsers().getUsername();
                musicinfo.data = StringUtil.isNullOrEmpty(item.getMusic()) ? "" : item.getMusic();//歌曲实际地址
                musicinfo.header = StringUtil.isNullOrEmpty(item.getImg()) ? "" : item.getImg();//封面
                musicinfo.musicName = StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName();//歌名
                musicinfo.artist = StringUtil.isNullOrEmpty(userName) ? "" : userName;//歌唱家
                musicinfo.duration = item.getMusic_time();//时长
                musicinfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicinfo.islocal = false;
                musicinfo.type = 1;
                break;
            case HandlerCode.CHINESE_MUSIC:
                //精品单曲
            case HandlerCode.CHINESE_MIN:
                //爱听的
                musicinfo.data = StringUtil.isNullOrEmpty(item.getMusic_url()) ? "" : item.getMusic_url();//歌曲实际地址
                musicinfo.header = StringUtil.isNullOrEmpty(item.getCover()) ? "" : item.getCover();//封面
                musicinfo.musicName = StringUtil.isNullOrEmpty(item.getMusic_name()) ? "" : item.getMusic_name();//歌名
                musicinfo.artist = StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger();//歌唱家
                musicinfo.duration = item.getMusic_time();//时长
                musicinfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicinfo.islocal = false;
                // Type 2 marks tracks built from music_url, cover and music_name, while type 1
                // marks those built from music, img and name.
                musicinfo.type = 2;
                break;
        }
        return musicinfo;

    }


}
