/*
 * Shows an image banner above three paged feeds, and acts on two server responses that reach it as
 * handler messages. onInitView sets up the banner with the shared, initially empty bannerList,
 * then requests banner images, builds the tabs and requests the user's profile. In handleMsg, a
 * banner response refills bannerList and refreshes the banner, and a profile response stores the
 * user info. The add button reads that stored info, so "refresh" and "info" events on mRxManager
 * request the profile again to keep it current.
 */
package com.veldelor.cloudmusic.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.common.choosePop.DrawPop;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.music_circle.AddMusicCircleActivity;
import com.veldelor.cloudmusic.ui.music_circle.fragment.CircleInfoFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.JsonUtil;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFragment extends BaseFragment {

    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.add_iv)
    ImageView addIv;

    @BindView(R.id.view_pager1)
    ViewPager viewPager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;

    Unbinder unbinder;

    /**
     * Tab titles, kept index-aligned with mFragments; setTabView clears and refills both lists
     * together.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.no_banner)
    CardView noBanner;
    @BindView(R.id.gg_circle1)
    LinearLayout gg1;

    /**
     * The same list object is handed to the banner in setBanner and refilled in place whenever a
     * banner response arrives.
     */
    private ArrayList<String> bannerList = new ArrayList<>();

    /**
     * Stays null until a profile response with user info arrives; while it is null, tapping add as
     * a logged-in user does nothing.
     */
    private UserDataBean userDataBean;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only SUCCESS messages are handled; arg1 is matched against the request codes that
        // getBanner and getData pass to UserApi.getMethod.
        if (msg.what == HandlerCode.SUCCESS) {
            NewsResponse newsResponse = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case HandlerCode.GET_MINE:
                    // The data object is converted from a Map; if the result is null, the
                    // previously stored user info is kept.
                    MineTopBean dataBean = GsonUtil.map2Bean((Map) newsResponse.getDataObject(), MineTopBean.class);
                    if (dataBean != null) {
                        userDataBean = dataBean.getUser_info();
                    }
                    break;
                case HandlerCode.CIRCLE_BANNER:
                    // The banner payload is parsed as a list of image strings.
                    List<String> dataBean1 = JsonUtil.toList1(newsResponse.data, String.class);
                    LogUtil.showLog("Circle", "size " + dataBean1.size());
                    // Clearing and refilling keeps the list object the banner received at setup,
                    // rather than replacing it.
                    bannerList.clear();
                    bannerList.addAll(dataBean1);
                    banner.update(dataBean1);
                    break;
            }
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The banner is configured before its data is requested.
        setBanner();
        getBanner();
        setTabView();

        // Both events trigger the same profile request that onInitView also makes at the end.
        mRxManager.on("refresh", s -> {
            getData();

        });
        mRxManager.on("info", s -> {
            getData();
        });

        getData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_tab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and click handler to the inflated view; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; a second call on the same Unbinder
        // throws IllegalStateException.
        unbinder.unbind();
    }

    private void setBanner() {
        // Centered circle indicator, a placeholder drawable in the image loader, and bannerList as
        // the initial images, which may still be empty here.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner))
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(position -> {

                })

                .setImages(bannerList)
                .start();
        banner.setVisibility(View.VISIBLE);
        noBanner.setVisibility(View.GONE);
    }

    private void setTabView() {
        // Clearing first means a repeated call rebuilds three tabs instead of appending
        // duplicates.
        mFragments.clear();
        mTitle.clear();
        mTitle.add("全部");
        mTitle.add("同城");
        mTitle.add("我的");
        // The argument 0, 1 or 2 matches the page's tab position.
        mFragments.add(CircleInfoFragment.newInstance(0));
        mFragments.add(CircleInfoFragment.newInstance(1));
        mFragments.add(CircleInfoFragment.newInstance(2));
        // The adapter is given this fragment's child manager, not the activity's fragment manager.
        PagerAdapter mPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPagerAdapter);
        // The tab strip is attached after setAdapter, so the pager already holds its three pages.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        mPagerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.more_iv, R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_iv:
                // Opens DrawPop sliding in from the right side, without a status-bar shadow.
                new XPopup
                        .Builder(this.getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(false) //不启用状态栏阴影
                        .asCustom(new DrawPop(this.getActivity()))
                        .show();

                break;
            case R.id.add_iv:
                // A user who is not logged in goes to the login screen instead of the posting
                // screen.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                } else {
                    if (userDataBean != null) {
                        // The member flag must be non-empty and equal "1" after passing through
                        // NumberUtil.moneyNoZero; otherwise a prompt message is shown.
                        if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                            UiManager.switcher(mContext, AddMusicCircleActivity.class);

                        } else {
                            //不是会员
                            showMessage("请开通会员后发布动态");
                        }
                    }
                }
                break;
        }
    }


    private void getBanner() {
        Map<String, Object> backHashMap = new HashMap<>();
        // The no_check entry, set to false, is only added for users who are not logged in.
        if (!UserUtil.isLogin())
            backHashMap.put("no_check", false);
        // The result comes back through handler with CIRCLE_BANNER as its request code.
        UserApi.getMethod(handler, mContext, HandlerCode.CIRCLE_BANNER, HandlerCode.CIRCLE_BANNER, backHashMap,
                "http://music.example//api/music_circle/banner", (BaseActivity) mContext);

        // A separate ad banner request fills the gg1 layout.
        AdClient adClient = new AdClient(getActivity());
        adClient.requestBannerAd(gg1, "10562", new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd adInfo) {
                super.onAdLoad(adInfo);

            }
        });

    }


    private void getData() {
        // No parameters are sent; the reply is handled under GET_MINE in handleMsg.
        UserApi.getMethod(handler, mContext, HandlerCode.GET_MINE, HandlerCode.GET_MINE, null, "http://music.example/api/home/index",
                (BaseActivity) mContext);
    }


}
