// Stand-in for the clinic's backend servers: the doctor's consultation conversations (home list) and the
// count of cases waiting for the doctor.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.backend.BackendServer.Style.API;

final class ConversationArea implements BackendServer.Area {

    /** How many conversations listLastNConversation returns. */
    static final int LAST_N = 50;

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // DoctorService.getConversationList -> the newest conversations
        server.route("GET", "api/message/list/listLastNConversation", API, c -> {
            Store.Doctor d = c.doctor();
            List<Store.Conversation> list = s.conversationsOf(d.id());
            return Reply.ok(toJson(s, list.subList(0, Math.min(LAST_N, list.size()))));
        });

        // DoctorService.getConversation {currentPage, msgTime (s), pageSize, userId, isFilterGroup}
        // -> one page of conversations at or before msgTime, newest first
        server.route("POST", "api/message/list/dr/conversation", API, c -> {
            Store.Doctor d = c.doctor();
            long before = c.num("msgTime", Long.MAX_VALUE);
            boolean noGroups = c.bool("isFilterGroup", true);
            int size = (int) c.num("pageSize", 50);
            int page = (int) Math.max(0, c.num("currentPage", 0));
            List<Store.Conversation> list = new java.util.ArrayList<>();
            for (Store.Conversation conv : s.conversationsOf(d.id())) {
                if (conv.msgTime > before) continue;
                if (noGroups && "GROUP".equals(conv.type)) continue;
                list.add(conv);
            }
            if (size <= 0) size = Math.max(1, list.size());
            int from = Math.min(list.size(), page * size);
            return Reply.ok(toJson(s, list.subList(from, Math.min(list.size(), from + size))));
        });

        // PatientService.getPatientInquiryStatus {patientIds, drPtList} -> {doctorId, patientInquiryStatusList}:
        // the newest consultation of each of the doctor's patients asked for (status 0, type 0 when none)
        server.route("POST", "api/applet/prescription/getPatientInquiryStatus", API, c -> {
            Store.Doctor d = c.doctor();
            Ledger l = Ledger.of(s);
            JsonArray list = new JsonArray();
            for (String id : ChatArea.ids(c, "patientIds")) {
                Store.Patient p;
                try {
                    p = ChatArea.ownPatient(s, d, id);
                } catch (BackendServer.Refusal notMine) {
                    continue;
                }
                Ledger.Enquiry e = l.latestEnquiry(d.id(), p.id());
                JsonObject o = new JsonObject();
                o.addProperty("patientId", p.id());
                o.addProperty("doctorId", Long.parseLong(d.id()));
                o.addProperty("inquiryStatus", e == null ? 0 : e.status);
                o.addProperty("inquiryType", e == null ? 0 : e.inquiryType);
                o.addProperty("phoneSituation", e == null ? 0 : e.phoneSituation);
                o.addProperty("videoSituation", e == null ? 0 : e.videoSituation);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("doctorId", Long.parseLong(d.id()));
            data.add("patientInquiryStatusList", list);
            return Reply.ok(data);
        });

        // DoctorService.getCnt {doctorId, type} -> {cnt}: conversations with
        // messages the doctor has not read
        server.route("POST", "api/doctor/treatment/cnt", API, c -> {
            Store.Doctor d = c.doctor();
            int cnt = 0;
            for (Store.Conversation conv : s.conversationsOf(d.id())) {
                if (conv.unreadCount > 0) cnt++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("cnt", cnt);
            return Reply.ok(data);
        });
    }

    private static JsonArray toJson(Store s, List<Store.Conversation> list) {
        JsonArray out = new JsonArray();
        for (Store.Conversation conv : list) {
            Store.Patient p = s.patient(conv.patientId);
            String name = p == null ? "" : p.info.get("patientName").getAsString();
            JsonObject profile = new JsonObject();
            profile.addProperty("userID", String.valueOf(conv.patientId));
            profile.addProperty("nickName", name);
            profile.addProperty("avatar", p == null ? "" : p.info.get("headPortrait").getAsString());
            JsonObject o = new JsonObject();
            String prefix = "GROUP".equals(conv.type) ? "group_" : "c2c_";
            o.addProperty("conversationID", prefix + conv.patientId);
            o.addProperty("type", conv.type);
            o.addProperty("doctorId", Long.parseLong(conv.doctorId));
            o.addProperty("patientId", conv.patientId);
            o.add("userProfile", profile);
            o.addProperty("conversationName", name);
            o.addProperty("inquiryConversationName", "");
            o.addProperty("unreadCount", conv.unreadCount);
            o.addProperty("msgTime", conv.msgTime);
            o.addProperty("lastMessage", conv.lastText);
            out.add(o);
        }
        return out;
    }
}
