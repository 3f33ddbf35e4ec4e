/*
 * Reads its texts and the type flag from the fragment arguments in onCreate and writes them to the
 * views in onInitView. A click on either button runs that side's optional listener first, then
 * dismisses the dialog. When type is 1, a back press while the dialog is showing also finishes the
 * host activity.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.popwindow.BaseDialogFragment;

/**
 * Confirm dialog: the arguments give "title", "content", the button texts "leftBtn" and
 * "rightBtn" (absent ones keep the layout's text) and "type"; the right button confirms, the
 * left one cancels, both close the dialog.
 */
public class OperationDialogFragment extends BaseDialogFragment {

    TextView tvTitle;
    TextView tvContent;
    TextView btnRight;
    TextView btnLeft;

    private String title, content, leftBtn, rightBtn;

    /**
     * 跳转类型，为 1 时按返回键关闭所在页面
     */
    private int jumpType = -1;

    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;

    public OperationDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            leftBtn = bundle.getString("leftBtn");
            rightBtn = bundle.getString("rightBtn");
            // getInt returns 0 when "type" is absent. The -1 default therefore stays only when
            // there are no arguments at all, and in both cases the back-key hook stays off.
            jumpType = bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_operation;
    }

    @Override
    protected void handleMsg(Message msg) {
    }

    @Override
    protected void onInitView() {
        // A null title or content shows as empty text. The button texts instead keep the layout's
        // text when absent.
        tvTitle.setText(title);
        tvContent.setText(content);
        if (leftBtn != null) {
            btnLeft.setText(leftBtn);
        }
        if (rightBtn != null) {
            btnRight.setText(rightBtn);
        }
        if (jumpType == 1) {
            // The listener is attached to the dialog itself, so it sees keys only while the dialog
            // is showing.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Closes the host activity, not just the dialog.
                        getActivity().finish();
                    }
                    // Returning false leaves the key unconsumed, so the dialog's normal back
                    // handling still runs after the activity is told to finish.
                    return false;
                }
            });
        }
    }

    /**
     * The listener, if any is set, runs before dismiss. With no listener set, a click only closes
     * the dialog. Ids other than the two buttons do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Only one confirm listener is held. A later call replaces the earlier one, and null removes
     * it.
     */
    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        mOnOperationConfirmListen = onOperationConfirmListen;
    }

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        mOnOperationCancelListen = onOperationCancelListen;
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }
}
