// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.zenrilix.common.utils.SelfMessageFilter;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Builds {@link MessageInfo}s to send, and wraps IM messages for the list. */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return wrap(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A group text message that mentions (@) the given users. */
    public static MessageInfo buildTextAtMessage(String text, List<String> atUserList) {
        return wrap(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList));
    }

    /**
     * An image message of the picture at path; its size is read from the file. appPhoto: the file
     * already belongs to the app (it is sent as is either way).
     */
    public static MessageInfo buildImageMessage(String path, boolean appPhoto) {
        MessageInfo info = wrap(V2TIMManager.getMessageManager().createImageMessage(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.setImgWidth(Math.max(options.outWidth, 0));
        info.setImgHeight(Math.max(options.outHeight, 0));
        return info;
    }

    /** A voice message of the recording at recordPath, duration milliseconds long (sent in whole seconds, at least 1). */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        return wrap(V2TIMManager.getMessageManager().createSoundMessage(recordPath, Math.max(1, duration / 1000)));
    }

    /**
     * A video message of the file at videoPath (its format from the file name), duration milliseconds long,
     * with the snapshot picture at imgPath (width × height).
     */
    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        int dot = videoPath == null ? -1 : videoPath.lastIndexOf('.');
        String type = dot < 0 ? "mp4" : videoPath.substring(dot + 1);
        MessageInfo info = wrap(V2TIMManager.getMessageManager().createVideoMessage(videoPath, type,
                (int) (duration / 1000), imgPath));
        info.setImgWidth(width);
        info.setImgHeight(height);
        return info;
    }

    /** A custom message carrying data (the app's JSON) as UTF-8 bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        String json = data == null ? "" : data;
        return wrap(V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Whether a custom message's JSON says it is not for the logged-in doctor (see
     * {@link SelfMessageFilter}); other messages are never hidden.
     */
    public static boolean shouldHideForCurrentDoctor(V2TIMMessage message) {
        if (message == null || message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                || message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return false;
        }
        return SelfMessageFilter.shouldHideForCurrentDoctor(
                new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
    }

    /** Wraps a sent, received or stored IM message for the list. */
    public static MessageInfo convertTIMMessage(V2TIMMessage message) {
        return message == null ? null : wrap(message);
    }

    private static MessageInfo wrap(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        String me = V2TIMManager.getInstance().getLoginUser();
        boolean self = message.getSender() == null || message.isSelf() || TextUtils.equals(me, message.getSender());
        info.setSelf(self);
        info.setFromUser(self ? me : message.getSender());
        String groupId = message.getGroupID();
        info.setGroup(!TextUtils.isEmpty(groupId));
        info.setCollaborationGroupMessage(!TextUtils.isEmpty(groupId) && groupId.startsWith("GROUP") && groupId.contains("@"));
        info.setMsgTime(message.getTimestamp());
        info.setAvatarUrl(message.getFaceUrl());
        info.setGroupNameCard(!TextUtils.isEmpty(message.getNameCard()) ? message.getNameCard() : message.getNickName());
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem() == null ? "" : message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                info.setDataPath(message.getImageElem() == null ? null : message.getImageElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                info.setDataPath(message.getSoundElem() == null ? null : message.getSoundElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setExtra("[视频]");
                info.setDataPath(message.getVideoElem() == null ? null : message.getVideoElem().getSnapshotPath());
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                V2TIMCustomElem elem = message.getCustomElem();
                String json = elem == null || elem.getData() == null ? "" : new String(elem.getData(), StandardCharsets.UTF_8);
                info.setExtra(json);
                info.setFromRole(customString(json, "role"));
                info.setFromTag(customString(json, "fromTag"));
                info.setMessageBackgroundColor(customString(json, "backgroundColor"));
                break;
        }
        return info;
    }

    /** key at the top of the JSON object, else in its "data" object; null when absent or not JSON. */
    static String customString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            String value = asString(object.get(key));
            if (value == null && object.has("data") && object.get("data").isJsonObject()) {
                value = asString(object.getAsJsonObject("data").get(key));
            }
            return value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String asString(JsonElement element) {
        if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
            return null;
        }
        return element.getAsString();
    }
}
