/*
 * Checks three DataFormatUtil helpers with fixed inputs whose expected outputs are worked out by
 * hand.
 */
package com.veldelor.cloudmusic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;

/** The countdown split, the seconds formatting and the date parsing that the shop's timers rest on. */
public class DataFormatUtilTest {

    @Test
    public void countDownTimeSplitsDaysHoursMinutesSeconds() {
        // 90061999 ms is 86400000 (1 day) + 3600000 + 60000 + 1000 + 999: one each of day, hour,
        // minute and second, with the 999 ms dropped. Days are not padded; the other fields have
        // two digits.
        assertArrayEquals(new String[]{"1", "01", "01", "01"}, DataFormatUtil.countDownTime(90061999L));
        // 86350000 ms is 82800000 (23 h) + 3540000 (59 min) + 10000 (10 s), less than a day, so
        // days show 0.
        assertArrayEquals(new String[]{"0", "23", "59", "10"}, DataFormatUtil.countDownTime(86350000L));
    }

    @Test
    public void convertSecondsToTimeChoosesItsForm() {
        assertEquals("00:00", DataFormatUtil.convertSecondsToTime(0));
        assertEquals("02:05", DataFormatUtil.convertSecondsToTime(125));
        // An hour or more adds the hours field: 3725 s is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", DataFormatUtil.convertSecondsToTime(3725));
        // 100 hours is shown as 99:59:59, the most the hh:mm:ss form holds.
        assertEquals("99:59:59", DataFormatUtil.convertSecondsToTime(100 * 3600));
    }

    @Test
    public void getTimeParsesOrGivesZero() throws Exception {
        // The expected value is parsed with the same pattern in the default time zone.
        long expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2020-02-03 04:05:06").getTime();
        assertEquals(expected, DataFormatUtil.getTime("2020-02-03 04:05:06"));
        // Text that does not parse gives 0 instead of an exception.
        assertEquals(0, DataFormatUtil.getTime("not a date"));
    }
}
