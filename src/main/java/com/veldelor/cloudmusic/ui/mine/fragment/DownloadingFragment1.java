/*
 * Lists in-progress downloads from DownFileStore1 and refreshes them from broadcasts whose action
 * names end in 1. onCreateView binds the views, sets up the RecyclerView, wires the download-all
 * button and starts reload. reload reads the unfinished entries on an AsyncTask and gives them,
 * together with DownMusicService1's prepared task list, to the adapter on the main thread. A
 * DownStatus receiver registered in onStart and removed in onStop turns size broadcasts into
 * adapter item updates and task-change broadcasts into a fresh reload.
 */
package com.veldelor.cloudmusic.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.dao.DownFileStore1;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.service.DownMusicService1;
import com.veldelor.cloudmusic.ui.mine.adapter.DownloadingAdapter1;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.cloudmusic.weight.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment1 extends Fragment {
    private static final String TAG = "DownloadingFragment";
    private Context context;

    private LayoutInflater inflater;
    private View view;
    /**
     * One adapter instance lives as long as the view; each reload clears it and refills it with
     * new data.
     */
    private DownloadingAdapter1 adapter;
    private DownFileStore1 downFileStore;
    @BindView(R.id.tv_down_all)
    TextView tv_down_all;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shared between reload's two steps: the background step assigns the result and onPostExecute
     * passes it to the adapter.
     */
    private List<DownloadDBEntity> entities;
    /**
     * Recreated on every onStart; onStop unregisters exactly this instance, so the two callbacks
     * must stay paired.
     */
    private DownStatus downStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_downloading, container, false);
        // Binding has to precede init and setListener, which use rv and tv_down_all.
        ButterKnife.bind(this, view);
        init();
        setListener();
        // The first load is asynchronous, so the list starts empty and fills when the background
        // read ends.
        reload();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after hide() skips onCreateView, so this is where the list is
        // refreshed after it was hidden.
        if (!hidden) {
            reload();
        }
    }

    private void init() {
        downFileStore = DownFileStore1.getInstance();
        inflater = LayoutInflater.from(getContext());
        entities = new ArrayList<>();
        adapter = new DownloadingAdapter1(getActivity());
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new SpacesItemDecoration(4));
        // Without an item animator, repeated progress updates change rows in place with no change
        // animation.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);

    }

    private void setListener() {
        tv_down_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start-all action goes to the service; the package is set because Android 5.0
                // and later refuse implicit intents in startService.
                Intent intent = new Intent("com.veldelor.cloudmusic.startalltask1");
                intent.setPackage("com.veldelor.cloudmusic");
                getActivity().startService(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        downStatus = new DownStatus();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veldelor.cloudmusic.taskstart1");
        intentFilter.addAction("com.veldelor.cloudmusic.updatedown1");
        intentFilter.addAction("com.veldelor.cloudmusic.taskchanges1");
        // The receiver is registered on the activity, so unregistering in onStop must go through
        // the same activity.
        getActivity().registerReceiver(downStatus, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(downStatus);
    }

    private  void reload() {
        // Store access runs in doInBackground; onPostExecute runs on the main thread, so only it
        // updates the adapter.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                downFileStore = DownFileStore1.getInstance();
                entities = downFileStore.getDownLoadedListAllDowning();
                Log.d("aaa", entities.size() + "====getDownLoadedAllList");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                adapter.clearDatas();
                // The prepared task list is taken from DownMusicService1 when the read completes,
                // not when reload was called.
                adapter.setDatas(entities, DownMusicService1.getPrepareTaskList());
                Log.d("aaa", DownMusicService1.getPrepareTaskList() + "====getPrepareTaskList");
            }
        }.execute();
    }

    public class DownStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.veldelor.cloudmusic.updatedown1":
                    LogUtils.e(TAG, "11111111-" + intent.getLongExtra("completesize", 0));
                    // getLongExtra defaults make a broadcast without sizes arrive as completesize
                    // 0 and totalsize -1.
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                case "com.veldelor.cloudmusic.taskchanges1":
                    // Added or removed tasks change the number of rows, so the whole list is
                    // reloaded rather than one item updated.
                    reload();
                    break;
                case "com.veldelor.cloudmusic.taskstart1":
                    LogUtils.e(TAG, "22222220-" + intent.getLongExtra("completesize", 0));
                    // A starting task sends its sizes like a progress update, and they are applied
                    // the same way.
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                default:
                    break;
            }
        }
    }

}
