/*
 * Holds one page of chat history as plain fields. The top level carries the two message lists, the
 * paging cursor and a completion flag. Each message is a MessageListBean, and its content sits in
 * a PayloadBean. For a group message that content may sit one level lower in MessageContent, and
 * sent images list their sizes in ImageInfoArray. Nothing here checks or converts values: every
 * reference field starts null and every number or flag starts at zero or false until the object is
 * filled.
 */
package com.zenrilix.doctorapp.network.bean.resp;

import java.util.List;

/**
 * One page of a chat's message history (legacy API api/message/list/history/message): single
 * chats fill messageList, group chats groupMessageList; nextObjectId is the cursor of the next
 * page.
 */
public class HistoryMessageData {
    /**
     * Neither list has a setter or default, so each is null unless the object was filled with it;
     * check for null before iterating either one.
     */
    private List<MessageListBean> messageList;
    private List<MessageListBean> groupMessageList;
    /**
     * Null when no cursor came with the page; nothing here relates it to isCompleted.
     */
    private String nextObjectId;
    /**
     * The getter is named isIsCompleted, not isCompleted; the flag is false until set or filled.
     */
    private boolean isCompleted;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public List<MessageListBean> getGroupMessageList() {
        return groupMessageList;
    }

    public String getNextObjectId() {
        return nextObjectId;
    }

    public boolean isIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    /** One message: who sent it (flow "in"/"out"), when (epoch seconds), its IM element type and content. */
    public static class MessageListBean {
        /**
         * Identifies the message and can be written back with setId.
         */
        private String id;
        private String conversationID;
        /**
         * Kept as text, so "in" and "out" must be compared as strings; any other value matches
         * neither direction.
         */
        private String flow;
        /**
         * This field, and each field from nick through fromRole below, has a setter but no getter
         * in this class, so nothing here reads it back.
         */
        private String from;
        private String avatar;
        private String nick;
        private String nameCard;
        private String messageBackgroundColor;
        private String fromTag;
        private String tagColorNO;
        private String fromRole;
        private String type;
        /**
         * A primitive long, so a message without a time reads as 0 rather than null.
         */
        private long time;
        /**
         * status has only a setter, so this class never reads it back.
         */
        private String status;
        /**
         * readNum can only be written, while unreadNum below can be read and written; both are 0
         * until set.
         */
        private int readNum;
        private int unreadNum;
        /**
         * The list of members who read the message can only be set here, never read back.
         */
        private List<String> readReceiptMembers;
        /**
         * Both read flags have setters only and stay false until set.
         */
        private boolean isRead;
        private boolean isPeerRead;
        /**
         * Null until set or filled, so getPayload can return null for a message that has no
         * content object.
         */
        private PayloadBean payload;
        /** A date separator row rather than a message. */
        private boolean showTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getConversationID() {
            return conversationID;
        }

        public void setConversationID(String conversationID) {
            this.conversationID = conversationID;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNameCard(String nameCard) {
            this.nameCard = nameCard;
        }

        public void setMessageBackgroundColor(String messageBackgroundColor) {
            this.messageBackgroundColor = messageBackgroundColor;
        }

        public void setFromTag(String fromTag) {
            this.fromTag = fromTag;
        }

        public void setTagColorNO(String tagColorNO) {
            this.tagColorNO = tagColorNO;
        }

        public void setFromRole(String fromRole) {
            this.fromRole = fromRole;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public void setReadReceiptMembers(List<String> readReceiptMembers) {
            this.readReceiptMembers = readReceiptMembers;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public void setIsPeerRead(boolean isPeerRead) {
            this.isPeerRead = isPeerRead;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public void setPayload(PayloadBean payload) {
            this.payload = payload;
        }

        /**
         * The message content; group messages carry it nested in msgContent, which the history
         * screen copies up here.
         */
        public static class PayloadBean {
            /**
             * msgType has a getter but no setter; as a primitive int it reads 0 when absent.
             */
            private int msgType;
            private String text;
            /**
             * data, desc and ext are opaque strings here; nothing in this class parses them.
             */
            private String data;
            private String desc;
            private String ext;
            private String sound;
            private String url;
            /**
             * The duration is kept as a string, not a number, so a reader must parse it before
             * doing arithmetic.
             */
            private String second;
            private String thumbUrl;
            private String videoUrl;
            /**
             * Image sizes come as a list; it is null unless set or filled.
             */
            private List<ImageInfoArray> imageInfoArray;
            /**
             * Getter only: group content is read from here but is never written back by this
             * class.
             */
            private MessageContent msgContent;

            public int getMsgType() {
                return msgType;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getExt() {
                return ext;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public String getSound() {
                return sound;
            }

            public void setSound(String sound) {
                this.sound = sound;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSecond() {
                return second;
            }

            public void setSecond(String second) {
                this.second = second;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public void setThumbUrl(String thumbUrl) {
                this.thumbUrl = thumbUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public List<ImageInfoArray> getImageInfoArray() {
                return imageInfoArray;
            }

            public void setImageInfoArray(List<ImageInfoArray> imageInfoArray) {
                this.imageInfoArray = imageInfoArray;
            }

            public MessageContent getMsgContent() {
                return msgContent;
            }

            /** Content of a group message (same fields as the payload). */
            public static class MessageContent {
                /**
                 * Every field here has a getter and no setter, so values are only read out of this
                 * object, one field at a time.
                 */
                private String text;
                private String data;
                private String desc;
                private String ext;
                private String sound;
                private String url;
                private String second;
                private String thumbUrl;
                private String videoUrl;
                /**
                 * Null unless filled; the same null check applies as for the payload's own list.
                 */
                private List<ImageInfoArray> imageInfoArray;

                public String getText() {
                    return text;
                }

                public String getData() {
                    return data;
                }

                public String getDesc() {
                    return desc;
                }

                public String getExt() {
                    return ext;
                }

                public String getSound() {
                    return sound;
                }

                public String getUrl() {
                    return url;
                }

                public String getSecond() {
                    return second;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public List<ImageInfoArray> getImageInfoArray() {
                    return imageInfoArray;
                }

            }

            /** One size of a sent image. */
            public static class ImageInfoArray {
                /**
                 * One entry per image size: a URL and its dimensions.
                 */
                private String url;
                /**
                 * Width and height are primitive ints, so a missing size reads as 0 rather than
                 * null.
                 */
                private int width;
                private int height;

                public String getUrl() {
                    return url;
                }

                public int getWidth() {
                    return width;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
