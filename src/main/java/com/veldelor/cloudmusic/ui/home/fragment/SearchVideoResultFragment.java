/*
 * Shows one search category of video results for a query in a single-page list. It uses the same
 * request-and-reply cycle as SearchResultFragment, with its own adapter, request code and
 * endpoint. newInstants stores the category and query; onInitView wires SearchVideoResultAdapter
 * and the click listeners, then calls getData. handleMsg takes the GET_VIDEOSEARCH reply and
 * either refills the list or shows the empty layout. Any row tap, whatever the category, opens
 * VideoDetail2Activity, while the more, gift and vote buttons behave by category as in
 * SearchResultFragment.
 */
package com.veldelor.cloudmusic.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoDetailBean;
import com.veldelor.cloudmusic.model.find.FindTopBean1;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.service.AppConstantUtil;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.service.Preferences;
import com.veldelor.cloudmusic.ui.common.choosePop.GiftPop;
import com.veldelor.cloudmusic.ui.common.choosePop.MusicMorePop;
import com.veldelor.cloudmusic.ui.common.choosePop.SharePop;
import com.veldelor.cloudmusic.ui.home.adapter.SearchVideoResultAdapter;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.video.VideoDetail2Activity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.executor.model.MusicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVideoResultFragment extends BaseFragment {

    /**
     * Rows for the adapter. Click positions index into this list, and each GET_VIDEOSEARCH reply
     * that has results clears and refills it.
     */
    private List<SongsInfoBean> list = new ArrayList<>();
    private SearchVideoResultAdapter adapter;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    View listNoDataLay;
    SmartRefreshLayout refreshLayout;
    private PlayerService playerService;
    private ArrayList<MusicInfo> musicInfos;
    /**
     * Category from the arguments. It is sent with the search, given to the adapter, and used to
     * choose the popup, the gift kind and the vote topic type.
     */
    private int type;
    private String content;
    Unbinder unbinder;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                // Only GET_VIDEOSEARCH and VOTE replies are handled; any other arg1 value is
                // ignored.
                switch (msg.arg1) {
                    case HandlerCode.GET_VIDEOSEARCH:
                        FindTopBean1 bean = GsonUtil.map2Bean((Map) response.getDataObject(), FindTopBean1.class);
                        if (bean != null) {
                            // A null bean changes nothing. A null or empty result list only shows
                            // the empty layout and keeps the earlier rows.
                            if (bean.getSearch_info() != null && bean.getSearch_info().size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                list.clear();
                                list.addAll(bean.getSearch_info());
                                adapter.notifyDataSetChanged();
                            } else {
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }

                        }
                        break;
                    case HandlerCode.VOTE:
                        showMessage(response.getMsg());
                        // A successful vote reruns the video search to reload the rows.
                        getData();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // Failure text is shown when obj is a NewsResponse; any exception along the way is
                // discarded.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            // Message 123 comes from play(). It starts PlayerService with the url, the position
            // and PLAY_MSG.
            case 123:
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                int position = bundle.getInt("position");

                Intent intent = new Intent();
                intent.setAction("com.lzw.media.MUSIC_SERVICE");
                intent.setClass(mContext, PlayerService.class);
                intent.putExtra("url", url);
                intent.putExtra("position", position);
                intent.putExtra("MSG", AppConstantUtil.PLAY_MSG);
                mContext.startService(intent);
                break;
        }
    }


    /**
     * The category is stored under the key "type"; the parameter called position is that category,
     * not a row index.
     */
    public static SearchVideoResultFragment newInstants(int position, String content) {
        SearchVideoResultFragment fragment = new SearchVideoResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Throws if the fragment was not created through newInstants, because getArguments() would
        // be null.
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        playerService = PlayerService.getInstance();
        adapter = new SearchVideoResultAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.more_iv:
                    // Categories 1, 2 and 5 get the song menu, with the row stamped 2 for category
                    // 5 and 1 otherwise. Other categories get a share popup built from a
                    // VideoDetailBean copy of the row.
                    if (type == 1 || type == 2 || type == 5) {
                        list.get(position).setType(type == 5 ? 2 : 1);
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(new MusicMorePop((Activity) mContext, 1, list.get(position)))
                                .show();
                    } else {
                        SongsInfoBean bean = list.get(position);
                        VideoDetailBean bean1 = new VideoDetailBean();
                        bean1.setId(bean.getId());
                        bean1.setVideo(bean.getVideo());
                        bean1.setCover(bean.getCover());
                        bean1.setName(bean.getName());
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), 2, bean1))
                                .show();
                    }
                    break;
                case R.id.liwu_ll:
                    // Gift and vote both send a logged-out user to LoginActivity and stop there.
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Gift kind is 4 for category 6 and 2 otherwise.
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new GiftPop(getActivity(), list.get(position).getId(), type == 6 ? 4 : 2))
                            .show();
                    break;
                case R.id.toupiao_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Reached only after the login check, so vote always adds the token.
                    vote(list.get(position).getId());
                    break;
            }
        });
        // Unlike the category switch in SearchResultFragment, every tap opens
        // VideoDetail2Activity. mType is 4 for category 6 and 2 otherwise.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Map<String, Object> map;
            map = new HashMap<>();
            map.put("id", list.get(position).getId());
            map.put("mType", type == 6 ? 4 : 2);
            UiManager.switcher(mContext, map, VideoDetail2Activity.class);
        });
        // Refresh and load-more are off, so the list changes only through getData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view fields and keeps the returned Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the same binding cannot be cleared twice.
        unbinder.unbind();
    }

    /**
     * Posts message 123 carrying the url and position to the handler, which then starts the
     * service.
     */
    public void play(String url, int position) {
        Message msg = new Message();
        msg.what = 123;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("position", position);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Sends content, type, uid and, when logged out, no_check set to false to the video search
     * endpoint. The reply comes back under GET_VIDEOSEARCH.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        Preferences.init(mContext);
        map.put("uid", Preferences.getUid());
        map.put("type", type);
        UserApi.getMethod(handler, mContext, HandlerCode.GET_VIDEOSEARCH, HandlerCode.GET_VIDEOSEARCH, map, "http://api.example/api/discover/newVideoSearch", (BaseActivity) mContext);
    }

    /**
     * topic_type is 3 for category 3 and 4 otherwise. The VOTE reply triggers getData.
     */
    private void vote(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("topic_type", type == 3 ? 3 : 4);
        if (UserUtil.isLogin()) {
            map.put("token", UserUtil.getUserToken());
        }
        UserApi.postMethod(handler, mContext, HandlerCode.VOTE, HandlerCode.VOTE, map, "https://api.example//api/home/vote", (BaseActivity) mContext);
    }
}
