/*
 * Drives the VIP and recharge screens as user 1 up to a payment request for each of the two
 * payment ways. It then checks what the server kept: one unpaid pay_orders row per try, and no
 * change to membership or coins. Order counts taken before the taps keep the checks true even when
 * earlier tests left orders for this user. openMoney is also used by the other wallet tests to
 * reach the balance screen.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.MoneyActivity;
import com.veldelor.cloudmusic.ui.mine.RechargeActivity;
import com.veldelor.cloudmusic.ui.mine.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** Buying VIP and recharging coins, each ending at the unpaid answer of Alipay and WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WalletPayTest {

    /**
     * The toast that ends a WeChat try in these tests; both WeChat checks wait for this exact
     * text.
     */
    static final String WECHAT_MISSING = "当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端";

    @Test
    public void buyVipWithAlipayAndWechatEndsUnpaid() throws Exception {
        // payOrders and the users lookups read user 1, so the default login must be that user.
        Activity tabs = AccountSteps.login();
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.open_vip);
        final Activity vip = AppStart.follow(tabs);
        assertTrue("" + vip, vip instanceof VipActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(vip).containsAll(Arrays.asList("月卡", "季卡", "年卡", "80")), 10000));
        // Only orders made after this count are checked.
        int before = payOrders("vip").size();
        // Kept to show that neither failed payment changed membership.
        Object member = AppStart.backend().getState().get("users", 1).get("is_member");

        AccountSteps.tapText(vip, "季卡");
        AccountSteps.tap(vip, R.id.sure_tv);
        // With the default payment way still selected, the first try ends at this failure toast.
        assertTrue(AppStart.waitFor(() -> "支付失败:".equals(ShadowToast.getTextOfLatestToast()), 10000));
        AccountSteps.tap(vip, R.id.pay_wechat_btn);
        AccountSteps.tap(vip, R.id.sure_tv);
        assertTrue(AppStart.waitFor(() -> WECHAT_MISSING.equals(ShadowToast.getTextOfLatestToast()), 10000));

        List<Map<String, Object>> orders = payOrders("vip");
        assertEquals(before + 2, orders.size());
        for (Map<String, Object> o : orders.subList(before, before + 2)) {
            assertEquals("unpaid", o.get("state"));
            // Both orders are for 季卡, which the server records as 3 months.
            assertEquals(3, State.i(o, "month"));
        }
        // The Alipay try came first and is stored as pay type 1; the WeChat try is stored as 2.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(State.s(orders.get(before), "pay_type"),
                State.s(orders.get(before + 1), "pay_type")));
        assertEquals(member, AppStart.backend().getState().get("users", 1).get("is_member"));
    }

    @Test
    public void rechargeCoinsWithAlipayAndWechatEndsUnpaid() throws Exception {
        final Activity money = openMoney(AccountSteps.login());
        AccountSteps.tap(money, R.id.recharge_tv);
        final Activity recharge = AppStart.follow(money);
        assertTrue("" + recharge, recharge instanceof RechargeActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(recharge).containsAll(
                Arrays.asList("60", "6元", "300", "30元", "1000", "98元")), 10000));
        int before = payOrders("recharge").size();
        Object coins = AppStart.backend().getState().get("users", 1).get("music_money");

        // 300 coins is the 30元 option in the grid.
        AccountSteps.tapText(recharge, "300");
        AccountSteps.tap(recharge, R.id.sure_tv);
        assertTrue(AppStart.waitFor(() -> "支付失败:".equals(ShadowToast.getTextOfLatestToast()), 10000));

        RecyclerView grid = recharge.findViewById(R.id.recycler);
        // The grid's last cell opens the popup for a custom amount.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fl).performClick();
        ShadowLooper.idleMainLooper();
        AccountSteps.type(recharge, R.id.input_ed, "50");
        // the amount popup's own 确定 (the screen has a sure_tv too)
        ((View) recharge.findViewById(R.id.input_ed).getParent()).findViewById(R.id.sure_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The custom amount replaces the selected option's price on the screen.
        assertTrue(AppStart.texts(recharge).contains("50元"));
        AccountSteps.tap(recharge, R.id.pay_wechat_btn);
        AccountSteps.tap(recharge, R.id.sure_tv);
        assertTrue(AppStart.waitFor(() -> WECHAT_MISSING.equals(ShadowToast.getTextOfLatestToast()), 10000));

        List<Map<String, Object>> orders = payOrders("recharge");
        assertEquals(before + 2, orders.size());
        assertEquals(Arrays.asList("30", "300", "alipay", "unpaid"), row(orders.get(before)));
        // Recharge orders keep the payment way by name, unlike the numbers in VIP orders. 50 yuan
        // gives 500 coins at the same ten per yuan as 30 gives 300.
        assertEquals(Arrays.asList("50", "500", "wechat", "unpaid"), row(orders.get(before + 1)));
        // Unpaid orders add no coins.
        assertEquals(coins, AppStart.backend().getState().get("users", 1).get("music_money"));
    }

    // ---- rules of the recharge screen ----

    @Test
    public void customRechargeAmountMustBeGiven() throws Exception {
        final Activity money = openMoney(AccountSteps.login());
        AccountSteps.tap(money, R.id.recharge_tv);
        final Activity recharge = AppStart.follow(money);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(recharge).contains("98元"), 10000));
        RecyclerView grid = recharge.findViewById(R.id.recycler);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fl).performClick();
        ShadowLooper.idleMainLooper();
        View pop = (View) recharge.findViewById(R.id.input_ed).getParent();
        // Clearing the toast first means the check below sees only the toast from this tap.
        ShadowToast.reset();
        pop.findViewById(R.id.sure_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // 0 is refused with the same message as an empty field.
        AccountSteps.type(recharge, R.id.input_ed, "0");
        ShadowToast.reset();
        pop.findViewById(R.id.sure_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // The popup stays open after a refused amount.
        assertTrue(pop.isShown());
    }

    /** Mine tab > 充值 (once the user's data has come): the balance screen. */
    static Activity openMoney(final Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        assertTrue(AppStart.waitFor(() -> tabs.findViewById(R.id.withdraw).isShown(), 10000));
        AccountSteps.tap(tabs, R.id.withdraw);
        Activity money = AppStart.follow(tabs);
        assertTrue("" + money, money instanceof MoneyActivity);
        return money;
    }

    private static List<Map<String, Object>> payOrders(String kind) throws Exception {
        // The tests take the rows past the earlier count as the new orders, so they rely on where
        // returning rows in the order they were inserted.
        return AppStart.backend().getState().where("pay_orders", "uid", 1, "kind", kind);
    }

    private static List<String> row(Map<String, Object> order) {
        // The fields compared in a recharge order, in this order: price, coins, pay type and
        // state, each as a string.
        return Arrays.asList(State.s(order, "price"), State.s(order, "music_money"), State.s(order, "pay_type"),
                State.s(order, "state"));
    }
}
