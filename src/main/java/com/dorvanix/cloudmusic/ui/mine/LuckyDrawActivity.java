/*
 * Shows a prize wheel. It loads the prize list, downloads each prize image on its own thread,
 * hands the scaled images and names to the wheel view, and spins the wheel to the prize the server
 * draws. Requests go out through UserApi with a code, and handleMsg switches on the same codes:
 * 2091 fills list and listPos, and 2092 stores luckBodyBean and starts the dial. A tap on clickLl
 * asks for a draw only when the wheel is neither rotating nor flagged to end. A "result_luck"
 * event shows the won prize's text 3.2 seconds later, and a WebView renders rule HTML read from
 * preferences on a transparent background.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.dorvanix.base.util.GsonUtil;
import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.api.UserApi;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.dorvanix.cloudmusic.model.LuckBean;
import com.dorvanix.cloudmusic.model.LuckBodyBean;
import com.dorvanix.cloudmusic.model.NewsResponse;
import com.dorvanix.cloudmusic.utils.NumberUtil;
import com.dorvanix.cloudmusic.utils.PreferencesManager;
import com.dorvanix.cloudmusic.weight.LuckCircle;
import com.dorvanix.cloudmusic.weight.LuckyPanView;
import com.dorvanix.cloudmusic.weight.MySurfaceView;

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
     * list and listPos grow together, one entry per prize in arrival order, so an index into
     * listPos is also the index of the same prize in list.
     */
    List<LuckBean> list = new ArrayList<>();
    private List<String> listPos = new ArrayList<>();
    Bitmap bitmap = null, bitmap1 = null;

    /**
     * Six fixed slots, filled by index from the download threads. Each thread writes only its own
     * index, and a slot is left unfilled when that image's request throws or does not return 200.
     */
    Bitmap[] mBitmaps = new Bitmap[6];
    String[] mStrings = new String[6];
    /**
     * The latest draw result, set in the 2092 branch and read again when message 123 arrives to
     * build the congratulation text.
     */
    private LuckBodyBean luckBodyBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    case 2092:
                        showMessage(((NewsResponse) (msg.obj)).getMsg());
                        break;
                }
                break;
            case 4002:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2091:
                        Gson gson = new Gson();
                        // The data object arrives as Gson's untyped LinkedTreeMap entries, so each
                        // entry is serialised back to JSON and parsed again to get a typed
                        // LuckBean.
                        List<LinkedTreeMap<String, String>> list1 = (List<LinkedTreeMap<String, String>>) newsResponse.getDataObject();
                        if (list1 != null && list1.size() > 0) {
                            for (int i = 0; i < list1.size(); i++) {
                                LuckBean luckBean = gson.fromJson(gson.toJson(list1.get(i)), LuckBean.class);
                                Log.d("aaaaa", luckBean.getImg() + "===");
                                list.add(luckBean);
                                listPos.add("" + luckBean.getId());
                            }
                            // Image downloads start only for a non-empty list; hideProgress below
                            // runs either way.
                            getImage1(list);
                        }

                        hideProgress();

                        break;
                    case 2092:
                        // The draw result is converted from a map; if the conversion yields null,
                        // no dial is started.
                        luckBodyBean = (LuckBodyBean) GsonUtil.map2Bean((Map<String, Object>) (newsResponse.getDataObject()), LuckBodyBean.class);
                        if (luckBodyBean != null) {
                            addLuck(luckBodyBean.getId());
                        }
                        break;
                }
                break;
            // Posted by the "result_luck" subscription with a 3200 ms delay, so the prize text
            // appears 3.2 s after that event.
            case 123:
                showMessage("恭喜你，中了" + luckBodyBean.getMsg());
                break;
        }
    }

    /**
     * Finds the wheel slot for a drawn prize id by comparing the decimal text of id with each
     * stored id passed through NumberUtil.moneyNoZero. For example, with listPos ["3", "8", "12"]
     * and id 8, if moneyNoZero leaves "8" unchanged, the match is index 1: progress is hidden and
     * startDial(1) runs. Each matching index gets its own startDial call.
     */
    private void addLuck(int id) {
        for (int i = 0; i < listPos.size(); i++) {
            if ((NumberUtil.moneyNoZero(listPos.get(i))).equals(id + "")) {
                hideProgress();
                lucky.startDial(i);
            }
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
        // Only the arrival of the "result_luck" event matters here; its string payload is not
        // read.
        mRxManager.on("result_luck", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Message message = new Message();
                message.what = 123;
                handler.sendMessageDelayed(message, 3200);
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript is enabled so that the script injected in onPageFinished can run.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Colour value 0 is fully transparent, letting the layout behind the WebView show through.
        webView.setBackgroundColor(0); // 设置背景色
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在跳转链接时强制在当前webview中加载
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page load, including pages reached through links, and
                // makes the body background transparent to match the WebView.
                webView.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#00000000'};getSub();");
            }
        });

        String url = PreferencesManager.getInstance().getString("luck_draw", "");
        // The stored rule HTML is loaded with CSS_STYLE in front of it, so its text picks up those
        // font and colour rules.
        webView.loadDataWithBaseURL(null, (CSS_STYLE + url), "text/html", "utf-8", null);
    }

    /**
     * Gives every element 16px text with a 20px line height and turns paragraph text white.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#FFFFFF;}</style>";

    private void getData() {
        showProgress("");
        // Code 2091 is the value handleMsg switches on to parse the prize list; the progress shown
        // here is hidden in that branch.
        UserApi.getMethod(handler, mContext, 2091, 2091, null, "http://api.example/api/discover/luckView", (BaseActivity) mContext);
    }

    private void add() {
        showProgress("");
        // Code 2092 matches the handleMsg branch that reads the draw result and starts the dial.
        UserApi.postMethod(handler, mContext, 2092, 2092, null, "http://api.example/api/discover/luckDraw", (BaseActivity) mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topTitle, lucky, webView and the other view fields through
        // LuckyDrawActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Reached from the clickLl listener. Both wheel checks must pass, so a tap during a spin, or
     * while the wheel is flagged to end, sends no draw request.
     */
    public void onViewClicked() {
        // 转盘是否正在旋转
        if (!lucky.isRotating()) {
            if (!lucky.isShouldEndFlag()) {
                add();
            }
        }
    }

    public void getImage1(List<LuckBean> urls) {
        for (int i = 0; i < urls.size(); i++) {
            // The loop index is copied because the anonymous thread can capture only an
            // effectively final local.
            int finalI = i;
            new Thread() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream inputStream = null;
                    try {
                        URL url = new URL(urls.get(finalI).getImg());
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        Log.d("aaa", conn.getResponseCode() + "==========");
                        // Only a 200 response is decoded. Any other status, or an exception,
                        // leaves that slot's bitmap and name as they were.
                        if (conn.getResponseCode() == 200) {
                            inputStream = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // Each image is scaled to 130 by 130 before it is stored for the
                            // wheel.
                            Bitmap bitmap1 = zoomBitmap(bitmap, 130, 130);
                            mBitmaps[finalI] = bitmap1;
                            mStrings[finalI]=urls.get(finalI).getName();
                            inputStream.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                }


            }.start();
        }
        // The array itself is sent, not a copy, so handler1 sees whatever slots the download
        // threads have filled by the time it runs.
        Message message = Message.obtain();
        message.obj = mBitmaps;
        handler1.sendMessage(message);
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it uses
     * that thread's looper, the main one, and can update the wheel view.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap[] s = (Bitmap[]) msg.obj;
            // The wheel receives the image array and the name array at matching indexes, then
            // redraws.
            lucky.initdata(s, mStrings);
            lucky.invalidate();
        }
    };

    /***
     * 图片缩放到指定宽高
     */

    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth,
                                    int newHeight) {
        // A null input, such as the result of a stream that could not be decoded, gives a null
        // result.
        Bitmap zoomBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Width and height are scaled separately, so the aspect ratio is not kept: a 260×520
            // source gives scaleWidth 0.5 and scaleHeight 0.25, and both end at 130.
            float scaleWidth = (float) newWidth / width;
            float scaleHeight = (float) newHeight / height;
            matrix.postScale(scaleWidth, scaleHeight);
            // Builds a new filtered bitmap by applying the matrix to the whole source.
            zoomBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);
            return zoomBitmap;
        }
        return zoomBitmap;
    }
}
