/*
 * The two public methods pass the image and a WeChat scene (a chat or Moments) to share. share
 * needs the shared Config.iwxapi to be set and WeChat to be installed. It decodes the file into a
 * bitmap and sends it with a 150-by-150 thumbnail. A failed check or an unreadable image shows a
 * toast and sends nothing.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.zenrilix.doctorapp.common.base.Global;
import com.zenrilix.doctorapp.config.Config;

import java.io.File;

/**
 * Shares an image file to WeChat (a chat or Moments) through the registered WeChat API.
 */
public class ShareSDKUtils {
    private static final int THUMB_SIZE = 150;

    public static void shareWechatFriend(Context context, String title, File image) {
        share(title, image, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWechatMoment(Context context, String title, File image) {
        share(title, image, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(String title, File image, int scene) {
        // A null API is treated the same as WeChat not being installed.
        if (Config.iwxapi == null || !Config.iwxapi.isWXAppInstalled()) {
            Global.showToast("请先安装微信");
            return;
        }
        Bitmap bitmap = image == null ? null : BitmapFactory.decodeFile(image.getAbsolutePath());
        if (bitmap == null) {
            Global.showToast("分享失败，图片不存在");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        // The thumbnail is scaled to exactly 150 by 150, whatever the image's proportions.
        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "img" followed by the current milliseconds, which labels this
        // request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        Config.iwxapi.sendReq(req);
    }
}
