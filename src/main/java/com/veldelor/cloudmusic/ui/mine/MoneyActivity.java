/*
 * Shows the user's balance screen. On setup it configures the title bar, subscribes to the "info"
 * bus event and requests user data from the home index endpoint. handleMsg then fills in the
 * balance, the withdraw button and the title from the returned user_info. The same fetch runs
 * again whenever an "info" event arrives or a SIGN result succeeds, so the figures follow the
 * latest server data. Clicks on the three text buttons reach onViewClicked and open recharge,
 * withdraw or the recharge record list, while the title's right button opens the withdrawal record
 * list.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额充值-提现
 */

public class MoneyActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView moneyTv;
    TextView rechargeTv;
    TextView withdrawTv;
    TextView rechargeRecordTv;
    /**
     * Latest user_info received; it is replaced on each successful GET_MINE result that converts
     * to a non-null bean.
     */
    private UserDataBean userDataBean;
    /**
     * Rebuilt on each record click as the extras for MingxiActivity; only the "type" key is set, 3
     * for withdrawal records and 1 for recharge records.
     */
    Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("充值/提现");
        topTitle.setBgColor(7, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("提现记录");
        topTitle.setRightSize(14);
        // The right slot is set to wrap its content so that the text label set above decides its
        // size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(params);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                //提现记录
                map = new HashMap();
                map.put("type", 3);
                UiManager.switcher(mContext, map, MingxiActivity.class);
            }
        });
        //注册Rxbus
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String info) throws Exception {
                //刷新个人数据
                getData();
            }
        });
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Only failures tagged SIGN show a message; the try keeps a payload that is missing or
            // not a NewsResponse from crashing the screen.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.arg1 == HandlerCode.SIGN) {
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
                    case HandlerCode.GET_MINE:
                        MineTopBean mineTopBean;
                        // map2Bean converts the response's data map; a null result leaves every
                        // view as it was.
                        if ((mineTopBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(),
                                MineTopBean.class)) != null) {
                            userDataBean = mineTopBean.getUser_info();
                            moneyTv.setText(StringUtil.isNullOrEmpty(userDataBean.getMusic_money() + "") ? "0" :
                                    NumberUtil.moneyNoZero(userDataBean.getMusic_money() + ""));
                            // Withdraw is offered, and named in the title, only when is_musician
                            // is 1; any other value hides the button and titles the screen 充值
                            // alone.
                            withdrawTv.setVisibility(userDataBean.getIs_musician() == 1 ? View.VISIBLE : View.GONE);
                            topTitle.setTitle(userDataBean.getIs_musician() == 1 ? "充值/提现" : "充值");
                        }
                        break;
                    // A successful SIGN shows the server message and then refetches, so the
                    // balance reflects the change.
                    case HandlerCode.SIGN:
                        showMessage(newsResponse.getMsg());
                        //刷新用户数据
                        getData();
                        break;
                }
                break;
        }
    }

    /**
     * Shared click target for the three text views; the view id picks the screen, and any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_tv:
                //立即充值
                UiManager.switcher(mContext, RechargeActivity.class);
                break;
            case R.id.withdraw_tv:
                //立即提现
                UiManager.switcher(mContext, WithdrawActivity.class);
                break;
            case R.id.recharge_record_tv:
                //充值记录
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, MingxiActivity.class);
                break;
        }
    }

    /**
     * 获取用户信息
     **/
    private void getData() {
        // GET_MINE is passed as the request code, and the success branch of handleMsg matches it
        // on arg1; no parameters are sent.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE,
                null, "https://api.example/api/home/index", (BaseActivity) mContext);
    }
}
