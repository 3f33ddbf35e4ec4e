/*
 * Attaches a MoneyTextWatcher to a fresh EditText and checks how the watcher rewrites each
 * setText.
 */
package com.veldelor.cloudmusic.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount field of recharge and withdrawal: at most two decimals, no leading zeros. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTextWatcherTest {

    private EditText field() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new MoneyTextWatcher(editText));
        return editText;
    }

    @Test
    public void cutsDecimalsPadsPointAndDropsLeadingZero() {
        EditText editText = field();
        editText.setText("12.345");
        // The third decimal is cut, not rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", editText.getText().toString());
        editText.setText(".");
        // A lone point gets a leading 0.
        assertEquals("0.", editText.getText().toString());
        editText.setText("05");
        // After a leading 0 the next digit is refused, so 05 becomes 0, not 5.
        assertEquals("0", editText.getText().toString());
    }
}
