/*
 * Shows and manages the comment list for one topic, identified by the "id" and "type" intent
 * extras. A logged-in user can post comments, like or delete them, report comments and follow
 * commenters. Every request goes through UserApi with this activity's handler. Replies come back
 * to handleMsg keyed by msg.what (SUCCESS or FAIL) and msg.arg1 (the request code), where they
 * update the shared comment list and adapter. pageIndex is set to 1 before each reload so the
 * success branch clears the list instead of appending. An emoji grid inserts image spans into the
 * input field, and a "refresh" event on mRxManager reloads both the comment count and the list.
 */
package com.veldelor.cloudmusic.ui.home;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldelor.base.control.Glides;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.CommentBean;
import com.veldelor.cloudmusic.model.CommentTopBean;
import com.veldelor.cloudmusic.model.MusicBaseBean;
import com.veldelor.cloudmusic.model.MusicOnlineBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.veldelor.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.veldelor.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicCommentActivity1 extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.pl_ed)
    EditText plEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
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
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.emoji_grid)
    GridView emojiGrid;
    /**
     * Reused by the avatar click handler, which assigns a new HashMap to it on each tap before
     * switching to SingerDetailActivity.
     */
    Map map;
    /**
     * The same list object is handed to the adapter and is only changed in place (clear, addAll),
     * never reassigned, so notifyDataSetChanged shows its current contents.
     */
    private List<CommentBean> list = new ArrayList<>();
    private VideoCommentAdapter adapter;
    /**
     * Formatted comment count shown in the title and in idTv; it falls back to "0" when the raw
     * count is empty as text.
     */
    private String count;
    private int id;
    /**
     * Topic type from the intent. 4 hides the header and skips the "data" extra, 5 picks cover and
     * music_name for the header, and 1 or 5 add a "type" parameter to the detail request.
     */
    private int type;
    /**
     * 1-based page of the comment list; a failed list load above page 1 steps it back one.
     */
    private int pageIndex = 1;
    /**
     * Overwritten from each list reply; the report/delete choice reads the "userId" preference
     * through a local variable of the same name instead.
     */
    private int userId = -1;
    private MusicBaseBean baseBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_comment_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what tells success from failure, and msg.arg1 carries the request code passed to
        // UserApi, which picks the branch below.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // The object may be missing or of another type; a cast failure is swallowed so the
                // cleanup after it still runs.
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());

                    } catch (Exception e) {
                    }
                }
                // send() disabled the button while its request was pending. Restore it
                // here, or the user cannot send again.
                sendTv.setEnabled(true);
                // A failed list load must stop both refresh animations. Stepping pageIndex back
                // means a failure on page 3 leaves it at 2, so the next increment asks for page 3
                // again.
                if (msg.arg1 == HandlerCode.GET_COMMENT) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {

                    // After posting, the input is cleared and the list reloads from page 1.
                    // "refresh" is also the event name this activity subscribes to in onInitView.
                    case HandlerCode.ADD_COMMENT://评论
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    case HandlerCode.GET_COMMENT://评论列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data arrives as a Map and is converted to CommentTopBean.
                        // Only page 1 replaces the list; later pages append to it.
                        CommentTopBean commentTopBean = GsonUtil.map2Bean((Map) response.getDataObject(), CommentTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (commentTopBean.getComment_info() != null && commentTopBean.getComment_info().size() > 0) {
                            list.addAll(commentTopBean.getComment_info());
                        }
                        // The reply's user_id is cached both in the field and in the "userId"
                        // preference. The report button reads that preference to decide between
                        // deleting and reporting.
                        if (!StringUtil.isNullOrEmpty(commentTopBean.getUser_id() + "")) {
                            userId = commentTopBean.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", commentTopBean.getUser_id());
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    // A like reply reloads from page 1 so the changed comment is shown fresh.
                    case HandlerCode.COMMNENTAPPRES:
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    // Delete and follow replies share this handling: show the message, reload the
                    // list from page 1 and broadcast "refresh".
                    case HandlerCode.DEL_COMMENT:
                    case HandlerCode.ADD_FOCUS:
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // The reply to getData(int) carries the topic's current comment count, which
                    // refreshes both the title and idTv.
                    case HandlerCode.GET_PLAYMUSIC_DETAIL://评论数
                        MusicOnlineBean data = GsonUtil.map2Bean((Map) response.getDataObject(), MusicOnlineBean.class);
                        if (data != null) {
                            MusicBaseBean bean = data.getInfo();
                            count = !StringUtil.isNullOrEmpty(bean.getComment_num() + "") ? NumberUtil.moneyNoZero(bean.getComment_num() + "") : "0";
                            topTitle.setTitle("评论(" + count + ")");
                            idTv.setText("评论(" + count + ")");
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // ADJUST_RESIZE shrinks the window so the bottom input bar stays above the keyboard;
        // STATE_HIDDEN keeps the keyboard closed on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // Type 4 has no MusicBaseBean header. Other types read the "data" extra for the header and
        // for the initial count.
        if (type == 4) {
            topLl.setVisibility(View.GONE);
            topTitle.setTitle("评论");
        } else {
            baseBean = (MusicBaseBean) getIntent().getSerializableExtra("data");
            LogUtil.showLog("Comment", (baseBean == null) + "  " + baseBean.getSinger());
            count = !StringUtil.isNullOrEmpty(baseBean.getComment_num() + "") ? NumberUtil.moneyNoZero(baseBean.getComment_num() + "") : "0";
            topTitle.setTitle("评论(" + count + ")");
        }
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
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
        // Tapping a row opens the detail screen with that comment and the current type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map map = new HashMap();
            map.put("data", list.get(position));
            map.put("type", type);
            UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.singerIcon_iv:
                    map = new HashMap();
                    map.put("id", list.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
                    break;
                // Liking, reporting/deleting and following all send a logged-out user to
                // LoginActivity first and stop there.
                case R.id.xihuan_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    plzan(list.get(position).getId());
                    break;
                case R.id.jubao_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Deletes when the comment's uid equals the cached "userId" preference
                    // (default 0), otherwise opens the report screen. For example, with a cached
                    // 42, a comment by uid 42 is deleted and one by uid 7 is reported.
                    int userId = PreferencesManager.getInstance().getInt("userId", 0);
                    CommentBean bean = list.get(position);
                    if (StringUtil.isNullOrEmpty(bean.getUid() + "") || bean.getUid() != userId) {
                        UiManager.switcher(mContext, JuBaoActivity.class);
                    } else {
                        del(bean.getId());
                    }
                    break;
                case R.id.focus_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    addfocus(list.get(position).getUid());
                    break;
            }
        });
        recycler.setAdapter(adapter);
        // Pull-to-refresh always restarts at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex++;

            }
        });
        // Load more is switched off, so the list is fetched only by pull-to-refresh and the
        // explicit getData() calls.
        refreshLayout.setEnableLoadMore(false);
        if (baseBean != null) {
            // Type 5 shows cover and music_name; other types show img and name. Empty values fall
            // back to the placeholder text.
            if (type == 5) {
                Glides.getInstance().load(mContext, baseBean.getCover(), singerIconIv, R.drawable.default_1_1);
                nameTv.setText(!StringUtil.isNullOrEmpty(baseBean.getMusic_name()) ? baseBean.getMusic_name() : "未知");
            } else {
                Glides.getInstance().load(mContext, baseBean.getImg(), singerIconIv, R.drawable.default_1_1);
                nameTv.setText(!StringUtil.isNullOrEmpty(baseBean.getName()) ? baseBean.getName() : "未知");
            }
            timeTv.setText(!StringUtil.isNullOrEmpty(baseBean.getSinger()) ? baseBean.getSinger() : "未知");
            idTv.setText("评论(" + count + ")");
        }
        initEmoji();
        getData();
        // On "refresh", getData(id) reloads the comment count and getData() reloads the list.
        mRxManager.on("refresh", s -> {
            getData(id);
            getData();
        });
    }

    /**
     * Requests the comment list for the current topic; no_check=false is added only when logged
     * out. The reply arrives as GET_COMMENT.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("topic_id", id);
        map.put("topic_type", type);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COMMENT, HandlerCode.GET_COMMENT, map, "http://music.example/api/music/commented", (BaseActivity) mContext);
    }

    /**
     * The button stays disabled until a reply (either path) re-enables it, which blocks double
     * sends.
     */
    private void send() {
        sendTv.setEnabled(false);
        showProgress("");
        Map map = new HashMap();
        map.put("dynamic_id", id);
        // Emoji spans do not change the underlying text, so toString sends their names. Picking
        // emoji 7 adds "f007" to the content.
        map.put("content", plEd.getText().toString());
        map.put("topic_type", type);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_COMMENT, HandlerCode.ADD_COMMENT, map, "http://music.example/api/music_circle/commented", (BaseActivity) mContext);
    }

    /**
     * The reply arrives as DEL_COMMENT, which reloads the list and broadcasts "refresh".
     */
    private void del(int id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_COMMENT, HandlerCode.DEL_COMMENT, map, "http://music.example//api/music/delComment", (BaseActivity) mContext);
    }

    /**
     * Shows a progress dialog, which handleMsg hides on either a success or a failure reply.
     */
    private void addfocus(int id) {
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "http://music.example/api/home/follow", (BaseActivity) mContext);
    }

    private EmojiAdapter emojiAdapter;
    private List<Integer> emojiList;
    /**
     * Resource ids for emoji 0 to 106, filled by initEmoji and indexed by grid position.
     */
    private int[] emojiIds = new int[107];

    @OnClick({R.id.biaoqing_iv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.biaoqing_iv:
                // Opening the grid hides the keyboard and switches to ADJUST_PAN. Closing it
                // restores ADJUST_RESIZE for typing.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
            case R.id.send_tv:
                // Sending needs a login and non-empty text; empty text only shows a message.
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

    private void initEmoji() {
        emojiList = new ArrayList<>();
        int iRes = 0;
        // Drawable names are zero-padded to three digits: i=7 gives f007, i=42 gives f042 and
        // i=105 gives f105. getIdentifier returns 0 when no such drawable exists.
        for (int i = 0; i < 107; i++) {
            if (i < 10) {
                iRes = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiIds[i] = iRes;
                emojiList.add(iRes);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) {
                iRes = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiIds[i] = iRes;
                emojiList.add(iRes);
                Log.i("LHD", "emoji id: f0" + i);
            } else {
                iRes = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiIds[i] = iRes;
                emojiList.add(iRes);
                Log.i("LHD", "emoji id: f" + i);
            }
        }
        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);
                Bitmap bitmap = BitmapFactory.decodeResource(
                        getResources(),
                        emojiIds[position % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                String str = "";
                if (position < 10) {
                    str = "f00" + position;
                } else if (position < 100) {
                    str = "f0" + position;
                } else {
                    str = "f" + position;
                }
                SpannableString spannableString = new SpannableString(str);
                // Every name here is four characters ("f" plus three digits), so the span covers
                // the whole inserted string.
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inserts at the cursor, not at the end of the text.
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    /**
     * Fetches topic detail only to refresh the comment count. Type 5 sends type=2, type 1 sends
     * type=1, and other types send no type at all.
     */
    private void getData(int id) {
        Map map = new HashMap();
        map.put("id", id);
        if (type == 1 || type == 5) {
            map.put("type", type == 5 ? 2 : 1);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL, map, "http://music.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * Sends the comment id to the clike endpoint; the COMMNENTAPPRES reply reloads the list from
     * page 1.
     */
    private void plzan(int id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.COMMNENTAPPRES, HandlerCode.COMMNENTAPPRES, map, "http://music.example/api/music_circle/clike", (BaseActivity) mContext);
    }

    /**
     * 返回键：表情面板打开时先收起，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown. Either the grid closes and the input mode returns to
        // ADJUST_RESIZE, or the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emojiGrid.getVisibility() == View.VISIBLE) {
                emojiGrid.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
