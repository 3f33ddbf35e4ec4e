/*
 * Confirms an order for one goods item. onInitView reads the item, count and spec from intent
 * extras, shows them with the total, and subscribes to a "seladdress" event carrying the chosen
 * address. Clicks arrive through onViewClicked, wired by the view binding: the address row opens
 * the address list, and the order button calls paySubmit only once an address is set. paySubmit
 * posts request 1044; on success handleMsg opens the order list, finishes this screen and posts an
 * "info" event.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AddressBean;
import com.dorvanix.cloudmusic.model.GoodsBean1;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.mine.address.AddressListActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;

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
     * Taken from the "count" extra with default 1; it scales the shown total and is sent as
     * "number".
     */
    private int count;      //购买商品的数量
    private GoodsBean1 goodsBean;     //购买商品的信息
    private String guige;   //购买商品的规格
    /**
     * Null until a "seladdress" event arrives; the order button refuses to submit while it is
     * null.
     */
    private AddressBean addressBean;
    NewsResponse<String> result;
    /**
     * Image URLs split from goodsBean's images string; only the first one is displayed.
     */
    private List<String> adList = new ArrayList<>();


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001: // 失败
                hideProgress();
                // The cast and getMsg are wrapped so a reply of an unexpected type shows nothing
                // instead of crashing; the progress is hidden either way.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002:
                // Every success reply is stored here, but only code 1044 is acted on.
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1044:
                        hideProgress();
                        // Opens OrderListActivity with "type" 1 and then finishes, so Back from
                        // the order list does not return here.
                        Map map=new HashMap<>();
                        map.put("type",1);
                        UiManager.switcher(mContext,map,OrderListActivity.class);
                        finish();
                        mRxManager.post("info","cg");
                        break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        Intent intent = getIntent();
        // The "data" extra must be present, because goodsBean is dereferenced below without a null
        // check.
        goodsBean = (GoodsBean1) intent.getSerializableExtra("data");
        count = intent.getIntExtra("count", 1);
        guige = intent.getStringExtra("guige");
        /*************设置商品信息**************/
        if (!StringUtil.isNullOrEmpty(goodsBean.getImages())) {
            // The separator is a regex-escaped pipe, so "a.jpg|b.jpg" yields two entries.
            adList.addAll(StringUtil.getListSplit(goodsBean.getImages(), "\\|"));
        }
        if (adList.size() > 0) {
            Glides.getInstance().load(mContext, adList.get(0), orderListItemGoodIcon, R.drawable.default_1_1);
        }
        orderListItemGoodName.setText(goodsBean.getName());
        orderListItemNum.setText("数量x" + count);
        orderListItemMoneyFront.setText(NumberUtil.moneyNoZero(goodsBean.getPrice()));
        standTv.setText(guige);
        // price may carry a decimal part. For example, "30" with count 2
        // shows 音乐币：60.
        BigDecimal money = new BigDecimal(goodsBean.getPrice()).multiply(BigDecimal.valueOf(count));
        // The BigDecimal constructor above throws NumberFormatException for a non-numeric price;
        // toPlainString keeps exponent notation out of the text passed to moneyNoZero.
        reckonGoodsMoney.setText("音乐币："+ NumberUtil.moneyNoZero(money.toPlainString()));


        topTitle.setTitle("订单支付");
        topTitle.setBgColor(2, GoodPayActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Each "seladdress" event replaces addressBean and redraws the address block; nothing
        // calls setAddressView before the first event, so the initial visibility comes from the
        // layout.
        mRxManager.on("seladdress", new Consumer<AddressBean>() {
            @Override
            public void accept(AddressBean addressBeanR) throws Exception {
                addressBean = addressBeanR;
                setAddressView();
            }
        });

    }

    /**
     * 设置收获地址
     */
    private void setAddressView() {
        // With no address, the placeholder is shown and both the details and the change button are
        // hidden.
        if (addressBean == null) {
            payGoodNoAddress.setVisibility(View.VISIBLE);
            payGoodYesAddress.setVisibility(View.GONE);
            payGoodAddressBtn.setVisibility(View.GONE);
        } else {
            // Each missing part becomes an empty string so setText never prints "null"; name and
            // mobile share one line, separated by two spaces.
            String address = "";
            if (!StringUtil.isNullOrEmpty(addressBean.getAddress())) {
                address = addressBean.getAddress();
            }
            String name = "";
            if (!StringUtil.isNullOrEmpty(addressBean.getName())) {
                name = addressBean.getName();
            }
            String mobile = "";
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
                Map map=new HashMap();
                // Passes jumpType 1 to AddressListActivity.
                map.put("jumpType",1);
                UiManager.switcher(mContext, map,AddressListActivity.class);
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
     * 商品购买
     */
    private void paySubmit() {
        showProgress("");
        // Sends the address id, number, specs and prod_id with code 1044, which matches
        // handleMsg's success branch; the progress shown first is hidden by that branch or by the
        // failure branch.
        HashMap<String, Object> map = new HashMap<>();
        if (addressBean != null) {
            map.put("address", addressBean.getId());
        }
        map.put("number", count);
        map.put("specs", guige);
        map.put("prod_id", goodsBean.getId());
        UserApi.postMethod(handler, mContext, 1044, 1044, map, "http://api.example/api/points_mall/buy", GoodPayActivity.this);
    }


}
