/*
 * Lists downloaded videos from DownFileStore1 and opens VideoDetailActivity for a tapped item.
 * initdata rebuilds entities from the store and fills list with one VideoBean per record. It then
 * posts message 123 so handleMsg ends the refresh animation and redraws the adapter.
 * Pull-to-refresh reruns initdata, and load-more is disabled. handleMsg also handles codes 4001
 * and 4002, which carry a NewsResponse in msg.obj; nothing in this class sends them.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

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

import com.dorvanix.base.manager.UiManager;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.dao.DownFileStore1;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.VideoBean;
import com.dorvanix.cloudmusic.service.PlayerService;
import com.dorvanix.cloudmusic.ui.home.adapter.VideoListAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    Unbinder unbinder;
    
    private VideoListAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();
    private PlayerService playerService;
    private int pageIndex = 1;

    /**
     * Code 4001 hides the progress indicator and, when obj is present, shows the NewsResponse
     * message, with any cast failure caught and ignored. Code 4002 hides progress, and 123 comes
     * from initdata.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                       showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                int count = msg.arg1;
                break;
            case 123:
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        adapter = new VideoListAdapter(mContext, list,1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Passes only the video id, in a map under "id", to VideoDetailActivity through
        // UiManager.switcher; position indexes list, the same list the adapter shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map parm = new HashMap<>();
            parm.put("id", list.get(position).getId());
            UiManager.switcher(mContext, parm, VideoDetailActivity.class);
        });
        refreshLayout.setEnableLoadMore(false);
        // The lambda parameter hides the refreshLayout field. initdata ends the animation
        // indirectly, through message 123.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initdata();
        });
        initdata();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Maps each downloaded record to a VideoBean with id, name, cover and duration. The id must
     * parse as an int, and the duration is turned into text and parsed as an int, so a value
     * outside int range such as 3000000000 throws NumberFormatException. It ends by posting 123
     * for handleMsg to redraw.
     */
    private void initdata() {
        entities.clear();
        list.clear();
        downFileStore = DownFileStore1.getInstance();
        // A null result from the store skips the loop, leaves list empty and still posts 123.
        entities = downFileStore.getDownLoadedListAll();
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                VideoBean bean = new VideoBean();
                bean.setId(Integer.parseInt(entities.get(i).getDownloadId()));
                bean.setName(entities.get(i).getFileName());
                bean.setCover(entities.get(i).getImage());
                bean.setVideo_time(Integer.parseInt("" + entities.get(i).getDuration()));
                list.add(bean);
            }
        }
        handler.sendEmptyMessage(123);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video;
    }

    private DownFileStore1 downFileStore;
    /**
     * Holds the records behind list in the same order; it is replaced by the store's list on every
     * initdata.
     */
    private ArrayList<DownloadDBEntity> entities = new ArrayList<>();
}
