/*
 * Shows one points-mall product and lets the user pick a quantity and one option per spec group
 * before going on to payment. onInitView reads the product id from the intent and calls getData,
 * which posts it with request code 2065. handleMsg maps a 4002 reply for that code into a
 * GoodsDetailBean and hands its shop_info to setView. setView fills the banner, title, price and
 * spec list, and creates the adapter that the confirm button later reads. The click handler keeps
 * count between 1 and the product's limit_count, and on confirm passes the product, the joined
 * spec choices and the count to GoodPayActivity.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.banner.GlideImageLoaderBanner;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.GoodsBean1;
import com.dorvanix.cloudmusic.model.GoodsDetailBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.adapter.GuigeAdapter;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.good_stand_lessen_btn)
    ImageView goodStandLessenBtn;
    @BindView(R.id.good_stand_num)
    TextView goodStandNum;
    @BindView(R.id.good_stand_add_btn)
    ImageView goodStandAddBtn;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.guige_recycle)
    RecyclerView guigeRecycle;

    /**
     * Created only in setView, so it stays null until a detail reply has arrived; the confirm
     * branch returns early while it is null.
     */
    private GuigeAdapter adapter;

    /**
     * Product id from the intent extra "id", 0 when the extra is absent; it is the only parameter
     * getData sends.
     */
    private int id;
    /**
     * Product from the last detail reply; null before that, which makes the add button do nothing.
     */
    private GoodsBean1 goodsBean1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A 4001 message only closes the progress dialog opened by getData; nothing else on
            // screen changes.
            case 4001:
                hideProgress();
                break;
            case 4002:
                hideProgress();
                NewsResponse res = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2065:
                        // The data object is taken as a Map and mapped into GoodsDetailBean; the
                        // view is built only when shop_info is present, so a reply without it
                        // leaves the page empty and goodsBean1 null.
                        GoodsDetailBean goodsDetailBean = GsonUtil.map2Bean((Map) res.getDataObject(), GoodsDetailBean.class);
                        if (goodsDetailBean.getShop_info() != null) {
                            goodsBean1 = goodsDetailBean.getShop_info();
                            setView(goodsDetailBean.getShop_info());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * One String array per spec group, filled from shop_info specs; its size is the number of
     * choices the confirm button requires.
     */
    private List<String[]> list = new ArrayList<>();

    private void setView(GoodsBean1 shop_info) {
        // The images field holds several image addresses in one string with a pipe between them,
        // given here as an escaped pipe; each piece becomes one banner page.
        if (!StringUtil.isNullOrEmpty(shop_info.getImages())) {
            adList.addAll(StringUtil.getListSplit(shop_info.getImages(), "\\|"));
        }
        setLunBoData();
        titleTv.setText(!StringUtil.isNullOrEmpty(shop_info.getName()) ? shop_info.getName() : "");
        // An empty price leaves the text blank; otherwise the price is shown through
        // NumberUtil.moneyNoZero.
        moneyTv.setText(!StringUtil.isNullOrEmpty(shop_info.getPrice()) ? NumberUtil.moneyNoZero(shop_info.getPrice()) : "");
        if (shop_info.getSpecs() != null && shop_info.getSpecs().size() > 0) {
            list.addAll(shop_info.getSpecs());
        }
        adapter = new GuigeAdapter(mContext, list);
        guigeRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        guigeRecycle.setAdapter(adapter);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        id = getIntent().getIntExtra("id", 0);
        topTitle.setTitle("商品详情");
        topTitle.setBgColor(3, GoodsDetailActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Loading starts once the title bar is set up; the rest of the page is filled only when
        // the reply reaches handleMsg.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // GoodsDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_goods_detail;
    }

    int count = 1;

    @OnClick({R.id.good_stand_lessen_btn, R.id.good_stand_add_btn, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_stand_lessen_btn:
                // Decrements first, then checks: from 1 the value drops to 0, the user sees a
                // message and count is put back to 1, so the quantity never stays below 1.
                if (--count <= 0) {
                    showMessage("数量不能为0");
                    count = 1;
                    goodStandNum.setText(count + "");
                    return;
                }
                goodStandNum.setText(count + "");
                break;
            case R.id.good_stand_add_btn:
                if (goodsBean1 == null) {
                    return;
                }
                // Increments first, then checks against limit_count: with a limit of 5 and count
                // at 5, the value becomes 6, a message shows the limit and count is set back to 5.
                if (++count > goodsBean1.getLimit_count()) {
                    showMessage("换购数量不能超过" + goodsBean1.getLimit_count());
                    count = goodsBean1.getLimit_count();
                    goodStandNum.setText(count + "");
                    return;
                }
                goodStandNum.setText(count + "");
                break;
            case R.id.sure_tv:
                // A user who is not logged in is sent to LoginActivity instead of payment.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // The adapter's selection list must be as long as the spec list, one choice per
                // group; with 2 groups and only 1 choice made, the user is asked to pick the spec.
                if (list.size() != adapter.getSELlist().size()) {
                    showMessage("请选择商品规格");
                    return;
                }
                // The choices are joined with '|' into one string, so choices "red" and "L" give
                // "red|L", which goes with the product and count to GoodPayActivity.
                String guige = StringUtil.listToString(adapter.getSELlist(), '|');
                Map<String, Object> map = new HashMap<>();
                map.put("data", goodsBean1);
                map.put("guige", guige);
                map.put("count", count);
                UiManager.switcher(mContext, map, GoodPayActivity.class);
                break;
        }
    }

    private List<String> adList = new ArrayList<>();
    private List<String> colors = new ArrayList<>();

    private void setLunBoData() {
        // The banner is configured and started only when there is at least one image; otherwise it
        // is left untouched.
        if (adList != null && adList.size() > 0) {
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            //设置图片集合
            banner.setImages(adList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置指示器样式与位置
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    private void getData() {
        // Opens a progress dialog that handleMsg closes for both 4001 and 4002 messages.
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The 2065 passed here is the code handleMsg matches in arg1 to route the reply to
        // setView.
        UserApi.postMethod(handler, mContext, 2065, 2065, map, "http://app.example/api/points_mall/detail", (BaseActivity) mContext);
    }
}
