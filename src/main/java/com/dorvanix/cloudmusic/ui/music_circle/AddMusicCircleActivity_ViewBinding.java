/*
 * Binds AddMusicCircleActivity's view fields by id within a source view. Clicks on push_tv, image,
 * close_iv and city_ll are routed to onViewClicked through debouncing listeners. unbind clears the
 * fields and listeners, and calling it a second time throws.
 */
package com.dorvanix.cloudmusic.ui.music_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;

public class AddMusicCircleActivity_ViewBinding implements Unbinder {
  private AddMusicCircleActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View pushTvClickView;
  private View imageClickView;
  private View closeIvClickView;
  private View cityLlClickView;

  @UiThread
  public AddMusicCircleActivity_ViewBinding(AddMusicCircleActivity target) {
    // Uses the activity window's decor view as the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMusicCircleActivity_ViewBinding(final AddMusicCircleActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or has a different type. The description string names the
    // field in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", RelativeLayout.class);
    // push_tv is both a field and a click source, so it is found untyped, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.push_tv, "field 'pushTv' and method 'onViewClicked'");
    target.pushTv = Utils.castView(view, R.id.push_tv, "field 'pushTv'", TextView.class);
    pushTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.mentionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mention_recycler_view, "field 'mentionRecyclerView'", RecyclerView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // city_ll has no field, only a listener, so just its view is kept.
    view = Utils.findRequiredView(source, R.id.city_ll, "method 'onViewClicked'");
    cityLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMusicCircleActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.contentEd = null;
    target.imageRecyclerView = null;
    target.imageLay = null;
    target.pushTv = null;
    target.image = null;
    target.numTv = null;
    target.mentionRecyclerView = null;
    target.cityTv = null;
    target.closeIv = null;

    // Removes the listeners so the views stop holding references to the activity.
    pushTvClickView.setOnClickListener(null);
    pushTvClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
    cityLlClickView.setOnClickListener(null);
    cityLlClickView = null;
  }
}
