/*
 * Shows the user's balance and opens the recharge, withdrawal and record screens. onInitView sets
 * up the title bar, subscribes to "info" events and calls getData. The request reply comes back
 * through the base class handler to handleMsg, which fills in the balance, shows or hides the
 * withdraw button and sets the title from the returned user info. Clicks arrive through
 * onViewClicked, which the generated view binding wires up, and the map field carries the record
 * type to MingxiActivity.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.utils.NumberUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MoneyActivity extends BaseActivity {


    /**
     * MoneyActivity_ViewBinding fills these view fields; they are null before binding and after
     * unbind.
     */
    MyTitleView topTitle;
    TextView moneyTv;
    TextView rechargeTv;
    TextView withdrawTv;
    TextView rechargeRecordTv;

    /**
     * Holds the user info from the last parsed 2044 reply; it stays null until the first one
     * arrives.
     */
    private UserDataBean userDataBean;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Only a 2043 reply shows a message here. The catch covers a msg.obj that is null
                // or is not a NewsResponse.
                if (msg.arg1 == 2043)
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                break;
            case 4002:
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;

                switch (msg.arg1) {
                    // A 2043 reply shows the server message and then reloads the user info so that
                    // the balance on screen is current.
                    case 2043:
                        showMessage(newsResponse.getMsg());
                        getData();
                        break;


                    case 2044:

                        // The data object is cast to a map, which GsonUtil turns into a
                        // MineTopBean. A null result leaves the screen as it was.
                        MineTopBean bean = (MineTopBean) GsonUtil.map2Bean(((Map<Object, Object>) newsResponse.getDataObject()), MineTopBean.class);
                        if (bean != null) {
                            userDataBean = bean.getUser_info();
                            // The balance is joined with "" before the empty check, and
                            // NumberUtil.moneyNoZero formats any non-empty string.
                            moneyTv.setText(StringUtil.isNullOrEmpty("" + userDataBean.getMusic_money()) ? "0" : NumberUtil.moneyNoZero("" + userDataBean.getMusic_money()));
                            // Only is_musician equal to 1 shows the withdraw button and keeps the
                            // combined title. Any other value hides the button and switches to the
                            // shorter title.
                            withdrawTv.setVisibility(userDataBean.getIs_musician() == 1 ? View.VISIBLE : View.GONE);

                            topTitle.setTitle(userDataBean.getIs_musician() == 1 ? "充值/提现" : "充值");
                        }
                        break;

                }
                break;
        }
    }


    /**
     * Raw map used for navigation. A new map is made on each click, so a type value from an
     * earlier click is not carried over.
     */
    Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates MoneyActivity_ViewBinding, which fills the view fields and
        // wires the three click handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This title is the default until a 2044 reply replaces it.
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
        // The cast requires iv_right's parent to be a RelativeLayout. Setting both sizes to wrap
        // content lets the view size itself to its content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                map = new HashMap();
                // The right button passes type 3 to MingxiActivity, while the recharge record text
                // below passes 1.
                map.put("type", 3);
                UiManager.switcher(mContext, map, MingxiActivity.class);

            }
        });
        // Each "info" event reloads the user info; the string payload is not used.
        mRxManager.on("info", new Consumer<String>() {
            @Override
            public void accept(String integer) throws Exception {
                getData();
            }
        });
        getData();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_record_tv:
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, MingxiActivity.class);


                break;
            case R.id.recharge_tv:
                UiManager.switcher(mContext, RechargeActivity.class);
                break;
            case R.id.withdraw_tv:

                UiManager.switcher(mContext, WithdrawActivity.class);


                break;
        }
    }

    private void getData() {

        // Sends the user info request with no parameters. The reply is handled in handleMsg under
        // arg1 2044.
        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://app.example/api/home/index", (BaseActivity) mContext);


    }
}
