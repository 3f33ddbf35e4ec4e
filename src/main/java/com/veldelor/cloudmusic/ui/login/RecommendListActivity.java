/*
 * Shows a paged list of recommended users after login, lets the user tick some of them, and sends
 * the ticked ids in one follow request. onCreate reads the UserBean from the intent and asks for
 * page 1. Replies come back through handleMsg, where msg.what selects success or failure and
 * msg.arg1 selects which request it was. Pull-to-refresh resets pageIndex to 1 and load-more
 * increments it: a page-1 reply replaces the list and later pages append to it. The adapter is
 * built on the same list instance, so handleMsg mutates that list and then notifies the adapter.
 * After a successful follow the user is marked and passed to loginTrue.
 */
package com.veldelor.cloudmusic.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.control.ScreenUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.refresh.ReclyViewRefresh;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.ui.social.adapter.RecommedLoginAdapter;
import com.veldelor.cloudmusic.ui.social.bean.SocialUserBean;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendListActivity extends BaseActivity {
    ReclyViewRefresh reclyViewRefresh;

    private ArrayList<SocialUserBean> list;
    private SmartRefreshLayout refreshLayout;
    private RecommedLoginAdapter adapter;
    /**
     * One-based page number, sent with every list request and compared with 1 to decide whether a
     * reply replaces or extends the list.
     */
    private int pageIndex = 1;
    MyTitleView topTitle;
    private UserBean userBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.person_recommed_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData and toFoucus both dereference userBean, so the intent must carry it.
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        showProgress("");
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        Map<String, String> map = new HashMap<>();
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                //请求失败
                switch (msg.arg1) {
                    case HandlerCode.RECOMMED_LIST:
                        // A failed first page empties the list so that the empty state shows,
                        // while a failed later page keeps the rows already loaded.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        refreshShow();
                        break;
                }
                // The failure payload may not be a NewsResponse; a bad cast is swallowed and no
                // message is shown.
                if (null != msg.obj) {
                    try {
                        NewsResponse mModelResponse = (NewsResponse) msg.obj;
                        showMessage(mModelResponse.getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case HandlerCode.SUCCESS:
                //请求成功
                NewsResponse mModelResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.RECOMMED_LIST:
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (null != mModelResponse.getData()) {
                            // The data payload is turned back into a string and parsed by Gson as
                            // a list of SocialUserBean; a null or empty result leaves the list as
                            // it is.
                            List<SocialUserBean> localList = GsonUtil.GsonToList(mModelResponse.getData().toString(), SocialUserBean.class);
                            if (null != localList && localList.size() > 0) {
                                list.addAll(localList);
                            }
                        }
                        if (null != refreshLayout) {
                            // Load-more stays on only while the reply's page info says another
                            // page exists; a missing page object turns it off.
                            if (null != mModelResponse.getPage() && mModelResponse.getPage().isHasNext()) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }
                        refreshShow();
                        hideProgress();
                        break;
                    case HandlerCode.RECOMMED_FOCUS:
                        // On a successful follow, the bean is marked as having done the
                        // recommended follow before it is handed to loginTrue.
                        userBean.setIsRecommendFocus(1);
                        loginTrue(userBean, this);
                        break;
                }
                break;
        }
    }

    /**
     * Runs after both success and failure, so both the refresh and the load-more animations are
     * always ended, whichever one started, and the empty state tracks the list size.
     */
    private void refreshShow() {
        //刷新界面显示
        if (null != reclyViewRefresh) {
            if (null != list && list.size() > 0) {
                reclyViewRefresh.isHasData(true);
            } else {
                reclyViewRefresh.isHasData(false);
            }
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The adapter is created in onInitView, so a reply must not arrive before that method has
        // run.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        //设置头部样式 左边按钮 右边按钮 右边按钮点击事件
        topTitle.setLeftTxt("取消关注");
        // The left icon and the title container are switched to wrap content so that the longer
        // left text fits.
        RelativeLayout.LayoutParams linearParams0 = (RelativeLayout.LayoutParams) topTitle.iv_left.getLayoutParams();
        linearParams0.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        linearParams0.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_left.setLayoutParams(linearParams0);

        RelativeLayout.LayoutParams linearParams100 = (RelativeLayout.LayoutParams) topTitle.relative.getLayoutParams();
        linearParams100.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        linearParams100.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.relative.setLayoutParams(linearParams100);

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
        int height = ScreenUtil.dp2px(mContext,25);
        // Keeps the right button at a 171:81 width-to-height ratio, multiplying before dividing so
        // integer division loses less; for example, a 75 px height gives 171*75/81 = 12825/81 =
        // 158 px.
        int width = 171 * height / 81;

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        topTitle.iv_right.setLayoutParams(linearParams);
        topTitle.iv_right.setGravity(Gravity.CENTER);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                toFoucus();
            }
        });


        refreshLayout = reclyViewRefresh.getRefreshLayout();
        reclyViewRefresh.setLoadingListener(new ReclyViewRefresh.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply clear the list instead of appending to it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request is sent, so the reply is
                // treated as a later page and appended.
                pageIndex++;
                getData();
            }
        });
        // The screen starts in the empty state with load-more off until the first reply reports
        // that more pages exist.
        reclyViewRefresh.isHasData(false);
        refreshLayout.setEnableLoadMore(false);


        // The same list instance is handed to the adapter and later cleared and filled in
        // handleMsg, so it must never be replaced with a new list.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new RecommedLoginAdapter(mContext, list);
        reclyViewRefresh.setLayoutManager(layoutManager, adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                    case R.id.rl_person_info:
                        //选中
                        SocialUserBean bean = list.get(position);
                        // Users whose isAuthority is 1 are forced to selected, so a tap cannot
                        // untick them; any other user toggles on each tap.
                        if (bean.getIsAuthority() == 1) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(bean.isSelect()?false:true);
                        }
                        list.set(position, bean);
                        // Redraws only the tapped row rather than the whole list.
                        RecommendListActivity.this.adapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userBean.getUserId());
        map.put("pageIndex", pageIndex);
        // The request is tagged with RECOMMED_LIST, which is the code handleMsg's arg1 switch
        // matches to treat the reply as a page of users.
        UserApi.postMethod(handler, mContext, HandlerCode.RECOMMED_LIST, HandlerCode.RECOMMED_LIST, map, "http://api.example//app/userInfo/userRecommend/json", this);
    }

    private void toFoucus(){
        showProgress("");
        Map<String, Object> focusUserMap = new HashMap<>();
        focusUserMap.put("userId",userBean.getUserId());
        if(null!=list&&list.size()>0){
            String id_str="";
            // Joins the ids of the selected users with commas and then trims the trailing comma;
            // for example, selected ids 5 and 9 build "5,9," and send "5,9".
            for(SocialUserBean bean:list){
                if(bean.isSelect()){
                    id_str+=bean.getUserId()+",";
                }
            }
            // With nothing selected, focusds is left out and the request still goes out with only
            // userId.
            if(id_str.length()>0){
                focusUserMap.put("focusds",id_str.substring(0,id_str.length()-1));
            }
        }

        UserApi.postMethod(handler, mContext, HandlerCode.RECOMMED_FOCUS, HandlerCode.RECOMMED_FOCUS, focusUserMap, "http://api.example//app/focus/recommendUserFocus/json", this);
    }
}
