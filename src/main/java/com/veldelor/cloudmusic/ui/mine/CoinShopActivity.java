/*
 * Points-mall screen that shows two product tabs backed by ShopFragment instances and a banner
 * filled from the server. onInitView builds the tabs and then requests the mall index. The reply
 * comes back through handleMsg, where the banner entries are parsed into a GoodsTopBean, appended
 * to adList and handed to the banner. Clicks on the back and lucky-draw views come in from the
 * binding class and either close the screen or open the draw screen; users who are not logged in
 * are sent to LoginActivity instead.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.adapter.PagerAdapter;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.GoodsTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.fragment.ShopFragment;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 *
 */
public class CoinShopActivity extends BaseActivity {
    /**
     * Views are package-private and non-final so the binding class in this package can set and
     * clear them.
     */
    ImageView ivNoLunbo;
    Banner banner;
    RecyclerView dotRecycle;
    LinearLayout lineLayoutDot;
    RelativeLayout dotRl;
    ImageView backIv;
    Toolbar toolbar;
    SlidingTabLayout slidingTabLayout;
    TextView choujiaTv;
    ViewPager viewPager;
    /**
     * Titles and fragments are parallel lists: entry i of mTitle labels the tab for entry i of
     * mFragments.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    private List<String> adList = new ArrayList<>();


    @Override

    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse bean = (NewsResponse) msg.obj;
                if (msg.arg1 == HandlerCode.GET_GOOD_LIST) {
                    // The data payload arrives as a map and is converted to GoodsTopBean through
                    // GsonUtil.
                    GoodsTopBean data = GsonUtil.map2Bean((Map) bean.getDataObject(), GoodsTopBean.class);


                    // An absent or empty banner list leaves the banner unconfigured.
                    if (data.getBanner_info() != null && data.getBanner_info().size() > 0) {
                        adList.addAll(data.getBanner_info());
                        setLunBoData();
                    }
                }

                break;
            case HandlerCode.FAIL:
                hideProgress();

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coin_shop;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setTabView();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 设置商品分类标签页
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("实物");
        mTitle.add("虚拟");

        // Tab 0 ("实物") shows ShopFragment type 1 and tab 1 ("虚拟") shows type 2.
        mFragments.add(ShopFragment.newInstance(1));
        mFragments.add(ShopFragment.newInstance(2));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            // The loader, images, animation and indicator are all set before start, which begins
            // showing the images.
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                hintKbTwo();
                finish();
                break;
            case R.id.choujia_tv:
                // The blank line does not split the else: it still governs the LuckyDrawActivity
                // switch, so only one of the two screens opens.
                if (!UserUtil.isLogin())
                    UiManager.switcher(mContext, LoginActivity.class);
                else

                UiManager.switcher(mContext, LuckyDrawActivity.class);
                break;
        }
    }
    /**
     * 获取数据
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Requests the mall index with type 1; GET_GOOD_LIST is passed as both request codes so
        // handleMsg can match it in arg1.
        map.put("type", 1);
        UserApi.postMethod(handler, mContext, HandlerCode.GET_GOOD_LIST, HandlerCode.GET_GOOD_LIST, map, "http://app.example/api/points_mall/index", (BaseActivity) mContext);
    }
}
