package com.zenrilix.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat to open, as other modules hand it to the chat page through the router ("chat" extra):
 * the conversation's type and id, its title, and optionally a message to prefill with the scene
 * it comes from.
 */
public class ChatInfo implements Parcelable {

    /** The IM conversation type (1 single chat, 2 group). */
    private int type;
    private String id;
    private String chatName;
    /** Where the chat was opened from; 0 when not set. */
    private int scene;
    /** Text to prefill in the input; null when none. */
    private String textMsg;

    public ChatInfo() {
    }

    protected ChatInfo(Parcel in) {
        type = in.readInt();
        id = in.readString();
        chatName = in.readString();
        scene = in.readInt();
        textMsg = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(chatName);
        dest.writeInt(scene);
        dest.writeString(textMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel in) {
            return new ChatInfo(in);
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };
}
