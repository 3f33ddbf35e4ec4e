/*
 * Shows a comment screen with a title bar, a RecyclerView of comments and a bottom input row, and
 * turns taps on each row's controls into requests or navigation. onCreate binds the layout's views
 * into the fields, and onInitView sets up the title, the adapter and the refresh listeners. The
 * item click handler dispatches by child view id to follow a user, open a user page, delete or
 * report a comment, or like it. Every case except the user page first requires a login and
 * otherwise opens LoginActivity. Each of the three requests posts a one-entry map keyed "id"
 * through UserApi.postMethod.
 */
package com.veldelor.cloudmusic.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.CommentBean;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicCommentDetailActivity extends BaseActivity {
  MyTitleView topTitle;
  ImageView singerIconIv;
  TextView nameTv;
  TextView timeTv;
  TextView idTv;
  LinearLayout singerLl;
  View line1;
  LinearLayout topLl;
  EditText plEd;
  TextView sendTv;
  LinearLayout botLl;
  View line;
  RecyclerView recycler;
  ImageView listNoDataImv;
  TextView listNoDataTv;
  TextView listNoDataBtn;
  SmartRefreshLayout refreshLayout;
  private VideoCommentAdapter adapter;

  /**
   * These are the rows the adapter shows, and the position from each item click indexes this list,
   * so it must stay in step with what the adapter displays.
   */
  private List<CommentBean> list = new ArrayList<>();
  /**
   * Used only to carry navigation arguments for the user page; each tap replaces it with a new
   * map.
   */
  private Map map;
  /**
   * One-based page counter that is reset to 1 on refresh and advanced by one on each load-more.
   */
  private int pageIndex = 1;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding fills the view fields through MusicCommentDetailActivity_ViewBinding, and they stay
    // null until this call returns.
    ButterKnife.bind(this);
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    // Keeps the keyboard hidden on entry and resizes the window, instead of panning it, when the
    // keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    topTitle.setTitle("评论");
    topTitle.setBgColor(3, this);
    topTitle.setLeftButtonVisibility(View.VISIBLE);
    topTitle.setLeftBackGround(R.drawable.back_black);
    topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
      @Override
      public void onLeftBtnClick() {
        // hintKbTwo runs before finish, so it acts while the activity is still live.
        hintKbTwo();
        finish();
      }
    });
    // Clearing first keeps repeated onInitView calls from stacking rows; the loop then adds five
    // new CommentBean objects, which gives the adapter five rows.
    list.clear();
    for (int i = 0; i < 5; i++) {
      list.add(new CommentBean());
    }
    adapter = new VideoCommentAdapter(mContext, list, 2);
    recycler.setLayoutManager(new LinearLayoutManager(mContext));
    recycler.setAdapter(adapter);
    // The lambda's adapter parameter shadows the field; only the child view's id and the position
    // are used.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.focus_tv:
          // When not logged in, this opens the login screen and returns, so no follow request is
          // sent.
          if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
            return;
          }
          // Follow targets the comment author's uid, while the like case below uses the comment's
          // own id.
          addfocus(list.get(position).getUid());
          break;
        case R.id.singerIcon_iv:
          map = new HashMap();
          // There is no login check here; the author's uid is passed under the key "id" to
          // SingerDetailActivity.
          map.put("id",list.get(position).getUid());
          UiManager.switcher(mContext,map,SingerDetailActivity.class);
          break;
        case R.id.jubao_tv:
          if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
            return;
          }
          // Falls back to 0 when no "userId" is stored.
          int id = PreferencesManager.getInstance().getInt("userId", 0);
          CommentBean comment = list.get(position);
          if (!StringUtil.isNullOrEmpty(comment.getUid() + "")) {
            // The user's own comment is deleted and any other comment is reported. Example: a
            // stored userId of 42 with a uid of 42 calls del with the comment id, while a uid of 7
            // opens JuBaoActivity. With no stored id, a uid of 0 also takes the delete path.
            if (comment.getUid() == id) {
              del(comment.getId());
            } else {
              UiManager.switcher(this, JuBaoActivity.class);
            }
          } else {
            UiManager.switcher(this, JuBaoActivity.class);
          }

          break;
        case R.id.xihuan_ll:
          if (!UserUtil.isLogin()) {
            UiManager.switcher(mContext, LoginActivity.class);
            return;
          }
          CommentBean comment1 = list.get(position);
          int id1 = comment1.getId();
          plzan(id1);
          break;
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        pageIndex = 1;
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        pageIndex++;

      }
    });
  }

  //Like a comment
  private void plzan(int id) {
    // Sends {"id": id} with HandlerCode.COMMNENTAPPRES passed as both request codes, and hands the
    // activity's handler to UserApi.postMethod.
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);

    UserApi.postMethod(handler, mContext, HandlerCode.COMMNENTAPPRES, HandlerCode.COMMNENTAPPRES, map,
        "http://music.example/api/music_circle/clike", (BaseActivity) mContext);
  }

  //Delete a comment
  private void del(int id) {
    // Uses the same request shape as plzan, but with HandlerCode.DEL_COMMENT; the id is the
    // comment's own id, not the author's.
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);

    UserApi.postMethod(handler, mContext, HandlerCode.DEL_COMMENT, HandlerCode.DEL_COMMENT, map,
        "http://music.example//api/music/delComment", (BaseActivity) mContext);
  }


  //Follow a user
  private void addfocus(int id) {
    // Only this request shows a progress indicator before posting; the like and delete requests do
    // not.
    showProgress("");
    Map<String, Object> map = new HashMap<>();
    map.put("id", id);
    UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map,
        "http://music.example/api/home/follow", (BaseActivity) mContext);
  }


  @Override
  protected int getLayoutResource() {
    // The binding looks up its ids in this layout, and removing any bound id makes binding throw.
    return R.layout.activity_music_comment_detail;
  }

  /**
   * Called by the debounced listener that the binding puts on send_tv.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.send_tv:
        break;
    }
  }


}
