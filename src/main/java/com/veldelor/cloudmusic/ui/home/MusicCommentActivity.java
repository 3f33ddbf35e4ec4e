/*
 * Shows and edits the comment list of one topic, chosen by the "id" and "type" intent extras, with
 * an optional song header. Every network call goes through UserApi with the activity's handler,
 * and its reply comes back to handleMsg as SUCCESS or FAIL, with arg1 matched against the same
 * HandlerCode the call passed in. List replies fill the shared list that the adapter displays,
 * while sending, liking, deleting and following each end with a toast and usually a reload from
 * page 1. A "refresh" event on mRxManager, which this screen both posts and listens to, triggers a
 * reload, plus a song detail fetch for types 1 and 3. An emoji grid inserts four-character codes,
 * shown as image spans, into the comment box.
 */
package com.veldelor.cloudmusic.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 歌曲 评论列表
 */
public class MusicCommentActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycler;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_img)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.pl_ed)
    EditText plEd;
    @BindView(R.id.emoji_grid)
    GridView emojiGrid;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;
    @BindView(R.id.xihuan_iv)
    ImageView buxihuanIv;
    @BindView(R.id.huifu_num_tv)
    TextView huifuNumTv;
    @BindView(R.id.huifu_ll)
    LinearLayout huifuLl;
    @BindView(R.id.xihuan_num_tv)
    TextView buxihuanNumTv;
    @BindView(R.id.xihuan_ll)
    LinearLayout xihuanLl;
    @BindView(R.id.buxihuan_ll)
    LinearLayout buxihuanLl;
    /**
     * Built over the same list object this activity fills, so each change to list needs
     * notifyDataSetChanged to appear.
     */
    private VideoCommentAdapter adapter;
    /**
     * Backing data for the adapter: cleared when a page-1 reply arrives, otherwise appended to.
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * Page 1 means a fresh load; a GET_COMMENT reply on page 1 replaces the list instead of adding
     * to it.
     */
    private int pageIndex = 1;
    private List<Integer> emojiList;
    private EmojiAdapter emojiAdapter;
    /**
     * Stays -1 until a comment list reply carries the user id; that value is also saved under
     * "userId" in PreferencesManager, which the report/delete tap compares with each comment's
     * uid.
     */
    private int userId = -1;
    /**
     * Topic type from the intent, sent as topic_type; 4 hides the song header, and 1 or 3 also
     * refetch song details on a refresh event.
     */
    private int type;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://失败
                hideProgress();
                // The cast sits in a try so a missing message or an object of another type is
                // ignored instead of crashing the handler.
                if (msg.obj != null) {
                    try {
                        showMessage(((NewsResponse) msg.obj).getMsg());
                    } catch (Exception e) {
                    }
                }
                // send() disables the send button before its request, so every failure turns it
                // back on to allow a retry.
                sendTv.setEnabled(true);
                if (msg.arg1 == HandlerCode.GET_COMMENT) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Steps back the page that just failed, e.g. a failed load of page 3 leaves
                    // pageIndex at 2; page 1 is never lowered to 0.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the list or the empty placeholder depending on what is already loaded,
                    // so earlier comments stay visible after a failed reload.
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);

                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.SUCCESS://成功
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                CommentTopBean bean;
                switch (msg.arg1) {
                    case HandlerCode.ADD_COMMENT://评论成功
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        // Clears the box, then reloads from page 1 so the new comment appears, and
                        // posts "refresh", the key this activity itself listens on in onInitView.
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    case HandlerCode.GET_COMMENT://评论列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The payload arrives as a generic map and is converted to CommentTopBean
                        // before use.
                        bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), CommentTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A reply with no comments leaves the list as it is, which after a page-1
                        // clear means the empty view is shown.
                        if (bean.getComment_info() != null && bean.getComment_info().size() > 0) {
                            list.addAll(bean.getComment_info());
                        }

                        // The user id from the reply is kept both in the field and in preferences,
                        // where the report/delete tap reads it back.
                        if (!StringUtil.isNullOrEmpty("" + bean.getUser_id())) {
                            userId = bean.getUser_id();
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
                    case HandlerCode.ADD_FOCUS://关注
                        showMessage(response.getMsg());
                        mRxManager.post("refresh", "cg");
                        break;
                    // After a like the list is reloaded from page 1 so the new like state and
                    // count show.
                    case HandlerCode.COMMNENTAPPRES://评论 点赞
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    case HandlerCode.GET_PLAYMUSIC_DETAIL:
                        MusicOnlineBean onlineBean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), MusicOnlineBean.class);
                        if (onlineBean != null) {
                            MusicBaseBean baseBean = onlineBean.getInfo();
                            // Refreshes the header and title count from the song details fetched
                            // by getData(int).
                            count = StringUtil.isNullOrEmpty("" + baseBean.getComment_num()) ? "0" : NumberUtil.moneyNoZero("" + baseBean.getComment_num());
                            topTitle.setTitle("评论(" + count + ")");
                            idTv.setText("评论(" + count + ")");
                        }
                        break;
                    case HandlerCode.DEL_COMMENT://删除评论
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                }
                break;
        }
    }

    /**
     * One drawable id per grid cell, filled in index order by initEmoji; a grid position indexes
     * this array.
     */
    private int[] emojiIds = new int[107];
    /**
     * Extras for the singer detail screen, rebuilt on each tap.
     */
    private Map map;

    @Override
    protected void onInitView() {
        super.onInitView();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Type 4 needs only the id; any other type also needs a Serializable MusicBaseBean under
        // "data", since baseBean is used right away for the count.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        if (type == 4) {
            topLl.setVisibility(View.GONE);
            topTitle.setTitle("评论");
        } else {
            baseBean = (MusicBaseBean) getIntent().getSerializableExtra("data");
            count = StringUtil.isNullOrEmpty("" + baseBean.getComment_num()) ? "0" : NumberUtil.moneyNoZero("" + baseBean.getComment_num());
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
        // Child taps: follow, report/delete and like first send users who are not logged in to
        // LoginActivity, while the singer icon opens SingerDetailActivity for the comment author's
        // uid.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.focus_tv:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    addfocus(list.get(position).getUid());
                    break;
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
                    // This local shadows the field and reads the id saved by the last comment list
                    // reply, with 0 when none was saved.
                    int userId = PreferencesManager.getInstance().getInt("userId", 0);
                    CommentBean bean = list.get(position);
                    // The same button deletes one's own comment and reports anyone else's, e.g.
                    // stored id 42 and comment uid 42 calls del with the comment id, while uid 7
                    // opens JuBaoActivity.
                    if (!StringUtil.isNullOrEmpty("" + bean.getUid()) && bean.getUid() == userId) {
                        del(bean.getId());
                    } else {
                        UiManager.switcher(this, JuBaoActivity.class);
                    }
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
        // A tap on a comment row opens its detail screen with the comment and the topic type.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Map map = new HashMap<>();
            map.put("data", list.get(position));
            map.put("type", type);
            UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
        });
        recycler.setAdapter(adapter);
        initEmoji();

        // Pull-to-refresh always restarts at page 1, so the reply replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Pulling up to load more is switched off, so the list is filled only by page-1 loads.
        refreshLayout.setEnableLoadMore(false);
        // The song header is filled only when a MusicBaseBean came in the intent, so type 4 leaves
        // it untouched.
        if (baseBean != null) {
            Glides.getInstance().load(mContext, baseBean.getImg(), singerIconIv, R.drawable.default_1_1);
            nameTv.setText(StringUtil.isNullOrEmpty(baseBean.getName()) ? "未知" : baseBean.getName());
            timeTv.setText(StringUtil.isNullOrEmpty(baseBean.getSinger()) ? "未知" : baseBean.getSinger());
            idTv.setText("评论(" + count + ")");
        }
        getData();
        // On a refresh event, types 1 and 3 first refetch song details to update the comment
        // count, then the list is requested again.
        mRxManager.on("refresh", s -> {
            if (type == 1 || type == 3) {
                getData(id);
            }

            getData();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_comment_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate; the @OnClick method is wired by this
        // same call.
        ButterKnife.bind(this);
    }

    /**
     * Formatted comment count shown in the title and header; it is "0" when the raw count is
     * empty.
     */
    private String count;
    private int id;
    private MusicBaseBean baseBean;

    /**
     * Requests the comments for topic id and type; logged-out users also send no_check false, and
     * the reply is handled under GET_COMMENT.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("topic_id", id);
        map.put("topic_type", type);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COMMENT, HandlerCode.GET_COMMENT, map, "http://host.example/api/music/commented", (BaseActivity) mContext);
    }


    /**
     * The button stays disabled until a reply arrives; both the ADD_COMMENT success and any
     * failure turn it back on.
     */
    private void send() {
        sendTv.setEnabled(false);
        showProgress("");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dynamic_id", id);
        // The text is sent as typed, so each emoji goes out as its four-character code such as
        // "f012", not as an image.
        map.put("content", plEd.getText().toString());
        map.put("topic_type", type);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_COMMENT, HandlerCode.ADD_COMMENT, map, "http://host.example/api/music_circle/commented", (BaseActivity) mContext);
    }

    /**
     * Send needs a login and non-empty text; the emoji icon toggles the grid.
     */
    @OnClick({R.id.biaoqing_iv, R.id.send_tv})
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
                // With the grid open, the keyboard is forced down and the window pans instead of
                // resizing; closing the grid restores resize mode.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    //强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
        }
    }

    /**
     * Looks up 107 drawables whose names are "f" plus the index padded to three digits, e.g. 7
     * gives "f007", 42 gives "f042" and 105 gives "f105". The ids go into both emojiIds and
     * emojiList in the same order, and the grid shows them through EmojiAdapter.
     */
    private void initEmoji() {
        emojiList = new ArrayList<Integer>();
        int emojiId;
        for (int i = 0; i < 107; i++) {
            if (i < 10) {//小于10时，为个位数
                emojiId = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiIds[i] = emojiId;
                emojiList.add(emojiId);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) {//小于100，为两位数
                emojiId = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiIds[i] = emojiId;
                emojiList.add(emojiId);
                Log.i("LHD", "emoji id: f0" + i);
            } else {//100以上，为三位数
                emojiId = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiIds[i] = emojiId;
                emojiList.add(emojiId);
                Log.i("LHD", "emoji id: f" + i);
            }
        }

        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);

                //1.创建bitmap对象，将表情资源添加到bitmap中
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[position % emojiIds.length]);
                //2.创建ImageSpan对象，参数（上下文，bitmap对象）
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                //3.创建SpannableString对象，设置需要替换的文本
                String iconText;
                // The code text is built with the same padding as initEmoji, so it names the
                // tapped image, e.g. position 42 gives "f042".
                if (position < 10) {//小于10时，为个位数
                    iconText = "f00" + position;
                } else if (position < 100) {//小于100，为两位数
                    iconText = "f0" + position;
                } else {//100以上，为三位数
                    iconText = "f" + position;
                }
                // Every code is four characters long, which is why the span below always covers 0
                // to 4 and hides the code text behind the image.
                SpannableString spannableString = new SpannableString(iconText);
                //4.组装，将SpannableString中的文本替换成ImageSpan中所包含的bitmap对象
                spannableString.setSpan(imageSpan, 0, 4,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //5.设置文本
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    /**
     * Fetches the song details for the given id; the reply updates the comment count under
     * GET_PLAYMUSIC_DETAIL.
     */
    private void getData(int id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.getMethod(handler, mContext, HandlerCode.GET_PLAYMUSIC_DETAIL, HandlerCode.GET_PLAYMUSIC_DETAIL, map, "http://host.example/api/music/musicPlay", (BaseActivity) mContext);
    }

    /**
     * Likes one comment by its id; success reloads the list from page 1.
     */
    private void plzan(int id) {//评论 点赞
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.COMMNENTAPPRES, HandlerCode.COMMNENTAPPRES, map, "http://host.example/api/music_circle/clike", (BaseActivity) mContext);
    }

    /**
     * Deletes one comment by id; success reloads from page 1 and posts "refresh".
     */
    private void del(int id) {//删除 评论
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_COMMENT, HandlerCode.DEL_COMMENT, map, "http://host.example//api/music/delComment", (BaseActivity) mContext);
    }

    private void addfocus(int id) {//关注
        // The progress shown here is hidden by handleMsg on either reply.
        showProgress("");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "http://host.example/api/home/follow", (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji grid and restores resize mode; only a back press with
        // the grid closed finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emojiGrid.getVisibility() == View.VISIBLE) {
                emojiGrid.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
