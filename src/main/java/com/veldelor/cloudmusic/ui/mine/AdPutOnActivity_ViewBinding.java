/*
 * Ties AdPutOnActivity's view fields to the views in its layout and routes nine clickable views to
 * its onViewClicked. The constructor finds each view by id under a source view, casts it to the
 * field's type, and for clickable ones stores the view and attaches a debouncing listener. unbind
 * reverses this by nulling every field and detaching each stored listener, and it may run only
 * once per binding.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AdPutOnActivity_ViewBinding implements Unbinder {
  private AdPutOnActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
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

  public AdPutOnActivity_ViewBinding(AdPutOnActivity target) {
    // Uses the window's decor view as the source, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public AdPutOnActivity_ViewBinding(final AdPutOnActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws IllegalStateException,
    // and the quoted text names the field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    typeLlClick = view;
    // The DebouncingOnClickListener ignores rapid repeat clicks, so a double tap doesn't fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payType_tv, "field 'payTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payType_ll, "field 'payTypeLl' and method 'onViewClicked'");
    target.payTypeLl = Utils.castView(view, R.id.payType_ll, "field 'payTypeLl'", LinearLayout.class);
    payTypeLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_ll, "field 'countLl' and method 'onViewClicked'");
    target.countLl = Utils.castView(view, R.id.count_ll, "field 'countLl'", LinearLayout.class);
    countLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day_ll, "field 'dayLl' and method 'onViewClicked'");
    target.dayLl = Utils.castView(view, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
    dayLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sure_tv is both a field and a click source; its text shows the fetched price.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    singerLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity shows or hides this container when the ad type changes.
    target.singerWai = Utils.findRequiredViewAsType(source, R.id.singer_wai, "field 'singerWai'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdPutOnActivity target = this.target;
    // A cleared binding can't be reused, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the guard above.
    this.target = null;

    // Dropping these references lets the views be released while the activity object still exists.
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

    // Listeners are detached before the stored views are dropped, so the views no longer call back
    // into the activity.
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
