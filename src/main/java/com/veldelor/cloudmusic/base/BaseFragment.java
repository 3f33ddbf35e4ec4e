package com.veldelor.cloudmusic.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldelor.base.control.DailogShowUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens' fragments. onCreateView inflates getLayoutResource and binds the views
 * (ButterKnife); onInitView runs once the view is made, each time it is made. mContext is the
 * host activity (a BaseActivity). Messages sent to handler reach handleMsg on the main thread.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected RxManager mRxManager = new RxManager();
    /** Screen width in pixels. */
    protected int displayWidth;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected void onInitView() {
    }

    protected void handleMsg(Message msg) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
        displayWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments with @Subscribe methods (OperatorEvent) get EventBus events; EventBus refuses
        // the others.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    /**
     * The subscriptions made in onInitView end with the view, so a new view subscribes afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRxManager.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
}
