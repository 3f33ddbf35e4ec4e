/*
 * Binds the views of a goods-detail layout into fields of GoodDeatilActivity and connects twelve
 * of them to its onViewClicked method. The constructor looks up each id under a root view, checks
 * and casts its type, and stores it in the activity. For each clickable id it also keeps the raw
 * view here and attaches a debouncing listener that passes the clicked view on. unbind reverses
 * this: it clears the activity's 36 view fields, then detaches and drops each kept click view, and
 * it may run only once per instance.
 */
package com.veldelor.cloudmusic.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.veldelor.cloudmusic.R;
import com.youth.banner.Banner;

/**
 * Holds the activity only between construction and unbind. The twelve View fields below let unbind
 * reach the clickable views after the activity's own fields are nulled.
 */
public class GoodDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private GoodDeatilActivity target;

  /**
   * Kept separately from target.goodBackBtn so unbind can still remove the listener after that
   * field is cleared. The other eleven View fields follow the same pattern, one per clickable id.
   */
  private View backBtnView;

  private View collectRlView;

  private View shareRlView;

  private View wantBuyRlView;

  private View photoTvView;

  private View adIvView;

  private View recommendLlView;

  private View commendLlView;

  private View dynamicLlView;

  private View phoneLlView;

  private View sellTvView;

  private View payTvView;

  /**
   * Binds against the whole window by using the decor view as the search root, so every id must
   * exist somewhere in the window content.
   */
  @UiThread
  public GoodDeatilActivity_ViewBinding(GoodDeatilActivity target) {
    // The layout must already be under the decor view when this runs, or the required lookups in
    // the other constructor throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field in the order written. If an id is missing or has the wrong type,
   * ButterKnife's Utils throws IllegalStateException naming the field, and the fields assigned
   * before that point stay set.
   */
  @UiThread
  public GoodDeatilActivity_ViewBinding(final GoodDeatilActivity target, View source) {
    this.target = target;

    // Reused for each clickable id, which is fetched as a plain View first so that one instance
    // can be cast into the activity field, kept here and given a listener.
    View view;
    // Fetched as a plain View with no cast, so any view class at this id is accepted.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    // The description string is used only in the exception message when the id is absent; it names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.good_back_btn, "field 'goodBackBtn' and method 'onViewClicked'");
    // castView returns the same instance as view, cast to RelativeLayout, and throws
    // IllegalStateException if the view at that id is some other class.
    target.goodBackBtn = Utils.castView(view, R.id.good_back_btn, "field 'goodBackBtn'", RelativeLayout.class);
    backBtnView = view;
    // ButterKnife's debounce flag is shared by every DebouncingOnClickListener, so a second tap on
    // any of these twelve views is dropped until the main thread has handled the first. The
    // activity tells the sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and keeps no reference here.
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onViewClicked'");
    target.collectRl = Utils.castView(view, R.id.collect_rl, "field 'collectRl'", RelativeLayout.class);
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "field 'shareRl' and method 'onViewClicked'");
    target.shareRl = Utils.castView(view, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wantBuyIv = Utils.findRequiredViewAsType(source, R.id.want_buy_iv, "field 'wantBuyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.want_buy_rl, "field 'wantBuyRl' and method 'onViewClicked'");
    target.wantBuyRl = Utils.castView(view, R.id.want_buy_rl, "field 'wantBuyRl'", RelativeLayout.class);
    wantBuyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare the com.youth.banner Banner class at this id, or the type check
    // fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.dotRecycle = Utils.findRequiredViewAsType(source, R.id.dot_recycle, "field 'dotRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.photo_tv, "field 'photoTv' and method 'onViewClicked'");
    target.photoTv = Utils.castView(view, R.id.photo_tv, "field 'photoTv'", TextView.class);
    photoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noPericeLl and havePericeLl are both required lookups, so the layout must contain both
    // containers.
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.credentialIv = Utils.findRequiredViewAsType(source, R.id.credential_iv, "field 'credentialIv'", ImageView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.ArtNumTv = Utils.findRequiredViewAsType(source, R.id.Art_Num_tv, "field 'ArtNumTv'", TextView.class);
    target.materialTv = Utils.findRequiredViewAsType(source, R.id.material_tv, "field 'materialTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_recommend_ll, "field 'goodRecommendLl' and method 'onViewClicked'");
    target.goodRecommendLl = Utils.castView(view, R.id.good_recommend_ll, "field 'goodRecommendLl'", LinearLayout.class);
    recommendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodRecommendRecycle = Utils.findRequiredViewAsType(source, R.id.good_recommend_recycle, "field 'goodRecommendRecycle'", RecyclerView.class);
    target.buyRecycle = Utils.findRequiredViewAsType(source, R.id.buy_recycle, "field 'buyRecycle'", RecyclerView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.commentNum_tv, "field 'commentNumTv'", TextView.class);
    target.prisePercentTv = Utils.findRequiredViewAsType(source, R.id.prisePercent_tv, "field 'prisePercentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_commend_ll, "field 'goodCommendLl' and method 'onViewClicked'");
    target.goodCommendLl = Utils.castView(view, R.id.good_commend_ll, "field 'goodCommendLl'", LinearLayout.class);
    commendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicNumTv = Utils.findRequiredViewAsType(source, R.id.dynamicNum_tv, "field 'dynamicNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_ll, "field 'dynamicLl' and method 'onViewClicked'");
    target.dynamicLl = Utils.castView(view, R.id.dynamic_ll, "field 'dynamicLl'", LinearLayout.class);
    dynamicLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dynamicRecycle = Utils.findRequiredViewAsType(source, R.id.dynamic_recycle, "field 'dynamicRecycle'", RecyclerView.class);
    // The field type is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the
    // layout must use that class at good_web_view.
    target.goodWebView = Utils.findRequiredViewAsType(source, R.id.good_web_view, "field 'goodWebView'", WebView.class);
    target.recommendBotRecycle = Utils.findRequiredViewAsType(source, R.id.recommend_bot_recycle, "field 'recommendBotRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.good_phone_ll, "field 'goodPhoneLl' and method 'onViewClicked'");
    target.goodPhoneLl = Utils.castView(view, R.id.good_phone_ll, "field 'goodPhoneLl'", LinearLayout.class);
    phoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_sell_tv, "field 'goodSellTv' and method 'onViewClicked'");
    target.goodSellTv = Utils.castView(view, R.id.good_sell_tv, "field 'goodSellTv'", TextView.class);
    sellTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_pay_tv, "field 'goodPayTv' and method 'onViewClicked'");
    target.goodPayTv = Utils.castView(view, R.id.good_pay_tv, "field 'goodPayTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. botLl has no listener, so unbind clears it but it has no kept View field here.
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the local is still used to clear
    // the activity.
    GoodDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity is touched, so a repeat call fails at the check above.
    this.target = null;

    // Nulls all 36 view fields in the activity. Any later use of them there gets a
    // NullPointerException rather than a detached view.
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

    // Listeners are removed through the kept references because the matching activity fields are
    // already null. Each removed anonymous listener held the final target from the constructor, so
    // the views no longer keep the activity reachable.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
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
    recommendLlView.setOnClickListener(null);
    recommendLlView = null;
    commendLlView.setOnClickListener(null);
    commendLlView = null;
    dynamicLlView.setOnClickListener(null);
    dynamicLlView = null;
    phoneLlView.setOnClickListener(null);
    phoneLlView = null;
    sellTvView.setOnClickListener(null);
    sellTvView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
  }
}
