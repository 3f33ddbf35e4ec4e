/*
 * Draws a static wheel mockup in onDraw, using fixed pixel sizes around the view's center. Two
 * rings and 24 rim dots are drawn first, then eight 45° sectors and their labels, and last a red
 * pointer with a cyan hub.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MyView extends View {
    private Paint mPaint;
    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // A fresh paint is created on every draw.
        mPaint = new Paint();
        mPaint.setAntiAlias(false);
        //得到默认画布的宽和高
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        //设置画笔颜色
        mPaint.setColor(Color.YELLOW);
        //设置空心的样式
        mPaint.setStyle(Paint.Style.STROKE);
        //设置空心的外框的宽度
        mPaint.setStrokeWidth(30);
        //设置半径和圆心坐标
        int rx = 320;
        int x = canvasWidth /2 ;
        int y = canvasHeight / 2;
        //绘制一个圆心在（x,y）,半径为rx的空心圆
        canvas.drawCircle(x, y, rx, mPaint);

        mPaint.setARGB(0xff,0xb5,0x1c,0x18);
        mPaint.setStrokeWidth(40);
        int rx1 = 290;
        // A second, 40 px wide ring drawn inside the first, at radius 290.
        canvas.drawCircle(x, y, rx1, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.YELLOW);
        canvas.drawCircle(x, y-rx1, 10, mPaint);
        for (int i = 0; i < 24; i++) {
            canvas.save();
            // 24 dots 15° apart, alternating blue and yellow; the i = 0 dot covers the one drawn
            // just before the loop.
            canvas.rotate(i * 360 / 24, x, y);
            if (i % 2 == 0)
                mPaint.setColor(Color.BLUE);
            else
                mPaint.setColor(Color.YELLOW);
            canvas.drawCircle(x, y - rx1, 10, mPaint);
            canvas.restore();
        }


        // The 50 px inset gives the sectors a radius of 270, inside the rings.
        RectF range = new RectF(x-rx+50, y-rx+50, x+rx-50, y+rx-50);
        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0)
                mPaint.setColor(Color.GREEN);
            else
                mPaint.setColor(Color.YELLOW);
            // Each sector spans 45° clockwise from 3 o'clock and is filled, since the style is
            // FILL.
            canvas.drawArc(range, i * 45, 45, true, mPaint);
            mPaint.setColor(Color.BLACK);
        }

        //绘制文字
        Path path = new Path();
        path.moveTo(x, y);
        // A line from the center toward the upper left is the label baseline; each copy is rotated
        // 45° more and draws labels 1 to 8, starting 80 px from the center.
        path.lineTo(x-100, y-rx+50);
        path.close();
        mPaint.setTextSize(42);
        for (int i = 1; i < 9; i++) {
            canvas.save();
            canvas.rotate(i * 45, x, y);
            canvas.drawTextOnPath(i + "等奖", path, 80, 0, mPaint);
            canvas.restore();
        }

        canvas.save();
        canvas.restore();

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(Color.RED);

        Path pathPoint = new Path();
        // Pointer triangle with its base across the center and its tip 120 px above it.
        pathPoint.moveTo(x - 40, y);
        pathPoint.lineTo(x + 30, y);
        pathPoint.lineTo(x, y - 120);
        pathPoint.close();

        canvas.drawPath(pathPoint, mPaint);

        mPaint.setColor(Color.CYAN);
        mPaint.setStrokeWidth(2);
        canvas.drawCircle(x, y, 60, mPaint);
    }
}
