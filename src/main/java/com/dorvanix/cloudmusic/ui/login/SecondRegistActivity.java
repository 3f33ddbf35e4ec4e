/*
 * Shows a second registration form whose title-bar back button closes the screen and whose confirm
 * button, through the binding class, opens TabsActivity.
 */
package com.dorvanix.cloudmusic.ui.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.ui.TabsActivity;

public class SecondRegistActivity extends BaseActivity {
  MyTitleView topTitle;
  EditText etPhone;
  LinearLayout llInputPhone;
  EditText etPro1;
  EditText etAnw1;
  EditText etPro2;
  EditText etAnw2;
  EditText etPro3;
  EditText etAnw3;
  Button btnConfirm;


  @Override
  protected int getLayoutResource() {
    return R.layout.activity_second_regist;
  }

  @Override
  protected void onInitView() {
    super.onInitView();
    topTitle.setLeftBackGround(R.drawable.back_black);
    topTitle.setBgColor(3, this);
    topTitle.setTitle("注册");
    topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
      @Override
      public void onLeftBtnClick() {
        finish();
      }
    });
  }


  /**
   * Takes no view argument, because the binding calls it only from the confirm button's listener.
   */
  public void onViewClicked() {
    UiManager.switcher(mContext, TabsActivity.class);

  }


}
