/*
 * Runs one long path through the partner screen. Two friends are created with this user as inviter
 * and two partner records go into the State. The test then opens the screen from the tabs and
 * checks its header, members, the copy and invite buttons, the earnings list and a member row. The
 * partner screen stays open throughout, so each later tap starts from it and follow picks up
 * whichever screen that tap opened.
 */
package com.veldelor.cloudmusic.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.veldelor.cloudmusic.AppStart;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.common.choosePop.InvitePop;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.mine.MingxiActivity;
import com.veldelor.cloudmusic.ui.mine.PartnerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.State;

/** The partner screen from the drawer: invite code, inviting, members, partner earnings. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WalletPartnerTest {

    @Test
    public void inviteFriendsAndSeePartnerEarnings() throws Exception {
        String mobile = AccountSteps.newUser("username", "合伙人", "music_money", 40);
        int uid = State.i(AccountSteps.user(mobile), "id");
        // inviter is set to this user's id, which is what makes both friends appear as members.
        AccountSteps.newUser("inviter", uid, "username", "好友甲");
        String friend = AccountSteps.newUser("inviter", uid, "username", "好友乙");
        State st = AppStart.backend().getState();
        st.insert("records", State.obj("uid", uid, "kind", "partner", "music_money", 2, "cash_price", 2, "desc", "邀请好友 好友甲", "state", 1));
        st.insert("records", State.obj("uid", uid, "kind", "partner", "music_money", 3, "cash_price", 3, "desc", "邀请好友 好友乙", "state", 1));

        Activity tabs = AccountSteps.login(AppStart.startToTabs(), mobile, AccountSteps.DEMO_PASSWORD);
        AccountSteps.tap(tabs, R.id.ll_five);
        AccountSteps.tap(tabs, R.id.more_iv);
        AccountSteps.tap(tabs, R.id.more_ll3);
        final Activity partner = AppStart.follow(tabs);
        assertTrue("" + partner, partner instanceof PartnerActivity);
        // The invite code is IV followed by the user id, so a user with id 7 shows 邀请码：IV7.
        final String code = "IV" + uid;
        assertTrue(AppStart.waitFor(() -> AppStart.texts(partner).containsAll(
                Arrays.asList("合伙人", "邀请码：" + code, "40", "好友甲", "好友乙")), 10000));

        AccountSteps.tap(partner, R.id.copy_tv);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) partner.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds just the code, without the 邀请码： label.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        AccountSteps.tap(partner, R.id.invite_tv);
        assertNotNull(AccountSteps.find(partner.getWindow().getDecorView(), InvitePop.class));
        AccountSteps.tap(partner, R.id.wx_ll);
        // Choosing WeChat in the popup closes it; no share is checked here.
        assertNull(AccountSteps.find(partner.getWindow().getDecorView(), InvitePop.class));

        AccountSteps.tap(partner, R.id.mingxi_ll);
        final Activity earnings = AppStart.follow(partner);
        assertTrue("" + earnings, earnings instanceof MingxiActivity);
        // Each record shows its desc and its music_money as +n.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(earnings).containsAll(Arrays.asList(
                "合伙人收益明细", "邀请好友 好友乙", "+3", "邀请好友 好友甲", "+2")), 10000));

        AccountSteps.tapText(partner, "好友乙");
        Activity member = AppStart.follow(partner);
        assertTrue("" + member, member instanceof SingerDetailActivity);
        // The member row opens the friend's detail screen with the friend's id in the id extra; 0
        // is only the fallback when the extra is missing.
        assertEquals(State.i(AccountSteps.user(friend), "id"), member.getIntent().getIntExtra("id", 0));
    }
}
