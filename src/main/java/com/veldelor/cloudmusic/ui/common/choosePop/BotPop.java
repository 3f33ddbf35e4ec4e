/*
 * Shows a bottom sheet of playlist actions whose visible rows depend on the mode passed in. Modes
 * 0 and 1 show the type1Ll group and modes 2 and 3 show the type2Ll group, with some rows hidden
 * further. Clicks reach onViewClicked through the generated binding, and every action first
 * requires login. An action then either opens an activity and dismisses, or sends a delete or
 * recommend request. The handler turns that reply into a toast and, on success, a dismiss. A
 * successful delete also posts "cg" on the "playlist" tag.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.PlayListBean;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.AddPlaylistActivity;
import com.veldelor.cloudmusic.ui.mine.PlaylistManageActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.HashMap;
import java.util.Map;

public class BotPop extends BottomPopupView {

    LinearLayout addPlaylistLl;
    LinearLayout managePlaylistLl;
    LinearLayout type1Ll;

    LinearLayout type2Ll;
    LinearLayout fragmetGoodStand;
    LinearLayout delLl;
    LinearLayout editLl;
    LinearLayout tuijianLl;
    private int id;
    private Context mContent;
    private Activity activity;
    /**
     * Mode that selects the visible rows in onCreate, the delete type sent by del, and the type
     * passed to the manage screen.
     */
    private int mType;
    /**
     * Argument map, replaced by a new HashMap on each click that opens an activity.
     */
    Map map;
    /**
     * Playlist acted on by delete, edit and recommend. Only the three-argument constructor sets
     * it, and with a null bean delete and recommend do nothing.
     */
    PlayListBean bean;
    private RxManager rxManager;
    public BotPop(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets activity, which the toasts, the edit switch and the requests use.
     */
    public BotPop(Activity activity,int type,PlayListBean bean) {
        super(activity);
        this.mType = type;
        this.activity = activity;
        this.mContent = activity;
        this.bean = bean;
    }
    public BotPop(Context context, int type) {
        super(context);
        this.mType = type;
        this.mContent = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(BotPop.this);
        rxManager = new RxManager();
        // Modes outside 0 to 3 leave every row as the layout declares it.
        switch (mType) {
            case 0:
                type1Ll.setVisibility(View.VISIBLE);
                type2Ll.setVisibility(View.GONE);
                break;
            case 1:
                type1Ll.setVisibility(View.VISIBLE);
                // Mode 1 is mode 0 without the add-playlist row.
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
                // Mode 3 is mode 2 without the edit and recommend rows.
                editLl.setVisibility(View.GONE);
                tuijianLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_bot;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_playlist_ll:
                // When the user is not logged in, the login screen opens and the pop stays open;
                // the same check guards every action below.
                if (!UserUtil.isLogin()){
                    UiManager.switcher(mContent,LoginActivity.class);
                    return;
                }
                map = new HashMap();
                map.put("type",0);
                UiManager.switcher(mContent,map, AddPlaylistActivity.class);
                dismiss();
                break;
            case R.id.manage_playlist_ll:
                if (!UserUtil.isLogin()){
                    UiManager.switcher(mContent,LoginActivity.class);
                    return;
                }
                map = new HashMap();
                // Passes the pop's own mode to the manage screen, whereas add and edit send the
                // fixed values 0 and 1.
                map.put("type",mType);
                UiManager.switcher(mContent,map, PlaylistManageActivity.class);
                dismiss();
                break;
            case R.id.del_ll:
                if (!UserUtil.isLogin()){
                    UiManager.switcher(mContent,LoginActivity.class);
                    return;
                }
                if (bean!=null) {
                    // Dismissal waits for the delete reply, and the handler closes the pop only on
                    // success.
                    del(bean.getId());
                }
                break;
            case R.id.edit_ll:
                if (!UserUtil.isLogin()){
                    UiManager.switcher(mContent,LoginActivity.class);
                    return;
                }
                map = new HashMap();
                map.put("type",1);
                map.put("bean",bean);
                // Starts from activity rather than mContent and also passes the bean to be edited.
                UiManager.switcher(activity,map, AddPlaylistActivity.class);
                dismiss();
                break;
            case R.id.tuijian_ll:
                if (!UserUtil.isLogin()){
                    UiManager.switcher(mContent,LoginActivity.class);
                    return;
                }
                if (bean!=null ) {
                    // Only a playlist with a positive song count is submitted. Otherwise a toast
                    // says it has no songs and the pop stays open.
                    if (!StringUtil.isNullOrEmpty(bean.getCount() + "") && bean.getCount() > 0) {
                        add();
                    }else {
                        ToastUtil.show("歌单暂无歌曲，无法推荐到广场",activity);
                    }
                }
                break;
        }
    }

    /**
     * 删除歌单
     */
    private void del(int ids) {

        Map map = new HashMap();
        map.put("ids", ids);
        // Mode 2 sends type 1 and mode 3 sends type 2; any other mode sends only ids.
        switch (mType){
            case 2:
                map.put("type",1);
                break;
             case 3:
                map.put("type",2);
                break;
        }

        UserApi.postMethod(handler,activity,HandlerCode.DEL_PLAYLIST,HandlerCode.DEL_PLAYLIST, map,
                "http://music.example/api/song_sheet/del", (BaseActivity) activity);
    }


    /**
     * 推荐到广场
     */

    private void add(){
        Map map = new HashMap();
        // Reads bean directly, so callers rely on the null check in onViewClicked.
        map.put("id", bean.getId());


        UserApi.postMethod(handler,activity,HandlerCode.ADD_GUANGCHANG,HandlerCode.ADD_GUANGCHANG, map,
                "http://music.example/api/song_sheet/recommend/", (BaseActivity) activity);
    }
    /**
     * Default-constructed, so replies are delivered on the looper of the thread that created the
     * pop. The request code comes back in arg1.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HandlerCode.FAIL:
                    NewsResponse response = (NewsResponse) msg.obj;
                    if (msg.obj != null) {
                        // Exceptions from the cast or the toast are ignored, which leaves the pop
                        // open with no message.
                        try {
                            ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                        } catch (Exception e) {

                        }
                    }
                    break;

                case HandlerCode.SUCCESS:
                    switch (msg.arg1) {
                        case HandlerCode.DEL_PLAYLIST://删除歌单
                            ToastUtil.show("删除成功",activity);
                            // Posts "cg" on the "playlist" tag before closing.
                            rxManager.post("playlist","cg");
                            dismiss();
                            break;
                        case HandlerCode.ADD_GUANGCHANG:
                            ToastUtil.show("提交成功",activity);
                            dismiss();
                            break;
                    }
                    break;
            }
        }
    };
}
