/*
 * Runs the second registration screen: a title bar whose back button closes the screen, plus nine
 * bound views filled in by SecondRegistActivity_ViewBinding. Pressing confirm opens TabsActivity
 * without reading any of the input fields, and this screen stays on the back stack.
 */
package com.veldelor.cloudmusic.ui.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldelor.base.manager.UiManager;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.ui.TabsActivity;

/**
 * 注册第二页
 */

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
     * Takes no view argument because confirm is its only caller. It does not finish this screen.
     */
    public void onViewClicked() {
        UiManager.switcher(mContext,TabsActivity.class);

    }



}
