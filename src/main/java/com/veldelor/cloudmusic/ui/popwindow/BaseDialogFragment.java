/*
 * Base class for full-screen dialog fragments that also act as a BaseView with toast, progress and
 * error dialogs. The lifecycle order is onCreate storing the activity as `mContext`, then
 * onCreateView inflating `getLayoutResource()`, then onViewCreated binding views and calling
 * `onInitView`, then onStart stretching the window. `handler` passes messages to the subclass's
 * `handleMsg` only while the view is attached to a window. `show` commits its own transaction
 * allowing state loss, the back key dismisses the same way, and onDetach clears the child fragment
 * manager by reflection.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.veldelor.base.base.BaseView;
import com.veldelor.base.control.DailogShowUtil;
import com.veldelor.base.control.StatusBarUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.widget.dialog.DialogManager;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    private Unbinder unbinder;
    protected Context mContext;
    protected abstract void onInitView();
    protected abstract int getLayoutResource();
    protected abstract void handleMsg(Message msg);
    /**
     * Messages that arrive after the view has left its window or the activity is gone are dropped,
     * so `handleMsg` can touch views without null checks.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //判断当前Activity是否存活
            if (isViewIsNull() && getActivity() != null) {
                int what = msg.what;
                handleMsg(msg);
            }
        }
    };
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before content is set; it removes the default title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog默认的title
        StatusBarUtil.setDialogWindowStyle(dialog.getWindow());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returns true for the back key so the default cancel handling does not also run.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets the support DialogFragment's `mDismissed` and `mShownByMe` to false by
            // reflection. If either field cannot be found, the error is printed and the show still
            // goes ahead.
            Class<?> dialogFragmentClass = Class.forName("android.support.v4.app.DialogFragment");
            Object instance = this;
            Field dismissed = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(instance, false);
            Field shownByMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(instance, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss means showing after the activity has saved its state does not throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 falls back to the default view. The null parent means the root's XML
        // layout attributes are not applied.
        if (getLayoutResource() != 0) {
            return inflater.inflate(getLayoutResource(), null);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before `onInitView`, so subclasses can use their bound fields there.
        unbinder = ButterKnife.bind(this, view);
        onInitView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();


    }

    //判断当前Activity是否存活
    private boolean isViewIsNull() {
        // True only when the fragment is added and its view exists and is attached to a window.
        return isAdded() && getView() != null && getView().getWindowToken() != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            WindowManager wm = getActivity().getWindowManager();
            wm.getDefaultDisplay().getMetrics(dm);
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The dialog window is forced to fill the screen on every start.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                setPadding(dialogWindow);
            }
        }
    }

    private void setPadding(Window window) {
        // Translucent status and navigation bars are set only on KITKAT or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the binding made in onViewCreated; a subclass that binds again keeps its own
        // separate Unbinder.
        unbinder.unbind();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    /**
     * Both overloads show the same shared progress dialog; `message` and `offset` are ignored.
     */
    public void showProgress(String message) {
        DailogShowUtil.dialogShow(mContext);
    }

    public void showProgress(String message, int offset) {
        DailogShowUtil.dialogShow(mContext);
    }

    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    public void showErrorMessage(String title, String msg) {
        // The error dialog closes itself with its animation when its button is tapped.
        DialogManager.showErrorDialog(mContext, title, msg, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });

    }

    public void onDetach() {
        super.onDetach();
        try {
            // Sets Fragment's `mChildFragmentManager` to null after detach. Unlike `show`, a
            // missing field or an access failure here is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
