/*
 * Shows the membership purchase screen: the user's avatar, name and membership state from the
 * UserDataBean passed in the intent, a three-column grid of plans fetched from the member
 * endpoint, a choice between Alipay and WeChat Pay, and an HTML benefits page read from
 * preferences. Tapping a plan sets bean, and the confirm button posts bean with type to the create
 * endpoint. handleMsg then routes the reply to the Alipay or WeChat SDK. The Alipay result comes
 * back to handleMsg as code 10012, and a success is broadcast on the "info" channel, which this
 * activity also listens to so its header can switch to the member look.
 */
package com.dorvanix.cloudmusic.ui.mine;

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
import com.dorvanix.base.control.Glides;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PayBean;
import com.dorvanix.cloudmusic.model.PayTopBean;
import com.dorvanix.cloudmusic.model.RechargeBean;
import com.dorvanix.cloudmusic.model.RechargeTopBean;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.pay.alipay.PayResult;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // May be null; in that case every header fill below is skipped and the layout defaults
        // stay on screen.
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


        // Any non-empty payload on "info" gives the header the member look. handleMsg posts "cg"
        // here after a successful Alipay payment, so the header updates without a reload, though
        // the sure_tv label is left unchanged.
        mRxManager.on("info", (String n) -> {
            if (!StringUtil.isNullOrEmpty(n)) {
                isVipIv.setImageResource(R.drawable.vip);
                fansTv.setText("已开通会员");
            }
        });

        // Single-select adapter over list, so at most one card is highlighted at a time. The ids
        // used inside setViewData are looked up in each kaitongvip_item cell through the holder,
        // not in the activity layout.
        adapter = new SelectableAdapter<RechargeBean>(mContext, list, R.layout.kaitongvip_item, SelectableAdapter.ESelectMode.SINGLE) {


            @Override
            public void setViewData(VVholder holder, RechargeBean model, int position) {
                holder.setText(R.id.title_tv, StringUtil.isNullOrEmpty(model.getName()) ? "" : model.getName());
                holder.setText(R.id.money_tv1, NumberUtil.moneyNoZero(model.getCurr_price()));
                holder.setText(R.id.old_money_tv1, "￥" + NumberUtil.moneyNoZero(model.getOriginal_price()));

                TextView view1 = holder.getView(R.id.old_money_tv1);
                // Setting flags replaces all of the paint's flags, so anti-aliasing has to be
                // added back explicitly next to the strike-through.
                view1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);        //中间划线
                LinearLayout view = holder.getView(R.id.ll1);
                // Cards are redrawn whenever the selection changes, so both branches must set a
                // background; otherwise a recycled cell would keep the previous highlight.
                if (isSelected(position)) {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.vip_sel));
                } else {
                    view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray10));
                }

            }

            @Override
            public void setListener(VVholder holder, View view) {
                // Only the card container is clickable, and a tap on it reaches onClickBack with
                // the adapter position.
                holder.setOnclickListener(R.id.ll1);
            }

            @Override
            public void onClickBack(View view, int position, VVholder holder) {
                // Storing the item in bean before doSelect keeps the plan the confirm button will
                // buy in step with the highlighted card.
                bean = getItem(position);
                doSelect(bean);

            }
        };
        // Three columns with spacing 30 that includes the outer edges; five plans, for example,
        // fill one row of three and a second row of two.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recycler.setAdapter(adapter);
        // The plan request goes out before the header is filled, and its reply arrives later in
        // handleMsg under arg1 2016.
        getData();

        if (userDataBean != null) {
            Glides.getInstance().loadCircle(mContext, userDataBean.getAvatar(), singerIconIv, R.drawable.default_header);
            nameTv.setText(StringUtil.isNullOrEmpty(userDataBean.getUsername()) ? "暂无昵称" : userDataBean.getUsername());
            // is_member is passed through moneyNoZero before it is compared with "1". Members get
            // the renew label on sure_tv and everyone else gets the open label.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                isVipIv.setImageResource(R.drawable.vip);
                fansTv.setText("已开通会员");
                sureTv.setText("续费");
            } else {
                isVipIv.setImageResource(R.drawable.vip_no);
                fansTv.setText("暂未开通会员");
                sureTv.setText("开通");
            }

            // The musician badge vipIv is shown only when is_musician equals 1, and lvTv stays
            // hidden in both branches.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_musician() + "") && userDataBean.getIs_musician() == 1) {
                vipIv.setVisibility(View.VISIBLE);
                lvTv.setVisibility(View.GONE);
                MusicLevelBean musicLevel = userDataBean.getMusicLevel();
                if (musicLevel != null) {
                    // Levels 1 to 3 each pick one of three badge drawables; any other level leaves
                    // vipIv with the image the layout gave it.
                    switch (musicLevel.getLevel()) {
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
            } else {
                vipIv.setVisibility(View.GONE);
                lvTv.setVisibility(View.GONE);
            }

        }

        // The head fixes the viewport at device width with zoom disabled, and the CSS stretches
        // images and paragraphs to full width with no margins. The body is the HTML fragment
        // stored under the "power" preference key, loaded with no base URL.
        webView.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
                "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
                "<meta charset='utf-8'>" +
                "<meta name='apple-mobile-web-app-capable' content='yes'>" +
                "<meta name='apple-touch-fullscreen' content='yes'>" +
                "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
                "<meta name='format-detection' content='telephone=no'>" +
                "<meta name='format-detection' content='address=no'>" +
                "<style type='text/css'>body{margin: 0px 0;padding: 0px 0;} img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;} p{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%;}</style>" +
                "</head>" + PreferencesManager.getInstance().getString("power", ""), "text/html", "utf-8", null);
    }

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
    @BindView(R.id.sure_tv)
    TextView sureTv;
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
    private String money = "150";
    private SelectableAdapter<RechargeBean> adapter;
    /**
     * Backing list for adapter, filled from the 2016 reply.
     */
    private List<RechargeBean> list = new ArrayList<>();
    /**
     * Plan the confirm button will buy; it stays null until the first plan is preselected or the
     * user taps a card.
     */
    RechargeBean bean;
    private UserDataBean userDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // VipActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * recharge_tv and sure_tv need a logged-in user and open LoginActivity otherwise. The two pay
     * buttons swap the selected and unselected icons and set type.
     */
    @OnClick({R.id.recharge_tv, R.id.ll1, R.id.ll2, R.id.ll3, R.id.sure_tv, R.id.pay_ali_btn, R.id.pay_wechat_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                if (UserUtil.isLogin()) {
                    UiManager.switcher(mContext, RechargeActivity.class);
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.sure_tv:
                if (UserUtil.isLogin()) {
                    // bean is still null if the plan list came back empty and no card has been
                    // tapped.
                    if (bean != null) {
                        addVip(bean);
                    } else {
                        showMessage("请选择vip");
                    }
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }

                break;
            case R.id.pay_ali_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                // "1" selects Alipay and "2" selects WeChat. type is read when the order is sent
                // (pay_type), and its reply is handled with the value recorded at that moment.
                type = "1";
                break;
            case R.id.pay_wechat_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                type = "2";
                break;
        }
    }

    /**
     * Payment method picked on screen, starting as Alipay until the user taps the WeChat button.
     */
    private String type = "1";
    private String orderType = "1";


    /**
     * Requests the plan list with no parameters; in handleMsg the reply is matched by arg1 2016,
     * where it is parsed into RechargeTopBean.
     */
    private void getData() {
        UserApi.postMethod(handler, mContext, 2016, 2016, null,
                "https://app-backend.example/api/home/member",
                (BaseActivity) mContext);
    }

    /**
     * Sends an order for the chosen plan with its current price, its month count and the selected
     * pay method.
     */
    private void addVip(RechargeBean bean) {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("price", bean.getCurr_price());
        parms.put("month", bean.getMonth());
        parms.put("pay_type", type);
        orderType = type;

        UserApi.postMethod(handler, mContext, 2017, 2017, parms,
                "https://app-backend.example/api/home/memberCreate",
                (BaseActivity) mContext);
    }


    /**
     * Dispatches on msg.what: 4001 shows the server's error text, 4002 carries a NewsResponse
     * whose arg1 is matched against the codes getData and addVip pass, and 10012 is the Alipay
     * result posted by truePayAli.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {

            case 4001:
                hideProgress();
                if (msg.obj != null)
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {
                    }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2016:
                        // The data object arrives as a map and GsonUtil converts it into
                        // RechargeTopBean.
                        RechargeTopBean rechargeTopBean = GsonUtil.map2Bean(((Map<String, Object>) response
                                        .getDataObject()),
                                RechargeTopBean.class);
                        // A null or empty member_data leaves list unchanged, and update is still
                        // called so the grid shows whatever list holds.
                        if (rechargeTopBean.getMember_data() != null && rechargeTopBean.getMember_data().size() > 0) {
                            list.addAll(rechargeTopBean.getMember_data());
                        }
                        adapter.update(list);

                        // Preselecting the first plan lets the confirm button work without a tap
                        // and highlights that card.
                        if (list.size() > 0) {
                            bean = list.get(0);
                            adapter.doSelect(bean);
                        }
                        break;
                    case 2017:
                        PayTopBean payTopBean = GsonUtil.map2Bean(((Map<String, Object>) response
                                        .getDataObject()),
                                PayTopBean.class);
                        switch (orderType) {
                            //1:支付宝支付 2:微信支付
                            case "1":
                                // For Alipay only the body string of pay_info is used, and an
                                // empty body starts no payment.
                                if (!StringUtil.isNullOrEmpty(payTopBean.getPay_info().getBody()))
                                    truePayAli(payTopBean.getPay_info().getBody());
                                break;
                            case "2":
                                // The installed WeChat client's supported API level must reach
                                // this threshold before a payment request is sent; otherwise the
                                // user is asked to update WeChat.
                                if (msgApi.getWXAppSupportAPI() >= 570425345) {
                                    truePayWX(payTopBean.getPay_info());
                                } else {
                                    showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                                }

                                break;
                        }

                        break;


                }
                break;
            case 10012:
                // PayResult wraps the map returned by payV2 and exposes its status and result
                // text.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showMessage("支付成功");
                    // Posting on "info" updates this screen's header through the subscription in
                    // onInitView, and it also reaches any other listener on that channel.
                    mRxManager.post("info", "cg");


                } else {
                    // The failure toast includes the result text the SDK returned.
                    ToastUtil.show("支付失败:" + resultInfo, mContext);
                }
                break;

        }
    }


    /**
     * Created without an app id; truePayWX registers the id taken from the server reply right
     * before each request.
     */
    IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    PayReq req;

    /**
     * Builds the request from the signed fields in the server reply. packageValue is the fixed
     * value the WeChat SDK uses for app payments, and the numeric timestamp becomes a string
     * because PayReq stores it as text.
     */
    private void truePayWX(PayBean info) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp() + "";
        req.sign = info.getSign();
        msgApi.registerApp(info.getAppid());
        msgApi.sendReq(req);

    }


    private void truePayAli(final String orderInfo) {
        LogUtil.showLog("orderInfo", orderInfo);
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map goes
        // back through handler as a 10012 message so that handleMsg reads it on the handler's
        // thread, not on this worker.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);


            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }


}
