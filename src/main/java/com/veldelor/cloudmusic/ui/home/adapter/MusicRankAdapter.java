/*
 * Fills each ranking row with a title, a cover, an icon and up to three top entries taken from the
 * row's MusicRankTopBean. The constructor sets the row layout and a type flag. For each bound row,
 * convert uses the row's index and that flag to choose which list of AccompanyRankBean to read,
 * and which field supplies the text after the hyphen. Each entry is built as "n  name-suffix" and
 * passed through setSpan, which colours and bolds everything from the first hyphen onward. Rows
 * with no top data, an empty list or an index outside 0 to 2 show three blank lines.
 */
package com.veldelor.cloudmusic.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.MyBaseQuickAdapter;
import com.veldelor.cloudmusic.model.MusicRankTopBean;
import com.veldelor.cloudmusic.model.rank.AccompanyRankBean;
import com.veldelor.cloudmusic.model.rank.RankBean;

import java.io.Serializable;
import java.util.List;

public class MusicRankAdapter extends MyBaseQuickAdapter<RankBean, BaseViewHolder> implements Serializable {

    /**
     * Used by convert for image loading and by setSpan to look up the grey colour resource.
     */
    private Context mContext;
    private int displayWidth;
    private List<RankBean> list;
    /**
     * Type flag compared only against 1: a value of 1 picks one set of top lists and suffix
     * fields, and any other value picks the other set.
     */
    private int mType;

    /**
     * The data list goes to the base adapter and also into the list field; type is stored for
     * convert and getMType.
     */
    public MusicRankAdapter(Context context, List<RankBean> data, int type) {
        // Every row uses the same music_rank_item layout, whatever its index or type.
        super(R.layout.music_rank_item, data);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = data;
        this.mType = type;
    }

    /**
     * Called for each bound row, so every view it touches must be set on every path, since the row
     * view may be reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {

        // Each bind rewrites the title and icon. The cover is loaded when its URL is non-empty;
        // otherwise the default cover is loaded.
        ImageView iconIv = (ImageView)helper.getView(R.id.icon_iv);
        ImageView iconIv2 = (ImageView)helper.getView(R.id.icon_iv2);
        // May be null; the check after the icon is set handles that case.
        MusicRankTopBean musicRankTopBean = item.getRankTopBean();

        helper.setText(R.id.title_tv,item.getName());
        if (!TextUtils.isEmpty(item.getCover())) {
            Glides.getInstance().load(mContext, item.getCover(), iconIv, R.drawable.default_1_1);
        } else {
            Glides.getInstance().load(mContext, "", iconIv, R.drawable.default_1_1);
        }
        // getIcon is used as a drawable resource id and is set on every bind, whether or not there
        // is top data.
        iconIv2.setImageResource(item.getIcon());
        // With no top data, the three content lines are cleared and the method returns.
        if(musicRankTopBean==null){
            // setSpan("") returns an empty SpannableString, which blanks a reused row's old
            // entries.
            helper.setText(R.id.content_tv1,setSpan(""));
            helper.setText(R.id.content_tv2,setSpan(""));
            helper.setText(R.id.content_tv3,setSpan(""));
            return;
        }

        // Up to three top entries, each shown as "rank  name-artist"
        String content1="";
        String content2="";
        String content3="";
        // Filled by whichever case matches item.getIndex().
        List<AccompanyRankBean> rankBeans;

        // Index 0 reads songs_info (type 1) or popular_info; 1 reads accompany_info or folk_info;
        // 2 reads video_info for both types. Any other index matches no case, so all three strings
        // stay "" and the lines are blanked below.
        switch (item.getIndex()){
            case 0:
                if(mType==1){
                    rankBeans=musicRankTopBean.getSongs_info();
                    // A null or empty list leaves all three strings empty. get(0) is only called
                    // after this size check.
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        // A missing name falls back to "", so an entry with only a singer renders
                        // as "1  -Singer".
                        if(!TextUtils.isEmpty(rankBeans.get(0).getName())){
                            songName=rankBeans.get(0).getName();
                        }
                        if(!TextUtils.isEmpty(rankBeans.get(0).getSinger())){
                            // The hyphen is added only together with a non-empty singer, and
                            // setSpan keys its styling on that hyphen.
                            userName_="-"+rankBeans.get(0).getSinger();
                        }

                        // Example: name "Song" and singer "Artist" give "1  Song-Artist"; with
                        // neither field set, the line is just "1  ".
                        content1="1  "+songName+userName_;

                        // The size checks are nested. Size 1 fills only content1, size 2 fills
                        // content1 and content2, and size 3 or more fills all three. Entries past
                        // index 2 are ignored.
                        if(rankBeans.size()!=1){
                            // Reset before reading the next entry so that the first entry's name
                            // or singer cannot carry over when this entry lacks one.
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getName())){
                                songName=rankBeans.get(1).getName();
                            }
                            if(!TextUtils.isEmpty(rankBeans.get(1).getSinger())){
                                userName_="-"+rankBeans.get(1).getSinger();
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getName())){
                                    songName=rankBeans.get(2).getName();
                                }
                                if(!TextUtils.isEmpty(rankBeans.get(2).getSinger())){
                                    userName_="-"+rankBeans.get(2).getSinger();
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }else{
                    // For types other than 1, index 0 reads popular_info, and the title comes from
                    // getMusic_name instead of getName.
                    rankBeans=musicRankTopBean.getPopular_info();
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        if(!TextUtils.isEmpty(rankBeans.get(0).getMusic_name())){
                            songName=rankBeans.get(0).getMusic_name();
                        }
                        if(!TextUtils.isEmpty(rankBeans.get(0).getSinger())){
                            userName_="-"+rankBeans.get(0).getSinger();
                        }

                        content1="1  "+songName+userName_;

                        if(rankBeans.size()!=1){
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getMusic_name())){
                                songName=rankBeans.get(1).getMusic_name();
                            }
                            if(!TextUtils.isEmpty(rankBeans.get(1).getSinger())){
                                userName_="-"+rankBeans.get(1).getSinger();
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getMusic_name())){
                                    songName=rankBeans.get(2).getMusic_name();
                                }
                                if(!TextUtils.isEmpty(rankBeans.get(2).getSinger())){
                                    userName_="-"+rankBeans.get(2).getSinger();
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }
                break;
            case 1:
                if(mType==1){
                    // For type 1, index 1 reads accompany_info. The suffix is the username of
                    // getUsers(), and users is null-checked before its username is read.
                    rankBeans=musicRankTopBean.getAccompany_info();
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        if(!TextUtils.isEmpty(rankBeans.get(0).getName())){
                            songName=rankBeans.get(0).getName();
                        }
                        // A null users object leaves the line with no hyphen, so setSpan applies
                        // no styling to it.
                        if(rankBeans.get(0).getUsers()!=null){
                            if(!TextUtils.isEmpty(rankBeans.get(0).getUsers().getUsername())){
                                userName_="-"+rankBeans.get(0).getUsers().getUsername();
                            }
                        }
                        content1="1  "+songName+userName_;

                        if(rankBeans.size()!=1){
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getName())){
                                songName=rankBeans.get(1).getName();
                            }
                            if(rankBeans.get(1).getUsers()!=null){
                                if(!TextUtils.isEmpty(rankBeans.get(1).getUsers().getUsername())){
                                    userName_="-"+rankBeans.get(1).getUsers().getUsername();
                                }
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getName())){
                                    songName=rankBeans.get(2).getName();
                                }
                                if(rankBeans.get(2).getUsers()!=null){
                                    if(!TextUtils.isEmpty(rankBeans.get(2).getUsers().getUsername())){
                                        userName_="-"+rankBeans.get(2).getUsers().getUsername();
                                    }
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }else{
                    // For types other than 1, index 1 reads folk_info, using getMusic_name for the
                    // title and getSinger for the suffix.
                    rankBeans=musicRankTopBean.getFolk_info();
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        if(!TextUtils.isEmpty(rankBeans.get(0).getMusic_name())){
                            songName=rankBeans.get(0).getMusic_name();
                        }
                        if(!TextUtils.isEmpty(rankBeans.get(0).getSinger())){
                            userName_="-"+rankBeans.get(0).getSinger();
                        }

                        content1="1  "+songName+userName_;

                        if(rankBeans.size()!=1){
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getMusic_name())){
                                songName=rankBeans.get(1).getMusic_name();
                            }
                            if(!TextUtils.isEmpty(rankBeans.get(1).getSinger())){
                                userName_="-"+rankBeans.get(1).getSinger();
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getMusic_name())){
                                    songName=rankBeans.get(2).getMusic_name();
                                }
                                if(!TextUtils.isEmpty(rankBeans.get(2).getSinger())){
                                    userName_="-"+rankBeans.get(2).getSinger();
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }
                break;
            case 2:
                if(mType==1){
                    // For type 1, index 2 reads video_info and takes the suffix from getDataUser's
                    // username, with a null guard on getDataUser.
                    rankBeans=musicRankTopBean.getVideo_info();
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        if(!TextUtils.isEmpty(rankBeans.get(0).getName())){
                            songName=rankBeans.get(0).getName();
                        }
                        if(rankBeans.get(0).getDataUser()!=null){
                            if(!TextUtils.isEmpty(rankBeans.get(0).getDataUser().getUsername())){
                                userName_="-"+rankBeans.get(0).getDataUser().getUsername();
                            }
                        }
                        content1="1  "+songName+userName_;

                        if(rankBeans.size()!=1){
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getName())){
                                songName=rankBeans.get(1).getName();
                            }
                            if(rankBeans.get(1).getDataUser()!=null){
                                if(!TextUtils.isEmpty(rankBeans.get(1).getDataUser().getUsername())){
                                    userName_="-"+rankBeans.get(1).getDataUser().getUsername();
                                }
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getName())){
                                    songName=rankBeans.get(2).getName();
                                }
                                if(rankBeans.get(2).getDataUser()!=null){
                                    if(!TextUtils.isEmpty(rankBeans.get(2).getDataUser().getUsername())){
                                        userName_="-"+rankBeans.get(2).getDataUser().getUsername();
                                    }
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }else{
                    // Types other than 1 read the same video_info list but take the suffix from
                    // getSinger instead of a user object.
                    rankBeans=musicRankTopBean.getVideo_info();
                    if(rankBeans!=null&&rankBeans.size()!=0){
                        String songName="";
                        String userName_="";
                        if(!TextUtils.isEmpty(rankBeans.get(0).getName())){
                            songName=rankBeans.get(0).getName();
                        }
                        if(!TextUtils.isEmpty(rankBeans.get(0).getSinger())){
                            userName_="-"+rankBeans.get(0).getSinger();
                        }

                        content1="1  "+songName+userName_;

                        if(rankBeans.size()!=1){
                            songName="";
                            userName_="";
                            if(!TextUtils.isEmpty(rankBeans.get(1).getName())){
                                songName=rankBeans.get(1).getName();
                            }
                            if(!TextUtils.isEmpty(rankBeans.get(1).getSinger())){
                                userName_="-"+rankBeans.get(1).getSinger();
                            }
                            content2="2  "+songName+userName_;

                            if(rankBeans.size()!=2){
                                songName="";
                                userName_="";
                                if(!TextUtils.isEmpty(rankBeans.get(2).getName())){
                                    songName=rankBeans.get(2).getName();
                                }
                                if(!TextUtils.isEmpty(rankBeans.get(2).getSinger())){
                                    userName_="-"+rankBeans.get(2).getSinger();
                                }
                                content3="3  "+songName+userName_;
                            }
                        }
                    }else{
                        content1 ="";
                        content2 ="";
                        content3 ="";
                    }
                }
                break;
        }


        // All three lines are written on every path that reaches here, so a reused row never keeps
        // entries from its previous item.
        helper.setText(R.id.content_tv1,setSpan(content1));
        helper.setText(R.id.content_tv2,setSpan(content2));
        helper.setText(R.id.content_tv3,setSpan(content3));
    }


    /**
     * Builds the styled line shown in a content TextView: the text before the first hyphen keeps
     * its default style, and the part from the hyphen to the end is grey and bold.
     */
    private SpannableString setSpan(String text) {
        // TextUtils.isEmpty is true for both null and "", so either input yields an empty
        // SpannableString.
        if (TextUtils.isEmpty(text)) return new SpannableString("");
        SpannableString spannableString = new SpannableString(text);
        // Lines with no hyphen, such as "1  Song" when the singer is empty, are returned unstyled.
        if (text.contains("-")) {
            // Example: for "1  Song-Artist" (length 14) the first hyphen is at index 7, so the
            // range [7, 14) covering "-Artist" turns grey. EXCLUSIVE_EXCLUSIVE means text inserted
            // later at either edge is not styled.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.txt_999999)), text.indexOf("-"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold is applied to the same range as the colour span.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("-"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Returns the type flag given to the constructor.
     */
    public int getMType() {
        return mType;
    }
}
