/*
 * Report screen: the user enters a cause and details, a live counter shows how many of 100
 * characters the details use, and confirming only checks that both fields hold non-blank text
 * before closing with a confirmation toast. Counter updates go through the activity's handler: the
 * details watcher stores the length in num and sends message 234, or sends 123 once the limit is
 * passed, and handleMsg turns those into counter text. The confirm click reaches onViewClick
 * through the view binding for sure_tv.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;

public class JuBaoActivity extends BaseActivity {
    @BindView(R.id.cause_ed)
    EditText causeEd;
    @BindView(R.id.content_ed)
    EditText contentEd;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.num_tv)
    TextView numTv;

    /**
     * Last details length that was within the limit; written by afterTextChanged before it sends
     * 234 and read by handleMsg when drawing the counter.
     */
    private int num;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Within the limit: shows the stored length, e.g. 37 characters gives "37/100".
            case 234:
                numTv.setText(num + "/100");
                break;
            // Over the limit: the counter is pinned at "100/100" and a toast is shown; the typed
            // text itself is not changed here.
            case 123:
                numTv.setText("100/100");
                showMessage("输入的内容不能多于100字");
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode lets the layout shrink above the keyboard, and the hidden state keeps the
        // keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        topTitle.setTitle("举报");
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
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
                // The check runs after every edit, so the 101st character sends 123, while exactly
                // 100 still counts as allowed and shows "100/100".
                if (s.length() > 100) { //s.length()是字符串的实际长度，用来判断是否到了最大长度
                    handler.sendEmptyMessage(123);
                } else {
                    num = s.length();
                    handler.sendEmptyMessage(234);
                }
            }
        });
    }
    /**
     * Confirm handler: validates cause first, then details, each after trimming, and stops at the
     * first empty field with its own toast; no report data is sent from this method.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.sure_tv) {
            if(TextUtils.isEmpty(causeEd.getText().toString().trim())){
                showMessage("举报原因不能为空");
                return;
            }
            if(TextUtils.isEmpty(contentEd.getText().toString().trim())){
                showMessage("举报内容不能为空");
                return;
            }
            // The activity finishes before the toast is requested, so the message is shown as the
            // screen closes.
            finish();
            showMessage("已举报");
        }
    }
}
