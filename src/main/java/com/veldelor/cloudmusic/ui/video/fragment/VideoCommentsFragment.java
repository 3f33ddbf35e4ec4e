/*
 * Shows the comment list for one topic and lets the user post, like, follow, delete or report from
 * it. onInitView reads id and mType from the arguments and wires the shared list into a
 * VideoCommentAdapter. It then registers click and refresh listeners, builds the emoji grid and
 * fetches comments. Each server call goes through UserApi.postMethod with this fragment's handler
 * and a HandlerCode, and handleMsg switches on arg1 to route the reply. Successful posts, likes,
 * follows and deletes reset pageIndex to 1 and refetch, so rows are redrawn from server data
 * rather than toggled locally.
 */
package com.veldelor.cloudmusic.ui.video.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.utils.ContextUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.base.BaseFragment;
import com.veldelor.cloudmusic.model.CommentBean;
import com.veldelor.cloudmusic.model.CommentTopBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.ui.home.JuBaoActivity;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.adapter.EmojiAdapter;
import com.veldelor.cloudmusic.ui.video.VideoCommentDetailActivity;
import com.veldelor.cloudmusic.ui.video.adapter.VideoCommentAdapter;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:评论
 */
public class VideoCommentsFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.emojiGrid)
    GridView emojiGrid;
    @BindView(R.id.biaoqing_iv)
    ImageView biaoqingIv;
    @BindView(R.id.plEd)
    EditText plEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.listNoDataImv)
    ImageView listNoDataImv;
    @BindView(R.id.listNoDataTv)
    TextView listNoDataTv;
    @BindView(R.id.listNoDataBtn)
    TextView listNoDataBtn;
    @BindView(R.id.listNoDataLay)
    View listNoDataLay;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.botLl)
    LinearLayout botLl;

    /**
     * Same instance the adapter renders; handleMsg changes it in place and then notifies the
     * adapter, so replacing it would leave the adapter drawing the old list.
     */
    private List<CommentBean> list = new ArrayList<>();
    private VideoCommentAdapter adapter;
    /**
     * At 1 the next GET_COMMENT reply replaces the rows; above 1 it appends to them.
     */
    private int pageIndex = 1;
    private int id;
    /**
     * Logged-in user's id taken from the last comment reply; -1 until one arrives.
     */
    private int userId = -1;
    Map map;
    /**
     * Topic kind from the arguments; 4 selects topic_type 6 and detail type 5, any other value
     * uses 2 for both.
     */
    private int mType = 0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                // Progress shown by send or addfocus is dismissed for any successful reply.
                hideProgress();
                NewsResponse msgs = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case HandlerCode.ADD_COMMENT:
                        showMessage("评论成功");
                        // Re-enables the button that send disabled, clears the input and reloads
                        // page 1; the posted "refresh" event is the one the subscriber in
                        // onInitView listens for.
                        sendTv.setEnabled(true);
                        plEd.setText("");
                        pageIndex = 1;
                        getData();
                        mRxManager.post("refresh", "cg");
                        break;
                    case HandlerCode.GET_COMMENT://评论列表
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommentTopBean topBean = GsonUtil.map2Bean((Map) msgs.getDataObject(), CommentTopBean.class);
                        // Page 1 replaces the rows, so a refresh drops comments deleted on the
                        // server; later pages append.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (topBean.getComment_info() != null && topBean.getComment_info().size() > 0) {
                            list.addAll(topBean.getComment_info());
                        }

                        adapter.notifyDataSetChanged();

                        // The user id is saved under userId so the report/delete tap can later
                        // compare it with a comment's uid.
                        if (!StringUtil.isNullOrEmpty(topBean.getUser_id() + "")) {
                            userId = topBean.getUser_id();
                            PreferencesManager.getInstance().putInt("userId", userId);
                        }
                        //是否有数据
                        if (list != null && list.size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Follow, like and delete replies show the server's message and reload page 1
                    // so follow state, like icon and counts reflect the change.
                    case HandlerCode.ADD_FOCUS:
                        showMessage(msgs.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    case HandlerCode.COMMNENTAPPRES:
                        //点赞
                        showMessage(msgs.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    case HandlerCode.DEL_COMMENT://删除
                        showMessage(msgs.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The message is shown only if the object is a NewsResponse; a failed cast is
                // caught and nothing appears.
                if (msg.obj != null) {
                    try {
                        NewsResponse errorTop = (NewsResponse) msg.obj;
                        showMessage(errorTop.getMsg());
                    } catch (Exception e) {
                    }
                }
                // The send button is re-enabled on every failure, whichever request failed, so a
                // failed post can be retried.
                sendTv.setEnabled(true);
                //刷新
                if (msg.arg1 == HandlerCode.GET_COMMENT) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Steps the page back once but never below 1: a failure at page 3 leaves 2,
                    // while page 1 stays 1. The list keeps whatever rows it already had.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    //是否有数据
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


    /**
     * Create the fragment here, or give it the same two keys, since onInitView reads id and mType
     * from the arguments bundle.
     */
    public static VideoCommentsFragment newInstance(int id, int mType) {
        VideoCommentsFragment fragment = new VideoCommentsFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("mType", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        id = getArguments().getInt("id");
        mType = getArguments().getInt("mType");

        // The adapter always runs in mode 1, so every row shows its reply count whatever mType is.
        adapter = new VideoCommentAdapter(mContext, list, 1);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map map = new HashMap();
                map.put("data", list.get(position));
                // Detail type is 5 when mType is 4, otherwise 2; the tapped CommentBean goes in
                // the map under data.
                map.put("type", mType == 4 ? 5 : 2);
                UiManager.switcher(mContext, map, VideoCommentDetailActivity.class);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come from the ids registered in VideoCommentAdapter.convert, and
                // position indexes the shared list.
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
                        // Reads the id saved by the last comment reply, defaulting to 0 if none
                        // was saved. A comment whose uid equals it is deleted by its id; any other
                        // comment opens the report screen. This choice goes by uid, while the row
                        // label goes by is_me.
                        int userId = PreferencesManager.getInstance().getInt("userId", 0);
                        CommentBean bean = list.get(position);
                        if (!StringUtil.isNullOrEmpty(bean.getUid() + "") && bean.getUid() == userId) {
                            del(bean.getId());
                        } else {
                            UiManager.switcher(getActivity(), JuBaoActivity.class);
                        }
                        break;
                    case R.id.xihuan_ll:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        // Liking posts the comment id, and the reply reloads page 1 rather than
                        // flipping the icon here.
                        plzan(list.get(position).getId());
                        break;
                    case R.id.focus_tv:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(getContext(), LoginActivity.class);
                            return;
                        }
                        // The author's uid is sent as a string.
                        addfocus(list.get(position).getUid() + "");
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets to page 1 and refetches.
                pageIndex = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
            }
        });
        // Load more is switched off, so only pull-to-refresh is offered by the layout.
        refreshLayout.setEnableLoadMore(false);
        initEmoji();
        getData();
        //评论成功更新评论列表
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Any "refresh" event, including the one posted after a successful comment,
                // reloads page 1.
                pageIndex = 1;
                getData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields on the root returned by super.onCreateView; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void del(int id) {
        Map map = new HashMap();
        map.put("id", id);
        // The reply comes back to handleMsg as DEL_COMMENT. The host must be a BaseActivity, since
        // mContext is cast to it for each request.
        UserApi.postMethod(this.handler, mContext, HandlerCode.DEL_COMMENT, HandlerCode.DEL_COMMENT, map, "https://music.app.example//api/music/delComment", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_comments;
    }

    private void getData() {
        Map map = new HashMap();
        // topic_id is this fragment's id, and topic_type is 6 when mType is 4, otherwise 2. Guests
        // also send no_check set to false.
        map.put("topic_id", id);
        map.put("topic_type", mType == 4 ? 6 : 2);
        if (!UserUtil.isLogin()) {
            map.put("no_check", false);
        }
        UserApi.postMethod(this.handler, mContext, HandlerCode.GET_COMMENT, HandlerCode.GET_COMMENT, map, "https://music.app.example/api/music/commented", (BaseActivity) mContext);
    }

    //发送评论
    private void send() {
        // Stays disabled until handleMsg handles a success (2005) or a failure.
        sendTv.setEnabled(false);
        showProgress("");
        Map map = new HashMap();
        map.put("dynamic_id", id);
        // The text is sent as typed. Inserted emojis are part of it as four-character names such
        // as f042, because the image span only draws over that text.
        map.put("content", plEd.getText().toString());
        map.put("topic_type", mType == 4 ? 6 : 2);
        UserApi.postMethod(this.handler, mContext, HandlerCode.ADD_COMMENT, HandlerCode.ADD_COMMENT, map, "https://music.app.example/api/music_circle/commented", (BaseActivity) mContext);
    }

    //点赞
    private void plzan(int id) {
        Map map = new HashMap();
        map.put("id", id);
        // The reply is routed to handleMsg under COMMNENTAPPRES.
        UserApi.postMethod(this.handler, mContext, HandlerCode.COMMNENTAPPRES, HandlerCode.COMMNENTAPPRES, map, "https://music.app.example/api/music_circle/clike", (BaseActivity) mContext);
    }

    @OnClick({R.id.biaoqing_iv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.biaoqing_iv:
                // Opening the grid hides the keyboard and switches the window to pan mode. Closing
                // it goes back to resize mode so the layout shrinks when the keyboard returns.
                if (emojiGrid.getVisibility() == View.VISIBLE) {
                    //若是在显示表情框，就取消
                    emojiGrid.setVisibility(View.GONE);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    emojiGrid.setVisibility(View.VISIBLE);

                    //隐藏键盘
                    InputMethodManager inputManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(plEd.getWindowToken(), 0);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
                break;
            case R.id.send_tv:
                // Guests are sent to login, and logged-in users need non-empty text before send
                // runs.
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

    private EmojiAdapter emojiAdapter;
    private List<Integer> emojiList;
    /**
     * Resource ids for the 107 emoji drawables, filled by initEmoji in grid order; getIdentifier
     * gives 0 for a name with no drawable.
     */
    private int[] emojiIds = new int[107];

    /**
     * Builds each name by zero-padding the index to three digits after f: 7 gives f007, 42 gives
     * f042, 105 gives f105. Each id goes into emojiIds for the click handler and into emojiList
     * for the grid adapter, in the same order.
     */
    private void initEmoji() {
        // 107个表情
        emojiList = new ArrayList<>();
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
            public void onItemClick(AdapterView<?> parent, View itemView, int index, long rowId) {
                Log.i("LHD", "emoji grid: " + index);
                // index is a grid position over the same 107 entries, so index % length equals
                // index for 0 to 106.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), emojiIds[index % emojiIds.length]);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                String text = "";
                if (index < 10) {
                    text = "f00";
                    text = text + index;
                } else if (index < 100) {
                    text = "f0";
                    text = text + index;
                } else {
                    text = "f";
                    text = text + index;
                }

                // Every name built above is exactly four characters, so the span over 0 to 4
                // covers the whole name and the edit box shows the image in its place.
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 编辑框设置数据
                plEd.getText().insert(plEd.getSelectionStart(), spannableString);
            }
        });
    }

    /**
     * Closes the emoji grid and restores resize mode if it is open; otherwise it finishes the host
     * activity, so a first call closes the grid and a second leaves the screen.
     */
    public void cancleSelect() {
        if (emojiGrid.getVisibility() == View.VISIBLE) {
            emojiGrid.setVisibility(View.GONE);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getActivity().finish();
        }
    }

    private void addfocus(String value) {
        // Progress stays up until handleMsg handles the ADD_FOCUS reply, whether it succeeds or
        // fails.
        showProgress("");
        Map map = new HashMap();
        map.put("id", value);
        UserApi.postMethod(this.handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "https://music.app.example/api/home/follow", (BaseActivity) mContext);
    }
}
