/*
 * Draws group header bars for a RecyclerView whose items carry an index tag, plus one pinned
 * header at the top. getItemOffsets reserves mTitleHeight pixels above each item that starts a new
 * tag group, and onDraw paints a header into that gap beneath the items. onDrawOver paints the
 * pinned header over the items for the first visible item, pushing it up as the next group
 * arrives. All three read the same mDatas list by layout position, so it must match the adapter's
 * order and size.
 */
package com.zenrilix.doctorapp.ui.main.patientList.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean.BaseIndexTagBean;

import java.util.List;

/**
 * RecyclerView 分组悬停 吸顶 头部
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TitleItemDecoration";
    /**
     * Looked up by layout position; a null or empty list makes every position invalid, so no
     * offsets or headers are produced. setmDatas only swaps the reference and does not itself
     * request a redraw.
     */
    private List<? extends BaseIndexTagBean> mDatas;
    private final Paint mPaint;
    private final Rect mBounds;

    /**
     * Header height in pixels, 20dp by default; at density 3 that is 60px. The reserved gap and
     * both draw passes all use it.
     */
    private int mTitleHeight;
    /**
     * Static, so both colors are shared by every instance of this class, and the setters below
     * change them for all instances at once.
     */
    private static int COLOR_TITLE_BG = Color.parseColor("#E4E5E6");
    private static int COLOR_TITLE_FONT = Color.parseColor("#8B8D8F");
    /**
     * When true, the first item also gets a header; when false, position 0 gets none and the
     * pinned header uses a two-items-ahead push rule.
     */
    private boolean isShow;

    public TitleItemDecoration(Context context, List<? extends BaseIndexTagBean> datas, boolean needShow) {
        mDatas = datas;
        isShow = needShow;
        mPaint = new Paint();
        mBounds = new Rect();

        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        //默认12sp, 可设
        mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        mPaint.setAntiAlias(true);
    }

    /**
     * Like the other setters, returns this so calls can be chained after the constructor.
     */
    public TitleItemDecoration setmTitleHeight(int mTitleHeight) {
        this.mTitleHeight = mTitleHeight;
        return this;
    }

    public TitleItemDecoration setColorTitleBg(int colorTitleBg) {
        COLOR_TITLE_BG = colorTitleBg;
        return this;
    }

    public TitleItemDecoration setColorTitleFont(int colorTitleFont) {
        COLOR_TITLE_FONT = colorTitleFont;
        return this;
    }

    public TitleItemDecoration setTitleFontSize(int sizeSp) {
        mPaint.setTextSize(sizeSp);
        return this;
    }

    public TitleItemDecoration setmDatas(List<? extends BaseIndexTagBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Left and right edges of the content area, so headers span the width inside the
        // RecyclerView's horizontal padding.
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = parent.getChildAt(index);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // Layout position indexes mDatas directly, so the list and the adapter must stay
            // aligned.
            int position = params.getViewLayoutPosition();

            //如果item的Position不在集合中, 不绘制
            if (!isValidPosition(position)) {
                return;
            }

            // Position 0 has no previous item to compare with, so isShow alone decides; other
            // positions get a header only where the tag changes, matching the gaps getItemOffsets
            // reserved.
            if (position == 0) {
                if(isShow){
                    drawTitleArea(c, paddingLeft, paddingRight, childView, params, position);
                }
            } else {
                if (isNewGroup(position)) {
                    drawTitleArea(c, paddingLeft, paddingRight, childView, params, position);
                }
            }
        }
    }


    /**
     * Paints into the gap above childView: the bar runs from mTitleHeight above the child's top
     * margin down to that margin.
     */
    private void drawTitleArea(Canvas c, int left, int right, View childView, RecyclerView.LayoutParams params, int position) {
        String tag = getTag(position);
        if (tag == null) {
            return;
        }
        //使用BaseIndexTagBean的getBaseIndexTag()方法获取Title
        mPaint.setColor(COLOR_TITLE_BG);
        c.drawRect(left, childView.getTop() - params.topMargin - mTitleHeight, right, childView.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Baseline sits half the header height minus half the text height above the gap bottom; a
        // 60px header with 24px-tall text gives 30 - 12 = 18px, roughly centering the glyphs.
        c.drawText(tag, childView.getPaddingLeft(), childView.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    @Override
    public void onDrawOver(final Canvas c, RecyclerView parent, RecyclerView.State state) {
        //通过layoutManager找到当前显示的第一个item
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // findFirstVisibleItemPosition exists only on LinearLayoutManager and its subclasses, so
        // other layout managers get no pinned header.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        //需要layoutManager才能找到当前显示的第一个item
        final int firstVisiblePos = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        if (!isValidPosition(firstVisiblePos)) {
            return;
        }

        int reallyPos = firstVisiblePos == -1 ? 0 : firstVisiblePos;
        String tag = getTag(reallyPos);
        //没有标签时不绘制悬停标题
        if (tag == null || tag.length() == 0) {
            return;
        }

        try {
            //对超出进行处理
            View childView = null;
            // The holder may not be laid out for that position yet; in that case nothing is pinned
            // this frame.
            RecyclerView.ViewHolder viewHolder = parent.findViewHolderForLayoutPosition(reallyPos);
            if (viewHolder == null) {
                return;
            }
            childView = viewHolder.itemView;

            final int viewBottom = childView.getBottom();
            boolean flag = false;
            // When the next item starts another group and the first visible item's bottom rises
            // above the header height, the canvas shifts up by the overlap: bottom 40 with a 60px
            // header translates by -20, so the incoming group pushes the pinned one out.
            if(isShow){
                //第一个可见视图的底部进入标题区域时, 标题随之向上移动
                if (firstVisiblePos + 1 < mDatas.size() && !tag.equals(getTag(firstVisiblePos + 1)) && viewBottom < mTitleHeight) {
                    //文本随着一起移动
                    c.save();//保存画布当前的状态
                    flag = true;
                    c.translate(0, viewBottom - mTitleHeight);
                }
            }else{
                //当前悬停的标签与往后第二个视图的标签不同时向上移动, 相当于英文字母A被英文字母B挤走
                if (firstVisiblePos + 2 < mDatas.size() && !tag.equals(getTag(firstVisiblePos + 2))) {
                    Log.d("zxt","onDrawOver() called with: c = [" + childView.getTop());
                    if (viewBottom < mTitleHeight) {
                        //文本随着一起移动
                        c.save();//保存画布当前的状态
                        flag = true;
                        c.translate(0, viewBottom - mTitleHeight);
                    }
                }
            }


            mPaint.setColor(COLOR_TITLE_BG);
            // Drawn at the RecyclerView's top padding; with the translate applied, bar and text
            // slide up together.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);

            mPaint.setColor(COLOR_TITLE_FONT);
            mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
            // Same vertical centering as drawTitleArea, measured from the bottom of the pinned
            // bar.
            c.drawText(tag, childView.getPaddingLeft(), parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

            // save was called only when flag is set, so restore is paired with it to keep the
            // canvas save stack balanced.
            if (flag) {
                c.restore();//恢复画布到之前保存的状态
            }
        } catch (Exception e) {
            // Failures are logged rather than thrown out of the draw pass.
            Log.e(TAG, "draw over failed", e);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();

        if (!isValidPosition(position)) {
            return;
        }

        // Offsets must mirror onDraw's choice, or headers would overlap item content or gaps would
        // stay empty. For position 0 with isShow false, outRect keeps what super set, which is all
        // zeros.
        if (position == 0) {
            if(isShow){
                outRect.set(0, mTitleHeight, 0, 0);
            }
        } else {
            if (isNewGroup(position)) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * 判断是否是指定位置的Item是一个新的组
     *
     * @param position
     * @return
     */
    private boolean isNewGroup(int position) {
        // With tags A, A, B: position 1 compares A with A and returns false; position 2 compares B
        // with A and returns true. At position 0 preTag is null, so any non-null tag counts as
        // new.
        String tag = getTag(position);
        String preTag = getTag(position - 1);

        if (tag == null) {
            return false;
        }

        return !tag.equals(preTag);

    }

    /**
     * 判断position是否是有效的数据, 或者是否在集合中
     *
     * @param position
     * @return
     */
    private boolean isValidPosition(int position) {
        // Rejects -1, which the layout manager returns when nothing is visible, as well as
        // positions past the list end, before anything is indexed.
        return position >= 0 && mDatas != null && !mDatas.isEmpty() && position < mDatas.size();
    }

    /**
     * 获取当前视图对应的Tag
     *
     * @param position
     * @return
     */
    private String getTag(int position) {
        if (!isValidPosition(position)) {
            return null;
        }
        // Can still be null if the bean has no tag; callers treat null as no header.
        return mDatas.get(position).getBaseIndexTag();
    }
}
