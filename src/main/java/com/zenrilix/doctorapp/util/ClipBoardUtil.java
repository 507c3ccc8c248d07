/*
 * Reads and empties the system clipboard through the application context held by MyApplication, so
 * callers need no Context of their own.
 */
package com.zenrilix.doctorapp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenrilix.doctorapp.MyApplication;

public class ClipBoardUtil {

    /**
     * Returns the first clip item's text, or "" when there is no clip, no item, or any exception
     * occurs. A non-text item also returns "".
     */
    public static String paste() {
        try {
            ClipboardManager cm = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // hasPrimaryClip is checked before getPrimaryClip is read, and only item 0 is ever
            // looked at.
            if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                if (!TextUtils.isEmpty(text)) {
                    return String.valueOf(text);
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    public static void clear(){
        //清空剪切板
        ClipboardManager cm = (ClipboardManager) MyApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try{
            ClipData data = cm.getPrimaryClip();
            cm.setPrimaryClip(data);
            // The primary clip ends as a plain-text clip with an empty label and empty text, so
            // paste then returns "".
            ClipData clipData = ClipData.newPlainText("", "");
            cm.setPrimaryClip(clipData);}
            catch (Exception e){
                // Failures are only printed; clear still returns normally.
                e.printStackTrace();
            }
        }
    }
}
