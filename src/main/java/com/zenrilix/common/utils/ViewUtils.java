/*
 * Small view helpers: drawing a text avatar bitmap from a name, detecting Chinese characters, and
 * setting an image resource on an ImageView that may be null.
 */
package com.zenrilix.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

public class ViewUtils {


    /**
     * 获取对应的文字的头像
     */
    public static Bitmap GetUserImageByNickName(String name) {

        int width = 80;
        int height = 80;

        int textSize = 40;

        String userHeadStr = name;

        // The avatar is a fixed 80×80 ARGB bitmap filled with one colour. The whole string is
        // drawn centred at size 40, and any text wider than 80 pixels is cut off at the edges.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 创建画笔
        Paint textPaint = null;

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#c2cce1"));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRect(rect, mPaint);


        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(8f);

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // 计算基线偏移
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Center alignment already centres X; adding (bottom − top)/2 − bottom to centerY 40
        // places the baseline so the text's top and bottom sit equally far from the centre.
        float baseline = (fm.bottom - fm.top) / 2 - fm.bottom;
        // 居中显示
        baseline = rect.centerY() + baseline;
        // 画出文本

        canvas.drawText(userHeadStr, rect.centerX(), baseline, textPaint);

        return bitmap;
    }


    /**
     * 判断字符串中是否含有中文字符
     */
    public static boolean isChinese(String str) {
        // Returns true at the first character in range; null or empty strings give false.
        if (str == null) return false;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (isChinese(chars[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符是否是中文
     *
     * @param c 字符
     * @return 是否是中文
     */
    public static boolean isChinese(char c) {
        // The range is the basic CJK Unified Ideographs block, so Chinese punctuation, fullwidth
        // letters and supplementary-plane ideographs return false.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字符编码范围判断
    }

    public static void setImageResource(ImageView view,int id){
        // The null guard makes a missing view a no-op.
        if (view!=null){
            view.setImageResource(id);
        }
    }
}
