/*
 * Saves an image from the page's data.url into the device album and reports the result to the
 * page. handleJs checks storage permission and downloads either at once or after the permission
 * screen reports success. download then fetches the file through Glide, saves it as JPEG and calls
 * back with "ok".
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnBasicInterface;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHandler implements JsHandler {

    private static final String TAG = "DownloadHandler";
    /**
     * Overwritten on each call and read later from the permission callback, so it holds the
     * context of the latest call.
     */
    private Context context;

    @Override
    public void handleJs(WebView webView, final JSONObject h5Payload) {
        try {
            context = webView.getContext();
            JSONObject data = h5Payload.optJSONObject("data");
            String url = data.optString("url");
            Log.i(TAG, "handleJs: url=" + url);

            if(TextUtils.isEmpty(url)) return;

            if (PermissionDescriptionActivity.Companion.storageIsGranted()) {
                download(url, webView, h5Payload);
            } else {
               // Only onSuccess is overridden here, so the download starts only after that
               // callback.
               PermissionDescriptionActivity.Companion.newInstance(context, 1, new OnBasicInterface() {

                    @Override
                    public void onSuccess(Object object) {
                        download(url, webView, h5Payload);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void download(String url, WebView webView, final JSONObject h5Payload) {
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, @NonNull Object model, @NonNull Target<File> target,
                                                   @NonNull DataSource dataSource, boolean isFirstResource) {
                        JSONObject result = new JSONObject();
                        // The cached file is decoded to a bitmap and re-encoded as JPEG; a null
                        // result means the save failed, and the page gets no callback.
                        File saved = ImageUtils.save2Album(ImageUtils.getBitmap(resource), Bitmap.CompressFormat.JPEG);
                        if (saved == null) return false;
                        try {
                            result.put("result", "ok");
                            // The reported url is the Glide cache file's path, not the album copy
                            // held in saved.
                            result.put("url", resource.getAbsolutePath());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        WebViewInjector.invokeCallback(webView, h5Payload, result);
                        return false;
                    }

                })
                .preload();
    }

    @Override
    public String action() {
        return "nativeDownload";
    }
}
