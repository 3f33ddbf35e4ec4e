/*
 * Shows the details of one order. onInitView reads the order id from the intent, sets up the title
 * bar and calls getData, which posts the id under request code 2067. The base class's handler
 * delivers the reply to handleMsg. For code 2067, handleMsg converts the data map into an
 * OrderDetailTopBean and hands it to setView, which writes each field into the views bound by
 * ButterKnife.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AddressBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.OrderDetailBean;
import com.dorvanix.cloudmusic.model.OrderDetailTopBean;
import com.dorvanix.cloudmusic.model.OrderTopBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.orderIcon_iv)
    ImageView orderIconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.guige_tv)
    TextView guigeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.oeder_ll)
    LinearLayout oederLl;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.num_tv)
    TextView numTv;

    private OrderTopBean view;
    /**
     * Order id taken from the "id" intent extra, or 0 when the extra is absent. getData sends it
     * as the request's "id" parameter.
     */
    private int id;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both 4001 and 4002 dismiss the progress that getData showed. Only 4002 reads a response
        // object, and within it only request code 2067 is handled.
        switch (msg.what) {
            case 4001:
                hideProgress();
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2067:
                        // The data object is treated as a string-keyed map and turned into the
                        // bean through GsonUtil. A null bean skips setView, so the views keep
                        // their layout content.
                        Map<String, Object> hashMap = (Map<String, Object>) response.getDataObject();
                        OrderDetailTopBean topBean = (OrderDetailTopBean) GsonUtil.map2Bean(hashMap, OrderDetailTopBean.class);
                        if (topBean != null) {
                            setView(topBean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Does nothing when order_detail is absent. Each text falls back when its value is null or
     * empty: a missing create time shows only the label, and missing name or specs show an empty
     * string.
     */
    private void setView(OrderDetailTopBean topBean) {
        OrderDetailBean detailBean = topBean.getOrder_detail();

        if (detailBean != null) {
            Glides.getInstance().load(mContext, detailBean.getProd_img(), orderIconIv, R.drawable.default_1_1);
            timeTv.setText(StringUtil.isNullOrEmpty(detailBean.getCreate_time()) ? "订单创建时间：" : "订单创建时间：" + detailBean.getCreate_time());
            titleTv.setText(StringUtil.isNullOrEmpty(detailBean.getProd_name()) ? "" : detailBean.getProd_name());
            guigeTv.setText(StringUtil.isNullOrEmpty(detailBean.getSpecs()) ? "" : detailBean.getSpecs());
            // An empty price is shown as "0". Any other value goes through NumberUtil.moneyNoZero
            // before display.
            moneyTv.setText(StringUtil.isNullOrEmpty(detailBean.getPrice()) ? "0" :
                    NumberUtil.moneyNoZero(detailBean.getPrice()));
            numTv.setText(StringUtil.isNullOrEmpty(detailBean.getNumber() + "") ? "数量：1" : "数量：" + detailBean.getNumber());

            AddressBean addressBean = detailBean.getAddress();

            // Name and mobile share one line with two spaces between them, so name "A" and mobile
            // "123" give "A  123". Without an address bean, both views keep their layout text.
            if (addressBean != null) {
                String address = StringUtil.isNullOrEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress();
                String name = StringUtil.isNullOrEmpty(addressBean.getName()) ? "" : addressBean.getName();
                String mobile = StringUtil.isNullOrEmpty(addressBean.getMobile()) ? "" : addressBean.getMobile();

                nameTv.setText(name + "  " + mobile);
                addressTv.setText(address);
            }
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("订单详情");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // The back button hides the soft keyboard through hintKbTwo before finishing the activity.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Called after id is read, so the request carries the value from the intent.
        getData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows a progress dialog, then posts the id, passing 2067 for both request codes. The reply
     * comes back through handler to handleMsg, which hides the dialog.
     */
    private void getData() {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2067, 2067, map,
                "http://api.example/api/user/orderDetail", (BaseActivity) mContext);
    }
}
