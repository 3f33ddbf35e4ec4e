/*
 * Binds DownPop to its layout: it stores the song_tv and pay_tv views in the popup's fields and
 * routes clicks on pay_tv and cancel_iv to DownPop.onClick through debouncing listeners. It keeps
 * both clicked views so that unbind can detach their listeners.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;

public class DownPop_ViewBinding implements Unbinder {
  private DownPop target;

  private View payTvView;

  private View cancelIvView;

  public DownPop_ViewBinding(DownPop target) {
    // With one argument the popup itself is the root searched for the views.
    this(target, target);
  }

  public DownPop_ViewBinding(final DownPop target, View source) {
    this.target = target;

    View view;
    target.songTv = Utils.findRequiredViewAsType(source, R.id.song_tv, "field 'songTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap on pay does not
    // send two quality requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onClick'");
    cancelIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownPop target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songTv = null;
    target.payTv = null;

    payTvView.setOnClickListener(null);
    payTvView = null;
    cancelIvView.setOnClickListener(null);
    cancelIvView = null;
  }
}
