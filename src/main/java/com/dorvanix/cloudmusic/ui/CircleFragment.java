/*
 * Shows the music-circle screen: an image banner, an ad slot, and three tabs, each a
 * CircleInfoFragment page. onInitView configures the banner with an empty list before requesting
 * banner URLs, builds the tabs, then requests the home index. Both requests return through
 * handleMsg, keyed by request code: 2104 refills the banner, and 2044 stores the user info in
 * userDataBean. The add button reads that stored user info to decide whether the current user may
 * open the post screen.
 */
package com.dorvanix.cloudmusic.ui;

import android.os.Bundle;
import android.os.Message;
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

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MineTopBean;
import com.dorvanix.cloudmusic.ui.common.choosePop.DrawPop;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.music_circle.AddMusicCircleActivity;
import com.dorvanix.cloudmusic.ui.music_circle.fragment.CircleInfoFragment;
import com.dorvanix.cloudmusic.utils.JsonUtil;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.youth.banner.Banner;
import com.youxiao.ssp.ad.bean.SSPAd;
import com.youxiao.ssp.ad.core.AdClient;
import com.youxiao.ssp.ad.listener.AdLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.view_pager1)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.no_banner)
    CardView noBanner;
    @BindView(R.id.gg_circle1)
    LinearLayout gg1;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    private List<String> mTitle = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> bannerList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class inflates the layout; the returned Unbinder
        // must be kept so onDestroyView can release the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super so the view fields are cleared only once the base teardown no
        // longer needs them.
        unbinder.unbind();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The banner is configured before getBanner fires, so a response arriving later always
        // finds a started banner that update can refresh.
        setBanner();
        getBanner();
        setTabView();
        // "refresh" and "info" events both re-request the home index, so userDataBean is reloaded
        // after another screen changes user state.
        mRxManager.on("refresh", o -> {
            getData();
        });
        mRxManager.on("info", o -> {
            getData();
        });
        getData();
    }

    private void setBanner() {
        // Starts with bannerList still empty; the real image URLs arrive later through the 2104
        // branch of handleMsg.
        banner.setBannerStyle(1)
                .setImageLoader(new GlideImageLoaderBanner(true, R.drawable.no_banner))
                .setIndicatorGravity(6)
                .setOnBannerListener(position -> {

                })
                .setImages(bannerList)
                .start();
        banner.setVisibility(View.VISIBLE);
        noBanner.setVisibility(View.GONE);
    }

    private void setTabView() {
        // Both lists are cleared first so calling this again rebuilds three tabs instead of
        // appending duplicates.
        mFragments.clear();


        mTitle.clear();
        mTitle.add("全部");
        mTitle.add("同城");
        mTitle.add("我的");

        // The adapter pairs fragments and titles by index, so both lists must keep the same order
        // and length; the argument 0, 1 or 2 matches the tab position.
        mFragments.add(CircleInfoFragment.newInstance(0));
        mFragments.add(CircleInfoFragment.newInstance(1));
        mFragments.add(CircleInfoFragment.newInstance(2));

        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(adapter);
        // The tab strip is attached only after the pager has its adapter, since it reads its tabs
        // from that adapter.
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Only messages with what 4002 are handled here; arg1 carries the request code passed to
        // UserApi.getMethod.
        if (msg.what == 4002) {
            NewsResponse result = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                // member info from the home index request
                case 2044:
                    MineTopBean mineTopBean = (MineTopBean) GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), MineTopBean.class);
                    if (mineTopBean != null) {
                        // A failed conversion leaves any earlier userDataBean in place instead of
                        // clearing it.
                        userDataBean = mineTopBean.getUser_info();
                    }
                    break;
                // circle banner images
                case 2104:
                    List<String> list = JsonUtil.toList1(result.data, String.class);
                    LogUtil.showLog("Circle", "size " + list.size());
                    bannerList.clear();
                    // bannerList is refilled in place because the banner was started with that
                    // list object.
                    bannerList.addAll(list);
                    banner.update(list);
                    break;
            }
        }
    }

    @OnClick({R.id.more_iv, R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_iv:
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(false)
                        .asCustom(new DrawPop(getActivity()))//drawer是仿抽屉效果的弹窗
                        .show();
                break;
            case R.id.add_iv:
                // A logged-out user is sent to the login screen and nothing else is checked.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }

                // Before the home index response has arrived, userDataBean is null and the tap
                // does nothing.
                if (userDataBean != null) {
                    // The member flag is normalised by NumberUtil.moneyNoZero before comparing;
                    // only a result of "1" opens the post screen, while an empty flag or any other
                    // value shows the membership prompt.
                    if (StringUtil.isNullOrEmpty(userDataBean.getIs_member())
                            || !NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {
                        showMessage("请开通会员后发布动态");
                    } else {
                        UiManager.switcher(mContext, AddMusicCircleActivity.class);

                    }
                }
                break;
        }
    }

    /**
     * Written only by the 2044 response; read by the add-button handler.
     */
    private UserDataBean userDataBean;


    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        // The no_check flag is sent only for logged-out users; logged-in requests carry an empty
        // map.
        if(!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        // Both code arguments are 2104 so the reply matches the banner branch of handleMsg; the
        // cast requires the host activity to be a BaseActivity.
        UserApi.getMethod(handler,
                mContext, 2104, 2104, map, "http://api.example//api/music_circle/banner", (BaseActivity) mContext);
        AdClient adClient = new AdClient(getActivity());
        // The ad is loaded into the gg1 container; the listener only defers to the default adapter
        // behaviour.
        adClient.requestBannerAd(gg1, "YOUR_AD_SLOT_ID", new AdLoadAdapter() {
            @Override
            public void onAdLoad(SSPAd sSPAd) {
                super.onAdLoad(sSPAd);
            }


        });
    }


    private void getData() {
        // Request code 2044 routes the reply to the user-info branch of handleMsg; no parameters
        // are sent.
        UserApi.getMethod(handler, mContext, 2044, 2044, null, "http://api.example/api/home/index", (BaseActivity) mContext);
    }

}
