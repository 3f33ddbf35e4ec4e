/*
 * Walks the points mall end to end. The mine tab's drawer opens the shop, and a good opens its
 * detail page. A spec and a count lead to the payment screen, an address is picked from the
 * address list, and placing the order lands on the order list. The tests seed balances straight
 * into the backend's user rows, then check both the screens' texts and the rows the backend keeps.
 * The rule tests pin down the count limits, the spec groups, the login check before payment, and
 * the refusal of an order the balance can't cover.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.CoinShopActivity;
import com.veldelor.cloudmusic.ui.mine.GoodPayActivity;
import com.veldelor.cloudmusic.ui.mine.GoodsDetailActivity;
import com.veldelor.cloudmusic.ui.mine.OrderListActivity;
import com.veldelor.cloudmusic.ui.mine.address.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import server.State;

/** The points mall from the drawer, a good's details, redeeming it with points. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallTest {

    @Test
    public void browseTheMallAndAGoodsDetails() throws Exception {
        final Activity shop = openMall(AppStart.startToTabs());
        // Waits up to ten seconds because the goods arrive by reply after the shop screen opens.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(shop).containsAll(
                Arrays.asList("音乐节帆布包", "蓝牙耳机", "VIP 体验卡（7天）", "专属头像框")), 10000));
        final Activity detail = openGood(shop, "蓝牙耳机");
        assertTrue(AppStart.texts(detail).containsAll(Arrays.asList("500", "颜色", "白", "蓝")));
    }

    @Test
    public void redeemAGoodWithPoints() throws Exception {
        // Taken before login; the balance check near the end reads this same map, so the backend's
        // deduction must land in it.
        Map<String, Object> me = AppStart.backend().getState().get("users", 1);
        Activity tabs = AccountSteps.login();
        // Worked number: one add tap takes the tote's count from 1 to 2, and the payment screen
        // shows 240 for the two, so the balance falls from 1000 to 760.
        me.put("music_money", 1000);
        final Activity detail = openGood(openMall(tabs), "音乐节帆布包");
        AccountSteps.tapText(detail, "黑");
        AccountSteps.tap(detail, R.id.good_stand_add_btn);
        AccountSteps.tap(detail, R.id.sure_tv);
        final Activity pay = AppStart.follow(detail);
        assertTrue("" + pay, pay instanceof GoodPayActivity);
        assertTrue(AppStart.texts(pay).containsAll(Arrays.asList("数量x2", "颜色:黑", "音乐币：240")));
        AccountSteps.tap(pay, R.id.pay_good_address_btn);
        final Activity list = AppStart.follow(pay);
        assertTrue("" + list, list instanceof AddressListActivity);
        // The address row with id 1, read from the backend so its text isn't hard-coded.
        final String home = State.s(AppStart.backend().getState().get("addresses", 1), "address");
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains(home), 10000));
        AccountSteps.tapText(list, home);
        // Picking a row closes the list and hands the address back to the payment screen, which
        // then shows it.
        assertTrue(list.isFinishing());
        assertTrue(AppStart.texts(pay).contains(home));
        AccountSteps.tap(pay, R.id.pur_order_btn);
        final Activity orders = AccountSteps.followWhenStarted(pay);
        assertTrue("" + orders, orders instanceof OrderListActivity);
        assertEquals(760.0, ((Number) me.get("music_money")).doubleValue(), 0.001);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(orders).containsAll(
                Arrays.asList("音乐节帆布包", "颜色:黑", "数量：2", "待发货")), 10000));
    }

    // ---- rules of the good's detail and order payment screens ----

    @Test
    @Config(qualifiers = "h2000dp")
    public void specsPickedInAnyOrderAndChangedGiveOnePickAGroup() throws Exception {
        // Taps 降噪, then 白, then 蓝. The payment text 颜色:蓝|版本:降噪 shows that the later colour
        // replaced 白 in its group and that groups are listed in their own order, not tap order.
        // The class-free tall-screen qualifier keeps every spec choice on screen.
        Activity detail = openGood(openMall(AccountSteps.login()), "蓝牙耳机");
        AccountSteps.tapText(detail, "降噪");
        AccountSteps.tapText(detail, "白");
        AccountSteps.tapText(detail, "蓝");
        AccountSteps.tap(detail, R.id.sure_tv);
        Activity pay = AppStart.follow(detail);
        assertTrue("" + pay, pay instanceof GoodPayActivity);
        assertTrue(AppStart.texts(pay).contains("颜色:蓝|版本:降噪"));
    }

    @Test
    public void goodsDetailKeepsTheCountWithinOneAndTheLimitAndAsksForLogin() throws Exception {
        // Logged out on purpose: the count rules work without a login. 确定 then goes to login
        // although no spec was picked, so the login check comes before the spec check.
        Activity detail = openGood(openMall(AppStart.startToTabs()), "音乐节帆布包");
        // The count starts at 1, so lessening is refused rather than letting it reach 0.
        says(detail, R.id.good_stand_lessen_btn, "数量不能为0");
        AccountSteps.tap(detail, R.id.good_stand_add_btn);
        // After one add the count is 2, this good's limit, so a second add is refused and the
        // count stays 2.
        says(detail, R.id.good_stand_add_btn, "换购数量不能超过2");
        assertEquals("2", ((TextView) detail.findViewById(R.id.good_stand_num)).getText().toString());
        AccountSteps.tap(detail, R.id.sure_tv);
        Activity next = AppStart.follow(detail);
        assertTrue("" + next, next instanceof LoginActivity);
    }

    @Test
    public void redeemingNeedsASpecAnAddressAndEnoughPoints() throws Exception {
        Activity tabs = AccountSteps.login();
        // Worked number: the redeem test pays 240 for two totes, so one costs 120, more than this
        // balance of 100.
        AppStart.backend().getState().get("users", 1).put("music_money", 100);
        Activity detail = openGood(openMall(tabs), "音乐节帆布包");
        // With no spec chosen, the detail screen refuses to go on to payment.
        says(detail, R.id.sure_tv, "请选择商品规格");
        AccountSteps.tapText(detail, "白");
        AccountSteps.tap(detail, R.id.sure_tv);
        Activity pay = AppStart.follow(detail);
        assertTrue("" + pay, pay instanceof GoodPayActivity);
        // The payment screen refuses to order before an address is picked.
        says(pay, R.id.pur_order_btn, "请选择收货地址");
        AccountSteps.tap(pay, R.id.pay_good_address_btn);
        final Activity list = AppStart.follow(pay);
        final String home = State.s(AppStart.backend().getState().get("addresses", 1), "address");
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains(home), 10000));
        AccountSteps.tapText(list, home);
        // Counted before the tap, so the refusal can be shown to add no order and take no points.
        int orders = AppStart.backend().getState().all("orders").size();
        AccountSteps.tap(pay, R.id.pur_order_btn);
        // The refusal comes after a reply, so the toast is waited for rather than read at once.
        assertTrue(AppStart.waitFor(() -> "音乐币余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(pay.isFinishing());
        assertEquals(orders, AppStart.backend().getState().all("orders").size());
        assertEquals(100.0, State.d(AppStart.backend().getState().get("users", 1), "music_money"), 0.001);
    }

    /**
     * Taps the view and checks the message it shows; then lets a frame pass, so that a freshly
     * started screen is drawn and ButterKnife takes the next click.
     */
    static void says(Activity activity, int id, String message) {
        // Clears earlier toasts so a message left by a previous step can't satisfy the check.
        ShadowToast.reset();
        AccountSteps.tap(activity, id);
        AppStart.passTime(50);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * ll_five opens the mine tab, more_iv its drawer, and more_ll1 the mall entry; the order tests
     * use more_ll2 in the same drawer for orders.
     */
    private static Activity openMall(Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll1);
        Activity shop = AppStart.follow(tabs);
        assertTrue("" + shop, shop instanceof CoinShopActivity);
        return shop;
    }

    private static Activity openGood(final Activity shop, final String name) throws Exception {
        // Both screens load their content by reply, hence the two waits. Finding the name on the
        // detail page confirms it opened the tapped good.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(shop).contains(name), 10000));
        AccountSteps.tapText(shop, name);
        final Activity detail = AppStart.follow(shop);
        assertTrue("" + detail, detail instanceof GoodsDetailActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(detail).contains(name), 10000));
        return detail;
    }
}
