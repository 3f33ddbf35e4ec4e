/*
 * Screen for submitting an order. It binds its views with ButterKnife after the base class's
 * onCreate and sets up a title bar whose back button calls hintKbTwo and then closes the screen.
 * Clicks on the address button and the purchase button go to onViewClicked, and messages passed to
 * handleMsg go straight to BaseActivity.
 */
package com.veldelor.cloudmusic.ui.good;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;

public class GoodPayActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.pay_good_no_address)
    TextView payGoodNoAddress;
    @BindView(R.id.pay_good_address_name)
    TextView payGoodAddressName;
    @BindView(R.id.pay_good_address_details)
    TextView payGoodAddressDetails;
    @BindView(R.id.pay_good_yes_address)
    LinearLayout payGoodYesAddress;
    @BindView(R.id.pay_good_address_btn)
    LinearLayout payGoodAddressBtn;
    @BindView(R.id.order_list_item_good_icon)
    ImageView orderListItemGoodIcon;
    @BindView(R.id.order_list_item_good_name)
    TextView orderListItemGoodName;
    @BindView(R.id.order_list_item_num)
    TextView orderListItemNum;
    @BindView(R.id.order_list_item_money_front)
    TextView orderListItemMoneyFront;
    @BindView(R.id.order_list_item_money_behind)
    TextView orderListItemMoneyBehind;
    @BindView(R.id.payname_tv)
    TextView paynameTv;
    @BindView(R.id.reckon_pay_money)
    TextView reckonPayMoney;
    @BindView(R.id.pur_order_btn)
    TextView purOrderBtn;

    /**
     * Returns the layout that must contain every id bound in GoodPayActivity_ViewBinding, or
     * binding throws IllegalStateException.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens only after super.onCreate has returned, using the window's decor view as
        // the root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // The title reads "Submit order", and the left button is shown with the back_black icon.
        topTitle.setTitle("提交订单");
        topTitle.setBgColor(2,this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    /**
     * Both ids get a debouncing listener in GoodPayActivity_ViewBinding that passes the clicked
     * view here, and the switch tells them apart by id.
     */
    @OnClick({R.id.pay_good_address_btn, R.id.pur_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_good_address_btn:
                break;
            case R.id.pur_order_btn:
                break;
        }
    }
}
