/*
 * Shows one order's details: product image, name, spec, price, quantity, creation time and
 * delivery address. The order id arrives as the "id" intent extra. getData shows a progress
 * indicator and posts that id. handleMsg converts a successful reply's data map into an
 * OrderDetailTopBean and passes it to setView, while a failed reply only hides the progress
 * indicator.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.control.Glides;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AddressBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.OrderDetailBean;
import com.veldelor.cloudmusic.model.OrderDetailTopBean;
import com.veldelor.cloudmusic.model.OrderTopBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {
    MyTitleView topTitle;
    ImageView orderIconIv;
    TextView titleTv;
    TextView guigeTv;
    TextView moneyTv;
    LinearLayout oederLl;
    TextView timeTv;
    TextView nameTv;
    TextView addressTv;
    TextView numTv;
    private OrderTopBean view;
    /**
     * Order id from the intent; it is 0 when the extra is absent, and it is sent in the request
     * unchanged.
     */
    private int id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Read before getData runs below, because the request carries this id.
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("订单详情");
        topTitle.setBgColor(2, OrderDetailActivity.this);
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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_ORDER_DETAIL:
                        Map map = (Map) data.getDataObject();
                        // If conversion gives a null bean, the screen keeps its layout contents.
                        OrderDetailTopBean bean = GsonUtil.map2Bean(map, OrderDetailTopBean.class);
                        if (bean != null) {
                            setView(bean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Nothing is filled when the nested order_detail is null. Missing text fields fall back to
     * fixed values: an empty name and spec, price "0", the creation-time label on its own, and
     * quantity 1 when the number's string form is empty.
     */
    private void setView(OrderDetailTopBean topBean) {
        OrderDetailBean bean = topBean.getOrder_detail();
        if (bean != null) {
            // Loads the product image into orderIconIv, with default_1_1 as the fallback drawable.
            Glides.getInstance().load(mContext, bean.getProd_img(), orderIconIv, R.drawable.default_1_1);
            timeTv.setText(StringUtil.isNullOrEmpty(bean.getCreate_time()) ? "订单创建时间：" : "订单创建时间：" + bean.getCreate_time());
            titleTv.setText(StringUtil.isNullOrEmpty(bean.getProd_name()) ? "" : bean.getProd_name());
            guigeTv.setText(StringUtil.isNullOrEmpty(bean.getSpecs()) ? "" : bean.getSpecs() + "");
            // A non-empty price goes through NumberUtil.moneyNoZero; an empty one shows a literal
            // "0" with no formatting.
            moneyTv.setText(StringUtil.isNullOrEmpty(bean.getPrice()) ? "0" : NumberUtil.moneyNoZero(bean.getPrice()));
            numTv.setText(StringUtil.isNullOrEmpty(bean.getNumber() + "") ? "数量：1" : "数量：" + bean.getNumber());
            // The address lines are filled only when an address object exists; otherwise nameTv
            // and addressTv keep their layout text.
            AddressBean bean1= bean.getAddress();
            if (bean1!=null) {
                String address=StringUtil.isNullOrEmpty(bean1.getAddress())? "" :bean1.getAddress();
                String name= StringUtil.isNullOrEmpty(bean1.getName())? "" :bean1.getName();
                String tel= StringUtil.isNullOrEmpty(bean1.getMobile())? "" :bean1.getMobile();
                // Name and phone are joined by two spaces, so a missing name leaves a line that
                // starts with the spaces, for example "  123".
                nameTv.setText(name+"  "+tel);
                addressTv.setText(address);
            }

        }

    }

    private void getData() {
        // handleMsg hides this indicator on both SUCCESS and FAIL.
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.GET_ORDER_DETAIL,
                HandlerCode.GET_ORDER_DETAIL, map, "http://music.example/api/user/orderDetail", (BaseActivity) mContext);
    }


}
