/*
 * A centred popup offers a song for download: it shows the singer and name and a pay label
 * carrying the price. Tapping pay sends a GET for the song's quality options by id. The handler
 * turns a successful reply into two parallel lists, one of quality labels and one of URLs, closes
 * this popup and opens a bottom MusicListYizhiPop1 with those lists and the song. A failed reply
 * shows the server's message as a toast, and the cancel icon just dismisses.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.YinzhiListBean;
import com.dorvanix.cloudmusic.model.find.SongsInfoBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownPop extends CenterPopupView {

    private Context mContext;
    private SongsInfoBean infoBean;

    public DownPop(Activity context, SongsInfoBean infoBean) {
        super(context);
        this.mContext = context;
        this.infoBean = infoBean;
    }
    /**
     * Defaults to "0", so a popup built with the two-argument constructor shows a zero price in
     * the pay label.
     */
    private String price = "0";
    public DownPop(Activity context, SongsInfoBean infoBean,String price) {
        super(context);
        this.mContext = context;
        this.infoBean = infoBean;
        this.price = price;
    }
    /**
     * Assigned by ButterKnife.bind in onCreate and null before it, so nothing may touch them
     * earlier.
     */
    TextView songTv, payTv;

    @Override
    protected void onCreate() {
        super.onCreate();

        // Must run before the setText calls below, or songTv and payTv are still null.
        ButterKnife.bind(this);
        songTv.setText(infoBean.getSinger() + "-" + infoBean.getName());
        payTv.setText("下载(仅需支付"+price+"元)");
    }

    /**
     * Reached through the ViewBinding's click listeners on pay_tv and cancel_iv, not through an
     * XML attribute.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                dismiss();
                break;
            case R.id.pay_tv:
                yinzhi(infoBean.getId());
                break;
        }
    }

    /**
     * The no-argument Handler takes the Looper of the thread that builds the popup, so replies are
     * handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what: 4002 request succeeded, 4001 request failed; arg1 is the request code
            switch (msg.what) {
                case 4002:
                    NewsResponse newsResponse = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        // Code 2090 only closes the popup and builds no list.
                        case 2090:
                            dismiss();
                            break;
                        case 2093:
                            // If the data cannot be mapped and bean is null, both lists stay empty
                            // and the quality popup still opens, with no entries.
                            YinzhiListBean bean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), YinzhiListBean.class);
                            // Cleared first so a second pay tap does not append duplicates to
                            // lists that the earlier popup already received.
                            listYinZhi.clear();
                            listYinZhiUrl.clear();
                            if (bean != null) {
                                // Each quality is added only if its URL is non-empty, with the
                                // label and the URL at the same index. For example, if only the
                                // standard and SQ URLs exist, the labels are [标准音质, SQ音质] and the
                                // URLs are [music, SQ URL].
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
                            // This popup is closed before the bottom quality popup is shown, so
                            // the two never stack.
                            dismiss();
                            new XPopup.Builder(mContext)
                                    .popupPosition(PopupPosition.Bottom)
                                    .hasStatusBarShadow(false)
                                    .asCustom(new MusicListYizhiPop1((Activity) mContext, 0, listYinZhi, listYinZhiUrl, infoBean))
                                    .show();
                            break;
                    }
                    break;
                case 4001:
                    // A failure without a response object shows nothing, and an exception from the
                    // cast or the toast is ignored.
                    if (msg.obj != null) {
                        try {
                            newsResponse = (NewsResponse) msg.obj;
                            ToastUtil.show(newsResponse.getMsg(), mContext);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The reply comes back to handler, and its 2093 branch builds the quality lists. mContext must
     * be a BaseActivity, or the cast throws.
     */
    private void yinzhi(int id) {
        Map<String, Integer> dataMap = new HashMap<String, Integer>();
        dataMap.put("id", id);
        UserApi.getMethod(handler, mContext, 2093, 2093, dataMap, "http://music.example//api/music/quality", (BaseActivity) mContext);
    }

    /**
     * Parallel lists shared with the handler: index i of listYinZhi labels the URL at index i of
     * listYinZhiUrl.
     */
    private List<String> listYinZhi = new ArrayList<>();
    private List<String> listYinZhiUrl = new ArrayList<>();

    @Override
    protected int getImplLayoutId() {
        // The layout must contain song_tv, pay_tv and cancel_iv, because the binding looks them up
        // as required views.
        return R.layout.dialog_music_down;
    }
}
