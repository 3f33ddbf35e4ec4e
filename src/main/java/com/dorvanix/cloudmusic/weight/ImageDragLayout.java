/*
 * A RelativeLayout that hands every touch event to a ViewDragHelper and uses the helper's callback
 * to log drag positions. When a dragged child is released, it posts the event "drag" with "finish"
 * through an RxManager. Because tryCaptureView returns false, the helper does not capture children
 * from touches by itself, and the clamp callbacks return positions unchanged when a view is
 * captured.
 */
package com.dorvanix.cloudmusic.weight;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvanix.base.util.LogUtil;
import com.dorvanix.cloudmusic.weight.baserx.RxManager;

public class ImageDragLayout extends RelativeLayout {
    /**
     * Created in initView and driven by both onInterceptTouchEvent and onTouchEvent; it must exist
     * before any touch arrives.
     */
    private ViewDragHelper mDragger;
    private Context mContext;
    private RxManager rxManager;

    public ImageDragLayout(Context context) {
        super(context);
        initView(context);
    }

    public ImageDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors funnel here. The mCallback field initializer has already run at this
     * point, because field initializers execute before a constructor body, so passing it to
     * create() is not null.
     */
    private void initView(Context context) {
        LogUtil.showLog("MyDrag", "init");
        // A sensitivity of 1.0f keeps the helper's default touch slop.
        mDragger = ViewDragHelper.create(this, 1.0f, mCallback);
        // Used only to broadcast the drag-finished event to subscribers of "drag".
        rxManager = new RxManager();
        mContext = context;
    }

    public View startLine, endLine;
    public View startView, endView;
    public TextView startTimeTv, endTimeTv;

    public void init(Context context) {
    }

    public ImageDragLayout setTime(long startTime, long endTime) {
        return this;
    }

    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        private int dyCount = 0;

        // Returning false means no child is captured from touch input, so dragging depends on a
        // capture being started some other way.
        @Override
        public boolean tryCaptureView(View child, int i) {
            LogUtil.showLog("MyDragLayout", "移动开始>>> pointerId:" + i);
            return false;
        }


        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            LogUtil.showLog("MyDragLayout", "移动结束>>> ");
            // Fires after the superclass call, for each release of a captured view, whatever its
            // velocity.
            rxManager.post("drag","finish");
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return super.getViewVerticalDragRange(child);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return super.getViewVerticalDragRange(child);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
            LogUtil.showLog("MyDragLayout", "onEdgeDragStarted 滑动到边缘 pointerId:" + pointerId);
        }

        @Override
        public int getOrderedChildIndex(int index) {
            return super.getOrderedChildIndex(index);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public boolean onEdgeLock(int edgeFlags) {
            return super.onEdgeLock(edgeFlags);
        }

        // Returning left unchanged puts no horizontal bounds on the view; it can be dragged past
        // the layout's edges.
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            LogUtil.showLog("MyDragLayout", "clampViewPositionHorizontal X轴方向移动 left:" + left + " dx:" + dx);
            return left;
        }

        // Like the horizontal clamp, it passes the proposed top through unchanged; only logging
        // happens here.
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            LogUtil.showLog("MyDragLayout", "移动前>>> 当前View的Y坐标：" + child.getTop() + " 移动后Y坐标:" + top + " 变化量：" + dy);
            int newTop = top;

            return newTop;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            LogUtil.showLog("MyDragLayout", "移动后>>> View的Y坐标：" + top + " 变化量：" + dy);
        }


    };

    /**
     * Lets the helper decide whether to take the gesture away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    /**
     * Always returning true keeps the move and up events of the gesture coming here, so the helper
     * sees the whole sequence.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragger.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
