package com.veldelor.cloudmusic.ui.home;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.find.MessageBean;

/**
 * One message opened from a message list. "data" is the MessageBean of the row; "type" names the
 * list that opened it (absent for NewsActivity, 1 for MyLoveVideoFragment2, 2 for
 * MyLoveVideoFragment1). Opening it posts that list's read event ("read", "read1", "read2"), so
 * the list marks the row read.
 */
public class NewsDetailActivity extends BaseActivity {
    MyTitleView topTitle;
    TextView titleTv;
    TextView timeTv;
    TextView contentTv;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle = (MyTitleView) findViewById(R.id.top_title);
        titleTv = (TextView) findViewById(R.id.title_tv);
        timeTv = (TextView) findViewById(R.id.time_tv);
        contentTv = (TextView) findViewById(R.id.content_tv);
        topTitle.setTitle("消息详情");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        MessageBean bean = (MessageBean) getIntent().getSerializableExtra("data");
        int type = getIntent().getIntExtra("type", 0);
        if (bean != null) {
            titleTv.setText(!StringUtil.isNullOrEmpty(bean.getTitle()) ? bean.getTitle() : "");
            timeTv.setText(!StringUtil.isNullOrEmpty(bean.getCreate_time()) ? bean.getCreate_time() : "");
            String content = !StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : bean.getDes();
            contentTv.setText(!StringUtil.isNullOrEmpty(content) ? Html.fromHtml(content) : "");
        }
        mRxManager.post(type == 0 ? "read" : "read" + type, "read");
    }
}
