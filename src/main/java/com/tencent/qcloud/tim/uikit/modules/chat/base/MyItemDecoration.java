/*
 * Draws list separators for a RecyclerView and overlays one bitmap on each visible item.
 * getItemOffsets reserves mSize pixels after every item. onDraw paints a colour divider before the
 * items are drawn, and onDrawOver paints the bitmap on top of them afterwards. Orientation is
 * compared against LinearLayoutManager constants, and only the vertical case draws anything.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration {


    //分割线默认颜色
    private Drawable mDivider;
    //分割线大小
    private int mSize;
    //布局方向 0=横向 1=纵向
    private int mOrientation;


    private Bitmap bitmap;
    private Paint mPaint;

    /**
     * The drawableId resource is decoded once here, so the same Bitmap is reused for every item on
     * every frame; dividers use a ColorDrawable of dividerColor.
     */
    public MyItemDecoration(Context context, int dividerColor, int drawableId, int size, int orientation) {
        mDivider = new ColorDrawable(dividerColor);
        mSize = size;
        mOrientation = orientation;
        bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分割线大小
     *
     * @param outRect：指定占一个item的区域（自定义）
     * @param view：每个item的view
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adds to the existing offsets rather than replacing them; an orientation other than the
        // two constants reserves no space.
        switch (mOrientation){
            case LinearLayoutManager.HORIZONTAL:  //横向
                //每个item的最右边都是分割线
                outRect.right += mSize;
                break;
            case LinearLayoutManager.VERTICAL:  //纵向
                //每个项Item的下面都有一条分割线
                outRect.bottom += mSize;
                break;
        }
    }

    //绘制分割线颜色和样式，在onDrawOver前
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        switch (mOrientation) {
            case LinearLayoutManager.VERTICAL:
                //item left
                int left = parent.getPaddingLeft();
                //item right
                int right = parent.getWidth() - parent.getPaddingRight();
                int childCount = parent.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    RecyclerView.LayoutParams params =
                            (RecyclerView.LayoutParams) view.getLayoutParams();
                    //item top
                    int top = view.getBottom() + params.bottomMargin;
                    //item bottom
                    int bottom = top + mSize;

                    //画布移动到该区间
                    mDivider.setBounds(left, top, right, bottom);
                    //开始绘制
                    mDivider.draw(c);
                }
                break;
        }
    }

    /**
     * 在分割线上面绘制
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {//垂直
            final int childCount = parent.getChildCount();//获取所有条目
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                //计算绘制的高度，根据子view的高度绘制
                final int buttonY = (child.getTop() + child.getBottom()) / 2 - bitmap.getHeight() / 2;
                //计算绘制的位置，根据子view测量的宽度绘制在它的右侧
                final int buttonX = child.getWidth() - bitmap.getWidth() - 15;
                //将bitmap绘制上去
                c.drawBitmap(bitmap, buttonX, buttonY, mPaint);
            }
        }
    }
}
