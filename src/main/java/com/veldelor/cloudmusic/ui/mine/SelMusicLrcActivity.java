/*
 * Lets the user pick one lyric file for a song and hands the choice back over the app's event bus.
 * In lyric mode the candidates arrive in the launching intent and are shown in a single-select
 * list. Confirming posts the selected LrcBean under "data" plus the mode, then closes. A scan path
 * also exists: handler message 123 recursively walks external storage for names containing the
 * song name plus ".lrc" and adds them to the same list. Message 234 redraws the list or the
 * empty-state text.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.adapter.SelectableAdapter;
import com.veldelor.cloudmusic.adapter.VVholder;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.LrcBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelMusicLrcActivity extends BaseActivity {
    MyTitleView topTitle;
    RecyclerView recycler;
    TextView scanTv;
    SmartRefreshLayout refreshLayout;
    private SelectableAdapter<LrcBean> adapter;

    /**
     * Backs the adapter; it is replaced by the intent's "data" extra in lyric mode and appended to
     * by search.
     */
    private List<LrcBean> list = new ArrayList<>();

    private List<LrcBean> listLrc = new ArrayList<>();

    private String name;
    int type;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Scans from the external storage root that onInitView stored in file.
            case 123:
                search(file);
                break;
            case 234:
                // With no entries the empty-state text replaces the list; otherwise the adapter is
                // refreshed from the current list.
                if (list.size() == 0) {
                    scanTv.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    scanTv.setVisibility(View.GONE);
                    adapter.update(list);
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sel_music;
    }


    int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing "type" extra reads as 0, the music-selection title; any other value is treated
        // as lyric selection.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            topTitle.setTitle("音乐选择");
        } else {
            topTitle.setTitle("歌词文件选择");

            name = getIntent().getStringExtra("name");
            list = (List<LrcBean>) getIntent().getSerializableExtra("data");
            // The scan matches any file name containing this, e.g. name "Song" matches both
            // "Song.lrc" and "My Song.lrc.bak".
            key = name + ".lrc";
        }

        topTitle.setBgColor(3, SelMusicLrcActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        topTitle.setRightText("确定");
        topTitle.setRightSize(14);
        // The right-hand view is resized to wrap its content so the text label fits.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(lp);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (adapter.getSelected() != null) {
                    // The event key carries the mode, so type 1 posts under "data1"; the screen
                    // closes only once something is selected.
                    mRxManager.post("data" + type, adapter.getSelected());
                    finish();
                } else {
                    showMessage("请选择歌词文件");
                }
            }
        });

        // A tap on a row's ll view passes that item to doSelect, and setViewData draws the red
        // tick for the position isSelected reports.
        adapter = new SelectableAdapter<LrcBean>(mContext, list, R.layout.music_sel_item,
                SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder vh, final LrcBean item, final int position) {
                vh.setText(R.id.title_tv, item.getName());
                final ImageView ivAdd = vh.getView(R.id.add_iv);
                if (isSelected(position)) {
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));
                } else {
                    ivAdd.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                }
            }

            @Override
            public void setListener(VVholder vh, View view) {
                vh.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int pos, VVholder holder) {
                doSelect(getItem(pos));
            }

        };

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        // Pull-to-refresh and load-more are both off, so the list holds only what was passed in or
        // scanned.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Root directory for a scan started by message 123.
        file = new File(Environment
                .getExternalStorageDirectory().getPath());
        if (list.size() == 0) {
            scanTv.setText("没有该歌曲的歌词文件");
            scanTv.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            scanTv.setVisibility(View.GONE);
            adapter.update(list);
        }
    }

    File file;

    /**
     * Bound to clicks on scanTv; its body is empty, so those clicks do nothing.
     */
    public void onViewClicked() {
    }


    private String key;

    /**
     * 本地歌曲扫描
     */
    private void search(File rootFile) {
        // Depth-first walk: directories recurse, and plain files whose names contain key are added
        // to list. A 234 message is sent for every plain file visited, matched or not, so the UI
        // redraws repeatedly during a scan. Each level has its own try, so an exception is printed
        // and stops only the remaining entries of that directory.
        try {
            File[] files = rootFile.listFiles();
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].isDirectory()) {
                        if (files[i].getName().contains(key)) {
                            System.out.println(files[i].getName());
                            list.add(new LrcBean(files[i].getName(), files[i].getAbsolutePath()));
                        }
                        handler.sendEmptyMessage(234);
                    } else {
                        search(files[i]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
