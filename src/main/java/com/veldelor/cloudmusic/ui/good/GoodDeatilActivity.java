/*
 * Builds a product detail screen from lists filled locally with fixed counts of blank entries.
 * onInitView runs setLunBoData, which sets up a banner of five image URLs and a horizontal row of
 * index dots. It then runs setRecycle, which fills four RecyclerViews. Page changes in the banner
 * move the selected dot. onViewClicked handles taps: back finishes the screen, and pay opens a
 * buyer dialog whose confirm opens GoodPayActivity. Three section views open GoodRecommendActivity
 * with jumpType 0, 1 or 2. ButterKnife.bind in onCreate assigns the view fields.
 */
package com.veldelor.cloudmusic.ui.good;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.GoodBannerIndexAdapter;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.model.LunBoBean;
import com.veldelor.cloudmusic.ui.good.adpter.GoodBuyAdapter;
import com.veldelor.cloudmusic.ui.good.adpter.GoodListAdapter;
import com.veldelor.cloudmusic.ui.good.adpter.GoodRecommendDynamicAdapter;
import com.veldelor.cloudmusic.ui.good.adpter.GoodRecommendListAdapter;
import com.veldelor.cloudmusic.ui.popwindow.GoodBuyPersonDialogFragment;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodDeatilActivity extends BaseActivity {
    View viewTopStatus;
    Banner banner;
    ImageView adIv;
    TextView commentNumTv;
    TextView prisePercentTv;
    TextView goodSellTv;
    RecyclerView dotRecycle;
    RecyclerView goodRecommendRecycle;
    LinearLayout goodRecommendLl;
    RecyclerView recommendBotRecycle;
    LinearLayout goodCommendLl;
    TextView dynamicNumTv;
    RecyclerView dynamicRecycle;
    LinearLayout dynamicLl;
    TextView photoTv;
    TextView ArtNumTv;
    RecyclerView buyRecycle;
    TextView goodName;
    WebView goodWebView;
    RelativeLayout goodBackBtn;
    RelativeLayout shareRl;
    TextView goodMoneyFront;
    TextView goodMoneyBehind;
    ImageView wantBuyIv;
    ImageView collectIv;
    RelativeLayout collectRl;
    RelativeLayout wantBuyRl;
    TextView goodPayTv;
    ImageView credentialIv;
    TextView sellTypeTv;
    TextView brandTv;
    TextView materialTv;
    LinearLayout goodPhoneLl;
    LinearLayout havePericeLl;
    LinearLayout noPericeLl;
    LinearLayout botLl;


    /**
     * Image URLs handed to the banner; their count also fixes how many index dots are built.
     */
    private List<String> adList = new ArrayList<>();

    private List<LunBoBean> lunboData = new ArrayList<>();

    /**
     * Holds the string forms of the banner indexes, "0" to "4" for five images. The dot adapter
     * selects one of them by value.
     */
    private List<String> mIndexList = new ArrayList<>();
    private GoodBannerIndexAdapter mGoodIndexAdapter;

    /**
     * These three lists and buyList back the four adapters created in setRecycle; only their sizes
     * are set here.
     */
    private List<GoodsBean> recommendList = new ArrayList<>();
    private List<GoodsBean> botRecommendList = new ArrayList<>();
    private List<GoodsBean> dynamicList = new ArrayList<>();

    private List<String> buyList = new ArrayList<>();


    private GoodRecommendListAdapter mRecommendAdapter;
    private GoodListAdapter mBotRecommendAdapter;
    private GoodRecommendDynamicAdapter recommendDynamicAdapter;
    private GoodBuyAdapter goodBuyAdapter;
    /**
     * Holds navigation extras for GoodRecommendActivity; a new map is made on each click.
     */
    Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_good_deatil;
    }

    /**
     * The banner setup runs before the lists are built. Both need the bound view fields.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        setLunBoData();
        setRecycle();
    }

    /**
     * Fills 6 horizontal recommendations, 2 items in a 2-column grid, and 6 dynamic items in a
     * 3-column grid (two rows of three). It also adds 3 buyer rows in a vertical list.
     */
    private void setRecycle() {
        for (int i = 0; i < 6; i++) {
            recommendList.add(new GoodsBean());
        }

        for (int i = 0; i < 2; i++) {
            botRecommendList.add(new GoodsBean());
        }

        for (int i = 0; i < 6; i++) {
            dynamicList.add(new GoodsBean());
        }

        for (int i = 0; i < 3; i++) {
            buyList.add("");
        }

        mRecommendAdapter = new GoodRecommendListAdapter(mContext, recommendList);
        // With HORIZONTAL and no reversed layout, the six recommendations scroll sideways from
        // left to right.
        goodRecommendRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        goodRecommendRecycle.setAdapter(mRecommendAdapter);

        mBotRecommendAdapter = new GoodListAdapter(mContext, botRecommendList);
        recommendBotRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendBotRecycle.setAdapter(mBotRecommendAdapter);

        recommendDynamicAdapter = new GoodRecommendDynamicAdapter(mContext, dynamicList, 0);
        dynamicRecycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        dynamicRecycle.setAdapter(recommendDynamicAdapter);
        goodBuyAdapter = new GoodBuyAdapter(mContext, buyList);
        buyRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        buyRecycle.setAdapter(goodBuyAdapter);


    }


    private void setLunBoData() {

        // Adds the same URL five times, so the banner has five pages.
        for (int i = 0; i < 5; i++) {
            adList.add("http://a2.att.hudong.com/53/51/16300000178518124461515846560_950.jpg");
        }
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner());
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            // The banner's own indicator is turned off because dotRecycle draws the page dots
            // instead.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            // With autoplay off, pages change only when the user swipes, and each change goes
            // through onPageSelected.
            banner.isAutoPlay(false);
            banner.start();
            // Builds one index string per image: 5 images give "0", "1", "2", "3", "4".
            for (int i = 0; i < adList.size(); i++) {
                mIndexList.add("" + i);
            }

            mGoodIndexAdapter = new GoodBannerIndexAdapter(mContext, mIndexList, 1);
            dotRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            dotRecycle.setAdapter(mGoodIndexAdapter);
            // Marks the first dot so that the row matches the banner's first page before any
            // swipe.
            mGoodIndexAdapter.doSelect(mIndexList.get(0));
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The selected page position is used to pick the dot string. Position 2, for
                    // example, selects "2".
                    mGoodIndexAdapter.doSelect(mIndexList.get(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; ids without a case are ignored.
        switch (view.getId()) {
            case R.id.good_back_btn:
                finish();
                break;
            case R.id.good_pay_tv:
                Bundle bundle = new Bundle();
                GoodBuyPersonDialogFragment goodBuyPersonDialogFragment = new GoodBuyPersonDialogFragment();
                // The dialog gets an empty Bundle as its arguments.
                goodBuyPersonDialogFragment.setArguments(bundle);
                // Shown through the support fragment manager under the tag "goodStand".
                goodBuyPersonDialogFragment.show(getSupportFragmentManager(), "goodStand");
                // The confirm listener is attached after show. When the dialog reports
                // confirmation, GoodPayActivity opens without extras.
                goodBuyPersonDialogFragment.setOnOperationConfirmListen(new GoodBuyPersonDialogFragment.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        UiManager.switcher(mContext,GoodPayActivity.class);
                    }
                });
                break;
            case R.id.good_recommend_ll:
                // Each case builds a fresh map, so a jumpType from an earlier tap never carries
                // over. Recommend sends 0, dynamic sends 1 and photo sends 2.
                map = new HashMap();
                map.put("jumpType", 0);
                UiManager.switcher(mContext, map, GoodRecommendActivity.class);
                break;
            case R.id.dynamic_ll:
                map = new HashMap();
                map.put("jumpType", 1);
                UiManager.switcher(mContext, map, GoodRecommendActivity.class);
                break;
            case R.id.photo_tv:
                map = new HashMap();
                map.put("jumpType", 2);
                UiManager.switcher(mContext, map, GoodRecommendActivity.class);
                break;
        }
    }
}
