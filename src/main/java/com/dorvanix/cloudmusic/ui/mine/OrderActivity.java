/*
 * Shows the order hub: count badges on status rows and links to order lists and the address list.
 * onInitView sends the count request and subscribes to an "order" event on mRxManager, so each
 * later event sends the same request again. handleMsg converts the reply into an OrderTopBean, and
 * setView shows or hides three of the badges. Clicking a row opens OrderListActivity with a "type"
 * value, or AddressListActivity for the address row.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.OrderTopBean;
import com.dorvanix.cloudmusic.ui.mine.address.AddressListActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.myOreder_rl)
    RelativeLayout myOrederRl;
    @BindView(R.id.order_rl1)
    RelativeLayout orderRl1;
    @BindView(R.id.order_rl2)
    RelativeLayout orderRl2;
    @BindView(R.id.order_rl3)
    RelativeLayout orderRl3;
    @BindView(R.id.order_rl4)
    RelativeLayout orderRl4;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.num_tv1)
    TextView numTv1;
    @BindView(R.id.num_tv2)
    TextView numTv2;
    @BindView(R.id.num_tv3)
    TextView numTv3;
    @BindView(R.id.num_tv4)
    TextView numTv4;
    /**
     * Extras for the next OrderListActivity launch; each click replaces it with a new map.
     */
    private Map map;

    /**
     * 4001 only hides the progress indicator; 4002 also carries a NewsResponse and is handled only
     * when arg1 is 2066, the code getData sends.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 2066) {//获取
                    // A null bean from the conversion leaves the badges as they were.
                    OrderTopBean bean = (OrderTopBean) GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), OrderTopBean.class);
                    if (bean != null) {
                        setView(bean);
                    }
                }
                break;

        }
    }

    /**
     * The three counts follow one rule: zero or negative hides the badge, and a positive value
     * shows it as formatted by NumberUtil.moneyNoZero. For example, completed_num 3 shows the
     * first badge with the formatted 3, while backOrder_num 0 hides the second.
     */
    private void setView(OrderTopBean bean) {
        if (StringUtil.isNullOrEmpty(bean.getCompleted_num()+"") || bean.getCompleted_num() <= 0) {
            numTv1.setVisibility(View.GONE);
        } else {
            numTv1.setVisibility(View.VISIBLE);
            numTv1.setText(NumberUtil.moneyNoZero(bean.getCompleted_num()+""));
        }
        if (StringUtil.isNullOrEmpty(bean.getBackOrder_num()+"") || bean.getBackOrder_num() <= 0) {
            numTv2.setVisibility(View.GONE);
        } else {
            numTv2.setVisibility(View.VISIBLE);
            numTv2.setText(NumberUtil.moneyNoZero(bean.getBackOrder_num()+""));
        }
        if (StringUtil.isNullOrEmpty(bean.getReceived_num()+"") || bean.getReceived_num()<=0) {
            numTv3.setVisibility(View.GONE);
        } else {
            numTv3.setVisibility(View.VISIBLE);
            numTv3.setText(NumberUtil.moneyNoZero(bean.getReceived_num()+""));
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的订单");
        topTitle.setBgColor(2, this);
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
        // Any "order" event, whatever its string payload, re-sends the count request so the badges
        // are refreshed.
        mRxManager.on("order", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order;
    }

    /**
     * Rows map to list types: myOreder_rl and order_rl1 both pass 0, order_rl2 passes 1, order_rl3
     * passes 2 and order_rl4 passes 3.
     */
    @OnClick({R.id.myOreder_rl, R.id.order_rl1, R.id.order_rl2, R.id.order_rl3, R.id.order_rl4, R.id.address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myOreder_rl:
                map=new HashMap();
                map.put("type",0);
                UiManager.switcher(mContext,map,OrderListActivity.class);
                break;
            case R.id.order_rl1:
                map=new HashMap();
                map.put("type",0);
                UiManager.switcher(mContext,map,OrderListActivity.class);
                break;
            case R.id.order_rl2:
                map=new HashMap();
                map.put("type",1);
                UiManager.switcher(mContext,map,OrderListActivity.class);
                break;
            case R.id.order_rl3:
                map=new HashMap();
                map.put("type",2);
                UiManager.switcher(mContext,map,OrderListActivity.class);
                break;
            case R.id.order_rl4:
                map=new HashMap();
                map.put("type",3);
                UiManager.switcher(mContext,map,OrderListActivity.class);
                break;
            // The address list is opened with no extras.
            case R.id.address_rl:
                UiManager.switcher(mContext,AddressListActivity.class);
                break;
        }
    }

    /**
     * POSTs with no parameters to the orderList endpoint; the reply reaches handleMsg with request
     * code 2066.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, 2066, 2066, null, "http://api.app-host.example/api/user/orderList", (BaseActivity) mContext);
    }

}
