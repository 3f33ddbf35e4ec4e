/*
 * Shows a report form with a reason field and a content field, and keeps a live character counter
 * for the content. Each change to the content text sends message 123 or 234, and handleMsg turns
 * these into the counter text or a length warning. Submitting checks that both fields are
 * non-blank, then closes the screen with a confirmation toast.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;

public class JuBaoActivity extends BaseActivity {

    EditText causeEd;
    EditText contentEd;
    MyTitleView topTitle;
    TextView sureTv;
    TextView numTv;
    /**
     * Length of the content text after the last edit that stayed within 100 characters; the 234
     * case reads it to draw the counter.
     */
    private int num;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123:
                // Over the limit the counter is pinned at 100/100 and num keeps its last in-range
                // value; the typed text itself is not shortened here.
                numTv.setText("100/100");
                showMessage("输入的内容不能多于100字");
                break;
            case 234:
                numTv.setText(num + "/100");
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resizes the window when the keyboard opens and keeps the keyboard hidden when the screen
        // first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        topTitle.setTitle("举报");
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        contentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is on char count: 100 chars sends 234 and shows 100/100, while 101
                // sends 123 and shows the warning.
                if (s.length() > 100) {
                    handler.sendEmptyMessage(123);
                } else {
                    num = s.length();
                    handler.sendEmptyMessage(234);
                }
            }
        });

    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.sure_tv:
                // Both fields are trimmed before the check, so text made only of spaces is
                // rejected. The reason is checked first, so when both are blank only its message
                // shows.
                if (TextUtils.isEmpty(causeEd.getText().toString().trim())) {
                    showMessage("举报原因不能为空");
                    return;
                }

                if (TextUtils.isEmpty(contentEd.getText().toString().trim())) {
                    showMessage("举报内容不能为空");
                    return;
                }
                // Once both checks pass, the activity finishes and the confirmation toast is
                // shown.
                finish();
                showMessage("已举报");


                break;

        }
    }
}
