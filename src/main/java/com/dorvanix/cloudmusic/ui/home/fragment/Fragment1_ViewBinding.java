/*
 * Looks up Fragment1's views in the given root view and stores them in the fragment's fields. For
 * the five text headers it also installs click listeners, and each of them calls the fragment's
 * onViewClicked with the tapped view. Each clickable view is also kept in a field of its own so
 * unbind can later detach its listener. unbind reverses this work: it clears every field it set,
 * removes the five listeners, and may run only once per binding.
 */
package com.dorvanix.cloudmusic.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private Fragment1 target;

  /**
   * Held only so unbind can remove the listener put on the newMusic_tv view; the other four view
   * fields do the same for their own headers.
   */
  private View view7f08060c;

  private View view7f0800ef;

  private View view7f0805fe;

  private View view7f080017;

  private View view7f080659;

  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup, because the raw view is needed both to
    // cast into a field and to attach a listener.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.newMusic_tv, "field 'newMusicTv' and method 'onViewClicked'");
    target.newMusicTv = Utils.castView(view, R.id.newMusic_tv, "field 'newMusicTv'", TextView.class);
    view7f08060c = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards the view. All five
    // headers reach the same onViewClicked, so that method can only tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dance_tv, "field 'danceTv' and method 'onViewClicked'");
    target.danceTv = Utils.castView(view, R.id.dance_tv, "field 'danceTv'", TextView.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.music_recommend_tv, "field 'danceRecommendTv' and method 'onViewClicked'");
    target.danceRecommendTv = Utils.castView(view, R.id.music_recommend_tv, "field 'danceRecommendTv'", TextView.class);
    view7f0805fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.accompaniment_tv, "field 'accompanimentTv' and method 'onViewClicked'");
    target.accompanimentTv = Utils.castView(view, R.id.accompaniment_tv, "field 'accompanimentTv'", TextView.class);
    view7f080017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.people_tv, "field 'peopleTv' and method 'onViewClicked'");
    target.peopleTv = Utils.castView(view, R.id.people_tv, "field 'peopleTv'", TextView.class);
    view7f080659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler6, "field 'recycler5'", RecyclerView.class);
    // The refresh container is bound last, and no listener is attached to it here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // A second call throws instead of silently clearing again, since the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.newMusicTv = null;
    target.recycler1 = null;
    target.danceTv = null;
    target.recycler2 = null;
    target.danceRecommendTv = null;
    target.recycler3 = null;
    target.accompanimentTv = null;
    target.recycler4 = null;
    target.peopleTv = null;
    target.recycler5 = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // callbacks that capture the fragment.
    view7f08060c.setOnClickListener(null);
    view7f08060c = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0805fe.setOnClickListener(null);
    view7f0805fe = null;
    view7f080017.setOnClickListener(null);
    view7f080017 = null;
    view7f080659.setOnClickListener(null);
    view7f080659 = null;
  }
}
