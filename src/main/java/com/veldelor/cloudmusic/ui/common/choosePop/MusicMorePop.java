/*
 * Bottom sheet of actions for one song: share, delete, add to playlist, download and open the
 * singer, plus an optional ad banner. onCreate binds the views, shows or hides rows by mType and
 * fills the header from songsInfoBean. It then starts the ad request and, if logged in, the
 * user-profile request. Every reply returns to the shared handler, which stores adImageBean and
 * userDataBean, and these two fields drive later clicks. A shown ad schedules a view report two
 * seconds later, which onDismiss cancels, and a free download asks the server for the available
 * qualities and passes them to MusicListYizhiPop1.
 */
package com.veldelor.cloudmusic.ui.common.choosePop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.veldelor.base.control.Glides;
import com.veldelor.base.control.ToastUtil;
import com.veldelor.base.manager.UiManager;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.util.LogUtil;
import com.veldelor.base.util.StringUtil;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.dao.DownFileStore;
import com.veldelor.cloudmusic.dao.DownloadDBEntity;
import com.veldelor.cloudmusic.model.AdImageBean;
import com.veldelor.cloudmusic.model.AdImageTopBean;
import com.veldelor.cloudmusic.model.CanDownBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.model.UserDataBean;
import com.veldelor.cloudmusic.model.YinzhiListBean;
import com.veldelor.cloudmusic.model.find.SongsInfoBean;
import com.veldelor.cloudmusic.model.mine.MineTopBean;
import com.veldelor.cloudmusic.ui.home.SingerDetailActivity;
import com.veldelor.cloudmusic.ui.login.LoginActivity;
import com.veldelor.cloudmusic.ui.mine.JoinPlaylisActivity;
import com.veldelor.cloudmusic.ui.mine.WebsiteActivity;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.UserUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicMorePop extends BottomPopupView {

  /**
   * Quality labels shown to the user. listYin holds the matching value for each label at the same
   * index, so the two lists are always cleared and filled together.
   */
  private List<String> list = new ArrayList<>();
  private List<String> listYin = new ArrayList<>();
  @BindView(R.id.cancel_tv)
  ImageView cancelTv;

  /**
   * Chooses which rows onCreate shows, for values 1 to 5; any other value leaves the layout as
   * inflated.
   */
  private int mType;
  /**
   * Activity used to launch screens and popups. Every request casts it to BaseActivity, so it must
   * be one.
   */
  private Activity mContent;
  private SongsInfoBean songsInfoBean;
  RxManager rxManager;
  /**
   * Holds the extras for whichever screen a click opens; a new map replaces it each time.
   */
  Map map;


  @BindView(R.id.share_ll)
  LinearLayout shareLl;
  @BindView(R.id.del_ll)
  LinearLayout delLl;
  @BindView(R.id.add_ll)
  LinearLayout addLl;
  @BindView(R.id.down_ll)
  LinearLayout downLl;
  @BindView(R.id.singer_ll)
  LinearLayout singerLl;
  @BindView(R.id.fragmet_good_stand)
  LinearLayout fragmetGoodStand;

  @BindView(R.id.singer_name_tv)
  TextView singerNameTv;
  @BindView(R.id.icon_iv)
  ImageView iconIv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.content_tv)
  TextView contentTv;
  @BindView(R.id.lay_good_stand)
  LinearLayout layGoodStand;

  @BindView(R.id.cover_iv)
  ImageView coverIv;
  @BindView(R.id.cover_rl)
  RelativeLayout coverRl;

  /**
   * Created with no Looper argument, so it runs on the thread that builds the popup. Request
   * replies arrive as SUCCESS or FAIL, with arg1 naming the request. Message what 123 is the
   * delayed ad-view report scheduled by setview.
   */
  protected Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case HandlerCode.FAIL:
          switch (msg.arg1) {
            // A failed ad request hides the banner and clears adImageBean, so a later cover tap
            // does nothing.
            case HandlerCode.GET_AD_IMAGE://广告
              coverRl.setVisibility(View.GONE);
              adImageBean = null;
              break;
          }

          break;
        case HandlerCode.SUCCESS:
          NewsResponse data = (NewsResponse) msg.obj;
          switch (msg.arg1) {

            case HandlerCode.YINZHI://获取音质
              // This sheet closes before the quality chooser opens in its place.
              dismiss();
              YinzhiListBean yinzhiListBean = GsonUtil.map2Bean((Map<String, Object>) data.getDataObject(), YinzhiListBean.class);
              // Both lists are cleared first, so labels from an earlier reply never mix with new
              // ones.
              list.clear();
              listYin.clear();
              if (yinzhiListBean != null) {
                // Each non-empty quality adds one label and its value. For example, if only Music
                // and Music_SQ are set, there are two entries, with the SQ value at index 1.
                if (yinzhiListBean.getMusic() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic())) {
                  list.add("标准音质");
                  listYin.add(yinzhiListBean.getMusic());
                }
                if (yinzhiListBean.getMusic_HQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_HQ())) {
                  list.add("HQ音质");
                  listYin.add(yinzhiListBean.getMusic_HQ());
                }
                if (yinzhiListBean.getMusic_SQ() != null && !StringUtil.isNullOrEmpty(yinzhiListBean.getMusic_SQ())) {
                  list.add("SQ音质");
                  listYin.add(yinzhiListBean.getMusic_SQ());
                }
              }

              // The chooser opens even when no quality was found, in which case it gets empty
              // lists.
              new XPopup.Builder(mContent)
                  .popupPosition(PopupPosition.Bottom)//手动指定位置
                  .hasStatusBarShadow(false) //显示状态栏时有没有阴影
                  .asCustom(new MusicListYizhiPop1(mContent, 0, list, listYin,songsInfoBean))
                  .show();

              break;
            case HandlerCode.GET_MINE://用户首页
              MineTopBean mineTopBean = GsonUtil.map2Bean((Map<String, Object>) data.getDataObject(), MineTopBean.class);
              if (mineTopBean != null) {
                // Kept only for the download row, which needs the membership flag. Until this
                // reply arrives, download taps are ignored.
                userDataBean = mineTopBean.getUser_info();
              }
              break;
            case HandlerCode.GET_AD_IMAGE://广告
              AdImageTopBean adImageTopBean = GsonUtil.map2Bean((Map<String, Object>) data.getDataObject(), AdImageTopBean.class);
              if (adImageTopBean != null && adImageTopBean.getImage() != null) {
                adImageBean = adImageTopBean.getImage();
                // Storing the ad before calling setview lets cover taps and the delayed view
                // report use it.
                setview(adImageTopBean.getImage());
              } else {
                coverRl.setVisibility(View.GONE);
                adImageBean = null;
              }
              break;
          }
          break;
        case 123:
          see();
          break;

      }

    }
  };
  private int pos = 0;


  public MusicMorePop(@NonNull Context context, int mType) {
    super(context);
    this.mType = mType;
  }

  public MusicMorePop(@NonNull Context context) {
    super(context);
  }

  public MusicMorePop(Activity mContent, int mType, SongsInfoBean songsInfoBean) {
    super(mContent);
    this.mType = mType;
    this.mContent = mContent;
    this.songsInfoBean = songsInfoBean;
    // Null or empty prices become "0", so the download path treats them as free. For example, a
    // price of "" becomes "0", and a non-member tap then goes straight to the quality request.
    if (TextUtils.isEmpty(songsInfoBean.getPrice())) {
      songsInfoBean.setPrice("0");
    }
    if (TextUtils.isEmpty(songsInfoBean.getMember_price())) {
      songsInfoBean.setMember_price("0");
    }
  }

  // 返回自定义弹窗的布局
  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_fragment_music_more;
  }

  // 执行初始化操作
  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);
    // Every listed type hides the ad banner, and setview shows it again if an ad arrives. Type 1
    // shows the add row for songs of type 1 and otherwise hides the download row.
    switch (mType) {

      case 1:
        if (songsInfoBean.getType() == 1) {
          addLl.setVisibility(View.VISIBLE);
        } else {
          downLl.setVisibility(View.GONE);
        }
        coverRl.setVisibility(View.GONE);
        delLl.setVisibility(View.GONE);

        break;
      case 2:
        addLl.setVisibility(View.VISIBLE);
        coverRl.setVisibility(View.GONE);
        delLl.setVisibility(View.GONE);

        break;
      case 3:
        addLl.setVisibility(View.GONE);
        coverRl.setVisibility(View.GONE);

        delLl.setVisibility(View.VISIBLE);

        break;
      case 4:
        coverRl.setVisibility(View.GONE);

        downLl.setVisibility(View.GONE);
        delLl.setVisibility(View.VISIBLE);
        break;
      case 5:
        coverRl.setVisibility(View.GONE);
        downLl.setVisibility(View.GONE);
        delLl.setVisibility(View.GONE);

        break;
    }
    // The subtitle reads singer-name and drops the singer part when it is empty. The singer line
    // falls back to an unknown-singer label.
    if (songsInfoBean != null) {
      Glides.getInstance().load(mContent, songsInfoBean.getImg(), iconIv, R.drawable.default_1_1);
      titleTv.setText(!StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? songsInfoBean.getName() : "");
      contentTv.setText(
              (!StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? (songsInfoBean.getSinger() + "-") : "") +
                      (!StringUtil.isNullOrEmpty(songsInfoBean.getName()) ? songsInfoBean.getName() : ""));
      singerNameTv.setText(!StringUtil.isNullOrEmpty(songsInfoBean.getSinger()) ? ("歌手：" + songsInfoBean.getSinger()) : "歌手：未知");
    }

    // Both requests run each time the sheet is created, and their replies land in handler.
    getData();
    getUserData();
  }

  @OnClick({R.id.share_ll, R.id.del_ll, R.id.cover_iv, R.id.add_ll, R.id.down_ll, R.id.cancel_tv, R.id.singer_ll, R.id.fragmet_good_stand})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_tv:


        dismiss();
        break;
      case R.id.down_ll://  下载
        // 先判断下载列表中是不是已经有了该下载文件
        if (!UserUtil.isLogin()) {
          UiManager.switcher(getContext(), LoginActivity.class);
        } else {
          // Nothing happens until the profile reply has arrived, because the price choice needs
          // the membership flag.
          if (userDataBean != null && songsInfoBean != null) {
            downFileStore = DownFileStore.getInstance();
            entities = downFileStore.getDownLoadedListAll();
            // Only non-video entries are compared: the stored download id is parsed as an int and
            // matched against the song id. A match shows a toast and stops here.
            if (entities != null && entities.size() > 0) {
              for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getIsVideo() == 0) {
                  int id = songsInfoBean.getId();
                  int idEntity = Integer.parseInt(entities.get(i).getDownloadId());
                  if (id == idEntity) {
                    ToastUtil.show("该歌曲已经下载过了", getContext());
                    return;
                  }
                }

              }
            }

            String price = "";
            // A user counts as a member when is_member, normalised by NumberUtil.moneyNoZero,
            // equals "1". Members pay member_price and everyone else pays price.
            if (!StringUtil.isNullOrEmpty(userDataBean.getIs_member()) && NumberUtil.moneyNoZero(userDataBean.getIs_member()).equals("1")) {//是否是会员  1  是 0 否
              price = songsInfoBean.getMember_price();
            } else {
              price = songsInfoBean.getPrice();
            }
            LogUtil.showLog("MusicPop","price "+TextUtils.isEmpty(price));
            // A price of "0" skips the purchase popup and requests the qualities directly. Any
            // other value opens DownPop with that price.
            if( price.equals("0")){
              //直接获取音质
              yinzhi();
            }else {
              new XPopup.Builder(mContent)
                      .popupPosition(PopupPosition.Bottom)//手动指定位置
                      .hasStatusBarShadow(false) //显示状态栏时有没有阴影
                      .asCustom(new DownPop(mContent, songsInfoBean, price))
                      .show();
            }
          }
        }

        break;
      case R.id.singer_ll:
        // Only type 1 opens the singer page, and only for songs that are not of type 2 and have a
        // non-zero uid. The uid is passed as id.
        if (mType == 1) {
          if (songsInfoBean.getType() != 2 && songsInfoBean.getUid() != 0) {
            map = new HashMap();
            map.put("id", songsInfoBean.getUid());
            UiManager.switcher(mContent, map, SingerDetailActivity.class);
          }
        }

        break;
      case R.id.cover_iv:
        // Opens the ad link in WebsiteActivity under the key h5Url. The tap is ignored when there
        // is no ad or no link.
        if (adImageBean != null && !StringUtil.isNullOrEmpty(adImageBean.getLink())) {
          Map<String, Object> h5Url = new HashMap<>();
          h5Url.put("h5Url", adImageBean.getLink());
          UiManager.switcher(mContent, h5Url, WebsiteActivity.class);
        }
        break;
      case R.id.add_ll:

        if (!UserUtil.isLogin()) {
          UiManager.switcher(getContext(), LoginActivity.class);
        } else {
          // Sends the song id to the playlist picker, then closes this sheet.
          map = new HashMap();
          map.put("id", songsInfoBean.getId());
          UiManager.switcher(mContent, map, JoinPlaylisActivity.class);


          dismiss();
        }

        break;
      case R.id.del_ll:
        if (!UserUtil.isLogin()) {
          UiManager.switcher(getContext(), LoginActivity.class);
        } else {
          rxManager = new RxManager();
          // The delete is not done here: the song is posted through RxManager under the tag
          // "mydel", and then the sheet closes.
          rxManager.post("mydel", songsInfoBean);
          dismiss();
        }
        break;
      case R.id.share_ll:
        if (!UserUtil.isLogin()) {
          UiManager.switcher(getContext(), LoginActivity.class);
        } else {
          if (songsInfoBean != null) {
            // SharePop gets mode 1 and the song. The sheet closes even when the song is null.
            new XPopup.Builder(mContent)
                    .popupPosition(PopupPosition.Bottom)//手动指定位置
                    .hasStatusBarShadow(false) //显示状态栏时有没有阴影
                    .asCustom(new SharePop(mContent, 1, songsInfoBean))
                    .show();
          }
          dismiss();
        }
        break;
      case R.id.fragmet_good_stand:
        // Tapping this area closes the sheet.
        dismiss();

        break;
    }
  }


  @Override
  protected void onDismiss() {
    super.onDismiss();
    // Drops any pending ad-view report, so a sheet closed within two seconds of the ad appearing
    // sends no report.
    handler.removeMessages(123);
  }

  /**
   * 广告
   */
  private void setview(AdImageBean adImageBean) {
    // Shows the banner and loads the image. After 2 * 1000 = 2000 ms it posts message what 123,
    // which makes handler call see.
    coverRl.setVisibility(View.VISIBLE);

    Glides.getInstance().load(mContent, adImageBean.getImage(), coverIv, R.drawable.default_1_2);

    Message msg = new Message();
    msg.what = 123;
    handler.sendMessageDelayed(msg, 2 * 1000);
  }

  private AdImageBean adImageBean;

  /**
   * 获取广告
   */
  private void getData() {
    // Requests the ad for the song's uid; handler routes the reply by GET_AD_IMAGE.
    Map map = new HashMap();
    map.put("id", songsInfoBean.getUid());
    UserApi.getMethod(handler,
            mContent,
            HandlerCode.GET_AD_IMAGE,
            HandlerCode.GET_AD_IMAGE,
            map,
            "http://songs.sample.example/api/advert/show",
            (BaseActivity) mContent);
  }
  /**
   * Reports the ad as seen, sending the ad id and the song's uid as user_id. It runs only from the
   * message that setview schedules, after adImageBean has been set.
   */
  private void see() {//查看广告
    Map map = new HashMap();
    map.put("advert_id", adImageBean.getId());
    map.put("user_id", songsInfoBean.getUid());
    UserApi.getMethod(handler,
            mContent,
            HandlerCode.SEE_AD_IMAGE,
            HandlerCode.SEE_AD_IMAGE,
            map,
            "http://songs.sample.example/api/advert/see",
            (BaseActivity) mContent);
  }

  private void getUserData() {
    // Skipped when logged out, which leaves userDataBean null.
    if (UserUtil.isLogin()) {
      UserApi.getMethod(handler,
              mContent,
              HandlerCode.GET_MINE,
              HandlerCode.GET_MINE,
              null,
              "http://songs.sample.example/api/home/index",
              (BaseActivity) mContent);
    }
  }

  private UserDataBean userDataBean;


  /**
   * Asks for the qualities available for the song id. The YINZHI reply builds the two lists and
   * opens the chooser.
   */
  private void yinzhi() {
    Map map = new HashMap();
    map.put("id", songsInfoBean.getId());
    UserApi.getMethod(handler,
            mContent,
            HandlerCode.YINZHI,
            HandlerCode.YINZHI,
            map,
            "http://songs.sample.example//api/music/quality",
            (BaseActivity) mContent);
  }

  private DownFileStore downFileStore;//下载
  private ArrayList<DownloadDBEntity> entities;//下载

  private CanDownBean canDownBean;
}
