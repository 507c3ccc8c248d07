// Stand-in for the clinic's backend servers: the doctor's onboarding — the reference lists the basic-info
// page picks from (departments, professional titles, regions, hospitals) and saving the doctor's basic info.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;

final class DoctorArea implements BackendServer.Area {

    /** What the server configures for onboarding; filled in Seed. */
    static final class Catalogue {
        /** KSInfo {id, name} */
        final JsonArray offices = new JsonArray();
        /** ZCInfo {id, name} */
        final JsonArray titles = new JsonArray();
        /** CityBean tree {id, code, level, name, children} */
        final JsonArray zones = new JsonArray();
        /** HospitalInfo {id, name, provinceName, cityName, region} */
        final JsonArray hospitals = new JsonArray();
    }

    private static final Map<Store, Catalogue> ALL = new WeakHashMap<>();

    static Catalogue catalogue(Store s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, k -> new Catalogue());
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Catalogue cat = catalogue(s);

        // DoctorService.getKSList -> [KSInfo]
        server.route("POST", "api/hospital/office/all", API, c -> Reply.ok(cat.offices));

        // DoctorService.getZCList -> [ZCInfo]
        server.route("POST", "api/hospital/department/all", API, c -> Reply.ok(cat.titles));

        // DoctorService.getZoneList -> [CityBean] provinces with their cities
        server.route("POST", "api/zone/zone-list", API, c -> Reply.ok(cat.zones));

        // DoctorService.getHospitalList {name} -> [HospitalInfo] whose name contains the keyword
        server.route("POST", "api/hospital/hospital-list/all", API, c -> {
            String keyword = c.str("name").trim();
            JsonArray out = new JsonArray();
            for (int i = 0; i < cat.hospitals.size(); i++) {
                JsonObject h = cat.hospitals.get(i).getAsJsonObject();
                if (h.get("name").getAsString().contains(keyword)) out.add(h);
            }
            return Reply.ok(out);
        });

        // DoctorService.updateDoctor UpdateDoctorInfo {name, licensedHospital, licenseHospitalId, hospitalZoneCode,
        // adminOffice, adminOfficeId, professionalTitle, jobTitleId} -> Boolean: the doctor's basic info, read
        // back by api/applet/doctor/detail; a new doctor (CERT_INIT = 4) now waits for papers (CERT_WAIT = 0)
        server.route("POST", "api/applet/doctor/update-me", API, c -> {
            Store.Doctor d = c.doctor();
            String name = c.str("name").trim();
            if (name.isEmpty()) throw SessionArea.refused("姓名不能为空");
            if (c.str("licensedHospital").trim().isEmpty()) throw SessionArea.refused("医院不能为空");
            if (c.str("adminOffice").trim().isEmpty()) throw SessionArea.refused("科室不能为空");
            if (c.str("professionalTitle").trim().isEmpty()) throw SessionArea.refused("职称不能为空");
            d.info.addProperty("realName", name);
            d.info.addProperty("licensedHospital", c.str("licensedHospital"));
            d.info.addProperty("licensedHospitalId", c.num("licenseHospitalId", 0));
            d.info.addProperty("hospitalZoneCode", c.num("hospitalZoneCode", 0));
            d.info.addProperty("adminOffice", c.str("adminOffice"));
            d.info.addProperty("adminOfficeId", c.num("adminOfficeId", 0));
            d.info.addProperty("professionalTitle", c.str("professionalTitle"));
            d.info.addProperty("jobTitleId", c.num("jobTitleId", 0));
            if (d.info.get("certificateState").getAsInt() == 4) d.info.addProperty("certificateState", 0);
            return Reply.ok(true);
        });
    }
}
