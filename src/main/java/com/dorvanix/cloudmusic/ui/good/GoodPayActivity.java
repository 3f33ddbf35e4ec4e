/*
 * Shows the order-submission screen. It gives BaseActivity its layout id and binds its view fields
 * with ButterKnife when created. In onInitView it sets up a title bar whose left button hides the
 * keyboard and closes the screen. Clicks on the address button and the order button reach
 * onViewClicked through the generated binding.
 */
package com.dorvanix.cloudmusic.ui.good;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;

public class GoodPayActivity extends BaseActivity {


    /**
     * GoodPayActivity_ViewBinding assigns these package-private fields directly, so their names
     * and types must match what it assigns.
     */
    MyTitleView topTitle;
    TextView payGoodNoAddress;
    TextView payGoodAddressName;
    TextView payGoodAddressDetails;
    LinearLayout payGoodYesAddress;
    LinearLayout payGoodAddressBtn;
    ImageView orderListItemGoodIcon;
    TextView orderListItemGoodName;
    TextView orderListItemNum;
    TextView orderListItemMoneyFront;
    TextView orderListItemMoneyBehind;
    TextView paynameTv;
    TextView reckonPayMoney;
    TextView purOrderBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_pay;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) finds GoodPayActivity_ViewBinding by class name and fills the
        // fields from the window's views.
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("提交订单");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The keyboard is hidden before finish(), so it does not stay open over the
                // previous screen.
                hintKbTwo();
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_good_address_btn:
                break;
            case R.id.pur_order_btn:
                break;
        }
    }
}
