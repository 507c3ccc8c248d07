/*
 * Turns an HTML string into styled text whose links report taps to a callback. getClickableHtml
 * parses the HTML, then setLinkClickable replaces each URLSpan with a ClickableSpan over the same
 * range.
 */
package com.zenrilix.doctorapp.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class RichTextUtils {
    /**
     * onClickUrl receives the link's URL. updateDrawState can restyle the link after the underline
     * has been removed.
     */
    public interface OnRichTextOnClick {
        void onClickUrl(String url);
        void updateDrawState(TextPaint ds);
    }

    /**
     * 给上传下的超链接记录点击事件
     * @param sourceText
     * @return
     */
    public static CharSequence getClickableHtml(String sourceText, final OnRichTextOnClick
            richTextOnClick) {
        Spanned spannedText = Html.fromHtml(sourceText);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedText);
        // The builder copies spannedText, so lengths and span positions match. Text without links
        // yields an empty array and comes back unchanged.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedText.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span, richTextOnClick);
        }
        return clickableHtmlBuilder;
    }


    static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                 final URLSpan urlSpan, final OnRichTextOnClick richTextOnClick) {

        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (richTextOnClick !=null){
                    richTextOnClick.onClickUrl(urlSpan.getURL());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is cleared first so the callback can turn it back on or set
                // colours last.
                ds.setUnderlineText(false);
                if (richTextOnClick !=null){
                    richTextOnClick.updateDrawState(ds);
                }
            }

        };
        // Only the new span remains on the range. With a null callback the link keeps its styling
        // but does nothing on tap.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
