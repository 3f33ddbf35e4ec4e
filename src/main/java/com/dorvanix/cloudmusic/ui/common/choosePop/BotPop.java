/*
 * Shows a bottom popup of playlist actions whose visible rows depend on mType. Cases 0 and 1 show
 * the type1 group, and case 1 also hides the add row. Cases 2 and 3 show the type2 group, and case
 * 3 also hides edit and recommend. onViewClicked handles every action row. Each action first sends
 * a logged-out user to LoginActivity, then either opens another screen with a map of extras and
 * dismisses, or sends a delete or recommend request. The handler toasts each result and dismisses;
 * after a delete it also posts on the "playlist" key.
 */
package com.dorvanix.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvanix.base.control.ToastUtil;
import com.dorvanix.base.manager.UiManager;
import com.dorvanix.base.util.StringUtil;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.model.PlayListBean;
import com.dorvanix.cloudmusic.ui.login.LoginActivity;
import com.dorvanix.cloudmusic.ui.mine.AddPlaylistActivity;
import com.dorvanix.cloudmusic.ui.mine.PlaylistManageActivity;
import com.dorvanix.cloudmusic.utils.UserUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

public class BotPop extends BottomPopupView {
    private Context mContent;
    /**
     * Selects which rows are visible and is also sent with delete and manage. It stays 0 with the
     * one-argument constructor.
     */
    private int mType;

    @BindView(R.id.fragmet_good_stand)
    LinearLayout fragmetGoodStand;
    @BindView(R.id.add_playlist_ll)
    LinearLayout addPlaylistLl;
    @BindView(R.id.manage_playlist_ll)
    LinearLayout managePlaylistLl;

    @BindView(R.id.type1_ll)
    LinearLayout type1Ll;
    @BindView(R.id.del_ll)
    LinearLayout delLl;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;

    private Activity activity;
    private RxManager rxManager;
    @BindView(R.id.type2_ll)
    LinearLayout type2Ll;
    @BindView(R.id.tuijian_ll)
    LinearLayout tuijianLl;

    /**
     * This constructor sets activity, bean and mContent; (Context, int) sets only mContent.
     * Login redirects, add and manage use mContent, while edit, toasts and requests use
     * activity.
     */
    public BotPop(Activity activity, int mType, PlayListBean bean) {
        super(activity);
        this.mType = mType;
        this.activity = activity;
        this.mContent = activity;
        this.bean = bean;
    }

    public BotPop(@NonNull Context context) {
        super(context);
    }

    public BotPop(@NonNull Context context, int mType) {
        super(context);
        this.mType = mType;
        this.mContent = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        rxManager = new RxManager();

        // Only values 0 to 3 change visibility; any other value leaves the layout as it was
        // inflated.
        switch (mType) {
            case 0:
                type1Ll.setVisibility(View.VISIBLE);

                type2Ll.setVisibility(View.GONE);
                break;
            case 1:
                type1Ll.setVisibility(View.VISIBLE);
                addPlaylistLl.setVisibility(View.GONE);

                type2Ll.setVisibility(View.GONE);
                break;
            case 2:
                type1Ll.setVisibility(View.GONE);
                type2Ll.setVisibility(View.VISIBLE);
                break;
            case 3:
                type1Ll.setVisibility(View.GONE);
                type2Ll.setVisibility(View.VISIBLE);
                editLl.setVisibility(View.GONE);
                tuijianLl.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_bot;
    }

    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    // A null result is ignored, and the catch swallows any failure of the cast or
                    // the toast.
                    if (msg.obj == null)
                        return;
                    NewsResponse response = (NewsResponse) msg.obj;
                    try {
                        ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                    } catch (Exception e) {

                    }
                    break;
                case 4002:

                    // arg1 tells the replies apart: 2021 is the code del passes, and 2055 the code
                    // add passes.
                    switch (msg.arg1) {
                        case 2021:
                            ToastUtil.show("删除成功", activity);
                            // Posts on the "playlist" key before dismissing, so subscribers hear
                            // of the delete.
                            rxManager.post("playlist", "cg");
                            dismiss();
                            break;
                        case 2055:
                            ToastUtil.show("提交成功", activity);
                            dismiss();
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * A raw Map, so Integer and PlayListBean values can go into the same instance. The add, edit
     * and manage branches each replace it with a new HashMap before filling it.
     */
    Map map;
    private int id;
    /**
     * Set only by the three-argument constructor. Delete and recommend send nothing when it is
     * null, and edit passes it on as it is.
     */
    PlayListBean bean;

    /**
     * Builds the delete request: ids holds the playlist id, and type is 1 for mType 2 and 2 for
     * mType 3. For mType 0 or 1 no type is sent. Example: mType 3 with id 7 sends ids=7 and
     * type=2.
     */
    private void del(int i) {
        Map<String, Integer> map = new HashMap<>();
        map.put("ids", i);
        switch (mType) {
            case 0:
                break;
            case 2:
                map.put("type", 1);
                break;
            case 3:
                map.put("type", 2);
                break;
        }
        UserApi.postMethod(handler, activity, 2021, 2021, map, "http://api.example/api/song_sheet/del", (BaseActivity) activity);
    }

    /**
     * When the user is logged out, every branch opens LoginActivity through mContent and returns
     * without dismissing.
     */
    @OnClick({R.id.add_playlist_ll, R.id.manage_playlist_ll, R.id.del_ll, R.id.edit_ll, R.id.tuijian_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_playlist_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContent, LoginActivity.class);
                    return;
                }
                map = new HashMap<String, PlayListBean>();
                // Type 0 opens AddPlaylistActivity without a bean; edit below opens the same
                // screen with type 1 plus the bean.
                map.put("type", 0);
                UiManager.switcher(mContent, map, AddPlaylistActivity.class);
                dismiss();
                break;
            case R.id.edit_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContent, LoginActivity.class);
                    return;
                }
                map = new HashMap<String, PlayListBean>();
                map.put("type", 1);
                map.put("bean", bean);

                UiManager.switcher(activity, map, AddPlaylistActivity.class);
                dismiss();
                break;
            case R.id.manage_playlist_ll:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContent, LoginActivity.class);
                    return;
                }
                map = new HashMap<String, PlayListBean>();
                // Passes mType on as it is, so the manage screen gets the same mode number as this
                // popup.
                map.put("type", mType);
                UiManager.switcher(mContent, map, PlaylistManageActivity.class);
                dismiss();
                break;
            case R.id.del_ll://删除
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContent, LoginActivity.class);
                    return;
                }
                // Without a bean nothing is sent and the popup stays open.
                if (bean != null) {
                    del(bean.getId());
                }
                break;
            case R.id.tuijian_ll://推荐
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContent, LoginActivity.class);
                    return;
                }
                if (bean != null) {
                    // Only a positive song count sends the recommend request; otherwise a toast is
                    // shown and the popup stays open.
                    if (!StringUtil.isNullOrEmpty(bean.getCount() + "") && bean.getCount() > 0) {

                        add();

                    } else {
                        ToastUtil.show("歌单暂无歌曲，无法推荐到广场", activity);
                    }
                }
                break;
        }
    }

    /**
     * Only called after onViewClicked has checked bean for null. It sends the playlist id as id,
     * and the handler's 2055 branch toasts and dismisses.
     */
    private void add() {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("id", bean.getId());
        UserApi.postMethod(handler, activity, 2055, 2055, params, "http://api.example/api/song_sheet/recommend/", (BaseActivity) activity);
    }
}
