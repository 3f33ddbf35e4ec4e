/*
 * Builds an order confirmation screen for one goods item and submits the purchase. onInitView
 * reads the item, quantity and spec string from the intent, then fills the item row and the total
 * of price times count. It also subscribes to the "seladdress" event, whose AddressBean becomes
 * the shared addressBean that setAddressView shows and paySubmit sends. The order button posts a
 * request only once an address is set. handleMsg then opens the order list and closes this screen
 * on success, or shows the server message on failure.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AddressBean;
import com.veldelor.cloudmusic.model.GoodsBean1;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.mine.address.AddressListActivity;
import com.veldelor.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodPayActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView payGoodNoAddress;
    TextView payGoodAddressName;
    TextView payGoodAddressDetails;
    LinearLayout payGoodYesAddress;
    LinearLayout payGoodAddressBtn;
    ImageView orderListItemGoodIcon;
    TextView orderListItemGoodName;
    TextView standTv;
    TextView orderListItemNum;
    TextView orderListItemMoneyFront;
    TextView reckonGoodsMoney;
    TextView reckonPayMoney;
    Button purOrderBtn;

    /**
     * Must be passed by the caller under "data"; onInitView dereferences it at once, and paySubmit
     * sends its id.
     */
    private GoodsBean1 goodsBean;
    /**
     * Stays null until a "seladdress" event arrives, and the order button refuses to submit while
     * it is null.
     */
    private AddressBean addressBean;
    NewsResponse<String> result;
    private List<String> adList = new ArrayList<>();

    /**
     * Both are read once from the intent and sent unchanged in paySubmit as "number" and "specs";
     * count falls back to 1 when the extra is missing.
     */
    private int count;
    private String guige;

    @Override
    protected void onInitView() {
        // The view fields used below must already be bound before this runs.
        super.onInitView();
        goodsBean = (GoodsBean1) getIntent().getSerializableExtra("data");
        count = getIntent().getIntExtra("count", 1);
        guige = getIntent().getStringExtra("guige");
        if (!StringUtil.isNullOrEmpty(goodsBean.getImages())) {
            // The images string is split on a literal "|" (escaped because the separator is a
            // regex), and only the first piece is used as the icon.
            adList.addAll(StringUtil.getListSplit(goodsBean.getImages(), "\\|"));
        }

        // With no images the icon keeps whatever the layout gives it.
        if (adList.size() > 0)
            Glides.getInstance().load(mContext, adList.get(0),
                    orderListItemGoodIcon, R.drawable.default_1_1);
        orderListItemGoodName.setText(goodsBean.getName());
        orderListItemNum.setText("数量x" + count);
        orderListItemMoneyFront.setText(NumberUtil.moneyNoZero(goodsBean.getPrice()));
        standTv.setText(guige);

        // The price may carry a decimal part. Example: price "30" with count 2 gives 60.
        BigDecimal goodsMoney = new BigDecimal(goodsBean.getPrice()).multiply(BigDecimal.valueOf(count));
        // new BigDecimal throws NumberFormatException if the price is not a plain number.
        // toPlainString writes a value such as 1E+3 as "1000", never in exponent form.
        reckonGoodsMoney.setText("音乐币：" + NumberUtil.moneyNoZero(goodsMoney.toPlainString()));

        topTitle.setTitle("订单支付");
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

        // The address screen opened from onViewClicked does not return a result here, so this
        // subscription is the only way a chosen address reaches addressBean.
        mRxManager.on("seladdress", new Consumer<AddressBean>() {
            @Override
            public void accept(AddressBean addressBean) throws Exception {
                GoodPayActivity.this.addressBean = addressBean;
                setAddressView();
            }
        });


    }

    /**
     * A null address shows only the "no address" view. Otherwise each missing field becomes empty
     * text, and name and mobile are joined by two spaces, e.g. "Li  138...".
     */
    private void setAddressView() {
        if (addressBean == null) {
            payGoodNoAddress.setVisibility(View.VISIBLE);
            payGoodYesAddress.setVisibility(View.GONE);
            payGoodAddressBtn.setVisibility(View.GONE);
        } else {
            String address = "";
            String name = "";
            String mobile = "";
            if (!StringUtil.isNullOrEmpty(addressBean.getAddress())) {
                address = addressBean.getAddress();
            }
            if (!StringUtil.isNullOrEmpty(addressBean.getName())) {
                name = addressBean.getName();
            }
            if (!StringUtil.isNullOrEmpty(addressBean.getMobile())) {
                mobile = addressBean.getMobile();
            }
            payGoodAddressName.setText(name + "  " + mobile);
            payGoodAddressDetails.setText(address);

            payGoodNoAddress.setVisibility(View.GONE);
            payGoodYesAddress.setVisibility(View.VISIBLE);
            payGoodAddressBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.good_pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_good_address_btn:
                // jumpType 1 is passed to AddressListActivity unchanged.
                Map<String, Object> params = new HashMap<>();
                params.put("jumpType", 1);
                UiManager.switcher(mContext, params, AddressListActivity.class);
                break;
            case R.id.pur_order_btn:
                if (addressBean != null) {
                    paySubmit();
                } else {
                    showMessage("请选择收货地址");
                }
                break;
        }
    }

    /**
     * Sends the address id, quantity, spec string and product id. handleMsg reacts to an arg1 of
     * 1044, the same code passed here.
     */
    private void paySubmit() {
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        if (addressBean != null)
            param.put("address", addressBean.getId());
        param.put("number", count);
        param.put("specs", guige);
        param.put("prod_id", goodsBean.getId());
        UserApi.postMethod(handler, mContext, 1044, 1044,
                param,
                "http://api.example/api/points_mall/buy",
                this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                int status = msg.arg1;
                // Stored in the result field, but the success branch below does not read it.
                result = (NewsResponse<String>) msg.obj;

                switch (status) {
                    // On success the order list opens with type 1 and this screen finishes. An
                    // "info" event carrying "cg" is then posted for any subscribers.
                    case 1044:
                        hideProgress();
                        Map<String, Object> param2 = new HashMap<>();
                        param2.put("type", 1);
                        UiManager.switcher(mContext, param2, OrderListActivity.class);
                        finish();
                        mRxManager.post("info", "cg");
                        break;
                }

                break;

            // Failure always hides the progress indicator. It shows the response's message only
            // when obj is present and casts to NewsResponse; any exception here is swallowed, so
            // no message appears.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                        showMessage(result.getMsg());
                    } catch (Exception e) {

                    }

                }
                break;
        }
    }
}
