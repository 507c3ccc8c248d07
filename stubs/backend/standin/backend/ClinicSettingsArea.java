// Stand-in for the clinic's backend servers: the cloud-clinic tab (app grid, banners and notices) and the
// doctor's service settings — default prescription type, default inquiry fee and its range, fee rules, phone
// and video consultation, weekly service time, the welcome message for new patients, the patient groups and
// patients a special fee is set for (ChatArea stores the special fee). The settings are kept on the clinic page
// (ClinicDetail field names), which api/applet/doctor/clinic/detail returns.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class ClinicSettingsArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // ---- cloud-clinic tab ----

        // URLConfig.application (SlFragment grid) -> [ApplicationData {id, name, icon, location (1 top,
        // 2 bottom), url, needNavigation, sort}] in sort order
        server.route("POST", "api/applet/doctor/application", LEGACY, c -> {
            c.doctor();
            l.apps.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject a : l.apps) out.add(a);
            return Reply.ok(out);
        });

        // BackendTask.getBanner {token} -> DataBean {banners:[{url (the image)}], notices:[{title, url}]}
        server.route("POST", "api/applet/doctor/system/notice/banner/get", LEGACY, c -> {
            c.doctor();
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : l.banners) banners.add(b);
            JsonArray notices = new JsonArray();
            for (JsonObject n : l.notices) notices.add(n);
            data.add("banners", banners);
            data.add("notices", notices);
            return Reply.ok(data);
        });

        // ---- service overview ----

        // DoctorService.getDoctorCloudService -> the doctor's services and consultation counts
        // {registrationFee, defaultPrescriptionType, newPtInquiryFee, medicalRenewalFee, phoneInquiryStatus,
        // videoInquiryStatus, inquiryTotal, monthInquiry, waitingInquiry, inServiceInquiry}
        server.route("GET", "api/applet/enquiry/order/service", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject data = new JsonObject();
            for (String k : new String[]{"registrationFee", "defaultPrescriptionType", "newPtInquiryFee",
                    "medicalRenewalFee", "phoneInquiryStatus", "videoInquiryStatus"}) {
                if (d.clinic.has(k)) data.add(k, d.clinic.get(k));
            }
            long month = monthStart(s.now());
            int total = 0, thisMonth = 0, waiting = 0, inService = 0;
            for (Ledger.Enquiry e : l.enquiries) {
                if (!e.doctorId.equals(d.id())) continue;
                total++;
                if (e.startAt >= month) thisMonth++;
                if (e.status == Ledger.WAITING) waiting++;
                if (e.status == Ledger.IN_SERVICE) inService++;
            }
            data.addProperty("inquiryTotal", total);
            data.addProperty("monthInquiry", thisMonth);
            data.addProperty("waitingInquiry", waiting);
            data.addProperty("inServiceInquiry", inService);
            return Reply.ok(data);
        });

        // NewService.checkPrescription -> Boolean: whether the doctor may open prescriptions (certified)
        server.route("POST", "api/applet/doctor/updatePrescriptionType/check", API, c -> {
            Store.Doctor d = c.doctor();
            return Reply.ok(d.info.get("certificateState").getAsInt() == 2);
        });

        // DoctorService.savePrescriptionType {defaultPrescriptionType} -> String
        server.route("POST", "api/applet/doctor/update/clinic-info", API, c -> {
            Store.Doctor d = c.doctor();
            long type = c.num("defaultPrescriptionType", -1);
            if (type < 1) throw SessionArea.refused("请选择处方类型");
            if (d.info.get("certificateState").getAsInt() != 2) throw SessionArea.refused("认证通过后才能设置处方类型");
            d.clinic.addProperty("defaultPrescriptionType", type);
            return Reply.ok("保存成功");
        });

        // DoctorService.saveServiceSetting {medicalRenewalFee, newPtInquiryFee} -> String
        server.route("POST", "api/applet/doctor/saveServiceSetting", API, c -> {
            Store.Doctor d = c.doctor();
            for (String k : new String[]{"medicalRenewalFee", "newPtInquiryFee"}) {
                if (c.body.has(k)) d.clinic.addProperty(k, c.bool(k, false));
            }
            return Reply.ok("保存成功");
        });

        // NewService.modifyInsuRegistrationFeeServiceType {insuRegistrationFeeServiceType} -> Boolean
        server.route("POST", "api/applet/doctor/modifyInsuRegistrationFeeServiceType", API, c -> {
            Store.Doctor d = c.doctor();
            long type = c.num("insuRegistrationFeeServiceType", -1);
            if (type < 0) throw SessionArea.refused("请选择服务类型");
            d.clinic.addProperty("insuRegistrationFeeServiceType", type);
            return Reply.ok(true);
        });

        // ---- default inquiry fee ----

        // DoctorService.adjustDefaultServicePrice / URLConfig.modifyServiceDefaultFee {price} ->
        // {registrationFee}: the clinic's default fee. The app checks the allowed range; the server keeps
        // what it is sent.
        server.route("POST", "api/applet/enquiry/order/inquiry/price/modify", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            if (c.str("price").trim().isEmpty()) throw SessionArea.refused("请输入问诊费");
            double price = ChatArea.dec(c, "price");
            if (price < 0) throw SessionArea.refused("请输入正确的问诊费");
            d.clinic.addProperty("registrationFee", ChatArea.money(price));
            JsonObject data = new JsonObject();
            data.addProperty("registrationFee", ChatArea.money(price));
            return Reply.ok(data);
        });

        // URLConfig.inquiryFeeRange (GET) -> InquData {minPrice, maxPrice}
        server.route("GET", "api/applet/enquiry/order/get/inquiry-fee-range", LEGACY, c -> {
            c.doctor();
            return Reply.ok(l.feeRange);
        });

        // DoctorService.loadFeeRange (POST) -> String "min-max"
        server.route("POST", "api/applet/enquiry/order/get/inquiry-fee-range", API, c -> {
            c.doctor();
            return Reply.ok(l.feeRange.get("minPrice").getAsString() + "-" + l.feeRange.get("maxPrice").getAsString());
        });

        // ---- phone and video consultation ----

        // DoctorService.phoneInquirySetting {phoneInquiryFee, phoneInquiryStatus, phoneOff, phoneTime} -> Boolean
        server.route("POST", "api/applet/enquiry/order/phone-inquiry/modify", API, c -> {
            Store.Doctor d = c.doctor();
            double fee = ChatArea.dec(c, "phoneInquiryFee");
            long minutes = c.num("phoneTime", 10);
            if (fee < 0 || minutes <= 0) throw SessionArea.refused("请输入正确的电话问诊设置");
            d.clinic.addProperty("phoneInquiryFee", ChatArea.amount(fee));
            d.clinic.addProperty("phoneInquiryStatus", c.bool("phoneInquiryStatus", false));
            d.clinic.addProperty("phoneOff", c.bool("phoneOff", false));
            d.clinic.addProperty("phoneTime", minutes);
            return Reply.ok(true);
        });

        // DoctorService.videoInquirySetting {videoInquiryFee, videoInquiryStatus} -> Boolean
        server.route("POST", "api/applet/enquiry/order/video-inquiry/modify", API, c -> {
            Store.Doctor d = c.doctor();
            double fee = ChatArea.dec(c, "videoInquiryFee");
            if (fee < 0) throw SessionArea.refused("请输入正确的视频问诊费");
            d.clinic.addProperty("videoInquiryFee", ChatArea.amount(fee));
            d.clinic.addProperty("videoInquiryStatus", c.bool("videoInquiryStatus", false));
            return Reply.ok(true);
        });

        // ---- weekly service time ----

        // DoctorService.getServiceTime -> ServiceTimeList {serviceTimeItemList:[{serviceTime, enable}]}, every
        // slot of the week in layout order
        server.route("POST", "api/applet/doctor/get/service-time", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonArray items = new JsonArray();
            for (String slot : l.serviceSlots) {
                JsonObject item = new JsonObject();
                item.addProperty("serviceTime", slot);
                item.addProperty("enable", b.serviceTimes.contains(slot));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("serviceTimeItemList", items);
            return Reply.ok(data);
        });

        // DoctorService.saveServiceTime {serviceTimeList:[slot]} -> String: the slots switched on
        server.route("POST", "api/applet/doctor/update/service-time", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            List<String> slots = ChatArea.ids(c, "serviceTimeList");
            for (String slot : slots) {
                if (!l.serviceSlots.contains(slot)) throw SessionArea.refused("服务时间不正确：" + slot);
            }
            b.serviceTimes.clear();
            b.serviceTimes.addAll(slots);
            return Reply.ok("保存成功");
        });

        // ---- welcome message for new patients ----

        // URLConfig.getWelcomeMessage -> String: the stored welcome message
        server.route("GET", "api/applet/doctor/get/welcome-patient", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            return Reply.ok(ChatArea.str(d.clinic, "welcomePatient"));
        });

        // URLConfig.saveWelcomeMessage {doctorId, welcomePatient} -> String
        server.route("POST", "api/applet/doctor/update/welcome-patient", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            d.clinic.addProperty("welcomePatient", c.str("welcomePatient"));
            return Reply.ok(c.str("welcomePatient"));
        });

        // ---- patients a special fee is set for ----

        // URLConfig.groupListForService -> [GroupListPatientData {id, name, total}]: every patient first (id "",
        // which the patient list reads as no filter; the screen takes position 0 as "all"), then the doctor's groups
        server.route("POST", "api/applet/doctor/get/group-list", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            JsonArray out = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", "");
            all.addProperty("name", "全部患者");
            all.addProperty("total", s.patientsOf(d.id(), false).size());
            out.add(all);
            for (JsonObject g : l.book(d.id()).groups) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.get("id").getAsString());
                o.addProperty("name", g.get("name").getAsString());
                o.addProperty("total", members(s, d, g).size());
                out.add(o);
            }
            return Reply.ok(out);
        });

        // BackendTask.getPatientListForService {groupId} (form) -> [{letter, patients}] of the group's
        // patients (every patient when groupId is empty), each with the fee that applies to them
        server.route("POST", "api/applet/doctor/list-patient", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String groupId = c.str("groupId").trim();
            List<Store.Patient> list;
            if (groupId.isEmpty() || groupId.equals("null")) {
                list = s.patientsOf(d.id(), false);
            } else {
                JsonObject group = null;
                for (JsonObject g : l.book(d.id()).groups) {
                    if (g.get("id").getAsString().equals(groupId)) group = g;
                }
                if (group == null) throw SessionArea.refused("分组不存在");
                list = members(s, d, group);
            }
            JsonArray groups = PatientArea.groups(PatientArea.sorted(list));
            for (JsonElement g : groups) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("patients")) {
                    JsonObject item = p.getAsJsonObject();
                    item.addProperty("registrationFee", ChatArea.amount(l.feeFor(d.id(), item.get("patientId").getAsLong())));
                }
            }
            return Reply.ok(groups);
        });
    }

    private static List<Store.Patient> members(Store s, Store.Doctor d, JsonObject group) {
        List<Store.Patient> out = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("patientIds")) {
            Store.Patient p = s.patient(id.getAsLong());
            if (p != null && !p.removed && p.doctorId.equals(d.id())) out.add(p);
        }
        return out;
    }

    private static long monthStart(long now) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
