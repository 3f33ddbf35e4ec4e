/*
 * Loads one points-mall item by the intent's "id" and shows its banner images, name, price and
 * spec rows. The fetch starts in onInitView; handleMsg parses the reply, keeps the item in
 * goodsBean1 and fills the views through setView. A quantity stepper keeps count between 1 and the
 * item's limit. The confirm button requires a login and a selection for every spec row. It then
 * opens GoodPayActivity with the "data", "guige" and "count" keys that screen reads.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.base.widget.banner.GlideImageLoaderBanner;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.GoodsBean1;
import com.veldelor.cloudmusic.model.GoodsDetailBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.adapter.GuigeAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity {
    MyTitleView topTitle;
    Banner banner;
    TextView titleTv;
    TextView moneyTv;
    ImageView goodStandLessenBtn;
    TextView goodStandNum;
    ImageView goodStandAddBtn;
    TextView sureTv;
    RecyclerView guigeRecycle;

    private GuigeAdapter adapter;

    /**
     * Spec rows copied from the loaded item and shared with GuigeAdapter; its size is what the
     * confirm check compares selections against.
     */
    private List<String[]> list = new ArrayList<>();

    private int id;

    /**
     * Starts at 1 and changes only through the stepper buttons in onViewClicked.
     */
    int count = 1;
    private List<String> adList = new ArrayList<>();
    private List<String> colors = new ArrayList<>(); //颜色数据

    /**
     * Null until the detail reply arrives with shop_info, so the add button and the limit check do
     * nothing before that.
     */
    private GoodsBean1 goodsBean1;

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra sends id 0 to the server.
        id = getIntent().getIntExtra("id", 0);

        topTitle.setTitle("商品详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        getData();
    }

    /**
     * Appends the item's images and specs to the shared lists, starts the banner, then builds the
     * spec adapter, which is created even when there are no specs.
     */
    private void setView(GoodsBean1 goodsBean1) {
        if (!StringUtil.isNullOrEmpty(goodsBean1.getImages())) {
            adList.addAll(StringUtil.getListSplit(goodsBean1.getImages(), "\\|"));
        }
        setLunBoData();

        titleTv.setText(StringUtil.isNullOrEmpty(goodsBean1.getName()) ? "" : goodsBean1.getName());
        // An empty price leaves the price text blank rather than passing it to the formatter.
        moneyTv.setText(StringUtil.isNullOrEmpty(goodsBean1.getPrice()) ? "" : NumberUtil.moneyNoZero(goodsBean1.getPrice()));

        if (goodsBean1.getSpecs() != null && goodsBean1.getSpecs().size() > 0) {
            list.addAll(goodsBean1.getSpecs());
        }
        adapter = new GuigeAdapter(mContext, list);
        guigeRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        guigeRecycle.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_stand_lessen_btn:
                // The lower bound is 1. Example: count 1, press minus, count becomes 0, a message
                // shows and count is reset to 1.
                count = count - 1;
                if (count <= 0) {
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
                // The upper bound is the item's limit. Example: limit 3 and count 3, press plus,
                // count becomes 4, a message shows and count is set back to 3.
                count = count + 1;
                if (count > goodsBean1.getLimit_count()) {
                    showMessage("换购数量不能超过" + goodsBean1.getLimit_count());
                    count = goodsBean1.getLimit_count();
                    goodStandNum.setText(count + "");
                    return;
                }
                goodStandNum.setText(count + "");
                break;
            case R.id.sure_tv:
                // Users who are not logged in go to the login screen, and the quantity and specs
                // they picked are kept.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Passes only when the adapter's selection list has one entry per spec row. With
                // no specs both sizes are 0, so it passes.
                if (list.size() != adapter.getSELlist().size()) {
                    showMessage("请选择商品规格");
                    return;
                }
                // Selections are joined with '|' and reach GoodPayActivity as "guige", which it
                // shows and submits as "specs".
                String guigeStr = StringUtil.listToString(adapter.getSELlist(), '|');
                Map<String, Object> param = new HashMap<>();
                param.put("data", goodsBean1);
                param.put("guige", guigeStr);
                param.put("count", count);
                UiManager.switcher(mContext, param, GoodPayActivity.class);
                break;
        }
    }

    /**
     * 设置轮播图的数据
     */
    private void setLunBoData() {
        // The banner is configured and started only when there is at least one image. start must
        // come after all the setters.
        if (adList != null && adList.size() > 0) {
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            //设置图片集合
            banner.setImages(adList);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                int status = msg.arg1;
                // The progress indicator is hidden for every success reply, whatever its status.
                hideProgress();
                NewsResponse result = (NewsResponse) msg.obj;

                switch (status) {
                    case HandlerCode.GET_GOODDETAIL:
                        // The reply's data map is converted to GoodsDetailBean. If shop_info is
                        // null, nothing is shown and goodsBean1 stays null.
                        GoodsDetailBean bean = GsonUtil.map2Bean(
                                (Map) result.getDataObject(),
                                GoodsDetailBean.class);
                        if (bean.getShop_info() != null) {
                            goodsBean1 = bean.getShop_info();
                            setView(bean.getShop_info());
                        }
                        break;
                }

                break;

            case HandlerCode.FAIL:
                hideProgress();
                break;
        }

    }

    /**
     * 获取商品详情
     */
    private void getData() {
        // handleMsg routes the reply by the GET_GOODDETAIL code passed below and hides the
        // progress indicator on success or failure.
        showProgress("");
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.GET_GOODDETAIL, HandlerCode.GET_GOODDETAIL,
                param,
                "http://api.example/api/points_mall/detail",
                (BaseActivity) mContext);
    }
}
