/*
 * Binds the views of AddMusicCircleActivity into its fields and routes clicks on the publish text,
 * the image button, the close icon and the city row to onViewClicked. The constructor looks each
 * view up under the given root. unbind later nulls those fields and detaches the four listeners,
 * so it can run only once per binding.
 */
package com.veldelor.cloudmusic.ui.music_circle;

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

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;

public class AddMusicCircleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as released.
   */
  private AddMusicCircleActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View pushTvView;

  private View imageView;

  private View closeIvView;

  private View cityLlView;

  @UiThread
  public AddMusicCircleActivity_ViewBinding(AddMusicCircleActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMusicCircleActivity_ViewBinding(final AddMusicCircleActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", RecyclerView.class);
    target.imageLay = Utils.findRequiredViewAsType(source, R.id.image_lay, "field 'imageLay'", RelativeLayout.class);
    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.push_tv, "field 'pushTv' and method 'onViewClicked'");
    target.pushTv = Utils.castView(view, R.id.push_tv, "field 'pushTv'", TextView.class);
    pushTvView = view;
    // Debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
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
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city row has no field, only the click handler, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.city_ll, "method 'onViewClicked'");
    cityLlView = view;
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
    // A second call to unbind throws, because the first call clears target.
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

    // Removing the listeners stops the views from calling into the released activity.
    pushTvView.setOnClickListener(null);
    pushTvView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    cityLlView.setOnClickListener(null);
    cityLlView = null;
  }
}
