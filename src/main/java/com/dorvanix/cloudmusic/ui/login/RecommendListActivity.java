/*
 * Shows a paged list of recommended users after login and lets the user pick some to follow.
 * getData() posts a page request with code 1080, and handleMsg() receives the reply, appends the
 * parsed users to list and refreshes the adapter. The title's right button calls toFoucus(), which
 * posts the selected ids with code 1081. On the 4002 reply to that request, the user is marked as
 * having followed recommendations and passed to loginTrue. The UserBean passed in the intent must
 * be present, because both requests read its user id.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.ScreenUtil;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.refresh.ReclyViewRefresh;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserBean;
import com.dorvanix.cloudmusic.ui.social.adapter.RecommedLoginAdapter;
import com.dorvanix.cloudmusic.ui.social.bean.SocialUserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendListActivity extends BaseActivity {
    MyTitleView topTitle;
    ReclyViewRefresh reclyViewRefresh;
    /**
     * Taken from reclyViewRefresh in onInitView; it controls the pull-to-refresh and load-more
     * gestures.
     */
    private SmartRefreshLayout refreshLayout;
    private RecommedLoginAdapter adapter;
    /**
     * The adapter's backing list; the adapter is built on this same instance, so it is cleared or
     * appended in place and never replaced.
     */
    private ArrayList<SocialUserBean> list;
    /**
     * The 1-based page to request next: pull-to-refresh resets it to 1, load-more increments it,
     * and a page-1 reply replaces the list instead of extending it.
     */
    private int pageIndex = 1;
    private UserBean userBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.person_recommed_list_activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read under the key "userBean"; getData() and toFoucus() dereference it, so a missing
        // extra fails there.
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        showProgress("");
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        HashMap<String, Object> map = new HashMap<>();
        switch (msg.what) {
            case 4002:
                // Reply to the page request sent by getData(), which passes 1080 as both codes.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1080:
                        // Page 1 means a fresh load, so old rows are dropped before the new page
                        // is added; later pages are appended.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (response.getData() != null) {
                            // Converts the data payload to its string form and parses it as a list
                            // of SocialUserBean; a null or empty result leaves the list unchanged.
                            List<SocialUserBean> data = GsonUtil.GsonToList(response.getData().toString(), SocialUserBean.class);
                            if (data != null && data.size() > 0) {
                                list.addAll(data);
                            }
                        }
                        if (refreshLayout != null) {
                            // Load-more is allowed only when the reply's page info says another
                            // page exists; a missing page object turns it off.
                            if (response.getPage() != null && response.getPage().isHasNext()) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        refreshShow();
                        hideProgress();
                        break;
                    case 1081:
                        // Reply to toFoucus()'s request; the passed-in user is flagged and handed
                        // on to loginTrue with this activity.
                        userBean.setIsRecommendFocus(1);
                        loginTrue(userBean, this);
                        break;
                }
                break;
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 1080:
                        // A first-page reply on this 4001 path also empties the list, so the view
                        // shows no stale rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        refreshShow();
                        break;
                }
                // Any exception while reading the message, such as msg.obj not being a
                // NewsResponse, is swallowed, and then no text is shown.
                try {
                    if (msg.obj != null)
                        showMessage(((NewsResponse) msg.obj).getMsg());
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Switches the empty-state view from the list size, ends whichever refresh or load-more
     * animation is running, and redraws all rows; adapter must already exist from onInitView.
     */
    private void refreshShow() {
        if (reclyViewRefresh != null) {
            if (list != null && list.size() > 0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setLeftTxt("取消关注");
        // The left icon and its container are set to wrap their content so the left text fits
        // beside the icon.
        RelativeLayout.LayoutParams leftImageparam = (RelativeLayout.LayoutParams) topTitle.iv_left.getLayoutParams();
        leftImageparam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        leftImageparam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_left.setLayoutParams(leftImageparam);

        RelativeLayout.LayoutParams leftparam = (RelativeLayout.LayoutParams) topTitle.relative.getLayoutParams();
        leftparam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        leftparam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.relative.setLayoutParams(leftparam);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        topTitle.setBgColor(3, this);
        topTitle.setTitle("推荐用户");
        topTitle.setRightText("进入");
        topTitle.iv_right.setTextColor(getResources().getColor(R.color.colorPrimary));
        topTitle.iv_right.setTextSize(13);
        topTitle.setRightBackGround(R.drawable.focus_btn_bg);

        int height = ScreenUtil.dp2px(mContext, 25);
        // Keeps a 171:81 width-to-height ratio for the right button. For example, if 25dp is 75px,
        // the width is 171*75/81 = 158 in integer math. Multiplying first matters: 171/81 alone
        // would truncate to 2.
        int width = 171 * height / 81;

        leftImageparam = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        leftImageparam.width = width;
        leftImageparam.height = height;
        topTitle.iv_right.setLayoutParams(leftImageparam);
        topTitle.iv_right.setGravity(Gravity.CENTER);

        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                toFoucus();
            }
        });

        // Load-more starts disabled and is switched on only by a reply that reports a next page.
        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyViewRefresh.setLoadingListener(new ReclyViewRefresh.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getData();
            }
        });
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);
        // list and adapter are created here, so handleMsg and refreshShow depend on onInitView
        // having run before any reply arrives.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new RecommedLoginAdapter(mContext, list);
        reclyViewRefresh.setLayoutManager(layoutManager, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                    case R.id.rl_person_info:
                        final SocialUserBean news_listbean = list.get(position);
                        // Users with getIsAuthority() == 1 are forced to selected and cannot be
                        // unticked; all others toggle on each tap of the checkbox or the info row.
                        if (news_listbean.getIsAuthority() == 1) {
                            news_listbean.setSelect(true);
                        } else {
                            news_listbean.setSelect(!news_listbean.isSelect());
                        }
                        // The same object is set back at its position, and then only that row is
                        // redrawn.
                        list.set(position, news_listbean);
                        RecommendListActivity.this.adapter.notifyItemChanged(position);

                        break;
                }
            }
        });
    }

    /**
     * Sends the current pageIndex; the reply is delivered to handler and handled in handleMsg
     * under code 1080.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userBean.getUserId());
        map.put("pageIndex", pageIndex);
        UserApi.postMethod(handler, mContext, 1080, 1080, map, "http://api.example//app/userInfo/userRecommend/json", this);
    }


    private void toFoucus() {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userBean.getUserId());
        // Joins the ids of the selected users with commas and then cuts the trailing one. For
        // example, selected ids 5 and 9 give "5,9," and then "5,9".
        String str = "";
        if (list != null && list.size() > 0) {
            for (SocialUserBean newsListbean : list) {
                if (newsListbean.isSelect()) {
                    str += newsListbean.getUserId() + ",";
                }
            }
            // When nothing is selected, the "focusds" key is left out, but the request is still
            // sent, so entering still goes through the 1081 reply.
            if (str.length() > 0) {
                map.put("focusds", str.substring(0, str.length() - 1));
            }
        }
        UserApi.postMethod(handler, mContext, 1081, 1081, map, "http://api.example//app/focus/recommendUserFocus/json", this);
    }
}
