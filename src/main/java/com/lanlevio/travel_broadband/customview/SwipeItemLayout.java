/*
 * Each SwipeItemLayout shifts its content by scrolling, with the menu laid out just past its right
 * edge, and clamps the scroll between 0 and the menu width. OnSwipeItemTouchListener, added to the
 * RecyclerView, takes the row under a down event and claims the gesture once it turns horizontal.
 * It then drags that row and, on release, opens or closes it at half the menu width. It remembers
 * one opened row: a down anywhere but that row's menu closes the row and consumes the gesture.
 */
package com.lanlevio.travel_broadband.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑删除的条目布局：第一个子View是内容，第二个子View是菜单（放在右边界外），
 * 左滑露出菜单，右滑或点击其他位置收回。由OnSwipeItemTouchListener驱动。
 */
public class SwipeItemLayout extends FrameLayout {

    private Scroller mScroller;

    public SwipeItemLayout(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 菜单紧贴在右边界外
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            int menuTop = menu.getTop();
            // Placed from x equal to width out to width plus its measured width, so the menu is
            // off screen at scroll 0 and fully shown when the scroll equals its width.
            menu.layout(getWidth(), menuTop, getWidth() + menu.getMeasuredWidth(), menuTop + menu.getMeasuredHeight());
        }
    }

    /**
     * 菜单宽度，即最大滑动距离
     */
    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getWidth() : 0;
    }

    public boolean isOpen() {
        // True for any positive scroll, including mid-drag or during an animation.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * 手指拖动时直接跟随
     */
    private void dragTo(int x) {
        mScroller.abortAnimation();
        // Clamped to the range from 0 to the menu width: with a 160 px menu, 200 becomes 160 and
        // -30 becomes 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // Animates over 200 ms from the current offset; going from 60 to 160, the delta is 100.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * 挂在RecyclerView上，把横向滑动交给手指下的SwipeItemLayout
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private int mTouchSlop;
        // 当前打开的条目
        private SwipeItemLayout mOpened;
        // 手指下的条目
        private SwipeItemLayout mTarget;
        private float mDownX;
        private float mDownY;
        private int mStartScroll;
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = e.getX();
                    mDownY = e.getY();
                    mDragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    mTarget = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    if (mOpened != null && mOpened.isOpen()) {
                        // 点在已打开条目的菜单上，交给菜单处理点击
                        boolean onMenu = mTarget == mOpened
                                && e.getX() - mOpened.getLeft() >= mOpened.getWidth() - mOpened.getScrollX();
                        // Inside the row, the visible menu starts at width minus scroll: width
                        // 1080 and scroll 160 put it from x 920.
                        if (!onMenu) {
                            // 点在其他位置：收回菜单并吃掉这次触摸
                            mOpened.close();
                            mOpened = null;
                            mTarget = null;
                            // Returning true routes the rest of this gesture to onTouchEvent,
                            // which ignores it because no drag is active and the target is
                            // cleared.
                            return true;
                        }
                    }
                    if (mTarget != null) {
                        // Drag offsets are measured from this starting scroll, so a partly open
                        // row keeps its position.
                        mStartScroll = mTarget.getScrollX();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mTarget != null && !mDragging) {
                        float dx = e.getX() - mDownX;
                        float dy = e.getY() - mDownY;
                        // Claims the gesture only once it moves past the touch slop and more
                        // sideways than up or down.
                        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                            mDragging = true;
                            // Stops the RecyclerView's parent chain from intercepting the rest of
                            // this gesture.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 点击菜单后收回
                    if (mTarget != null && mTarget == mOpened) {
                        // Reached when a tap on the open row's menu is released. Returning false
                        // still lets the menu view get this release, so its click runs while the
                        // row closes.
                        mOpened.close();
                        mOpened = null;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only events that follow a claimed drag act here.
            if (!mDragging || mTarget == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving the finger left raises the scroll: from 0, a move of -100 px drags to
                    // 100.
                    mTarget.dragTo(mStartScroll - (int) (e.getX() - mDownX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 超过菜单一半宽度就打开，否则收回
                    if (mTarget.getScrollX() > mTarget.getMenuWidth() / 2) {
                        // With a 160 px menu, a scroll past 80 opens the row, and anything up to
                        // 80 closes it.
                        mTarget.open();
                        mOpened = mTarget;
                    } else {
                        mTarget.close();
                        if (mOpened == mTarget) {
                            mOpened = null;
                        }
                    }
                    mDragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
