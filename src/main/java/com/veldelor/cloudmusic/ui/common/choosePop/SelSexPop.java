/*
 * Shows a centered popup with a single-choice list; tapping a row posts the chosen item on an
 * rxManager event picked by type, then closes the popup. Only type 1 fills the list, with two
 * gender entries; other types start with an empty list.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 选择
 */
public class SelSexPop extends CenterPopupView {

    TextView titleTv;
    RecyclerView recycler;
    LinearLayout zidingyiLl;
    ImageView selIv;
    LinearLayout selLl;
    LinearLayout ll;
    /**
     * Sets both the list contents and the event name: 0 posts "feedback", 1 posts "gender" and 2
     * posts "time". Any other value posts nothing but still dismisses.
     */
    private int type;
    private RxManager rxManager = new RxManager();
    private SelectableAdapter<String> adapter;
    // 选择列表
    private List<String> list = new ArrayList<>();
    private int mPosition = 0;

    public SelSexPop(Context context) {
        super(context);
    }

    public SelSexPop(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_sel1;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The list is filled before the adapter is built, so for type 1 both rows appear on the
        // first draw.
        if(type==1){
            list.add("男");
            list.add("女");
        }
        // Single-select adapter over list. Each row shows its string in title_tv, and its ll view
        // is registered for clicks, which reach onClickBack with the row index.
        adapter = new SelectableAdapter<String>(getContext(), list, R.layout.item_sel, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, String item, int position) {
                holder.setText(R.id.title_tv, item);
            }

            @Override
            public void setListener(VVholder holder, View rootView) {
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int i, VVholder vHolder) {
                mPosition = i;
                switch (type){
                    case 0:
                        rxManager.post("feedback",getItem(i));
                        break;
                    case 1:
                        rxManager.post("gender",getItem(i));
                        break;
                    case 2:
                        // Type 2 posts a fixed string rather than the tapped item.
                        rxManager.post("time","123");
                        break;
                }
                dismiss();

            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

}
