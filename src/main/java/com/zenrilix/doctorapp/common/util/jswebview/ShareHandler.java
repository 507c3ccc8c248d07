/*
 * Lets the page share an image to WeChat. The message carries a Base64 image, which is decoded,
 * saved as a JPEG file and then offered through an action sheet with friend and moments choices.
 * All of the work runs in a runnable posted to the web view. Any exception along the way, from a
 * missing field to a failed write, is printed and dropped.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.guoqi.actionsheet.ActionSheet;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.widget.UpdateActionSheet;
import com.zenrilix.doctorapp.constant.WechatShareManager;
import com.zenrilix.doctorapp.util.ShareSDKUtils;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

import org.json.JSONObject;

/**
 * H5 调用分享事件
 */
public final class ShareHandler implements JsHandler {

    /**
     * Reassigned from the web view's context on every share; the sharing itself goes through
     * ShareSDKUtils.
     */
    private WechatShareManager mShareManager;

    @Override
    public void handleJs(WebView webView, final JSONObject object) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mShareManager = WechatShareManager.getInstance(webView.getContext());
                    // getJSONObject and getString throw when data or imagedata is missing, which
                    // ends the share in the catch below.
                    String dataBase64 = object.getJSONObject("data").getString("imagedata");
                    Bitmap bitmap = LoginUtils.stringToBitmap(dataBase64);
                    String path;
                    // From Android 10 (Q) the app-specific pictures directory is used; older
                    // versions write under the root of shared external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = webView.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                    } else {
                        path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    }
                    // Each file goes in a photos subfolder, named by the current time in
                    // milliseconds, e.g. .../photos/<millis>.jpg, so every share writes its own
                    // file.
                    final String compressPath = path + File.separator + "photos" + File.separator + System.currentTimeMillis() + ".jpg";
                    // The sheet appears only when the bitmap was saved; a failed save shows
                    // nothing.
                    if (LoginUtils.saveBitmapToFile(bitmap, compressPath)) {
                        UpdateActionSheet.showSheet(webView.getContext(),
                                new ActionSheet.OnActionSheetSelected() {
                                    @Override
                                    public void onClick(int whichButton) {
                                        // Codes 100 and 200 map to WeChat friend and WeChat
                                        // moments, both sharing the same saved file; any other
                                        // code does nothing.
                                        switch (whichButton) {
                                            case 100: // 微信好友
                                                ShareSDKUtils.shareWechatFriend(webView.getContext(), "分享", new File(compressPath));
                                                break;
                                            case 200: // 微信朋友圈
                                                ShareSDKUtils.shareWechatMoment(webView.getContext(), "分享", new File(compressPath));
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                },
                                new DialogInterface.OnCancelListener() {
                                    // Cancelling the sheet does nothing, and the saved file stays
                                    // on disk.
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public String action() {
        return "shareQRCode";
    }
}
