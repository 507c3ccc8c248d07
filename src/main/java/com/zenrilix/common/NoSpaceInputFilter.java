/*
 * Input filter that refuses any typed or pasted text containing whitespace.
 */
package com.zenrilix.common;

import android.text.InputFilter;
import android.text.Spanned;

public class NoSpaceInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                // Replaces the whole inserted range with nothing, so pasting "a b" inserts nothing
                // at all rather than "ab".
                return "";
            }
        }
        // Null tells the framework to keep the source text as given.
        return null;
    }
}
