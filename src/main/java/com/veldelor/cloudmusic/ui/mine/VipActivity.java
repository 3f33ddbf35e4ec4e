/*
 * Shows the membership purchase screen: the user's header, a three-column grid of membership plans
 * fetched from the server, a choice between Alipay and WeChat payment, and an HTML block read from
 * preferences. onInitView fills the header from the UserDataBean intent extra and calls getData.
 * The plan list comes back through handleMsg, which stores the plans and pre-selects the first
 * one. Tapping sure_tv sends the selected plan to addVip, and the order response is routed by
 * orderType to truePayAli or truePayWX. The Alipay result comes back from a worker thread as
 * message 10012, and a success is posted on the "info" channel, which the subscriber registered in
 * onInitView uses to switch the header to the member state.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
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
import com.veldelor.cloudmusic.model.PayTopBean;
import com.veldelor.cloudmusic.model.RechargeBean;
import com.veldelor.cloudmusic.model.RechargeTopBean;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.pay.alipay.PayResult;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描 述：会员会员购买界面
 */
public class VipActivity extends BaseActivity {

    /**
     * Read from the "data" intent extra and may be null, in which case the whole header block in
     * onInitView is skipped.
     */
    private UserDataBean userDataBean;

    private String money = "150";

    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Single-select adapter over list, so at most one plan is highlighted at a time.
     */
    private SelectableAdapter<RechargeBean> adapter;
    /**
     * The same list instance backs the adapter, and plan responses are appended to it.
     */
    private List<RechargeBean> list = new ArrayList<>();
    /**
     * Currently selected plan; addVip is only reached while it is non-null.
     */
    RechargeBean bean;

    PayReq req;

    /**
     * Created at field initialisation from the application context, so it exists before any order
     * response needs it.
     */
    IWXAPI msgApi = WXAPIFactory.createWXAPI(com.veldelor.cloudmusic.AppApplication.getInstance(), null);

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            //异常请求失败信息
            case 4001:
                hideProgress();
                // Any exception, such as obj not being a NewsResponse, is swallowed, so the
                // progress is hidden but no message is shown.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // arg1 is matched against the request codes 2016 and 2017 that getData and addVip
                // pass to UserApi.postMethod.
                switch (msg.arg1) {
                    case 2016:
                        RechargeTopBean topBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), RechargeTopBean.class);
                        // A null or empty member_data adds nothing, and the adapter is still
                        // refreshed with whatever list already holds.
                        if (topBean.getMember_data() != null && topBean.getMember_data().size() > 0) {
                            list.addAll(topBean.getMember_data());
                        }
                        adapter.update(list);
                        // The first plan is pre-selected so sure_tv works without a tap; with no
                        // plans, bean stays null and sure_tv shows the choose-a-plan message.
                        if (list.size() > 0) {
                            bean = list.get(0);
                            adapter.doSelect(bean);
                        }
                        break;
                    case 2017:
                        PayTopBean topBean1 = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), PayTopBean.class);
                        // This reads the type that was sent as pay_type in addVip.
                        switch (orderType) {
                            //支付宝
                            case "1":
                                // An empty or null pay body ends the flow silently, since the
                                // progress was already hidden above.
                                if (!StringUtil.isNullOrEmpty(topBean1.getPay_info().getBody())) {
                                    truePayAli(topBean1.getPay_info().getBody());
                                }
                                break;
                            //微信支付
                            case "2":
                                // The client's reported support level must reach a fixed minimum
                                // before the WeChat request is sent; otherwise the user is told to
                                // update the client.
                                boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                                if (isPaySupported) {
                                    truePayWX(topBean1.getPay_info());
                                } else {
                                    showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                                }
                                break;
                        }
                        break;
                }

                break;
            case 10012:
                // obj is the map returned by PayTask.payV2 on the worker thread in truePayAli.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    showMessage("支付成功");
                    // Any non-empty string on "info" makes the subscriber in onInitView show the
                    // member badge and text.
                    mRxManager.post("info", "cg");
                } else {
                    ToastUtil.show("支付失败:" + resultInfo, mContext);
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        userDataBean = (UserDataBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("开通会员");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Updates only the badge and status text; sureTv keeps its earlier label.
        mRxManager.on("info", (String s) -> {
            if (!StringUtil.isNullOrEmpty(s)) {
                isVipIv.setImageResource(R.drawable.vip);
                fansTv.setText("已开通会员");
            }
        });

        // Three overrides: setViewData draws each plan, setListener wires the item click, and
        // onClickBack changes the selection.
        adapter = new SelectableAdapter<RechargeBean>(mContext, list, R.layout.kaitongvip_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vholder, RechargeBean entity, int position) {
                vholder.setText(R.id.title_tv, !StringUtil.isNullOrEmpty(entity.getName()) ? entity.getName() : "");
                // Both prices go through NumberUtil.moneyNoZero; only the original price gets the
                // "￥" prefix.
                vholder.setText(R.id.money_tv1, NumberUtil.moneyNoZero(entity.getCurr_price()));
                vholder.setText(R.id.old_money_tv1, "￥" + NumberUtil.moneyNoZero(entity.getOriginal_price()));
                TextView textView = vholder.getView(R.id.old_money_tv1);
                // setFlags replaces every paint flag with strike-through plus anti-aliasing, so
                // the old price is crossed out.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                LinearLayout relativeLayout = vholder.getView(R.id.ll1);
                // isSelected comes from SelectableAdapter, so the highlighted background follows
                // the last doSelect call.
                if (isSelected(position)) {
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.vip_sel));
                } else {
                    relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray10));
                }
            }

            @Override
            public void setListener(VVholder holder, View contentView) {
                // Only the ll1 container of each item is clickable, and its clicks reach
                // onClickBack.
                holder.setOnclickListener(R.id.ll1);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vholder) {
                // Stores the tapped plan in bean, so the next addVip uses the latest choice.
                bean = getItem(position);
                doSelect(bean);
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with spacing 30 and the edge flag set to true, matching the span count of
        // the layout manager.
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        // Sent before the header is filled; the plans arrive later through handleMsg case 2016.
        getData();
        if (userDataBean != null) {
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            nameTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? userDataBean.getUsername() : "暂无昵称");


            //判断会员

            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member())) {
                // is_member is passed through NumberUtil.moneyNoZero before comparing with "1";
                // any other value, including null or empty, falls to the non-member state with the
                // button reading 开通.
                if (NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                    isVipIv.setImageResource(R.drawable.vip);
                    fansTv.setText("已开通会员");
                    sureTv.setText("续费");
                } else {
                    isVipIv.setImageResource(R.drawable.vip_no);
                    fansTv.setText("暂未开通会员");
                    sureTv.setText("开通");
                }
            } else {
                isVipIv.setImageResource(R.drawable.vip_no);
                fansTv.setText("暂未开通会员");
                sureTv.setText("开通");
            }

            // The musician badge is shown only when is_musician equals 1; lvTv is hidden in both
            // branches.
            if (StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") || userDataBean.getIs_musician() != 1) {


                vipIv.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);
            } else {

                vipIv.setVisibility(View.VISIBLE);

                lvTv.setVisibility(View.GONE);

                MusicLevelBean musicLevelBean = userDataBean.getMusicLevel();
                if (musicLevelBean != null) {

                    // Levels 1 to 3 pick a coloured badge; any other level leaves vipIv with the
                    // image set by the layout.
                    switch (musicLevelBean.getLevel()) {
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                    }

                }

            }

        }

        // A fixed head with viewport settings and CSS that stretches images to full width is put
        // before the stored "power" HTML; if nothing is stored, only the head is loaded.
        webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style></head>" + PreferencesManager.getInstance().getString("power", ""), "text/html", "utf-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the @OnClick handler through VipActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vip;
    }


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.isVip_iv)
    ImageView isVipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.recharge_tv)
    TextView rechargeTv;
    @BindView(R.id.money_tv1)
    TextView moneyTv1;
    @BindView(R.id.old_money_tv1)
    TextView oldMoneyTv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.money_tv2)
    TextView moneyTv2;
    @BindView(R.id.old_money_tv2)
    TextView oldMoneyTv2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.money_tv3)
    TextView moneyTv3;
    @BindView(R.id.old_money_tv3)
    TextView oldMoneyTv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rule_tv)
    TextView ruleTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pay_ali_img)
    ImageView payAliImg;
    @BindView(R.id.pay_ali_btn)
    LinearLayout payAliBtn;
    @BindView(R.id.pay_wechat_img)
    ImageView payWechatImg;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.web_view)
    WebView webView;

    @OnClick({R.id.recharge_tv, R.id.ll1, R.id.ll2, R.id.ll3, R.id.sure_tv, R.id.pay_ali_btn, R.id.pay_wechat_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                // Both recharge and purchase send a logged-out user to LoginActivity and stop
                // there.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, RechargeActivity.class);
                break;
            case R.id.pay_ali_btn:
                // The two pay buttons swap the indicator images and set type, which addVip reads.
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                type = "1";
                break;
            case R.id.pay_wechat_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                type = "2";
                break;
            case R.id.sure_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // bean is null only when no plan has been loaded or selected.
                if (bean != null) {
                    addVip(bean);
                } else {
                    showMessage("请选择vip");
                }
                break;
        }
    }

    private void getData() {
        // Request code 2016 with no parameters; the plans are handled in handleMsg.
        UserApi.postMethod(handler, mContext, 2016, 2016, null, "http://api.example/api/home/member", ((BaseActivity) mContext));
    }

    /**
     * Payment method picked in the UI; it starts as "1", so Alipay is used if the user never taps
     * a pay button.
     */
    private String type = "1";
    /**
     * Copy of type taken when the order is sent, so changing the method while the order request is
     * in flight does not change how the response is paid.
     */
    private String orderType = "1";

    private void addVip(RechargeBean bean) {
        // Raw Map carrying the plan's current price, its month count and the chosen pay type.
        Map map = new HashMap();
        map.put("price", bean.getCurr_price());
        map.put("month", bean.getMonth());
        map.put("pay_type", type);
        orderType = type;


        UserApi.postMethod(handler, mContext, 2017, 2017, map, "http://api.example/api/home/memberCreate", ((BaseActivity) mContext));
    }

    //试试发起微信支付
    private void truePayWX(PayBean bean) {
        // Local request built only from the server's pay_info; the packageValue is the fixed
        // string the WeChat SDK expects for this kind of payment.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();       //appId应用ID
        req.partnerId = bean.getPartnerid(); //商户号
        req.prepayId = bean.getPrepayid(); //预支付交易会话ID
        req.packageValue = "Sign=WXPay";//扩展字段
        req.nonceStr = bean.getNoncestr(); //随机字符串
        // The timestamp is turned into a string because PayReq holds it as text.
        req.timeStamp = bean.getTimestamp() + "";//时间戳
        req.sign = bean.getSign(); //签名

        // Registers the app id taken from the order response before sending, so the request goes
        // out under that id.
        msgApi.registerApp(bean.getAppid());

        msgApi.sendReq(req);
    }

    //试试发起支付宝支付
    private void truePayAli(final String orderInfo) {
        LogUtil.showLog("orderInfo", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                // The true argument asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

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
