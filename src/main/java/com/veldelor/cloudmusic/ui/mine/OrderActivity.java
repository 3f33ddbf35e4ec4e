/*
 * Shows the user's order summary: a count badge for each order state and rows that open the order
 * lists or the address list. getData posts the order-list request. handleMsg receives the reply,
 * turns the response's data map into an OrderTopBean and passes it to setView to fill the badges.
 * The request is sent once on init and again whenever an "order" event is posted through
 * mRxManager. Taps on the rows reach onViewClicked through the click listeners the view binder
 * installs.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.OrderTopBean;
import com.veldelor.cloudmusic.ui.mine.address.AddressListActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity {
    MyTitleView topTitle;
    RelativeLayout myOrederRl;
    RelativeLayout orderRl1;
    RelativeLayout orderRl2;
    RelativeLayout orderRl3;
    RelativeLayout orderRl4;
    RelativeLayout addressRl;
    TextView numTv1;
    TextView numTv2;
    TextView numTv3;
    TextView numTv4;
    /**
     * Parameters for the next screen; each row tap assigns a fresh HashMap, so no entries carry
     * over between taps.
     */
    private Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的订单");
        topTitle.setBgColor(2, OrderActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        getData();
        // Fetches the counts again whenever an "order" event arrives, so the badges update without
        // reopening this screen.
        mRxManager.on("order", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                getData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the view fields and installs the row click listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                // A failed request only hides the progress indicator; the badges keep whatever
                // they showed before.
                hideProgress();
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_ORDER_LIST:
                        // The data object is expected to be a Map, which GsonUtil converts to
                        // OrderTopBean; if the bean comes back null the badges stay as they were.
                        Map map = (Map) data.getDataObject();
                        OrderTopBean bean = GsonUtil.map2Bean(map, OrderTopBean.class);
                        if (bean != null) {
                            setView(bean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * All three badges follow one rule: hidden when the count is zero or less, otherwise shown
     * with the count formatted by NumberUtil.moneyNoZero. A completed count of 3 shows numTv1 with
     * the formatted "3", while 0 hides it. Completed maps to numTv1, back-order to numTv2 and
     * received to numTv3; numTv4 is not touched here.
     */
    private void setView(OrderTopBean bean) {
        if (StringUtil.isNullOrEmpty(bean.getCompleted_num() + "") || bean.getCompleted_num() <= 0) {
            numTv1.setVisibility(View.GONE);
        } else {
            numTv1.setVisibility(View.VISIBLE);
            numTv1.setText(NumberUtil.moneyNoZero(bean.getCompleted_num() + ""));
        }
        if (StringUtil.isNullOrEmpty(bean.getBackOrder_num() + "") || bean.getBackOrder_num() <= 0) {
            numTv2.setVisibility(View.GONE);
        } else {
            numTv2.setVisibility(View.VISIBLE);
            numTv2.setText(NumberUtil.moneyNoZero(bean.getBackOrder_num() + ""));
        }
        if (StringUtil.isNullOrEmpty(bean.getReceived_num() + "") || bean.getReceived_num() <= 0) {
            numTv3.setVisibility(View.GONE);
        } else {
            numTv3.setVisibility(View.VISIBLE);
            numTv3.setText(NumberUtil.moneyNoZero(bean.getReceived_num() + ""));
        }

    }

    /**
     * The "type" value matches the tab index that OrderListActivity reads from its "type" extra. 0
     * opens its first tab and 3 opens its fourth, the all-orders tab; the header row and the first
     * row both open tab 0.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myOreder_rl:
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, OrderListActivity.class);
                break;
            case R.id.order_rl1:
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, OrderListActivity.class);
                break;
            case R.id.order_rl2:
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, OrderListActivity.class);
                break;
            case R.id.order_rl3:
                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, OrderListActivity.class);
                break;
            case R.id.order_rl4:
                map = new HashMap();
                map.put("type", 3);
                UiManager.switcher(mContext, map, OrderListActivity.class);
                break;
            case R.id.address_rl:
                // The address row opens the address list with no parameters.
                UiManager.switcher(mContext, AddressListActivity.class);
                break;
        }
    }

    private void getData() {
        // Sends no parameters and passes the same code twice; handleMsg expects the code back as
        // arg1 of a SUCCESS message.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_ORDER_LIST,
                HandlerCode.GET_ORDER_LIST, null, "http://music.example/api/user/orderList", (BaseActivity) mContext);
    }


}
