// Stand-in for the clinic's backend servers: the doctor's patient list (whole, paged / incremental) and the
// new-patient flag.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.backend.BackendServer.Style.LEGACY;

final class PatientArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // PatientService.getPatientList / BackendTask.getPatientList -> [{letter, patients:[...]}]
        server.route("POST", "api/applet/doctor/my-patients", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            return Reply.ok(groups(sorted(s.patientsOf(d.id(), false))));
        });

        // PatientListSyncHelper / PatientListFragment {firstVisitApp, queryAll, keyword, pageIndex, pageSize}
        // -> {records:[{letter, patients}], currentPage, pageSize, totalCount, totalPages}.
        // queryAll: every bound patient (keyword matches name or mobile); otherwise only what changed since
        // the doctor's last pull, removed patients included with removedFlag.
        server.route("POST", "api/applet/doctor/page/my-patients", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            boolean all = c.bool("queryAll", true);
            String keyword = c.str("keyword").trim();
            List<Store.Patient> list = new ArrayList<>();
            for (Store.Patient p : s.patientsOf(d.id(), !all)) {
                if (!all && p.version <= d.pulledVersion) continue;
                if (!keyword.isEmpty() && !p.info.get("patientName").getAsString().contains(keyword)
                        && !p.info.get("patientMobile").getAsString().contains(keyword)) continue;
                list.add(p);
            }
            list = sorted(list);
            int total = list.size();
            int size = (int) c.num("pageSize", 0);
            int page = Math.max(1, (int) c.num("pageIndex", 1));
            if (size <= 0) size = Math.max(1, total);
            int pages = (total + size - 1) / size;
            int from = Math.min(total, (page - 1) * size);
            int to = Math.min(total, from + size);
            d.pulledVersion = s.currentVersion();
            JsonObject data = new JsonObject();
            data.add("records", groups(list.subList(from, to)));
            data.addProperty("currentPage", page);
            data.addProperty("pageSize", size);
            data.addProperty("totalCount", total);
            data.addProperty("totalPages", pages);
            return Reply.ok(data);
        });

        // URLConfig.getDoctorNewPatientList -> Boolean: patients bound since the doctor last opened the
        // new-patient list
        server.route("GET", "api/applet/doctor/get/new_patient/unread", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            boolean any = false;
            for (Store.Patient p : s.patientsOf(d.id(), false)) any |= p.newUnread;
            return Reply.ok(any);
        });
    }

    /** A-Z by letter ("#" last), then by binding time. */
    static List<Store.Patient> sorted(List<Store.Patient> in) {
        List<Store.Patient> out = new ArrayList<>(in);
        out.sort(Comparator.comparing((Store.Patient p) -> letter(p).equals("#") ? "~" : letter(p))
                .thenComparingLong(p -> p.boundAt));
        return out;
    }

    private static String letter(Store.Patient p) {
        String l = p.letter == null ? "" : p.letter.trim().toUpperCase();
        return l.length() == 1 && l.charAt(0) >= 'A' && l.charAt(0) <= 'Z' ? l : "#";
    }

    static JsonArray groups(List<Store.Patient> sorted) {
        JsonArray out = new JsonArray();
        JsonObject group = null;
        for (Store.Patient p : sorted) {
            String l = letter(p);
            if (group == null || !group.get("letter").getAsString().equals(l)) {
                group = new JsonObject();
                group.addProperty("letter", l);
                group.add("patients", new JsonArray());
                out.add(group);
            }
            JsonObject item = p.info.deepCopy();
            item.addProperty("removedFlag", p.removed);
            group.getAsJsonArray("patients").add(item);
        }
        return out;
    }
}
