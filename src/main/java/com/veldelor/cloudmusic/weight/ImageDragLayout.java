/*
 * A RelativeLayout that hands all its touch events to a ViewDragHelper, whose callback decides
 * which child may be dragged and where it may go. Intercepting and handling both go through the
 * same helper, so once a drag is detected the layout can take the gesture from the child under the
 * finger. When a dragged view is released, the callback posts a "drag"/"finish" event through an
 * RxManager owned by the layout. Otherwise the callback only logs and defers to the helper's
 * defaults.
 */
package com.veldelor.cloudmusic.weight;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelor.base.util.LogUtil;
import com.veldelor.cloudmusic.weight.baserx.RxManager;

public class ImageDragLayout extends RelativeLayout {
    private ViewDragHelper mDragger;
    private Context mContext;
    private RxManager rxManager;
    public View startView;
    public View endView;
    public View startLine;
    public View endLine;
    public TextView startTimeTv;
    public TextView endTimeTv;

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
     * Every constructor ends here. The mCallback field initialiser runs before any constructor
     * body, so the callback is already set when the helper is created.
     */
    private void initView(Context context) {
        LogUtil.showLog("MyDrag", "init");
        mDragger = ViewDragHelper.create(this, 1.0f, mCallback); // 第二个参数是敏感度
        rxManager = new RxManager();
        this.mContext = context;
    }

    private ViewDragHelper.Callback mCallback = new ViewDragHelper.Callback() {
        private int dyCount = 0;

        // Returning the proposed position unchanged puts no bound on the drag, so a captured child
        // can move past the layout's edges on both axes.
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 作用：重载此函数控制水平移动
            LogUtil.showLog("MyDragLayout", "clampViewPositionHorizontal X轴方向移动 left:" + left + " dx:" + dx);
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // 作用：重载此函数控制垂直移动
            LogUtil.showLog("MyDragLayout", "移动前>>> 当前View的Y坐标：" + child.getTop() + " 移动后Y坐标:" + top + " 变化量：" + dy);
            return top;
        }

        // Returning false refuses every child, so a touch never starts a capture through this
        // method, and the position callbacks here run only for a view captured by other means.
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            //作用： 尝试去获得当前View，如果返回true，表明可以获取。第二个参数表示有触摸点按下
            LogUtil.showLog("MyDragLayout", "移动开始>>> pointerId:" + pointerId);
            return false;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            //作用：被拖动的View位置改变时调用
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            LogUtil.showLog("MyDragLayout", "移动后>>> View的Y坐标：" + top + " 变化量：" + dy);
        }

        @Override
        public int getOrderedChildIndex(int index) {
            return super.getOrderedChildIndex(index);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {

            return super.getViewVerticalDragRange(child);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return super.getViewVerticalDragRange(child);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
            LogUtil.showLog("MyDragLayout", "onEdgeDragStarted 滑动到边缘 pointerId:" + pointerId);
        }

        // Posted on every release, whether or not the view moved, so subscribers to "drag" learn
        // that a gesture ended.
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // 作用：手指松开时调用
            super.onViewReleased(releasedChild, xvel, yvel);
            LogUtil.showLog("MyDragLayout", "移动结束>>> ");

            rxManager.post("drag", "finish");
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // 作用：获得控制权
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public boolean onEdgeLock(int edgeFlags) {
            return super.onEdgeLock(edgeFlags);
        }

    };


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Once the helper reports a drag, returning true takes the rest of the gesture away from the
     * child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 传递给ViewDragHelper让他去判断要不要拦截
        return mDragger.shouldInterceptTouchEvent(ev);
    }

    /**
     * Returning true claims every event that reaches this method, including the down event, so the
     * later move and up events of the gesture keep arriving here for the helper.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 将触摸事件传递给ViewDragHelper让他去处理
        mDragger.processTouchEvent(event);
        return true;
    }

    public ImageDragLayout setTime(long startTime, long endTime) {

        return this;
    }

    public void init(Context mContext) {


    }
}
