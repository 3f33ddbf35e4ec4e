/*
 * Connects a GoodDeatilActivity to the views of its layout. The constructor looks up each required
 * id under a root view, checks its type and stores it on the activity. Twelve clickable views also
 * get a debouncing click listener that forwards to the activity's one onViewClicked(View) method.
 * Those twelve views are kept in private fields here so that unbind() can later detach their
 * listeners. unbind() clears every bound field and stored view, and calling it a second time
 * throws.
 */
package com.dorvanix.cloudmusic.ui.good;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodDeatilActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how unbind() detects a
   * repeated call.
   */
  private GoodDeatilActivity target;

  /**
   * Holds only the views that received a click listener, so unbind() can remove those listeners,
   * because each listener captures the activity. Views bound only as fields, such as collectIv or
   * banner, need no entry here.
   */
  private View goodBackBtnView;
  private View collectRlView;
  private View shareRlView;
  private View wantBuyRlView;
  private View photoTvView;
  private View adIvView;
  private View goodRecommendLlView;
  private View goodCommendLlView;
  private View dynamicLlView;
  private View goodPhoneLlView;
  private View goodSellTvView;
  private View goodPayTvView;

  /**
   * The search root is the window's decor view, so the activity's content view must already be set
   * when this runs; otherwise every required lookup fails.
   */
  public GoodDeatilActivity_ViewBinding(GoodDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views in declaration order. If an id is missing from the layout, findRequiredView
   * throws IllegalStateException naming the field. Any fields bound earlier in this constructor
   * then stay set on the activity. The quoted description strings are used only in those error
   * messages.
   */
  public GoodDeatilActivity_ViewBinding(final GoodDeatilActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    // A view that is both a field and a click target is found once as a plain View. castView then
    // checks it against RelativeLayout, so a layout that uses another widget class for this id
    // fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.good_back_btn, "field 'goodBackBtn' and method 'onViewClicked'");
    target.goodBackBtn = Utils.castView(view, R.id.good_back_btn, "field 'goodBackBtn'", RelativeLayout.class);
    goodBackBtnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable it posts after a click. A fast double tap on the back button therefore
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the twelve
        // targets apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for views that need
    // no listener.
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onViewClicked'");
    target.collectRl = Utils.castView(view, R.id.collect_rl, "field 'collectRl'", RelativeLayout.class);
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wantBuyIv = Utils.findRequiredViewAsType(source, R.id.want_buy_iv, "field 'wantBuyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.want_buy_rl, "field 'wantBuyRl' and method 'onViewClicked'");
    target.wantBuyRl = Utils.castView(view, R.id.want_buy_rl, "field 'wantBuyRl'", RelativeLayout.class);
    wantBuyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout element for banner must be the com.youth.banner Banner class, or the type check
    // throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dotRecycle = Utils.findRequiredViewAsType(source, R.id.dot_recycle, "field 'dotRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.photo_tv, "field 'photoTv' and method 'onViewClicked'");
    target.photoTv = Utils.castView(view, R.id.photo_tv, "field 'photoTv'", TextView.class);
    photoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noPericeLl = Utils.findRequiredViewAsType(source, R.id.noPerice_ll, "field 'noPericeLl'", LinearLayout.class);
    target.sellTypeTv = Utils.findRequiredViewAsType(source, R.id.sellType_tv, "field 'sellTypeTv'", TextView.class);
    target.goodMoneyFront = Utils.findRequiredViewAsType(source, R.id.good_money_front, "field 'goodMoneyFront'", TextView.class);
    target.goodMoneyBehind = Utils.findRequiredViewAsType(source, R.id.good_money_behind, "field 'goodMoneyBehind'", TextView.class);
    target.havePericeLl = Utils.findRequiredViewAsType(source, R.id.havePerice_ll, "field 'havePericeLl'", LinearLayout.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_iv, "field 'adIv' and method 'onViewClicked'");
    target.adIv = Utils.castView(view, R.id.ad_iv, "field 'adIv'", ImageView.class);
    adIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.credentialIv = Utils.findRequiredViewAsType(source, R.id.credential_iv, "field 'credentialIv'", ImageView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.ArtNumTv = Utils.findRequiredViewAsType(source, R.id.Art_Num_tv, "field 'ArtNumTv'", TextView.class);
    target.materialTv = Utils.findRequiredViewAsType(source, R.id.material_tv, "field 'materialTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_recommend_ll, "field 'goodRecommendLl' and method 'onViewClicked'");
    target.goodRecommendLl = Utils.castView(view, R.id.good_recommend_ll, "field 'goodRecommendLl'", LinearLayout.class);
    goodRecommendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.good_recommend_recycle, "field 'goodRecommendRecycle'", RecyclerView.class);
    target.buyRecycle = Utils.findRequiredViewAsType(source, R.id.buy_recycle, "field 'buyRecycle'", RecyclerView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNum_tv, "field 'commentNumTv'", TextView.class);
    target.prisePercentTv = Utils.findRequiredViewAsType(source, R.id.prisePercent_tv, "field 'prisePercentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_commend_ll, "field 'goodCommendLl' and method 'onViewClicked'");
    target.goodCommendLl = Utils.castView(view, R.id.good_commend_ll, "field 'goodCommendLl'", LinearLayout.class);
    goodCommendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dynamicNumTv = Utils.findRequiredViewAsType(source, R.id.dynamicNum_tv, "field 'dynamicNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_ll, "field 'dynamicLl' and method 'onViewClicked'");
    target.dynamicLl = Utils.castView(view, R.id.dynamic_ll, "field 'dynamicLl'", LinearLayout.class);
    dynamicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    // goodWebView is the WebView from com.tencent.smtt.sdk, not android.webkit.WebView. The layout
    // element for good_web_view must be that class for the type check to pass.
    target.goodWebView = Utils.findRequiredViewAsType(source, R.id.good_web_view, "field 'goodWebView'", WebView.class);
    target.recommendBotRecycle = Utils.findRequiredViewAsType(source, R.id.recommend_bot_recycle, "field 'recommendBotRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.good_phone_ll, "field 'goodPhoneLl' and method 'onViewClicked'");
    target.goodPhoneLl = Utils.castView(view, R.id.good_phone_ll, "field 'goodPhoneLl'", LinearLayout.class);
    goodPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_sell_tv, "field 'goodSellTv' and method 'onViewClicked'");
    target.goodSellTv = Utils.castView(view, R.id.good_sell_tv, "field 'goodSellTv'", TextView.class);
    goodSellTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_pay_tv, "field 'goodPayTv' and method 'onViewClicked'");
    target.goodPayTv = Utils.castView(view, R.id.good_pay_tv, "field 'goodPayTv'", TextView.class);
    goodPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing. A second call then reports
    // "Bindings already cleared." instead of failing partway through.
    GoodDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the view hierarchy be freed even if the activity object lives
    // on. Activity code that touches these fields after unbind() will get a NullPointerException.
    target.viewTopStatus = null;
    target.goodBackBtn = null;
    target.collectIv = null;
    target.collectRl = null;
    target.shareRl = null;
    target.wantBuyIv = null;
    target.wantBuyRl = null;
    target.banner = null;
    target.dotRecycle = null;
    target.photoTv = null;
    target.noPericeLl = null;
    target.sellTypeTv = null;
    target.goodMoneyFront = null;
    target.goodMoneyBehind = null;
    target.havePericeLl = null;
    target.goodName = null;
    target.adIv = null;
    target.credentialIv = null;
    target.brandTv = null;
    target.ArtNumTv = null;
    target.materialTv = null;
    target.goodRecommendLl = null;
    target.goodRecommendRecycle = null;
    target.buyRecycle = null;
    target.commentNumTv = null;
    target.prisePercentTv = null;
    target.goodCommendLl = null;
    target.dynamicNumTv = null;
    target.dynamicLl = null;
    target.dynamicRecycle = null;
    target.goodWebView = null;
    target.recommendBotRecycle = null;
    target.goodPhoneLl = null;
    target.goodSellTv = null;
    target.goodPayTv = null;
    target.botLl = null;

    // Each listener is removed before its stored reference is dropped. Otherwise the anonymous
    // listener would keep pointing back at the activity, and a later click would still reach
    // onViewClicked.
    goodBackBtnView.setOnClickListener(null);
    goodBackBtnView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    wantBuyRlView.setOnClickListener(null);
    wantBuyRlView = null;
    photoTvView.setOnClickListener(null);
    photoTvView = null;
    adIvView.setOnClickListener(null);
    adIvView = null;
    goodRecommendLlView.setOnClickListener(null);
    goodRecommendLlView = null;
    goodCommendLlView.setOnClickListener(null);
    goodCommendLlView = null;
    dynamicLlView.setOnClickListener(null);
    dynamicLlView = null;
    goodPhoneLlView.setOnClickListener(null);
    goodPhoneLlView = null;
    goodSellTvView.setOnClickListener(null);
    goodSellTvView = null;
    goodPayTvView.setOnClickListener(null);
    goodPayTvView = null;
  }
}
