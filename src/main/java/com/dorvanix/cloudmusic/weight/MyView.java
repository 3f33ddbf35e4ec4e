/*
 * Draws a fixed, non-spinning eight-prize wheel in onDraw, using hard-coded pixel radii around the
 * view's center: two border rings, a ring of 24 alternating dots, eight alternating 45-degree
 * sectors, rotated labels, a red pointer and a cyan hub. Every size is in raw pixels, so the wheel
 * does not scale with the view, and a view narrower than about 670 pixels clips the outer ring.
 */
package com.dorvanix.cloudmusic.weight;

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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint on each call; later steps change its color and style in place, so the
        // drawing order decides what each shape inherits.
        mPaint = new Paint();
        mPaint.setAntiAlias(false); //不设置抗锯齿
        int width = this.getWidth();
        int height = this.getHeight();


        //画边框黄线
        mPaint.setColor(Color.YELLOW);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(30);
        // A yellow ring at radius 320 and width 30, then a red ring at 290 and width 40 whose
        // outer edge overlaps it.
        canvas.drawCircle(width / 2, height / 2, 320, mPaint);

        //画边框
        mPaint.setARGB(255, 181, 28, 24);
        mPaint.setStrokeWidth(40);
        canvas.drawCircle(width / 2, height / 2, 290, mPaint);

        //绘制上黄点
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.YELLOW);

        canvas.drawCircle(width / 2, height / 2 - 290, 10, mPaint);

        //绘制圆弧边框 YELLOW-BLUE
        for (int i = 0; i < 24; i++) {
            //1.保存画布的状态
            canvas.save();
            //2.将画布旋转某个角度
            canvas.rotate(i * 15, width / 2, height / 2);
            // Dots every 15 degrees on the red ring at radius 290 alternate blue and yellow;
            // rotating the canvas about the center moves one fixed top point around the ring.
            if (i % 2 == 0) {
                mPaint.setColor(Color.BLUE);
            } else {
                mPaint.setColor(Color.YELLOW);

            }
            canvas.drawCircle(width / 2, height / 2 - 290, 10, mPaint);
            //3.回复画布中状态
            canvas.restore();
        }


        RectF rectF = new RectF(width / 2 - 270, height / 2 - 270, width / 2 + 270, height / 2 + 270);

        //8等分8个区域
        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                mPaint.setColor(Color.GREEN);
            } else {
                mPaint.setColor(Color.YELLOW);
            }
            //第二个是偏移量，每次45度
            //第三个参数是每次画多大
            //第四个参数true 画扇形，false 画弧
            canvas.drawArc(rectF, i * 45, 45, true, mPaint);

            // Leaves the paint black after the last sector, which is the color the labels below
            // are drawn in.
            mPaint.setColor(Color.BLACK);

        }
        Path path = new Path();
        // A line from the center toward a point 100 left and 270 up; close only adds the return
        // segment, and the labels follow the outward one.
        path.moveTo(width / 2, height / 2);
        path.lineTo(width / 2 - 100, height / 2 - 270);
        //闭合Path，是指最后的点和起始点进行连线
        path.close();
        mPaint.setTextSize(42);

        // Labels 1 to 8 start 80 pixels out along that line, each turned 45 degrees further about
        // the center.
        for (int i = 1; i < 9; i++) {
            //1.保存画布的状态
            canvas.save();
            //2.将画布旋转某个角度
            canvas.rotate(i * 45, width / 2, height / 2);
            //3.沿着path 画文字
            //4.hoffest           距离0的位置
            //vOffest             距离线的高度
            canvas.drawTextOnPath("" + i + "等奖", path, 80, 0, mPaint);

            //还原
            canvas.restore();
        }
        canvas.save();
        canvas.restore();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(8);
        mPaint.setColor(Color.RED);
        //画指针
        Path path1 = new Path();
        // A red triangle rising 120 pixels from the center serves as the pointer; the 60-pixel
        // cyan hub drawn last covers its base.
        path1.moveTo(width / 2 - 40, height / 2);
        path1.lineTo(width / 2 + 30, height / 2);
        path1.lineTo(width / 2, height / 2 - 120);
        //闭合Path，是指最后的点和起始点进行连线
        path1.close();
        canvas.drawPath(path1, mPaint);
        //画中心圆
        mPaint.setColor(Color.CYAN);
        //设置线宽
        mPaint.setStrokeWidth(2);
        canvas.drawCircle(width / 2, height / 2, 60, mPaint);


    }
}
