/*
 * Shows the comment list for one video or topic, and lets the user post, like, delete or report
 * comments and follow authors. onInitView reads the id and type from the arguments, builds the
 * adapter over the shared list field, wires refresh and the emoji picker, and fetches the list.
 * Every server call goes through UserApi.postMethod with a request code and this fragment's
 * handler. handleMsg then receives message 4001 or 4002, with arg1 matching that request code, and
 * updates the list, the empty-state views and the send button. A 4002 result for a post, like,
 * follow or delete ends by resetting pageIndex to 1 and fetching the list again.
 */
package com.dorvanix.cloudmusic.ui.video.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.base.BaseFragment;
import com.dorvanix.cloudmusic.model.CommentBean;
import com.dorvanix.cloudmusic.model.CommentTopBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.ui.home.JuBaoActivity;
import com.dorvanix.cloudmusic.ui.home.SingerDetailActivity;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.dorvanix.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.dorvanix.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：视频评论
 */

public class VideoCommentsFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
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
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.emoji_grid)
    GridView emojiGrid;

    /**
     * Filled only by the avatar click, which passes the author's id to SingerDetailActivity. The
     * request methods build their own local maps.
     */
    Map map;
    private VideoCommentAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is only changed in place (clear,
     * addAll) and never reassigned. Each change is followed by notifyDataSetChanged.
     */
    private List<CommentBean> list = new ArrayList<>();
    /**
     * Page counter. A value of 1 means the next list result replaces the list instead of appending
     * to it.
     */
    private int pageIndex = 1;
    private int id;
    /**
     * User id returned with the last list result; -1 until one arrives.
     */
    private int userId = -1;
    /**
     * Source type from the arguments. A value of 4 maps to topic_type 6 and detail type 5, and any
     * other value maps to 2 for both.
     */
    private int mType = 0;
    /**
     * Drawable ids for f000 to f106, indexed by emoji grid position.
     */
    private int emojiIds[] = new int[107];
    private EmojiAdapter emojiAdapter;
    private List<Integer> emojiList;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Shows the response message when obj is a NewsResponse. A payload of another type
            // fails the cast and is skipped, and the send button is re-enabled either way.
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse response = (NewsResponse) msg.obj;
                        showMessage(response.getMsg());
                    } catch (Exception e) {

                    }
                }
                sendTv.setEnabled(true);
                // For a failed list request, both refresh indicators stop and the page steps back
                // one (3 becomes 2), never below 1.
                if (msg.arg1 == 2006) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    // Shows the recycler when the list has rows, and the no-data layout otherwise.
                    if (null != list && list.size() > 0) {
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
                    // After a comment is posted, the input is cleared, the list reloads from page
                    // 1, and a 'refresh' event is posted on mRxManager. That is the same event
                    // name this fragment subscribes to in onInitView.
                    case 2005:
                        showMessage("评论成功");
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    case 2006:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object arrives as a Map and is converted to CommentTopBean.
                        // Page 1 clears the list first, and a null or empty comment_info adds
                        // nothing.
                        CommentTopBean data = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), CommentTopBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (data.getComment_info() != null && data.getComment_info().size() > 0)
                            list.addAll(data.getComment_info());
                        adapter.notifyDataSetChanged();
                        // The returned user_id is saved under 'userId' in preferences, where the
                        // report/delete click reads it back to decide ownership.
                        if (!StringUtil.isNullOrEmpty(data.getUser_id() + "")) {
                            userId = data.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", userId);
                        }

                        if (null != list && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Follow, like and delete results show the server message and reload from page
                    // 1, so is_follow, is_like and the set of rows come from the server again.
                    case 2019:
                    case 2060:
                    case 2095:
                        showMessage(response.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                }
                break;
        }
    }

    public static VideoCommentsFragment newInstance(int id, int type) {
        VideoCommentsFragment fragment = new VideoCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("mType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        id = getArguments().getInt("id");
        mType = getArguments().getInt("mType");
        // Type 1 makes the adapter show the reply count area on every row.
        adapter = new VideoCommentAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the comment detail with the CommentBean and a type: 5 when mType
                // is 4, and 2 otherwise.
                Map<String, Object> map = new HashMap<>();
                map.put("data", list.get(position));
                map.put("type", mType == 4 ? 5 : 2);
                UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These ids are the child views registered in the adapter's convert.
                switch (view.getId()) {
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
                        // Ownership is decided by comparing the comment's uid with the stored
                        // 'userId' (0 when absent). If they are equal, the comment is deleted by
                        // its id; otherwise the report screen opens. This local variable hides the
                        // userId field.
                        int userId = PreferencesManager.getInstance().getInt("userId", 0);
                        CommentBean commentBean = list.get(position);
                        if (!StringUtil.isNullOrEmpty(commentBean.getUid() + "") && commentBean.getUid() == userId) {
                            del(commentBean.getId());
                        } else {
                            UiManager.switcher(getActivity(), JuBaoActivity.class);
                        }
                        break;
                    case R.id.xihuan_ll:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        // Liking requires login. The request sends the comment id, and the list is
                        // reloaded when result 2060 arrives.
                        plzan(list.get(position).getId());
                        break;
                    case R.id.focus_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        } else {
                            // Follows the comment's author, sending the uid as a string.
                            addfocus(list.get(position).getUid() + "");
                        }
                }
            }
        });

        // Pull-to-refresh restarts from page 1.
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
        refreshLayout.setEnableLoadMore(false);
        initEmoji();

        getData();

        // Any 'refresh' event on mRxManager reloads the list from page 1, including the event
        // posted after this fragment's own comment succeeds.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_comments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this call. unbind in onDestroyView clears them
        // again, so they must not be touched after that point.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void del(int id) {
        Map map = new HashMap();
        map.put("id", id);
        // The result returns to handleMsg under code 2095.
        UserApi.postMethod(handler, mContext, 2095, 2095, map, "http://server.example//api/music/delComment", ((BaseActivity) mContext));
    }

    private void getData() {
        Map map = new HashMap();
        map.put("topic_id", id);
        // Comments are keyed by topic_id and by a topic_type of 6 when mType is 4, or 2 otherwise.
        map.put("topic_type", mType == 4 ? 6 : 2);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(handler, mContext, 2006, 2006, map, "http://server.example/api/music/commented", ((BaseActivity) mContext));
    }

    private void send() {
        // The send button stays disabled until a 4001 result, or a 4002 result for code 2005,
        // re-enables it. This stops a second post while one is pending.
        sendTv.setEnabled(false);
        showProgress("");
        Map map = new HashMap();
        map.put("dynamic_id", id);
        // Content is the editor's raw text, so an inserted emoji is sent as its four-character
        // code, such as 'f042'.
        map.put("content", plEd.getText().toString());
        map.put("topic_type", mType == 4 ? 6 : 2);
        UserApi.postMethod(handler, mContext, 2005, 2005, map, "http://server.example/api/music_circle/commented", ((BaseActivity) mContext));
    }

    private void plzan(int id) {
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2060, 2060, map, "http://server.example/api/music_circle/clike", ((BaseActivity) mContext));
    }

    @OnClick({R.id.send_tv, R.id.biaoqing_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_tv:
                // Sending requires login and non-empty text. Otherwise the login screen opens, or
                // an empty-content message is shown.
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
                // Hiding the emoji grid restores ADJUST_RESIZE. Showing it first closes the soft
                // keyboard and switches to ADJUST_PAN, so the window pans instead of resizing.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    emojiGrid.setVisibility(View.GONE);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
        }
    }

    private void initEmoji() {
        emojiList = new ArrayList<>();
        // Names are zero-padded to three digits: 7 gives f007, 42 gives f042 and 105 gives f105.
        // getIdentifier returns 0 for a name with no drawable.
        for (int i = 0; i < 107; i++) {
            if (i < 10) {
                int id = getResources().getIdentifier("f00" + i, "drawable", ContextUtil.getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f00" + i);
            } else if (i < 100) {
                int id = getResources().getIdentifier("f0" + i, "drawable", ContextUtil.getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f0" + i);
            } else {
                int id = getResources().getIdentifier("f" + i, "drawable", ContextUtil.getPackageName());
                emojiIds[i] = id;
                emojiList.add(id);
                Log.i("LHD", "emoji id: f" + i);
            }
        }
        emojiAdapter = new EmojiAdapter(mContext, emojiList);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("LHD", "emoji grid: " + position);
                // The modulo keeps the index within 0 to 106.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[position % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                String emojiStr = "";
                // The same padding rebuilds the drawable name, which becomes the four-character
                // text the image stands for.
                if (position < 10) {
                    emojiStr = "f00" + position;
                } else if (position < 100) {
                    emojiStr = "f0" + position;
                } else {
                    emojiStr = "f" + position;
                }
                SpannableString spannableString = new SpannableString(emojiStr);
                // The ImageSpan covers all four characters, so the editor shows the picture while
                // the text keeps the code.
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    /**
     * Closes the emoji grid and restores ADJUST_RESIZE if the grid is open. Otherwise it finishes
     * the host activity.
     */
    public void cancleSelect() {
        if (emojiGrid.getVisibility() == View.VISIBLE) {
            emojiGrid.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getActivity().finish();
        }
    }

    /**
     * 关注用户
     */
    private void addfocus(String id) {
        // The result returns to handleMsg under code 2019.
        showProgress("");
        Map map = new HashMap();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 2019, 2019, map, "http://server.example/api/home/follow", ((BaseActivity) mContext));
    }
}
