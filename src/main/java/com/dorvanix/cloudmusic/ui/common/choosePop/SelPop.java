/*
 * Centered confirmation popup whose whole behaviour is chosen by the integer type given at
 * construction. onCreate picks the title text for that type, and the confirm button in
 * onViewClicked either navigates, shows a toast, or sends a UserApi request. Each request carries
 * a tag (2017, 2090 or 2041) and the shared handler as its reply target. The handler matches
 * msg.arg1 against that tag, dismisses the popup, shows the server message and posts an RxManager
 * event. Each constructor fills different fields, so it must be paired with the type that reads
 * them; after a tag-2090 success the handler starts a song or video download built from the stored
 * bean.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.model.AddressBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.RechargeBean;
import com.dorvanix.cloudmusic.model.VideoDetailBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.dorvanix.cloudmusic.ui.mine.BindWxorZfbActivity;
import com.dorvanix.cloudmusic.ui.mine.address.AddressListActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.dorvanix.executor.Down;
import com.dorvanix.executor.Down1;
import com.dorvanix.executor.model.MusicInfo;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认操作 dialog
 */
public class SelPop extends CenterPopupView {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Values 0 to 7 are handled. Any other value keeps the layout's title, and confirm then does
     * nothing, not even dismiss.
     */
    int type;
    /**
     * Rebuilt on each navigating confirm (types 0, 3, 4) to carry the extras passed to
     * UiManager.switcher.
     */
    Map map;
    /**
     * Price shown in the title for types 5 and 6, passed through NumberUtil.moneyNoZero first.
     */
    String money;
    private RechargeBean bean;
    /**
     * Sent by setRead for type 7. It stays -1 unless the (Activity, int, String, int) constructor
     * set it.
     */
    int id = -1;
    /**
     * Posts the result events from the handler; onCreate also subscribes on it.
     */
    RxManager rxManager = new RxManager();
    /**
     * Index into yizhiUrl that downMusic reads when that list is non-empty.
     */
    private int pos;
    private List<String> yizhiUrl;
    private SongsInfoBean songsInfoBean;
    private VideoDetailBean detailBean;
    private Activity activity;


    /**
     * Pairs with type 2: bean supplies the name for the title and the price and month that addVip
     * sends.
     */
    public SelPop(Activity activity, int type, RechargeBean bean) {
        super(activity);
        this.type = type;
        this.bean = bean;
        this.activity = activity;
    }

    /**
     * Pairs with type 7, because only this constructor sets the id that setRead sends.
     */
    public SelPop(Activity activity, int type, String money, int id) {
        super(activity);
        this.type = type;
        this.money = money;
        this.id = id;
        this.activity = activity;
    }

    /**
     * Pairs with type 6: pay sends songsInfoBean's id, and downMusic later builds the download
     * from it, yizhiUrl and pos.
     */
    public SelPop(Activity activity, int type, String money, int pos, List<String> yizhiUrl, SongsInfoBean songsInfoBean) {
        super(activity);
        this.type = type;
        this.money = money;
        this.pos = pos;
        this.activity = activity;
        this.yizhiUrl = yizhiUrl;
        this.songsInfoBean = songsInfoBean;
    }

    /**
     * Pairs with type 5: pay sends detailBean's id, and downVideo builds the download from it.
     */
    public SelPop(Activity activity, int type, String money, VideoDetailBean detailBean) {
        super(activity);
        this.type = type;
        this.money = money;
        this.detailBean = detailBean;
        this.activity = activity;
    }


    /**
     * The Context-only constructors leave activity null. addVip, pay and setRead cast activity to
     * BaseActivity, so types 2, 5, 6 and 7 need one of the Activity constructors.
     */
    public SelPop(Context context) {
        super(context);
    }

    public SelPop(Context context, int type) {
        super(context);
        this.type = type;
    }

    public SelPop(Context context, int type, String money) {
        super(context);
        this.type = type;
        this.money = money;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields and wires onViewClicked; titleTv is used right after, so this
        // must come first.
        ButterKnife.bind(this);

        switch (type) {
            case 0:
                titleTv.setText("是否确认换购");
                break;
            case 1:
                titleTv.setText("是否确认清理");
                break;
            case 2:
                // Without a bean the title keeps whatever text the layout gives it.
                if (bean != null) {
                    titleTv.setText("是否开通" + bean.getName());
                }
                break;
            case 3:
                titleTv.setText("是否去绑定微信");
                break;
            case 4:
                titleTv.setText("是否去绑定支付宝");
                break;
            case 5:
            // Types 5 and 6 share the price prompt; they differ only in which bean pay() reads.
            case 6:
                titleTv.setText("需支付" + NumberUtil.moneyNoZero(money) + "音乐币");

                break;
            case 7:
                titleTv.setText("是否删除该消息");

                break;

        }

        rxManager.on("seladdress", new Consumer<AddressBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull AddressBean addressBean) throws Exception {

            }
        });
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // Cancel always just dismisses; only confirm looks at type.
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                switch (type) {
                    // Dismisses first, then opens the address list with jumpType 1.
                    case 0:
                        dismiss();
                        map = new HashMap();
                        map.put("jumpType", 1);
                        UiManager.switcher(getContext(), map, AddressListActivity.class);

                        break;
                    case 1:
                        dismiss();
                        ToastUtil.show("已清理", getContext());

                        break;
                    case 2:
                        // Types 2, 5, 6 and 7 stay open after confirm until a reply with their tag
                        // reaches the handler, which dismisses them.
                        if (bean != null) {
                            addVip(bean);

                        }
                        break;
                    case 3:
                        dismiss();
                        map = new HashMap();
                        // Type 3 (WeChat per its title) passes type 1 and type 4 (Alipay) passes
                        // type 0 to BindWxorZfbActivity. These extras do not match the popup's own
                        // type numbers.
                        map.put("type", 1);
                        UiManager.switcher(getContext(), map, BindWxorZfbActivity.class);

                        break;
                    case 4:
                        dismiss();
                        map = new HashMap();
                        map.put("type", 0);
                        UiManager.switcher(getContext(), map, BindWxorZfbActivity.class);

                        break;
                    case 5:
                        // pay() reads detailBean for type 5 and songsInfoBean otherwise; each
                        // guard checks the bean that branch will read.
                        if (detailBean != null)
                            pay();
                        break;
                    case 6:
                        if (songsInfoBean != null)
                            pay();
                        break;
                    case 7:
                        setRead();

                        break;
                }
                break;
        }
    }

    /**
     * Sends the bean's current price and month, tagged 2017 so the handler can route the reply.
     * The popup stays open until that reply arrives.
     */
    private void addVip(RechargeBean bean) {
        Map map = new HashMap();
        map.put("price", bean.getCurr_price());
        map.put("month", bean.getMonth());
        UserApi.postMethod(handler, getContext(), 2017, 2017, map, "http://music.example/api/home/memberCreate", (com.dorvanix.cloudmusic.base.BaseActivity) activity);

    }

    /**
     * Type 5 sends detailBean's id with topic_type 2; type 6 sends songsInfoBean's id with
     * topic_type 1. The reply is tagged 2090, and on success it triggers the download.
     */
    private void pay() {
        Map map = new HashMap();
        if (type == 5) {
            map.put("topic_id", detailBean.getId());
            map.put("topic_type", 2);
        } else {
            map.put("topic_id", songsInfoBean.getId());
            map.put("topic_type", 1);
        }
        // Unlike addVip and setRead, this request goes through getMethod.
        UserApi.getMethod(handler, getContext(), 2090, 2090, map, "http://music.example/api/music/download", (com.dorvanix.cloudmusic.base.BaseActivity) activity);

    }

    /**
     * Reached only from the handler after a tag-2090 success with type 6. It copies songsInfoBean
     * into a MusicInfo for Down.downMusic and turns missing text fields into empty strings.
     */
    private void downMusic() {
        dismiss();
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.songId = songsInfoBean.getId();
        // A non-empty yizhiUrl takes priority over the bean's music URL, and pos must be a valid
        // index: pos 2 needs at least three entries.
        if (yizhiUrl.size() > 0) {
            musicInfo.data = yizhiUrl.get(pos);
        } else {
            musicInfo.data = !StringUtil.isNullOrEmpty(songsInfoBean.getMusic()) ? songsInfoBean.getMusic() : "";
        }
        musicInfo.albumData = !StringUtil.isNullOrEmpty(songsInfoBean.getImg()) ? songsInfoBean.getImg() : "";
        musicInfo.musicName = !StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? songsInfoBean.getName() : "";
        musicInfo.artist = (!StringUtil.isNullOrEmpty(songsInfoBean.getSinger())) ? songsInfoBean.getSinger() : "";
        // The duration string is parsed as a long, for example "215000" gives 215000. An empty
        // value gives 0, and non-numeric text throws NumberFormatException.
        musicInfo.duration = (!StringUtil.isNullOrEmpty(songsInfoBean.getDuration())) ? Long.parseLong(songsInfoBean.getDuration()) : 0;
        musicInfo.lrc = (!StringUtil.isNullOrEmpty(songsInfoBean.getLrc())) ? songsInfoBean.getLrc() : "";
        musicInfo.islocal = false;
        musicInfo.isVideo = 0;
        Down.downMusic(activity, musicInfo);
    }

    /**
     * Reached after a tag-2090 success when type is not 6; since only types 5 and 6 call pay, that
     * means type 5. The handler has already dismissed the popup.
     */
    private void downVideo() {
        ToastUtil.show("开始下载", getContext());
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.songId = detailBean.getId();

        musicInfo.data = !StringUtil.isNullOrEmpty(detailBean.getVideo()) ? detailBean.getVideo() : "";
        musicInfo.albumData = !StringUtil.isNullOrEmpty(detailBean.getCover()) ? detailBean.getCover() : "";
        musicInfo.musicName = !StringUtil.isNullOrEmpty(detailBean.getName()) ? detailBean.getName() : "";
        musicInfo.artist = (!StringUtil.isNullOrEmpty(detailBean.getName())) ? detailBean.getName() : "";
        musicInfo.duration = 0;
        musicInfo.lrc = "";
        musicInfo.islocal = false;
        // isVideo 1 separates this entry from downMusic's 0, and it goes to Down1 rather than
        // Down.
        musicInfo.isVideo = 1;
        Down1.downMusic(activity, musicInfo);
    }

    /**
     * Sends the stored id with tag 2041; on success the handler posts "delmsg".
     */
    private void setRead() {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, activity, 2041, 2041, map, "http://music.example/api/discover/systemMsgDel", (com.dorvanix.cloudmusic.base.BaseActivity) activity);
    }

    /**
     * msg.what picks the failure (4001) or success (4002) branch, and msg.arg1 holds the tag the
     * request was sent with. The no-arg Handler binds to the looper of the thread that builds the
     * popup.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 请求失败
                case 4001:
                    // A failure reply without a NewsResponse is ignored, which leaves the popup
                    // open.
                    if (msg.obj != null) {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        switch (msg.arg1) {
                            case 2017:
                                dismiss();
                                ToastUtil.show(newsResponse.getMsg(), activity);
                                break;
                            case 2090:
                                dismiss();
                                ToastUtil.show(newsResponse.getMsg(), activity);
                                break;

                            case 2041:
                                dismiss();
                                ToastUtil.show(newsResponse.getMsg(), getContext());

                                break;
                        }
                    }
                    break;
                // 请求成功
                case 4002:
                    // Assumes obj is a NewsResponse. Only tags 2017 and 2041 read it.
                    NewsResponse response4 = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 2090:
                            dismiss();
                            ToastUtil.show("支付成功", getContext());
                            // The "pay" event with "cg" is posted before the download is built.
                            rxManager.post("pay", "cg");
                            // Type 6 downloads the song; any other type, which here means 5,
                            // downloads the video.
                            if (type == 6) {
                                downMusic();
                            } else {
                                downVideo();
                            }

                            break;
                        case 2017:
                            dismiss();
                            ToastUtil.show(response4.getMsg(), getContext());
                            // Tag 2017 success posts "info", and tag 2041 below posts "delmsg",
                            // both with "cg".
                            rxManager.post("info", "cg");
                            break;
                        case 2041:
                            dismiss();
                            ToastUtil.show(response4.getMsg(), getContext());
                            rxManager.post("delmsg", "cg");
                            break;
                    }
                    break;

            }
        }
    };


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_sel;
    }
}
