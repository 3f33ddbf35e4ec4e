/*
 * Binds each MusicianInfoBean to a ranked singer_more_item2 row, reading avatar, nickname, fans,
 * level and member flag directly from the bean rather than from a nested user. The rank shown
 * comes from the holder's position, so list order decides it. No child clicks are registered and
 * no follow button is set. Each bind starts by hiding all badges so recycled rows drop earlier
 * state.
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
import com.veldelor.cloudmusic.model.find.MusicianInfoBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class MyFoucsAdapter2 extends MyBaseQuickAdapter<MusicianInfoBean, BaseViewHolder> implements Serializable {
    private int displayWidth;
    private Context mContext;
    private List<MusicianInfoBean> list;
    private List<Integer> listfou;
    private int mType;

    public MyFoucsAdapter2(Context context, List<MusicianInfoBean> list) {
        super(R.layout.singer_more_item2, list);
        displayWidth = ScreenUtil.getScreenWidth(context);
        this.mContext = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicianInfoBean data) {
        // Ranks are 1-based: the first row shows "1", the tenth "10".
        helper.setText(R.id.num_tv,""+(helper.getPosition()+1));
        helper.setGone(R.id.vip_iv,false);
        helper.setGone(R.id.lv_tv,false);
        helper.setGone(R.id.isVip_iv,false);
        helper.setGone(R.id.isVip_tv,false);
        ImageView singerIcon_iv = helper.getView(R.id.singerIcon_iv);
        Glides.getInstance().loadCircle(mContext, data.getAvatar(), singerIcon_iv,R.drawable.default_header);
        helper.setText(R.id.name_tv,!StringUtil.isNullOrEmpty(data.getUsername())?data.getUsername():"暂无昵称");
        // The fallback fires only when the concatenated text is empty.
        helper.setText(R.id.fans_tv,!StringUtil.isNullOrEmpty(""+data.getFans())?"粉丝："+data.getFans():"粉丝：0");
        MusicLevelBean musicLevel = data.getMusicLevel();
        // A present level shows only the badge image; lv_tv is given no text here and stays
        // hidden.
        if(musicLevel!=null){
            helper.setGone(R.id.vip_iv,true);
            helper.setGone(R.id.lv_tv,false);
            ImageView viewById = helper.getView(R.id.vip_iv);
            // Levels outside 1 to 3 leave the badge visible with whatever image the view already
            // held.
            switch (musicLevel.getLevel()){
                case 1:
                    viewById.setImageResource(R.drawable.vip_lan);
                    break;
                case 2:
                    viewById.setImageResource(R.drawable.vip_cheng);
                    break;
                case 3:
                    viewById.setImageResource(R.drawable.vip_zi);
                    break;
            }
        }else{
            helper.setGone(R.id.vip_iv,false);
            helper.setGone(R.id.lv_tv,false);
        }
        if(data.getIs_member()!=null) {
            // Member badge shows only for a non-empty is_member whose NumberUtil.moneyNoZero
            // result equals "1"; anything else hides it.
            if(!StringUtil.isNullOrEmpty(data.getIs_member())&&NumberUtil.moneyNoZero(data.getIs_member()).equals("1")){
                helper.setGone(R.id.isVip_iv,true);
            }else {
                helper.setGone(R.id.isVip_iv,false);
            }
        }else{
            helper.setGone(R.id.isVip_iv,false);
        }
    }
}
