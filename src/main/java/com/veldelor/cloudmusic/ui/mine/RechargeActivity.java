/*
 * Runs the recharge screen: it loads the purchasable packages, lets the user pick one package or a
 * custom amount, picks a pay method, places an order and hands the order to the Alipay or WeChat
 * SDK. onInitView builds a three-column single-select grid over the shared list and starts the
 * 2012 data request. The reply to that request fills the list, adds a blank custom slot at the end
 * and preselects the first item. The confirm button sends a 2013 order with the selected bean and
 * payType. handleMsg then routes the order reply to truePayAli or truePayWX, and the Alipay result
 * comes back as message 10012.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PayBean;
import com.veldelor.cloudmusic.model.RechargeBean;
import com.veldelor.cloudmusic.model.RechargeTopBean;
import com.veldelor.cloudmusic.pay.alipay.PayResult;
import com.veldelor.cloudmusic.ui.common.choosePop.InputCountPop;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity {


    /**
     * Package-private so that RechargeActivity_ViewBinding, in the same package, can assign these
     * views when ButterKnife.bind runs in onCreate.
     */
    MyTitleView topTitle;
    ImageView payAliImg;
    LinearLayout payAliBtn;
    ImageView payWechatImg;
    LinearLayout payWechatBtn;
    TextView sureTv;
    RecyclerView recycler;

    /**
     * Server packages followed by one blank RechargeBean that serves as the custom-amount slot at
     * the last index; the adapter and the "money" handler both work on this same list.
     */
    private List<RechargeBean> list = new ArrayList<>();
    private int pos = 0;
    private SelectableAdapter<RechargeBean> adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("充值");
        topTitle.setBgColor(7, RechargeActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);//返回按钮是否可见
        topTitle.setLeftBackGround(R.drawable.back_black);//返回图标
        topTitle.setLeftBtnListener(() -> {
            hintKbTwo();
            finish();
        });
        adapter = new SelectableAdapter<RechargeBean>(mContext, list, R.layout.recharge_item, SelectableAdapter.ESelectMode.SINGLE) {

            @Override
            public void setViewData(VVholder holder, RechargeBean bean, int pos) {
                LinearLayout moneyLl = holder.getView(R.id.money_ll);
                FrameLayout fl = holder.getView(R.id.fl);
                // The last position is always the custom slot, because handleMsg appends it after
                // the packages, so this cell shows the input area instead of a package.
                if (pos == RechargeActivity.this.list.size() - 1) {
                    moneyLl.setVisibility(View.GONE);
                    holder.getView(R.id.other_ll).setVisibility(View.VISIBLE);
                    // Until an amount has been entered the custom slot has no price, and input_tv
                    // keeps its layout text.
                    if (!TextUtils.isEmpty(bean.getPrice()))
                        holder.setText(R.id.input_tv, bean.getPrice() + "元");
                } else {
                    moneyLl.setVisibility(View.VISIBLE);
                    holder.getView(R.id.other_ll).setVisibility(View.GONE);
                    // Package cells show reward_num as the main figure and the price with a 元
                    // suffix, both passed through NumberUtil.moneyNoZero.
                    holder.setText(R.id.money_tv, NumberUtil.moneyNoZero(bean.getReward_num()));
                    holder.setText(R.id.old_money_tv, NumberUtil.moneyNoZero(bean.getPrice()) + "元");
                }
                // The selected cell gets the vip_sel frame and every other cell gets the gray
                // shape, so a redraw after doSelect moves the highlight.
                if (isSelected(pos))
                    fl.setBackground(mContext.getResources().getDrawable(R.drawable.vip_sel));
                else
                    fl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray10));
            }

            @Override
            public void setListener(VVholder holder, View view) {
                holder.setOnclickListener(R.id.fl);
            }

            @Override
            public void onClickBack(View view, int pos, VVholder holder) {
                // Tapping the custom slot opens the amount popup; the selection below still runs,
                // so the custom slot becomes the selected item even before an amount is typed.
                if (pos == RechargeActivity.this.list.size() - 1) {
                    new XPopup.Builder(mContext)
                            .hasStatusBarShadow(false)
                            .asCustom(new InputCountPop((Activity) mContext))
                            .show();
                }
                // The activity field is updated as well, because the confirm button reads bean
                // rather than the adapter's selection.
                RechargeActivity.this.bean = getItem(pos);
                doSelect(RechargeActivity.this.bean);
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 30 spacing, with edges included.
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        // An amount arriving on the "money" channel is written into the last, custom slot; for
        // example "5" sets price "5" and reward_num 5 × 10 = "50", then the grid redraws.
        mRxManager.on("money", (String price) -> {
            list.get(list.size() - 1).setPrice(price);
            list.get(list.size() - 1).setReward_num(Integer.parseInt(price) * 10 + "");
            adapter.update(list);
        });
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Invoked through the debounced listeners set up in RechargeActivity_ViewBinding for the two
     * pay rows and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_ali_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                // The pay rows act as a two-way radio: each swaps both check images and records
                // the choice that recharge and handleMsg read.
                payType = "alipay";
                break;
            case R.id.pay_wechat_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                payType = "wechat";
                break;
            case R.id.sure_tv:
                // bean is null only until the package list has loaded and preselected its first
                // item, or until a cell is tapped.
                if (bean != null)
                    recharge(bean);
                else
                    showMessage("请选择充值金额");
                break;
        }
    }

    private void getData() {
        // Tagged 2012, the code handleMsg matches to build the package list.
        UserApi.postMethod(handler, mContext, 2012, 2012, null, "http://music.example/api/recharge/data", ((BaseActivity) mContext));
    }

    /**
     * The currently selected package or custom slot; it is set by the preselect in handleMsg and
     * by grid taps.
     */
    RechargeBean bean;

    private void recharge(RechargeBean bean) {
        // The order carries the pay method, the price and the reward amount as music_money, taken
        // from the chosen bean.
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("pay_type", payType);
        infoMap.put("price", bean.getPrice());
        infoMap.put("music_money", bean.getReward_num());
        UserApi.postMethod(handler, mContext, 2013, 2013, infoMap, "http://music.example/api/recharge/recharge", ((BaseActivity) mContext));
    }

    /**
     * Created with the application instance when the activity is constructed; truePayWX registers
     * the app id from the order before each send.
     */
    IWXAPI msgApi = WXAPIFactory.createWXAPI(com.veldelor.cloudmusic.AppApplication.getInstance(), null);
    PayReq req;
    String payType = "alipay";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure reply: shows the server message; any exception from the cast or getMsg is
            // swallowed, so only the progress indicator is hidden.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002://请求成功
                hideProgress();
                NewsResponse object = (NewsResponse) msg.obj;
                int arg1 = msg.arg1;
                switch (arg1) {
                    case 2012://获取充值信息
                        // The data object arrives as a generic map and is converted into
                        // RechargeTopBean before its recharge_info list is read.
                        RechargeTopBean bean = GsonUtil.map2Bean((Map<String, Object>) object.getDataObject(), RechargeTopBean.class);
                        if (bean.getRecharge_info() != null && bean.getRecharge_info().size() > 0) {
                            list.addAll(bean.getRecharge_info());
                        }
                        // The custom slot is appended even when the server sends no packages, in
                        // which case the grid holds that one cell.
                        list.add(new RechargeBean());
                        adapter.update(list);
                        // Always true after the add above; the first item is preselected so the
                        // confirm button works without a tap.
                        if (list.size() > 0) {
                            this.bean = list.get(0);
                            adapter.doSelect(this.bean);
                        }
                        break;
                    case 2013://充值下单
                        PayBean bean1 = GsonUtil.map2Bean((Map<String, Object>) object.getDataObject(), PayBean.class);
                        // The branch follows payType as it stands when the reply arrives.
                        switch (payType) {
                            case "alipay":
                                // An order with an empty body opens no payment.
                                if (!StringUtil.isNullOrEmpty(bean1.getBody())) {
                                    truePayAli(bean1.getBody());//支付宝支付
                                }
                                break;
                            case "wechat":
                                // The installed WeChat client must report an API level of at least
                                // PAY_SUPPORTED_SDK_INT before a pay request is sent.
                                boolean isPaySupported = msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                                if (isPaySupported) {
                                    truePayWX(bean1);//微信支付
                                } else {
                                    showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                                }
                                break;
                        }
                        break;
                }
                break;
            case 10012:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only result status "9000" counts as success and posts the "info" event; any
                // other status shows the result text in a toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showMessage("支付成功");//支付成功
                    mRxManager.post("info", "cg");
                } else {
                    ToastUtil.show("支付失败:" + resultInfo, mContext);
                }
                break;

        }
    }


    /**
     * Copies the server-signed order fields into a PayReq; packageValue is the fixed "Sign=WXPay"
     * and the numeric timestamp is turned into a string.
     */
    private void truePayWX(PayBean p) {
        PayReq request = new PayReq();
        request.appId = p.getAppid();
        request.partnerId = p.getPartnerid();
        request.prepayId = p.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = p.getNoncestr();
        request.timeStamp = p.getTimestamp() + "";
        request.sign = p.getSign();
        msgApi.registerApp(p.getAppid());
        msgApi.sendReq(request);
    }

    /**
     * payV2 returns only after the payment flow ends, so it runs on a new thread and its result
     * map reaches the UI through handler.
     */
    private void truePayAli(String orderInfo1) {
        final String orderInfo = orderInfo1;
        LogUtil.showLog("orderInfo", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // what 10012 is the case handleMsg wraps in PayResult.
                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

// 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
