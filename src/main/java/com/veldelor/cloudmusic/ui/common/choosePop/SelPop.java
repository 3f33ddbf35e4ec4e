/*
 * Shows a centered confirmation popup whose title and confirm action both depend on an integer
 * type, set through one of several constructors. onCreate binds the views and sets the title.
 * onViewClicked sends a confirm tap to one of three outcomes: a screen switch, a toast, or a
 * UserApi request that carries the shared handler. The handler matches each reply by request code,
 * dismisses the popup, shows a toast and posts an rxManager event. A paid download then starts a
 * song download for type 6 and a video download otherwise, so each type needs the constructor that
 * fills its data.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AddressBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.RechargeBean;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.ui.mine.BindWxorZfbActivity;
import com.veldelor.cloudmusic.ui.mine.address.AddressListActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;
import com.veldelor.executor.Down;
import com.veldelor.executor.Down1;
import com.veldelor.executor.model.MusicInfo;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能描述 选择
 */
public class SelPop extends CenterPopupView {

    TextView titleTv;
    TextView contentTv;
    TextView cancelTv;
    TextView sureTv;
    LinearLayout ll;
    /**
     * Selects the title in onCreate and the confirm action in onViewClicked. Known values are 0 to
     * 7; any other value leaves the title unchanged, and confirm then does nothing.
     */
    int type;
    /**
     * Message id that setRead sends for type 7; it stays -1 unless the (Activity, int, String,
     * int) constructor set it.
     */
    int id = -1;
    /**
     * Membership plan for type 2; its current price and month count go into the addVip request.
     */
    private RechargeBean bean;

    /**
     * Event bus for this popup: it posts "info", "delmsg" or "pay" after a successful request and
     * subscribes to "seladdress" in onCreate.
     */
    RxManager rxManager = new RxManager();
    /**
     * Holds the extras for screen switches; addVip and setRead build their own local maps.
     */
    Map map;
    /**
     * Price text shown in the title for types 5 and 6.
     */
    String money;

    /**
     * Video that is paid for and then downloaded when type is 5.
     */
    private VideoDetailBean detailBean;

    /**
     * Song that is paid for and then downloaded when type is 6.
     */
    private SongsInfoBean songsInfoBean;

    /**
     * Index into yizhiUrl for the song's download address; it is read only when yizhiUrl has
     * entries.
     */
    private int pos;

    /**
     * Download addresses for the song. downMusic calls size() on this list, so it must be non-null
     * when a type 6 payment succeeds; an empty list falls back to the song's own music field.
     */
    private List<String> yizhiUrl;

    // 上下文
    private Activity activity;


    /**
     * For type 2. activity is cast to BaseActivity when a request is sent, so it must be one.
     */
    public SelPop(Activity activity,int type, RechargeBean bean){
        super(activity);
        this.type=type;
        this.bean=bean;
        this.activity=activity;
    }

    /**
     * For type 7 message deletion, where id names the message to delete.
     */
    public SelPop(Activity activity,int type, String money,int id){
        super(activity);
        this.type=type;
        this.money=money;
        this.id=id;
        this.activity=activity;
    }


    /**
     * For type 6 song purchase and download.
     */
    public SelPop(Activity activity,int type, String money,int pos,List<String> yizhiUrl,SongsInfoBean songsInfoBean){
        super(activity);
        this.type=type;
        this.money=money;
        this.pos=pos;
        this.activity=activity;
        this.yizhiUrl=yizhiUrl;
        this.songsInfoBean=songsInfoBean;
    }

    /**
     * For type 5 video purchase and download.
     */
    public SelPop(Activity activity,int type, String money,VideoDetailBean detailBean){
        super(activity);
        this.type=type;
        this.money=money;
        this.detailBean=detailBean;
        this.activity=activity;
    }

    /**
     * These context-only constructors leave activity, bean and the purchase beans null, so the
     * null checks stop confirm from sending a request for types 2, 5 and 6.
     */
    public SelPop(Context context) {
        super(context);
    }

    public SelPop(Context context, int type) {
        super(context);
        this.type = type;
    }

    public SelPop(Context context, int type,String money) {
        super(context);
        this.type = type;
        this.money=money;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_sel;
    }


    @Override
    protected void onCreate() {
        // ButterKnife.bind must come before the switch, because every branch writes to titleTv.
        super.onCreate();
        ButterKnife.bind(this);
        switch (type) {
            case 0:
                titleTv.setText("是否确认换购");
                break;
            case 1:
                titleTv.setText("是否确认清理");
                break;
            case 2:
                // With no plan, type 2 keeps the layout's default title.
                if(bean!=null)
                titleTv.setText("是否开通"+bean.getName());
                break;
            case 3:
                titleTv.setText("是否去绑定微信");
                break;
            case 4:
                titleTv.setText("是否去绑定支付宝");
                break;
            case 5:
            case 6:
                // Types 5 and 6 share this title, which formats money through
                // NumberUtil.moneyNoZero; they differ only in what pay sends.
                titleTv.setText("需支付"+NumberUtil.moneyNoZero(money)+"音乐币");
                break;
            case 7:
                titleTv.setText("是否删除该消息");
                break;
            default:
                break;
        }

        //监听当前的选择的地址
        rxManager.on("seladdress", (Consumer<AddressBean>) addressBean -> {
        });

    }


    /**
     * Bound to clicks on both cancel_tv and sure_tv. Cancel only dismisses. Confirm dispatches on
     * type: types 0, 1, 3 and 4 dismiss at once, while types 2, 5, 6 and 7 stay open until the
     * handler gets the reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                switch (type) {
                    case 2:
                        if(bean!=null)
                        addVip(bean);
                        break;
                    case 3:
                        dismiss();
                        // Type 3 passes type 1 to the binding screen, and type 4 passes type 0.
                        map = new HashMap();
                        map.put("type", 1);
                        UiManager.switcher(getContext(), map, BindWxorZfbActivity.class);

                        break;
                    case 4:
                        dismiss();
                        map = new HashMap();
                        map.put("type", 0);
                        UiManager.switcher(getContext(), map, BindWxorZfbActivity.class);

                        break;

                    case 7:
                        setRead();
                        break;
                    case 5:
                        if(detailBean!=null)
                        pay();
                        break;
                    case 6:
                        if(songsInfoBean!=null)
                        pay();
                        break;
                    case 0:
                        dismiss();
                        map = new HashMap();
                        // Opens the address list with jumpType 1.
                        map.put("jumpType", 1);
                        UiManager.switcher(getContext(), map, AddressListActivity.class);
                        break;
                    case 1:
                        dismiss();
                        ToastUtil.show("已清理", getContext());
                        break;
                }
                break;

        }
    }




    //是否开通VIP
    private void addVip(RechargeBean bean) {
        // Posts the plan's current price and month count; the handler expects the reply with arg1
        // equal to ADD_VIP.
        Map map = new HashMap();
        map.put("price", bean.getCurr_price());
        map.put("month", bean.getMonth());
        UserApi.postMethod(handler, getContext(), HandlerCode.ADD_VIP, HandlerCode.ADD_VIP, map, "http://music-api.example/api/home/memberCreate", (BaseActivity) activity);
    }

    /**
     * 付款
     */
    private void pay() {
        // topic_type 2 marks the video from detailBean (type 5) and 1 marks the song from
        // songsInfoBean (type 6). The caller's null check guarantees the chosen bean is set.
        Map map1 = new HashMap<>();
        if (type == 5) {
            map1.put("topic_id", detailBean.getId());
            map1.put("topic_type", 2);
        } else {
            map1.put("topic_id", songsInfoBean.getId());
            map1.put("topic_type", 1);
        }
        UserApi.getMethod(handler, getContext(), HandlerCode.PAY_DOWN, HandlerCode.PAY_DOWN, map1, "http://music-api.example/api/music/download", (BaseActivity) activity);
    }

    /**
     * Runs after a successful PAY_DOWN for type 6. It builds a MusicInfo from the song, turns null
     * or empty text fields into empty strings, and passes the result to Down.downMusic.
     */
    private void downMusic() {
        dismiss();
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.songId = songsInfoBean.getId();
        // A non-empty yizhiUrl takes priority over the song's music field; with pos 1 and two
        // entries, the second address is used. pos must be below the list size.
        if (yizhiUrl.size() > 0) {
            musicInfo.data = yizhiUrl.get(pos);
        } else
            musicInfo.data = StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? "" : songsInfoBean.getMusic();
        String albumpath = !StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? songsInfoBean.getImg() : "";

        musicInfo.albumData = albumpath;
        musicInfo.musicName = StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? "" : songsInfoBean.getName();
        musicInfo.artist = StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? "" : songsInfoBean.getSinger();
        // The duration text is parsed as a long; empty text becomes 0, and non-numeric text throws
        // NumberFormatException.
        musicInfo.duration = StringUtil.isNullOrEmpty(songsInfoBean.getDuration()) ? 0 : Long.parseLong(songsInfoBean.getDuration());
        musicInfo.lrc = StringUtil.isNullOrEmpty(songsInfoBean.getLrc()) ? "" : songsInfoBean.getLrc();
        musicInfo.islocal = false;
        musicInfo.isVideo = 0;
        Down.downMusic(activity, musicInfo);
    }

    /**
     * Runs after a successful PAY_DOWN when type is not 6, and the handler has already dismissed
     * the popup. It builds a MusicInfo from the video with isVideo 1, duration 0 and empty lyrics,
     * and passes it to Down1.downMusic.
     */
    private void downVideo() {
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.songId = detailBean.getId();
        musicInfo.data  =StringUtil.isNullOrEmpty(detailBean.getVideo()) ? "" : detailBean.getVideo();
        String albumpath = !StringUtil.isNullOrEmpty(detailBean.getCover()) ? detailBean.getCover() : "";

        musicInfo.albumData = albumpath;
        musicInfo.musicName = StringUtil.isNullOrEmpty(detailBean.getName()) ? "" : detailBean.getName();
        // The video name fills both musicName and artist.
        musicInfo.artist = StringUtil.isNullOrEmpty(detailBean.getName()) ? "" : detailBean.getName();
        musicInfo.duration = 0;
        musicInfo.lrc  = "";
        musicInfo.islocal = false;
        musicInfo.isVideo = 1;
        Down1.downMusic(activity, musicInfo);
    }


    /**
     * 删除系统消息
     */
    private void setRead() {
        // Sends the message id with request code 2041, the same number the handler matches for
        // this reply.
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, activity, 2041, 2041, map, "http://music-api.example/api/discover/systemMsgDel", (BaseActivity) activity);
    }

    /**
     * Receives UserApi replies: message.what carries the outcome and arg1 the request code.
     * Returning false lets the Handler's own handleMessage run too, and since it isn't overridden
     * that does nothing.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case HandlerCode.FAIL:
                    // A failure without a NewsResponse leaves the popup open and shows nothing.
                    if (message.obj != null) {
                        NewsResponse response = (NewsResponse) message.obj;
                        switch (message.arg1) {
                            case HandlerCode.ADD_VIP:
                                dismiss();
                                ToastUtil.show(response.getMsg(), activity);
                                break;
                            case HandlerCode.PAY_DOWN:
                                dismiss();
                                ToastUtil.show(response.getMsg(), activity);
                                break;
                            case 2041:
                                dismiss();
                                ToastUtil.show(response.getMsg(), getContext());
                                break;
                        }
                    }
                    break;
                case HandlerCode.SUCCESS:
                    // The cast itself accepts null; only the ADD_VIP and 2041 branches call getMsg
                    // on the result.
                    NewsResponse response1 = (NewsResponse) message.obj;
                    switch (message.arg1) {
                        case HandlerCode.ADD_VIP:
                            dismiss();
                            ToastUtil.show(response1.getMsg(), getContext());
                            // Posts "cg" on "info" so subscribers learn that the membership
                            // request succeeded.
                            rxManager.post("info", "cg");
                            break;
                        case 2041:
                            dismiss();
                            ToastUtil.show(response1.getMsg(), getContext());
                            rxManager.post("delmsg", "cg");
                            break;
                        case HandlerCode.PAY_DOWN:
                            dismiss();
                            ToastUtil.show("支付成功", getContext());
                            rxManager.post("pay", "cg");
                            // Chooses the download by type: 6 downloads the song, and any other
                            // type that reaches here (type 5) downloads the video.
                            if(type==6)
                            downMusic();
                            else
                                downVideo();
                            break;
                    }
                    break;
            }
            return false;
        }
    });
}
