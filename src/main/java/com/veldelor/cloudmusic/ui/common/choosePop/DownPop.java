/*
 * Center popup that offers a paid download of one song. It shows the singer and name, plus a pay
 * label that contains the price. Tapping pay sends the song id to the quality endpoint. The
 * response handler then turns the returned URLs into two matching lists of quality labels and
 * URLs, closes this popup and opens MusicListYizhiPop1 at the bottom with those lists. Cancel only
 * closes the popup.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.YinzhiListBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownPop extends CenterPopupView {


    /**
     * The Activity given to the constructor; the handler casts it back to Activity and yinzhi
     * casts it to BaseActivity, so it must be a BaseActivity.
     */
    private Context mContext;


    /**
     * Package-private so DownPop_ViewBinding can assign it; both TextViews are null until
     * ButterKnife.bind runs in onCreate.
     */
    TextView songTv;
    TextView payTv;
    private SongsInfoBean infoBean;
    /**
     * Stays "0" when the two-argument constructor is used.
     */
    private String price = "0";

    public DownPop(Activity context, SongsInfoBean infoBean) {
        super(context);
        mContext = context;
        this.infoBean = infoBean;
    }

    public DownPop(Activity context, SongsInfoBean infoBean, String price) {
        super(context);
        mContext = context;
        this.infoBean = infoBean;
        // The price string is placed verbatim in the pay label, e.g. "2" appears between the
        // label's fixed prefix and suffix.
        this.price = price;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the setText calls because it fills songTv and payTv; infoBean
        // must also be non-null here.
        ButterKnife.bind(this);
        // For example, singer "A" and name "B" give "A-B".
        songTv.setText(infoBean.getSinger() + "-" + infoBean.getName());
        payTv.setText("下载(仅需支付" + price + "元)");
    }

    /**
     * Reached through the debounced listeners that the binding sets on pay_tv and cancel_iv; any
     * other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_tv:
                // The popup stays open here and is closed by the handler once the quality reply
                // arrives.
                yinzhi(infoBean.getId());

                break;
            case R.id.cancel_iv:
                dismiss();
                break;
        }
    }


    /**
     * Receives UserApi replies: msg.what tells FAIL from SUCCESS, and msg.arg1 tells which request
     * the reply belongs to.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HandlerCode.FAIL:
                    // The cast throws if obj is not a NewsResponse; the exception is caught and no
                    // toast is shown.
                    if (msg.obj != null) {
                        try {
                            ToastUtil.show(((NewsResponse) msg.obj).getMsg(), mContext);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case HandlerCode.SUCCESS:
                    NewsResponse data2 = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case HandlerCode.PAY_DOWN: {
                            dismiss();
                        }
                        break;
                        case HandlerCode.YINZHI: {
                            // Converts the reply's data map into YinzhiListBean; a null bean
                            // leaves both lists empty.
                            YinzhiListBean bean = GsonUtil.map2Bean((Map<?, ?>) data2.getDataObject(), YinzhiListBean.class);
                            // Clearing first stops repeated taps from adding entries twice; both
                            // lists stay the same length, so label i belongs to URL i.
                            listYinZhi.clear();
                            listYinZhiUrl.clear();
                            if (bean != null) {
                                // Each non-empty URL adds one label/URL pair in the fixed order
                                // standard, HQ, SQ; if only music and SQ are set, the lists hold
                                // two entries at indices 0 and 1.
                                if (bean.getMusic() != null && !StringUtil.isNullOrEmpty(bean.getMusic())) {
                                    listYinZhi.add("标准音质");
                                    listYinZhiUrl.add(bean.getMusic());
                                }
                                if (bean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(bean.getMusic_HQ())) {
                                    listYinZhi.add("HQ音质");
                                    listYinZhiUrl.add(bean.getMusic_HQ());
                                }
                                if (bean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(bean.getMusic_SQ())) {
                                    listYinZhi.add("SQ音质");
                                    listYinZhiUrl.add(bean.getMusic_SQ());
                                }
                            }
                            // The chooser opens even when the lists are empty, for example when
                            // the bean is null or has no URLs.
                            dismiss();
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1((Activity) mContext, 0, listYinZhi, listYinZhiUrl, infoBean))
                                    .show();

                        }
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private List<String> listYinZhi = new ArrayList<>();
    private List<String> listYinZhiUrl = new ArrayList<>();

    /**
     * Sends the song id as "id". YINZHI is passed as both codes, which matches the arg1 branch in
     * the handler.
     */
    private void yinzhi(int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        UserApi.getMethod(handler, mContext, HandlerCode.YINZHI, HandlerCode.YINZHI, params, "http://app.example//api/music/quality", (BaseActivity) mContext);

    }

    /**
     * The layout must contain song_tv, pay_tv and cancel_iv, because the binding requires all
     * three.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_music_down;
    }
}
