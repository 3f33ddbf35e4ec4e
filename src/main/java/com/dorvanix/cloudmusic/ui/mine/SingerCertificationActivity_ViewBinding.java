/*
 * Connects the singer certification screen's views to fields of SingerCertificationActivity and
 * routes clicks on twelve of them to its onViewClicked method. The constructor finds every view
 * under a source root and stores each one in the activity. For each clickable view it also keeps a
 * private reference and installs a debouncing listener. unbind reverses this: it clears the
 * activity's view fields, then detaches each listener through the saved references. The binding is
 * single-use: after unbind it holds no target, and a second unbind throws.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class SingerCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SingerCertificationActivity target;

  /**
   * The binding keeps its own references to the clickable views, so unbind can still reach them to
   * remove listeners after the activity's fields have been nulled.
   */
  private View nanLlViewRef;
  private View nvLlViewRef;
  private View idImageIv1ViewRef;
  private View idImageIv2ViewRef;
  private View idImageIv3ViewRef;
  private View videoIvViewRef;
  private View sureBtnViewRef;
  private View loginRuleBtnViewRef;
  private View llRuleViewRef;
  private View iconIvViewRef;
  private View tijiaoTvViewRef;
  private View closeIvViewRef;

  public SingerCertificationActivity_ViewBinding(SingerCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SingerCertificationActivity_ViewBinding(final SingerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, with the quoted field description
    // in its message, if the id is absent under source or the view is not of the given class. A
    // layout that lacks any of these ids therefore fails at bind time rather than leaving a null
    // field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.nanIv = Utils.findRequiredViewAsType(source, R.id.nan_iv, "field 'nanIv'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also kept in nanLlViewRef for listener removal. The description names the method too, so an
    // error message shows both uses.
    view = Utils.findRequiredView(source, R.id.nan_ll, "field 'nanLl' and method 'onViewClicked'");
    target.nanLl = Utils.castView(view, R.id.nan_ll, "field 'nanLl'", LinearLayout.class);
    nanLlViewRef = view;
    // DebouncingOnClickListener drops a click that follows another before its re-enable post has
    // run on the main thread, so a quick double tap calls onViewClicked once. The listener
    // captures target, so the view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call the same onViewClicked with the clicked view, so that one
        // method has to tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.nvIv = Utils.findRequiredViewAsType(source, R.id.nv_iv, "field 'nvIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nv_ll, "field 'nvLl' and method 'onViewClicked'");
    target.nvLl = Utils.castView(view, R.id.nv_ll, "field 'nvLl'", LinearLayout.class);
    nvLlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.wxEd = Utils.findRequiredViewAsType(source, R.id.wx_ed, "field 'wxEd'", EditText.class);
    target.cardIdEd = Utils.findRequiredViewAsType(source, R.id.cardId_ed, "field 'cardIdEd'", EditText.class);
    target.addressEd = Utils.findRequiredViewAsType(source, R.id.address_ed, "field 'addressEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_image_iv1, "field 'idImageIv1' and method 'onViewClicked'");
    target.idImageIv1 = Utils.castView(view, R.id.id_image_iv1, "field 'idImageIv1'", ImageView.class);
    idImageIv1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_iv2, "field 'idImageIv2' and method 'onViewClicked'");
    target.idImageIv2 = Utils.castView(view, R.id.id_image_iv2, "field 'idImageIv2'", ImageView.class);
    idImageIv2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_image_iv3, "field 'idImageIv3' and method 'onViewClicked'");
    target.idImageIv3 = Utils.castView(view, R.id.id_image_iv3, "field 'idImageIv3'", ImageView.class);
    idImageIv3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    videoIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    sureBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivSelect gets no listener. Only the views whose description names onViewClicked are
    // clickable through this binding.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    llRuleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.desEd = Utils.findRequiredViewAsType(source, R.id.des_ed, "field 'desEd'", EditText.class);
    target.waitingTv = Utils.findRequiredViewAsType(source, R.id.waiting_tv, "field 'waitingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tijiao_tv, "field 'tijiaoTv' and method 'onViewClicked'");
    target.tijiaoTv = Utils.castView(view, R.id.tijiao_tv, "field 'tijiaoTv'", TextView.class);
    tijiaoTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refuseLl = Utils.findRequiredViewAsType(source, R.id.refuse_ll, "field 'refuseLl'", LinearLayout.class);
    target.noLl = Utils.findRequiredViewAsType(source, R.id.no_ll, "field 'noLl'", LinearLayout.class);
    target.yesLl = Utils.findRequiredViewAsType(source, R.id.yes_ll, "field 'yesLl'", ScrollView.class);
    // The field name and the id differ in word order here. Only the id drives the lookup; the
    // quoted string only feeds error messages.
    target.shenhezhongFl = Utils.findRequiredViewAsType(source, R.id.fl_shenhezhong, "field 'shenhezhongFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.iv_close, "field 'closeIv'", ImageView.class);
    closeIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call sees
    // null and throws instead of clearing again.
    SingerCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 view fields on the activity. Any code that reads them after unbind will see
    // null.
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

    // Listeners are removed through the saved references, because the target fields were just
    // nulled. Removing a listener drops its captured reference to the activity, and nulling the
    // reference drops this binding's hold on the view.
    nanLlViewRef.setOnClickListener(null);
    nanLlViewRef = null;
    nvLlViewRef.setOnClickListener(null);
    nvLlViewRef = null;
    idImageIv1ViewRef.setOnClickListener(null);
    idImageIv1ViewRef = null;
    idImageIv2ViewRef.setOnClickListener(null);
    idImageIv2ViewRef = null;
    idImageIv3ViewRef.setOnClickListener(null);
    idImageIv3ViewRef = null;
    videoIvViewRef.setOnClickListener(null);
    videoIvViewRef = null;
    sureBtnViewRef.setOnClickListener(null);
    sureBtnViewRef = null;
    loginRuleBtnViewRef.setOnClickListener(null);
    loginRuleBtnViewRef = null;
    llRuleViewRef.setOnClickListener(null);
    llRuleViewRef = null;
    iconIvViewRef.setOnClickListener(null);
    iconIvViewRef = null;
    tijiaoTvViewRef.setOnClickListener(null);
    tijiaoTvViewRef = null;
    closeIvViewRef.setOnClickListener(null);
    closeIvViewRef = null;
  }
}
