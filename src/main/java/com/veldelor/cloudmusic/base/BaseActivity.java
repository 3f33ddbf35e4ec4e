package com.veldelor.cloudmusic.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.veldelor.base.control.DailogShowUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.model.UserBean;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.TabsActivity;
import com.veldelor.cloudmusic.ui.login.RecommendListActivity;
import com.veldelor.cloudmusic.ui.login.SetInfoActivity;
import com.veldelor.cloudmusic.utils.PictureShowUtil;
import com.veldelor.cloudmusic.utils.UserDaoUtil;
import com.veldelor.cloudmusic.utils.runtimepermissions.PermissionsManager;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate sets the layout from getLayoutResource, binds the views
 * (ButterKnife) and then calls onInitView, all before the subclass's own onCreate code runs.
 * Messages sent to handler reach handleMsg on the main thread; UserApi replies arrive there.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected RxManager mRxManager;
    /** Screens that drive the player set this to PlayerService.getInstance(). */
    protected PlayerService playerService;
    /** Screen width in pixels. */
    protected int displayWidth;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mRxManager = new RxManager();
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        // Screens with @Subscribe methods (OperatorEvent) get EventBus events; EventBus refuses
        // the others.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
        onInitView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    /**
     * The message is not shown; every call shows the same shared progress dialog.
     */
    public void showProgress(String msg) {
        DailogShowUtil.dialogShow(mContext);
    }

    public void hideProgress() {
        DailogShowUtil.dialogDissmiss();
    }

    /**
     * Hides the soft keyboard from the focused view, if any.
     */
    public void hintKbTwo() {
        View focus = getCurrentFocus();
        if (focus != null && focus.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the soft keyboard from the whole window.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Ends a login with the user the server returned: a profile with an empty field goes to
     * SetInfoActivity, a user who has not yet been shown recommended users goes to
     * RecommendListActivity (both pass the user on as "userBean"); otherwise the user is saved
     * and the tab screen opens.
     */
    public void loginTrue(UserBean userBean, Context context) {
        Intent intent;
        if (StringUtil.isNullOrEmpty(userBean.getHeader()) || StringUtil.isNullOrEmpty(userBean.getNickName())
                || StringUtil.isNullOrEmpty(userBean.getSex()) || StringUtil.isNullOrEmpty(userBean.getBirthday())
                || StringUtil.isNullOrEmpty(userBean.getSignature()) || StringUtil.isNullOrEmpty(userBean.getPhone())) {
            intent = new Intent(context, SetInfoActivity.class);
            intent.putExtra("userBean", userBean);
        } else if (userBean.getIsRecommendFocus() == 0) {
            intent = new Intent(context, RecommendListActivity.class);
            intent.putExtra("userBean", userBean);
        } else {
            new UserDaoUtil().insertInTx(userBean);
            intent = new Intent(context, TabsActivity.class);
        }
        context.startActivity(intent);
        finish();
    }

    /**
     * Asks the user to turn the named permission on in the app's settings page.
     */
    public void showMissingPermissionDialog(String name) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少" + name + "所需的权限。请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Full-screen preview of the images, starting at position.
     */
    public void startPreview(List<String> urls, int position) {
        PictureShowUtil.imageShow(this, position, urls);
    }

    /**
     * Switches the app's language ("zh" or "en") for the screens opened from now on.
     */
    protected void switchLang(String lang) {
        if (lang == null) {
            return;
        }
        Resources resources = getApplicationContext().getResources();
        Configuration config = resources.getConfiguration();
        config.locale = new Locale(lang);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
