/*
 * Connects TaskActivity's view fields to the views in a layout by id, and routes clicks on the
 * three task status views to onViewClicked; unbind reverses all of it. The activity's fields stay
 * null until a constructor has run, and unbind may run only once.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.CircleProgressView;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private TaskActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewTaskTypeTv1;

  private View viewTaskTypeTv2;

  private View viewTaskTypeTv3;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has the
    // wrong type, so a layout change shows up at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.numTv1 = Utils.findRequiredViewAsType(source, R.id.num_tv1, "field 'numTv1'", TextView.class);
    // The same view both fills a field and gets a listener, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.taskType_tv1, "field 'taskTypeTv1' and method 'onViewClicked'");
    target.taskTypeTv1 = Utils.castView(view, R.id.taskType_tv1, "field 'taskTypeTv1'", TextView.class);
    viewTaskTypeTv1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // view on to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv2 = Utils.findRequiredViewAsType(source, R.id.num_tv2, "field 'numTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskType_tv2, "field 'taskTypeTv2' and method 'onViewClicked'");
    target.taskTypeTv2 = Utils.castView(view, R.id.taskType_tv2, "field 'taskTypeTv2'", TextView.class);
    viewTaskTypeTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv3 = Utils.findRequiredViewAsType(source, R.id.num_tv3, "field 'numTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taskType_tv3, "field 'taskTypeTv3' and method 'onViewClicked'");
    target.taskTypeTv3 = Utils.castView(view, R.id.taskType_tv3, "field 'taskTypeTv3'", TextView.class);
    viewTaskTypeTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
  public void unbind() {
    TaskActivity target = this.target;
    // A second call throws rather than passing silently, because target is already null.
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

    // Listeners are removed so the views no longer hold the anonymous listeners that refer back to
    // the activity.
    viewTaskTypeTv1.setOnClickListener(null);
    viewTaskTypeTv1 = null;
    viewTaskTypeTv2.setOnClickListener(null);
    viewTaskTypeTv2 = null;
    viewTaskTypeTv3.setOnClickListener(null);
    viewTaskTypeTv3 = null;
  }
}
