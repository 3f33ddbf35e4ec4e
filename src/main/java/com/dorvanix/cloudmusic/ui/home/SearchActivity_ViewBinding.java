/*
 * Connects SearchActivity to its layout. It looks up each view by id under a source view, casts it
 * to the field's type, and stores it in the activity's field. The back, search and delete views
 * get click listeners that all call target.onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.weight.GridAdaptationLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind uses a null value to spot a second call.
   */
  private SearchActivity target;

  /**
   * These three are kept only so unbind can remove their click listeners.
   */
  private View backBtnView;

  private View btnSearchView;

  private View delIvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source given, it searches the activity's decor view, which holds the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without the view fails here
    // instead of failing later when the field is used.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap cannot run two searches or two finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etScreenSearch = Utils.findRequiredViewAsType(source, R.id.et_screen_search, "field 'etScreenSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doctorCommentLevel = Utils.findRequiredViewAsType(source, R.id.doctor_comment_level, "field 'doctorCommentLevel'", GridAdaptationLayout.class);
    target.hotSearchLay = Utils.findRequiredViewAsType(source, R.id.hot_search_lay, "field 'hotSearchLay'", LinearLayout.class);
    target.delSearch = Utils.findRequiredViewAsType(source, R.id.del_search, "field 'delSearch'", TextView.class);
    target.historyRecyclerview = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'historyRecyclerview'", RecyclerView.class);
    target.historyLay = Utils.findRequiredViewAsType(source, R.id.history_lay, "field 'historyLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_iv, "field 'delIv' and method 'onViewClicked'");
    target.delIv = Utils.castView(view, R.id.del_iv, "field 'delIv'", ImageView.class);
    delIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.backBtn = null;
    target.etScreenSearch = null;
    target.btnSearch = null;
    target.doctorCommentLevel = null;
    target.hotSearchLay = null;
    target.delSearch = null;
    target.historyRecyclerview = null;
    target.historyLay = null;
    target.delIv = null;

    // The anonymous listeners hold target, so removing them lets the views stop holding the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
