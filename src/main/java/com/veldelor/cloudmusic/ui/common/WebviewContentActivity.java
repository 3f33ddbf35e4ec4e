package com.veldelor.cloudmusic.ui.common;

import android.view.View;
import android.webkit.WebView;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;

/**
 * Shows a stored document (agreement, privacy policy, rules): the "title" extra in the title bar
 * and the "content" extra, HTML text, in the web view.
 */
public class WebviewContentActivity extends BaseActivity {

    MyTitleView topTitle;
    WebView webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview_content;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        topTitle.setTitle(title);
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
