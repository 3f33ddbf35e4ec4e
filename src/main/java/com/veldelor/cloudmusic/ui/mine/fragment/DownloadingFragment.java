/*
 * Shows the downloads that are still in progress in a RecyclerView and keeps that list current
 * from broadcasts. onCreateView binds the views, sets up the list in init, wires the download-all
 * button and calls reload. reload reads the unfinished entries from DownFileStore on a background
 * thread, then hands them to the adapter on the main thread, together with DownMusicService's
 * prepared task list. Between onStart and onStop a DownStatus receiver handles three actions:
 * progress and task-start broadcasts pass the completed and total sizes to the adapter, and a
 * task-changes broadcast triggers a full reload.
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
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.service.DownMusicService;
import com.veldelor.cloudmusic.ui.mine.adapter.DownloadingAdapter;
import com.veldelor.cloudmusic.utils.LogUtils;
import com.veldelor.cloudmusic.weight.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends Fragment {
    private static final String TAG = "DownloadingFragment";
    private Context context;

    private LayoutInflater inflater;
    private View view;
    /**
     * Created once in init and kept for the fragment's life; reload refills this same instance
     * instead of attaching a new adapter.
     */
    private DownloadingAdapter adapter;
    private DownFileStore downFileStore;
    @BindView(R.id.tv_down_all)
    TextView tv_down_all;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Written by reload's background step and read by its main-thread step, so it always holds the
     * most recent read.
     */
    private List<DownloadDBEntity> entities;
    /**
     * A new receiver is made in each onStart; onStop must unregister that same instance, so
     * registration and removal stay paired by these two callbacks.
     */
    private DownStatus downStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_downloading, container, false);
        // Must run before init and setListener, which dereference rv and tv_down_all.
        ButterKnife.bind(this, view);
        init();
        setListener();
        // The read is asynchronous, so the view is returned with an empty list that fills once the
        // store read finishes.
        reload();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after hide() does not pass through onCreateView, so the list is
        // read again here to pick up changes made while it was hidden.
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
        // With no item animator, frequent progress updates redraw their rows without
        // RecyclerView's default change animation.
        rv.setItemAnimator(null);
        rv.setAdapter(adapter);

    }

    private void setListener() {
        tv_down_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("com.veldelor.cloudmusic.startalltask");
                // Setting the package makes the service intent explicit; startService rejects
                // implicit service intents on Android 5.0 and later.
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
        intentFilter.addAction("com.veldelor.cloudmusic.taskstart");
        intentFilter.addAction("com.veldelor.cloudmusic.updatedown");
        intentFilter.addAction("com.veldelor.cloudmusic.taskchanges");
        // Registered on the host activity, so the matching unregister in onStop must use the same
        // activity.
        getActivity().registerReceiver(downStatus, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(downStatus);
    }

    private  void reload() {
        // The store is queried off the main thread; the adapter is touched only in onPostExecute,
        // which runs on the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                downFileStore = DownFileStore.getInstance();
                entities = downFileStore.getDownLoadedListAllDowning();
                Log.d("aaa", entities.size() + "====getDownLoadedAllList");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                adapter.clearDatas();
                // The prepared task list is read from DownMusicService at this moment, so it
                // reflects the service's state when the store read completes.
                adapter.setDatas(entities,DownMusicService.getPrepareTaskList());
                Log.d("aaa", DownMusicService.getPrepareTaskList() + "====getPrepareTaskList");
            }
        }.execute();
    }

    public class DownStatus extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.veldelor.cloudmusic.updatedown":
                    LogUtils.e(TAG, "11111111-" + intent.getLongExtra("completesize", 0));
                    // Missing extras fall back to 0 for completesize and -1 for totalsize, so a
                    // broadcast carrying neither reaches notifyItem as (0, -1).
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                case "com.veldelor.cloudmusic.taskchanges":
                    // A change in the task set can add or remove rows, which a single size update
                    // cannot express, so the whole list is read again.
                    reload();
                    break;
                case "com.veldelor.cloudmusic.taskstart":
                    LogUtils.e(TAG, "22222220-" + intent.getLongExtra("completesize", 0));
                    // A newly started task reports its sizes the same way as a progress update,
                    // with the same 0 and -1 defaults.
                    adapter.notifyItem(intent.getLongExtra("completesize", 0), intent.getLongExtra("totalsize", -1));
                    break;
                default:
                    break;
            }
        }
    }

}
