/*
 * Shows the comment list for one item chosen by the intent's "type" and "id" extras, and lets the
 * user post, like, delete or report comments and follow commenters. Every server call goes through
 * UserApi with a numeric request code. handleMsg then routes the result by msg.what and arg1.
 * Posting, deleting, following and liking all reset pageIndex to 1 and reload the list through
 * getData(). Most of them also post "refresh" on mRxManager, and the listener that onInitView
 * registers for it reloads both the item's comment count through getData(int) and the list. Emoji
 * images are typed into the input as four-character names that carry an ImageSpan.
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

import butterknife.ButterKnife;

import com.dorvanix.base.control.Glides;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.LogUtil;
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

public class MusicCommentActivity1 extends BaseActivity {
    MyTitleView topTitle;
    ImageView singerIconIv;
    TextView nameTv;
    TextView timeTv;
    LinearLayout singerLl;
    LinearLayout topLl;
    EditText plEd;
    TextView sendTv;
    LinearLayout botLl;
    RecyclerView recycler;
    ImageView listNoDataImv;
    TextView listNoDataTv;
    TextView listNoDataBtn;
    SmartRefreshLayout refreshLayout;
    TextView idTv;
    ImageView biaoqingIv;
    GridView emojiGrid;
    /**
     * Topic type sent with every list and post request. Value 4 hides the header, 5 switches the
     * header to cover and music_name, and only 1 and 5 add a "type" parameter in getData(int).
     */
    private int type;
    /**
     * Topic id, sent as topic_id for the list, dynamic_id for a post and id for the item-info
     * request.
     */
    private int id;
    private VideoCommentAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged().
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * 1-based page counter; in the 2006 branch a value of 1 makes the list be cleared before the
     * new comments are added.
     */
    private int pageIndex = 1;
    private MusicBaseBean baseBean;
    /**
     * Formatted comment count, shown as the title suffix and in idTv.
     */
    private String count;
    /**
     * Last user id returned with the comment list; it is also stored in preferences under
     * "userId", where the report/delete handler reads it.
     */
    private int userId = -1;
    private List<Integer> emojiList;
    /**
     * Slot i holds the drawable id for the three-digit name f000..f106 that initEmoji builds, and
     * the emoji grid click reads it back by position.
     */
    private int[] emojiIds = new int[107];
    private EmojiAdapter emojiAdapter;

    /**
     * Entry point for UserApi results: what 4002 carries a NewsResponse in obj, and arg1 holds the
     * request code this activity passed in (2005 post, 2006 list, 2019 follow, 2095 delete, 2060
     * like, 2051 item info).
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                hideProgress();
                NewsResponse baseResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2005:
                        showMessage("评论成功");
                        // The send button was disabled in send(); it is re-enabled here on success
                        // and in the 4001 branch on failure.
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        // This broadcast also reaches this activity's own "refresh" listener, so
                        // the comment count is fetched again as well.
                        mRxManager.post("refresh", "cg");
                        break;
                    case 2006:
                        // Both indicators are stopped before parsing, so they end even when the
                        // page brings no comments.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommentTopBean bean1 = (CommentTopBean) GsonUtil.map2Bean((Map<String, Object>) baseResponse.getDataObject(), CommentTopBean.class);
                        // Page 1 replaces the list, while a later page is appended to what is
                        // already shown.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean1.getComment_info() != null && bean1.getComment_info().size() > 0) {
                            list.addAll(bean1.getComment_info());
                        }
                        // Kept so the report/delete tap can tell the user's own comments from
                        // those of others.
                        if (!StringUtil.isNullOrEmpty(bean1.getUser_id() + "")) {
                            userId = bean1.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", userId);
                        }


                        adapter.notifyDataSetChanged();
                        break;
                    // A follow result shows the server message, reloads page 1 and broadcasts
                    // refresh.
                    case 2019:
                        showMessage(baseResponse.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // A delete result does the same as a follow result, so the list and the count
                    // drop the removed comment.
                    case 2095:
                        showMessage(baseResponse.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // A like result reloads page 1 but posts no refresh, so the comment count is
                    // not fetched again.
                    case 2060:
                        showMessage(baseResponse.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    case 2051:
                        // Item-info result from getData(int); only the comment count is taken from
                        // it to update the title and idTv.
                        MusicOnlineBean bean = (MusicOnlineBean) GsonUtil.map2Bean((Map<String, Object>) baseResponse.getDataObject(), MusicOnlineBean.class);
                        if (bean != null) {
                            // This local variable shadows the field, so the header data set in
                            // onInitView stays unchanged.
                            MusicBaseBean baseBean = bean.getInfo();
                            count = !StringUtil.isNullOrEmpty(baseBean.getComment_num() + "") ? NumberUtil.moneyNoZero("" + baseBean.getComment_num()) : "0";
                            topTitle.setTitle("评论(" + count + ")");
                            idTv.setText("评论(" + count + ")");
                        }

                        break;


                }

                break;
            case 4001:

                hideProgress();

                // Shows the server message when obj is a NewsResponse; a failed cast is caught and
                // ignored.
                if (msg.obj != null) {
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {

                    }
                }

                sendTv.setEnabled(true);
                // On a failed list request, the indicators stop and a load-more increment is
                // undone, e.g. a failed page 3 sets pageIndex back to 2 so the same page is asked
                // for next time.
                if (msg.arg1 == 2006) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // ADJUST_RESIZE shrinks the layout so the input bar stays above the keyboard, and
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        // Type 4 has no header data, so the header row is hidden and the title shows no count.
        if (type == 4) {
            topLl.setVisibility(View.GONE);
            topTitle.setTitle("评论");
        } else {
            // Every other type expects a serialized MusicBaseBean under "data" and reads its
            // comment_num for the title.
            baseBean = (MusicBaseBean) getIntent().getSerializableExtra("data");

            LogUtil.showLog("Comment", (baseBean == null) + "  " + baseBean.getSinger());
            count = !StringUtil.isNullOrEmpty(baseBean.getComment_num() + "") ? NumberUtil.moneyNoZero("" + baseBean.getComment_num()) : "0";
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
        // Tapping a comment opens its detail screen with the comment and the topic type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HashMap map = new HashMap();
            map.put("data", list.get(position));
            map.put("type", type);
            UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Map map;
            switch (view.getId()) {
                case R.id.jubao_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    // Defaults to 0 when nothing is saved; the comment's uid is compared with this
                    // value.
                    int userId = PreferencesManager.getInstance().getInt("userId", 0);
                    CommentBean commentBean = list.get(position);
                    // 自己的评论删除，别人的评论举报
                    if (!StringUtil.isNullOrEmpty(commentBean.getUid() + "") && commentBean.getUid() == userId) {
                        del(commentBean.getId());
                    } else {
                        UiManager.switcher(mContext, JuBaoActivity.class);
                    }
                    break;
                // Tapping the avatar opens the commenter's detail page by uid.
                case R.id.singerIcon_iv:
                    map = new HashMap();
                    map.put("id", list.get(position).getUid());
                    UiManager.switcher(mContext, map, SingerDetailActivity.class);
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
        recycler.setAdapter(adapter);


        // 刷新 / 更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        // This only moves the counter forward; load-more is switched off right below, so it runs
        // only if that is enabled again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // 关闭加载更多
        refreshLayout.setEnableLoadMore(false);
        // The header is filled only when a "data" extra was read. Type 5 shows cover and
        // music_name, other types show img and name, and any missing text falls back to a
        // placeholder.
        if (baseBean != null) {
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
        // Any "refresh" post, including this activity's own, reloads the item's comment count and
        // then the comment list.
        mRxManager.on("refresh", s -> {
            getData(id);
            getData();
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Requests the comment list for id and type. When logged out it adds no_check=false. The reply
     * lands in the 2006 branch, and pageIndex is not part of the request.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("topic_id", id);
        map.put("topic_type", type);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, 2006, 2006, map, "http://music.example/api/music/commented", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_music_comment_detail;
    }

    /**
     * Disables the button and shows progress until the 2005 reply hides it or a 4001 reply
     * re-enables it.
     */
    private void send() {
        sendTv.setEnabled(false);
        showProgress("");
        Map map = new HashMap();
        map.put("dynamic_id", id);
        map.put("content", plEd.getText().toString());
        map.put("topic_type", type);
        UserApi.postMethod(handler, mContext, 2005, 2005, map, "http://music.example/api/music_circle/commented", (BaseActivity) mContext);
    }

    /**
     * Shows no progress; the 2095 reply reloads the list and broadcasts refresh.
     */
    private void del(int id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2095, 2095, map, "http://music.example//api/music/delComment", (BaseActivity) mContext);
    }

    /**
     * Follows the commenter with this uid; the reply is handled in the 2019 branch.
     */
    private void addfocus(int id) {
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2019, 2019, map, "http://music.example/api/home/follow", (BaseActivity) mContext);
    }

    /**
     * Hooked up by the view binding for send_tv and biaoqing_iv. Sending needs a login and
     * non-empty text, otherwise it opens login or shows a message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.send_tv:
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
            case R.id.biaoqing_iv:
                // Toggles the emoji grid. Hiding it brings back resize mode, while showing it
                // closes the system keyboard and switches to ADJUST_PAN so the grid appears in the
                // keyboard's place.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    // 显示自己的键盘
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
        }
    }

    /**
     * Looks up 107 drawables by zero-padded name and puts each id in both emojiIds and emojiList,
     * e.g. i=7 gives f007, i=42 gives f042 and i=105 gives f105. getIdentifier returns 0 for a
     * name it cannot find.
     */
    private void initEmoji() {

        emojiList = new ArrayList<>();
        for (int i = 0; i < 107; i++) {
            if (i < 10) {
                int id = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) {
                int id = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f0" + i);
            } else {
                int id = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f" + i);
            }
        }

        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);

        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);
                // The modulo keeps the index within 0..106 for the bitmap lookup.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[position % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                String str;
                // Builds the same padded name as initEmoji, so the text always has four characters
                // and fits the span from 0 to 4.
                if (position < 10) str = "f00" + position;
                else if (position < 100) str = "f0" + position;
                else str = "f" + position;
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inserts at the cursor. The edit text holds the name, e.g. "f042", under the
                // image, and send() posts that text.
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    /**
     * Requests item info for the comment count. Type 5 sends type=2, type 1 sends type=1, and
     * other types send only the id; the reply is handled under 2051.
     */
    private void getData(int id) {
        Map map = new HashMap();
        map.put("id", id);
        if (type == 1 || type == 5) {
            map.put("type", type == 5 ? 2 : 1);
        }
        int method_id = 2051;
        UserApi.getMethod(handler, mContext, method_id, method_id, map, "http://music.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * Likes the comment with this id; the reply reloads the list in the 2060 branch.
     */
    private void plzan(int id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2060, 2060, map, "http://music.example/api/music_circle/clike", (BaseActivity) mContext);
    }


    /*
     *点击返回键时的操作
     *@see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji grid and restores resize mode; otherwise it finishes the
        // screen. The back key is not passed on to super either way.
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
