/*
 * Binds each ranking row of a home-screen list: a title, a cover image, an icon, and up to three
 * numbered entry lines taken from the row's top bean. The adapter's mode, fixed at construction,
 * and the row's index together choose which list on the top bean feeds the lines and which fields
 * supply the entry name and author. Each line is built as rank, two spaces, name and an optional
 * dash-prefixed author. setSpan then greys and bolds the part from the first dash onwards. Rows
 * whose top bean is null show empty lines.
 */
package com.dorvanix.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.MyBaseQuickAdapter;
import com.dorvanix.cloudmusic.model.MusicRankTopBean;
import com.dorvanix.cloudmusic.model.rank.AccompanyRankBean;
import com.dorvanix.cloudmusic.model.rank.RankBean;

import java.io.Serializable;
import java.util.List;

public class MusicRankAdapter extends MyBaseQuickAdapter<RankBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<RankBean> list;
    private int displayWidth;

    /**
     * Mode chosen by the caller. The value 1 reads the songs, accompany and video lists using name
     * and user fields. Any other value reads the popular, folk and video lists using the music
     * name, name and singer fields.
     */
    private int mType;

    public MusicRankAdapter(Context context, List<RankBean> list, int mtype) {
        // Every row inflates the same layout; rows differ only in what convert writes into it.
        super(R.layout.music_rank_item, list);
        this.displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
        this.mType = mtype;
    }


    /**
     * The cover loads only when a URL is present, otherwise the default cover is shown, and the icon
     * resource is always set. With no top bean the method clears the three content lines and
     * returns.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        ImageView icon = helper.getView(R.id.icon_iv);
        ImageView iconLogo = helper.getView(R.id.icon_iv2);
        // Fetched once per bind; the null check below must run before any case reads a list from
        // it.
        MusicRankTopBean rankTopBean = item.getRankTopBean();
        helper.setText(R.id.title_tv, item.getName());

        //背景
        if (!TextUtils.isEmpty(item.getCover()))
            Glides.getInstance().load(mContext, item.getCover(), icon, R.drawable.default_1_1);
        else
            Glides.getInstance().load(mContext, "", icon, R.drawable.default_1_1);
        //icon
        iconLogo.setImageResource(item.getIcon());
        if (rankTopBean == null) {
            helper.setText(R.id.content_tv1, "");
            helper.setText(R.id.content_tv2, "");
            helper.setText(R.id.content_tv3, "");
            return;
        }
        // Lines start empty. An index other than 0, 1 or 2, or a missing or short list, leaves the
        // unused lines blank, since all three are still written at the end.
        String content1 = "", content2 = "", content3 = "";
        // The row's index picks the ranking. In each case only the first three list entries are
        // read, and any later entries are ignored.
        switch (item.getIndex()) {
            case 0:
                //新歌
                if (mType == 1) {
                    //伴奏
                    List<AccompanyRankBean> bans = rankTopBean.getSongs_info();
                    // A null or empty list leaves all three lines empty. Each further line is
                    // filled only when the list is long enough, so a two-entry list fills lines
                    // one and two.
                    if (bans != null && bans.size() != 0) {
                        String name = TextUtils.isEmpty(bans.get(0).getName()) ? "" : bans.get(0).getName();
                        // The dash is added only with a non-empty singer. An entry with name Song
                        // and singer A gives 1, two spaces, Song-A. An empty singer gives just the
                        // rank and name, with nothing for setSpan to style.
                        String author = TextUtils.isEmpty(bans.get(0).getSinger()) ? "" : "-" + bans.get(0).getSinger();
                        content1 = 1 + "  " + name + author;

                        // The nested size checks guard get(1) and get(2): size 1 stops here, and
                        // size 2 stops before the third line.
                        if (bans.size() != 1) {
                            name = TextUtils.isEmpty(bans.get(1).getName()) ? "" : bans.get(1).getName();
                            author = TextUtils.isEmpty(bans.get(1).getSinger()) ? "" : "-" + bans.get(1).getSinger();
                            content2 = 2 + "  " + name + author;
                            if (bans.size() != 2) {
                                name = TextUtils.isEmpty(bans.get(2).getName()) ? "" : bans.get(2).getName();
                                author = TextUtils.isEmpty(bans.get(2).getSinger()) ? "" : "-" + bans.get(2).getSinger();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }else {
                    //原唱
                    List<AccompanyRankBean> bans = rankTopBean.getPopular_info();
                    // Outside mode 1, index 0 reads the popular list and takes the name from the
                    // music name field instead of the name field.
                    if (bans != null && bans.size() != 0) {
                        String name = TextUtils.isEmpty(bans.get(0).getMusic_name()) ? "" : bans.get(0).getMusic_name();
                        String author = TextUtils.isEmpty(bans.get(0).getSinger()) ? "" : "-" + bans.get(0).getSinger();
                        content1 = 1 + "  " + name + author;

                        if (bans.size() != 1) {
                            name = TextUtils.isEmpty(bans.get(1).getMusic_name()) ? "" : bans.get(1).getMusic_name();
                            author = TextUtils.isEmpty(bans.get(1).getSinger()) ? "" : "-" + bans.get(1).getSinger();
                            content2 = 2 + "  " + name + author;
                            if (bans.size() != 2) {
                                name = TextUtils.isEmpty(bans.get(2).getMusic_name()) ? "" : bans.get(2).getMusic_name();
                                author = TextUtils.isEmpty(bans.get(2).getSinger()) ? "" : "-" + bans.get(2).getSinger();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }

                break;
            case 1:
                //伴奏
                if (mType == 1) {
                    //伴奏
                    List<AccompanyRankBean> bans = rankTopBean.getAccompany_info();
                    if (bans != null && bans.size() != 0) {
                        String name = TextUtils.isEmpty(bans.get(0).getName()) ? "" : bans.get(0).getName();
                        // In this list the author is the username of the entry's users object. A
                        // null users object or an empty username leaves the author empty and the
                        // line undashed.
                        String author = "";
                        if (bans.get(0).getUsers() != null && !TextUtils.isEmpty(bans.get(0).getUsers().getUsername()))
                            author = "-" + bans.get(0).getUsers().getUsername();
                        content1 = 1 + "  " + name + author;

                        if (bans.size() != 1) {
                            name = TextUtils.isEmpty(bans.get(1).getName()) ? "" : bans.get(1).getName();
                            author = "";
                            if (bans.get(1).getUsers() != null && !TextUtils.isEmpty(bans.get(1).getUsers().getUsername()))
                                author = "-" + bans.get(1).getUsers().getUsername();
                            content2 = 2 + "  " + name + author;
                            if (bans.size() != 2) {
                                name = TextUtils.isEmpty(bans.get(2).getName()) ? "" : bans.get(2).getName();
                                author = "";
                                if (bans.get(2).getUsers() != null && !TextUtils.isEmpty(bans.get(2).getUsers().getUsername()))
                                    author = "-" + bans.get(2).getUsers().getUsername();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }else {
                    //原唱
                    List<AccompanyRankBean> bans = rankTopBean.getFolk_info();
                    // Outside mode 1, index 1 reads the folk list with the music name and singer
                    // fields.
                    if (bans != null && bans.size() != 0) {
                        String name = TextUtils.isEmpty(bans.get(0).getMusic_name()) ? "" : bans.get(0).getMusic_name();
                        String author = TextUtils.isEmpty(bans.get(0).getSinger()) ? "" : "-" + bans.get(0).getSinger();
                        content1 = 1 + "  " + name + author;

                        if (bans.size() != 1) {
                            name = TextUtils.isEmpty(bans.get(1).getMusic_name()) ? "" : bans.get(1).getMusic_name();
                            author = TextUtils.isEmpty(bans.get(1).getSinger()) ? "" : "-" + bans.get(1).getSinger();
                            content2 = 2 + "  " + name + author;
                            if (bans.size() != 2) {
                                name = TextUtils.isEmpty(bans.get(2).getMusic_name()) ? "" : bans.get(2).getMusic_name();
                                author = TextUtils.isEmpty(bans.get(2).getSinger()) ? "" : "-" + bans.get(2).getSinger();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }

                break;
            case 2:
                // Both modes read the video list here, and the name always comes from the name
                // field. Mode 1 takes the author from the entry's data user; the other mode takes
                // it from the singer field.
                if (mType == 1) {
                    //伴奏
                    List<AccompanyRankBean> accb = rankTopBean.getVideo_info();
                    if (accb != null && accb.size() != 0) {
                        String name = TextUtils.isEmpty(accb.get(0).getName()) ? "" : accb.get(0).getName();
                        String author = "";
                        if (accb.get(0).getDataUser() != null && !TextUtils.isEmpty(accb.get(0).getDataUser().getUsername()))
                            author = "-" + accb.get(0).getDataUser().getUsername();
                        content1 = 1 + "  " + name + author;

                        if (accb.size() != 1) {
                            name = TextUtils.isEmpty(accb.get(1).getName()) ? "" : accb.get(1).getName();
                            author = "";
                            if (accb.get(1).getDataUser() != null && !TextUtils.isEmpty(accb.get(1).getDataUser().getUsername()))
                                author = "-" + accb.get(1).getDataUser().getUsername();
                            content2 = 2 + "  " + name + author;
                            if (accb.size() != 2) {
                                name = TextUtils.isEmpty(accb.get(2).getName()) ? "" : accb.get(2).getName();
                                author = "";
                                if (accb.get(2).getDataUser() != null && !TextUtils.isEmpty(accb.get(2).getDataUser().getUsername()))
                                    author = "-" + accb.get(2).getDataUser().getUsername();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }else {
                    //原唱
                    List<AccompanyRankBean> accb = rankTopBean.getVideo_info();
                    if (accb != null && accb.size() != 0) {
                        String name = TextUtils.isEmpty(accb.get(0).getName()) ? "" : accb.get(0).getName();
                        String author = TextUtils.isEmpty(accb.get(0).getSinger()) ? "" : "-" + accb.get(0).getSinger();
                        content1 = 1 + "  " + name + author;

                        if (accb.size() != 1) {
                            name = TextUtils.isEmpty(accb.get(1).getName()) ? "" : accb.get(1).getName();
                            author = TextUtils.isEmpty(accb.get(1).getSinger()) ? "" : "-" + accb.get(1).getSinger();
                            content2 = 2 + "  " + name + author;
                            if (accb.size() != 2) {
                                name = TextUtils.isEmpty(accb.get(2).getName()) ? "" : accb.get(2).getName();
                                author = TextUtils.isEmpty(accb.get(2).getSinger()) ? "" : "-" + accb.get(2).getSinger();
                                content3 = 3 + "  " + name + author;
                            }
                        }
                    }
                }

                break;
        }
        // Each line passes through setSpan, which turns an empty string into an empty span.
        helper.setText(R.id.content_tv1, setSpan(content1));
        helper.setText(R.id.content_tv2, setSpan(content2));
        helper.setText(R.id.content_tv3, setSpan(content3));
    }

    /**
     * Builds the styled text for one line. An empty string gives an empty span, and a string
     * without a dash is returned unstyled. Otherwise the range from the first dash to the end gets
     * the grey text colour and bold. For 1, two spaces, Song-A, the dash is at index 7 and the
     * length is 9, so characters 7 and 8 (the dash and A) are styled. A dash inside the name moves
     * the start to that earlier dash.
     */
    private SpannableString setSpan(String htmlTxtStr) {
        if (TextUtils.isEmpty(htmlTxtStr))
            return new SpannableString("");
        SpannableString spannableString = new SpannableString(htmlTxtStr);
        if (htmlTxtStr.contains("-")) {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_999999)),
                    htmlTxtStr.indexOf("-"), htmlTxtStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体加粗
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                    htmlTxtStr.indexOf("-"), htmlTxtStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Returns the mode fixed at construction, which tells which set of lists this adapter reads.
     */
    public int getMType() {
        return mType;
    }
}
