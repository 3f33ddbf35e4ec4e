/*
 * Feedback screen where the user types a description and taps the confirm view, wired in
 * ProblemActivity_ViewBinding, which calls onViewClicked. That method rejects blank text;
 * reqProblemData then shows a progress indicator and posts the trimmed text. handleMsg gets the
 * reply by request id 2057. It closes the screen on success and shows the server message on
 * failure.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 意见反馈
 */
public class ProblemActivity extends BaseActivity {

    MyTitleView topTitle;
    EditText problemContent;
    TextView sureTv;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title, text box and confirm view, and wires the confirm click.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("意见反馈");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        // msg.arg1 holds the request id that UserApi was given.
        switch (msg.what) {
            //        成功
            case 4002:
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;
                int what_id = msg.arg1;
                switch (what_id) {
                    case 2057:
                        ToastUtil.show("提交成功", mContext);
                        // The screen closes only after a successful submit, so the typed text
                        // survives a failure.
                        finish();
                        break;
                }
                break;
            //        失败
            case 4001:
                hideProgress();
                // A missing reply, or one that is not a NewsResponse, is skipped silently; the
                // progress indicator is already hidden by then.
                try {
                    if (msg.obj != null) {
                        NewsResponse resulterr = (NewsResponse) msg.obj;
                        showMessage(resulterr.getMsg());
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    private void reqProblemData() {
        // Matched by the hideProgress calls in both handleMsg branches.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        // The trimmed text is sent, matching the emptiness check in onViewClicked.
        map.put("content", problemContent.getText().toString().trim());

        UserApi.postMethod(handler, mContext, 2057, 2057, map, "http://media-host.example/api/home/feedBack", (BaseActivity) mContext);
    }

    public void onViewClicked() {
        // Input of only whitespace counts as empty and never reaches the network.
        if (StringUtil.isNullOrEmpty(problemContent.getText().toString().trim())) {
            ToastUtil.show("描述原因不能为空", mContext);
            return;
        }
        reqProblemData();
    }
}
