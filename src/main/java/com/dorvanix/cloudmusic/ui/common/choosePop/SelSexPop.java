/*
 * Single-choice list popup. onCreate fills the list according to type and shows it through a
 * SelectableAdapter in single-select mode. A tap on a row posts an RxManager event named by type
 * and then dismisses. Only type 1 adds items (two gender labels), and list is private and filled
 * only here, so for other types the list stays empty.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表 dialog
 */
public class SelSexPop extends CenterPopupView {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.zidingyi_ll)
    LinearLayout zidingyiLl;
    @BindView(R.id.sel_iv)
    ImageView selIv;
    @BindView(R.id.sel_ll)
    LinearLayout selLl;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Decides both the list contents in onCreate and the event posted when a row is tapped.
     */
    private int type;

    private RxManager rxManager = new RxManager();
    private SelectableAdapter<String> adapter;
    /**
     * Holds the adapter's rows; getItem(position) in onClickBack returns the tapped string from
     * here.
     */
    private List<String> list = new ArrayList<>();
    private int mPosition = 0;

    public SelSexPop(Context context) {
        super(context);
    }

    public SelSexPop(Context context, int type) {
        super(context);
        this.type = type;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if (type == 1) {
            list.add("男");
            list.add("女");
        }



        // SINGLE mode lets the adapter keep one row selected at a time.
        adapter = new SelectableAdapter<String>(getContext(), list, R.layout.item_sel, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder parent, String data, int position) {
                parent.setText(R.id.title_tv, data);


            }

            @Override
            public void setListener(final VVholder parent, View viewType) {
                parent.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder holder) {
                mPosition = position;
                // Type 0 posts "feedback" and type 1 posts "gender" with the tapped string. Type 2
                // posts "time" with a fixed value, not the item. Other types post nothing, but the
                // popup still dismisses.
                switch (SelSexPop.this.type) {

                    case 0:
                        rxManager.post("feedback", getItem(position));

                        break;
                    case 1:
                        rxManager.post("gender", getItem(position));
                        break;
                    case 2:
                        rxManager.post("time", "123");
                        break;

                }
                dismiss();
            }

        };
        // RecyclerView shows no rows without a layout manager, so this is set before the adapter
        // is attached.
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_sel1;
    }
}
