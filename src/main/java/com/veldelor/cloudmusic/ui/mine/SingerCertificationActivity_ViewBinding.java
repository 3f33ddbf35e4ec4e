/*
 * Binds the views of SingerCertificationActivity's layout to that activity's fields, wires their
 * clicks, and later undoes both. The two-argument constructor looks up each id under the given
 * root and assigns the typed view to the matching target field. For twelve of these views it also
 * attaches a debouncing listener that forwards to the single target.onViewClicked. unbind then
 * nulls all twenty-seven fields and detaches those twelve listeners. Construction must happen
 * before unbind, and unbind can run only once.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class SingerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SingerCertificationActivity target;

  /**
   * Each view-typed field like this one keeps one view that got a click listener, only so unbind
   * can remove that listener later. Views bound without a listener are not kept here.
   */
  private View view2131231321;

  private View view2131231235;

  private View view2131231346;

  private View view2131231347;

  private View view2131231348;

  private View view2131231576;

  private View view2131231104;

  private View view2131231213;

  private View view2131231122;

  private View view2131231063;

  private View view2131231095;

  private View view2131231043;

  /**
   * Uses the activity window's decor view as the search root. It must therefore run after the
   * content view is set; otherwise the required lookups below find nothing and throw.
   */
  public SingerCertificationActivity_ViewBinding(SingerCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in a fixed order. The first id missing from source, or found with the wrong
   * view type, throws IllegalStateException and leaves the target only partly bound. target is
   * final because every anonymous listener below captures it.
   */
  public SingerCertificationActivity_ViewBinding(final SingerCertificationActivity target,
      View source) {
    this.target = target;

    // A reused scratch reference: each clickable view is found once, then cast into its field and
    // also kept for unbind.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.nanIv = Utils.findRequiredViewAsType(source, R.id.nan_iv, "field 'nanIv'", ImageView.class);
    // A view that serves as both a field and a click target is found with findRequiredView and
    // then cast with castView. The string only describes the binding in the error message.
    view = Utils.findRequiredView(source, R.id.nan_ll, "field 'nanLl' and method 'onViewClicked'");
    target.nanLl = Utils.castView(view, R.id.nan_ll, "field 'nanLl'", LinearLayout.class);
    view2131231321 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread handles its next
    // posted message. That guard is shared by all such listeners, so two different buttons tapped
    // in the same instant produce only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve listeners call the same onViewClicked, so the activity has to branch on
        // clickedView's id to tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.nvIv = Utils.findRequiredViewAsType(source, R.id.nv_iv, "field 'nvIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nv_ll, "field 'nvLl' and method 'onViewClicked'");
    target.nvLl = Utils.castView(view, R.id.nv_ll, "field 'nvLl'", LinearLayout.class);
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.wxEd = Utils.findRequiredViewAsType(source, R.id.wx_ed, "field 'wxEd'", EditText.class);
    target.cardIdEd = Utils.findRequiredViewAsType(source, R.id.cardId_ed, "field 'cardIdEd'", EditText.class);
    target.addressEd = Utils.findRequiredViewAsType(source, R.id.address_ed, "field 'addressEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_image_iv1, "field 'idImageIv1' and method 'onViewClicked'");
    target.idImageIv1 = Utils.castView(view, R.id.id_image_iv1, "field 'idImageIv1'", ImageView.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_iv2, "field 'idImageIv2' and method 'onViewClicked'");
    target.idImageIv2 = Utils.castView(view, R.id.id_image_iv2, "field 'idImageIv2'", ImageView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_iv3, "field 'idImageIv3' and method 'onViewClicked'");
    target.idImageIv3 = Utils.castView(view, R.id.id_image_iv3, "field 'idImageIv3'", ImageView.class);
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    view2131231576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Example: a tap on sure_btn passes that view to doClick, so onViewClicked sees
    // clickedView.getId() equal to R.id.sure_btn.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // desEd and waitingTv are bound as plain fields with no listener, so taps on them never reach
    // onViewClicked through this class.
    target.desEd = Utils.findRequiredViewAsType(source, R.id.des_ed, "field 'desEd'", EditText.class);
    target.waitingTv = Utils.findRequiredViewAsType(source, R.id.waiting_tv, "field 'waitingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tijiao_tv, "field 'tijiaoTv' and method 'onViewClicked'");
    target.tijiaoTv = Utils.castView(view, R.id.tijiao_tv, "field 'tijiaoTv'", TextView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The declared classes here must match the layout exactly. yesLl is bound as a ScrollView and
    // shenhezhongFl as a FrameLayout, so changing either view's type in the layout makes this cast
    // throw.
    target.refuseLl = Utils.findRequiredViewAsType(source, R.id.refuse_ll, "field 'refuseLl'", LinearLayout.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'noLl'", LinearLayout.class);
    target.yesLl = Utils.findRequiredViewAsType(source, R.id.yes_ll, "field 'yesLl'", ScrollView.class);
    target.shenhezhongFl = Utils.findRequiredViewAsType(source, R.id.fl_shenhezhong, "field 'shenhezhongFl'", FrameLayout.class);
    // The lookup uses the id iv_close while the field is closeIv. Renaming the field does not
    // change which view is found; only the id does.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.iv_close, "field 'closeIv'", ImageView.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Copies target to a local and then clears the field before any other work, so a second call
   * throws instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    SingerCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer points at views of a layout that is
    // going away.
    target.topTitle = null;
    target.nameEd = null;
    target.nanIv = null;
    target.nanLl = null;
    target.nvIv = null;
    target.nvLl = null;
    target.phoneEd = null;
    target.wxEd = null;
    target.cardIdEd = null;
    target.addressEd = null;
    target.idImageIv1 = null;
    target.idImageIv2 = null;
    target.idImageIv3 = null;
    target.videoIv = null;
    target.sureBtn = null;
    target.ivSelect = null;
    target.loginRuleBtn = null;
    target.llRule = null;
    target.iconIv = null;
    target.desEd = null;
    target.waitingTv = null;
    target.tijiaoTv = null;
    target.refuseLl = null;
    target.noLl = null;
    target.yesLl = null;
    target.shenhezhongFl = null;
    target.closeIv = null;

    // Detaching each listener removes the link from the view back to the captured activity. The
    // stored view fields exist only for this step and are nulled right after it.
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
  }
}
