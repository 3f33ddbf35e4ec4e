/*
 * Lets the user pick one version of a single song and then download it. Row labels come from
 * mp3Infos, and the matching download addresses come from yinzhiUrl at the same index; a tap
 * records that index in pos and mPosition. The cancel_tv button closes the popup and, when there
 * are rows, asks the server for download rights. The reply arrives on handler, which, depending on
 * the is_download flag, shows a toast, opens a SelPop with the price, or calls down() to hand a
 * MusicInfo to Down.downMusic. rxManager exists only between onShow and onDismiss and closes the
 * popup on a "pay" event.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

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

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdImageBean;
import com.dorvanix.cloudmusic.model.CanDownBean;
import com.dorvanix.cloudmusic.model.CanDownTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.dorvanix.executor.Down;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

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

    /**
     * Index of the marked row; setViewData compares it with each row position, and every tap
     * updates it.
     */
    private int mPosition;
    private Activity mContent;

    /**
     * Version labels; index i pairs with yinzhiUrl.get(i).
     */
    private List<String> mp3Infos = new ArrayList<>();
    private SelectableAdapter<String> adapter;
    /**
     * Null outside the shown period; onShow creates it and onDismiss clears it.
     */
    private RxManager rxManager;
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int arg1 = 0;
            switch (msg.what) {
                case 4001:
                    arg1 = msg.arg1;
                    break;
                case 4002:
                    // Replies are matched by arg1, and only 2089, the code that getCanDown sends,
                    // is handled.
                    arg1 = msg.arg1;
                    final NewsResponse newsPagerResponse = (NewsResponse) msg.obj;
                    // 下载信息返回
                    if (arg1 == 2089) {
                        // The response's data object is a Map that GsonUtil turns into
                        // CanDownTopBean; a null bean or null info at either level gives the same
                        // retry toast.
                        Map userMap = (Map) newsPagerResponse.getDataObject();
                        CanDownTopBean canDownTopBean = GsonUtil.map2Bean(userMap, CanDownTopBean.class);
                        if (canDownTopBean != null) {
                            canDownBean = canDownTopBean.getInfo();
                            if (canDownBean != null) {
                                String is_download = canDownBean.getIs_download() + "";
                                if (StringUtil.isNullOrEmpty(is_download)) {
                                    ToastUtil.show("歌曲下载信息出错，请重试", getContext());

                                } else {
                                    // is_download picks the path: 3 refuses, 1 needs payment, 2
                                    // downloads at once, and any other value does nothing.
                                    switch (canDownBean.getIs_download()) {
                                        case 3:
                                            ToastUtil.show("抱歉，该歌曲不支持下载", getContext());

                                            break;
                                        case 1: // 需付费下载
                                            String price = "";
                                            // member_price wins over price, and with both null the
                                            // price passed on is "": member_price "5" with price
                                            // "10" gives "5".
                                            if (canDownBean.getMember_price() != null) {
                                                price = canDownBean.getMember_price();
                                            } else if (canDownBean.getPrice() != null) {
                                                price = canDownBean.getPrice();
                                            }
                                            // SelPop receives the chosen index pos together with
                                            // yinzhiUrl and songsInfoBean, the same inputs that
                                            // down() reads.
                                            new XPopup.Builder(getContext())
                                                    .asCustom(new SelPop(mContent, 6, price, pos, yinzhiUrl, songsInfoBean))
                                                    .show();
                                            break;
                                        case 2: // 可以直接下载
                                            down();
                                            break;

                                    }

                                }
                            } else {
                                ToastUtil.show("歌曲下载信息出错，请重试", getContext());

                            }
                        } else {
                            ToastUtil.show("歌曲下载信息出错，请重试", getContext());

                        }
                    }
                    break;
            }
        }
    };
    /**
     * The song whose versions are listed; getCanDown and down() dereference it, so it must be set
     * before cancel_tv is tapped with rows present.
     */
    private SongsInfoBean songsInfoBean;
    private CanDownBean canDownBean;
    private AdImageBean adImageBean;
    /**
     * Download addresses parallel to mp3Infos; when this list is empty, down() falls back to the
     * song's own music field.
     */
    private List<String> yinzhiUrl = new ArrayList<>();
    /**
     * Index of the chosen version, 0 until a row is tapped, so an untouched popup downloads the
     * first version.
     */
    private int pos = 0;


    public MusicListYizhiPop1(Context context) {
        super(context);
    }

    public MusicListYizhiPop1(Activity mContent, int mPosition, List<String> mp3Infos, List<String> yinzhiUrl, SongsInfoBean songsInfoBean) {
        super(mContent);
        this.mPosition = mPosition;
        this.mContent = mContent;
        this.mp3Infos = mp3Infos;
        this.yinzhiUrl = yinzhiUrl;
        this.songsInfoBean = songsInfoBean;
    }

    public MusicListYizhiPop1(Context context, int mPosition) {
        super(context);
        this.mPosition = mPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_music_list_yinzhi1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        Log.d("aaaa", mPosition + "=========");
        adapter = new SelectableAdapter<String>(mContent, mp3Infos, R.layout.dance_item_yinzhi, SelectableAdapter.ESelectMode.SINGLE) {
                    @Override
                    public void setViewData(VVholder holder, String s, int position) {
                        TextView titleTv = holder.getView(R.id.title_tv);
                        ImageView addIv = holder.getView(R.id.add_iv);
                        holder.setText(R.id.title_tv, s);
                        if (mPosition == position) {
                            addIv.setImageResource(R.drawable.put_yes_red);
                        } else {
                            addIv.setImageResource(R.drawable.put_no);
                        }
                    }

                    @Override
                    public void setListener(VVholder holder, View converView) {
                        holder.setOnclickListener(R.id.ll);

                    }

                    @Override
                    public void onClickBack(View v, int position, VVholder holder) {
                        doSelect(mp3Infos.get(position));

                        // Both fields record the tap: pos feeds down() and SelPop, and mPosition
                        // feeds the row marker.
                        pos = position;
                        mPosition = position;
                    }
                }

        ;
        recycler.setLayoutManager(new LinearLayoutManager(mContent));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A fresh RxManager for each showing, because onDismiss clears and drops the previous one;
        // the "pay" subscription lives only while the popup is shown.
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
        // Clearing ends the "pay" subscription, and nulling the field lets the next onShow build a
        // new one.
        if (rxManager != null) {
            rxManager.clear();
            rxManager = null;
        }
    }

    /**
     * 歌曲播放
     */
    public void play(String url, int position) {
        Intent intent = new Intent();
        intent.setAction("com.lzw.media.MUSIC_SERVICE");
        intent.setClass(mContent, PlayerService.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        intent.putExtra("MSG", 0x0fa1);
        mContent.startService(intent);

    }

    public void onViewClicked() {
        dismiss();

        // Closing comes first, yet the request still goes out: handler is a field of this object
        // and still receives the reply. An empty list skips the request.
        if (mp3Infos.size() > 0) {
            getCanDown();
        }
    }

    private void getCanDown() {
        ToastUtil.show("获取下载信息", getContext());
        Map map = new HashMap();
        map.put("topic_id", songsInfoBean.getId());
        map.put("topic_type", 1);
        // The request sends topic_id as the song id and topic_type 1, and passes 2089 as both
        // request codes, the value that handler checks in arg1. mContent is cast to BaseActivity,
        // so a popup opened from any other Activity throws ClassCastException here.
        UserApi.getMethod(handler, mContent, 2089, 2089, map, "http://app-server.example/api/music/downloadInfo", (BaseActivity) mContent);
    }

    private void down() {
        dismiss();
        ToastUtil.show("开始下载", getContext());

        com.dorvanix.executor.model.MusicInfo mp3Info = new com.dorvanix.executor.model.MusicInfo();
        mp3Info.songId = songsInfoBean.getId();
        // Uses the chosen version's address when yinzhiUrl has entries, and otherwise the song's
        // music field or "": pos 1 with [u0, u1] picks u1.
        mp3Info.data = yinzhiUrl.size() > 0 ? yinzhiUrl.get(pos) : (StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? "" : songsInfoBean.getMusic());
        mp3Info.albumData = StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? "" : songsInfoBean.getImg();
        mp3Info.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
        mp3Info.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();
        // A missing duration becomes 0, while a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        mp3Info.duration = StringUtil.isNullOrEmpty(songsInfoBean.getDuration()) ? 0 : Long.parseLong(songsInfoBean.getDuration());
        mp3Info.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLrc()) ? "" : songsInfoBean.getLrc();
        mp3Info.islocal = false;
        mp3Info.isVideo = 0;
        Down.downMusic(mContent, mp3Info);

    }

}
