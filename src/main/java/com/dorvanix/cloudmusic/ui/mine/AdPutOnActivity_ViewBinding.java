/*
 * Connects AdPutOnActivity to its layout: each view id is looked up in a root view, cast and
 * stored in the matching activity field. Nine of the views get a click listener that forwards to
 * the activity's single onViewClicked handler. The binding keeps those nine views so that unbind()
 * can later null every field and remove every listener. unbind() must run at most once, and the
 * activity fields are usable only between construction and unbind().
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

/**
 * Implementing Unbinder lets the owner release all bindings through one unbind() call.
 */
public class AdPutOnActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind(), which sets it to null and uses that as its
   * already-unbound flag.
   */
  private AdPutOnActivity target;

  /**
   * Each clickable view is kept so that unbind() can clear the listener it was given, even after
   * the activity field has been nulled.
   */
  private View typeLlClick;
  private View iconIvClick;
  private View payTypeLlClick;
  private View countLlClick;
  private View dayLlClick;
  private View sureTvClick;
  private View loginRuleBtnClick;
  private View llRuleClick;
  private View singerLlClick;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  public AdPutOnActivity_ViewBinding(AdPutOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent or has the wrong type,
   * so a layout without one of these views fails here instead of later with a null field.
   */
  public AdPutOnActivity_ViewBinding(final AdPutOnActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // Clickable views follow a fixed sequence: find, cast into the field, remember for unbind,
    // then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    typeLlClick = view;
    // The debouncing listener drops a quick repeat click, so a double tap does not reach
    // onViewClicked twice, for example to open a popup or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener. The activity only reads and writes its text.
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payType_tv, "field 'payTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payType_ll, "field 'payTypeLl' and method 'onViewClicked'");
    target.payTypeLl = Utils.castView(view, R.id.payType_ll, "field 'payTypeLl'", LinearLayout.class);
    payTypeLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_ll, "field 'countLl' and method 'onViewClicked'");
    target.countLl = Utils.castView(view, R.id.count_ll, "field 'countLl'", LinearLayout.class);
    countLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_ll, "field 'dayLl' and method 'onViewClicked'");
    target.dayLl = Utils.castView(view, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
    dayLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the llRule click toggles its selected state.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener. The activity only changes its visibility.
    target.singerWai = Utils.findRequiredViewAsType(source, R.id.singer_wai, "field 'singerWai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdPutOnActivity target = this.target;
    // A second call throws instead of dereferencing the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.topTitle = null;
    target.typeTv = null;
    target.typeLl = null;
    target.nameEd = null;
    target.iconIv = null;
    target.payTypeTv = null;
    target.payTypeLl = null;
    target.countTv = null;
    target.countLl = null;
    target.dayTv = null;
    target.dayLl = null;
    target.sureTv = null;
    target.ivSelect = null;
    target.loginRuleBtn = null;
    target.llRule = null;
    target.singerLl = null;
    target.singerWai = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    typeLlClick.setOnClickListener(null);
    typeLlClick = null;
    iconIvClick.setOnClickListener(null);
    iconIvClick = null;
    payTypeLlClick.setOnClickListener(null);
    payTypeLlClick = null;
    countLlClick.setOnClickListener(null);
    countLlClick = null;
    dayLlClick.setOnClickListener(null);
    dayLlClick = null;
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
    loginRuleBtnClick.setOnClickListener(null);
    loginRuleBtnClick = null;
    llRuleClick.setOnClickListener(null);
    llRuleClick = null;
    singerLlClick.setOnClickListener(null);
    singerLlClick = null;
  }
}
