/*
 * Lets the user withdraw music money as cash. It loads the balance and the withdraw rules,
 * previews the coin cost as an amount is typed, and submits a request. onInitView requests user
 * info (getData) and the rules (getData1), and the replies come back through handleMsg under the
 * same codes the requests use (2044, 2075, 2072), filling userDataBean, withdrawBean and the
 * labels. The amount field feeds a debounced runnable that multiplies the amount by cash_scale;
 * the confirm button repeats that calculation after checking the amount, the minimum and the card,
 * then calls withdraw. A card picked in SelectCardActivity returns through onActivityResult into
 * cardId and content.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.WithdrawBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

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
    private UserDataBean userDataBean;
    /**
     * Quiet period in milliseconds after the last edit before the coin preview is recomputed.
     */
    private long TIME_LISTEN = 700;
    /**
     * Coin cost of the current amount, amount times cash_scale; written by the preview runnable
     * and again on confirm, then sent as music_money.
     */
    private int total;
    /**
     * Static, so one handler is shared across instances; onDestroy removes this activity's pending
     * runnable from it.
     */
    private static Handler handler1 = new Handler();
    /**
     * Runs on the handler's thread after the debounce delay and hops to the UI thread to read the
     * field and update the label.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            WithdrawActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // the exchange rate is not loaded yet
                    if (withdrawBean == null) {
                        return;
                    }
                    String m = etInput.getText().toString();
                    try {
                        // Example: input 50 with cash_scale "10" gives total 500, shown as the
                        // coin cost; empty text, a non-number or a value beyond int range throws
                        // and leaves the label and total unchanged.
                        total = Integer.parseInt(m) * Integer.parseInt(withdrawBean.getCash_scale());
                    } catch (NumberFormatException e) {
                        return;
                    }

                    needCoinNumTv.setText("*需消耗" + total + "音乐币");
                }
            });
        }
    };

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // arg1 carries the request code: for 4001 only the withdraw code shows a message, while
        // 4002 replies are dispatched per request.
        switch (msg.what) {
            case 4001:
                hideProgress();
                int isCode1 = msg.arg1;
                switch (isCode1) {
                    case 2072:
                        try {
                            // The cast and message lookup are wrapped, so an unexpected payload is
                            // only printed.
                            NewsResponse response = (NewsResponse) msg.obj;
                            showMessage(response.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse lhPublicRespons = (NewsResponse) msg.obj;
                int isCode = msg.arg1;
                switch (isCode) {
                    case 2075:
                        // The rules arrive as a map and are converted to WithdrawBean; storing it
                        // enables the preview runnable and the confirm checks.
                        Map<String, Object> mapWithdraw = (Map<String, Object>) lhPublicRespons.getDataObject();
                        WithdrawBean bean = (WithdrawBean) GsonUtil.map2Bean(mapWithdraw, WithdrawBean.class);
                        withdrawBean = bean;
                        if (bean != null) {
                            lowTv.setText("最低提现" + NumberUtil.moneyNoZero("" + bean.getCash_condition()) + "元");
                        }
                        break;
                    case 2072:
                        // After a successful submit the screen closes and posts info, which
                        // reaches listeners registered through mRxManager.on, such as the balance
                        // refresh in onInitView.
                        showMessage(lhPublicRespons.getMsg());
                        finish();
                        mRxManager.post("info","cg");
                        break;
                    case 2044:
                        Map<String, Object> mapInfo = (Map<String, Object>) lhPublicRespons.getDataObject();
                        MineTopBean bean2 = (MineTopBean) GsonUtil.map2Bean(mapInfo, MineTopBean.class);
                        if (bean2 != null) {
                            // The balance is shown formatted by moneyNoZero, or "0" when its
                            // string form is empty.
                            userDataBean = bean2.getUser_info();
                            moneyTv.setText(!StringUtil.isNullOrEmpty(userDataBean.getMusic_money() + "") ? NumberUtil.moneyNoZero(userDataBean.getMusic_money() + "") : "0");
                        }
                        break;

                }

                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw;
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
        // Both requests start at once; until the 2075 reply arrives withdrawBean is null, which
        // the preview skips and the confirm step reports.
        getData();
        getData1();
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
               getData();
            }
        });
        // A refresh event carrying "del" resets the card label to its prompt text.
        mRxManager.on("refresh", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (o.toString().equals("del")) {
                    cardTv.setText("请选择银行卡");
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancelling the pending preview on every edit means a burst of typing schedules
                // only one run, after the last edit.
                handler1.removeCallbacks(runnable);
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Blank input schedules nothing, so clearing the field leaves the previous coin
                // cost on screen.
                if (!"".equals(s.toString().trim())) {
                    handler1.postDelayed(runnable, TIME_LISTEN);
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        handler1.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Set by the two payment buttons, which also swap the check icons; it starts as "alipay".
     */
    private String type = "alipay";

    @OnClick({R.id.pay_ali_btn, R.id.pay_wechat_btn, R.id.pay_card_btn, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_card_btn:
                // Opens card selection with request code 200, which onActivityResult matches.
                UiManager.switcher(this, SelectCardActivity.class, 200);
                break;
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
            case R.id.sure_tv:
                // The checks run in order, and each failure shows a message and stops: empty
                // amount, non-integer amount, rules not loaded (which also re-requests them),
                // below cash_condition, no card chosen.
                if (StringUtil.isNullOrEmpty(etInput.getText().toString())) {
                    showMessage("请输入提现金额");
                    return;
                }
                int money;
                try {
                    money = Integer.parseInt(etInput.getText().toString());
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的提现金额");
                    return;
                }
                if (withdrawBean == null) {
                    showMessage("正在加载，请稍后");
                    getData1();
                    return;
                }
                if (money < withdrawBean.getCash_condition()) {
                    showMessage("低于最低提现金额");
                    return;
                }
                if (cardId < 0) {
                    showMessage("请选择银行卡");
                    return;
                }

                // Example: amount 100 with cash_condition 50, cash_scale "10" and a card chosen
                // gives total 1000, so withdraw sends cash_price "100", music_money 1000 and the
                // card id.
                total = money * Integer.parseInt(withdrawBean.getCash_scale());
                withdraw();

                break;
        }
    }

    private void getData() {
        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://cloud-app.example/api/home/index", (BaseActivity) mContext);
    }

    private void withdraw() {
        // The progress indicator stays up until handleMsg hides it when the 2072 reply arrives
        // under 4001 or 4002.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        // cash_price is sent as the raw text, which onViewClicked has already parsed as an int.
        map.put("cash_price", etInput.getText().toString());
        map.put("music_money", total);
        map.put("music_card", cardId);
        UserApi.postMethod(handler, mContext, 2072, 2072, map, "http://cloud-app.example/api/user/cash", (BaseActivity) mContext);
    }

    private void getData1() {
        UserApi.getMethod(handler, mContext, 2075, 2075, null, "http://cloud-app.example/api/user/cash", (BaseActivity) mContext);
    }

    /**
     * Null until the 2075 reply is parsed; read by the preview runnable and the confirm checks.
     */
    WithdrawBean withdrawBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is accepted only when its code also equals 200, so the card screen must finish
        // with result code 200.
        if (requestCode == 200 && requestCode == resultCode) {
            if (data == null) {
                return;
            }

            content = data.getStringExtra("content");
            // Falls back to -1 when the extra is missing, which the confirm check treats as no
            // card chosen.
            cardId = data.getIntExtra("id", -1);
            cardTv.setText(content);
        }
    }

    private String content = "";
    /**
     * Negative means no card has been selected yet.
     */
    private int cardId = -1;
}
