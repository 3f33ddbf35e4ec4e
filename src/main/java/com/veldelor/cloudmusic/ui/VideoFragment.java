/*
 * Shows a pager of video lists under a sliding tab bar: two fixed tabs first, then one tab for
 * each category loaded from the server. onInitView builds the fixed tabs and calls getData, and
 * the response comes back on the handler to handleMsg. On success handleMsg turns the data map
 * into a VideoTopBean, replaces any earlier category tabs with the new ones, and refreshes the
 * adapter and the tab bar. mFragments and mTitle must stay equal in length and matched by index,
 * since both are edited in step. Views are bound in onCreateView and released in onDestroyView.
 */
package com.veldelor.cloudmusic.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.model.VideoTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.DrawPop;
import com.veldelor.cloudmusic.ui.home.SearchActivity;
import com.veldelor.cloudmusic.ui.home.fragment.VideoListFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {
    /**
     * Tab titles, matched by index with mFragments; setTabView puts the two fixed tabs at indices
     * 0 and 1.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    ImageView moreIv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    View viewTop;
    FrameLayout search_fl;
    ImageView rankIv;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_tab;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                // Unchecked cast; the payload's data object is expected to be a map that
                // GsonUtil.map2Bean converts into a VideoTopBean.
                NewsResponse<Map<String, Object>> model = (NewsResponse<Map<String, Object>>) msg.obj;

                // 2118: video category request
                if (msg.arg1 == HandlerCode.VIDEO) {
                    VideoTopBean  videoTopBean = GsonUtil.map2Bean((Map)model.getDataObject(),VideoTopBean.class);
                    // A missing or empty category list returns early and leaves the current tabs
                    // as they are.
                    if (videoTopBean == null) {
                        return;
                    }
                    if (videoTopBean.getCate_info() == null || videoTopBean.getCate_info().size() == 0) {
                        return;
                    }
                    // keep the two fixed tabs, drop the previously loaded categories
                    while (mFragments.size() > 2) {
                        mFragments.remove(2);
                        mTitle.remove(2);
                    }
                    for (VideoBean item : videoTopBean.getCate_info()) {
                        // The numeric category id becomes the list fragment's string argument, so
                        // id 7 gives "7".
                        mFragments.add(VideoListFragment.newInstance(item.getId()+""));
                        mTitle.add(item.getName());
                    }
                    // Both the pager adapter and the tab bar are told, so the pages and the tab
                    // strip both show the new list.
                    mPageAdapter.notifyDataSetChanged();
                    slidingTabLayout.notifyDataSetChanged();
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // A failure payload is read as NewsResponse<String> to show its message; if it has
                // another shape, the exception is caught and only the progress is hidden.
                if(msg.obj!=null){
                    try {
                        NewsResponse<String> info = (NewsResponse<String>) msg.obj;
                        showMessage(info.getMsg());
                    }catch (Exception e){

                    }
                }
                switch (msg.arg1) {

                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setTabView();
        getData();
    }

    private void setTabView(){
        // Clearing first stops a repeated call from adding the fixed tabs twice.
        mFragments.clear();
        mTitle.clear();
        mTitle.add("推荐");
        mTitle.add("精选");
        mFragments.add(VideoListFragment.newInstance("top"));
        mFragments.add(VideoListFragment.newInstance("select"));
        // handleMsg later edits mFragments and mTitle and then calls notifyDataSetChanged on this
        // adapter; the child fragment manager keeps the pages under this fragment.
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout .setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives clicks from more_iv, search_fl and rank_iv through the view binding; ids with no
     * case here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_iv:
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(false)
                        .asCustom(new DrawPop(getActivity()))
                        .show();
                break;
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
        }
    }

    /**
     * The request is sent with type=videoOp, and handleMsg acts only on a success whose arg1
     * equals HandlerCode.VIDEO. mContext must be a BaseActivity, or the cast throws.
     */
    private void getData() {

        Map<String, String> params = new HashMap<>();
        params.put("type", "videoOp");
        UserApi.getMethod(handler, mContext, HandlerCode.VIDEO, HandlerCode.VIDEO, params, "http://api.example//api/video/videoOp", (BaseActivity) mContext);
    }
}
