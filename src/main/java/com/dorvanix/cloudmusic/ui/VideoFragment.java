/*
 * Shows a video screen whose pager starts with two fixed list tabs and then gains one tab per
 * category returned by a request. onInitView builds the fixed tabs and sends the request, and
 * handleMsg handles the answer. It trims the lists back to the fixed tabs before appending the
 * categories, so repeated answers do not stack. mTitle and mFragments stay index-aligned, title i
 * labelling fragment i. Views bound in onCreateView are released in onDestroyView.
 */
package com.dorvanix.cloudmusic.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.model.VideoTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.DrawPop;
import com.dorvanix.cloudmusic.ui.home.SearchActivity;
import com.dorvanix.cloudmusic.ui.home.fragment.VideoListFragment;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView; calling unbind a
     * second time throws.
     */
    Unbinder unbinder;

    View viewTop;
    ImageView moreIv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    FrameLayout search_fl;
    ImageView rankIv;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001: // request failed
                hideProgress();
                // The empty catch drops any failure, such as obj not being a NewsResponse, and
                // then no message is shown.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002: // request succeeded
                hideProgress();
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // 2118 is the same code getData passes to UserApi.getMethod, so only that
                // request's answer rebuilds the tabs.
                if (msg.arg1 == 2118) {
                    VideoTopBean videoTopBean = (VideoTopBean) GsonUtil.map2Bean((Map) newsResponse.getDataObject(), VideoTopBean.class);
                    // A null bean or an empty category list returns early, leaving the fixed tabs
                    // and any earlier categories untouched.
                    if (videoTopBean == null) {
                        return;
                    }
                    if (videoTopBean.getCate_info() == null || videoTopBean.getCate_info().size() == 0) {
                        return;
                    }
                    // keep only the two fixed tabs before adding the categories
                    while (mFragments.size() > 2) {
                        // Removing index 2 repeatedly shifts later items down: with 5 entries it
                        // runs three times and leaves 2. Both lists shrink together so titles stay
                        // matched to fragments.
                        mFragments.remove(2);
                        mTitle.remove(2);
                    }
                    for (VideoBean videoBean : videoTopBean.getCate_info()) {
                        // The id becomes a string by concatenation, so an id of 7 is passed as
                        // "7", alongside the fixed keys "top" and "select".
                        mFragments.add(VideoListFragment.newInstance(videoBean.getId() + ""));
                        mTitle.add(videoBean.getName());
                    }
                    // Both the adapter and the tab strip are refreshed, since the lists were
                    // changed in place.
                    mPageAdapter.notifyDataSetChanged();
                    slidingTabLayout.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // setTabView uses viewPager and slidingTabLayout, which are set only after the bind in
        // onCreateView has run.
        setTabView();
        getData();
    }

    private void setTabView() {
        // Clearing first means a repeated call starts again from exactly the two fixed tabs, and a
        // new adapter replaces any earlier one.
        mFragments.clear();
        mTitle.clear();
        mTitle.add("推荐");
        mTitle.add("精选");
        mFragments.add(VideoListFragment.newInstance("top"));
        mFragments.add(VideoListFragment.newInstance("select"));
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view the base class inflated; bind throws if that layout lacks a
        // required id.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives clicks from the bound search, more and rank views; an id with no case, such as
     * rank_iv, falls through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_fl:
                UiManager.switcher(mContext, SearchActivity.class);
                break;
            case R.id.more_iv:
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false)
                        .asCustom(new DrawPop(getActivity()))
                        .show();

                break;
        }
    }

    /**
     * The code 2118 is what handleMsg checks in arg1; mContext is cast to BaseActivity, so the
     * host must be one or this throws ClassCastException.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "videoOp");
        UserApi.getMethod(handler, mContext, 2118, 2118,
                map, "http://music.example//api/video/videoOp", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_tab;
    }
}
