/*
 * Shows one comment with its replies, and lets the user reply, like, follow, report or delete.
 * onInitView fills the header from the CommentBean passed in the intent, sets up the reply list
 * and emoji grid, then calls getData. Each network helper below posts through UserApi.postMethod
 * with its own request code. handleMsg switches on that code in msg.arg1 and updates the shared
 * list, the like state or the send button. Replies, likes on replies and deletes reload the list
 * by resetting pageIndex to 1 and calling getData again.
 */
package com.dorvanix.cloudmusic.ui.video;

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
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.UserDataBean;
import com.dorvanix.cloudmusic.model.mine.MusicLevelBean;
import com.dorvanix.cloudmusic.ui.home.JuBaoActivity;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.dorvanix.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emoji_grid)
    GridView emojiGrid;
    @BindView(R.id.pl_ed)
    EditText plEd;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listNoData_imv)
    ImageView listNoDataImv;
    @BindView(R.id.listNoData_btn)
    TextView listNoDataBtn;
    @BindView(R.id.listNoData_tv)
    TextView listNoDataTv;
    @BindView(R.id.listNoData_lay)
    View listNoDataLay;

    /**
     * Built in onInitView over the same list object, so handleMsg only changes list and then calls
     * notifyDataSetChanged.
     */
    private VideoCommentAdapter adapter;
    /**
     * Reply rows shown by adapter; handleMsg clears it when a page-1 response arrives and appends
     * each page's comment_info.
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * Current page; reset to 1 before every reload, and stepped back on a failed 2006 request when
     * above 1.
     */
    private int pageIndex = 1;
    /**
     * Filled from the user_id of the 2006 response and also stored in preferences under "userId",
     * which the own-comment checks read.
     */
    private int userId = -1;
    @BindView(R.id.singerIcon_iv)
    ImageView singerIconIv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.isVip_iv)
    ImageView isVipIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.jubao_tv)
    TextView jubaoTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.huifu_num_tv)
    TextView huifuNumTv;
    @BindView(R.id.huifu_ll)
    LinearLayout huifuLl;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.xihuan_ll)
    LinearLayout xihuanLl;
    @BindView(R.id.buxihuan_iv)
    ImageView buxihuanIv;
    @BindView(R.id.buxihuan_num_tv)
    TextView buxihuanNumTv;
    @BindView(R.id.buxihuan_ll)
    LinearLayout buxihuanLl;
    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.singer_ll)
    LinearLayout singerLl;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.focusTv)
    TextView focusTv;
    /**
     * The parent comment from the intent's "data" extra; getData, send and plzan1 read it without
     * a null check, so the extra must be present.
     */
    private CommentBean bean;
    /**
     * Like state of the parent comment: 1 liked, 0 not; toggled only after a successful 2061
     * response.
     */
    private int like = 0;
    /**
     * Like count shown next to the parent comment, kept in step with like by the 2061 branch.
     */
    int count = 0;
    private EmojiAdapter emojiAdapter;
    private List<Integer> emojiList;
    /**
     * Drawable ids indexed by grid position, filled by initEmoji; the click handler decodes the
     * bitmap from here.
     */
    private int[] emojiIds = new int[107];
    /**
     * Read from the intent's "type" extra (0 if absent) and sent as topic_type in getData and
     * send.
     */
    private int jumpType;
    private int id;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4002: request succeeded, 4001: request failed
        switch (msg.what) {
            // Success path; msg.obj is cast to NewsResponse before branching on the request code.
            case 4002:
                hideProgress();
                NewsResponse resBean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Reply posted: re-enable the send button disabled in send(), clear the input
                    // and reload from page 1.
                    case 2005:
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        // Setting page 1 before getData makes the 2006 branch clear the list
                        // instead of appending to it.
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    // Like on a reply row: the server holds the new state, so the list is reloaded
                    // rather than edited in place.
                    case 2060:
                        showMessage(resBean.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    // Like on the parent comment, updated locally instead of reloading.
                    case 2061:
                        showMessage(resBean.getMsg());
                        mRxManager.post("refresh", "cg");
                        // Flip the state and count together, e.g. like=0 and count=5 become like=1
                        // and count=6 with the red icon.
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
                    // List response: stop both refresh indicators first so they end even when the
                    // page is empty.
                    case 2006:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommentTopBean commentBean = (CommentTopBean) GsonUtil.map2Bean((Map<String, Object>) resBean.getDataObject(), CommentTopBean.class);
                        // Page 1 replaces the list; any later page is appended after the current
                        // rows.
                        if (pageIndex == 1)
                            list.clear();
                        if (commentBean.getComment_info() != null && commentBean.getComment_info().size() > 0) {
                            list.addAll(commentBean.getComment_info());
                        }
                        if (!StringUtil.isNullOrEmpty(commentBean.getUser_id() + "")) {
                            userId = commentBean.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", userId);
                        }
                        adapter.notifyDataSetChanged();
                        // Toggle between the list and the empty-state layout after every load.
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Follow succeeded; only a message and the refresh event, with no reload here.
                    case 2019:
                        showMessage(resBean.getMsg());
                        mRxManager.post("refresh", "cg");
                        break;
                    // Own reply deleted: reload from page 1 so the removed row disappears.
                    case 2095:
                        showMessage(resBean.getMsg());
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                }
                break;
            // Failure path for any request; the message is shown only when msg.obj casts to
            // NewsResponse, and any cast error is ignored.
            case 4001:
                hideProgress();
                if (null != msg.obj) {
                    try {
                        NewsResponse errorBean = (NewsResponse) msg.obj;
                        showMessage(errorBean.getMsg());
                    } catch (Exception e) {
                    }
                }
                // Re-enabled on every failure because send() disables it before posting.
                sendTv.setEnabled(true);
                if (msg.arg1 == 2006) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Undo the page step so a later load asks for the same page again.
                    if (pageIndex > 1)
                        pageIndex--;
                    adapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                        listNoDataLay.setVisibility(View.GONE);
                    } else {
                        recycler.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_comment_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The window resizes so the bottom input bar stays above the keyboard, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        jumpType = getIntent().getIntExtra("type", 0);
        bean = (CommentBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("全部回复");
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

        // Header fields are filled only when the intent carried a CommentBean.
        if (bean != null) {
            timeTv.setText(!StringUtil.isNullOrEmpty(bean.getCreate_time())?bean.getCreate_time():"");
            contentTv.setText(!StringUtil.isNullOrEmpty(bean.getContent())?bean.getContent():"");
            // Seeds like and the icon so the first 2061 response toggles from the right state.
            if (bean.isIs_like()) {
                like = 1;
                buxihuanIv.setImageResource(R.drawable.red_yes);
            } else {
                like = 0;
                buxihuanIv.setImageResource(R.drawable.gray_yes);
            }
            if (!StringUtil.isNullOrEmpty(bean.getLike_num()+""))
                count = bean.getLike_num();
            buxihuanNumTv.setText(count + "");
            // The report link is hidden only when the comment's uid matches the stored user id,
            // i.e. the user's own comment.
            int userId = PreferencesManager.getInstance().getInt("userId", 0);
            if (StringUtil.isNullOrEmpty(bean.getUid() + "") || bean.getUid() != userId)
                jubaoTv.setVisibility(View.VISIBLE);
            else
                jubaoTv.setVisibility(View.GONE);
            UserDataBean dataUser = bean.getDataUser();
            if (dataUser != null) {
                Glides.getInstance().loadCircle(mContext, dataUser.getAvatar(), singerIconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(dataUser.getUsername())?dataUser.getUsername():"暂无昵称");
                // The member badge shows only when Is_member is non-null, non-empty and equals "1"
                // after NumberUtil.moneyNoZero formatting; every other case hides it.
                if (dataUser.getIs_member()!=null){
                    if (!StringUtil.isNullOrEmpty(dataUser.getIs_member())){
                            if (NumberUtil.moneyNoZero(dataUser.getIs_member()).equals("1")){
                                isVipIv.setVisibility(View.VISIBLE);
                            }else {
                                isVipIv.setVisibility(View.GONE);
                            }
                    }else {
                        isVipIv.setVisibility(View.GONE);
                    }
                }else {
                    isVipIv.setVisibility(View.GONE);
                }
                // No MusicLevelBean hides the level badge; a level outside 1 to 3 leaves it
                // visible with whatever image the layout already had.
                MusicLevelBean musicLevel = dataUser.getMusicLevel();
                if (musicLevel != null) {
                    vipIv.setVisibility(View.VISIBLE);
                    int level = musicLevel.getLevel();
                    switch (level) {
                        case 1://蓝色V
                            vipIv.setImageResource(R.drawable.vip_lan);
                            break;
                        case 2://橙色V
                            vipIv.setImageResource(R.drawable.vip_cheng);
                            break;
                        case 3://紫色V
                            vipIv.setImageResource(R.drawable.vip_zi);
                            break;
                    }
                } else
                    vipIv.setVisibility(View.GONE);
            }
        }

        // Passes the shared list, so adapter rows follow list changes after notifyDataSetChanged.
        adapter = new VideoCommentAdapter(mContext, list,2);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.xihuan_ll:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        // Login is checked first; a guest is sent to LoginActivity and no request
                        // is posted.
                        plzan(list.get(position).getId());
                        break;
                    case R.id.focus_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        addfocus(list.get(position).getUid());
                        break;
                    case R.id.jubao_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        // The row's uid is compared with the stored user id: a match posts a
                        // delete (2095), anything else opens the report page.
                        int userId = PreferencesManager.getInstance().getInt("userId", 0);
                        CommentBean bean = list.get(position);
                        // own comment: delete it, otherwise open the report page
                        if (StringUtil.isNullOrEmpty(bean.getUid() + "") || bean.getUid() != userId) {
                            UiManager.switcher(mContext, JuBaoActivity.class);
                        } else {
                            del(bean.getId());
                        }
                        break;
                    case R.id.singerIcon_iv:
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, maps, SingerDetailActivity.class);
                        break;
                }
            }
        });
        // Pull to refresh always reloads page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getData();
        });

        // Load-more is switched off below, so this listener only moves pageIndex if it is enabled.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> pageIndex++);

        refreshLayout.setEnableLoadMore(false);

        initEmoji();

        // First load runs after the adapter exists, because the 2006 branch calls
        // adapter.notifyDataSetChanged.
        getData();
    }


    @OnClick({R.id.biaoqing_iv, R.id.send_tv, R.id.singer_ll, R.id.jubao_tv, R.id.buxihuan_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.biaoqing_iv:
                // Shows or hides the emoji grid. While the grid is open the keyboard is hidden and
                // the window pans instead of resizing.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
            case R.id.send_tv:
                if (UserUtil.isLogin()) {
                    // Empty input never reaches send(); a guest is sent to login instead.
                    if (!StringUtil.isNullOrEmpty(plEd.getText().toString())) {
                        send();
                    } else
                        showMessage("评论内容不能为空");
                } else {
                    UiManager.switcher(mContext, LoginActivity.class);
                }
                break;
            case R.id.singer_ll:
                Map<String, Object> map = new HashMap<>();
                // Reads bean without a null check, so this click needs the intent's comment.
                map.put("id", bean.getUid());
                UiManager.switcher(mContext, map, SingerDetailActivity.class);
                break;
            case R.id.jubao_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                UiManager.switcher(this, JuBaoActivity.class);
                break;
            // Liking the parent comment goes through plzan1 and the 2061 branch.
            case R.id.buxihuan_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                if (bean != null)
                    plzan1();
                break;
        }
    }

    private void initEmoji() {
        emojiList = new ArrayList<>();
        int id = 0;
        // Builds 107 drawable names padded to three digits: 7 becomes "f007", 42 "f042", 105
        // "f105". getIdentifier returns 0 when no such drawable exists.
        for (int i = 0; i < 107; i++) {
            if (i < 10) {
                id = getResources().getIdentifier("f00" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: " + "f00" + i);
            } else if (i < 100) {
                id = getResources().getIdentifier("f0" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: " + "f0" + i);
            } else {
                id = getResources().getIdentifier("f" + i, "drawable", getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: " + "f" + i);
            }
        }

        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);
        // Tapping an emoji inserts its four-letter name at the cursor with the image drawn over
        // it, so the text sent to the server holds the name.
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);
                // The modulo keeps the index inside emojiIds, whose length matches the 107 grid
                // items.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        emojiIds[position % emojiIds.length]);
                ImageSpan span = new ImageSpan(mContext, bitmap);

                // Rebuilds the same padded name as initEmoji, so position 42 gives "f042".
                String str = "";
                if (position < 10)
                    str = "f00" + position;
                else if (position < 100)
                    str = "f0" + position;
                else
                    str = "f" + position;
                SpannableString spannable = new SpannableString(str);
                // Each name is exactly four characters (f plus three digits), so 0 to 4 covers the
                // whole name.
                spannable.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                plEd.getText().insert(plEd.getSelectionStart(), spannable);
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the replies to this comment; the request body carries no page number.
        map.put("topic_id", bean.getTopic_id());
        map.put("cid", bean.getId());
        map.put("topic_type", jumpType);
        // Guests send no_check=false; logged-in users omit the key.
        if (!UserUtil.isLogin())
            map.put("no_check", false);
        UserApi.postMethod(handler, mContext, 2006, 2006, map, "http://music-api.example/api/music/commented", (BaseActivity) mContext);
    }

    /**
     * Disables send and shows progress until handleMsg answers with 2005 or a failure, which keeps
     * taps from posting the same reply twice.
     */
    private void send() {
        sendTv.setEnabled(false);
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("dynamic_id", bean.getTopic_id());
        map.put("content", plEd.getText().toString());
        map.put("comment_id", bean.getId());
        map.put("topic_type", jumpType);
        UserApi.postMethod(handler, mContext, 2005, 2005, map, "http://music-api.example/api/music_circle/commented", (BaseActivity) mContext);
    }

    /**
     * Deletes a reply by id; success arrives as 2095 and reloads the list.
     */
    private void del(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2095, 2095, map, "http://music-api.example//api/music/delComment", (BaseActivity) mContext);
    }

    /**
     * Likes a reply row by its id; answered with request code 2060.
     */
    private void plzan(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2060, 2060, map, "http://music-api.example/api/music_circle/clike", (BaseActivity) mContext);
    }

    /**
     * Same endpoint as plzan but for the parent comment, with request code 2061 so handleMsg
     * updates the header locally.
     */
    private void plzan1() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        UserApi.postMethod(handler, mContext, 2061, 2061, map, "http://music-api.example/api/music_circle/clike", (BaseActivity) mContext);
    }

    /**
     * Follows the row author's uid; answered with 2019, which hides the progress shown here.
     */
    private void addfocus(int id) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2019, 2019, map, "http://music-api.example/api/home/follow", (BaseActivity) mContext);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open emoji grid and restores the resize mode; only a second back
        // finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emojiGrid.getVisibility() == View.VISIBLE) {
                emojiGrid.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                finish();
            }
            // Back is handled here and never reaches super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
