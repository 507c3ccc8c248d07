/*
 * Caps an EditText at mMax characters, trimming inserted text to fit and never splitting a
 * surrogate pair.
 */
package com.zenrilix.doctorapp.util;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入最大字符数限制
 *
 */
public class LengthListener implements InputFilter {

    private final int mMax;

    private Activity mActivity;

    public LengthListener(int max, Activity activity) {
        mMax = max;
        mActivity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 这个数字就是剩余可输入的字符数
        // 其等于总共允许输入的字符数，减去现有字符数，再减去替换的字符数
        int keep = mMax - (dest.length() - (dend - dstart));

        // Example: with mMax 10, 8 existing characters and a 5-character paste that replaces
        // nothing, keep is 2 and only the first 2 pasted characters are inserted.
        if (keep <= 0) {
            // 如果剩余字数为0或者负数，直接返回空
            return "";
        } else if (keep >= end - start) {
            // 如果剩余的字数超过新增内容，直接放行
            return null;
        } else {
            // 新增内容超过剩余字数
            // 则刚好截取剩余字数的字符，拼接到原内容中
            keep += start;
            // 但是要检查是否为 UTF-16 的 high surrogate 范围内的字符
            // be careful - source could be spanned
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                // 如果是的话，舍去这个字符
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() {
        return mMax;
    }
}
