/*
 * Shows a bottom sheet of names that match yinzhiUrl by index, then starts downloading the song in
 * songsInfoBean from the chosen URL. A row tap calls doSelect and records the index in pos and
 * mPosition. The cancel_tv button closes the sheet and, when the list is not empty, asks the
 * server for download info. The reply arrives on handler and is_download picks the next step: 1
 * opens SelPop with a price, 2 downloads at once through down, 3 shows a refusal toast. rxManager
 * exists only between onShow and onDismiss, and its "pay" event closes the sheet.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.CanDownTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.veldelor.executor.Down;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicListYizhiPop1 extends BottomPopupView {



    TextView numTv;
    RecyclerView recycler;
    TextView cancelTv;
    LinearLayout fragmetGoodStand;
    Map map;
    private AdImageBean adImageBean;
    private SelectableAdapter<String> adapter;
    private int mPosition;
    private Activity mContent;
    private List<String> mp3Infos = new ArrayList<>();
    /**
     * Matches mp3Infos by index: the URL for the name at index i is yinzhiUrl.get(i). down reads
     * yinzhiUrl.get(pos).
     */
    private List<String> yinzhiUrl = new ArrayList<>();
    /**
     * Index of the last tapped row. It starts at 0, so without a tap the first URL is used.
     */
    private int pos = 0;
    private CanDownBean canDownBean;
    private SongsInfoBean songsInfoBean;
    /**
     * Stays null until onShow creates it and is set back to null in onDismiss.
     */
    private RxManager rxManager;
    /**
     * getCanDown and down dereference songsInfoBean and yinzhiUrl, so this five-argument
     * constructor is the one that supports the download path.
     */
    public MusicListYizhiPop1(Activity mContent, int pos,List<String> mp3Infos,List<String> yinzhiUrl,SongsInfoBean songsInfoBean) {
        super(mContent);
        mPosition = pos;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
        this.yinzhiUrl = yinzhiUrl;
        this.songsInfoBean = songsInfoBean;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list_yinzhi1 ;
    }

    public MusicListYizhiPop1(Context context) {
        super(context);
    }

    public MusicListYizhiPop1(Context context, int pos) {
        super(context);
        mPosition = pos;
    }



    /**
     * Receives the result of the request made in getCanDown. Only SUCCESS with arg1 equal to
     * GET_CAN_DOWN leads to any action.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    int pos = msg.arg1;
                    break;

                case HandlerCode.SUCCESS:
                    NewsResponse response = (NewsResponse) msg.obj;
                    int tag = msg.arg1;
                    switch (tag){
                        // download info response
                        case HandlerCode.GET_CAN_DOWN:
                            // The response data is a map that is converted into CanDownTopBean,
                            // and the download details sit in its info. A null at either level, or
                            // a flag that fails the check, shows the same retry toast.
                            CanDownTopBean canDownTopBean = GsonUtil.map2Bean((Map) response.getDataObject(), CanDownTopBean.class);
                            if (canDownTopBean != null){
                                canDownBean = canDownTopBean.getInfo();
                                if (canDownBean != null){
                                    if (!StringUtil.isNullOrEmpty(canDownBean.getIs_download()+"")){
                                        switch (canDownBean.getIs_download()){
                                            case 1:
                                                String money = "";
                                                // The member price wins over the normal price. With
                                                // member "8" and normal "10", money is "8"; if both
                                                // are null, money stays empty.
                                                if (canDownBean.getMember_price() != null){
                                                    money = canDownBean.getMember_price();
                                                }else{
                                                    if (canDownBean.getPrice() != null){
                                                        money = canDownBean.getPrice();
                                                    }
                                                }
                                                // SelPop gets the chosen index, the URLs and the
                                                // song. The field is written as
                                                // MusicListYizhiPop1.this.pos because the local pos
                                                // declared in the FAIL case is in scope for the
                                                // whole switch block.
                                                new XPopup.Builder(getContext())
                                                        .asCustom(new SelPop(mContent, 6,money,MusicListYizhiPop1.this.pos,yinzhiUrl,songsInfoBean))
                                                        .show();
                                                break;
                                            case 2:
                                                //下載
                                                down();
                                                break;
                                            case 3:
                                                //不能下載
                                                ToastUtil.show("抱歉，该歌曲不支持下载", getContext());
                                                break;
                                        }
                                    }else{
                                        ToastUtil.show("歌曲下载信息出错，请重试", getContext());
                                    }
                                }else{
                                    ToastUtil.show("歌曲下载信息出错，请重试", getContext());
                                }
                            }else{
                                ToastUtil.show("歌曲下载信息出错，请重试", getContext());
                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        Log.d("aaaa", mPosition + "=========");
        adapter = new SelectableAdapter<String>(mContent, mp3Infos, R.layout.dance_item_yinzhi, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder vh, String projectBean, int position) {
                TextView textView = (TextView) vh.getView(R.id.title_tv);
                ImageView add = (ImageView) vh.getView(R.id.add_iv);
                vh.setText(R.id.title_tv, projectBean);

                if (mPosition == position) {
                    add.setImageResource(R.drawable.put_yes_red);
                } else {
                    add.setImageResource(R.drawable.put_no);
                }

            }

            @Override
            public void setListener(VVholder vh, View parent) {
                vh.setOnclickListener(R.id.ll);

            }

            @Override
            public void onClickBack(View v, int position, VVholder vh) {
                switch (v.getId()) {
                    case R.id.ll:
                        // Both indexes change. pos decides which URL down uses, and mPosition
                        // decides which row shows the red icon the next time rows are bound.
                        doSelect(mp3Infos.get(position));
                        pos = position;
                        mPosition = position;
                        break;

                }
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A new RxManager is made on every show because onDismiss clears the previous one and sets
        // it to null. The "pay" subscription closes the sheet once payment is reported.
        rxManager = new RxManager();
        rxManager.on("pay", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clearing releases the "pay" subscription so it does not outlive the visible sheet.
        if (rxManager != null) {
            rxManager.clear();
            rxManager = null;
        }
    }

    public void play(String path,int pos) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContent, PlayerService.class);
        intent.putExtra("url", path);
        intent.putExtra("position", pos);
        intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
        mContent.startService(intent);
    }


    /**
     * The sheet closes first. The request still goes out, and handler deals with the reply after
     * the dismissal. An empty list sends no request.
     */
    public void onViewClicked() {
        dismiss();

        if (mp3Infos.size() > 0){
            getCanDown();
        }
    }


    /**
     * Sends topic_id from songsInfoBean with topic_type 1, tagged GET_CAN_DOWN, which the handler
     * expects in msg.arg1. mContent must be a BaseActivity, or the cast throws ClassCastException.
     */
    private void getCanDown(){
        ToastUtil.show("获取下载信息", getContext());
        Map map = new HashMap();
        map.put("topic_id", songsInfoBean.getId());
        map.put("topic_type", 1);
        UserApi.getMethod(handler, mContent, HandlerCode.GET_CAN_DOWN, HandlerCode.GET_CAN_DOWN, map, "http://cloudsong.example/api/music/downloadInfo", (BaseActivity) mContent);
    }

    /**
     * Builds a MusicInfo from songsInfoBean and hands it to Down.downMusic. Empty text fields
     * become "" so no null values are passed on.
     */
    private void down() {
        dismiss();
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.songId = songsInfoBean.getId();
        // Any URLs present means the chosen one is used. For example, with three URLs and pos 2
        // the third is downloaded, so yinzhiUrl needs at least pos+1 entries. With none, the
        // song's own music URL is used.
        if (yinzhiUrl.size() > 0){
            musicInfo.data = yinzhiUrl.get(pos);
        }else{
            musicInfo.data = StringUtil.isNullOrEmpty(songsInfoBean.getMusic())  ? "" :songsInfoBean.getMusic();
        }
        musicInfo.albumData = StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? "" : songsInfoBean.getImg();
        musicInfo.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
        musicInfo.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();

        // Duration must be numeric text. Empty gives 0, and non-numeric text throws
        // NumberFormatException from Long.parseLong.
        musicInfo.duration = StringUtil.isNullOrEmpty(songsInfoBean.getDuration()) ? 0 : Long.parseLong (songsInfoBean.getDuration());

        musicInfo.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLrc()) ? "" : songsInfoBean.getLrc();

        // Marks the item as remote audio and not a video.
        musicInfo.islocal = false;
        musicInfo.isVideo = 0;
        Down.downMusic(mContent, musicInfo);
    }



}
