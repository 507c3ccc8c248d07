// Stand-in for the clinic's backend servers: the chat history. The backend keeps what the IM server's
// after-send callback tells it (every message sent or delivered through the IM stand-in) and answers the
// chat-history page, a group's history a page at a time and the transferred consultation's record from it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

public final class HistoryArea implements BackendServer.Area {

    private static final Map<Store, List<JsonObject>> LOGS = new WeakHashMap<>();

    /** The after-send callback bodies the backend holds (IM server JSON), oldest first. */
    public static List<JsonObject> messages(Store store) {
        synchronized (LOGS) {
            return LOGS.computeIfAbsent(store, s -> new ArrayList<>());
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        List<JsonObject> log = messages(s);
        V2TIMManager.getInstance().serverSetAfterSendCallback(json -> {
            synchronized (log) {
                log.add(JsonParser.parseString(json).getAsJsonObject());
            }
        });

        // BackendTask.getHistoryMessage {count, fromId, msgTime?, nextObjectId?} -> HistoryMessageData
        // {messageList, nextObjectId, isCompleted}: the doctor's messages with user (or group) fromId, the
        // newest count older than the cursor (nextObjectId, else msgTime seconds), oldest first
        server.route("POST", "api/message/list/history/message", LEGACY, c -> {
            String me = c.doctor().id();
            String with = c.str("fromId");
            if (with == null || with.isEmpty()) throw SessionArea.refused("fromId 不能为空");
            int count = (int) c.num("count", 20);
            long before = c.num("msgTime", Long.MAX_VALUE);
            String cursor = c.str("nextObjectId");
            List<JsonObject> talk = new ArrayList<>();
            synchronized (log) {
                for (JsonObject m : log) {
                    if (!between(m, me, with)) continue;
                    if (cursor != null && !cursor.isEmpty()) {
                        if (str(m, "MsgKey").equals(cursor)) break;
                    } else if (m.get("MsgTime").getAsLong() >= before) {
                        continue;
                    }
                    talk.add(m);
                }
            }
            int from = Math.max(0, talk.size() - count);
            JsonArray list = new JsonArray();
            for (JsonObject m : talk.subList(from, talk.size())) list.add(item(m, me, with));
            JsonObject data = new JsonObject();
            data.add("messageList", list);
            data.addProperty("nextObjectId", list.size() == 0 ? "" : str(talk.get(from), "MsgKey"));
            data.addProperty("isCompleted", from == 0);
            return Reply.ok(data);
        });

        // DoctorService.getDoctorGroupMessagePage {groupId, pageIndex, pageSize} -> DrGroupMessagePage {records:
        // [DrGroupMessage {id, groupId, from, nickName, flow, type, msgTime, payload}], currentPage, totalPages,
        // totalCount}: the group's messages, page 1 the newest pageSize, each page oldest first
        server.route("POST", "api/message/page/dr/ptDrGroupMessage", API, c -> {
            String me = c.doctor().id();
            String group = c.str("groupId");
            if (group.isEmpty()) throw SessionArea.refused("groupId 不能为空");
            List<JsonObject> talk = new ArrayList<>();
            synchronized (log) {
                for (JsonObject m : log) if (group.equals(str(m, "GroupId"))) talk.add(m);
            }
            int size = Math.max(1, (int) c.num("pageSize", 20));
            int page = Math.max(1, (int) c.num("pageIndex", 1));
            int to = Math.max(0, talk.size() - (page - 1) * size);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray records = new JsonArray();
            for (JsonObject m : talk.subList(Math.max(0, to - size), to)) {
                JsonObject r = item(m, me, group);
                String sender = str(m, "From_Account");
                Store.Patient p = s.doctorById(sender) != null || !sender.matches("\\d+") ? null
                        : s.patient(Long.parseLong(sender));
                r.addProperty("groupId", group);
                r.addProperty("nickName", p == null ? doctorName(s, sender) : str(p.info, "patientName"));
                r.addProperty("msgTime", format.format(new Date(m.get("MsgTime").getAsLong() * 1000)));
                records.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("currentPage", page);
            data.addProperty("totalPages", (talk.size() + size - 1) / size);
            data.addProperty("totalCount", talk.size());
            return Reply.ok(data);
        });

        // DoctorService.getGeneralDrCurrentInquiryChat {param: inquiry number} -> [{content, msgTime, type
        // ("text"/"image"), avatar, userName, userId}]: the consultation patient's messages with doctors
        // since the order was placed
        server.route("POST", "api/message/getInquiryHistoryMsg", API, c -> {
            c.doctor();
            Ledger.Enquiry e = Ledger.of(s).enquiry(c.str("param"));
            if (e == null) throw SessionArea.refused("问诊单不存在");
            String patient = String.valueOf(e.patientId);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray list = new JsonArray();
            synchronized (log) {
                for (JsonObject m : log) {
                    boolean fromPatient = patient.equals(str(m, "From_Account"));
                    if (!fromPatient && !patient.equals(str(m, "To_Account"))) continue;
                    if (m.get("MsgTime").getAsLong() * 1000 < e.startAt / 1000 * 1000) continue;
                    JsonObject elem = m.getAsJsonArray("MsgBody").get(0).getAsJsonObject();
                    String type = str(elem, "MsgType");
                    JsonObject content = elem.getAsJsonObject("MsgContent");
                    JsonObject r = new JsonObject();
                    if ("TIMTextElem".equals(type)) {
                        r.addProperty("type", "text");
                        r.addProperty("content", str(content, "Text"));
                    } else if ("TIMImageElem".equals(type)) {
                        r.addProperty("type", "image");
                        r.addProperty("content", str(content.getAsJsonArray("ImageInfoArray").get(0).getAsJsonObject(), "URL"));
                    } else {
                        continue;
                    }
                    String sender = str(m, "From_Account");
                    r.addProperty("msgTime", format.format(new Date(m.get("MsgTime").getAsLong() * 1000)));
                    r.addProperty("userId", sender);
                    r.addProperty("userName", fromPatient ? s.patient(e.patientId).info.get("patientName").getAsString()
                            : doctorName(s, sender));
                    r.addProperty("avatar", "");
                    list.add(r);
                }
            }
            return Reply.ok(list);
        });
    }

    private static String doctorName(Store s, String id) {
        Store.Doctor d = s.doctorById(id);
        return d == null || !d.info.has("realName") ? id : d.info.get("realName").getAsString();
    }

    /** Whether m is between me and user (or in group) with. */
    private static boolean between(JsonObject m, String me, String with) {
        if (m.has("GroupId")) return with.equals(str(m, "GroupId"));
        String from = str(m, "From_Account");
        String to = str(m, "To_Account");
        return (me.equals(from) && with.equals(to)) || (with.equals(from) && me.equals(to));
    }

    /** The callback body as a history item (MessageListBean names), the payload in the app's field names. */
    private static JsonObject item(JsonObject m, String me, String with) {
        JsonObject elem = m.getAsJsonArray("MsgBody").get(0).getAsJsonObject();
        String type = str(elem, "MsgType");
        JsonObject content = elem.getAsJsonObject("MsgContent");
        JsonObject payload = new JsonObject();
        payload.addProperty("msgType", code(type));
        for (Map.Entry<String, JsonElement> field : content.entrySet()) {
            String key = field.getKey();
            payload.add(Character.toLowerCase(key.charAt(0)) + key.substring(1), field.getValue());
        }
        if (content.has("ImageInfoArray")) {
            JsonArray images = new JsonArray();
            for (JsonElement i : content.getAsJsonArray("ImageInfoArray")) {
                JsonObject image = new JsonObject();
                image.addProperty("url", str(i.getAsJsonObject(), "URL"));
                images.add(image);
            }
            payload.add("imageInfoArray", images);
        }
        if (content.has("Url")) payload.addProperty("sound", str(content, "Url"));
        if (content.has("VideoSecond")) payload.addProperty("second", content.get("VideoSecond").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("id", str(m, "MsgKey"));
        item.addProperty("conversationID", with);
        item.addProperty("flow", me.equals(str(m, "From_Account")) ? "out" : "in");
        item.addProperty("from", str(m, "From_Account"));
        item.addProperty("type", type);
        item.addProperty("time", m.get("MsgTime").getAsLong());
        item.addProperty("status", "success");
        item.addProperty("isRead", true);
        item.addProperty("isPeerRead", true);
        item.add("payload", payload);
        return item;
    }

    /** The app's numeric code of an IM element type (MsgTypeEnum). */
    private static int code(String type) {
        switch (type) {
            case "TIMTextElem": return 0;
            case "TIMSoundElem": return 4;
            case "TIMImageElem": return 5;
            case "TIMVideoFileElem": return 7;
            default: return 3;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
