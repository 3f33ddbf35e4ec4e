/*
 * Shows a bottom sheet that lists gifts fetched from a server, lets the user pick one, and sends
 * it for a resource given by id and mType. onCreate binds the views, builds a single-select
 * horizontal adapter over giftBeans, and then starts the list request. Replies come back through
 * handler. On GET_GIFT it refills giftBeans and the balance text; on SEND_GIFT it shows a toast
 * and closes the sheet. Picking an item sets giftBean and perice, and the confirm button sends
 * only when perice times num is non-zero.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.GiftBean;
import com.veldelor.cloudmusic.model.GiftTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.MusicRankActivity;
import com.veldelor.cloudmusic.ui.mine.RechargeActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPop extends BottomPopupView {
    TextView                                moneyTv;
    RecyclerView                            recycler;
    RecyclerView                            recycler1;
    RecyclerView                            recycler2;
    TextView                                sureTv;
    LinearLayout                            fragmetGoodStand;
    private SelectableAdapter<Integer>      adapter;
    private SelectableAdapter<GiftBean>     historyAdapter;
    GiftBean giftBean;
    GiftTopBean  giftTopBean;
    private Activity activity;
    private RxManager rxManager;

    private List<GiftBean> giftBeans = new ArrayList<>();
    private List<GiftBean> historyBeans = new ArrayList<>();
    /**
     * The no-argument Handler runs on the Looper of the thread that built the popup. Both requests
     * report back here, and the switch on arg1 tells them apart.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    // Only a failed send shows the server's message; a failed list load leaves the
                    // list and balance as they were.
                    if (msg.arg1 == HandlerCode.SEND_GIFT) {
                        if (msg.obj != null) {
                            // If obj is not a NewsResponse or the toast fails, the message is
                            // skipped without notice.
                            try {
                                ToastUtil.show(((NewsResponse) msg.obj).getMsg(),activity);
                            } catch (Exception e) {

                            }
                        }
                    }
                    break;
                case HandlerCode.SUCCESS:
                    NewsResponse newsResponse = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case HandlerCode.GET_GIFT:
                            // The payload arrives as a Map and is turned into a GiftTopBean
                            // through Gson. That bean carries both the gift list and the user's
                            // balance.
                            giftTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), GiftTopBean.class);
                            // Clearing first makes a reload replace the list instead of appending
                            // to it. If the bean is null, the list ends up empty.
                            giftBeans.clear();
                            if (giftTopBean != null) {
                                if (giftTopBean.getGift_info().size() > 0) {
                                    giftBeans.addAll(giftTopBean.getGift_info());
                                }
                            }
                            // The balance shows "0" when the bean is null; otherwise
                            // NumberUtil.moneyNoZero formats the value.
                            moneyTv.setText(giftTopBean != null && !StringUtil.isNullOrEmpty("" + giftTopBean.getMusic_money()) ? NumberUtil.moneyNoZero("" + giftTopBean.getMusic_money()) : "0");
                            // giftAdapter is created in onCreate before getData is called, so it
                            // exists when this reply arrives.
                            giftAdapter.update(giftBeans);
                            break;
                        case HandlerCode.SEND_GIFT:
                            ToastUtil.show("礼物已送出", activity);
                            dismiss();
                            break;
                    }
                    break;

            }
        }
    };
    /**
     * Single-select adapter over giftBeans; the user's pick in it sets giftBean and perice.
     */
    private SelectableAdapter<GiftBean> giftAdapter;
    /**
     * Gift quantity. Nothing here changes it from 1, so the total equals the chosen gift's price.
     */
    private int num = 1;
    private int giftId = -1;
    private int totalMoney = 0;
    private int id;//资源id
    private int mType;//资源类型
    private int perice = 0;//价格

    /**
     * For gifting a given resource: id and mType are sent as topic_id and topic_type.
     */
    public GiftPop(Activity activity, int id, int mType) {
        super(activity);
        this.activity = activity;
        this.id = id;
        this.mType = mType;
    }

    /**
     * id stays 0 here, so a send carries topic_id 0. activity is set only when context is an
     * Activity.
     */
    public GiftPop(Context context, int mType) {
        super(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.mType = mType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, since recycler and moneyTv are null until ButterKnife fills
        // them.
        ButterKnife.bind(this);


        giftAdapter = new SelectableAdapter<GiftBean>(getContext(), giftBeans, R.layout.gift_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vh, GiftBean item, int position) {
                vh.setText(R.id.money_tv, !StringUtil.isNullOrEmpty("" + item.getPrice()) ? "" + item.getPrice() : "0");
                vh.setText(R.id.name_tv, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
                LinearLayout ll = (LinearLayout) vh.getView(R.id.ll);
                ImageView imageView = (ImageView) vh.getView(R.id.image);
                Glides.getInstance().load(activity, item.getImg(), imageView, R.drawable.default_1_1);

                // Recycled holders keep their old background, so unselected cells must clear it
                // explicitly. Otherwise a highlight would reappear on the wrong item.
                if (isSelected(position)) {
                    ll.setBackground(activity.getResources().getDrawable(R.drawable.shape_white4_10));
                } else {
                    ll.setBackground(null);
                }
            }

            @Override
            public void setListener(VVholder vh, View view) {
                // Makes each cell's ll container the view the adapter treats as clickable.
                vh.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder vh) {
                // In single mode doSelect moves the selection to this item. Picking a gift priced
                // 10 sets giftBean to it and perice to 10.
                doSelect(getItem(position));
                giftBean = getItem(position);
                perice = giftBean.getPrice();
            }
        };
        // Horizontal list that does not reverse its layout.
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(giftAdapter);
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chinese_ll:
                Map<String, Object> map = new HashMap<>();
                map.put("type", 3);
                // Opens MusicRankActivity with type 3, then closes the sheet.
                UiManager.switcher(activity, map, MusicRankActivity.class);
                dismiss();
                break;
            case R.id.recharge_ll:
                UiManager.switcher(activity, RechargeActivity.class);
                dismiss();
                break;
            case R.id.sure_tv:
                // With num at 1, a gift priced 10 gives totalMoney 10 and is sent. With nothing
                // picked, perice is still 0, so the user is asked to choose and no request goes
                // out; a gift priced 0 is stopped the same way.
                totalMoney = perice * num;
                if (totalMoney == 0) {
                    ToastUtil.show("请选择礼物", activity);
                    return;
                }
                // sendGift reads giftBean. That is non-null here, because perice only becomes
                // non-zero when an item is picked.
                sendGift();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_gift;
    }

    private void getData() {
        // A GET with no parameters; the reply reaches handler under GET_GIFT.
        UserApi.getMethod(handler, activity, HandlerCode.GET_GIFT, HandlerCode.GET_GIFT, null, "https://gift-server.example/api/gift/listOp", (BaseActivity) activity);
    }

    //送礼
    private void sendGift() {
        // The request body holds the total, gift id and quantity, plus the target resource's id
        // and type; the reply reaches handler under SEND_GIFT.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("total", totalMoney);
        map1.put("gift_id", giftBean.getId());
        map1.put("gift_num", num);
        map1.put("topic_id", id);
        map1.put("topic_type", mType);
        UserApi.postMethod(handler, activity, HandlerCode.SEND_GIFT, HandlerCode.SEND_GIFT, map1, "https://gift-server.example/api/gift/giveOp", (BaseActivity) activity);
    }
}
