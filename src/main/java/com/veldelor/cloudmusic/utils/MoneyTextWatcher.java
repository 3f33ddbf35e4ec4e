/*
 * Restricts an EditText to a decimal amount by rewriting its text inside onTextChanged: the
 * fraction is cut to digits places, a lone "." becomes "0.", and a leading 0 may only be followed
 * by ".".
 */
package com.veldelor.cloudmusic.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 自定义文本改变监听事件 ,可控制输入框只能输入小数
 *
 */
public class MoneyTextWatcher implements TextWatcher {

    private int digits = 2;

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }


    /**
     * 控制小数位数
     */
    public MoneyTextWatcher setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // 截掉超出位数的小数
        if (s.toString().contains(".")) {
            // Counts the characters after the dot: with digits 2, "1.234" has 3, so it is cut to
            // subSequence(0, 1 + 2 + 1) = "1.23".
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + digits + 1);
                // setText fires this watcher again on the new text, so the later checks run on the
                // shortened value.
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // 以 . 开头时前面补 0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 以 0 开头且长度大于 1 时，第二位只能是 "."
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For "05" the second character is not ".", so the text is reset to "0" and the cursor
            // is put after it.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
