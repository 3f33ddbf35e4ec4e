/*
 * Lists the unfinished downloads kept by DownFileStore1 and keeps them updated while the fragment
 * is visible. onCreateView sets up the RecyclerView with a DownloadingAdapter1, points the
 * download-all button at the service action ending in "1", and loads data. reload queries the
 * store on a background thread, then passes the entries and DownMusicService1's pending tasks to
 * the adapter on the UI thread. A receiver that lives from onStart to onStop listens for the three
 * actions ending in "1", forwarding progress to the adapter and reloading on task changes.
 */
package com.dorvanix.cloudmusic.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.dao.DownFileStore1;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.service.DownMusicService1;
import com.dorvanix.cloudmusic.ui.mine.adapter.DownloadingAdapter1;
import com.dorvanix.cloudmusic.utils.LogUtils;
import com.dorvanix.cloudmusic.weight.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在下载
 */
public class DownloadingFragment1 extends Fragment {

    private View view;
    RecyclerView rv;
    TextView tv_down_all;
    private Context context;
    private LayoutInflater inflater;
    private DownloadingAdapter1 adapter;
    private DownFileStore1 downFileStore;
    private static final String TAG = "DownloadingFragment";
    private List<DownloadDBEntity> entities;
    /**
     * Recreated in every onStart; onStop unregisters this exact instance, so the two callbacks
     * must stay balanced.
     */
    private DownStatus downStatus;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle onSaveInstanceState) {
        view = inflater.inflate(R.layout.fragment_downloading, container, false);
        ButterKnife.bind(this, view);
        init();
        setListener();
        reload();
        return view;
    }

    /**
     * Runs a fresh reload whenever a hide/show transaction makes the fragment visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
        // Clearing the animator stops each progress notification from playing a change animation
        // on its row.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
    }

    private void setListener() {
        tv_down_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the package makes the intent explicit enough for startService, which
                // throws IllegalArgumentException for bare implicit intents from Android 5.0 on.
                Intent intent = new Intent("com.dorvanix.cloudmusic.startalltask1");
                intent.setPackage("com.dorvanix.cloudmusic");
                getActivity().startService(intent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        downStatus = new DownStatus();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dorvanix.cloudmusic.updatedown1");
        filter.addAction("com.dorvanix.cloudmusic.taskstart1");
        filter.addAction("com.dorvanix.cloudmusic.taskchanges1");
        // Only the "1" action names are matched, so the unsuffixed download broadcasts never reach
        // this receiver.
        getActivity().registerReceiver(downStatus, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(downStatus);
    }

    private void reload() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void  doInBackground(Void... params) {
                downFileStore = DownFileStore1.getInstance();
                entities = downFileStore.getDownLoadedListAllDowning();
                Log.d("aaa", entities.size() + "====getDownLoadedAllList");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Old rows are dropped before the new entries and the current pending-task
                // snapshot are set.
                adapter.clearDatas();
                adapter.setDatas(entities, DownMusicService1.getPrepareTaskList());
                Log.d("aaa", DownMusicService1.getPrepareTaskList() + "====getPrepareTaskList");
            }
        }
                .execute();
    }

    public class DownStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Start and update broadcasts are handled the same way. Absent extras default to 0
            // completed and -1 total before they go to notifyItem.
            switch (intent.getAction()) {

                case "com.dorvanix.cloudmusic.updatedown1":
                    LogUtils.e(TAG, "11111111-" + intent.getLongExtra("completesize", 0));
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;

                case "com.dorvanix.cloudmusic.taskstart1":
                    LogUtils.e(TAG, "22222220-" + intent.getLongExtra("completesize", 0));
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;

                case "com.dorvanix.cloudmusic.taskchanges1":
                    // When the set of tasks changes, the list is rebuilt from the store instead of
                    // adjusted.
                    reload();
                    break;
            }

        }
    }
}
