/*
 * Lyric search entry screen that uses the same search_activity layout and the same
 * PreferencesManager history list as SearchActivity, so words saved on either screen show up as
 * chips on the other. Words come from the text field through the keyboard's search action or
 * btnSearch, or from a tapped chip; each one is moved to the front of mHistory and stored by
 * keepWord, then handed to SearchLyricResultActivity by jumpSuccess before the screen finishes.
 * SearchLyricActivity_ViewBinding fills the view fields and routes clicks to onViewClicked once
 * onCreate calls ButterKnife.bind.
 */
package com.veldelor.cloudmusic.ui.home;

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

import com.veldelor.base.control.StatusBarUtil;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.SearchBean;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.GridAdaptationLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchLyricActivity extends BaseActivity {
    /**
     * No access modifier on the view fields, so the binding class in this package can set and
     * clear them.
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
     * Newest-first history shown as chips; keepWord writes it back to preferences after each
     * change.
     */
    private List<SearchBean> mHistory;

    private List<SearchBean> mHot;

    public SearchLyricActivity() {
        mHistory = new ArrayList<>();
        mHot = new ArrayList<>();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                // The hot-search result is not displayed yet
                NewsResponse response = (NewsResponse) msg.obj;
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // Only a NewsResponse payload produces a message; any other type fails the
                    // cast and the empty catch ignores it after the progress indicator is hidden.
                    try {
                        NewsResponse newsResponse = (NewsResponse) msg.obj;
                        showMessage(newsResponse.getMsg());
                    } catch (Exception e) {
                    }
                }

                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.search_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // With status bar font colour support, the spacer takes the status bar height, and setting
        // the same LayoutParams again forces a new layout pass; without it the spacer is hidden
        // and StatusBarUtil shows the bar instead.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());

        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }
        // Loading history must come before setHotView, which builds chips only from mHistory.
        mHistory.addAll(PreferencesManager.getInstance().getArray());
        setHotView();
        etScreenSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed by returning true; other actions return false
                // and keep their default behaviour. Blank input only shows a toast and leaves the
                // screen open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etScreenSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!StringUtil.isNullOrEmpty(etScreenSearch.getText().toString().trim())) {
                        keepWord(etScreenSearch.getText().toString().trim());
                        // History gets the trimmed word while the result screen gets the raw text,
                        // so " love " is saved as "love" but opened with its spaces.
                        jumpSuccess(etScreenSearch.getText().toString());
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
     * Clears old chips before adding new ones so calling again does not duplicate them; with no
     * history it changes nothing and hotSearchLay keeps its layout visibility.
     */
    private void setHotView() {
        if (mHistory != null && mHistory.size() > 0) {
            doctorCommentLevel.removeAllViews();
            for (int i = 0; i < mHistory.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.search_hot_item, null);
                final TextView textView = (TextView) view.findViewById(R.id.item_hot_name);
                // The loop index is kept as the tag; a chip tagged 1 opens mHistory.get(1).
                textView.setTag(i);
                textView.setText(mHistory.get(i).getName());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) textView.getTag();
                        // Both reads of the name happen before keepWord moves entries, so the
                        // tapped word is used even though its position then changes.
                        jumpSuccess(mHistory.get(index).getName());
                        keepWord(mHistory.get(index).getName());
                        finish();
                    }
                });
                doctorCommentLevel.addView(view);
            }
            hotSearchLay.setVisibility(View.VISIBLE);
        }
    }

    private void setHistoryView() {
        if (mHistory != null && mHistory.size() > 0) {
            historyLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds SearchLyricActivity_ViewBinding, which finds the views from the
        // decor view and attaches the click forwarding.
        ButterKnife.bind(this);
    }

    /**
     * Handles back_btn, btn_search and del_iv as wired by the binding class; other ids are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;
            case R.id.btn_search:
                if (!StringUtil.isNullOrEmpty(etScreenSearch.getText().toString().trim())) {
                    jumpSuccess(etScreenSearch.getText().toString());
                    keepWord(etScreenSearch.getText().toString().trim());
                    finish();
                } else {
                    ToastUtil.show("请输入搜索内容", mContext);
                }

                break;
            // Empties the list in memory and in preferences, then hides the chip container; the
            // chips remain as its children.
            case R.id.del_iv:
                mHistory.clear();
                PreferencesManager.getInstance().clearList();
                doctorCommentLevel.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 保存关键词
     */
    private void keepWord(String word) {
        // Equality is case-sensitive and the loop stops at the first match, then the word goes to
        // index 0 and the full list is saved; [hello, night, rain] with "rain" becomes [rain,
        // hello, night]. Nothing here caps the list length.
        for (int i = 0; i < mHistory.size(); i++) {
            if (word.equals(mHistory.get(i).getName())) {
                mHistory.remove(i);
                break;
            }
        }
        SearchBean searchBean = new SearchBean();
        searchBean.setName(word);
        mHistory.add(0, searchBean);
        PreferencesManager.getInstance().setArray(mHistory);
    }

    private void jumpSuccess(String word) {
        // The word reaches SearchLyricResultActivity under the key "content" via
        // UiManager.switcher.
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", word);
        UiManager.switcher(mContext, map, SearchLyricResultActivity.class);
    }

    private void getHotData() {
        // Posts without parameters, giving handler and HandlerCode.GET_HISTORY for both code
        // arguments.
        UserApi.postMethod(handler, mContext, HandlerCode.GET_HISTORY, HandlerCode.GET_HISTORY, null, "http://service.example/api/discover/searchOp", this);


    }


}
