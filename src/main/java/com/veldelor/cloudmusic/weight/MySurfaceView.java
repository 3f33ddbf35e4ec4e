/*
 * Draws a six-sector prize wheel on a SurfaceView from a background thread that runs while the
 * surface exists. The surface callbacks start and stop that thread, and run() redraws about every
 * 100 ms. Each frame paints the sectors with the names and bitmaps given to initdata, then turns
 * the wheel by mSpeed degrees. startDial sets the speed, stopDial starts braking, and braking
 * lowers the speed by 1 per frame until the wheel rests. initdata must supply at least six names
 * and six bitmaps before drawing starts.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.model.LuckBean;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 大转盘
 */

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
    /**
     * Holder whose canvas is locked and posted once per frame by draw().
     */
    private SurfaceHolder mHolder;
    /**
     * 与SurfaceView绑定的Canvas
     */
    private Canvas mCanvas;
    /**
     * 用于绘制的线程
     */
    private Thread mDrawThread;

    /**
     * 线程的控制开关
     */
    private volatile boolean isRunning;

    /**
     * 奖项Bitmap数组
     */
    private Bitmap[] mImgsBitmap;

    /**
     * 奖项名称
     */
    private String[] mAwardsName;

    /**
     * 背景图
     */
    private Bitmap mBcgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cj);
    /**
     *
     * 自定义测试图片
     */
    private final int[] mAwardsImgs = new int[]{
            R.drawable.lucky1,
            R.drawable.lucky2,
            R.drawable.lucky3,
            R.drawable.lucky4,
            R.drawable.lucky5,
            R.drawable.lucky6
    };
    /**
     *
     * 转盘的直径
     */
    private int mDia;

    /**
     * Taken from the left padding only; the wheel is inset by the full value and the background
     * image by half of it.
     */
    private int mPadding;
    /**
     * 大转盘的项目数
     */
    private  final int mItemCount = 6;
    /**
     * 绘制大转盘的范围
     */
    private RectF mRange = new RectF();
    /**
     * 大转盘的中心点
     */
    private int mCenter;
    /**
     * 画笔
     */
    private Paint  mArcPaint;
    /**
     * 文字画笔
     */
    private Paint  mTextPaint;
    /**
     * 开始角度
     */
    private volatile   float mStartAngle = 0;

    /**
     * 是否应该结束
     */
    private boolean isShouldEnd;

    /**
     * 转动的速度
     */
    private double mSpeed;
    // 转盘的颜色
    private final int platePartColor1 = 0xFFFFC300, platePartColor2 = 0xFFF17E01;
    public MySurfaceView(Context context) {
        // Delegates with null attributes, so both constructors share the same setup.
        this(context,null);
    }
    private List<LuckBean> luckBeans;
    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        luckBeans = new ArrayList<>();

        mHolder = getHolder();
        // Registering this object is what lets surfaceCreated and surfaceDestroyed start and stop
        // the drawing thread.
        mHolder.addCallback(this);
        // A translucent format lets the surface keep transparent pixels instead of an opaque black
        // backing.
        mHolder.setFormat(PixelFormat.TRANSLUCENT);

        //设置可获得焦点
        setFocusable(true);
        setFocusableInTouchMode(true);

        //设置常亮
        setKeepScreenOn(true);
    }

    /**
     * Only references are stored; draw() reads indices 0 to 5 from both arrays on every frame.
     */
    public void initdata(Bitmap[] bm,String[] awardsName){
        this.mAwardsName = awardsName;
        this.mImgsBitmap = bm;

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        // The view is forced square on its smaller side; e.g. 1080x1500 with padding 40 gives mDia
        // 1000 and mCenter 540.
        int width =Math.min(getMeasuredWidth(),getMeasuredHeight());
        mPadding=getPaddingLeft();

        mDia = width - 2 * mPadding;

        mCenter = width / 2;

        setMeasuredDimension(width, width);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // init() builds mRange from mDia and mPadding, so it relies on onMeasure having run before
        // the surface exists.
        init();
        // 开始绘制
        isRunning = true;
        mDrawThread = new Thread(this);

        mDrawThread.start();
    }

    /**
     * 初始化控件
     */
    private void init() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setDither(true);

        //初始化画笔
        mTextPaint = new Paint();
        mTextPaint.setColor(0xFFffffff);
        mTextPaint.setLetterSpacing(0.3f);
        // Converts 12sp to pixels so label size follows the display's font scaling.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, getResources().getDisplayMetrics()));

        //初始化绘制的范围
        mRange = new RectF(mPadding, mPadding, mPadding + mDia, mPadding + mDia);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag lets the loop finish its current frame; join then waits so no canvas
        // is still locked after the surface is gone.
        isRunning = false;
        try {
            mDrawThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt status that catching the exception cleared.
            Thread.currentThread().interrupt();
        }

    }

    /**
     * 线程的执行
     */
    @Override
    public void run() {
        while (isRunning) {
            long start = System.currentTimeMillis();
            draw();
            long end = System.currentTimeMillis();

            // Pads each frame to about 100 ms; a draw taking 30 ms is followed by a 70 ms sleep,
            // and slower frames run back to back.
            if (end - start < 100) {
                try {
                    Thread.sleep(100 - (end - start));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 正在绘制的是奖项项目
     */

    private void draw(){
        try{
            //获取画布
            mCanvas = mHolder.lockCanvas();
            // lockCanvas can return null while the surface is not ready; that frame is then
            // skipped.
            if (mCanvas != null){
                //绘制背景
              drawBackground();
                //绘制每个扇形
                float tmpAngle = mStartAngle;
                // Integer division gives 360 / 6 = 60 degrees per sector.
                float sweepAngle = 360 / mItemCount;//扫过角度
                for (int i = 0; i < mItemCount; i++){
                    mArcPaint.setColor(i % 2 == 0 ? platePartColor1 : platePartColor2);     //设置指定画笔的颜色
                    mCanvas.drawArc(mRange, tmpAngle, sweepAngle, true, mArcPaint); //2、绘制奖项
                    //绘制文本
                    Path path = new Path();
                    // The arc along the sector's outer edge serves as the baseline for its label.
                    path.addArc(mRange, tmpAngle, sweepAngle);      //绘制扇形的路径

                    float textWidth = mTextPaint.measureText(mAwardsName[i]);    //文本的长度
                    // Centers the label on the sector's arc; with mDia 1000 the arc is about 523.6
                    // px, half is 261.8, and a 60 px label gives hOffset 231.
                    int hOffset = (int) (mDia * Math.PI / mItemCount / 2 - textWidth/2);
                    // A positive offset moves the text to the inner side of the clockwise arc,
                    // here mDia/8 toward the center.
                    int vOffset = mDia / 8;
                    mCanvas.drawTextOnPath(mAwardsName[i], path, hOffset, vOffset, mTextPaint);

                    //绘制图片（图标）
                    //设置图标宽度为控件宽度的1/8
                    int imgWidth = mDia / 8;
                    //获取扇形中心点的位置
                    double angle = (float) Math.toRadians(tmpAngle + sweepAngle / 2);
                    // The icon center lies on the sector's bisector at a quarter of the diameter;
                    // with mDia 1000 and angle 30° it lands at (756, 665).
                    int imgHOffset = (int) (mCenter + mDia / 2 /2 * Math.cos(angle));
                    int imgVOffset = (int) (mCenter + mDia / 2 /2 * Math.sin(angle));
                    //指定图片的范围
                    Rect rect = new Rect(imgHOffset - imgWidth / 2, imgVOffset - imgWidth / 2, imgHOffset + imgWidth / 2, imgVOffset + imgWidth / 2);
                    // A null source rectangle scales the whole bitmap into the square.
                    mCanvas.drawBitmap(mImgsBitmap[i], null, rect, null);

                    tmpAngle += sweepAngle;     //开始角度更新
                }
                //不断旋转的过程
                synchronized (this) {
                    // Locked on this object so the update cannot interleave with stopDial
                    // resetting the angle.
                    mStartAngle += mSpeed;
                }
                //逐渐减速直至停止
                if(isShouldEnd){
                    // Speed falls only while braking is on, so a plain startDial() spins at a
                    // constant speed.
                    mSpeed -= 1;
                }

                // Clamping to zero and clearing the flag leaves the wheel at rest and makes
                // isRotating() false.
                if(mSpeed <= 0){
                    mSpeed = 0;
                    isShouldEnd = false;
                }
                /**
                 * 绘制外圈圆环
                 */
                mArcPaint.setColor(getResources().getColor(R.color.luck));
                mArcPaint.setStyle(Paint.Style.STROKE);
                mArcPaint.setStrokeWidth(40);
                // A 40 px stroke centered at radius mCenter - 20 puts the ring's outer edge on the
                // view's edge.
                mCanvas.drawCircle(mCenter, mCenter, mCenter - 20, mArcPaint);
                // Switches back to FILL because the next frame's sectors reuse this paint.
                mArcPaint.setStyle(Paint.Style.FILL);
                /**
                 * 绘制外环上的突出点
                 */
                mArcPaint.setColor(Color.YELLOW);
                mCanvas.drawCircle(mCenter, 20, 10, mArcPaint);
                for (int i = 0; i < 12; i++) {
                    mCanvas.save();
                    // Twelve dots 30° apart are placed by rotating the canvas about the center;
                    // save/restore undoes each rotation.
                    mCanvas.rotate(i * 360 / 12, mCenter, mCenter);
                    if (i % 2 == 0)
                        mArcPaint.setColor(getResources().getColor(R.color.white));
                    else
                        mArcPaint.setColor(getResources().getColor(R.color.luck1));
                    mCanvas.drawCircle(mCenter, 20, 10, mArcPaint);
                    mCanvas.restore();
                }

            }

        } catch (Exception e){
            e.printStackTrace();
        } finally {
            //将画布进行释放并post
            if (mCanvas != null){
                // Posts only a canvas that was actually locked, even when drawing threw.
                mHolder.unlockCanvasAndPost(mCanvas);
            }
        }

    }

    /**
     * 通过图片网络地址下载Bitmap
     * @param iconUrl 图片地址
     * @return Bitmap
     */

    public Bitmap getBitmap(String iconUrl) {
        // Runs blocking network I/O and returns null on any failure, including a non-HTTP URL
        // whose cast throws.
        Bitmap bitmap= null;
        URLConnection conn = null;
        try {
            URL url= new URL(iconUrl);

            conn = url.openConnection();

            int fileLenght= ((HttpURLConnection) conn).getContentLength();

            conn.connect();

            try (InputStream iStream= conn.getInputStream();
                 // 长度未知时使用默认缓冲区大小
                 BufferedInputStream bis = fileLenght > 0
                         ? new BufferedInputStream(iStream, fileLenght)
                         : new BufferedInputStream(iStream)) {

                bitmap = BitmapFactory.decodeStream(bis);
            }

        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            // Disconnects only when the connection is HTTP.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }

        return bitmap;
    }


    public void startDial(){

        // Sets a constant 10° per frame with braking off, so the wheel spins until stopDial is
        // called.
        mSpeed = 10;
        isShouldEnd = false;
    }

    public void startDial(int index) {
        int sweepAngle = 360 / mItemCount;
        // For index 0, sweep 60 gives baseAngle 570; s1 is about 33.27 and s2 is exactly 35, since
        // 630*8+1 = 5041 = 71².
        int baseAngle = 270 - (index + 1) * sweepAngle + 360;
        // 速度每帧减1，初速度v共转过v(v+1)/2度，由目标角度反解初速度范围
        float s1 = (float) ((Math.sqrt(baseAngle * 8 + 1) - 1) / 2);
        float s2 = (float) ((Math.sqrt((baseAngle + sweepAngle) * 8 + 1) - 1) / 2);
        // Any speed in [s1, s2) travels about 570 to 630 degrees before stopping; starting from
        // angle 0, that leaves the chosen sector under the 270° top position.
        mSpeed = s1 + (Math.random() * (s2 - s1));
        isShouldEnd = false;
        // Starts braking at once from angle 0, the start the speed range was computed for.
        stopDial();
    }

    public void stopDial(){
        isShouldEnd = true;
        synchronized (this) {
            mStartAngle=0;
        }

        RxManager rxManager = new RxManager();
        // The event is posted when braking starts, not when the wheel comes to rest.
        rxManager.post("result_luck","cg");
    }

    public boolean isRotating(){
        return mSpeed!=0?true:false;
    }
    public boolean isShouldEndFlag(){
        return isShouldEnd;
    }

    private void drawBackground() {
        // Fills the surface first so earlier frames do not show through, then draws the background
        // image into a square inset by half the padding.
        mCanvas.drawColor(getResources().getColor(R.color.zi));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(getResources().getColor(R.color.zi));
        mCanvas.drawBitmap(mBcgBitmap, null, new Rect(mPadding / 2, mPadding / 2, getMeasuredWidth() - mPadding / 2, getMeasuredWidth() - mPadding / 2), paint);
    }

}
