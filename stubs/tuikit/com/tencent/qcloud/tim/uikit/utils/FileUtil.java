// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

/** The kit's folders for received media. */
public class FileUtil {

    /** Makes the image, video and file folders under the app's files folder (after {@link TUIKit#init}). */
    public static void initPath() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return;
        }
        File root = new File(context.getFilesDir(), "tuikit");
        for (String name : new String[]{"image", "video", "file"}) {
            File dir = new File(root, name);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
