/*
 * Exercises the wallet screens end to end: a user is made through AccountSteps, rows are put
 * straight into the backend State, and the app is driven from login through the balance screen to
 * the records, withdraw and card screens. A screen opened for a result is started by hand from the
 * intent its opener recorded. Its result is handed back with receiveResult and then a main-looper
 * idle, because Robolectric delivers neither on its own. Balances are read back from the State
 * afterwards to see what was charged. The private helpers at the end hold these shared paths, so
 * each test names only its checks.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.mine.AddCardActivity;
import com.veldelor.cloudmusic.ui.mine.MingxiActivity;
import com.veldelor.cloudmusic.ui.mine.SelectCardActivity;
import com.veldelor.cloudmusic.ui.mine.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import server.State;

/** The balance and its records, withdrawing to a bank card, managing the cards. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletMoneyTest {

    @Test
    public void seeMyBalanceAndMoneyRecords() throws Exception {
        // newUser takes field name and value pairs for the new account and gives back its mobile,
        // which the login and lookups below use.
        String mobile = AccountSteps.newUser("music_money", 345);
        int uid = State.i(AccountSteps.user(mobile), "id");
        State st = AppStart.backend().getState();
        // Two recharges and two withdrawals for this user; the withdrawals differ in state as well
        // as amount, so the screen must show state 2 as 处理中 and state 1 as 提现成功.
        st.insert("records", State.obj("uid", uid, "kind", "recharge", "music_money", 60, "cash_price", 6, "desc", "充值", "state", 1));
        st.insert("records", State.obj("uid", uid, "kind", "recharge", "music_money", 300, "cash_price", 30, "desc", "充值", "state", 1));
        st.insert("records", State.obj("uid", uid, "kind", "cash", "music_money", 100, "cash_price", 10, "desc", "提现", "state", 1));
        st.insert("records", State.obj("uid", uid, "kind", "cash", "music_money", 200, "cash_price", 20, "desc", "提现", "state", 2));
        final Activity money = WalletPayTest.openMoney(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        // 345 is the music_money set at creation, so seeing it means the balance has come from the
        // server.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(money).contains("345"), 10000));

        AccountSteps.tap(money, R.id.recharge_record_tv);
        final Activity recharges = AppStart.follow(money);
        assertTrue("" + recharges, recharges instanceof MingxiActivity);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(recharges).containsAll(Arrays.asList("充值记录", "+300", "+60")), 10000));
        // Exactly two rows carry the recharge label, one for each recharge record above.
        assertEquals(2, Collections.frequency(AppStart.texts(recharges), "音乐币充值"));

        // The balance screen is still open beneath the records screen, so the second link is
        // tapped there and follow gives the newly started screen.
        AccountSteps.tapText(money, "提现记录");
        final Activity cash = AppStart.follow(money);
        assertTrue("" + cash, cash instanceof MingxiActivity);
        // Each withdrawal row is built from its record: cash_price 20 gives 提现20元 and music_money
        // 200 gives -200.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cash).containsAll(Arrays.asList(
                "提现20元", "处理中", "-200", "提现10元", "提现成功", "-100")), 10000));
    }

    @Test
    public void aBalanceOfHalfACentMoreRoundsUp() throws Exception {
        // 2.675 is stored as a double a little below 2.675, so rounding the raw binary value to
        // two places would give 2.67; the screen must still show 2.68.
        String mobile = AccountSteps.newUser("music_money", 2.675);
        final Activity money = WalletPayTest.openMoney(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(money).contains("2.68"), 10000));
    }

    @Test
    public void withdrawToABankCardWithinTheBalance() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1, "music_money", 500);
        Map<String, Object> me = AccountSteps.user(mobile);
        // The card row goes straight into the State under this user's id, so pickCard finds it in
        // the chooser without using the add form.
        AppStart.backend().getState().insert("cards", State.obj("uid", State.i(me, "id"), "type", "工商银行",
                "name", "提现人", "mobile", mobile, "card", "6222020200005678"));
        final Activity withdraw = openWithdraw(mobile);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(withdraw).containsAll(Arrays.asList("500", "最低提现10元")), 10000));
        pickCard(withdraw, "6222020200005678");
        // The chosen card shows as its bank and the last four digits of its number, 5678 here.
        assertEquals("工商银行（尾号5678）", text(withdraw, R.id.card_tv));

        amount(withdraw, "100");
        // Coins needed are ten per yuan: 100 yuan needs 1000 coins, more than the 500 held, so the
        // request is refused with a toast and the screen stays open.
        assertEquals("*需消耗1000音乐币", text(withdraw, R.id.need_coinNum_tv));
        AccountSteps.tap(withdraw, R.id.sure_tv);
        assertTrue(AppStart.waitFor(() -> "音乐币余额不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(withdraw.isFinishing());

        amount(withdraw, "20");
        // 20 yuan needs 200 coins, which is within the 500, so the request goes through and the
        // screen closes.
        assertEquals("*需消耗200音乐币", text(withdraw, R.id.need_coinNum_tv));
        AccountSteps.tap(withdraw, R.id.sure_tv);
        assertTrue(AppStart.waitFor(withdraw::isFinishing, 10000));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 500 - 200 leaves 300; me is read after the request, so this check relies on the map from
        // AccountSteps.user being the server's own row.
        assertEquals(300.0, State.d(me, "music_money"), 0.001);
    }

    @Test
    public void addEditAndPickBankCards() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1);
        Activity withdraw = openWithdraw(mobile);
        AccountSteps.tap(withdraw, R.id.pay_card_btn);
        // The chooser is not started for real; its intent is kept so that the same intent can
        // carry the result back later.
        ShadowActivity.IntentForResult started = shadowOf(withdraw).getNextStartedActivityForResult();
        final Activity cards = AppStart.launch(SelectCardActivity.class, started.intent);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cards).contains("添加"), 10000));

        // Each addCard goes through the add form and returns only once that form has closed with
        // 添加成功.
        addCard(cards, "建设银行", "6217000000001111", "持卡人", mobile);
        addCard(cards, "招商银行", "6225880000002222", "持卡人", mobile);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cards).containsAll(
                Arrays.asList("建设银行", "6217000000001111", "招商银行", "6225880000002222")), 10000));

        // The edit icon is tapped in the row that holds this number, opening the add form filled
        // with that card.
        ShopOrderTest.tapInRow(cards, "6225880000002222", R.id.edit_iv);
        final Activity edit = AppStart.follow(cards);
        assertTrue("" + edit, edit instanceof AddCardActivity);
        assertEquals("招商银行", text(edit, R.id.category_tv));
        AccountSteps.type(edit, R.id.card_ed, "6225880000003333");
        AccountSteps.tap(edit, R.id.add_tv);
        assertTrue(AppStart.waitFor(edit::isFinishing, 10000));
        // The edit replaces the card instead of adding one: the new number shows and the old one
        // is gone.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cards).contains("6225880000003333"), 10000));
        assertFalse(AppStart.texts(cards).contains("6225880000002222"));

        AccountSteps.tapText(cards, "6225880000003333");
        // Tapping a card row finishes the chooser at once, with its result set for the opener.
        assertTrue(cards.isFinishing());
        // The result is passed to the withdraw screen by hand, and the looper is then idled so
        // that its handling has run before card_tv is read.
        shadowOf(withdraw).receiveResult(started.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("招商银行（尾号3333）", text(withdraw, R.id.card_tv));
    }

    // ---- rules of the withdraw and bank card screens ----

    @Test
    public void withdrawNeedsAnAmountOverTheMinimumAndACard() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1, "music_money", 500);
        final Activity withdraw = openWithdraw(mobile);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(withdraw).contains("最低提现10元"), 10000));
        // The checks run in a fixed order: empty amount, then its form, then the minimum of 10,
        // then the card. Each amount below therefore reaches the next message.
        ShopMallTest.says(withdraw, R.id.sure_tv, "请输入提现金额");
        amount(withdraw, "20.5");
        // 20.5 is refused here while 20 passes this check, so a fractional amount does not count
        // as valid.
        ShopMallTest.says(withdraw, R.id.sure_tv, "请输入正确的提现金额");
        amount(withdraw, "5");
        ShopMallTest.says(withdraw, R.id.sure_tv, "低于最低提现金额");
        amount(withdraw, "20");
        // 20 passes every amount check, and only the missing card stops it.
        ShopMallTest.says(withdraw, R.id.sure_tv, "请选择银行卡");
        assertFalse(withdraw.isFinishing());
        // None of the refusals took any coins.
        assertEquals(500.0, State.d(AccountSteps.user(mobile), "music_money"), 0.001);
    }

    @Test
    public void aWithdrawalTappedRightAfterTypingCostsItsCoins() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1, "music_money", 500);
        Map<String, Object> me = AccountSteps.user(mobile);
        AppStart.backend().getState().insert("cards", State.obj("uid", State.i(me, "id"), "type", "工商银行",
                "name", "提现人", "mobile", mobile, "card", "6222020200005678"));
        final Activity withdraw = openWithdraw(mobile);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(withdraw).contains("最低提现10元"), 10000));
        pickCard(withdraw, "6222020200005678");
        // The amount is typed without the 800 ms that amount() lets pass, so the tap comes before
        // anything the screen posts with a delay; the 200 coins must still be taken.
        AccountSteps.type(withdraw, R.id.et_input, "20");
        AccountSteps.tap(withdraw, R.id.sure_tv);
        assertTrue(AppStart.waitFor(withdraw::isFinishing, 10000));
        // 500 - 200 = 300, the same charge as when time is let pass.
        assertEquals(300.0, State.d(me, "music_money"), 0.001);
    }

    @Test
    public void cardFormChecksEachFieldAndTheServerTheNumber() throws Exception {
        String mobile = AccountSteps.newUser("is_musician", 1);
        Activity withdraw = openWithdraw(mobile);
        AccountSteps.tap(withdraw, R.id.pay_card_btn);
        final Activity cards = AppStart.launch(SelectCardActivity.class, shadowOf(withdraw).getNextStartedActivityForResult().intent);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cards).contains("添加"), 10000));
        AccountSteps.tapText(cards, "添加");
        final Activity add = AppStart.follow(cards);
        ShopMallTest.says(add, R.id.add_tv, "请选择银行卡类型");
        AccountSteps.tap(add, R.id.sel_ll);
        assertTrue("" + AppStart.texts(add), AppStart.waitFor(() -> AppStart.texts(add).contains("农业银行"), 10000));
        AccountSteps.tapText(add, "农业银行");
        ShopMallTest.says(add, R.id.add_tv, "请输入卡号");
        // A four-digit number gets past the form's own check and is refused only after the
        // request, with 卡号格式不正确.
        AccountSteps.type(add, R.id.card_ed, "1234");
        ShopMallTest.says(add, R.id.add_tv, "请输入姓名");
        AccountSteps.type(add, R.id.name_ed, "持卡人");
        ShopMallTest.says(add, R.id.add_tv, "请输入手机号");
        AccountSteps.type(add, R.id.phone_ed, mobile);
        AccountSteps.tap(add, R.id.add_tv);
        assertTrue(AppStart.waitFor(() -> "卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The refused card keeps the form open.
        assertFalse(add.isFinishing());
        // No card row was saved for this mobile.
        assertTrue(AppStart.backend().getState().where("cards", "mobile", mobile).isEmpty());
    }

    /** Logs the user in, then Mine tab > 充值/提现 > 提现: the withdraw screen. */
    private static Activity openWithdraw(String mobile) throws Exception {
        Activity money = WalletPayTest.openMoney(AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD));
        // The withdraw button may not be on screen at first, so it is waited for before the tap.
        assertTrue(AppStart.waitFor(() -> money.findViewById(R.id.withdraw_tv).isShown(), 10000));
        AccountSteps.tap(money, R.id.withdraw_tv);
        Activity withdraw = AppStart.follow(money);
        assertTrue("" + withdraw, withdraw instanceof WithdrawActivity);
        return withdraw;
    }

    /** 选择银行卡 > the card's row: its choice handed back to the withdraw screen. */
    private static void pickCard(Activity withdraw, final String card) throws Exception {
        AccountSteps.tap(withdraw, R.id.pay_card_btn);
        // This is the same hand-off as in addEditAndPickBankCards: launch from the recorded
        // intent, tap the row, return the result and idle the looper.
        ShadowActivity.IntentForResult started = shadowOf(withdraw).getNextStartedActivityForResult();
        final Activity cards = AppStart.launch(SelectCardActivity.class, started.intent);
        // The row appears only once the chooser's list has loaded.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(cards).contains(card), 10000));
        AccountSteps.tapText(cards, card);
        shadowOf(withdraw).receiveResult(started.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** 添加 > bank (from the server's list), card number, name, phone > 添加. */
    private static void addCard(Activity cards, String bank, String card, String name, String mobile) throws Exception {
        AccountSteps.tapText(cards, "添加");
        final Activity add = AppStart.follow(cards);
        assertTrue("" + add, add instanceof AddCardActivity);
        AccountSteps.tap(add, R.id.sel_ll);
        // The bank list comes from the server, so the named bank must appear before it can be
        // tapped.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(add).contains(bank), 10000));
        AccountSteps.tapText(add, bank);
        assertEquals(bank, text(add, R.id.category_tv));
        AccountSteps.type(add, R.id.card_ed, card);
        AccountSteps.type(add, R.id.name_ed, name);
        AccountSteps.type(add, R.id.phone_ed, mobile);
        AccountSteps.tap(add, R.id.add_tv);
        // Closing the form together with the 添加成功 toast marks a saved card; a refused card keeps
        // the form open.
        assertTrue(AppStart.waitFor(add::isFinishing, 10000));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    private static void amount(Activity withdraw, String yuan) {
        // Advances the clock 800 ms after typing, so anything the screen posts with a delay of up
        // to that much has run before the caller reads need_coinNum_tv or taps.
        AccountSteps.type(withdraw, R.id.et_input, yuan);
        AppStart.passTime(800);
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
