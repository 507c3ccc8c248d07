/*
 * Registers the native side of a Flutter method channel on the cached engine from MyFlutterEngine,
 * so Dart code can ask Android to check storage permission or to share an image file.
 * methodCallHandler must run after MyFlutterEngine.initFlutterEngine has put an engine in the
 * cache, because it reads the engine without a null check. Each incoming call is matched by method
 * name. Known names answer through result with a fixed status string, and any other name gets
 * notImplemented so the Dart side fails instead of waiting.
 */
package com.zenrilix.doctorapp.flutter;

import android.content.Context;

import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.api.OnCloseInterface;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.doctorapp.util.ShareSDKUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;

public class FlutterToNative {

    private static final String TAG = "FlutterToNative";

    /**
     * The handler keeps this context and uses it later for the permission screen and the share
     * calls, so it must stay valid for as long as the channel can receive calls.
     */
    public static void methodCallHandler(Context context){
        // 指定自定义 channel 名称
        // 使用内部单例管理的常规引擎
        FlutterEngine flutterEngine = MyFlutterEngine.getInstance().getFlutterEngine();

        // Dart must open a channel with this exact name on the same engine. Creating another
        // MethodChannel with this name on the same messenger replaces the handler set here.
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.example.myChannel");
        // 接收 Flutter 发送的信息
        channel.setMethodCallHandler(((call, result) -> {
            LogCUtils.d(TAG, "initView: call.method = "+call.method+", call.arguments = "+ call.arguments);
            switch (call.method) {
                case "SaveImage":
                    // When storage is already granted, Flutter gets "200" at once; otherwise the
                    // reply waits until the permission screen reports success or refusal.
                    if(PermissionDescriptionActivity.Companion.storageIsGranted()){
                        result.success("200");
                    } else {
                        PermissionDescriptionActivity.Companion.newInstance(context, 1, new OnCloseInterface() {
                            @Override
                            public void onSuccess(Object data) {
                                result.success("200");
                            }

                            @Override
                            public void onClose(Object data) {
                                result.error("PERMISSION_DENIED", "storage permission refused", null);
                            }
                        });
                    }
                    break;
                // The path argument is read as a String. The share call runs before the reply, and
                // Flutter gets "100" whatever the share outcome, because nothing returned by the
                // share call is checked.
                case "ShareMoments":
                    String path = call.argument("path");
                    LogCUtils.d("path", "原生: path = "+path);
                    File file = new File(path);
                    ShareSDKUtils.shareWechatMoment(context, "分享", file);
                    result.success("100");
                    break;
                // This follows the same flow as ShareMoments but uses the friend share call, and
                // it answers "300" so Dart can tell the two replies apart.
                case "ShareWithFriends":
                    String pathFriend = call.argument("path");
                    LogCUtils.d("path", "原生: path = "+pathFriend);
                    File fileFriend = new File(pathFriend);
                    ShareSDKUtils.shareWechatFriend(context, "分享", fileFriend);

                    result.success("300");
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        }));
    }
}
