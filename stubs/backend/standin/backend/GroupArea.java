// Stand-in for the clinic's backend servers: the doctor's patient groups (list with the ungrouped patients
// last, create / rename / add and remove patients, delete, the patients of one group).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class GroupArea implements BackendServer.Area {
    /** The host of the legacy clients (URLConfig); the Retrofit services name the same paths on theirs. */
    static final String LEGACY_HOST = "app.test.example";
    /** Id of the built-in "ungrouped" entry (the app parses group ids as numbers). */
    static final String UNGROUPED = "0";

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // URLConfig.patientGroupList / groupList -> [PatientGroupListBean {id, name, total, enableEdit}], the
        // ungrouped patients last and not editable; DoctorService.getPatientGroup reads the same list.
        BackendServer.Handler list = c -> {
            Store.Doctor d = c.doctor();
            JsonArray out = new JsonArray();
            synchronized (s) {
                for (JsonObject g : l.book(d.id()).groups) {
                    out.add(entry(g.get("id").getAsString(), g.get("name").getAsString(), members(s, d, g).size(), true));
                }
                out.add(entry(UNGROUPED, "未分组", ungrouped(s, l, d).size(), false));
            }
            return Reply.ok(out);
        };
        server.route(LEGACY_HOST, "POST", "api/applet/doctor/group/list", LEGACY, list);
        server.route("POST", "api/applet/doctor/group/list", API, list);

        // URLConfig.patientListForGroup {groupId} / DoctorService.getPatientListForGroup ->
        // [{patientId, patientName, patientNote, patientMobile, headPortrait}]
        BackendServer.Handler patients = c -> {
            Store.Doctor d = c.doctor();
            JsonArray out = new JsonArray();
            synchronized (s) {
                String id = c.str("groupId");
                List<Store.Patient> in = id.equals(UNGROUPED) ? ungrouped(s, l, d) : members(s, d, group(l, d, id));
                for (Store.Patient p : PatientArea.sorted(in)) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"patientId", "patientName", "patientNote", "patientMobile", "headPortrait"}) {
                        o.add(k, p.info.get(k));
                    }
                    out.add(o);
                }
            }
            return Reply.ok(out);
        };
        server.route(LEGACY_HOST, "POST", "api/applet/doctor/group/my-patients", LEGACY, patients);
        server.route("POST", "api/applet/doctor/group/my-patients", API, patients);

        // URLConfig.updateGroupList {groupId?, groupName, addPatientIds, deletedPatientIds}: without a
        // groupId a new group; else the group renamed and its members changed
        server.route("POST", "api/applet/doctor/update/group/info", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String name = c.str("groupName").trim();
            if (name.isEmpty()) throw SessionArea.refused("分组名称为空");
            synchronized (s) {
                JsonObject g;
                if (c.str("groupId").isEmpty()) {
                    g = new JsonObject();
                    g.addProperty("id", l.nextId());
                    g.add("patientIds", new JsonArray());
                    l.book(d.id()).groups.add(g);
                } else {
                    g = group(l, d, c.str("groupId"));
                }
                g.addProperty("name", name);
                JsonArray ids = g.getAsJsonArray("patientIds");
                if (c.body.has("deletedPatientIds")) {
                    for (JsonElement id : c.body.getAsJsonArray("deletedPatientIds")) ids.remove(id);
                }
                if (c.body.has("addPatientIds")) {
                    for (JsonElement id : c.body.getAsJsonArray("addPatientIds")) {
                        Store.Patient p = s.patient(id.getAsLong());
                        if (p == null || !p.doctorId.equals(d.id())) throw SessionArea.refused("患者不存在");
                        if (!ids.contains(id)) ids.add(id.getAsLong());
                    }
                }
            }
            return Reply.ok(null);
        });

        // URLConfig.deletePatientGroup {groupId}: the group goes, its patients become ungrouped
        server.route("POST", "api/applet/doctor/move-patient/and/delete-group", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            synchronized (s) {
                l.book(d.id()).groups.remove(group(l, d, c.str("groupId")));
            }
            return Reply.ok(null);
        });
    }

    private static JsonObject entry(String id, String name, int total, boolean editable) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("total", total);
        o.addProperty("enableEdit", editable);
        return o;
    }

    static JsonObject group(Ledger l, Store.Doctor d, String id) {
        for (JsonObject g : l.book(d.id()).groups) {
            if (g.get("id").getAsString().equals(id)) return g;
        }
        throw SessionArea.refused("分组不存在");
    }

    static List<Store.Patient> members(Store s, Store.Doctor d, JsonObject group) {
        List<Store.Patient> out = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("patientIds")) {
            Store.Patient p = s.patient(id.getAsLong());
            if (p != null && !p.removed && p.doctorId.equals(d.id())) out.add(p);
        }
        return out;
    }

    static List<Store.Patient> ungrouped(Store s, Ledger l, Store.Doctor d) {
        List<Store.Patient> out = new ArrayList<>();
        for (Store.Patient p : s.patientsOf(d.id(), false)) {
            boolean grouped = false;
            for (JsonObject g : l.book(d.id()).groups) grouped |= members(s, d, g).contains(p);
            if (!grouped) out.add(p);
        }
        return out;
    }
}
