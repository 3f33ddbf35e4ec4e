/*
 * Exercises my orders and shipping addresses from the mine tab's drawer against the in-memory
 * backend. The address test adds, edits and deletes a row through the list and form screens. The
 * order test seeds two orders into the backend, then checks the counters, cancelling, confirming
 * and the detail page. Row lookups go through row, which climbs from a shown text to the item view
 * held by a RecyclerView, so tapInRow and rowText act on the right row when every row shares the
 * same view ids. The rule tests check that two drawer entries need a login and that the address
 * form checks its fields one at a time.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.OrderActivity;
import com.veldelor.cloudmusic.ui.mine.OrderDetailActivity;
import com.veldelor.cloudmusic.ui.mine.OrderListActivity;
import com.veldelor.cloudmusic.ui.mine.address.AddressAddActivity;
import com.veldelor.cloudmusic.ui.mine.address.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Map;

import server.State;

/** My orders from the drawer, and the shipping addresses they go to. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopOrderTest {

    @Test
    public void addEditAndDeleteShippingAddresses() throws Exception {
        // Read up front so the list can be checked to keep this seeded address through every
        // change.
        final String home = State.s(AppStart.backend().getState().get("addresses", 1), "address");
        Activity orders = openOrders(AccountSteps.login());
        AccountSteps.tap(orders, R.id.address_rl);
        final Activity list = AppStart.follow(orders);
        assertTrue("" + list, list instanceof AddressListActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains(home), 10000));

        AccountSteps.tap(list, R.id.list_view_btn);
        Activity add = AppStart.follow(list);
        assertTrue("" + add, add instanceof AddressAddActivity);
        // The phone has 11 digits, which the form accepts, unlike the 7-digit one in the rules
        // test below.
        fill(add, "小红", "13900000001", "上海市徐汇区歌声路2号");
        // Saving closes the form; the list then reloads and must show the new row beside the
        // seeded one.
        assertTrue(AppStart.waitFor(add::isFinishing, 10000));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).containsAll(
                Arrays.asList(home, "小红", "13900000001", "上海市徐汇区歌声路2号")), 10000));

        // Tapping a row opens the same form prefilled for editing, as the name check shows.
        AccountSteps.tapText(list, "上海市徐汇区歌声路2号");
        Activity edit = AppStart.follow(list);
        assertTrue("" + edit, edit instanceof AddressAddActivity);
        assertEquals("小红", ((TextView) edit.findViewById(R.id.address_add_name_et)).getText().toString());
        fill(edit, "小红", "13900000001", "上海市徐汇区歌声路8号");
        assertTrue(AppStart.waitFor(edit::isFinishing, 10000));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains("上海市徐汇区歌声路8号"), 10000));
        // Editing must replace the row, not add one: the old address is gone and the seeded one
        // remains.
        assertTrue(AppStart.texts(list).toString(), AppStart.texts(list).contains(home)
                && !AppStart.texts(list).contains("上海市徐汇区歌声路2号"));

        // The delete icon is found inside the row showing this address, since every row has its
        // own del_iv.
        tapInRow(list, "上海市徐汇区歌声路8号", R.id.del_iv);
        assertTrue(AppStart.waitFor(() -> !AppStart.texts(list).contains("上海市徐汇区歌声路8号"), 10000));
        assertTrue(AppStart.texts(list).contains(home));
    }

    @Test
    public void trackCancelAndConfirmMyOrders() throws Exception {
        State st = AppStart.backend().getState();
        Map<String, Object> home = st.get("addresses", 1);
        // Two orders for user 1 in states 2 and 3; the first is priced 500 so the cancel refund
        // below has a known amount.
        st.insert("orders", State.obj("uid", 1, "prod_id", 2, "prod_name", "蓝牙耳机", "prod_img", "/media/img/g2.png",
                "specs", "颜色:蓝", "number", 1, "price", 500, "state", 2, "address", home));
        st.insert("orders", State.obj("uid", 1, "prod_id", 3, "prod_name", "VIP 体验卡（7天）", "prod_img", "/media/img/g3.png",
                "specs", "", "number", 1, "price", 50, "state", 3, "address", home));
        Map<String, Object> me = st.get("users", 1);
        final Activity orders = openOrders(AccountSteps.login());
        // Zeroed after login, so the balance seen after cancelling is exactly the refund.
        me.put("music_money", 0);
        // Counted from the backend rather than fixed, so any orders user 1 already has in these
        // states are included; num_tv2 and num_tv3 must show the same numbers.
        final String waiting = "" + st.where("orders", "uid", 1, "state", 2).size();
        final String shipped = "" + st.where("orders", "uid", 1, "state", 3).size();
        assertTrue(AppStart.waitFor(() -> waiting.equals(text(orders, R.id.num_tv2))
                && shipped.equals(text(orders, R.id.num_tv3)), 10000));

        AccountSteps.tap(orders, R.id.order_rl4);
        final Activity list = AppStart.follow(orders);
        assertTrue("" + list, list instanceof OrderListActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).containsAll(
                Arrays.asList("全部订单", "蓝牙耳机", "VIP 体验卡（7天）", "专属头像框")), 10000));
        // Worked number: cancelling the state-2 order priced 500 moves the balance from 0 to 500,
        // and the row's type turns to 已取消.
        tapInRow(list, "蓝牙耳机", R.id.cancel_tv);
        assertTrue(AppStart.waitFor(() -> "已取消".equals(rowText(list, "蓝牙耳机", R.id.type_tv)), 10000));
        assertEquals(500.0, ((Number) me.get("music_money")).doubleValue(), 0.001);
        // pay_tv on the state-3 order confirms it, turning its row to 完成.
        tapInRow(list, "VIP 体验卡（7天）", R.id.pay_tv);
        assertTrue(AppStart.waitFor(() -> "完成".equals(rowText(list, "VIP 体验卡（7天）", R.id.type_tv)), 10000));

        // The order detail repeats the row's name, spec, price and count.
        AccountSteps.tapText(list, "蓝牙耳机");
        final Activity detail = AppStart.follow(list);
        assertTrue("" + detail, detail instanceof OrderDetailActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(detail).containsAll(
                Arrays.asList("蓝牙耳机", "颜色:蓝", "500", "数量：1")), 10000));
    }

    // ---- rules of the drawer's entries and the address form ----

    @Test
    public void ordersAndPartnersAskForLoginFirst() throws Exception {
        Activity tabs = AppStart.startToTabs();
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll2);
        // tabs stays usable after the login screen opens, so the next drawer entry is tapped on it
        // directly.
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
        AccountSteps.tap(tabs, R.id.more_ll3);
        assertTrue(AppStart.follow(tabs) instanceof LoginActivity);
    }

    @Test
    public void addressFormChecksEachField() throws Exception {
        Activity orders = openOrders(AccountSteps.login());
        AccountSteps.tap(orders, R.id.address_rl);
        Activity list = AppStart.follow(orders);
        AccountSteps.tap(list, R.id.list_view_btn);
        Activity add = AppStart.follow(list);
        // Counted before any tap so the final check can show nothing was stored.
        int addresses = AppStart.backend().getState().all("addresses").size();
        ShopMallTest.says(add, R.id.address_add_btn, "请输入收货人姓名");
        AccountSteps.type(add, R.id.address_add_name_et, "小红");
        ShopMallTest.says(add, R.id.address_add_btn, "请输入收货人手机号");
        // A 7-digit number passes the empty check but fails the format check.
        AccountSteps.type(add, R.id.address_add_phone_et, "1390000");
        ShopMallTest.says(add, R.id.address_add_btn, "请输入正确的手机号码");
        AccountSteps.type(add, R.id.address_add_phone_et, "13900000001");
        ShopMallTest.says(add, R.id.address_add_btn, "请输入您的详细地址");
        // Lets any late reply arrive before checking that the form stayed open and stored no
        // address.
        AppStart.letRepliesArrive(300);
        assertFalse(add.isFinishing());
        assertEquals(addresses, AppStart.backend().getState().all("addresses").size());
    }

    /**
     * Shared with other tests. more_ll2 in the mine tab's drawer is the orders entry, which needs
     * a logged-in user.
     */
    static Activity openOrders(Activity tabs) throws Exception {
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll2);
        Activity orders = AppStart.follow(tabs);
        assertTrue("" + orders, orders instanceof OrderActivity);
        return orders;
    }

    /**
     * Types all three fields and submits; serves both adding and editing, since both use the same
     * form fields.
     */
    private static void fill(Activity form, String name, String mobile, String address) {
        AccountSteps.type(form, R.id.address_add_name_et, name);
        AccountSteps.type(form, R.id.address_add_phone_et, mobile);
        AccountSteps.type(form, R.id.address_add_desr_et, address);
        AccountSteps.tap(form, R.id.address_add_btn);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that isn't a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        // Starts from the first view found with this text anywhere in the window.
        View view = AppStart.find(activity.getWindow().getDecorView(), text, false);
        // Climbs parents until the view sits directly in a RecyclerView; if the text isn't found
        // or isn't inside a list, the walk ends at null.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    static void tapInRow(Activity activity, String text, int id) {
        View row = row(activity, text);
        // Fails with the text named in the message when no row holds it.
        assertTrue("row of " + text, row != null);
        // Clicks the view directly, then runs the main looper so posted work finishes before the
        // next check.
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String rowText(Activity activity, String text, int id) {
        View row = row(activity, text);
        // Returns null rather than failing, so waitFor can poll until the row appears.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
