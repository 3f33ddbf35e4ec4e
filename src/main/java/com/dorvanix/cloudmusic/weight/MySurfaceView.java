/*
 * Draws a six-sector prize wheel on a SurfaceView from a background thread that repaints about
 * every 100 ms, and offers calls that spin the wheel and brake it toward a chosen sector.
 * onMeasure fixes a square size, padding, diameter and center, which init turns into the arc
 * bounds when the surface is created. initdata must supply six names and six bitmaps before
 * drawing, since each frame indexes both arrays. The draw thread adds mSpeed to mStartAngle each
 * frame and, once isShouldEnd is set, lowers mSpeed by one per frame until it reaches zero;
 * startDial and stopDial steer the wheel by writing those shared fields.
 */
package com.dorvanix.cloudmusic.weight;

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

import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.model.LuckBean;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder mHolder;
    private Canvas mCanvas;
    /**
     * Volatile because the holder callback clears it on one thread while run polls it on the draw
     * thread.
     */
    private volatile boolean isRunning;
    private final int mItemCount = 6;
    private RectF mRange = new RectF();
    private int mDia;
    /**
     * Decoded once when the view is constructed, then stretched over the square by drawBackground
     * on every frame.
     */
    private Bitmap mBcgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cj);
    private int mCenter;
    private int mPadding;
    private Paint mArcPaint;
    private Paint mTextPaint;
    /**
     * Rotation in degrees of the first sector's leading edge; the draw thread adds to it and
     * stopDial resets it, so both writes take the lock on this view.
     */
    private volatile float mStartAngle = 0;
    private boolean isShouldEnd;
    /**
     * Degrees added to mStartAngle per frame; zero means the wheel is at rest, which is what
     * isRotating reports.
     */
    private double mSpeed;
    private Thread mDrawThread;
    private final int[] mAwardsImgs = new int[]{R.drawable.lucky1, R.drawable.lucky2, R.drawable.lucky3, R.drawable.lucky4, R.drawable.lucky5, R.drawable.lucky6};
    private String[] mAwardsName;
    private Bitmap[] mImgsBitmap;
    private final int platePartColor1 = 0xffffc300;
    private final int platePartColor2 = 0xfff17e01;
    private List<LuckBean> luckBeans = new ArrayList<>();


    /**
     * Must run before the surface is created: draw reads entries 0 to 5 of both arrays, and a
     * shorter or null array throws inside draw, where the exception is printed and the partly
     * drawn frame is still posted.
     */
    public void initdata(Bitmap[] bitmaps, String[] rewardName) {
        mAwardsName = rewardName;
        mImgsBitmap = bitmaps;
    }

    public MySurfaceView(Context context) {
        this(context, null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square by taking the smaller side, and reuses the left padding on every side,
        // so a 700 by 900 view with padding 50 gets mDia 600 and mCenter 350.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        mPadding = getPaddingLeft();
        mDia = width - 2 * mPadding;
        mCenter = width / 2;
        setMeasuredDimension(width, width);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // init builds mRange from mPadding and mDia, so it relies on onMeasure having run before
        // the surface exists.
        init();
        isRunning = true;
        mDrawThread = new Thread(this);
        mDrawThread.start();
    }

    private void init() {
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setDither(true);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        //设置间距
        mTextPaint.setLetterSpacing(0.3f);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12, getResources().getDisplayMetrics()));

        mRange = new RectF(mPadding, mPadding, mPadding + mDia, mPadding + mDia);


    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The draw loop exits after its current frame; waiting for it keeps a recreated surface
        // from running a second draw thread beside it.
        isRunning = false;
        try {
            mDrawThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        while (isRunning) {
            long start = System.currentTimeMillis();
            draw();
            long end = System.currentTimeMillis();
            // 循环频率
            if (end - start < 100) {
                // A frame that took 30 ms sleeps 70 ms, keeping the loop near ten frames per
                // second; a frame slower than 100 ms starts the next one at once.
                try {
                    Thread.sleep(100 - (end - start));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void draw() {
        try {
            // lockCanvas returns null when the surface is not ready; that frame is skipped and
            // nothing is posted.
            mCanvas = mHolder.lockCanvas();
            if (mCanvas != null) {
                drawBackground();
                float tmpAngle = mStartAngle;
                // Integer division gives 60 degrees per sector for six items.
                float sweepAngle = 360 / mItemCount;
                for (int i = 0; i < mItemCount; i++) {
                    mArcPaint.setColor(i % 2 == 0 ? platePartColor1 : platePartColor2);
                    mCanvas.drawArc(mRange, tmpAngle, sweepAngle, true, mArcPaint);
                    Path path = new Path();
                    path.addArc(mRange, tmpAngle, sweepAngle);
                    // 画文字
                    float textWidth = mTextPaint.measureText(mAwardsName[i]);
                    // Centers the label on the sector's outer arc: half the arc length, PI times
                    // mDia over 12, minus half the text width, so with mDia 600 and a 40-pixel
                    // label the text begins about 137 pixels along the arc.
                    int hOffset = (int) (mDia * Math.PI / mItemCount / 2 - textWidth / 2);// 水平偏移
                    // A positive offset pushes the text from the rim toward the center, here by
                    // one eighth of the diameter.
                    int vOffset = mDia / 2 / 4;// 垂直偏移
                    mCanvas.drawTextOnPath(mAwardsName[i], path, hOffset, vOffset, mTextPaint);
                    // 画图片
                    int imgWidth = mDia / 8;
                    // Mid-angle of the sector in radians; the icon is centered mDia/4 from the
                    // center and is mDia/8 wide, so with mDia 600 it is a 75-pixel square 150
                    // pixels out.
                    double angle = (float) ((tmpAngle + sweepAngle / 2) * Math.PI / 180);
                    int imgX = (int) (mCenter + mDia / 2 / 2 * Math.cos(angle));
                    int imgY = (int) (mCenter + mDia / 2 / 2 * Math.sin(angle));
                    Rect mRect = new Rect(imgX - imgWidth / 2, imgY - imgWidth / 2, imgX + imgWidth / 2, imgY + imgWidth / 2);
                    mCanvas.drawBitmap(mImgsBitmap[i], null, mRect, null);
                    tmpAngle += sweepAngle;

                }
                // Locked because stopDial resets the same angle from another thread; the speed
                // then drops by one degree per frame only after a stop is requested, and clamping
                // at zero also clears the stop flag.
                synchronized (this) {
                    mStartAngle += mSpeed;
                }
                if (isShouldEnd) {
                    mSpeed -= 1;
                }
                if (mSpeed <= 0) {
                    mSpeed = 0;
                    isShouldEnd = false;
                }
                //绘制边框
                mArcPaint.setColor(getResources().getColor(R.color.luck));
                mArcPaint.setStyle(Paint.Style.STROKE);
                mArcPaint.setStrokeWidth(40f);
                // The 40-pixel stroke is centered 20 pixels in from the edge, so its outer side
                // meets the square's bound; the style is set back to FILL below, which the next
                // frame's sectors rely on.
                mCanvas.drawCircle(mCenter, mCenter, mCenter - 20, mArcPaint);

                //绘制上黄点
                mArcPaint.setStyle(Paint.Style.FILL);
                mArcPaint.setColor(Color.YELLOW);
                mCanvas.drawCircle(mCenter, 20, 10, mArcPaint);

                //绘制四周圆点
                for (int i = 0; i < 12; i++) {
                    //1.保存画布的状态
                    mCanvas.save();
                    //2.将画布旋转某个角度
                    mCanvas.rotate(i * 30, mCenter, mCenter);
                    // Even steps take white and odd steps luck1, so twelve dots alternate around
                    // the border 30 degrees apart.
                    if (i % 2 == 0) {
                        mArcPaint.setColor(getResources().getColor(R.color.white));
                    } else {
                        mArcPaint.setColor(getResources().getColor(R.color.luck1));

                    }
                    mCanvas.drawCircle(mCenter, 20, 10, mArcPaint);
                    //3.回复画布中状态
                    mCanvas.restore();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCanvas != null) {
                mHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    /**
     * Blocking download, which Android rejects on the main thread; any failure, including a
     * non-HTTP connection that throws at the cast, is printed and yields null.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        URLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = aURL.openConnection();
            int len = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            try (InputStream is = conn.getInputStream();
                 // 长度未知时使用默认缓冲区大小
                 BufferedInputStream bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is)) {
                bm = BitmapFactory.decodeStream(bis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return bm;
    }

    // 开始滚动
    public void startDial() {
        // Spins at a constant 10 degrees per frame with no braking until stopDial sets the stop
        // flag.
        mSpeed = 10;
        isShouldEnd = false;
    }

    public void startDial(int i) {
        // With speed v dropping by one per frame, the wheel turns about v(v+1)/2 degrees, so v =
        // (-1 + sqrt(1 + 8D)) / 2 for a distance D of 270 minus a sector edge plus one turn. For i
        // = 0, D runs from 570 to 630, giving speeds of about 33.27 to 35, so from angle zero the
        // wheel stops between 210 and 270 degrees, which leaves sector 0 under the top at 270.
        int max1 = 8 * (270 - 60 * (i + 1) + 360);
        int max2 = 8 * (270 - 60 * (i) + 360);
        float max = (float) ((-1 + Math.sqrt(max1 + 1)) / 2);
        float mix = (float) (((-1 + Math.sqrt(max2 + 1)) / 2));

        double finRes = max + Math.random() * (mix - max);

        mSpeed = finRes;

        isShouldEnd = false;
        // stopDial zeroes the angle so the distance above is measured from zero, and it posts the
        // result event at once, not when the wheel halts.
        stopDial();
    }

    // 停止滚动
    public void stopDial() {
        isShouldEnd = true;
        synchronized (this) {
            mStartAngle = 0;
        }
        new RxManager().post("result_luck", "cg");
    }

    // 是否正在旋转
    public boolean isRotating() {
        // Stays true from a start until the draw thread's braking brings mSpeed down to zero.
        return (mSpeed != 0);
    }

    public boolean isShouldEndFlag() {
        return isShouldEnd;
    }

    private void drawBackground() {
        mCanvas.drawColor(getResources().getColor(R.color.zi));
        Paint mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.zi));
        // The width is used for both sides because onMeasure made the view square; the image is
        // inset by half the padding on each side.
        mCanvas.drawBitmap(mBcgBitmap, null, new Rect(mPadding / 2, mPadding / 2, getMeasuredWidth() - mPadding / 2, getMeasuredWidth() - mPadding / 2), mPaint);
    }
}
