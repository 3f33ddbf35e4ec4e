/*
 * Dialog that shows a goods item and a four-column grid of GoodsBean entries filled in
 * `onInitView`. The close button dismisses it. The pay button first calls the confirm listener, if
 * one is set, and then dismisses. The "content" argument is kept in `jumpType`.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.GoodsBean;
import com.veldelor.cloudmusic.ui.good.adpter.GoodRecommendDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买人员对话框
 */
public class GoodBuyPersonDialogFragment extends BaseDialogFragment {


    /**
     * Assigned by GoodBuyPersonDialogFragment_ViewBinding and set to null on unbind.
     */
    ImageView closeIv;
    ImageView goodStandImg;
    TextView goodName;
    TextView periceTv;
    ImageView headIconIv;
    TextView nameTv;
    RecyclerView recycler;
    TextView goodStandPayBtn;
    LinearLayout layGoodStand;
    LinearLayout fragmetGoodStand;
    private Unbinder unbinder;




    private GoodRecommendDynamicAdapter adapter;

    // 对话框内容
    private String registerContent;
    /**
     * Starts as "" and is replaced by the "content" argument, which is null if the bundle has no
     * such key.
     */
    private String jumpType = "";
    private List<GoodsBean> list=new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Bundle args = getArguments();
        if (args != null) {
            jumpType = args.getString("content");
        }

    }


    @Override
    protected void onInitView() {

        // Adds four entries, matching the grid's span count of 4.
        for (int j=0;j<4;j++){
            list.add(new GoodsBean());
        }

        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The adapter is created in mode 1 over `list`.
        adapter = new GoodRecommendDynamicAdapter(mContext, list,1);
        recycler.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Makes a second binding alongside the base class's; this field is the only one that can
        // unbind it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_buy_person;
    }

    @Override
    protected void handleMsg(Message msg) {

    }


    /**
     * Called by the binder's click listeners on close_iv and good_stand_pay_btn.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.good_stand_pay_btn:
                // The confirm listener is optional; the dialog is dismissed either way.
                if (mOnOperationConfirmListen != null) {

                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
        }
    }

    // 设置取消
    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    // 设置确定
    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    // 点击取消回调接口
    private OnOperationCancelListen mOnOperationCancelListen;

    // 点击确定回调接口
    private OnOperationConfirmListen mOnOperationConfirmListen;

    /**
     * Set this before the user taps pay; the pay click reads the field at that moment.
     */
    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        this.mOnOperationConfirmListen = onOperationConfirmListen;
    }

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        this.mOnOperationCancelListen = onOperationCancelListen;
    }
}
