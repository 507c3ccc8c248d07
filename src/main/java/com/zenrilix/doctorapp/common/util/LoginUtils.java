package com.zenrilix.doctorapp.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tencent.imsdk.v2.V2TIMManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.ImgUtils;
import com.zenrilix.doctorapp.ui.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Session end (log out) and small helpers of the older screens: click wiring, status bar height,
 * camera image targets and base64 images.
 */
public class LoginUtils {

    /**
     * Ends the session: clears the stored credentials (the session in use and the copy kept for
     * the next start), logs out of the IM, closes the tracked screens and opens the login screen
     * as a new task.
     */
    public static void logOut(final Context context) {
        UserDao.setToken("");
        UserDao.setUserSig("");
        UserDao.setUserId("");
        UserDao.setMobileNum("");
        UserDao.setLoginToken("");
        UserDao.setLoginUserSig("");
        UserDao.setLoginUserId("");
        UserDao.setLoginMobileNum("");
        V2TIMManager.getInstance().logout(null);
        // Also called from request threads: the screens are changed on the main thread.
        Runnable toLogin = new Runnable() {
            @Override
            public void run() {
                ActivityCollector.finishAll();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toLogin.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toLogin);
        }
    }

    /**
     * Gives every Button under root that has no click listener yet (for example none bound by
     * ButterKnife) the page's listener.
     */
    public static void findButtonAndSetOnClickListener(View root, View.OnClickListener listener) {
        if (root == null) return;
        if (root instanceof Button && !root.hasOnClickListeners()) {
            root.setOnClickListener(listener);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                findButtonAndSetOnClickListener(group.getChildAt(i), listener);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** A new entry in the shared pictures collection for the camera to write into (Android 10+). */
    public static Uri createImageUri(Context context) {
        return ImgUtils.createImageUri(context);
    }

    /** A new empty .jpg in the app's pictures folder for the camera to write into. */
    public static File createImageFile(Context context) throws IOException {
        return ImgUtils.createImageFile(context);
    }

    /**
     * The image chosen for a web page's file input: the picked one, or, when nothing was picked
     * (camera result), the camera's target.
     */
    public static Uri getNewUri(Context context, Uri result, Uri imageUri) {
        return result != null ? result : imageUri;
    }

    /** Decodes a base64 image (an optional "data:image/...;base64," prefix is skipped); null if it is not one. */
    public static Bitmap stringToBitmap(String base64) {
        if (base64 == null) return null;
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma > 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Writes the bitmap as JPEG to path (folders are created); true when written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
