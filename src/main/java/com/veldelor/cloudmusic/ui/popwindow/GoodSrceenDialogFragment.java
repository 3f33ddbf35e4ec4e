/*
 * Shows a filter dialog with three three-column grids (classify, brand and series), each filled
 * with six labels and driven by its own GoodScreenAdapter. A tap in a grid hands that grid's label
 * to its adapter's doSelect, so each grid keeps its own choice independently of the others. Other
 * taps go through onViewClicked: the ll and sure_tv taps close the dialog, and reset_tv sends all
 * three adapters a value that matches no label. ButterKnife injects the views in onCreateView and
 * releases them in onDestroyView.
 */
package com.veldelor.cloudmusic.ui.popwindow;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.ui.good.adpter.GoodScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodSrceenDialogFragment extends BaseDialogFragment {

    RecyclerView recyclerClassify;
    LinearLayout classifyLl;
    RecyclerView recyclerBrand;
    LinearLayout brandLl;
    RecyclerView recyclerSeries;
    LinearLayout seriesLl;
    TextView resetTv;
    TextView sureTv;
    LinearLayout botLl;
    LinearLayout ll;
    private OnOperationCancelListen mOnOperationCancelListen;
    /**
     * Replaced by the "content" argument when the dialog has arguments. Bundle.getString gives
     * null if that key is absent.
     */
    private String jumpType = "最新发布";
    private OnOperationConfirmListen mOnOperationConfirmListen;
    private String registerContent;
    private Unbinder unbinder;
    /**
     * Labels for the classify, brand and series grids, in that order; each list backs exactly one
     * adapter below.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    private GoodScreenAdapter adapter1;
    private GoodScreenAdapter adapter2;
    private GoodScreenAdapter adapter3;
    private String string1="-1";
    private String string2="-1";
    private String string3="-1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            jumpType = args.getString("content");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_screen;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onInitView() {
        // Each pass adds one label per grid, made of the prefix followed by i. Each grid therefore
        // ends with six labels numbered 0 through 5, shown as two rows of three.
        for (int i = 0; i < 6; i++) {
            list1.add("分类" + i);
            list2.add("品牌" + i);
            list3.add("系列" + i);
        }
        // All three grids use three columns, the same span count given to each spacing decoration
        // below, with 40 as its spacing.
        recyclerClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerBrand.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerSeries.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerClassify.addItemDecoration(new GridSpacingItemDecoration(3, 40, true));
        recyclerBrand.addItemDecoration(new GridSpacingItemDecoration(3, 40, true));
        recyclerSeries.addItemDecoration(new GridSpacingItemDecoration(3, 40, true));
        // Each adapter holds its own list, so a position in one grid indexes only that grid's
        // list.
        adapter1 = new GoodScreenAdapter(mContext, list1);
        adapter2 = new GoodScreenAdapter(mContext, list2);
        adapter3 = new GoodScreenAdapter(mContext, list3);
        recyclerClassify.setAdapter(adapter1);
        recyclerBrand.setAdapter(adapter2);
        recyclerSeries.setAdapter(adapter3);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label, not the position, is passed, so selection is matched by text. For
                // example, tapping position 2 in the classify grid selects the label ending in 2.
                adapter1.doSelect(list1.get(position));

            }
        });
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter2.doSelect(list2.get(position));

            }
        });
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter3.doSelect(list3.get(position));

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
     * Receives clicks from the three views the binding class wires: ll, reset_tv and sure_tv.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                dismiss();
                break;
            case R.id.reset_tv:
                // "-1" matches no item, so this clears every selection
                adapter1.doSelect("-1");
                adapter2.doSelect("-1");
                adapter3.doSelect("-1");
                break;
            case R.id.sure_tv:
                dismiss();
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
