/*
 * Lets the user pick one lyrics file for a song and hands the choice back through the app's
 * RxManager. onInitView reads the mode and, in file mode, the candidate list passed in the intent.
 * It then sets up a single-select list and shows either that list or a notice when it is empty.
 * search walks the external storage tree, adds files whose names contain the key, and posts
 * message 234 so handleMsg refreshes the view; message 123 starts that walk. The confirm button
 * posts the selection under "data" plus the mode and closes the screen.
 */
package com.dorvanix.cloudmusic.ui.mine;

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

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.adapter.SelectableAdapter;
import com.dorvanix.cloudmusic.adapter.VVholder;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.LrcBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * description:歌词选择页面Activity
 */
public class SelMusicLrcActivity extends BaseActivity {

    MyTitleView topTitle;
    RecyclerView recycler;
    TextView scanTv;

    SmartRefreshLayout refreshLayout;
    private SelectableAdapter<LrcBean> adapter;
    /**
     * Shared between the intent extra, search and the adapter; message 234 pushes its current
     * contents into the adapter.
     */
    private List<LrcBean> list = new ArrayList<>();

    /**
     * Mode read from the intent. 0 shows the music title, and any other value also loads name,
     * list and key from the extras.
     */
    int type;
    int num = 0;
    private String name;
    File file;

    /**
     * Name fragment that search matches. For example, name "Song" gives "Song.lrc", which also
     * matches a file called "My Song.lrc".
     */
    private String key;

    public void onViewClicked() {
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Posted by search after each plain file; it chooses between the empty notice and the
            // list from the current size of list.
            case 234:
                if (list.size() == 0) {
                    scanTv.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                } else {
                    recycler.setVisibility(View.VISIBLE);
                    scanTv.setVisibility(View.GONE);
                    adapter.update(list);
                }
                break;
            case 123:

                // Starts the recursive walk from the external storage root set in onInitView.
                search(file);
                break;


        }
    }

    private List<LrcBean> listLrc = new ArrayList<>();

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            topTitle.setTitle("音乐选择");
        } else {
            topTitle.setTitle("歌词文件选择");
            name = getIntent().getStringExtra("name");
            // Replaces the default empty list with the caller's list, so the adapter created below
            // shares that list.
            list = (List<LrcBean>) getIntent().getSerializableExtra("data");
            key = name + ".lrc";
        }
        topTitle.setBgColor(3, this);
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
        // Makes the right slot wrap its content so the text button sizes itself to its label.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (adapter.getSelected() != null) {
                    // The event name depends on the mode; for example, type 1 posts under "data1",
                    // and the listener on that name receives the chosen LrcBean.
                    mRxManager.post("data" + type, adapter.getSelected());
                    finish();
                } else {
                    showMessage("请选择歌词文件");
                }
            }
        });

        // Created in single-select mode. getSelected, read by the confirm button, yields the
        // chosen item, or null when nothing is chosen.
        adapter = new SelectableAdapter<LrcBean>(mContext, list, R.layout.music_sel_item, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, LrcBean o, int position) {
                holder.setText(R.id.title_tv, o.getName());
                ImageView add_iv = (ImageView) holder.getView(R.id.add_iv);
                if (isSelected(position)) {
                    add_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_yes_red));

                } else {
                    add_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.put_no));
                }
            }

            @Override
            public void setListener(VVholder holder, View view) {
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder holder) {
                // A click on the row's ll container selects that row's item through the adapter.
                doSelect(getItem(position));
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Root for the search walk run on message 123.
        file = new File(Environment.getExternalStorageDirectory().getPath());
        // Same empty-or-list choice as message 234, except that the notice text says this song has
        // no lyrics file.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void search(File f) {
        try {
            // listFiles gives null for a directory it cannot read. The exception that follows is
            // caught below and ends only this level, and the calling level carries on.
            File[] files = f.listFiles();
            //遍历获取到的文件数组
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // Plain files are tested against key; directories are searched recursively,
                    // depth first.
                    if (!files[i].isDirectory()) {

                        // contains is a case-sensitive substring test on the bare file name, not
                        // on the path.
                        if (files[i].getName().contains(key)) {
                            System.out.println(files[i].getName());
                            // Stores the display name and absolute path, with no check for
                            // duplicates if the walk runs more than once.
                            list.add(new LrcBean(files[i].getName(), files[i].getAbsolutePath()));
                        }
                        // Posted for every plain file visited, matching or not, so the view
                        // updates while the walk is still running.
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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sel_music;
    }
}
