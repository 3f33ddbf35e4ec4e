/*
 * Runs a prize-wheel screen. On start it fetches the prize list, turns each entry into a LuckBean,
 * and downloads and shrinks each prize image on its own thread. The images and names then go to
 * the wheel view lucky. A tap on the click area posts a draw request while the wheel is idle, and
 * the returned prize id is matched against listPos to pick the sector passed to startDial. A later
 * "result_luck" event shows the prize message held in luckBodyBean, so a draw has to set that
 * field first. The rules text is rendered as HTML in a transparent WebView.
 */
package com.veldelor.cloudmusic.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.veldelor.base.util.GsonUtil;
import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.api.UserApi;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.LuckBean;
import com.veldelor.cloudmusic.model.LuckBodyBean;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.NumberUtil;
import com.veldelor.cloudmusic.utils.PreferencesManager;
import com.veldelor.cloudmusic.weight.LuckCircle;
import com.veldelor.cloudmusic.weight.LuckyPanView;
import com.veldelor.cloudmusic.weight.MySurfaceView;

import io.reactivex.functions.Consumer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LuckyDrawActivity extends BaseActivity {

    MyTitleView topTitle;
    MySurfaceView lucky;
    TextView numTv;
    LinearLayout clickLl;
    TextView ruleTv;
    LuckyPanView lucky1;
    LuckCircle lucky3;
    WebView webView;
    /**
     * Put in front of the stored rules HTML so every element uses 16px text with a 20px line
     * height and paragraphs are white.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#FFFFFF;}</style>";

    /**
     * Prize entries in server order. Only the GET_LUCK reply fills this list and nothing here
     * clears it, so a second successful load would append rather than replace.
     */
    List<LuckBean> list = new ArrayList<>();

    /**
     * Prize ids as strings, appended together with list so that index i here is sector i on the
     * wheel; addLuck relies on this alignment.
     */
    private List<String> listPos = new ArrayList<>();
    /**
     * Result of the last draw, read by message 123 to build the prize text.
     */
    private LuckBodyBean luckBodyBean;

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // what is either the local code 123 or a network result; for network results, arg1 holds
        // the request code.
        switch (message.what) {
            // Arrives 3200 ms after a "result_luck" event and shows a congratulation text followed
            // by the message of the last draw.
            case 123:
                showMessage("恭喜你，中了" + luckBodyBean.getMsg());
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response1 = (NewsResponse) message.obj;
                switch (message.arg1) {
                    case HandlerCode.GET_LUCK:
                        Gson gson = new Gson();
                        // The data object is cast to a list of string maps. A null or empty list
                        // skips image loading but still hides the progress.
                        List<Map<String, String>> list1 = (List<Map<String, String>>) response1.getDataObject();
                        if (list1 != null && list1.size() > 0) {
                            for (int i = 0; i < list1.size(); i++) {
                                // Round-trips the map through JSON so Gson can fill a typed
                                // LuckBean from it.
                                LuckBean luckBean = gson.fromJson(gson.toJson(list1.get(i)), LuckBean.class);
                                Log.d("aaaaa", luckBean.getImg() + "===");
                                list.add(luckBean);
                                listPos.add(luckBean.getId() + "");
                            }
                            getImage1(list);
                        }
                        hideProgress();
                        break;
                    case HandlerCode.ADD_LUCK:
                        // The draw result arrives as a map and is converted to LuckBodyBean; its
                        // id picks the sector to spin to.
                        luckBodyBean = GsonUtil.map2Bean((Map) response1.getDataObject(), LuckBodyBean.class);
                        if (luckBodyBean != null) {
                            addLuck(luckBodyBean.getId());
                        }
                        break;
                }
                break;
            case HandlerCode.FAIL:
                // Progress is hidden for every failed request, but only a failed draw shows the
                // server message.
                hideProgress();
                switch (message.arg1) {
                    case HandlerCode.ADD_LUCK:
                        NewsResponse response = (NewsResponse) message.obj;
                        showMessage(response.getMsg());
                        break;
                }
                break;

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("抽奖");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        getData();

        // When "result_luck" fires, the prize text is scheduled 3.2 seconds later through handler
        // message 123 rather than shown at once.
        mRxManager.on("result_luck", new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {

                Message msg = new Message();
                msg.what = 123;
                handler.sendMessageDelayed(msg, 3200);


            }
        });

        // JavaScript must be on because onPageFinished injects a script that clears the body
        // background.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sets the page body to a fully transparent background after each load, so the
                // view's transparent background shows through.
                webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#00000000'};getSub();");
            }

        });
        // The rules HTML is read from the "luck_draw" preference with CSS_STYLE in front and
        // loaded with no base URL.
        webView.loadDataWithBaseURL(null,
                CSS_STYLE + PreferencesManager.getInstance().getString("luck_draw", ""), "text/html", "utf-8", null);


    }

    /**
     * Shows progress and requests the prize list; the reply is handled in handleMsg under
     * GET_LUCK.
     */
    private void getData() {
        showProgress("");
        UserApi.getMethod(handler, mContext, HandlerCode.GET_LUCK, HandlerCode.GET_LUCK, null, "http://music.example/api/discover/luckView", (BaseActivity) mContext);
    }

    /**
     * Requests a draw; the reply comes back under ADD_LUCK and drives addLuck.
     */
    private void add() {
        showProgress("");
        UserApi.postMethod(handler, mContext, HandlerCode.ADD_LUCK, HandlerCode.ADD_LUCK, null, "http://music.example/api/discover/luckDraw", (BaseActivity) mContext);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the view fields through LuckyDrawActivity_ViewBinding, which also wires click_ll
        // to onViewClicked.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lucky_draw;
    }


    /**
     * A draw is requested only while the wheel is neither spinning nor finishing a spin, so taps
     * during an animation are dropped.
     */
    public void onViewClicked() {
        if (!lucky.isRotating() && !lucky.isShouldEndFlag()) {
            add();
        }
    }

    /**
     * Scans listPos for the won id, running each stored id through NumberUtil.moneyNoZero first.
     * For example, if entry 1 then equals "7" and id is 7, the wheel spins to sector 1. Every
     * matching index calls startDial, and the progress is hidden only on a match.
     */
    private void addLuck(int id) {
        for (int i = 0; i < listPos.size(); i++) {
            if (NumberUtil.moneyNoZero(listPos.get(i)).equals(id + "")) {
                hideProgress();
                lucky.startDial(i);
            }
        }
    }

    Bitmap bitmap = null;
    Bitmap bitmap1 = null;


    /**
     * Six slots for prize images and names, indexed like list; a slot whose download fails stays
     * null.
     */
    Bitmap[] mBitmaps = new Bitmap[6];
    String[] mStrings = new String[6];


    /**
     * Starts one background thread per prize. Each thread writes only its own index in mBitmaps
     * and mStrings. The array itself, not a copy, is posted to handler1 once the threads have been
     * started.
     */
    public void getImage1(List<LuckBean> urls) {
        int number = urls.size();

        for (int i = 0; i < number; i++) {
            final int finalI = i;

            new Thread() {
                public void run() {
                    HttpURLConnection connection = null;
                    InputStream inputStream = null;
                    try {
                        URL url = new URL(urls.get(finalI).getImg());
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(5 * 1000);
                        Log.d("aaa", connection.getResponseCode() + "==========");

                        // Only an HTTP 200 reply is decoded; any other status leaves the slot
                        // unset.
                        if (connection.getResponseCode() == 200) {
                            inputStream = connection.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);//根据Stream流生成图片资源

                            // Every prize image is scaled to 130x130 pixels before it reaches the
                            // wheel.
                            Bitmap bitmap1 = zoomBitmap(bitmap, 130, 130);//缩放

                            mBitmaps[finalI] = bitmap1;
                            mStrings[finalI] = urls.get(finalI).getName();
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        // Network or URL errors are logged and leave that slot unset, while the
                        // other threads keep loading their prizes.
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            }.start();

        }
        Message msg = Message.obtain();
        msg.obj = mBitmaps;
        handler1.sendMessage(msg);
    }

    /**
     * Created with the activity on the main thread, so it runs on the main looper and may touch
     * the wheel view. It hands the bitmaps and names to lucky and redraws it.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            Bitmap[] mBitmaps_1 = (Bitmap[]) msg.obj;
            lucky.initdata(mBitmaps_1, mStrings);
            lucky.invalidate();
        }
    };

    /**
     * Scales a bitmap to exactly w by h without keeping its aspect ratio. For example, 260x520 to
     * 130x130 uses factors 0.5 and 0.25. A null bitmap gives null, and filtering is on for
     * smoother scaling.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        Bitmap newbmp = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidht = ((float) w / width);
            float scaleHeight = ((float) h / height);
            matrix.postScale(scaleWidht, scaleHeight);
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return newbmp;
    }

}
