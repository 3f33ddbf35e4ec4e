package com.veldelor.cloudmusic.utils;

import static org.junit.Assert.assertEquals;

import com.veldelor.cloudmusic.model.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session values UserUtil reads back after a login has been saved. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

    @Test
    public void getPhoneGivesThePhoneSavedAtLogin() {
        UserBean user = new UserBean();
        user.setPhone("13800000000");
        new UserDaoUtil().insertInTx(user);
        assertEquals("13800000000", UserUtil.getPhone());
    }
}
