/*
 * Shows a drop-down selection list whose options depend on the type code passed at construction.
 * When a row is tapped, it posts the chosen option through RxManager and dismisses. Types 0, 1 and
 * 4 to 10 fill the list with fixed strings in onCreate. Types 2 and 3 request the ad-slot list and
 * type 11 requests categories, so their rows appear only after the handler receives the server
 * reply. The handler rebuilds the displayed string list together with a parallel list of beans, so
 * one row position indexes both. ButterKnife binds the views in onCreate, before the adapter is
 * attached.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.AdBean;
import com.veldelor.cloudmusic.model.AdTopBean;
import com.veldelor.cloudmusic.model.CateBean;
import com.veldelor.cloudmusic.model.MyLoveTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.mine.adapter.AdSelPopAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdSelPop extends PartShadowPopupView {
    RecyclerView recycler;
    RelativeLayout ll;
    /**
     * Display strings shown by the adapter. For types 2, 3 and 11 it is rebuilt from a bean list,
     * so index i names the bean at index i.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Selection mode. It picks both the options loaded in onCreate and the event tag used when a
     * row is tapped.
     */
    int type;
    private AdSelPopAdapter adapter;
    private Activity activity;
    RxManager rxManager;


    /**
     * Categories for type 11, in the same order as their names in list.
     */
    private List<CateBean> cate_info = new ArrayList<>(); //视频分类
    /**
     * Ad-slot options for type 3, kept parallel to list.
     */
    private List<AdBean> listDay = new ArrayList<>();
    /**
     * Ad-slot options for type 2, kept parallel to list.
     */
    private List<AdBean> listCount = new ArrayList<>();
    /**
     * Only this constructor stores the activity, which the network calls for types 2, 3 and 11
     * pass to UserApi and cast to BaseActivity.
     */
    public AdSelPop(Activity activity, int type) {
        super(activity);
        this.type = type;
        this.activity = activity;
    }

    public AdSelPop(Context context) {
        super(context);
    }

    public AdSelPop(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before recycler is used below, because the generated binding is what assigns
        // it.
        ButterKnife.bind(AdSelPop.this);
        rxManager = new RxManager();
        // Cleared before refilling so the fixed options are never appended onto earlier entries.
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
            case 2:
                // Types 2 and 3 share one request, and the handler uses type to decide which half
                // of the reply to show.
                getList();
                break;
            case 3:
                getList();
                break;
            case 4:
            case 5:
                list.add("是");
                list.add("否");
                break;
            case 6:
                // Three fixed numeric strings, posted back as text under the tag "type6".
                list.add("128");
                list.add("368");
                list.add("632");
                break;
            case 7:
                list.add("是");
                list.add("否");
                break;
            case 8:
                list.add("是");
                list.add("否");
                break;
            case 9:
                list.add("是");
                list.add("否");
                break;
            case 10:
                list.add("是");
                list.add("否");
                break;
            case 11:
                // Loads categories; the rows stay empty until the reply arrives.
                getData();
                break;


        }
        // Built over the same list object that the handler later refills before calling
        // notifyDataSetChanged.
        adapter = new AdSelPopAdapter(getContext(), list);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is "type" plus the mode, so with type 1 tapping position 1 posts the
                // second string on "type1". Types 2 and 3 post the AdBean at the tapped position
                // instead of its label, and type 11 posts the CateBean on the "video" tag.
                switch (type){
                    case 2:
                        rxManager.post("type"+type,listCount.get(position));
                        break;
                    case 3:
                        rxManager.post("type"+type,listDay.get(position));
                        break;
                    case 11:
                        rxManager.post("video", cate_info.get(position));//视频分类
                        break;
                    default:
                        rxManager.post("type"+type, list.get(position));
                        break;

                }
                // Every tap closes the pop after posting, whatever the type.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    private void getData() {
        // Posts to the category endpoint with request code 2029, which the handler matches in arg1
        // on success.
        UserApi.postMethod(handler,activity,2029,2029,null,
                "http://music.example/api/song_sheet/cate", (BaseActivity) activity);
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.dialog_fragment_ad_sel;
    }

    /**
     * 获取广告位列表
     */
    private void getList() {
        // On success the handler matches HandlerCode.GET_AD_LIST in arg1 and fills either the
        // count options or the day options, depending on type.
        UserApi.getMethod(handler,activity,HandlerCode.GET_AD_LIST,HandlerCode.GET_AD_LIST,null,
                "http://music.example/api/advert/launch", (BaseActivity) activity);
    }


    /**
     * Uses the no-argument Handler constructor, so messages are delivered on the looper of the
     * thread that builds the pop. Results arrive as FAIL or SUCCESS in what, with the request code
     * in arg1.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    if (msg.obj != null) {
                        // Any exception from the cast or the toast is swallowed, so a failure
                        // reply that is not a NewsResponse shows nothing.
                        try {
                            ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                        } catch (Exception e) {

                        }
                    }
                    break;

                case HandlerCode.SUCCESS:
                    NewsResponse newsResponse = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 2029:
                            // The response's data object is a Map converted into MyLoveTopBean.
                            // When that bean or its cate_info is null or empty, both lists stay
                            // cleared and the pop shows no rows.
                            MyLoveTopBean myLoveTopBean = GsonUtil.map2Bean(((Map) newsResponse.getDataObject()), MyLoveTopBean.class);
                            list.clear();
                            cate_info.clear();
                            if (myLoveTopBean != null ) {
                                if (myLoveTopBean.getCate_info() != null  && myLoveTopBean.getCate_info().size() > 0) {
                                    cate_info.addAll(myLoveTopBean.getCate_info());
                                    for (int i = 0; i < cate_info.size(); i++) {
                                        list.add(cate_info.get(i).getName());
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            break;

                        case HandlerCode.GET_AD_LIST:
                            AdTopBean adTopBean = GsonUtil.map2Bean(((Map) newsResponse.getDataObject()), AdTopBean.class);
                            // All three lists are cleared even though only one bean list is
                            // refilled, so list never keeps labels from an earlier reply.
                            list.clear();
                            listCount.clear();
                            listDay.clear();
                            if (adTopBean != null) {
                                switch (type){
                                    case 2:
                                        if (adTopBean.getCount_type()!=null &&adTopBean.getCount_type().size()>0){
                                            listCount.addAll(adTopBean.getCount_type());
                                            for (int i = 0; i < listCount.size(); i++) {
                                                // Each count option's name gets the suffix "次", so a
                                                // name of "100" shows as "100次". The bean itself is
                                                // stored unchanged in listCount.
                                                list.add(listCount.get(i).getName()+"次");
                                            }

                                        }
                                        break;
                                    case 3:
                                        if (adTopBean.getDay_type()!=null &&adTopBean.getDay_type().size()>0){
                                            listDay.addAll(adTopBean.getDay_type());
                                            for (int i = 0; i < listDay.size(); i++) {
                                                // Day options get the suffix "天" in the same way,
                                                // which keeps list and listDay aligned by index.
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
}
