/*
 * Connects TaskActivity's view fields to the layout views with the matching IDs and sends clicks
 * on the three task-state labels to onViewClicked. The constructor looks up each required view
 * under a root view and casts it to the field's type. unbind later sets those fields to null and
 * removes the click listeners. The three view fields keep the clickable views so unbind can still
 * reach them after the activity's own fields are cleared.
 */
package com.veldelor.cloudmusic.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.CircleProgressView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View view7f080774;

  private View view7f080775;

  private View view7f080776;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'numTv1'", TextView.class);
    // Fetched as a plain View, then cast, because the uncast view is also needed to attach the
    // listener and keep it for unbind.
    view = Utils.findRequiredView(source, R.id.taskType_tv1, "field 'taskTypeTv1' and method 'onViewClicked'");
    target.taskTypeTv1 = Utils.castView(view, R.id.taskType_tv1, "field 'taskTypeTv1'", TextView.class);
    view7f080774 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_tv2, "field 'numTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskType_tv2, "field 'taskTypeTv2' and method 'onViewClicked'");
    target.taskTypeTv2 = Utils.castView(view, R.id.taskType_tv2, "field 'taskTypeTv2'", TextView.class);
    view7f080775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.numTv3 = Utils.findRequiredViewAsType(source, R.id.num_tv3, "field 'numTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskType_tv3, "field 'taskTypeTv3' and method 'onViewClicked'");
    target.taskTypeTv3 = Utils.castView(view, R.id.taskType_tv3, "field 'taskTypeTv3'", TextView.class);
    view7f080776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.numTv4 = Utils.findRequiredViewAsType(source, R.id.num_tv4, "field 'numTv4'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.numTv5 = Utils.findRequiredViewAsType(source, R.id.num_tv5, "field 'numTv5'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.totalNum_tv, "field 'totalNumTv'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.songNumTv = Utils.findRequiredViewAsType(source, R.id.songNum_tv, "field 'songNumTv'", TextView.class);
    target.signNumTv = Utils.findRequiredViewAsType(source, R.id.signNum_tv, "field 'signNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.numTv1 = null;
    target.taskTypeTv1 = null;
    target.numTv2 = null;
    target.taskTypeTv2 = null;
    target.numTv3 = null;
    target.taskTypeTv3 = null;
    target.numTv4 = null;
    target.recycler = null;
    target.numTv5 = null;
    target.countTv = null;
    target.totalNumTv = null;
    target.circleProgress = null;
    target.moneyTv = null;
    target.songNumTv = null;
    target.signNumTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view7f080774.setOnClickListener(null);
    view7f080774 = null;
    view7f080775.setOnClickListener(null);
    view7f080775 = null;
    view7f080776.setOnClickListener(null);
    view7f080776 = null;
  }
}
