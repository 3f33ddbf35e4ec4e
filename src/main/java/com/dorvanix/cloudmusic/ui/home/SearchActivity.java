/*
 * Runs the search entry screen: the user types a keyword or taps a saved one, and each search
 * opens SearchResultActivity and closes this screen. Saved keywords live in mHistory and are
 * persisted through PreferencesManager. onInitView loads the stored list, builds one clickable tag
 * per entry, and wires the keyboard's search action. The typed-search, tag-tap and clear paths all
 * change mHistory and the stored list together, so the two stay in step. View fields are filled by
 * SearchActivity_ViewBinding in onCreate, and every method that touches them needs that binding to
 * have run.
 */
package com.dorvanix.cloudmusic.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvanix.base.control.StatusBarUtil;
import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.SearchBean;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.GridAdaptationLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity {


    /**
     * Assigned by SearchActivity_ViewBinding from the layout, and set back to null by its unbind.
     */
    View viewTopStatus;
    RelativeLayout backBtn;
    EditText etScreenSearch;
    TextView btnSearch;
    GridAdaptationLayout doctorCommentLevel;
    LinearLayout hotSearchLay;
    TextView delSearch;
    RecyclerView historyRecyclerview;
    LinearLayout historyLay;
    ImageView delIv;
    /**
     * Saved keywords, newest first. keepWord and the clear button keep this list and the stored
     * copy matching.
     */
    private List<SearchBean> mHistory = new ArrayList<>();
    private List<SearchBean> mHot = new ArrayList<>();

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                if (msg.obj != null) {
                    try {
                        NewsResponse jsonResponse = (NewsResponse) msg.obj;
                        showMessage(jsonResponse.getMsg());
                    } catch (Exception e) {
                    }
                }
                break;
            case 4002:
                NewsResponse jsonResponse = (NewsResponse) msg.obj;
                break;
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // When the status bar font can change, the spacer view is sized to the status bar height
        // so content starts below it. Otherwise the spacer is removed and StatusBarUtil handles
        // the bar.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            // Editing the height on the existing params does not by itself request a new layout;
            // passing the params back through setLayoutParams does.
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }
        // 获取搜索记录

        mHistory.addAll(PreferencesManager.getInstance().getArray());
        // Must come after the stored list is loaded, because the tags are built from mHistory.
        setHotView();
        etScreenSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    ((InputMethodManager) etScreenSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // This check uses the trimmed text, as the saved word does, while the searched
                    // text is not trimmed. The button path trims before checking too.
                    if (!StringUtil.isNullOrEmpty(etScreenSearch.getText().toString().trim())) {
                        keepWord(etScreenSearch.getText().toString().trim()); // 保存搜索记录
                        jumpSuccess(etScreenSearch.getText().toString());
                        // Finishing here means pressing back on the results screen skips this
                        // screen.
                        finish();
                    } else {
                        ToastUtil.show("请输入搜索关键词", mContext);
                    }
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Rebuilds the tag grid from mHistory. An empty list leaves the grid and its section as the
     * layout defined them. Each tag stores its index as its view tag, so the click handler knows
     * which entry was tapped.
     */
    private void setHotView() {
        if (mHistory != null && mHistory.size() > 0) {
            doctorCommentLevel.removeAllViews();
            for (int i = 0; i < mHistory.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.search_hot_item, null);
                final TextView textView = (TextView) view.findViewById(R.id.item_hot_name);
                textView.setTag(i);
                textView.setText(mHistory.get(i).getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) textView.getTag();
                        // The name is read before keepWord reorders the list, so both calls see
                        // the same entry. Example: tapping index 2 in [a, c, b] searches "b" and
                        // leaves [b, a, c].
                        jumpSuccess(mHistory.get(position).getName());
                        keepWord(mHistory.get(position).getName()); // 保存搜索记录
                        finish();
                    }
                });
                doctorCommentLevel.addView(view);
            }

            hotSearchLay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the history section only when at least one keyword is stored.
     */
    private void setHistoryView() {
        if (mHistory != null && mHistory.size() > 0) {
            historyLay.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.search_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the content view already exists when the
        // lookups run.
        ButterKnife.bind(this);
    }


    /**
     * The binding class routes the back, search and delete views' clicks here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;
            case R.id.btn_search:
                // Input of only spaces counts as empty: it shows a toast and returns, so nothing
                // is saved and the screen stays open.
                if (StringUtil.isNullOrEmpty(etScreenSearch.getText().toString().trim())) {
                    ToastUtil.show("请输入搜索内容", mContext);
                    return;
                }
                jumpSuccess(etScreenSearch.getText().toString());
                keepWord(etScreenSearch.getText().toString().trim()); // 保存搜索记录
                finish();
                break;
            case R.id.del_iv:
                mHistory.clear();
                // Clears both the in-memory list and the stored copy. The tag grid is hidden, not
                // emptied.
                PreferencesManager.getInstance().clearList();
                doctorCommentLevel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 描述 - 保存搜索的关键词
     */
    private void keepWord(String keyWord) {
        // Removes only the first entry equal to the keyword (case-sensitive), then puts the
        // keyword at the front and stores the whole list. Example: ["rock", "pop"] with "pop"
        // becomes ["pop", "rock"]; with "jazz" it becomes ["jazz", "rock", "pop"]. No size limit
        // is applied here.
        for (int i = 0; i < mHistory.size(); i++) {
            if (keyWord.equals(mHistory.get(i).getName())) {
                mHistory.remove(i);
                break;
            }
        }
        SearchBean searchHistory = new SearchBean();
        searchHistory.setName(keyWord);
        mHistory.add(0, searchHistory);
        PreferencesManager.getInstance().setArray(mHistory);
    }

    /**
     * 跳转
     */
    private void jumpSuccess(String str) {
        HashMap<String, String> map = new HashMap<>();
        // The key "content" matches the extra that SearchResultActivity reads in onInitView.
        map.put("content", str);
        UiManager.switcher(mContext, map, SearchResultActivity.class);
    }

    /**
     * 获取热门搜索数据
     */
    private void getHotData() {
        // Posts with no parameters, giving UserApi this activity's handler and the 2048 codes.
        UserApi.postMethod(handler, mContext,
                2048, 2048, null, "http://music.example/api/discover/searchOp", SearchActivity.this);

    }


}
