/*
 * Shows a shop screen with two ShopFragment tabs above an image banner that is filled from a
 * server reply. onInitView builds the tabs and then calls getData, which posts a request tagged
 * 2064. handleMsg later receives that reply as a message, turns its data map into a GoodsTopBean
 * and, if the reply carries banner entries, appends them to adList and starts the banner through
 * setLunBoData. The choujia_tv button checks the login state and opens either LoginActivity or
 * LuckyDrawActivity.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.adapter.PagerAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.GoodsTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.fragment.ShopFragment;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinShopActivity extends BaseActivity {
    @BindView(R.id.iv_no_lunbo)
    ImageView ivNoLunbo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.dot_recycle)
    RecyclerView dotRecycle;
    @BindView(R.id.lineLayout_dot)
    LinearLayout lineLayoutDot;
    @BindView(R.id.dot_rl)
    RelativeLayout dotRl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.choujia_tv)
    TextView choujiaTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private PagerAdapter mPageAdapter;
    /**
     * setTabView pairs these titles with mFragments by index: position 0 gets the first title and
     * the type-1 fragment, position 1 the second title and the type-2 fragment.
     */
    private List<String> mTitle = new ArrayList<>();//标题集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();//页卡视图集合
    /**
     * Image sources for the banner. Nothing here ever removes entries, only handleMsg's addAll, so
     * a second reply would add its entries after the first.
     */
    private List<String> adList = new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_coin_shop;
    }

    @Override
    protected void handleMsg(Message msg) {
        // The base handling runs first, then this method reacts to the two codes below; any other
        // what value gets only the base handling.
        super.handleMsg(msg);
        switch (msg.what) {
            // 4001 only hides the progress indicator and reads nothing else from the message.
            case 4001: {
                hideProgress();
            }
            break;
            case 4002: {
                hideProgress();
                // For 4002 the message object is cast to NewsResponse, and arg1 tells which
                // request it answers.
                NewsResponse r = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2064:
                            // 2064 is the code getData sends; its data object is cast to a map and
                            // converted into a GoodsTopBean.
                            GoodsTopBean goodsTopBean = GsonUtil.map2Bean((Map<String, Object>) r.getDataObject(), GoodsTopBean.class);
                            // A null or empty banner list leaves adList untouched and the banner
                            // unstarted.
                            if (goodsTopBean.getBanner_info() != null && goodsTopBean.getBanner_info().size() > 0) {
                                adList.addAll(goodsTopBean.getBanner_info());
                                setLunBoData();
                            }
                        break;
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        setTabView();
        // The tabs are set up before the request goes out, so the pager shows even if the banner
        // reply never arrives.
        getData();
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("实物");
        mTitle.add("虚拟");
        mFragments.add(ShopFragment.newInstance(1));
        mFragments.add(ShopFragment.newInstance(2));
        // The pager gets two pages, ShopFragment built with argument 1 and with argument 2.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void setLunBoData() {
        // Configures and starts the banner only when there is at least one image.
        if (null != adList && adList.size() > 0) {
            // Every setter runs before start(), which builds the banner pages from these settings.
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }

    }

    @OnClick({R.id.back_iv, R.id.choujia_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                hintKbTwo();
                finish();
                break;
            case R.id.choujia_tv:
                // If the user is not logged in, this opens LoginActivity and returns without
                // opening LuckyDrawActivity.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(mContext, LuckyDrawActivity.class);
                //积分兑换抽奖
                break;
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        // type 1 is the only parameter sent. The 2064 codes passed here are the value handleMsg
        // matches in msg.arg1 for this reply.
        map.put("type", 1);
        UserApi.postMethod(handler, mContext, 2064, 2064, map, "http://music.example/api/points_mall/index", (BaseActivity) mContext);
    }
}
