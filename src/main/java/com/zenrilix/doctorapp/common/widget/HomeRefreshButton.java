/*
 * A floating button that can be dragged around a FrameLayout, holding a single image. It is
 * positioned only by its leftMargin and topMargin. ACTION_DOWN records the time, touch coordinates
 * and current margins. ACTION_MOVE shifts the margins by the finger's screen-space offset, clamped
 * to bounds computed in the constructor. ACTION_UP or ACTION_CANCEL snaps the button to the nearer
 * side edge, and treats a short, almost still touch as a tap. onTouchEvent casts getLayoutParams
 * to FrameLayout.LayoutParams, so the button must sit in a FrameLayout, as attachToView does,
 * before it is touched.
 */
package com.zenrilix.doctorapp.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ScreenUtils;

public class HomeRefreshButton extends LinearLayout {

    // 点击事件触发时间
    long mTouchDownDate;

    // 手指按下的触点
    float mTouchDownX;

    float mTouchDownY;

    // event.getRawX() 得到的是相对于屏幕的绝对值，需要记录按下时的值用于计算移动距离
    float mTouchDownRawX;

    float mTouchDownRawY;

    // 手指按下时的边距
    int mTouchDownMarginX;

    int mTouchDownMarginY;

    // 屏幕宽度
    int mScreenWidth;

    // 定义一个最小像素的值，如果移动超过了这个距离，就认为是移动浮动按钮了，而不是点击
    int mMinDistance;

    // 最大左边距
    int mMaxLeftMargin;

    // 最大top边距
    int mMaxTopMargin;

    // 最小边距
    int mMinMargin;

    // 密度
    float mScale;

    /**
     * Stored by this class's own setOnClickListener. In this class only onClickRefresh is ever
     * called.
     */
    OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * 点击工作台
         */
        void onClickHome();

        /**
         * 点击刷新
         */
        void onClickRefresh();
    }


    public HomeRefreshButton(Context context) {
        // -1 marks "no custom image", which makes the other constructor show the default refresh
        // icon.
        this(context, -1);
    }

    public HomeRefreshButton(Context context, int resourceId) {
        super(context);

        // mScale must be set before any dip2px call below, or every converted value would be 0.
        mScale = context.getResources().getDisplayMetrics().density;

        // 屏幕宽
        mScreenWidth = ScreenUtils.getDisplayWidth(context);
        mMinMargin = dip2px(10);
        // Example: with a screen width of 1080 px at density 3, this is 1080 - 180 = 900, which
        // leaves room for a button about 60dp wide.
        mMaxLeftMargin = mScreenWidth - dip2px(60);
        // 就算状态栏没显示出来，getRawY()依然可以获取到状态栏高度
        mMaxTopMargin =
                ScreenUtils.getDeviceHeight(context) - dip2px(10) - getStatusBarHeight();

        // 最小像素值
        mMinDistance = dip2px(3);

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = new ImageView(context);
        if (resourceId == -1) {
            imageView.setImageResource(R.drawable.icon_refresh);
        } else {
            imageView.setImageResource(resourceId);
        }
        addView(imageView, params);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        // Reads the platform's status bar dimension by name. If the lookup fails, the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    // 转换dp为像素值
    public int dip2px(float dpValue) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 10dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * mScale + 0.5f);
    }

    /**
     * 附加到FrameLayout上
     */
    public void attachToView(FrameLayout layout) {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // 默认在最右边
        params.leftMargin = mMaxLeftMargin;
        // This value is in raw pixels, not dp, unlike the other margins.
        params.rightMargin = 20;

        // 上边
        params.topMargin = mMaxTopMargin - dip2px(100);
        // The button starts at the right edge, 100dp above the lowest allowed top margin.
        layout.addView(this, params);
    }

    /**
     * This overloads View.setOnClickListener with the custom interface. It only stores the
     * listener and does not register a standard View click listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * 点击事件
     */
    @Override
    public boolean performClick() {
        // super.performClick runs any standard View click listener and click accessibility
        // handling. It does not call the custom listener.
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        FrameLayout.LayoutParams params = null;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownDate = System.currentTimeMillis();

                // 相对浮动按钮的坐标
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();

                // 将点击位置相对屏幕的绝对值坐标，存储起来
                mTouchDownRawX = event.getRawX();
                mTouchDownRawY = event.getRawY();
                // The starting margins are kept so that each move is applied as an offset from
                // where the drag began, not from the previous move.
                mTouchDownMarginX = ((FrameLayout.LayoutParams) getLayoutParams()).leftMargin;
                mTouchDownMarginY = ((FrameLayout.LayoutParams) getLayoutParams()).topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // 当前点击的位置相对与屏幕的绝对值坐标
                float moveX = event.getRawX();
                float moveY = event.getRawY();

                // 手指移动的位置
                int deltaX = (int) (moveX - mTouchDownRawX);
                // Raw coordinates are used because getX/getY are relative to this view, which
                // itself moves during the drag.
                int deltaY = (int) (moveY - mTouchDownRawY);

                // 原始的左加上移动的距离，得到移动按钮的目标距离
                int leftMargin = mTouchDownMarginX + deltaX;
                int topMargin = mTouchDownMarginY + deltaY;

                // 当小于左边距
                if (leftMargin < mMinMargin) {
                    leftMargin = mMinMargin;
                }

                if (leftMargin > mMaxLeftMargin) {
                    leftMargin = mMaxLeftMargin;
                }


                // 当小于顶部边距
                if (topMargin < mMinMargin) {
                    topMargin = mMinMargin;
                }

                // 当大于底部边距
                if (topMargin > mMaxTopMargin) {
                    topMargin = mMaxTopMargin;
                }

                // 重新设置参数
                params = (FrameLayout.LayoutParams) getLayoutParams();
                params.leftMargin = leftMargin;
                params.topMargin = topMargin;
                setLayoutParams(params);
                // Consuming every move keeps the rest of the gesture coming to this view.
                return true;

            case MotionEvent.ACTION_CANCEL:
            // Cancel is handled like release, so an interrupted drag still snaps to a side.
            case MotionEvent.ACTION_UP:
                // 黏贴效果
                params = (FrameLayout.LayoutParams) getLayoutParams();

                // 抬起的时候获取绝对位置
                moveX = event.getRawX();

                // Example: with a screen width of 1080, a release at rawX 600 is not below 540, so
                // the button snaps to the right edge at mMaxLeftMargin.
                if (moveX < mScreenWidth / 2) {
                    params.leftMargin = mMinMargin;
                } else {
                    params.leftMargin = mMaxLeftMargin;
                }

                // 重新设置Layout位置
                setLayoutParams(params);

                // 如果时间很短，并且位置没有超过一定距离，则为点击事件
                if (System.currentTimeMillis() - mTouchDownDate < 200L) {
                    // 当前浮动View的位置相对于屏幕的绝对位置
                    moveY = event.getRawY();

                    // 判断是否超过了定义的值
                    if (Math.abs(moveX - mTouchDownRawX) < mMinDistance
                            && Math.abs(moveY - mTouchDownRawY) < mMinDistance) {
                        // The refresh callback needs a listener to be set. The touch must fall
                        // within the measured height of the button.
                        if (mTouchDownY < getHeight()) {
                            mOnClickListener.onClickRefresh();
                        }
                        // Runs for every detected tap, even when the height check above skipped
                        // the refresh callback.
                        performClick();
                    }
                }
                break;
            default:
                // Unhandled actions are not consumed.
                return false;
        }

        return true;
    }

}
