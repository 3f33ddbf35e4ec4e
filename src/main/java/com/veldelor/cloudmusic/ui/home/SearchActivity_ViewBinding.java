/*
 * ButterKnife binder for SearchActivity: its constructor finds each view under the given root,
 * casts it to the field's type and stores it in the activity, and attaches debounced listeners
 * that forward clicks on back_btn, btn_search and del_iv to onViewClicked. It keeps those three
 * views so that unbind can detach their listeners and null every field, and unbind can succeed
 * only once.
 */
package com.veldelor.cloudmusic.ui.home;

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

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.weight.GridAdaptationLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backBtnView;
  private View btnSearchView;
  private View delIvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The one-argument form searches from the window's decor view, so every id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout without any of these ids fails at bind time instead of leaving a null field.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws with the field name if it
    // is not.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a double tap cannot run onViewClicked twice and open two result screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etScreenSearch = Utils.findRequiredViewAsType(source, R.id.et_screen_search, "field 'etScreenSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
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

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
