/*
 * Lists downloaded videos and opens a detail screen for the one tapped. initdata reads every
 * finished download from DownFileStore1, turns each one into a VideoBean with id, name, cover and
 * length, and posts message 123. handleMsg then ends the refresh and redraws the list.
 * Pull-to-refresh repeats the same reload, and load-more is off. handleMsg also hides the progress
 * indicator on success or failure messages and shows the failure text when one is attached.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.manager.UiManager;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.VideoBean;
import com.veldelor.cloudmusic.service.PlayerService;
import com.veldelor.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.veldelor.cloudmusic.ui.video.VideoDetailActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 * 本地视频
 */
public class DownVideoFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Display rows shared with the adapter; they are cleared and refilled on every reload.
     */
    private List<VideoBean> list = new ArrayList<>();
    private VideoListAdapter adapter;
    private int pageIndex = 1;
    private PlayerService playerService;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123://列表数据加载完成
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                break;
            // A success message hides the progress indicator.
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response1 = (NewsResponse) msg.obj;
                int position = msg.arg1;
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The failure text is shown only when a response is attached; an object of another
                // type throws ClassCastException, which is swallowed, so no message appears.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }
                int position1 = msg.arg1;
                break;

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        adapter = new VideoListAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Passes only the tapped video's id to the detail screen, under the key "id".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", list.get(position).getId());
            UiManager.switcher(mContext, map, VideoDetailActivity.class);
        });
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the whole list; load-more is switched off just above.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initdata();
        });

        initdata();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    DownFileStore1 downFileStore;
    private ArrayList<DownloadDBEntity> entities = new ArrayList<>();

    private void initdata() {
        // entities is then replaced by the store's result. A null or empty result leaves the list
        // empty, and message 123 is still sent so the spinner stops.
        entities.clear();
        list.clear();
        downFileStore = DownFileStore1.getInstance();
        entities = downFileStore.getDownLoadedListAll();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                VideoBean videoBean = new VideoBean();
                // The download id must parse as an int, or NumberFormatException escapes initdata.
                videoBean.setId(Integer.parseInt(entities.get(i).getDownloadId()));
                videoBean.setName(entities.get(i).getFileName());
                videoBean.setCover(entities.get(i).getImage());
                // The duration is turned into text and parsed back as an int: 215 becomes "215"
                // and then 215, while a value outside the int range throws NumberFormatException.
                videoBean.setVideo_time(Integer.parseInt("" + entities.get(i).getDuration()));
                list.add(videoBean);
            }
        }

        handler.sendEmptyMessage(123);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }


}
