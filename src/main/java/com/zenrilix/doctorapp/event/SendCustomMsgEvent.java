/*
 * Wraps a custom-message JSON as an event, and separately keeps a process-wide FIFO of pending
 * custom messages for each conversation id. enqueuePending adds a copy to that conversation's
 * queue. pollPending takes the oldest entry and drops the queue once it is empty.
 */
package com.zenrilix.doctorapp.event;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class SendCustomMsgEvent {//自定义消息
    // 按会话ID缓存的待发送自定义消息
    private static final ConcurrentHashMap<String, ConcurrentLinkedQueue<JSONObject>> PENDING_MESSAGES = new ConcurrentHashMap<>();

    /**
     * The constructor does not set these two fields, so they start false and null until a sender
     * or handler assigns them.
     */
    public boolean consumed;
    public String targetConversationId;

    // 建议在各个独立页面自行发送，带特定功能的自定义消息，通过objInfo传入的，实现新消息类型不断开发，主页不用添加CustomMessage解析逻辑
    public SendCustomMsgEvent(JSONObject objInfo) {// 发送自定义消息【objInfo：封装的json tips：非必传】
        this.info = objInfo;
    }

    public JSONObject info;

    public static void enqueuePending(String conversationId, JSONObject objInfo) {
        if (conversationId == null || conversationId.isEmpty() || objInfo == null) {
            return;
        }
        try {
            // 存入副本，避免调用方后续修改
            objInfo = new JSONObject(objInfo.toString());
        } catch (Exception e) {
            // 复制失败时沿用原对象
        }
        // This lock pairs with the one in pollPending. Without it, a poll could remove this queue
        // between the get and the offer, and the message would land in a queue that is no longer
        // in the map.
        synchronized (PENDING_MESSAGES) {
        ConcurrentLinkedQueue<JSONObject> queue = PENDING_MESSAGES.get(conversationId);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            ConcurrentLinkedQueue<JSONObject> existing = PENDING_MESSAGES.putIfAbsent(conversationId, queue);
            if (existing != null) {
                queue = existing;
            }
        }
        queue.offer(objInfo);
        }
    }

    public static JSONObject pollPending(String conversationId) {
        if (conversationId == null || conversationId.isEmpty()) {
            return null;
        }
        ConcurrentLinkedQueue<JSONObject> queue = PENDING_MESSAGES.get(conversationId);
        if (queue == null) {
            return null;
        }
        JSONObject objInfo = queue.poll();
        // The remove runs only if the map still holds this same queue instance, so a newer queue
        // for the id is never dropped. An empty poll returns null.
        synchronized (PENDING_MESSAGES) {
            if (queue.isEmpty()) {
                PENDING_MESSAGES.remove(conversationId, queue);
            }
        }
        return objInfo;
    }
}
