/*
 * Draws a money amount as one line of text: an optional prefix, the integer part, a decimal point
 * and the digits after the point, each with its own text size, the prefix in one color and the
 * amount in another. Defaults come from field initializers, XML attributes override them in init,
 * and setMoneyText swaps the text and asks for a new layout. onMeasure splits the text at the
 * first point, optionally groups the digits, measures each piece into its Rect and stores the
 * total width, height and descent. onDraw must run after it, since it reads all of these to center
 * the pieces. The exact text " **" takes its own path, drawn as the integer part only.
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
import android.util.TypedValue;
import android.view.View;

import com.zenrilix.doctorapp.R;

import java.text.NumberFormat;

/**
 * The sp2px and dp2px field initializers run after View's constructor returns, so getResources is
 * already usable; init then replaces each default only where an attribute is set.
 */
public class MoneyViewForJF extends View {
    /**
     * 金额数字的字符串
     */
    private String mMoneyText = "0.00";
    /**
     * “元”
     */
    private String mYuan;
    /**
     * 小数点
     */
    private final String POINT = ".";
    /**
     * “0.00”的“00”
     */
    private String mCent;
    /**
     * 用于金额数字前面的提示文字 “合计”
     */
    private String mPrefix;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 文字宽高
     */
    private int mTextWidth;
    /**
     * Includes the rounded descent of the largest text size, so the baseline can sit above the
     * bottom of the block.
     */
    private int mTextHeight;
    /**
     * “元”文字区域yuan
     */
    private Rect mYuanBound;
    /**
     * 小数点“.”区域
     */
    private Rect mPointBound;
    /**
     * 小数点后的两位数数字的区域
     */
    private Rect mCentBound;
    /**
     * 前缀文字的区域
     */
    private Rect mPrefixBound;
    /**
     * 文字基线下方的descent
     */
    float maxDescent;
    /**
     * 金额文字颜色
     */
    private int mMoneyColor = Color.parseColor("#FF6767");

    /**
     * 前缀文字颜色
     */
    private int mPrefixColor = Color.parseColor("#FF6767");
    /**
     * 金额数字文字大小，默认：15sp
     */
    private long mYuanSize = sp2px(15);
    /**
     * 小数点后两位数字的大小，默认：15sp
     */
    private long mCentSize = sp2px(15);
    /**
     * 前缀文字大小，默认：12sp
     */
    private long mPrefixSize = sp2px(12);

    /**
     * 前缀文字和金额文字之间的间隙，默认：2dp
     */
    private int mPrefixPadding = dp2px(2);

    /**
     * 小数点，距离元文字的左间距，默认：3dp
     */
    private int mPointPaddingLeft = dp2px(3);

    /**
     * 小数点后两位数字，距离元文字小数点的左间距，默认：5dp
     */
    private int mPointPaddingRight = dp2px(5);
    /**
     * 是否启用每3位的逗号分隔符，默认false
     */
    private boolean mIsGroupingUsed;

    /**
     * All constructors chain into the three-argument one, so init runs exactly once per instance.
     */
    public MoneyViewForJF(Context context) {
        this(context, null);
    }

    public MoneyViewForJF(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyViewForJF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The numeric indexes passed to the getters below are positions in R.styleable.MoneyView;
        // each getter falls back to the current field value when the attribute is absent.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoneyView, defStyleAttr, 0);
        String moneyText = array.getString(3);
        // 未设置金额属性时保留默认值
        if (moneyText != null)
            mMoneyText = moneyText;
        mMoneyColor = array.getColor(2, mMoneyColor);
        mYuanSize = array.getDimensionPixelSize(10, (int) mYuanSize);
        mCentSize = array.getDimensionPixelSize(0, (int) mCentSize);
        mPrefix = array.getString(9);
        mPrefixSize = array.getDimensionPixelSize(8, (int) mPrefixSize);
        mPrefixColor = array.getColor(6, mPrefixColor);
        mPrefixPadding = array.getDimensionPixelSize(7, mPrefixPadding);
        mPointPaddingLeft = array.getDimensionPixelSize(4, mPointPaddingLeft);
        mPointPaddingRight = array.getDimensionPixelSize(5, mPointPaddingRight);
        // The array is recycled right after the last read and must not be touched after this.
        mIsGroupingUsed = array.getBoolean(1, false);
        array.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mYuanBound = new Rect();
        mCentBound = new Rect();
        mPointBound = new Rect();
        mPrefixBound = new Rect();
        // A missing prefix becomes "" so getTextBounds and drawText never receive null.
        if (TextUtils.isEmpty(mPrefix))
            mPrefix = "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no point, index is the full length, so "12" gives mYuan "12".
        int index = mMoneyText.contains(POINT) ? mMoneyText.indexOf(POINT) : mMoneyText.length();
        mYuan = mMoneyText.substring(0, index);
        // Grouping requires mYuan to parse as a long, or Long.valueOf throws; for example
        // "1234567" becomes "1,234,567" in an English locale.
        if (mIsGroupingUsed && !TextUtils.isEmpty(mYuan) && !mMoneyText.equals(" **"))
            mYuan = NumberFormat.getInstance().format(Long.valueOf(mYuan));
        if (!mMoneyText.equals(" **")) {
            // When there is no point, or nothing follows the point, the cent part is empty.
            if (index + 1 < mMoneyText.length())
                mCent = mMoneyText.substring(index + 1, mMoneyText.length());
            else
                mCent = "";

            //1.获取元文字区域
            mPaint.setTextSize(mYuanSize);
            mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);
            //2.获取小数点.文字区域
            mPaint.getTextBounds(POINT, 0, 1, mPointBound);
            //3.获取后两位数字
            mPaint.setTextSize(mCentSize);
            // An empty cent part is shown as "00", so "12" is drawn as "12.00".
            if (mCent.equals("")) {
                mCent = "00";
                mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            } else {
                mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            }
            //4.获取前缀文字
            mPaint.setTextSize(mPrefixSize);
            mPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixBound);
            //5.TextWidth为以上4个宽度之和,形如：合计 ￥ 2000 .00
            mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() + mPointBound.width()
                    + mPointPaddingLeft + mPointPaddingRight + mPrefixPadding;
            //6.控件宽
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            // EXACTLY uses the given size; any other mode uses the content width plus horizontal
            // padding.
            int width = modeWidth == MeasureSpec.EXACTLY ?
                    sizeWidth :
                    mTextWidth + getPaddingLeft() + getPaddingRight();

            // The sizes are longs and are narrowed to int; the descent comes from the largest of
            // the three sizes, so the tallest text gets enough room below its baseline.
            int maxTextSize = (int) Math.max(mYuanSize, mCentSize);
            maxTextSize = (int) Math.max(maxTextSize, mPrefixSize);
            mPaint.setTextSize(maxTextSize);
            maxDescent = mPaint.getFontMetrics().descent;
            // mCentBound.height()是数字的Text高度，mPaint.getFontMetrics().descent是baseLine与字符低端的距离
            mTextHeight = Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height())
                    + (int) (maxDescent + 0.5f);
            //7.控件高
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Vertical padding is not added when the height comes from the content.
            int height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : mTextHeight;

            setMeasuredDimension(width, height);
        } else {
            // For " **" there is no point, so index equals the length and mCent is "", while mYuan
            // holds the whole text.
            mCent = mMoneyText.substring(index, mMoneyText.length());

            //1.获取元文字区域
            mPaint.setTextSize(mYuanSize);
            mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);
            //2.获取小数点.文字区域
            mPaint.getTextBounds(POINT, 0, 1, mPointBound);
            //3.获取后两位数字
            mPaint.setTextSize(mCentSize);
            mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            //4.获取前缀文字
            mPaint.setTextSize(mPrefixSize);
            mPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixBound);//5.TextWidth为以上4个宽度之和,形如：合计 ￥ 2000 .00
            mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() + mPointBound.width()
                    + mPointPaddingLeft + mPointPaddingRight + mPrefixPadding;
            //6.控件宽
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            // In this path, an EXACTLY width also gets the horizontal padding added.
            int width = modeWidth == MeasureSpec.EXACTLY ?
                    sizeWidth + getPaddingLeft() + getPaddingRight() :
                    mTextWidth + getPaddingLeft() + getPaddingRight();

            int maxTextSize = (int) Math.max(mYuanSize, mCentSize);
            maxTextSize = (int) Math.max(maxTextSize, mPrefixSize);
            mPaint.setTextSize(maxTextSize);
            maxDescent = mPaint.getFontMetrics().descent;
            // mCentBound.height()是数字的Text高度，mPaint.getFontMetrics().descent是baseLine与字符低端的距离
            mTextHeight = Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height())
                    + (int) (maxDescent + 0.5f);
            //7.控件高
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            int height = modeHeight == MeasureSpec.EXACTLY ? sizeHeight : mTextHeight;

            setMeasuredDimension(width - 30, height);

        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mMoneyText.equals(" **")) {
            //1.x轴起点：左起（控件宽度-mTextWidth）/2
            int x = (getMeasuredWidth() - mTextWidth) / 2;
            //2.y轴起点：基线
            float y = (getMeasuredHeight() + mTextHeight) / 2 - maxDescent;
            //3.绘制前缀
            mPaint.setColor(mPrefixColor);
            // Size and color are set again before each piece, because measuring left the paint at
            // the largest size.
            mPaint.setTextSize(mPrefixSize);
            canvas.drawText(mPrefix, x, y, mPaint);
            //4.绘制元
            x += mPrefixBound.width() + mPrefixPadding;
            mPaint.setColor(mMoneyColor);
            mPaint.setTextSize(mYuanSize);
            canvas.drawText(mYuan, x, y, mPaint);
            //5.绘制小数点
            x += mYuanBound.width() + mPointPaddingLeft;
            canvas.drawText(POINT, x, y, mPaint);
            //6.绘制小数点后的数字
            x += mPointBound.width() + mPointPaddingRight;
            mPaint.setTextSize(mCentSize);
            canvas.drawText(mCent, x, y, mPaint);
        } else {
            //1.x轴起点：左起（控件宽度-mTextWidth）/2
            int x = (getMeasuredWidth() - mTextWidth) / 2;
            //2.y轴起点：基线
            float y = (getMeasuredHeight() + mTextHeight) / 2 - maxDescent;
            //3.绘制元
            x += mPrefixBound.width() + mPrefixPadding;
            mPaint.setColor(mMoneyColor);
            mPaint.setTextSize(mYuanSize);
            canvas.drawText(mYuan, x, y, mPaint);
        }
    }

    public String getMoneyText() {
        return mMoneyText;
    }

    public void setMoneyText(String moneyText) {
        // Null is stored as "", which measures as an empty integer part with "00" after the point.
        mMoneyText = moneyText == null ? "" : moneyText;
        // requestLayout makes onMeasure split and measure the new text; postInvalidate then
        // redraws it, and it may be called from any thread.
        requestLayout();
        postInvalidate();
    }

    public void setGroupingUsed(boolean groupingUsed) {
        // Takes effect only at the next measure pass, because no layout is requested here.
        mIsGroupingUsed = groupingUsed;
    }

    public Paint getPaint() {
        // Returns the shared paint; its size and color are reset on every measure and draw, so
        // changes to them do not last.
        return mPaint;
    }

    private int sp2px(int spValue) {
        // Truncates: 15sp at a scaled density of 2.75 gives 41.25, stored as 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    private int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5 = 6.
        return (int) (dp * scale + 0.5f);
    }
}
