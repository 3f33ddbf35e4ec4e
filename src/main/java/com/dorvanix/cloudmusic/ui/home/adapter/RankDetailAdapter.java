/*
 * Binds rank-list entries to rows, and turns an entry into a playable MusicInfo. Both the row
 * layout and the bean getters used for each field depend on one integer code fixed at
 * construction. The constructor picks the layout. convert then lets the code decide which getters
 * supply the title, secondary text, image and count, and a shared tail writes those values into
 * the same view ids for every code. The stored list reference gives each row its rank position and
 * is also what getMusicInfo indexes into.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.RankDetailBean;
import com.dorvanix.executor.model.MusicInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankDetailAdapter extends MyBaseQuickAdapter<RankDetailBean, BaseViewHolder> implements Serializable {
    private Context mContext;
    private int code,displayWidth;
    private List<RankDetailBean> list;
    private List<MusicInfo> musicInfos = new ArrayList<>();

    public RankDetailAdapter(Context mContext, List<RankDetailBean> list, int code) {
        // codes 2113 and 2109 are shown as video cards, the rest as rank rows
        super(code == 2113 || code == 2109 ? R.layout.video_item2 : R.layout.rank_detail_item, list);
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        this.mContext = mContext;
        this.list = list;
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankDetailBean item) {
        // These child clicks go to the adapter's item-child click listener instead of the
        // whole-row click, and they are registered for every code.
        baseViewHolder.addOnClickListener(R.id.toupiao_ll);
        baseViewHolder.addOnClickListener(R.id.liwu_ll);
        baseViewHolder.addOnClickListener(R.id.more_iv);

        ImageView iconIv = baseViewHolder.getView(R.id.icon_iv);
        // Codes that match no case keep these defaults, so the row shows an empty title, an empty
        // name line and a count of 0.
        String title = "";
        String content = "";
        int num = 0;
        // indexOf returns the position of the first equal element, so the rank number follows list
        // order; the third element gives i = 2 and displays "3".
        int i = list.indexOf(item);
        switch (code) {
            case 2109:
                title = item.getName();
                // Without a data user, the avatar is reset to the default and content stays empty,
                // so name_tv reads "-" plus the title.
                if (item.getDataUser() != null) {
                    content = item.getDataUser().getUsername();
                    Glides.getInstance().loadCircle(mContext, item.getDataUser().getAvatar(), (ImageView) baseViewHolder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                } else {
                    Glides.getInstance().loadCircle(mContext, "", (ImageView) baseViewHolder.getView(R.id.icon_iv), R.drawable.default_1_1_circle);
                }
                Glides.getInstance().load(mContext, item.getCover(), (ImageView) baseViewHolder.getView(R.id.item_good_img), R.drawable.default_1_1);
                // 2109, 2113, 2114 and 2115 read player_num, while 2110, 2111 and 2116 read
                // play_num, so moving a code between these groups changes which count is shown.
                num = item.getPlayer_num();
                baseViewHolder.setText(R.id.zan_num_tv, item.getLike_num() + "");
                baseViewHolder.setText(R.id.comment_num_tv, item.getComment_num() + "");
                break;
            case 2110:
                title = item.getName();
                content = item.getSinger();
                Glides.getInstance().load(mContext, item.getImg(), iconIv, R.drawable.default_1_1);
                num = item.getPlay_num();
                break;
            case 2111:
                title = item.getName();
                // A missing users object yields empty secondary text instead of a
                // NullPointerException.
                content = item.getUsers() != null ? item.getUsers().getUsername() : "";
                Glides.getInstance().load(mContext, item.getImg(), iconIv, R.drawable.default_1_1);
                num = item.getPlay_num();
                break;
            case 2113:
                title = item.getName();
                content = item.getSinger();
                num = item.getPlayer_num();
                Glides.getInstance().load(mContext, item.getCover(), (ImageView) baseViewHolder.getView(R.id.item_good_img), R.drawable.default_1_1);
                // Unlike 2109, which fills the uploader avatar, 2113 hides the whole user block of
                // the video card.
                baseViewHolder.getView(R.id.user_ll).setVisibility(View.GONE);
                break;
            case 2114:
            case 2115:
                title = item.getMusic_name();
                content = item.getSinger();
                num = item.getPlayer_num();
                Glides.getInstance().load(mContext, item.getCover(), iconIv, R.drawable.default_1_1);
                break;
            case 2116:
                title = item.getName();
                content = item.getSinger();
                num = item.getPlay_num();
                Glides.getInstance().load(mContext, item.getImg(), iconIv, R.drawable.default_1_1);
                break;
        }
        // Only the rank-row codes get a position number. Because i is zero-based, i = 0 shows "1"
        // in the first colour, i = 1 shows "2" and i = 2 shows "3" in their own colours, and every
        // later row shares one colour.
        if (code != 2109 && code != 2113) {
            TextView rankNumTv = baseViewHolder.getView(R.id.rank_num_tv);
            rankNumTv.setText((i + 1) + "");
            if (i == 0)
                rankNumTv.setTextColor(mContext.getResources().getColor(R.color.red_FF482A));
            else if (i == 1)
                rankNumTv.setTextColor(mContext.getResources().getColor(R.color.blue_1BB3F2));
            else if (i == 2)
                rankNumTv.setTextColor(mContext.getResources().getColor(R.color.org_F7851F));
            else
                rankNumTv.setTextColor(mContext.getResources().getColor(R.color.txt_999999));
        }

        baseViewHolder.setText(R.id.title_tv, title);
        // The title is appended after a dash only when it is non-empty: content "A" with title "B"
        // gives "A-B", and content "A" with an empty title gives "A".
        baseViewHolder.setText(R.id.name_tv, content + (TextUtils.isEmpty(title) ? "" : ("-" + title)));
        baseViewHolder.setText(R.id.play_num_tv, num + "");
        // The vote count is written for every code, including codes that match no case.
        baseViewHolder.setText(R.id.hot_num_tv, item.getVote_num() + "");
    }

    /**
     * Builds a fresh MusicInfo from the list element at the given position, using a different set
     * of getters per code. songId is always copied.
     */
    public MusicInfo getMusicInfo(int i) {
        MusicInfo musicInfo = new MusicInfo();
        // An index outside the list throws IndexOutOfBoundsException before any field is set.
        RankDetailBean item = list.get(i);
        musicInfo.songId = item.getId();

        switch (code) {
            case 2110:
                // Null or empty strings are normalised to "", so callers get no null text fields
                // for the codes handled here.
                musicInfo.data = StringUtil.isNullOrEmpty(item.getMusic()) ? "" : item.getMusic();
                musicInfo.header = StringUtil.isNullOrEmpty(item.getImg()) ? "" : item.getImg();
                musicInfo.musicName = StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName();
                musicInfo.artist = StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger();
                musicInfo.duration = item.getMusic_time();
                musicInfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicInfo.islocal = false;
                // 2110 and 2111 mark the result as type 1, while 2114 and 2115 mark it as type 2.
                musicInfo.type = 1;
                break;
            case 2111:
                String user = "";
                if (item.getUsers() != null)
                    user = item.getUsers().getUsername();
                musicInfo.data = StringUtil.isNullOrEmpty(item.getMusic()) ? "" : item.getMusic();
                musicInfo.header = StringUtil.isNullOrEmpty(item.getImg()) ? "" : item.getImg();
                musicInfo.musicName = StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName();
                // For 2111 the artist is the username of the attached users object, not a singer
                // field; without that object the artist is "".
                musicInfo.artist = StringUtil.isNullOrEmpty(user) ? "" : user;
                musicInfo.duration = item.getMusic_time();
                musicInfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicInfo.islocal = false;
                musicInfo.type = 1;
                break;
            case 2114:
            case 2115:
                musicInfo.data = StringUtil.isNullOrEmpty(item.getMusic_url()) ? "" : item.getMusic_url();
                musicInfo.header = StringUtil.isNullOrEmpty(item.getCover()) ? "" : item.getCover();
                musicInfo.musicName = StringUtil.isNullOrEmpty(item.getMusic_name()) ? "" : item.getMusic_name();
                musicInfo.artist = StringUtil.isNullOrEmpty(item.getSinger()) ? "" : item.getSinger();
                musicInfo.duration = item.getMusic_time();
                musicInfo.lrc = StringUtil.isNullOrEmpty(item.getLrc()) ? "" : item.getLrc();
                musicInfo.islocal = false;
                musicInfo.type = 2;
                break;
        }
        // Codes 2109, 2113 and 2116, and any unknown code, return an object with only songId set
        // and every other field left at its default.
        return musicInfo;
    }
}
