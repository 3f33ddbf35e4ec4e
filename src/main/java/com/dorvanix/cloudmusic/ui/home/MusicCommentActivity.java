/*
 * Lists the comments for one item, chosen by the "id" and "type" intent extras, and lets the user
 * post comments with inline emoji, like, delete their own, report others', follow authors and open
 * detail screens. Each request goes through UserApi with a request code, and the reply arrives in
 * handleMsg: 4002 with arg1 naming the request, or 4001, which hides progress and re-enables
 * sending. The list field is shared with the adapter; it is replaced when pageIndex is 1 and
 * appended otherwise. Most successful writes reload from page 1 and post a "refresh" event, which
 * this screen also listens for.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.CommentBean;
import com.dorvanix.cloudmusic.model.CommentTopBean;
import com.dorvanix.cloudmusic.model.MusicBaseBean;
import com.dorvanix.cloudmusic.model.MusicOnlineBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.dorvanix.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicCommentActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.huifu_num_tv)
    TextView huifuNumTv;
    @BindView(R.id.huifu_ll)
    LinearLayout huifuLl;
    @BindView(R.id.buxihuan_iv)
    ImageView buxihuanIv;
    @BindView(R.id.buxihuan_num_tv)
    TextView buxihuanNumTv;
    @BindView(R.id.buxihuan_ll)
    LinearLayout buxihuanLl;
    @BindView(R.id.xihuan_ll)
    LinearLayout xihuanLl;
    @BindView(R.id.singerLl)
    LinearLayout singerLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.plEd)
    EditText plEd;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.emojiGrid)
    GridView emojiGrid;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.vipIv)
    ImageView vipIv;
    private VideoCommentAdapter adapter;
    /**
     * Reused for the singer-detail extras; the item-click listener builds its own local map
     * instead.
     */
    private Map map;
    /**
     * The adapter holds this same instance, so handleMsg changes it in place and then calls
     * notifyDataSetChanged rather than passing a new list.
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * 1 means the next 2006 reply replaces list; above 1 it appends. Refresh resets it to 1 and
     * load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Taken from the comment reply and saved under "userId", which the report/delete tap reads
     * back with a default of 0.
     */
    private int userId = -1;
    private int type;
    private int id;
    private MusicBaseBean baseBean;
    /**
     * Formatted comment total shown in the title and in idTv as "评论(count)".
     */
    private String count;


    private List<Integer> emojiList;
    private EmojiAdapter emojiAdapter;
    /**
     * One slot per drawable named f000 to f106, filled by initEmoji and read by index when a grid
     * cell is tapped.
     */
    private int emojiIds[] = new int[107];

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();

                // If obj is not a NewsResponse, the cast exception is swallowed and no message is
                // shown, but the rest of the error handling still runs.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {

                    }
                }

                sendTv.setEnabled(true);

                // Only a failed list load needs the refresh indicators stopped and the page step
                // undone.
                if (msg.arg1 == 2006) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                    // Undoes the load-more increment so a retry asks for the same page, and never
                    // drops below 1: pageIndex 3 becomes 2, while 1 stays 1.
                    if (pageIndex > 1) {
                        pageIndex = pageIndex - 1;
                    }
                    adapter.notifyDataSetChanged();

                    // The empty-state layout replaces the list whenever nothing has been loaded,
                    // on failure as well as on success.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 4002:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2051:
                        // Music info reply, requested only from the "refresh" listener for types 1
                        // and 3; it updates the comment total in both the title and idTv.
                        MusicOnlineBean bean = GsonUtil.map2Bean((Map) response.getDataObject(), MusicOnlineBean.class);
                        if (bean != null) {
                            MusicBaseBean info = bean.getInfo();
                            // The count text comes from NumberUtil.moneyNoZero, with "0" when
                            // StringUtil reports the value as null or empty.
                            count = !StringUtil.isNullOrEmpty("" + info.getComment_num()) ? NumberUtil.moneyNoZero("" + info.getComment_num()) : "0";
                            topTitle.setTitle("评论(" + count + ")");
                            idTv.setText("评论(" + count + ")");
                        }
                        break;
                    case 2006:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommentTopBean commentBean = GsonUtil.map2Bean((Map) response.getDataObject(), CommentTopBean.class);

                        // Page 1 clears the old comments first, so a refresh shows only the new
                        // reply; an empty reply then leaves the list empty and shows the no-data
                        // view.
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        if (commentBean.getComment_info() != null && commentBean.getComment_info().size() > 0) {
                            list.addAll(commentBean.getComment_info());
                        }

                        // The reply's user id becomes the id that decides whether the report
                        // button deletes or reports a comment.
                        if (!StringUtil.isNullOrEmpty("" + commentBean.getUser_id())) {
                            userId = commentBean.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", userId);
                        }

                        adapter.notifyDataSetChanged();

                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The post succeeded: re-enables send, which send() disabled, clears the input
                    // and reloads from page 1.
                    case 2005:
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // Like reply: reloads from page 1 without posting "refresh".
                    case 2060:
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    // Delete reply: reloads this list and also posts "refresh".
                    case 2095:
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // Follow reply: only posts "refresh" and does not reload this list directly.
                    case 2019:
                        showMessage(response.getMsg());
                        mRxManager.post("refresh", "cg");
                        break;
                }
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_comment_detail;
    }


    @OnClick({R.id.biaoqing_iv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.biaoqing_iv:
                // The emoji grid and the keyboard take turns: opening the grid hides the keyboard
                // and switches to pan mode, and closing it goes back to resize mode.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0); //强制隐藏键盘
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;

            case R.id.send_tv:
                // A logged-out user is sent to the login screen instead of posting.
                if (UserUtil.isLogin()) {
                    if (!StringUtil.isNullOrEmpty(plEd.getText().toString())) {
                        send();
                    } else {
                        showMessage("评论内容不能为空");
                    }
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Both default to 0 when missing. Type 4 hides the header block and needs no "data" extra;
        // every other type reads "data" as a MusicBaseBean and uses it at once.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);

        if (type == 4) {
            topLl.setVisibility(View.GONE);
            topTitle.setTitle("评论");
        } else {
            baseBean= (MusicBaseBean) getIntent().getSerializableExtra("data");
            count = !StringUtil.isNullOrEmpty("" + baseBean.getComment_num()) ? NumberUtil.moneyNoZero(baseBean.getComment_num() + "") : "0";
            topTitle.setTitle("评论(" + count + ")");
        }


        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        adapter = new VideoCommentAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Opens the author's detail screen, passing the comment's uid as "id".
                case R.id.singerIcon_iv:
                    map = new HashMap();
                    map.put("id", list.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                    break;

                case R.id.jubao_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }

                    // The stored id defaults to 0 if no comment reply has saved one yet.
                    int myId = PreferencesManager.getInstance().getInt("userId", 0);
                    CommentBean bean = list.get(position);

                    // 自己的评论则删除，否则进入举报
                    if (!StringUtil.isNullOrEmpty(bean.getUid() + "") && bean.getUid() == myId) {
                        del(bean.getId());
                    } else {
                        UiManager.switcher(this, JuBaoActivity.class);
                    }

                    break;

                case R.id.focus_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    addfocus(list.get(position).getUid());
                    break;

                case R.id.xihuan_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    plzan(list.get(position).getId());
                    break;
            }
        });
        // Tapping a row opens the comment detail with the comment and this screen's type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map map = new HashMap();
            map.put("data", list.get(position));
            map.put("type", type);
            UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
        });

        recycler.setAdapter(adapter);
        initEmoji();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        // Only advances the page counter; with load-more disabled just below, this listener does
        // not fire, so only pull-to-refresh reloads.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // baseBean is set only for types other than 4, so the header fields are filled only in
        // that case.
        if (baseBean != null) {
            Glides.getInstance().load(mContext, baseBean.getImg(), singerIconIv, R.drawable.default_1_1);
            nameTv.setText(!StringUtil.isNullOrEmpty(baseBean.getName()) ? baseBean.getName() : "未知");
            timeTv.setText(!StringUtil.isNullOrEmpty(baseBean.getSinger()) ? baseBean.getSinger() : "未知");
            idTv.setText("评论(" + count + ")");
        }

        getData();

        // On "refresh", types 1 and 3 also refetch the music info (2051) to update the total, and
        // every type reloads the comments.
        mRxManager.on("refresh", s -> {
            if (type == 1 || type == 3) {
                getData(id);
            }
            getData();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Loads comments for topic_id=id and topic_type=type, and the reply comes back as 2006. When
     * logged out, no_check=false is added.
     */
    private void getData() {
        String url = "";
        Map map = new HashMap();
        url = "http://app-server.example/api/music/commented";
        map.put("topic_id", id);
        map.put("topic_type", type);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, 2006, 2006, map, url, (BaseActivity) mContext);
    }

    /**
     * Disables send and shows progress until the reply arrives; the 2005 and 4001 paths turn it
     * back on. The content goes out as typed, emoji codes included.
     */
    private void send() {
        String url = "";
        sendTv.setEnabled(false);
        showProgress("");
        Map map = new HashMap();
        url = "http://app-server.example/api/music_circle/commented";
        map.put("dynamic_id", id);
        map.put("content", plEd.getText().toString());
        map.put("topic_type", type);
        UserApi.postMethod(handler, mContext, 2005, 2005, map, url, (BaseActivity) mContext);
    }


    /**
     * Builds three-digit zero-padded drawable names: i=7 gives f007, i=42 gives f042 and i=105
     * gives f105. getIdentifier returns 0 for a name with no drawable.
     */
    private void initEmoji() {
        emojiList = new ArrayList<>();
        for (int i = 0; i < 107; i++) {
            if (i < 10) { //格式为f000-f009
                emojiIds[i] = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiList.add(emojiIds[i]);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) { //格式为f010-f099
                emojiIds[i] = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiList.add(emojiIds[i]);
                Log.i("LHD", "emoji id: f0" + i);
            } else { //格式为f100-f106
                emojiIds[i] = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiList.add(emojiIds[i]);
                Log.i("LHD", "emoji id: f" + i);
            }
        }

        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);

        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("LHD", "emoji grid: " + i);
                // The grid has 107 cells and the array has 107 slots, so the modulo leaves i
                // unchanged.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[i % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                String emojiStr;

                //文件名从f000->f106,没有数字到十位数的切换，所以这里要处理以下
                if (i < 10) {
                    emojiStr = "f00" + i;
                } else if (i < 100) {
                    emojiStr = "f0" + i;
                } else {
                    emojiStr = "f" + i;
                }

                // The image span covers the whole code text, so the field shows the picture while
                // its text holds the code: tapping cell 12 inserts "f012" drawn as that emoji.
                SpannableString spannableString = new SpannableString(emojiStr);
                spannableString.setSpan(imageSpan, 0, emojiStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inserts at the cursor, or at the start of the selection if text is selected.
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);

            }
        });
    }

    /**
     * Fetches music info for musicId with a GET request, and the reply comes back as 2051.
     */
    private void getData(int musicId) {
        String url = "";
        Map map = new HashMap();
        url = "http://app-server.example/api/music/musicPlay";
        map.put("id", musicId);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, 2051, 2051, map, url, (BaseActivity) mContext);
    }

    //评论点赞
    private void plzan(int cid) {
        String url = "http://app-server.example/api/music_circle/clike";
        Map map = new HashMap();
        map.put("id", cid);
        UserApi.postMethod(handler, mContext, 2060, 2060, map, url, (BaseActivity) mContext);
    }

    /**
     * Deletes the comment with this id, and the reply comes back as 2095.
     */
    private void del(int i) {
        String url = "http://app-server.example//api/music/delComment";
        Map map = new HashMap<>();
        map.put("id", i);
        UserApi.postMethod(handler, mContext, 2095, 2095, map, url, (BaseActivity) mContext);
    }

    /**
     * Follows the user with this id; progress shows until the 2019 reply or 4001 hides it.
     */
    private void addfocus(int i) {
        showProgress("");
        String url = "http://app-server.example/api/home/follow";
        Map map = new HashMap<>();
        map.put("id", i);
        UserApi.postMethod(handler, mContext, 2019, 2019, map, url, (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji grid and restores resize mode; only when the grid is
        // already closed does it finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emojiGrid.getVisibility() == View.VISIBLE) {
                emojiGrid.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                finish();
            }
            return false;
        } else return super.onKeyDown(keyCode, event);
    }
}
