// Stand-in for the clinic's backend servers: medication suggestions. A specialist's suggestion is a Western
// prescription kept with the issued ones (isMedicationSuggestion, doctorId the specialist) that names the platform
// doctor of the collaboration group who is to open it (openRxDrId, openRxAuditStatus). That doctor adopts it (the
// prescription is opened, the patient can order) or refuses it with a reason; while it waits, the group chat's
// banner points that doctor at its card (the IM message the after-send callback reported, see HistoryArea).
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static standin.backend.BackendServer.Style.API;

final class MedicationSuggestionArea implements BackendServer.Area {

    /** openRxAuditStatus: waiting, adopted (prescription opened), refused, refused until a medical record comes. */
    static final int PENDING = 0, OPENED = 1, REFUSED = 2, REFUSED_SUPPLEMENT = 21;

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);

        // DoctorService.auditMedicationSuggestion ?openRxDrId {auditDesc, openRxAuditStatus (1 adopt, 2 refuse,
        // 21 refuse until a medical record is supplied), prescriptionNo} -> Boolean
        server.route("POST", "api/medSurvey/dr/medicationSuggestion/audit", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject p = toOpen(rx, d, c.str("prescriptionNo"));
            if (p == null || !d.id().equals(c.str("openRxDrId"))) throw SessionArea.refused("用药建议不存在");
            if (p.get("openRxAuditStatus").getAsInt() == OPENED) throw SessionArea.refused("已开具处方");
            long status = c.num("openRxAuditStatus", -1);
            if (status != OPENED && status != REFUSED && status != REFUSED_SUPPLEMENT) {
                throw SessionArea.refused("审核结果有误");
            }
            if (status != OPENED && c.str("auditDesc").trim().isEmpty()) throw SessionArea.refused("请填写拒绝开方原因");
            p.addProperty("openRxAuditStatus", status);
            p.addProperty("openRxAuditDesc", c.str("auditDesc"));
            return Reply.ok(true);
        });

        // DoctorService.getMedicationSuggestionInfo {doctorId (the specialist), patientId} -> {messageId, messageText}:
        // the card in their group of the specialist's suggestion for the patient that waits for the calling doctor;
        // {} when none waits
        server.route("POST", "api/message/listMedicationSuggestionInfo", API, c -> {
            Store.Doctor d = c.doctor();
            String group = "GROUP" + c.str("patientId") + "@" + c.str("doctorId");
            JsonObject data = new JsonObject();
            for (JsonObject p : rx.issued.values()) {
                if (!d.id().equals(ChatArea.str(p, "openRxDrId")) || p.get("openRxAuditStatus").getAsInt() != PENDING
                        || !c.str("doctorId").equals(ChatArea.str(p, "doctorId"))
                        || !c.str("patientId").equals(ChatArea.str(p, "patientId"))) continue;
                String card = card(s, group, ChatArea.str(p, "orderNo"));
                if (card == null) continue;
                data.addProperty("messageId", card);
                data.addProperty("messageText", ChatArea.str(p, "doctorName") + "医生的用药建议待您开具处方");
            }
            return Reply.ok(data);
        });
    }

    /** The suggestion numbered orderNo that doctor d is to open, or null. */
    static JsonObject toOpen(PrescriptionArea.Rx rx, Store.Doctor d, String orderNo) {
        JsonObject p;
        try {
            p = rx.issued.get(Long.parseLong(orderNo.trim()));
        } catch (NumberFormatException notANumber) {
            return null;
        }
        return p != null && d.id().equals(ChatArea.str(p, "openRxDrId")) ? p : null;
    }

    /** The IM message key of the prescription card (custom message, type "4") for orderNo in group, or null. */
    private static String card(Store s, String group, String orderNo) {
        List<JsonObject> log = HistoryArea.messages(s);
        synchronized (log) {
            for (JsonObject m : log) {
                if (!group.equals(ChatArea.str(m, "GroupId"))) continue;
                for (JsonElement e : m.getAsJsonArray("MsgBody")) {
                    JsonObject elem = e.getAsJsonObject();
                    if (!"TIMCustomElem".equals(ChatArea.str(elem, "MsgType"))) continue;
                    JsonElement data = JsonParser.parseString(ChatArea.str(elem.getAsJsonObject("MsgContent"), "Data"));
                    if (!data.isJsonObject() || !"4".equals(ChatArea.str(data.getAsJsonObject(), "type"))) continue;
                    JsonObject bean = data.getAsJsonObject().getAsJsonObject("allBean");
                    if (bean != null && bean.has("prescription")
                            && orderNo.equals(ChatArea.str(bean.getAsJsonObject("prescription"), "orderNo"))) {
                        return ChatArea.str(m, "MsgKey");
                    }
                }
            }
        }
        return null;
    }
}
