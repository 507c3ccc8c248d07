// Stand-in for the clinic's backend servers: the doctor's mass messages (send to all patients, to groups or to
// chosen patients; the history, newest first).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.LEGACY;

public final class MassArea implements BackendServer.Area {
    /** Scopes as the app sends them: every patient, patient groups, chosen patients. */
    public static final int ALL = 1, GROUPS = 2, PATIENTS = 3;

    private static final Map<Store, Map<String, List<JsonObject>>> ALL_SENT = new WeakHashMap<>();

    /** The doctor's mass messages (HistoryMassMessageBean names), oldest first. */
    public static List<JsonObject> sent(Store store, String doctorId) {
        synchronized (ALL_SENT) {
            return ALL_SENT.computeIfAbsent(store, k -> new HashMap<>()).computeIfAbsent(doctorId, k -> new ArrayList<>());
        }
    }

    /** The doctor sends [content] to [ids] (group or patient ids; ignored for ALL): recorded in the history. */
    public static JsonObject send(Store s, String doctorId, String content, int scope, List<String> ids) {
        Ledger l = Ledger.of(s);
        JsonArray objects = new JsonArray();
        int count = 0;
        synchronized (s) {
            Store.Doctor d = s.doctorById(doctorId);
            if (scope == ALL) {
                count = s.patientsOf(doctorId, false).size();
            } else {
                for (String id : ids) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bulkObjectId", id);
                    if (scope == GROUPS) {
                        JsonObject g = GroupArea.group(l, d, id);
                        o.addProperty("bulkObjectName", g.get("name").getAsString());
                        count += GroupArea.members(s, d, g).size();
                    } else {
                        Store.Patient p = s.patient(Long.parseLong(id));
                        if (p == null || !p.doctorId.equals(doctorId)) throw SessionArea.refused("患者不存在");
                        o.addProperty("bulkObjectName", p.info.get("patientName").getAsString());
                        count++;
                    }
                    objects.add(o);
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("type", 1);
            m.addProperty("content", content);
            m.addProperty("bulkTime", s.format(s.now()));
            m.addProperty("bulkCount", count);
            m.addProperty("scope", scope);
            m.add("bulkObjects", objects);
            sent(s, doctorId).add(m);
            return m;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // URLConfig.getHistoryMassMessage {pageIndex, pageSize} -> {totalPages, records}, newest first
        server.route("POST", "api/doctor-bulk/history/page", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            List<JsonObject> all = new ArrayList<>(sent(s, d.id()));
            java.util.Collections.reverse(all);
            int size = (int) Math.max(1, c.num("pageSize", 10));
            int page = (int) Math.max(1, c.num("pageIndex", 1));
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(all.get(i));
            JsonObject out = new JsonObject();
            out.add("records", records);
            out.addProperty("totalPages", (all.size() + size - 1) / size);
            return Reply.ok(out);
        });

        // URLConfig.sendMassMessage {content, doctorId, scope, ids}
        server.route("POST", "api/doctor-bulk/send", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String content = c.str("content").trim();
            if (content.isEmpty()) throw SessionArea.refused("请输入内容");
            int scope = (int) c.num("scope", 0);
            List<String> ids = new ArrayList<>();
            if (c.body.has("ids") && c.body.get("ids").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("ids")) ids.add(e.getAsString());
            }
            if (scope != ALL && scope != GROUPS && scope != PATIENTS || scope != ALL && ids.isEmpty()) {
                throw SessionArea.refused("请选择患者");
            }
            return Reply.ok(send(s, d.id(), content, scope, ids));
        });
    }
}
