/*
 * Custom view that draws a column of index letters and maps touches to them. setmSourceDatas is
 * the entry point. It turns each item's target into uppercase ASCII pinyin, tags the item with its
 * first letter or "#", sorts the caller's list in place and rebuilds indexDatas. onDraw and
 * onTouchEvent both split the padded height evenly among indexDatas. A touch scrolls the
 * LinearLayoutManager to the first item carrying that tag, so the manager's list must be backed by
 * this same sorted list. setNeedRealIndex must be called before setmSourceDatas to change the
 * letters shown.
 */
package com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The A–Z side bar of the patient lists. Given the list's items ({@link #setmSourceDatas}) it
 * works out each item's pinyin and index letter from {@link BaseIndexPinyinBean#getTarget()}
 * ("#" for anything that does not start with a letter), sorts the list by letter in place, and
 * shows either all letters or only those present ({@link #setNeedRealIndex}). Touching a letter
 * shows it in the hint view and scrolls the list to the first item under it.
 */
public class IndexBar extends View {
    /**
     * Drawing order when every letter is shown; "#" is last, matching the sort that puts "#" items
     * at the end.
     */
    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts with the full set, so the bar draws letters before any data arrives.
     */
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created on the first toPinyin call and reused afterwards.
     */
    private Transliterator transliterator;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#5F6163"));
        // 11sp is converted to pixels with the current display metrics, so the letters follow the
        // user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /** true: only the letters that occur in the data are shown; false: A–Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /** Tags and sorts the items (in place) and rebuilds the letters shown. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        // A null list still replaces the field; the bar then redraws with its previous letters,
        // and touches find no positions.
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas != null) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                // Example: "张三" becomes "ZHANGSAN" and is tagged "Z"; "123" starts with "1", which
                // is outside A–Z, so it is tagged "#", as is an empty or null target.
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                bean.setBaseIndexTag(first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#");
            }
            // "#" items sort after all lettered ones, and the rest sort by full pinyin. Each
            // letter's items therefore sit together in A–Z order, and getPositionByTag's first
            // match is the start of its group.
            Collections.sort(mSourceDatas, (a, b) -> {
                boolean aHash = "#".equals(a.getBaseIndexTag());
                boolean bHash = "#".equals(b.getBaseIndexTag());
                if (aHash != bHash) {
                    return aHash ? 1 : -1;
                }
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            });
            // Letters are collected in order of first appearance, which after the sort is
            // alphabetical with "#" last, and without duplicates.
            if (needRealIndex) {
                List<String> real = new ArrayList<>();
                for (BaseIndexPinyinBean bean : mSourceDatas) {
                    if (!real.contains(bean.getBaseIndexTag())) {
                        real.add(bean.getBaseIndexTag());
                    }
                }
                indexDatas = real;
            } else {
                indexDatas = new ArrayList<>(Arrays.asList(ALL_INDEX));
            }
        }
        // The letter count may have changed, so the view is both laid out and redrawn again.
        requestLayout();
        invalidate();
        return this;
    }

    private String toPinyin(String target) {
        if (target == null) {
            return "";
        }
        if (transliterator == null) {
            // The chain first turns Chinese characters into Latin with tone marks, then strips
            // those marks down to plain ASCII.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Trimming and removing the spaces between syllables gives one continuous key, so
        // comparisons run on whole names.
        return transliterator.transliterate(target.trim()).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stops a division by zero when no letters are present.
        if (indexDatas.isEmpty()) {
            return;
        }
        // Example: a height of 540 with no padding and 27 letters gives 20px per slot.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Shifting the centre by half of ascent plus descent (ascent is negative) centres each
            // glyph vertically in its slot.
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
                // Example: with 20px slots, y = 105 gives index 5, which is "F". The clamp maps
                // touches above or below the bar to its first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                String tag = indexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                // In all-letters mode a letter may have no items; -1 then leaves the list where it
                // is.
                int position = getPositionByTag(tag);
                if (position != -1 && mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // Consuming DOWN keeps the MOVE events coming, so dragging along the bar keeps
                // updating the hint and the scroll.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Lifting or cancelling the touch hides the hint but leaves the list scrolled
                // where it was.
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    /**
     * Linear scan that returns the first item with this tag, which after the sort is the top of
     * that letter's group; -1 when none match or there is no data.
     */
    private int getPositionByTag(String tag) {
        if (mSourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
