/*
 * Builds app-specific directory paths and copies a private file into the shared image collection
 * through MediaStore. Each getter joins a PathUtils base (external DCIM, internal cache or
 * external files) with a subfolder and passes the result through isExistDir, so the directory is
 * created on first use before the path is returned. copyPrivateToDownload inserts a MediaStore
 * row, streams the file's bytes into it and deletes the row if the copy throws.
 */
package com.zenrilix.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 项目PATH统一管理
 */
public class AppPath {

    private static final String TAG = "AppPath";

    /**
     * 图库地址统一采用这个地址
     */
    public static String getAppImageCache() {
        // Ends with a separator, so callers can append a file name directly, e.g.
        // "<dcim>/image/photo.png".
        String dirPath = PathUtils.getExternalAppDcimPath()
                + File.separator
                + "image"
                + File.separator;
        return isExistDir(dirPath);
    }

    /**
     * 获取缓存目录
     */
    public static String getAppCache() {
        // The literal "/" and trailing slash mean the returned path can be joined with a bare file
        // name.
        return isExistDir(PathUtils.getInternalAppCachePath()
                + "/case/");
    }

    /**
     * 存放 语音 地址
     */
    public static String getVoicePath() {
        return isExistDir(PathUtils.getExternalAppFilesPath()
                + "/voice/");
    }

    /**
     * 获取sd卡 应用日志地址
     */
    public static String getAppLogDir() {
        // Unlike the other getters, this path has no trailing separator, so callers must add one
        // before a file name.
        String SEP = System.getProperty("file.separator");
        String dirPath = PathUtils.getExternalAppFilesPath()
                + SEP
                + "log";
        Log.d(TAG, "getAppLogDir: dirPath = " + dirPath);
        return isExistDir(dirPath);
    }

    /**
     * Calls createOrExistsDir only for its side effect and returns the input path unchanged,
     * whatever that call reports.
     */
    private static String isExistDir(String saveDir) {
        FileUtils.createOrExistsDir(saveDir);
        return saveDir;
    }
    /**
     * Returns the MediaStore Uri even when no output stream opens, and returns null when the insert
     * fails or the copy fails part way.
     */
    public static Uri copyPrivateToDownload(Context context, String filePath) {
        // Declared outside the try so the catch can delete the row and the finally can close both
        // streams.
        Uri fileUri = null;
        FileInputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            File file = new File(filePath);
            // 设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            // 设置文件名
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, "DCIM/");
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, file.getName());
            // 设置文件类型
            contentValues.put(MediaStore.Downloads.MIME_TYPE, "image/png");

            ContentResolver resolver = context.getContentResolver();

            // 使用公共目录保存文件
            fileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // 将私有目录的文件复制到公共目录
            inputStream  = new FileInputStream(file);
            // A null Uri from insert skips opening an output stream, so nothing is copied and null
            // is returned. The input stream opens first, so a missing source file throws
            // FileNotFoundException into the catch.
            if (fileUri != null) {
                outputStream = resolver.openOutputStream(fileUri);
            }

            if (outputStream != null) {
                // Writes only bytesRead bytes of each chunk, so the last chunk is not padded; for
                // example, 10000 bytes go out as 4096, 4096 and 1808.
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

            }

        } catch (IOException e) {
            LogUtils.e(TAG, "IOException:" + e.getMessage());
            // Removes the partly written row so no empty entry stays in the collection, and clears
            // fileUri so the caller gets null.
            if (fileUri != null) {
                context.getContentResolver().delete(fileUri, null, null);
                fileUri = null;
            }
        } finally {
            // A failure while closing is only logged and never changes the returned Uri.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, "IOException:" + e.getMessage());
            }
        }

        return fileUri;
    }


}
