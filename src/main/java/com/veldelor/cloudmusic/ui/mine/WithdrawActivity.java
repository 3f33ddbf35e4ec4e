/*
 * Withdrawal screen. On init it requests the user's home data, which gives the balance shown in
 * moneyTv, and the withdrawal config, which gives the minimum amount and cash_scale. Both requests
 * answer through handleMsg, keyed by msg.arg1. Typing an amount recomputes the coin cost 700 ms
 * after the last edit. Confirm checks the amount, the config and the chosen card before posting
 * the withdrawal. On success the screen finishes and posts an "info" event, which this screen also
 * uses to refetch its balance.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.WithdrawBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.need_coinNum_tv)
    TextView needCoinNumTv;
    @BindView(R.id.pay_ali_img)
    ImageView payAliImg;
    @BindView(R.id.pay_ali_btn)
    LinearLayout payAliBtn;
    @BindView(R.id.pay_wechat_img)
    ImageView payWechatImg;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.low_tv)
    TextView lowTv;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.pay_card_btn)
    LinearLayout cardLl;

    /**
     * Filled from the GET_MINE response and used only to show the balance.
     */
    private UserDataBean userDataBean;
    private static Handler handler1 = new Handler();
    /**
     * Delay in milliseconds between the last edit and the coin-cost recompute.
     */
    private long TIME_LISTEN = 700;
    /**
     * Coin cost, equal to amount × cash_scale. The runnable writes it for display, and confirm
     * writes it again just before it is sent.
     */
    private int total;
    private String  type= "alipay";
    private String content="";
    /**
     * -1 until a card is picked in onActivityResult. Confirm refuses while it is negative.
     */
    private int cardId=-1;
    /**
     * Null until a WIRTDRAW1 response arrives. Both the runnable and confirm wait on it.
     */
    WithdrawBean withdrawBean;

    @Override
    protected void handleMsg(Message msg) {
        // On failure, the server message is shown only for withdraw requests. The cast sits in a
        // try, so a missing or non-NewsResponse obj is only logged.
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.arg1 == HandlerCode.WIRTDRAW) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.GET_MINE://首页数据
                        // The response data arrives as a Map and is converted to MineTopBean. A
                        // null result leaves the balance text untouched.
                        MineTopBean mineTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                        if (mineTopBean != null) {
                            userDataBean = mineTopBean.getUser_info();
                            moneyTv.setText(StringUtil.isNullOrEmpty(userDataBean.getMusic_money() + "") ?
                                    "0" : NumberUtil.moneyNoZero(userDataBean.getMusic_money() + ""));
                        }
                        break;
                    case HandlerCode.WIRTDRAW:
                        // Closes the screen, then posts "info" so listeners can refresh.
                        showMessage(newsResponse.getMsg());
                        finish();
                        mRxManager.post("info", "cg");
                        break;
                    case HandlerCode.WIRTDRAW1:
                        withdrawBean= GsonUtil.map2Bean((Map) newsResponse.getDataObject(), WithdrawBean.class);
                        if(withdrawBean!=null){
                            // The minimum comes from cash_condition, formatted by
                            // NumberUtil.moneyNoZero.
                            lowTv.setText("最低提现" + NumberUtil.moneyNoZero(withdrawBean.getCash_condition() + "") + "元");
                        }
                        break;
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("提现");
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
        getData();
        getData1();
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                getData();
            }
        });
        // Resets the card label when a "del" refresh event arrives.
        mRxManager.on("refresh",(s)->{
           if(s.toString().equals("del")){
               cardTv.setText("请选择银行卡");
           }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit cancels the pending recompute. Typing "1", "0", "0" quickly therefore
                // gives a single run, 700 ms after the last key.
                handler1.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input schedules nothing, so the cost label keeps its last text.
                if (!"".equals(s.toString().trim())) {
                    handler1.postDelayed(runnable, TIME_LISTEN);
                }
            }
        });

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Switches to the UI thread before touching views. It does nothing until the config is
            // loaded, and non-integer input or scale leaves the label as it was. Example: input
            // "50" with cash_scale "10" gives total 500 and the text "*需消耗500音乐币".
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (withdrawBean == null) {
                        return;
                    }
                    String input = etInput.getText().toString();
                    try {
                        total=Integer.parseInt(input)*Integer.parseInt(withdrawBean.getCash_scale());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    needCoinNumTv.setText("*需消耗" + total + "音乐币");
                }
            });
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending recompute so it cannot run after the screen is destroyed.
        handler1.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.pay_ali_btn, R.id.pay_wechat_btn, R.id.sure_tv,R.id.pay_card_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two payout buttons swap their check images and set type to match.
            case R.id.pay_ali_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                type = "alipay";
                break;
            case R.id.pay_wechat_btn:
                payAliImg.setImageDrawable(getResources().getDrawable(R.drawable.put_no));
                payWechatImg.setImageDrawable(getResources().getDrawable(R.drawable.put_yes_red));
                type = "wechat";
                break;
            case R.id.pay_card_btn:
                // Request code 200 is the one onActivityResult checks for.
                UiManager.switcher(this,SelectCardActivity.class,200);
                break;
            case R.id.sure_tv:
                // Checks run in this order: non-empty input, then config loaded (re-requesting it
                // if not), then an integer amount, then at least cash_condition, then a chosen
                // card. Example: with cash_condition 10, an input of "5" stops at the minimum
                // check.
                if(StringUtil.isNullOrEmpty(etInput.getText().toString())){
                    showMessage("请输入提现金额");
                    return;
                }
                if(withdrawBean==null){
                    showMessage("正在加载，请稍后");
                    getData1();
                    return;
                }
                int money;
                try {
                    money=Integer.parseInt(etInput.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的提现金额");
                    return;
                }
                if(money<withdrawBean.getCash_condition()){
                    showMessage("低于最低提现金额");
                    return;
                }
                if(cardId<0){
                    showMessage("请选择银行卡");
                    return;
                }
                total=money*Integer.parseInt(withdrawBean.getCash_scale());
                withdraw();
                break;
        }
    }

    /**
     * 首页
     */
    private void getData() {
        // The home data reply reaches handleMsg under GET_MINE.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://api.example/api/home/index", (BaseActivity) mContext);
    }

    private void withdraw() {
        // Sends the raw amount text, the coin total and the card id. handleMsg hides the progress
        // on both success and failure.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("cash_price", etInput.getText().toString());
        map.put("music_money", total);
        map.put("music_card", cardId);
        UserApi.postMethod(handler, mContext, HandlerCode.WIRTDRAW, HandlerCode.WIRTDRAW, map, "http://api.example/api/user/cash", (BaseActivity) mContext);
    }

    /**
     * 提现配置
     */
    private void getData1() {
        // Same path as the withdrawal post, but fetched with GET. The reply is handled under
        // WIRTDRAW1 as the config.
        UserApi.getMethod(handler, mContext, HandlerCode.WIRTDRAW1, HandlerCode.WIRTDRAW1, null, "http://api.example/api/user/cash", (BaseActivity) mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result code also equals 200, and ignores null data. A missing "id"
        // extra gives -1, which keeps confirm blocked.
        if (requestCode == 200) {
            if (requestCode == resultCode) {
                if (data == null) {
                    return;
                }
                content = data.getStringExtra("content");
                cardId=data.getIntExtra("id",-1);
                cardTv.setText(content);
            }
        }
    }
}
