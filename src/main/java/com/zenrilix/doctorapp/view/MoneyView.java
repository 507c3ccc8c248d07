/*
 * Draws a money amount as four pieces on one baseline: a prefix symbol, the integer part, a point
 * and the decimal part, each with its own size and color taken from XML attributes or defaults.
 * onMeasure splits the text at the first point, optionally groups the integer digits, measures
 * each piece into the bound rects and stores mTextWidth, mTextHeight and maxDescent. onDraw reads
 * those fields to center the block and step x from piece to piece, so drawing relies on a measure
 * pass for the current text. The exact text "¥ **" takes a separate path that draws only that
 * text.
 */
package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.zenrilix.doctorapp.R;

import java.text.NumberFormat;

public class MoneyView extends View {

    /**
     * 整数部分，人民币颜色
     */
    private int mMoneyColor;
    /**
     * "¥" 颜色
     */
    private int mPrefixColor;
    /**
     * "¥" 大小
     */
    private long mPrefixSize;
    /**
     * Gap in pixels between the prefix and the integer part, counted in the measured width and in
     * the draw advance.
     */
    private int mPrefixPadding;
    /**
     * "." 左右间距
     */
    private int mPointPaddingLeft;
    private int mPointPaddingRight;
    /**
     * "¥"
     */
    private String mPrefix;
    /**
     * 金额文本
     */
    private String mMoneyText = "0.00";
    /**
     * 整数部分
     */
    private String mYuan;
    /**
     * 小数部分
     */
    private String mCent;

    /**
     * 人民币整数部分大小
     */
    private long mYuanSize;

    /**
     * 人民币小数部分大小
     */
    private long mCentSize;

    /**
     * 三位分割
     */
    private boolean mIsGroupingUsed;

    /**
     * One paint serves measuring and drawing, so text size, and for drawing the color, is set
     * again before each piece.
     */
    private Paint mPaint;

    /**
     * Filled in onMeasure and read in onDraw to advance x; they hold ink bounds, not advance
     * widths.
     */
    private Rect mYuanBound;
    private Rect mCentBound;
    private Rect mPointBound;
    private Rect mPrefixBound;

    private int mTextHeight;
    private int mTextWidth;
    /**
     * Descent at the largest of the three text sizes; it is added to the height and subtracted
     * from the baseline.
     */
    float maxDescent;
    private final String POINT = ".";

    public MoneyView(Context context) {
        this(context, null);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are set before init so that any attribute missing from XML falls back to them.
     */
    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMoneyColor = Color.parseColor("#FF6767");
        mPrefixColor = Color.parseColor("#FF6767");
        mYuanSize = sp2px(15);
        mCentSize = sp2px(15);
        mPrefixSize = sp2px(12);
        mPrefixPadding = dp2px(2);
        mPointPaddingLeft = dp2px(3);
        mPointPaddingRight = dp2px(5);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indices are positions in the R.styleable.MoneyView array and must stay in
        // step with its order.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoneyView, defStyleAttr, 0);
        // 金额文本，未设置时保留默认值
        String moneyText = ta.getString(3);
        if (moneyText != null) {
            mMoneyText = moneyText;
        }
        // 人民币颜色
        mMoneyColor = ta.getColor(2, mMoneyColor);
        // 整数部分大小
        mYuanSize = ta.getDimensionPixelSize(10, (int) mYuanSize);
        // 小数部分大小
        mCentSize = ta.getDimensionPixelSize(0, (int) mCentSize);
        // "¥"
        mPrefix = ta.getString(9);
        // "¥"大小
        mPrefixSize = ta.getDimensionPixelSize(8, (int) mPrefixSize);
        // "¥"颜色
        mPrefixColor = ta.getColor(6, mPrefixColor);
        // "¥"右间距
        mPrefixPadding = ta.getDimensionPixelSize(7, mPrefixPadding);
        // Gap before the point.
        mPointPaddingLeft = ta.getDimensionPixelSize(4, mPointPaddingLeft);
        // "."右间距
        mPointPaddingRight = ta.getDimensionPixelSize(5, mPointPaddingRight);
        // 是否用三位分隔
        mIsGroupingUsed = ta.getBoolean(1, false);
        // All reads are done; the TypedArray must not be used after recycle.
        ta.recycle();

        // 初始化画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mYuanBound = new Rect();
        mCentBound = new Rect();
        mPointBound = new Rect();
        mPrefixBound = new Rect();

        // A missing or empty prefix attribute falls back to "¥".
        if (TextUtils.isEmpty(mPrefix)) {
            mPrefix = "¥";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int yuanLength ;

        if (mMoneyText == null) {
            return;
        }

        // Without a point the whole text is the integer part; "12.5" gives yuanLength 2 and "120"
        // gives 3.
        if(!mMoneyText.contains(POINT)){
            yuanLength = mMoneyText.length();
        }else{
            yuanLength = mMoneyText.indexOf(POINT);
        }

        // 整数部分
        mYuan = mMoneyText.substring(0, yuanLength);

        // 三位分割
        if (mIsGroupingUsed) {
            // The integer part is kept as it is when it is empty or not a plain long, for
            // example "" from text ".5" or from an empty text set through setMoneyText.
            try {
                // With a comma-grouping locale, "1234567.8" gives the integer part "1,234,567";
                // the decimal part is taken from the raw text and is not grouped.
                mYuan = NumberFormat.getInstance().format(Long.valueOf(mYuan));
            } catch (NumberFormatException e) {
                // 保留原整数部分
            }
        }

        // Any text other than "¥ **" gets the point and decimal layout.
        if (!mMoneyText.equals("¥ **")) {

            // 小数部分
            if (yuanLength + 1 < mMoneyText.length()) {
                mCent = mMoneyText.substring(yuanLength + 1, mMoneyText.length());
            } else {
                mCent = "";
            }

            // 测量整数部分
            mPaint.setTextSize(mYuanSize);
            mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);
            mPaint.getTextBounds(POINT, 0, 1, mPointBound);
            // 测量小数部分
            mPaint.setTextSize(mCentSize);
            // An empty decimal part becomes "00", so "120" is drawn as 120.00 and the width
            // includes those two digits.
            if (mCent.equals("")) {
                mCent = "00";
                mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            } else {
                mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            }
            // 测量"¥"
            mPaint.setTextSize(mPrefixSize);
            mPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixBound);

            // 控件的宽度即“¥”、整数部分、小数部分宽度之和
            mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() + mPointBound.width() +
                    mPointPaddingLeft + mPointPaddingRight + mPrefixPadding;

            // 先判断规格模式
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            // With wrap_content and no padding, the width is exactly mTextWidth.
            int width;
            // match_parent、accurate
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                // The exact size already includes the padding.
                width = widthSpecSize;
            } else {
                // wrap_content
                width = mTextWidth + getPaddingLeft() + getPaddingRight();
            }

            // 同样，先判断规格模式
            // 控件高度即“¥”、整数部分、小数部分高度重的较高者
            int textSize = (int) (Math.max((int) Math.max(mYuanSize, mCentSize), mPrefixSize));
            // Defaults of 15sp, 15sp and 12sp pick 15sp, so the descent fits the largest glyphs.
            mPaint.setTextSize(textSize);
            maxDescent = mPaint.getFontMetrics().descent;
            // Adding 0.5f before the cast rounds the descent to the nearest pixel.
            mTextHeight = Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height()) + (int) (maxDescent + 0.5f);

            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            // Both AT_MOST and UNSPECIFIED take mTextHeight, without clamping to the parent's
            // size.
            int height = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : mTextHeight;

            setMeasuredDimension(width, height);
        } else {
            // "¥ **" has no point, so yuanLength is the text length, the decimal part is "" and
            // mYuan holds the whole text.
            mCent = mMoneyText.substring(yuanLength, mMoneyText.length());


            // 测量整数部分
            mPaint.setTextSize(mYuanSize);
            mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);
            mPaint.getTextBounds(POINT, 0, 1, mPointBound);
            // 测量小数部分
            mPaint.setTextSize(mCentSize);
            mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            // 测量"¥"
            mPaint.setTextSize(mPrefixSize);
            mPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixBound);

            // 控件的宽度即“¥”、整数部分、小数部分宽度之和
            mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() + mPointBound.width() +
                    mPointPaddingLeft + mPointPaddingRight + mPrefixPadding;

            // 先判断规格模式
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int width;
            // match_parent、accurate
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize + getPaddingLeft() + getPaddingRight() - 30;
            } else {
                // wrap_content
                width = mTextWidth + getPaddingLeft() + getPaddingRight() - 30;
            }

            // 同样，先判断规格模式
            // 控件高度即“¥”、整数部分、小数部分高度重的较高者
            int textSize = (int) (Math.max((int) Math.max(mYuanSize, mCentSize), mPrefixSize));
            mPaint.setTextSize(textSize);
            maxDescent = mPaint.getFontMetrics().descent;
            mTextHeight = Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height()) + (int) (maxDescent + 0.5f);

            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            int height = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : mTextHeight;

            setMeasuredDimension(width, height);


        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every position here comes from fields that onMeasure set for the current text.
        if (!mMoneyText.equals("¥ **")) {
            // 文本左下角坐标
            int x = (getMeasuredWidth() - mTextWidth) / 2;

            // 文本左下角坐标
            float y = ((getMeasuredHeight() + mTextHeight) / 2 - maxDescent);

            mPaint.setColor(mPrefixColor);
            mPaint.setTextSize(mPrefixSize);
            canvas.drawText(mPrefix, x, y, mPaint);

            // Each advance uses the measured ink width plus the configured gap, mirroring the
            // terms summed in mTextWidth.
            x += mPrefixBound.width() + mPrefixPadding;
            mPaint.setColor(mMoneyColor);
            mPaint.setTextSize(mYuanSize);
            canvas.drawText(mYuan, x, y, mPaint);

            // 递增x坐标
            x += mYuanBound.width() + mPointPaddingLeft;

            // The point is drawn at the integer size, as it was measured.
            canvas.drawText(POINT, x, y, mPaint);

            // This advance covers the point's own width and mPointPaddingRight before the
            // decimal part.
            x += mPointBound.width() + mPointPaddingRight;
            // The decimal part keeps the money color and only changes size.
            mPaint.setTextSize(mCentSize);
            canvas.drawText(mCent, x, y, mPaint);
        } else {
            // 文本左下角坐标
            int x = (getMeasuredWidth() - mTextWidth) / 2;

            // 文本左下角坐标
            float y = ((getMeasuredHeight() + mTextHeight) / 2 - maxDescent);

            // The prefix is not drawn here, but its width and padding are still skipped, leaving
            // that space blank before the text.
            x += mPrefixBound.width() + mPrefixPadding;
            mPaint.setColor(mMoneyColor);
            mPaint.setTextSize(mYuanSize);
            // Uses the integer size, as measuring did.
            canvas.drawText(mYuan, x, y, mPaint);
        }
    }


    /**
     * @return MoneyView展示的文本
     */
    public String getMoneyText() {
        return mMoneyText;
    }

    /**
     * @param text MoneyView展示的文本
     */
    public void setMoneyText(String text) {
        // Null becomes "" so the equals calls in onMeasure and onDraw never see null;
        // requestLayout is needed because the split and all bounds are recomputed only in
        // onMeasure.
        this.mMoneyText = text == null ? "" : text;
        // 重新请求布局获取文本
        requestLayout();
        // 刷新视图
        postInvalidate();
    }

    /**
     * @param isGroupingUsed 是否使用三位分割
     */
    public void setGroupingUsed(boolean isGroupingUsed) {
        // No layout is requested, so the change shows only after the next measure pass.
        this.mIsGroupingUsed = isGroupingUsed;
    }

    /**
     * @return 该View的画笔
     */
    public Paint getPaint() {
        // Text size and color set on the returned paint are overwritten at the next measure or
        // draw; other settings such as the typeface carry over into both.
        return mPaint;
    }

    /****************************************************  辅助  ****************************************************/

    /**
     * sp转px
     */
    private int sp2px(int spValue) {
        // Scales by density and the user's font scale, then truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    private int dp2px(float dpValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, stored as 8.
        return (int) (dpValue * metrics.density + 0.5f);
    }

}
