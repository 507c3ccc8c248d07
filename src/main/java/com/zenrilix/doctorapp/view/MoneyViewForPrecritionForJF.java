/*
 * Draws a money amount as a custom view: an optional prefix, the integer part, a point and the
 * fractional part, each with its own size, color or spacing taken from styled attributes.
 * onMeasure splits the current text at its first point into mYuan and mCent, fills the four bound
 * rectangles using the shared Paint, and stores the content width, height and font descent. onDraw
 * then places the pieces left to right from those stored values, so it relies on a measure pass
 * over the same text having run first. The literal " **" takes a separate path that keeps the
 * whole text as the integer part and draws only that part. setMoneyText asks for both a new layout
 * and a redraw.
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
import com.zenrilix.doctorapp.common.util.StringUtils;

import java.text.NumberFormat;

public class MoneyViewForPrecritionForJF extends View{
    /**
     * Starts as "0.00", but init overwrites it with the styled string, and TypedArray.getString
     * returns null when the attribute is absent.
     */
    private String mMoneyText="0.00";
    private boolean mIsGroupingUsed;

    private final String POINT=".";
    private int mMoneyColor= Color.parseColor("#FF4D4D");
    private int mPrefixColor=Color.parseColor("#FF4D4D");
    /**
     * Sizes are kept as long pixel values and cast to int or float wherever a TypedArray or Paint
     * call needs them.
     */
    private long mYuanSize=sp2px(12);
    private long mCentSize=sp2px(12);
    private long mPrefixSize=sp2px(10);

    /**
     * These are the gaps after the prefix, before the point and after the point, in pixels. dp2px
     * rounds them, so 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
     */
    private int mPrefixPadding=dp2px(2);
    private int mPointPaddingLeft =dp2px(3);
    private int mPointPaddingRight =dp2px(5);

    private String mPrefix;
    private String mYuan;
    private String mCent;

    /**
     * Set by the last onMeasure. onDraw centers using mTextWidth, so it must equal the sum of
     * every step onDraw moves x by.
     */
    private int mTextWidth;
    private int mTextHeight;
    private Paint mPaint;
    /**
     * Allocated once in init and refilled by every onMeasure; onDraw reads their widths to step x.
     */
    private Rect mYuanBound;
    private Rect mCentBound;
    private Rect mPointBound;
    private Rect mPrefixBound;


    public MoneyViewForPrecritionForJF(Context context) {
        this(context, null);
    }

    public MoneyViewForPrecritionForJF(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyViewForPrecritionForJF(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each attribute is read by index from the MoneyView styleable. Each fallback is the
        // field's current value, so an absent attribute keeps the initializer default, except the
        // two strings, which become null.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MoneyView,defStyleAttr,0);

        mMoneyText=ta.getString(3);
        mMoneyColor=ta.getColor(2, mMoneyColor);
        mYuanSize=ta.getDimensionPixelSize(10, (int) mYuanSize);
        mCentSize=ta.getDimensionPixelSize(0, (int) mCentSize);

        mPrefix=ta.getString(9);
        mPrefixSize= ta.getDimensionPixelSize(8, (int) mPrefixSize);
        mPrefixColor=ta.getColor(6, mPrefixColor);
        mPrefixPadding=ta.getDimensionPixelSize(7, mPrefixPadding);

        mPointPaddingLeft =ta.getDimensionPixelSize(4, mPointPaddingLeft);
        mPointPaddingRight =ta.getDimensionPixelSize(5, mPointPaddingRight);
        // setGroupingUsed can change this later, but it neither requests layout nor redraws, so
        // the change only shows at the next measure.
        mIsGroupingUsed=ta.getBoolean(1, false);

        ta.recycle();

        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        // setFlags replaces every flag with ANTI_ALIAS_FLAG, so the result is the same as the
        // previous line alone.
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mYuanBound=new Rect();
        mCentBound=new Rect();
        mPointBound=new Rect();
        mPrefixBound=new Rect();

        // The prefix is measured and drawn without a null check, so a missing attribute is turned
        // into "" here.
        if (TextUtils.isEmpty(mPrefix)) mPrefix="";
    }

    /**
     * Each onMeasure sets this from the font metrics at the largest of the three sizes, and onDraw
     * subtracts it from the baseline.
     */
    float maxDescent;//y轴偏移,使带小数的金钱也能居中显示
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty text is reset to "0.00" and split at its point.
        int pointIndex=0;
        if(StringUtils.isEmpty(mMoneyText)){
            mMoneyText="0.00";
            pointIndex=mMoneyText.indexOf(POINT);
        }else if (!mMoneyText.contains(POINT)){
            //如果传来的金额没有小数
            pointIndex=mMoneyText.length();
        }else{
            // Only the first point splits the text, so "1.2.3" gives the integer part "1" and the
            // fraction "2.3".
            pointIndex=mMoneyText.indexOf(POINT);

        }

        //测量整数部分
        mYuan=mMoneyText.substring(0,pointIndex);
        // NumberFormat uses the default locale, so "1234567" becomes "1,234,567" in an English
        // locale. Long.valueOf throws NumberFormatException on an empty integer part such as the
        // one from ".5", and on any part that is not digits.
        if (mIsGroupingUsed && !mMoneyText.equals(" **")){
            mYuan= NumberFormat.getInstance().format(Long.valueOf(mYuan));
        }
        // " **" has no point, so pointIndex is its length 3 and mYuan holds the whole text; the
        // else branch handles that case.
        if (!mMoneyText.equals(" **")){
            // "12.5" gives pointIndex 2 and cent "5"; "12." and "12" both fall to the else branch
            // and give "".
            if((pointIndex+1)<mMoneyText.length()){
                mCent=mMoneyText.substring(pointIndex+1, mMoneyText.length());
            }else{
                mCent="";
            }
            mPaint.setTextSize(mYuanSize);
            mPaint.getTextBounds(mYuan,0,mYuan.length(),mYuanBound);
            mPaint.getTextBounds(POINT,0,1,mPointBound);

            //        测量小数部分
            mPaint.setTextSize(mCentSize);

            // A missing fraction is shown as "00", so "12" draws as 12.00. A one-digit fraction
            // such as "5" is not padded.
            if (mCent.equals("")){
                mCent="00";
                mPaint.getTextBounds(mCent,0,mCent.length(),mCentBound);
            }else{
                mPaint.getTextBounds(mCent,0,mCent.length(),mCentBound);
            }






            mPaint.setTextSize(mPrefixSize);
            // After this call every bound is filled. The width below adds the prefix, integer,
            // point and fraction widths plus the three gaps, in the same order onDraw steps x.
            mPaint.getTextBounds(mPrefix,0,mPrefix.length(),mPrefixBound);


            //        测量宽度
            mTextWidth=mYuanBound.width()+mCentBound.width()+mPrefixBound.width()+
                    mPointBound.width()+ mPointPaddingLeft + mPointPaddingRight + mPrefixPadding ;

            //            1 先判断是否有精确值
            int widthMode=MeasureSpec.getMode(widthMeasureSpec);
            // Width is the exact size as given, or the content plus padding.
            int widthSize=MeasureSpec.getSize(widthMeasureSpec);
            int measwidth=0;//最终测量的宽度
            if (widthMode==MeasureSpec.EXACTLY){
                //有精确值直接放在宽度上
                measwidth = widthSize;
            }else{
                //没有精确值,将内容撑开
                measwidth=mTextWidth+ getPaddingLeft() + getPaddingRight();
            }
            //        测量高度
            //        先确定是否有精确值
            int maxTextsize=(int)Math.max(Math.max(mYuanSize, mCentSize), mPrefixSize);
            // The descent is taken at the largest size, so all pieces share one baseline offset
            // even when their sizes differ.
            mPaint.setTextSize(maxTextsize);
            Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
            maxDescent= fontMetrics.descent;

            // Height is the tallest bound plus the descent rounded to the nearest pixel: bounds of
            // 17, 13 and 12 with a descent of 4.2 give 17 + 4 = 21.
            mTextHeight=Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height())+(int)(maxDescent+0.5f);

            int heightmode=MeasureSpec.getMode(heightMeasureSpec);
            int heightsize=MeasureSpec.getSize(heightMeasureSpec);
            int measheight=0;


            if (heightmode==MeasureSpec.EXACTLY){
                measheight=heightsize;
            }else{
                // Outside EXACTLY mode no padding is added to the height, unlike the width.
                measheight=mTextHeight;
            }
            setMeasuredDimension(measwidth, measheight);
        }else {



                // Here pointIndex is 3, so mCent is the empty substring and its bounds come out
                // empty.
                mCent=mMoneyText.substring(pointIndex, mMoneyText.length());

//        测量整数部分
                mPaint.setTextSize(mYuanSize);
                mPaint.getTextBounds(mYuan,0,mYuan.length(),mYuanBound);
                mPaint.getTextBounds(POINT,0,1,mPointBound);

//        测量小数部分
                mPaint.setTextSize(mCentSize);

                mPaint.getTextBounds(mCent,0,mCent.length(),mCentBound);




                mPaint.setTextSize(mPrefixSize);
                mPaint.getTextBounds(mPrefix,0,mPrefix.length(),mPrefixBound);


//        测量宽度
                mTextWidth=mYuanBound.width()+mCentBound.width()+mPrefixBound.width()+
                        mPointBound.width()+ mPointPaddingLeft + mPointPaddingRight + mPrefixPadding ;

//            1 先判断是否有精确值
                int widthMode=MeasureSpec.getMode(widthMeasureSpec);
                int widthSize=MeasureSpec.getSize(widthMeasureSpec);
                int measwidth=0;//最终测量的宽度
                // In this branch both modes add padding and subtract 30, so an EXACTLY spec does
                // not yield its own size.
                if (widthMode==MeasureSpec.EXACTLY){
                    //有精确值直接放在宽度上
                    measwidth = widthSize + getPaddingLeft() + getPaddingRight() -30;
                }else{
                    //没有精确值,将内容撑开
                    measwidth=mTextWidth+ getPaddingLeft() + getPaddingRight()-30;
                }
//        测量高度
//        先确定是否有精确值
                int maxTextsize=(int)Math.max(Math.max(mYuanSize, mCentSize), mPrefixSize);
                mPaint.setTextSize(maxTextsize);
                Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
                maxDescent= fontMetrics.descent;

                mTextHeight=Math.max(Math.max(mYuanBound.height(), mCentBound.height()), mPrefixBound.height())+(int)(maxDescent+0.5f);

                int heightmode=MeasureSpec.getMode(heightMeasureSpec);
                int heightsize=MeasureSpec.getSize(heightMeasureSpec);
                int measheight=0;


                if (heightmode==MeasureSpec.EXACTLY){
                    measheight=heightsize;
                }else{
                    measheight=mTextHeight;
                }
                setMeasuredDimension(measwidth, measheight);
            }
        }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!mMoneyText.equals(" **")){
            int x=(getMeasuredWidth()-mTextWidth)/2;
            // x centers the content width. y places the baseline so the content block sits
            // vertically centered: a height of 40 with mTextHeight 21 gives 61/2 = 30 by integer
            // division, then 30 - 4.2 = 25.8.
            float y=(getMeasuredHeight() + mTextHeight)/2-maxDescent;
            //画前缀
            mPaint.setColor(mPrefixColor);
            mPaint.setTextSize(mPrefixSize);
            canvas.drawText(mPrefix, x, y, mPaint);
            // Each step matches one term of mTextWidth, so the fraction ends at the starting x
            // plus mTextWidth.
            x+=mPrefixBound.width()+mPrefixPadding;

            //画整数部分
            mPaint.setColor(mMoneyColor);
            // The point is drawn at the integer size, the same size its bounds were measured at in
            // onMeasure.
            mPaint.setTextSize(mYuanSize);
            canvas.drawText(mYuan, x, y, mPaint);
            x+=mYuanBound.width()+ mPointPaddingLeft;

            //画小数点
            canvas.drawText(POINT,x, y, mPaint);
            x+= mPointBound.width()+ mPointPaddingRight;

            //画小数部分
            mPaint.setTextSize(mCentSize);
            canvas.drawText(mCent, x, y, mPaint);
        }else {
            // The prefix is not drawn here, but its width and gap are still skipped, and centering
            // uses the full mTextWidth measured for this text.
            int x=(getMeasuredWidth()-mTextWidth)/2;
            float y=(getMeasuredHeight() + mTextHeight)/2-maxDescent;

            //画整数部分
            x+=mPrefixBound.width()+mPrefixPadding;

            mPaint.setColor(mMoneyColor);
            mPaint.setTextSize(mYuanSize);
            canvas.drawText(mYuan, x, y, mPaint);
        }


    }

    public String getMoneyText() {
        return mMoneyText;
    }
    public void setMoneyText(String moneyText) {
        // Null becomes "", which the next onMeasure turns into "0.00". requestLayout makes
        // onMeasure run again, so the stored pieces match the new text.
        this.mMoneyText = moneyText==null ? "" : moneyText;
        requestLayout();
        postInvalidate();
    }
    public void setGroupingUsed(boolean isGroupingUsed) {
        this.mIsGroupingUsed = isGroupingUsed;
    }

    /**
     * Returns the shared Paint. onMeasure and onDraw reset its text size, and onDraw resets its
     * color, so only other settings made through it last.
     */
    public Paint getPaint(){
        return mPaint;
    }

    private int sp2px(int sp){
        // Uses the scaled density, so the user's font scale applies. The cast truncates, so 12sp
        // at a scaled density of 1.5 gives exactly 18.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
    private int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values.
        return (int) (dpValue * scale + 0.5f);
    }
}
