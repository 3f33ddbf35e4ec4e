/*
 * Assigns OrderDetailActivity's ten view fields from its layout and nulls them again on unbind. No
 * click listeners are set, so unbinding only clears fields. The binder works once: after the first
 * unbind, target is null and a second call throws.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches under the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if its id is missing or the view has another class,
    // so a layout that drops any of these ids fails at once at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderIconIv = Utils.findRequiredViewAsType(source, R.id.orderIcon_iv, "field 'orderIconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.guigeTv = Utils.findRequiredViewAsType(source, R.id.guige_tv, "field 'guigeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.oederLl = Utils.findRequiredViewAsType(source, R.id.oeder_ll, "field 'oederLl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind throws here and does not reach
    // the field assignments.
    this.target = null;

    target.topTitle = null;
    target.orderIconIv = null;
    target.titleTv = null;
    target.guigeTv = null;
    target.moneyTv = null;
    target.oederLl = null;
    target.timeTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.numTv = null;
  }
}
