/*
 * Shows one comment passed in through the intent as a header, with its author, time and like
 * count, and lists the replies to it fetched from the server below. Every request goes through
 * UserApi.postMethod with a request code, and handleMsg switches on msg.what (SUCCESS or FAIL) and
 * then on the same code in msg.arg1 to update the screen. The reply list, pageIndex, and the
 * header's like and count fields are shared between the click handlers and handleMsg. Posting a
 * reply, liking a reply or deleting a reply always reloads the list from page 1, while liking the
 * header comment updates its state locally.
 */
package com.veldelor.cloudmusic.ui.video;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.mine.MusicLevelBean;
import com.veldelor.cloudmusic.ui.home.JuBaoActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.veldelor.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentDetailActivity extends BaseActivity {
    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.topLl)
    LinearLayout topLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.plEd)
    EditText plEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.botLl)
    LinearLayout botLl;
    @BindView(R.id.emojiGrid)
    GridView emojiGrid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.xihuan_ll)
    LinearLayout xihuanLl;
    @BindView(R.id.buxihuan_ll)
    LinearLayout buxihuanLl;

    @BindView(R.id.buxihuan_iv)
    ImageView buxihuanIv;
    @BindView(R.id.buxihuanNum_tv)
    TextView buxihuanNumTv;
    @BindView(R.id.huifuNum_tv)
    TextView huifuNumTv;
    @BindView(R.id.huifu_ll)
    LinearLayout huifuLl;
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;
    /**
     * The comment whose replies are shown, read from the "data" extra; getData, send, plzan1 and
     * the singer_ll click all read its ids.
     */
    private CommentBean bean;
    private VideoCommentAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so every change to it is followed by
     * adapter.notifyDataSetChanged().
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * Starts at 1; a refresh or any reload after a change resets it to 1, and a success on page 1
     * replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Filled from the user_id in each list response and saved to preferences under "userId", where
     * onInitView and the reply click listener read it back with a default of 0.
     */
    private int userId = -1;//用户ID
    private int like = 0;//判断是点赞还是取消0点赞 1取消点赞
    /**
     * Like count of the header comment, kept in step with like by adding or subtracting one each
     * time a header like succeeds.
     */
    int count = 0;//点赞数量

    private List<Integer> emojiList;
    private EmojiAdapter emojiAdapter;
    /**
     * One slot for each emoji drawable that initEmoji looks up, f000 through f106; the grid click
     * reads from it by position.
     */
    private int[] emojiIds = new int[107];
    private int id;
    /**
     * The "type" extra, 0 when absent, sent as topic_type with the list and reply requests.
     */
    private int jumpType;

    @BindView(R.id.listNoDataImv)
    ImageView listNoDataImv;
    @BindView(R.id.listNoDataBtn)
    TextView listNoDataBtn;
    @BindView(R.id.listNoDataTv)
    TextView listNoDataTv;
    @BindView(R.id.listNoDataLay)
    View listNoDataLay;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.focus_tv)
    TextView focusTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.isVip_iv)
    ImageView isVipIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;

    /**
     * Responses come in as Messages: what says success or failure, arg1 is the request code given
     * to postMethod, and obj carries the NewsResponse.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // The cast sits in a try so that an obj of another type only skips the toast
                    // instead of crashing the failure path.
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }

                }
                // Re-enabled on any failure because send() disables it until a response arrives.
                sendTv.setEnabled(true);
                switch (msg.arg1) {
                    case HandlerCode.GET_COMMENT: //获取评论
                        // Both animations are stopped, since the failure may end either a
                        // pull-to-refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Steps back the page that was counted forward so the next attempt asks
                        // for the same page again; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex--;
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
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // On success obj is cast directly with no guard, unlike the failure branch.
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.ADD_COMMENT://提交评论
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        // A new reply can land anywhere in the server's order, so the list is
                        // reloaded from the first page rather than patched.
                        pageIndex = 1;
                        getData();//重新获取列表数据
                        mRxManager.post("refresh", "cg");
                        break;
                    case HandlerCode.GET_COMMENT: //获取评论
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The payload arrives as a generic Map and is converted into
                        // CommentTopBean, which holds both the reply list and the caller's user
                        // id.
                        CommentTopBean topBean = GsonUtil.map2Bean((Map) response.getDataObject(), CommentTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (topBean.getComment_info() != null && topBean.getComment_info().size() > 0) {
                            list.addAll(topBean.getComment_info());
                        }
                        // Stores the id the server reports for the current user, so the author
                        // checks that decide between delete and report compare against it.
                        if (!StringUtil.isNullOrEmpty(topBean.getUser_id() + "")) {
                            userId = topBean.getUser_id();
                            PreferencesManager.getInstance().putInt("userId",
                                    userId);
                        }
                        adapter.notifyDataSetChanged();
                        // Shows the empty-state layout in place of the list when no replies are
                        // held, for example when a first page comes back empty.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case HandlerCode.COMMNENTAPPRES1: //当前评论点赞
                        showMessage(response.getMsg());
                        mRxManager.post("refresh", "cg");
                        // Toggles the header's like state locally. For example, with like 1 and
                        // count 5 a success gives like 0, count 4 and the gray icon; with like 0
                        // and count 5 it gives like 1, count 6 and the red icon.
                        if (like == 1) {
                            like = 0;
                            count--;
                            buxihuanIv.setImageResource(R.drawable.gray_yes);
                            buxihuanNumTv.setText(count + "");
                        } else {
                            like = 1;
                            count++;
                            buxihuanIv.setImageResource(R.drawable.red_yes);
                            buxihuanNumTv.setText(count + "");
                        }
                        break;
                    // A like on a reply row is not patched locally; the whole list is fetched
                    // again from page 1 so the row shows the server's count.
                    case HandlerCode.COMMNENTAPPRES://列表中的评论点赞
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    case HandlerCode.ADD_FOCUS://关注或取消关注
                        showMessage(response.getMsg());
                        mRxManager.post("refresh", "cg");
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

    @Override
    protected void onInitView() {
        super.onInitView();
        // The keyboard stays hidden on entry, and the window resizes when it opens so the bottom
        // input bar stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        jumpType = getIntent().getIntExtra("type", 0);
        // May be null if the extra is missing; the header is then left unfilled, but getData below
        // still reads from it.
        bean = (CommentBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("全部回复");
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the keyboard before closing so it does not stay open over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });
        if (bean != null) {
            timeTv.setText(!StringUtil.isNullOrEmpty(bean.getCreate_time()) ? bean.getCreate_time() : "");
            contentTv.setText(!StringUtil.isNullOrEmpty(bean.getContent()) ? bean.getContent() : "");

            // Seeds like and the heart icon from the comment's is_like flag, so the first tap on
            // the header like sends the opposite action.
            if (bean.isIs_like()) {
                like = 1;
                buxihuanIv.setImageResource(R.drawable.red_yes);
            } else {
                like = 0;
                buxihuanIv.setImageResource(R.drawable.gray_yes);
            }

            if (!StringUtil.isNullOrEmpty(bean.getLike_num() + "")) {
                count = bean.getLike_num();
            }
            buxihuanNumTv.setText(count + "");
            //评论人的ID与当前用户的ID一致，隐藏"举报"按钮
            int userId = PreferencesManager.getInstance().getInt("userId", 0);
            if (!StringUtil.isNullOrEmpty(bean.getUid() + "") && bean.getUid() == userId) {
                jubaoTv.setVisibility(View.GONE);
            } else {
                jubaoTv.setVisibility(View.VISIBLE);
            }

            UserDataBean userBean = bean.getDataUser();
            if (userBean != null) {
                Glides.getInstance().loadCircle(mContext, userBean.getAvatar(), singerIconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(userBean.getUsername()) ? userBean.getUsername() : "暂无昵称");
                if (userBean.getIs_member() != null) {
                    // is_member is a string; the VIP badge shows only when it is non-empty and
                    // NumberUtil.moneyNoZero of it equals "1".
                    if (!StringUtil.isNullOrEmpty(userBean.getIs_member()) && NumberUtil.moneyNoZero(userBean.getIs_member()).equals("1")) {
                        isVipIv.setVisibility(View.VISIBLE);
                    } else {
                        isVipIv.setVisibility(View.GONE);
                    }
                } else {
                    isVipIv.setVisibility(View.GONE);
                }

                MusicLevelBean levelBean = userBean.getMusicLevel();
                if (levelBean != null) {
                    vipIv.setVisibility(View.VISIBLE);
                    // Levels 1, 2 and 3 each pick a badge image; any other level keeps the view
                    // visible with whatever image the layout set.
                    switch (levelBean.getLevel()) {
                        case 1:
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2:
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            break;
                        case 3:
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                    }

                } else {
                    vipIv.setVisibility(View.GONE);
                }
            }

        }
        adapter = new VideoCommentAdapter(mContext, list, 2);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Child clicks inside a reply row act on list.get(position), the reply at that adapter
        // position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.focus_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        // Follow and like need a login and send the user to LoginActivity first;
                        // opening the author's profile does not.
                        addfocus(list.get(position).getUid());
                        break;
                    case R.id.xihuan_ll:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        plzan(list.get(position).getId());
                        break;
                    case R.id.singerIcon_iv:
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, params, SingerDetailActivity.class);
                        break;
                    case R.id.jubao_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        //评论人的ID与当前用户的ID一致 点击为删除评论，反之为举报
                        int userId = PreferencesManager.getInstance().getInt("userId", 0);
                        CommentBean bean = list.get(position);
                        // A reply by the stored user is deleted; a reply by anyone else opens the
                        // report screen.
                        if (!StringUtil.isNullOrEmpty(bean.getUid() + "") && bean.getUid() == userId) {
                            del(bean.getId());
                        } else {
                            UiManager.switcher(mContext, JuBaoActivity.class);
                        }

                        break;
                }
            }
        });
        // Pull-to-refresh restarts from page 1; getData's response then clears and refills the
        // list.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> pageIndex++);
        // Load-more is turned off, so only pull-to-refresh and the reloads after changes fetch the
        // list.
        refreshLayout.setEnableLoadMore(false);
        initEmoji();
        getData();
    }

    ///删除评论
    private void del(int commentId) {
        // Sends only the reply id; a success reloads the list from page 1 and posts the refresh
        // event.
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);//评论ID
        UserApi.postMethod(handler, mContext, HandlerCode.DEL_COMMENT, HandlerCode.DEL_COMMENT, params, "http://music.example//api/music/delComment", (BaseActivity) mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after the base onCreate, and the fields above stay null until this
        // call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_comment_detail;
    }

    @OnClick({R.id.biaoqing_iv, R.id.send_tv, R.id.jubao_tv, R.id.buxihuan_ll, R.id.singer_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.singer_ll:
                //歌手个人中心
                Map<String, Object> params = new HashMap<>();
                // Opens the profile of the header comment's author, passing its uid as "id".
                params.put("id", bean.getUid());
                UiManager.switcher(mContext, params, SingerDetailActivity.class);
                break;
            case R.id.buxihuan_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // Likes the header comment through plzan1, whose response flips like and count in
                // handleMsg.
                if (bean != null) {
                    plzan1();
                }
                break;
            case R.id.jubao_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                // The header's report button needs no author check here, since onInitView hides it
                // for the user's own comment.
                UiManager.switcher(this, JuBaoActivity.class);
                break;
            case R.id.biaoqing_iv:
                // Toggles the emoji grid. Opening it hides the keyboard and switches to
                // ADJUST_PAN; closing it goes back to ADJUST_RESIZE so a later keyboard resizes
                // the layout again.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
            case R.id.send_tv:
                if (UserUtil.isLogin()) {
                    // Empty text is refused before any request, so send() always posts non-empty
                    // content.
                    if (!StringUtil.isNullOrEmpty(plEd.getText().toString())) {
                        //发送评论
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


    /**
     * Looks up drawables named "f" plus a three-digit, zero-padded index: i 7 gives f007, i 42
     * gives f042 and i 105 gives f105. getIdentifier returns 0 for a name that does not exist, and
     * that 0 is stored like any other id.
     */
    private void initEmoji() {
        emojiList = new ArrayList<>();
        for (int i = 0; i < 107; i++) {
            if (i < 10) {
                int resId = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiIds[i] = resId;
                emojiList.add(resId);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) {
                int resId = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiIds[i] = resId;
                emojiList.add(resId);
                Log.i("LHD", "emoji id: f0" + i);
            } else {
                int resId = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiIds[i] = resId;
                emojiList.add(resId);
                Log.i("LHD", "emoji id: f" + i);
            }
        }
        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);

                // The modulo keeps the index within emojiIds, whose 107 entries match the
                // positions the loop added to the grid.
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[position % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                // Rebuilds the same padded name as initEmoji, so every string is exactly four
                // characters and the span from 0 to 4 covers all of it.
                String str = "";
                if (position < 10) {
                    str = "f00" + position;
                } else if (position < 100) {
                    str = "f0" + position;
                } else {
                    str = "f" + position;
                }
                SpannableString spannableString = new SpannableString(str);
                // The edit text keeps the four-character code as its text while showing the bitmap
                // in its place, so send() posts the code, not an image.
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Inserts at the cursor instead of appending, so an emoji can go in the middle of
                // typed text.
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    ///评论列表
    private void getData() {
        // Asks for the replies under the header comment: topic_id is the topic it belongs to and
        // cid is the comment itself.
        Map<String, Object> params = new HashMap<>();
        params.put("topic_id", bean.getTopic_id());//主题ID
        params.put("cid", bean.getId());//评论id
        params.put("topic_type", jumpType);//类型
        // Extra flag sent only for users who are not logged in.
        if (!UserUtil.isLogin()) {
            params.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, HandlerCode.GET_COMMENT, HandlerCode.GET_COMMENT, params, "http://music.example/api/music/commented", (BaseActivity) mContext);

    }

    ///评论
    private void send() {
        // Disables the send button and shows progress so the same reply is not posted twice;
        // either response re-enables the button.
        sendTv.setEnabled(false);
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        // The reply goes to the header comment's topic with comment_id set to the header comment,
        // so it is attached as a reply to that comment.
        params.put("dynamic_id", bean.getTopic_id());//动态ID
        params.put("content", plEd.getText().toString());//评论内容
        params.put("comment_id", bean.getId());//评论ID
        params.put("topic_type", jumpType);//类型


        UserApi.postMethod(handler, mContext, HandlerCode.ADD_COMMENT, HandlerCode.ADD_COMMENT, params, "http://music.example/api/music_circle/commented", (BaseActivity) mContext);

    }


    ///评论点赞
    private void plzan(int commentId) {
        // Likes a reply row. It uses the same endpoint as plzan1 but a different request code, so
        // handleMsg reloads the list instead of changing the header.
        Map<String, Object> params = new HashMap<>();
        params.put("id", commentId);//评论点赞id
        UserApi.postMethod(handler, mContext, HandlerCode.COMMNENTAPPRES, HandlerCode.COMMNENTAPPRES, params, "http://music.example/api/music_circle/clike", (BaseActivity) mContext);

    }

    ///评论点赞
    private void plzan1() {
        // Likes or unlikes the header comment by its id; the response flips the local like state
        // rather than reading the new state from the server.
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());//评论点赞id
        UserApi.postMethod(handler, mContext, HandlerCode.COMMNENTAPPRES1, HandlerCode.COMMNENTAPPRES1, params, "http://music.example/api/music_circle/clike", (BaseActivity) mContext);

    }

    //关注或取消关注
    private void addfocus(int uid) {
        // Progress shows until the response, whose success and failure branches both call
        // hideProgress.
        showProgress("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", uid);//用户ID
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, params, "http://music.example/api/home/follow", (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji grid and restores resize mode; only a press while the
        // grid is hidden finishes the screen. Other keys go to the default handling.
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
