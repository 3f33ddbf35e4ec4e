/*
 * Shows the downloads that are still in progress and keeps the list current. onCreateView builds
 * the RecyclerView with a DownloadingAdapter, wires the download-all button to the download
 * service and loads the first data. reload reads the unfinished entries from DownFileStore on a
 * background thread, then gives them to the adapter on the UI thread together with
 * DownMusicService's pending task list. Between onStart and onStop a receiver turns progress
 * broadcasts into row updates and task-change broadcasts into a full reload.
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
import com.dorvanix.cloudmusic.dao.DownFileStore;
import com.dorvanix.cloudmusic.dao.DownloadDBEntity;
import com.dorvanix.cloudmusic.service.DownMusicService;
import com.dorvanix.cloudmusic.ui.mine.adapter.DownloadingAdapter;
import com.dorvanix.cloudmusic.utils.LogUtils;
import com.dorvanix.cloudmusic.weight.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 正在下载
 */
public class DownloadingFragment extends Fragment {

    private View view;
    RecyclerView rv;
    TextView tv_down_all;
    private Context context;
    private LayoutInflater inflater;
    private DownloadingAdapter adapter;
    private DownFileStore downFileStore;
    private static final String TAG = "DownloadingFragment";
    private List<DownloadDBEntity> entities;
    /**
     * Receiver for the download broadcasts; a new one is made in each onStart and the same
     * instance is unregistered in onStop.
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
     * Reloads each time the fragment is shown again through a hide/show transaction, so the list
     * is current on return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reload();
        }
    }

    private void init() {
        downFileStore = DownFileStore.getInstance();
        inflater = LayoutInflater.from(getContext());
        entities = new ArrayList<>();
        adapter = new DownloadingAdapter(getActivity());
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new SpacesItemDecoration(4));
        // With no item animator, the frequent progress notifications redraw rows directly instead
        // of running the default change animation on each one.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);
    }

    private void setListener() {
        tv_down_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package is set explicitly because startService rejects a bare implicit
                // action with IllegalArgumentException on Android 5.0 and later.
                Intent intent = new Intent("com.dorvanix.cloudmusic.startalltask");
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
        filter.addAction("com.dorvanix.cloudmusic.updatedown");
        filter.addAction("com.dorvanix.cloudmusic.taskstart");
        filter.addAction("com.dorvanix.cloudmusic.taskchanges");
        // Must stay paired with the unregister in onStop; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().registerReceiver(downStatus, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(downStatus);
    }

    /**
     * entities is replaced in doInBackground and read in onPostExecute; AsyncTask makes the
     * background write visible to the UI-thread callback.
     */
    private void reload() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void  doInBackground(Void... params) {
                downFileStore = DownFileStore.getInstance();
                entities = downFileStore.getDownLoadedListAllDowning();
                Log.d("aaa", entities.size() + "====getDownLoadedAllList");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The adapter is cleared first, so the rows come only from this load. The pending
                // task list is read on the UI thread when the load finishes.
                adapter.clearDatas();
                adapter.setDatas(entities, DownMusicService.getPrepareTaskList());
                Log.d("aaa", DownMusicService.getPrepareTaskList() + "====getPrepareTaskList");
            }
        }
                .execute();
    }

    public class DownStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Both progress actions carry the same extras. A missing completesize becomes 0 and a
            // missing totalsize becomes -1. Only the two sizes reach notifyItem, with no task
            // identifier.
            switch (intent.getAction()) {

                case "com.dorvanix.cloudmusic.updatedown":
                    LogUtils.e(TAG, "11111111-" + intent.getLongExtra("completesize", 0));
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;

                case "com.dorvanix.cloudmusic.taskstart":
                    LogUtils.e(TAG, "22222220-" + intent.getLongExtra("completesize", 0));
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;

                case "com.dorvanix.cloudmusic.taskchanges":
                    // A change in the task set is not patched row by row; the whole list is
                    // rebuilt from the store.
                    reload();
                    break;
            }

        }
    }
}
