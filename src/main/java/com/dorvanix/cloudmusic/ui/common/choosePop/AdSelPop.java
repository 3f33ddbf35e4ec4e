/*
 * Shows a partial-shadow popup whose RecyclerView lists options chosen by an integer type, then
 * reports the tapped option through RxManager and dismisses itself. For types 0, 1 and 4 to 10,
 * onCreate fills the label list with fixed strings. Types 2 and 3 start a request through getList,
 * and type 11 through getData; for these the list stays empty until the handler receives the
 * response. The handler turns the response into model lists, rebuilds the labels in the same order
 * and refreshes the adapter, so a row position indexes both the labels and the matching model
 * list. On a tap, types 2, 3 and 11 post the model object, and every other type posts the label
 * string.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.AdBean;
import com.dorvanix.cloudmusic.model.AdTopBean;
import com.dorvanix.cloudmusic.model.CateBean;
import com.dorvanix.cloudmusic.model.MyLoveTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.mine.adapter.AdSelPopAdapter;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdSelPop extends PartShadowPopupView {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in onCreate and used only to post the chosen item, so it is null until the popup has
     * been created.
     */
    RxManager rxManager;
    @BindView(R.id.ll)
    RelativeLayout ll;

    private AdSelPopAdapter adapter;
    /**
     * Labels handed to the adapter. The handler clears and refills this same list object instead
     * of assigning a new one. For types 2, 3 and 11, entry i is the name of entry i in the
     * matching model list.
     */
    private List<String> list = new ArrayList<>();
    private List<CateBean> cate_info = new ArrayList<>();
    /**
     * The models behind the rows: listDay for type 3 and listCount for type 2. A tap at position n
     * posts entry n, so both must stay in step with list.
     */
    private List<AdBean> listDay = new ArrayList<>();
    private List<AdBean> listCount = new ArrayList<>();
    /**
     * Only the (Activity, int) constructor sets this. Toasts and both requests use it, and the
     * requests cast it to BaseActivity.
     */
    private Activity activity;
    /**
     * Selects both the option set and the event key. It stays 0 with the single-argument
     * constructor, which gives the two fixed labels of case 0.
     */
    int type;

    public AdSelPop(Activity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    public AdSelPop(@NonNull Context context) {
        super(context);
    }

    public AdSelPop(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        rxManager = new RxManager();
        // Clearing first keeps a repeated onCreate on the same instance from adding the fixed
        // labels twice.
        list.clear();
        switch (type) {
            case 0:
                list.add("歌手广告");
                list.add("官方广告");
                break;
            case 1:
                list.add("按天付费");
                list.add("按点击量付费");
                break;
            // Types 2 and 3 send the same request; the handler later reads count_type or day_type
            // depending on type.
            case 2:
                getList();
                break;
            case 3:
                getList();
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
                list.add("是");
                list.add("否");
                break;
            case 6:
                list.add("128");
                list.add("368");
                list.add("632");
                break;
            // Type 11 loads categories, and a tap posts the CateBean on the "video" key instead of
            // a "type" key.
            case 11:
                getData();
                break;
            default:
                break;
        }

        // For types 2, 3 and 11 the list is still empty at this point, so the popup shows no rows
        // until the handler fills it.
        adapter = new AdSelPopAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (type) {
                    case 2:
                        // Example: with type 2, tapping row 1 posts listCount.get(1) on the key
                        // "type2". That index is valid only because list and listCount were built
                        // in the same order.
                        rxManager.post("type" + type, listCount.get(position));
                        break;
                    case 3:
                        rxManager.post("type" + type, listDay.get(position));
                        break;
                    case 11:
                        rxManager.post("video", cate_info.get(position));
                        break;
                    default:
                        rxManager.post("type" + type, list.get(position));
                        break;
                }
                // Every tap ends in dismiss, whatever the type.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_ad_sel;
    }

    /**
     * Built without an explicit Looper, so messages run on the thread that constructed the popup.
     * For what 4002, arg1 picks the branch, and its cases match the codes that getData and getList
     * pass.
     */
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    // A missing response object is ignored, and the catch below swallows any
                    // failure of the cast or the toast.
                    if (msg.obj == null)
                        return;
                    try {
                        ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);

                    } catch (Exception e) {


                    }
                    break;
                case 4002:
                    NewsResponse response1 = (NewsResponse) msg.obj;

                    switch (msg.arg1) {
                        case 2029:
                            // The data object is cast to a Map and converted to MyLoveTopBean. A
                            // null bean, or one with no categories, leaves both lists empty.
                            MyLoveTopBean bean = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), MyLoveTopBean.class);
                            list.clear();
                            cate_info.clear();
                            if (bean != null) {
                                // Names are copied in cate_info order, so row i maps back to
                                // cate_info.get(i) when tapped.
                                if (bean.getCate_info() != null && bean.getCate_info().size() > 0) {
                                    cate_info.addAll(bean.getCate_info());
                                    for (int i = 0; i < cate_info.size(); i++) {
                                        list.add(cate_info.get(i).getName());
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        case 2077:
                            AdTopBean bean2 = GsonUtil.map2Bean((Map<String, Object>) response1.getDataObject(), AdTopBean.class);
                            // All three lists are cleared whatever the type, and only the one that
                            // matches type is refilled. For any other type the popup stays empty.
                            list.clear();
                            listCount.clear();
                            listDay.clear();
                            if (bean2 != null) {
                                switch (type) {
                                    case 2:
                                        if (bean2.getCount_type() != null && bean2.getCount_type().size() > 0) {
                                            listCount.addAll(bean2.getCount_type());
                                            for (int i = 0; i < listCount.size(); i++) {
                                                // Each row shows the entry name plus a fixed suffix,
                                                // while a tap posts the AdBean itself, without the
                                                // suffix.
                                                list.add(listCount.get(i).getName()+"次");
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (bean2.getDay_type() != null && bean2.getDay_type().size() > 0) {
                                            listDay.addAll(bean2.getDay_type());
                                            for (int i = 0; i < listDay.size(); i++) {
                                                list.add(listDay.get(i).getName()+"天");
                                            }
                                        }
                                        break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            break;
                    }


                    break;
            }
        }
    };

    private void getData() {
        // Sends no parameters; the handler's 2029 branch turns the reply into category names.
        UserApi.postMethod(handler,activity, 2029, 2029, null, "http://api.example/api/song_sheet/cate", (BaseActivity) activity);
    }

    private void getList() {
        // Called for both type 2 and type 3 with the same endpoint and no parameters; the
        // handler's 2077 branch then chooses count_type or day_type by type.
        UserApi.getMethod(handler,activity, 2077, 2077, null, "http://api.example/api/advert/launch", (BaseActivity) activity);
    }
}
