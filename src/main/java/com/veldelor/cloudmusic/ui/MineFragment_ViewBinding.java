/*
 * Connects MineFragment to its layout. The constructor finds each view by id under the given root,
 * assigns it to the fragment's fields, and hooks thirteen views to the fragment's single
 * onViewClicked(View). The clickable views are also kept in this object so that unbind() can
 * detach their listeners after nulling the fragment's fields. A second unbind() call throws.
 */
package com.veldelor.cloudmusic.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.cloudmusic.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); null means the bindings are gone.
   */
  private MineFragment target;

  /**
   * One viewNNN field per clickable view, thirteen in all. They exist only so unbind() can call
   * setOnClickListener(null) on each view.
   */
  private View view2131231464;

  private View view2131231240;

  private View view2131231204;

  private View view2131231215;

  private View view2131231310;

  private View view2131231456;

  private View view2131231476;

  private View view2131231104;

  private View view2131230826;

  private View view2131231443;

  private View view2131231330;

  private View view2131230823;

  private View view2131230824;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class aborts construction with
   * an exception whose text is the description string. The listeners close over the final target
   * parameter, so clearing this.target later does not detach them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // viewTop uses findRequiredView without a type check, because the field takes any View; it
    // gets no listener.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    // A field that also takes a click is found once and cast with castView, so the field and the
    // listener share the same View object.
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.more_iv, "field 'moreIv'", ImageView.class);
    view2131231464 = view;
    // The same pattern repeats for all thirteen clickable views: each debounced listener forwards
    // to onViewClicked, so the fragment distinguishes them by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", RelativeLayout.class);
    target.singerIconIv = Utils.findRequiredViewAsType(source, R.id.singerIcon_iv, "field 'singerIconIv'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    // The id isVip_iv is cast to ImageView and stored in isVipTv. castView checks the runtime
    // class, so the layout must declare an ImageView (or a subclass) under this id.
    view = Utils.findRequiredView(source, R.id.isVip_iv, "field 'isVipTv' and method 'onViewClicked'");
    target.isVipTv = Utils.castView(view, R.id.isVip_iv, "field 'isVipTv'", ImageView.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.upload_iv, "field 'uploadIv'", ImageView.class);
    target.listenIv = Utils.findRequiredViewAsType(source, R.id.listen_iv, "field 'listenIv'", ImageView.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.beListenIv = Utils.findRequiredViewAsType(source, R.id.be_listen_iv, "field 'beListenIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_tv, "field 'lvTv' and method 'onViewClicked'");
    target.lvTv = Utils.castView(view, R.id.lv_tv, "field 'lvTv'", TextView.class);
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_tv, "field 'fansTv' and method 'onViewClicked'");
    target.fansTv = Utils.castView(view, R.id.fans_tv, "field 'fansTv'", TextView.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    // A whole LinearLayout is the click target here, so taps anywhere inside it that are not
    // consumed by a child reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.singer_ll, "field 'singerLl' and method 'onViewClicked'");
    target.singerLl = Utils.castView(view, R.id.singer_ll, "field 'singerLl'", LinearLayout.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three recycler views, the refresh layout and fansLl are field-only; unbind() nulls them
    // but has no listener to remove.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.addRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_mine_add, "field 'addRecycler'", RecyclerView.class);
    target.collectionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_mine_collection, "field 'collectionRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fansLl = Utils.findRequiredViewAsType(source, R.id.fans_ll, "field 'fansLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.huiyuan_tv, "field 'huiyuanTv' and method 'onViewClicked'");
    target.huiyuanTv = Utils.castView(view, R.id.huiyuan_tv, "field 'huiyuanTv'", TextView.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // moreAddIv is stored in view2131231456, and the next view goes into view2131230826. The field
    // names do not follow binding order, but unbind() pairs each field with the same view it was
    // given here.
    view = Utils.findRequiredView(source, R.id.more_add_iv, "field 'moreAddIv' and method 'onViewClicked'");
    target.moreAddIv = Utils.castView(view, R.id.more_add_iv, "field 'moreAddIv'", ImageView.class);
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_collection_iv, "field 'moreCollectionIv' and method 'onViewClicked'");
    target.moreCollectionIv = Utils.castView(view, R.id.more_collection_iv, "field 'moreCollectionIv'", ImageView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // signTv is a plain field, while the signLl bound next also receives clicks.
    target.signTv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'signTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    // The id open_vip fills openVipTv, which also receives clicks.
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVipTv' and method 'onViewClicked'");
    target.openVipTv = Utils.castView(view, R.id.open_vip, "field 'openVipTv'", TextView.class);
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // more_add_iv2 and more_collection_iv2 are click-only: the fragment has no field for them, so
    // the handler sees them only as p0, and unbind() reaches them through view2131230823 and
    // view2131230824.
    view = Utils.findRequiredView(source, R.id.more_add_iv2, "method 'onViewClicked'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_collection_iv2, "method 'onViewClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Single-use teardown; it must run at most once per binding, or it throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Catches a repeated call, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any call that overlaps a clear in progress also
    // fails the check above.
    this.target = null;

    // Fields are nulled in the same order they were bound, so the fragment no longer references
    // views from the hierarchy being torn down. Any later read returns null.
    target.viewTop = null;
    target.moreIv = null;
    target.topTitle = null;
    target.singerIconIv = null;
    target.vipIv = null;
    target.isVipTv = null;
    target.uploadIv = null;
    target.listenIv = null;
    target.giftIv = null;
    target.beListenIv = null;
    target.nameTv = null;
    target.lvTv = null;
    target.fansTv = null;
    target.idTv = null;
    target.singerLl = null;
    target.moneyTv = null;
    target.withdraw = null;
    target.recycler = null;
    target.addRecycler = null;
    target.collectionRecycler = null;
    target.refreshLayout = null;
    target.fansLl = null;
    target.huiyuanTv = null;
    target.moreAddIv = null;
    target.moreCollectionIv = null;
    target.signTv = null;
    target.signLl = null;
    target.addTv = null;
    target.collectTv = null;
    target.openVipTv = null;

    // Removing each listener drops the view's reference to the fragment captured in the listener.
    // Clearing the field then releases this object's own reference to the view.
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
