/*
 * Shows a dialog with four fixed sort labels, marks the one passed in under the "content"
 * argument, and on an item tap posts the newly chosen label through RxManager under the "content"
 * key before closing. The sortTv header echoes the current label. ButterKnife injects the views in
 * onCreateView and releases them in onDestroyView. Taps on the header views are routed through
 * onViewClicked: the screen_rl tap closes the dialog and posts a "screen" event, and every other
 * bound tap only closes it.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.good.adpter.GoodSortAdapter;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.List;

public class GoodSortDialogFragment extends BaseDialogFragment {

    RecyclerView recycler;
    View viewTop;
    TextView tvTitleHeader;
    LinearLayout laySearchBtn;
    LinearLayout shopClassifyLl;
    LinearLayout topTitle;
    RelativeLayout sortRl;
    RelativeLayout screenRl;
    LinearLayout xzLl;
    LinearLayout headTitleLl;
    LinearLayout ll;
    TextView sortTv;
    private OnOperationCancelListen mOnOperationCancelListen;
    /**
     * Holds the current sort label. It starts as the first of the four labels and is replaced by
     * the "content" argument when the dialog has arguments.
     */
    private String jumpType ="最新发布" ;
    private OnOperationConfirmListen mOnOperationConfirmListen;
    private String registerContent;
    private Unbinder unbinder;
    private GoodSortAdapter adapter;
    private List<String> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null for a missing key, so an argument bundle without
            // "content" sets jumpType to null.
            jumpType = args.getString("content");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_sort;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onInitView() {
        sortTv.setText(jumpType);
        // The order of these adds fixes the adapter positions: position 0 is the default label and
        // position 3 is the last price ordering.
        list.add("最新发布");
        list.add("销量排序");
        list.add("价格由高到低");
        list.add("价格由低到高");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GoodSortAdapter(mContext, list);
        recycler.setAdapter(adapter);
        // The adapter receives the current label, so the row whose text matches it can be marked.
        adapter.doSelect(jumpType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the label that is already current posts nothing and only closes. For
                // example, with jumpType equal to list.get(1), tapping position 1 just dismisses.
                if (!list.get(position).equals(jumpType)){
                    new RxManager().post("content", list.get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields stay null until this bind runs. The returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the injected views and detaches their click listeners. A second call
        // throws IllegalStateException.
        unbinder.unbind();
    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen mOnOperationConfirmListen) {
        this.mOnOperationConfirmListen = mOnOperationConfirmListen;
    }

    public void setOnOperationCancelListen(OnOperationCancelListen mOnOperationCancelListen) {
        this.mOnOperationCancelListen = mOnOperationCancelListen;
    }

    /**
     * Receives clicks from the five views that the binding class wires with listeners. Ids not
     * listed fall through to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_rl:
                dismiss();
                // The dialog is dismissed before the post, so the "screen" event is sent while the
                // dialog is already closing.
                new RxManager().post("screen", "cg");
                break;
            case R.id.lay_search_btn:
                dismiss();
                break;
            case R.id.shop_classify_ll:
                dismiss();
                break;
            case R.id.sort_rl:
                dismiss();
                break;
            case R.id.ll:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

}
